/*
 * Stand-in for the Mi game center SDK (a sign-in service, not rebuilt): the signed-in account.
 */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
}
