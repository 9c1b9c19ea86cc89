package com.elrivio.service;

import android.content.Intent;

import com.sunfusheng.daemon.AbsHeartBeatService;

/**
 * Kept alive by DaemonHolder while a key or presence screen waits: on each beat it sends the
 * "com.elrivio.ACTION_POOL_KEY" broadcast on which those screens and InfoService poll the server.
 */
public class HeartBeatService extends AbsHeartBeatService {

    @Override
    public void onStartService() {
    }

    @Override
    public void onStopService() {
    }

    @Override
    public long getDelayExecutedMillis() {
        return 0;
    }

    @Override
    public long getHeartBeatMillis() {
        return 3000;
    }

    @Override
    public void onHeartBeat() {
        sendBroadcast(new Intent("com.elrivio.ACTION_POOL_KEY"));
    }
}
