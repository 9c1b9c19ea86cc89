// Stand-in for Baidu Map SDK (not served here): the map of a plain MapView: markers and info window drawn at its centre, taps passed to the click listener, written from the project's callers.
package com.baidu.mapapi.map;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    private final MapView mapView;
    private OnMapClickListener onMapClickListener;
    private LatLng target;
    private View infoWindowView;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    /** Centres the map on the update's point. */
    public void setMapStatus(MapStatusUpdate update) {
        target = update.target;
    }

    /** Adds a marker; the plain map shows its image at the centre. */
    public void addOverlay(OverlayOptions options) {
        MarkerOptions marker = (MarkerOptions) options;
        if (target == null) {
            target = marker.position;
        }
        if (marker.icon != null) {
            ImageView pin = new ImageView(mapView.getContext());
            pin.setImageResource(marker.icon.resourceId);
            mapView.aboveCentre.addView(pin, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
    }

    /** Shows the window's view above the centre, replacing an earlier window. */
    public void showInfoWindow(InfoWindow infoWindow) {
        if (infoWindowView != null) {
            mapView.aboveCentre.removeView(infoWindowView);
        }
        infoWindowView = infoWindow.view;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = -infoWindow.yOffset;
        mapView.aboveCentre.addView(infoWindowView, params);
    }

    /** Removes markers and the info window. */
    public void clear() {
        mapView.aboveCentre.removeAllViews();
        infoWindowView = null;
        target = null;
    }

    void dispatchClick() {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(target);
        }
    }
}
