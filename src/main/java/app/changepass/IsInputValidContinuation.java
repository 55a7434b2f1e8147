package app.changepass;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation of the suspending input check in {@link ChangePassViewModel}.
 */
@DebugMetadata(c = "com.welremex.calbelio.ui.changepass.ChangePassViewModel", f = "ChangePassViewModel.kt", l = {119}, m = "isInputValid")
public final class IsInputValidContinuation extends ContinuationImpl {
    public final ChangePassViewModel this$0;
    public int label;
    public Object result;

    // The view model is kept so that resuming can call back into it.
    public IsInputValidContinuation(ChangePassViewModel changePassViewModel, Continuation<? super IsInputValidContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = changePassViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks this continuation as resumed, so validateData continues from its
        // saved state rather than starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.validateData(null, null, null, this);
    }
}
