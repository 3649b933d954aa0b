/*
 * Invite page built around a QR code. initData fires three independent requests, for the admin's
 * name, the QR image URL and the organization name, and each fills its own view whenever it
 * returns. Save and share both snapshot llView as a bitmap, so they capture only what those
 * requests have filled in by then. Save writes the image only when the storage permission check
 * passes. Share sends it to WeChat through ShareUtils.
 */
package com.eltadex.hospital.ui.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.MyBasePage;
import com.eltadex.hospital.bean.UserBean;
import com.eltadex.hospital.bean.erweimBean;
import com.eltadex.hospital.bean.shareBean;
import com.eltadex.hospital.net.MyCallBack;
import com.eltadex.hospital.net.MyNetClient;
import com.eltadex.hospital.utils.AliyunLogUtils;
import com.eltadex.hospital.utils.BitmapUtils;
import com.eltadex.hospital.utils.ImgUtils;
import com.eltadex.hospital.utils.JsonUtils;
import com.eltadex.hospital.utils.QxUtils;
import com.eltadex.hospital.utils.ShareUtils;
import com.eltadex.hospital.utils.UIUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class erWeimaPage extends MyBasePage {


    /**
     * Bound to im_view by erWeimaPage_ViewBinding; receives the QR image from
     * currentUserInviteInfo.
     */
    ImageView imView;

    /**
     * Bound to ll_view1; this container is what gets rendered into the saved or shared bitmap.
     */
    View llView;



    public erWeimaPage(Context mContext) {
        super(mContext);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.page_erwie;
    }

    @Override
    protected void bindEvent() {

        AliyunLogUtils.get().saveEventLog2(ctx, "TMPAPPXY-006", "TMPAPPXY-006-001");

    }

    @Override
    public void initData() {


        MyNetClient.get().currentAdminInfo(new MyCallBack(ctx) {
            @Override
            public void onReceiveData(String data) {

                UserBean bean = JsonUtils.bean(data, UserBean.class);
                // Writes the user name followed by " 邀请你加入" into tv_name1 of the inflated page
                // view.
                ImgUtils.setText(view, R.id.tv_name1, bean.getUserName() + " 邀请你加入");

            }

            @Override
            public void onReceiveError(String msg, int code) {

            }
        });

        MyNetClient.get().currentUserInviteInfo(new MyCallBack(ctx) {
            @Override
            public void onReceiveData(String data) {

                erweimBean bean = JsonUtils.bean(data, erweimBean.class);
                // The QR code arrives as a URL that ImgUtils loads into imView, not as image
                // bytes.
                ImgUtils.setImg(imView, bean.getQrUrl());

            }

            @Override
            public void onReceiveError(String msg, int code) {

            }
        });

        MyNetClient.get().getOrgSonDetails(new MyCallBack(ctx) {
            @Override
            public void onReceiveData(String data) {

                shareBean bean = JsonUtils.bean(data, shareBean.class);
                ImgUtils.setText(view, R.id.tv_name2, bean.getOrgName());

            }

            @Override
            public void onReceiveError(String msg, int code) {

            }
        });
    }

    public void 点击保存() {

        AliyunLogUtils.get().saveEventLog2(ctx, "TMPAPPXY-006", "TMPAPPXY-006-002");

        // The bitmap is built before the permission check, so it is created even when nothing is
        // saved.
        Bitmap bitmapByView = BitmapUtils.getBitmapByView(llView);

        // When checkRequest returns false, the bitmap is dropped and no toast is shown.
        if(QxUtils.checkRequest(ctx,QxUtils.读写文件())){
            BitmapUtils.saveBitmap(bitmapByView);
            UIUtils.show("保存成功");

        }
    }

    public void 点击分享() {

        AliyunLogUtils.get().saveEventLog2(ctx, "TMPAPPXY-006", "TMPAPPXY-006-003");
        Bitmap bitmapByView = BitmapUtils.getBitmapByView(llView);
        // The target is fixed to WEIXIN here; no platform choice is offered on this page.
        ShareUtils.NewSelectShareImg(ctx, SHARE_MEDIA.WEIXIN, bitmapByView);
    }
}
