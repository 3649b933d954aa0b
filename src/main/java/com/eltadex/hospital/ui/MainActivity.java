/*
 * Hosts the three main pages in a ViewPager and switches between them from a RadioGroup. initView
 * builds the page list in a fixed order and hands it to MyCommPagerAdapter along with the pager.
 * It also maps each radio button to the page at the same child index. onResume refreshes the first
 * page each time the activity comes back, which needs mFragmentList already filled by initView.
 */
package com.eltadex.hospital.ui;

import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.BaseActivity;
import com.eltadex.hospital.base.MyBasePage;
import com.eltadex.hospital.base.MyCommPagerAdapter;
import com.eltadex.hospital.ui.fragment.MeFragment;
import com.eltadex.hospital.ui.fragment.shujuFragment;
import com.eltadex.hospital.ui.fragment.xueyuanFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    ViewPager mViewPager;
    RadioGroup rgView;

    private MyCommPagerAdapter tabViewPagerAdapter;
    private List<MyBasePage> mFragmentList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new xueyuanFragment(ctx));
        mFragmentList.add(new shujuFragment(ctx));
        mFragmentList.add(new MeFragment(ctx));

        tabViewPagerAdapter = new MyCommPagerAdapter(mFragmentList);
        tabViewPagerAdapter.addViewPager(mViewPager);

        rgView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged( RadioGroup group, int checkedId) {
                // The checked button's position among the group's children is the page index; for
                // example, the third button goes to index 2, MeFragment. Passing false switches
                // pages without the scroll animation.
                int index = group.indexOfChild(group.findViewById(checkedId));
                mViewPager.setCurrentItem(index, false);
            }
        });
    }

    public String getMyBasePageName() {
        if (mFragmentList == null) {
            // Before initView has filled the list, the shujuFragment name is returned as a
            // default.
            return shujuFragment.class.getSimpleName();
        }
        return mFragmentList.get(mViewPager.getCurrentItem()).getClass().getSimpleName();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mFragmentList.get(0) != null) {
            mFragmentList.get(0).initData();
        }
    }

    @Override
    public void initData() {
    }
}
