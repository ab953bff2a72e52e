package com.caldalia.android.ufamily.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.caldalia.android.ufamily.R;

/**
 * The looping background ring (R.raw.bg_music1), e.g. while a door call rings. One player at a
 * time: starting again while it plays changes nothing, and stopping releases it. Where the sound
 * can't be opened nothing plays.
 */
public final class BackgroundMusicPlayer {
    private static MediaPlayer player;

    private BackgroundMusicPlayer() {
    }

    public static synchronized void startBgMusic(Context context) {
        if (player != null) {
            return;
        }
        player = MediaPlayer.create(context.getApplicationContext(), R.raw.bg_music1);
        if (player != null) {
            player.setLooping(true);
            player.start();
        }
    }

    public static synchronized void stopBgMusic(Context context) {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
