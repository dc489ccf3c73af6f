/*
 * Stand-in for the ad SDK (an ad service that is not rebuilt): the listener of an ad's app
 * download: progress, pause, failure, finish, install and idle.
 */
package com.bytedance.sdk.openadsdk;

public interface k_2 {
    void a(long totalBytes, long currBytes, String filename, String extValue);

    void b(long totalBytes, long currBytes, String filename, String extValue);

    void c(long totalBytes, long currBytes, String filename, String extValue);

    void a(long totalBytes, String filename, String extValue);

    void a(String packageName, String extValue);

    void a();
}
