/*
 * Generic RecyclerView adapter that maps a list of items onto rows, with an optional header,
 * footer and empty-state view placed around them. Subclasses register row layouts through
 * addItemType and fill each row in loadView. onBindViewHolder turns an adapter position into a
 * data index with getDataPos, wires click handling, then calls loadView. getItemCount and
 * getItemViewType both read the three special view fields and mData, so each change to them needs
 * a notify call before the list matches. The adapter also tracks a selected index, makes special
 * rows span the full width in grid and staggered layouts, and can run an entry animation.
 */
package com.eltadex.hospital.base;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltadex.hospital.R;
import com.eltadex.hospital.utils.ImgUtils;
import com.eltadex.hospital.utils.KLog;
import com.eltadex.hospital.utils.MyViewUtils;
import com.eltadex.hospital.utils.NoDoubleClickL;
import com.eltadex.hospital.utils.ZzTool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 基类Adapter2
 */
public abstract class MyBaseRvAdapter<T> extends RecyclerView.Adapter<MyBaseRvAdapter<T>.MyBaseVHolder> {
    /**
     * Context used to inflate item layouts and the stock footer and empty layouts.
     */
    protected Context ctx;
    /**
     * Maps a view type to a layout resource. addItemType assigns keys 0, 1, 2… in call order, so
     * the first registered layout serves plain items, which report type 0.
     */
    protected SparseArray<Integer> layouts = new SparseArray<>();
    /**
     * Reserved view types for the header, footer and empty rows. Types returned by MultiItemEntity
     * must not use these values, or onCreateViewHolder would return a special view instead of
     * inflating a layout.
     */
    protected static final int HEADER_VIEW = 0x00000111;
    protected static final int FOOTER_VIEW = 0x00000222;
    protected static final int EMPTY_VIEW = 0x000000184;
    /**
     * Backing list. The constructors copy the caller's collection into it, while addEmptyView,
     * addEmptyView2 and resetDatas replace it with a new list, so a reference obtained from
     * getData can stop being the live list.
     */
    protected List<T> mData = new ArrayList<>();
    /**
     * Selection is an index into mData, not an adapter position. It starts at 0, so the first item
     * counts as selected before any call.
     */
    private int selectPosition = 0;
    private int lastSelectPosition = 0;

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Returns null instead of throwing when the selection lies past the end, e.g. selectPosition 3
     * with 2 items.
     */
    public T getSelectBean() {
        if (mData.size() > selectPosition) {
            return mData.get(selectPosition);
        }

        return null;
    }

    /**
     * Records the previous selection but triggers no redraw; setSelectAndNotify is the variant
     * that updates the rows.
     */
    public void setSelectPosition(int selectPosition) {
        this.lastSelectPosition = this.selectPosition;
        this.selectPosition = selectPosition;
    }

    /**
     * Rebinds only the old and new rows, e.g. moving from 1 to 4 notifies rows 1 and 4; if both
     * are equal, that row is notified twice.
     */
    public void setSelectAndNotify(int selectPosition) {
        this.lastSelectPosition = this.selectPosition;
        this.selectPosition = selectPosition;
        notifyItemChanged(lastSelectPosition);
        notifyItemChanged(selectPosition);
    }

    public MyBaseRvAdapter(Context ctx, int layoutResId) {
        this(ctx, layoutResId, new ArrayList<T>());
    }

    /**
     * A layoutResId of 0 registers no layout, leaving the subclass to call addItemType itself; a
     * null collection gives an empty list.
     */
    public MyBaseRvAdapter(Context ctx, int layoutResId, Collection<T> datas) {
        this.ctx = ctx;
        if (datas == null) {
            mData = new ArrayList<>();
        } else {
            mData = new ArrayList<>(datas);
        }

        if (layoutResId != 0) {
            this.addItemType(layoutResId);
        }
    }

    public MyBaseRvAdapter(Context ctx, int layoutResId, T... datas) {
        this(ctx, layoutResId, ZzTool.getListArr(datas));
    }


    /**
     * Each call stores the layout under the next free key. For multi-type lists the
     * MultiItemEntity values must therefore follow registration order: the first call serves type
     * 0, the second type 1.
     */
    protected void addItemType(int layoutResId) {

        if (layouts == null) {
            layouts = new SparseArray<>();
        }
        layouts.put(layouts.size(), layoutResId);
    }

    /**
     * Implemented by items that need a layout other than the first; the returned type picks the
     * layout registered under that key.
     */
    public interface MultiItemEntity {
        int getItemType();
    }

    /**
     * Every holder, special or not, passes through here, so MyViewUtils.customWH is applied to
     * each row's root view.
     */
    public MyBaseVHolder getVHolder(View itemView) {
        MyViewUtils.customWH(itemView);
        return new MyBaseVHolder(itemView);
    }

    @Override
    public MyBaseVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Special types wrap the single stored view instance instead of inflating, so each of the
        // header, footer and empty view fills one row at most.
        if (viewType == EMPTY_VIEW) return getVHolder(mEmptyView);
        else if (viewType == HEADER_VIEW) return getVHolder(mHeaderView);
        else if (viewType == FOOTER_VIEW) return getVHolder(mFooterView);
        View view = LayoutInflater.from(ctx).inflate(layouts.get(viewType), parent, false);
        return getVHolder(view);
    }

    /**
     * Checks in priority order. A header allowed to coexist with the empty view wins at position
     * 0. Otherwise a set empty view turns every position into EMPTY_VIEW. Then come the header at
     * 0, the footer at the last position, and finally the item's own type. Example with a header,
     * a footer and 3 items (count 5): 0 gives HEADER_VIEW, 4 gives FOOTER_VIEW, and 2 gives the
     * type of mData.get(1).
     */
    @Override
    public int getItemViewType(int position) {
        if (mEmptyHeaderCoexist && mHeaderView != null && position == 0) {
            return HEADER_VIEW;
        }

        if (mEmptyView != null) {
            return EMPTY_VIEW;
        } else {

            if (mHeaderView != null && position == 0) {
                return HEADER_VIEW;
            }

            if (mFooterView != null && position == (getItemCount() - 1)) {
                return FOOTER_VIEW;
            }
            // Items that do not implement MultiItemEntity use type 0, the first registered layout.
            if (mData.get(getDataPos(position)) instanceof MultiItemEntity) {
                return ((MultiItemEntity) mData.get(getDataPos(position))).getItemType();
            } else {
                return 0;
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // In a grid, special rows take the whole row: with a span count of 3 the header
            // returns 3 and each item returns 1.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (getSpecialViewType(true).contains(type)) {
                        return gridManager.getSpanCount();
                    } else {
                        return 1;
                    }
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(MyBaseVHolder holder) {
        super.onViewAttachedToWindow(holder);

        int positionLayout = holder.getLayoutPosition();

        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            int type = getItemViewType(positionLayout);
            if (getSpecialViewType(true).contains(type)) {
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                params.setFullSpan(true);
            }
        } else {
            if (mOpenAnimationEnable)
                addAnimation(holder);
        }
    }


    /**
     * Animates a row only when its position is beyond the highest one already animated. Rows
     * therefore animate once while scrolling down and not when scrolling back; mLastPosition
     * starts at -1, so row 0 qualifies.
     */
    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (holder.getLayoutPosition() > mLastPosition) {
            for (Animator anim : getAnimation(animationType, holder.itemView)) {
                anim.setDuration(300).start();
                anim.setInterpolator(mInterpolator);
            }
            mLastPosition = holder.getLayoutPosition();
        }
    }

    private boolean mOpenAnimationEnable = false;

    /**
     * Turns on the entry animation with one of the ALPHAIN…SLIDEIN_RIGHT constants. Until this is
     * called no animation runs, and SLIDEIN_BOTTOM is the type held by default.
     */
    public void openLoadAnimation(int animationType) {
        this.mOpenAnimationEnable = true;
        this.animationType = animationType;
    }

    public static final int ALPHAIN = 0x00002711;
    public static final int SCALEIN = 0x00002712;
    public static final int SLIDEIN_BOTTOM = 0x00002713;
    public static final int SLIDEIN_LEFT = 0x00002714;
    public static final int SLIDEIN_RIGHT = 0x00002715;


    private Interpolator mInterpolator = new LinearInterpolator();
    private int mLastPosition = -1;
    private int animationType = SLIDEIN_BOTTOM;


    /**
     * Builds new animators from the view's current size. Slide-in-bottom starts one measured row
     * height below, slide-in-left and slide-in-right start one root-view width off screen, and
     * unknown types fall back to a fade-in.
     */
    public Animator[] getAnimation(int animationType, View view) {
        switch (animationType) {
            case ALPHAIN:
                return new Animator[]{ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)};
            case SCALEIN:
                return new Animator[]{ObjectAnimator.ofFloat(view, View.SCALE_X, 0.5f, 1f), ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.5f, 1f)};
            case SLIDEIN_BOTTOM:
                return new Animator[]{ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getMeasuredHeight(), 0)};
            case SLIDEIN_LEFT:
                return new Animator[]{ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -view.getRootView().getWidth(), 0)};
            case SLIDEIN_RIGHT:
                return new Animator[]{ObjectAnimator.ofFloat(view, View.TRANSLATION_X, view.getRootView().getWidth(), 0)};
            default:
                return new Animator[]{ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)};
        }
    }

    /**
     * Converts an adapter position to an mData index by skipping the header row, e.g. with a
     * header, position 1 gives index 0. The footer needs no adjustment because it comes after the
     * data.
     */
    public int getDataPos(int pos) {
        return mHeaderView != null ? pos - 1 : pos;
    }

    public Context getContext() {
        return ctx;
    }

    /**
     * Holder that caches view lookups per id and offers setters returning this, so loadView can
     * chain several field updates.
     */
    public class MyBaseVHolder extends RecyclerView.ViewHolder {
        protected SparseArray<View> views = new SparseArray<>();

        public MyBaseVHolder(View itemView) {
            super(itemView);
        }

        /**
         * 获取控件
         *
         * @param viewId
         * @param onClickListener
         * @return
         */
        public <T extends View> T getView(int viewId, View.OnClickListener onClickListener) {
            // Resolves the view through the cached lookup, then attaches the listener, replacing
            // any listener set on that view before.
            View view = getView(viewId);
            view.setOnClickListener(onClickListener);
            return (T) view;
        }

        /**
         * 获取控件
         *
         * @param viewId
         * @return
         */
        public <T extends View> T getView(int viewId) {
            // A cache hit skips findViewById. An id that is not found is stored as null, which
            // reads as a miss, so it is searched again on the next call.
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (T) view;
        }

        public MyBaseVHolder setText(int viewId, String str) {
            TextView view = getView(viewId);
            ImgUtils.setText(view, str);
            return this;
        }

        public MyBaseVHolder setText(int viewId, String text, View.OnClickListener onClickListener) {
            TextView view = getView(viewId);
            view.setOnClickListener(onClickListener);
            ImgUtils.setText(view, text);
            return this;
        }

        public MyBaseVHolder setOnClick(int viewId, View.OnClickListener onClickListener) {
            getView(viewId).setOnClickListener(onClickListener);
            return this;
        }

        public MyBaseVHolder setText(int viewId, int strResId) {
            TextView view = getView(viewId);
            ImgUtils.setText(view, strResId);
            return this;
        }

        public MyBaseVHolder setText(int viewId, CharSequence str) {
            TextView view = getView(viewId);
            ImgUtils.setText(view, str);
            return this;
        }

        public MyBaseVHolder setImg(int viewId, String url) {
            ImageView view = getView(viewId);
            ImgUtils.setImg(view, url);
            return this;
        }

        public MyBaseVHolder setImg_shape(int viewId, String url) {
            ImageView view = getView(viewId);
            ImgUtils.setImg_shape(view, url);
            return this;
        }

        public MyBaseVHolder setImageResid(int viewId, int imgResId) {
            ImageView view = getView(viewId);
            view.setImageResource(imgResId);
            return this;
        }

        public MyBaseVHolder setImg_ava(int viewId, String url) {
            ImageView view = getView(viewId);
            ImgUtils.setImg_ava(view, url);
            return this;
        }

        public MyBaseVHolder setVisible(int viewId, boolean visible) {
            View view = getView(viewId);
            ImgUtils.setVisible(visible, view);
            return this;
        }
    }

    /**
     * When set, row clicks go here instead of the abstract onItemClick.
     */
    private MyItemClick myItemClick;

    public void setMyItemClick(MyItemClick myItemClick) {
        this.myItemClick = myItemClick;
    }

    public interface MyItemClick {
        void onItemClick(int pos);
    }

    /**
     * A long-click listener is attached only while this is non-null at bind time.
     */
    private MyItemLongClick myItemLongClick;

    public void setMyItemLongClick(MyItemLongClick myItemLongClick) {
        this.myItemLongClick = myItemLongClick;
    }

    public interface MyItemLongClick {
        void onItemLongClick(int pos);
    }

    /**
     * @param holder
     * @param item
     * @param pos    当前位置
     */
    protected abstract void loadView(MyBaseVHolder holder, T item, int pos);

    /**
     * Item 单击事件
     *
     * @param item
     * @param pos
     */
    protected abstract void onItemClick(T item, int pos);



    /**
     * getItemCount adds one row for each non-null header or footer, while a non-null empty view
     * replaces all data rows.
     */
    private View mHeaderView;
    private View mFooterView;
    private View mEmptyView;

    public View getHeaderView() {
        return mHeaderView;
    }

    public View getFooterView() {
        return mFooterView;
    }

    /**
     * Inflates the stock footer layout and shows its load text. It does nothing if a footer
     * already exists and does not notify, so the row appears at the next refresh.
     */
    public void addFooterView(RecyclerView parent) {
        if (mFooterView == null) {
            View view = LayoutInflater.from(ctx).inflate(R.layout.layout_load_footer, parent, false);
            View tvload = view.findViewById(R.id.module_all_load_tv);
            tvload.setVisibility(View.VISIBLE);
            mFooterView = view;
        }
    }

    /**
     * An existing footer is kept; to swap footers, call removeFooterView first.
     */
    public void addFooterView(View footerView){
        if(mFooterView==null) {
            this.mFooterView = footerView;
        }
    }

    /**
     * Only clears the field; the footer row disappears after the caller's next notify.
     */
    public void removeFooterView() {
        if (mFooterView != null) {
            mFooterView = null;
        }
    }


    /**
     * The empty view is dropped and the whole list refreshed, so after this the header shows with
     * the data rows. A null header is ignored.
     */
    public void addHeaderView(View headerView) {
        if (headerView != null) {
            mHeaderView = headerView;
            removeEmptyView();
            notifyDataSetChanged();
        }
    }

    public void removeHeaderView() {
        if (mHeaderView != null) {
            mHeaderView = null;
        }
    }

    /**
     * Replaces mData with a new empty list, so the count drops to the single empty row, or two
     * rows with a coexisting header.
     */
    public void addEmptyView(RecyclerView parent) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.layout_emptyview, parent, false);
        TextView textView = view.findViewById(R.id.textView);
        mData = new ArrayList<>();
        mEmptyView = view;
        this.notifyDataSetChanged();
    }


    public void addEmptyView2(View view) {
        mData = new ArrayList<>();
        mEmptyView = view;
        this.notifyDataSetChanged();
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    private RecyclerView mRecyclerView;

    /**
     * Clears the field without notifying; setData and addHeaderView call it just before their own
     * refresh.
     */
    public void removeEmptyView() {
        if (mEmptyView != null) {
            mEmptyView = null;

        }
    }

    /**
     * Returns the adapter to its bare state: no header, footer or empty view, a new empty data
     * list, and one full refresh.
     */
    public void resetDatas() {
        if (mHeaderView != null) {
            mHeaderView = null;
        }

        if (mFooterView != null) {
            mFooterView = null;
        }
        if (mEmptyView != null) {
            mEmptyView = null;
        }

        mData = new ArrayList<>();
        this.notifyDataSetChanged();
    }

    /**
     * Copies into the existing list rather than keeping the caller's list, and ignores null
     * without refreshing. An empty list clears the rows but leaves any empty view in place; a
     * non-empty one removes it.
     */
    public void setData(List<T> data) {
        if (data != null) {
            this.mData.clear();
            this.mData.addAll(data);
            if (data.size() > 0)
                removeEmptyView();
            this.notifyDataSetChanged();
        }
    }

    /**
     * After setData, shows the stock empty layout when ZzTool.isNull holds for the data.
     */
    public void setData2(List<T> data, RecyclerView parent) {
        setData(data);
        if (ZzTool.isNull(data))
            addEmptyView(parent);
    }

    public void setData3(List<T> data, View emptyView) {
        setData(data);
        if (ZzTool.isNull(data))
            addEmptyView2(emptyView);
    }

    /**
     * Appends and refreshes everything. The empty view is not removed here, so while it is set the
     * count stays at the empty-state value.
     */
    public void addData(List<T> data) {
        this.mData.addAll(data);
        this.notifyDataSetChanged();
    }

    /**
     * Returns the live list; changes made through it need a notify call from the caller.
     */
    public List<T> getData() {
        return this.mData;
    }

    /**
     * Indices outside the list are ignored. pos is a data index; the notifications use the
     * adapter position, one further on with a header. Later rows get a range change because their
     * click listeners captured the old index at bind time.
     */
    public void removeItem(int pos) {
        if (mData.size() == 0) return;
        if (mData.size() <= pos) return;
        try {
            mData.remove(pos);
            if (mData.size() == 0) {
                this.notifyDataSetChanged();
            } else {
                int adapterPos = mHeaderView != null ? pos + 1 : pos;
                this.notifyItemRemoved(adapterPos);
                this.notifyItemRangeChanged(adapterPos, mData.size());
            }
        } catch (Exception e) {
            KLog.logExc(e);
        }
    }


    /**
     * After the normal removal, refreshes everything whenever the remaining count is a multiple of
     * the span count. In a 3-column grid, 6 items left triggers a refresh and 5 does not; non-grid
     * managers use 1, so each removal there ends in a full refresh.
     */
    public void removeItem(int pos, RecyclerView recyclerView) {
        removeItem(pos);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int i = 1;
        if (layoutManager instanceof GridLayoutManager) {

            i = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        if (mData.size() % i == 0) {
            this.notifyDataSetChanged();
        }
    }


    /**
     * 获取特殊类型item的type
     *
     * @param containFootHead
     * @return
     */
    public List<Integer> getSpecialViewType(boolean containFootHead) {
        // A new list of the three reserved types is built on each call, and the flag does not
        // change its contents. onBindViewHolder, the grid span lookup and onViewAttachedToWindow
        // use it to tell special rows from data rows.
        List<Integer> types = new ArrayList<>();
        types.add(HEADER_VIEW);
        types.add(FOOTER_VIEW);
        types.add(EMPTY_VIEW);

        return types;
    }


    boolean isShow = false;

    @Override
    public void onBindViewHolder(final MyBaseVHolder holder, int position) {
        int viewType = getItemViewType(position);
        KLog.logShow(isShow, "setData,itemType", viewType);
        if (getSpecialViewType(false).contains(viewType)) return;
        final int dataPos = getDataPos(position);
        KLog.logShow(isShow, "setData,dataPos", dataPos);
        final T item = mData.get(dataPos);
        // A click goes to myItemClick when one is set, otherwise to the subclass's onItemClick
        // with the bound item.
        holder.itemView.setOnClickListener(new NoDoubleClickL(2000) {
            @Override
            public void onNoDoubleClick(View v) {
                if (myItemClick != null) {
                    myItemClick.onItemClick(dataPos);
                } else
                    onItemClick(item, dataPos);
            }
        });
        if (myItemLongClick != null)
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    myItemLongClick.onItemLongClick(dataPos);
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    return true;
                }
            });
        // An exception from the subclass's loadView is logged instead of propagated, so one
        // failing item does not stop binding.
        try {
            loadView(holder, item, dataPos);
        } catch (Exception e) {
            KLog.logExc(e);
        }
        // Stores the bound item as the row's tag, so it can be reached from the view alone.
        holder.itemView.setTag(item);
    }

    /**
     * When true and a header exists, the header stays at position 0 above the empty view instead
     * of being replaced by it.
     */
    private boolean mEmptyHeaderCoexist = false;

    public MyBaseRvAdapter setEmptyHeaderCoexist(boolean emptyHeaderCoexist) {
        this.mEmptyHeaderCoexist = emptyHeaderCoexist;
        return this;
    }

    @Override
    public int getItemCount() {
        if (mEmptyView != null) {
            if (mHeaderView != null && mEmptyHeaderCoexist) {
                return 2;
            } else
                return 1;
        }
        int count = mData.size();
        if (mHeaderView != null) {
            count = count + 1;
        }
        if (mFooterView != null) {
            count = count + 1;
        }
        return count;
    }
}
