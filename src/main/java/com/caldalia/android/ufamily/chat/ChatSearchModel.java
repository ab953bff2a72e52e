/*
 * Declares the data side of chat search. It looks up persons and groups by keyword and follows or
 * unfollows a user by id, and each call returns an RxJava Observable.
 */
package com.caldalia.android.ufamily.chat;

import com.caldalia.android.mcas.mvp.IModel;
import com.caldalia.android.ufamily.mvp.http.entity.result.ChatSearchGroupResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ChatSearchPersonResult;

import io.reactivex.Observable;

import java.util.List;

public interface ChatSearchModel extends IModel {

    Observable<List<ChatSearchPersonResult>> searchPersons(String keyword);

    Observable<List<ChatSearchGroupResult>> searchGroups(String keyword);

    Observable<Integer> followUser(int userId);

    Observable<Integer> unfollowUser(int userId);

}
