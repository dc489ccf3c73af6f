/*
 * Adapts an SDK feed ad q_2 to the MMFeedAd contract. The constructor copies the SDK icon and
 * image list into MMAdImage objects once, and the getters either return those copies or read
 * straight from ad, mapping SDK pattern and interaction codes to mediation codes. The class is its
 * own download listener (k_2) and interaction listener (u.a_2): setDownLoadListener and
 * registerView pass this object to ad, and the callbacks turn events into notify calls and
 * tracking. The reportVideo* overrides send each playback event to the superclass and then to
 * ad.b() when that is non-null.
 */
package dsp.bytedance.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.k_2;
import com.bytedance.sdk.openadsdk.q_2;
import com.bytedance.sdk.openadsdk.s_2;
import com.bytedance.sdk.openadsdk.u;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;

import java.util.ArrayList;
import java.util.List;

public class BytedanceFeedAd extends MMFeedAd implements k_2, u.a_2 {

    public q_2 ad;
    public MMAdImage icon;
    public List<MMAdImage> imageList;
    /**
     * Set by the first progress callback with a non-positive total and cleared on finish, so
     * DOWNLOAD_START and DOWNLOAD_SUCCESS are each tracked at most once per cycle; with a known
     * total from the start, neither is tracked.
     */
    public boolean downloadStarted = false;

    public BytedanceFeedAd(q_2 ad, Context context, AdInternalConfig config) {
        super(context, config);
        this.ad = ad;

        // 设置图标
        s_2 feedIcon = this.ad.h();
        if (feedIcon != null) {
            // A null SDK icon leaves this field null, so getIcon can return null; the MMAdImage
            // arguments are read from s_2 in the order c, b, a.
            this.icon = new MMAdImage(feedIcon.c(), feedIcon.b(), feedIcon.a());
        }

        // 设置大小图
        List<s_2> feedImages = this.ad.i();
        // Created before the null check, so the list is empty rather than null when the SDK
        // returns no images.
        this.imageList = new ArrayList<>();
        if (feedImages != null) {
            for (s_2 img : feedImages) {
                this.imageList.add(new MMAdImage(img.c(), img.b(), img.a()));
            }
        }
    }

    @Override
    public int getPatternType() {
        // SDK pattern type -> mediation pattern type
        switch (ad.k()) {
            // 2 stays 2, 3 becomes 1, 4 stays 4, both 5 and 15 become 5, and any other value
            // becomes 0.
            case 2:
                return 2;
            case 3:
                return 1;
            case 4:
                return 4;
            case 5:
            case 15:
                return 5;
            default:
                return 0;
        }
    }

    @Override
    public int getInteractionType() {
        // SDK interaction type -> mediation interaction type
        switch (ad.j()) {
            // Values 2 and 3 pass through, 4 becomes 1, 5 becomes 4, and anything else becomes 0.
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 1;
            case 5:
                return 4;
            default:
                return 0;
        }
    }

    @Override
    public MMAdImage getIcon() {
        return this.icon;
    }

    @Override
    public String getTitle() {
        return ad.e();
    }

    @Override
    public String getDescription() {
        return ad.f();
    }

    @Override
    public String getVideoCoverImage() {
        // Returns an empty string rather than null when ad or its c() result is null.
        if (null != ad && null != ad.c()) {
            return ad.c().c();
        }
        return "";
    }

    @Override
    public long getVideoDuration() {
        long time = 0L;
        if (null != ad) {
            // ad.a() is scaled by 1000 and truncated to a long, so 15.5 gives 15500; a null ad
            // gives 0.
            time = (long) (ad.a() * 1000.0);
        }
        return time;
    }

    @Override
    public View getVideoView(Context context) {
        return ad.l();
    }

    @Override
    public String getVideoUrl() {
        // Returns an empty string instead of null when ad.b() is null.
        return null != ad.b() ? ad.b().a() : "";
    }

    @Override
    public String getCTAText() {
        // Always null, so callers must handle a missing call-to-action text.
        return null;
    }

    @Override
    public String getDspName() {
        return "bytedance";
    }

    @Override
    public Bitmap getAdLogo() {
        return ad.d();
    }

    @Override
    public String getPackageName() {
        return "";
    }

    @Override
    public String getBrand() {
        return ad.g();
    }

    @Override
    public List<MMAdImage> getImageList() {
        return imageList;
    }

    @Override
    public void registerView(Context context, ViewGroup container, View clickView, List<View> clickViewList, List<View> creativeViewList, FrameLayout.LayoutParams ctaParams, FeedAdInteractionListener listener, FeedAdVideoListener videoListener) {
        // super.registerView runs first and always, so the base class gets the views and listeners
        // even when the check below skips registering with ad.
        super.registerView(context, container, clickView, clickViewList, creativeViewList, ctaParams, listener, videoListener);
        // 若clickViewList为空，则不注册广告。
        if (clickViewList != null && !clickViewList.isEmpty()) {
            ad.a(container, clickViewList, creativeViewList, this);
        }

        // Pattern type 5 covers both SDK codes 5 and 15; for it, an empty q_2.b_2 callback is
        // passed to ad.
        if (getPatternType() == 5) {
            ad.a(new q_2.b_2() {

            });
        }
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void setDownLoadListener(FeedAdAppDownLoadListener listener) {
        super.setDownLoadListener(listener);
        // The listener goes only to the superclass; ad is given this object, whose k_2 methods
        // below call the notify methods.
        ad.a(this);
    }

    @Override
    public void a() {
        notifyAppIdle();
    }

    @Override
    public void a(long totalBytes, long currBytes, String filename, String extValue) {
        int progress = 0;
        if (totalBytes <= 0) {
            // 总大小未知时进度显示为 0
            if (!downloadStarted) {
                downloadStarted = true;
                trackInteraction("DOWNLOAD_START");
            }
            progress = 0;
        } else {
            // currBytes is long, so 100 * currBytes is computed in long before the division; for
            // example 512 of 2048 bytes gives 51200 / 2048 = 25.
            progress = (int) ((100 * currBytes) / totalBytes);
        }
        notifyDownloadProgress(progress);
    }

    @Override
    public void b(long totalBytes, long currBytes, String filename, String extValue) {
        notifyDownloadPause();
    }

    @Override
    public void a(long totalBytes, String filename, String extValue) {
        MLog.d("ToutiaoFeedAd", "onDownloadFinished");
        // setDownLoadState is called on every finish, whether or not DOWNLOAD_START was tracked.
        setDownLoadState();
        if (downloadStarted) {
            downloadStarted = false;
            trackInteraction("DOWNLOAD_SUCCESS");
        }
        notifyDownloadFinished();
    }

    @Override
    public void c(long totalBytes, long currBytes, String filename, String extValue) {
        notifyDownloadFailed();
    }

    @Override
    public void a(String packageName, String extValue) {
        // INSTALL_SUCCESS is tracked only when the inherited mDownloadFinished flag is set, after
        // resetDownState; notifyInstalled is sent either way.
        if (mDownloadFinished) {
            resetDownState();
            trackInteraction("INSTALL_SUCCESS");
        }
        notifyInstalled();
    }

    @Override
    public void a(View view, u nativeAd) {
        notifyAdClicked();
        trackInteraction("CLICK");
    }

    @Override
    public void b(View view, u nativeAd) {
        // A creative-view click takes the same path as a normal click, sending notifyAdClicked and
        // CLICK tracking.
        a(view, nativeAd);
    }

    @Override
    public void a(u nativeAd) {
        notifyAdShown();
        trackInteraction("VIEW");
    }

    @Override
    public void reportVideoAutoStart() {
        super.reportVideoAutoStart();
        // Each report method calls the superclass first and then calls ad.b() again; when that
        // returns null, only the superclass sees the event.
        if (null != ad.b()) {
            ad.b().d();
        }
    }

    @Override
    public void reportVideoStart() {
        super.reportVideoStart();
        if (null != ad.b()) {
            ad.b().b();
        }
    }

    @Override
    public void reportVideoStartError(int errCode, int errExtra) {
        super.reportVideoStartError(errCode, errExtra);
        if (null != ad.b()) {
            ad.b().a(errCode, errExtra);
        }
    }

    @Override
    public void reportVideoPause(long currentPosition) {
        super.reportVideoPause(currentPosition);
        if (null != ad.b()) {
            ad.b().a(currentPosition);
        }
    }

    @Override
    public void reportVideoContinue(long currentPosition) {
        super.reportVideoContinue(currentPosition);
        if (null != ad.b()) {
            ad.b().c(currentPosition);
        }
    }

    @Override
    public void reportVideoBreak(long currentPosition) {
        super.reportVideoBreak(currentPosition);
        if (null != ad.b()) {
            ad.b().b(currentPosition);
        }
    }

    @Override
    public void reportVideoError(long currentPosition, int errorCode, int extra) {
        super.reportVideoError(currentPosition, errorCode, extra);
        if (null != ad.b()) {
            ad.b().a(currentPosition, errorCode, extra);
        }
    }

    @Override
    public void reportVideoFinish() {
        super.reportVideoFinish();
        if (null != ad.b()) {
            ad.b().c();
        }
    }
}
