package com.welremex.calbelio.ui.symptoms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.WizardBindingBase
import app.profiles.SymptomsAdapter
import app.wizard.WizardFragment
import com.shltelemedicine.smartheartpro.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import symptoms.SymptomsViewModel
import view.collectInLifecycle

/**
 * First step of a recording: the user answers whether there were symptoms and, if so, ticks them
 * in the list (loaded when the screen opens). Next goes on to the remarks step.
 */
class SymptomsFragment : WizardFragment() {

    // Named for Java apart from BaseFragment.getViewModel(), which returns the same instance.
    @get:JvmName("getSymptomsViewModel")
    val viewModel: SymptomsViewModel by viewModel()
    lateinit var binding: WizardBindingBase

    override fun getViewModel(): SymptomsViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_symptoms, container, false)
        attachProgress(binding.wizardProgress, 1)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setWizardModel(viewModel)
        binding.optionList.layoutManager = LinearLayoutManager(requireContext())
        initObservers()
        viewModel.viewModelScope.launch { viewModel.loadSymptoms() }
        return binding.root
    }

    override fun initObservers() {
        super.initObservers()
        collectInLifecycle(viewModel.symptoms) { symptoms ->
            binding.optionList.adapter = SymptomsAdapter(
                symptoms,
                { symptom, checked -> viewModel.onSymptomChecked(symptom, checked) },
                viewModel.checkedSymptoms
            )
        }
    }

    override fun onStepChanged() {
        // The ticked symptoms are already in the session (updateContinueState).
        findNavController().navigate(R.id.action_symptomsFragment_to_remarksFragment)
    }
}
