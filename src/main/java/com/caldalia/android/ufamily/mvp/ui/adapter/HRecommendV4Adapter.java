/*
 * A multi-item adapter for HRecommendMultiItemEntity rows that passes null as its starting data
 * and binds nothing in convert.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldalia.android.ufamily.mvp.http.entity.multi.HRecommendMultiItemEntity;

public class HRecommendV4Adapter extends BaseMultiItemQuickAdapter<HRecommendMultiItemEntity, BaseViewHolder> {
    /**
     * Being protected, this constructor can only be called from a subclass or from this package.
     */
    protected HRecommendV4Adapter() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HRecommendMultiItemEntity item) {
    }
}
