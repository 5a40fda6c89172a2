package com.minonix.hybxz.uc;

import static com.minonix.hybxz.uc.MainActivityTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.uc.gamesdk.UCGameSDK;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The calls that the engine makes through KeyBoard and that MainActivity serves with the UC SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class UCSdkTest {

    @Before
    public void freshSdkAndEngine() throws Exception {
        newSdk();
        ShadowGL2JNILib.calls.clear();
    }

    /** The sandbox outlives a test: drop the SDK's one instance, so that the next is new. */
    private static void newSdk() throws Exception {
        // Clears the private static sdk field, so the next defaultSDK() builds an instance with no
        // init and no sid.
        Field field = UCGameSDK.class.getDeclaredField("sdk");
        field.setAccessible(true);
        field.set(null, null);
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Collects just the message text of each entry under the tag, in logging order, so tests can
     * use contains and indexOf on whole lines.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Throws if the engine got no call at all.
     */
    private static List<Object> lastEngineCall() {
        return ShadowGL2JNILib.calls.get(ShadowGL2JNILib.calls.size() - 1);
    }

    @Test
    public void initReachesTheSdkAndActivatesTheView() {
        // Reset, so the assertion shows that init in this test set the flag.
        GL2JNIView.mbIsActive = false;
        start();
        assertTrue(logs("UCSdkStandIn").contains("initSDK cpId=37601, gameId=543782, serverId=3375, logLevel=DEBUG, debugMode=false"));
        assertTrue(GL2JNIView.mbIsActive);
    }

    @Test
    public void openLoginHandsTheSidToTheEngine() {
        start();
        assertEquals(0, KeyBoard.OpenLogin());
        String sid = UCGameSDK.defaultSDK().getSid();
        // The engine receives the SDK's sid plus "*" as its second argument.
        assertEquals(call("login", sid, "*"), lastEngineCall());
        List<String> sdk = logs("UCSdkStandIn");
        // Adjacent indexes prove the show call came right after the create. Were both lines
        // missing, -1 + 1 = 0 would not equal -1, so the check fails then too.
        assertEquals(sdk.indexOf("createFloatButton") + 1, sdk.indexOf("showFloatButton at 100.0, 50.0 visible=true"));
    }

    @Test
    public void loginBeforeInitReRunsInit() throws Exception {
        start();
        // A fresh, uninitialised SDK makes login answer -10, which must lead the activity to run
        // init again.
        newSdk();
        GL2JNIView.mbIsActive = false;
        KeyBoard.OpenLogin();
        shadowOf(Looper.getMainLooper()).idle();
        // Only activeoncreate is recorded: the -10 answer must not hand any login to the engine.
        assertEquals(1, ShadowGL2JNILib.calls.size());
        assertTrue(GL2JNIView.mbIsActive);
    }

    @Test
    public void openLogoutSwitchesAccount() {
        start();
        KeyBoard.OpenLogin();
        String first = UCGameSDK.defaultSDK().getSid();
        KeyBoard.OpenLogout();
        String second = UCGameSDK.defaultSDK().getSid();
        assertNotEquals(first, second);
        assertEquals(call("login", second, "*"), lastEngineCall());
        List<String> sdk = logs("UCSdkStandIn");
        int destroyed = sdk.indexOf("destoryFloatButton");
        // The float button must be destroyed after the first create and made again after the new
        // login.
        assertTrue(sdk.indexOf("createFloatButton") < destroyed && destroyed < sdk.lastIndexOf("createFloatButton"));
    }

    @Test
    public void logoutWithNobodyLoggedInLogsIn() {
        start();
        KeyBoard.OpenLogout();
        assertEquals(call("login", UCGameSDK.defaultSDK().getSid(), "*"), lastEngineCall());
    }

    @Test
    public void loginInfoReportsTheRole() throws Exception {
        start();
        // Arguments map as zoneId 3, roleId 1024, roleName Ann, roleLevel 12 and zoneName S1. The
        // 2 and the 500 do not appear in the role.
        KeyBoard.LoginInfo(3, 1024, "Ann", 12, "S1", 2, 500);
        String prefix = "submitExtendData loginGameRole ";
        String submitted = logs("UCSdkStandIn").stream().filter(m -> m.startsWith(prefix)).findFirst().get();
        // The JSON is parsed back out of the log line, after its fixed prefix.
        JSONObject role = new JSONObject(submitted.substring(prefix.length()));
        assertEquals(5, role.length());
        // roleId and roleLevel are expected as strings and zoneId as an int, so a change of type
        // fails the test.
        assertEquals("1024", role.get("roleId"));
        assertEquals("Ann", role.get("roleName"));
        assertEquals("12", role.get("roleLevel"));
        assertEquals(3, role.get("zoneId"));
        assertEquals("S1", role.get("zoneName"));
    }

    @Test
    public void openPayLogsTheUnpaidAnswer() {
        start();
        // customInfo joins zoneId, roleId, the sixth argument and zoneName with #, giving
        // 3#1024#2#S1. 650 arrives as 6.0, which matches whole-number division by 100 (6.5 cut to
        // 6), and serverId is expected to be 0.
        KeyBoard.OpenPay(3, 1024, "Ann", 12, "S1", 2, 650);
        assertTrue(logs("UCSdkStandIn").contains(
                "pay roleId=1024, roleName=Ann, grade=12, customInfo=3#1024#2#S1, serverId=0, amount=6.0"));
        assertTrue(logs("UCGameSDK").contains("UCGameSDK支付界面退出\n"));
    }

    @Test
    public void openPlatLogsInFirstThenOpensTheUserCentre() {
        start();
        // With nobody logged in, the first OpenPlat logs in instead of opening the user centre;
        // only the second, with a sid, opens it.
        assertEquals(0, KeyBoard.OpenPlat(0));
        String sid = UCGameSDK.defaultSDK().getSid();
        assertEquals(call("login", sid, "*"), lastEngineCall());
        assertFalse(logs("UCSdkStandIn").contains("enterUserCenter sid=" + sid));
        assertEquals(0, KeyBoard.OpenPlat(0));
        assertTrue(logs("UCSdkStandIn").contains("enterUserCenter sid=" + sid));
    }

    @Test
    public void openExitAsksForTheExitDialog() {
        start();
        assertEquals(0, KeyBoard.OpenExit(1));
        // contains needs an exact match, so this proves the variant without a listener was called,
        // since the other logs "exitSDK dialog, player stays".
        assertTrue(logs("UCSdkStandIn").contains("exitSDK dialog"));
    }
}
