package app.help;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body launched when the help page finished loading: it removes the loading
 * indicator that getLinkCoroutine showed.
 */
public final class PageFinishedCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final HelpViewModel viewModel;

    public PageFinishedCoroutine(HelpViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        viewModel.hideLoading();
        return Unit.INSTANCE;
    }
}
