/*
 * Receives a list of community notices, the item type of the ListResp pages that
 * CommunityModel.getNotices emits.
 */
package com.caldalia.android.ufamily.community;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityNoticeResult;

import java.util.List;

public interface CommunityNoticeView extends IView {

    void showCommunityNotices(List<CommunityNoticeResult> data);

}
