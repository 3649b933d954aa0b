/*
 * Holds seven settings with defaults: the four text fields and logInWithPhone start as empty
 * strings, messagePushSettings starts true and privacyAgreement starts false. Each has a plain
 * getter and setter with no checks.
 */
package com.eltadex.hospital.bean;

public class SpStringBean {
    /**
     * Starting empty rather than null lets callers use string methods on a fresh bean without a
     * null check, unless a setter has stored null.
     */
    private String s请输入登录账号 = "";
    private String s请输入登录密码 = "";
    private String s请输入api服务器 = "";
    private String s输入H5服务器 = "";
    private String logInWithPhone = "";
    /**
     * Defaults to true, so a newly created bean reports push enabled until it is set otherwise.
     */
    private boolean messagePushSettings = true;
    private boolean privacyAgreement = false;

    public boolean isPrivacyAgreement() {
        return privacyAgreement;
    }

    public void setPrivacyAgreement(boolean privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
    }

    public String getLogInWithPhone() {
        return logInWithPhone;
    }

    public void setLogInWithPhone(String logInWithPhone) {
        this.logInWithPhone = logInWithPhone;
    }

    public boolean isMessagePushSettings() {
        return messagePushSettings;
    }

    public void setMessagePushSettings(boolean messagePushSettings) {
        this.messagePushSettings = messagePushSettings;
    }

    public String getS请输入登录账号() {
        return s请输入登录账号;
    }

    public void setS请输入登录账号(String s请输入登录账号) {
        this.s请输入登录账号 = s请输入登录账号;
    }

    public String getS请输入登录密码() {
        return s请输入登录密码;
    }

    public void setS请输入登录密码(String s请输入登录密码) {
        this.s请输入登录密码 = s请输入登录密码;
    }

    public String getS请输入api服务器() {
        return s请输入api服务器;
    }

    public void setS请输入api服务器(String s请输入api服务器) {
        this.s请输入api服务器 = s请输入api服务器;
    }

    public String getS输入H5服务器() {
        return s输入H5服务器;
    }

    public void setS输入H5服务器(String s输入H5服务器) {
        this.s输入H5服务器 = s输入H5服务器;
    }
}
