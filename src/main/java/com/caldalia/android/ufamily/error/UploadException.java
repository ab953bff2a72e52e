/*
 * Upload failure as a checked Throwable; message reads prefix:code:msg.
 */
package com.caldalia.android.ufamily.error;

public class UploadException extends Throwable {
    public UploadException(int code, String msg) {
        super("文件上传失败:" + code + ":" + msg);
    }
}
