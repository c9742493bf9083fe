/*
 * Stand-in for the Mi game center SDK (a sign-in service, not rebuilt).
 */
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
