/*
 * Callbacks through which loaded keeper data reaches the screen: the keeper list, a single
 * keeper's details, and a list of keeper orders.
 */
package com.caldalia.android.ufamily.mvp.ui.page.keeper;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.KeeperOrderResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.KeeperResult;

import java.util.List;

public interface KeeperView extends IView {

	/**
	 * 同步管家列表
	 */
	void showKeeperList(List<KeeperResult> keeperList);

	/**
	 * 同步管家信息
	 */
	void showKeeper(KeeperResult keeperResult);

	/**
	 * 展示管家订单
	 */
	void showKeeperOrders(List<KeeperOrderResult> keeperOrderResultList);
}
