/*
 * Screen where a user rates a team employee, picks tags and writes a comment, then hands the
 * request to the presenter. initView wires the listeners and asks the presenter for tags, which
 * come back through showTags into a list that the adapter shares. Selection state lives on the tag
 * objects themselves. The submit handler checks the rating and the text, gathers the selected tag
 * ids and sends a TeamCommentRequest. onCommentSuccess returns RESULT_OK and closes the screen.
 * Both the top-bar back button and the hardware back key open a leave-confirmation dialog instead
 * of closing.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackActivity;
import com.caldalia.android.ufamily.core.contract.TeamCommentsView;
import com.caldalia.android.ufamily.di.module.TeamCommentsModule;
import com.caldalia.android.ufamily.inject.component.ActivityComponent;
import com.caldalia.android.ufamily.mvp.http.entity.request.TeamCommentRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.TeamTagResult;
import com.caldalia.android.ufamily.mvp.presenter.TeamCommentsPresenter;
import com.caldalia.android.ufamily.mvp.ui.adapter.TeamCommentsTagAdapter;
import com.caldalia.android.ufamily.mvp.ui.widget.FlowLayoutManager;
import com.caldalia.android.ufamily.mvp.ui.widget.TeamSpaceItemDecoration;
import com.caldalia.android.ufamily.mvp.ui.widget.home.DevicePicker;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/TeamEmpComment")
public class TeamCommentsActivity extends BaseSwipeBackActivity<TeamCommentsPresenter> implements TeamCommentsView {

	@BindView(R.id.RCTopBar)
	QMUITopBar mTopBar;
	@BindView(R.id.RCRG)
	RadioGroup rgFace;
	@BindView(R.id.RCRV)
	RecyclerView rvView;
	@BindView(R.id.RCET)
	EditText etContent;
	@BindView(R.id.RCTV)
	TextView btnComments;
	@BindView(R.id.RCCB)
	CheckBox cbAnonymous;
	/**
	 * Filled from the Intent by the ARouter injection call in getLayoutId, which uses the same
	 * key.
	 */
	@Autowired(name = "EXTRA_KEY_TEAM_EMP_ID")
	public int teamEmpId;

	private DevicePicker dialog;
	private TeamCommentsTagAdapter tagAdapter;
	/**
	 * The value -1 means no rating has been chosen yet. Submission requires a value above 0.
	 */
	private int satisfactionLevel = -1;
	private List<Integer> selectedTagIds = new ArrayList<>();
	/**
	 * The adapter holds this same list instance, so showTags refills it in place instead of
	 * replacing it.
	 */
	private List<TeamTagResult> tags = new ArrayList<>();


	public Context getActivityContext() {
		return this;
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {


	}

	@Override
	public void initView(@Nullable Bundle savedInstanceState) {
		mTopBar.setTitle("评价");
		// Back does not finish the screen directly. It asks for confirmation through the leave
		// dialog.
		mTopBar.addLeftBackImageButton().setOnClickListener(v -> showCommentDialog());
		rgFace.setOnCheckedChangeListener((group, checkedId) -> {
			View rb = group.findViewById(checkedId);
			// The rating is the 1-based position of the checked button within the group. For
			// example, the third child gives 3.
			satisfactionLevel = group.indexOfChild(rb) + 1;
		});
		rvView.addItemDecoration(new TeamSpaceItemDecoration(20));
		rvView.setLayoutManager(new FlowLayoutManager());
		tagAdapter = new TeamCommentsTagAdapter(getActivityContext(), tags);
		tagAdapter.setOnSelectedListener(position -> {
			// The selected flag is toggled on the shared tag object, and the submit handler later
			// reads that flag.
			tags.get(position).setSelected(!tags.get(position).isSelected());
			tagAdapter.notifyDataSetChanged();
		});
		rvView.setAdapter(tagAdapter);
		btnComments.setOnClickListener(v -> {
			if (satisfactionLevel <= 0) {
				Toast.makeText(getApplicationContext(), "请选择满意程度", Toast.LENGTH_SHORT).show();
				return;
			}
			if (etContent.length() <= 0) {
				Toast.makeText(getApplicationContext(), "请输入您的评价", Toast.LENGTH_SHORT).show();
				return;
			}
			// A fresh list is built on every tap, so repeated submissions never carry over ids
			// from an earlier attempt.
			selectedTagIds = new ArrayList<>();
			for (TeamTagResult tag : tags) {
				if (tag.isSelected()) selectedTagIds.add(tag.getId());
			}
			TeamCommentRequest req = new TeamCommentRequest(teamEmpId,
					etContent.getText().toString(), satisfactionLevel,
					cbAnonymous.isChecked() ? 2 : 1, selectedTagIds);
			presenter.submitComment(req);
		});
		// The tags arrive asynchronously through showTags, after the adapter is already attached
		// to the empty list.
		presenter.loadTeamTags();
	}

	@Override
	public void showTags(List<TeamTagResult> tags) {
		// Clearing and refilling keeps the list identity that tagAdapter was built with, so
		// notifyDataSetChanged shows the new items.
		this.tags.clear();
		this.tags.addAll(tags);
		tagAdapter.notifyDataSetChanged();
	}

	@Override
	public void onCommentSuccess(String message) {
		showMessage(message);
		// RESULT_OK lets the caller know that a comment was saved before this activity finishes.
		setResult(Activity.RESULT_OK);
		finish();
	}

	public void post(Runnable action) {

	}

	@Override
	protected void onDestroy() {
		// Dismisses the leave dialog if it is showing, so it does not outlive the activity being
		// destroyed.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and opens the leave dialog. All other keys fall through to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showCommentDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		// Builds the DI component with a module bound to this view and injects into this activity,
		// which is how presenter gets set.
		ActivityComponent.builder().appComponent(appComponent).teamCommentsModule(new TeamCommentsModule(this)).build().inject(this);
	}

	@Override
	protected int getLayoutId() {
		// Route extras are injected as a side effect of supplying the layout id, which is what
		// sets teamEmpId.
		ARouter.getInstance().inject(this);
		return R.layout.activity_team_comments;
	}

	//显示悬浮对话框
	public void showCommentDialog(){
		// The dialog is built once and reused on later calls. Its "back" view only dismisses it,
		// while its "exit" view finishes the activity without submitting.
		if(dialog == null) {
			DevicePicker.Builder builder = new DevicePicker.Builder(this);
			builder.setStyle(R.style.TeamCommentDialogAnim);
			builder.setCancelable(true);
			builder.setCanceledOnTouchOutside(false);
			builder.setWidth(-1);
			builder.setHeight(-1);
			builder.setContentView(R.layout.dialog_team_comment_leave);
			dialog = builder.build();
			TextView tvContinue = (TextView) dialog.findViewById(R.id.DCTVBack);
			TextView tvDelete = (TextView) dialog.findViewById(R.id.DCTVExit);
			tvContinue.setOnClickListener(v -> dialog.dismiss());
			tvDelete.setOnClickListener(v -> finish());
		}

		dialog.show(R.layout.dialog_team_comment_leave);
	}

}
