/*
 * Writes debug text to Android's log at WARN level under one tag, gated by the static DEBUG
 * switch. Every line starts with where it came from: log uses the single calling frame, and logAll
 * uses the app's whole call chain. logNext joins the message parts after that prefix, and
 * showLongLog cuts the result into pieces of LOG_MAXLENGTH characters before endShowlog prints
 * each one.
 */
package com.eltadex.hospital.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KLog {
    /**
     * Public and mutable, so any code can silence every output here by setting it false or by
     * calling openDebugLog.
     */
    public static boolean DEBUG = true;
    public static final String LOG_TAG = "ZXZ";
    /**
     * Text longer than this is printed as several consecutive entries.
     */
    private static int LOG_MAXLENGTH = 3000;// 规定每段显示的长度

    public static final void openDebugLog(boolean isDEBUG) {
        DEBUG = isDEBUG;
    }


    public static final void logShow(boolean isShow, Object... msg) {
        if (isShow) {
            log(msg);
        }
    }

    /**
     * A null throwable still logs the caller's location, with an empty message after it.
     */
    public static final void logExc(Throwable e) {
        if (!DEBUG) {
            return;
        }
        String infos = "";
        if (e != null) {
            StringWriter sw = new StringWriter(256);
            PrintWriter pw = new PrintWriter(sw, false);
            e.printStackTrace(pw);
            pw.flush();
            infos = "\n" + sw.toString();
        }

        log(infos);
    }

    public static final void log(Object... msg) {
        if (!DEBUG) {
            return;
        }
        String infos = getMyLogInfosShort();
        logNext(infos, msg);
    }

    /**
     * Unlike log, it builds the call chain before the DEBUG check in logNext, and it needs a
     * non-null context for the package name.
     */
    public static final void logAll(Context context, Object... msg) {
        String infos = getMyLogInfos(context);
        logNext(infos, msg);
    }

    private static final void logNext(String infos, Object... msg) {
        if (!DEBUG) {
            return;
        }

        // 打印msg
        if (msg != null && msg.length > 0) {
            // Each part is added after "==" and null parts print as "null". For example, log("a",
            // null, 3) gives "File.java:12-> m==a==null==3", with the caller's own file, line and
            // method.
            for (int i = 0; i < msg.length; i++) {
                Object obj = msg[i];
                String str = (obj == null ? "null" : obj.toString());
                infos = infos + "==" + str;
            }

        }
        // 输出log
        showLongLog(infos);


    }


    private static void showLongLog(String infos) {
        if (infos.length() > LOG_MAXLENGTH) {
            // For 7000 characters, i=0 prints 0–3000 and i=1 prints 3000–6000. At i=2, pre is
            // 9000, past the end, so 6000–7000 is printed and the loop returns. At most 100 pieces
            // are printed.
            for (int i = 0; i < 100; i++) {// 最多循环100次
                int max = LOG_MAXLENGTH * i;
                int pre = max + LOG_MAXLENGTH;
                if (pre > infos.length()) {
                    endShowlog(infos.substring(max, infos.length()));
                    return;
                } else {
                    endShowlog(infos.substring(max, pre));
                }
            }

        } else {
            endShowlog(infos);
        }
    }

    private static void endShowlog(String infos) {
        Log.println(Log.WARN, LOG_TAG, infos);

    }

    // 获取整个调用栈的信息（由外到内）
    private static List<String> getAllLogInfos() {
        List<String> infos = new ArrayList<String>();
        StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        reverseSelf(ste);
        for (int i = 0; i < ste.length; i++) {

            StackTraceElement sts = ste[i];
            String name = sts.getMethodName();
            int number = sts.getLineNumber();
            infos.add(sts.getFileName() + ":" + number + "==" + name + "("
                    + i + ")");
        }

        return infos;
    }

    /**
     * Reverses the array in place by swapping from both ends toward the middle. Empty and
     * one-element arrays stay as they are.
     */
    public static void reverseSelf(Object[] array) {
        int i = 0, j = array.length - 1;
        Object temp;
        while (i < j) {
            temp = array[j];
            array[j] = array[i];
            array[i] = temp;
            i++;
            j--;
        }
    }

    /**
     * 得到我的堆栈信息
     *
     * @return 返回我的堆栈信息
     */
    private static String getMyLogInfos(Context context) {
        final List<StackTraceElement> stackTraceElementList = new ArrayList<>();
        final StackTraceElement[] steArray = Thread.currentThread()
                .getStackTrace();
        // The first three frames are skipped, and only frames whose class name contains the app's
        // package name are kept, so framework and library frames drop out.
        for (int i = 3; i < steArray.length; i++) {
            StackTraceElement ste = steArray[i];
            String className = ste.getClassName();
            final String filterKey = context.getPackageName();
            if (className.contains(filterKey)) {
                stackTraceElementList.add(ste);
            }
        }
        // The frames come innermost first, and reversing puts the outermost call first. Each entry
        // is numbered by its place in that order and joined with "-> ".
        Collections.reverse(stackTraceElementList);
        String infos = "";
        for (int i = 0; i < stackTraceElementList.size(); i++) {
            StackTraceElement sts = stackTraceElementList.get(i);
            int number = sts.getLineNumber();
            String methodInfos = sts.getFileName() + ":" + number + "==" + sts.getMethodName() + "("
                    + i + ")";
            if (TextUtils.isEmpty(infos)) {
                infos = methodInfos;
            } else {
                infos += ("-> " + methodInfos);
            }
        }
        return infos;
    }


    /**
     * 得到我的堆栈信息
     *
     * @return 返回我的堆栈信息
     */
    private static String getMyLogInfosShort() {
        StackTraceElement targetStackTraceElement = null;
        final StackTraceElement[] steArray = Thread.currentThread()
                .getStackTrace();
        if (steArray == null)
            return "";
        // The last frame belonging to KLog is the outermost one, so the frame after it is the code
        // that called into KLog. This holds even when one KLog method calls another, as logExc
        // calls log.
        for (int i = 0; i < steArray.length - 1; i++) {
            String className = steArray[i].getClassName();
            if (className.equals(KLog.class.getName())) {
                targetStackTraceElement = steArray[i + 1];
            }
        }

        // If no KLog frame is found, the prefix is empty instead of null.
        if (targetStackTraceElement == null)
            return "";

        String infos = targetStackTraceElement.getFileName() + ":" + targetStackTraceElement.getLineNumber() + "-> " + targetStackTraceElement.getMethodName();
        return infos;
    }


}
