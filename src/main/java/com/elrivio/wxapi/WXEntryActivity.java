/*
 * Gives the inherited callback activity a concrete class under this app's package, adding no
 * behavior of its own.
 */
package com.elrivio.wxapi;

import io.dcloud.share.mm.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
}
