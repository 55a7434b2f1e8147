/*
 * Holds the paused state of the view model's createProfile coroutine: the state-machine label, the
 * value it resumes with, and a second view-model slot. On resume it stores the incoming value,
 * flags the label and calls createProfile again, passing itself as the continuation.
 */
package app.home.tasks;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;

import coroutines.Continuation;

@DebugMetadata(c = "com.welremex.calbelio.ui.home.HomeViewModel", f = "HomeViewModel.kt", l = {227, 232}, m = "createProfile")
public final class CreateProfileContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DeepLinkProfileViewModel viewModel;
    public DeepLinkProfileViewModel viewModelCopy;

    public CreateProfileContinuation(DeepLinkProfileViewModel deepLinkProfileViewModel, Continuation<? super CreateProfileContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = deepLinkProfileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks this call as a resume, the usual Kotlin coroutine convention,
        // so the callee can recognise and reuse this object.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.createProfile(null, this);
    }
}
