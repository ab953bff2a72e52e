/*
 * Describes one file by an int type, a name and a path. The type setter's parameter is marked with
 * the nested Type annotation.
 */
package com.caldalia.android.ufamily.mvp.http.entity.helper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class FileBean {

    private int fileType;

    private String fileName;

    private String filePath;


    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileType(@Type int fileType) {
        this.fileType = fileType;
    }


    /**
     * Applies only to parameters and is kept only in source. It marks setFileType's argument for
     * source tools and leaves nothing in the class file or at run time.
     */
    @Target(value = ElementType.PARAMETER)
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

}
