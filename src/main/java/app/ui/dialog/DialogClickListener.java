/*
 * Routes a click to one of two fragment actions chosen by the integer type fixed at construction.
 * Type 0 treats the target as a PasswordExpiredDialogFragment and dismisses it. Every other value
 * treats it as a RemarksFragment and starts a coroutine in that fragment's lifecycle scope that
 * shows the keyboard.
 */
package app.ui.dialog;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.welremex.calbelio.ui.remarks.RemarksFragment;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import remarks.ShowKeyboardContinuationKt;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {

    public final int type;
    public final Fragment target;

    public DialogClickListener(int type, Fragment target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // The cast happens on each click, so a target whose class does not match the type fails
        // with ClassCastException at click time, not at construction.
        switch (type) {
            case 0:
                PasswordExpiredDialogFragment pe = (PasswordExpiredDialogFragment) target;
                int defaultRequestCode = PasswordExpiredDialogFragment.DEFAULT_REQUEST_CODE;

                Intrinsics.checkNotNullParameter(pe, "this$0");
                pe.dismiss();
                break;
            default:
                RemarksFragment rf = (RemarksFragment) target;
                defaultRequestCode = RemarksFragment.DEFAULT_MODE;

                Intrinsics.checkNotNullParameter(rf, "this$0");
                // The coroutine is bound to the fragment's lifecycle scope, so it is cancelled if
                // that lifecycle is destroyed before showKeyboard finishes; CoroutineStart.DEFAULT
                // schedules it right away.
                BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(rf),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        (scope, continuation) -> ShowKeyboardContinuationKt.showKeyboard(rf, continuation));
                break;
        }
    }
}
