/*
 * Holds the suspended state of CommandProcessFacade.startCommandProcess between its suspension
 * points. Its fields keep the values that method needs after resuming, label records where to
 * continue, and result receives the value the coroutine resumed with.
 */
package app.facade;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.welremex.calbelio.facade.CommandProcessFacade", f = "CommandProcessFacade.kt", l = {67, 75, 91}, m = "startCommandProcess")
public final class StartCommandProcessContinuation extends ContinuationImpl {
    public CommandProcessFacade cachedProcessor;
    public Function1 commandRequest;
    public final CommandProcessFacade processor;
    public Object savedState;
    public String commandName;
    public int step;
    public Object result;
    public int label;

    public StartCommandProcessContinuation(CommandProcessFacade processor, Continuation<? super StartCommandProcessContinuation> continuation) {
        super((Continuation) continuation);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call below as a resumption of this continuation rather
        // than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.processor.startCommandProcess(null, this);
    }
}
