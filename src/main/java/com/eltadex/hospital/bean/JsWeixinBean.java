/*
 * Parsed form of the page's pay request, in which payType picks which of the two orders inside
 * payData is read. PayDataBean holds both order kinds side by side, and the WeChat one reuses
 * BeanpayResult.PayOrderWeChatAppBean. Nothing here checks that the order matching payType is
 * actually present.
 */
package com.eltadex.hospital.bean;

/**
 * goBuyCourse data from the web page: payType "2" is WeChat, anything else Alipay.
 */
public class JsWeixinBean {

    /**
     * Held as text, so the check against "2" must be a string comparison; a null payType cannot be
     * compared by calling equals on it.
     */
    private String payType;
    private PayDataBean payData;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public PayDataBean getPayData() {
        return payData;
    }

    public void setPayData(PayDataBean payData) {
        this.payData = payData;
    }

    /**
     * The order for the chosen pay type.
     */
    public static class PayDataBean {

        /**
         * Shares its type with BeanpayResult, so a field change there also changes what this order
         * parses into.
         */
        private BeanpayResult.PayOrderWeChatAppBean payOrderWeChatApp;
        private PayOrderAliAppBean payOrderAliApp;

        public BeanpayResult.PayOrderWeChatAppBean getPayOrderWeChatApp() {
            return payOrderWeChatApp;
        }

        public void setPayOrderWeChatApp(BeanpayResult.PayOrderWeChatAppBean payOrderWeChatApp) {
            this.payOrderWeChatApp = payOrderWeChatApp;
        }

        public PayOrderAliAppBean getPayOrderAliApp() {
            return payOrderAliApp;
        }

        public void setPayOrderAliApp(PayOrderAliAppBean payOrderAliApp) {
            this.payOrderAliApp = payOrderAliApp;
        }

        /**
         * Alipay order: body is the signed order string.
         */
        public static class PayOrderAliAppBean {

            private String body;
            /**
             * orderNo and orderId are separate strings; nothing here relates one to the other.
             */
            private String orderNo;
            private String orderId;

            public String getBody() {
                return body;
            }

            public void setBody(String body) {
                this.body = body;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }
        }
    }
}
