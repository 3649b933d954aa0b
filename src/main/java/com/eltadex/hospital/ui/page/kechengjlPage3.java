/*
 * Paged list of a user's exam records. Each row shows names, score, answer count, duration, times
 * and exam type, plus an icon chosen from the pass flag. loadAdapter stores the user id from the
 * page arguments and builds the adapter. loadData fetches page mPage of records for that id and
 * feeds the list and hasNextPage flag to ListPage.comMethodNew.
 */
package com.eltadex.hospital.ui.page;

import android.content.Context;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.MyBaseRvAdapter;
import com.eltadex.hospital.bean.kaoshijilvBean;
import com.eltadex.hospital.net.MyCallBack;
import com.eltadex.hospital.net.MyNetClient;
import com.eltadex.hospital.utils.JsonUtils;
import com.eltadex.nurse.base.ListPage;

public class kechengjlPage3 extends ListPage<kaoshijilvBean.ListBean> {

    /**
     * Set only in loadAdapter, so loadData relies on the adapter having been created first.
     */
    private String userId;

    public kechengjlPage3(Context mContext) {
        super(mContext);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.page_kecheng;
    }

    @Override
    protected MyBaseRvAdapter<kaoshijilvBean.ListBean> loadAdapter() {
        userId = getArguments();
        return new MyBaseRvAdapter<kaoshijilvBean.ListBean>(ctx, R.layout.layout_wangyi6) {
            @Override
            protected void loadView(MyBaseRvAdapter<kaoshijilvBean.ListBean>.MyBaseVHolder holder, kaoshijilvBean.ListBean bean, int position) {

                holder.setText(R.id.tv_view1, "考试名称：" + bean.getTestingName());
                holder.setText(R.id.tv_view2, "试卷名称：" + bean.getTestPaperName());
                holder.setText(R.id.tv_view3, "分数 ：" + bean.getGrade());
                holder.setText(R.id.tv_view4, "答题数：" + bean.getAnswerCount());

                holder.setText(R.id.tv_view5, "答题时长：" + bean.getUserDuration());
                holder.setText(R.id.tv_view6, "开始答题时间：" + bean.getTestingTime());
                holder.setText(R.id.tv_view7, "交卷时间：" + bean.getUpdateTime());
                holder.setText(R.id.tv_view8, "考试类型 ：" + bean.getTestingTypeDesc());

                // Only a passFlag of exactly 1 shows icon_jige1; any other value, such as 0 or 2,
                // shows icon_jige2.
                if (bean.getPassFlag()==1){

                    holder.setImageResid(R.id.im_view,R.drawable.icon_jige1);
                }else {

                    holder.setImageResid(R.id.im_view,R.drawable.icon_jige2);
                }
            }

            @Override
            protected void onItemClick(kaoshijilvBean.ListBean bean, int position) {

            }
        };
    }

    @Override
    public void loadData(boolean loadMore) {

        // Passes mPage as a string along with userId. ListPage decides which page number this is.
        MyNetClient.get().listOrgUserTestingRecord(mPage + "", userId, new MyCallBack(ctx) {
            @Override
            public void onReceiveData(String data) {
                kaoshijilvBean bean = JsonUtils.bean(data, kaoshijilvBean.class);
                comMethodNew(bean.getList(), bean.isHasNextPage());
            }

            @Override
            public void onReceiveError(String msg, int code) {

            }
        });
    }
}
