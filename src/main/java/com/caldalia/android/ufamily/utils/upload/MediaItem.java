package com.caldalia.android.ufamily.utils.upload;

import com.caldalia.android.ufamily.mvp.http.entity.bean.SubImageBean;

/**
 * One uploaded file as UploadHelper reports it: the stored key (imgUrl), its type ("image",
 * "voice" or "video") and, through getNormalUrl, its CDN address.
 */
public class MediaItem extends SubImageBean {
}
