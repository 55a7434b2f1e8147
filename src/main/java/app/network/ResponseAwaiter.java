package app.network;

import app.scope.Function1;
import gd.Intrinsics;
import gd.Lambda;
import app.spi.h_2;
import app.spi.i;
import args.Unit;
import yc.Continuation;

/**
 * Turns a callback-style response into a suspending await. The result may arrive before or after
 * await is called.
 */
public class ResponseAwaiter<TSuccessDto, TError> {

    private Result<? extends TSuccessDto, ? extends TError> result;
    private Function1<? super Result<? extends TSuccessDto, ? extends TError>, Unit> responseCallback;

    /**
     * Replays a result that has already arrived, so a response delivered before await still
     * resumes the caller.
     */
    private final void setResponseCallback(
            Function1<? super Result<? extends TSuccessDto, ? extends TError>, Unit> function1) {
        this.responseCallback = function1;
        Result<? extends TSuccessDto, ? extends TError> result = this.result;
        if (result != null && function1 != null) {
            function1.invoke(result);
        }
    }

    public final Object await(Continuation<? super Result<? extends TSuccessDto, ? extends TError>> continuation) {
        i cancellableContinuation = new i<>(1, c8.a_2.T(continuation));
        cancellableContinuation.p();
        setResponseCallback(new ResponseAwaiter.ResumeCallback(cancellableContinuation));
        return cancellableContinuation.l();
    }

    /**
     * Stores the result first so that a callback registered later still receives it.
     */
    public final void onResponseArrived(Result<? extends TSuccessDto, ? extends TError> responseResult) {
        Intrinsics.checkNotNullParameter(responseResult, "responseResult");
        this.result = responseResult;
        Function1 callback = this.responseCallback;
        if (callback != null) {
            callback.invoke(responseResult);
        }
    }

    /**
     * Passes the response to resumeWith on the continuation captured in await.
     */
    private static final class ResumeCallback extends Lambda implements Function1 {
        private final h_2 continuation;

        public ResumeCallback(i continuation) {
            super(1);
            this.continuation = continuation;
        }

        @Override
        public final Object invoke(Object p1) {
            Result responseResult = (Result) p1;
            Intrinsics.checkNotNullParameter(responseResult, "responseResult");
            this.continuation.resumeWith(responseResult);
            return Unit.INSTANCE;
        }
    }
}
