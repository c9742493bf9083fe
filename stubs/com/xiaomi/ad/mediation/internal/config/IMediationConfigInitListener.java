/*
 * Stand-in for Xiaomi's ad mediation SDK (an ad service, not rebuilt).
 */
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int errorCode);
}
