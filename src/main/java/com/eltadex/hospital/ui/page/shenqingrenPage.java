/*
 * Lists applicants to the organization page by page and lets the user send a decision for one
 * applicant or for a selected batch. loadData hands each page to the base ListPage through
 * comMethodNew, and the adapter binds each row from its approve flag and the shared isEdit flag.
 * The title text toggles isEdit and calls initRightText, which shows or hides the batch bar
 * (llView, llLine) and rebinds every row. Every decision goes through orgApproveUser with flag "1"
 * or "2". Each success reloads the list through mParentloadData(false), and the batch paths then
 * click the title text to leave edit mode.
 */
package com.eltadex.hospital.ui.page;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.MyBaseRvAdapter;
import com.eltadex.hospital.bean.shenqingrenBean;
import com.eltadex.hospital.net.MyCallBack;
import com.eltadex.hospital.net.MyNetClient;
import com.eltadex.hospital.utils.AliyunLogUtils;
import com.eltadex.hospital.utils.BitmapUtils;
import com.eltadex.hospital.utils.JsonUtils;
import com.eltadex.hospital.utils.SpUtils;
import com.eltadex.hospital.utils.UIUtils;
import com.eltadex.hospital.utils.ZzTool;
import com.eltadex.nurse.base.ListPage;

import java.util.List;

import org.json.JSONArray;

public class shenqingrenPage extends ListPage<shenqingrenBean.ListBean> {

    public shenqingrenPage(Context ctx) {
        super(ctx);
    }

    private List<shenqingrenBean.ListBean> list;
    private TextView rightTextView;
    /**
     * Edit mode flag, read by the adapter on every bind. It is flipped only by the title text
     * listener, which then calls initRightText so the rows are rebound.
     */
    boolean isEdit=false;
    @Override
    public void setListener() {


        // Logs an event each time setListener runs, before the title text is installed.
        AliyunLogUtils.get().saveEventLog2(ctx,"TMPAPPXY-004","TMPAPPXY-004-001");
        // setRightText on the host activity returns the title TextView. It is kept because
        // initRightText relabels it and the batch callbacks click it to leave edit mode.
        rightTextView = getEmptyAct().setRightText("编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code logged depends on the direction of the toggle: one code on entering
                // edit mode, another on cancelling it.
                if (!isEdit){
                    AliyunLogUtils.get().saveEventLog2(ctx,"TMPAPPXY-004","TMPAPPXY-004-002");
                }else {
                    AliyunLogUtils.get().saveEventLog2(ctx,"TMPAPPXY-004","TMPAPPXY-004-003");
                }
                isEdit=!isEdit;
                initRightText();

            }
        });
        // Brings the title text and batch bar in line with the initial isEdit=false. initRightText
        // tolerates a null adapter.
        initRightText();

    }

    @Override
    protected MyBaseRvAdapter<shenqingrenBean.ListBean> loadAdapter() {

        return new MyBaseRvAdapter<shenqingrenBean.ListBean>(ctx, R.layout.layout_wangyi3) {

            @Override
            protected void loadView(MyBaseVHolder holder, shenqingrenBean.ListBean item, int position) {
                // A missing name is replaced in the bean itself with one built from the phone, so
                // the avatar text below and later rebinds of this item use it too.
                if (ZzTool.isEmpty(item.getName())) {
                    item.setName(ZzTool.getNickName("", item.getPhone()));
                }
                holder.setText(R.id.tv_view1, item.getName());
                holder.setText(R.id.tv_view2, ZzTool.isYCPhone(item.getPhone()));
                TextView view3=holder.getView(R.id.tv_view3);
                // The avatar background uses a color that ZzTool.getColor3 derives from the item
                // id, and its text comes from the name.
                view3.setBackground(BitmapUtils.getShapeCircle1(ZzTool.getColor3(item.getId()),Color.parseColor("#E8EBEF"), UIUtils.dip2px(2)));
                view3.setText( ZzTool.getNickNameTu(item.getName()));
                // Flag 0 marks a pending row. In edit mode such a row shows only the selection
                // mark im_view, mirroring item.isSelect; otherwise it shows the two decision
                // buttons. Any other flag hides all three and shows the status text instead.
                if (item.getApproveFlag()==0){
                    if (isEdit){
                        holder.getView(R.id.im_view).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_juj).setVisibility(View.GONE);
                        holder.getView(R.id.tv_tongguo).setVisibility(View.GONE);
                        holder.getView(R.id.im_view).setSelected(item.isSelect());
                    }else {
                        holder.getView(R.id.im_view).setVisibility(View.GONE);
                        holder.getView(R.id.tv_juj).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_tongguo).setVisibility(View.VISIBLE);

                        // Listeners are reattached on every non-edit bind, so each captures the
                        // item currently bound to this holder. tv_juj sends flag "2" for this one
                        // id, the same flag 点击批量拒绝 uses.
                        holder.getView(R.id.tv_juj).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AliyunLogUtils.get().saveEventLog2(ctx,"TMPAPPXY-004","TMPAPPXY-004-006");
                                JSONArray arr=new JSONArray();
                                arr.put(item.getId());
                                MyNetClient.get().orgApproveUser("2",arr, new MyCallBack(ctx){
                                    @Override
                                    public void onReceiveData(String data) {
                                        mParentloadData(false);
                                    }
                                    @Override
                                    public void onReceiveError(String msg, int code) {

                                    }
                                });
                            }
                        });
                        // tv_tongguo sends flag "1" for this one id, as 点击批量通过 does. On success
                        // the list reloads so the row rebinds with whatever flag the server now
                        // returns.
                        holder.getView(R.id.tv_tongguo).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AliyunLogUtils.get().saveEventLog2(ctx,"TMPAPPXY-004","TMPAPPXY-004-007");
                                JSONArray arr=new JSONArray();
                                arr.put(item.getId());
                                MyNetClient.get().orgApproveUser("1",arr, new MyCallBack(ctx){
                                    @Override
                                    public void onReceiveData(String data) {
                                        mParentloadData(false);
                                    }
                                    @Override
                                    public void onReceiveError(String msg, int code) {

                                    }
                                });
                            }
                        });
                    }
                    holder.setVisible(R.id.tv_viewshenh,false);
                }else {
                    holder.setVisible(R.id.tv_viewshenh,true);
                    holder.getView(R.id.im_view).setVisibility(View.GONE);
                    holder.getView(R.id.tv_juj).setVisibility(View.GONE);
                    holder.getView(R.id.tv_tongguo).setVisibility(View.GONE);
                    // Without an approver name the status is the description alone; with one it is
                    // prefixed. For example, approver A and a description of 审核未通过 give "由 A
                    // 审核拒绝".
                    if (ZzTool.isEmpty(item.getApproveName())){
                        holder.setText(R.id.tv_viewshenh,item.getApproveFlagDesc().replace("审核未通过","审核拒绝"));
                    }else {
                        holder.setText(R.id.tv_viewshenh,"由 "+item.getApproveName()+" "+item.getApproveFlagDesc().replace("审核未通过","审核拒绝"));
                    }

                }

            }

            @Override
            protected void onItemClick(shenqingrenBean.ListBean item, int position) {
                // A row tap toggles selection only in edit mode and only on a pending row, the
                // rows that show a checkbox.
                if (!isEdit || item.getApproveFlag() != 0) return;
                item.setSelect(!item.isSelect());
                // Rebinds only this row, so im_view picks up the new selection.
                notifyItemChanged(position);
            }
        };
    }

    @Override
    public void loadData(boolean loadMore) {
        SpUtils.getCurrentUser().getUserTel();
        // loadMore is not read here, so the request depends only on mPage as kept by ListPage.
        MyNetClient.get().userApplyJoinOrgListPage(mPage+"","20","", new MyCallBack(ctx){
            @Override
            public void onReceiveData(String data) {
                shenqingrenBean bean=JsonUtils.bean(data,shenqingrenBean.class);
                // list holds only the most recently received page; the batch methods collect
                // selected ids from mList, which holds every page shown.
                list=bean.getList();
                comMethodNew(list,bean.isHasNextPage());
            }

            @Override
            public void onReceiveError(String msg, int code) {

            }
        });
    }
    /**
     * With isEdit set it shows 取消 and the batch bar; otherwise it shows 编辑 and hides the bar.
     * Either way it then rebinds all rows so they switch between checkbox and buttons.
     * rightTextView, llView and llLine must already be set, which is why the first call comes at
     * the end of setListener.
     */
    public void initRightText(){
        if (isEdit){
            rightTextView.setText("取消");
            llView.setVisibility(View.VISIBLE);
            llLine.setVisibility(View.VISIBLE);
        }else {
            rightTextView.setText("编辑");
            llView.setVisibility(View.GONE);
            llLine.setVisibility(View.GONE);
        }
        if (myBaseRvAdapter!=null){
            myBaseRvAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Batch bar views, assigned by shenqingrenPage_ViewBinding and cleared in its unbind.
     */
    View llLine;
    View llView;

    /**
     * Sends one orgApproveUser request with flag "1" and the ids of every selected item in mList.
     * With nothing selected the request carries an empty array.
     */
    public void 点击批量通过(){
        AliyunLogUtils.get().saveEventLog2(ctx,"TMPAPPXY-004","TMPAPPXY-004-004");
        JSONArray arr=new JSONArray();
        for (int i = 0; i < mList.size(); i++) {
            shenqingrenBean.ListBean item=mList.get(i);
            if (item.isSelect()){
                arr.put(item.getId());
            }
        }
        MyNetClient.get().orgApproveUser("1",arr, new MyCallBack(ctx){
            @Override
            public void onReceiveData(String data) {
                mParentloadData(false);
                // performClick flips isEdit, so this step assumes edit mode was on when the batch
                // ran.
                rightTextView.performClick();
            }

            @Override
            public void onReceiveError(String msg, int code) {

            }
        });
    }
    /**
     * Works the same way as 点击批量通过 but sends flag "2". On success it reloads and clicks the title
     * text to leave edit mode.
     */
    public void 点击批量拒绝(){
        AliyunLogUtils.get().saveEventLog2(ctx,"TMPAPPXY-004","TMPAPPXY-004-005");
        JSONArray arr=new JSONArray();
        for (int i = 0; i < mList.size(); i++) {
            shenqingrenBean.ListBean item=mList.get(i);
            if (item.isSelect()){
                arr.put(item.getId());
            }
        }
        MyNetClient.get().orgApproveUser("2",arr, new MyCallBack(ctx){
            @Override
            public void onReceiveData(String data) {
                mParentloadData(false);
                rightTextView.performClick();
            }

            @Override
            public void onReceiveError(String msg, int code) {

            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.page_shenqingren;
    }
}
