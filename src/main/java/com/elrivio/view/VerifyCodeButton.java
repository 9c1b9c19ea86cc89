package com.elrivio.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The button that asks for an SMS code: start() disables it for 60 seconds and counts down on
 * it; cancle() stops the count and restores it.
 */
public class VerifyCodeButton extends AppCompatButton {

    private static final int SECONDS = 60;
    private CharSequence text;
    private CountDownTimer timer;

    public VerifyCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        cancle();
        text = getText();
        setEnabled(false);
        timer = new CountDownTimer(SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                reset();
            }
        }.start();
    }

    public void cancle() {
        if (timer != null) {
            timer.cancel();
            reset();
        }
    }

    private void reset() {
        timer = null;
        setText(text);
        setEnabled(true);
    }
}
