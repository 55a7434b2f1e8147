package ui.picker;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.shltelemedicine.smartheartpro.R;

import app.databinding.DatePickerBindingBase;

import gd.i;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DatePickerView extends ConstraintLayout {
    public DatePickerBindingBase binding;
    public Function0<Unit> cancelCallback;
    public Function1<? super Date, Unit> okCallback;

    /**
     * Fails while the binding is still null; the constructor assigns it before the listeners are
     * attached.
     */
    public final DatePickerBindingBase getBinding() {
        DatePickerBindingBase current = this.binding;
        if (current != null) {
            return current;
        }
        i.k("binding");
        throw null;
    }

    public final void setBinding(DatePickerBindingBase value) {
        i.e(value, "<set-?>");
        this.binding = value;
    }

    public DatePickerView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int initMarker = DatePickerBindingBase.INIT_MARKER;
        DataBinderMapperImpl mapper = androidx.databinding.f_2.a;
        // Inflates with this view as parent and attaches the result, so the layout root joins this
        // ConstraintLayout.
        DatePickerBindingBase inflated = (DatePickerBindingBase) ViewDataBinding.v(inflater, R.layout.custom_date_picker_view_layout, this, true, null);
        i.d(inflated, "inflate(LayoutInflater.from(context), this, true)");
        setBinding(inflated);
        // Listeners are attached now, but callbacks arrive later through the setters; clicks
        // before that do nothing.
        getBinding().okButton.setOnClickListener(new PickerConfirmListener(0, this));
        getBinding().cancelButton.setOnClickListener(new PickerCancelListener(0, this));
    }

    /**
     * Replaces any previously set callback.
     */
    public final void setOkCallback(Function1<? super Date, Unit> cb) {
        i.e(cb, "cb");
        this.okCallback = cb;
    }

    public final void setCancelCallback(Function0<Unit> cb) {
        i.e(cb, "cb");
        this.cancelCallback = cb;
    }
}
