/*
 * Splash screen that counts down on skipView and then hands off to ActManager.isLoginGo, or does
 * so at once when skipView is tapped. The countdown is a Runnable that re-posts itself on skipView
 * every second and holds the remaining seconds in the view's tag. It starts one second after
 * initView when the privacy terms were already agreed to, and otherwise only after the privacy
 * dialog's callback. onDestroy cancels any pending tick.
 */
package com.eltadex.hospital.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.BaseActivity;
import com.eltadex.hospital.base.MyOnClick;
import com.eltadex.hospital.utils.ActManager;
import com.eltadex.hospital.utils.DialogHelp;
import com.eltadex.hospital.utils.SpUtils;

public class SplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";
    private static final int AD_TIME_OUT = 5000;
    private static final int time = 1;
    private String mCodeId = "YOUR_AD_CODE_ID";
    private boolean mIsExpress = false;

    private FrameLayout mSplashContainer;

    @BindView(R.id.skipview)
    TextView skipView;//闪屏跳过按钮

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        mSplashContainer = findViewById(R.id.splash_container);

        // The tag is the countdown state read back by the runnable; with time = 1 the label starts
        // at 1s.
        skipView.setTag(time);
        skipView.setText(time + "s");
        skipView.setVisibility(View.GONE);
        // Until the privacy terms are agreed to, the countdown starts only from the dialog's agree.
        if (SpUtils.getStrBean().isPrivacyAgreement()) {
            skipView.postDelayed(runnable, 1000);
        } else {
            DialogHelp.showYinsiXieyi(ctx, new MyOnClick.position() {
                @Override
                public void OnClick(int position) {
                    skipView.postDelayed(runnable, 1000);
                }
            });
        }
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first stops a pending tick from navigating a second time after this
                // tap.
                skipView.removeCallbacks(runnable);
                ActManager.isLoginGo(ctx);
                mSplashContainer.removeAllViews();
            }
        });
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each run subtracts one and updates the label and the tag; for example, from 1 it
            // shows 0s and navigates without re-posting, which ends the loop.
            int tag = (int) skipView.getTag();
            tag = tag - 1;
            skipView.setText(tag + "s");
            skipView.setTag(tag);
            if (tag == 0) {//等于0的时候就去登录操作
                ActManager.isLoginGo(ctx);
                return;
            }
            skipView.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pending tick would otherwise still navigate after the splash was left.
        skipView.removeCallbacks(runnable);
    }

}
