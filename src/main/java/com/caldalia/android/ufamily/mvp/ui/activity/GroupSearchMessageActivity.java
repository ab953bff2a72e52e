/*
 * Searches a group conversation's locally stored messages for the typed text and lists the hits.
 * Typing relabels a search button with the query and hides old results. Pressing that button, or
 * the keyboard's search action, calls search(), which shows a progress dialog and queries the
 * database on a background thread. The hits are copied into the shared messages list on the UI
 * thread, then showResults() dismisses the dialog and shows the list through MessageAdapter, which
 * is created once and only notified afterwards.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.ui.BaseActivity;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.util.DateUtils;
import com.caldalia.android.ufamily.R;

import java.util.Date;
import java.util.List;

/**
 * search message
 */
public class GroupSearchMessageActivity extends BaseActivity implements View.OnClickListener {
  private EditText searchInput;
  private ImageButton clearButton;
  private TextView searchButton;
  /**
   * Conversation id from the "groupId" extra; search() fetches the conversation with it.
   */
  private String groupId;
  private ProgressDialog progressDialog;
  private ListView resultList;
  private MessageAdapter adapter;
  /**
   * Backing list of the adapter. It takes the first result list as is, and later searches clear
   * and refill it in place so the adapter built on it keeps seeing the current hits.
   */
  private List<EMMessage> messages;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.em_activity_group_search_message);
    searchInput = (EditText) findViewById(R.id.query);
    clearButton = (ImageButton) findViewById(R.id.search_clear);
    resultList = (ListView) findViewById(R.id.list);
    TextView emptyView = (TextView) findViewById(R.id.empty);
    resultList.setEmptyView(emptyView);
    // Hidden at start so the empty-result text does not show before any search has run.
    emptyView.setVisibility(View.INVISIBLE);

    TextView cancelButton = (TextView) findViewById(R.id.cancel);
    searchButton = (TextView) findViewById(R.id.search_message);
    groupId = getIntent().getStringExtra("groupId");

    cancelButton.setOnClickListener(this);
    searchButton.setOnClickListener(this);
    searchInput.addTextChangedListener(new TextWatcher() {

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The clear button shows only while there is text to clear.
        if (s.length() > 0) {
          clearButton.setVisibility(View.VISIBLE);
        } else {
          clearButton.setVisibility(View.INVISIBLE);
        }
        // Any edit makes shown results stale, so the list is hidden and the search button comes
        // back with the new query in its label; typing "hi" fills button_search_message with "hi".
        searchButton.setVisibility(View.VISIBLE);
        resultList.setVisibility(View.INVISIBLE);
        searchButton.setText(String.format(getString(R.string.button_search_message), s));
      }
    });

    searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is consumed; other actions return false so their default
        // handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          search();
          hideSoftKeyboard();
          return true;
        }
        return false;
      }
    });
    clearButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        searchInput.getText().clear();
        // Clearing the input fires afterTextChanged, which relabels the button with an empty
        // query; this line then blanks the label completely.
        searchButton.setText("");
      }
    });
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.search_message:
        hideSoftKeyboard();
        search();
        break;

      case R.id.cancel:
        finish();
        break;

      default:
        break;
    }
  }

  private void search() {
    // A new dialog is made on each search; showResults() dismisses whichever one this field holds.
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage(getString(R.string.searching));
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.show();
    new Thread(new Runnable() {

      @Override
      public void run() {
        EMConversation conversation =
                EMClient.getInstance().chatManager().getConversation(groupId);
        // Asks the SDK for at most 50 messages containing the typed text, starting at the current
        // time and searching in the UP direction.
        final List<EMMessage> messages =
                conversation.searchMsgFromDB(searchInput.getText().toString(), System.currentTimeMillis(), 50, null, EMConversation.EMSearchDirection.UP);
        // The shared list is touched only on the UI thread, where the adapter also reads it.
        runOnUiThread(new Runnable() {

          @Override
          public void run() {
            // The first search adopts the returned list; later ones keep the same list object
            // because the adapter holds a reference to it.
            if (GroupSearchMessageActivity.this.messages == null) {
              GroupSearchMessageActivity.this.messages = messages;
            } else {
              GroupSearchMessageActivity.this.messages.clear();
              GroupSearchMessageActivity.this.messages.addAll(messages);
            }
          }
        });
        // This posts to the UI queue after the copy above, so the copy runs first and showResults
        // sees the new hits.
        showResults();
      }
    }).start();
  }

  private void showResults() {
    runOnUiThread(new Runnable() {

      @Override
      public void run() {
        progressDialog.dismiss();
        searchButton.setVisibility(View.INVISIBLE);
        resultList.setVisibility(View.VISIBLE);
        // The adapter is built lazily on the first results and bound to the messages list; later
        // searches only need a change notification.
        if (adapter == null) {
          adapter = new MessageAdapter(GroupSearchMessageActivity.this, 1, messages);
          resultList.setAdapter(adapter);
        } else {
          adapter.notifyDataSetChanged();
        }
      }
    });
  }

  private class MessageAdapter extends ArrayAdapter<EMMessage> {

    public MessageAdapter(Context context, int resource, List<EMMessage> messages) {
      super(context, resource, messages);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // Rows are recycled. A fresh row is inflated without attaching, since the ListView adds it
      // itself.
      if (convertView == null) {
        convertView =
                LayoutInflater.from(getContext()).inflate(R.layout.em_row_group_message, parent, false);
      }

      // The holder cached in the row's tag saves repeating the findViewById lookups for recycled
      // rows.
      MessageViewHolder holder = (MessageViewHolder) convertView.getTag();
      if (holder == null) {
        holder = new MessageViewHolder();
        holder.nickView = (TextView) convertView.findViewById(R.id.name);
        holder.contentView = (TextView) convertView.findViewById(R.id.message);
        holder.timeView = (TextView) convertView.findViewById(R.id.time);
        holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar);
        convertView.setTag(holder);
      }

      EMMessage message = getItem(position);
      // Nick and avatar are looked up from the sender's id.
      EaseUserUtils.setUserNick(message.getFrom(), holder.nickView);
      EaseUserUtils.setUserAvatar(getContext(), message.getFrom(), holder.avatarView);
      holder.timeView.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
      // The row text is read from the message body as a text body.
      EMTextMessageBody messageBody = (EMTextMessageBody) message.getBody();
      holder.contentView.setText(messageBody.getMessage());
      return convertView;
    }
  }

  /**
   * View references for one result row, kept as that row view's tag.
   */
  private static class MessageViewHolder {
    TextView nickView;
    TextView contentView;
    TextView timeView;
    ImageView avatarView;
  }
}
