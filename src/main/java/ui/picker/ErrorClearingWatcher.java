/*
 * Only onTextChanged acts, by calling setError(null) on the owner; the before and after callbacks
 * do nothing.
 */
package ui.picker;

import android.text.Editable;
import android.text.TextWatcher;

import com.welremex.calbelio.ui.customviews.CalbeLioEditText;

/**
 * Clears the field's error as soon as it holds text.
 */
public final class ErrorClearingWatcher implements TextWatcher {
    public final CalbeLioEditText owner;

    public ErrorClearingWatcher(CalbeLioEditText calbeLioEditText) {
        this.owner = calbeLioEditText;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence != null) {
            // Null or empty text leaves the error as it is, so deleting everything does not bring
            // an error back; any text of length 1 or more clears it.
            if (charSequence.length() > 0) {
                this.owner.setError(null);
            }
        }
    }
}
