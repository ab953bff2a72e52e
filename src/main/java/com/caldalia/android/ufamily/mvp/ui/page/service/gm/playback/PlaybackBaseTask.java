/*
 * Base for an indexed unit of work that subclasses run through execute.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm.playback;

public abstract class PlaybackBaseTask {

    protected int index;

    public int getIndex() {
        return index;
    }

    public abstract void execute();
}
