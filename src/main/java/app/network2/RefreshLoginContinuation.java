/*
 * Suspension state for CalbeLioRetryPolicy.refreshAccessToken. It keeps the policy, the last
 * resumed result and a step label, so the call can pick up where it paused.
 */
package app.network2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.calbelio.smartheartrestapi.CalbeLioRetryPolicy", f = "CalbeLioRetryPolicy.kt", l = 135, m = "postRefreshLoginRequest")
public final class RefreshLoginContinuation extends ContinuationImpl {
    /**
     * Keeps the policy across a suspension so the resumed step can use it again.
     */
    public CalbeLioRetryPolicy L$0;
    public Object result;
    /**
     * The lower bits select the resume step; the sign bit marks a resumption rather than a fresh
     * start.
     */
    public int label;
    public final CalbeLioRetryPolicy policy;

    public RefreshLoginContinuation(CalbeLioRetryPolicy calbeLioRetryPolicyVar,
                             Continuation<? super RefreshLoginContinuation> continuation) {
        super((Continuation<Object>)continuation);
        policy = calbeLioRetryPolicyVar;
    }

    /**
     * Stores the resumed result, flags the continuation as resumed and re-enters the suspended call.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= 0x80000000;
        return CalbeLioRetryPolicy.refreshAccessToken(policy, this);
    }
}
