/*
 * Forwards tagged log messages and JSON dumps to the orhanobut Logger, each behind a single
 * switch, isDebug. As written isDebug returns false, so every method here returns without logging
 * anything.
 */
package com.elrivio.util;

import com.orhanobut.logger.Logger;

/**
 * Logger
 */
public class LogUtil {
    public static final int VERBOSE = 0x1;
    public static final int DEBUG = 0x2;
    public static final int INFO = 0x3;
    public static final int WARN = 0x4;
    public static final int ERROR = 0x5;

    public static final int LEVEL = VERBOSE;

    //自定义日志打印
    public static void v(String tag,String msg){
        if (isDebug()){
            Logger.v(msg,tag);
        }
    }
    //自定义日志打印
    public static void d(String tag,String msg){
        if (isDebug()){
            Logger.d(msg,tag);
        }
    }
    //自定义日志打印,info
    public static void i(String tag,String msg){
        if (isDebug()){
            Logger.i(msg,tag);
        }
    }
    //自定义日志打印,warning
    public static void w(String tag,String msg){
        if (isDebug()){
            Logger.w(msg,tag);
        }
    }
    //自定义日志打印,error
    public static void e(String tag,String msg){
        if (isDebug()){
            Logger.e(msg,tag);
        }

    }
    ///自定义日志打印，json串第format
    public static void j(String json){
        // j hands the raw string to Logger.json, which does the formatting itself.
        if (isDebug()){
            Logger.json(json);
        }
    }
    /**
     * 用于判断日志打印开关
     * @return
     */
    private static boolean isDebug(){
        return false;
    }
}
