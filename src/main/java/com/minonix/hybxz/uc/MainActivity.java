/*
 * Hosts the game: it checks the network, initializes the UC game SDK, builds the GL view and text
 * box, then hands paths, screen size, version and a hashed device id to native code through
 * GL2JNILib.activeoncreate. Requests that arrive through KeyBoard reach this instance via Get() to
 * log in, pay, submit role data, open the user center, play a movie, install an update or show the
 * text box. Touch, back and menu events go to GL2JNILib.activeinput, and text edits go to
 * editsettext. SDK callbacks drive reinit, relogin, the float button and whether the GL view steps
 * frames.
 */
package com.minonix.hybxz.uc;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.io.File;
import java.security.MessageDigest;

import org.json.JSONObject;

public class MainActivity extends Activity {

    /**
     * Single shared instance, set in onCreate before the native create call; Get(), GetDeviceID
     * and every KeyBoard forwarder read it, and it stays null until that assignment runs.
     */
    static MainActivity g_activety;
    EditText mEditText;
    GL2JNIView mView;
    AssetManager assetManager;

    //声明一个Handler
    private Handler handler = null;
    /**
     * Text handed from ShowEdit to runnableUi; each call overwrites it, so if two calls come
     * before the posted runnable runs, both runs show the later text.
     */
    private String handler_str = null;
    /**
     * Outer instance for the anonymous runnables and SDK listeners, where this would name the
     * inner object.
     */
    final MainActivity me = this;

    /**
     * Posted to handler, which onCreate creates on the UI thread, so the EditText is touched only
     * there; it sets the text, focuses the box and puts the caret after the last character, and
     * needs handler_str to be non-null.
     */
    Runnable runnableUi = new Runnable() {

        @Override
        public void run() {
            mEditText.setText(handler_str);
            mEditText.requestFocus();
            mEditText.setSelection(handler_str.length());
        }

    };


    public static MainActivity Get() {
        return g_activety;
    }

    /**
     * Returns the lowercase hex MD5 of the telephony device id, 32 characters, or an empty string
     * when the id is unusable or MD5 cannot be obtained; it reads g_activety, so it works only
     * after onCreate sets it.
     */
    public static String GetDeviceID() {
        String identifier = ((TelephonyManager) g_activety.getSystemService(
                Context.TELEPHONY_SERVICE)).getDeviceId();
        String strDeviceID = "";
        if (identifier == null || identifier.equals("000000000000000")) {
            // no usable device id: keep the empty string
        } else {
            MessageDigest mdTemp;
            try {
                mdTemp = MessageDigest.getInstance("MD5");
            } catch (Exception e) {
                e.printStackTrace();
                return strDeviceID;
            }

            // Each char is narrowed to its low byte before hashing, which leaves an ASCII digit id
            // unchanged byte for byte.
            char[] chars = identifier.toCharArray();
            byte[] bytes = new byte[chars.length];

            for (int i = 0; i < chars.length; i++) {
                bytes[i] = (byte) chars[i];
            }

            byte[] hash = mdTemp.digest(bytes);

            StringBuffer hashHexBuffer = new StringBuffer();
            for (int i = 0; i < hash.length; ++i) {
                // Masking with 0xFF turns a negative byte such as -1 into 255, printed as ff; a
                // value below 0x10 such as 10 gets a leading zero to become 0a, keeping two digits
                // per byte.
                int nCut = hash[i] & 0xFF;
                if (nCut < 0x10) {
                    hashHexBuffer.append('0');
                }

                hashHexBuffer.append(Integer.toHexString(nCut));
            }

            strDeviceID = hashHexBuffer.toString();
        }

        return strDeviceID;
    }

    /**
     * Returns 1 when the screen diagonal is at least 6 inches, else 0. Example: 1920 by 1080
     * pixels at 320 dpi both ways gives 6.0 and 3.375 inches, a diagonal near 6.88, so 1.
     */
    private int isPad() {
        WindowManager mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = mWindowManager.getDefaultDisplay();

        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // widthPixels is an int but xdpi is a float, so the division keeps the fraction.
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        double screenInches = Math.sqrt(x + y);
        if (screenInches >= 6.0) {
            return 1;
        }
        return 0;
    }

    /**
     * Creates the SDK floating button on the UI thread; the callback only logs, and creation
     * exceptions are printed and swallowed.
     */
    private void ucSdkCreateFloatButton() {
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    UCGameSDK.defaultSDK().createFloatButton(me, new UCCallbackListener<String>() {

                        @Override
                        public void callback(int statusCode, String data) {
                            Log.d("SelectServerActivity`floatButton Callback",
                                    "statusCode == " + statusCode + "  data == " + data);

                        }
                    });
                } catch (UCCallbackListenerNullException e) {
                    e.printStackTrace();
                } catch (UCFloatButtonCreateException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void ucSdkDestoryFloatButton() {
        runOnUiThread(new Runnable() {
            public void run() {
                UCGameSDK.defaultSDK().destoryFloatButton(me);
            }
        });
    }

    /**
     * Opens the SDK user center; callback code -10 runs ucSdkInit again, -11 runs ucSdkLogin, and
     * other codes are ignored. Exceptions from the call are printed, not thrown.
     */
    private void ucSdkEnterUserCenter() {
        try {
            UCGameSDK.defaultSDK().enterUserCenter(getApplicationContext(),
                    new UCCallbackListener<String>() {
                        @Override
                        public void callback(int callbackCode, String data) {
                            switch (callbackCode) {
                                case -10:
                                    ucSdkInit();
                                    break;
                                case -11:
                                    ucSdkLogin();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the SDK exit flow on the UI thread; only status -702 removes the floating button and
     * ends the process with System.exit(0), and every other status leaves the game running.
     */
    private void ucSdkExit() {
        runOnUiThread(new Runnable() {
            public void run() {
                UCCallbackListener<String> exitListener = new UCCallbackListener<String>() {

                    @Override
                    public void callback(int statuscode, String data) {
                        if (-703 != statuscode && -702 == statuscode) {
                            Log.e("UCGameSDK", "退出SDK");
                            ucSdkDestoryFloatButton();
                            System.exit(0);
                        }
                    }
                };
                UCGameSDK.defaultSDK().exitSDK(me, exitListener);
            }
        });
    }

    /**
     * Registers the logout listener first, then starts SDK initialization with the UCSdkConfig
     * ids, landscape orientation and the widget login UI. Callbacks call this again on code -10,
     * and each call registers the logout listener anew.
     */
    private void ucSdkInit() {
        try {
            // 获取游戏收到用户退出通知。
            UCGameSDK.defaultSDK().setLogoutNotifyListener(new UCCallbackListener<String>() {
                @Override
                public void callback(int code, String msg) {
                    Log.e("UCGameSDK", "游戏接收到用户退出通知。" + msg + code);
                    if (code == -10) {
                        ucSdkInit();
                    }
                    if (code == -11) {
                        ucSdkLogin();
                    }
                    // code == 0 时，需要执行切换账号的操作
                    if (code == 0) {
                        ucSdkDestoryFloatButton();
                        ucSdkLogin();
                    }
                    if (code == -2) {
                        ucSdkLogout();
                    }
                }
            });
        } catch (UCCallbackListenerNullException e) {
        }

        try {
            // 创建初始化参数信息Bundle
            // PS：此处的cpId，gameId，serverId请填入游戏在UC开放平台自己的对应参数
            GameParamInfo gpi = new GameParamInfo();
            gpi.setCpId(UCSdkConfig.cpId);
            gpi.setGameId(UCSdkConfig.gameId);
            gpi.setServerId(UCSdkConfig.serverId);
            gpi.setFeatureSwitch(new FeatureSwitch(true, false));
            UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);  //游戏横竖屏的设置,横竖屏必须和UC后台对应上
            UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
            // The SDK log level is fixed at DEBUG, while the debug flag comes from
            // UCSdkConfig.debugMode.
            UCGameSDK.defaultSDK().initSDK(me, UCLogLevel.DEBUG, UCSdkConfig.debugMode, gpi, new UCCallbackListener<String>() {
                @Override
                public void callback(int code, String msg) {
                    Log.e("UCGameSDK", "UCGameSDK初始化接口返回数据 msg:" + msg + ",code:" + code + ",debug:" + UCSdkConfig.debugMode + "\n");
                    switch (code) {
                        case 0:
                            // The only place mView is activated, so GL2JNILib.step runs only after
                            // a successful init; it relies on onCreate having assigned mView by
                            // the time this callback runs.
                            mView.setActive(true);
                            // 注意：请不要在此处调用ucsdkLogin接口进行游戏登录
                            break;
                        default:
                            break;
                    }
                }

            });
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts SDK login on the UI thread. On code 0 it hands the session id and the fixed string
     * "*" to native login, then queues creation and then display of the floating button through
     * runOnUiThread in that order, so creation runs before the show call. Code -10 reinitializes
     * instead.
     */
    private void ucSdkLogin() {
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    UCCallbackListener<String> callback = new UCCallbackListener<String>() {

                        @Override
                        public void callback(int code, String msg) {
                            Log.e("UCGameSDK", "UCGameSdk登录接口返回数据:code=" + code + ",msg=" + msg);
                            if (code == 0) {
                                GL2JNILib.login(UCGameSDK.defaultSDK().getSid(), "*");
                                ucSdkCreateFloatButton();  //显示悬浮按钮(正式上线的游戏，放在CP验签成功后显示)
                                ucSdkShowFloatButton();
                            }
                            if (code == -10) {
                                ucSdkInit();
                            }
                        }
                    };
                    UCGameSDK.defaultSDK().login(me, callback);
                } catch (UCCallbackListenerNullException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Logs out through the SDK; the listener exception is swallowed without a log.
     */
    private void ucSdkLogout() {
        try {
            UCGameSDK.defaultSDK().logout();
        } catch (UCCallbackListenerNullException e) {
        }
    }

    private void ucSdkShowFloatButton() {

        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    // 显示悬浮按钮
                    UCGameSDK.defaultSDK().showFloatButton(me, 100, 50, true);
                } catch (UCCallbackListenerNullException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Submits loginGameRole data with empty role fields and zone 1; any exception is swallowed
     * without a log.
     */
    private void ucSdkSubmitExtendData() {
        try {
            JSONObject gameRoleInfo = new JSONObject();

            gameRoleInfo.put("roleId", "");   //角色ID
            gameRoleInfo.put("roleName", "");   //角色名称
            gameRoleInfo.put("roleLevel", "");  //角色等级
            gameRoleInfo.put("zoneId", 1);     //大区ID
            gameRoleInfo.put("zoneName", "");  //大区名称

            UCGameSDK.defaultSDK().submitExtendData("loginGameRole", gameRoleInfo);
            Log.e("UCGameSDK", "提交游戏扩展数据功能调用成功");
        } catch (Exception ex) {
        }
    }

    /**
     * Submits the real role as loginGameRole data: role id and level go as strings, zone id stays
     * a number, and vip and balance are not sent. Any failure is swallowed silently, so the caller
     * gets no signal.
     */
    public void LoginInfo(int zoneId, int roleId, String roleName, int roleLevel, String zoneName, int vip, int balance) {
        try {
            JSONObject gameRoleInfo = new JSONObject();

            gameRoleInfo.put("roleId", Integer.toString(roleId));
            gameRoleInfo.put("roleName", roleName);
            gameRoleInfo.put("roleLevel", Integer.toString(roleLevel));
            gameRoleInfo.put("zoneId", zoneId);
            gameRoleInfo.put("zoneName", zoneName);
            UCGameSDK.defaultSDK().submitExtendData("loginGameRole", gameRoleInfo);
            Log.e("UCGameSDK", "提交游戏扩展数据功能调用成功");
        } catch (Exception ex) {
        }
    }

    /**
     * Opens the SDK exit dialog; currGame is not used and the result is always 0.
     */
    public int OpenExit(int currGame) {
        UCGameSDK.defaultSDK().exitSDK();		//调用UC的退出框
        return 0;
    }

    public void OpenFastLogin() {
    }

    /**
     * Returns 0 at once; the login outcome reaches native code later, only through GL2JNILib.login
     * in the ucSdkLogin callback.
     */
    public int OpenLogin() {
        Log.e("hybxz", "OpenLogin");
        ucSdkLogin();
        return 0;
    }

    public void OpenLogout() {
        ucSdkLogout();
    }

    /**
     * Starts MovieActivity with the file name under the extra key szFileName, which the receiving
     * activity must read by that same key.
     */
    public void OpenMovie(String szFileName) {
        Intent intent = new Intent(this, MovieActivity.class);
        intent.putExtra("szFileName", szFileName);

        startActivity(intent);
    }

    /**
     * Builds an SDK payment from the role data and starts it; the callback only logs, so no result
     * goes back to native code. Code -10 is logged as not initialized, 0 as an order placed, -500
     * as the payment screen closed.
     */
    public void OpenPay(int zoneId, int roleId, String roleName, int roleLevel, String zoneName, int vip, int productId) {
        PaymentInfo pi = new PaymentInfo();

        pi.setRoleId(Integer.toString(roleId));
        pi.setRoleName(roleName);
        pi.setGrade(Integer.toString(roleLevel));
        // Joins four fields with #, e.g. zone 3, role 1001, vip 2 and zone name S1 give
        // 3#1001#2#S1.
        pi.setCustomInfo(zoneId + "#" + roleId + "#" + vip + "#" + zoneName);
        pi.setServerId(0);
        // Integer division drops the remainder: productId 650 gives 6 and 99 gives 0.
        pi.setAmount(productId / 100);		//单位为元
        try {
            UCGameSDK.defaultSDK().pay(getApplicationContext(), pi, new UCCallbackListener<OrderInfo>() {
                @Override

                public void callback(int code, OrderInfo orderInfo) {
                    String msg = "";
                    switch (code) {
                        case -10:

                            msg += "UCGameSDK调用支付接口失败，未初始化\n";
                            Log.e("UCGameSDK", msg);

                            break;
                        case 0:
                            if (orderInfo != null) {
                                msg = orderInfo.getOrderAmount() + "," + orderInfo.getOrderId() + "," + orderInfo.getPayWay();
                                Log.d("UCGameSDK", "UCGameSDK调用支付下订单成功。支付回调信息＝" + msg);
                            }
                            break;
                        case -500:
                            msg += "UCGameSDK支付界面退出\n";
                            Log.e("UCGameSDK", msg);
                            break;
                        default:
                            break;
                    }
                }
            });
        } catch (Exception e) {
            Log.e("UCGameSDK", "UCGameSDK支付接口调用异常", e);
        }
    }

    /**
     * option is not used; opens the user center and returns 0 at once.
     */
    public int OpenPlat(int option) {
        ucSdkEnterUserCenter();
        return 0;
    }

    /**
     * Asks the system to open the file at apkFileName as a package archive through a file URI; the
     * new-task flag starts it in its own task.
     */
    public void OpenUpdate(String apkFileName) {
        File file = new File(apkFileName);

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");

        startActivity(intent);
    }

    /**
     * Stores the text, then a short-lived thread posts runnableUi to the UI-thread handler, so the
     * EditText changes on the main thread whichever thread calls this. The keyboard request runs
     * at once, possibly before the text is set; the new text then reaches native code through
     * TextMonitor.
     */
    public void ShowEdit(String str) {
        handler_str = str;

        Thread thread = new Thread() {
            @Override

            public void run() {
                handler.post(runnableUi);
            }
        };
        thread.start();

        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Order matters: the network check and SDK init start first, views and the handler are set up
     * next, and g_activety is assigned before the native create call so KeyBoard's forwarders find
     * this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ucNetworkAndInitUCGameSDK();
        setContentView(R.layout.activity_main);

        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        Log.v("", String.valueOf(memoryInfo.availMem));
        // 120 * 1024 * 1024 is 125,829,120 bytes; below that much free memory a warning with a
        // no-op button is shown and startup continues.
        if (memoryInfo.availMem < 120 * 1024 * 1024) {
            new AlertDialog.Builder(this)
                    .setTitle("内存(RAM)非常紧张，有可能在运行中出现闪退，建议关闭一些不必要的后台程序！")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
        }

        mEditText = this.findViewById(R.id.editText);
        mView = this.findViewById(R.id.view3d);
        mEditText.addTextChangedListener(new TextMonitor());


        handler = new Handler();

        g_activety = this;

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        String packageName = getApplication().getPackageName();
        Log.v("activeoncreate", packageName);
        String szSavePath = getFilesDir().toString();

        Log.v("activeoncreate", szSavePath);
        // Stays null when external storage is not mounted, and null is then passed to native code.
        String szCardPath = null;
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            szCardPath = Environment.getExternalStorageDirectory().toString();
            Log.v("activeoncreate", szCardPath);
        }

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Both values are raw pixels from the display metrics.
        int screenWidthDip = dm.widthPixels;
        int screenHeightDip = dm.heightPixels;

        Log.v("activeoncreate", "screenWidthDip=" + screenWidthDip + "; screenHeightDip=" + screenHeightDip);

        // Stays 0 if the package lookup fails.
        int nVer = 0;
        try {
            nVer = getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Log.v("activeoncreate", "ver:" + nVer);

        String szImei = GetDeviceID();

        // hideVirtualKey gets 11 and bWideScreen gets 0.
        GL2JNILib.activeoncreate(this, this.getPackageResourcePath(), packageName, szSavePath, szCardPath, screenWidthDip, screenHeightDip, nVer, 11, 0, szImei);
    }

    /**
     * Back and menu presses are consumed and sent as status 0x0A with x 1 for back and 2 for menu;
     * other keys are logged and left to the default handling, whose result is returned.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = true;
        if (keyCode == KeyEvent.KEYCODE_BACK)		//返回键
        {
            GL2JNILib.activeinput(0x0A, 0x01, 0);
        }
        else if (keyCode == KeyEvent.KEYCODE_MENU)	//菜单键
        {
            GL2JNILib.activeinput(0x0A, 0x02, 0);
        }
        else {
            Log.v("key down", "<" + keyCode + ">");
            res = super.onKeyDown(keyCode, event);
        }

        return res;
    }

    /**
     * Mirrors onKeyDown with status 0x14 for the release, using the same 1 and 2 in x.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean res = true;
        if (keyCode == KeyEvent.KEYCODE_BACK)		//返回键
        {
            GL2JNILib.activeinput(0x14, 0x01, 0);
        }
        else if (keyCode == KeyEvent.KEYCODE_MENU)	//菜单键
        {
            GL2JNILib.activeinput(0x14, 0x02, 0);
        }
        else {
            Log.v("key up", "<" + keyCode + ">");
            res = super.onKeyUp(keyCode, event);
        }

        return res;
    }

    /**
     * The GL view must follow the activity's pause and resume so its render thread and surface are
     * stopped and restarted.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mView.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is the request code the settings button passes to startActivityForResult.
        if (requestCode == 0) {
            ucNetworkAndInitUCGameSDK();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Forwards press, release and move as statuses 0, 1 and 2 with coordinates truncated to int.
     * getAction() is compared unmasked, so secondary-pointer and cancel events match no branch and
     * are dropped, yet true is always returned, so every touch is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            GL2JNILib.activeinput(0x00, (int) event.getX(), (int) event.getY());
            Log.v("Himi", "ACTION_DOWN" + " X:" + (int) event.getX() + "Y:" + (int) event.getY());
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            Log.v("Himi", "ACTION_UP");
            GL2JNILib.activeinput(0x01, (int) event.getX(), (int) event.getY());
        }
        else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            GL2JNILib.activeinput(0x02, (int) event.getX(), (int) event.getY());
            Log.v("Himi", "ACTION_MOVE");
        }

        return true;
    }

    /**
     * Init runs only when a network is available. The dialog's buttons open settings or end the
     * process; returning from settings runs this check again.
     */
    public void ucNetworkAndInitUCGameSDK() {
        if (!APNUtil.isNetworkAvailable(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("网络未连接,请设置网络");
            builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    startActivityForResult(intent, 0);
                }
            });
            builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    System.exit(0);
                }
            });
            builder.show();
        }
        else {
            ucSdkInit();
        }
    }

    /**
     * Forwards the whole text to native code after every change, including the text set by
     * runnableUi.
     */
    class TextMonitor implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            GL2JNILib.editsettext(s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

    }
}
