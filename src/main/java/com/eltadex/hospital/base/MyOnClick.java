/*
 * Collects small callback interfaces under one type, each with a single method so callers can pass
 * lambdas. They cover clicks by text or position, activity results, back presses, bitmaps, view
 * building, passing objects, a float value and downloads.
 */
package com.eltadex.hospital.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.eltadex.hospital.utils.MyDownloadInfo;

public interface MyOnClick {
    interface title {
        void OnClick(String item);
    }

    interface position {
        void OnClick(int position);
    }

    interface onActivityResult {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    interface onBackPressed {
        void onBackPressed();
    }

    /**
     * Inside MyOnClick the simple name Boolean means this nested interface, so java.lang.Boolean
     * must be written out in full there.
     */
    interface Boolean {
        boolean get();
    }

    interface bitmap {
        void get(Bitmap bitmap);
    }

    interface bitmapSet {
        Bitmap get(Bitmap bitmap);
    }

    interface success {
        void isSuccess(boolean isSuccess);
    }

    interface getview {
        View initView(int position, ViewGroup parent);
    }

    interface view {
        void initView(View view);
    }

    interface Obj<T> {
        void setObj(T item);
    }

    interface getObj<T> {
        T setObj(T item);
    }

    interface getStr<T> {
        String setItem(T item);
    }

    interface fraction {
        void set(float 操作);
    }

    /**
     * Unlike the others it has four methods, so it cannot be a lambda and needs a full
     * implementation.
     */
    interface download {
        void start(long contentLength);

        void success(String s);

        void fail(int code, String message);

        void loading(MyDownloadInfo item);
    }

}
