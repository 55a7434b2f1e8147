/*
 * Dialog fragment that shows a date picker whose latest day is eighteen years before now. It can
 * start at a Date passed in its arguments under INITIAL_DATE. onCreateView inflates the layout,
 * stores the binding, sets the cap and the start date, then wires the OK and cancel buttons before
 * returning the root view. Every later binding read goes through getBinding, so each of them must
 * come after inflation. Window width comes from the resizable base class, with device-width sizing
 * turned on.
 */
package app.ui.dialog;

import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.databinding.DatePickerDialogBinding;
import bluetooth.ui.DialogClickListener;
import logging.Logger2;

import java.util.Calendar;
import java.util.Date;

public final class DatePickerDialogFragment extends ResizableDialogFragment {

    /**
     * The date-change listener reads this constant.
     */
    public static final int NO_FLAG = 0;
    /**
     * When true, the base class sizes the window from getWidthRatio on large screens instead of
     * the default fraction.
     */
    public boolean useDeviceWidth = true;
    /**
     * Holds a function that takes the chosen Date. Nothing in this class assigns or calls it.
     */
    public kotlin.jvm.functions.Function1<? super Date, kotlin.Unit> dateCallback;
    public DatePickerDialogBinding binding;

    @Override
    public final boolean shouldUseDeviceWidth() {
        return useDeviceWidth;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        var layoutInflater = getLayoutInflater();
        // The layout is inflated with no parent and is not attached; the fragment adds the
        // returned root itself.
        DatePickerDialogBinding inflate = DataBindingUtil.inflate(layoutInflater,
                com.shltelemedicine.smartheartpro.R.layout.custom_date_picker_dialog_layout, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        binding = inflate;

        Calendar calendar = Calendar.getInstance();
        // Subtracting 18 years from the current time gives the latest selectable day. All earlier
        // days stay open.
        calendar.add(Calendar.YEAR, -18);
        getBinding().datePicker.setMaxDate(calendar.getTimeInMillis());

        Object obj = null;
        Bundle bundle = getArguments();
        // Only a Date stored under INITIAL_DATE is used. A missing bundle, a missing key or a
        // value of another type leaves initialDate null, and the picker is then not initialised
        // here.
        if (bundle != null && (bundle.getSerializable("INITIAL_DATE")) instanceof Date) {

            Date serializable = (Date) bundle.getSerializable("INITIAL_DATE");
            obj = serializable;
        }

        Logger2.log(Intrinsics.stringPlus("initialDate - ", obj));
        Date initialDate = (Date) obj;
        // initialize DatePicker if an initialDate exists
        if (initialDate != null) {
            Calendar instance = Calendar.getInstance();
            instance.setTime(initialDate);
            // DatePicker.init takes zero-based months, the same as Calendar.MONTH, so the three
            // fields pass straight through.
            getBinding().datePicker.init(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH), new DatePickerChangeListener());
        }

        initializeBindings();
        var view = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    /**
     * Never returns null; while binding is unset, it fails through throwUninitializedPropertyAccessException or the throw null below.
     */
    public final DatePickerDialogBinding getBinding() {
        var current = binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return current;
    }

    private void initializeBindings(){
        DatePickerDialogBinding binding = getBinding();
        binding.okButton.setOnClickListener(new DialogClickListener(1, this));
        binding.cancelButton.setOnClickListener(new DatePickerDismissListener(this));
    }
}
