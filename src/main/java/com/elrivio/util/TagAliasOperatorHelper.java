/*
 * Forwards JPush alias requests from one shared helper: handleAction drops null beans and beans
 * not marked as alias actions, then sends ACTION_ADD and ACTION_SET to setAlias and ACTION_DELETE
 * to deleteAlias, passing the caller's sequence so JPush's result callback can be matched to the
 * request.
 */
package com.elrivio.util;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Hands alias requests on to JPush. sequence numbers the requests.
 */
public class TagAliasOperatorHelper {

    public static final int ACTION_ADD = 1;
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    /**
     * Inside handleAction the parameter of the same name hides this field.
     */
    public static int sequence = 1;

    private static TagAliasOperatorHelper instance;

    private TagAliasOperatorHelper() {
    }

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (tagAliasBean == null || !tagAliasBean.isAliasAction) {
            return;
        }
        switch (tagAliasBean.action) {
            case ACTION_ADD:
            case ACTION_SET:
                JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
                break;
            case ACTION_DELETE:
                JPushInterface.deleteAlias(context, sequence);
                break;
            // Any other action value makes no call.
            default:
                break;
        }
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
