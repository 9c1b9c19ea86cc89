/*
 * Declares public string constants, each a distinct action name under the "com.elrivio." prefix,
 * for a sender and a listener elsewhere in the app to share so both use identical text. The class
 * holds no state and no methods, so the values are only read through the class name.
 */
package com.elrivio.receiver;

/**
 * Every member is a static final String, so the text is fixed when the class loads. Each value
 * must stay unique, because a listener that compares actions by exact equality cannot tell two
 * equal strings apart.
 */
public class ElrivioReceiver {
	/**
	 * 删除某一图片
	 */
	public static final String ACTION_DEL_PIC="com.elrivio.ACTION_DEL_PIC";
	/**
	 * 筛选一
	 */
	public static final String ACTION_CONDITION_FIR="com.elrivio.ACTION_CONDITION_FIR";
	/**
	 * 筛选二
	 */
	public static final String ACTION_CONDITION_SEC="com.elrivio.ACTION_CONDITION_SEC";
	/**
	 * 筛选三
	 */
	public static final String ACTION_CONDITION_THIR="com.elrivio.ACTION_CONDITION_THIR";
	/**
	 * 筛选四
	 */
	public static final String ACTION_CONDITION_FOU="com.elrivio.ACTION_CONDITION_FOU";
	/**
	 *预约申请状态
	 */
	public static final String ACTION_APPLY_LIST_STATUS="com.elrivio.ACTION_APPLY_LIST_STATUS";
	/**
	 * 步骤一
	 */
	public static final String ACTION_STEP_ONE="com.elrivio.ACTION_STEP_ONE";
	/**
	 * 步骤二
	 */
	public static final String ACTION_STEP_TWO="com.elrivio.ACTION_STEP_TWO";
	/**
	 * 步骤三
	 */
	public static final String ACTION_STEP_THR="com.elrivio.ACTION_STEP_THR";
	/**
	 * 步骤四
	 */
	public static final String ACTION_STEP_FOU="com.elrivio.ACTION_STEP_FOU";
	/**
	 * 数量1
	 */
	public static final String ACTION_COUNT_ONE="com.elrivio.ACTION_COUNT_ONE";
	/**
	 * 数量2
	 */
	public static final String ACTION_COUNT_TWO="com.elrivio.ACTION_COUNT_TWO";
	/**
	 * 数量3
	 */
	public static final String ACTION_COUNT_THR="com.elrivio.ACTION_COUNT_THR";
	/**
	 * 数量4
	 */
	public static final String ACTION_COUNT_FOU="com.elrivio.ACTION_COUNT_FOU";
	/**
	 * 搜索
	 */
	public static final String ACTION_SEARCH="com.elrivio.ACTION_SEARCH";
	/**
	 * 搜索关键字
	 */
	public static final String ACTION_KEY_SEARCH="com.elrivio.ACTION_KEY_SEARCH";
	/**
	 * 手动检查更新
	 */
	public static final String ACTION_UPDATE_NEW="com.elrivio.ACTION_UPDATE_NEW";

	/**
	 *清除定时
	 */
	public static final String ACTION_TIME_CLEAR="com.elrivio.ACTION_TIME_CLEAR";

	/**
	 * 登录成功
	 */
	public static final String ACTION_LOGIN_SUCC="com.elrivio.ACTION_LOGIN_SUCC";
	/**
	 * 返回到首页
	 */
	public static final String ACTION_BACK_TO_INDEX="com.elrivio.ACTION_BACK_TO_INDEX";
	/**
	 * 刷新
	 */
	public static final String ACTION_REFRESH="com.elrivio.ACTION_REFRESH";
	/**
	 * 刷新结束
	 */
	public static final String ACTION_REFRESH_FINISH="com.elrivio.ACTION_REFRESH_FINISH";
	/**
	 * 巡盘的Key值
	 */
	public static final String ACTION_POOL_KEY="com.elrivio.ACTION_POOL_KEY";
    /**
     * 刷新审批列表
     */
	public static final String ACTION_REFRESH_REPORT="com.elrivio.ACTION_REFRESH_REPORT";

    /**
     * Unlike the constants above, this one has no description. Its value extends
     * ACTION_REFRESH_REPORT with a "_REVIEW" suffix, so a listener matching the shorter action by
     * exact equality does not receive this one.
     */
    public static final String ACTION_REFRESH_REPORT_REVIEW="com.elrivio.ACTION_REFRESH_REPORT_REVIEW";
}
