package com.caldalia.android.ufamily.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.caldalia.android.ufamily.common.EventType;

/**
 * Plays the short sound of a UI event (pull to refresh, refresh done, tab, message sent) from the
 * app's raw resources; an event whose sound is not among them plays nothing.
 */
public final class VoicePlayer {
    private static VoicePlayer instance;
    private final Context context;

    private VoicePlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized VoicePlayer getInstance(Context context) {
        if (instance == null) {
            instance = new VoicePlayer(context);
        }
        return instance;
    }

    private static String soundOf(EventType type) {
        switch (type) {
            case XIA_LA:
                return "xiala";
            case SHUAN_XIN_WAN_CHENG:
                return "shuaxinwancheng";
            case TAB:
                return "bottom_tab";
            case SEND_MESSAGE:
            default:
                return "send_message";
        }
    }

    public void playSound(EventType type) {
        int id = context.getResources().getIdentifier(soundOf(type), "raw", context.getPackageName());
        if (id == 0) {
            return;
        }
        MediaPlayer player = MediaPlayer.create(context, id);
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }
}
