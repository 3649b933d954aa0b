/*
 * Builds and shows the app's dialogs on MyCommonDialog and MyViewDialog, wiring each button to an
 * action: dialing, opening app settings, reloading the current page, storing a preference, saving
 * or sharing a rendered view, or recording privacy consent. The generic confirm dialogs all funnel
 * into the seven-argument getMessageDialog, which fills the title, the message and the text of
 * both buttons in the dialog_sure layout and attaches the two listeners. Each method shows its own
 * dialog, so callers supply only a Context and listeners.
 */
package com.eltadex.hospital.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import com.eltadex.hospital.R;
import com.eltadex.hospital.app.MyApp;
import com.eltadex.hospital.app.URLConstant;
import com.eltadex.hospital.base.MyOnClick;
import com.eltadex.hospital.bean.SpStringBean;
import com.eltadex.hospital.view.MyCommonDialog;
import com.eltadex.hospital.view.MyViewDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class DialogHelp {

    /**
     * An empty number shows a toast and returns; otherwise a confirm dialog with the number as its
     * message opens the dialer.
     */
    public static void Tel(Context ctx, final String phone) {
        if (ZzTool.isEmpty(phone)) {
            UIUtils.show(ctx, "电话号码错误");
            return;
        }

        getMessageDialog(ctx, "呼叫确认", phone, "呼叫", "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the user.
                        intent.setAction(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + phone));
                        ctx.startActivity(intent);
                    }
                }, null);
    }

    public static void Qx推送(final Context ctx) {
        // The texts are reversed compared with the other dialogs: the sure button reads 取消 and has
        // no listener, while the cancel button reads 设置 and opens app settings with
        // QX_REQUEST_CODE1.
        getMessageDialog(ctx, "当前应用需要打开通知功能", "请点击-设置-通知管理-打开通知权限", "取消", "设置", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QxUtils.toAppSetting(ctx,QxUtils.QX_REQUEST_CODE1);
            }
        });
    }

    /**
     * The title parameter becomes the dialog message, and the dialog title is fixed to 提示.
     */
    public static void getMessageDialog(Context ctx, String title, View.OnClickListener onClickListener) {
        getMessageDialog(ctx, "提示", title, "确认", "取消", onClickListener, null);
    }

    public static void getMessageDialog(Context ctx, String title, String message, View.OnClickListener onClickListener) {
        getMessageDialog(ctx, title, message, "确认", "取消", onClickListener, null);
    }

    /**
     * Like the two-argument form, but it also takes a listener for the cancel button.
     */
    public static void getMessageDialog(Context ctx, String title, View.OnClickListener onClickListener, View.OnClickListener cancelListener) {
        getMessageDialog(ctx, "提示", title, "确认", "取消", onClickListener, cancelListener);
    }

    public static void ShowNoNetwork(final Context ctx) {
        final MyViewDialog dialog = new MyViewDialog(ctx, R.layout.layout_no_network3);
        dialog.setBackType(MyViewDialog.TYPE2);
        dialog.findViewById(R.id.tv_netview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ctx must be an Activity; when the network is back, it relaunches its own class
                // with the current intent's extras and no transition, then finishes the old
                // instance, which reloads the page.
                if (NetUtils.isNetConnected()) {
                    // 网络连接,关闭当前页面
                    Activity activity = (Activity) ctx;
                    Class<?> clazz = ctx.getClass();
                    Intent intent = new Intent(ctx, clazz);
                    intent.putExtras(activity.getIntent());
                    activity.startActivity(intent);
                    activity.overridePendingTransition(0, 0);
                    ActTo.finish(ctx);
                } else {
                    UIUtils.show("当前网络不可用,请检查网络设置");
                }
            }
        });
        dialog.show();
    }


    public static void getMessageDialog(Context ctx, String title, String message, String sure, String cancel, View.OnClickListener onClickListener, View.OnClickListener cancelListener) {
        // Touching outside does not close the dialog, so the user must press one of the two
        // buttons.
        final MyCommonDialog dialog = new MyCommonDialog(ctx, R.layout.dialog_sure, Gravity.CENTER);

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setText(R.id.tv_title, title);
        dialog.setText(R.id.tv_message, message);
        dialog.setText(R.id.sure_btn, sure);
        dialog.setText(R.id.cancle_btn, cancel);

        dialog.setOnClick(R.id.sure_btn, onClickListener);
        dialog.setOnClick(R.id.cancle_btn,cancelListener);
    }

    /**
     * Each radio button stores a server type under 服务器类型, from "0" for tv_view1 to "3" for
     * tv_view4.
     */
    public static void showQieHuan(Context ctx) {
        final MyViewDialog dialog = new MyViewDialog(ctx, R.layout.layout_qiehuan);
        final RadioGroup rg_view = dialog.findViewById(R.id.rg_view);

        Integer[] ids = {R.id.tv_view1, R.id.tv_view2, R.id.tv_view3, R.id.tv_view4};
        rg_view.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.tv_view1) {
                    SpUtils.saveStr("服务器类型", "0");
                }
                if (checkedId == R.id.tv_view2) {
                    SpUtils.saveStr("服务器类型", "1");
                }
                if (checkedId == R.id.tv_view3) {
                    SpUtils.saveStr("服务器类型", "2");
                }
                if (checkedId == R.id.tv_view4) {
                    SpUtils.saveStr("服务器类型", "3");
                }
            }
        });
        // The stored value is used as an index into ids, so it must be 0 to 3; for example "2"
        // checks tv_view3. The listener is set first, so this initial check also fires it and
        // writes the same value back.
        rg_view.check(ids[ZzTool.parseInt(SpUtils.getStr("服务器类型"))]);
        dialog.show();
    }

    /**
     * tv_view1 renders ll_view1 to a bitmap and saves it once QxUtils.checkRequest passes for file
     * access; tv_view2 shares the same rendered bitmap with SHARE_MEDIA.WEIXIN.
     */
    public static void showErweima1(final Context ctx) {
        MyCommonDialog dialog = new MyCommonDialog(ctx, R.layout.page_erwie2, Gravity.CENTER);
        final View llView = dialog.findViewById(R.id.ll_view1);
        dialog.setOnClick(R.id.tv_view1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = BitmapUtils.getBitmapByView(llView);
                if (QxUtils.checkRequest(ctx,QxUtils.读写文件())) {
                    BitmapUtils.saveBitmap(bitmap);
                    UIUtils.show("保存成功");
                }
            }
        });

        dialog.setOnClick(R.id.tv_view2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = BitmapUtils.getBitmapByView(llView);
                ShareUtils.NewSelectShareImg(ctx, SHARE_MEDIA.WEIXIN,bitmap);
            }
        });
        dialog.show();
    }

    /**
     * Same behaviour as showErweima1, but on the page_erwie3 layout.
     */
    public static void showErweima2(final Context ctx) {
        MyCommonDialog dialog = new MyCommonDialog(ctx, R.layout.page_erwie3, Gravity.CENTER);
        final View llView = dialog.findViewById(R.id.ll_view1);
        dialog.setOnClick(R.id.tv_view1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = BitmapUtils.getBitmapByView(llView);
                if (QxUtils.checkRequest(ctx,QxUtils.读写文件())) {
                    BitmapUtils.saveBitmap(bitmap);
                    UIUtils.show("保存成功");
                }
            }
        });

        dialog.setOnClick(R.id.tv_view2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = BitmapUtils.getBitmapByView(llView);
                ShareUtils.NewSelectShareImg(ctx, SHARE_MEDIA.WEIXIN,bitmap);
            }
        });
        dialog.show();
    }

    /**
     * Every button is set with setOnClickNoDismiss, so opening the two agreement pages leaves this
     * dialog in place; tv_next2 finishes the activity.
     */
    public static void showYinsiXieyi(Context ctx, MyOnClick.position mll) {
        final MyViewDialog dialog = new MyViewDialog(ctx, R.layout.layout_yinsixieyi);
        dialog.setBackType(MyViewDialog.TYPE1);
        dialog.setOnClickNoDismiss(R.id.tv_view1,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActManager.goWebView(ctx, URLConstant.userAgreement);
            }
        });
        dialog.setOnClickNoDismiss(R.id.tv_view2,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActManager.goWebView(ctx, URLConstant.yinsiXieyi);
            }
        });

        // NoDoubleClickL filters repeated taps, so the consent flag, the push setup and the
        // callback are not run twice by a quick double tap.
        dialog.setOnClickNoDismiss(R.id.tv_next, new NoDoubleClickL() {
            @Override
            public void onNoDoubleClick(View v) {
                // The consent flag is saved before umengPush runs and before the callback fires,
                // so both already see the agreement as accepted.
                SpUtils.saveStr(new SpUtils.sp() {
                    @Override
                    public void bean(SpStringBean bean) {
                        bean.setPrivacyAgreement(true);
                    }
                });
                YMUtils.get().umengPush(MyApp.app);
                mll.OnClick(0);
            }
        });
        dialog.setOnClickNoDismiss(R.id.tv_next2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActTo.finish(ctx);
            }
        });
        dialog.show();
    }
}
