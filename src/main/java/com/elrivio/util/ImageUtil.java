/*
 * Holds two image helpers: one sizes an ImageView to a bundled ad bitmap's aspect ratio at full
 * screen width, and the other reads an image file into a Base64 data URI string.
 */
package com.elrivio.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elrivio.R;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {
    public static void modifyImgHeight(Resources resource, final ImageView imageView){
        //动态计算图片高度，并设置
        Bitmap bitmap = BitmapFactory.decodeResource(resource, R.mipmap.ad);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int screenWidth = resource.getDisplayMetrics().widthPixels;
        // The height keeps the bitmap's aspect ratio using integer math, e.g. a 750×300 bitmap on
        // a 1080-pixel-wide screen gives 1080*300/750 = 432. The view must already have layout
        // params.
        int lp_height = screenWidth * height / width;
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.height = lp_height;
        imageView.setLayoutParams(lp);
    }


    /**
     * Returns null if the file cannot be opened or read. The prefix says JPEG whatever the file
     * holds, and Base64.DEFAULT wraps its output with line breaks.
     */
    public static String encode(String imgPath) {
        byte[] data = null;
        // 读取图片字节数组
        try {
            InputStream in = new FileInputStream(imgPath);
            data = new byte[in.available()];
            in.read(data);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // 对字节数组Base64编码
        // 返回Base64编码过的字节数组字符串
        return "data:image/jpeg;base64,"+Base64.encodeToString(data, Base64.DEFAULT);
    }


}
