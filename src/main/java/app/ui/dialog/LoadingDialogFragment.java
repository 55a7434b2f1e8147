/*
 * Shows the loading layout as a dialog without a title bar. Unlike the sibling dialogs, it
 * inflates with the given container as parent but does not attach to it, and it sets its style in
 * onCreate so the style is in place before the dialog window is built.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import app.databinding.LinearLayoutBinding;
import com.shltelemedicine.smartheartpro.R;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialogFragment extends ResizableDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding viewBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.loading_dialog_layout,
                container,
                false);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(inflater, R.layo…layout, container, false)");
        // The cast assumes the layout's generated binding is a LinearLayoutBinding; any other
        // binding type throws ClassCastException.
        View root = ((LinearLayoutBinding) viewBinding).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme and changes only the title style.
        setStyle(STYLE_NO_TITLE, 0);
    }
}
