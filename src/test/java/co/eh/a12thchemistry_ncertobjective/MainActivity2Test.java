package co.eh.a12thchemistry_ncertobjective;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {
    /**
     * The launcher's second title, so this screen is expected to load 2.pdf.
     */
    private static final String SECOND_CHAPTER = "विलयन";

    /**
     * Logs are cleared before each test, so lastLog sees only this test's output.
     */
    @Before
    public void clearLog() {
        ShadowLog.clear();
    }

    private ActivityController<MainActivity2> open(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity2.class);
        // setup() drives the activity through create, start and resume.
        return Robolectric.buildActivity(MainActivity2.class, intent.putExtra("PdfFileName", title)).setup();
    }

    /**
     * Gives the newest message for the tag, or null when nothing has been logged under it since
     * the clear.
     */
    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void offlineShowsAnUncancellableDialogAndLoadsNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the screen should act as if it is offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<MainActivity2> controller = open(SECOND_CHAPTER);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Connection...", shadowOf(dialog).getTitle());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("No Connection...", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
        // No PDFView log means that offline, nothing was loaded.
        assertEquals(null, lastLog("PDFView"));

        // While still offline, the positive button brings up a new dialog rather than reusing the
        // old one. Idling the main looper lets that dialog appear before it is read back.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(dialog, again);
        // The negative button on the second dialog is what closes the screen.
        again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void nightAndLightReloadTheSameChapter() {
        MainActivity2 activity = open(SECOND_CHAPTER).get();
        shadowOf(activity).clickMenuItem(R.id.night_btn);
        // Switching mode reloads the same asset, 2.pdf, with only the night flag changed.
        assertEquals("loaded 2.pdf in night mode", lastLog("PDFView"));
        shadowOf(activity).clickMenuItem(R.id.light_btn);
        assertEquals("loaded 2.pdf", lastLog("PDFView"));
    }

    @Test
    public void upAndBackCloseTheChapter() {
        MainActivity2 up = open(SECOND_CHAPTER).get();
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertTrue(up.isFinishing());
        MainActivity2 back = open(SECOND_CHAPTER).get();
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }

    @Test
    public void aTitleThatMatchesNoneLeavesTheViewerEmpty() {
        // A title that is not in the launcher's list should load no asset at all.
        open("no such chapter");
        assertEquals(null, lastLog("PDFView"));
    }

    @Test
    public void adUnitIdsFromTheDatabaseSetUpBothBannersAndTheInterstitial() {
        // The database read is posted to the main looper, and setup() lets it run. The ids
        // asserted below must therefore match the JSON file.
        ActivityController<MainActivity2> controller = open(SECOND_CHAPTER);
        MainActivity2 activity = controller.get();
        ViewGroup admob = activity.findViewById(R.id.rbanner);
        assertTrue(admob.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertEquals("banner loaded: ca-app-pub-3940256099942544/6300978111", lastLog("AdMob"));
        assertTrue(activity.mInterstitialAd.isLoaded());
        assertEquals("ca-app-pub-3940256099942544/1033173712", activity.interstitialId);
        ViewGroup audienceNetwork = activity.findViewById(R.id.fb_banner);
        assertTrue(audienceNetwork.getChildAt(0) instanceof com.facebook.ads.AdView);
        // Destroying the screen must destroy the Audience Network banner and shut down the
        // scheduler.
        controller.destroy();
        assertEquals("banner destroyed: YOUR_FB_BANNER_PLACEMENT_ID", lastLog("AudienceNetwork"));
        assertTrue(activity.scheduler.isShutdown());

        // Destroyed right after create, before the posted database read has run. The read runs on
        // the idle below, and the scheduler must still be null afterwards.
        ActivityController<MainActivity2> closedEarly = Robolectric.buildActivity(MainActivity2.class,
                activity.getIntent()).create().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, closedEarly.get().scheduler);
    }

    @Test
    public void anUnreadableDatabaseSetsUpNoAdMobAds() {
        String file = System.getProperty("firebase.database.file");
        // A missing file makes the read fail through onCancelled, so no AdMob unit id ever
        // arrives.
        System.setProperty("firebase.database.file", file + ".missing");
        try {
            MainActivity2 activity = open(SECOND_CHAPTER).get();
            assertEquals(0, ((ViewGroup) activity.findViewById(R.id.rbanner)).getChildCount());
            assertFalse(activity.mInterstitialAd.isLoaded());
            assertEquals(null, lastLog("AdMob"));
        } finally {
            // Restored in finally, so later tests in the same run read the real file.
            System.setProperty("firebase.database.file", file);
        }
    }
}
