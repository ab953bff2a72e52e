/*
 * Hosts the community notice screens in one container. It injects its launch extras during layout
 * lookup and then loads either the notice list or a single notice's detail as the root fragment,
 * chosen by the fragment key extra.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.property.notice;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityNoticeResult;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

@Route(path = "/activity/community/notice")
public class CommunityNoticeActivity extends BaseActivity {

	/**
	 * Fragments started from this activity slide horizontally.
	 */
	@Override
	public FragmentAnimator onCreateFragmentAnimator() {
		return new DefaultHorizontalAnimator();
	}

	@Autowired(name = "EXTRA_KEY_FRAGMENT")
	String fragmentKey;
	@Autowired
	CommunityNoticeResult result;

	@Override
	protected void initView(Bundle savedInstanceState) {
	}

	@Override
	public int getLayoutId() {
		ARouter.getInstance().inject(this);
		return R.layout.fragment_single_container;
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		// fragmentKey must be present, since equals is called on it. Any key other than
		// EXTRA_KEY_LIST opens the detail fragment with result.
		if (fragmentKey.equals("EXTRA_KEY_LIST")) {
			loadRootFragment(R.id.fl_content, CommunityNoticeFragment.newInstance());
		} else {
			loadRootFragment(R.id.fl_content, CommunityNoticeDetailFragment.newInstance(result));
		}
	}
}
