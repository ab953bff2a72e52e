/*
 * Immutable contact record holding an image, a name and phhone.
 */
package com.caldalia.android.ufamily.mvp.http.entity.qun

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean

data class Contacts(
    val image: String,
    val name: String,
    val phhone: String
):BaseBean()
