/*
 * Receives a list of community news entries, the item type of CommunityModel.getCommunityNews
 * pages.
 */
package com.caldalia.android.ufamily.community;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityNewResult;

import java.util.List;

public interface CommunityNewView extends IView {

    void showCommunityNews(List<CommunityNewResult> data);

}
