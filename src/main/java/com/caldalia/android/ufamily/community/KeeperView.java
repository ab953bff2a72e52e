/*
 * Receives the single KeeperResult that CommunityModel.getKeeper emits, rather than a list.
 */
package com.caldalia.android.ufamily.community;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.KeeperResult;

public interface KeeperView extends IView {

    void showKeeper(KeeperResult data);

}
