/*
 * Shows a topic's dynamics in a RecyclerView that pages as the user scrolls, and handles per-row
 * more options, comments, praise and follow through DynamicPresenter. Arguments from newInstance
 * supply topicId and flag, and flag 1 asks for hot items. The first load runs when the fragment
 * becomes visible with refreshOnVisible set; later pages load on scroll. Row-action results are
 * not applied directly: onTaskSuccess and showCommentResult post HomeEvents on EventBus, and the
 * subscriber onHomeEvent applies each event code to the adapter. clickedPosition links the tapped
 * row to the later success callback.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.topic;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.di.component.DynamicComponentImpl;
import com.caldalia.android.ufamily.di.module.DynamicModule;
import com.caldalia.android.ufamily.mvp.http.entity.event.HomeEvent;
import com.caldalia.android.ufamily.mvp.http.entity.params.CommentParams;
import com.caldalia.android.ufamily.mvp.http.entity.params.CommentReplyParams;
import com.caldalia.android.ufamily.mvp.http.entity.params.DynamicListParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommentResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicResult;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.CommentView;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.detail.DynamicPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.DynamicAdapter;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;
import com.caldalia.android.ufamily.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DynamicFragment extends BaseMvpFragment<DynamicPresenter> implements CommentView {

	@BindView(R.id.rv_list)
	RecyclerView recyclerView;

	/**
	 * Built on the first showCommentDialog and reused afterwards; commentInput belongs to it.
	 */
	private BottomSheetDialog commentDialog;
	private EditText commentInput;
	private MaterialDialog moreDialog;

	private DynamicAdapter adapter;
	private int pageSize = 12;
	private int page = 1;
	private boolean loadingMore = false;
	/**
	 * Set once a load-more page comes back shorter than pageSize; the scroll listener then stops
	 * asking for pages until refreshData clears it.
	 */
	private boolean noMore = false;
	/**
	 * Starts true so the first onSupportVisible loads data; events 1 and 3 set it again.
	 */
	private boolean refreshOnVisible = true;
	/**
	 * Holds the item id of the dynamic being commented on, not a row index.
	 */
	private int commentPosition = -1;
	private int topicId;
	/**
	 * Row last tapped; onTaskSuccess and showCommentResult read it to find the item id for the
	 * event they post, and most success cases reset it to -1.
	 */
	private int clickedPosition = -1;
	/**
	 * Read from the arguments; the value 1 requests hot items in loadDynamics.
	 */
	private int flag;

	/**
	 * The first argument becomes the dynamic id; callers pass commentPosition, which holds an item
	 * id.
	 */
	private void sendComment(int position, String content) {
		CommentParams param = new CommentParams();
		param.setDynamicId(position);
		param.setCommentContent(content);
		presenter.sendComment(param);
	}

	private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
		this.clickedPosition = position;
		switch (view.getId()) {
			case R.id.btn_more:
				// The adapter's item id is used as the dynamic id, narrowed to int.
				int dynamicId = (int) this.adapter.getItemId(position);
				int userId = this.adapter.getItem(position).getUserId();
				// The last argument is whether the item's author is the signed-in user, compared
				// by user id.
				moreDialog = DialogUtils.showOptionsDialog(getContext(),
					view12 -> onMoreDialogClick(dynamicId, userId, position, view12),
					userId == getMyApplication().getUserInfo().getId());
				break;
			case R.id.btn_comment:
				showCommentDialog((int) this.adapter.getItemId(position));
				break;
			case R.id.btn_praise:
				if (this.adapter.getItem(position).isPraise()) {
					presenter.unlikeDynamic((int) this.adapter.getItemId(position));
				} else {
					presenter.likeDynamic((int) this.adapter.getItemId(position));
				}
				break;
			case R.id.btn_follow_expand:
				if (!this.adapter.getItem(position).isAttention()) {
					presenter.followUser(this.adapter.getItem(position).getUserId());
				}
				// The follow button is hidden after any tap, including when the author is already
				// followed and no request is sent.
				view.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * position carries the dynamic id passed from onChildClick, userId the author, and
	 * dynamicPosition the row index used for reporting.
	 */
	private void onMoreDialogClick(int position, int userId, int dynamicPosition, @NonNull View view) {
		switch (view.getId()) {
			case R.id.tvCance:
				// Sends the dynamic id with flags true and false; the next case sends the author's
				// user id with both flags true.
				presenter.blockUser(position, true, false);
				moreDialog.cancel();
				break;
			case R.id.tvFouus:
				presenter.blockUser(userId, true, true);
				moreDialog.dismiss();
				break;
			case R.id.tvReport:
				moreDialog.dismiss();
				// Opens the report screen with the whole row item as a serializable extra.
				ARouter.getInstance().build("/activity/social/circle").withString("FRAGMENT_KEY", "dynamic_report")
					.withSerializable("dynamicResult", adapter.getItem(dynamicPosition))
					.navigation();
				break;
			case R.id.tvDelete:
				presenter.unblockUser(position);
				moreDialog.dismiss();
				break;
		}
	}

	private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the send action is handled. Input is trimmed first, so spaces alone count as empty;
		// an empty entry shows a message and returns true to consume the action, while a sent
		// comment returns false.
		if (actionId == EditorInfo.IME_ACTION_SEND) {
			String comment = commentInput.getText().toString().trim();
			if (StringUtils.isEmpty(comment)) {
				showMessage("内容不能为空");
				return true;
			}
			sendComment(commentPosition, comment);
			// Cancelling fires onCommentDialogCancel, which hides the keyboard.
			commentDialog.cancel();
		}
		return false;
	}

	private void onSendClick(View view) {
		String comment = commentInput.getText().toString().trim();
		if (StringUtils.isEmpty(comment)) {
			showMessage("内容不能为空");
			return;
		}
		sendComment(commentPosition, comment);
		commentDialog.cancel();
	}

	private void onCommentDialogCancel(DialogInterface dialog) {
		// Hides the keyboard through recyclerView, the same view that showCommentDialog used to
		// show it.
		KeyboardUtils.hideSoftInput(recyclerView);
	}

	/**
	 * Builds the request from the current page and pageSize, so callers must set page before
	 * calling.
	 */
	private void loadDynamics(boolean isRefresh) {
		DynamicListParams params = new DynamicListParams();
		params.setTopicId(topicId);
		if (flag == 1) {
			params.setIsHot(1);
		}
		params.setPage(page);
		params.setPageSize(pageSize);
		presenter.loadDynamicList(params);
	}

	/**
	 * The value i becomes the flag argument.
	 */
	public static DynamicFragment newInstance(int i, int topicId) {
		Bundle args = new Bundle();
		args.putInt("flag", i);
		args.putInt("topicId", topicId);
		DynamicFragment fragment = new DynamicFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private void showCommentDialog(int position) {
		this.commentPosition = position;
		if (commentDialog == null) {
			commentDialog = new BottomSheetDialog(Objects.requireNonNull(getContext()), R.style.BottomSheetEdit);
			commentDialog.setContentView(R.layout.dialog_comment);
			commentInput = commentDialog.findViewById(R.id.etComment);
			Button sendButton = commentDialog.findViewById(R.id.btnSend);
			commentInput.setOnEditorActionListener(this::onEditorAction);
			if (sendButton != null) {
				sendButton.setOnClickListener(this::onSendClick);
			}
			commentDialog.setOnCancelListener(this::onCommentDialogCancel);
		}
		// Focus is requested on every opening so the soft keyboard lands on the input.
		commentInput.setFocusable(true);
		commentInput.setFocusableInTouchMode(true);
		commentInput.requestFocus();
		commentDialog.show();
		KeyboardUtils.showSoftInput(recyclerView);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_personal_home;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
	}

	/**
	 * Goes back to the first page and turns scroll loading on again; with loadingMore false, the
	 * reply replaces the list.
	 */
	void refreshData() {
		this.page = 1;
		this.noMore = false;
		loadDynamics(true);
	}

	/**
	 * Appends the just-sent comment to the row locally, filling the author fields from the
	 * signed-in user, and clears the input so the dialog opens empty next time.
	 */
	public void addCommentLocally(int position, int id, CommentParams commentParams) {
		if (commentInput != null) {
			commentInput.setText("");
		}
		CommentResult result = new CommentResult();
		result.setId(id);
		result.setDynamicId(commentParams.getDynamicId());
		result.setCommentContent(commentParams.getCommentContent());
		result.setNickname(getMyApplication().getUserInfo().getNickName());
		result.setFromUid(getMyApplication().getUserInfo().getId());
		adapter.addCommentItem(position, result);
	}

	/**
	 * Does not change the row here: it posts event 7 with the new comment id and params, keyed by
	 * the clicked row's item id, and case 7 of onHomeEvent then calls addCommentLocally.
	 */
	@Override
	public void showCommentResult(int id, CommentParams commentParams) {
		Map<String, Object> obj = new HashMap<>();
		obj.put("commentId", id);
		obj.put("commentParams", commentParams);
		EventBus.getDefault().post(new HomeEvent(7, obj, (int) adapter.getItemId(clickedPosition)));
	}

	@Override
	public void showComments(List<CommentResult> list, boolean isLike) {

	}

	@Override
	public void showDynamicDetail(DynamicResult result) {
	}

	@Subscribe
	public void onHomeEvent(HomeEvent event) {
		// Events carry a dynamic id, and position is -1 when no row holds it; most cases check
		// that before touching the adapter.
		int position = adapter.getPositionById(event.getDynamicId());
		switch (event.getEvent()) {
			// Events 1 and 3 reload from page 1; setting refreshOnVisible makes the next
			// onSupportVisible reload again.
			case 1:
			case 3:
				refreshOnVisible = true;
				refreshData();
				break;
			case 2:
			case 4:
				//删除动态
				if (position > -1 && adapter != null) {
					adapter.removeAt(position);
				}
				break;
			case 5:
				//点赞
				if (position > -1) {
					adapter.setPraiseState(true, position);
				}
				break;
			case 6:
				//取消点赞
				if (position > -1) {
					adapter.setPraiseState(false, position);
				}
				break;
			case 7:
				//评论
				if (position > -1) {
					// The object is the map built in showCommentResult.
					Map<String, Object> obj = (Map<String, Object>) event.getObj();
					addCommentLocally(position, (int) obj.get("commentId"), (CommentParams) obj.get("commentParams"));
				}
				break;
			// Event 8 carries the list of comments to remove from the row.
			case 8:
				if (position < 0) {
					return;
				}
				List<CommentResult> list = (List<CommentResult>) event.getObj();
				if (list != null && adapter != null) {
					adapter.removeCommentItem(position, list);
				}
				break;
			// Events 9 and 10 carry a user id rather than a row, so position is not used.
			case 9: //关注
				LogUtils.d("event------------------>" + GsonUtils.toJson(event));
				adapter.setAttentionByUserId((Integer) event.getObj(), true);
				break;
			case 10: //取消关注
				LogUtils.d("event------------------>" + GsonUtils.toJson(event));
				adapter.setAttentionByUserId((Integer) event.getObj(), false);
				break;
			// Event 21 replaces the row with the DynamicResult it carries.
			case 21:
				DynamicResult result = (DynamicResult) event.getObj();
				if (result != null && position > -1) {
					adapter.setData(position, result);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onSupportVisible() {
		super.onSupportVisible();
		// Cleared before refreshing, so only the first visit, or a visit after event 1 or 3,
		// reloads.
		if (refreshOnVisible) {
			refreshOnVisible = false;
			refreshData();
		}
	}

	@Override
	public void onTaskSuccess(int type) {
		super.onTaskSuccess(type);
		// Each success type becomes a HomeEvent keyed by the clicked row's item id: type 4 posts
		// event 5 and type 5 posts event 6, which onHomeEvent applies as praise on and off. Type 8
		// posts event 3 (reload), types 7 and 11 post removals, and type 2 posts event 9 with the
		// author's user id and keeps clickedPosition.
		switch (type) {
			case 2:
				EventBus.getDefault().post(new HomeEvent(9, adapter.getItem(clickedPosition).getUserId()));
				break;
			case 8:
				EventBus.getDefault().post(new HomeEvent(3, (int) adapter.getItemId(clickedPosition)));
				clickedPosition = -1;
				break;
			case 7:
				EventBus.getDefault().post(new HomeEvent(4, (int) adapter.getItemId(clickedPosition)));
				clickedPosition = -1;
				break;
			case 4:
				EventBus.getDefault().post(new HomeEvent(5, (int) adapter.getItemId(clickedPosition)));
				clickedPosition = -1;
				break;
			case 5:
				EventBus.getDefault().post(new HomeEvent(6, (int) adapter.getItemId(clickedPosition)));
				clickedPosition = -1;
				break;
			case 11:
				EventBus.getDefault().post(new HomeEvent(2, (int) adapter.getItemId(clickedPosition)));
				clickedPosition = -1;
				break;
		}
	}

	@Override
	protected void initView() {
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.addItemDecoration(new SpaceItemDecoration(10));
		adapter = new DynamicAdapter(new ArrayList<>());
		adapter.hideTopicEntry();
		recyclerView.setAdapter(adapter);

		// Empty header and footer rows are added, and the layout manager's item count includes
		// them; the scroll check below uses that count.
		View headerView = View.inflate(getContext(), R.layout.layout_empty_header, null);
		adapter.setHeaderView(headerView);

		View footerView = View.inflate(getContext(), R.layout.layout_empty_footer, null);
		adapter.setFooterView(footerView);
		// load the next page when scrolling down near the end of the list
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				if (noMore) {
					return;
				}
				LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
				if (layoutManager == null) {
					return;
				}

				// Loads when scrolling down and the last visible position reaches the
				// second-to-last item: with 14 items, position 12 or later triggers. The
				// loadingMore guard blocks repeat requests until a reply or an error arrives.
				if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 2 && dy > 0) {
					if (!loadingMore) {
						loadingMore = true;
						page++;
						loadDynamics(false);
					}
				}
			}
		});
		adapter.setOnItemChildClickListener(this::onChildClick);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, topicId and flag both stay 0.
		Bundle bundle = getArguments();
		if (bundle != null) {
			topicId = bundle.getInt("topicId");
			flag = bundle.getInt("flag");
		}
	}

	@Override
	protected void onFirstResume() {
		super.onFirstResume();
	}


	@Override
	public void setupFragmentComponent(@NonNull AppComponent appComponent) {
		super.setupFragmentComponent(appComponent);
		DynamicComponentImpl.builder()
			.setAppComponent(appComponent)
			.setDynamicModule(new DynamicModule(this))
			.build()
			.inject(this);
	}

	@Override
	public void showReplyResult(int commentId, int replyId, CommentReplyParams commentReplyParams) {
	}

	@Override
	public void onTaskErr(int type) {
		super.onTaskErr(type);
		// Type -1 is treated as a list-load failure; a failed load-more steps page back so the
		// next scroll asks for the same page again.
		if (type == -1 && loadingMore) {
			loadingMore = false;
			page--;
		}
	}

	@Override
	public void showDynamicList(List<DynamicResult> list) {
		// A load-more result is appended and sets noMore: with pageSize 12, a page of 5 stops
		// further loading and a page of 12 keeps it on. Any other result replaces the list and
		// leaves noMore unchanged.
		if (loadingMore) {
			loadingMore = false;
			adapter.addData(list);
			if (list.size() < pageSize) {
				noMore = true;
			} else {
				noMore = false;
			}
		} else {
			adapter.setList(list);
		}
	}
}
