/*
 * Stand-in for the mediation SDK's reward details (an ad service that is not rebuilt).
 */
package com.xiaomi.ad.mediation.rewardvideoad;

/**
 * Holds a reward's verification flag, amount, name, error code and message, and prints them on one
 * line.
 */
public class MMAdReward {
    public final boolean isVerify;
    public final int rewardAmount;
    public final String rewardName;
    public final int errorCode;
    public final String msg;

    public MMAdReward(boolean isVerify, int rewardAmount, String rewardName, int errorCode, String msg) {
        this.isVerify = isVerify;
        this.rewardAmount = rewardAmount;
        this.rewardName = rewardName;
        this.errorCode = errorCode;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return (isVerify ? "verified " : "unverified ") + rewardAmount + " " + rewardName + " (" + errorCode + " " + msg + ")";
    }
}
