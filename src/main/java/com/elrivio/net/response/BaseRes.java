/*
 * Common envelope for server replies: a status code, a sign, a message that may arrive as either
 * message or msg, and an untyped data payload. Setting the code to 1001 logs the user out as a
 * side effect.
 */
package com.elrivio.net.response;

import android.content.Intent;
import android.text.TextUtils;

import com.elrivio.MyApplication;
import com.elrivio.ui.MainActivity;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.ToastUtil;

public class BaseRes {
    public static final int CODE_UNLOGIN = 1001; //未登录
    public static final int CODE_INVALID = 1002; //登录失效

    private int code;
    private String sign;
    private String message;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        // Runs on every call with 1001, before the code is stored. It clears the login flag,
        // resets the saved token, returns to MainActivity and then shows a toast. 1002 is stored
        // with no such effect.
        if (code == CODE_UNLOGIN) {
                PrefUtils.setBoolean(MyApplication.getContext(), "user_login", false);
                PrefUtils.setString(MyApplication.getContext(), "token", "YOUR_DEFAULT_TOKEN");
                onConnectionConflict();
                ToastUtil.showCenterLongToast(MyApplication.getContext(), "您的登录已失效，请重新登录");
        }
        this.code = code;
    }

    public String getMessage() {
        // Falls back to msg when message is null or empty. For example, message "" with msg "ok"
        // gives "ok". msg itself may also be null.
        if (TextUtils.isEmpty(message))
            return msg;
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    //登录失效，回到首页并通知返回首页
    protected void onConnectionConflict() {
        Intent intent = new Intent(MyApplication.getContext(), MainActivity.class);
        // This flag is required because the activity is started from the application context
        // rather than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().startActivity(intent);
        MyApplication.getContext().sendBroadcast(new Intent("com.elrivio.ACTION_BACK_TO_INDEX"));
    }
}
