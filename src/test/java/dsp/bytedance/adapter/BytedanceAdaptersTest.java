/*
 * Drives each Bytedance adapter with SDK ad objects (v, r_2, w, q_2, u, p_2) whose stored
 * listeners the tests call directly, as the SDK would. The host side is this::record, which
 * appends event names to events and their arguments to values. Tracked events are read back from
 * ShadowLog under MMBaseAd.TRACK_TAG, and the SDK's video reports under q_2.TAG. setUp gives each
 * test a new Activity and a container, placed in the config both as the banner host and as the
 * interstitial activity.
 */
package dsp.bytedance.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.k_2;
import com.bytedance.sdk.openadsdk.p_2;
import com.bytedance.sdk.openadsdk.q_2;
import com.bytedance.sdk.openadsdk.r_2;
import com.bytedance.sdk.openadsdk.s_2;
import com.bytedance.sdk.openadsdk.u;
import com.bytedance.sdk.openadsdk.v;
import com.bytedance.sdk.openadsdk.w;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMBaseAd;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class BytedanceAdaptersTest {
    /** What the host's listeners got: the events, and the values that came with them. */
    private final List<String> events = new ArrayList<>();
    /**
     * Arguments from all events are flattened here in arrival order, so an index into this list
     * depends on which earlier events carried arguments.
     */
    private final List<Object> values = new ArrayList<>();
    private Activity activity;
    private FrameLayout container;
    /**
     * JUnit makes a new test instance per test, so each test starts with a fresh config.
     */
    private final AdInternalConfig config = new AdInternalConfig();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        config.bannerActivity = activity;
        config.insertActivity = activity;
        config.bannerContainer = container;
    }

    /**
     * Has the (event, args...) shape of the host listener, so this::record can be passed wherever
     * an adapter takes that listener.
     */
    private void record(String event, Object... args) {
        events.add(event);
        values.addAll(Arrays.asList(args));
    }

    /**
     * Returns only the message text for one tag, in the order it was logged.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * An express ad with a view and a 320 by 50 size, enough for the banner, interstitial and draw
     * express adapters to render it.
     */
    private v expressAd() {
        v ad = new v();
        ad.view = new View(activity);
        ad.width = 320;
        ad.height = 50;
        return ad;
    }

    @Test
    public void bannerRendersIntoTheContainerReportsOneShowAndIsRemovedByDislike() {
        v ad = expressAd();
        BytedanceBannerAd banner = new BytedanceBannerAd(ad, activity, config);
        // Showing attaches the ad's view to config.bannerContainer.
        banner.show(this::record);
        assertSame(container, ad.view.getParent());
        // The SDK's show, click and dislike callbacks are fired by hand. The dislike must both
        // remove the view from the container and report AdDismissed.
        ad.interactionListener.onAdShow(ad.view, 0);
        ad.interactionListener.onAdClicked(ad.view, 0);
        ad.dislikeListener.onSelected(0, "not interested", false);
        assertEquals(0, container.getChildCount());
        assertEquals(List.of("AdShow", "AdClicked", "AdDismissed"), events);

        // A second show followed by destroy must leave the view detached from any parent.
        banner.show(this::record);
        banner.destroy();
        assertNull(ad.view.getParent());
    }

    @Test
    public void bannerWithoutAViewFailsAndWithoutAContainerIsNotDismissed() {
        // A v with no view: show must fail at once with code -1 and the message "no ad view".
        v ad = new v();
        new BytedanceBannerAd(ad, activity, config).show(this::record);
        // The container is cleared after show. The later render and dislike callbacks must add no
        // events, so only the failure is recorded.
        config.bannerContainer = null;
        ad.interactionListener.onRenderSuccess(new View(activity), 1, 1);
        ad.dislikeListener.onSelected(0, "not interested", false);
        assertEquals(List.of("AdShowFailed"), events);
        assertEquals(List.of(-1, "no ad view"), values);
    }

    @Test
    public void interstitialShowsTheAdItWasGivenAndRelays() {
        v ad = expressAd();
        BytedanceInterstitialAd interstitial = new BytedanceInterstitialAd(activity, config);
        interstitial.setInsertAd(ad);
        // Passing something that is not an ad must leave the ad set first in place. The parent
        // check below proves that this ad was the one shown.
        interstitial.setInsertAd("not an ad");
        interstitial.show(this::record);
        assertNotNull(ad.view.getParent());
        // The handle methods are called directly and relayed one to one. onDestroy must detach the
        // shown view.
        interstitial.handleAdShow();
        interstitial.handleAdClicked();
        interstitial.handleAdDismissed();
        interstitial.onDestroy();
        assertNull(ad.view.getParent());
        assertEquals(List.of("AdShow", "AdClicked", "AdDismissed"), events);
    }

    @Test
    public void fullScreenAdNotifiesThenTracksEachCallback() {
        r_2 ad = new r_2();
        BytedanceFullScreenAd fullScreen = new BytedanceFullScreenAd(ad, activity, config);
        fullScreen.setListener(this::record);
        // showAd followed by four SDK callbacks gives five host events and five tracked events,
        // each list in the same order.
        fullScreen.showAd(activity);
        ad.listener.b();
        ad.listener.d();
        ad.listener.e();
        ad.listener.c();
        assertEquals(List.of("AdShown", "AdClicked", "AdVideoComplete", "AdVideoSkipped", "AdClosed"), events);
        assertEquals(List.of("VIEW", "CLICK", "VIDEO_FINISH", "SKIP", "CLOSE"), logs(MMBaseAd.TRACK_TAG));
    }

    @Test
    public void rewardVideoPassesTheRewardOnAndReportsTheSdkError() {
        w ad = new w();
        BytedanceRewardVideoAd reward = new BytedanceRewardVideoAd(ad, activity, config);
        reward.setListener(this::record);
        reward.showAd(activity);
        // An unverified reward of 10 coin with code 3 must reach the host as one reward argument.
        // The error callback must reach it as an MMAdError.
        ad.listener.a(false, 10, "coin", 3, "unverified");
        ad.listener.e();
        ad.listener.f();
        ad.listener.c();
        assertEquals(List.of("AdShown", "AdReward", "AdError", "AdVideoSkipped", "AdClosed"), events);
        // Index 0 is the reward and index 1 the error, because AdShown and the other events carry
        // no arguments.
        assertEquals("unverified 10 coin (3 unverified)", values.get(0).toString());
        assertEquals(-2000, ((MMAdError) values.get(1)).errorCode);
        // Only the show and the reward call are tracked. The error, the skip and the close reach
        // the host but log nothing under the track tag.
        assertEquals(List.of("VIEW", "REWARDED_CALL"), logs(MMBaseAd.TRACK_TAG));
    }

    @Test
    public void interactionAndPatternTypesMapToTheMediationTypes() {
        r_2 fullScreenAd = new r_2();
        w rewardAd = new w();
        q_2 feedAd = new q_2();
        v expressAd = expressAd();
        BytedanceFullScreenAd fullScreen = new BytedanceFullScreenAd(fullScreenAd, activity, config);
        BytedanceRewardVideoAd reward = new BytedanceRewardVideoAd(rewardAd, activity, config);
        BytedanceFeedAd feed = new BytedanceFeedAd(feedAd, activity, config);
        BytedanceDrawExpressAd drawExpress = new BytedanceDrawExpressAd(expressAd, activity, config);
        // SDK interaction type to mediation type: 2→2, 3→3, 4→1, 5→4, and anything else (here 1)
        // →0. All four adapters must agree.
        for (int[] type : new int[][]{{2, 2}, {3, 3}, {4, 1}, {5, 4}, {1, 0}}) {
            // A chained assignment gives all four SDK ads the same type in each round.
            fullScreenAd.interactionType = rewardAd.interactionType = feedAd.interactionType = expressAd.interactionType = type[0];
            assertEquals(type[1], fullScreen.getInteractionType());
            assertEquals(type[1], reward.getInteractionType());
            assertEquals(type[1], feed.getInteractionType());
            assertEquals(type[1], drawExpress.getInteractionType());
        }
        // Feed pattern type mapping: 2→2, 3→1, 4→4, and both 5 and 15 →5. Any other value (here 1)
        // gives 0.
        for (int[] type : new int[][]{{2, 2}, {3, 1}, {4, 4}, {5, 5}, {15, 5}, {1, 0}}) {
            feedAd.patternType = type[0];
            assertEquals(type[1], feed.getPatternType());
        }
    }

    @Test
    public void feedAdGivesItsDataRegistersItsViewsAndForwardsVideoReports() {
        q_2 ad = new q_2();
        ad.title = "title";
        ad.description = "description";
        ad.brand = "brand";
        ad.icon = new s_2("icon.png", 64, 32);
        ad.images = List.of(new s_2("image.png", 640, 320));
        ad.logo = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // Pattern 15 counts as a video pattern, so the cover, url and duration getters report the
        // video's data.
        ad.patternType = 15;
        ad.video = new q_2.c_2("video.mp4");
        ad.cover = new s_2("cover.png", 640, 360);
        // 12.3456 seconds must come back as 12345 milliseconds, so the fraction of a millisecond
        // is dropped rather than rounded up.
        ad.duration = 12.3456;
        ad.videoView = new View(activity);
        BytedanceFeedAd feed = new BytedanceFeedAd(ad, activity, config);
        assertEquals(List.of("title", "description", "brand", "icon.png", 64, 32, "image.png", "cover.png", "video.mp4", 12345L),
                List.of(feed.getTitle(), feed.getDescription(), feed.getBrand(), feed.getIcon().url, feed.getIcon().width,
                        feed.getIcon().height, feed.getImageList().get(0).url, feed.getVideoCoverImage(), feed.getVideoUrl(),
                        feed.getVideoDuration()));
        assertSame(ad.logo, feed.getAdLogo());
        assertSame(ad.videoView, feed.getVideoView(activity));

        View click = new View(activity);
        View creative = new View(activity);
        // Registers one click view and one creative view. Registration reports AdShown, and each
        // click reports AdClicked with a tracked CLICK. Because the ad is a video, a video
        // listener must also be installed.
        feed.registerView(activity, container, null, List.of(click), List.of(creative), null, this::record, null);
        click.performClick();
        creative.performClick();
        assertNotNull(ad.videoListener);
        // Each report is tracked under the track tag and also forwarded to the SDK log with the
        // video url. Pause and continue carry the 1500 position.
        feed.reportVideoStart();
        feed.reportVideoPause(1500);
        feed.reportVideoContinue(1500);
        assertEquals(List.of("AdShown", "AdClicked", "AdClicked"), events);
        assertEquals(List.of("VIEW", "CLICK", "CLICK", "VIDEO_START", "VIDEO_PAUSE", "VIDEO_CONTINUE"), logs(MMBaseAd.TRACK_TAG));
        assertEquals(List.of("start video.mp4", "pause at 1500 video.mp4", "continue at 1500 video.mp4"), logs(q_2.TAG));
    }

    @Test
    public void feedAdWithoutClickViewsOrVideoRegistersAndForwardsNothing() {
        q_2 ad = new q_2();
        // Pattern 3 is not a video pattern. With no click views and no creative views, registering
        // must install neither listener.
        ad.patternType = 3;
        BytedanceFeedAd feed = new BytedanceFeedAd(ad, activity, config);
        feed.registerView(activity, container, null, List.of(), null, null, this::record, null);
        assertNull(ad.listener);
        assertNull(ad.videoListener);
        // Missing data comes back as null for the icon, an empty image list and empty strings for
        // the cover and video url.
        assertNull(feed.getIcon());
        assertTrue(feed.getImageList().isEmpty());
        assertEquals("", feed.getVideoCoverImage());
        assertEquals("", feed.getVideoUrl());
        // A video report is still tracked even with no video. Nothing is forwarded to the SDK log.
        feed.reportVideoFinish();
        assertEquals(List.of("VIDEO_FINISH"), logs(MMBaseAd.TRACK_TAG));
        assertTrue(logs(q_2.TAG).isEmpty());
    }

    /** Install and finish before a tracked start, then a download of unknown and known size. */
    private static void download(k_2 sdk) {
        sdk.a("package", "app");
        sdk.a(2000, "file", "app");
        sdk.a(0, 100, "file", "app");
        sdk.a(-1, 200, "file", "app");
        sdk.a(2000, 500, "file", "app");
        sdk.b(2000, 500, "file", "app");
        sdk.c(2000, 500, "file", "app");
        sdk.a();
        sdk.a(2000, "file", "app");
        sdk.a("package", "app");
    }

    @Test
    public void downloadProgressAndTrackingFollowTheDownloadSteps() {
        q_2 feedAd = new q_2();
        new BytedanceFeedAd(feedAd, activity, config).setDownLoadListener(this::record);
        // Both adapters get the same download sequence through the listener they installed on
        // their SDK ad.
        download(feedAd.downloadListener);
        v expressAd = expressAd();
        new BytedanceDrawExpressAd(expressAd, activity, config).setDownLoadListener(this::record);
        download(expressAd.downloadListener);
        // The first ten events are the feed's and the last nine the draw express's. The draw
        // express adapter uses DownLoad spellings, sends Idle, and relays nothing for the pause.
        assertEquals(List.of("Installed", "DownloadFinished", "DownloadProgress", "DownloadProgress", "DownloadProgress",
                "DownloadPause", "DownloadFailed", "AppIdle", "DownloadFinished", "Installed",
                "Installed", "DownLoadFinished", "DownLoadProgress", "DownLoadProgress", "DownLoadProgress",
                "DownloadFailed", "Idle", "DownLoadFinished", "Installed"), events);
        // Progress is current * 100 / total when the total is positive: 500 of 2000 gives 25. A
        // total of 0 or -1 gives 0. Each adapter contributes 0, 0, 25.
        assertEquals(List.of(0, 0, 25, 0, 0, 25), values);
        // The install and finish that come before any progress are not tracked. Three progress
        // calls give one DOWNLOAD_START, and only the later finish and install are tracked.
        assertEquals(List.of("DOWNLOAD_START", "DOWNLOAD_SUCCESS", "INSTALL_SUCCESS",
                "DOWNLOAD_START", "DOWNLOAD_SUCCESS", "INSTALL_SUCCESS"), logs(MMBaseAd.TRACK_TAG));
    }

    @Test
    public void nativeAdKeepsItsIconAndImagesAndRelaysClicksAndShow() {
        u ad = new u();
        ad.images = List.of(new s_2("a.png", 640, 320), new s_2("b.png", 320, 160));
        ad.icon = new s_2("icon.png", 64, 32);
        BytedanceNativeAd nativeAd = new BytedanceNativeAd(ad, activity, config);
        // The adapter copies the icon and image list when it is built, so both are read as plain
        // fields.
        assertEquals("icon.png", nativeAd.icon.url);
        assertEquals(List.of("b.png", 320, 160),
                List.of(nativeAd.imageList.get(1).url, nativeAd.imageList.get(1).width, nativeAd.imageList.get(1).height));
        nativeAd.setListener(this::record);
        View click = new View(activity);
        View creative = new View(activity);
        // The native SDK ad registers the container, the click and creative views, and the adapter
        // as its callback. That registration reports AdShown before the two clicks.
        ad.a(container, List.of(click), List.of(creative), nativeAd);
        click.performClick();
        creative.performClick();
        assertEquals(List.of("AdShown", "AdClicked", "AdClicked"), events);
        assertEquals(List.of("VIEW", "CLICK", "CLICK"), logs(MMBaseAd.TRACK_TAG));
    }

    @Test
    public void drawExpressAdShowsItsViewAndRelaysVideoEvents() {
        v ad = expressAd();
        BytedanceDrawExpressAd draw = new BytedanceDrawExpressAd(ad, activity, config);
        assertSame(ad.view, draw.getAdView());
        draw.show(this::record);
        assertNotNull(ad.view.getParent());
        draw.setCanInterruptVideoPlay(true);
        assertTrue(ad.canInterruptVideoPlay);
        draw.setVideoAdListener(this::record);
        // The seven video callbacks must each map to one host event in order. The progress event
        // carries 1000 and 5000, and the error event carries 3 and 7.
        ad.videoListener.a();
        ad.videoListener.b();
        ad.videoListener.c();
        ad.videoListener.d();
        ad.videoListener.a(1000L, 5000L);
        ad.videoListener.a(3, 7);
        ad.videoListener.e();
        draw.handleAdShow();
        draw.handleAdClicked();
        draw.handleAdDismissed();
        draw.onDestroy();
        assertNull(ad.view.getParent());
        assertEquals(List.of("VideoLoad", "VideoAdStartPlay", "VideoAdPaused", "VideoAdContinuePlay", "ProgressUpdate",
                "VideoError", "VideoAdComplete", "AdShow", "AdClicked", "AdDismissed"), events);
        assertEquals(List.of(1000L, 5000L, 3, 7), values);
        // Only load, start, failure and finish are tracked. Pause, continue and progress are not.
        assertEquals(List.of("VIDEO_LOADED", "VIDEO_START", "VIDEO_FAIL 3 7", "VIDEO_FINISH"), logs(MMBaseAd.TRACK_TAG));
    }

    @Test
    public void drawAdRelaysTheDrawAdsCallbacksOnceBound() {
        p_2 ad = new p_2();
        BytedanceDrawAd draw = new BytedanceDrawAd(activity, config);
        draw.setListener(this::record);
        // The listener is set before the ad is bound, and the bound ad's drawListener receives the
        // SDK callbacks.
        draw.bindDrawAd(ad);
        View view = new View(activity);
        ad.drawListener.a(ad);
        ad.drawListener.a(view, ad);
        ad.drawListener.b(view, ad);
        ad.drawListener.a();
        ad.drawListener.b();
        // The five draw callbacks map one to one, in call order, onto these host events.
        assertEquals(List.of("AdShow", "AdRegisterViewClicked", "AdRegisterCreativeViewClicked", "AdClickRetry",
                "AdSelfViewClick"), events);
    }
}
