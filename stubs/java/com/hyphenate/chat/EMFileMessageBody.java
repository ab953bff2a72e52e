/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's file-based message body, which no registry
 * serves: the local file and its name.
 */
package com.hyphenate.chat;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {
    private final String localUrl;
    private final String fileName;

    protected EMFileMessageBody(File file) {
        this.localUrl = file.getPath();
        this.fileName = file.getName();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getFileName() {
        return fileName;
    }
}
