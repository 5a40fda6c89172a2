/*
 * Stand-in for the UC game SDK (a sign-in and billing service that is not served here). It holds
 * only what MainActivity calls, answers as the SDK would without any UI or server, and logs what
 * it gets under the tag UCSdkStandIn.
 */
package cn.uc.gamesdk.info;

/**
 * The order of a paid payment. The stand-in never takes a payment, so it hands out none.
 */
public class OrderInfo {
    private String orderId;
    private float orderAmount;
    private int payWay;

    public String getOrderId() {
        return orderId;
    }

    public float getOrderAmount() {
        return orderAmount;
    }

    public int getPayWay() {
        return payWay;
    }
}
