/*
 * Wizard page for electrode placement: it inflates its layout, attaches the bottom wizard progress
 * view, and moves on to the sitting-position page when the wizard advances.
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

import app.databinding.WizardProgressOnlyBinding;

import androidx.navigation.fragment.NavHostFragment;

import app.wizard.WizardFragment;

public final class PositionElectrodeFragment extends WizardFragment {
    public WizardProgressOnlyBinding binding;

    @Override
    public final void onWizardNext() {
        // Navigates with an empty Bundle and no NavOptions; NavController throws if this action is
        // not defined from the current destination.
        NavHostFragment.findNavController(this).navigate(R.id.action_positionElectrodeFragment_to_sittingPositionFragment, new Bundle(), null);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        WizardProgressOnlyBinding inflate = (WizardProgressOnlyBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_position_electrode, null, false, null);
        this.binding = inflate;
        BottomWizardProgress bottomWizardProgress = inflate.wizardProgress;
        // The progress view comes from the binding just inflated, so binding must be assigned
        // first; it is attached before observers start and before the root is returned.
        attachProgress(bottomWizardProgress, 3);
        initObservers();
        View view = this.binding.getRoot();
        return view;
    }
}
