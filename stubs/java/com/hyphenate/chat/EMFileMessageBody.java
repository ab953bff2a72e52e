/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's file-based message body, which no registry
 * serves: the local file's name.
 */
package com.hyphenate.chat;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {
    private final String fileName;

    protected EMFileMessageBody(File file) {
        this.fileName = file.getName();
    }

    public String getFileName() {
        return fileName;
    }
}
