/*
 * Lets the user choose between two roles, recorded under one shared-preference key. 点击学员 clears
 * the key and opens the web view service. 点击管理 sets the key and then goes home if the user is
 * logged in, or to LoginActivity if not. initData reads the key and login state to show exactly
 * one of two selection markers.
 */
package com.eltadex.hospital.ui.page;

import android.content.Context;
import android.view.View;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.MyBasePage;
import com.eltadex.hospital.ui.LoginActivity;
import com.eltadex.hospital.utils.ActManager;
import com.eltadex.hospital.utils.ActTo;
import com.eltadex.hospital.utils.KLog;
import com.eltadex.hospital.utils.SpUtils;
import com.eltadex.hospital.utils.ZzTool;

public class qiehuanPage extends MyBasePage {


    View imView1;


    View imView2;

    public qiehuanPage(Context mContext) {
        super(mContext);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.page_qiehuan;
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initData() {

        //已选过管理身份且已登录时 选中管理  否则选中学员
        String str = SpUtils.getStr("学员身份管理控制");
        KLog.log("str", str);

        // Both conditions must hold. A stored choice with a logged-out user falls back to marking
        // imView1.
        if (ZzTool.isNoEmpty(str) && SpUtils.getCurrentUser().isLogin()) {
            // INVISIBLE rather than GONE keeps both markers' space, so the layout does not shift
            // when the selection flips.
            imView2.setVisibility(View.VISIBLE);
            imView1.setVisibility(View.INVISIBLE);
        } else {
            imView1.setVisibility(View.VISIBLE);
            imView2.setVisibility(View.INVISIBLE);
        }
    }

    public void 点击学员() {

        SpUtils.saveStr("学员身份管理控制", "");
        ActManager.goWebViewService(ctx);
    }

    public void 点击管理() {

        // The stored value is just the key's own text; initData checks only that it is non-empty.
        SpUtils.saveStr("学员身份管理控制", "学员身份管理控制");

        if (SpUtils.getCurrentUser().isLogin()) {
            ActTo.goHome(ctx);

        } else {
            ActTo.go(ctx, LoginActivity.class);
        }
    }

}
