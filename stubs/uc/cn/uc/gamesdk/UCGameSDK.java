/*
 * Stand-in for the UC game SDK (a sign-in and billing service that is not served here). It holds
 * only what MainActivity calls, answers as the SDK would without any UI or server, and logs what
 * it gets under the tag UCSdkStandIn.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.UUID;

import org.json.JSONObject;

/**
 * Codes: 0 success, -10 not initialised, -11 not logged in, -500 pay screen left, -703 exit
 * cancelled.
 */
public class UCGameSDK {
    private static final String TAG = "UCSdkStandIn";
    private static UCGameSDK sdk;

    private boolean initialised;
    private String sid;
    private boolean floatButton;
    private UCCallbackListener<String> logoutListener;

    public static synchronized UCGameSDK defaultSDK() {
        if (sdk == null) {
            sdk = new UCGameSDK();
        }
        return sdk;
    }

    private static void require(UCCallbackListener<?> listener) throws UCCallbackListenerNullException {
        if (listener == null) {
            throw new UCCallbackListenerNullException();
        }
    }

    /**
     * Answers -10 before init and -11 when nobody is logged in; false when neither was answered.
     */
    private boolean answeredNotReady(UCCallbackListener<String> listener) {
        if (!initialised) {
            listener.callback(-10, "not initialised");
        } else if (sid == null) {
            listener.callback(-11, "not logged in");
        } else {
            return false;
        }
        return true;
    }

    public void setOrientation(UCOrientation orientation) {
        Log.i(TAG, "setOrientation " + orientation);
    }

    public void setLoginUISwitch(UCLoginFaceType loginFaceType) {
        Log.i(TAG, "setLoginUISwitch " + loginFaceType);
    }

    public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        require(listener);
        logoutListener = listener;
    }

    /**
     * Answers 0 on the main thread once the caller has returned.
     */
    public void initSDK(Context context, UCLogLevel logLevel, boolean debugMode, GameParamInfo gpi,
                        final UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        require(listener);
        Log.i(TAG, "initSDK " + gpi + ", logLevel=" + logLevel + ", debugMode=" + debugMode);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                initialised = true;
                listener.callback(0, "init ok");
            }
        });
    }

    public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        require(listener);
        if (!initialised) {
            listener.callback(-10, "not initialised");
            return;
        }
        // Here the sid is a fresh random UUID made on the spot with no sign-in, unlike the real
        // SDK, where it comes from the player signing in.
        sid = UUID.randomUUID().toString();
        Log.i(TAG, "login sid=" + sid);
        listener.callback(0, "login ok");
    }

    public String getSid() {
        return sid;
    }

    public void logout() throws UCCallbackListenerNullException {
        require(logoutListener);
        if (!answeredNotReady(logoutListener)) {
            Log.i(TAG, "logout sid=" + sid);
            sid = null;
            logoutListener.callback(0, "logout ok");
        }
    }

    public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException, UCFloatButtonCreateException {
        require(listener);
        if (sid == null) {
            throw new UCFloatButtonCreateException("not logged in");
        }
        floatButton = true;
        Log.i(TAG, "createFloatButton");
    }

    public void showFloatButton(Activity activity, double x, double y, boolean visible)
            throws UCCallbackListenerNullException {
        if (floatButton) {
            Log.i(TAG, "showFloatButton at " + x + ", " + y + " visible=" + visible);
        }
    }

    public void destoryFloatButton(Activity activity) {
        floatButton = false;
        Log.i(TAG, "destoryFloatButton");
    }

    public void enterUserCenter(Context context, UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException {
        require(listener);
        if (!answeredNotReady(listener)) {
            Log.i(TAG, "enterUserCenter sid=" + sid);
        }
    }

    public void exitSDK() {
        Log.i(TAG, "exitSDK dialog");
    }

    public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
        Log.i(TAG, "exitSDK dialog, player stays");
        // Always -703 here, as if the player chose to stay, while the real SDK answers by what the
        // player picks in its exit dialog.
        listener.callback(-703, "exit cancelled");
    }

    public void submitExtendData(String type, JSONObject data) {
        Log.i(TAG, "submitExtendData " + type + " " + data);
    }

    /**
     * Takes no payment: the pay screen is left unpaid.
     */
    public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
            throws UCCallbackListenerNullException {
        require(listener);
        if (!initialised) {
            listener.callback(-10, null);
            return;
        }
        Log.i(TAG, "pay " + info);
        listener.callback(-500, null);
    }
}
