/*
 * Holds a face feature string and a face image string. Unlike the other param types shown, it does
 * not extend BaseParam and does not implement Serializable.
 */
package com.caldalia.android.ufamily.mvp.http.entity.params;

/**
 * 人脸其他参数
 */
public class FaceInfoParams {

    private String faceFeature;
    private String faceImg;

    public String getFaceFeature() {
        return faceFeature;
    }

    public String getFaceImg() {
        return faceImg;
    }

    public void setFaceFeature(String faceFeature) {
        this.faceFeature = faceFeature;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    /**
     * Prints both strings in full inside single quotes, so an unset field appears as 'null'.
     */
    @Override
    public String toString() {
        return "FaceInfoParams{" +
                "faceFeature='" + faceFeature + '\'' +
                ", faceImg='" + faceImg + '\'' +
                '}';
    }
}
