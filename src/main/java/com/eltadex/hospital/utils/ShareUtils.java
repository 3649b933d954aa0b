/*
 * Sends content to social platforms by two routes. ShareItemUrlWeb and NewSelectShareImg build
 * media for ShareAction and attach a logging listener from getShareListener. shareWeb skips
 * ShareAction and sends a webpage request directly through the app-wide IWXAPI held in
 * MyApp.wxApi, which must be set up before the call. Both ShareAction paths cast the Context to
 * Activity, so callers must pass an Activity.
 */
package com.eltadex.hospital.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.eltadex.hospital.R;
import com.eltadex.hospital.app.MyApp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {
    public static final int Friend = 0;
    public static final int Pengyouquan = 1;
    private static final String WxAppId = "YOUR_WX_APP_ID";

    public static void ShareItemUrlWeb(Context c, SHARE_MEDIA type, String url, String title, String desp) {
        if (ZzTool.isNoEmpty(url)) {
            // The contains check stops a second shareSource from being added when an already
            // tagged link is shared again.
            if (!url.contains("shareSource")) {
                if (type == SHARE_MEDIA.WEIXIN) {
                    // Uses & when the URL already has a query string and ? when it has none.
                    if (url.contains("?")) {
                        url += "&shareSource=wechatFriend";
                    } else {
                        url += "?shareSource=wechatFriend";
                    }
                }
                if (type == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    if (url.contains("?")) {
                        url += "&shareSource=wechatFriendQ";
                    } else {
                        url += "?shareSource=wechatFriendQ";
                    }
                }
            }
        }
        KLog.log("ShareItemUrlWeb", "url", url, "icourl", "");
        // Any exception while building or launching the share is logged and swallowed, including
        // the ClassCastException raised when c is not an Activity, so the caller gets no failure
        // signal.
        try {
            UMWeb web = new UMWeb(url);
            web.setTitle(title);//标题
            web.setThumb(new UMImage(c, R.drawable.ic_launcher));  //缩略图
            web.setDescription(desp);//描述
            new ShareAction((Activity) c).withMedia(web).withText(desp).setPlatform(type).setCallback(getShareListener()).share();
            KLog.log("执行", "url", url, "icourl", "");
        } catch (Exception e) {
            KLog.logExc(e);
        }
    }


    /**
     * Builds a new listener on each call. It only logs start, success and error, and ignores
     * cancel.
     */
    private static UMShareListener getShareListener() {
        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                KLog.log("分享onStart");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                KLog.log("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                KLog.log(throwable, "分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };
    }

    /**
     * When the client app is not installed, this shows a toast and returns without sending. The
     * scene is fixed to WXSceneSession, so the page always goes to a chat session. The bitmap is
     * passed to setThumbImage as given.
     */
    public static void shareWeb(Context c, String shareurl, String shareTitle, String shareDesp, Bitmap bm) {
        IWXAPI api = MyApp.wxApi;
        boolean isWXAppInstalled = api.isWXAppInstalled();
        if (!isWXAppInstalled) {
            UIUtils.show(c, "您还没有安装微信");
            return;
        }

        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = shareurl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = shareTitle;
        msg.description = shareDesp;
        msg.setThumbImage(bm);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }



    /**
     * Shares a bitmap as an image and reuses the same bitmap as its thumbnail. The share library
     * compresses it to JPEG by quality before sending.
     */
    public static void NewSelectShareImg(Context c, SHARE_MEDIA type, Bitmap bit) {
        UMImage image = new UMImage(c, bit);
        image.setThumb(new UMImage(c, bit));
        image.compressStyle = UMImage.CompressStyle.QUALITY;//压缩方式

        //QUALITY为质量压缩，SCALE为大小压缩
        image.compressFormat = Bitmap.CompressFormat.JPEG;//设置压缩格式
        new ShareAction((Activity) c).withMedia(image)
                .setPlatform(type).setCallback(getShareListener()).share();
    }


}
