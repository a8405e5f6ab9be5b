/*
 * Drives the main screen and the About screen through Robolectric and checks what a user sees: the
 * quiz type spinner, the question count and description of the selected type, the About menu and
 * its links, and the density toast. Each test starts from a freshly built MainActivity, and the
 * quiz type singleton is reset first because its active index is kept between tests.
 */
package com.landeza.astroquiz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1, 2, 9 and 10: the main screen, its quiz types, the About screen and the density toast. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity mMain;

    @Before
    public void launch() {
        // The manager is a process-wide singleton, so a selection made by an earlier test would
        // otherwise carry into this one; index 0 is the General type that the first test expects.
        CQuizTypeManager.getInstance().setActiveIndex(0);
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Takes any activity, so the About screen's views can be read with the same helper.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launchShowsQuizTypesAndTheSelectedOnesCountAndDescription() {
        Spinner spinner = mMain.findViewById(R.id.spQuizType);
        assertEquals(3, spinner.getCount());
        assertEquals("General", spinner.getItemAtPosition(0).toString());
        assertEquals("Sign by symbol", spinner.getItemAtPosition(1).toString());
        assertEquals("Planet by symbol", spinner.getItemAtPosition(2).toString());
        assertEquals("General", ((TextView) spinner.getSelectedView()).getText().toString());
        // General reports 14 questions, against 6 for the single type chosen in the next test.
        assertEquals("Questions: 14", text(mMain, R.id.tvQuestionsCount));
        assertEquals(mMain.getString(R.string.quiz_type_desc_general), text(mMain, R.id.tvQuizDescription));
    }

    @Test
    public void choosingATypeMakesItActiveAndUpdatesCountAndDescription() {
        ((Spinner) mMain.findViewById(R.id.spQuizType)).setSelection(2);
        // The spinner reports a new selection through a posted callback, so the main looper must
        // run before the active type and the labels change.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(CQuizTypeManager.TYPE_PLANET_BY_SYMBOL, CQuizTypeManager.getInstance().getActive().getType());
        assertEquals("Questions: 6", text(mMain, R.id.tvQuestionsCount));
        assertEquals(mMain.getString(R.string.quiz_type_desc_planet_by_symbol), text(mMain, R.id.tvQuizDescription));
    }

    @Test
    public void aboutShowsTheVersionOpensTheSiteAndCloses() {
        shadowOf(mMain).clickMenuItem(R.id.menu_action_about);
        Intent started = shadowOf(mMain).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());
        // The About activity is built from the intent the main screen started, so any extras it
        // carries reach it.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();

        assertEquals("0.07G", text(about, R.id.tvVersion));
        about.findViewById(R.id.tvSite).performClick();
        Intent site = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://quizmaker.example?appver=0.07G", site.getDataString());

        about.findViewById(R.id.btClose).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void emailLongPressOpensAMailAppOrTellsThereIsNone() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // With checkActivities on, starting an intent that no activity can handle fails instead of
        // being recorded, which is the case with no mail app installed.
        shadowOf(about.getApplication()).checkActivities(true);

        about.findViewById(R.id.tvEmail).performLongClick();
        assertNull(shadowOf(about).getNextStartedActivity());
        // The toast shown on failure is expected to be the action string of the intent that could
        // not be started.
        assertEquals(Intent.ACTION_SENDTO, ShadowToast.getTextOfLatestToast());

        ComponentName mailApp = new ComponentName("org.example.mail", "org.example.mail.Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        // Registering a component with a SENDTO filter for the mailto scheme lets the same long
        // press resolve, so this time the intent is recorded as started.
        shadowOf(about.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(about.getPackageManager()).addIntentFilterForActivity(mailApp, filter);

        about.findViewById(R.id.tvEmail).performLongClick();
        Intent mail = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[] {"astroquiz@quizmaker.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void testMenuShowsTheScreenDensity() {
        shadowOf(mMain).clickMenuItem(R.id.menu_action_test);
        // Robolectric's default display is mdpi, which gives 160.
        assertEquals("Screen density: 160 dpi", ShadowToast.getTextOfLatestToast());
    }
}
