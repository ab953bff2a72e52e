/*
 * Single-container activity on the route /activity/social/circle that loads one root fragment
 * picked by the FRAGMENT_KEY extra: a dynamic detail, the publish page or a report page.
 * getLayoutId runs ARouter injection so the @Autowired fields hold the intent values that initData
 * later reads. Activity results are forwarded to every fragment and, recursively, to each nested
 * child fragment. A fragment that started another activity therefore still receives its result.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicResult;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.detail.DynamicDetailFragment;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.publish.DynamicPublishFragment;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.report.ReportCardFragment;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

@Route(path = "/activity/social/circle")
public class SocialCircleActivity extends BaseActivity {

    @Autowired
    int dynamicId;

    @Autowired(name = "FRAGMENT_KEY_CARD_BEAN")
    DynamicResult cardBean;

    @Autowired(name = "FRAGMENT_KEY")
    String fragmentKey;

    @Autowired
    DynamicResult dynamicResult;

    @Autowired(name = "EXTRA_KEY_USER_ID")
    int userId;

    @Autowired(name = "EXTRA_KEY_ORDER_MINE_INDEX")
    int orderMineIndex;

    @Autowired
    String media;

    /**
     * Delivers the result to this fragment first, then walks its child fragments depth-first,
     * skipping null entries in the child list.
     */
    private void dispatchActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        fragment.onActivityResult(requestCode, resultCode, data);
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        List<Fragment> fragmentList = fragmentManager.getFragments();
        for (Fragment f : fragmentList) {
            if (f != null) {
                dispatchActivityResult(f, requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment list is read again on each pass; a null slot is only logged with the
        // request code in hex, e.g. 0x64 for request code 100.
        for (int index = 0; index < fragmentManager.getFragments().size(); index++) {
            Fragment fragment = fragmentManager.getFragments().get(index);
            if (fragment == null) {
                LogUtils.w(
                        "Activity result no fragment exists for index: 0x"
                                + Integer.toHexString(requestCode));
            } else {
                dispatchActivityResult(fragment, requestCode, resultCode, data);
            }
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    protected int getLayoutId() {
        // fill the @Autowired fields from the intent
        ARouter.getInstance().inject(this);
        // initData reads fragmentKey and the other injected fields, so this injection has to
        // happen before initData runs.
        return R.layout.activity_social_circle;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Calling equals on the literal keeps a null fragmentKey from throwing; a null or
        // unrecognised key loads no root fragment and leaves the container empty.
        if ("CIRCLE_CARD_DETAIL".equals(fragmentKey)) {
            loadRootFragment(R.id.fl_container, DynamicDetailFragment.newInstance(dynamicId));
        } else if ("CIRCLE_CARD_DETAIL_ID".equals(fragmentKey)) {
            // This key loads the same detail fragment with the same dynamicId as the key above.
            loadRootFragment(R.id.fl_container, DynamicDetailFragment.newInstance(dynamicId));
        } else if ("POST_CARD_TOPIC_FRAGMENT".equals(fragmentKey)) {
            // When media is null or empty the publish fragment gets null; otherwise the JSON text
            // is parsed as a List of LocalMedia.
            loadRootFragment(R.id.fl_container, DynamicPublishFragment.newInstance(StringUtils.isEmpty(media) ? null : (List<LocalMedia>) GsonUtils.fromJson(media, GsonUtils.getListType(LocalMedia.class))));
        } else if ("dynamic_report".equals(fragmentKey)) {
            // The report page gets the serializable dynamicResult extra, which is null if that
            // extra was absent.
            loadRootFragment(R.id.fl_container, ReportCardFragment.newInstance(dynamicResult));
        }
    }
}
