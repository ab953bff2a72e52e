/*
 * Binds saved addresses into rows of full address, contact name and phone. It also passes the
 * ll_delate and ll_edit ids to the holder's a method for each row.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyAddressResult;

import java.util.List;

public class MyAddressAdapter extends BaseQuickAdapter<MyAddressResult, BaseViewHolder> {

    public MyAddressAdapter(int layoutResId, @Nullable List<MyAddressResult> data, Context context) {
        super(layoutResId, data);
        // The given context is written into the base class's mContext field.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAddressResult item) {
        // Province, city, area and street are joined with tab characters; a null part prints as
        // "null".
        helper.setText(R.id.tv_address, item.getProvince() + "\t" +
                item.getCity() + "\t" +
                item.getArea() + "\t" +
                item.getAddress());
        helper.setText(R.id.tv_address_name, item.getName());
        helper.setText(R.id.tv_address_phone, item.getPhone());

        helper.a(R.id.ll_delate);
        helper.a(R.id.ll_edit);
    }
}
