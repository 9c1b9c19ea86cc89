/*
 * Holds five strings describing one agent's work card, each read and written directly through its
 * getter and setter.
 */
package com.elrivio.net.response;

/**
 * An agent's work card: number, name, state, company and avatar url.
 */
public class AgentCertResData {
    /**
     * work_number is kept as text, so leading zeros survive and it should be compared with equals.
     */
    private String work_number;
    private String name;
    /**
     * work_state is a string code, not an enum; this class gives it no meaning.
     */
    private String work_state;
    private String company;
    private String avatar;

    public String getWork_number() {
        return work_number;
    }

    public void setWork_number(String work_number) {
        this.work_number = work_number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWork_state() {
        return work_state;
    }

    public void setWork_state(String work_state) {
        this.work_state = work_state;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
