/*
 * Page that only supplies the page_yaoqing1 layout; its initData and bindEvent hooks do nothing.
 */
package com.eltadex.hospital.ui.page;

import android.content.Context;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.MyBasePage;

public class yaoQing1Page extends MyBasePage {
    public yaoQing1Page(Context context) {
        super(context);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.page_yaoqing1;
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindEvent() {

    }
}
