package com.welremex.calbelio.ui.shareEcg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.shltelemedicine.smartheartpro.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import testing.AppTest;
import testing.EcgSteps;

public class ShareECGTest extends AppTest {

    /**
     * Set by openShare; its id is the key under which the backend collects the shared addresses.
     */
    private Backend.Ecg ecg;

    /** An ECG of the signed-in user's profile, its result open, then the share screen from the toolbar's send icon. */
    private void openShare() {
        String profileId = EcgSteps.accountWithProfile(backend);
        ecg = EcgSteps.storeEcg(backend, profileId, 70, List.of(), "");
        EcgSteps.openNewestResult(this);
        tapSendIcon();
    }

    private void tapSendIcon() {
        // The send action can sit in either toolbar slot, and only a slot tagged "Send" is tapped;
        // if neither slot carries the tag, nothing is clicked and waitFor times out after 10 s.
        for (int id : new int[]{R.id.right_first_icon, R.id.right_second_icon}) {
            View icon = activity.findViewById(id);
            if ("Send".equals(icon.getTag())) {
                click(icon);
            }
        }
        waitFor(R.id.shareECGFragment);
    }

    private String text(View root, int id) {
        // Casts to TextView, so a view of another type with this id throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void anEcgIsSentToAnAddressThatIsOfferedTheNextTime() {
        openShare();
        type(R.id.share_email_et, "doc@example.com");
        click(R.id.share_send_btn);
        // The send completes asynchronously, so the test polls until the backend holds any address
        // before it compares the exact list.
        waitUntil("the share request", () -> !backend.sharedEmails(ecg.id).isEmpty());
        assertEquals(List.of("doc@example.com"), backend.sharedEmails(ecg.id));
        // Back returns to the result screen; reopening share then has to offer the address just
        // sent as the single earlier one.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(R.id.DorraBexFragment);
        tapSendIcon();
        RecyclerView previous = view(R.id.email_rv);
        waitUntil("the previous address", () -> previous.getChildCount() == 1);
        assertEquals("doc@example.com", text(previous.getChildAt(0), R.id.email_tv));
        click(previous.getChildAt(0));
        // Idles the looper so the row's click has filled the e-mail field before the field is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("doc@example.com", text(fragment().requireView(), R.id.share_email_et));
    }

    @Test
    public void anAddressIsPickedFromTheContacts() {
        // Registers Contacts under the contacts authority, and READ_CONTACTS is granted before the
        // screen opens, so the pick result below is resolved through this provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        openShare();
        TextView field = view(R.id.share_email_et);
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP at x = width - 1, y = 5 touches the right edge of the field; the next
        // assertions require that this starts an ACTION_PICK intent.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, field.getWidth() - 1, 5, 0));
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        ShadowLooper.idleMainLooper();
        assertEquals("gp@example.com", field.getText().toString());
    }

    @Test
    public void anInvalidAddressIsRefusedWithoutARequest() {
        openShare();
        type(R.id.share_email_et, "doc@example");
        click(R.id.share_send_btn);
        // "doc@example" has no dot after the @, and the screen must refuse it: the message
        // container shows, and the backend logs no request whose path ends in /share.
        assertEquals(View.VISIBLE, view(R.id.share_message_container).getVisibility());
        assertTrue(backend.requests().stream().noneMatch(r -> r.path().endsWith("/share")));
    }

    @Test
    public void theUsersOwnAddressIsAddedWhenChosen() {
        openShare();
        // The self row shows the account's e-mail; turning its switch on appends that address
        // after the typed one, as the ordered list below requires.
        assertEquals(EcgSteps.EMAIL, text(fragment().requireView(), R.id.share_self_email));
        click(R.id.share_self_switch);
        type(R.id.share_email_et, "doc@example.com");
        click(R.id.share_send_btn);
        waitUntil("the share request", () -> !backend.sharedEmails(ecg.id).isEmpty());
        assertEquals(List.of("doc@example.com", EcgSteps.EMAIL), backend.sharedEmails(ecg.id));
    }

    @Test
    public void anAddressTheServerRefusesIsNotOfferedAgain() {
        openShare();
        // Turning canSendEcgViaEmail off after the screen opened makes the backend refuse this
        // share, so the test waits for the request itself rather than for a shared address, which
        // never arrives.
        backend.account(EcgSteps.EMAIL).canSendEcgViaEmail = false;
        type(R.id.share_email_et, "doc@example.com");
        click(R.id.share_send_btn);
        waitUntil("the refused request", () -> backend.requests().stream().anyMatch(r -> r.path().endsWith("/share")));
        ShadowLooper.idleMainLooper();
        // After the refusal, the list of earlier addresses stays empty and the typed address stays
        // in the field.
        assertEquals(0, ((RecyclerView) view(R.id.email_rv)).getChildCount());
        assertEquals("doc@example.com", text(fragment().requireView(), R.id.share_email_et));
    }

    /** The phone's contacts (the system contacts provider): one contact, id 7, with one e-mail address. */
    public static final class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded, which setupContentProvider expects.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The columns follow the caller's projection while each row holds one value, so a
            // query must project exactly one column; MatrixCursor rejects a row whose length
            // differs.
            MatrixCursor cursor = new MatrixCursor(projection);
            // A path containing the segment "contacts" is a lookup of the picked contact and
            // returns its own last segment (7 for .../contacts/7); any other query counts as the
            // e-mail lookup, matched on its first selection argument.
            if (uri.getPathSegments().contains("contacts")) {
                cursor.addRow(new Object[]{uri.getLastPathSegment()});
            } else if (args != null && "7".equals(args[0])) {
                cursor.addRow(new Object[]{"gp@example.com"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
