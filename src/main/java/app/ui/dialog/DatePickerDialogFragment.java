package app.ui.dialog;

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

    public static final int NO_FLAG = 0;
    /**
     * On large screens the width uses the inherited 0.40 ratio, and elsewhere 0.9.
     */
    public boolean useDeviceWidth = true;
    public fd.l_2<? super Date, wc.l_2> dateCallback;
    public DatePickerDialogBinding binding;

    @Override
    public final boolean shouldUseDeviceWidth() {
        return useDeviceWidth;
    }

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        gd.i.e(inflater, "inflater");
        var layoutInflater = j();
        DatePickerDialogBinding inflate = (DatePickerDialogBinding) ViewDataBinding.v(layoutInflater,
                com.shltelemedicine.smartheartpro.R.layout.custom_date_picker_dialog_layout, null, false, null);
        gd.i.d(inflate, "inflate(layoutInflater)");
        binding = inflate;

        // The latest pickable day is the current day shifted back 18 years, so later dates cannot
        // be chosen.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -18);
        getBinding().datePicker.setMaxDate(calendar.getTimeInMillis());

        Object obj = null;
        Bundle bundle = w;
        // If INITIAL_DATE is missing or not a Date, obj stays null and init is skipped.
        if (bundle != null && (bundle.getSerializable("INITIAL_DATE")) instanceof Date) {

            Date serializable = (Date) bundle.getSerializable("INITIAL_DATE");
            obj = serializable;
        }

        // This logs even when the initial date is null.
        Logger2.instance.log(gd.i.j(obj, "initialDate - "));
        Date initialDate = (Date) obj;
        // initialize DatePicker if an initialDate exists
        if (initialDate != null) {
            Calendar instance = Calendar.getInstance();
            instance.setTime(initialDate);
            getBinding().datePicker.init(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH), new DatePickerChangeListener());
        }

        // Must run after binding is assigned, because getBinding fails before that.
        initializeBindings();
        var view = getBinding().O;
        gd.i.d(view, "binding.root");
        return view;
    }

    /**
     * Never returns null; while binding is unset, it fails through gd.i.k or the throw null below.
     */
    public final DatePickerDialogBinding getBinding() {
        var current = binding;
        if (current == null) {
            gd.i.k("binding");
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
