// Stand-in for Baidu Map SDK (not served here): a tapped point of interest; the plain map has none, written from the project's callers.
package com.baidu.mapapi.map;

public class MapPoi {
}
