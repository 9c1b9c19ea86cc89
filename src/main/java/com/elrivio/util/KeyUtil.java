/*
 * Computes request signatures. getSign turns a JSON parameter string into a query string, and
 * encode takes the MD5 hex of that string, appends the stored token, and runs HMAC-SHA256 over the
 * result keyed with the token's last 12 characters. The result is lowercase hex, or the initial
 * empty hash if the HMAC step fails.
 */
package com.elrivio.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.elrivio.MyApplication;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 新干线接口中的加密等
 */
public class KeyUtil {

    public static String getSign(String params) {
        // OrderedField keeps the keys in the order they appear in the JSON text, so the query
        // string, and thus the signature, follows the order the caller wrote them.
        JSONObject jsonParams = JSON.parseObject(params, Feature.OrderedField);
        String paramStr = URLBuilder.httpBuildQuery(jsonParams, "UTF-8");
        return encode(paramStr);
    }

    public static String encode(String params) {
        Context context = MyApplication.getContext();
        String token = PrefUtils.getString(context, "token");

        String md5 = MD5(params);
        // The token must be at least 12 characters long, or substring throws.
        return sha256_HMAC(md5 + token, token.substring(token.length() - 12));
    }

    private static String MD5(String s) {
        try {
            byte[] btInput = s.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            byte[] md = mdInst.digest();

            // 把密文转换成十六进制的字符串形式
            BigInteger bigInt = new BigInteger(1,md);
            // toString(16) drops leading zeros, e.g. a digest whose first byte is 0x0a yields 31
            // digits, so the loop prepends one 0 to reach 32.
            String bigStr = bigInt.toString(16);
            if (bigStr.length() < 32) {//补足前导0至32位
                int i = bigStr.length();
                for (int j1 = 0; j1 < 32 - i; j1++) {
                    bigStr = "0" + bigStr;
                }
            }
            return bigStr;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("没有MD5这个算法！");
        }
    }

    private static String sha256_HMAC(String message, String secret) {
        String hash = "";
        try {
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret_key = new SecretKeySpec(secret.getBytes(), "HmacSHA256");
            sha256_HMAC.init(secret_key);
            byte[] bytes = sha256_HMAC.doFinal(message.getBytes());
            hash = byteArrayToHexString(bytes);
            System.out.println(hash);
        } catch (Exception e) {
            System.out.println("Error HmacSHA256 ===========" + e.getMessage());
        }
        return hash;
    }

    private static String byteArrayToHexString(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; b != null && i < b.length; i++) {
            // Masking with 0xFF prevents sign extension, e.g. byte -1 gives ff rather than
            // ffffffff. Single digits get a leading 0, so 32 HMAC bytes always give 64 characters.
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString().toLowerCase();
    }

}
