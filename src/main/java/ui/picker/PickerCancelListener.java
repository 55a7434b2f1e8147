/*
 * One click listener serving two screens, chosen by kind. 0 runs a DatePickerView's cancel
 * callback, and any other value dismisses an ElectrodeNotConnectedDialogFragment.
 */
package ui.picker;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.ui.dialog.ElectrodeNotConnectedDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PickerCancelListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must match kind, a DatePickerView for 0 and an ElectrodeNotConnectedDialogFragment
     * otherwise, or the cast in onClick throws ClassCastException.
     */
    public final Object owner;

    public PickerCancelListener(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                DatePickerView pickerView = (DatePickerView) this.owner;
                Intrinsics.checkNotNullParameter(pickerView, "this$0");
                // Read at click time, so a callback set after the listener was attached is used;
                // with none set the click is ignored.
                Function0<Unit> function0 = pickerView.cancelCallback;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            default:
                DialogFragment dialog = (ElectrodeNotConnectedDialogFragment) this.owner;
                int initMarker = ElectrodeNotConnectedDialogFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
        }
    }
}
