/*
 * Shows the fragment_shenqing layout and nothing more. It registers no events and loads no data,
 * since bindEvent and initData are empty.
 */
package com.eltadex.hospital.ui.page;

import android.content.Context;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.MyBasePage;

public class shenQingPage extends MyBasePage {
    public shenQingPage(Context mContext) {
        super(mContext);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_shenqing;
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initData() {

    }

}
