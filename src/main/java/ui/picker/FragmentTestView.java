package ui.picker;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.shltelemedicine.smartheartpro.R;

import app.databinding.ConstraintBinding;

import gd.i;

public final class FragmentTestView extends ConstraintLayout {
    public ConstraintBinding binding;

    /**
     * Fails while the binding is still null; the constructor assigns it right after inflation.
     */
    public final ConstraintBinding getBinding() {
        ConstraintBinding current = this.binding;
        if (current != null) {
            return current;
        }
        i.k("binding");
        throw null;
    }

    public final void setBinding(ConstraintBinding value) {
        i.e(value, "<set-?>");
        this.binding = value;
    }

    public FragmentTestView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int initMarker = ConstraintBinding.INIT_MARKER;
        DataBinderMapperImpl mapper = androidx.databinding.f_2.a;
        // Attaches the inflated layout to this view; unlike DatePickerView, no listeners or
        // callbacks are set here.
        ConstraintBinding inflated = (ConstraintBinding) ViewDataBinding.v(inflater, R.layout.fragment_test_view_layout, this, true, null);
        i.d(inflated, "inflate(LayoutInflater.from(context), this, true)");
        setBinding(inflated);
    }
}
