/*
 * Shows a marker and an info window for a point passed in through the extras "lat", "lng", "title"
 * and "sub_title". Meanwhile, a location client keeps the device's own position in latitude and
 * longitude. Tapping the guide area of the info window opens directions in an installed map app,
 * trying the Baidu client first and then the package com.autonavi.minimap. For the second app, the
 * point is converted with bdToGaoDe. The MapView follows the activity's resume, pause and destroy
 * calls.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.util.BaiduMapUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.ToastUtil;

public class BaiduMapActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.map_view)
    MapView mapView;
    /**
     * The device's last reported position, written by MyLocationListener. It is 0.0 until the
     * first fix arrives and serves as the start point of the Baidu directions.
     */
    private double latitude, longitude;
    private LocationClient locationClient;
    private MyLocationListener locationListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_map);
        ButterKnife.bind(this);
        initStatusBarAndTool();
        initLocationOption();
        final Intent intent = getIntent();
        final String title = intent.getStringExtra("title");
        String sub_title = intent.getStringExtra("sub_title");
        // Missing extras default to 0 for both coordinates.
        final double lat = intent.getDoubleExtra("lat", 0);
        final double lng = intent.getDoubleExtra("lng", 0);
        BaiduMap baiduMap = mapView.getMap();
        BaiduMapUtil.setMark(baiduMap, lat, lng, true);
        // Passing false means the view is inflated against mapView for its layout params but not
        // attached, because the InfoWindow displays it.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_map_info_win, mapView, false);
        TextView tv_title = (TextView) view.findViewById(R.id.title);
        TextView tv_subTitle = (TextView) view.findViewById(R.id.sub_title);
        tv_title.setText(title);
        tv_subTitle.setText(sub_title);
        LinearLayout layoutGuide = (LinearLayout) view.findViewById(R.id.layout_guide);
        layoutGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the Baidu client first and then the second app. A toast asking the user
                // to install one appears only when neither is installed.
                if (isInstallPackage("com.baidu.BaiduMap")) {
                    LogUtil.e("GasStation", "百度地图客户端已经安装");
                    openBaiduMap(lng, lat, title);
                } else if (isInstallPackage("com.autonavi.minimap")) {
                    LogUtil.e("GasStation", "高德地图客户端已经安装");
                    openGaoDeMap(lng, lat, title);
                } else {
                    ToastUtil.showCenterLongToast(BaiduMapActivity.this, "请先安装百度地图或高德地图后进行导航");
                }
            }
        });
        LatLng latLng = new LatLng(lat, lng);
        // The window is anchored at the same point as the marker, with a y offset of -30.
        InfoWindow infoWindow = new InfoWindow(view, latLng, -30);
        baiduMap.showInfoWindow(infoWindow);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity's own pause handling, which is the reverse of the
        // order in onResume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The listener is unregistered and the client stopped before the map is destroyed, so no
        // later callback writes to the position fields.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        mapView.onDestroy();
        super.onDestroy();
    }

    private void initStatusBarAndTool() {
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_bg).statusBarDarkFont(true).fitsSystemWindows(true).init();
        toolbar.setTitle("位置");
        toolbar.setAlpha(1);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 打开百度地图客户端
     */
    private void openBaiduMap(double lng, double lat, String title) {
        try {
            // The start point comes from the latitude and longitude fields. The title is
            // URI-encoded so that separators in it can't break the query. Parsing or launch
            // failures are caught and only printed, so the user sees nothing.
            Intent intent = Intent.getIntent("intent://map/direction?" +
                    "origin=latlng:" + latitude + "," + longitude + "|name:我的位置" +  //起点
                    "&destination=latlng:" + lat + "," + lng + "|name:" + Uri.encode(title) + //终点
                    "&mode=driving&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            startActivity(intent); //启动调用
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开高德地图客户端
     */
    private void openGaoDeMap(double lng, double lat, String title) {
        try {
            // Passes converted values: element 0 is the longitude and element 1 the latitude.
            double[] dInfo = bdToGaoDe(lat, lng);
            // The destination is the converted point rather than the raw extras, and the title is
            // URI-encoded here too.
            Intent intent = Intent.getIntent("androidamap://viewMap?sourceApplication=XX&poiname=" + Uri.encode(title) +
                    "&lat=" + dInfo[1] + "&lon=" + dInfo[0] + "&dev=0");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * x_pi:圆周率 * 3000.0 / 180.0
     */
    private double[] bdToGaoDe(double bd_lat, double bd_lon) {
        // Shifts the point by fixed offsets, then in polar form shrinks the radius and rotates the
        // angle by small sine and cosine terms before converting back to x and y.
        double[] gaoDeArr = new double[2];
        double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        gaoDeArr[0] = z * Math.cos(theta);
        gaoDeArr[1] = z * Math.sin(theta);
        return gaoDeArr;
    }

    /**
     * 检查手机上是否安装了指定的软件
     */
    private boolean isInstallPackage(String packageName) {
        // Asks the package manager (the manifest declares both map apps in <queries>); another
        // app's data directory can't be seen from here.
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 开启定位，获取自己的位置信息
     */
    private void initLocationOption() {
        // The client is given the application context, not the activity.
        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        locationListener = new MyLocationListener();
        locationClient.registerLocationListener(locationListener);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Fixes are reported in gcj02 coordinates.
        option.setCoorType("gcj02"); // gcj02、bd09ll、bd09
        // Requests a fix every 1000 ms. The listener overwrites the fields each time, so only the
        // latest fix is kept.
        option.setScanSpan(1000);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationPoiList(true);
        option.SetIgnoreCacheException(false);
        option.setOpenGps(true);
        option.setOpenAutoNotifyMode();
        option.setOpenAutoNotifyMode(3000, 1, 1);
        locationClient.setLocOption(option);
        // Started from onCreate and stopped in onDestroy.
        locationClient.start();
    }

    /**
     * 实现定位回调
     */
    public class MyLocationListener extends BDAbstractLocationListener{
        @Override
        public void onReceiveLocation(BDLocation location) {
            // 获取纬度信息
            latitude = location.getLatitude();

            // 获取经度信息
            longitude = location.getLongitude();
        }
    }
}
