package com.elrivio.realm;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

/**
 * One row of the agent list; total is the agent's number of listings.
 */
public class AgentListRealm extends RealmObject {
    @Getter @Setter private int id;
    @Getter @Setter private String truename;
    @Getter @Setter private String mobile;
    @Getter @Setter private String avatar_url;
    @Getter @Setter private String position_txt;
    @Getter @Setter private String shopname;
    @Getter @Setter private String dpf;
    @Getter @Setter private int total;
}
