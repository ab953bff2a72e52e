/*
 * View contract for a screen that receives a list of CommunityResult entries to display.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityResult;

import java.util.List;

public interface CommunityView extends IView {
    void showCommunities(List<CommunityResult> communities);
}
