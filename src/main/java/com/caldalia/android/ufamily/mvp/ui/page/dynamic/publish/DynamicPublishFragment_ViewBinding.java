/*
 * Connects DynamicPublishFragment's three view fields and five click targets to its inflated
 * layout, and undoes that in unbind. The constructor looks up each view by id from source, failing
 * when a view is missing or of the wrong type, and writes it into the fragment's package-visible
 * field. Each click target gets a DebouncingOnClickListener. R.id.root_view calls onRootViewClick,
 * while the image, video, topic icon and topic container all call onMediaClick with the tapped
 * view so it can switch on the id. unbind clears the fragment's fields and every listener, and may
 * run only once.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class DynamicPublishFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses the null as its already-unbound
   * marker.
   */
  private DynamicPublishFragment target;

  private View rootView;

  private View pictureView;

  private View videoView;

  private View topicTitleView;

  private View topicView;

  @UiThread
  public DynamicPublishFragment_ViewBinding(final DynamicPublishFragment target, View source) {
    this.target = target;

    View view;
    target.mPostCardImageRv = Utils.findRequiredViewAsType(source, R.id.rv_social_circle_card_imgs, "field 'mPostCardImageRv'", RecyclerView.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.et_social_circle_card_content, "field 'mContentEt'", EditText.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    // The click views are kept in fields only so that unbind can remove their listeners later.
    view = Utils.findRequiredView(source, R.id.root_view, "method 'onRootViewClick'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRootViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image, "method 'onMediaClick'");
    pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMediaClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "method 'onMediaClick'");
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMediaClick(v);
      }
    });
    // The topic icon and the topic container both route to onMediaClick, which treats their two
    // ids the same way.
    view = Utils.findRequiredView(source, R.id.iv_topic, "method 'onMediaClick'");
    topicTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMediaClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_topic, "method 'onMediaClick'");
    topicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMediaClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicPublishFragment target = this.target;
    // A second call finds target null and throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPostCardImageRv = null;
    target.mContentEt = null;
    target.tvTopic = null;

    // Removing each listener drops its reference to the fragment, so the views no longer call into
    // it after unbinding.
    rootView.setOnClickListener(null);
    rootView = null;
    pictureView.setOnClickListener(null);
    pictureView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    topicTitleView.setOnClickListener(null);
    topicTitleView = null;
    topicView.setOnClickListener(null);
    topicView = null;
  }
}
