/*
 * Draws a rounded bar that slides and stretches between tabs as pages scroll. Each onPageScrolled
 * call picks a color, computes the bar's edges from the current and next tab bounds, stores them
 * in mLineRect and invalidates, after which onDraw fills that rectangle with mPaint. The start and
 * end interpolators shape how each edge follows the scroll offset.
 */
package com.eltadex.hospital.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.eltadex.hospital.utils.UIUtils;
import com.eltadex.hospital.utils.ZzTool;

import java.util.Arrays;
import java.util.List;

/**
 * 描述：直线指示器
 */

public class MyLinePagerIndicator extends BaseIndicator {
    private float mLineWidth;//线宽度
    private float mRoundRadius;//圆角半径
    private Paint mPaint;
    private RectF mLineRect = new RectF();

    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();

    private List<Integer> mColors;

    public MyLinePagerIndicator(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mLineWidth = UIUtils.dip2px(10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels, int scrollX, int indicatorWidth) {

        //指示器移动的动画
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        // 计算颜色
        if (mColors != null && mColors.size() > 0) {
            // Math.abs keeps negative positions usable as indexes; with two colors, position 3
            // takes color 1 as current and color 0 as next, and ZzTool.getColor receives the
            // offset along with both.
            int currentColor = mColors.get(Math.abs(position) % mColors.size());
            int nextColor = mColors.get(Math.abs(position + 1) % mColors.size());
            int color = ZzTool.getColor(positionOffset, currentColor, nextColor);
            mPaint.setColor(color);
        }

        // 计算锚点位置
        MyPositionData current = getImitativePositionData(mPositionDataList, position);
        MyPositionData next = getImitativePositionData(mPositionDataList, position + 1);
        // Each edge pair centres a bar of indicatorWidth on its tab: a tab at left 100 with width
        // 200 and indicatorWidth 40 gives edges 180 and 220.
        float leftX = current.mLeft + (current.width() - indicatorWidth) / 2;
        float nextLeftX = next.mLeft + (next.width() - indicatorWidth) / 2;
        float rightX = current.mLeft + (current.width() + indicatorWidth) / 2;
        float nextRightX = next.mLeft + (next.width() + indicatorWidth) / 2;

        // Separate interpolators for the two edges let the bar stretch mid-scroll when they
        // differ; with both linear its width stays indicatorWidth.
        mLineRect.left = leftX + (nextLeftX - leftX) * mStartInterpolator.getInterpolation(positionOffset);
        mLineRect.right = rightX + (nextRightX - rightX) * mEndInterpolator.getInterpolation(positionOffset);
        // Tab bounds are in the scrolled content's coordinates, so the scroll offset is removed to
        // place the bar under the tab as seen on screen.
        mLineRect.left -= scrollX;
        mLineRect.right -= scrollX;
        // The bar fills this view's full height, so its thickness is the height the view is laid
        // out with.
        mLineRect.top = 0;
        mLineRect.bottom = getHeight();

        invalidate();
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public Paint getPaint() {
        return mPaint;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator;
        // A null interpolator falls back to linear so onPageScrolled never calls into null.
        if (mStartInterpolator == null) {
            mStartInterpolator = new LinearInterpolator();
        }
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator;
        if (mEndInterpolator == null) {
            mEndInterpolator = new LinearInterpolator();
        }
    }
}
