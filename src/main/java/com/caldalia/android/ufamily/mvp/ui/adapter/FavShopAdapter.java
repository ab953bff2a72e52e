/*
 * Builds a shop page from three kinds of ShopTypeItem. Type 1 is a plain header, type 2 a
 * horizontal list of categories, and type 3 a two-column grid of hot products with its own header.
 * Binding a type 2 or 3 row creates the nested adapter and keeps it in a field. setTypeData,
 * setHotData and addHotData then feed those adapters, so they do nothing until such a row has been
 * bound. Taps on nested items open the shop web page through ARouter, but only after checkVip
 * passes.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.MyApplication;
import com.caldalia.android.ufamily.mvp.helper.ShopTypeItem;
import com.caldalia.android.ufamily.mvp.http.entity.result.ShopFirstTypeResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ShopHotResult;
import com.caldalia.android.ufamily.mvp.ui.widget.GridSpaceItemDecoration;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FavShopAdapter extends BaseMultiItemQuickAdapter<ShopTypeItem, BaseViewHolder> {
    public FavShopAdapter() {
        super(new ArrayList<>());
        // Each ShopTypeItem's getItemType must return 1, 2 or 3 to get a layout here; convert's
        // switch binds nothing for other values.
        addItemType(1, R.layout.layout_shop_header);
        addItemType(2, R.layout.layout_shop_header_type);
        addItemType(3, R.layout.layout_shop_header_hot);
    }

    /**
     * These hold only the adapters from the latest bind of a type 2 or type 3 row; each rebind
     * replaces them.
     */
    private FavShopTypeAdapter typeAdapter;
    private FavShopHotAdapter hotAdapter;

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopTypeItem item) {
        switch (item.getItemType()) {
            case 1:
                helper.itemView.setVisibility(View.VISIBLE);
                break;
            case 2:
                RecyclerView typeRecyclerView = helper.getView(R.id.type_recyclerView);
                typeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                // Decorations stay attached when a view is rebound, so the count check keeps a
                // reused list from stacking another spacing decoration.
                if (typeRecyclerView.getItemDecorationCount() == 0) {
                    typeRecyclerView.addItemDecoration(new SpaceItemDecoration(26));
                }
                typeAdapter = new FavShopTypeAdapter(item.getTypeList());
                // The category id is read through the nested adapter's getItemId, cast to int, and
                // sent with way 1.
                typeAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (!checkVip()) {
                        return;
                    }
                    ARouter.getInstance().build("/activity/web/shop")
                            .withInt("way", 1)
                            .withInt("categoryId", (int) adapter.getItemId(position)).navigation();
                });
                typeRecyclerView.setAdapter(typeAdapter);
                break;
            case 3:
                RecyclerView hotRecyclerView = helper.getView(R.id.hot_recyclerView);
                if (hotRecyclerView.getItemDecorationCount() == 0) {
                    // Same guard as the type list, so the grid spacing is added only once per
                    // view.
                    hotRecyclerView.addItemDecoration(new GridSpaceItemDecoration(13, 11));
                }
                hotRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                hotAdapter = new FavShopHotAdapter(item.getHotList());
                View hotHeader = View.inflate(getContext(), R.layout.layout_shop_hot_header, null);
                hotAdapter.addHeaderView(hotHeader);
                hotAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (!checkVip()) {
                        return;
                    }
                    // Hot products are sent with way 3 and an id from FavShopHotAdapter.getItemId,
                    // which returns the product id stored at that position.
                    ARouter.getInstance().build("/activity/web/shop")
                            .withInt("way", 3)
                            .withInt("id", (int) adapter.getItemId(position)).navigation();
                });
                hotRecyclerView.setAdapter(hotAdapter);
                break;
        }
    }

    /**
     * Returns true for a VIP user. Otherwise it shows a one-button alert and returns false, so the
     * click handlers return before navigating.
     */
    private boolean checkVip() {
        //是否是VIP
        if (!MyApplication.getInstance().getUserInfo().isVip()) {
            //弹出dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage("您没有入场资格!\n请微信关注\"乐居汇\"公众号获取相关信息");
            builder.setPositiveButton("确认", null);
            builder.show();
            return false;
        } else
            return true;
    }

    /**
     * Replaces the category list in the nested adapter; ignored before any type 2 row is bound.
     */
    public void setTypeData(List<ShopFirstTypeResult> data) {
        if (typeAdapter != null) {
            typeAdapter.setList(data);
        }
    }

    public void setHotData(List<ShopHotResult> data) {
        if (hotAdapter != null) {
            hotAdapter.setList(data);
        }
    }

    /**
     * Appends to the existing hot list, while setHotData replaces it; both are ignored before a
     * type 3 row is bound.
     */
    public void addHotData(List<ShopHotResult> data) {
        if (hotAdapter != null) {
            hotAdapter.addData(data);
        }
    }
}
