/*
 * Routes SDK log messages through a replaceable IDeviceLog, which by default forwards each call to
 * android.util.Log. Every public method first checks two things: that an implementation is set,
 * and that the current level's value is at least the value of the message's level. With the
 * default NONE level, or a null implementation, nothing is written. setLevel and setLogImpl change
 * static state that all callers share, so a change takes effect for every later call.
 */
package com.sytadex.sdk.utils;

import android.util.Log;

import com.sytadex.sdk.api.IDeviceLog;
import com.sytadex.sdk.constant.LogLevel;

/**
 * use delegate mode to customize the implementation of SDKLog by IDeviceLog
 */

public class SdkLog {

    private static final String TAG = "sdk";
    /**
     * Static, so one level applies to the whole process. Because each check is "current value >=
     * message level value", a higher value here lets more kinds of message through.
     */
    private static LogLevel logLevel = LogLevel.NONE;
    /**
     * Default delegate. If setLogImpl is given null, every log method becomes a no-op, because
     * each one checks for null before calling the delegate.
     */
    private static IDeviceLog mLogImpl = new IDeviceLog() {

        @Override
        public void d(String tag, String msg) {
            Log.d(tag, msg);
        }

        @Override
        public void i(String tag, String msg) {
            Log.i(tag, msg);
        }

        @Override
        public void w(String tag, String msg) {
            Log.w(tag, msg);
        }

        @Override
        public void e(String tag, String msg) {
            Log.e(tag, msg);
        }

    };

    public static void d(String tag, String msg) {
        if (mLogImpl != null && logLevel.getValue() >= LogLevel.DEBUG.getValue())
            mLogImpl.d(tag, msg);
    }

    /**
     * Overloads without a tag argument log under the fixed TAG.
     */
    public static void d(String msg) {
        if (mLogImpl != null && logLevel.getValue() >= LogLevel.DEBUG.getValue())
            mLogImpl.d(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (mLogImpl != null && logLevel.getValue() >= LogLevel.INFO.getValue())
            mLogImpl.i(tag, msg);
    }

    public static void i(String msg) {
        if (mLogImpl != null && logLevel.getValue() >= LogLevel.INFO.getValue())
            mLogImpl.i(TAG, msg);
    }

    /**
     * Appends a newline and the text from Log.getStackTraceString for the throwable, so the
     * delegate receives a single combined message.
     */
    public static void w(String tag, String msg, Throwable tr) {
        if (mLogImpl != null && logLevel.getValue() >= LogLevel.WARN.getValue())
            mLogImpl.w(tag, msg + '\n' + Log.getStackTraceString(tr));
    }

    public static void w( String msg, Throwable tr) {
        if (mLogImpl != null && logLevel.getValue() >= LogLevel.WARN.getValue())
            mLogImpl.w(TAG, msg + '\n' + Log.getStackTraceString(tr));
    }

    public static void e(String msg) {
        if (mLogImpl != null && logLevel.getValue() >= LogLevel.ERROR.getValue())
            mLogImpl.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (mLogImpl != null && logLevel.getValue() >= LogLevel.ERROR.getValue())
            mLogImpl.e(tag, msg);
    }


    /**
     * set log level
     * @param level LogLevel
     */
    public static void setLevel(LogLevel level) {
        logLevel = level;
    }

    /**
     * set customized log interface
     * @param log log interface
     */
    public static void setLogImpl(IDeviceLog log) {
        // The new delegate replaces the default for every later call, since the field is static.
        mLogImpl = log;
    }

}
