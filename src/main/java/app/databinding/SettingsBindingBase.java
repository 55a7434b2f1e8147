/*
 * Base binding for the share-ECG layout. It holds the save button, name field, list, empty-state
 * text, message container and toggle switch plus the current ShareECGViewModel, and inflates the
 * layout through the default binding component; subclasses supply setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.welremex.calbelio.ui.customviews.MessageContainer;

import shareecg.ShareECGViewModel;

public abstract class SettingsBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public final MaterialButton saveButton;

    public final TextView emptyText;

    public final AppCompatEditText nameField;

    public final RecyclerView listView;

    public final MessageContainer messageContainer;

    public final SwitchCompat toggleSwitch;

    public ShareECGViewModel viewModel;

    public SettingsBindingBase(Object obj, View view, MaterialButton saveButton, AppCompatEditText nameField, RecyclerView listView, TextView emptyText, MessageContainer messageContainer, SwitchCompat toggleSwitch) {
        // Reserves five local field slots for values the subclass observes.
        super(obj, view, 5);
        this.saveButton = saveButton;
        this.nameField = nameField;
        this.listView = listView;
        this.emptyText = emptyText;
        this.messageContainer = messageContainer;
        this.toggleSwitch = toggleSwitch;
    }

    /**
     * Implemented by the concrete binding; the inflate methods below return this base type, so
     * callers hand over the view model through this method.
     */
    public abstract void setViewModel(ShareECGViewModel shareECGViewModel);

    /** Inflates fragment_share_e_c_g and binds it through the app's mapper. */
    public static SettingsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.shltelemedicine.smartheartpro.R.layout.fragment_share_e_c_g, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsBindingBase inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller places the returned
        // binding's root view.
        return inflate(inflater, null, false);
    }
}
