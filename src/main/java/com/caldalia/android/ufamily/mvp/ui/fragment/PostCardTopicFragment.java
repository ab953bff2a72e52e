/*
 * Builds the screen for writing a post: a note, one topic picked from a horizontal list, and media
 * chosen in the gallery and shown in a three-column grid. selectedMedia feeds the grid directly
 * and ends with the shared addMedia tile, except right after a pick of exactly nine items.
 * initData must run initView before initImageListener, because the listener is attached to the
 * adapter that initView creates. Tapping the post button in the top bar checks the note and topic,
 * sorts the picks into video and image paths and passes them with postCardRequest to the
 * presenter. The presenter then answers through showLoading, hideLoading and onPostCardResult.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennolin.app.nobles.spirits.kotlin.mvp.ui.decoration.HorizontalSpacesDecoration;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.utils.McaUtils;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.dagger.component.PostCardComponent;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackFragment;
import com.caldalia.android.ufamily.contract.view.SocialCircleView;
import com.caldalia.android.ufamily.di.module.PostCardModule;
import com.caldalia.android.ufamily.mvp.helper.ImageLoaderHelper;
import com.caldalia.android.ufamily.mvp.http.entity.request.PostCardRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.CircleCardResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.SocialUserHomePageResult;
import com.caldalia.android.ufamily.mvp.http.entity.view.SocialCardResult;
import com.caldalia.android.ufamily.mvp.presenter.SocialCirclePresenter;
import com.caldalia.android.ufamily.mvp.ui.adapter.PostCardPickImageAdapter;
import com.caldalia.android.ufamily.mvp.ui.adapter.SocialCircleTopicSelectAdapter;
import com.caldalia.android.ufamily.mvp.ui.widget.GridSpaceItemDecoration;
import com.caldalia.android.ufamily.utils.FileHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class PostCardTopicFragment extends BaseSwipeBackFragment<SocialCirclePresenter>
    implements SocialCircleView {
  @BindView(R.id.post_card_image_rv)
  RecyclerView mPostCardImageRv;
  @BindView(R.id.card_type_rv)
  RecyclerView mCardTypeRv;
  @BindView(R.id.post_card_note_et)
  EditText mContentEt;

  private PostCardPickImageAdapter pickImageAdapter;
  private SocialCircleTopicSelectAdapter topicSelectAdapter;

  /**
   * Marker tile whose path is the add-image drawable URI; the grid click handler finds it by that
   * path, while the preview and post code find it by identity.
   */
  private LocalMedia addMedia;
  /**
   * The same list object is handed to pickImageAdapter, so any change here needs
   * notifyDataSetChanged to show.
   */
  private List<LocalMedia> selectedMedia = new ArrayList<>();
  /**
   * Collects the topic id, the note and the video cover path over several taps, and is kept
   * between send attempts.
   */
  private PostCardRequest postCardRequest = new PostCardRequest();
  private QMUITipDialog loadingDialog;
  /**
   * The post button created in initTopBar: it is disabled when a request starts and enabled again
   * in hideLoading.
   */
  private View postCard;
  /**
   * Backs the topic list; each card's checked flag holds the current choice.
   */
  List<CircleCardResult> circleCards;

  public static PostCardTopicFragment newInstance() {
    return new PostCardTopicFragment();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_post_card_topic;
  }

  /**
   * The top bar is looked up on the host activity rather than in this fragment's layout.
   */
  @SuppressLint("ClickableViewAccessibility")
  private void initView() {
    if (getActivity() != null) {
      QMUITopBar topBar = getActivity().findViewById(R.id.top_bar);
      if (topBar != null) {
        initTopBar(topBar);
      }
    }

    addMedia = new LocalMedia();
    // The drawable URI is stored as the path so the click handler can tell the add tile from real
    // picks.
    addMedia.setPath(McaUtils.getResourcesUri(R.drawable.add_video_image, getContext()));
    selectedMedia.add(addMedia);

    pickImageAdapter = new PostCardPickImageAdapter(R.layout.item_post_card_image, selectedMedia,
        getContext());
    mPostCardImageRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
    mPostCardImageRv
        .addItemDecoration(new GridSpaceItemDecoration(5, 10));
    mPostCardImageRv.setAdapter(pickImageAdapter);

    // While a finger is on the note field, the parent may not take over the gesture, so the field
    // can scroll its own text; ACTION_UP hands control back, and returning false lets the field
    // handle the event as usual.
    mContentEt.setOnTouchListener((v, event) -> {
      v.getParent().requestDisallowInterceptTouchEvent(true);
      switch (event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_UP:
          v.getParent().requestDisallowInterceptTouchEvent(false);
          break;
      }
      return false;
    });

    // The adapter shares circleCards, so changes to its checked flags show after
    // notifyDataSetChanged.
    topicSelectAdapter =
        new SocialCircleTopicSelectAdapter(R.layout.item_social_circle_card_type, circleCards,
            getHostContext());
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
        LinearLayoutManager.HORIZONTAL, false);
    mCardTypeRv.addItemDecoration(new HorizontalSpacesDecoration(30));
    McaUtils.configRecyclerView(mCardTypeRv, linearLayoutManager);
    mCardTypeRv.setAdapter(topicSelectAdapter);

    // Single choice: for a tap at position 2 of four cards, type becomes the id of card 2, card 2
    // is checked and the other three are unchecked.
    topicSelectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      if (view.getId() == R.id.choose_ib) {
        for (int i = 0; i < circleCards.size(); i++) {
          if (i == position) {
            postCardRequest.setType(circleCards.get(i).getId());
            circleCards.get(i).setChecked(true);
          } else {
            circleCards.get(i).setChecked(false);
          }
        }
        topicSelectAdapter.notifyDataSetChanged();
      }
    });
  }

  private void initImageListener() {
    // If the add tile is tapped, the gallery opens; otherwise, if the first pick is an mp4, that
    // video plays whichever tile was tapped, and if not, the images are previewed.
    pickImageAdapter.setOnItemClickListener((adapter, view, position) -> {
      if (selectedMedia.get(position).getPath()
          .equals(McaUtils.getResourcesUri(R.drawable.add_video_image, getContext()))) {
        openGallery2();
      } else {
        if (selectedMedia.get(0).getMimeType().equals("video/mp4")) {
          PictureSelector.create(this)
              .externalPictureVideo(selectedMedia.get(0).getPath());
        } else {
          // Copies every entry but the add tile, which follows the picks after fewer than 9 picks.
          List<LocalMedia> previewSelectList = new ArrayList<>();
          for (int i = 0; i < selectedMedia.size(); i++) {
            if (selectedMedia.get(i) != addMedia) {
              previewSelectList.add(selectedMedia.get(i));
            }
          }

          // The grid position still works as the preview index because the add tile is last: with
          // [A, B, add], tapping B at 1 previews [A, B] from index 1.
          PictureSelector.create(this).themeStyle(R.style.picture_default_style)
              .openExternalPreview(position, previewSelectList);
        }
      }
    });
  }

  @SuppressLint("CheckResult")
  private void openGallery2() {
    // The gallery for all media types is opened inside the permission callback; its result comes
    // back to onActivityResult under request code 188.
    new RxPermissions(getActivity()).d(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .subscribe(permission -> {
          if (permission.b) {
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .loadImageEngine(ImageLoaderHelper.imageEngine())
                .theme(R.style.picture_default_style)
                .forResult(188);
          } else {
            if (permission.c) {

            }
          }
        });
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // The presenter starts before the views and adapters are built.
    mPresenter.start();
    initView();
    initImageListener();
  }

  @Override
  public Context getHostContext() {
    return mContext;
  }

  @Override
  public void showLoading() {
    // A new dialog is built on each call and stored, so hideLoading dismisses the most recent one.
    QMUITipDialog.Builder businessBuilder = new QMUITipDialog.Builder(getHostContext());
    // loading icon type
    businessBuilder.a(1);
    businessBuilder.a("发布中...");
    loadingDialog = businessBuilder.a();
    loadingDialog.show();
  }

  @Override
  public void hideLoading() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
    // The request has ended. After a failure the screen stays open, so the post can be sent again.
    postCard.setEnabled(true);
  }

  @Override
  public void onStateChanged(@Nullable boolean hidden) {

  }

  @Override
  public void onPostCardResult(SocialCardResult result) {
    // Only event 1 with result 1 counts as success here; any other pair leaves the screen open.
    if (result.getEvent() == 1) {
      if (result.getResult() == 1) {
        showMessage(getString(R.string.toast_post_card_success));
        // Static flag set on SocialCircleFragment before this screen closes.
        SocialCircleFragment.needRefresh = true;
        killMyself();
      }
    }
  }

  @Override
  public void removeTopCard() {
    // Needs at least one card in circleCards, since the first entry is removed.
    circleCards.remove(0);
    topicSelectAdapter.notifyDataSetChanged();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Nothing changes after a cancel or for other request codes, so the current picks stay.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 188) {
        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
        // New picks replace the old ones rather than being added to them.
        selectedMedia.clear();
        if (result.size() == 9) {
          // 刚好为9个,不加 add 图标
          selectedMedia.addAll(result);
        } else {
          // The add tile goes last, for example [p1, p2, p3, add] after three picks, or just [add]
          // after none.
          selectedMedia.addAll(result);
          selectedMedia.add(addMedia);
        }
        pickImageAdapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public FragmentAnimator onCreateFragmentAnimator() {
    // 设置横向
    return new DefaultHorizontalAnimator();
  }

  @Override
  public void post(Runnable runnable) {

  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    // Builds PostCardComponent with this fragment passed to PostCardModule and injects this
    // fragment's dependencies.
    PostCardComponent.builder().appComponent(appComponent).module(new PostCardModule(this)).build()
        .inject(this);
  }

  private void initTopBar(QMUITopBar topBar) {
    topBar.a().setOnClickListener(v -> {
      killMyself();
    });
    topBar.a(getString(R.string.post_card));
    // The button comes from its own layout and is added to the top bar; postCard is kept so the
    // button can be turned off and on around each request.
    View inflate = View.inflate(getContext(), R.layout.top_bar_save_btn, null);
    postCard = inflate.findViewById(R.id.post_card_tv);
    topBar
        .b(inflate, R.id.top_bar_save_btn_id, topBar.c());
    postCard.setOnClickListener(v -> {
      String str = mContentEt.getText().toString();
      // Checks run in this order: the note must not be empty, then a topic must be chosen, and its
      // type may not be null, -1 or 0; the note is saved before the topic checks.
      if (McaUtils.isEmpty(str)) {
        showMessage(getString(R.string.toast_mc_content_not_empty));
        return;
      }
      postCardRequest.setNote(str);
      if (postCardRequest.getType() == null) {
        showMessage(getString(R.string.toast_post_card_topic));
        return;
      }
      if (postCardRequest.getType() == -1 || postCardRequest.getType() == 0) {
        showMessage(getString(R.string.toast_post_card_topic));
        return;
      }
      List<String> images = new ArrayList<>();
      List<String> videos = new ArrayList<>();
      // Removes the add tile so only picked media are sent. It is put back once the request starts.
      boolean hadAddTile = selectedMedia.remove(addMedia);
      if (selectedMedia.size() > 0) {
        for (LocalMedia media : selectedMedia) {
          // Each mp4 adds its path to videos, and a frame of it is saved as a JPEG named by the
          // current millis and set as the request image; with several videos, the last one's frame
          // is kept.
          if (media.getMimeType().equals("video/mp4")) {
            videos.add(media.getPath());
            MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
            try {
              File mediaFile = new File(media.getPath());
              metadataRetriever.setDataSource(mediaFile.getAbsolutePath());
              Bitmap bitmap = metadataRetriever.getFrameAtTime();
              String imgPath = FileHelper.saveBitmap(bitmap, (System.currentTimeMillis() + ".jpg"));
              postCardRequest.setImage(imgPath);
            } finally {
              try {
                metadataRetriever.release();
              } catch (Exception ignored) {
              }
            }
          } else {
            images.add(media.getPath());
          }
        }
        // If at least one video was picked, only the video paths are uploaded, with the flag true;
        // otherwise the image paths are uploaded with false.
        if (videos.size() != 0) {
          mPresenter.uploadAndPostCard(postCardRequest, videos, true);
        } else {
          mPresenter.uploadAndPostCard(postCardRequest, images, false);
        }
      } else {
        // 文本
        mPresenter.postCard(postCardRequest);
      }
      // Putting the tile back at the end puts it where it was, since it is always last.
      if (hadAddTile) {
        selectedMedia.add(addMedia);
      }
      // Reached only after a request was started, so a second tap cannot send the same post again
      // while it runs. hideLoading enables the button once the request has ended.
      v.setEnabled(false);
    });

  }

  @Override
  public void onHomePageLoaded(SocialUserHomePageResult result) {

  }
}
