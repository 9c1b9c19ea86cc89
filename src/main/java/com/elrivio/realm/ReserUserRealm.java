/*
 * Persistable booking row from the user's side with Lombok accessors. It has the listing fields of
 * ReserAgentRealm, but agent_name and agent_phone stand where that class has name, phone, memo and
 * booking_at.
 */
package com.elrivio.realm;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

/**
 * A booking the user made: the listing (typeid, house_id), the agent and the user's review.
 */
public class ReserUserRealm extends RealmObject {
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
     * A String here but an int in ReserAgentRealm.
     */
    @Getter @Setter private String price;
    @Getter @Setter private String total_price;
    @Getter @Setter private String agent_name;
    @Getter @Setter private String agent_phone;
    @Getter @Setter private int status;
    /**
     * Text, unlike the int dpf of ReserAgentRealm.
     */
    @Getter @Setter private String dpf;
    @Getter @Setter private String dianping;
    @Getter @Setter private String dp_tags;
    /**
     * An int count of seconds, like ReserAgentRealm.dingping_time.
     */
    @Getter @Setter private int dingping_time;
    @Getter @Setter private boolean expand;
}
