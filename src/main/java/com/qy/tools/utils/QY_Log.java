package com.qy.tools.utils;

import android.util.Log;

/**
 * Wrapper around android.util.Log that prefixes each message with "[Class.method:line]:" of the
 * calling frame.
 */
public class QY_Log {

    private static String TAG = "QY";//默认TAG
    /**
     * 是否打印日志的flag， 默认为deBug模式
     * */
    public static boolean isDebug = true;

    /**
     * @Title: e
     * @Description: e级别的log(error)
     * @param tag  tag
     * @param log  string
     */
    public static void e(String tag, String log){

        if(isDebug){
            Log.e(tag, getDetailedInfo()+log);
        }

    }
    /**
     * @Title: w
     * @Description: w级别的log(warn)
     * @param tag  tag
     * @param log  string
     */
    public static void w(String tag, String log){
        if(isDebug){
            Log.w(tag, getDetailedInfo()+log);
        }

    }
    /**
     * @Title: i
     * @Description: i级别的log(info)
     * @param tag  tag
     * @param log  string
     */
    public static void i(String tag, String log){
        if(isDebug){
            Log.i(tag, getDetailedInfo()+log);
        }

    }
    /**
     * @Title: d
     * @Description: d级别的log(debug)
     * @param tag  tag
     * @param log  string
     */
    public static void d(String tag, String log){
        if(isDebug){
            Log.d(tag,getDetailedInfo() + log);
        }

    }


    /**
     * @Title: e
     * @Description: e级别的log(error)
     * @param log  string
     */
    public static void e(String log){

        if (isDebug) {
            Log.e(TAG, getDetailedInfo()+log);
        }
    }
    /**
     * @Title: w
     * @Description: w级别的log(warn)
     * @param log  string
     */
    public static void w(String log){
        if(isDebug){
            Log.w(TAG, getDetailedInfo()+log);
        }

    }
    /**
     * @Title: i
     * @Description: i级别的log(info)
     * @param log  string
     */
    public static void i(String log){
        if(isDebug){
            Log.i(TAG, getDetailedInfo() + log);
        }

    }
    /**
     * @Title: d
     * @Description: d级别的log(debug)
     * @param log  string
     */
    public static void d(String log){
        if(isDebug){
            Log.d(TAG, getDetailedInfo()+log);
        }

    }


    /**
     * 根据className精简类名称
     * 
     */
    private static String getSimpleClassName(String pClassName){
        // A name with no dot gives lastIndex -1, so the whole name is returned.
        int lastIndex = pClassName.lastIndexOf(".");
        return pClassName.substring(lastIndex + 1);
    }

    /**
     * 获取当前的打印类的类名,方法名和第几行
     * @return
     */
    private static String getDetailedInfo() {
        StackTraceElement[]  trace = Thread.currentThread().getStackTrace();
        int offset = getStackOffset(trace);
        // Only one caller frame is printed.
        int mDepth =1;
        //最大深度
        if (mDepth + offset > trace.length) {
            // Shrinks the depth so that depth + offset stays inside the array.
            mDepth = trace.length - offset - 1;
        }
        StringBuilder sb = new StringBuilder();
        // With depth 1 this prints trace[offset + 1]. If frames 2 to 4 are QY_Log and frame 5 is
        // not, the offset is 4 and trace[5] is printed.
        for(int i=mDepth;i>0;i--){
            int stackIndex = i + offset;
            if (stackIndex >= trace.length) {
                continue;
            }
            StackTraceElement caller = trace[stackIndex];
            sb.append("[").append(getSimpleClassName(caller.getClassName()))
            .append(".")
            .append(caller.getMethodName())
            .append(":")
            .append(caller.getLineNumber())
            .append("]");
            sb.append(":");
        }
        return sb.toString();
    }

    // 返回调用栈中第一个非 QY_Log 帧之前的下标，找不到时返回 -1
    private static int getStackOffset(StackTraceElement[] trace) {
        // Frames 0 and 1 are skipped without checking.
        int i =2;
        for (;i<trace.length;i++){
            StackTraceElement e = trace[i];
            String name = e.getClassName();
            if(!name.equals(QY_Log.class.getName())){
                // Returns one less so that getDetailedInfo, adding depth 1, lands exactly on frame
                // i.
                return (i-1);
            }
        }
        return -1;
    }
}
