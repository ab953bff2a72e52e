/*
 * Connects DoorAccessZgActivity to its layout: the constructor looks up the four view fields and
 * attaches click listeners that forward to the activity's handlers, and unbind reverses both. The
 * layout must already be inflated, since each required lookup throws when its id is missing.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.house.door;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.ui.widget.CircleProgressBar;

@SuppressWarnings("all")
public class DoorAccessZgActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private DoorAccessZgActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View backView;

  private View passGetView;

  private View doorRecordView;

  private View facePreviewView;

  private View helpView;

  @UiThread
  public DoorAccessZgActivity_ViewBinding(final DoorAccessZgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's class and names the field in the failure
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", CircleProgressBar.class);
    target.containerProgress = Utils.findRequiredViewAsType(source, R.id.container_progress, "field 'containerProgress'", ViewGroup.class);
    target.tvCommunityLocation = Utils.findRequiredViewAsType(source, R.id.tvCommunityLocation, "field 'tvCommunityLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClick'");
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run the reset it
    // posts after the first, so rapid taps call onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPassGet, "method 'onPassGet'");
    passGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPassGet();
      }
    });
    // Three ids share onViewClick, which switches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tvDoorRecord, "method 'onViewClick'");
    doorRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFacePreview, "method 'onViewClick'");
    facePreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHelp, "method 'onViewClick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorAccessZgActivity target = this.target;
    // A second call fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.progressBar = null;
    target.containerProgress = null;
    target.tvCommunityLocation = null;

    // Removing the listeners drops their references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    passGetView.setOnClickListener(null);
    passGetView = null;
    doorRecordView.setOnClickListener(null);
    doorRecordView = null;
    facePreviewView.setOnClickListener(null);
    facePreviewView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
