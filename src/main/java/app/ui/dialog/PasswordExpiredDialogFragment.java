/*
 * Shows the password-expired layout as a dialog and keeps its binding. Tapping the subtitle
 * notifies the listener, if set, and then dismisses, through PasswordExpiredDismissListener.
 * Tapping the title only dismisses, through DialogClickListener with type 0. The dialog width
 * follows the cancelable flag.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.TwoTextBindingBase;
import com.shltelemedicine.smartheartpro.R;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordExpiredDialogFragment extends ResizableDialogFragment {
    public static final int DEFAULT_REQUEST_CODE = 0;

    public TwoTextBindingBase binding;
    /**
     * Optional; it is told only about subtitle taps, not title taps, so a dismiss through the
     * title is never reported.
     */
    public PasswordExpiredListener listener;
    public boolean cancelable = true;

    public interface PasswordExpiredListener {
        void onDismiss();
    }

    @Override
    public boolean shouldUseDeviceWidth() {
        // The dialog uses the device width while cancelable is true, which is its starting value.
        return cancelable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutInflater layoutInflater = getLayoutInflater();
        int variableId = TwoTextBindingBase.sVariableIndex;
        // Inflated with no parent; the container argument is not used.
        TwoTextBindingBase binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_password_expired_dialog, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        this.binding = binding;
        binding.subtitleText.setOnClickListener(new PasswordExpiredDismissListener(this));
        binding.titleText.setOnClickListener(new DialogClickListener(0, this));
        // Re-reads the field assigned just above, and throws if it is still null before returning
        // its root.
        ViewDataBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
