package app.changepass;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body the change-password form launches on submit: it hands the three fields to
 * ChangePassViewModel.onChange, which validates them and sends the change. Not to be confused with
 * app.base.ChangePasswordAction (the password-expired dialog's listener).
 */
public final class ChangePasswordAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final ChangePassViewModel viewModel;
    public final String currentPassword;
    public final String newPassword;
    public final String confirmPassword;

    public ChangePasswordAction(ChangePassViewModel viewModel, String currentPassword, String newPassword,
                                String confirmPassword, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        viewModel.onChange(currentPassword, newPassword, confirmPassword);
        return Unit.INSTANCE;
    }
}
