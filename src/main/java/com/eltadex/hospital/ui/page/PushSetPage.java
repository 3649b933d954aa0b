/*
 * Push notification settings page with an "on" row and an "off" row. The on/off state is kept in
 * the stored string bean from SpUtils. Each change writes that flag, repaints the two images
 * through initData, and then tells YMUtils to open or close push. When turning push on while
 * system notifications are disabled, the page shows a dialog instead. bindEvent registers a result
 * listener whose callback, when QxUtils invokes it, repaints and opens push.
 */
package com.eltadex.hospital.ui.page;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.MyBasePage;
import com.eltadex.hospital.base.MyOnClick;
import com.eltadex.hospital.bean.SpStringBean;
import com.eltadex.hospital.utils.DialogHelp;
import com.eltadex.hospital.utils.KLog;
import com.eltadex.hospital.utils.QxUtils;
import com.eltadex.hospital.utils.SpUtils;
import com.eltadex.hospital.utils.YMUtils;

public class PushSetPage extends MyBasePage {
    /**
     * The two images act as a radio pair: the one that matches the stored flag shows push_true,
     * and the other shows push_false.
     */
    ImageView checkBoxTrue;
    ImageView checkBoxFalse;


    public PushSetPage(Context context) {
        super(context);
    }

    @Override
    protected void bindEvent() {
        getEmptyAct().setOnActivityResult(new MyOnClick.onActivityResult() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // requestCode is passed to QxUtils together with the callback; the position the
                // callback receives is ignored here.
                QxUtils.onResultMessagePushCode(ctx, requestCode, new MyOnClick.position() {
                    @Override
                    public void OnClick(int position) {
                        initData();
                        YMUtils.get().openPush();
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        QxUtils.setMessagePushSettings(ctx);
        // The flag is read after setMessagePushSettings, so anything that call stores shows up in
        // the images.
        boolean isChecked = SpUtils.getStrBean().isMessagePushSettings();
        KLog.log("消息推送设置", isChecked);
        if (isChecked) {
            checkBoxTrue.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.push_true));
            checkBoxFalse.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.push_false));
        } else {
            checkBoxTrue.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.push_false));
            checkBoxFalse.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.push_true));
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.push_set_ll_open:
                // Tapping "on" while push is already on does nothing, so openPush is not called
                // again.
                if (SpUtils.getStrBean().isMessagePushSettings())
                    return;
                boolean notificationEnabled = NotificationManagerCompat.from(ctx).areNotificationsEnabled();
                // This isChecked is declared in the open case, but its scope is the whole switch,
                // which is why the close case assigns it without a declaration.
                boolean isChecked = SpUtils.getStrBean().isMessagePushSettings();
                KLog.log("notificationEnabled", notificationEnabled, "消息推送设置", isChecked);
                if (!notificationEnabled) {
                    DialogHelp.Qx推送(ctx);
                    return;
                }
                // The flag is saved before initData so that the repaint reads the new value.
                SpUtils.saveStr(new SpUtils.sp() {
                    @Override
                    public void bean(SpStringBean bean) {
                        bean.setMessagePushSettings(true);
                    }
                });
                initData();
                YMUtils.get().openPush();
                break;
            case R.id.push_set_ll_close:
                isChecked = SpUtils.getStrBean().isMessagePushSettings();
                if (!isChecked)
                    return;
                SpUtils.saveStr(new SpUtils.sp() {
                    @Override
                    public void bean(SpStringBean bean) {
                        bean.setMessagePushSettings(false);
                    }
                });
                initData();
                YMUtils.get().closePush();
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_push_set;
    }
}
