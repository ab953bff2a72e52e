/*
 * Declares the data calls behind the keeper pages. Each returns an RxJava Observable for a caller
 * to subscribe to. The calls cover the keeper list, one keeper's info, complaints, paged orders,
 * order creation and a free-form submission.
 */
package com.caldalia.android.ufamily.mvp.ui.page.keeper;

import com.caldalia.android.mcas.mvp.IModel;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.KeeperOrderResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.KeeperResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface IKeeperModel extends IModel {

	/**
	 * 获取专属管家列表
	 */
	Observable<List<KeeperResult>> getKeeperList();

	/**
	 * 获取管家信息
	 */
	Observable<KeeperResult> getKeeperInfo();

	/**
	 * 投诉管家
	 */
	Observable<Integer> addComplain(String complainContent, Integer keeperId);

	/**
	 * 获取当前管家订单
	 */
	Observable<ListResp<KeeperOrderResult>> getKeeperOrders(int current, int pageSize);

	/**
	 * 创建管家订单
	 */
	Observable<Integer> createKeeperOrder(Integer keeperId, Integer serviceId, String appointTime, String remarks);

	/**
	 * Sends the given key-value map as it is; this interface sets no required keys.
	 */
	Observable<Integer> submitKeeper(Map<String, Object> map);
}
