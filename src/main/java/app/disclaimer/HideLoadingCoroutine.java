/*
 * Runs DisclaimerViewModel.hideLoading as a coroutine body. invoke builds a fresh instance bound
 * to the same view model through create and runs it immediately. The body has no suspension
 * points, so it finishes in a single step and returns Unit.
 */
package app.disclaimer;

import app.base.BaseFragViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.welremex.calbelio.ui.legal.terms.DisclaimerViewModel$hideLoading$1", f = "DisclaimerViewModel.kt", l = {}, m = "invokeSuspend")
public final class HideLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DisclaimerViewModel viewModel;

    public HideLoadingCoroutine(DisclaimerViewModel disclaimerViewModel, Continuation<? super HideLoadingCoroutine> continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, (Continuation) continuation);
        this.viewModel = disclaimerViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HideLoadingCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new HideLoadingCoroutine(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // If the resume value carries a failure, it is rethrown here before hideLoading is
        // reached.
        ResultKt.throwOnFailure(value);
        this.viewModel.hideLoading();
        return Unit.INSTANCE;
    }
}
