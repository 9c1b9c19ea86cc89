/*
 * Carries an id, name, mobile number and avatar for one service agent, all kept as strings with no
 * parsing or checks, and read or written directly through one accessor pair each.
 */
package com.elrivio.entity;

/**
 * A resident service agent of a new-house project.
 */
public class ServiceInfoEntity {
    /**
     * The id is text rather than a number, so compare it with equals, not ==.
     */
    private String service_id;
    private String service_name;
    private String service_mobile;
    private String service_avatar;

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getService_mobile() {
        return service_mobile;
    }

    public void setService_mobile(String service_mobile) {
        this.service_mobile = service_mobile;
    }

    public String getService_avatar() {
        return service_avatar;
    }

    public void setService_avatar(String service_avatar) {
        this.service_avatar = service_avatar;
    }
}
