/*
 * Chat row for keeper-service messages carried as custom message bodies. It loads the keeper image
 * from the "keeperImage" param with Glide and finds four service buttons. Each button reports the
 * message to the shared itemClickListener with its own ItemViewType, so one listener can tell
 * which service was chosen. The update and set-up hooks do nothing.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.Map;

public class KeeperChatRow extends EaseChatRow{

    LinearLayout waiMaiLayoutButton;
    LinearLayout quKuaiDiLayoutButton;
    LinearLayout poTuiLayoutButton;
    LinearLayout jiKuaiDiLayoutButton;

    QMUIRadiusImageView2 easeImageView;

    public KeeperChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    /**
     * Each of the four handlers differs only in the ItemViewType it sends, so the button-to-tag
     * mapping is set in these methods.
     */
    private void onWaiMaiClick(View v) {
        itemClickListener.onMessageItemClick(this.message, ItemViewType.KEEPER_SERIVCE_WAI_MAI);

    }
    private void onQuKuaiDiClick(View v) {
        itemClickListener.onMessageItemClick(this.message, ItemViewType.KEEPER_SERIVCE_QU_KUAI_DI);

    }
    private void onPaoTuiClick(View v) {
        itemClickListener.onMessageItemClick(this.message, ItemViewType.KEEPER_SERIVCE_PAO_TUI);

    }
    private void onJiKuaiDiClick(View v) {
        itemClickListener.onMessageItemClick(this.message, ItemViewType.KEEPER_SERIVCE_JI_KUAI_DI);

    }

    @Override
    protected void onInflateView() {
        // The layout does not depend on message direction, unlike the group rows.
        inflater.inflate(R.layout.xl_keeper_service_chat_row, this);
    }

    @Override
    protected void onFindViewById() {
        // The body must be an EMCustomMessageBody, or the cast throws.
        EMCustomMessageBody msgBody = (EMCustomMessageBody) message.getBody();
        Map<String, String> params = msgBody.getParams();
        String keeperImage = params.get("keeperImage");
        easeImageView = findViewById(R.id.keeper_service_Image_View);
        // Glide is bound to this view rather than to a context, which ties the load to the row's
        // lifecycle.
        Glide.with(this).load(keeperImage).into(easeImageView);
        waiMaiLayoutButton = (LinearLayout) findViewById(R.id.keeper_service_wai_mai);
        quKuaiDiLayoutButton = (LinearLayout) findViewById(R.id.keeper_service_qu_kuai_di);
        // The field poTuiLayoutButton holds the pao_tui view and sends PAO_TUI when tapped.
        poTuiLayoutButton = (LinearLayout) findViewById(R.id.keeper_service_pao_tui);
        jiKuaiDiLayoutButton = (LinearLayout) findViewById(R.id.keeper_service_ji_kuai_di);
        waiMaiLayoutButton.setOnClickListener(v -> {
            onWaiMaiClick(v);
        });
        quKuaiDiLayoutButton.setOnClickListener(v -> {
            onQuKuaiDiClick(v);
        });
        poTuiLayoutButton.setOnClickListener(v -> {
            onPaoTuiClick(v);
        });
        jiKuaiDiLayoutButton.setOnClickListener(v -> {
            onJiKuaiDiClick(v);
        });
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }


    @Override
    protected void onSetUpView() {

    }

}
