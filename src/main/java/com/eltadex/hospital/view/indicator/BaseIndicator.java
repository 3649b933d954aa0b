/*
 * Base for a tab-strip indicator view that a tab container drives with page-scroll events. The
 * container hands it the measured tab bounds through onPositionDataProvide, then forwards
 * ViewPager-style callbacks, of which only onPageScrolled must be implemented.
 * getImitativePositionData lets subclasses ask for bounds one step past either end of the tab
 * list, since scroll positions can be -1 or equal to the size.
 */
package com.eltadex.hospital.view.indicator;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * 描述：抽象指示器
 */
public abstract class BaseIndicator extends View {

    /**
     * Holds the list reference passed in, not a copy, so a caller that refills its own list in
     * place changes what subclasses read.
     */
    public List<MyPositionData> mPositionDataList;

    public BaseIndicator(Context context) {
        super(context);
    }

    /**
     * 获取仿照位置信息，此方法能够凭空“捏造”超出下标范围的index位置的PositionData。
     * 此功能用于仿照ViewPager的onPageScrolled()功能，因为onPageScrolled()时，有时position会是负数，或比最大下标大1
     */
    public static MyPositionData getImitativePositionData(List<MyPositionData> positionDataList, int index) {
        if (index >= 0 && index <= positionDataList.size() - 1) { // 坐标[0, size-1]
            return positionDataList.get(index);
        } else { // 坐标[-1,-inf)、(size-1, inf]
            MyPositionData result = new MyPositionData();

            MyPositionData referenceData;
            // Out-of-range indexes shift the nearest end tab by whole widths: with three tabs,
            // index 3 moves the last tab right by one width() and index -1 moves the first tab
            // left by one. The list must hold at least one entry here.
            if (index < 0) {
                referenceData = positionDataList.get(0);
                index = index - 0;
            } else {
                referenceData = positionDataList.get(positionDataList.size() - 1);
                index = index - (positionDataList.size() - 1);
            }

            result.mLeft = referenceData.mLeft + index * referenceData.width();
            result.mTop = referenceData.mTop;
            result.mRight = referenceData.mRight + index * referenceData.width();
            result.mBottom = referenceData.mBottom;

            result.mContentLeft = referenceData.mContentLeft + index * referenceData.width();
            result.mContentTop = referenceData.mContentTop;
            result.mContentRight = referenceData.mContentRight + index * referenceData.width();
            result.mContentBottom = referenceData.mContentBottom;
            return result;
        }
    }

    public void onPositionDataProvide(List<MyPositionData> dataList) {
        mPositionDataList = dataList;
    }

    public void onPageSelected(int position) {
    }

    public void onPageScrollStateChanged(int state) {
    }

    public abstract void onPageScrolled(int position, float positionOffset, int positionOffsetPixels, int scrollX, int indicatorWidth);
}
