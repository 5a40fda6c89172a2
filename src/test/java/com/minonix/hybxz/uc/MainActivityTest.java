/*
 * Robolectric tests of MainActivity's start-up, input, keyboard, movie and update paths. They are
 * checked by the native engine calls that ShadowGL2JNILib records in its static calls list, each
 * as a name followed by its arguments. Each test starts from an empty list, builds the activity
 * through its lifecycle and then compares the recorded calls in order. The tests expect
 * activeoncreate first, so engineCallsAfterStart drops it. Static state, the call list and
 * GL2JNIView.mbIsActive, lives on across tests, so a test that reads it resets it first. Memory
 * and network are set through Robolectric shadows before the activity is built.
 */
package com.minonix.hybxz.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The call list is static and survives from test to test, so without this the index 0 that
     * tests read would belong to an earlier test.
     */
    @Before
    public void clearEngine() {
        ShadowGL2JNILib.calls.clear();
    }

    /**
     * Builds an expected record in the same shape ShadowGL2JNILib stores: the name, then the
     * arguments in order. UCSdkTest imports it too.
     */
    static List<Object> call(Object... nameAndArgs) {
        return Arrays.asList(nameAndArgs);
    }

    /** The engine calls after activeoncreate. */
    static List<List<Object>> engineCallsAfterStart() {
        // A view of calls from index 1 on: [activeoncreate, init, step] gives [init, step]. It
        // throws on an empty list, so it only works once the activity has started.
        return ShadowGL2JNILib.calls.subList(1, ShadowGL2JNILib.calls.size());
    }

    /**
     * Fixes the availMem that ActivityManager.getMemoryInfo reports through the shadow. It must
     * run before the activity is built, because the low-RAM dialog already exists after setup. The
     * tests pin the boundary at 120 MiB: 125829120 bytes gives no dialog, and 125829119 gives the
     * warning.
     */
    private static void setAvailMem(long bytes) {
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = bytes;
        shadowOf(am).setMemoryInfo(info);
    }

    private static MainActivity start() {
        // 512 MiB is well above that boundary, so no low-RAM dialog is raised and
        // getLatestAlertDialog only sees dialogs the test itself causes.
        setAvailMem(512L * 1024 * 1024);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startsTheGame() {
        // Exactly 120 MiB, the lowest amount that must pass without a warning.
        setAvailMem(120L * 1024 * 1024);
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setDeviceId("123456789012345");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Width and height are expected as DisplayMetrics pixel counts, although the parameters
        // are named screenWidthDip and screenHeightDip. szCardPath is expected null, and the last
        // argument is compared as a fixed string rather than the id set above.
        assertEquals(call("activeoncreate", activity, activity.getPackageResourcePath(), "com.minonix.hybxz.uc",
                activity.getFilesDir().toString(), null, dm.widthPixels, dm.heightPixels, 1, 11, 0,
                "58b9b9268acaef64ac6a80b0543357e6"), ShadowGL2JNILib.calls.get(0));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(tm).setDeviceId(null);
        // After start the answer still follows the shadow: a null id and an all-zero id both give
        // an empty string.
        assertEquals("", MainActivity.GetDeviceID());
        shadowOf(tm).setDeviceId("000000000000000");
        assertEquals("", MainActivity.GetDeviceID());

        // Pausing and resuming must not run activeoncreate again or send anything else to the
        // engine, so the list still holds one call.
        controller.pause().resume();
        assertEquals(1, ShadowGL2JNILib.calls.size());
    }

    @Test
    public void warnsWhenRamIsLow() {
        // One byte under the boundary that startsTheGame passes.
        setAvailMem(120L * 1024 * 1024 - 1);
        Robolectric.buildActivity(MainActivity.class).setup();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The warning is read from the dialog's title, not its message, and must match character
        // for character.
        assertEquals("内存(RAM)非常紧张，有可能在运行中出现闪退，建议关闭一些不必要的后台程序！",
                shadowOf(dialog).getTitle().toString());
        // The game still starts behind the warning.
        assertEquals("activeoncreate", ShadowGL2JNILib.calls.get(0).get(0));
    }

    @Test
    public void noNetworkAsksForSettings() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the shadow's default connected network so it can be put back later in the test.
        NetworkInfo connected = cm.getActiveNetworkInfo();
        // With no active network, APNUtil.isNetworkAvailable answers false.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Cleared first, so that the final assertTrue proves this test's init set the flag and not
        // a leftover from another test.
        GL2JNIView.mbIsActive = false;
        MainActivity activity = start();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("网络未连接,请设置网络", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The positive button must launch system settings for a result, so the activity hears when
        // the player comes back.
        assertEquals("android.settings.SETTINGS", settings.getAction());
        assertTrue(ShadowLog.getLogsForTag("UCSdkStandIn").isEmpty());

        // Back from settings with the network on: init runs and the view starts drawing.
        shadowOf(cm).setActiveNetworkInfo(connected);
        // RESULT_CANCELED is what comes back here, so the activity must act on the return itself,
        // with the network now up, and not on a success code.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        // initSDK answers through a main-thread post, so the looper must run before the flag can
        // be set.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(GL2JNIView.mbIsActive);
    }

    @Test
    public void rendersOnlyWhenActive() throws Exception {
        MainActivity activity = start();
        // GLSurfaceView keeps its renderer in the private field mRenderer. Reading it by
        // reflection lets the test drive the renderer with no GL thread or surface, but the test
        // depends on that framework field name.
        Field field = GLSurfaceView.class.getDeclaredField("mRenderer");
        field.setAccessible(true);
        GLSurfaceView.Renderer renderer = (GLSurfaceView.Renderer) field.get(activity.mView);

        activity.mView.setActive(false);
        // init is expected even while the view is inactive, because only step is held back. The
        // first onDrawFrame adds nothing and the second adds one step.
        renderer.onSurfaceChanged(null, 800, 480);
        renderer.onDrawFrame(null);
        activity.mView.setActive(true);
        renderer.onDrawFrame(null);
        assertEquals(Arrays.asList(call("init", 800, 480), call("step")), engineCallsAfterStart());
    }

    @Test
    public void touchReachesTheEngine() {
        MainActivity activity = start();
        // Coordinates reach the engine cut to int: 10.7, 20.2 become 10, 20, and 11.5, 21.9 become
        // 11, 21. The status is the MotionEvent action: 0 down, 2 move, 1 up. CANCEL is still
        // claimed with true but sends nothing.
        assertTrue(activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10.7f, 20.2f, 0)));
        assertTrue(activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 11.5f, 21.9f, 0)));
        assertTrue(activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 12f, 22f, 0)));
        assertTrue(activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 13f, 23f, 0)));
        assertEquals(Arrays.asList(call("activeinput", 0, 10, 20), call("activeinput", 2, 11, 21),
                call("activeinput", 1, 12, 22)), engineCallsAfterStart());
    }

    @Test
    public void backAndMenuKeysReachTheEngine() {
        MainActivity activity = start();
        // Back and menu go to activeinput as status 0x0A and 0x14, with 1 for down or 2 for up in
        // x and 0 in y. Any other key returns false and sends nothing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU)));
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertFalse(activity.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        assertEquals(Arrays.asList(call("activeinput", 0x0A, 1, 0), call("activeinput", 0x0A, 2, 0),
                call("activeinput", 0x14, 1, 0), call("activeinput", 0x14, 2, 0)), engineCallsAfterStart());
    }

    @Test
    public void showPutsTextInTheEditText() throws Exception {
        MainActivity activity = start();
        // The text shows up asynchronously. The loop sleeps and drains the main looper up to 500
        // times, about 5 seconds, until the EditText is non-empty; on a timeout the asserts below
        // fail, not the loop.
        KeyBoard.Show("hello");
        for (int i = 0; i < 500 && activity.mEditText.length() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("hello", activity.mEditText.getText().toString());
        // The cursor sits after the last of the five characters.
        assertEquals(5, activity.mEditText.getSelectionEnd());
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft keyboard must be raised along with the text.
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // Every change of the EditText sends its whole text, so setting "hello" gives the first
        // editsettext and this append gives the second.
        activity.mEditText.append(" you");
        assertEquals(Arrays.asList(call("editsettext", "hello"), call("editsettext", "hello you")),
                engineCallsAfterStart());
    }

    @Test
    public void openMoviePlaysTheFile() {
        MainActivity activity = start();
        // The path must survive a round trip: the activity started here is rebuilt from the very
        // intent that OpenMovie sent.
        KeyBoard.OpenMovie("/sdcard/open.mp4");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieActivity.class.getName(), intent.getComponent().getClassName());

        MovieActivity movie = Robolectric.buildActivity(MovieActivity.class, intent).setup().get();
        VideoView video = (VideoView) movie.findViewById(R.id.VideoView01);
        assertEquals("/sdcard/open.mp4", shadowOf(video).getVideoPath());
        assertFalse(movie.isFinishing());
        // Calls the registered completion listener directly, as the end of playback would.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertTrue(movie.isFinishing());
    }

    @Test
    public void openUpdateHandsTheApkToTheInstaller() {
        MainActivity activity = start();
        KeyBoard.OpenUpdate("/sdcard/new.apk");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("file:///sdcard/new.apk", intent.getData().toString());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void createJSONGivesOneEntry() throws Exception {
        // The object holds exactly the one key given.
        JSONObject json = JSONUtil.createJSON("zoneId", 3);
        assertEquals(1, json.length());
        assertEquals(3, json.getInt("zoneId"));
    }
}
