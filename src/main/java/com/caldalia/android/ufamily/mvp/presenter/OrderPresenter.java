/*
 * Declares a presenter over IFavShopModel and FavShopView that adds nothing to BasePresenter.
 */
package com.caldalia.android.ufamily.mvp.presenter;

import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.ufamily.core.contract.IFavShopModel;
import com.caldalia.android.ufamily.core.contract.FavShopView;

public class OrderPresenter extends BasePresenter<IFavShopModel, FavShopView> {
}
