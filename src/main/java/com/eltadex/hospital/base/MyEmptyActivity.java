/*
 * Activity that hosts one MyBasePage chosen at runtime. The page class name and the title come
 * from the intent through ActTo, the class is instantiated by reflection with this activity as its
 * Context, and its view fills llView. initView must run before initData, since initData uses the
 * page created there.
 */
package com.eltadex.hospital.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.eltadex.hospital.R;
import com.eltadex.hospital.utils.ActTo;
import com.eltadex.hospital.utils.ImgUtils;
import com.eltadex.hospital.utils.KLog;

import java.lang.reflect.Constructor;

/**
 * 单Fragment容器，方便复用
 */

public class MyEmptyActivity extends BaseActivity {

    @Override
    public void initView() {
        setTVTitle(ActTo.title(ctx));
        pager = getPagerClass(ActTo.position(ctx),getIntent().getStringExtra("index"));
        View view = pager.getView();
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        llView.addView(view);
    }

    @Override
    public void initData() {
        pager.initData();
    }

    public View getTitleLLView() {
        return llViewtitle;
    }

    /**
     * Shows or hides the divider below the title bar.
     */
    public void ShowLine(boolean isShow) {
        ImgUtils.setVisible(isShow, viewLine);
    }

    private String[] titles = new String[]{"fragment容器"};
    public MyBasePage pager;

    /**
     * Needs a public constructor that takes a single Context; the "index" intent extra becomes the
     * page's arguments. Any failure, such as an unknown class, no matching constructor or a class
     * of the wrong type, is logged and null is returned.
     */
    private MyBasePage getPagerClass(String view,String arg) {
        Class<?> cl = null;
        MyBasePage fragment = null;
        try {
            cl = Class.forName(view);
            Class<?>[] paramTypes = {Context.class};
            Constructor<?> ct2 = cl.getConstructor(paramTypes);
            //根据类型获取构造方法
            Object[] params = {this};
            //定义实际的参数列表
            fragment =  (MyBasePage) ct2.newInstance(params);

           fragment.setArguments(arg);
            return fragment;
        } catch (Exception e) {

            KLog.log(ctx, "数据传输错误",view);
        }
        return null;
    }

    LinearLayout llView;
    View llViewtitle;
    View viewLine;

    @Override
    public int getLayoutId() {
        return R.layout.empty_activity;
    }
}
