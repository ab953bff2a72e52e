/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's video message body, which no registry serves:
 * the video and its length in seconds.
 */
package com.hyphenate.chat;

import java.io.File;

public class EMVideoMessageBody extends EMFileMessageBody {
    private final int length;

    public EMVideoMessageBody(String videoFilePath, int duration) {
        super(new File(videoFilePath));
        this.length = duration;
    }

    @Override
    public String toString() {
        return "video:" + getFileName() + "," + length + "s";
    }
}
