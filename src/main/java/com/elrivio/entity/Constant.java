/*
 * Holds app-wide constants and no behaviour: request and result codes, WeChat and mini-program
 * identifiers, a default city, default user values, and numeric or string codes for listing ports,
 * review actions, deal intent, report and follow-up states, and staff roles. These values are
 * compared against codes stored elsewhere, so changing one changes what existing data means.
 * APP_ID and TOKEN are read by MyApplication at startup.
 */
package com.elrivio.entity;

/**
 * 应用常量池
 * <p/>
 */
public class Constant {

    /**
     * The request codes 0, 1 and 2 are distinct, but BASE_RESULT (1) equals SEC_REQUEST. Codes are
     * therefore only unique within their own kind.
     */
    public static final int BASE_REQUEST = 0x00;
    public static final int SEC_REQUEST = 0x01;
    public static final int THR_REQUEST = 0x02;

    public static final int BASE_RESULT = 0x01;

    /**
     * MyApplication passes this to WXAPIFactory to create IWX_API.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String MINI_USER_NAME = "YOUR_MINI_PROGRAM_USER_NAME";
    public static final String MINI_PATH = "/pages/RentDetails/RentDetails";
    public static final String DEBUG_APP_ID = "YOUR_DEBUG_WECHAT_APP_ID";
    public static final int CITY_ID = 1;
    public static final String CITY = "南宁";

    public static final int USER_TYPE = 0;
    public static final boolean LOGIN = false;
    public static final String USERNAME = "";
    /**
     * MyApplication stores this as the "token" preference on a start where none is saved.
     */
    public static final String TOKEN = "YOUR_API_TOKEN";
    //房威 58 搜房 安居客 诸葛
    public static final int PORT_FANG_WEI = 6;
    public static final int PORT_XMS = 5;
    public static final int PORT_ZHUGE = 4;
    public static final int PORT_ANJUKE = 3;
    public static final int PORT_SOFANG = 2;
    public static final int PORT_58 = 1;

    /**
     * The review keys are not contiguous: 1, 2, 5, 8.
     */
    public static final int KEY_REVIEW_PROC = 1;
    public static final int KEY_REVIEW_COMP = 2;
    public static final int KEY_REVIEW_IGNORE = 5;
    public static final int KEY_REVIEW_AGREE = 8;

    //跟进意向
    public static final String DEAL_SOLD = "1";
    public static final String DEAL_UN_SOLD = "0";
    public static final String DEAL_INVALID = "2";

    //预览结果
    public static final String REPORT_UNCONFIRMED = "0";
    public static final String REPORT_CONFIRMED = "1";
    public static final String REPORT_INVALID = "2";

    //申请状态
    public static final int PORT_APPLY_REVIEW = 0;
    public static final int PORT_APPLY_PASS = 1;
    public static final int PORT_APPLY_IGNORE = 2;
    public static final int PORT_APPLY_INVALID = 3;

    //推荐状态
    public static final int PORT_RECORD_REVIEW = 0;
    public static final int PORT_RECORD_PASS = 1;
    public static final int PORT_RECORD_IGNORE = 2;
    public static final int PORT_RECORD_INVALID = 3;

    //实勘状态
    public static final String REPORT_STATUS_REVIEW = "0";
    public static final String REPORT_STATUS_VALID = "1";
    public static final String REPORT_STATUS_INVALID = "2";
    public static final String REPORT_STATUS_INCOMPLETE = "3";

    //跟进状态
    public static final String WATCH_REVIEW = "0";
    public static final String WATCH_VALID = "1";
    public static final String WATCH_INVALID = "2";
    public static final String WATCH_UPLOAD = "3";

    //员工角色
    public static final int ROLES_USER = 0X0000;//用户
    public static final int ROLES_AGENT = 0X0001;//代办业务员
    public static final int ROLES_HOME_ASSISTANT = 0X0002;//置业助理
    public static final int ROLES_HOME_CONSULTANTS = 0X0003;//置业顾问
    public static final int ROLES_SENIOR_PROPERTY_CONSULTANT = 0X0004;//高级置业顾问
    public static final int ROLES_BUSINESS_MANAGER = 0X0005;//事业总监
    public static final int ROLES_SALES_MANAGER = 0X0006;//销售经理
    public static final int ROLES_SHOP_MANAGER = 0X0007;//店长
    public static final int ROLES_SENIOR_MANAGER = 0X0008;//高级经理
    public static final int ROLES_REGIONAL_MANAGER = 0X0009;//区域经理
    /**
     * Roles 0 to 12 have no gaps; 0X000a is 10, 0x000b is 11 and 0X000c is 12. Hex letters are
     * case-insensitive.
     */
    public static final int ROLES_REGIONAL_DIRECTOR = 0X000a;//区域总监
    public static final int ROLES_BRANCH_SECRETARY = 0x000b;//片区书记
    public static final int ROLES_BARBARIAN = 0X000c;//蛮袋员工

    /**
     * The second role block runs from 0X0C9 (201) to 0X00CD (205).
     */
    public static final int ROLES_RESIDENT_COMMISSIONER = 0X0C9;//驻所专员
    public static final int ROLES_CERTIFIED_MEMBER = 0X00CA;//认证员工
    public static final int ROLES_JIANG_LAI_MANAGER = 0X00CB;//将来经理
    public static final int ROLES_JIANG_LAI_AGENT = 0X00CC;//将来业务员
    public static final int ROLES_JIANG_LAI_GENERAL_MANAGER = 0X00CD;//将来城市总监
}
