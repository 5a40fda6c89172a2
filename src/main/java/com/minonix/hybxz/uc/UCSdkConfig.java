/*
 * Holds the ids and debug flag that ucSdkInit reads when initializing the SDK.
 */
package com.minonix.hybxz.uc;

public class UCSdkConfig {
    /***CP自己在UC开放平台注册的游戏编号***/
    public static int gameId = 543782;
    /***CP编号***/
    public static int cpId = 37601;
    /***所开服务器ID，非大区 ID***/
    public static int serverId = 3375;
    public static boolean debugMode = false; // 调试开关

}
