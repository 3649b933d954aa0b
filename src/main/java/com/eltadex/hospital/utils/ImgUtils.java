/*
 * Static UI helpers: Glide image loading with per-shape bitmap transforms, debounced click
 * listeners, text setters, RecyclerView setup, visibility toggles and SmartRefreshLayout setup.
 * Every setImg variant ends in setImg_Transform(view, uri, set, error). That method reads the
 * target size from the layout params, applies CenterCrop, then optional scaling, then the caller's
 * bitmapSet shape, with a solid-colour placeholder by default. Click helpers all go through
 * setOnClick(view, time, listener), which wraps the listener in NoDoubleClickL with a default
 * interval of 1000. Id-based overloads find views through the Activity that ActTo.GetAct returns
 * for the context.
 */
package com.eltadex.hospital.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.eltadex.hospital.base.MyBaseRvAdapter;
import com.eltadex.hospital.base.MyOnClick;
import com.eltadex.hospital.view.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.security.MessageDigest;

public class ImgUtils {
    //=============================图片==================================

    public static void setImg(Context context, int id, String uri) {
        // The id is looked up in the context's Activity; a view that is not an ImageView throws
        // ClassCastException at the cast.
        setImg((ImageView) getView(context, id), uri);
    }


    public static void setImg(View itemView, int id, String uri) {
        setImg((ImageView) itemView.findViewById(id), uri);
    }

    /**
     * An identity bitmapSet: only the centre crop and the size scaling below apply.
     */
    public static void setImg(ImageView view, String uri) {
        setImg_Transform(view, uri, new MyOnClick.bitmapSet() {
            @Override
            public Bitmap get(Bitmap b) {
                return b;
            }
        });
    }

    public static void setImg_Transform(ImageView view, String uri, MyOnClick.bitmapSet set) {
        setImg_Transform(view, uri, set, null);
    }

    public static void setImg_Transform(ImageView view, String uri, MyOnClick.bitmapSet set, Drawable error) {
        // An empty uri returns before any request, so the view keeps whatever drawable it had and
        // no placeholder is set.
        if (ZzTool.isEmpty(uri)) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // With no layout params, both sizes are read as WRAP_CONTENT (-2). That makes the
        // transform below scale to the parent or screen width.
        if (lp == null) {
            lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        final int width = lp.width;
        final int height = lp.height;
        // By default one colour drawable serves as both placeholder and error image, with the
        // colour from ZzTool.getColor2.
        if (error == null) {

            int c = Color.parseColor(ZzTool.getColor2());
            error = new ColorDrawable(c);
        }

        // MultiTransformation runs CenterCrop first, then the custom transform on the cropped
        // bitmap.
        MultiTransformation mo = new MultiTransformation<>(new CenterCrop(), new BitmapTransformation() {
            @Override
            protected Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap,
                                       int i, int i1) {
                // Scaling happens only when a side is WRAP_CONTENT (-2); MATCH_PARENT (-1) and
                // fixed sizes skip it. Example: width 200 with WRAP_CONTENT height scales to width
                // 200. WRAP_CONTENT height with a fixed height of 120 is not possible, but a
                // WRAP_CONTENT width with height 120 scales to height 120. WRAP_CONTENT on both
                // sides uses the parent's width.
                if (width < -1 || height < -1) {

                    if (height > 0) {
                        bitmap = BitmapUtils.scaleByHeight(bitmap, height);
                    } else {
                        int mwidth;
                        if (width > 0) {
                            mwidth = width;
                        } else {
                            mwidth = ((View) view.getParent()).getWidth();//测不出来

                            // The parent width is read when the transform runs and is 0 before
                            // layout, hence the screen-width fallback.
                            if (mwidth <= 0) {
                                mwidth = UIUtils.getScreenWidth();
                            }
                        }
                        bitmap = BitmapUtils.scaleByWidth(bitmap, mwidth);
                    }
                }

                // The shape step runs last, on the scaled bitmap.
                return set.get(bitmap);
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                // Each shape (plain, round avatar, round corners) passes its own bitmapSet class, so
                // the class name keeps their transformed results apart in the disk cache.
                messageDigest.update(set.getClass().getName().getBytes());
            }
        });
        // Loading with the application context ties the request to the application lifecycle, not
        // the screen's. optionalTransform makes Glide skip the transformation for resource types
        // it cannot transform, instead of failing.
        Glide.with(view.getContext().getApplicationContext())
                .load(uri)
                .apply(
                        new RequestOptions().optionalTransform(mo)
                                .placeholder(error)
                                .error(error)
                )
                .into(view);

    }

    public static void setImg_Down(Context context, String uri, MyOnClick.bitmap listener) {
        try {
            // GIFs are reduced to their first frame; other drawables are converted with
            // BitmapUtils.drawable2Bitmap. The listener runs only on success, so a failed load
            // never calls it. The catch covers only exceptions thrown while the request is
            // started.
            Glide.with(context.getApplicationContext()).load(uri).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                    if (drawable instanceof GifDrawable) {
                        Bitmap bitmap = ((GifDrawable) drawable).getFirstFrame();
                        listener.get(bitmap);
                    } else {
                        Bitmap bitmap = BitmapUtils.drawable2Bitmap(drawable);
                        listener.get(bitmap);
                    }
                }
            });
        } catch (Exception e) {
            KLog.log("Exception", uri);
        }

    }


    //获取下载图片的目标
    // onResourceReady方法中的资源赋值（resource）可以不再考虑直接通过 （Animatable）resource
    public static void setImg_Down(Context context, String uri, SimpleTarget<Drawable> listener) {
        // The caller's target receives the Drawable as loaded, including a GifDrawable for
        // animated images.
        Glide.with(context.getApplicationContext()).load(uri).into(listener);
    }

    /**
     * Rounds the corners with a 3dp radius; the placeholder is the plain colour drawable.
     */
    public static void setImg_shape(ImageView view, String uri) {
        setImg_Transform(view, uri, new MyOnClick.bitmapSet() {
            @Override
            public Bitmap get(Bitmap b) {
                return BitmapUtils.toRoundCorner(b, UIUtils.dip2px(3));
            }
        });
    }

    public static void setImg_ava(Context context, int id, String uri) {
        setImg_ava((ImageView) getView(context, id), uri);
    }

    /**
     * Crops to a circle and uses a circle of the same colour as placeholder and error image, so
     * the empty state has the same shape.
     */
    public static void setImg_ava(ImageView view, String uri) {
        setImg_Transform(view, uri, new MyOnClick.bitmapSet() {
            @Override
            public Bitmap get(Bitmap b) {
                return BitmapUtils.toRound(b);
            }
        }, BitmapUtils.getShapeCircle(ZzTool.getColor2()));
    }


    /**
     * Like setImg_shape, but with a 5dp corner radius plus a further argument to toRoundCorner,
     * and a circular placeholder.
     */
    public static void setImg2(ImageView view, String uri) {
        setImg_Transform(view, uri, new MyOnClick.bitmapSet() {
            @Override
            public Bitmap get(Bitmap b) {
                return BitmapUtils.toRoundCorner(b, UIUtils.dip2px(5), 5);
            }
        }, BitmapUtils.getShapeCircle(ZzTool.getColor2()));
    }


    public static void setImg_avaOutCircle(ImageView view, String uri, int roundColor) {
        setImg_Transform(view, uri, new MyOnClick.bitmapSet() {
            @Override
            public Bitmap get(Bitmap b) {
                // The ring is drawn after rounding, so the 2dp outline in roundColor sits on the
                // circular edge.
                b = BitmapUtils.toRound(b);

                b = BitmapUtils.DrawOutCircle(b, UIUtils.dip2px(2), roundColor);
                return b;
            }
        }, BitmapUtils.getShapeCircle(ZzTool.getColor2()));
    }


    //**=====================================点击事件===================================
    //跳转到某个act
    public static void setOnClickToAct(View view, Class need) {
        setOnClick(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the debounced setOnClick, so repeated taps inside the interval do
                // not open the screen twice.
                ActTo.go(view.getContext(), need);
            }
        });

    }

    //点击转发给另一个view
    public static void setOnClickToView(View view, View toId) {
        setOnClick(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick runs the other view's own listener, including any debounce it has.
                toId.performClick();
            }
        });
    }

    public static void setOnClick(android.content.Context context, int id, final View.OnClickListener userConfig) {
        // Uses the default interval of 1000 given to NoDoubleClickL.
        setOnClick(getView(context, id), 1000, userConfig);
    }

    public static void setOnClick(View view, final View.OnClickListener userConfig) {
        setOnClick(view, 1000, userConfig);
    }

    public static void setOnClick(View view, int time, final View.OnClickListener userConfig) {
        // A null view is ignored silently; otherwise any click listener already set is replaced.
        if (view == null) {
            return;
        } else {
            view.setOnClickListener(new NoDoubleClickL(time) {
                @Override
                public void onNoDoubleClick(View v) {
                    userConfig.onClick(v);
                }
            });
        }
    }
    //    //=============================textview==================================

    public static <T extends View> T getView(android.content.Context c, int id) {
        // The generic return is an unchecked cast, so a type mismatch shows up as
        // ClassCastException where the caller assigns the result.
        T view = ActTo.GetAct(c).findViewById(id);
        return view;
    }

    public static void setTextColor(android.widget.TextView textView, String text, int color) {
        textView.setTextColor(color);
        setText(textView, text);
    }

    public static void setText(android.widget.TextView textView, int s) {
        // Turns the int into its decimal text, so TextView does not treat it as a string resource
        // id.
        textView.setText(s + "");
    }

    public static void setText(android.widget.TextView textView, CharSequence s) {
        textView.setText(s);
    }

    public static void setText(android.widget.TextView textView, String s) {
        // A String argument chooses this overload over the CharSequence one, and the text goes
        // through ZzTool.isNoEmpty first.
        textView.setText(ZzTool.isNoEmpty(s, ""));
    }

    public static void setText(android.content.Context context, int id, String object) {

        setText((TextView) getView(context, id), object);

    }

    //设置文字
    public static android.widget.TextView setText(View itemView, int id, String text) {
        android.widget.TextView root = (TextView) itemView.findViewById(id);
        // Unlike the String overload above, the text is set as given, with no ZzTool.isNoEmpty
        // step.
        root.setText(text);
        return root;
    }

    //设置思源宋体
    public static android.widget.TextView setText2(View itemView, int id, String text) {
        android.widget.TextView root = (TextView) itemView.findViewById(id);
        // Each call loads the font from assets again. Typeface.createFromAsset throws if the asset
        // is missing.
        Typeface typeface = Typeface.createFromAsset(itemView.getContext().getAssets(), "SourceHanSerifCN-Heavy.otf");

        root.setTypeface(typeface);
        root.setText(text);
        return root;
    }

    //===================================列表==================================

    public static void setRvAdapter(android.support.v7.widget.RecyclerView rvPerson, MyBaseRvAdapter adapter) {
        // Defaults to a vertical LinearLayoutManager.
        setRvAdapter(rvPerson, new LinearLayoutManager(rvPerson.getContext()), adapter);
    }

    public static void setRvAdapter(final android.support.v7.widget.RecyclerView rvPerson, android.support.v7.widget.RecyclerView.LayoutManager layoutManager, MyBaseRvAdapter adapter) {
        rvPerson.setLayoutManager(layoutManager);

        // Fixed size means adapter changes do not trigger a new measure of the list itself. With
        // nested scrolling off, an enclosing scroll container handles the scrolling. Not focusable
        // means the list does not take focus.
        rvPerson.setHasFixedSize(true);
        rvPerson.setNestedScrollingEnabled(false);
        rvPerson.setFocusable(false);

        rvPerson.setAdapter(adapter);
    }

    //水平设置单行
    public static void setRvAdapterH(android.support.v7.widget.RecyclerView rvPerson, MyBaseRvAdapter adapter) {
        // The same setup as setRvAdapter, but with a horizontal, non-reversed layout for a single
        // row.
        rvPerson.setLayoutManager(new LinearLayoutManager(rvPerson.getContext(), LinearLayoutManager.HORIZONTAL, false));

        rvPerson.setHasFixedSize(true);
        rvPerson.setNestedScrollingEnabled(false);
        rvPerson.setFocusable(false);
        rvPerson.setAdapter(adapter);
    }

    //列表可见性======================
    public static void setVisible(boolean visible, View... vs) {
        if (vs != null) {
            for (int i = 0; i < vs.length; i++) {
                View iv = vs[i];
                if (iv != null) {
                    // GONE also removes the view from layout; null entries are skipped and logged.
                    iv.setVisibility(visible ? View.VISIBLE : View.GONE);
                } else {
                    KLog.log("view != null", iv != null);
                }
            }
        }
    }

    //设置透明
    public static void setVisible2(boolean visible, View vs) {
        if (vs != null) {
            // INVISIBLE hides the view but keeps its space in the layout.
            vs.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        } else {
            KLog.log("view != null", vs != null);
        }
    }

    //设置id和父级
    public static void setVisibleP(boolean visible, View view) {
        if (view != null) {
            setVisible(visible, view);
            // Hides or shows the parent too; the cast assumes the parent is a View.
            setVisible(visible, (View) view.getParent());
        } else {
            KLog.log("view != null", view != null);
        }
    }

    //设置子级
    public static void setVisibleC(boolean visible, View view) {
        if (view != null) {
            // Only direct children change, and the view itself keeps its state; a view that is not
            // a ViewGroup is left alone.
            if (view instanceof ViewGroup) {
                ViewGroup vv = (ViewGroup) view;
                for (int i = 0; i < vv.getChildCount(); i++) {
                    setVisible(visible, vv.getChildAt(i));
                }
            }
        } else {
            KLog.log("view != null", view != null);
        }
    }

    //其他=========
    public static void setSmartrefresh(SmartRefreshLayout smartrefresh) {
        // Enables both pull-to-refresh and load-more.
        setSmartrefresh(smartrefresh, true, true);
    }


    public static void setSmartrefresh(SmartRefreshLayout smartrefresh, boolean enableRefresh, boolean enableLoadMore) {

        android.content.Context context = smartrefresh.getContext();
        smartrefresh.setRefreshHeader(new MaterialHeader(context));
        smartrefresh.setRefreshFooter(new ClassicsFooter(context));
        //最大拖动距离的比率及触发加载的比率
        smartrefresh.setHeaderMaxDragRate(2);
        // The footer may be dragged up to 6 times its height, and load-more triggers once it is
        // pulled its full height (rate 1).
        smartrefresh.setFooterMaxDragRate(6);
        smartrefresh.setFooterTriggerRate(1f);
        // 设置主题颜色
        smartrefresh.setPrimaryColors(Color.parseColor("#e0c28a"));
        smartrefresh.setEnableRefresh(enableRefresh);
        smartrefresh.setEnableLoadMore(enableLoadMore);
    }

    //===========================================================================

}
