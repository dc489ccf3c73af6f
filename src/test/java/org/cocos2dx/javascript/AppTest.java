/*
 * Robolectric tests that start the app as its manifest declares it and check what start-up does
 * and how the H5 page activity behaves. The first test reads the Android log that ShadowLog
 * captures: the application must be a GuessGameApplication, MultiDex must have logged something,
 * and both SDK start-ups must have logged exact messages under their tags. The second opens
 * H5Activity with a url extra and uses ShadowWebView to check the loaded url, that JavaScript is
 * on, and that a followed link stays in the same WebView.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.lyhy.zsjsll.mi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Keeps only the message texts logged under the tag, in logging order, so a whole list can be
     * compared with assertEquals.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void applicationFromTheManifestInstallsMultiDexAndStartsBothSdks() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GuessGameApplication);
        assertFalse(logs("MultiDex").isEmpty());
        // The lists must be equal, so both messages must appear in this order, each with its
        // trailing space, and no other message may be logged under Xiao_Mi.
        assertEquals(List.of("小米游戏sdk 接口初始化成功 ", "小米游戏sdk 闪屏结束回调 "), logs("Xiao_Mi"));
        // MimoSdk.init logs "init " plus the context's package name, so this list shows that init
        // ran exactly once, with this app's package.
        assertEquals(List.of("init com.lyhy.zsjsll.mi"), logs("MimoSdk"));
    }

    @Test
    public void h5ActivityLoadsTheUrlWithJavaScriptAndKeepsLinksInside() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra("url", "file:///page.html");
        // setup() takes the activity through create, start and resume, so its url has been loaded
        // before the checks below.
        H5Activity activity = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.wv_webview);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("file:///page.html", shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        // A true result means the client took the link itself; the next check shows that it loaded
        // the link in this WebView.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "file:///next.html"));
        assertEquals("file:///next.html", shadow.getLastLoadedUrl());
    }
}
