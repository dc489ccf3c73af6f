/*
 * Acts as the mediation host for each Bytedance adapter, one after another, and prints every event
 * the host receives. The banner slot built by AdSlotUtils sets the size of every express ad made
 * by expressAd. The reward slot's amount, name and user are what the reward callback hands back.
 * host(name) makes a listener that prints what it receives, and its onEvent is passed where an
 * adapter takes a plain callback. Sending ShadowLog to standard output interleaves the tracked
 * events with those lines as they happen.
 */
package example;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.a_2;
import com.bytedance.sdk.openadsdk.p_2;
import com.bytedance.sdk.openadsdk.q_2;
import com.bytedance.sdk.openadsdk.r_2;
import com.bytedance.sdk.openadsdk.s_2;
import com.bytedance.sdk.openadsdk.u;
import com.bytedance.sdk.openadsdk.v;
import com.bytedance.sdk.openadsdk.w;
import com.xiaomi.ad.mediation.MMBaseAd;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;

import dsp.bytedance.adapter.AdSlotUtils;
import dsp.bytedance.adapter.BytedanceBannerAd;
import dsp.bytedance.adapter.BytedanceDrawAd;
import dsp.bytedance.adapter.BytedanceDrawExpressAd;
import dsp.bytedance.adapter.BytedanceFeedAd;
import dsp.bytedance.adapter.BytedanceFullScreenAd;
import dsp.bytedance.adapter.BytedanceInterstitialAd;
import dsp.bytedance.adapter.BytedanceNativeAd;
import dsp.bytedance.adapter.BytedanceRewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

/**
 * Plays the mediation host's part for the ad adapters: builds the slots, wraps ads of the ad SDK
 * in their adapters, shows or registers them and fires the SDK's callbacks. It prints what the
 * host's listeners get, and the log: tracked events under MMAdTrack, video reports under
 * openadsdk. Run with: mvn -q test -Dtest=AdapterExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterExample {

    private static MMBaseAd.AdListener host(String adapter) {
        // Arguments are printed only when the event has any, so bare events print as just their
        // name.
        return (event, args) -> System.out.println(adapter + " listener: " + event + (args.length > 0 ? " " + Arrays.toString(args) : ""));
    }

    private static v expressAd(Activity activity, a_2 slot) {
        v ad = new v();
        ad.view = new View(activity);
        // The express ad takes its size from the slot's derived express view size. Interaction
        // type 4 maps to mediation type 1.
        ad.width = slot.expressViewWidth;
        ad.height = slot.expressViewHeight;
        ad.interactionType = 4;
        return ad;
    }

    @Test
    public void run() {
        // Set before any adapter runs, so every tracked event is printed as it is logged.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        AdInternalConfig config = new AdInternalConfig();
        config.adPositionId = "demo-position";
        config.imageWidth = 640;
        // There is no view width, so the banner slot derives its express width from the 640 pixel
        // image width through pxToDp. The height is the given 50.
        config.imageHeight = 100;
        config.isExpress = true;
        config.viewHeight = 50;
        config.rewardCount = 10;
        config.rewardName = "coin";
        config.userId = "player-1";
        // One activity serves as both the banner and interstitial host, and the container receives
        // the shown views.
        config.bannerActivity = config.insertActivity = activity;
        config.bannerContainer = container;
        a_2 bannerSlot = AdSlotUtils.buildAdSlot(activity, config, "AD_TYPE_BANNER");
        System.out.println("banner slot " + bannerSlot.codeId + ": express view " + bannerSlot.expressViewWidth + " x " + bannerSlot.expressViewHeight);
        a_2 rewardSlot = AdSlotUtils.buildAdSlot(activity, config, "AD_TYPE_REWARD_VIDEO");
        System.out.println("reward slot: " + rewardSlot.rewardAmount + " " + rewardSlot.rewardName + " for " + rewardSlot.userId + ", orientation " + rewardSlot.orientation);

        v bannerAd = expressAd(activity, bannerSlot);
        BytedanceBannerAd banner = new BytedanceBannerAd(bannerAd, activity, config);
        banner.show(host("banner")::onEvent);
        System.out.println("banner views in the container: " + container.getChildCount());
        bannerAd.interactionListener.onAdClicked(bannerAd.view, 4);
        // A dislike removes the banner from the container, so the second count is lower than the
        // first.
        bannerAd.dislikeListener.onSelected(0, "not interested", false);
        System.out.println("banner views after dislike: " + container.getChildCount());

        BytedanceInterstitialAd interstitial = new BytedanceInterstitialAd(activity, config);
        // A separate express ad of the banner size, which the interstitial shows in the same
        // container.
        interstitial.setInsertAd(expressAd(activity, bannerSlot));
        interstitial.show(host("interstitial")::onEvent);
        interstitial.handleAdShow();
        interstitial.handleAdDismissed();
        interstitial.onDestroy();

        r_2 fullScreenAd = new r_2();
        fullScreenAd.interactionType = 4;
        BytedanceFullScreenAd fullScreen = new BytedanceFullScreenAd(fullScreenAd, activity, config);
        fullScreen.setListener(host("full screen"));
        // Interaction type 4 on the SDK ad prints as mediation type 1.
        System.out.println("full screen interaction type: " + fullScreen.getInteractionType());
        fullScreen.showAd(activity);
        fullScreenAd.listener.c();

        w rewardAd = new w();
        BytedanceRewardVideoAd reward = new BytedanceRewardVideoAd(rewardAd, activity, config);
        reward.setListener(host("reward video"));
        reward.showAd(activity);
        // A verified reward carrying the slot's amount and name, with code 0 and no message.
        rewardAd.listener.a(true, rewardSlot.rewardAmount, rewardSlot.rewardName, 0, "");
        rewardAd.listener.c();

        q_2 feedAd = new q_2();
        feedAd.title = "Guess the word";
        feedAd.icon = new s_2("file:///icon.png", 64, 64);
        feedAd.images = List.of(new s_2("file:///image.png", 640, 320));
        // Pattern 15 counts as video, so the video url is reported, and 15.5 seconds is printed as
        // 15500 ms.
        feedAd.patternType = 15;
        feedAd.video = new q_2.c_2("file:///video.mp4");
        feedAd.duration = 15.5;
        BytedanceFeedAd feed = new BytedanceFeedAd(feedAd, activity, config);
        System.out.println("feed: " + feed.getTitle() + ", icon " + feed.getIcon().url + ", images " + feed.getImageList().size()
                + ", pattern " + feed.getPatternType() + ", video " + feed.getVideoUrl() + " " + feed.getVideoDuration() + " ms");
        View feedClick = new View(activity);
        // Only click views are given, no creative views. The click below reports a click.
        feed.registerView(activity, container, null, List.of(feedClick), null, null, host("feed")::onEvent, null);
        feed.setDownLoadListener(host("feed download")::onEvent);
        feedClick.performClick();
        // A total of -1 gives progress 0, and 500 of 2000 gives 25. Then come the finish and the
        // install.
        feedAd.downloadListener.a(-1, 0, "app.apk", "app");
        feedAd.downloadListener.a(2000, 500, "app.apk", "app");
        feedAd.downloadListener.a(2000, "app.apk", "app");
        feedAd.downloadListener.a("com.example.app", "app");
        feed.reportVideoStart();

        u nativeAd = new u();
        BytedanceNativeAd nativeAdapter = new BytedanceNativeAd(nativeAd, activity, config);
        nativeAdapter.setListener(host("native"));
        View nativeClick = new View(activity);
        // The native SDK ad registers the container and click view with the adapter as its
        // callback. The adapter then reports the show, and the click after it.
        nativeAd.a(container, List.of(nativeClick), null, nativeAdapter);
        nativeClick.performClick();

        v drawExpressAd = expressAd(activity, bannerSlot);
        BytedanceDrawExpressAd drawExpress = new BytedanceDrawExpressAd(drawExpressAd, activity, config);
        drawExpress.show(host("draw express")::onEvent);
        drawExpress.setDownLoadListener(host("draw express download")::onEvent);
        drawExpress.setVideoAdListener(host("draw express video")::onEvent);
        // Video start and completion reach the draw express video listener. Then 1000 of 4000
        // bytes gives progress 25.
        drawExpressAd.videoListener.b();
        drawExpressAd.videoListener.e();
        drawExpressAd.downloadListener.a(4000, 1000, "app.apk", "app");
        drawExpress.handleAdClicked();

        p_2 drawAd = new p_2();
        BytedanceDrawAd draw = new BytedanceDrawAd(activity, config);
        draw.setListener(host("draw"));
        // The listener must be set before binding so the draw callbacks below have somewhere to
        // go.
        draw.bindDrawAd(drawAd);
        drawAd.drawListener.a(drawAd);
        drawAd.drawListener.a();
    }
}
