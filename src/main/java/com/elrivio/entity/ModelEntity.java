/*
 * Holds a display item's name, an int iconRes value, a count, and whether to show that count.
 */
package com.elrivio.entity;

public class ModelEntity {
    private String name;
    private int iconRes;
    private int nums;
    private boolean showNum;

    /**
     * This constructor leaves nums at 0 and showNum false, so an item built with it has no count
     * to show.
     */
    public ModelEntity(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }

    public ModelEntity(String name, int iconRes, int nums, boolean showNum) {
        this.name = name;
        this.iconRes = iconRes;
        this.nums = nums;
        this.showNum = showNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    /**
     * showNum and nums are set separately, so showNum may be true while nums is 0.
     */
    public boolean isShowNum() {
        return showNum;
    }

    public void setShowNum(boolean showNum) {
        this.showNum = showNum;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }
}
