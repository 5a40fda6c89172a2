/*
 * Declares the native entry points of the hybxz library, which the static block loads when the
 * class is first initialized; if loading fails, class initialization fails and no native call here
 * can run.
 */
package com.minonix.hybxz.uc;

public class GL2JNILib {
    static {
        System.loadLibrary("hybxz");
    }

    public static native void activeoncreate(MainActivity activity, String apppath, String packageName, String szSavePath,
                                             String szCardPath, int screenWidthDip, int screenHeightDip, int ver, int hideVirtualKey, int bWideScreen, String szImei);

    public static native void activeinput(final int status, final int x, final int y);

    public static native void editsettext(final String str);

    public static native void init(int width, int height);

    public static native void step();

    public static native void login(String sid, String str);

    public static native void pay(String str);
}
