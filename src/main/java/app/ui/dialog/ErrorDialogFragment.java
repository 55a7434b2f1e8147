/*
 * Builds and shows an error dialog whose content comes entirely from fragment arguments. The
 * nested factory packs an ErrorType plus optional title, body, parameter and custom error code
 * into the argument bundle. onCreateView reads them back and fills title and body from the type's
 * string resources. It then picks which buttons show and how they look for particular types. Last,
 * an explicit title and body from the arguments replace the resource text when both are present.
 * The binding field is set only in onCreateView, and getBinding throws if it is read before that.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.BaseErrorDialogBinding;
import kotlin.Unit;
import kotlin.text.StringsKt;
import com.shltelemedicine.smartheartpro.R;
import model.enums.ErrorType;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ErrorDialogFragment extends ResizableDialogFragment {
    public static final int DEFAULT_REQUEST_CODE = 0;

    static {
        new ErrorDialogFactory();
    }

    /**
     * Assigned in onCreateView; read it through getBinding, which throws while it is still unset.
     */
    public BaseErrorDialogBinding binding;
    public ErrorDialogListener listener;
    public boolean cancelable = true;

    /**
     * Callbacks for the dialog's primary and secondary actions.
     */
    public interface ErrorDialogListener {
        void onPrimaryAction();

        void onSecondaryAction();
    }

    public static final class ErrorDialogFactory {
        public ErrorDialogFactory() {
        }

        public static ErrorDialogFragment newInstance(ErrorType dialogType) {
            // Mask 30 is 2+4+8+16, so title, body, param and customErrorCode all become null.
            return newInstance$default(dialogType, null, null, null, null, 30);
        }

        public static ErrorDialogFragment newInstance(ErrorType dialogType, String title, String body) {
            // Mask 24 is 8+16, so title and body are kept while param and customErrorCode become
            // null.
            return newInstance$default(dialogType, title, body, null, null, 24);
        }

        public static ErrorDialogFragment newInstance(ErrorType dialogType, String title, String body, String param, String customErrorCode) {
            // Mask 0 clears nothing, so every passed value is kept as given.
            return newInstance$default(dialogType, title, body, param, customErrorCode, 0);
        }

        // Bits of mask mark the arguments that fall back to null.
        public static ErrorDialogFragment newInstance$default(ErrorType dialogType, String title, String body, String param, String customErrorCode, int mask) {
            int defaultRequestCode = DEFAULT_REQUEST_CODE;
            if ((mask & 2) != 0) {
                title = null;
            }
            if ((mask & 4) != 0) {
                body = null;
            }
            if ((mask & 8) != 0) {
                param = null;
            }
            if ((mask & 16) != 0) {
                customErrorCode = null;
            }
            // No mask bit covers dialogType, so it is required on every path and must be non-null.
            Intrinsics.checkNotNullParameter(dialogType, "dialogType");
            ErrorDialogFragment dialog = new ErrorDialogFragment();
            Bundle args = new Bundle();
            // These keys must match the ones onCreateView reads; a renamed key reads back as null
            // there.
            args.putSerializable("TYPE", dialogType);
            args.putString("TITLE", title);
            args.putString("BODY", body);
            args.putString("PARAM", param);
            args.putString("CUSTOM_ERROR_CODE", customErrorCode);
            Unit unit = Unit.INSTANCE;
            dialog.setArguments(args);
            return dialog;
        }
    }

    @Override
    public boolean shouldUseDeviceWidth() {
        // The dialog uses the device width whenever it is cancelable, which is true unless the
        // field is changed.
        return cancelable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ErrorType retrySendEcg = ErrorType.RetrySendEcg;
        ErrorType archiveProfile = ErrorType.ArchiveProfile;
        ErrorType pushNotification = ErrorType.PushNotification;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutInflater layoutInflater = getLayoutInflater();
        int variableId = BaseErrorDialogBinding.NO_VARIABLE_ID;
        // Inflated with the fragment's own inflater and no parent; the container passed in is not
        // used.
        BaseErrorDialogBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_error_dialog, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        this.binding = inflated;
        BaseErrorDialogBinding binding = getBinding();
        binding.okButton.setOnClickListener(new ConfirmClickListener(this));
        binding.cancelButton.setOnClickListener(new CancelClickListener(this));
        Bundle bundle2 = getArguments();
        Serializable object;
        // With no arguments every value reads as null, so dialogType is null and none of the
        // type-based text or styling is applied.
        if (bundle2 == null) {
            object = null;
        } else {
            object = bundle2.getSerializable("TYPE");
        }
        // A stored value that is not an ErrorType is treated the same as a missing one.
        ErrorType dialogType = object instanceof ErrorType ? (ErrorType) object : null;
        Bundle bundle3 = getArguments();
        String title = null;
        String param;
        if (bundle3 == null) {
            param = null;
        } else {
            param = bundle3.getString("PARAM");
        }
        Bundle bundle4 = getArguments();
        String customErrorCodeText;
        if (bundle4 == null) {
            customErrorCodeText = null;
        } else {
            customErrorCodeText = bundle4.getString("CUSTOM_ERROR_CODE");
        }
        if (dialogType != null) {
            final String body;
            boolean z;
            // Only GuardForNotExpectedErrors with a non-blank param formats the message. For
            // example, param "E42" yields getString(messageRes, "E42"). The same type with a null
            // or whitespace-only param, or any other type, uses the unformatted message.
            if (dialogType == ErrorType.GuardForNotExpectedErrors) {
                CharSequence charSequence1 = param;
                if (charSequence1 == null || StringsKt.isBlank(charSequence1)) {
                    z = true;
                } else {
                    z = false;
                }
            } else {
                z = true;
            }
            if (z == false) {
                body = getResources().getString(dialogType.messageRes, new Object[]{param});
                Intrinsics.checkNotNullExpressionValue(body, "getString(it.body, param)");
            } else {
                body = getString(dialogType.messageRes);
                Intrinsics.checkNotNullExpressionValue(body, "getString(it.body)");
            }
            String title2 = getString(dialogType.titleRes);
            Intrinsics.checkNotNullExpressionValue(title2, "getString(it.title)");
            setTitleAndBody(title2, body);
            boolean z2 = true;
            // The cancel button is shown only for DeepLink, PushNotification, ArchiveProfile and
            // RetrySendEcg; 0 is View.VISIBLE and 8 is View.GONE.
            if (!(dialogType == ErrorType.DeepLink || dialogType == pushNotification || dialogType == archiveProfile || dialogType == retrySendEcg)) {
                z2 = false;
            }
            if (z2) {
                binding.cancelButton.setVisibility(0);
            } else {
                binding.cancelButton.setVisibility(8);
            }
            // ArchiveProfile gets its own background, and text color -1, which is opaque white as
            // an ARGB int. Both buttons take the top_bar_icons color.
            if (dialogType == archiveProfile) {
                binding.titleText.setTextColor(-1);
                binding.bodyText.setTextColor(-1);
                binding.dialogLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.dialog_archive_profile_bg));
                binding.okButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.top_bar_icons));
                binding.cancelButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.top_bar_icons));
            }
            // PushNotification and RetrySendEcg relabel only the OK button; other types keep the
            // layout's label.
            if (dialogType == pushNotification) {
                binding.okButton.setText(getString(R.string.view_ecg));
            }
            if (dialogType == retrySendEcg) {
                binding.okButton.setText(getString(R.string.retry));
            }
        }
        // The custom error code shows only when it is non-null and not blank; otherwise its view
        // is removed with GONE.
        boolean z3 = true;
        if (customErrorCodeText != null) {
            CharSequence charSequence2 = customErrorCodeText;
            if (!StringsKt.isBlank(charSequence2)) {
                z3 = false;
            }
        }
        if (z3 == false) {
            binding.customErrorCodeText.setVisibility(0);
            binding.customErrorCodeText.setText(customErrorCodeText);
        } else {
            binding.customErrorCodeText.setVisibility(8);
        }
        Bundle bundle5 = getArguments();
        String title1;
        if (bundle5 == null) {
            title1 = null;
        } else {
            title1 = bundle5.getString("TITLE");
        }
        Bundle bundle6 = getArguments();
        if (bundle6 != null) {
            // The variable named title receives the BODY argument here, while title1 holds TITLE.
            title = bundle6.getString("BODY");
        }
        // The override needs both strings. newInstance(type) stores nulls, so the resource text
        // stays. newInstance(type, "A", "") replaces it, and its blank body then hides the body
        // view.
        if (!(title1 == null || title == null)) {
            setTitleAndBody(title1, title);
        }
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    public final BaseErrorDialogBinding getBinding() {
        BaseErrorDialogBinding baseErrorDialogBinding = this.binding;
        if (baseErrorDialogBinding != null) {
            return baseErrorDialogBinding;
        }
        // throwUninitializedPropertyAccessException always throws; the following throw is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void setTitleAndBody(String title, String body) {
        // Blank text, including whitespace-only text, hides the view with GONE instead of showing
        // it empty. When this runs twice, the second call's values win.
        if (StringsKt.isBlank(title)) {
            getBinding().titleText.setVisibility(8);
        } else {
            getBinding().titleText.setVisibility(0);
            getBinding().titleText.setText(title);
        }
        if (StringsKt.isBlank(body)) {
            getBinding().bodyText.setVisibility(8);
            return;
        }
        getBinding().bodyText.setVisibility(0);
        getBinding().bodyText.setText(body);
    }
}
