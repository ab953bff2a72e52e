/*
 * Tracks whether the current user has a keeper and refreshes its state when that changes. The flag
 * starts from newInstance, is recomputed in initView from the stored user info, and is then
 * updated by KeeperEvent posts on the event bus.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.keeper;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseFragment;
import com.caldalia.android.ufamily.mvp.http.entity.event.KeeperEvent;

import org.greenrobot.eventbus.Subscribe;

public class KeeperContainerFragment extends BaseFragment {
    private boolean hasKeeper = false;
    
    public static KeeperContainerFragment newInstance(boolean hasKeeper) {
        KeeperContainerFragment fragment = new KeeperContainerFragment();
        fragment.hasKeeper = hasKeeper;
        return fragment;
    }
    
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        
        
    }
    @Override
    protected void initView() {
        // Overrides whatever newInstance passed in: a keeper name that is neither null nor empty
        // means a keeper exists.
        hasKeeper = !StringUtils.isEmpty(getMyApplication().getUserInfo().getKeeperHxName());
        updateKeeperState();
    }
    @Subscribe
    public void onKeeperEvent(KeeperEvent event) {
        boolean temp;
        // Only events with code 999 are handled. A non-empty payload sets the flag, and an
        // unchanged value returns early, so updateKeeperState runs only when the value really
        // changes.
        if (event.getCode() == 999) {
            temp = !StringUtils.isEmpty(event.getEvent());
            if (temp == hasKeeper) return;
            hasKeeper = temp;
            updateKeeperState();
        }
        
    }
    
    private void updateKeeperState() {
    
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_keeper_container;
    }
}
