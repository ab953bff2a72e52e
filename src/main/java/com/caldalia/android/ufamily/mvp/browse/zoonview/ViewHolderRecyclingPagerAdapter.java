/*
 * Turns a list of data items into ViewPager pages through view holders, reusing the holders of
 * pages that left instead of making new ones. The pager calls instantiateItem, which pops a
 * recycled holder or asks the subclass to create one, attaches its view to fill the container and
 * has the subclass bind it to the position. destroyItem detaches the view and pushes the holder
 * back. The holder itself is the page key, matched to its view in isViewFromObject.
 */
package com.caldalia.android.ufamily.mvp.browse.zoonview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager adapter that works with view holders like a RecyclerView adapter: a page's holder is
 * made by onCreateViewHolder (or reused from a page that left) and filled by onBindViewHolder.
 */
public abstract class ViewHolderRecyclingPagerAdapter<VH extends ViewHolderRecyclingPagerAdapter.RCViewHolder, T> extends PagerAdapter {
    public static class RCViewHolder {
        public final View itemView;

        public RCViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    private final Activity activity;
    private final List<T> dataList;
    /**
     * Holders of removed pages, used as a stack: the last one pushed is reused first.
     */
    private final List<VH> recycled = new ArrayList<>();

    public ViewHolderRecyclingPagerAdapter(Activity activity, List<T> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public List<T> getDataList() {
        return dataList;
    }

    public LayoutInflater getLayoutInflater() {
        return activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        // A null list counts as empty and gives zero pages.
        return dataList == null ? 0 : dataList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view type passed is always 0, so a single holder kind serves every page.
        VH holder = recycled.isEmpty() ? onCreateViewHolder(container, 0) : recycled.remove(recycled.size() - 1);
        container.addView(holder.itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onBindViewHolder(holder, position);
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        VH holder = (VH) object;
        container.removeView(holder.itemView);
        recycled.add(holder);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((RCViewHolder) object).itemView == view;
    }
}
