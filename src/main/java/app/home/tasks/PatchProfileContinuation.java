/*
 * Holds the paused state of the view model's patchProfile coroutine: the state-machine label, the
 * value it resumes with, and a second view-model slot. On resume it records the value, flags the
 * label and re-enters patchProfile through its static form, passing the view model and this
 * continuation.
 */
package app.home.tasks;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;

import coroutines.Continuation;

@DebugMetadata(c = "com.welremex.calbelio.ui.home.HomeViewModel", f = "HomeViewModel.kt", l = {263, 269}, m = "patchProfile")
public final class PatchProfileContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DeepLinkProfileViewModel viewModel;
    public DeepLinkProfileViewModel viewModelCopy;

    public PatchProfileContinuation(DeepLinkProfileViewModel deepLinkProfileViewModel, Continuation<? super PatchProfileContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = deepLinkProfileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit follows the Kotlin coroutine convention of marking a resume, so the callee
        // can reuse this object as its own state.
        this.label |= Integer.MIN_VALUE;
        // The static form takes the view model explicitly as its first argument, not as a
        // receiver.
        return DeepLinkProfileViewModel.patchProfile(this.viewModel, null, this);
    }
}
