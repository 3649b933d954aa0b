package com.eltadex.hospital.ui.webview;

/**
 * One message of the JS bridge's event queue. A message with responseId answers a call made from
 * here; one with callbackId carries data for the page title callback.
 */
public class JsResultBean {

    private String responseId;
    private String responseData;
    private String callbackId;
    private String data;

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
