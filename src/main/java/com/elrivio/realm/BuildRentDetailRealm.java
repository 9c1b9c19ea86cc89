/*
 * Persistable detail record of an office to let, with Lombok accessors for each field. It flattens
 * three groups into one object: the listing with its location, the agent's card from truename to
 * dpf, and the picture list. No field is a primary key.
 */
package com.elrivio.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

/**
 * Details of an office to let, with its agent (agent_id 0 when none) and its pictures.
 */
public class BuildRentDetailRealm extends RealmObject {
    @Getter @Setter private int id;
    @Getter @Setter private String title;
    @Getter @Setter private String img;
    @Getter @Setter private String biaoqian;
    @Getter @Setter private String housenum;
    /**
     * A String, while id is an int, so the two cannot be swapped as keys.
     */
    @Getter @Setter private String housing_resources_id;
    @Getter @Setter private String look_type;
    @Getter @Setter private String city_name;
    @Getter @Setter private String area_name;
    @Getter @Setter private String road_name;
    @Getter @Setter private String estate_name;
    @Getter @Setter private String address;
    /**
     * lat and lng are the only double fields; an unset one stays 0.0, which is itself a valid
     * coordinate, so 0.0 cannot mark a missing position.
     */
    @Getter @Setter private double lat;
    @Getter @Setter private double lng;
    @Getter @Setter private String mianji;
    @Getter @Setter private String nei_mianji;
    @Getter @Setter private String price;
    @Getter @Setter private String yajin;
    @Getter @Setter private String rental_pay;
    @Getter @Setter private String rental_type;
    @Getter @Setter private String floor;
    @Getter @Setter private String total_floor;
    @Getter @Setter private String floor_type;
    @Getter @Setter private String roomnum;
    @Getter @Setter private String unit;
    @Getter @Setter private String pedestal;
    /**
     * Text here, whereas CommunityRealm keeps niandai as an int.
     */
    @Getter @Setter private String niandai;
    @Getter @Setter private String chaoxiang;
    @Getter @Setter private String zhuangxiu;
    @Getter @Setter private String csxz;
    @Getter @Setter private String wyyt;
    @Getter @Setter private String zxms;
    @Getter @Setter private String jtcx;
    @Getter @Setter private String tese;
    @Getter @Setter private String matching;
    /**
     * Both entrust times are kept as text, not parsed here.
     */
    @Getter @Setter private String entrust_start_time;
    @Getter @Setter private String entrust_end_time;
    @Getter @Setter private int hits;
    @Getter @Setter private int enlist_count;
    @Getter @Setter private int collection_count;
    @Getter @Setter private int is_collection;
    /**
     * The fields from truename to dpf describe this agent, so check agent_id before showing them.
     */
    @Getter @Setter private int agent_id;
    @Getter @Setter private String truename;
    @Getter @Setter private String mobile;
    @Getter @Setter private String shopname;
    @Getter @Setter private String agent_img;
    @Getter @Setter private String agent_city_name;
    @Getter @Setter private String agent_area_name;
    @Getter @Setter private String weixin;
    @Getter @Setter private String dpf;
    /**
     * Null on an object built in code until set; on a managed object Realm reads the list live
     * from the store.
     */
    @Getter @Setter private RealmList<PicFileRealm> file;
}
