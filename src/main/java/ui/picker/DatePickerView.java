/*
 * Hosts an inflated date picker layout whose OK and Cancel buttons report to optional Kotlin
 * callbacks. PickerConfirmListener and PickerCancelListener, created with kind 0, read okCallback
 * and cancelCallback from this view at click time. A callback set after construction therefore
 * still takes effect.
 */
package ui.picker;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.DatePickerBindingBase;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DatePickerView extends ConstraintLayout {
    public DatePickerBindingBase binding;
    public Function0<Unit> cancelCallback;
    public Function1<? super Date, Unit> okCallback;

    /**
     * Throws an uninitialized-property exception if read while the field is null; the constructor
     * sets it, so afterwards this returns the inflated binding.
     */
    public final DatePickerBindingBase getBinding() {
        DatePickerBindingBase current = this.binding;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void setBinding(DatePickerBindingBase value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.binding = value;
    }

    public DatePickerView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int initMarker = DatePickerBindingBase.sVariableIndex;
        // Passing true attaches the inflated layout under this view.
        DatePickerBindingBase inflated = DatePickerBindingBase.inflate(inflater, this, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context), this, true)");
        setBinding(inflated);
        // Kind 0 makes both shared listener classes treat their owner as a DatePickerView.
        getBinding().okButton.setOnClickListener(new PickerConfirmListener(0, this));
        getBinding().cancelButton.setOnClickListener(new PickerCancelListener(0, this));
    }

    /**
     * A null callback is rejected; while none is set, OK and Cancel clicks do nothing.
     */
    public final void setOkCallback(Function1<? super Date, Unit> cb) {
        Intrinsics.checkNotNullParameter(cb, "cb");
        this.okCallback = cb;
    }

    public final void setCancelCallback(Function0<Unit> cb) {
        Intrinsics.checkNotNullParameter(cb, "cb");
        this.cancelCallback = cb;
    }
}
