/*
 * Static helpers for a WebView that shows the app's H5 pages. loadUrl applies the settings, builds
 * a user agent that carries the current user's id and token, registers a JavaScript bridge object
 * and loads the page. setUserAgentToken keeps that token in the user agent only for URLs that
 * start with URLConstant.Base_h5. loadUrl and the URL branch of Jsback both call it just before
 * loading, so each request carries the matching agent. The Jsback variants post to the main
 * looper, then step back through history, load a URL or finish the hosting screen. Other helpers
 * inject an image-click script, collect image sources from HTML, wrap fragments in full documents
 * and, as instance methods, hide zoom controls through reflection.
 */
package com.eltadex.hospital.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ZoomButtonsController;

import com.eltadex.hospital.app.URLConstant;
import com.eltadex.hospital.ui.webview.AndroidAPI;
import com.eltadex.hospital.ui.webview.PaxWebChromeClient;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlHelper {
    /**
     * Posting to the main looper lets callers on any thread use this, since WebView methods must
     * run on the UI thread. With history it goes back one page; with none it finishes the hosting
     * screen through ActTo.finish.
     */
    public static void Jsback(WebView web) {
        //回滚页面
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Context context = web.getContext();
                KLog.log("webView.canGoBack()", web.canGoBack());
                if (web.canGoBack()) {
                    web.goBack();
                } else {
                    ActTo.finish(context);
                }
            }
        });
    }

    /**
     * gradual:逐级驳回
     *
     * @param web
     */
    public static void Jsback(WebView web, String goBack) {
        // Null or empty goBack becomes "", so the startsWith calls below cannot fail on null; ""
        // then falls through to the finish branch.
        goBack = ZzTool.isEmpty(goBack) ? "" : goBack;
        // goBack is reassigned above, so it is not effectively final; the copy is what lets the
        // anonymous Runnable capture it.
        String finalGoBack1 = goBack;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            String finalGoBack = finalGoBack1;

            @Override
            public void run() {
                Context context = web.getContext();
                // Three cases: "gradual" steps back one history entry, or finishes when there is
                // none; values starting with "http" or "www" load in this same WebView; any other
                // value finishes the screen.
                if (TextUtils.equals(finalGoBack, "gradual")) {

                    if (web.canGoBack()) {
                        web.goBack();
                    } else {
                        ActTo.finish(context);
                    }
                } else if (finalGoBack.startsWith("http") || finalGoBack.startsWith("www")) {
                    // Runs before loadUrl so the request for the new page already has or lacks the
                    // token, depending on whether the target is under Base_h5.
                    setUserAgentToken(web, finalGoBack);
                    web.loadUrl(finalGoBack);
                } else {
                    ActTo.finish(context);
                }
            }
        });
    }

    /**
     * 返回上一页
     *
     * @param web
     */
    public static void JsbackgoBack(WebView web) {
        // Unlike Jsback, this only steps back and does nothing when there is no history, so the
        // screen stays open.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Context context = web.getContext();

                if (web.canGoBack()) {
                    web.goBack();
                }

            }
        });
    }

    //js点击图片的js打开方式
    public static void addImgClickEvent(WebView webView, final String objName) {
        // The script gives each img element its index in a pos property and a click handler that
        // calls openImage(src, pos) on window[objName]. objName must match the name the bridge was
        // registered under, which in loadUrl is androidAPI's simple class name. Only images
        // already in the DOM when the script runs get the handler.
        webView.loadUrl("javascript:(function(){var imgs=document.getElementsByTagName(\"img\");for(var i=0;i<imgs.length;i++){"
                + "imgs[i].pos = i;"
                + "imgs[i].onclick=function(){"
                + "window." + objName + ".openImage(this.src,this.pos);"
                + "" + "}" + "}" + "})()");
    }

    public static List<String> returnImageUrlsFromHtml(String html) {
        List<String> imageSrcList = new ArrayList<>();
        // Group 1 is an optional opening quote. Group 2 is the src value, which ends in one of the
        // listed image extensions or at a word boundary. Matching ignores case.
        Pattern p = Pattern.compile("<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(html);
        String quote = null;
        String src = null;
        while (m.find()) {
            quote = m.group(1);
            // Without a quote, group 2 can run into the next attributes because the character
            // class allows spaces, so only the first whitespace-separated token is kept. Example:
            // <img src=a.png alt=x> gives group 2 "a.png alt=x", and the result is "a.png". Quoted
            // values such as "a b.png" are kept whole.
            src = (quote == null || quote.trim().length() == 0) ? m.group(2).split("\\s+")[0] : m.group(2);
            imageSrcList.add(src);
        }
        // Returns null, not an empty list, when nothing matched, so callers must check for null.
        if (imageSrcList.size() == 0) {
            return null;
        }
        return imageSrcList;
    }

    public static String modifyImg(String content) {
        KLog.log("content", content);
        // For each segment that ZzTool.getString yields for the "<img" and ">" markers, any ">" in
        // it is rewritten to add full-width and auto-height attributes. content.replace then swaps
        // every occurrence of the old segment.
        List<String> hrefs = ZzTool.getString(content, "<img", ">");
        String oldhref;
        for (int i = 0; i < hrefs.size(); i++) {
            oldhref = hrefs.get(i);
            String newhref = oldhref.replace(">", " width=\"100%\" max-width=\"100%\" height=\"auto\">");
            content = content.replace(oldhref, newhref);
        }
        return content;
    }

    /**
     * The fragment goes in as markup, unescaped. The viewport allows pinch zoom between 0.5x and
     * 2.0x, and the CSS caps images and the body at the container width.
     */
    public static String getHtmlFromString(String content) {
        return "<html>" +
                "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0, minimum-scale=0.5, maximum-scale=2.0, user-scalable=yes\" />" +
                "<style>img{max-width:100%;height:auto;}</style>" +
                "<style>body{max-width:100%;}</style>" +
                "</head>" +
                "<body>" + content + "</body>" +
                "</html>";
    }

    public static String getHtmlFromString1(String content) {
        // Unlike getHtmlFromString, this fixes the scale with no user zoom, stretches every image
        // to full width and gives paragraphs 14px margins with justified text.
        return "<!DOCTYPE html>" +
                "<html lang='zh'>" +
                "<head>" +
                "<meta charset='utf-8'>" +
                "<meta http-equiv='X-UA-Compatible' content='IE=edge'> " +
                "<meta content='width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=no,viewport-fit=cover' name='viewport' /> " +
                "<meta name='format-detection' content='telephone=yes'/>" +
                //做了一个宽度的适配
                "<style>*{box-sizing: border-box;}body{margin: 0;}img{width: 100%;}p{margin: 14px; text-align: justify;}</style> </head>" +
                "<body style='position: absolute;'>" + content + "</body>" +
                "</html>";
    }

    public static Spanned getHtml(String content) {
        return Html.fromHtml(content);
    }

    /**
     * Settings are applied before loadUrl so the first request already uses them. androidAPI must
     * not be null, because its class name becomes the bridge name; webClient may be null, which
     * leaves the chrome client unchanged.
     */
    public static void loadUrl(final WebView webviewMine, final String url, PaxWebChromeClient webClient, AndroidAPI androidAPI) {

        WebSettings webSettings = webviewMine.getSettings();
        //默认编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        //启用数据库
        webSettings.setDatabaseEnabled(true);

        //设置数据库路径
        Context ctx = webviewMine.getContext();
        // The WebView database goes in the app-private "cache" directory, taken from the
        // application context.
        String dir = ctx.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dir);
        //开启DomStorage
        webSettings.setDomStorageEnabled(true);
        //默认缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //支持viewport
        webSettings.setUseWideViewPort(true);
        //去掉缩放按钮
        webSettings.setBuiltInZoomControls(false);
        webviewMine.requestFocus();
        //设置是否能够调式（只在可调试的构建里）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setWebContentsDebuggingEnabled is static and applies to every WebView in the
            // process. Here it is on only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled((ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        //设置加载进来的页面自适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);

        //设置ua
        String ua = webSettings.getUserAgentString();
        //获取当前应用版本号
        String mAppVersion = AppUtils.getAppVersionName();
        int versionCode = AppUtils.getAppVersionCode(ctx);
        // The suffix starts with a space so it stays apart from the default agent. It has the form
        // "<name>/<versionName>(id=..&token=..&osVersion=<versionCode>)", so osVersion carries the
        // app's version code.
        String mUserAgent = " NurseFuel/" + mAppVersion
                + "(id=" + SpUtils.getCurrentUser().getId()
                + "&token=" + SpUtils.getCurrentUser().getToken()
                + "&osVersion=" + versionCode
                + ")";
        webSettings.setUserAgentString(ua + mUserAgent);
        // The token just added is blanked again unless url is under Base_h5.
        setUserAgentToken(webviewMine, url);

        if (webClient != null) {
            webviewMine.setWebChromeClient(webClient);
        }
        CookieManager.getInstance().setAcceptCookie(true);
        // Page scripts reach the bridge as window.<simple class name of androidAPI>.
        webviewMine.addJavascriptInterface(androidAPI, androidAPI.getClass().getSimpleName());  //对外提供方法
        webviewMine.loadUrl(url);

    }

    /**
     * UA 里的用户 token 只给本应用的 H5 页面（URLConstant.Base_h5 下）：打开别的地址前去掉，回到本应用的页面时加回
     */
    public static void setUserAgentToken(WebView web, String url) {
        WebSettings settings = web.getSettings();
        String token = "&token=" + SpUtils.getCurrentUser().getToken();
        // First every "&token=<current token>" becomes a bare "&token=". For a Base_h5 URL the
        // token is then put back. Example: an agent ending "(id=7&token=abc&osVersion=12)" becomes
        // "(id=7&token=&osVersion=12)" for an outside URL, and a later Base_h5 load restores
        // token=abc.
        String ua = settings.getUserAgentString().replace(token, "&token=");
        settings.setUserAgentString(url.startsWith(URLConstant.Base_h5) ? ua.replace("&token=", token) : ua);
    }

    /**
     * An instance method, so it needs an HtmlHelper object. From Honeycomb on it turns off the
     * display zoom controls through settings; on older levels it swaps in a zoom controller whose
     * controls are hidden.
     */
    public void setZoomControlGone(WebView wv) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            WebSettings settings = wv.getSettings();
            setZoomControlGoneX(settings);
        } else {
            setZoomControlGoneL(wv);
        }

    }

    public void setZoomControlGoneX(WebSettings settings) {

        Class<? extends WebSettings> clazz = settings.getClass();
        try {
            Method[] methods = clazz.getMethods();
            for (int i = 0; i < methods.length; i++) {
                Method method = methods[i];
                // Invokes the first public method with this name with false, then stops. Any
                // reflection failure is swallowed and leaves the controls as they were.
                if (method.getName().equals("setDisplayZoomControls")) {
                    method.invoke(settings, false);// 禁止WebView缩放方法
                    return;
                }
            }
        } catch (Exception e) {
        }
    }

    public void setZoomControlGoneL(View wv) {
        Field field = null;
        try {
            // Replaces WebView's private zoom controller field with a new controller whose
            // controls are GONE. wv must be a WebView for field.set to work, and every failure is
            // ignored.
            field = WebView.class.getDeclaredField("mZoomButtonsController");
            field.setAccessible(true);
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(wv);
            mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
            try {
                field.set(wv, mZoomButtonsController);// 禁止WebView缩放进行赋值
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            }
        } catch (Exception e1) {
        }
    }
}
