/*
 * Shows the preview layout as a dialog with no click handling of its own. It returns only the root
 * view and keeps no binding.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.EmptyBindingBase;
import com.shltelemedicine.smartheartpro.R;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewDialogFragment extends ResizableDialogFragment {
    public boolean cancelable = true;

    @Override
    public boolean shouldUseDeviceWidth() {
        // The dialog uses the device width while cancelable is true, its starting value.
        return cancelable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutInflater layoutInflater = getLayoutInflater();
        int variableId = EmptyBindingBase.DEFAULT_VALUE;
        // The cast assumes the layout's generated binding is an EmptyBindingBase. It is inflated
        // with no parent, so the container argument is unused.
        ViewDataBinding viewBinding = (EmptyBindingBase) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_preview_dialog, null, false);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(layoutInflater)");
        View root = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

}
