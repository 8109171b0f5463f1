package co.eh.a12thchemistry_ncertobjective;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start under Robolectric, its host here, not a test:
 * {@code mvn -q test -Dtest=RunApp [-Dchapter=N]}. It launches the manifest's MAIN/LAUNCHER activity,
 * prints the titles that it lists and, with a chapter number, taps that row and opens the chapter
 * screen that the tap starts, with the app's log on standard output.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() throws Exception {
        // Sends the app's Log output to standard output.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        // Taken from the manifest, so no activity class is named here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity start = Robolectric.buildActivity(launcher, launch).setup().get();
        ListView list = (ListView) ((ViewGroup) start.findViewById(android.R.id.content)).getChildAt(0);
        for (int row = 0; row < list.getCount(); row++) {
            System.out.println((row + 1) + ". " + list.getItemAtPosition(row));
        }
        String chapter = System.getProperty("chapter");
        if (chapter != null) {
            // The property counts from 1: -Dchapter=3 taps row 2. A number outside the list fails
            // in the launcher's listener, which indexes the titles array.
            int row = Integer.parseInt(chapter) - 1;
            list.performItemClick(null, row, list.getItemIdAtPosition(row));
            // Robolectric only records the started intent, so the next screen is built by hand.
            Intent next = shadowOf(start).getNextStartedActivity();
            System.out.println("opening " + next.getStringExtra("PdfFileName"));
            Class<? extends Activity> screen =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Robolectric.buildActivity(screen, next).setup();
            // Runs work posted to the main thread so that its log lines are printed too.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
