/*
 * Shows the ECG list for the user profile passed in the navigation arguments. onCreateView
 * inflates the binding, hands it the view model, registers a state collector and starts
 * ProfileSyveRenLoader in the view model's scope for that profile. Each Loaded state replaces the
 * RecyclerView adapter, and an error dialog opens when loading has finished with an empty list.
 * navArgs and viewModel are lazy, and binding must be assigned before initObservers because the
 * collector reads it.
 */
package com.welremex.calbelio.ui.ecgsList;

import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.profiles.SyveRenAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragViewModel;
import app.base.BaseFragment;

import com.welremex.calbelio.ui.models.ProfileMinimizedEcgModel;
import com.welremex.calbelio.ui.models.UserProfileModel;

import com.shltelemedicine.smartheartpro.R;


import app.databinding.SyveRenBinding;


import app.ui.dialog.ErrorDialogFragment;

import app.syveren.EcgClickFunction;
import app.syveren.SyveRenFragmentArgs;
import app.syveren.SyveRenState;
import app.syveren.SyveRenViewModel;
import app.syveren.ProfileSyveRenLoader;

import model.enums.ErrorType;

import view.ViewExtensionsKt;


import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;


public final class ECGsListFragment extends BaseFragment {
    public SyveRenBinding binding;

    /**
     * Reads go through ArgumentsProvider, so the first access throws IllegalStateException if the
     * fragment was created without arguments.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(SyveRenFragmentArgs.class), new ArgumentsProvider(this));
    /**
     * SYNCHRONIZED lazy: EcgViewModelFactory resolves the view model through Koin on the first
     * getValue, and every later read returns that same instance.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new EcgViewModelFactory(this));

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // onCreateView has already read navArgs by now, so this reuses the cached args rather than
        // parsing the Bundle again.
        setToolbarTitle(((SyveRenFragmentArgs) this.navArgs.getValue()).userProfile.getFullName());
    }

    @Override
    public final void initObservers() {
        super.initObservers();
        // Suspend lambda over (state, continuation): invoke calls create, which copies the emitted
        // value into a fresh instance, then runs invokeSuspend on it.
        @DebugMetadata(c = "com.welremex.calbelio.ui.ecgsList.ECGsListFragment$initObservers$1", f = "ECGsListFragment.kt", l = {}, m = "invokeSuspend")
        final class StateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object state;

            @Override
            public final Object invokeSuspend(Object result) {
                SyveRenState current = (SyveRenState) this.state;
                // Any state other than Loaded is ignored, leaving the current adapter and list on
                // screen.
                if (current instanceof SyveRenState.Loaded) {
                    ECGsListFragment fragment = ECGsListFragment.this;
                    SyveRenState.Loaded loaded = (SyveRenState.Loaded) current;
                    List<ProfileMinimizedEcgModel> ecgs = loaded.ecgsList;
                    RecyclerView recyclerView = fragment.binding.syveRen;
                    EcgClickFunction onEcgClick = new EcgClickFunction(fragment);
                    // A new adapter and layout manager are installed on every Loaded emission, so
                    // the list is rebuilt rather than updated in place.
                    recyclerView.setAdapter(new SyveRenAdapter(ecgs, onEcgClick, false));
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                    // Tell the user when the profile has no ECGs yet
                    if (loaded.ecgsList.isEmpty() && !loaded.loading) {
                        // Requiring loading to be false keeps an empty interim list from
                        // triggering it; each qualifying emission shows another dialog, with an
                        // empty tag.
                        ErrorDialogFragment dialog = ErrorDialogFragment.ErrorDialogFactory.newInstance(ErrorType.SyveRenEmpty);
                        dialog.show(fragment.getChildFragmentManager(), "");
                    }
                }
                return Unit.INSTANCE;
            }

            public StateCollector(Continuation<? super StateCollector> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                // The value is cast to SyveRenState, so the flow must emit only that type or a
                // ClassCastException is thrown.
                return ((StateCollector) (Object) create((SyveRenState) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                StateCollector collector = new StateCollector((Continuation) completion);
                collector.state = value;
                return (Continuation<Unit>) (Continuation) collector;
            }
        }
        // The null-completion instance serves only as a template; create makes a separate instance
        // for each emitted state.
        ViewExtensionsKt.collectInLifecycle(this, ((SyveRenViewModel) this.viewModel.getValue()).stateFlow, new StateCollector(null));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with a null parent and no attach, because the root is returned to the
        // framework, which attaches it.
        SyveRenBinding inflate = (SyveRenBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_ecgs_list, null, false, null);
        this.binding = inflate;
        inflate.setLifecycleOwner(getViewLifecycleOwner());
        this.binding.setViewModel((SyveRenViewModel) this.viewModel.getValue());
        // Must run after binding is assigned above, since the collector dereferences
        // fragment.binding when a state arrives.
        initObservers();
        SyveRenViewModel syveRenViewModel = (SyveRenViewModel) this.viewModel.getValue();
        UserProfileModel userProfile = ((SyveRenFragmentArgs) this.navArgs.getValue()).userProfile;
        // The load runs in the view model's scope, not the view's, so it outlives view recreation,
        // and each onCreateView call launches another load.
        BuildersKt.launch(ViewModelKt.getViewModelScope(syveRenViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileSyveRenLoader(syveRenViewModel, userProfile, null));
        View view = this.binding.getRoot();
        return view;
    }

    @Override
    public final BaseFragViewModel getViewModel() {
        // Exposes the same lazily resolved instance to BaseFragment.
        return (SyveRenViewModel) this.viewModel.getValue();
    }
}
