/*
 * Runs the ixranix instructions wizard step. onCreateView inflates the layout into the container,
 * attaches the bottom progress bar, resolves the ProfileCheckViewModel and binds the layout's
 * variables before calling initObservers. The view model comes lazily from Koin through
 * IxranixViewModelProvider. NavArgsLazy builds the IxranixInstructionsArgs from the bundle that
 * IxranixNavArgsProvider returns.
 */
package com.welremex.calbelio.ui.guidance.ixranix;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;

import app.base.BaseFragViewModel;

import com.welremex.calbelio.ui.customviews.wizardprogress.BottomWizardProgress;
import com.shltelemedicine.smartheartpro.R;

import app.connectivity.BaseConnectivityViewModel;

import app.databinding.BaseWizardProgressBinding;


import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ixranix.IxranixInstructionsArgs;
import ixranix.ProfileCheckViewModel;

import androidx.navigation.fragment.NavHostFragment;

import app.wizard.WizardFragment;

/**
 * Ixranix-instructions step. Next goes to the place-the-device screen, and it can pop the back
 * stack on stop when reached from get ready.
 */
public final class IxranixInstructionsFragment extends WizardFragment {

    /**
     * Created once, under a lock, on the first getValue. onCreateView, getViewModel and
     * getStateHolder all get this one instance.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new IxranixViewModelProvider(this));
    /**
     * Parsed into IxranixInstructionsArgs on the first getValue and kept for later reads.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(IxranixInstructionsArgs.class), new IxranixNavArgsProvider(this));
    public BaseWizardProgressBinding binding;

    /**
     * Navigates with an empty bundle and no NavOptions.
     */
    @Override
    public final void onWizardNext() {
        final NavController controller = NavHostFragment.findNavController(this);
        Bundle args = (new Bundle());
        controller.navigate(R.id.action_ixranixInstructionsFragment_to_placeTheCalbelioFragment, args, null);
    }

    @Override
    public final void onStop() {
        // Reading the flag parses the arguments here. If the fragment has no arguments,
        // IxranixNavArgsProvider throws IllegalStateException during onStop.
        if (((IxranixInstructionsArgs) this.navArgs.getValue()).fromGetRady) {
            final NavController controller = NavHostFragment.findNavController(this);
            // Pops only while this screen is on top: after continue the next step is on top and
            // popping it would bring the instructions back.
            if (controller.getCurrentDestination() != null
                    && controller.getCurrentDestination().getId() == R.id.ixranixInstructionsFragment)
            controller.popBackStack();
        }

        super.onStop();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates against container without attaching, so the root gets layout params from the
        // parent but is left for the fragment manager to add.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_ixranix_instructions, container, false, null);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n            inf…          false\n        )");
        this.binding = (BaseWizardProgressBinding) inflated;
        BottomWizardProgress progress = this.binding.wizardProgress;
        Intrinsics.checkNotNullExpressionValue(progress, "binding.bottomWizardProgress");
        this.attachProgress(progress, 3);
        this.binding.setLifecycleOwner(this.getViewLifecycleOwner());
        final BaseWizardProgressBinding currentBinding = this.binding;
        // resolves the lazy view model before the binding is set up
        ProfileCheckViewModel model = (ProfileCheckViewModel) this.viewModel$delegate.getValue();
        currentBinding.bindVariables();
        this.initObservers();
        View root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * getViewModel and getStateHolder return the same lazily created ProfileCheckViewModel,
     * narrowed to the type each override declares.
     */
    @Override
    public final BaseFragViewModel getViewModel() {
        return (ProfileCheckViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final BaseConnectivityViewModel getStateHolder() {
        return (ProfileCheckViewModel) this.viewModel$delegate.getValue();
    }
}
