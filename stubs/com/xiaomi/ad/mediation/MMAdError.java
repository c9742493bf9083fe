/*
 * Stand-in for Xiaomi's ad mediation SDK (an ad service, not rebuilt): a failed load.
 */
package com.xiaomi.ad.mediation;

public class MMAdError {
    public int errorCode;
    public String errorMessage = "";

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
    }
}
