/*
 * Connects the playback screen to its layout. The constructor looks up ten views in the given root
 * and stores them in the activity's fields, then wires the back, pause and sound buttons to the
 * activity's click handlers through debouncing listeners. unbind reverses this by nulling those
 * fields and detaching the three listeners. It can succeed only once per binding, and the activity
 * must not use those fields afterward.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm.playback;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUISlider;

public class GMOrderVideoPlayBackActivity_ViewBinding implements Unbinder {
  private GMOrderVideoPlayBackActivity target;

  /**
   * The three clickable views are kept here, not on the activity, so that unbind can remove their
   * listeners.
   */
  private View backView;

  private View pauseView;

  private View soundView;

  @UiThread
  public GMOrderVideoPlayBackActivity_ViewBinding(final GMOrderVideoPlayBackActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field, so the layout and the activity must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.playback_sv, "field 'surfaceView'", SurfaceView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", ViewGroup.class);
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", QMUISlider.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_cur_time, "field 'tvCurrentTime'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.ivPause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'ivPause'", ImageView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_btn_voice, "field 'ivVoice'", ImageView.class);
    target.containerHeader = Utils.findRequiredViewAsType(source, R.id.container_header, "field 'containerHeader'", ViewGroup.class);
    target.containerBottom = Utils.findRequiredViewAsType(source, R.id.container_bottom, "field 'containerBottom'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    // A debouncing listener keeps rapid repeated taps from invoking the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pause, "method 'onPauseOrPlayClick'");
    pauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPauseOrPlayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_voice, "method 'onSoundClick'");
    soundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSoundClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GMOrderVideoPlayBackActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.surfaceView = null;
    target.containerLoading = null;
    target.slider = null;
    target.tvCurrentTime = null;
    target.tvTotalTime = null;
    target.ivPause = null;
    target.ivVoice = null;
    target.containerHeader = null;
    target.containerBottom = null;

    // Detaching the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    backView.setOnClickListener(null);
    backView = null;
    pauseView.setOnClickListener(null);
    pauseView = null;
    soundView.setOnClickListener(null);
    soundView = null;
  }
}
