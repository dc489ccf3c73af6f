/*
 * Checks how AdSlotUtils.buildAdSlot turns an AdInternalConfig into an a_2 slot for each ad type,
 * and how pxToDp converts pixels to dp. Tests run under Robolectric with the xhdpi qualifier, so
 * the display density is 2 unless a test changes it, and the expected express width relies on
 * that. config() builds a fresh config on every call with all shared fields set, so a test can
 * change one field without affecting the others.
 */
package dsp.bytedance.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.a_2;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class AdSlotUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The values are chosen so each one can be told apart in the slot: 600 and 300 for the image,
     * 2 ads, reward 5 of coin.
     */
    private static AdInternalConfig config() {
        AdInternalConfig config = new AdInternalConfig();
        config.adPositionId = "position";
        config.supportDeeplink = true;
        config.imageWidth = 600;
        config.imageHeight = 300;
        config.adCount = 2;
        config.videoOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        config.rewardCount = 5;
        config.rewardName = "coin";
        config.userId = "user";
        return config;
    }

    @Test
    public void buildsTheRewardVideoSlotFromTheConfig() {
        AdInternalConfig config = config();
        // Express mode with a view height but no view width, so the slot takes the height as given
        // and must derive the width.
        config.isExpress = true;
        config.viewHeight = 120;
        a_2 slot = AdSlotUtils.buildAdSlot(context, config, "AD_TYPE_REWARD_VIDEO");
        assertEquals("position", slot.codeId);
        assertTrue(slot.supportDeepLink);
        assertEquals(600, slot.imageWidth);
        assertEquals(300, slot.imageHeight);
        assertEquals(2, slot.adCount);
        // no view width in the config: the image width through pxToDp at density 2
        assertEquals(300f, slot.expressViewWidth, 0f);
        assertEquals(120f, slot.expressViewHeight, 0f);
        // For a reward video, a horizontal video orientation comes out as 2 in the slot.
        assertEquals(2, slot.orientation);
        assertEquals(5, slot.rewardAmount);
        assertEquals("coin", slot.rewardName);
        assertEquals("user", slot.userId);
    }

    @Test
    public void orientationAndRewardFieldsDependOnTheAdType() {
        AdInternalConfig config = config();
        // Full screen keeps the orientation mapping (horizontal gives 2) but sets no reward
        // amount. Its express width stays 0 because this config never turns isExpress on.
        a_2 fullScreen = AdSlotUtils.buildAdSlot(context, config, "AD_TYPE_FULL_SCREEN_INTERSTITIAL");
        assertEquals(2, fullScreen.orientation);
        assertEquals(0, fullScreen.rewardAmount);
        assertEquals(0f, fullScreen.expressViewWidth, 0f);

        config.videoOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        // Vertical maps to 1 for a reward video, while a banner gets orientation 0 and no reward
        // name whatever the config says.
        assertEquals(1, AdSlotUtils.buildAdSlot(context, config, "AD_TYPE_REWARD_VIDEO").orientation);
        a_2 banner = AdSlotUtils.buildAdSlot(context, config, "AD_TYPE_BANNER");
        assertEquals(0, banner.orientation);
        assertNull(banner.rewardName);
    }

    @Test
    public void pxToDpCountsANonPositiveDensityAsOne() {
        // The metrics object is the application's own, so these writes change the density that
        // pxToDp reads. At 2.75, 300 / 2.75 is about 109.09, giving 109. At 0 or below, the
        // density counts as 1 and 300 comes back unchanged.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        metrics.density = 2.75f;
        assertEquals(109, AdSlotUtils.pxToDp(context, 300));
        metrics.density = 0f;
        assertEquals(300, AdSlotUtils.pxToDp(context, 300));
        metrics.density = -2f;
        assertEquals(300, AdSlotUtils.pxToDp(context, 300));
    }
}
