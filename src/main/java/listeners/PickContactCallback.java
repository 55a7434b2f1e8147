/*
 * Reads the e-mail address of a contact chosen in the system contacts picker through two content
 * queries. The picked contact URI gives the contact's _ID, and that id then selects rows of the
 * e-mail data table. Both cursors are closed by try-with-resources, even when a read throws.
 */
package listeners;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.welremex.calbelio.ui.shareEcg.ShareECGFragment;

import logging.Logger2;

/**
 * Result of the contacts picker started by the share-ECG screen (type 2): the first e-mail address
 * of the picked contact goes into the address field. A cancelled pick or a contact without an
 * e-mail address changes nothing.
 */
public final class PickContactCallback implements ActivityResultCallback<ActivityResult> {
    public final int type;
    public final ShareECGFragment fragment;

    public PickContactCallback(int type, ShareECGFragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The checks short-circuit, so the data URI is read only when the result carries an
        // Intent.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null || result.getData().getData() == null) {
            Logger2.info("pickContact: no contact picked");
            return;
        }
        Uri contactUri = result.getData().getData();
        ContentResolver resolver = fragment.requireContext().getContentResolver();
        String contactId = null;
        // The projection holds only _ID, so column 0 is the id. A null or empty cursor leaves
        // contactId null.
        try (Cursor contact = resolver.query(contactUri, new String[]{ContactsContract.Contacts._ID}, null, null, null)) {
            if (contact != null && contact.moveToFirst()) {
                contactId = contact.getString(0);
            }
        }
        if (contactId == null) {
            return;
        }
        // The ? placeholder is bound to contactId and no sort order is given, so "first" means the
        // first row the provider returns.
        try (Cursor emails = resolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Email.ADDRESS},
                ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{contactId}, null)) {
            if (emails != null && emails.moveToFirst()) {
                String email = emails.getString(0);
                // A null address on that row is dropped without the log that the empty case gets.
                if (email != null) {
                    fragment.getViewModel().onEmailPicked(email);
                }
            } else {
                Logger2.info("pickContact: the contact has no e-mail address");
            }
        }
    }
}
