package app.legal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body launched when the privacy page finished loading: it removes the loading
 * indicator that getInfoLinks showed.
 */
public final class PrivacyPageFinishedAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final PrivacyViewModel viewModel;

    public PrivacyPageFinishedAction(PrivacyViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        viewModel.hideLoading();
        return Unit.INSTANCE;
    }
}
