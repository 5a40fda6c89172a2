/*
 * Stand-in for the native game engine libhybxz, which is not in this repo: a Robolectric shadow
 * of GL2JNILib. No library is loaded; each native call is recorded, as its name followed by its
 * arguments, in calls and printed to stdout.
 */
package com.minonix.hybxz.uc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GL2JNILib.class)
public class ShadowGL2JNILib {
    public static final List<List<Object>> calls = new CopyOnWriteArrayList<>();

    private static void record(String name, Object... args) {
        List<Object> call = new ArrayList<>();
        call.add(name);
        call.addAll(Arrays.asList(args));
        calls.add(call);
        System.out.println("libhybxz stand-in: " + call);
    }

    /**
     * Robolectric runs this empty body in place of GL2JNILib's own static initializer, so nothing
     * that initializer does happens under these tests.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static void activeoncreate(MainActivity activity, String apppath, String packageName, String szSavePath,
                                         String szCardPath, int screenWidthDip, int screenHeightDip, int ver, int hideVirtualKey, int bWideScreen, String szImei) {
        record("activeoncreate", activity, apppath, packageName, szSavePath, szCardPath, screenWidthDip, screenHeightDip,
                ver, hideVirtualKey, bWideScreen, szImei);
    }

    @Implementation
    protected static void activeinput(int status, int x, int y) {
        record("activeinput", status, x, y);
    }

    @Implementation
    protected static void editsettext(String str) {
        record("editsettext", str);
    }

    @Implementation
    protected static void init(int width, int height) {
        record("init", width, height);
    }

    @Implementation
    protected static void step() {
        record("step");
    }

    @Implementation
    protected static void login(String sid, String str) {
        record("login", sid, str);
    }

    @Implementation
    protected static void pay(String str) {
        record("pay", str);
    }
}
