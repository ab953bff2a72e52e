package com.caldalia.android.ufamily.identity;

import com.caldalia.android.mcas.mvp.IModel;

import io.reactivex.Observable;

/**
 * Files the user's feedback with a contact number and emits an Integer result.
 */
public interface IdentityModel extends IModel {

    Observable<Integer> addFeedback(String content, String contact);

}
