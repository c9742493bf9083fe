package com.cs;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * The launcher activity: hands itself to the helpers that the game's scripts call. Consent, login,
 * exit and the ads are asked for by the scripts.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each helper keeps this activity; AppStartTest checks that all three hold this same
        // instance.
        SdkHelper.init(this);
        LogHelper.init(this);
        AdXiaomiHelper.init(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY", "YOUR_APP_NAME");
        Log.d("AppActivity", "handed to SdkHelper, LogHelper and AdXiaomiHelper");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogHelper.onResume();
    }

    @Override
    protected void onPause() {
        // The session end is recorded before the activity pauses, mirroring onResume, which
        // records after super.
        LogHelper.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        AdXiaomiHelper.onDestroy();
        super.onDestroy();
    }
}
