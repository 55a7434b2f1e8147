package com.welremex.calbelio.ui.remarks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.databinding.WizardInputBinding
import app.ui.dialog.DialogClickListener
import app.wizard.WizardFragment
import com.shltelemedicine.smartheartpro.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import remarks.RemarkViewModel
import remarks.RemarksEvent
import remarks.isToSkipGuidance
import view.collectInLifecycle

/**
 * Remarks step of a recording: a free text kept in the session for the upload. Tapping the short
 * field opens the full editor with the keyboard. Next goes to get ready when the guidance may be
 * skipped, otherwise to the full guidance (ixranix instructions).
 */
class RemarksFragment : WizardFragment() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    // Named for Java apart from BaseFragment.getViewModel(), which returns the same instance.
    @get:JvmName("getRemarkViewModel")
    val viewModel: RemarkViewModel by viewModel()
    lateinit var binding: WizardInputBinding

    override fun getViewModel(): RemarkViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_remarks, container, false)
        attachProgress(binding.mProgress, 2)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.mButtonContainer.setOnClickListener(DialogClickListener(1, this))
        initObservers()
        return binding.root
    }

    override fun initObservers() {
        super.initObservers()
        collectInLifecycle(viewModel.eventFlow) {
            hideKeyboard(binding.mInputField)
            when (it) {
                RemarksEvent.SkipGuidance ->
                    findNavController().navigate(R.id.action_remarksFragment_to_getReadyFragment)
                RemarksEvent.ShowGuidance ->
                    findNavController().navigate(
                        R.id.action_remarksFragment_to_ixranixInstructionsFragment,
                        bundleOf("fromGetRady" to false)
                    )
            }
        }
    }

    override fun onStepChanged() {
        viewModel.viewModelScope.launch {
            viewModel.isToSkipGuidance()
        }
    }
}
