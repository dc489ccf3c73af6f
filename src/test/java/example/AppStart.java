/*
 * Starts the app under Robolectric and opens H5Activity on a chosen address. It then asks the
 * WebView's client whether a link should stay in the WebView, printing the loaded url, whether
 * JavaScript is on, the outcome and every log line.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.lyhy.zsjsll.mi.R;

import org.cocos2dx.javascript.H5Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric: the Application named in the manifest, then H5Activity on the
 * address given as -Durl=..., then follows the link given as -Dlink=... through the WebView's
 * client. Run with: mvn -q test -Dtest=AppStart -Durl=file:///...
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        // The address defaults to the bundled index.html, and the link defaults to the same
        // address with a fragment.
        String url = System.getProperty("url", "file:///android_asset/index.html");
        String link = System.getProperty("link", url + "#next");
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // The address reaches the activity as the "url" extra. setup() runs the activity through
        // create, start and resume before the WebView is read.
        H5Activity activity = Robolectric.buildActivity(H5Activity.class,
                new Intent(app, H5Activity.class).putExtra("url", url)).setup().get();
        WebView webView = activity.findViewById(R.id.wv_webview);
        System.out.println("loaded: " + shadowOf(webView).getLastLoadedUrl()
                + " (JavaScript " + webView.getSettings().getJavaScriptEnabled() + ")");
        // A true result means the client handled the link itself. The last loaded url printed next
        // shows whether it loaded that link.
        boolean kept = shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link);
        System.out.println("followed " + link + ": " + (kept ? "kept in the WebView, loaded " : "left to others, loaded ")
                + shadowOf(webView).getLastLoadedUrl());
        System.out.println("app log:");
        // Prints every logged line from every tag, including those written during startup.
        ShadowLog.getLogs().forEach(log -> System.out.println("  " + log.tag + ": " + log.msg));
    }
}
