/*
 * Gathers favourite-shop data through IFavShopModel and pushes it to FavShopView, using the
 * ufamily rx and observer packages rather than the core.net ones. loadFavorites zips two model
 * calls into one FavMainResult, so the view gets nothing until both have emitted, and an error in
 * either ends the zip. loadHotShops fetches the hot list alone. submitFavorite and removeFavorite
 * reduce replies with checkCode, and loadOrders uses extractData. Only the first three methods
 * bind to the view lifecycle and give errorHandler and the view to their observers.
 */
package com.caldalia.android.ufamily.mvp.presenter;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.core.contract.FavShopContract;
import com.caldalia.android.ufamily.core.contract.IFavShopModel;
import com.caldalia.android.ufamily.core.contract.FavShopView;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.mvp.http.entity.base.ShopListResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.FavMainResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ShopHotResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class FavShopPresenter extends BasePresenter<IFavShopModel, FavShopView> implements FavShopContract {
	/**
	 * Passed to the observers of loadFavorites, loadHotShops and submitFavorite; loadOrders and
	 * removeFavorite do not use it, and nothing here clears it.
	 */
	RxErrorHandler errorHandler;
	
	public FavShopPresenter(IFavShopModel model, FavShopView rootView) {
		super(model, rootView);
	}
	
	/**
	 * type and pageNum reach only the hot-list call, while houseId goes to both calls.
	 */
	public void loadFavorites(int type, int pageNum, int houseId) {
		// Each source is unwrapped by handleShopResult before they are combined. The hot-shop result
		// becomes the first FavMainResult argument and the favorites the second.
		Observable.zip(mModel.loadShopFirstTypes(houseId).compose(RxTransformers.handleShopResult()),
				mModel.loadShopHotList(type, pageNum, houseId).compose(RxTransformers.handleShopResult()),
				(listRespB, listRespB2) -> new FavMainResult(listRespB2, listRespB))
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.compose(RxTransformers.applySchedulers())
				.subscribe(new BaseObserver<FavMainResult>(errorHandler, mRootView) {
					// Called once for each pair the zip forms, with the FavMainResult built from
					// both sources.
					@Override
					public void onSuccess(@NonNull FavMainResult response) {
						mRootView.showFavMain(response);
					}
				});
	}
	
	/**
	 * Pages hot shops on their own. The ShopListResp is passed to the view whole.
	 */
	public void loadHotShops(int pageNo, int pageSize, int communityId) {
		// Calls the same model method as loadFavorites, with pageNo, pageSize and communityId in
		// its three slots; here handleShopResult is composed after applySchedulers instead of
		// being applied per source before a zip.
		mModel.loadShopHotList(pageNo, pageSize, communityId)
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.compose(RxTransformers.applySchedulers())
				.compose(RxTransformers.handleShopResult())
				.subscribe(new BaseObserver<ShopListResp<ShopHotResult>>(errorHandler, mRootView) {
					@Override
					public void onSuccess(@NonNull ShopListResp<ShopHotResult> shopHotResultShopListResp) {
						mRootView.showHotShops(shopHotResultShopListResp);
					}
				});
	}
	
	/**
	 * The map is sent as is, and checkCode reduces the reply to an Integer that the success
	 * callback ignores.
	 */
	public void submitFavorite(Map<String, Object> body) {
		mModel.submitShopOrder(body)
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.compose(RxTransformers.applySchedulers())
				.compose(RxTransformers.checkCode())
				.subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 2) {
					@Override
					public void onSuccess(@NonNull Integer integer) {
						// nothing to do on success
					}
				});
	}
	
	/**
	 * Unlike the calls above, no lifecycle binding is composed, and the observer is built with no
	 * error handler or view.
	 */
	public void loadOrders() {
		mModel.loadOrders()
				.compose(RxTransformers.applySchedulers())
				.compose(RxTransformers.extractData())
				.subscribe(new BaseObserver<List<OrderResult>>() {
					@Override
					public void onSuccess(@NonNull List<OrderResult> orderResults) {
						// Receives the list that extractData pulled out of the response and hands
						// it to the view unchanged.
						mRootView.showOrders(orderResults);
					}
				});
	}
	
	/**
	 * Like loadOrders, this chain has no lifecycle binding, and its observer uses the no-argument
	 * constructor.
	 */
	public void removeFavorite(int shopId) {
		mModel.deleteShopItem(shopId)
				.compose(RxTransformers.applySchedulers())
				.compose(RxTransformers.checkCode())
				.subscribe(new BaseObserver<Integer>() {
					@Override
					public void onSuccess(@NonNull Integer integer) {
						// Passes the constant 4 to onTaskSuccess; the Integer from checkCode is
						// not used.
						mRootView.onTaskSuccess(4);
					}
				});
	}
}
