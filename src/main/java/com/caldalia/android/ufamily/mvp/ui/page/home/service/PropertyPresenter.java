/*
 * Presenter that pairs the community model with the property-fee view and adds nothing of its own
 * beyond BasePresenter.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.service;

import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.ufamily.community.CommunityModel;
import com.caldalia.android.ufamily.community.PropertyFeeView;

public class PropertyPresenter extends BasePresenter<CommunityModel, PropertyFeeView> {
}
