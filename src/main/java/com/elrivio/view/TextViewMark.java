/*
 * Factory helpers that build TextViews in code, each already given LinearLayout.LayoutParams and
 * margins so the caller can add it straight to a container. The small and big tag builders share
 * styling, with isSpecial choosing between the best and blue background-and-colour pairs. The huge
 * tag sends a search broadcast when tapped. addView turns customer entries into text lines
 * appended to a FlexboxLayout.
 */
package com.elrivio.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;
import com.elrivio.entity.ReportDetailCustEntity;
import com.elrivio.util.StringUtil;

import java.util.List;

public class TextViewMark {
    public static TextView getTextView(Context context, String mark, boolean isSpecial){
        TextView textView = new TextView(context);
        textView.setText(mark);
        // setTextSize without a unit is in sp, but the margins set below are raw pixels, so chip
        // spacing does not scale with screen density.
        textView.setTextSize(10);
        if (isSpecial){
            textView.setBackgroundResource(R.drawable.text_bg_best);
            textView.setTextColor(ContextCompat.getColor(context, R.color.mark_text_best_color));
        }else {
            textView.setBackgroundResource(R.drawable.text_bg_blue);
            textView.setTextColor(ContextCompat.getColor(context, R.color.mark_text_color));
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 10, 10, 0);
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * Same as getTextView but with 12sp text and a 15px right margin.
     */
    public static TextView getTextViewBig(Context context, String mark, boolean isSpecial){
        TextView textView = new TextView(context);
        textView.setText(mark);
        textView.setTextSize(12);
        if (isSpecial){
            textView.setBackgroundResource(R.drawable.text_bg_best);
            textView.setTextColor(ContextCompat.getColor(context, R.color.mark_text_best_color));
        }else {
            textView.setBackgroundResource(R.drawable.text_bg_blue);
            textView.setTextColor(ContextCompat.getColor(context, R.color.mark_text_color));
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 10, 15, 0);
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * A larger tag that, when tapped, broadcasts "com.elrivio.ACTION_SEARCH" with the tag text as
     * "keyword". Only receivers registered for that action get it.
     */
    public static TextView getTextViewHuge(final Context context, final String mark){
        TextView textView = new TextView(context);
        textView.setText(mark);
        textView.setTextSize(16);
        textView.setBackgroundResource(R.drawable.text_bg_history);
        textView.setTextColor(ContextCompat.getColor(context, R.color.mark_text_color));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Equal 20px margins on every side, with the history background rather than the tag
        // backgrounds.
        params.setMargins(20, 20, 20, 20);
        textView.setLayoutParams(params);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mark is captured as final, so each chip broadcasts its own text.
                Intent intent = new Intent("com.elrivio.ACTION_SEARCH");
                intent.putExtra("keyword", mark);
                context.sendBroadcast(intent);
            }
        });
        return textView;
    }

    public static TextView getNormalTextView(Context context, String mark){
        TextView textView = new TextView(context);
        textView.setText(mark);
        textView.setTextSize(16);
        textView.setTextColor(ContextCompat.getColor(context, R.color.black));
        // MATCH_PARENT width makes each line span the container's full width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        textView.setLayoutParams(params);
        return textView;
    }
    public static String getIntentText(String text){
        String s = text.replace("。", "。\n　　");
        return "　　"+s;
    }

    public static void addView(Context context, FlexboxLayout layout, List<ReportDetailCustEntity>custEntities){
        StringBuilder builder = new StringBuilder();

        for (ReportDetailCustEntity entity : custEntities) {
            // One builder is reused across entries, so it is cleared before each line is built.
            builder.delete(0, builder.length());
            builder.append(entity.getName());
            // Sex is matched as the strings "1" and "2", and any other value falls to "（未知）". A
            // null sex throws NullPointerException here.
            if (entity.getSex().equals(String.valueOf(1))){
                //男
                builder.append("（男）");
            }else if (entity.getSex().equals(String.valueOf(2))){
                //女
                builder.append("（女）");
            }else {
                //未知
                builder.append("（未知）");
            }
            // Identity is appended after the phone with a slash only when not blank, giving
            // name（男）phone/identity or name（男）phone.
            if (!StringUtil.isBlank(entity.getIdentity()))
                builder.append(entity.getPhone() + "/" + entity.getIdentity());
            else
                builder.append(entity.getPhone());
            // Each entity adds exactly one full-width line to the layout.
            layout.addView(TextViewMark.getNormalTextView(context, builder.toString()));
        }
    }
}
