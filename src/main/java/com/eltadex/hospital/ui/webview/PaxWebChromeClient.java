/*
 * Drives a page's progress bar and title from WebView callbacks, and runs the file picker for both
 * the array-based and the single-Uri upload callbacks. Each picker request stores its pending
 * callback in a field and starts an Activity for result. The hosting Activity must pass its
 * onActivityResult to this class's onActivityResult, which answers the matching callback and
 * clears it. A callback left unanswered is answered with null before a new one replaces it.
 */
package com.eltadex.hospital.ui.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 网页进度条、标题和选择文件。选择的结果由 Activity 的 onActivityResult 转给 onActivityResult。
 */
public class PaxWebChromeClient extends WebChromeClient {
    /**
     * Android 4.4 及以下 openFileChooser 用
     */
    public static final int REQUEST_FILE_OLD = 776;
    /**
     * Android 5.0 及以上 onShowFileChooser 用
     */
    public static final int REQUEST_FILE = 777;

    private final Activity activity;
    private final ProgressBar progressBar;
    private final TextView titleView;
    /**
     * Pending single-file callback from the older openFileChooser path; non-null only while its
     * picker is open.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending multi-file callback from onShowFileChooser; answered and cleared in
     * onActivityResult.
     */
    private ValueCallback<Uri[]> filePathCallback;

    public PaxWebChromeClient(Activity activity, ProgressBar progressBar, TextView titleView) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.titleView = titleView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        progressBar.setProgress(newProgress);
        // Hidden once loading reaches 100, for example 100 gives GONE and 57 gives VISIBLE.
        progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        titleView.setText(title);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // 上一次没有回调的先回 null，否则网页之后不能再选文件
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
        }
        this.filePathCallback = filePathCallback;
        try {
            // createIntent builds the picker from the page's accept types and multiple-selection
            // setting.
            activity.startActivityForResult(fileChooserParams.createIntent(), REQUEST_FILE);
        } catch (ActivityNotFoundException e) {
            // Returning false tells WebView the chooser was not shown, so the stored callback is
            // dropped rather than answered.
            this.filePathCallback = null;
            return false;
        }
        return true;
    }

    /**
     * Android 4.1 ~ 4.4 的 WebView 调用
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
        }
        uploadMessage = uploadMsg;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // An empty or null accept type falls back to any MIME type.
        intent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
        try {
            activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_FILE_OLD);
        } catch (ActivityNotFoundException e) {
            // Answers null at once so the page is not left waiting for a picker that never opened.
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The single Uri is null on cancel or when no data came back; both branches share it.
        Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        if (requestCode == REQUEST_FILE_OLD && uploadMessage != null) {
            uploadMessage.onReceiveValue(uri);
            uploadMessage = null;
        } else if (requestCode == REQUEST_FILE && filePathCallback != null) {
            Uri[] result = null;
            // A multiple selection arrives as ClipData, for example three picked files give a
            // three-element array; a single pick falls back to getData.
            ClipData clip = resultCode == Activity.RESULT_OK && data != null ? data.getClipData() : null;
            if (clip != null) {
                result = new Uri[clip.getItemCount()];
                for (int i = 0; i < result.length; i++) {
                    result[i] = clip.getItemAt(i).getUri();
                }
            } else if (uri != null) {
                result = new Uri[]{uri};
            }
            // 取消时回 null
            filePathCallback.onReceiveValue(result);
            // Cleared so the next onShowFileChooser does not answer this finished callback again.
            filePathCallback = null;
        }
    }
}
