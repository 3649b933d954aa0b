/*
 * Settings screen that shows the app version, the push-message state and the cache size, and
 * handles taps on its rows through Onclick, keyed by view id. initData is the one place that
 * refreshes the push label and the cache size. It runs from initView, again from onResume and
 * after each push toggle, so the labels follow changes made elsewhere, such as in system
 * notification settings. Logging out clears stored user data and returns to LoginActivity.
 */
package com.eltadex.hospital.ui;

import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.widget.TextView;

import com.eltadex.hospital.R;
import com.eltadex.hospital.app.URLConstant;
import com.eltadex.hospital.base.BaseActivity;
import com.eltadex.hospital.utils.ActManager;
import com.eltadex.hospital.utils.ActTo;
import com.eltadex.hospital.utils.AppUtils;
import com.eltadex.hospital.utils.DialogHelp;
import com.eltadex.hospital.utils.KLog;
import com.eltadex.hospital.utils.SpUtils;
import com.eltadex.hospital.utils.YMUtils;

public class SetActivity extends BaseActivity {
    TextView tvCacheSize;
    TextView tvName;
    TextView tvTuisong;

    @Override
    public void initView() {
        setTVTitle("设置");
        initData();
        tvName.setText("当前V" + AppUtils.getAppVersionName());
    }

    @Override
    public void initData() {
        if (SpUtils.getStrBean().isMessagePushSettings()) {
            tvTuisong.setText("已开启");
        } else {
            tvTuisong.setText("已关闭");
        }
        tvCacheSize.setText(getCacheSize());
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.set_ll_push://消息推送
                // Turning push on needs system notifications enabled: if they are off, only a
                // dialog is shown and the stored setting stays false. Turning push off always
                // saves false and closes push.
                if (!SpUtils.getStrBean().isMessagePushSettings()) {
                    // 系统通知关闭时只弹提示框
                    if (!NotificationManagerCompat.from(ctx).areNotificationsEnabled()) {
                        DialogHelp.Qx推送(ctx);
                        return;
                    }
                    SpUtils.saveStr(bean -> bean.setMessagePushSettings(true));
                    YMUtils.get().openPush();
                } else {
                    SpUtils.saveStr(bean -> bean.setMessagePushSettings(false));
                    YMUtils.get().closePush();
                }
                initData();
                break;
            case R.id.set_ll_userAgreement://用户协议

                ActManager.goWebView(ctx, URLConstant.userAgreement);
                break;
            case R.id.set_ll_versionScore://版本评分

                ActTo.goToMarket(ctx);
                break;
            case R.id.set_ll_clearCache://清除缓存

                AppUtils.clearAllCache(this);
                // The size is read again so the label shows what is left after clearing.
                tvCacheSize.setText(getCacheSize());
                break;
            case R.id.set_bt_exit:
                KLog.log("退出");
                // Logout runs only after the user confirms in the dialog.
                DialogHelp.getMessageDialog(ctx, "您确定退出登录吗", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doOut();
                    }
                });
                break;
            default:
                break;
        }

    }


    private String getCacheSize() {
        // Returns null when the size lookup throws, after printing the stack trace.
        String size = null;
        try {
            size = AppUtils.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    private void doOut() {
        // Both stored entries are cleared before LoginActivity opens, and this screen finishes
        // after starting it.
        SpUtils.clearUser();
        SpUtils.clearStr("学员身份管理控制");
        ActTo.go(ctx, LoginActivity.class);
        ActTo.finish(ctx);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }
}
