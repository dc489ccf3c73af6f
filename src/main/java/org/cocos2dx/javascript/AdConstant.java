/*
 * Supplies the reward video ad position id as one fixed string.
 */
package org.cocos2dx.javascript;

/**
 * Ad position ids loaded by Ad233Utils.
 */
public class AdConstant {

    /**
     * 激励视频广告位 id
     */
    public static String getAdId() {
        return "YOUR_REWARD_AD_ID";
    }
}
