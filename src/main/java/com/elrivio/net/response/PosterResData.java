/*
 * Holds four String fields for one poster entry with plain accessors; each starts null and is
 * stored exactly as given.
 */
package com.elrivio.net.response;

public class PosterResData {
    private String alt;
    /**
     * fileurl and linkurl are plain text; nothing checks that they parse as URLs.
     */
    private String fileurl;
    private String linkurl;
    private String space_type;

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public String getAlt() {
        return alt;
    }

    public void setAlt(String alt) {
        this.alt = alt;
    }

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    public String getSpace_type() {
        return space_type;
    }

    public void setSpace_type(String space_type) {
        this.space_type = space_type;
    }
}
