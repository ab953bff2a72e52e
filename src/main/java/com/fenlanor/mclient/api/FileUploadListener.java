/*
 * Handles the upload-token response for a single face image: it renames the local file to the
 * token's file name while keeping the original suffix, uploads it with QiniuUploader and passes
 * the result to UploadResultCallback, which then calls registerFace.
 */
package com.fenlanor.mclient.api;

import com.fenlanor.mclient.client.ZghlStateListener;
import com.fenlanor.mclient.client.beans.QiNiuToken;
import com.fenlanor.mclient.client.utils.NetDataFormat;
import com.fenlanor.mclient.util.QiniuUploader;

import java.io.File;

class FileUploadListener implements ZghlStateListener {
    final String filePath;
    final ZghlStateListener listener;
    final DoorAccessApi doorAccessApi;

    FileUploadListener(DoorAccessApi api, String path, ZghlStateListener listener) {
        this.doorAccessApi = api;
        this.filePath = path;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String description) {
        if (listener != null) {
            listener.onError(code, description);
        }
    }

    @Override
    public void onSuccess(int code, String description) {
        // Example: path /x/face.jpg with token file name abc gives the stem face and the new file
        // /x/abc.jpg; the suffix starts at the first dot, so face.v2.jpg keeps .v2.jpg.
        QiNiuToken token = NetDataFormat.getDataByT(QiNiuToken.class, description);
        if (token != null) {
            File file = new File(filePath);
            String realFileName = file.getName().split("\\.")[0];
            File realFile = new File(file.getParentFile(),
                    token.fileName + file.getName().substring(realFileName.length()));
            // If the rename fails, the original path is uploaded, still under the token's file
            // name as the key.
            String uploadPath = file.renameTo(realFile) ? realFile.getPath() : file.getPath();
            QiniuUploader.getInstance().upload(uploadPath, token.getFileName(), token.getToken(),
                    new UploadResultCallback(this));
        } else {
            if (listener != null) {
                listener.onError(code, "DATA_ERROR");
            }
        }
    }
}
