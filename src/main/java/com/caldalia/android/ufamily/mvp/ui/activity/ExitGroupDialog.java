/*
 * Dialog-style screen asking the user to confirm leaving a group. The message defaults to
 * exit_group_hint, and a "deleteToast" extra replaces it when present. Confirming through logout
 * returns RESULT_OK; cancel, or any touch that reaches the activity, closes it with no result.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.caldalia.android.ufamily.R;
import com.hyphenate.easeui.ui.BaseActivity;

public class ExitGroupDialog extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.em_activity_exit_group_dialog);
    TextView tv = (TextView) findViewById(R.id.tv_msg);
    Button btnOk = (Button) findViewById(R.id.btn_ok);
    tv.setText(R.string.exit_group_hint);

    String deleteToast = getIntent().getStringExtra("deleteToast");
    if (deleteToast != null) {
      tv.setText(deleteToast);
    }
    btnOk.setText(R.string.exit_group);
  }

  public void cancel(View view) {
    finish();
  }

  public void logout(View view) {
    setResult(RESULT_OK);
    finish();
  }

  /**
   * Touches not consumed by any view, such as one outside the dialog content, dismiss it.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    finish();
    return true;
  }
}
