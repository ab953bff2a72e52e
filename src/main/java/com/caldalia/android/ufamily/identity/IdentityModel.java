package com.caldalia.android.ufamily.identity;

import com.caldalia.android.mcas.mvp.IModel;

import j.a.l_2;

/**
 * Checks a name and number pair and emits an Integer result.
 */
public interface IdentityModel extends IModel {

    l_2<Integer> verifyIdentity(String name, String num);

}
