/*
 * Holds the views of a settings screen and its SettingsViewModel for a subclass that passes the
 * views in and implements setViewModel. There are three rows, each with a layout and a label; two
 * of them also have a switch and a value text view. The 9 given to the ViewDataBinding constructor
 * sizes the table of observed fields at nine entries, ids 0 to 8, for the subclass to register.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import settings.SettingsViewModel;

public abstract class SettingsBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Not final and null until assigned; setViewModel is left abstract here.
     */
    public SettingsViewModel mViewModel;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout firstRowLayout;
    public final ConstraintLayout secondRowLayout;
    public final ConstraintLayout thirdRowLayout;
    public final TextView firstRowLabel;
    public final SwitchCompat firstRowSwitch;
    public final SwitchCompat secondRowSwitch;
    public final TextView secondRowLabel;
    public final TextView thirdRowLabel;
    public final TextView firstRowValue;
    public final TextView secondRowValue;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The thirteen view parameters are stored as given. A subclass must pass them in exactly this
     * order, because several share a type and a swapped pair would still compile.
     */
    public SettingsBaseBinding(final Object component, final View root,final ConstraintLayout rootLayout, final ConstraintLayout firstRowLayout, final ConstraintLayout secondRowLayout, final ConstraintLayout thirdRowLayout, final TextView firstRowLabel, final SwitchCompat firstRowSwitch, final SwitchCompat secondRowSwitch, final TextView secondRowLabel, final TextView thirdRowLabel, final TextView firstRowValue, final TextView secondRowValue) {
        super(
            component, root, 9);
        this.rootLayout = rootLayout;
        this.firstRowLayout = firstRowLayout;
        this.secondRowLayout = secondRowLayout;
        this.thirdRowLayout = thirdRowLayout;
        this.firstRowLabel = firstRowLabel;
        this.firstRowSwitch = firstRowSwitch;
        this.secondRowSwitch = secondRowSwitch;
        this.secondRowLabel = secondRowLabel;
        this.thirdRowLabel = thirdRowLabel;
        this.firstRowValue = firstRowValue;
        this.secondRowValue = secondRowValue;
    }
    public abstract void setViewModel(SettingsViewModel ViewModel);
}
