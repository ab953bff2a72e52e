/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's image message body, which no registry serves.
 */
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {
    public EMImageMessageBody(File imageFile) {
        super(imageFile);
    }

    @Override
    public String toString() {
        return "image:" + getFileName();
    }
}
