package symptoms;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body the symptoms form's binding launches on the "no" answer: it loads the symptom
 * list into the view model (a cached list is taken as it is).
 */
public final class SymptomsLoadCoroutine implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {

    public final SymptomsViewModel viewModel;

    public SymptomsLoadCoroutine(SymptomsViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        return viewModel.loadSymptoms(continuation);
    }
}
