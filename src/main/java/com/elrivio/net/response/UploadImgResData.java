package com.elrivio.net.response;

/**
 * One uploaded file: the server's relative path.
 */
public class UploadImgResData {
    private String relative_path;

    public String getRelative_path() {
        return relative_path;
    }

    public void setRelative_path(String relative_path) {
        this.relative_path = relative_path;
    }
}
