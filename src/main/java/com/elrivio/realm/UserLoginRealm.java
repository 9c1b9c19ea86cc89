/*
 * Stores the signed-in user's profile as one Realm row keyed by mobile, so a second save for the
 * same number must update that row, because Realm rejects a plain insert of a duplicate primary
 * key.
 */
package com.elrivio.realm;

import com.elrivio.entity.ShopListEntity;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

/**
 * The signed-in user, one row per mobile (RealmHelper finds it by "mobile").
 */
public class UserLoginRealm extends RealmObject {
    @Getter @Setter private int id;
    @PrimaryKey @Getter @Setter private String mobile;
    @Getter @Setter private String nickname;
    @Getter @Setter private String avatar_url;
    @Getter @Setter private int position;
    @Getter @Setter private String position_describe;
    @Getter @Setter private String agent_zhiwei;
    @Getter @Setter private String department;
    @Getter @Setter private String company;
    @Getter @Setter private String city;
    @Getter @Setter private int city_id;
    @Getter @Setter private int worknum;
    @Getter @Setter private String weixin;
    /**
     * A RealmList can hold only Realm model types, so ShopListEntity rows are persisted together
     * with the user.
     */
    @Getter @Setter private RealmList<ShopListEntity> shop_list;
}
