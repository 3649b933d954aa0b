/*
 * Tab page that builds a pager adapter from the subclass, binds it to viewPager, and links
 * tabLayout to the adapter's titles so each tab opens one child page. initData must run before
 * onRefresh, because adapter is assigned only there.
 */
package com.eltadex.hospital.base;

import android.content.Context;
import android.support.v4.view.ViewPager;

import com.eltadex.hospital.R;
import com.eltadex.hospital.utils.ZzTool;
import com.eltadex.hospital.view.indicator.MyTabLayout;
import com.eltadex.nurse.base.ListPage;

import java.util.List;

public abstract class MyBaseTabPage extends MyBasePage {

    public MyBaseTabPage(Context context) {
        super(context);
    }

    @Override
    public void initData() {
        adapter = initMyAdapter();
        // The page argument is parsed as the starting tab index: 0 opens the first tab, and a
        // parsed value of 2 opens the third.
        int parseInt = ZzTool.parseInt(getArguments());
        if (parseInt == 0) {
            adapter.addViewPager(viewPager);
        } else {
            adapter.addViewPager(viewPager, parseInt);
        }

        String[] titles = adapter.getTitleS();
        tabLayout.initSplit(ZzTool.getList(titles), viewPager);
    }


    @Override
    protected void bindEvent() {

    }

    /**
     * Refreshes only the visible child. A ListPage reloads its list with the pull direction, and
     * any other page reruns initData.
     */
    protected void onRefresh(boolean isPullDown) {
        List<MyBasePage> pagerList = adapter.getPagerList();
        MyBasePage myBasePage = pagerList.get(viewPager.getCurrentItem());
        if(myBasePage instanceof ListPage){
            ((ListPage) myBasePage).loadData(isPullDown);
        }else {
            myBasePage.initData();
        }
    }


    @Override
    protected int setLayoutId() {
        return R.layout.mybasetab_pager;
    }


    public abstract MyCommPagerAdapter initMyAdapter();

    MyTabLayout tabLayout;
    ViewPager viewPager;

    private MyCommPagerAdapter adapter;
}
