/*
 * Stand-in for the ad SDK (an ad service that is not rebuilt): the ad slot that a load asks for.
 * Its builder a_3 writes what it is given into the slot, and the fields let it be read.
 */
package com.bytedance.sdk.openadsdk;

public class a_2 {
    public String codeId;
    public boolean supportDeepLink;
    public int imageWidth;
    public int imageHeight;
    public int adCount;
    public float expressViewWidth;
    public float expressViewHeight;
    public int orientation;
    public int rewardAmount;
    public String rewardName;
    public String userId;

    public static class a_3 {
        private final a_2 slot = new a_2();

        public a_3 d(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public a_3 b(boolean supportDeepLink) {
            slot.supportDeepLink = supportDeepLink;
            return this;
        }

        public a_3 a(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public a_3 a(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public a_3 a(float width, float height) {
            slot.expressViewWidth = width;
            slot.expressViewHeight = height;
            return this;
        }

        public a_3 c(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public a_3 b(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        public a_3 e(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public a_3 g(String userId) {
            slot.userId = userId;
            return this;
        }

        public a_2 a() {
            return slot;
        }
    }
}
