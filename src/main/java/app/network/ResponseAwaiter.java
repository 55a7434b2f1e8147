/*
 * Bridges a callback-delivered Result into a suspending await. onResponseArrived stores the result
 * and invokes any registered callback; await registers a callback that resumes a cancellable
 * continuation. setResponseCallback replays a stored result at once, so the result may arrive
 * before or after await is called and is still delivered. Each instance holds a single result
 * slot, and a later arrival overwrites it and fires the callback again.
 */
package app.network;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class ResponseAwaiter<TSuccessDto, TError> {

    private Result<? extends TSuccessDto, ? extends TError> result;
    private Function1<? super Result<? extends TSuccessDto, ? extends TError>, Unit> responseCallback;

    private final void setResponseCallback(
            Function1<? super Result<? extends TSuccessDto, ? extends TError>, Unit> function1) {
        this.responseCallback = function1;
        Result<? extends TSuccessDto, ? extends TError> result = this.result;
        if (result != null && function1 != null) {
            function1.invoke(result);
        }
    }

    public final Object await(Continuation<? super Result<? extends TSuccessDto, ? extends TError>> continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        setResponseCallback(new ResponseAwaiter.ResumeCallback(cancellableContinuation));
        // Returns the suspension marker when no result is stored yet; if a stored result was
        // replayed during setResponseCallback, the continuation is already resumed and the value
        // comes back without suspending.
        return cancellableContinuation.getResult();
    }

    public final void onResponseArrived(Result<? extends TSuccessDto, ? extends TError> responseResult) {
        Intrinsics.checkNotNullParameter(responseResult, "responseResult");
        this.result = responseResult;
        Function1 callback = this.responseCallback;
        if (callback != null) {
            callback.invoke(responseResult);
        }
    }

    private static final class ResumeCallback extends Lambda implements Function1 {
        private final CancellableContinuation continuation;

        public ResumeCallback(CancellableContinuationImpl continuation) {
            super(1);
            this.continuation = continuation;
        }

        @Override
        public final Object invoke(Object p1) {
            Result responseResult = (Result) p1;
            Intrinsics.checkNotNullParameter(responseResult, "responseResult");
            // The app's Result is the resumed value, so a Failure reaches the caller as a normal
            // return, not as a thrown exception.
            this.continuation.resumeWith(responseResult);
            return Unit.INSTANCE;
        }
    }
}
