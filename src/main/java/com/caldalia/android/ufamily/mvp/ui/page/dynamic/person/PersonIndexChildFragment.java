/*
 * Shows a user's profile fields in fragment_index: name, signature, gender text, region, industry
 * and last community. updateUserInfo stores the user and binds it right away only while the
 * fragment is visible. initData binds whatever user is stored, and a null user leaves the views
 * unchanged.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.person;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseFragment;
import com.caldalia.android.ufamily.mvp.http.entity.result.UserResult;

public class PersonIndexChildFragment extends BaseFragment {
    UserResult userResult;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_signature)
    TextView tvSign;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_community)
    TextView tvCommunity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        bindUserInfo(userResult);
    }

    /**
     * Stores the user before the visibility check, so a user given while hidden or before initData
     * is still kept for later binding.
     */
    void updateUserInfo(UserResult userResult) {
        this.userResult = userResult;
        if (isSupportVisible()) {
            bindUserInfo(userResult);
        }
    }

    private void bindUserInfo(UserResult userInfo) {
        // Guards the case where initData runs before any user has been supplied.
        if (userInfo == null) return;
        tvName.setText(userInfo.getNickName());
        tvSign.setText(userInfo.getSignature());
        tvSex.setText(userInfo.getGenderStr());
        tvArea.setText(userInfo.getRegion());
        tvJob.setText(userInfo.getIndustry());
        tvCommunity.setText(userInfo.getLastCommunityName());
    }

    public static PersonIndexChildFragment newInstance() {
        return new PersonIndexChildFragment();
    }
}
