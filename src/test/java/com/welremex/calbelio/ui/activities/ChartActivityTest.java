/*
 * Starts ChartActivity from the running app, then builds it from the intent Robolectric recorded.
 * It checks that the activity reaches RESUMED and then tears it down.
 */
package com.welremex.calbelio.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import testing.AppTest;

public class ChartActivityTest extends AppTest {

    @Test
    public void opensFromTheAppAndReachesResumed() {
        launch();
        activity.startActivity(new Intent(activity, ChartActivity.class));
        // Robolectric only records a started activity; the test takes the recorded intent and
        // builds the activity from it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChartActivity.class.getName(), started.getComponent().getClassName());
        // setup runs create, start and resume, so the lifecycle must report RESUMED.
        ActivityController<ChartActivity> chart = Robolectric.buildActivity(ChartActivity.class, started).setup();
        assertEquals(Lifecycle.State.RESUMED, chart.get().getLifecycle().getCurrentState());
        // Pausing, stopping and destroying the activity releases it before the next test.
        chart.pause().stop().destroy();
    }
}
