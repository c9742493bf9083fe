/*
 * Connects a Cocos game to the mediation ad SDK and the game-center SDK through static state and
 * static methods. The game sets the unit IDs, calls init, then calls userAgree. Agreeing runs
 * login and doInitAd on the UI thread. doInitAd builds the banner and splash containers under the
 * activity content view and starts MiMoNewSdk, whose success callback runs loadAllAds to load
 * splash, banner, reward, template and interstitial ads. Requests made before that point are kept
 * in flags and lists, and loadAllAds replays them. Ad events go back to JavaScript through
 * CocosJavascriptJavaBridge.evalString on the game thread.
 */
package com.cs;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static, so there is one activity and one set of ad objects per process, shared
 * by every caller.
 */
public class AdXiaomiHelper {

    /**
     * Set by init and used as the host for views, ad configs and runOnUiThread, so init must run
     * before the other calls that touch it.
     */
    public static Activity activity;
    /**
     * Read only by loadRewardAd when it chooses the reward ad dimensions.
     */
    public static boolean isPortrait;

    private static final String TAG = "AdXiaomiHelper";
    /**
     * init replaces this with a fixed debug ID when isDebug is set; userAgree passes it on to
     * MiMoNewSdk.init through doInitAd.
     */
    private static String mAppId = "";
    private static String mAppName = "";

    /**
     * The banner currently held, or null when there is none; null lets showBannerAd start a new
     * load, and a dismissal resets it to null.
     */
    private static MMBannerAd mBannerAd;
    /**
     * A bottom-centred frame 800 px wide, built by doInitAd only when mBannerId is non-empty;
     * while null, showBannerAd and hideBannerAd return early.
     */
    private static ViewGroup mContainer;
    /**
     * The banner loader, created lazily by showBannerAd from mBannerId.
     */
    private static MMAdBanner mAdBanner;

    /**
     * Created by doInitAd only for a non-empty mSplashId; loadAllAds loads the splash only when
     * this is non-null.
     */
    private static MMAdSplash mAdSplash;
    private static ViewGroup mSplashContainer;

    /**
     * A loaded interstitial waiting to be shown; onAdShown clears it.
     */
    private static MMFullScreenInterstitialAd mAdInterstitial;
    /**
     * Created by initInterstitialAd; requestInterstitialAd does nothing while this is null.
     */
    private static MMAdFullScreenInterstitial mAdFullScreenInterstitial;

    /**
     * A loaded reward ad ready to show; while it is non-null, isVideoAdLoaded returns true and
     * loadRewardAd skips loading.
     */
    private static MMRewardVideoAd mAdRewardAd;
    private static MMAdRewardVideo mAdRewardVideo;

    /**
     * Must be set before userAgree, because doInitAd builds the banner container only when this is
     * non-empty.
     */
    public static String mBannerId = "";
    /**
     * Remembers that the game wants the banner visible; loadAllAds calls showBannerAd again while
     * this is still true, which covers requests made before SDK init.
     */
    private static boolean bShowBanner = false;
    /**
     * True only between loadBannerAd and its listener callback.
     */
    private static boolean bBannerLoading = false;
    /**
     * When non-empty, loadAllAds creates the interstitial loader after the mediation config is
     * ready.
     */
    public static String mInterstitialId = "";

    public static String mSplashId = "";
    /**
     * Copied into the splash config as splashAdTimeOut.
     */
    public static int splashTimeout = 1000;

    public static String rewardId = "";
    /**
     * True while a reward load is running; loadRewardAd returns early while it is set, which
     * prevents duplicate loads.
     */
    private static boolean isLoading = false ;
    /**
     * showRewardAd returns this when no ad is ready: 0 means the last load succeeded, 2 a load is
     * running, -1 a load returned no ad, and any other value is the SDK error code; it starts at 1
     * before any load.
     */
    private static int rewardErrCode = 1 ;

    /**
     * Sent as config.userId on every reward load; setUserId replaces it.
     */
    private static String userId = "default_user" ;

    /**
     * doInitAd sets this just before MiMoNewSdk.init. It stops doInitAd from running twice, and it
     * keeps setVideoAdUnitId and loadRewardAd from creating or loading anything before then.
     */
    private static boolean sInit = false;
    /**
     * Template ad unit IDs; index i in mTempShow, in tempAd and in TempAdPosition.index all refer
     * to mTempId.get(i).
     */
    public static List<String> mTempId;
    /**
     * Built by loadAllAds from mTempId; while it is null (before that, or after onDestroy), the
     * show, hide and position calls only record state.
     */
    private static List<AdTemplate> tempAd;
    /**
     * The wanted visibility for each template index, created lazily with the size of mTempId;
     * loadAllAds shows the entries still set to true.
     */
    private static List<Boolean> mTempShow;
    /**
     * Positions requested before the templates exist. loadAllAds applies every entry with a
     * matching index in list order, so the last request for an index wins.
     */
    private static List<TempAdPosition> tempAdPosList;

    /**
     * Loading also shows: a non-null loaded ad is stored and _showInterstitialAd runs at once.
     */
    private static MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError error) {
            Log.d(TAG, "onFullScreenInterstitialAdLoadError " + error.errorMessage + error.errorCode);
        }

        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
            if (ad == null) {
                Log.d(TAG, "onFullScreenInterstitialAdLoaded no ad");
            } else {
                Log.d(TAG, "onFullScreenInterstitialAdLoaded");
                mAdInterstitial = ad;
                _showInterstitialAd();
            }
        }
    };

    /**
     * Attaches interaction callbacks and shows the stored interstitial; show and close events
     * reach JavaScript as onAdShowCallback and onAdCloseCallback with "interstitial".
     */
    private static void _showInterstitialAd() {
        if (mAdInterstitial == null) {
            Log.d(TAG, "no mAdInterstitial");
            return;
        }

        mAdInterstitial.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdClicked(MMFullScreenInterstitialAd ad) {
                Log.d(TAG, "onAdClicked MMFullScreenInterstitialAd");
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd ad) {
                Log.d(TAG, "onAdClosed MMFullScreenInterstitialAd");
                // evalString is dispatched through runOnGameThread so that the script runs on the
                // Cocos game thread.
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString("onAdCloseCallback(\"interstitial\")");
                    }
                });
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errCode, String errMsg) {
                Log.d(TAG, "onAdRenderFail MMFullScreenInterstitialAd " + errMsg + errCode);
            }

            @Override
            public void onAdShown(MMFullScreenInterstitialAd ad) {
                // Cleared on show so the same ad object is never shown twice; the next
                // showInterstitialAd loads a fresh one.
                mAdInterstitial = null;
                Log.d(TAG, "onAdShown MMFullScreenInterstitialAd");
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString("onAdShowCallback(\"interstitial\")");
                    }
                });
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                Log.d(TAG, "onAdVideoComplete MMFullScreenInterstitialAd");
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                Log.d(TAG, "onAdVideoSkipped MMFullScreenInterstitialAd");
            }
        });
        mAdInterstitial.showAd(activity);
    }

    /**
     * Only records load results and never shows the ad; showRewardAd later reads mAdRewardAd and
     * rewardErrCode.
     */
    private static MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoadError(MMAdError error) {
            Log.d(TAG, "load fail! onRewardVideoAdLoadError"+error.errorMessage+error.errorCode);
            isLoading = false ;
            rewardErrCode = error.errorCode;
        }

        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
            if (mmRewardVideoAd != null) {
                mAdRewardAd = mmRewardVideoAd ;
                Log.d(TAG, "load succes");
                isLoading = false ;
                rewardErrCode = 0 ;
            } else {
                Log.d(TAG, "load fail!");
                isLoading = false ;
                // -1 separates a load callback that arrived without an ad from the SDK error
                // codes.
                rewardErrCode = -1 ;
            }
        }
    };

    /**
     * The interaction listener that showRewardAd attaches. Close, complete and skip each ask
     * loadRewardAd for the next ad on the UI thread; after the first call sets isLoading,
     * loadRewardAd ignores the repeats.
     */
    private static MMRewardVideoAd.RewardVideoAdInteractionListener mRewardCb = new MMRewardVideoAd.RewardVideoAdInteractionListener() {
        @Override
        public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
            Log.d(TAG, "onAdClicked");
        }

        @Override
        public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
            Log.d(TAG, "onAdClosed");

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadRewardAd();
                }
            });

            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString("onAdCloseCallback('video')");
                }
            });
        }

        @Override
        public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
            Log.d(TAG, "onAdError");
        }

        // The reward grant reaches the game only here, as onAdHelpCallback("reward"), and is kept
        // separate from the close event.
        @Override
        public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
            Log.d(TAG, "onAdReward");
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "onAdHelpCallback(\"reward\")");
                    CocosJavascriptJavaBridge.evalString("onAdHelpCallback(\"reward\")");
                }
            });
        }

        @Override
        public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
            Log.d(TAG, "onAdShown");
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString("onAdShowCallback(\"video\")");
                }
            });
        }

        @Override
        public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
            Log.d(TAG, "onAdVideoComplete");
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadRewardAd();
                }
            });
        }

        @Override
        public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
            Log.d(TAG, "onAdVideoSkipped");
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadRewardAd();
                }
            });
        }
    };

    /**
     * Only stores values; with isDebug set, the fixed debug app ID replaces appId.
     */
    public static void init(Activity activity, String appId, String appKey, String appName) {
        AdXiaomiHelper.activity = activity;
        mAppId = isDebug ? "2882303761517518052" : appId;
        mAppName = appName;
    }

    /**
     * Creates the interstitial loader with the application context from MiApplication; loadAllAds
     * calls this once the mediation config is ready, and each call replaces the previous loader.
     */
    public static void initInterstitialAd(String cbId) {
        Log.d(TAG, "initInterstitialAd");

        mInterstitialId = cbId;
        mAdFullScreenInterstitial = new MMAdFullScreenInterstitial(MiApplication.getInstance(), mInterstitialId);
        mAdFullScreenInterstitial.onCreate();
    }

    /**
     * Builds a 1080x1920 config and starts a load, and the listener shows the ad when it arrives;
     * does nothing until initInterstitialAd has run.
     */
    public static void requestInterstitialAd() {
        if (mAdFullScreenInterstitial == null) {
            Log.d(TAG, "no mAdFullScreenInterstitial");
            return;
        }
        MMAdConfig adInsertConfig = new MMAdConfig();
        adInsertConfig.supportDeeplink = true;
        adInsertConfig.imageHeight = 1920;
        adInsertConfig.imageWidth = 1080;
        adInsertConfig.viewWidth = 1080;
        adInsertConfig.viewHeight = 1920;
        adInsertConfig.setInsertActivity(activity);
        mAdFullScreenInterstitial.load(adInsertConfig, mFullScreenInterstitialAdListener);
    }

    /**
     * Showing means requesting, because the load listener displays the ad as soon as it loads;
     * each call starts a new load.
     */
    public static void showInterstitialAd()
    {
        Log.d(TAG, "showInterstitialAd");
        requestInterstitialAd();
    }

    /**
     * Guarded by sInit so it runs once. The containers are added before MiMoNewSdk.init, so
     * loadAllAds finds them when it runs from the success callback.
     */
    private static void doInitAd(Context context, String appId, String appName) {
        if (sInit) {
            return;
        }

        if (!mBannerId.isEmpty()) {
            // The match-parent RelativeLayout lets the banner frame align to the bottom centre
            // above the game view.
            ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            RelativeLayout relativeLayout = new RelativeLayout(activity);
            relativeLayout.setLayoutParams(relativeLayoutParams);
            content.addView(relativeLayout);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(800,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            FrameLayout frameLayout = new FrameLayout(activity);
            relativeLayout.addView(frameLayout, layoutParams);
            mContainer = frameLayout;
            // Hidden until showBannerAd makes it visible.
            mContainer.setVisibility(View.GONE);
        }

        if (!mSplashId.isEmpty()) {
            ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            FrameLayout frameLayout = new FrameLayout(activity);
            frameLayout.setLayoutParams(layoutParams);
            content.addView(frameLayout);
            mSplashContainer = frameLayout;
            // A non-null mAdSplash later tells loadAllAds to load the splash.
            mAdSplash = new MMAdSplash(activity, mSplashId);
            mAdSplash.onCreate();
        }

        // Must be set before the reward setup below, since setVideoAdUnitId and loadRewardAd
        // return early while sInit is false.
        sInit = true ;
        MiMoNewSdk.init(context, appId, appName,
            new MIMOAdSdkConfig.Builder()
                .setDebug(isDebug)
                .setStaging(isDebug)
                .build(), new IMediationConfigInitListener() {
                    @Override
                    public void onFailed(int errcode) {
                        Log.d(TAG, "mediation config init failed");
                    }

                    @Override
                    public void onSuccess() {
                        Log.d(TAG, "mediation config init success");
                        // loadAllAds creates and changes views, so it is posted to the UI thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadAllAds();
                            }
                        });
                    }
                });

        // Reward setup runs here and again in loadAllAds; the second setVideoAdUnitId replaces the
        // loader, but loadRewardAd starts no second load while isLoading is set or an ad is held.
        if (!rewardId.isEmpty()) {
            setVideoAdUnitId(rewardId);
            loadRewardAd();
        }
    }

    /**
     * The hidden state is recorded even before templates are built, so loadAllAds will not reshow
     * this index; indices out of range are ignored.
     */
    public static void hideTemplateAd(final int index) {
        Log.d(TAG, "hideTemplateAd " + index);

        if (mTempShow != null && mTempShow.size() > index && index >= 0) {
            mTempShow.set(index, false);
        }

        if (tempAd == null || tempAd.size() <= index || index < 0) return;

        tempAd.get(index).hideAd();
    }

    /**
     * h, v and width pass unchanged to AdTemplate.setAdPosition, either now or later from
     * loadAllAds.
     */
    public static void setTemplatePosition(final int index, final int h, final int v, final int width) {
        Log.d(TAG, "setTemplatePosition " + index + " " + h + " " + v + " " + width);

        if (tempAd == null || tempAd.size() <= index || index < 0) {
            // Templates not loaded yet: remember the position for loadAllAds
            if (tempAdPosList == null) {
                tempAdPosList = new ArrayList<TempAdPosition>();
            }
            TempAdPosition t = new TempAdPosition();
            t.index = index;
            t.h = h;
            t.v = v;
            t.width = width;
            tempAdPosList.add(t);
            return;
        }

        tempAd.get(index).setAdPosition(h, v, width);
    }

    public static void showTemplateAd(final int index) {
        Log.d(TAG, "showTemplateAd " + index);

        // The flag list is sized from mTempId on first use; while mTempId is null, nothing is
        // recorded.
        if (mTempShow == null && mTempId != null) {
            mTempShow = new ArrayList<Boolean>();
            for (int i = 0; i < mTempId.size(); i++) {
                mTempShow.add(false);
            }
        }

        if (mTempShow != null && mTempShow.size() > index && index >= 0) {
            Log.d(TAG, "showTemplateAd set flag" + index);
            mTempShow.set(index, true);
            for(int i = 0; i < mTempShow.size(); i++) {
                Log.d(TAG, "showTemplateAd falg " + i + " " + mTempShow.get(i));
            }
        }

        // Until loadAllAds builds tempAd, only the flag is stored; loadAllAds later calls this
        // method again for each index still flagged true.
        if (tempAd == null || tempAd.size() <= index || index < 0) return;

        tempAd.get(index).showAd();
    }

    /**
     * Before doInitAd has built the container, only bShowBanner is recorded, and loadAllAds
     * repeats the call.
     */
    public static void showBannerAd() {
        Log.d(TAG, "showBannerAd");
        bShowBanner = true;
        if (mContainer == null) {
            return;
        }

        // The banner object is created lazily. A new load starts only when no banner ad is held or
        // loading; a dismissed banner clears mBannerAd.
        if (mAdBanner == null && !mBannerId.isEmpty()) {
            mAdBanner = new MMAdBanner(activity, mBannerId);
            mAdBanner.onCreate();
        }
        if (mAdBanner != null && mBannerAd == null && !bBannerLoading) {
            loadBannerAd();
        }

        // The visibility change is posted to the UI thread, where view changes must run.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                mContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Asks the game-center SDK to run its exit flow; any result code other than 10001 leaves the
     * game running.
     */
    public static void exit() {
        MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
            @Override
            public void onExit(int code) {
                Log.e("errorCode===", "" + code);
                // 10001: the player confirmed leaving the game
                if (code == 10001) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }

    /**
     * Sets bBannerLoading before loading so showBannerAd starts no second load. The first returned
     * ad is shown into mContainer, and a dismissal hides the container and clears mBannerAd so the
     * next showBannerAd loads again.
     */
    private static void loadBannerAd() {
        Log.d(TAG, "loadBannerAd");
        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink = true;
        // Requests a 640x320 image in a 600x90 view, inside the 800 px-wide container.
        config.imageWidth = 640;
        config.imageHeight = 320;
        config.viewWidth = 600;
        config.viewHeight = 90;
        config.setBannerContainer(mContainer);
        config.setBannerActivity(activity);
        bBannerLoading = true;
        mAdBanner.load(config, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(MMAdError error) {
                bBannerLoading = false;
                Log.d(TAG, "onBannerAdLoadError " + error.errorMessage + " " + error.errorCode);
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                bBannerLoading = false;
                Log.d(TAG, "onBannerAdLoaded " + (ads == null ? 0 : ads.size()));
                // A null or empty list leaves mBannerAd null, so the next showBannerAd starts
                // another load.
                if (ads != null && ads.size() > 0) {
                    mBannerAd = ads.get(0);
                    mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
                        @Override
                        public void onAdClicked() {
                            Log.d(TAG, "onBannerAdClicked");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.d(TAG, "onBannerAdDismissed");
                            bShowBanner = false ;
                            mContainer.setVisibility(View.GONE);
                            mBannerAd.destroy();
                            mBannerAd = null ;
                        }

                        @Override
                        public void onAdRenderFail(int errCode, String errMsg) {
                            Log.d(TAG, "onBannerAdRenderFail" + errCode + errMsg);
                        }

                        @Override
                        public void onAdShow() {
                            Log.d(TAG, "onBannerAdShow");

                            CocosHelper.runOnGameThread(new Runnable() {
                                @Override
                                public void run() {
                                    CocosJavascriptJavaBridge.evalString("onAdShowCallback(\"banner\")");
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * Releases the held reward ad, the banner and the template ads; tempAd becomes null, so later
     * template calls only record state.
     */
    public static void onDestroy() {
        if (mAdRewardAd != null) {
            mAdRewardAd.destroy();
            mAdRewardAd = null;
        }

        if (mBannerAd != null) {
            mBannerAd.destroy();
        }

        if (tempAd != null) {
            for (int i = 0; i < tempAd.size(); i++) {
                tempAd.get(i).onDestroy();
            }
            tempAd = null;
        }
    }

    /**
     * An empty id keeps the current rewardId; for example, with rewardId "abc",
     * setVideoAdUnitId("") leaves "abc". Before sInit only the ID is stored, and a later call from
     * doInitAd or loadAllAds creates the loader; each call after that replaces mAdRewardVideo.
     */
    public static void setVideoAdUnitId(String id) {
        if (isDebug) id = "17853953c5adafd100f24cd747edd6b7";
        if ("".equals(id)) id = rewardId;
        rewardId = id ;
        if (!sInit) return;

        mAdRewardVideo = new MMAdRewardVideo(activity, rewardId);
        mAdRewardVideo.onCreate();
    }

    /**
     * True only while a loaded reward ad waits to be shown; showRewardAd clears it.
     */
    public static boolean isVideoAdLoaded() {
        return mAdRewardAd != null ;
    }

    /**
     * Runs on the UI thread after the mediation config succeeds and replays earlier requests: the
     * banner through bShowBanner, templates through tempAdPosList and mTempShow, then the splash,
     * reward and interstitial setup.
     */
    private static void loadAllAds() {
        Log.d(TAG, "loadAllAds");

        if (mAdSplash != null) {
            loadSplashAd();
        }

        if (bShowBanner) {
            showBannerAd();
        }

        if (!rewardId.isEmpty()) {
            setVideoAdUnitId(rewardId);
            loadRewardAd();
        }

        if (mTempId != null && !mTempId.isEmpty()) {
            Log.d(TAG, "loadTemplate ad");
            // A new list is built on each run, with one AdTemplate per ID, told its index.
            tempAd = new ArrayList<AdTemplate>();
            for (int i = 0; i < mTempId.size(); i++) {
                AdTemplate t = new AdTemplate();
                t.initAdTemplate(activity, mTempId.get(i));
                t.setIndex(i);
                if (tempAdPosList != null) {
                    Log.d(TAG, "tempAdPosList " + tempAdPosList);
                    for(int j = 0; j < tempAdPosList.size(); j++) {
                        if (tempAdPosList.get(j).index == i) {
                            t.setAdPosition(tempAdPosList.get(j).h, tempAdPosList.get(j).v, tempAdPosList.get(j).width);
                        }
                    }
                }
                tempAd.add(t);
            }

            // showTemplateAd sets the same flag it is called for, so this loop leaves mTempShow
            // unchanged.
            if (mTempShow != null) {
                for (int i = 0; i < mTempShow.size(); i++) {
                    if (mTempShow.get(i)) {
                        Log.d(TAG, "try show Template ad " + i);
                        showTemplateAd(i);
                    }
                }
            }
        }

        Log.d(TAG, "mInterstitialId " + mInterstitialId);
        if (!mInterstitialId.isEmpty()) {
            initInterstitialAd(mInterstitialId);
        }
    }

    /**
     * Returns 0 after showing a ready ad; otherwise it returns the last load status and starts a
     * new load if none is running. Example: after a load failed with SDK code e, the first call
     * returns e and loadRewardAd sets the status to 2, so a call during that new load returns 2.
     */
    public static int showRewardAd(final String arg) {
        Log.d(TAG, "showRewardAd");

        if (mAdRewardAd != null) {
            mAdRewardAd.setInteractionListener(mRewardCb);
            mAdRewardAd.showAd(activity);
            // Cleared right after showing so this ad is never reused; the interaction listener
            // requests the next load.
            mAdRewardAd = null;
            isLoading = false;
            return 0 ;
        }
        // The code is read before loadRewardAd, which sets it to 2 when it starts a new load.
        int code = rewardErrCode;
        loadRewardAd();

        return code;
    }

    public static void loadRewardAd() {
        // Skips while an ad is ready, while a load is running, or before doInitAd; it also needs
        // the loader that setVideoAdUnitId creates.
        if (mAdRewardAd != null || isLoading || !sInit) {
            return;
        }

        if (mAdRewardVideo == null) return;

        Log.d(TAG, "loadRewardAd");
        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink = true;
        if (isPortrait) {
            config.imageHeight = 1920;
            config.imageWidth = 1080;
            config.viewWidth = 1080;
            config.viewHeight = 1920;
        } else {
            config.imageHeight = 1920;
            config.imageWidth = 1080;
            config.viewWidth = 1080;
            config.viewHeight = 1920;
        }
        // Asks for one reward named "gold" for the current userId on each view.
        config.rewardCount = 1;
        config.rewardName = "gold";
        config.userId = userId;
        config.setRewardVideoActivity(activity);
        isLoading = true;
        // 2 tells showRewardAd callers a load is running until the load listener overwrites it.
        rewardErrCode = 2;
        mAdRewardVideo.load(config, mRewardVideoAdListener);
    }

    /**
     * Loads into mSplashContainer with splashTimeout, and only the show event reaches JavaScript;
     * needs mAdSplash, which loadAllAds checks before calling.
     */
    public static void loadSplashAd() {
        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink = true;
        config.imageHeight = 1920;
        config.imageWidth = 1080;
        config.viewWidth = 1080;
        config.viewHeight = 1920;
        config.splashAdTimeOut = splashTimeout;
        config.setSplashActivity(activity);
        config.setSplashContainer(mSplashContainer);
        mAdSplash.load(config, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdClicked() {
                Log.d(TAG, "onAdSplashClicked");
            }

            @Override
            public void onAdDismissed() {
                Log.d(TAG, "onAdDismissed");
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdSplashShow");
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString("onAdShowCallback(\"splash\")");
                    }
                });
            }

            @Override
            public void onAdSkip() {
                Log.d(TAG, "onAdSplashSkip");
            }

            @Override
            public void onError(MMAdError error) {
                Log.d(TAG, "onAdSplashError" + error.errorMessage + error.errorCode);
            }
        });
    }

    /**
     * Consent gate: true tells the SDK the user agreed, requests permissions, logs in, and
     * initialises LogHelper and the ads on the UI thread; false ends the process at once.
     */
    public static void userAgree(boolean b) {
        Log.d(TAG, "userAgree ==" + b);
        if(b) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    MiCommplatform.getInstance().onUserAgreed(activity);
                    MiCommplatform.getInstance().requestPermission(activity);
                    login();
                    LogHelper.initSdk();
                    doInitAd(activity, mAppId, mAppName);
                }
            });
        }
        else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Starts the login flow; this method does not store the account info from a successful result
     * (code 0).
     */
    public static void login() {
        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo info) {
                // Any failed login is retried
                if (code != 0) {
                    if (-18006 == code) {
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                login();
                            }
                        });
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                login();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Only hides the container and keeps mBannerAd, so a later showBannerAd shows the same banner
     * again without loading.
     */
    public static void hideBannerAd() {
        Log.d(TAG, "hideBannerAd");
        bShowBanner = false;
        if (mContainer == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            public void run() {
                mContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Takes effect on the next reward load, when loadRewardAd copies it into the config.
     */
    public static void setUserId(String id) {
        userId = id;
    }

    /**
     * Read by init, doInitAd and setVideoAdUnitId to choose the debug IDs and the SDK debug and
     * staging mode; it has no initializer, so it starts false.
     */
    private static boolean isDebug;

}
