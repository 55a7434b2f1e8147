/*
 * Declares the views of the language selection layout: an English radio button inside a radio
 * group within a ConstraintLayout. It also holds a DeviceScanViewModel variable. The 1 passed to
 * the base constructor reserves the one observed field, the scanResult LiveData watched by
 * LanguageSelectionBindingImpl.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import scan.viewmodel.DeviceScanViewModel;

public abstract class LanguageSelectionBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final RadioButton englishButton;
    public final ConstraintLayout rootLayout;
    public final RadioGroup languageGroup;
    public DeviceScanViewModel viewModel;

    public abstract void setViewModel(DeviceScanViewModel deviceScanViewModel);

    public LanguageSelectionBinding(Object obj, View view, RadioButton radioButton, ConstraintLayout constraintLayout, RadioGroup radioGroup) {
        super(obj, view, 1);
        this.englishButton = radioButton;
        this.rootLayout = constraintLayout;
        this.languageGroup = radioGroup;
    }
}
