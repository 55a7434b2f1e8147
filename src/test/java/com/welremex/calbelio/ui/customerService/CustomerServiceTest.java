/*
 * Drives the customer-service form through the UI against the test backend. Each test signs in via
 * MenuSteps and opens the form from the drawer through openForm, then checks one outcome: the help
 * request the backend recorded after a send, the send button's enabled state as fields change, or
 * an error dialog after the backend is stopped. The backend's list of help requests is the state
 * the tests read back.
 */
package com.welremex.calbelio.ui.customerService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.Backend;

import com.shltelemedicine.smartheartpro.R;

import java.util.List;

import app.ui.dialog.ErrorDialogFragment;

import org.junit.Test;

import testing.AppTest;
import testing.MenuSteps;

public class CustomerServiceTest extends AppTest {

    private void openForm() {
        MenuSteps.signIn(this);
        openFromDrawer(R.id.customer_service_side_nav_item);
        waitFor(R.id.customerServiceFragment);
    }

    @Test
    public void aSentRequestReachesTheServerAndTheScreenCloses() {
        openForm();
        type(R.id.name_et, "Device");
        type(R.id.message_et, "The device does not pair.");
        click(R.id.send_btn);
        waitFor(R.id.homeFragment);
        List<Backend.HelpRequest> requests = backend.helpRequests();
        assertEquals(1, requests.size());
        // The email box is never typed into here, so the request carries the prefilled
        // MenuSteps.EMAIL that the next test checks.
        assertEquals(new Backend.HelpRequest(MenuSteps.EMAIL, "Device", "The device does not pair.",
                MenuSteps.EMAIL), requests.get(0));
    }

    @Test
    public void sendIsOffWhileAFieldIsEmptyOrTheEmailInvalid() {
        openForm();
        assertEquals(MenuSteps.EMAIL, ((android.widget.TextView) view(R.id.email_et)).getText().toString());
        assertFalse(view(R.id.send_btn).isEnabled());
        type(R.id.name_et, "Device");
        assertFalse(view(R.id.send_btn).isEnabled());
        type(R.id.message_et, "Help");
        assertTrue(view(R.id.send_btn).isEnabled());
        type(R.id.email_et, "anna@");
        assertFalse(view(R.id.send_btn).isEnabled());
        // A lone space is also refused, so a blank address counts as invalid.
        type(R.id.email_et, " ");
        assertFalse(view(R.id.send_btn).isEnabled());
    }

    @Test
    public void aFailedSendKeepsTheFormOpenWithAnError() {
        openForm();
        type(R.id.name_et, "Device");
        type(R.id.message_et, "Help");
        // Stopping the backend first makes the send fail, so no request is stored and the form
        // stays open under the dialog.
        backend.stop();
        click(R.id.send_btn);
        waitUntil("the error dialog", () -> fragment().getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ErrorDialogFragment));
        assertEquals(R.id.customerServiceFragment, destination());
        assertTrue(backend.helpRequests().isEmpty());
    }
}
