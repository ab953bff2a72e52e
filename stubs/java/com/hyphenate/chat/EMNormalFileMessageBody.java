/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's file message body, which no registry serves.
 */
package com.hyphenate.chat;

import java.io.File;

public class EMNormalFileMessageBody extends EMFileMessageBody {
    public EMNormalFileMessageBody(File file) {
        super(file);
    }

    @Override
    public String toString() {
        return "file:" + getFileName();
    }
}
