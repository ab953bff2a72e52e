/*
 * Declares the Retrofit endpoints for chat groups: listing groups and their members, handing over
 * the admin role, and the group activity, notice, photo and vote features. Each method returns a
 * Retrofit Call that sends nothing until the caller runs execute or enqueue. Single results come
 * wrapped in BaseResp and paged lists in BasePResp. Every write endpoint takes a RequestBody whose
 * contents the caller must assemble.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun

import com.caldalia.android.ufamily.mvp.http.entity.base.BasePResp
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseResp
import com.caldalia.android.ufamily.mvp.http.entity.event.QunActivity
import com.caldalia.android.ufamily.mvp.http.entity.event.QunAlbum
import com.caldalia.android.ufamily.mvp.http.entity.qun.QunInfo
import com.caldalia.android.ufamily.mvp.http.entity.qun.QunMemberInfo
import com.caldalia.android.ufamily.mvp.ui.page.qun.announcement.Announcement
import com.caldalia.android.ufamily.mvp.ui.page.qun.vote.Vote
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface QunApiService {

    /**
     * Takes no arguments, so the server decides which groups belong in the list.
     */
    @GET("/estate/app/estateGroup/getGroupList")
    fun getGroupList(): Call<BaseResp<List<QunInfo>>>

    /**
     * The groupId is placed into the URL path rather than sent as a query parameter.
     */
    @GET("/estate/app/estateGroup/groupUsers/{groupId}")
    fun getGroupUsers(@Path("groupId") groupId: String): Call<BaseResp<List<QunMemberInfo>>>

    /** Hands the group's administrator role to a member: body {groupId, userId}. */
    @POST("/estate/app/estateGroup/changeGroupAdmin")
    fun changeGroupAdmin(@Body body: RequestBody): Call<BaseResp<String>>

    /**
     * Posts a new group activity. The caller builds the whole body, and the response payload is a
     * plain string.
     */
    @POST("/social/app/groupActivity/addActivity")
    fun addActivity(@Body activity: RequestBody): Call<BaseResp<String>>

    /**
     * The four page-list endpoints share one query shape: the group's hxGroupId, the page number,
     * the page size and the sidx sort field.
     */
    @GET("/social/app/groupActivity/pageList")
    fun getActivityList(@Query("hxGroupId") hxGroupId: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int, @Query("sidx") sidx: String): Call<BasePResp<QunActivity>>

    @GET("/social/app/groupNotice/pageList")
    fun getAnnouncementList(@Query("hxGroupId") hxGroupId: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int, @Query("sidx") sidx: String): Call<BasePResp<Announcement>>

    @GET("/social/app/groupPhoto/pageList")
    fun getPhotoList(@Query("hxGroupId") hxGroupId: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int, @Query("sidx") sidx: String): Call<BasePResp<QunAlbum>>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than from the host root.
     */
    @GET("social/app/groupVote/pageList")
    fun getVoteList(@Query("hxGroupId") hxGroupId: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int, @Query("sidx") sidx: String): Call<BasePResp<Vote>>

    @GET("/social/app/groupNotice/noticeDetails/{id}")
    fun getNoticeDetails(@Path("id") id: Int): Call<BaseResp<Announcement>>

    /**
     * Joining is a PUT keyed only by the activity id in the path and sends no body.
     * QunActivityListViewModel.fetchActivity is presumably the caller.
     */
    @PUT("/social/app/groupActivity/joinActivity/{activityId}")
    fun joinActivity(@Path("activityId") activityId: Int): Call<BaseResp<String>>

    @POST("/social/app/groupPhoto/savePhoto")
    fun savePhoto(@Body vote: RequestBody): Call<BaseResp<String>>

    @POST("/social/app/groupVote/addVote")
    fun addVote(@Body vote: RequestBody): Call<BaseResp<String>>

    /**
     * Has no leading slash, so it is resolved relative to the base URL's path like getVoteList.
     */
    @POST("social/app/groupVote/addVoteOpUser")
    fun addVoteOpUser(@Body memberPosition: RequestBody): Call<BaseResp<String>>

    @POST("/social/app/groupNotice/add")
    fun addNotice(@Body vote: RequestBody): Call<BaseResp<String>>


}
