/*
 * Holds the state of one file download: its URL, target file, byte counts and a cancel flag. The
 * download code and the UI can share this state, and the percentage is worked out from progress
 * and total each time it is read.
 */
package com.eltadex.hospital.utils;

import java.io.File;

/**
 * 文件下载进度更新
 */
public class MyDownloadInfo {
    private String url;
    private File filepath;
    private long total;
    private long progress;
    private int percentage;
    /**
     * A marker value for total when the size could not be found.
     */
    public static final long TOTAL_ERROR = -1;//获取进度失败
    private boolean isCancel;//下载是否取消。



    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }



    public int getPercentage() {
        if (total!=0){
            // Multiplies by 100 before dividing so integer division keeps the whole percent: 512
            // of 2048 bytes gives 51200 / 2048 = 25. With total 0 the last stored or set value is
            // returned instead.
            percentage = (int) (progress * 100 / total);
        }
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }


    public MyDownloadInfo(String url,File filepath) {
        this.url = url;
        this.filepath = filepath;

    }

    public String getUrl() {
        return url;
    }
    public File getFilepath() {
        return filepath;
    }

    public void setFilepath(File filepath) {
        this.filepath = filepath;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }
}
