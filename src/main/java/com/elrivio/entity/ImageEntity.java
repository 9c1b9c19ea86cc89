/*
 * Plain holder of a category name, a count and a list of file strings, each with a getter and
 * setter.
 */
package com.elrivio.entity;

import java.util.List;

/**
 * One category of a project's pictures.
 */
public class ImageEntity {
    private String cate_name;
    /**
     * total is set on its own, not derived from files.size(), so the two can differ.
     */
    private int total;
    private List<String> files;

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }
}
