/*
 * Sets or deletes the current user's push alias through TagAliasOperatorHelper, using the
 * application context. Each call builds an alias-only request bean with the next number from a
 * shared sequence counter.
 */
package com.elrivio.util;

import com.elrivio.MyApplication;

/**
 * @Description: JPush统一注册、反注册
 */
public class JPushUtil {

    public static void register(String name){
        // 1 注册用Add， 2 更新用Set, 3删除用Delete
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        // Incrementing the shared static sequence before it is read gives each request a fresh
        // number, which is passed with the bean to handleAction.
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.alias = name;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(MyApplication.getContext(),
                TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    public static void unregister(String name){
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        // Deletion builds the same alias-only bean as register and differs only in the action.
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_DELETE;
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.alias = name;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(MyApplication.getContext(),
                TagAliasOperatorHelper.sequence, tagAliasBean);
    }


}
