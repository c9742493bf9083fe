/*
 * Application subclass that, at process start, fills the ad unit ids that AdXiaomiHelper reads,
 * initialises the Xiaomi game-center SDK and pre-initialises analytics through LogHelper. It also
 * publishes itself through getInstance, which AdTemplate uses to build its template ad.
 */
package com.cs;

import android.app.Application;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.Arrays;
import java.util.List;

public class MiApplication extends Application{
    public static MiAppInfo appInfo;
    private static Application instance;
    /**
     * Starts false and is set to true by the onMiSplashEnd callback registered in onCreate;
     * nothing here resets it.
     */
    public static boolean miSplashEnd = false;

    /**
     * Returns null until onCreate has run.
     */
    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // 激励视频广告
        AdXiaomiHelper.rewardId = "YOUR_REWARD_AD_ID"; 

        // banner广告
        AdXiaomiHelper.mBannerId = "YOUR_BANNER_AD_ID"; 

        // 原生模板广告，可填多个，目前只用一个
        AdXiaomiHelper.mTempId = Arrays.asList("YOUR_TEMPLATE_AD_ID");

        // 插屏广告        
        AdXiaomiHelper.mInterstitialId = "YOUR_INTERSTITIAL_AD_ID";


        appInfo = new MiAppInfo();
        appInfo.setAppId("YOUR_MI_APP_ID");
        appInfo.setAppKey("YOUR_MI_APP_KEY");

        MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> list, int i) {
                Log.i("Demo", "Init success");
            }

            @Override
            public void onMiSplashEnd() {
                miSplashEnd = true;
            }
        });

        LogHelper.preInit(this, "YOUR_UMENG_APP_KEY", "xiaomi_catchpet");

    }
}
