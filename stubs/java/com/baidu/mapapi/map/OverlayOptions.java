// Stand-in for Baidu Map SDK (not served here): what can be added to a map, written for the project's callers (util/BaiduMapUtil).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
