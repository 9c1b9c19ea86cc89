// Stand-in for DCloud's WeChat callback (not served here): WeChat's answer has no handler here, so the activity closes at once, written from the project's callers.
package io.dcloud.share.mm;

import android.app.Activity;
import android.os.Bundle;

public class AbsWXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
