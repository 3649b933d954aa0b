/*
 * ViewPager adapter over a fixed list of MyBasePage objects that reuses each page's view instead
 * of rebuilding it and loads a page's data the first time it is shown. addViewPager attaches the
 * adapter, keeps every page alive offscreen, and sends both page selection and the initial
 * position through initData. initData uses the pager stored by addViewPager, so addViewPager must
 * be called first.
 */
package com.eltadex.hospital.base;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.eltadex.hospital.utils.ZzTool;

import java.util.List;

public class MyCommPagerAdapter extends PagerAdapter {

    List<MyBasePage> pagerList;
    String[] page;

    public MyCommPagerAdapter(List<MyBasePage> pagerList) {
        this.pagerList = pagerList;
    }

    /**
     * 带tab的page，需要传入title
     *
     * @param page
     * @param pagerList
     */
    public MyCommPagerAdapter(String[] page, List<MyBasePage> pagerList) {
        this.page = page;
        this.pagerList = pagerList;
    }

    @Override
    public int getCount() {
        return pagerList.size();
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pagerList.get(position).getView();
        boolean isAdded = false;
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) == view) {
                isAdded = true;
                view.setVisibility(View.VISIBLE);
            }
        }
        if (!isAdded)
            container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        ((View) object).setVisibility(View.GONE);

    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    private ViewPager mViewPager;

    public void addViewPager(ViewPager viewPager) {
        addViewPager(viewPager, 0);
    }

    public void addViewPager(ViewPager viewPager, final int position) {
        mViewPager = viewPager;
        mViewPager.setAdapter(this);
        // An offscreen limit equal to the page count keeps every page attached once created.
        mViewPager.setOffscreenPageLimit(pagerList.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                initData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Posting defers the first selection until the pager has been laid out.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                initData(position);
            }
        });
    }

    /**
     * Switches without animation and calls initData on the page at that index only if it reports
     * itself not yet loaded, so revisiting a tab keeps its data.
     */
    public void initData(int position) {
        mViewPager.setCurrentItem(position, false);
        ZzTool.getListBean(pagerList, position, new MyOnClick.Obj<MyBasePage>() {
            @Override
            public void setObj(MyBasePage obj) {
                if (!obj.isLoaded()) {
                    obj.initData();
                }
            }
        });
    }

    public List<MyBasePage> getPagerList() {
        return pagerList;
    }

    public String[] getTitleS() {
        return page;
    }
}
