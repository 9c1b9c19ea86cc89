// Stand-in for Baidu Map SDK (not served here): coordinate systems, written from the project's callers.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL, GCJ02
}
