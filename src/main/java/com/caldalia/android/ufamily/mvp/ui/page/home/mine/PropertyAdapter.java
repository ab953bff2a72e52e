/*
 * Binds PropertyItem rows: it takes the rounded background drawable of llProperty and calls d with
 * a single-colour ColorStateList parsed from the item's colour string, then fills the title and
 * subtitle texts. The first constructor argument is the item layout's resource id, given as a
 * literal.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.mine;

import android.content.res.ColorStateList;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

import java.util.ArrayList;

public class PropertyAdapter extends BaseQuickAdapter<PropertyItem, BaseViewHolder> {
    public PropertyAdapter() {
        super(2131493193, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, PropertyItem item) {
        QMUIRoundRelativeLayout llProperty = helper.getView(R.id.llProperty);
        // The cast needs the layout's background to be a QMUIRoundButtonDrawable, or binding
        // throws ClassCastException.
        QMUIRoundButtonDrawable ds = (QMUIRoundButtonDrawable)llProperty.getBackground();
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, such as an
        // empty one; "#FF8800" parses.
        ds.d(ColorStateList.valueOf(Color.parseColor(item.getColor())));
        helper.setText(R.id.tvPropertyName, item.getTitle());
        helper.setText(R.id.tvPropertySubTitle, item.getSubtitle());
    }
}
