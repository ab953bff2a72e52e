/*
 * Screen that shows a title and a text body passed in the launching intent and lets the user
 * change the text only when the "editable" extra is true. Save returns the text to the caller as
 * the "data" extra with RESULT_OK; back finishes without setting a result, so the caller gets the
 * default cancel result.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.easeui.ui.BaseActivity;
import com.caldalia.android.ufamily.R;

public class EditActivity extends BaseActivity {
  private EditText contentEdit;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.em_activity_edit);
    contentEdit = (EditText) findViewById(R.id.et_content);
    String title = getIntent().getStringExtra("title");
    String content = getIntent().getStringExtra("data");
    Boolean editable = getIntent().getBooleanExtra("editable", false);
    if (title != null) {
      TextView tvTitle = (TextView) findViewById(R.id.tv_title);
      tvTitle.setText(title);
    }
    if (content != null) {
      contentEdit.setText(content);
    }
    contentEdit.setEnabled(editable);
    // Puts the cursor after any preloaded text; with no text the length is 0.
    contentEdit.setSelection(contentEdit.length());
    // The save button follows the same flag, so a read-only view can never return text through
    // save.
    findViewById(R.id.bt_save).setEnabled(editable);
  }

  @Override
  public void back(View view) {
    finish();
  }

  public void save(View view) {
    setResult(RESULT_OK, new Intent().putExtra("data", contentEdit.getText().toString()));
    finish();
  }

}
