package com.caldalia.android.ufamily.chat;

import com.caldalia.android.mcas.mvp.IModel;
import com.caldalia.android.ufamily.mvp.http.entity.result.ChatSearchGroupResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ChatSearchPersonResult;

import j.a.l_2;

import java.util.List;

/**
 * Chat search data source. Search by keyword; join and leave a group by its numeric id, each
 * emitting an Integer.
 */
public interface ChatSearchModel extends IModel {

    l_2<List<ChatSearchPersonResult>> searchPersons(String keyword);

    l_2<List<ChatSearchGroupResult>> searchGroups(String keyword);

    l_2<Integer> joinGroup(int groupId);

    l_2<Integer> leaveGroup(int groupId);

}
