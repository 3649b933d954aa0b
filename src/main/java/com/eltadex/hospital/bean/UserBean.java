/*
 * Holds only an id and a userName, both left null when not set; UserInfoBean carries these same
 * two among more fields.
 */
package com.eltadex.hospital.bean;

/**
 * Current admin as returned by currentAdminInfo.
 */
public class UserBean {

    private String id;
    private String userName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
