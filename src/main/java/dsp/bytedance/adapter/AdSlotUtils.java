/*
 * Turns the mediation layer's AdInternalConfig into an a_2 slot object by chaining setters on an
 * a_2.a_3 builder and ending with its no-argument a(). buildAdSlot sets position id, deeplink
 * flag, image size and ad count for every type. It adds a view size only for express configs,
 * using pxToDp as the fallback when the config gives no positive size. It then adds orientation,
 * and for reward video also the reward fields, depending on the adType string.
 */
package dsp.bytedance.adapter;

import android.content.Context;

import com.bytedance.sdk.openadsdk.a_2;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;

public class AdSlotUtils {

    /**
     * Divides the given value by the screen density; a non-positive density counts as 1.
     */
    public static int pxToDp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        if (density <= 0) {
            density = 1f;
        }
        // Adding 0.5 before the int cast rounds to the nearest whole number instead of truncating;
        // for example 1080 px at density 2.75 gives 392.7 + 0.5 = 393.2, so 393.
        return (int) (px / density + 0.5f);
    }

    /**
     * 根据适配层配置的参数生成穿山甲SDK的AdSlot
     */
    public static a_2 buildAdSlot(Context context, AdInternalConfig config, String adType) {
        // The common fields are set by one chain of calls on the builder; each call's return value
        // is used for the next.
        a_2.a_3 builder = new a_2.a_3()
                .d(config.adPositionId)
                .b(config.supportDeeplink)
                .a(config.imageWidth, config.imageHeight)
                .a(config.adCount);

        if (config.isExpress) {
            // Only positive view sizes from the config are used as-is; otherwise the image size is
            // run through pxToDp.
            int viewWidth = config.viewWidth > 0 ? config.viewWidth : pxToDp(context, config.imageWidth);
            int viewHeight = config.viewHeight > 0 ? config.viewHeight : pxToDp(context, config.imageHeight);
            builder.a((float) viewWidth, (float) viewHeight);
        }

        // Horizontal video orientation maps to 2; every other value, including an unset one, maps
        // to 1.
        int orientation = (config.videoOrientation == MMAdConfig.Orientation.ORIENTATION_HORIZONTAL) ? 2 : 1;

        // Only the two listed type strings add extra fields, and any other adType keeps just the
        // common fields set above; a null adType throws NullPointerException in a String switch.
        switch (adType) {
            case "AD_TYPE_FULL_SCREEN_INTERSTITIAL":
                builder.c(orientation);
                break;
            case "AD_TYPE_REWARD_VIDEO":
                builder.b(config.rewardCount)
                        .e(config.rewardName)
                        .g(config.userId)
                        .c(orientation);
                break;
            default:
                break;
        }
        return builder.a();
    }
}
