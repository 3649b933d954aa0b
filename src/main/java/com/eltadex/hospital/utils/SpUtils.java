/*
 * Keeps app state in one private SharedPreferences file reached through MyApp.ctx, mostly as JSON
 * strings converted by JsonUtils. The signed-in user is stored under TYPE1 and read back by
 * getCurrentUser, and its id also prefixes the per-user keys used by saveStrById and getStrById. A
 * shared SpStringBean under TYPE2 is updated read-modify-write through the sp callback. Every
 * write uses commit(), so it finishes before the method returns, and the user, system-info and
 * SpStringBean readers return new empty beans rather than null.
 */
package com.eltadex.hospital.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.eltadex.hospital.app.MyApp;
import com.eltadex.hospital.bean.AuViewBean;
import com.eltadex.hospital.bean.SpStringBean;
import com.eltadex.hospital.bean.SystemInfoBean;
import com.eltadex.hospital.bean.UserInfoBean;

import java.util.List;

public class SpUtils {
    public static final String TYPE1 = "key_user";
    public static final String TYPE2 = "SpStringBean";
    public static final String TYPE3 = "finish到指定的界面结束";
    public static final String TYPE4 = "引导页";
    public static final String TYPE5 = "热修复已安装版本";
    public static final String TYPE10 = "服务器类型";

    public static final String TYPE22 = "学员身份管理控制";
    public static final String TYPE29 = "首页底部tab导航加载";

    public static final String TYPE32 = "本地已拒绝权限";
    protected String tag = getClass().getSimpleName();

    /**
     * Missing or unparseable JSON yields a new UserInfoBean. That empty bean's id then goes into
     * the saveStrById and getStrById keys.
     */
    public static UserInfoBean getCurrentUser() {
        String string = getMysp().getString(TYPE1, "");
        UserInfoBean bean = JsonUtils.bean(string, UserInfoBean.class);
        if (bean == null) {
            return new UserInfoBean();
        }
        return bean;
    }

    /**
     * 保存用户信息   已经登录
     */
    public static void saveUserInfo(UserInfoBean bean) {
        // commit() blocks until the data is stored, so a read made right after this call sees the
        // new user.
        getMysp().edit().putString(TYPE1, JsonUtils.Bean2Str(bean)).commit();
    }

    /**
     * 清空保存的用户  注销用
     */
    public static void clearUser() {
        clearStr(SpUtils.TYPE1);
    }


    /**
     * Reads the JSON kept under TYPE29 and falls back to an empty bean when it is absent or
     * unparseable.
     */
    public static SystemInfoBean getSystemInfo() {
        SystemInfoBean bean = JsonUtils.bean(getStr(TYPE29), SystemInfoBean.class);
        if (bean == null) {
            bean = new SystemInfoBean();
        }
        return bean;
    }

    public static void saveStr(String key, String value) {
        getMysp().edit().putString(key, value).commit();
    }

    public static String getStr(String key) {
        return getMysp().getString(key, "");
    }

    public static void clearStr(String key) {
        getMysp().edit().remove(key).commit();
    }

    /**
     * Sets the login flag and saves the user before navigating, so the stored user already counts
     * as logged in when ActTo.goHome runs.
     */
    public static void saveLoginData(Context ctx, UserInfoBean bean) {
        bean.setLogin(true);
        SpUtils.saveUserInfo(bean);
        ActTo.goHome(ctx);
    }

    /*区别用户------------------------------------------*/
    public static void saveStrById(String key, String value) {
        // The stored key is "<userId>--<key>"; for example, user id 42 and key "draft" give
        // "42--draft", so each account has its own value. The current user is re-read from
        // preferences on every call.
        getMysp().edit().putString(getCurrentUser().getId() + "--" + key, value).commit();
    }

    public static String getStrById(String key) {
        return getMysp().getString(getCurrentUser().getId() + "--" + key, "");
    }


    /*共用-----------------------------------------------------*/
    public static SpStringBean getStrBean() {
        String string = getMysp().getString(TYPE2, "");
        SpStringBean bean = JsonUtils.bean(string, SpStringBean.class);
        if (bean == null) {
            return new SpStringBean();
        }
        return bean;
    }

    /**
     * 保存字符串
     */
    public static void saveStr(sp edit) {
        // Loads the current bean, lets the callback change it in place, then writes the whole bean
        // back as JSON. Fields the callback leaves alone keep their stored values.
        SpStringBean bean = getStrBean();
        SharedPreferences pref = getMysp();

        edit.bean(bean);
        pref.edit().putString(TYPE2, JsonUtils.Bean2Str(bean)).commit();
    }

    /**
     * 保存界面列表
     */
    public static void saveAuViewList(List<AuViewBean> list) {
        // Stores the list as a JSON array under TYPE3. getAuViewList reads it back from the same
        // key.
        SpUtils.saveStr(SpUtils.TYPE3, JsonUtils.Bean2Str(list));
    }

    /**
     * 获取缓存的界面列表
     */
    public static List<AuViewBean> getAuViewList() {
        return JsonUtils.list(SpUtils.getStr(SpUtils.TYPE3), AuViewBean.class);
    }

    /**
     * 获取缓存的字符串
     */
    public static List<String> getStrList(String key) {
        // Reads a JSON array of strings that saveStrList wrote under the same key.
        return JsonUtils.list(SpUtils.getStr(key), String.class);
    }

    /**
     * 保存字符串
     */
    public static void saveStrList(String key, List<String> list) {
        SpUtils.saveStr(key, JsonUtils.Bean2Str(list));
    }

    /**
     * 缓存bean回调
     */
    public interface sp {
        void bean(SpStringBean bean);
    }

    /**
     * Looks up the file by the name "SP_NAME" on each call, so MyApp.ctx must be set before any
     * method here runs.
     */
    public static SharedPreferences getMysp() {
        return MyApp.ctx.getSharedPreferences("SP_NAME", Context.MODE_PRIVATE);
    }


}
