/*
 * Checks that template position and show calls made before consent are kept and applied once
 * consent is given, and that hiding slot 0 hides its container and removes its ad.
 */
package com.cs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.junit.Test;

/** Job 8: template ads. */
public class TemplateTest extends AppTest {

    @Test
    public void positionAndShowAskedBeforeConsentAreReplayedAndHideDestroys() throws Exception {
        Activity activity = launch();
        // The assertions below expect this call to give slot 0's container width 500, vertical
        // centring and right alignment.
        AdXiaomiHelper.setTemplatePosition(0, 2, 1, 500);
        AdXiaomiHelper.showTemplateAd(0);
        // The js() assertion below expects no callback for slot 5, and hiding slot 5 later is
        // expected to leave slot 0 as it is.
        AdXiaomiHelper.showTemplateAd(5);
        AdXiaomiHelper.userAgree(true);
        idle();

        // The banner's layer comes first, then the template's.
        ViewGroup container = (ViewGroup) layer(activity, 1).getChildAt(0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
        assertEquals(500, params.width);
        int[] rules = params.getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_VERTICAL]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        // getRules reads 0 for a rule that was never set.
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertEquals(java.util.Arrays.asList("onAdShowCallback(\"template\",0)"), js());

        AdXiaomiHelper.hideTemplateAd(5);
        AdXiaomiHelper.hideTemplateAd(0);
        idle();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
    }
}
