/*
 * Lists another user's profile fields: age, images, birthday, gender, ids, last community,
 * nickname and phone. None of them has a getter or setter, so only code that reads private fields
 * reflectively can reach the values.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

//用户信息
public class OtherUserResult extends BaseBean {

    private Integer age;
    private String backImg;
    private String birthday;
    private Integer gender;
    private String headImg;
    private Integer hkeeperId;
    private String hxName;
    private Integer id;
    private Integer lastCommunityId;
    private String lastCommunityName;
    private String nickName;
    private Integer ownerId;
    private String phone;


}
