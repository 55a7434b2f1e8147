/*
 * Declares the views of the pairing instruction layout, with two buttons and two
 * ConstraintLayouts, and a PairingViewModel variable. It also inflates that layout. Subclasses
 * must implement setViewModel, and the 2 given to the base constructor reserves two observed local
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import pairing.PairingViewModel;

public abstract class DialogButtonsBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final ConstraintLayout contentLayout;
    public final AppCompatButton firstButton;
    public final ConstraintLayout buttonLayout;
    public final AppCompatButton secondButton;
    public PairingViewModel viewModel;

    public abstract void setViewModel(PairingViewModel pairingViewModel);

    /**
     * The second ConstraintLayout argument goes to buttonLayout and comes after both buttons,
     * while the first goes to contentLayout.
     */
    public DialogButtonsBinding(Object obj, View view, ConstraintLayout constraintLayout, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, ConstraintLayout constraintLayout2) {
        super(obj, view, 2);
        this.contentLayout = constraintLayout;
        this.firstButton = appCompatButton;
        this.secondButton = appCompatButton2;
        this.buttonLayout = constraintLayout2;
    }

    /** Inflates fragment_pairing_instruction and binds it through the app's mapper. */
    public static DialogButtonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.shltelemedicine.smartheartpro.R.layout.fragment_pairing_instruction, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogButtonsBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(inflater, null, false);
    }
}
