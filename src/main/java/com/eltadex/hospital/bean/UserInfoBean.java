package com.eltadex.hospital.bean;

/**
 * The signed-in admin, saved by SpUtils as JSON. The login reply's data is parsed straight into it,
 * so the field names are the server's. login is set locally once the user is saved.
 */
public class UserInfoBean {

    private String id;
    private String token;
    private String orgId;
    private String userName;
    private String userTel;
    private String phone;
    private String password;
    private boolean login;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Never null: the header interceptor sends it as the Authorization value, and OkHttp rejects a
     * null header.
     */
    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }
}
