/*
 * One static check of the system ConnectivityManager's active network, read afresh on every call
 * and never cached, so its answer follows connection changes at once.
 */
package com.minonix.hybxz.uc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class APNUtil {
    /**
     * True when the active network is connected; false when there is none.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
