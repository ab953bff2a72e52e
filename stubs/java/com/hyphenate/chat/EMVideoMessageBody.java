/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's video message body, which no registry serves:
 * the video, its thumbnail, length in seconds and size.
 */
package com.hyphenate.chat;

import java.io.File;

public class EMVideoMessageBody extends EMFileMessageBody {
    private final String localThumb;
    private final int length;
    private final long videoFileLength;

    public EMVideoMessageBody(String videoFilePath, String thumbPath, int duration, long fileLength) {
        super(new File(videoFilePath));
        this.localThumb = thumbPath;
        this.length = duration;
        this.videoFileLength = fileLength;
    }

    public String getLocalThumb() {
        return localThumb;
    }

    public int getDuration() {
        return length;
    }

    public long getVideoFileLength() {
        return videoFileLength;
    }

    @Override
    public String toString() {
        return "video:" + getFileName() + "," + length + "s";
    }
}
