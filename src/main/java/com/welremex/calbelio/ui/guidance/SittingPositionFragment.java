/*
 * Wizard page for sitting position: it inflates its layout, attaches the bottom wizard progress
 * view, and moves on to the electrode page when the wizard advances.
 */
package com.welremex.calbelio.ui.guidance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welremex.calbelio.ui.customviews.wizardprogress.BottomWizardProgress;

import com.shltelemedicine.smartheartpro.R;

import app.databinding.BaseWizardProgressPlainBinding;

import androidx.navigation.fragment.NavHostFragment;

import app.wizard.WizardFragment;

public final class SittingPositionFragment extends WizardFragment {
    public BaseWizardProgressPlainBinding binding;

    @Override
    public final void onWizardNext() {
        // Passes an empty Bundle and null NavOptions; navigation fails with an exception if the
        // current destination does not define this action.
        NavHostFragment.findNavController(this).navigate(R.id.action_sittingPositionFragment_to_electrodeFragment, new Bundle(), null);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        BaseWizardProgressPlainBinding inflate = (BaseWizardProgressPlainBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_sitting_position, null, false, null);
        this.binding = inflate;
        BottomWizardProgress bottomWizardProgress = inflate.wizardProgress;
        // Uses the progress view from the newly assigned binding and attaches it before
        // initObservers runs and the root view is handed back.
        attachProgress(bottomWizardProgress, 3);
        initObservers();
        View view = this.binding.getRoot();
        return view;
    }
}
