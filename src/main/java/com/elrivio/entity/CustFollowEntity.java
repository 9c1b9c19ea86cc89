/*
 * A plain holder for one follow-up record on a client. It keeps the ids of the follow-up, client,
 * employee, department and company, plus the employee's name, the department name, the text
 * contents and the update time. Every field is a String with a matching getter and setter. Nothing
 * is validated, and unset fields stay null.
 */
package com.elrivio.entity;

public class CustFollowEntity {
    private String FollowID;
    private String ClientID;
    private String EmployeeID;
    private String TrueName;
    private String DepartmentID;
    private String CompanyID;
    private String DepartmentName;
    private String Contents;
    /**
     * The update time is kept as a String, so no date parsing or formatting happens here.
     */
    private String UpdateTime;

    public String getFollowID() {
        return FollowID;
    }

    public void setFollowID(String followID) {
        // The fields are capitalised and the parameters are not, so a plain assignment without
        // this. reaches the field.
        FollowID = followID;
    }

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public String getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String getContents() {
        return Contents;
    }

    public void setContents(String contents) {
        Contents = contents;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }
}
