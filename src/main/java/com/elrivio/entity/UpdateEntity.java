/*
 * Carries a version report as four strings with plain accessors; nothing here compares versions or
 * parses values.
 */
package com.elrivio.entity;

/**
 * The newest app version and where to get it.
 */
public class UpdateEntity {
    private String version;
    private String description;
    private String download_url;
    /**
     * force is text, not a boolean, so callers compare its string value themselves; it is null
     * until set.
     */
    private String force;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getForce() {
        return force;
    }

    public void setForce(String force) {
        this.force = force;
    }
}
