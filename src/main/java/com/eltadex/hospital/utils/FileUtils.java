/*
 * Builds a timestamp file name that keeps the original extension.
 */
package com.eltadex.hospital.utils;

public class FileUtils {

    /**
     * 用时间戳代替文件名（保留后缀），如 "头像.png" → "1612345678901.png"
     */
    public static String getFileNameBytime(String name) {
        int dot = name.lastIndexOf('.');
        // Only the last dot counts, so "a.tar.gz" keeps ".gz" and a name without a dot gets no
        // suffix.
        String suffix = dot < 0 ? "" : name.substring(dot);
        return System.currentTimeMillis() + suffix;
    }
}
