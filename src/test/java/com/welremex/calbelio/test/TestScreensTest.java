/*
 * Opens each developer test screen by navigating straight to its destination ID. For the first
 * screen it checks the view model type and the log lines written on creation, start and a button
 * click. For the second it checks that its button leaves for the ixveLia screen.
 */
package com.welremex.calbelio.test;

import static org.junit.Assert.assertTrue;

import com.shltelemedicine.smartheartpro.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import testing.AppTest;
import testing.TestViewModel;

public class TestScreensTest extends AppTest {

    /**
     * Waits for the ixveLia destination before navigating, then navigates by ID and waits again
     * until the requested destination is current.
     */
    private void open(int destinationId) {
        launch();
        waitFor(R.id.ixveLiaFragment);
        navHost().getNavController().navigate(destinationId);
        waitFor(destinationId);
    }

    @Test
    public void testFrag1ShowsItsButtonWithItsViewModel() {
        open(R.id.testFrag1);
        TestFrag1 screen = (TestFrag1) fragment();
        assertTrue(screen.getViewModel() instanceof TestViewModel);
        click(R.id.button3);
        // Only messages logged under the "Calbelio" tag are collected. The three checks cover view
        // creation, which logs a map's contents, onStart, and the click handler.
        List<String> logs = ShadowLog.getLogsForTag("Calbelio").stream().map(log -> log.msg).toList();
        assertTrue(logs.contains("onCreateView: x - {a=aa, c=cc}"));
        assertTrue(logs.contains("onStart is called"));
        assertTrue(logs.contains("TestFrag1: test button clicked"));
    }

    @Test
    public void testFrag2ButtonLeavesTheScreen() {
        open(R.id.testFrag2);
        click(R.id.button6);
        // Passes only if the button's navigation brings the ixveLia destination back into view.
        waitFor(R.id.ixveLiaFragment);
    }
}
