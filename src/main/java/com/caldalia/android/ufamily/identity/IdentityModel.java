package com.caldalia.android.ufamily.identity;

import com.caldalia.android.mcas.mvp.IModel;

import io.reactivex.Observable;

/**
 * Checks a name and number pair and emits an Integer result.
 */
public interface IdentityModel extends IModel {

    Observable<Integer> verifyIdentity(String name, String num);

}
