// Stand-in for the image preview library (not served here): one tab of the preview, its name, image count and checked state, written from the project's callers.
package cc.shinichi.library.bean;

public class TabNum {

    private String cateName;
    private int total;
    private boolean check;

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
