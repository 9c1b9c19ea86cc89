/*
 * Persistable booking row with Lombok accessors for each field, which puts the listing, the
 * customer and the review data in one flat object.
 */
package com.elrivio.realm;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

/**
 * A booking made with the agent: the listing (typeid, house_id), the customer, the time (seconds)
 * and the customer's review. dayWeekHour and expand are set by the screens.
 */
public class ReserAgentRealm extends RealmObject {
    @Getter @Setter private int id;
    @Getter @Setter private int typeid;
    @Getter @Setter private int house_id;
    @Getter @Setter private String title;
    @Getter @Setter private String img;
    @Getter @Setter private String isdujia;
    @Getter @Setter private String biaoqian;
    @Getter @Setter private String estate_name;
    @Getter @Setter private String city_name;
    @Getter @Setter private String area_name;
    @Getter @Setter private String road_name;
    @Getter @Setter private int room;
    @Getter @Setter private int ting;
    @Getter @Setter private int wei;
    @Getter @Setter private String mianji;
    /**
     * An int here but a String in ReserUserRealm and the other listing records, so code shared
     * between them must convert.
     */
    @Getter @Setter private int price;
    @Getter @Setter private String total_price;
    @Getter @Setter private String name;
    @Getter @Setter private String phone;
    @Getter @Setter private String memo;
    /**
     * booking_at and dingping_time are int counts of seconds; multiply by 1000 for java.util.Date.
     */
    @Getter @Setter private int booking_at;
    @Getter @Setter private int status;
    /**
     * An int here, while AgentDetailRealm and ReserUserRealm keep dpf as text.
     */
    @Getter @Setter private int dpf;
    @Getter @Setter private String dianping;
    @Getter @Setter private String dp_tags;
    @Getter @Setter private int dingping_time;
    @Getter @Setter private String dayWeekHour;
    /**
     * Starts false on a new object.
     */
    @Getter @Setter private boolean expand;
}
