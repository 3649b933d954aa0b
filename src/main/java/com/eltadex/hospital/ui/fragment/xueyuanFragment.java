/*
 * Page showing three counters and six entry points to other pages. initData sends two independent
 * requests whose callbacks fill the first two counters as their replies arrive, in either order,
 * and it sets the third counter directly. The counter TextViews and click handlers are wired in by
 * xueyuanFragment_ViewBinding, so the counters are null until that binding has run. Each click
 * handler opens a page through ActManager and records one analytics event.
 */
package com.eltadex.hospital.ui.fragment;

import android.content.Context;
import android.widget.TextView;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.MyBasePage;
import com.eltadex.hospital.bean.weifenpeiBean;
import com.eltadex.hospital.bean.shenqingrenBean;
import com.eltadex.hospital.net.MyCallBack;
import com.eltadex.hospital.net.MyNetClient;
import com.eltadex.hospital.ui.page.YaoqingPage;
import com.eltadex.hospital.ui.page.ZuzhiPage;
import com.eltadex.hospital.ui.page.qiehuanPage;
import com.eltadex.hospital.ui.page.shenqingrenPage;
import com.eltadex.hospital.ui.page.weifenpeiPage;
import com.eltadex.hospital.utils.ActManager;
import com.eltadex.hospital.utils.AliyunLogUtils;
import com.eltadex.hospital.utils.JsonUtils;
import com.eltadex.hospital.utils.SpUtils;
import com.eltadex.hospital.utils.ZzTool;

import java.util.List;

public class xueyuanFragment extends MyBasePage {
    /**
     * Counter views are assigned by the binding class and set back to null by its unbind, so they
     * are only usable between those two calls.
     */
    TextView tvNum1;
    TextView tvNum2;
    TextView tvNum3;

    public xueyuanFragment(Context context) {
        super(context);
    }

    @Override
    protected void bindEvent() {
        // Both events are logged every time bindEvent runs, before the user clicks anything.
        AliyunLogUtils.get().saveEventLog2(ctx, "TMPAPPXY-001", "TMPAPPXY-001-001");
        AliyunLogUtils.get().saveEventLog2(ctx, "TMPAPPXY-001", "TMPAPPXY-001-002");

    }

    @Override
    public void initData() {
        // The unallocated counter shows the reply's total field rather than the length of its
        // list.
        MyNetClient.get().listPageOrgUnallocatedDeptUser("1", new MyCallBack(ctx) {
            @Override
            public void onReceiveData(String str) {
                weifenpeiBean bean = JsonUtils.bean(str, weifenpeiBean.class);
                ZzTool.setTextCount(tvNum1, bean.getTotal());
            }

            @Override
            public void onReceiveError(String error, int code) {

            }
        });
        MyNetClient.get().userApplyJoinOrgListPage("1", "50", "", new MyCallBack(ctx) {
            @Override
            public void onReceiveData(String str) {
                shenqingrenBean bean = JsonUtils.bean(str, shenqingrenBean.class);
                List<shenqingrenBean.ListBean> list = bean.getList();
                // Counts the entries whose approveFlag is 0, so flags 0, 1, 0 give "2". Only
                // entries in this one reply are counted; applicants beyond it are not included.
                int num = 0;
                for (int i = 0; i < list.size(); i++) {
                    shenqingrenBean.ListBean listBean = list.get(i);
                    if (listBean.getApproveFlag() == 0)
                        num++;
                }
                ZzTool.setTextCount(tvNum2, num + "");
            }

            @Override
            public void onReceiveError(String error, int code) {

            }
        });
        ZzTool.setTextCount(tvNum3, "0");
        SpUtils.getCurrentUser().getOrgId();
        SpUtils.getCurrentUser().getId();
    }

    public void 点击组织架构() {
        ActManager.ShowPagerFromAct(ctx, ZuzhiPage.class, "组织架构", "");
        AliyunLogUtils.get().saveEventLog2(ctx, "TMPAPPXY-001", "TMPAPPXY-001-003");
    }

    public void 点击所在科室() {
        // 点击所在科室 and 点击邀请学员 open the same YaoqingPage with different titles.
        ActManager.ShowPagerFromAct(ctx, YaoqingPage.class, "用户当前所在科室", "");
        AliyunLogUtils.get().saveEventLog2(ctx, "TMPAPPXY-001", "TMPAPPXY-001-004");
    }

    public void 点击未分配学员() {
        ActManager.ShowPagerFromAct(ctx, weifenpeiPage.class, "未分配科室学员", "");
        AliyunLogUtils.get().saveEventLog2(ctx, "TMPAPPXY-001", "TMPAPPXY-001-005");
    }

    /**
     * 点击申请人列表 and 点击邀请学员 log before navigating; the others log after.
     */
    public void 点击申请人列表() {
        AliyunLogUtils.get().saveEventLog2(ctx, "TMPAPPXY-001", "TMPAPPXY-001-006");
        ActManager.ShowPagerFromAct(ctx, shenqingrenPage.class, "申请人列表", "");
    }

    public void 点击邀请学员() {
        AliyunLogUtils.get().saveEventLog2(ctx, "TMPAPPXY-001", "TMPAPPXY-001-007");
        ActManager.ShowPagerFromAct(ctx, YaoqingPage.class, "邀请学员加入", "");

    }

    public void 点击切换() {
        ActManager.ShowPagerFromAct(ctx, qiehuanPage.class, "切换账号", "");
        AliyunLogUtils.get().saveEventLog2(ctx, "TMPAPPXY-001", "TMPAPPXY-001-008");
    }

    /**
     * The layout must contain every id that xueyuanFragment_ViewBinding looks up, or binding
     * throws.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_xiaoguo;
    }
}
