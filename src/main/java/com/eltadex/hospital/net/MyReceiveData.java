/*
 * code is a primitive, so a reply lacking it reads as 0; data needs a second parse into whatever
 * type the caller expects.
 */
package com.eltadex.hospital.net;

/**
 * 服务器返回的外层数据 {"code":..,"msg":..,"data":..}，data 保留为 JSON 文本
 */
public class MyReceiveData {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
