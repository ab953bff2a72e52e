/*
 * Declares Retrofit endpoints for account work: verification codes, several login routes, user
 * lookups, profile and face updates, capital details, the bill page, and password reset. Each
 * returns an RxJava Observable of BaseObjResp, or BaseListResp for bills, and sends its request
 * when subscribed.
 */
package com.caldalia.android.ufamily.api;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseListResp;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.BillPage;
import com.caldalia.android.ufamily.mvp.http.entity.result.CapitalResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.LoginResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.UserResult;


import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserApi {
    /**
     * 发送短信验证码
     *
     * @param phone
     * @return
     */
    @GET("/admin/app/userAccount/sendVerifyCode/{phone}")
    Observable<BaseObjResp<Integer>> sendVerifyCode(@Path(value = "phone") String phone);

    /**
     * 登录
     *
     * @param username
     * @param password
     * @return
     */
    @POST("/admin/sysLogin")
    Observable<BaseObjResp<LoginResult>> login(@Query(value = "username") String username, @Query(value = "password") String password);

    /**
     * 获取用户信息
     *
     * @return
     */
    @GET("/admin/app/userAccount/info")
    Observable<BaseObjResp<UserResult>> getUserInfo();

    /**
     * 资金安全-详细
     *
     * @return
     */
    @GET("/admin/app/usercapital/detail")
    Observable<BaseObjResp<CapitalResult>> getCapitalDetail();

    /**
     * 完善客户信息(app)
     *
     * @param body
     * @return
     */
    @PUT("/admin/app/userAccount/updateUserInfo")
    Observable<BaseObjResp<Integer>> updateUserInfo(@Body RequestBody body);

    /**
     * 用户详情
     *
     * @param id
     * @return
     */
    @GET("/admin/app/userAccount/{id}")
    Observable<BaseObjResp<UserResult>> getUserById(@Path(value = "id") int id);

    /**
     * 根据环信账号获取用户信息
     *
     * @param username
     * @return
     */
    @GET("/admin/app/userAccount/getUserInfoByHxName/{hxName}")
    Observable<BaseObjResp<UserResult>> getUserByHxName(@Path(value = "hxName") String username);

    /**
     * openId登录
     *
     * @param openId
     * @param mobile
     * @param verifyCode
     * @param grant_type
     * @return
     */
    @POST("/auth/mobile/token")
    Observable<BaseObjResp<LoginResult>> loginByOpenId(@Query(value = "openId") String openId, @Query(value = "mobile") String mobile, @Query(value = "code") String verifyCode, @Query(value = "grant_type") String grant_type);

    /**
     * 移动网关登录
     *
     * @param token
     * @param opToken
     * @param operator
     * @param grant_type
     * @return
     */
    @POST("/auth/mobile/token")
    Observable<BaseObjResp<LoginResult>> loginByOperatorToken(@Query(value = "token") String token, @Query(value = "opToken") String opToken, @Query(value = "operator") String operator, @Query(value = "grant_type") String grant_type);

    /**
     * 手机验证码登录
     *
     * @param username
     * @param password
     * @param grant_type
     * @return
     */
    @POST("/auth/mobile/token")
    Observable<BaseObjResp<LoginResult>> loginByMobileCode(@Query(value = "mobile") String username, @Query(value = "code") String password, @Query(value = "grant_type") String grant_type);

    /**
     * 上传人脸识别照片
     *
     * @param body
     * @return
     */
    @POST("/admin/app/userAccount/faceUpload")
    Observable<BaseObjResp<Integer>> uploadFace(@Body RequestBody body);

    /**
     * 账单页面
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/admin/app/userBill/userBillPage")
    Observable<BaseListResp<BillPage>> getBillPage(@Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @PUT("/admin/app/userAccount/backPassword")
    Observable<BaseObjResp<Integer>> resetPassword(@Field("newPassword") String newPassword);
}
