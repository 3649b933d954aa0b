/*
 * Activity that hosts the H5 app in a WebView connected to AndroidAPI. initView chooses the
 * address, either the "url" extra or URLConstant.Base_h5. It creates the bridge and sets its
 * pageUrl before the first load. It also installs a WebViewClient that keeps pageUrl current and
 * shows or hides the back and close buttons depending on the address. Resume and pause send
 * "clientStart" and "clientEnd" events to the page. The back key goes through HtmlHelper.Jsback,
 * and orientation changes switch the fullscreen flags.
 */
package com.eltadex.hospital.ui.webview;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eltadex.hospital.R;
import com.eltadex.hospital.app.URLConstant;
import com.eltadex.hospital.base.BaseActivity;
import com.eltadex.hospital.base.MyOnClick;
import com.eltadex.hospital.ui.page.qiehuanPage;
import com.eltadex.hospital.utils.ActManager;
import com.eltadex.hospital.utils.HtmlHelper;
import com.eltadex.hospital.utils.KLog;
import com.eltadex.hospital.utils.NoDoubleClickL;
import com.eltadex.hospital.utils.UIUtils;
import com.eltadex.hospital.utils.ZzTool;

public class JsActivity extends BaseActivity {


    /**
     * These views are filled in by JsActivity_ViewBinding. webView is set to null in onDestroy.
     */
    WebView webView;
    ProgressBar pro;
    public View rlParent;

    public ImageView imgLeft;

    public ImageView imGuanbi;

    public TextView tvTitle;
    public FrameLayout mFrameLayout;
    /**
     * Kept so that onActivityResult can pass file-chooser results back to it.
     */
    private PaxWebChromeClient paxWebChromeClient;
    private AndroidAPI jsBridge;

    @Override
    public int getLayoutId() {
        return R.layout.activity_js;
    }


    @Override
    public void initView() {
        String url = getIntent().getStringExtra("url");
        if (ZzTool.isEmpty(url)) {
            url = URLConstant.Base_h5;
        }
        KLog.log("url", url);
        jsBridge = new AndroidAPI(ctx, webView, new MyOnClick.title() {
            @Override
            public void OnClick(String data) {
                界面初始化(data);
            }
        });
        // Set before loading so that bridge calls from the first page pass the address check even
        // before onPageStarted runs.
        jsBridge.pageUrl = url;
        paxWebChromeClient = new PaxWebChromeClient(this, pro, tvTitle);
        HtmlHelper.loadUrl(webView, url, paxWebChromeClient, jsBridge);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Updated on every navigation, so the bridge's address check follows the page
                // currently loaded.
                jsBridge.pageUrl = url;
                HtmlHelper.setUserAgentToken(view, url);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                KLog.log("加载的url", url);
                // value true means the back and close buttons are hidden. For example,
                // ".../mineIndex.html?id=1" loses its query, matches mineIndex.html, and hides
                // them. ".../detail.html" leaves value false and shows them. ".../api" has no
                // ".html" suffix, so it hides them.
                boolean value = false;
                if (url.contains("?")) {
                    url = url.split("\\?")[0];
                    KLog.log("加载处理的url", url);
                }
                if (url.endsWith("index.html")) {
                    value = true;
                } else if (url.endsWith("studyIndex.html")) {
                    value = true;
                } else if (url.endsWith("mineIndex.html")) {
                    value = true;
                } else if (url.endsWith("mineExam.html")) {
                    value = true;
                } else if (url.endsWith("tourists.html")) {
                    value = true;
                } else if (!url.endsWith(".html")) {
                    value = true;
                }


                // Addresses under this https prefix always show the buttons, even when they lack
                // ".html".
                if (url.startsWith("https://qiyukf.com")) {
                    value = false;
                }


                if (value == true) {
                    imGuanbi.setVisibility(View.GONE);
                    imgLeft.setVisibility(View.GONE);
                } else {
                    imGuanbi.setVisibility(View.VISIBLE);
                    imgLeft.setVisibility(View.VISIBLE);
                }
                // url is now the query-stripped form. Returning false still lets the WebView load
                // the original request.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    HtmlHelper.setUserAgentToken(view, url);
                    return false;
                }
                // This scheme only produces a toast. It returns true like every other non-http
                // scheme, so the WebView does not load it.
                if (url.startsWith("baiduboxlite:")) {
                    UIUtils.show("没有应用可执行此操作");

                }
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

        });
        // Both buttons start hidden until a navigation shows them.
        imGuanbi.setVisibility(View.GONE);
        imgLeft.setVisibility(View.GONE);
        imgLeft.setOnClickListener(new NoDoubleClickL() {
            @Override
            public void onNoDoubleClick(View v) {

                // The left button goes through HtmlHelper.JsbackgoBack rather than the plain
                // back-key path.
                HtmlHelper.JsbackgoBack(webView);
            }
        });
    }

    @Override
    public void initData() {
        // This listener exists only from API 28 on. It returns false, so key events stay unhandled
        // after being logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            webView.addOnUnhandledKeyEventListener(new View.OnUnhandledKeyEventListener() {
                @Override
                public boolean onUnhandledKeyEvent(View v, KeyEvent event) {
                    KLog.log("onUnhandledKeyEvent", "");

                    return false;
                }
            });
        }

    }

    public void send() {
        jsBridge.send("clientStart");
    }


    public void 关闭() {
        ActManager.goWebViewService(ctx);
        finish();
    }

    /**
     * Only logs the data forwarded by the bridge's title callback.
     */
    private void 界面初始化(String data) {
        KLog.log("界面初始化,data.toString()", data);

    }

    public void 点击切换() {
        ActManager.ShowPagerFromAct(ctx, qiehuanPage.class, "切换账号", "");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, including the first display after initView created jsBridge.
        jsBridge.send("clientStart");
    }

    @Override
    protected void onPause() {
        super.onPause();
        jsBridge.send("clientEnd");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the two file-chooser request codes are forwarded to the chrome client.
        if (requestCode == PaxWebChromeClient.REQUEST_FILE || requestCode == PaxWebChromeClient.REQUEST_FILE_OLD) {

            paxWebChromeClient.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
        ZzTool.ShowCode(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed once, and the field is cleared so nothing uses it afterwards.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches super and always returns true, so the page decides what
        // happens through HtmlHelper.Jsback.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            HtmlHelper.Jsback(webView);

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Called from ProcessJSEventQueue on the bridge thread, so the changes to the views are posted
     * to the main thread.
     */
    public void setBack() {
        ZzTool.postOnMainThread(new MyOnClick.position() {
            @Override
            public void OnClick(int i) {
                imGuanbi.setVisibility(View.GONE);
                imgLeft.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {//横竖屏
        super.onConfigurationChanged(newConfig);
        // Portrait removes fullscreen and forces the non-fullscreen flag. Landscape does the
        // reverse. Any other orientation leaves the flags unchanged.
        switch (newConfig.orientation) {

            case Configuration.ORIENTATION_PORTRAIT:

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

                break;

            case Configuration.ORIENTATION_LANDSCAPE:

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;

        }
    }

}
