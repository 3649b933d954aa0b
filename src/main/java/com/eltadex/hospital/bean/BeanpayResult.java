/*
 * Wrapper whose only content is the nested WeChat order class; its seven text fields are filled
 * through setters and nothing checks them, so any field never set stays null.
 */
package com.eltadex.hospital.bean;

/**
 * Payment order data.
 */
public class BeanpayResult {

    /**
     * WeChat app pay request fields, handed to PayReq as they are.
     */
    public static class PayOrderWeChatAppBean {

        private String appId;
        /**
         * Kept as text, so no numeric parsing or range check happens here.
         */
        private String timeStamp;
        private String nonceStr;
        /**
         * A Java field cannot be named package, because that is a reserved word.
         */
        private String packageValue;
        private String paySign;
        /**
         * prepayId and partnerId are independent strings; nothing here ties them to appId or to
         * each other.
         */
        private String prepayId;
        private String partnerId;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public String getPaySign() {
            return paySign;
        }

        public void setPaySign(String paySign) {
            this.paySign = paySign;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }
    }
}
