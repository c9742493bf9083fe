/*
 * Shows one native template ad from the Xiaomi mediation SDK inside a view laid over the
 * activity's content, and reports each display to the Cocos JavaScript layer. initAdTemplate must
 * run first, because it creates the SDK template object, the full-screen overlay and the hidden ad
 * container that the other methods use. showAd clears any previous ad, calls requestAd and reveals
 * the container. The load callback keeps the first ad and _showAd displays it, while hideAd
 * destroys it and hides the container again. setAdPosition, setAdSize and setIndex change layout
 * and stored state between these calls.
 */
package com.cs;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.Arrays;
import java.util.List;

public class AdTemplate {
    private static final String TAG = "AdTemplate";
    /**
     * activity, mContainer and mRelative are set only by initAdTemplate; showAd and hideAd return
     * early while mContainer is still null, and setAdPosition also relies on them being set.
     */
    private Activity activity;
    private MMAdTemplate mAdTemplate;
    private ViewGroup mContainer;
    private ViewGroup mRelative;
    private String tempAdId = "";

    private int AD_PADDING_SIZE_BIG = 0;
    private int AD_PADDING_SIZE_MIDDLE = 50;
    private int AD_PADDING_SIZE_SMALL = 100;
    /**
     * The list is built from the three padding values above when the object is created, so
     * setAdSize(1), for example, sets mSize to 50.
     */
    private List<Integer> adSizeList = Arrays.asList(AD_PADDING_SIZE_BIG, AD_PADDING_SIZE_MIDDLE,
            AD_PADDING_SIZE_SMALL);
    private int mSize = 0;

    /**
     * The ad currently loaded; the load callback sets it, and showAd, hideAd and onDestroy destroy
     * it and set it back to null, so a fresh request starts without the previous ad.
     */
    private MMTemplateAd mAd = null;

    /**
     * Last load failure, holding either the SDK's error or code -100 when the load callback
     * receives a null list.
     */
    private MMAdError mAdError = null;

    /**
     * Value passed back to JavaScript in onAdShowCallback, set through setIndex.
     */
    private int _index = 0;

    /**
     * Does nothing until a load has stored mAd; otherwise it displays the ad and attaches a
     * listener whose onAdShow is the only callback that reaches JavaScript, while the others just
     * log.
     */
    private void _showAd(){
        if (mAd == null) {
            return;
        }
        mAd.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
            @Override
            public void onAdShow(){        // 广告展示的回调方法
                Log.d(TAG,"onAdShow");
                // evalString is posted to the Cocos game thread instead of running on the SDK
                // callback thread; with _index 2 the script becomes
                // onAdShowCallback("template",2).
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString("onAdShowCallback(\"template\"," + _index + ")");
                    }
                });
            }
    
            @Override
            public void onAdRenderFailed() {  // 渲染失败的回调方法     
                // 渲染失败
                Log.d(TAG,"onAdRenderFailed");
            }

            @Override
            public void onAdDismissed() {       // 广告消失的回调方法     
                Log.d(TAG,"onAdDismissed");
            }

            @Override
            public void onAdClicked() {        // 广告被点击的回调方法        
                Log.d(TAG,"onAdClicked");
            }

            @Override
            public void onAdLoaded() {
                Log.d(TAG,"onAdLoaded");          
            }

            @Override
            public void onError(MMAdError error) {
                Log.d(TAG,"onError " + error.errorMessage + error.errorCode);
            }
        });
    }

    /**
     * Destroys the current ad and hides the container on the UI thread, since views may only be
     * changed there; if initAdTemplate has not run, it returns at once.
     */
    public void hideAd(){
        if (mContainer == null) {
            return;
        }
        activity.runOnUiThread(new Runnable(){
            public void run(){
                if (mAd != null) {
                    mAd.destroy();
                    mAd = null;
                }
                mContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Must run before the other methods. It attaches a match-parent RelativeLayout to the
     * activity's android.R.id.content frame and puts the ad container inside it, 800 pixels wide,
     * wrap-content high, bottom-centred and initially GONE. The template object is built on the
     * application instance, so MiApplication.onCreate must already have run.
     */
    public void initAdTemplate(Activity act, String adId){
        tempAdId = adId;
        mAdTemplate = new MMAdTemplate(MiApplication.getInstance(), adId);
        mAdTemplate.onCreate();


        activity = act;

        FrameLayout content = activity.getWindow().getDecorView().findViewById(android.R.id.content);  
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        ViewGroup relative = new RelativeLayout(act);
        relative.setLayoutParams(rl);
        content.addView(relative);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(800, RelativeLayout.LayoutParams.WRAP_CONTENT);  
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        mContainer = new FrameLayout(act);
        relative.addView(mContainer, params);

        // Kept so that setAdPosition can swap the container's layout params through
        // updateViewLayout.
        mRelative = relative;

        mContainer.setVisibility(View.GONE);
        Log.d(TAG,"initAdTemplate");
    }

    public void onDestroy(){
        if (mAd != null) {
            mAd.destroy();
            mAd = null;
        }
    }

    /**
     * Loads into mContainer with a 1080 by 1920 image size, and the result arrives asynchronously.
     * On success the first ad in the list is kept and shown straight away, while failures are only
     * stored in mAdError and logged.
     */
    public void requestAd() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageHeight = 1920;     // 视频封面的高
        adConfig.imageWidth = 1080;  // 视频封面的宽

        // 将要放置模板广告的ViewGroup容器置入广告配置类
        adConfig.setTemplateContainer(mContainer);
        // 加载广告，等待广告的回调
        mAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
                if (ads != null) {
                    mAd = ads.get(0);
                    _showAd();
                } else{
                    mAdError = new MMAdError(-100);
                    Log.d(TAG,"onTemplateAdLoaded error no ad ");
                }
            }

            @Override
            public void onTemplateAdLoadError(MMAdError error) {
                mAdError = error;
                Log.d(TAG,"onTemplateAdLoadError " + error.errorMessage + error.errorCode);
            }
        });
    }

    /**
     * Rebuilds the container's layout params on the UI thread. v picks the vertical placement (0
     * bottom, 1 centre, any other value top) and h the horizontal one (0 left, 1 centre, any other
     * value right), and a width of 0 or less becomes 1000. For example, (1, 0, 0) gives a
     * 1000-pixel container centred at the bottom.
     */
    public void setAdPosition(int h,int v, int width){
        Log.d(TAG,"setAdPosition " + h + v + width);
        
        activity.runOnUiThread(new Runnable(){
            public void run(){
                int adWidth = width <= 0 ? 1000 : width;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(adWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);  

                if(v == 0){
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }else if(1 == v){
                    params.addRule(RelativeLayout.CENTER_VERTICAL);
                }else{
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                }

                if(h == 0){
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                }else if(1 == h){
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                }else{
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                } 
            
                // The new params replace the old ones entirely, so rules from initAdTemplate or an
                // earlier call do not carry over.
                mRelative.updateViewLayout(mContainer, params);
            }
        });
    }

    /**
     * size must be 0, 1 or 2, because List.get throws IndexOutOfBoundsException for any other
     * index.
     */
    public void setAdSize(int size){
        mSize = adSizeList.get(size);
    }

    public void setIndex(int index){
        _index = index;
    }

    /**
     * Runs on the UI thread: it drops any earlier ad, starts a fresh load and makes the container
     * visible at once, before the new ad has arrived.
     */
    public void showAd(){
        if (mContainer == null) {
            return;
        }
        activity.runOnUiThread(new Runnable(){
            public void run(){
                if (mAd != null) {
                    mAd.destroy();
                    mAd = null;
                }
                requestAd();
                mContainer.setVisibility(View.VISIBLE);
            }
        });
    }
}
