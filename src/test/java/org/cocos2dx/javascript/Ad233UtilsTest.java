/*
 * Tests the reward video, banner and interstitial flows of Ad233Utils against the Mimo SDK under
 * Robolectric. Ad233Utils keeps its ads, flags and counters in static fields, so setUp clears them
 * through reflection before each test. The ad shown last is found through the latest dialog's
 * close button, whose tag is the ad.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.RewardVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Ad233UtilsTest {
    private Activity activity;

    /**
     * Opens a private field for reflection. Used to read Ad233Utils' ad slots and to reset its
     * state and MimoSdk's started flag.
     */
    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static Object get(String name) throws Exception {
        return field(Ad233Utils.class, name).get(null);
    }

    /** The close button of the ad shown last; its tag is the ad. */
    private static View closeButton() {
        return ShadowDialog.getLatestDialog().findViewById(android.R.id.closeButton);
    }

    @Before
    public void setUp() throws Exception {
        // Ad233Utils keeps its state in static fields: each test starts from none.
        for (String name : new String[]{"bannerAd", "mInterstitialAd", "mRewardAd", "mRewardAdSecond", "instance"}) {
            field(Ad233Utils.class, name).set(null, null);
        }
        field(Ad233Utils.class, "rewardAdLoadFlag").set(null, false);
        field(Ad233Utils.class, "rewardAdCount").set(null, 0);
        Ad233Utils.watchFlag = 0;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void rewardVideoShowsTheSlotsInTurnRewardsAndRecyclesTheShownAd() throws Exception {
        // After a preload, the first loadAd must show the ad held in mRewardAd and set watchFlag
        // to 1.
        Ad233Utils.preLoadReward(activity);
        Object first = get("mRewardAd");
        Ad233Utils.loadAd(activity);
        assertSame(first, closeButton().getTag());
        assertEquals(1, Ad233Utils.watchFlag);
        closeButton().performClick();

        // Once closed, the shown ad is recycled. Showing it again through a proxy listener that
        // records method names must yield only onAdFailed.
        List<String> calls = new ArrayList<>();
        ((RewardVideoAd) first).showAd(activity, (RewardVideoAd.RewardVideoInteractionListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{RewardVideoAd.RewardVideoInteractionListener.class},
                (proxy, method, args) -> calls.add(method.getName())));
        assertEquals(List.of("onAdFailed"), calls);

        // The second slot is read after the first ad was closed, and the next loadAd must show
        // that ad.
        Object second = get("mRewardAdSecond");
        Ad233Utils.loadAd(activity);
        assertSame(second, closeButton().getTag());
    }

    @Test
    public void bannerShowsInTheContainerUntilItsCloseButton() {
        FrameLayout container = new FrameLayout(activity);
        // The banner adds one view to the container. Its close button must remove that view and
        // clear bannerAd.
        Ad233Utils.loadBannerAd(activity, container, null);
        assertEquals(1, container.getChildCount());
        container.findViewById(android.R.id.closeButton).performClick();
        assertEquals(0, container.getChildCount());
        assertNull(Ad233Utils.bannerAd);
    }

    @Test
    public void interstitialShowsAtOnceAndIsDestroyedWhenClosed() {
        // preLoadTableScreen shows the interstitial at once. After it is closed, loadTableScreen
        // must not open a new dialog.
        Ad233Utils.preLoadTableScreen(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        closeButton().performClick();
        assertFalse(dialog.isShowing());
        Ad233Utils.loadTableScreen(activity);
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void nothingIsShownWithoutASuccessfulLoad() throws Exception {
        // With nothing preloaded, loadAd shows no dialog.
        Ad233Utils.loadAd(activity);
        assertNull(ShadowDialog.getLatestDialog());

        // Clearing MimoSdk's started flag makes every load fail. After that, no dialog is shown,
        // no banner view is added and watchFlag stays 0.
        field(MimoSdk.class, "started").set(null, false);
        Ad233Utils.preLoadReward(activity);
        Ad233Utils.loadAd(activity);
        FrameLayout container = new FrameLayout(activity);
        Ad233Utils.loadBannerAd(activity, container, null);
        Ad233Utils.preLoadTableScreen(activity);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, container.getChildCount());
        assertEquals(0, Ad233Utils.watchFlag);
    }
}
