/*
 * Stand-in for the UC game SDK (a sign-in and billing service that is not served here). It holds
 * only what MainActivity calls, answers as the SDK would without any UI or server, and logs what
 * it gets under the tag UCSdkStandIn.
 */
package cn.uc.gamesdk.info;

public class FeatureSwitch {
    private final boolean first;
    private final boolean second;

    public FeatureSwitch(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }
}
