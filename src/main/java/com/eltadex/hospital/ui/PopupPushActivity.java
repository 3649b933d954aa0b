/*
 * Reads the redirectLink and taskId extras and logs them, also logging the last tracked activity
 * when redirectLink is non-empty. In both cases it then goes to the home screen and finishes
 * itself.
 */
package com.eltadex.hospital.ui;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.BaseActivity;
import com.eltadex.hospital.utils.ActTo;
import com.eltadex.hospital.utils.KLog;
import com.eltadex.hospital.utils.ZzTool;
import com.eltadex.hospital.utils.loginfo.ActManagerCount;

public class PopupPushActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.transparent_activity;
    }

    @Override
    public void initView() {
        String redirectLink = getIntent().getStringExtra("redirectLink");
        String taskId = getIntent().getStringExtra("taskId");
        KLog.log("redirectLink", redirectLink, "taskId", taskId);
        if (ZzTool.isNoEmpty(redirectLink)) {
            KLog.log("lastBean",ActManagerCount.get().getLastAct());
            // goHome is called before finish, so this screen closes only after the home navigation
            // has been started.
            ActTo.goHome(this);
            ActTo.finish(this);
        } else {
            ActTo.goHome(this);
            ActTo.finish(this);
        }

    }

    @Override
    public void initData() {

    }
}
