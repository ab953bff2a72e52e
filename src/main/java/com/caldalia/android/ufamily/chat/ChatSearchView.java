/*
 * Declares the display side of chat search. It takes the person and group lists in the same
 * element types that ChatSearchModel's searches emit.
 */
package com.caldalia.android.ufamily.chat;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.ChatSearchGroupResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ChatSearchPersonResult;

import java.util.List;

public interface ChatSearchView extends IView {

    void showSearchPersons(List<ChatSearchPersonResult> data);

    void showSearchGroups(List<ChatSearchGroupResult> data);

}
