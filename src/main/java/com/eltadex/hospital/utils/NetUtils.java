/*
 * Checks connectivity and stores the current network type name in MyApp.netTypeName as a side
 * effect.
 */
package com.eltadex.hospital.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.eltadex.hospital.app.MyApp;

public class NetUtils {

    /**
     * 是否联网，同时把当前网络类型（WIFI/MOBILE）记到 MyApp.netTypeName
     */
    public static boolean isNetConnected() {
        ConnectivityManager cm = (ConnectivityManager) MyApp.ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        // getTypeName gives text such as "WIFI" or "MOBILE"; with no network the stored value is
        // "无网络".
        MyApp.netTypeName = connected ? info.getTypeName() : "无网络";
        return connected;
    }
}
