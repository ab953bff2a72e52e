/*
 * Press-to-talk panel for voice input in chat. It inflates a layout with a touch area, an icon and
 * a hint text, then routes every touch on that area through handleVoiceTouch. That method first
 * forwards the raw event to an optional OnSendVoiceListener, which can act on the gesture. It then
 * recolours the area: pressed on down, a cancel look when a move leaves the area's screen bounds,
 * and normal on release, when the hint text is restored.
 */
package com.hyphenate.easeui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.hyphenate.easeui.R;

/**
 * 聊天 语音输入
 *
 */
public class EaseChatVoiceMenu extends LinearLayout {

    private static final String TAG = "EaseChatVoiceMenu";
    private OnSendVoiceListener mListener;

    /**
     * The listener is optional; when none is set, touches still update the visuals but nothing
     * else is notified.
     */
    public void setOnSendVoidListener(OnSendVoiceListener listener) {
        mListener = listener;
    }

    public EaseChatVoiceMenu(Context context) {
        super(context);
        init(context);
    }

    public EaseChatVoiceMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EaseChatVoiceMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EaseChatVoiceMenu(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * All four constructors end here. The layout is inflated with this view as its parent, so the
     * returned view is this panel itself.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void init(Context ctx) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.ease_widget_chat_voice, this);
        ViewGroup containerVoice = view.findViewById(R.id.container_voice);
        ImageView ivVoice = view.findViewById(R.id.iv_voice);
        TextView tvMsg = view.findViewById(R.id.tv_msg);

        containerVoice.setOnTouchListener((v, event) -> handleVoiceTouch(containerVoice, tvMsg, v, event));
    }

    /**
     * The event goes to the listener before any visual change, so the listener sees every action
     * in order. Returning true consumes the gesture, which Android needs in order to keep sending
     * MOVE and UP events after DOWN.
     */
    private boolean handleVoiceTouch(ViewGroup containerVoice, TextView tvMsg, View v, MotionEvent event) {
        if (mListener != null) {
            mListener.onPressToSpeakBtnTouch(v, event);
        }
        // Raw coordinates are screen-based, matching the getLocationOnScreen bounds used by
        // isTouchPointView.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                containerVoice.setBackgroundResource(R.drawable.shape_voice_bg_pressed);
                tvMsg.setText("");
                break;
            case MotionEvent.ACTION_MOVE: {
                // Leaving the area during a move switches to the cancel background. Moving back
                // inside restores the pressed one, so the look tracks the finger continuously.
                if (isTouchPointView(containerVoice, x, y)) {
                    containerVoice.setBackgroundResource(R.drawable.shape_voice_bg_pressed);
                    tvMsg.setText("");
                } else {
                    containerVoice.setBackgroundResource(R.drawable.shape_voice_bg_cancel);
                    tvMsg.setText("");
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                containerVoice.setBackgroundResource(R.drawable.shape_voice_bg_normal);
                tvMsg.setText("按下开始录音");
                break;
        }
        return true;
    }

    /**
     * Hit test in screen coordinates with inclusive edges. For example, a view at left 100 with a
     * measured width of 200 has right 300, so x = 300 counts as inside and x = 301 does not. It
     * uses measured size, so the view must already have been measured.
     */
    private boolean isTouchPointView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        int[] leftTop = {0, 0};
        view.getLocationOnScreen(leftTop);
        int left = leftTop[0];
        int top = leftTop[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        return y >= top && y <= bottom && x >= left && x <= right;
    }

    /**
     * Callback that receives every raw touch on the voice area.
     */
    public interface OnSendVoiceListener{
        void onPressToSpeakBtnTouch(View v, MotionEvent event);
    }
}
