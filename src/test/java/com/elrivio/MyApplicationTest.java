/*
 * Checks what the app's Application setup leaves behind, under the TestBackend runner. It covers
 * the HTTPS host read from the elrivio.host property, the common OkGo headers and the default
 * Realm file name. It also checks that the daemon holder's start request launches HeartBeatService
 * and that creating the service sends one poll-key broadcast. The host check relies on the runner
 * setting the property before any Application exists.
 */
package com.elrivio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.elrivio.service.HeartBeatService;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.sunfusheng.daemon.DaemonHolder;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(TestBackend.class)
public class MyApplicationTest {

    @Test
    public void onCreateSetsHostHeadersAndRealm() {
        assertEquals(System.getProperty("elrivio.host"), MyApplication.HTTPS_HOST);
        // The agent joins Build.MODEL and Build.VERSION.RELEASE as Robolectric reports them, and
        // the same string is expected in both agent headers.
        String agent = "Android/" + Build.MODEL + "/" + Build.VERSION.RELEASE + "/APP-BACKEND.EXAMPLE";
        HttpHeaders headers = OkGo.getInstance().getCommonHeaders();
        assertEquals(agent, headers.get("User-Agent"));
        assertEquals(agent, headers.get("APP-Agent"));
        assertEquals("1.0.0", headers.get("APP-Version"));
        assertEquals("myRealm.realm", Realm.getDefaultConfiguration().getRealmFileName());
    }

    @Test
    public void heartBeatServiceStartedByDaemonHolderBroadcastsPollTick() {
        DaemonHolder.startService();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent started = app.getNextStartedService();
        assertEquals(HeartBeatService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(HeartBeatService.class, started).create();
        // Idling runs the work that service creation posted to the main looper, so that work is
        // done before the broadcasts are counted.
        shadowOf(Looper.getMainLooper()).idle();
        int ticks = 0;
        for (Intent sent : app.getBroadcastIntents()) {
            if ("com.elrivio.ACTION_POOL_KEY".equals(sent.getAction())) {
                ticks++;
            }
        }
        assertEquals(1, ticks);
    }
}
