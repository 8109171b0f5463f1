package co.eh.a12thchemistry_ncertobjective;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Each row of the launcher opens the chapter screen, and the N-th title loads N.pdf. */
    @Test
    public void eachListedChapterOpensItsOwnPdf() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = (ListView) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(16, list.getCount());
        for (int row = 0; row < 16; row++) {
            // The view is null and the id equals the row; the launcher's listener reads only the
            // position.
            list.performItemClick(null, row, row);
            Intent started = shadowOf(launcher).getNextStartedActivity();
            assertEquals(MainActivity2.class.getName(), started.getComponent().getClassName());
            assertEquals(list.getItemAtPosition(row), started.getStringExtra("PdfFileName"));
            // Cleared on each pass, so get(0) is this chapter's first PDFView line and not one
            // left from an earlier row.
            ShadowLog.clear();
            Robolectric.buildActivity(MainActivity2.class, started).setup();
            assertEquals("loaded " + (row + 1) + ".pdf", ShadowLog.getLogsForTag("PDFView").get(0).msg);
        }
    }
}
