/*
 * Declares Retrofit endpoints for the user's rooms and room members, shipping addresses, door
 * devices and their capture records, the owner pass, and the housekeeper's chat account name. Each
 * method returns an RxJava Observable of BaseObjResp, or BaseListResp for paged data, and sends
 * its request only when subscribed.
 */
package com.caldalia.android.ufamily.api;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseListResp;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.DoorAccessDeviceResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.DoorAccessRecordResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.HouseKeeperResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyAddressResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyHouseMemberResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyHouseResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OuLuPassResult;

import java.util.List;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Some HTTP verbs here differ from what the call does. deleteAddress is a PUT that carries the id
 * as a query value, and deleteRoomMember is a GET with ownerRoomId in the path, so changing a verb
 * changes the request the server gets. addAddress and updateAddress send a caller-built
 * RequestBody, and both return an Integer in the wrapper. getCaptureRecords pages with page and
 * size rather than pageSize, and sends monthDateStr as given. getOwnerPass and getRoomMembers put
 * a boxed Integer into the path, so Retrofit rejects null there. getDoorDevices returns one
 * DoorAccessDeviceResult, not a list.
 */
public interface HouseApi {
    /**
     * 获取通行密钥
     *
     * @param status
     * @return
     */
    @GET("/estate/app/ownerPassword/getPass/{status}")
    Observable<BaseObjResp<OuLuPassResult>> getOwnerPass(@Path(value = "status") Integer status);

    /**
     * 收货地址分页
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/admin/app/userAddress/page")
    Observable<BaseListResp<MyAddressResult>> getAddressPage(@Query(value = "page") int page, @Query(value = "pageSize") int pageSize);

    /**
     * 查看房屋成员列表
     *
     * @param roomId
     * @return
     */
    @GET("/estate/app/room/getMemberList/{roomId}")
    Observable<BaseObjResp<List<MyHouseMemberResult>>> getRoomMembers(@Path(value = "roomId") Integer roomId);

    /**
     * 我的房屋
     *
     * @return
     */
    @GET("/estate/app/room/myRoom")
    Observable<BaseObjResp<List<MyHouseResult>>> getMyRooms();

    /**
     * 门前机绑定列表
     *
     * @return
     */
    @GET("/estate/app/estateDevice/deviceList")
    Observable<BaseObjResp<DoorAccessDeviceResult>> getDoorDevices();

    /**
     * 添加收货地址
     *
     * @param body
     * @return
     */
    @POST("/admin/app/userAddress/addUserAddress")
    Observable<BaseObjResp<Integer>> addAddress(@Body RequestBody body);

    /**
     * 编辑收货地址
     *
     * @param body
     * @return
     */
    @PUT("/admin/app/userAddress/updateUserAddress")
    Observable<BaseObjResp<Integer>> updateAddress(@Body RequestBody body);

    /**
     * 查询绑定管家的环信账号
     *
     * @return
     */
    @GET("/admin/app/housekeeper/getUserHouseKeeperHxName")
    Observable<BaseObjResp<HouseKeeperResult>> getHouseKeeperHxName();

    /**
     * 查看门口机记录
     *
     * @param monthDateStr
     * @param page
     * @param size
     * @return
     */
    @GET("/estate/app/estateDevice/getCapture")
    Observable<BaseListResp<DoorAccessRecordResult>> getCaptureRecords(@Query("monthDateStr") String monthDateStr, @Query("page") Integer page, @Query("size") Integer size);

    /**
     * 删除收货地址
     *
     * @param id 收货地址主键
     * @return
     */
    @PUT("/admin/app/userAddress/deleteById")
    Observable<BaseObjResp<Integer>> deleteAddress(@Query("id") int id);

    /**
     * 添加房屋成员
     *
     * @param body
     * @return
     */
    @POST("/estate/app/room/addMember")
    Observable<BaseObjResp<Integer>> addRoomMember(@Body RequestBody body);

    /**
     * 移除房屋成员
     *
     * @param ownerRoomId
     * @return
     */
    @GET("/estate/app/room/deleteMember/{ownerRoomId}")
    Observable<BaseObjResp<Integer>> deleteRoomMember(@Path(value = "ownerRoomId") Integer ownerRoomId);

}
