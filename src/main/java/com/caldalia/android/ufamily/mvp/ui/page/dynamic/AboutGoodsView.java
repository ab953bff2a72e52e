/*
 * View contract through which a fetched list of AboutGoodsResult entries is handed to the screen
 * for display.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.AboutGoodsResult;

import java.util.List;

public interface AboutGoodsView extends IView {

    void showAboutGoods(List<AboutGoodsResult> list);
}
