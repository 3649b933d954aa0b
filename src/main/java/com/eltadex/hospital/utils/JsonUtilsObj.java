package com.eltadex.hospital.utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtilsObj {
    /**
     * A HashMap, so adding the same key again replaces the earlier value, and output order is
     * unspecified.
     */
    Map<String, Object> map = new HashMap<>();

    public JsonUtilsObj add(String key, Object obj) {
        map.put(key, obj);
        return this;
    }

    public JsonUtilsObj addIf(String key, Object obj, boolean isTrue) {
        if (isTrue) {
           map.put(key, obj);
        }
        return this;
    }

    public JSONObject build() {
        JSONObject jsonObject = new JSONObject();
        for (String key : map.keySet()) {
            try {
                // A value the JSON object rejects is left out; the other keys are still put.
                jsonObject.put(key, map.get(key));
            } catch (JSONException e) {
            }
        }
        return jsonObject;
    }
    public String buildS() {

        return JsonUtils.Bean2Str(map);
    }

    public Map<String, Object> getMap() {
        return map;
    }

    public String getUrl(String url) {
        if (url==null) {//防止空指针
            url="";
        }
        // Ensures a "?" before the query, e.g. "p" with {id:3} gives "p?id=3", and an "&" after
        // parameters already there, e.g. "p?a=1" gives "p?a=1&id=3".
        if (!url.contains("?")) {
            url = url+"?";
        } else if (!url.endsWith("?") && !url.endsWith("&")) {
            url = url+"&";
        }

        Map<String, String> mapS = new HashMap<String, String>();
        for (String key : map.keySet()) {
            mapS.put(key, map.get(key)+"");
        }
        return url + getParams(mapS);
    }


    public static String getParams(Map<String, String> paramsMap) {
        String params = "";
        for (String key : paramsMap.keySet()) {
            String value = paramsMap.get(key);
            // Keys and values are inserted as-is, without URL encoding.
            params = params + key + "=" + value + "&";
        }
        return ZzTool.removeLast(params);
    }

    //-----------URL 操作---------------

    /**
     * 获取url中参数的值
     */
    public static String getUrlParamValue(String url, String key) {
        String value = "";
        // Without "?", indexOf gives -1 and the whole url is split as the query.
        String temp = url.substring(url.indexOf("?") + 1);
        String[] temps = temp.split("&");

        for (String item : temps) {

            // Returns the value of the first item named key; "" if none is.
            if (item.startsWith(key + "=")) {

                value = item.substring(key.length() + 1);
                break;
            }
        }
        return value;
    }
    //-----------URL 操作---------------
}
