/*
 * Static helpers shared across the app: null-tolerant string tests and number parsing, list and
 * array lookups that return null, 0 or an empty value where the standard calls would throw, color
 * picking and blending, HTML-colored text for TextViews, id and random-number generation, and
 * main-thread posting. The class declares no fields, so no call depends on an earlier one. Several
 * helpers build on each other: getStringLj joins through getList and getString, getEmptyView1
 * places its icon through setDrawable, and getLastBean relies on getListBean's range check. The
 * view helpers touch Android views, which must be used on the main thread; postOnMainThread and
 * postDelayed are the ways this class offers to get there.
 */
package com.eltadex.hospital.utils;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.BaseActivity;
import com.eltadex.hospital.base.MyEmptyActivity;
import com.eltadex.hospital.base.MyOnClick;
import com.eltadex.hospital.bean.Element;
import com.eltadex.hospital.ui.MainActivity;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ZzTool {
    /**
     * Sorts the given array in place by adjacent swaps and returns that same array, not a copy.
     * After pass i the i+1 largest values sit at the end, so each inner pass stops i positions
     * earlier. Example: {3,1,2} becomes {1,2,3} after the first pass, and later passes make no
     * swaps.
     */
    public static int[] maoPaoSort(int[] intArray) {
        for (int i = 0; i < intArray.length; i++) {
            for (int j = 0; j < intArray.length - i - 1; j++) {
                if (intArray[j] > intArray[j + 1]) {
                    int temp = intArray[j];
                    intArray[j] = intArray[j + 1];
                    intArray[j + 1] = temp;

                }
            }
        }
        return intArray;
    }
    /**
     * Two nulls count as equal; a null first argument against a non-null second is unequal. A
     * non-null first argument with a null second reaches String.equalsIgnoreCase, which returns
     * false for null.
     */
    public static boolean equalsIgnoreCase(String here, String there) {
        if (here == null && there == null) {
            return true;
        } else if (here == null && there != null) {
            return false;
        }
        return here.equalsIgnoreCase(there);
    }

    /**
     * The empty-state layout is inflated with attachToRoot false, so the caller decides where it
     * goes. The icon is placed in slot 1 of setDrawable, which is the top position, above the
     * text.
     */
    public static View getEmptyView1(RecyclerView rv, int drawableId) {
        View emptyView = LayoutInflater.from(rv.getContext()).inflate(R.layout.layout_emptyview, rv, false);
        TextView textView = emptyView.findViewById(R.id.textView);
        textView.setCompoundDrawablePadding(UIUtils.dip2px(11));
        ZzTool.setDrawable(textView, drawableId, 1);
        return emptyView;
    }

    /**
     * Differs from getClassName only in the MainActivity branch, which reports the page name that
     * activity gives instead of its class name. For MyEmptyActivity the text after the last "." of
     * ActTo.position is used.
     */
    public static String getClassName1(Context mContext) {
        if (mContext == null) {
            return "";
        }
        if (mContext instanceof MyEmptyActivity) {
            return ZzTool.subLastFrom(ActTo.position(mContext), ".");
        } else if (mContext instanceof MainActivity) {
            return ((MainActivity) mContext).getMyBasePageName();
        }
        return mContext.getClass().getSimpleName();
    }

    public static void ShowCode(int requestCode, int resultCode, Intent data) {
        KLog.log("", "onActivityResult返回码=requestCode", requestCode);
        KLog.log("", "onActivityResult返回码=resultCode", resultCode);
        KLog.log("", "onActivityResult返回码data==null", data == null);
    }

    /**
     * Logs the list size, then each element with its index as the label; a null list logs one line
     * and stops.
     */
    public static void ShowCode(List<String> data) {
        if (data == null) {
            KLog.log("data == null");
            return;
        }
        KLog.log("data.size()", data.size());
        for (int i = 0; i < data.size(); i++) {
            KLog.log("data" + i, data.get(i));
        }
    }

    /**
     * Logs the view, then only its direct children when it is a ViewGroup; deeper descendants are
     * not visited.
     */
    public static void ShowView(View view) {
        if (view == null) {
            KLog.log("view == null");
            return;
        }
        KLog.log("view", view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                KLog.log("viewC", i, group.getChildAt(i));
            }
        }
    }

    /**
     * The length test rejects null and wrong lengths before the regex runs; the regex then
     * requires a leading 1 followed by ten digits. Example: "10000000000" passes, "20000000000"
     * fails.
     */
    public static boolean isPhone(String tel) {
        if (tel == null || tel.length() != 11) {
            return false;
        }
        String telRegex = "^1[0-9]{10}$";
        return Pattern.compile(telRegex).matcher(tel).matches();
    }

    public static String isYCPhone(String phone) {
        // Keeps characters 0 to 2 and from 7 onward, masking the four in between. An 11-character
        // input such as "12345678901" becomes "123****8901". Input shorter than 7 characters makes
        // substring throw.
        return phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
    }

    /**
     * Null-safe equality: two nulls are equal, a null first argument is unequal to anything else,
     * and otherwise the first argument's equals decides.
     */
    public static boolean equals(Object here, Object there) {
        if (here == null && there == null) {
            return true;
        } else if (here == null && there != null) {
            return false;
        }
        return here.equals(there);
    }

    public static boolean contains(String where, String what) {
        if (where == null) {
            return false;
        }
        return where.contains(what);
    }

    /**
     * The tail from the last occurrence of s has s removed, giving the text before and after it.
     * Example: ("a.b.c", ".") gives i = 3 and returns {"a.b", "c"}. When s does not occur, i is -1
     * and substring throws.
     */
    public static String[] splitLast(String data, String s) {
        if (data == null) {
            return new String[0];
        }
        int i = data.lastIndexOf(s);
        String code = data.substring(i);
        return new String[]{data.substring(0, i), code.replace(s, "")};
    }

    /**
     * 支持中文字符计1为2，数字字母各1个计1
     *
     * @param value
     * @return
     */
    public static int getBytesCount(String value) {
        if (isEmpty(value)) {
            return 0;
        }
        String[] vs = value.split("");
        int count = 0;
        for (int i = 0; i < vs.length; i++) {
            if (isNoEmpty(vs[i])) {
                String a = vs[i];
                if (a.matches("[\\u4e00-\\u9fa5]+")) {
                    count += 2;
                } else {
                    count++;
                }
            }
        }
        KLog.log("count", count);
        return count;
    }

    public static Boolean isHaveChinese(String value) {
        Boolean bool = false;
        if (isEmpty(value)) {
            return bool;
        }
        String[] vs = value.split("");
        for (int i = 0; i < vs.length; i++) {
            String a = vs[i];
            if (a.matches("[\\u4e00-\\u9fa5]+")) {
                bool = true;
                break;
            }
        }
        return bool;
    }

    public static Boolean isEnglish(String value) {
        if (isEmpty(value)) {
            return false;
        }
        // The whole string must be ASCII letters only, so digits, spaces or accented letters make
        // it false.
        return value.matches("[a-zA-Z]+");
    }

    //获取昵称
    public static String getNickName(String nickName, String phone) {
        // An empty nickname falls back to the phone's last four characters, so phone must then be
        // non-null with at least four characters.
        if (isEmpty(nickName)) {
            return phone.substring(phone.length() - 4, phone.length());
        } else {
            return nickName;
        }
    }
    //获取昵称
    public static String getNickNameTu(String nickName) {
        if (isEmpty(nickName)) {
            return "";
        } else {
            // Longer names are cut to their last two characters, e.g. "abcd" gives "cd"; names of
            // one or two characters return unchanged.
            if (nickName.length() > 2) {
                return nickName.substring(nickName.length() - 2, nickName.length());
            } else {
                return nickName;
            }
        }
    }

    /**
     * 判断字符串全是数字还是有字母或者特殊字符
     *
     * @param value
     * @return
     */

    public boolean isstrNum(String value) {
        // matches needs the whole string to be one or more ASCII digits, so "123" is true and
        // "12a" or "" is false.
        return value.matches("[0-9]{1,}");
    }

    public static String getNoBlank(String content) {
        if (isEmpty(content)) {
            return "";
        }
        //匹配空白、制表、回车和换行
        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
        //根据正则获取变量匹配
        Matcher m = p.matcher(content);
        //替换指定数据
        String strNoBlank = m.replaceAll("");
        return strNoBlank;
    }


    /**
     * 打印 UMConfigure 的所有字段
     *
     * @param className
     */
    public static void getDeclaredFields(String className) {
        // The class name is fixed inside the method; each declared field is logged with its name
        // and type, and if the class cannot be loaded the exception is logged and nothing else
        // happens.
        Class<?> c;
        try {
            c = Class.forName("com.umeng.commonsdk.UMConfigure");
            Field[] fs = c.getDeclaredFields();
            for (Field f : fs) {
                KLog.log("启动xxxxxx", "ff=" + f.getName() + "   " + f.getType().getName());
            }
        } catch (ClassNotFoundException e) {
            KLog.logExc(e);
        }
    }

    /**
     * String转换成int
     *
     * @param str
     * @return
     */
    public static int parseInt(String str) {
        // Surrounding spaces are trimmed before parsing; any text that is not a plain integer in
        // int range yields 0. Example: " 42 " gives 42, while "4.2" and "abc" both give 0, so 0
        // cannot tell a bad value from a real zero.
        if (isEmpty(str)) {
            return 0;
        }
        str = str.trim();
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            return 0;
        }
    }

    public static double parseDouble(String str) {
        // Same contract as parseInt: empty input or any parse failure returns 0, after trimming.
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        str = str.trim();
        try {
            return Double.parseDouble(str);
        } catch (Exception e) {
            return 0;
        }
    }

    public static float parseFloat(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        str = str.trim();
        try {
            return Float.parseFloat(str);
        } catch (Exception e) {
            return 0;
        }
    }

    public static long parseLong(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        str = str.trim();
        try {
            return Long.parseLong(str);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Reads the first four bytes as a big-endian int, the inverse of intToByteArray. The & 0xff
     * keeps a negative byte from sign-extending. Example: {1,2,3,4} gives 0x01020304. Fewer than
     * four bytes makes the loop throw.
     */
    public static int byteArrayToInt(byte[] bb) {
        int ss = 0;
        for (int i = 0; i < 4; i++) {
            ss += (bb[i] & 0xff) << (8 * (3 - i));
        }
        return ss;
    }

    public static String saveDecimals(int decimals, String data) {
        // Double.valueOf throws on text that is not a number. Any decimals value other than 1 or 2
        // formats with no fraction. String.format uses the default locale, so the decimal mark can
        // be a comma.
        Double d = Double.valueOf(data);
        if (decimals == 2) {
            return String.format("%.02f", d);
        } else if (decimals == 1) {
            return String.format("%.01f", d);
        } else {
            return String.format("%.0f", d);
        }
    }

    public static String saveDecimals(int decimals, double d) {
        // Example: (2, 3.14159) gives "3.14" and (0, 3.6) gives "4".
        if (decimals == 2) {
            return String.format("%.02f", d);
        } else if (decimals == 1) {
            return String.format("%.01f", d);
        } else {
            return String.format("%.0f", d);
        }
    }


    public static String formatNum(int N) {
        // 缺0格式化
        java.text.DecimalFormat df = new java.text.DecimalFormat("00");
        return df.format(N);
    }

    public static String formatNum(String N, int fm) {
        // 缺0格式化
        int i = N.length();
        while (i < fm) {
            N = new StringBuffer().append("0").append(N).toString();
            i = N.length();
        }
        return N;
    }

    // 将double值a与另一个double值b相加，返回double类型
    public static double 加(double a, double b) {
        // 将a转换为BigDecimal类型，记为d1
        BigDecimal d1 = new BigDecimal(a + "");
        // 将b转换为BigDecimal类型，记为d2
        BigDecimal d2 = new BigDecimal(b + "");
        // 将d1与d2相加，结果记为d3
        BigDecimal d3 = d1.add(d2);
        // 将d3转换为double类型输出
        return d3.doubleValue();
    }

    // 将float a与另一个float b相加，返回float类型
    public static float 加(float a, float b) {
        // 将a转换为BigDecimal类型，记为d1
        BigDecimal d1 = new BigDecimal(a + "");
        // 将b转换为BigDecimal类型，记为d2
        BigDecimal d2 = new BigDecimal(b + "");
        // 将d1与d2相加，结果记为d3
        BigDecimal d3 = d1.add(d2);
        // 将d3转换为float类型输出
        return d3.floatValue();
    }

    // 将double值a与另一个double值b相减，返回double类型
    public static double 减(double a, double b) {
        // 将a转换为BigDecimal类型，记为d1
        BigDecimal d1 = new BigDecimal(a + "");
        // 将b转换为BigDecimal类型，记为d2
        BigDecimal d2 = new BigDecimal(b + "");
        // 将d1与d2相减，结果记为d3
        BigDecimal d3 = d1.subtract(d2);
        // 将d3转换为double类型输出
        return d3.doubleValue();
    }

    // 将float值a与另一个float值b相减，返回float类型
    public static float 减(float a, float b) {
        // 将a转换为BigDecimal类型，记为d1
        BigDecimal d1 = new BigDecimal(a + "");
        // 将b转换为BigDecimal类型，记为d2
        BigDecimal d2 = new BigDecimal(b + "");
        // 将d1与d2相减，结果记为d3
        BigDecimal d3 = d1.subtract(d2);
        // 将d3转换为float类型输出
        return d3.floatValue();
    }

    /**
     * 这个值是不是在arr值里面
     *
     * @param arr
     * @param targetValue
     * @return
     */
    public static boolean isArrCont(int[] arr, int targetValue) {
        // Linear scan; returns true at the first equal element and false for an empty array.
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == targetValue) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取该值在数组中对应的下标，不存在返回0
     *
     * @param arr
     * @param value
     * @return
     */
    public static int indexOf(String[] arr, String value) {
        // Returns 0 both for a match at position 0 and for no match, so callers cannot tell those
        // apart. value must be non-null because its equals is called.
        for (int i = 0; i < arr.length; i++) {
            if (value.equals(arr[i])) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Same rule as the String version: 0 when the id is absent.
     */
    public static int indexOf(int[] mapStyles, int mapStyleViewID) {
        for (int i = 0; i < mapStyles.length; i++) {
            if (mapStyleViewID == mapStyles[i]) {
                return i;
            }
        }
        return 0;
    }

    //删除字符串最后一个
    public static String removeLast(String str) {
        // Drops the final character, e.g. "abc" gives "ab"; null or empty input gives "".
        if (isEmpty(str)) {
            return "";
        }
        return str.substring(0, str.length() - 1);
    }

    //最后一个字符
    public static String getLast(String str) {
        // Returns the final character as a String, e.g. "abc" gives "c"; null or empty input gives
        // "".
        if (isEmpty(str)) {
            return "";
        }
        return str.substring(str.length() - 1, str.length());
    }

    public static <T> T getLastBean(List<T> list) {
        // Null or empty lists return null; otherwise the range check in getListBean handles the
        // rest.
        if (isNull(list)) {
            return null;
        }
        return getListBean(list, list.size() - 1);
    }

    public static void getLastRemove(List list, int i) {
        if (isNull(list)) {
            return;
        }
        // Only an index inside the list removes anything; any other index is logged and the list
        // is left as it is.
        if (i >= 0 && i < list.size()) {
            list.remove(i);
        } else {
            KLog.log("下标越界");
        }
    }

    /**
     * 获取list的下标数值, 下标越界时返回null
     *
     * @param list
     * @param i    下标
     * @param <T>
     * @return
     */
    public static <T> T getListBean(List<T> list, int i) {
        // Null and empty lists return null before the index is checked; an index outside 0 to
        // size-1 is logged and also returns null, so a null result can mean either a bad index or
        // a null element.
        if (isNull(list)) {
            return null;
        }
        if (i >= 0 && i < list.size()) {
            return list.get(i);
        } else {
            KLog.log("下标越界");
        }
        return null;
    }

    public static <T> void getListBean(List<T> list, int i, MyOnClick.Obj<T> position) {
        T t = getListBean(list, i);
        // The callback runs only for a non-null element, so out-of-range indexes and null elements
        // both leave it uncalled.
        if (t != null) {
            position.setObj(t);
        }
    }

    public static <T> T getArrBean(T[] list, int i) {
        if (list == null) {
            return null;
        }
        if (i >= 0 && i < list.length) {
            return list[i];
        } else {
            KLog.log("下标越界");
        }
        return null;
    }

    //最后一个替换
    public static String replaceLast(String str, String goal, String last) {
        // Splits around the last occurrence of goal and puts last in its place. Example: ("a-b-c",
        // "-", "+") gives "a-b+c". If goal is absent, lastIndexOf gives -1 and substring throws.
        String s1 = str.substring(0, str.lastIndexOf(goal));
        String s2 = str.substring(str.lastIndexOf(goal) + goal.length(), str.length());
        return new StringBuilder(s1).append(last).append(s2).toString();
    }

    /**
     * 从那个字符切割，切到后面去了
     *
     * @param data
     * @param from
     * @return
     */
    public static String subFrom(String data, String from) {
        // Text before the first occurrence is cut off, then every occurrence of from in the rest
        // is removed. Example: ("a:b:c", ":") keeps ":b:c" and returns "bc". If from is absent the
        // input comes back unchanged.
        if (isEmpty(data)) {
            return "";
        }
        int i = data.indexOf(from);
        if (i == -1) {
            return data;
        }
        data = data.substring(i);
        data = data.replace(from, "");
        return data;
    }

    /**
     * 从后面最后一个分隔符切割
     *
     * @param data
     * @param from number.srt
     * @return
     */
    public static String subLastFrom(String data, String from) {
        // Keeps the text after the last match of from by skipping one character past it. Example:
        // ("com.x.MainActivity", ".") gives "MainActivity". With no match the input is returned.
        if (isEmpty(data)) {
            return "";
        }
        int i = data.lastIndexOf(from);
        if (i != -1) {
            data = data.substring(i + 1);
        }
        return data;
    }

    /**
     * 获取指定字符串内容，从什么字符开始，到什么字符结束。substring
     *
     * @param data
     * @param start
     * @param end
     * @return
     */
    public static String substring(String data, String start, String end) {
        // s points just after the first start, and the end is searched only from there. Example:
        // ("k=[v];", "[", "]") gives s = 3, e = 4 and returns "v". When end is not found e is -1,
        // s exceeds e, and "" is returned; an empty end reads to the string's end.
        if (isEmpty(data)) {
            return "";
        }
        int s = data.indexOf(start);
        s += start.length();
        int e = data.indexOf(end, s);
        if (isEmpty(end)) {
            //如果参数2错误，也能进行切割
            e = data.length();
        }
        if (s > e) {
            return "";
        }
        data = data.substring(s, e);
        return data.trim();
    }

    public static List<String> getString(String str, String pattern, String over) {
        // 定义正则表达式
        Pattern p = Pattern.compile(pattern + "[\\s\\S]+?" + over);
        Matcher matcher = p.matcher(str);
        List<String> list = new ArrayList<>();
        while (matcher.find()) {
            list.add(matcher.group());
        }
        return list;
    }

    public static String getValueByName(String fileName, String tagName) {
        // With no "?", indexOf gives -1 and the whole string is scanned. Returns "" when no
        // parameter is named tagName.
        String param = fileName.substring(fileName.indexOf("?") + 1);
        String[] param_ = param.split("&");
        for (String indexValue : param_) {
            if (indexValue.startsWith(tagName + "=")) {
                return indexValue.substring(tagName.length() + 1);
            }
        }
        return "";
    }

    public static String getString(List<String> list, String lj) {
        String bean = "";
        if (list == null) {
            return bean;
        }
        // Leading empty items are dropped because an empty result is replaced rather than
        // extended, while later empty items are kept. Example: ["", "a", "", "b"] with "," gives
        // "a,,b".
        for (int i = 0; i < list.size(); i++) {
            if (isEmpty(bean)) {
                bean = list.get(i);
            } else {
                bean += lj + list.get(i);
            }
        }
        return bean;
    }

    public static Spanned getString(String color, String bean) {
        // The text is not escaped, so HTML inside bean is parsed by Html.fromHtml as markup.
        bean = "<font color='" + color + "'>" + bean + "</font>";
        return Html.fromHtml(bean);
    }

    public static Spanned getStringReplace(String text, String over) {
        // Every occurrence of over is wrapped in the fixed color, not just the first.
        text = text.replace(over, "<font color='#EBC886'>" + over + "</font>");
        return Html.fromHtml(text);
    }

    public static String getStringReplace(String text, String color, String over) {
        text = text.replace(over, "<font color='" + color + "'>" + over + "</font>");
        return text;
    }

    //把长的排在前面，比如 我要高亮 北京大兴机场，北京大兴机场就和北京大兴冲突了，优先要高亮 北京大兴这个就需要长的先找到
    public static Spanned getStringReplace(String text, List<String> overList) {
        // Sorts the caller's list in place, longest first, then colors only the first entry found
        // in text. Example: with ["ab", "abc"] and text "xabcx", "abc" is checked first and
        // colored, so the shorter "ab" inside it is never wrapped separately.
        if (isNoNull(overList)) {
            Collections.sort(overList, new Comparator<String>() {
                @Override
                public int compare(String lhs, String rhs) {
                    return rhs.length() - lhs.length();
                }
            });
            for (int i = 0; i < overList.size(); i++) {
                String over = overList.get(i);
                if (text.contains(over)) {
                    return getStringReplace(text, over);
                }
            }
        }
        return Html.fromHtml(text);
    }

    //合并
    public static String getStringLj(String... s) {
        // Joins the arguments with " -> ", dropping leading empty strings through getString.
        // Example: ("", "a", "b") gives "a -> b".
        return getString(getList(s), " -> ");
    }

    public static String getUUID() {
        // Removing the hyphens leaves 32 hexadecimal characters.
        return UUID.randomUUID().toString().replaceAll("-", "").toLowerCase();
    }

    /**
     * Generate a value suitable for use in setId.
     *
     * @return a generated ID value
     */
    public static int generateViewId() {
        return generateViewId(0);
    }

    /**
     * 加上salt，尽量 系统级别 能唯一
     *
     * @param salt 盐
     * @return
     */
    public static int generateViewId(int salt) {
        // On API 17 and later the platform allocator is used and salt is ignored. Earlier versions
        // concatenate the current milliseconds with salt and keep the last nine digits, which
        // always fits in an int. Example: millis ending "...123456789" with salt 5 gives
        // 234567895.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return View.generateViewId();
        } else {
            String ss = "" + System.currentTimeMillis() + salt;
            return parseInt(ss.substring(ss.length() - 9));
        }
    }

    public static Boolean isNoNull(List list) {
        return list != null && list.size() > 0;
    }

    public static Boolean isNull(List list) {
        return !isNoNull(list);
    }

    public static Boolean isNull(Object[] list) {
        return !isNoNull(list);
    }

    public static Boolean isNoNull(Object[] list) {
        return list != null && list.length > 0;
    }

    public static boolean isNoEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    public static String isNoEmpty(String... strings) {
        for (int i = 0; i < strings.length; i++) {
            String string = strings[i];
            if (isNoEmpty(string)) {
                return string;
            }
        }
        return "";
    }

    /**
     * A null input returns "" without calling the callback; otherwise the callback receives "" and
     * its return value is passed back.
     */
    public static String isNoNull(Object str, MyOnClick.getObj<String> get) {
        if (str == null) {
            return "";
        }
        return get.setObj("");
    }

    /**
     * A null input returns 0 without calling the callback; otherwise the callback receives 0f and
     * its result is returned.
     */
    public static float isNoNullf(Object str, MyOnClick.getObj<Float> get) {
        if (str == null) {
            return 0;
        }
        return get.setObj(0f);
    }

    public static boolean isEmpty(CharSequence str) {
        return (str == null || str.length() == 0);
    }

    public static boolean isEmpty1(CharSequence str) {
        // The literal String "null" also counts as empty. String.equals is false for other
        // CharSequence types, so a StringBuilder holding "null" is not treated as empty.
        if (equals("null", str)) {
            return true;
        }
        return (str == null || str.length() == 0);
    }

    public static boolean isHaveEmpty(String... strings) {
        // True as soon as any argument is null or empty; with no arguments it returns false.
        for (int i = 0; i < strings.length; i++) {
            if (isEmpty(strings[i])) {
                return true;
            }
        }
        return false;
    }


    //随机数 0-max  0-7
    public static int getRandomNum(int max) {
        // Math.random is below 1, so the result lies in 0 to max-1, e.g. max 8 gives 0 to 7.
        return (int) (Math.random() * max);
    }

    public static int getRandomNum(int min, int max) {
        // Lower bound inclusive, upper exclusive: (3, 8) gives 3 to 7.
        return (int) (Math.random() * (max - min)) + min;
    }

    public static List<Integer> genRandList(int sum, int size, int min, int max, float 开放system) {
        // Splits sum into size near-equal parts, giving the first remain parts one extra; example
        // sum 10, size 3 gives avr 3, remain 1, list [4,3,3]. A size of 0 makes the division
        // throw.
        int avr = sum / size;
        List<Integer> ret = new ArrayList<Integer>(size);
        int remain = sum - avr * size;
        for (int i = 0; i < size; i++)
            ret.add(i < remain ? avr + 1 : avr);
        if (开放system == 0f)
            return ret;
        Random rand = new Random();
        // Each adjacent pair then trades a random amount: delta is added to one value and
        // subtracted from the other, so the total always stays sum. With the factor at most 1 and
        // values already in min to max, delta is at most the room both values have, so neither
        // leaves that range. Example with min 0, max 10, factor 1 on [4,3]: va > vb, d = 4, e = 7,
        // f = 5, g = 5, so 0 to 4 moves from the first value to the second.
        for (int i = 0; i < size - 1; i++) {
            int a = i, b = i + 1, va = ret.get(a), vb = ret.get(b);
            boolean t = va < vb;
            int d = t ? max - va : va - min, e = t ? vb - min : max - vb;
            int f = Math.min(d, e) + 1;
            int g = (int) Math.ceil(f * 开放system);
            int delta = rand.nextInt(g) * (t ? 1 : -1);
            ret.set(a, ret.get(a) + delta);
            ret.set(b, ret.get(b) - delta);
        }
        return ret;
    }

    private static boolean isLightColor(int color) {
        // Relative luminance at or above 0.5 counts as light.
        return (ColorUtils.calculateLuminance(color) >= 0.5);
    }

    public static int getColor() {
        // Green and blue fall in 0 to 254; when their product is above 10000 red is drawn from 0
        // to 99, otherwise from 100 to 254.
        int g = Double.valueOf(Math.random() * 255).intValue();
        int b = Double.valueOf(Math.random() * 255).intValue();
        int r;
        int qie = Double.valueOf(g * b).intValue();
        if (qie > 10000) {
            //深
            r = Double.valueOf(Math.random() * 100).intValue();
        } else {
            //浅
            r = Double.valueOf(Math.random() * 155).intValue() + 100;
        }
        return Color.rgb(r, g, b);
    }

    public static String getColor2() {
        // Math.random is below 1, so xz is 0 to 4 and one of the five listed colors is picked
        // evenly.
        int xz = Double.valueOf(Math.random() * 5).intValue();
        switch (xz) {
            case 0:
                return "#fbe7e7";
            case 1:
                return "#efeef5";
            case 2:
                return "#e4e9f7";
            case 3:
                return "#e6faf3";
            case 4:
                return "#faf3e6";
            default:
                return "#f4e6fa";
        }
    }

    public static String getColor3(String name) {
        // Uses the last character's digit modulo 4 to pick a color, so the same name always gets
        // the same color. A non-digit last character, or empty or null name, parses to 0 and gives
        // the first color. Example: "ab7" gives 7 % 4 = 3, the default branch.
        int xz = parseInt(isNoEmpty(name) ? getLast(name) : name) % 4;
        switch (xz) {
            case 0:
                return "#3377FF";
            case 1:
                return "#FF7B33";
            case 2:
                return "#A133FF";
            default:
                return "#3BB346";
        }
    }

    /**
     * 获取bitmap图片在x,y坐标的颜色
     *
     * @param bitmap：要获取颜色的bitmap
     * @param x：x坐标
     * @param y：y坐标
     * @return 颜色值
     */
    public static int getColor(Bitmap bitmap, int x, int y) {
        // Null bitmaps and coordinates outside the bitmap return white instead of letting getPixel
        // throw.
        if (bitmap == null) return Color.WHITE;
        if (x < 0 || x >= bitmap.getWidth() || y < 0 || y >= bitmap.getHeight())
            return Color.WHITE;
        return bitmap.getPixel(x, y);
    }

    public static int getColor(float fraction, int startValue, int endValue) {
        //Android的估值计算器
        ArgbEvaluator evaluator = new ArgbEvaluator();
        // Unlike the overload below, fraction is passed to the evaluator without clamping.
        return (int) evaluator.evaluate(fraction, startValue, endValue);
    }

    public static int getColor(int startColor, int endColor, float ratio) {
        // ratio is clamped to 0..1, then each ARGB channel is interpolated and rounded. Example:
        // opaque black to opaque white at 0.5 gives 0 + 255 * 0.5 = 127.5 per color channel,
        // rounded to 128, with alpha staying 255.
        if (ratio < 0) {
            ratio = 0;
        }
        if (ratio > 1) {
            ratio = 1;
        }
        int alphaDiff = Color.alpha(endColor) - Color.alpha(startColor);
        int redDiff = Color.red(endColor) - Color.red(startColor);
        int greenDiff = Color.green(endColor) - Color.green(startColor);
        int blueDiff = Color.blue(endColor) - Color.blue(startColor);
        int a = Math.round(Color.alpha(startColor) + alphaDiff * ratio);
        int r = Math.round(Color.red(startColor) + redDiff * ratio);
        int g = Math.round(Color.green(startColor) + greenDiff * ratio);
        int b = Math.round(Color.blue(startColor) + blueDiff * ratio);
        return Color.argb(a, r, g, b);
    }

    /**
     * 把16进制字符串每两位转成一个字符
     *
     * @param hexStr
     * @return
     */
    public static String convertHexToString(String hexStr) {
        // Each two hex digits become one char of that code, e.g. "4142" gives "AB". A trailing odd
        // digit is ignored by the loop bound, and invalid hex throws NumberFormatException.
        StringBuilder sb = new StringBuilder();
        StringBuilder temp = new StringBuilder();

        //49204c6f7665204a617661 split into two characters 49, 20, 4c...
        for (int i = 0; i < hexStr.length() - 1; i += 2) {
            //grab the hex in pairs
            String output = hexStr.substring(i, (i + 2));
            //convert hex to decimal
            int decimal = Integer.parseInt(output, 16);
            //convert the decimal to character
            sb.append((char) decimal);
            temp.append(decimal);
        }
        return sb.toString();
    }

    /**
     * color 一个颜色值
     *
     * @param color
     * @return hexString
     */
    public static String getColorString(int color) {
        // Integer.toHexString adds no padding: an opaque color keeps eight digits, while a value
        // like 0xFF gives just "ff".
        String colorStr = Integer.toHexString(color);
        KLog.log("colorStr", colorStr);
        return colorStr;
    }

    public static String getBlack(int i) {
        String[] bs = new String[]{"000000", "111111", "222222", "333333", "444444", "555555", "666666", "777777", "888888", "999999", "aaaaaa", "bbbbbb", "cccccc", "dddddd", "eeeeee"};
        // Only indexes 0 to 14 are valid; others throw ArrayIndexOutOfBoundsException.
        return bs[i];
    }

    public static String getAlpha(int i) {
        // Keys run from 0 to 100 in steps of 5; any other argument returns null from the map.
        Map<Integer, String> as = new HashMap<>();
        as.put(100, "#00");
        as.put(95, "#0D");
        as.put(90, "#1A");
        as.put(85, "#26");
        as.put(80, "#33");
        as.put(75, "#40");
        as.put(70, "#4D");
        as.put(65, "#59");
        as.put(60, "#66");
        as.put(55, "#73");
        as.put(50, "#80");
        as.put(45, "#8C");
        as.put(40, "#99");
        as.put(35, "#A6");
        as.put(30, "#B3");
        as.put(25, "#BF");
        as.put(20, "#CC");
        as.put(15, "#D9");
        as.put(10, "#E6");
        as.put(5, "#F2");
        as.put(0, "#FF");
        return as.get(i);
    }

    private static String trans(double value) {
        String danwei = "米";
        // Values of 1000 or more are divided by 1000 and switch to the larger unit. The ".00"
        // pattern always shows two decimals and no leading zero, so 1500 gives "1.50千米" and 0.5
        // gives ".50米".
        if (value >= 1000) {
            danwei = "千米";
            value = value / 1000.0;
        }
        DecimalFormat df = new DecimalFormat(".00");//格式化小数，不足的补0
        String filesize = df.format(value);//返回的是String类型的
        return filesize + danwei;
    }

    //分割字段
    public static List<String> split(String where, String goal) {
        List<String> list = new ArrayList<>();
        if (isNoEmpty(where)) {
            // StringTokenizer treats each character of goal as a separate delimiter and skips
            // empty tokens. Example: ("a,,b;c", ",;") gives [a, b, c].
            StringTokenizer st = new StringTokenizer(where, goal);
            while (st.hasMoreTokens()) {
                String s = st.nextToken();
                list.add(s);
            }
        }
        return list;
    }

    public static <T> List subList(List<T> list, int from, int to) {
        if (list == null) {
            return new ArrayList<>();
        }
        // When to is past the end the original list itself is returned; otherwise List.subList
        // gives a view backed by the original, so changes to one show in the other.
        if (to > list.size()) {
            return list;
        }
        return list.subList(from, to);
    }

    public static void sout(String... a) {
        // Prints the arguments joined by "==" to standard output.
        String s = ZzTool.getString(Arrays.asList(a), "==");
        System.out.println(s);
    }

    public static void sout(List<String> a) {
        for (int i = 0; i < a.size(); i++) {
            // Each element prints as "sss==" followed by the element.
            ZzTool.sout("sss", a.get(i));
        }
    }

    public static boolean isJsonResult(String result) {
        if (isEmpty(result)) {
            return false;
        }
        // Only the first and last characters are checked, so surrounding whitespace or a JSON
        // array gives false.
        if (result.endsWith("}") && result.startsWith("{")) {
            return true;
        }
        return false;
    }

    public static void setDrawable(TextView to, int drawableId) {
        setDrawable(to, drawableId, 0);
    }

    public static void setDrawable(TextView to, int drawableId, int left) {
        // setCompoundDrawables draws with the drawable's own bounds, so they are set first from
        // its minimum size. left is the slot index: 0 left, 1 top, 2 right, 3 bottom; other slots
        // are cleared. A value outside 0 to 3 throws.
        Drawable drawable = to.getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Drawable[] drawables = new Drawable[4];
        drawables[left] = drawable;
        to.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    public static List<String> getList(String where, String goal) {
        if (isEmpty(where)) {
            return new ArrayList<>();
        }
        // String.split takes goal as a regex and drops trailing empty strings, e.g. ("a,b,,", ",")
        // gives [a, b].
        return getList(where.split(goal));
    }

    public static <T> List<T> getListTestData(int i, Class<T> classOfT) {
        List<T> list = new ArrayList<>();
        for (int j = 0; j < i; j++) {
            // Each of the i items is created by JsonUtils.getObjByT and then passed to
            // JsonUtils.setTestData before being added.
            T t = JsonUtils.getObjByT(classOfT);
            JsonUtils.setTestData(t);
            list.add(t);
        }
        return list;
    }

    /**
     * 把list按照指定字段的不同归类到一组
     *
     * @param lists
     * @param field
     * @return
     */
    public static <T> List<List<T>> getListList(List<T> lists, String field) {
        // Elements are grouped by the string JsonUtils.getBeanV returns for field, keeping element
        // order inside each group. The groups come out in HashMap key order, not in order of first
        // appearance.
        List<List<T>> ac = new ArrayList<>();
        Map<String, List<T>> cacheMap = new HashMap<>();
        for (int i = 0; i < lists.size(); i++) {
            T t = lists.get(i);
            String v = JsonUtils.getBeanV(t, field);
            List<T> a = cacheMap.get(v);
            if (a == null) {
                a = new ArrayList<>();
            }
            a.add(t);
            cacheMap.put(v, a);
        }
        Set<String> b = cacheMap.keySet();
        for (String key : b) {
            ac.add(cacheMap.get(key));
        }
        return ac;
    }

    //去除重复
    public static <T> List getListQc(List<T> a) {
        // Keeps the first of each equal element in original order; contains makes this quadratic
        // in list size.
        List<T> ac = new ArrayList<>();
        for (int j = 0; j < a.size(); j++) {
            T b = a.get(j);
            if (!ac.contains(b)) {
                ac.add(b);
            }
        }
        return ac;
    }

    //求两个List的交集
    public static <T> List getListJJ(List<T> a, List<T> b) {
        // Keeps a's order and duplicates: a = [1,2,2,3], b = [2] gives [2,2].
        List<T> ac = new ArrayList<>();
        for (int j = 0; j < a.size(); j++) {
            T d = a.get(j);
            if (b.contains(d)) {
                ac.add(d);
            }
        }
        return ac;
    }

    //求两个List的差集
    public static <T> List getListCJ(List<T> a, List<T> b) {
        // With a = [1,2,2,3] and b = [2] the result is [1,3].
        List<T> ac = new ArrayList<>();
        for (int j = 0; j < a.size(); j++) {
            T d = a.get(j);
            if (!b.contains(d)) {
                ac.add(d);
            }
        }
        return ac;
    }

    public static <T> List getList(T... a) {
        List<T> ac = new ArrayList<>();
        // A null varargs array gives an empty list instead of throwing.
        if (a != null) {
            for (T b : a) {
                ac.add(b);
            }
        }
        return ac;
    }

    public static <T> List getList(Set<T> a) {
        List<T> ac = new ArrayList<>();
        if (a != null) {
            // Element order follows the set's iteration order.
            for (T b : a) {
                ac.add(b);
            }
        }
        return ac;
    }

    public static void getList(List a, Comparator comparator) {
        // Sorts the caller's list in place; nothing is returned.
        Collections.sort(a, comparator);
    }

    public static void getListPx(List<Integer> a) {
        getList(a, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                // Subtracting gives ascending order for the int ranges this app sorts.
                return a - b;
            }
        });
    }

    public static void getListRc(List<Integer> a, int z) {
        List<Integer> b = new ArrayList<>();
        // Gaps of more than 1 and at most z between neighbours are filled with the missing values,
        // which are appended at the end rather than inserted. Example: [1,4,10] with z 3 adds 2
        // and 3; the 4-to-10 gap of 6 is skipped. Sort afterwards if order matters.
        for (int i = 0; i < a.size() - 1; i++) {
            int z1 = a.get(i);
            int z2 = a.get(i + 1);
            int sum = z2 - z1;
            if (1 < sum && sum <= z) {
                for (int j = z1 + 1; j < z2; j++) {
                    b.add(j);
                }
            }
        }
        a.addAll(b);
    }

    public static String getListSize(List list) {
        if (list == null) {
            return "null";
        }
        return "" + list.size();
    }

    public static String getListSize(Map map) {
        if (map == null) {
            return "null";
        }
        return "" + map.size();
    }

    //原地反转数组
    public static void reverseSelf(Object[] arr) {
        // Swaps from both ends toward the middle; an odd-length array keeps its middle element in
        // place. Example: {1,2,3} becomes {3,2,1}.
        int end = arr.length - 1;
        for (int start = 0; start < end; start++, end--) {
            Object temp = arr[end];
            arr[end] = arr[start];
            arr[start] = temp;
        }
    }

    public static <T> List getListArr(T... a) {
        // Arrays.asList returns a fixed-size list backed by the array, so add and remove throw.
        return Arrays.asList(a);
    }


    public static String[] getArray(List<String> a) {
        if (a == null) {
            return new String[0];
        }
        String[] b = new String[a.size()];
        for (int i = 0; i < a.size(); i++) {
            b[i] = a.get(i);
        }
        return b;
    }

    public static String[] getArray(String... a) {
        String[] a1 = new String[a.length];
        for (int i = 0; i < a.length; i++) {
            a1[i] = a[i];
        }
        return a1;
    }

    //根据字段，获取list的字符串
    public static List<String> getListDescString(List list, String field) {
        List<String> lis = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // JsonUtils.getBeanV supplies each element's field as a string, in list order.
            String s1 = JsonUtils.getBeanV(list.get(i), field);
            lis.add(s1);
        }
        return lis;
    }

    public static List<String> getList(int size, String string) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add(string);
        }
        return list;
    }

    public static <T> List<String> getList(List<T> ls, MyOnClick.getStr<T> get) {
        List<String> lsstr = new ArrayList<>();
        if (ls != null) {
            for (int i = 0; i < ls.size(); i++) {
                String s = get.setItem(ls.get(i));
                lsstr.add(s);
            }
        }
        return lsstr;
    }

    public static boolean getListDo(int size, MyOnClick.Boolean boolr) {
        for (int i = 0; i < size; i++) {
            // Calls the callback up to size times and returns true at the first true answer; size
            // 0 or no true answer gives false.
            boolean okt = boolr.get();
            if (okt) {
                return okt;
            }
        }
        return false;
    }

    public static void getListDoView(View view, MyOnClick.position boolr) {
        // The callback runs once at once with 0. If the view has not been measured yet, it runs
        // again with 1 from view.post, after the view's queue gets to it, so callers may be called
        // twice.
        boolr.OnClick(0);
        //解决view的高宽为0时候，不会解析
        if (view.getHeight() == 0 || view.getWidth() == 0) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    boolr.OnClick(1);
                }
            });
        }
    }

    public static Point getPaint(Point center, int radius, int degree) {
        Point cc = new Point();
        // Converts degrees to radians with 3.14 and casts toward zero. Example: center (0,0),
        // radius 100, degree 90 gives x 0 and y 99; y grows downward on screen, so 90 degrees
        // points down.
        double a = 3.14 * degree / 180.0;
        cc.x = (int) (center.x + radius * Math.cos(a));
        cc.y = (int) (center.y + radius * Math.sin(a));
        return cc;
    }

    public static void scrollEvent(View view, boolean direction) {
        // 从视图中心模拟一次竖直滑动
        int x = view.getWidth() / 2;
        int y = view.getHeight() / 2;

        // Dispatches ten events 100 ms apart from the view's center: DOWN at step 0, MOVE for
        // steps 1 to 8 and UP at step 9. Each step moves y by 100 pixels, down when direction is
        // true and up when false, ending 900 pixels away.
        long offset = 100;
        long startTime = SystemClock.uptimeMillis();

        for (int i = 0; i < 10; i++) {
            long currentTime = startTime + i * offset;
            int action = MotionEvent.ACTION_MOVE;
            if (i == 0)
                action = MotionEvent.ACTION_DOWN;
            else if (i == 9)
                action = MotionEvent.ACTION_UP;
            int yDistance = (direction ? 1 : -1) * i * 100;
            KLog.log("yDistance", yDistance);
            MotionEvent motionEvent = MotionEvent.obtain(currentTime, currentTime, action, x, yDistance + y, 0);
            view.dispatchTouchEvent(motionEvent);
        }
    }

    public static void setTextRed(TextView textView,String at,String setRedStr) {
        // Replaces the text, then appends setRedStr in red as styled HTML.
        textView.setText(at);
        textView.append(getString("#ff0000", setRedStr));
    }

    /**
     *
     * @param a
     * @param setRed 设置个数
     */
    public static void setTextCount(TextView a, String setRed) {
        // Non-numeric or zero counts hide the badge. Counts above 100 show "100+" at width 33 dp,
        // 10 to 100 use 27 dp, and smaller values 16 dp. Example: "42" shows "42" at 27 by 16 dp.
        if (a==null) {
            return;
        }
        int num = ZzTool.parseInt(setRed);
        a.setText(setRed);
        if (num == 0) {
            a.setVisibility(View.GONE);
        } else {
            a.setVisibility(View.VISIBLE);
            if(num>100){
                a.setText("100+");
                MyViewUtils.setViewWH(a, UIUtils.dip2px(33), UIUtils.dip2px(16));
            }else {
                if (num>9){
                    MyViewUtils.setViewWH(a, UIUtils.dip2px(27), UIUtils.dip2px(16));
                }else {
                    MyViewUtils.setViewWH(a, UIUtils.dip2px(16), UIUtils.dip2px(16));
                }
                a.setText(num + "");
            }
        }
    }

    public static String getClassName(Context mContext) {
        if (mContext == null) {
            return "";
        }
        if (mContext instanceof MyEmptyActivity) {
            return ZzTool.subLastFrom(ActTo.position(mContext), ".");
        } else {
            return mContext.getClass().getSimpleName();
        }
    }

    public static String getViewName(View v) {
        if (v == null) {
            return "null";
        }
        String content = "";
        if (v instanceof TextView) {
            TextView vt = (TextView) v;
            content = vt.getText().toString();
        }
        // Views without an id are described by their text, parent name and either their tag or
        // their first child's name with the child count. Views with an id get their resource name
        // instead.
        if (v.getId() == View.NO_ID) {
            Element element = new Element(v);
            Object tag = v.getTag();
            String parentName = "";
            if (element.getParentElement() != null) {
                parentName = "父类:" + element.getParentElement().getName();
            }

            if (tag != null) {
                content = ZzTool.getStringLj(content, parentName, "Tag:" + JsonUtils.Bean2Str(tag));
            } else if (ZzTool.isNoNull(element.getChildElement())) {
                Element cl = element.getChildElement().get(0);
                if (cl != null) {
                    content = ZzTool.getStringLj(content, parentName, "子类(" +element.getChildElement().size()+"个)"+ cl.getName());
                }
            }

        } else {
            String vid = MyViewUtils.getResourceName(v.getId());
            content = ZzTool.getStringLj(content, vid);
        }
        return content;
    }

    //获取/data/user/0/com.eltadex.ktunion/cache/actuser/zzdata.txt
    // 中的id
    public static String getSubstringId(String str, String goal) {
        // Cuts off text before the first goal and then removes every goal from the rest; if goal
        // is absent, substring(-1) throws.
        int d = str.indexOf(goal);
        String s = str.substring(d);
        return s.replace(goal, "");
    }

    public static String get画报码(String logid) {
        if (ZzTool.isNoEmpty(logid)) {
            StringBuilder stringBuilder = new StringBuilder();
            // Collects each shortest piece between two currency symbols, then strips the symbols.
            // Example: "x$ab$y$cd$" gives "abcd".
            Pattern pattern = Pattern.compile("[\\p{Sc}](.*?)[\\p{Sc}]");
            Matcher m = pattern.matcher(logid);
            while (m.find()) {
                stringBuilder.append(m.group());
            }
            return stringBuilder.toString().replaceAll("[\\p{Sc}]", "");
        }
        return "";
    }

    public static void sleep(long l) {
        try {
            // If the thread is interrupted, the exception is swallowed and the sleep ends early
            // without restoring the interrupt flag.
            Thread.sleep(l);
        } catch (InterruptedException e) {
        }
    }

    public static void postDelayed(Context mContext, int i, Runnable runnable) {
        // BaseActivity contexts queue the delay through the activity's myPostDelayed; all others
        // use a main-looper Handler. i is the delay in milliseconds.
        if (mContext instanceof BaseActivity) {
            ActTo.GetAct(mContext).myPostDelayed(runnable, i);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(runnable, i);
        }
    }

    public static void postOnMainThread(final MyOnClick.position run) {
        // On the main thread the callback runs at once with 0; from other threads it is posted and
        // later runs with 1. Exceptions from the callback are logged in both cases.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                run.OnClick(0);
            } catch (Exception e) {
                KLog.logExc(e);
            }
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        run.OnClick(1);
                    } catch (Exception e) {
                        KLog.logExc(e);
                    }
                }
            });
        }
    }

    /**
     * Builds all four GBK and UTF-8 decodings for logging, but only type 2 returns a different
     * string: GBK bytes decoded as UTF-8. Any other type, or an unsupported charset, returns data
     * unchanged.
     */
    public static String encodeGet(final String data, final int type, boolean isLog) {
        //GBK ,utf-8
        try {
            final String s1 = new String(data.getBytes("GBK"), "GBK");
            final String s2 = new String(data.getBytes("GBK"), "UTF-8");
            final String s3 = new String(data.getBytes("UTF-8"), "GBK");
            final String s4 = new String(data.getBytes("UTF-8"), "UTF-8");
            if (isLog) {
                ZzTool.sout("data", data, "s1", s1, "s2", s2, "s3", s3, "s4", s4);
            }
            if (type == 2) {
                return s2;
            } else {
                return data;
            }
        } catch (UnsupportedEncodingException e) {
        }
        return data;
    }

    public static <T> T StrongTo(Object b) {
        // An unchecked cast: because of erasure a wrong type fails only where the caller assigns
        // the result.
        return (T) b;
    }

    public static boolean between(long value, int min, int max) {
        // Both bounds are exclusive, so between(5, 5, 10) is false and between(6, 5, 10) is true.
        return (value > min && value < max);
    }

    public static int code3Yuan(boolean is, int data1, int data2) {
        return is ? data1 : data2;
    }

    public static String code3Yuan(boolean is, String a1, String a2) {
        return is ? a1 : a2;
    }

    public static float getNewSize(float contentTextSize) {
        return 0;
    }

    public static float getNum(float a, float min, float max) {
        // Clamps a to min..max; if min exceeds max the result is max. Example: (5, 10, 3) becomes
        // 10 then 3.
        float ft = a < min ? min : a;
        ft = ft > max ? max : ft;
        return ft;
    }

    public static int getNum(int a, int min, int max) {
        int ft = a < min ? min : a;
        ft = ft > max ? max : ft;
        return ft;
    }

    /**
     * 整数转成字节数组
     *
     * @param value
     * @return 4位
     */
    public static byte[] intToByteArray(int value) {
        // Writes the int big-endian into four bytes; 0x01020304 gives {1,2,3,4}, and
        // byteArrayToInt reads it back.
        byte[] src = new byte[4];
        src[0] = (byte) ((value >> 24) & 0xFF);
        src[1] = (byte) ((value >> 16) & 0xFF);
        src[2] = (byte) ((value >> 8) & 0xFF);
        src[3] = (byte) (value & 0xFF);
        return src;
    }

    //把系统字体缩放值换成下一档
    public static float resolveTypeUI(float sysvalue) {
        float newvalue = sysvalue;
        // Steps the font scale 1.0, 1.25, 1.5, 2.0 and back to 1.0; any other value is returned
        // unchanged. These four values are exact in float, so == comparison matches them.
        if (newvalue == 1.0f) {
            newvalue = 1.25f;
        } else if (newvalue == 1.25f) {
            newvalue = 1.5f;
        } else if (newvalue == 1.5f) {
            newvalue = 2.0f;
        } else if (newvalue == 2.0f) {
            newvalue = 1.00f;
        }
        return newvalue;
    }

    // 将float值a与b相乘，结果转为int
    public static int 乘(float a, float b) {
        // The cast truncates toward zero: 2.5f * 3f = 7.5 gives 7, and -7.5 gives -7.
        return (int) (a * b);
    }

    // 将float值a除以b
    public static float 除(float a, float b) {
        // Float division by zero gives Infinity or NaN instead of throwing.
        return a / b;
    }

    // 将float值a除以int值b
    public static float 除(float a, int b) {
        return a / b;
    }

    // 将int值a除以int值b，按float计算
    public static float 除(int a, int b) {
        // Casting a to float before dividing keeps the fraction: 7 and 2 give 3.5, not 3.
        return (float) a / b;
    }
}
