/*
 * Restricts amount input to at most intNum integer digits and two decimals, then recomputes
 * dependent values. afterTextChanged trims extra characters, and each trim edits the Editable
 * again, so the watcher reruns on the shorter text. Text that passes goes to cal, which finds the
 * edited field by comparing its Editable's hashCode with those of etTotal, etScale and etMultiple.
 * Total or scale edits write a rounded discounted price to etPrice; multiple edits show d times
 * rate as a percentage in tvResult.
 */
package com.elrivio.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.text.NumberFormat;

/**
 * 金额保留两位小数的EditText的TextWatcher
 */

public class EtTextWatcher implements TextWatcher {
    private EditText et;
    private EditText etPrice;
    private EditText etTotal;
    private EditText etScale;
    private EditText etMultiple;
    private TextView tvResult;
    /**
     * Multiplier applied to the multiple field's value before percent formatting.
     */
    private double rate;
    /**
     * Maximum number of digits allowed before the decimal point.
     */
    private int intNum;

    public EtTextWatcher(EditText et, int intNum, EditText etTotal, EditText etScale, EditText etPrice, EditText etMultiple, TextView tvResult, double rate) {
        this.et = et;
        this.intNum = intNum;
        this.etTotal = etTotal;
        this.etScale = etScale;
        this.etPrice = etPrice;
        this.etMultiple = etMultiple;
        this.tvResult = tvResult;
        this.rate = rate;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }


    @Override
    public void afterTextChanged(Editable s) {
        String money = s.toString();
        int i = money.indexOf("."); //找到小数点的位置
        // The cursor position comes from et, not from s, and decides which characters are deleted.
        int index = et.getSelectionStart();
        LogUtil.e("tag", "index = " + index);
        if (i < 0) {  //说明没有小数点
            if (money.length() <= intNum) { //整数部分未超出限定位数
                cal(money, s);  //执行逻辑代码
            } else {  //长度超出限定位数
                // With intNum 3 and the cursor at the end of 1234, only the last 4 is removed,
                // giving 123.
                if (index == money.length()) {
                    s.delete(index - 1, index);  //删除光标前一个元素
                } else {
                    // With the cursor mid-text, everything after it is cut, so 1234 with the
                    // cursor at 2 becomes 12.
                    s.delete(index, money.length());  //删除光标到末尾的所有元素
                }
            }
        } else {
            // The point's index equals the integer digit count: 1234.5 has i = 4, which is over a
            // limit of 3.
            if (i > intNum) { //整数部分超出限定位数
                s.delete(index - 1, index);//删除光标位置的前一个元素
            } else {//整数部分未超出限定位数
                // The number of digits after the point is length - i - 1, so 1.234 gives 5 - 1 - 1
                // = 3.
                if (money.length() - i - 1 > 2) { //小数位数大于2
                    s.delete(index - 1, index);  //删除光标位置的前一个元素
                } else { //小数点位置正常
                    cal(money, s);
                }
            }
        }
    }

    /**
     * 计算
     */
    private void cal(String money, Editable s) {
        double d = 0;
        try {
            // Text such as an empty string or a lone point fails to parse and leaves d at 0.
            d = Double.valueOf(money);
        } catch (NumberFormatException e) {
            LogUtil.e("tag", "转换异常");
        }
        if (s.hashCode() == etTotal.getText().hashCode()) { //操作的是小计
            setPrice(d);
        } else if (s.hashCode() == etScale.getText().hashCode()) { //操作的是比例
            double price;
            try {
                // Scale edits re-read the total from etTotal instead of using d, which here holds
                // the scale.
                price = Double.valueOf(etTotal.getText().toString());
            } catch (NumberFormatException e) {
                price = 0;
                LogUtil.e("tag", "转换异常");
            }
            setPrice(price);
        } else if (s.hashCode() == etMultiple.getText().hashCode()) { //操作的是倍数
            NumberFormat percent = NumberFormat.getPercentInstance();
            percent.setMinimumFractionDigits(2);
            // The percent format multiplies by 100: d = 2 and rate 0.05 give 0.1, shown as 10.00%
            // in an English locale.
            String b = percent.format(d * rate);
            LogUtil.e("tag", "百分比为：" + b + "%");
            tvResult.setText("倍 = " + b);
        }
    }

    /**
     * 设置结果
     *
     * @param price 小计
     */
    private void setPrice(double price) {
        double scale;
        try {
            scale = Double.valueOf(etScale.getText().toString());
        } catch (NumberFormatException e) {
            scale = 0;
            LogUtil.e("tag", "转换异常");
        }
        // With price 200 and scale 2 this is 200 * 8 / 10 = 160; Math.round then turns a value
        // such as 159.6 into the whole number 160.
        double p = price * (10 - scale) / 10;
        etPrice.setText(String.valueOf(Math.round(p))); //四舍五入
    }

}
