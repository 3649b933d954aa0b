/*
 * Drives JsActivity under Robolectric and imitates the page's script against the object the
 * activity registers as "AndroidAPI". Each bridge call runs on a separate thread named JavaBridge,
 * and the test thread waits for it to finish. request prefixes a method name with
 * NFHybridAPIService. for ProcessJSAPIRequest. Each test then checks what the activity did: loaded
 * URLs, view visibility, log lines under ZXZ, started intents and whether the screen is finishing.
 * Where a call's effect lands on the main looper later, the tests run idle(...) before asserting.
 */
package com.eltadex.hospital.ui.webview;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eltadex.hospital.AppTestBase;
import com.eltadex.hospital.R;
import com.eltadex.hospital.app.URLConstant;
import com.eltadex.hospital.base.MyEmptyActivity;
import com.eltadex.hospital.ui.SplashActivity;
import com.eltadex.hospital.ui.page.PushSetPage;
import com.eltadex.hospital.utils.ActManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.FutureTask;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web view (JsActivity) and the calls its page makes on the JS bridge the app registers. */
public class WebViewTest extends AppTestBase {

    /**
     * The ShadowWebView gives the last loaded URL, the web and chrome clients, the goBack count
     * and the registered JavaScript interfaces.
     */
    static ShadowWebView web(JsActivity a) {
        return shadowOf((WebView) view(a, R.id.JSBridgeWebView));
    }

    /** The object the app registered for the page, called as the page's script calls it. */
    static AndroidAPI page(JsActivity a) {
        return (AndroidAPI) web(a).getJavascriptInterface("AndroidAPI");
    }

    /** The page's call, made on a thread of its own as the web view's JavaBridge thread makes it. */
    public static void fromPage(JsActivity a, Consumer<AndroidAPI> call) throws Exception {
        // FutureTask with a null result wraps the Runnable. get() rethrows, inside an
        // ExecutionException, anything the call threw on the other thread, so a failing bridge
        // method fails the test.
        FutureTask<Void> task = new FutureTask<>(() -> call.accept(page(a)), null);
        // The call runs off the main thread, as the page's calls do. Any main-thread work it posts
        // therefore happens only once the test idles the looper.
        new Thread(task, "JavaBridge").start();
        // Blocks until the bridge method has returned, so later assertions see its direct effects.
        task.get();
    }

    /** ProcessJSAPIRequest("NFHybridAPIService." + method, data), as the page's script sends it. */
    public static void request(JsActivity a, String method, String data) throws Exception {
        // For example, request(a, "openWX", d) sends "NFHybridAPIService.openWX" with d as the
        // data string.
        fromPage(a, page -> page.ProcessJSAPIRequest("NFHybridAPIService." + method, data));
    }

    private static boolean logged(String text) {
        // This is a substring match over every message logged under the ZXZ tag so far in the
        // test, not only the latest one.
        return ShadowLog.getLogsForTag("ZXZ").stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void webServiceLoadsShowsProgressAndTitleGoesBackAndCloses() {
        // This starts the activity; nextStarted() then hands that intent to buildActivity, so
        // create() sees the same extras.
        ActManager.goWebViewService(RuntimeEnvironment.getApplication());
        ActivityController<JsActivity> c = Robolectric.buildActivity(JsActivity.class, nextStarted()).create();
        JsActivity a = c.get();
        WebView webView = view(a, R.id.JSBridgeWebView);
        // Right after create, the last load is the base H5 address. After start and resume, a
        // javascript: load carrying the clientStart event replaces it.
        assertEquals(URLConstant.Base_h5, web(a).getLastLoadedUrl());
        c.start().resume().visible();
        idle(10);
        assertTrue(web(a).getLastLoadedUrl().contains("\"eventName\":\"clientStart\""));

        WebChromeClient chrome = web(a).getWebChromeClient();
        ProgressBar pro = view(a, R.id.js_pro);
        // At 40 the bar shows that progress and is visible; at 100 it is gone.
        chrome.onProgressChanged(webView, 40);
        assertEquals(40, pro.getProgress());
        assertEquals(View.VISIBLE, pro.getVisibility());
        chrome.onProgressChanged(webView, 100);
        assertEquals(View.GONE, pro.getVisibility());
        chrome.onReceivedTitle(webView, "课程详情");
        assertEquals("课程详情", ((TextView) view(a, R.id.js_statusbar_tv_title)).getText().toString());

        // a page below the home pages shows back and close; back goes back in the page's history
        assertFalse(web(a).getWebViewClient().shouldOverrideUrlLoading(webView, URLConstant.Base_h5 + "course.html?id=1"));
        assertEquals(View.VISIBLE, view(a, R.id.im_guanbi).getVisibility());
        web(a).setCanGoBack(true);
        view(a, R.id.js_statusbar_img_left).performClick();
        // While canGoBack is true, the title bar's back button and the back key each call goBack
        // once. That gives the count of 2 below, and the screen stays open.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(10);
        assertEquals(2, web(a).getGoBackInvocations());
        assertFalse(a.isFinishing());

        // close opens the web service's home again in place of this screen
        view(a, R.id.im_guanbi).performClick();
        // Close starts a new JsActivity intent and finishes this one.
        Intent home = nextStarted();
        assertEquals(JsActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(a.isFinishing());
        // The new screen's shadow has canGoBack at its default false, so the back key finishes it.
        JsActivity again = open(JsActivity.class, home).get();
        // with no history left the back key closes the screen
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(10);
        assertTrue(again.isFinishing());
    }

    @Test
    public void pageCallsReachTheApp() throws Exception {
        JsActivity a = open(JsActivity.class);
        fromPage(a, page -> page.Log("page ready"));
        assertTrue(logged("page ready"));

        // openWX copies the pasteboard value to the system clipboard.
        request(a, "openWX", "{\"pasteboard\":\"nurse_wx01\"}");
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("nurse_wx01", cm.getPrimaryClip().getItemAt(0).getText().toString());

        for (String clear : new String[]{"clearCache", "clearWebCache"}) {
            // A fresh file is made each round, so each method name is checked on its own for
            // emptying the cache directory.
            File cached = new File(a.getCacheDir(), "page.tmp");
            new FileOutputStream(cached).close();
            request(a, clear, "{}");
            assertFalse(clear, cached.exists());
        }

        request(a, "gotoNative", "{\"page_url\":\"nurse://notificationSetting\"}");
        MyEmptyActivity settings = open(MyEmptyActivity.class, nextStarted()).get();
        assertTrue(settings.pager instanceof PushSetPage);

        // the page's event queue: its messages' data go to the page callback, back and close hide
        web(a).getWebViewClient().shouldOverrideUrlLoading((WebView) view(a, R.id.JSBridgeWebView), URLConstant.Base_h5 + "course.html");
        assertEquals(View.VISIBLE, view(a, R.id.im_guanbi).getVisibility());
        // The queue holds two messages: one with a callbackId whose data is itself a JSON string,
        // and one answering android_cb_1. The first message's data is logged after parsing, as the
        // assertion below shows.
        fromPage(a, page -> page.ProcessJSEventQueue("[{\"callbackId\":\"cb_1\",\"data\":\"{\\\"title\\\":\\\"学习\\\"}\"},{\"responseId\":\"android_cb_1\",\"responseData\":\"ok\"}]"));
        idle(10);
        assertTrue(logged("界面初始化,data.toString()=={\"title\":\"学习\"}"));
        assertEquals(View.GONE, view(a, R.id.im_guanbi).getVisibility());

        // This is called directly on the test thread. It goes out as a javascript:
        // JSBridge._handleMessageFromNative('{...}') load with eventName and data fields.
        page(a).send("clientStart", "x");
        idle(10);
        String js = web(a).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript: JSBridge._handleMessageFromNative('{"));
        assertTrue(js, js.contains("\"eventName\":\"clientStart\"") && js.contains("\"data\":\"x\""));

        request(a, "loginInvalid", "{}");
        // loginInvalid starts SplashActivity and finishes the web screen.
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void onlyTheAppsOwnPagesGetTheBridgeAndTheToken() throws Exception {
        String token = loggedIn("13800000000").getToken();
        JsActivity a = open(JsActivity.class);
        WebView webView = view(a, R.id.JSBridgeWebView);
        // While logged in, the token is appended to the user agent as &token=....
        assertTrue(webView.getSettings().getUserAgentString().contains("&token=" + token));

        // a page of another site, reached by a link: no token, and its calls do nothing
        String outside = "https://qiyukf.com/client?k=1";
        // For an address outside the app's base, the token leaves the user agent as soon as the
        // link is followed.
        assertFalse(web(a).getWebViewClient().shouldOverrideUrlLoading(webView, outside));
        assertFalse(webView.getSettings().getUserAgentString().contains(token));
        // Once a page of another site has started, openWX leaves the clipboard empty, so bridge
        // calls have no effect.
        web(a).getWebViewClient().onPageStarted(webView, outside, null);
        request(a, "openWX", "{\"pasteboard\":\"nurse_wx01\"}");
        assertFalse(((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());

        // back on the app's page both come back; an address the page sends to goback gets no token
        web(a).getWebViewClient().onPageStarted(webView, URLConstant.Base_h5 + "index.html", null);
        assertTrue(webView.getSettings().getUserAgentString().contains("&token=" + token));
        // goback with a goback_add address loads that address. Because it is outside the base, the
        // token is dropped again.
        request(a, "goback", "{\"goback_add\":\"" + outside + "\"}");
        idle(10);
        assertEquals(outside, web(a).getLastLoadedUrl());
        assertFalse(webView.getSettings().getUserAgentString().contains(token));
    }

    @Test
    public void gobackStepsBackLoadsAnAddressOrCloses() throws Exception {
        JsActivity a = open(JsActivity.class);
        web(a).setCanGoBack(true);
        // "gradual" with history calls goBack once. A URL is loaded in place, and no goback_add
        // finishes the screen.
        request(a, "goback", "{\"goback_add\":\"gradual\"}");
        idle(10);
        assertEquals(1, web(a).getGoBackInvocations());
        String index = URLConstant.Base_h5 + "index.html";
        request(a, "goback", "{\"goback_add\":\"" + index + "\"}");
        idle(10);
        assertEquals(index, web(a).getLastLoadedUrl());
        assertFalse(a.isFinishing());
        request(a, "goback", "{}");
        idle(10);
        assertTrue(a.isFinishing());
    }
}
