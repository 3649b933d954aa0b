/*
 * Shows a three-page swipeable intro in a ViewPager and, from a button on the last page, records
 * that the intro was passed before handing off to ActManager.isLoginGo. initView installs a
 * MyRollAdapter whose page views come from an anonymous MyOnClick.getview callback. Page layout
 * therefore lives in the activity, while the adapter only counts, adds and removes pages. The
 * arrays img, str1 and str2 are read in parallel by page position.
 */
package com.eltadex.hospital.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.BaseActivity;
import com.eltadex.hospital.base.MyOnClick;
import com.eltadex.hospital.utils.ActManager;
import com.eltadex.hospital.utils.ImgUtils;
import com.eltadex.hospital.utils.SpUtils;

/**
 * 引导页
 */
public class GuideFragmntActivity extends BaseActivity {
    ViewPager guideViewPager;
    /**
     * Page count comes from this array's length, so str1 and str2 need at least as many entries;
     * index 0 is the first page shown.
     */
    private Integer[] img = {R.drawable.icon_yindao3,R.drawable.icon_yindao1,R.drawable.icon_yindao2};
    private String[] str1 = {"护理管理助手","护理考培帮手","护理知识能手"};
    private String[] str2 = {"移动管理 尽在掌握","教学培训 不在话下","规培专科 应有尽有"};
    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_fragmnt;
    }
    @Override
    public void initView() {
        guideViewPager.setAdapter(new MyRollAdapter(new MyOnClick.getview() {
            @Override
            public View initView(int position, ViewGroup viewGroup) {
                // attachToRoot is false so the page stays unattached and the addView in
                // instantiateItem is its only attach.
                View view = LayoutInflater.from(ctx).inflate(R.layout.guide_view, viewGroup, false);
                ImageView adv_iv = view.findViewById(R.id.guide_img);
                adv_iv.setImageResource(img[position]);
                View click = view.findViewById(R.id.tv_view);
                ImgUtils.setText(view,R.id.tv_view1,str1[position]);
                ImgUtils.setText(view,R.id.tv_view2,str2[position]);
                // Position picks the visible block: position 0 shows ll_view1, position 1 shows
                // ll_view2, and only position 2 hides both and shows the button.
                if(position == 0) {
                    view.findViewById(R.id.ll_view1).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.ll_view2).setVisibility(View.GONE);
                    click.setVisibility(View.GONE);
                }
                if(position == 1) {
                    view.findViewById(R.id.ll_view2).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.ll_view1).setVisibility(View.GONE);
                    click.setVisibility(View.GONE);
                }
                if(position == 2) {
                    view.findViewById(R.id.ll_view2).setVisibility(View.GONE);
                    view.findViewById(R.id.ll_view1).setVisibility(View.GONE);
                    click.setVisibility(View.VISIBLE);
                }
                // The listener is set on every page but can only be tapped where the button is
                // visible; it stores the key "引导页" before leaving.
                click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SpUtils.saveStr("引导页","通过");
                        ActManager.isLoginGo(ctx);
                    }
                });
                return view;
            }
        }));
    }
    @Override
    public void initData() {
    }

    public class MyRollAdapter extends PagerAdapter {
        private MyOnClick.getview viewCreator;

        public MyRollAdapter(MyOnClick.getview viewCreator) {
            this.viewCreator=viewCreator;
        }

        @Override
        public int getCount() {
            return img.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Building is delegated to the callback; adding the view to the container makes the
            // page appear, and the view itself is returned as the page key.
            View view = viewCreator.initView(position,container);
            container.addView(view);
            return view;
        }
        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView((View) object);
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key.
            return view == object;
        }

    }
}
