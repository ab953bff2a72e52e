/*
 * Binds comment rows, writing each one as the nickname, a colon, two spaces and the comment text,
 * with the nickname and colon coloured.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.comment;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommentResult;

public class CommentNormalAdapter
    extends BaseQuickAdapter<CommentResult, BaseViewHolder> {

  @Override
  protected void convert(BaseViewHolder helper, CommentResult item) {
    TextView tvContent = helper.getView(R.id.tv_content);
    // For nickname Amy and content hi, the text is "Amy:  hi" and length is 3, so the span covers
    // indexes 0 to 3, which is "Amy:" without the spaces or the content.
    int length = item.getNickname() == null ? 0 : item.getNickname().length();
    SpannableString spannableString = new SpannableString(
        item.getNickname() + ":" + "  " + item.getCommentContent());
    // Colour the nickname and the colon that follows it
    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
    // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted later at either edge of the span is not
    // coloured.
    spannableString.setSpan(foregroundColorSpan, 0, length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    tvContent.setText(spannableString);
  }

  protected CommentNormalAdapter() {
    super(0);
  }
}
