/*
 * Stand-in for the UC game SDK (a sign-in and billing service that is not served here). It holds
 * only what MainActivity calls, answers as the SDK would without any UI or server, and logs what
 * it gets under the tag UCSdkStandIn.
 */
package cn.uc.gamesdk;

/**
 * Holds only LANDSCAPE, while the SDK's own enum also has PORTRAIT.
 */
public enum UCOrientation {
    LANDSCAPE
}
