package com.caldalia.android.ufamily.mvp.ui.page.service.gm;

import com.caldalia.android.ufamily.community.CommunityModel;
import com.caldalia.android.ufamily.community.GMOrderView;

import dagger.internal.Factory;

public final class GMOrderPresenter_Factory implements Factory<GMOrderPresenter> {

    /**
     * Builds the presenter directly from its model and view.
     */
    public static GMOrderPresenter newGMOrderPresenter(CommunityModel communityModel, GMOrderView communityView) {
        return new GMOrderPresenter(communityModel, communityView);
    }

}
