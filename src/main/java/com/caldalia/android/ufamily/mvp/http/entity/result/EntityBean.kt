/*
 * Holds one user's data from the server: an hxName, the last community's id and name, an owner id
 * and a phone number.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean

class EntityBean(
        /**
         * 环信的name
         */
        val hxName:String,

        val lastCommunityId:Int,

        val lastCommunityName:String,

        val ownerId:Int,

        val phone:String
): BaseBean()
