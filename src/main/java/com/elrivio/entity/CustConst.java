/*
 * Pairs customer-form labels with numeric ids through parallel lists. Each X_DESC list holds the
 * display labels and X_ID holds the id at the same index. The attributes covered are age band,
 * house type, level, decoration, source, living status, property type, elevator or stairs, new or
 * second-hand, and purchase purpose. To map a chosen label to its id, take its index in X_DESC and
 * read X_ID at that index. Each pair must keep the same length and order.
 */
package com.elrivio.entity;

import java.util.ArrayList;
import java.util.Arrays;

public class CustConst {
    /**
     * Copying Arrays.asList into an ArrayList makes the list growable, and final only fixes the
     * reference. Any add or remove changes the list for every reader and can break the pairing
     * with its ID list.
     */
    public static final ArrayList<String> AGES_DESC = new ArrayList<>(Arrays.asList(
            "18~25",
            "26~30",
            "31~40",
            "41~50",
            "51~60",
            "61以上"));
    /**
     * Example: "31~40" is at index 2, so it maps to 12121.
     */
    public static final ArrayList<Integer> AGES_ID = new ArrayList<>(Arrays.asList(
            12119,
            12120,
            12121,
            12122,
            12123,
            12124
    ));
    public static final ArrayList<String> HOUSE_TYPE_DESC = new ArrayList<>(Arrays.asList(
            "单间",
            "两房",
            "三房",
            "三房以上",
            "平房",
            "楼中楼",
            "别墅",
            "其它"
    ));
    /**
     * These ids are not sequential. Index 4, "平房", maps to 81, and index 7, "其它", maps to 9.
     */
    public static final ArrayList<Integer> HOUSE_TYPE_ID = new ArrayList<>(Arrays.asList(
            1,
            2,
            3,
            4,
            81,
            82,
            83,
            9
    ));
    public static final ArrayList<String> LEVEL_DESC = new ArrayList<>(Arrays.asList(
            "A",
            "B",
            "C"
    ));
    public static final ArrayList<Integer> LEVEL_ID = new ArrayList<>(Arrays.asList(
            11360,
            11361,
            11362
    ));
    public static final ArrayList<String> DECORA_DESC = new ArrayList<>(Arrays.asList(
            "毛坯",
            "简装",
            "中装",
            "精装",
            "豪装",
            "婚装",
            "其它"
    ));
    /**
     * Index 5, "婚装", maps to 14 and index 6, "其它", maps to 12022, so the ids follow no numeric
     * order.
     */
    public static final ArrayList<Integer> DECORA_ID = new ArrayList<>(Arrays.asList(
            75,
            76,
            77,
            78,
            79,
            14,
            12022
    ));
    public static final ArrayList<String> SRC_DESC = new ArrayList<>(Arrays.asList(
            "来访",
            "广告",
            "店盘",
            "来电",
            "中介",
            "朋友",
            "网络",
            "扫街",
            "上门",
            "报纸",
            "报纸分配",
            "不良资产",
            "其它"
    ));
    /**
     * There are 13 ids for the 13 SRC_DESC labels; for example, "来电" at index 3 maps to 11929.
     */
    public static final ArrayList<Integer> SRC_ID = new ArrayList<>(Arrays.asList(
            141,
            145,
            12058,
            11929,
            11930,
            144,
            146,
            147,
            11798,
            11933,
            11799,
            12069,
            12078
    ));

    public static final ArrayList<String> STATUS_DESC = new ArrayList<>(Arrays.asList(
            "无",
            "自租",
            "合租",
            "借住",
            "临时",
            "自购",
            "其它"
    ));
    /**
     * Seven consecutive ids, 11363 to 11369, follow STATUS_DESC order.
     */
    public static final ArrayList<Integer> STATUS_ID = new ArrayList<>(Arrays.asList(
            11363,
            11364,
            11365,
            11366,
            11367,
            11368,
            11369
    ));

    public static final ArrayList<String> PROP_TYPE_DESC = new ArrayList<>(Arrays.asList(
            "住宅",
            "商铺",
            "写字楼",
            "仓库/厂房"
    ));
    /**
     * This and the later ID lists each use one consecutive block in label order, for example "商铺"
     * at index 1 maps to 12140.
     */
    public static final ArrayList<Integer> PROP_TYPE_ID = new ArrayList<>(Arrays.asList(
            12139,
            12140,
            12141,
            12142
    ));

    public static final ArrayList<String> ELEVATOR_DESC = new ArrayList<>(Arrays.asList(
            "电梯",
            "楼梯",
            "均可"
    ));
    public static final ArrayList<Integer> ELEVATOR_ID = new ArrayList<>(Arrays.asList(
            12148,
            12149,
            12150
    ));

    public static final ArrayList<String> HOUSE_DESC = new ArrayList<>(Arrays.asList(
            "新房",
            "二手房",
            "其它"
    ));
    public static final ArrayList<Integer> HOUSE_ID = new ArrayList<>(Arrays.asList(
            12151,
            12152,
            12153
    ));

    public static final ArrayList<String> HOME_TYPE_DESC = new ArrayList<>(Arrays.asList(
            "首次置业",
            "置换",
            "投资",
            "其它"
    ));
    public static final ArrayList<Integer> HOME_TYPE_ID = new ArrayList<>(Arrays.asList(
            12115,
            12116,
            12117,
            12118
    ));

}
