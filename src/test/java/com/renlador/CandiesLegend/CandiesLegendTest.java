/*
 * Boots the game through the launcher intent that the manifest names. It then checks what the user
 * sees: the engine view with a bottom-centred banner, an interstitial dialog, the rate prompt on
 * the third launch, and the rate, share and exit actions of the back-press dialog. Before each
 * test, forgetAppRate clears the rating library's singleton. Each test then calls launch, which
 * drives the activity through setup. The banner helper finds the ad view in the content layout
 * whose order the first test asserts.
 */
package com.renlador.CandiesLegend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.wellenor.candylejend.R;
import com.wellenor.candylejend.mApplication;

import hotchemi.android.rate.AppRate;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.security.Permission;

/** Starts the app as Android does: the Application from the manifest, then its launcher. */
@RunWith(RobolectricTestRunner.class)
public class CandiesLegendTest {

    /**
     * Runs before each test. Nulling the static field through reflection means a test's launches
     * go to a new instance of the rating library, not one left over from an earlier test.
     */
    @Before
    public void forgetAppRate() throws Exception {
        Field singleton = AppRate.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    /**
     * Asks the package manager for the launcher intent and loads the activity class it names.
     * asSubclass throws ClassCastException if that class does not extend CandiesLegend. setup()
     * then creates, starts and resumes the activity and makes it visible.
     */
    private static ActivityController<? extends CandiesLegend> launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.wellenor.candylejend");
        Class<? extends CandiesLegend> activity = Class.forName(launcher.getComponent().getClassName())
                .asSubclass(CandiesLegend.class);
        return Robolectric.buildActivity(activity, launcher).setup();
    }

    private static AdView banner(CandiesLegend game) {
        ViewGroup content = game.findViewById(android.R.id.content);
        // Index 1 is the frame added after the engine view at index 0, as the launch test asserts,
        // and the ad view is the frame's first child.
        FrameLayout frame = (FrameLayout) content.getChildAt(1);
        return (AdView) frame.getChildAt(0);
    }

    @Test
    public void launch_showsGameBannerAndInterstitial() throws Exception {
        // Robolectric creates the Application class that the manifest declares, so this checks
        // that declaration before any activity starts.
        assertTrue(RuntimeEnvironment.getApplication() instanceof mApplication);
        CandiesLegend game = launch().get();

        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        FrameLayout frame = (FrameLayout) content.getChildAt(1);
        // Gravity BOTTOM | CENTER pins the banner frame to the bottom centre of the screen.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) frame.getLayoutParams()).gravity);

        // InterstitialAd.show() puts up a plain dialog holding a single TextView that says Ad, so
        // finding it as the latest dialog means the interstitial was shown during launch.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ViewGroup adContent = ad.findViewById(android.R.id.content);
        assertEquals("Ad", ((TextView) adContent.getChildAt(0)).getText().toString());
    }

    @Test
    public void banner_followsPauseAndResume() throws Exception {
        ActivityController<? extends CandiesLegend> controller = launch();
        AdView banner = banner(controller.get());
        // Once paused, the banner must be disabled. loadAd delivers its result by a post to the
        // main looper, so idle() runs that post, and the banner must still be disabled until
        // resume.
        controller.pause();
        assertFalse(banner.isEnabled());
        banner.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(banner.isEnabled());
        controller.resume();
        assertTrue(banner.isEnabled());
    }

    @Test
    public void ratePrompt_appearsOnThirdLaunchAndLogsClick() throws Exception {
        // The first two launches leave no prompt and the third shows one, so the prompt threshold
        // is three launches.
        launch();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        launch();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // BUTTON_NEGATIVE is -2, so the click must write "-2" as the first log entry under the
        // activity's class name.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.toString(DialogInterface.BUTTON_NEGATIVE),
                ShadowLog.getLogsForTag(CandiesLegend.class.getName()).get(0).msg);
    }

    @Test
    public void backPress_opensRateShareExitDialog() throws Exception {
        CandiesLegend game = launch().get();

        // Each back press opens a new dialog, so the test presses back again before each of the
        // three actions.
        game.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rateTV).performClick();
        // Rate must open the store page for this package through a market: URI.
        Intent rate = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.wellenor.candylejend", rate.getDataString());

        game.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.shareTV).performClick();
        // Share must go through a chooser titled Share via. The chooser wraps a plain-text send
        // intent whose text ends with the store path.
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Candy Legend Deluxe", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.wellenor.candylejend"));

        game.onBackPressed();
        Dialog exitDialog = ShadowDialog.getLatestDialog();
        // System.exit would end the test JVM, so checkExit throws instead and puts the status in
        // the message. checkPermission allows everything else, including the reset to null in
        // finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            SecurityException exit = assertThrows(SecurityException.class,
                    () -> exitDialog.findViewById(R.id.exitTV).performClick());
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // These asserts run after the exception, so the dialog must be dismissed and the activity
        // told to finish before exit is called.
        assertFalse(exitDialog.isShowing());
        assertTrue(game.isFinishing());
    }
}
