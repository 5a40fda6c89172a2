/*
 * Static forwarders that pass each request to the current MainActivity from Get(), returning its
 * result where there is one; Show maps to ShowEdit. Every call needs onCreate to have set that
 * instance first, or Get() returns null and the call throws a NullPointerException.
 */
package com.minonix.hybxz.uc;

public class KeyBoard {
    static void LoginInfo(int zoneId, int roleId, String roleName, int roleLevel, String zoneName, int vip, int balance) {
        MainActivity.Get().LoginInfo(zoneId, roleId, roleName, roleLevel, zoneName, vip, balance);
    }

    static int OpenExit(int currGame) {
        return MainActivity.Get().OpenExit(currGame);
    }

    static void OpenFastLogin() {
        MainActivity.Get().OpenFastLogin();
    }

    static int OpenLogin() {
        return MainActivity.Get().OpenLogin();
    }

    static void OpenLogout() {
        MainActivity.Get().OpenLogout();
    }

    static void OpenMovie(String szFileName) {
        MainActivity.Get().OpenMovie(szFileName);
    }

    static void OpenPay(int zoneId, int roleId, String roleName, int roleLevel, String zoneName, int vip, int productId) {
        MainActivity.Get().OpenPay(zoneId, roleId, roleName, roleLevel, zoneName, vip, productId);
    }

    /**
     * The option is passed on, but OpenPlat ignores it and returns 0.
     */
    static int OpenPlat(int option) {
        return MainActivity.Get().OpenPlat(option);
    }

    static void OpenUpdate(String apkFileName) {
        MainActivity.Get().OpenUpdate(apkFileName);
    }

    static void Show(String text) {
        MainActivity.Get().ShowEdit(text);
    }
}
