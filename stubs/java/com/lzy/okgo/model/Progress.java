// Stand-in for OkGo 3.x (not served here): a snapshot of an upload's progress in bytes, written from the project's callers.
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    public long totalSize;
}
