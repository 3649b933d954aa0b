/*
 * Shows one member's details and the actions on that member. bindEvent takes the page argument as
 * the member id, reads a colour stored under that id in DataManager, and requests the member
 * record for the current user's org. The callback stores the parsed record in sBean and fills the
 * name circle and text rows. Each click handler logs an event first. The three record handlers
 * open another page keyed by sBean's user id. Removal sends id to the server and closes the page
 * when the call succeeds.
 */
package com.eltadex.hospital.ui.page;

import android.content.Context;
import android.graphics.Color;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.MyBasePage;
import com.eltadex.hospital.bean.xiangqingBean;
import com.eltadex.hospital.net.MyCallBack;
import com.eltadex.hospital.net.MyNetClient;
import com.eltadex.hospital.utils.ActManager;
import com.eltadex.hospital.utils.AliyunLogUtils;
import com.eltadex.hospital.utils.BitmapUtils;
import com.eltadex.hospital.utils.DataManager;
import com.eltadex.hospital.utils.ImgUtils;
import com.eltadex.hospital.utils.JsonUtils;
import com.eltadex.hospital.utils.SpUtils;
import com.eltadex.hospital.utils.UIUtils;
import com.eltadex.hospital.utils.ZzTool;

import java.util.ArrayList;
import java.util.List;

public class xiangqingPage extends MyBasePage {
    /**
     * The page argument. It is the DataManager key for the circle colour and the id sent to both
     * getOrgUserVO and orgRemoveUser.
     */
    private String id;
    /**
     * Stays null until the detail request returns, so the record handlers check it and ignore taps
     * made before loading finishes.
     */
    private xiangqingBean sBean;

    public xiangqingPage(Context ctx) {
        super(ctx);
    }

    @Override
    protected void bindEvent() {
        id = getArguments();
        // The caller must have stored a String under this id. A value of another type fails this
        // cast.
        String color = (String) DataManager.get().getData(id);
        String orgId = SpUtils.getCurrentUser().getOrgId();
        MyNetClient.get().getOrgUserVO(orgId, id, new MyCallBack(ctx) {
            @Override
            public void onReceiveData(String data) {
                sBean = JsonUtils.bean(data, xiangqingBean.class);
                // An empty remark name is replaced by ZzTool.getNickName, which is given the empty
                // name and the phone number, so every view below shows that fallback.
                if (ZzTool.isEmpty(sBean.getRemarkName())) {
                    sBean.setRemarkName(ZzTool.getNickName(sBean.getRemarkName(), sBean.getPhone()));
                }

                //背景
                view.findViewById(R.id.tv_name).setBackground(BitmapUtils.getShapeCircle1(color, Color.parseColor("#E8EBEF"), UIUtils.dip2px(2)));

                // The circle shows ZzTool.getNickNameTu of the name. tv_name1 below shows the full
                // name.
                ImgUtils.setText(view, R.id.tv_name, ZzTool.getNickNameTu(sBean.getRemarkName()));
                ImgUtils.setText(view, R.id.tv_name1, sBean.getRemarkName());
                //手机号处理
                ImgUtils.setText(view, R.id.tv_view1, ZzTool.isYCPhone(sBean.getPhone()));
                //科室
                ImgUtils.setText(view, R.id.tv_view2, ZzTool.getString(sBean.getDeptNameList(), ","));
                //职称
                ImgUtils.setText(view, R.id.tv_view3, sBean.getPositionalDesc());
                //标签
                List<String> list = new ArrayList<>();
                // Tag names are collected in order into list, then joined with "," through
                // ZzTool.getString, the same way as the department names.
                List<xiangqingBean.TagNamesBean> tagNames = sBean.getTagNames();
                for (int i = 0; i < tagNames.size(); i++) {
                    xiangqingBean.TagNamesBean bean = tagNames.get(i);
                    list.add(bean.getName());
                }
                ImgUtils.setText(view, R.id.tv_view4, ZzTool.getString(list, ","));

            }

            @Override
            public void onReceiveError(String msg, int code) {

            }
        });

    }

    @Override
    public void initData() {
        // Only logs the page-view event. The data itself is loaded in bindEvent.
        AliyunLogUtils.get().saveEventLog2(ctx, "TMPAPPXY-007", "TMPAPPXY-007-001");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.page_xiangiqng;
    }


    public void 点击课程记录() {
        AliyunLogUtils.get().saveEventLog2(ctx, "TMPAPPXY-007", "TMPAPPXY-007-002");
        // The event is logged even when the record has not loaded yet, but no page opens then.
        if (sBean == null) return;
        ActManager.ShowPagerFromAct(ctx, kechengjlPage.class, "课程记录", sBean.getUserId());
    }

    public void 点击学习记录() {
        AliyunLogUtils.get().saveEventLog2(ctx, "TMPAPPXY-007", "TMPAPPXY-007-003");
        if (sBean == null) return;
        ActManager.ShowPagerFromAct(ctx, kechengjlPage2.class, "学习记录", sBean.getUserId());
    }

    public void 点击考试记录() {
        AliyunLogUtils.get().saveEventLog2(ctx, "TMPAPPXY-007", "TMPAPPXY-007-004");
        if (sBean == null) return;
        ActManager.ShowPagerFromAct(ctx, kechengjlPage3.class, "考试记录", sBean.getUserId());
    }

    public void 移除学员() {
        AliyunLogUtils.get().saveEventLog2(ctx, "TMPAPPXY-007", "TMPAPPXY-007-005");
        // Uses the page argument id rather than sBean, so removal does not wait for the detail
        // request. On success finishPager closes this page.
        MyNetClient.get().orgRemoveUser(id, new MyCallBack(ctx) {
                    @Override
                    public void onReceiveData(String data) {
                        finishPager(ctx);

                    }

                    @Override
                    public void onReceiveError(String msg, int code) {

                    }
                }
        );

    }
}
