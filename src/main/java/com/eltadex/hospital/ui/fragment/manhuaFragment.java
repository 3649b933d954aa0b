/*
 * A page that shows the fragment_manhua layout; it binds no events and loads no data.
 */
package com.eltadex.hospital.ui.fragment;

import android.content.Context;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.MyBasePage;

public class manhuaFragment extends MyBasePage {

    public manhuaFragment(Context context) {
        super(context);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_manhua;
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    public void initData() {
    }



}
