/*
 * Shows MiMo SDK banner, interstitial and rewarded video ads from static methods, keeping every ad
 * object and flag in static fields shared by all callers. Rewarded video uses two slots chosen by
 * the parity of rewardAdCount. preLoadReward loads the slot for the current parity and sets
 * rewardAdLoadFlag on success. loadAd shows that slot only while the flag is set, then increments
 * the count and preloads the other slot. preLoadTableScreen loads an interstitial and shows it as
 * soon as it loads. A granted reward sets the public watchFlag to 1 on the UI thread.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.BannerAd;
import com.miui.zeus.mimo.sdk.InterstitialAd;
import com.miui.zeus.mimo.sdk.RewardVideoAd;

public class Ad233Utils {
    private static final String TAG = "Xiao_Mi ad";

 // banner 相关变量
    public static BannerAd bannerAd = null;

// 插屏相关变量
    //第一个插屏对象
    private static InterstitialAd mInterstitialAd = null;
    // 第二个插屏对象
    private static InterstitialAd mInterstitialAdSecond = null;
    private static int interstitialAdCount = 0;
    //是否已经加载好了 插屏
    private static boolean interstitialAdLoadFlag = false;
 

    // 激励视频相关变量
    //第一个激励视频广告
    private static RewardVideoAd mRewardAd = null;
    //第二个激励视频广告
    private static RewardVideoAd mRewardAdSecond = null;
    //激励视频广告加载标识, 当前是否加载过激励视频广告
    private static boolean rewardAdLoadFlag = false;
    // 激励视频播放数量
    // 偶数播放 mRewardAd，奇数播放 mRewardAdSecond
    private static int rewardAdCount = 0;
    /**
     * Set by loadAd, so sendReward works only after loadAd has run at least once.
     */
    private static Activity instance ;

    /**
     * Writes watchFlag on the UI thread of the last activity given to loadAd; nothing in this
     * class sets it back to 0.
     */
    private static void sendReward(){

        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                watchFlag = 1;
            }
        });
    }
    public static void loadAd(Activity activity) {
        Ad233Utils.instance = activity;
        // Picked before the flag check and captured by the listener, so onAdDismissed recycles the
        // very ad shown even after rewardAdCount has moved on; for example, count 0 shows and
        // later recycles mRewardAd.
        RewardVideoAd rewardAd = rewardAdCount % 2 == 0 ? mRewardAd : mRewardAdSecond;
        RewardVideoAd.RewardVideoInteractionListener interactionListener = new RewardVideoAd.RewardVideoInteractionListener() {
            @Override
            public void onAdFailed(String message) {
                Log.i(TAG, "onAdFailed");
            }
            @Override
            public void onAdPresent() {
                // 激励视频广告曝光
                Log.i(TAG, "onAdPresent");
            }

            @Override
            public void onAdClick() {
                // 激励视频广告被点击
                Log.i(TAG, "onAdClick");
            }

            @Override
            public void onAdDismissed() {
                Log.i(TAG, "onAdDismissed");
                rewardAd.recycle();
            }

            @Override
            public void onVideoStart() {
                Log.i(TAG, "onVideoStart");
            }

            @Override
            public void onVideoPause() {
                Log.i(TAG, "onVideoPause");
            }

            @Override
            public void onVideoComplete() {
                // 激励视频广告完成播放
                Log.i(TAG, "onVideoComplete");
            }

            @Override
            public void onReward() {
                // 奖励 发放奖励
                Log.i(TAG, "onReward");
                sendReward();
            }

            @Override
            public void onPicAdEnd() {
                Log.i(TAG, "onPicAdEnd");
            }

        };

        // Cleared before showing, so a second call before the next preload succeeds shows nothing
        // instead of replaying the same ad.
        if (rewardAdLoadFlag) {
            rewardAdLoadFlag = false;
            rewardAd.showAd(activity,interactionListener);
            // Bumping the count flips the parity, so the preload below refills the other slot:
            // count 0 shows mRewardAd, becomes 1 and loads mRewardAdSecond; the next show uses
            // mRewardAdSecond, count 2, reloads mRewardAd.
            rewardAdCount++;
            // 预加载下一个激励视频
            preLoadReward(activity);
        }

    }
    /**
     * Starts at 0 and only sendReward writes it, always with 1.
     */
    public static int watchFlag = 0;


    // 展示banner
    public static void loadBannerAd(Activity activity,ViewGroup adContainer,AlertDialog mAdDialog) {
        Log.e(TAG, "loadBannerAd coming");
        // Each call destroys the previous banner and replaces bannerAd with a new instance. The
        // banner is shown only once its load succeeds, through a local copy, since a dismiss may
        // clear the field before then.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        bannerAd = new BannerAd();
        BannerAd banner = bannerAd;
        banner.loadAd("YOUR_BANNER_AD_ID", new BannerAd.BannerLoadListener() {

            @Override
            public void onAdLoadFailed(int errorCode, String errMsg) {
                // 广告加载失败的回调
                Log.e(TAG, "banner 广告加载失败 ");
            }

            @Override
            public void onBannerAdLoadSuccess() {
                // 广告加载成功
                Log.e(TAG, "banner 广告加载成功 ");
                banner.showAd(activity, adContainer ,Ad233Utils.mBannerInteractionListener);
            }
        });
    }
    /**
     * Shared by every banner. Dismissing a banner destroys bannerAd and sets it to null.
     */
    public static BannerAd.BannerInteractionListener mBannerInteractionListener = new BannerAd.BannerInteractionListener() {
        @Override
        public void onAdShow() {
            // 广告展示的回调
            Log.e(TAG, "onAdShow");
        }

        @Override
        public void onAdClick() {
            // 广告被点击的回调
            Log.e(TAG, "onAdClick");
        }

        @Override
        public void onAdDismiss() {
            // 广告关闭的回调
            bannerAd.destroy();
            // Nulling here makes the next loadBannerAd skip its destroy call for this already
            // destroyed banner.
            bannerAd = null;
            Log.e(TAG, "onAdDismiss");
        }

        @Override
        public void onRenderSuccess() {
            // 广告渲染成功的回调
            Log.e(TAG, "onRenderSuccess");
        }

        @Override
        public void onRenderFail(int errorCode, String errorMsg) {
            Log.e(TAG, "onRenderFail");
            // 广告渲染失败的回调
        }
    };

    public static void loadTableScreen(Activity activity){
        // The close handler captures this local, so it destroys the ad shown here even if
        // preLoadTableScreen later puts a new ad in the field.
        InterstitialAd interstitialAd = mInterstitialAd;
        InterstitialAd.InterstitialAdInteractionListener interactionListener = new InterstitialAd.InterstitialAdInteractionListener() {
            @Override
            public void onRenderFail(int errorCode, String errMsg) {
                // 插屏广告渲染失败
                Log.e(TAG, "onRenderFail");
            }

            @Override
            public void onAdShow() {
                // 插屏广告曝光
                Log.e(TAG, "onAdShow");
            }

            @Override
            public void onAdClick() {
                // 插屏广告被点击
                Log.e(TAG, "onAdClick");
            }

            @Override
            public void onAdClosed() {
                // 插屏广告被关闭
                Log.e(TAG, "onAdClosed");
                interstitialAd.destroy();
            }

            @Override
            public void onVideoStart() {
                // 视频开始播放
                Log.e(TAG, "onVideoStart");
            }

            @Override
            public void onVideoPause() {
                // 视频暂停播放
                Log.e(TAG, "onVideoPause");
            }

            @Override
            public void onVideoResume() {
                // 视频继续播放
                Log.e(TAG, "onVideoResume");
            }

            @Override
            public void onVideoEnd() {
                // 视频播放结束
                Log.e(TAG, "onVideoEnd");
            }

        };
        mInterstitialAd.show(activity, interactionListener);
    }

    /**
     * 插屏预加载，加载成功后直接展示
     * @param activity 展示插屏的 Activity
     */
    public static void preLoadTableScreen(Activity activity){
        // Each call replaces the field with a fresh ad; the previous one is not destroyed here,
        // only by its own close handler once shown.
        mInterstitialAd= new InterstitialAd();
        mInterstitialAd.loadAd("YOUR_INTERSTITIAL_AD_ID",new InterstitialAd.InterstitialAdLoadListener() {
            @Override
            public void onAdLoadSuccess() {
                Log.e(TAG, "插屏广告加载成功 ");
                interstitialAdLoadFlag = true;
                // Showing straight from the load callback makes preloading an interstitial the
                // same as loading and showing it at once.
                loadTableScreen(activity);
            }
            @Override
            public void onAdLoadFailed(int errorCode, String errMsg) {
                Log.e(TAG, "插屏广告预加载失败 errorMsg=" + errMsg);
            }
        });

    }
    public static void  preLoadReward(Activity activity){
          // loadAd calls this after incrementing the count, so the parity picks the slot the next
          // loadAd will show.
          if(rewardAdCount%2 == 0){
              mRewardAd = new RewardVideoAd();
              mRewardAd.loadAd(AdConstant.getAdId(), new RewardVideoAd.RewardVideoLoadListener() {
                           @Override
                           public void onAdRequestSuccess() {
                               Log.i(TAG, "激励视频 RequestSuccess");
                           }
                           @Override
                           public void onAdLoadFailed(int errorCode, String errMsg) {
                               // On failure the flag stays false, so loadAd shows nothing until
                               // another preload succeeds.
                               Log.i(TAG, "激励视频加载失败");
                           }

                           @Override
                           public void onAdLoadSuccess() {
                               // Both slots share one flag, so success here unlocks loadAd for
                               // whichever slot the current parity selects.
                               Log.i(TAG, " 激励视频加载成功 ");
                               // 广告加载成功的回调
                               rewardAdLoadFlag = true;
                           }
                       });
          }else{
              mRewardAdSecond = new RewardVideoAd();
              mRewardAdSecond.loadAd(AdConstant.getAdId(), new RewardVideoAd.RewardVideoLoadListener() {
                  @Override
                  public void onAdRequestSuccess() {
                      Log.i(TAG, "激励视频2 RequestSuccess");
                  }
                  @Override
                  public void onAdLoadFailed(int errorCode, String errMsg) {
                      Log.i(TAG, "激励视频2 加载失败");
                  }

                  @Override
                  public void onAdLoadSuccess() {
                      Log.i(TAG, " 激励视频2 加载成功 ");
                      // 广告加载成功的回调
                      rewardAdLoadFlag = true;
                  }
              });
          }
    }

}
