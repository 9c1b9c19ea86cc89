// Stand-in for Baidu Location SDK (not served here): receives location fixes, written from the project's callers.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
