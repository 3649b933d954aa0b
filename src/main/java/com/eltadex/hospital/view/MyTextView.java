/*
 * TextView configured from MyView attributes in init(). An optional slash-separated tag is
 * appended as a styled span, and an optional shape background, with an optional selected colour
 * and an optional clickable selector, is built through BitmapUtils. Both constructors set ctx
 * before init() because the span builder needs it. The one-argument constructor leaves every
 * attribute at its default, so init() only turns off font padding.
 */
package com.eltadex.hospital.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.eltadex.hospital.R;
import com.eltadex.hospital.utils.BitmapUtils;
import com.eltadex.hospital.utils.KLog;
import com.eltadex.hospital.utils.SpannableStringUtils;
import com.eltadex.hospital.utils.ZzTool;

public class MyTextView extends AppCompatTextView {

    /**
     * Text, colour and proportion separated by slashes. For example, "Hi/#FF0000/1.5" appends "Hi"
     * in that colour at proportion 1.5.
     */
    private String mytag;
    private int mSelectColor;
    private int mRadius;
    private int mShapeColor;
    private float mStrokeWidth;
    private int mStrokeColor;
    /**
     * Passed unchanged to BitmapUtils.getShapeDrawable.
     */
    private int mShapeType;
    private boolean mUseSelect;
    /**
     * Passed to BitmapUtils.getSelector as its first argument.
     */
    private int mSelectState;

    Context ctx;

    public MyTextView(Context context) {
        super(context);
        ctx = context;
        init();
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyView);

        mytag = typedArray.getString(R.styleable.MyView_mytag);
        mRadius = typedArray.getDimensionPixelSize(R.styleable.MyView_cornerRadius, 0);
        mUseSelect = typedArray.getBoolean(R.styleable.MyView_use_select, false);
        mShapeColor  = typedArray.getColor(R.styleable.MyView_myshape_color, 0);
        mStrokeWidth = typedArray.getDimension(R.styleable.MyView_myshape_strokeWidth, 0.0f);
        mStrokeColor = typedArray.getColor(R.styleable.MyView_myshape_strokeColor, 0);
        mShapeType = typedArray.getInt(R.styleable.MyView_myshape_shape, 0);
        mSelectColor = typedArray.getColor(R.styleable.MyView_myshape_color_select, 0);
        mSelectState = typedArray.getInt(R.styleable.MyView_myshape_select_state, 0);
        typedArray.recycle();

        init();
    }

    private void init() {
        setIncludeFontPadding(false);
        if (ZzTool.isNoEmpty(mytag)) {
            KLog.log("mytag",mytag);

            // The tag must split into at least three parts, or indexing throws. s[1] must be a
            // colour that Color.parseColor accepts, or it throws IllegalArgumentException.
            String[] s = mytag.split("/");

            // append places the span after any text already applied from XML by the super
            // constructor.
            append(SpannableStringUtils.getBuilder(ctx, "")
                    .append(s[0]).setForegroundColor(Color.parseColor(s[1]))
                    .setProportion(ZzTool.parseFloat(s[2]))
                    .create());
        }

        // A shape colour of 0, which is also fully transparent black, counts as unset, and no
        // shape background is made.
        if (mShapeColor != 0) {
            if (mSelectColor == 0) {
                setBackground(BitmapUtils.getShapeDrawable(mShapeType, mShapeColor, mStrokeColor, (int) mStrokeWidth, mRadius));
            } else {
                // The normal and selected shapes share type, stroke and radius and differ only in
                // fill colour.
                GradientDrawable shapeDrawableNormal = BitmapUtils.getShapeDrawable(mShapeType, mShapeColor, mStrokeColor,(int)  mStrokeWidth, mRadius);
                GradientDrawable shapeDrawableSelected = BitmapUtils.getShapeDrawable(mShapeType, mSelectColor, mStrokeColor,(int) mStrokeWidth, mRadius);
                setBackground(BitmapUtils.getSelector(mSelectState, shapeDrawableNormal, shapeDrawableSelected));
            }
        }

        // Runs after the shape step, so getBackground() returns the shape just set, or the XML
        // background if no shape was made. setClickable lets pressed states apply.
        if (mUseSelect) {
            setClickable(true);
            Drawable selector = BitmapUtils.setSelector(getBackground(), mRadius);
            // setBackground exists only from API 16 (JELLY_BEAN); older versions use
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                setBackgroundDrawable(selector);
            } else {
                setBackground(selector);
            }
        }
    }
}
