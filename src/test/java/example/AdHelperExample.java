/*
 * Runs the Ad233Utils helper from a game's point of view and prints what each call leads to. The
 * steps share Ad233Utils' static state, so their order matters: the first loadAd comes before any
 * preload, and the two loadAd calls after preLoadReward each show a reward slot. shownSlot and
 * closeLatestAd both reach the ad through the latest dialog's close button.
 */
package example;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;

import org.cocos2dx.javascript.Ad233Utils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

/**
 * Plays the game's part for the ad helper: the app has started, an activity and a container stand
 * for the game's screen, and the reward video, banner and interstitial calls run in turn. After
 * each step it prints what came of it and the helper's log lines. Run with:
 * mvn -q test -Dtest=AdHelperExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdHelperExample {
    /**
     * How many helper log lines have already been printed, so each step prints only the lines that
     * are new since the last one.
     */
    private int logged;

    private void step(String name, String result) {
        System.out.println(name + ": " + result);
        var logs = ShadowLog.getLogsForTag("Xiao_Mi ad");
        // Prints the lines from the last printed count to the end, then moves the count up to the
        // current size.
        logs.subList(logged, logs.size()).forEach(log -> System.out.println("    log: " + log.msg.trim()));
        logged = logs.size();
    }

    /** The reward slot whose ad the latest dialog shows (the close button's tag is the ad). */
    private static String shownSlot() throws Exception {
        // The tag is compared by identity with the private static mRewardAd, read through
        // reflection. Any other ad is reported as the second slot.
        Object shown = ShadowDialog.getLatestDialog().findViewById(android.R.id.closeButton).getTag();
        Field first = Ad233Utils.class.getDeclaredField("mRewardAd");
        first.setAccessible(true);
        return shown == first.get(null) ? "mRewardAd" : "mRewardAdSecond";
    }

    private static void closeLatestAd() {
        ShadowDialog.getLatestDialog().findViewById(android.R.id.closeButton).performClick();
    }

    @Test
    public void run() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout bannerArea = new FrameLayout(game);
        game.setContentView(bannerArea);

        Ad233Utils.loadAd(game);
        // Prints the latest dialog, which stays null when nothing has been shown, and the current
        // watchFlag.
        step("loadAd before any preload", "dialog " + ShadowDialog.getLatestDialog() + ", watchFlag " + Ad233Utils.watchFlag);
        Ad233Utils.preLoadReward(game);
        step("preLoadReward", "loaded");
        Ad233Utils.loadAd(game);
        step("loadAd", "shown " + shownSlot() + ", watchFlag " + Ad233Utils.watchFlag);
        closeLatestAd();
        step("close the reward video", "dismissed");
        Ad233Utils.loadAd(game);
        // The second loadAd after a close shows which slot comes next.
        step("loadAd again", "shown " + shownSlot() + ", watchFlag " + Ad233Utils.watchFlag);
        closeLatestAd();
        step("close the reward video", "dismissed");

        // The banner goes into bannerArea, which is also the activity's content view, so the close
        // button can be found from it.
        Ad233Utils.loadBannerAd(game, bannerArea, null);
        step("loadBannerAd", "views in the container " + bannerArea.getChildCount());
        bannerArea.findViewById(android.R.id.closeButton).performClick();
        step("close the banner", "views in the container " + bannerArea.getChildCount() + ", bannerAd " + Ad233Utils.bannerAd);

        Ad233Utils.preLoadTableScreen(game);
        Dialog interstitial = ShadowDialog.getLatestDialog();
        step("preLoadTableScreen", "interstitial showing " + interstitial.isShowing());
        closeLatestAd();
        step("close the interstitial", "interstitial showing " + interstitial.isShowing());
        Ad233Utils.loadTableScreen(game);
        // Ad233UtilsTest expects no new dialog here, since the closed interstitial is not
        // reloaded.
        step("loadTableScreen with the closed ad", "new dialog " + (ShadowDialog.getLatestDialog() != interstitial));
    }
}
