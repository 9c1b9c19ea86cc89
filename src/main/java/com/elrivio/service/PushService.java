/*
 * Subclasses JPush's JCommonService without adding any behavior, so all of its work is the
 * library's.
 */
package com.elrivio.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

    public PushService() {
    }
}
