/*
 * Plain data holder: each private field has a matching getter and setter with no checks, and every
 * field is null until set.
 */
package com.elrivio.entity;

/**
 * A company certification: name, legal person, phone and credit code.
 */
public class CertInfoEntity {
    private String company;
    /**
     * The underscore field names carry into the accessors, e.g. getLegal_person and
     * getCredit_code.
     */
    private String legal_person;
    private String phone;
    private String credit_code;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getLegal_person() {
        return legal_person;
    }

    public void setLegal_person(String legal_person) {
        this.legal_person = legal_person;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCredit_code() {
        return credit_code;
    }

    public void setCredit_code(String credit_code) {
        this.credit_code = credit_code;
    }
}
