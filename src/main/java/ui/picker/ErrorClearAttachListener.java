/*
 * When a TextInputLayout attaches its edit text, adds an ErrorClearingWatcher bound to the owner
 * field so that typing clears the owner's error.
 */
package ui.picker;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.welremex.calbelio.ui.customviews.CalbeLioEditText;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorClearAttachListener implements TextInputLayout.OnEditTextAttachedListener {
    public final CalbeLioEditText owner;

    public ErrorClearAttachListener(CalbeLioEditText calbeLioEditText) {
        this.owner = calbeLioEditText;
    }

    @Override
    public final void onEditTextAttached(TextInputLayout it) {
        CalbeLioEditText target = this.owner;
        int initMarker = CalbeLioEditText.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(target, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        TextView editText = it.getEditText();
        // When getEditText returns null, nothing is added. Each callback adds a new watcher, so
        // repeated attaches add more watchers.
        if (editText != null) {
            editText.addTextChangedListener(new ErrorClearingWatcher(target));
        }
    }
}
