/*
 * Key names used for request signing: secret key, nonce, timestamp, sign type, signature and app
 * id. ObjHelper.getSignType compares field names against SIGN_SIGN_TYPE_KEY.
 */
package com.eltadex.hospital.utils.sig;

public class SignConstant {
    /**
     * 用户密钥
     */
    public final static String SIGN_SECRET_KEY = "SECRET_KEY";
    /**
     * 随机串
     */
    public final static String SIGN_NONCE_KEY = "X-H-NonCeKey";
    /**
     * 时间戳
     */
    public final static String SIGN_TIMESTAMP_KEY = "X-H-TimeStamp";
    /**
     * 签名类型
     */
    public final static String SIGN_SIGN_TYPE_KEY = "X-H-SignType";
    /**
     * 签名
     */
    public final static String SIGN_SIGN_KEY = "X-H-Sign";
    /**
     * 渠道号
     */
    public final static String SIGN_APP_ID_KEY = "X-H-APPID";

}
