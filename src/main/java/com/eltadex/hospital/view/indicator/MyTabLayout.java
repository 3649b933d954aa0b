/*
 * Builds a horizontally scrolling row of tabs with a line indicator beneath and keeps both in step
 * with a ViewPager or with taps. The constructor reads styled attributes and, if a comma-separated
 * title list is given, builds text tabs at once; otherwise init must run before setCurrentItem or
 * mPageSelected, which use views that init inflates. After each layout pass the tab bounds are
 * measured into mPositionDataList, shared with the indicator. Page events then flow through
 * mPageSelected, which updates selection and notifies OnChecked, and mPageScrolled, which moves
 * the indicator and scrolls the strip.
 */
package com.eltadex.hospital.view.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.MyOnClick;
import com.eltadex.hospital.utils.BitmapUtils;
import com.eltadex.hospital.utils.ImgUtils;
import com.eltadex.hospital.utils.KLog;
import com.eltadex.hospital.utils.MyViewUtils;
import com.eltadex.hospital.utils.UIUtils;
import com.eltadex.hospital.utils.ZzTool;

import java.util.ArrayList;
import java.util.List;

public class MyTabLayout extends LinearLayout {
    private MyOnClick.getview mTabLL;
    private BaseIndicator mIndicator;
    /**
     * Refilled in place on every layout and handed by reference to the indicator, so both read the
     * same bounds.
     */
    private List<MyPositionData> mPositionDataList = new ArrayList<>();

    private int mLastIndex;
    private int mCurrentIndex;
    private int mTitleSize;
    /**
     * Last scroll state reported by the ViewPager; onLayout re-applies the selection only while it
     * is idle.
     */
    private int mState;

    private boolean mEnablePivotScroll;
    /**
     * Fraction of the scroll view's width at which a followed tab's centre is placed; 0.5 keeps it
     * centred.
     */
    private float mScrollPivotX = 0.5f;
    private boolean mSmoothScroll = true;
    private boolean mFollowTouch = true;
    private Context ctx;

    private LinearLayout mTitleContainer;
    private HorizontalScrollView mScrollView;
    private LinearLayout mIndicatorContainer;
    private int mIndicatorWidth;
    private int mIndicatorHeight;
    private int viewWidth;
    private int mIndicatorColor;//线颜色
    private int tabWidth = 0;
    private boolean isSplit;//tab宽度为0时每次init都均分
    private ViewPager.OnPageChangeListener mPageListener;
    private int mPressedColor;
    private int mNormalColor;

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyView);
        mIndicatorWidth = typedArray.getDimensionPixelSize(52, 0);//线宽
        mIndicatorHeight = typedArray.getDimensionPixelSize(50, 0);//线高
        viewWidth = typedArray.getLayoutDimension(0, 0);
        mIndicatorColor = typedArray.getColor(21, 0);//指示器颜色
        // -1 means tabs keep their own layout width; 0 turns on an even split of viewWidth in each
        // init.
        tabWidth = typedArray.getDimensionPixelSize(54, -1);//tab宽度
        isSplit = tabWidth == 0;
        mPressedColor = typedArray.getColor(33, 0);
        mNormalColor = typedArray.getColor(26, 0);
        String titles = typedArray.getString(25);
        typedArray.recycle();
        // A width under 1, such as the 0 default or a negative match_parent or wrap_content
        // constant, falls back to the screen width as the split basis.
        if (viewWidth < 1)
            viewWidth = UIUtils.getScreenWidth();
        if (ZzTool.isNoEmpty(titles)) {
            // A title attribute of "A,B,C" yields three text tabs built by XMLShow.
            String[] titlesplit = titles.split(",");
            if (ZzTool.isNoNull(titlesplit))
                XMLShow(titlesplit);
        }
    }

    public void initSplit(final List<String> titles) {
        initSplit(titles, null);
    }

    public void initSplit(final List<String> titles, ViewPager viewPager) {
        init(titles.size(), viewPager, new MyOnClick.getview() {
            @Override
            public View initView(int position, ViewGroup parent) {
                View view = LayoutInflater.from(ctx).inflate(R.layout.layout_tabviewitemsplit, parent, false);
                ImgUtils.setText(view, R.id.ll_tab_tvitem, titles.get(position));
                return view;
            }
        });
    }

    /***直接调方法***/
    public void init(int tabcount, MyOnClick.getview getview) {
        init(tabcount, null, getview);
    }

    /***填充tab和指示器***/
    public void init(int tabcount, final ViewPager viewPager, MyOnClick.getview getview) {
        // Clears the layout inflated by an earlier init, so calling init again rebuilds tabs and
        // indicator from scratch.
        removeAllViews();
        mTitleSize = tabcount;
        mTabLL = getview;
        LayoutInflater.from(ctx).inflate(R.layout.layout_tabview, this);
        mScrollView = findViewById(R.id.ll_tab_scrollview);
        mTitleContainer = findViewById(R.id.ll_tab_linearlayout);
        mIndicatorContainer = findViewById(R.id.ll_tab_indicator);
        MyViewUtils.setViewWH(mIndicatorContainer, LayoutParams.MATCH_PARENT, mIndicatorHeight);//指示器高度
        if (viewPager != null) {
            // The listener of an earlier init is replaced, so callbacks run once.
            viewPager.removeOnPageChangeListener(mPageListener);
            viewPager.addOnPageChangeListener(mPageListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    mPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    mPageSelected(position, false);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    mPageScrollStateChanged(state);
                    mState = state;
                }
            });
        }
        // This is an even split of viewWidth, redone for each init's tab count. tabcount must be
        // above 0 here, or the integer division throws.
        if (isSplit)
            tabWidth = viewWidth / tabcount;
        for (int i = 0; i < mTitleSize; i++) {
            View tabItemView = mTabLL.initView(i, mTitleContainer);
            // Tabs that already have a click listener keep it and are not wired into selection
            // here.
            if (!tabItemView.hasOnClickListeners()) {
                final int position = i;
                tabItemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without a ViewPager, a tap selects the tab and snaps the indicator to it
                        // with a zero offset; with one, the pager's callbacks do both.
                        if (viewPager == null) {
                            mPageSelected(position, false);
                            mPageScrolled(position, 0, 0);
                        } else
                            viewPager.setCurrentItem(position, false);//选中时mPageSelected会触发
                    }
                });
            }
            // A fixed width applies when tabWidth came from the attribute or the split; -1 leaves
            // the item's own layout parameters.
            if (tabWidth != -1)
                mTitleContainer.addView(tabItemView, new LinearLayout.LayoutParams(tabWidth, LayoutParams.MATCH_PARENT));
            else
                mTitleContainer.addView(tabItemView);
        }
        // A fresh indicator is made each init with the single attribute color, so its per-page
        // color blend stays on that one color; the radius 2 is in pixels.
        MyLinePagerIndicator linePagerIndicator = new MyLinePagerIndicator(ctx);
        linePagerIndicator.setColors(mIndicatorColor);
        linePagerIndicator.setLineWidth(mIndicatorWidth);
        linePagerIndicator.setRoundRadius(2);
        mIndicator = linePagerIndicator;
        mIndicatorContainer.addView(linePagerIndicator);
    }

    private void XMLShow(final String[] titles) {
        init(titles.length, new MyOnClick.getview() {
            @Override
            public View initView(int position, ViewGroup parent) {
                View view = LayoutInflater.from(ctx).inflate(R.layout.layout_tabviewitem, parent, false);
                TextView textview = view.findViewById(R.id.ll_tab_tvitem);
                setTVColor(textview);
                textview.setText(titles[position]);
                return view;
            }
        });
    }

    /**
     * A color of 0 counts as unset: both colors give a selector from BitmapUtils, the normal color
     * alone gives a plain color, and a pressed color alone changes nothing.
     */
    public void setTVColor(TextView textview) {
        if (mPressedColor != 0 && mNormalColor != 0)
            textview.setTextColor(BitmapUtils.setSelectorColor(mPressedColor, mNormalColor));//文字选中颜色
        else if (mNormalColor != 0) {
            textview.setTextColor(mNormalColor);//文字默认颜色
        }
    }

    public int getCurrentItem() {
        return mCurrentIndex;
    }

    public void setCurrentItem(final int item) {
        // Goes through the tab's own click handling, so it behaves like a tap; item must be an
        // existing tab index, as getChildAt returns null otherwise.
        View tabitem = mTitleContainer.getChildAt(item);
        tabitem.performClick();
    }

    /*********************************  layout ***************************************/
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Tab bounds are known only after layout, so they are re-measured on every pass once init
        // has run.
        if (mTabLL != null) {
            preparePositionData();
            if (mIndicator != null) {
                mIndicator.onPositionDataProvide(mPositionDataList);
            }
            // While idle, the current tab is re-applied with isOnload true, which skips the
            // OnChecked callback, and the indicator is snapped to it; during a scroll, selection
            // is left to the pager's callbacks.
            if (mState == ViewPager.SCROLL_STATE_IDLE) {
                mPageSelected(mCurrentIndex, true);
                mPageScrolled(mCurrentIndex, 0.0f, 0);
            }
        }
    }

    private void preparePositionData() {
        mPositionDataList.clear();
        for (int i = 0; i < mTitleSize; i++) {
            MyPositionData data = new MyPositionData();
            View tabitem = mTitleContainer.getChildAt(i);
            // A missing child still adds an entry, keeping indexes aligned with mTitleSize.
            if (tabitem != null) {
                data.mLeft = tabitem.getLeft();
                data.mTop = tabitem.getTop();
                data.mRight = tabitem.getRight();
                data.mBottom = tabitem.getBottom();

                // Content bounds equal the outer bounds, so the indicator centres on the whole
                // tab.
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;

                data.marginLeft = MyViewUtils.getMarginLeft(tabitem);
                data.marginRight = MyViewUtils.getMarginRight(tabitem);
            }
            mPositionDataList.add(data);
        }
    }

    public void mPageSelected(int position, Boolean isOnload) {
        // isOnload is a Boolean object and is unboxed here, so it must not be null.
        if (!isOnload && mll != null)
            mll.OnChecked(position);
        mLastIndex = mCurrentIndex;
        mCurrentIndex = position;

        // When follow-touch is off, the strip scrolls on selection instead of during
        // mPageScrolled; the index is clamped to the measured list.
        if (!mFollowTouch && mScrollView != null && mPositionDataList.size() > 0) {
            int currentIndex = Math.min(mPositionDataList.size() - 1, mCurrentIndex);
            MyPositionData current = mPositionDataList.get(currentIndex);

            if (mEnablePivotScroll) {
                // Puts the tab centre at the pivot: centre 500, scroll view width 400 and pivot
                // 0.5 give a scroll of 300.
                float scrollTo = current.horizontalCenter() - mScrollView.getWidth() * mScrollPivotX;
                if (mSmoothScroll) {
                    mScrollView.smoothScrollTo((int) scrollTo, 0);
                } else {
                    mScrollView.scrollTo((int) scrollTo, 0);
                }

            } else {
                // Without a pivot, it scrolls only as far as needed to bring a tab hidden past
                // either edge into view.
                if (mScrollView.getScrollX() > current.mLeft) {
                    if (mSmoothScroll) {
                        mScrollView.smoothScrollTo(current.mLeft, 0);
                    } else {
                        mScrollView.scrollTo(current.mLeft, 0);
                    }
                } else if (mScrollView.getScrollX() + getWidth() < current.mRight) {
                    if (mSmoothScroll) {
                        mScrollView.smoothScrollTo(current.mRight - getWidth(), 0);
                    } else {
                        mScrollView.scrollTo(current.mRight - getWidth(), 0);
                    }
                }
            }
        }
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View view = mTitleContainer.getChildAt(i);
            // The selected state drives the selector text color set in setTVColor.
            if (i == mCurrentIndex) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        }

        KLog.log("position",position);
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }

    public void mPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    public void mPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            // The indicator is updated first and even for out-of-range positions, which
            // getImitativePositionData covers; a non-null mIndicator means init has already set
            // mScrollView.
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels, mScrollView.getScrollX(), mIndicatorWidth);
        }

        if (mScrollView == null || mPositionDataList.size() <= 0 || position < 0 || position >= mPositionDataList.size() || !mFollowTouch) {
            return;
        }
        // The next index is clamped so that on the last tab the strip scrolls toward that tab
        // itself and stops there.
        int currentPosition = Math.min(mPositionDataList.size() - 1, position);
        int nextPosition = Math.min(mPositionDataList.size() - 1, position + 1);
        MyPositionData current = mPositionDataList.get(currentPosition);
        MyPositionData next = mPositionDataList.get(nextPosition);
        float scrollTo = current.horizontalCenter() - mScrollView.getWidth() * mScrollPivotX;
        float nextScrollTo = next.horizontalCenter() - mScrollView.getWidth() * mScrollPivotX;
        // Scroll is interpolated between the pivot targets of the two tabs: targets 100 and 300 at
        // offset 0.5 give 200, and HorizontalScrollView clamps it to its content range.
        mScrollView.scrollTo((int) (scrollTo + (nextScrollTo - scrollTo) * positionOffset), 0);
    }

    /**
     * Notified from mPageSelected for taps and pager selections, not for the re-selection done
     * during layout.
     */
    public OnChecked mll;

    /**
     * This overload takes an OnChecked, not a View click listener, so it only sets mll and leaves
     * the layout's own click handling unchanged.
     */
    public void setOnClickListener(OnChecked mll) {
        this.mll = mll;
    }

    public interface OnChecked {
        void OnChecked(int position);
    }
}
