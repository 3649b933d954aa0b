/*
 * Collects a URL and string key/value parameters, then turns them into an OkHttp Request. The
 * request can be a GET with a query string, a POST whose body is a flat JSON object of the
 * parameters, a POST with a caller-built JSON string, or a multipart form of image files plus the
 * parameters. add returns this so calls chain, and ShowLog logs the URL and parameters (with the
 * password masked) without changing them. Each build method reads the map as it stands when it is
 * called.
 */
package com.eltadex.hospital.net;

import com.google.gson.JsonObject;
import com.eltadex.hospital.utils.FileUtils;
import com.eltadex.hospital.utils.KLog;
import com.eltadex.hospital.utils.ZzTool;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class MyRequestParams {

    private Headers.Builder headersBuilder;
    private String url;
    private String bodyJson;
    private final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * A HashMap, so parameters appear in the map's iteration order rather than insertion order,
     * and adding the same key twice keeps the last value.
     */
    private Map<String, String> map = new HashMap<>();

    public MyRequestParams(String url) {
        this.url = url;
    }

    /**
     * 添加headers请求头
     *
     * @param key
     * @param value
     */
    private void addHeader(String key, String value) {
        if (this.headersBuilder == null) {
            this.headersBuilder = new Headers.Builder();
        }
        this.headersBuilder.add(key, value);
    }

    /**
     * 构建一个json的请求body
     *
     * @return
     */
    private RequestBody buildJson() {
        if (bodyJson == null) {
            bodyJson = "";
        }
        return RequestBody.create(MEDIA_TYPE_JSON, bodyJson);
    }

    public MyRequestParams add(String key, String data) {
        this.map.put(key, data);

        return this;
    }

    public Request buildGet() {
        if (!map.isEmpty()) {
            // Values go into the query as they are, with no URL encoding; for example {a=1, b=x}
            // becomes url?a=1&b=x, in map order.
            url = url + "?" + createLinkStringByGet(map);
        }

        return new Request.Builder().url(url).build();
    }

    public Request buildPost() {
        JsonObject json = new JsonObject();
        List<String> keys = new ArrayList<String>(map.keySet());
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = map.get(key);
            // A null value becomes "", so the key is still sent, as in {"orgId":""}.
            if (value == null) {
                value = "";
            }

            json.addProperty(key, value);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        return new Request.Builder().url(url).post(body).build();
    }

    public Request buildPostJson(String data) {
        // The map is ignored here: only the given JSON text is logged and sent.
        KLog.log("build.toString()", data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        return new Request.Builder().url(url).post(body).build();
    }

    public Request buildPostImgUrls(List<File> urls) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (int i = 0; i < urls.size(); i++) {
            File f = urls.get(i);
            // Entries that are not files are logged and skipped, but part names keep the list
            // index; if the second of three entries is missing, the parts are img0 and img2.
            if (f.isFile()) {
                KLog.log("f.getPath()", f.getAbsolutePath());

                // Every file is labeled image/png whatever its extension.
                RequestBody body = RequestBody.create(MediaType.parse("image/png"), f);
                String name = f.getName();
                //中文
                if (ZzTool.isHaveChinese(name))
                    name = FileUtils.getFileNameBytime(name);
                builder.addFormDataPart("img" + i, name, body);
            } else {
                KLog.log("f.isFile()", "上传,不是文件");
            }

        }
        // Parameters follow the images as plain text form fields, with null sent as "".
        List<String> keys = new ArrayList<String>(map.keySet());
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = map.get(key);
            if (value == null) {
                value = "";
            }
            builder.addFormDataPart(key, value);
        }

        RequestBody body = builder.build();
        return new Request.Builder().url(url).post(body).build();
    }

    //手动传入tag
    public MyRequestParams ShowLog(MyCallBack mycb, String tag) {
        // The callback gets the same tag that the log uses.
        mycb.setTag(tag);
        return ShowLog(tag);

    }

    public MyRequestParams ShowLog(String mark) {
        // 日志中隐藏密码
        Map<String, String> logMap = new HashMap<>(map);
        if (logMap.containsKey("password")) {
            logMap.put("password", "***");
        }
        // The logged URL always ends in ? even with no parameters, so an empty map logs as url?.
        KLog.log(mark, "url", url + "?" + createLinkStringByGet(logMap));
        return this;
    }

    /**
     * 拼接get参数用的
     *
     * @param params
     * @return
     */
    private String createLinkStringByGet(Map<String, String> params) {
        // Joins entries as key=value with & between them and none after the last; a null value
        // shows as the text null, so {a=null} gives a=null.
        List<String> keys = new ArrayList<String>(params.keySet());
        String prestr = "";

        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = params.get(key);

            if (i == keys.size() - 1) {// 拼接时，不包括最后一个&字符
                prestr = prestr + key + "=" + value;
            } else {
                prestr = prestr + key + "=" + value + "&";
            }
        }

        return prestr;
    }


}
