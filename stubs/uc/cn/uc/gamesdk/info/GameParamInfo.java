/*
 * Stand-in for the UC game SDK (a sign-in and billing service that is not served here). It holds
 * only what MainActivity calls, answers as the SDK would without any UI or server, and logs what
 * it gets under the tag UCSdkStandIn.
 */
package cn.uc.gamesdk.info;

public class GameParamInfo {
    private int cpId;
    private int gameId;
    private int serverId;
    private FeatureSwitch featureSwitch;

    public void setCpId(int cpId) {
        this.cpId = cpId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setFeatureSwitch(FeatureSwitch featureSwitch) {
        this.featureSwitch = featureSwitch;
    }

    @Override
    public String toString() {
        return "cpId=" + cpId + ", gameId=" + gameId + ", serverId=" + serverId;
    }
}
