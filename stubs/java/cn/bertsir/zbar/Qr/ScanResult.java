// Stand-in for ZBar scanner (not served here): the text of a scanned code, written from the project's callers.
package cn.bertsir.zbar.Qr;

public class ScanResult {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
