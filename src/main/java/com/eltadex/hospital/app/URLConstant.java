/*
 * Server addresses that are built once, when the class is initialised.
 */
package com.eltadex.hospital.app;

/**
 * 服务器和网页地址。BASE_JKHH_URL 可用系统属性 jkhh.url 指向别的服务器（末尾不带 /）
 */
public class URLConstant {
    /**
     * This is a method call, not a compile-time constant, so jkhh.url is read once at class
     * initialisation; the addresses below are concatenated at that moment too and keep that value.
     */
    public static final String BASE_JKHH_URL = System.getProperty("jkhh.url", "http://127.0.0.1:18089");
    //学员端网页
    public static final String Base_h5 = BASE_JKHH_URL + "/h5/";
    //用户协议
    public static final String userAgreement = BASE_JKHH_URL + "/h5/userAgreement.html";
    //隐私协议
    public static final String yinsiXieyi = BASE_JKHH_URL + "/h5/privacyAgreement.html";
    //微信
    public static final String WEICHAT_APPID = "YOUR_WECHAT_APP_ID";
    public static final String WEICHAT_SECRET = "YOUR_WECHAT_APP_SECRET";
}
