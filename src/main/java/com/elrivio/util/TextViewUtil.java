/*
 * Shows a label and its description only when the description has content, and hides both
 * otherwise so no empty label is left on screen.
 */
package com.elrivio.util;

import android.view.View;
import android.widget.TextView;

public class TextViewUtil {

    /**
     * 设置房源对应的描述, 描述为空时标签和描述都隐藏
     * @param tvLabel 标签
     * @param tvDesc 描述文本内容
     * @param desc 描述内容
     */
    public static void setFangDesc(TextView tvLabel, TextView tvDesc, String desc) {
        // When hidden, tvDesc keeps whatever text it had before.
        if (StringUtil.isBlank(desc)) {
            tvLabel.setVisibility(View.GONE);
            tvDesc.setVisibility(View.GONE);
        } else {
            tvLabel.setVisibility(View.VISIBLE);
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(desc);
        }
    }

}
