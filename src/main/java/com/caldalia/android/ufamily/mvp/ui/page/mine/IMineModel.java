/*
 * Declares the data calls behind the personal pages: houses and their members, the door-access
 * device and paged access records, binding a house by invite code, removing a member, and
 * submitting profile fields as a map. It also covers fetching an OuLuPassResult by id and listing,
 * adding, updating and deleting addresses. Every call returns an RxJava Observable. Each write
 * reports an Integer, and the two paged lists arrive wrapped in ListResp.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine;

import com.caldalia.android.mcas.mvp.IModel;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.params.MyAddressUpdateParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.DoorAccessDeviceResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.DoorAccessRecordResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyAddressResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyHouseMemberResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyHouseResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OuLuPassResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface IMineModel extends IModel {
	/**
	 * 获取房屋成员
	 */
	Observable<List<MyHouseMemberResult>> getHouseMembers(Integer houseId);

	/**
	 * 获取所有房屋
	 */
	Observable<List<MyHouseResult>> getHouses();

	/**
	 * 获取门禁设备
	 */
	Observable<DoorAccessDeviceResult> getDoorAccessDevice();

	/**
	 * 邀请绑定房屋
	 */
	Observable<Integer> bindHouse(String inviteCode);

	/**
	 * The current and pageSize arguments pick the page. The how string is taken as given, with no
	 * constraint set by this interface.
	 */
	Observable<ListResp<DoorAccessRecordResult>> getDoorAccessRecords(String how, int current, int pageSize);

	/**
	 * 移除房屋成员
	 */
	Observable<Integer> deleteHouseMember(int ownerRoomId);

	/**
	 * 提交个人信息
	 */
	Observable<Integer> submitMineParams(Map<String, Object> submitParams);

	/**
	 * 获取oulu通行码
	 */
	Observable<OuLuPassResult> getOuLuPass(int id);

	/**
	 * 删除地址
	 */
	Observable<Integer> deleteAddress(int addressId);

	/**
	 * 获取地址列表
	 */
	Observable<ListResp<MyAddressResult>> getAddressList(int current, int pageSize);

	/**
	 * 添加地址
	 */
	Observable<Integer> addAddress(MyAddressUpdateParams addressUpdateParams);

	/**
	 * 修改地址
	 */
	Observable<Integer> updateAddress(MyAddressUpdateParams addressUpdateParams);
}
