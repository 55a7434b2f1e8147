package symptoms;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body the symptoms form launches when the user chooses to report symptoms: it loads
 * the symptom list into the view model.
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
