/*
 * Builds the settings screen from its layout, binds it to the SettingsViewModel and loads the
 * stored settings each time the view is created. It then turns each event the view model emits
 * into one navigation or dialog: Confirm opens the profile screen, Dismiss opens the guidance-type
 * dialog, Cancel opens the pairing instructions and Retry opens the language screen.
 */
package com.welremex.calbelio.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.databinding.SettingsBaseBinding
import com.shltelemedicine.smartheartpro.R
import guidance.GuidanceDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import settings.ActionSettingsFragmentToProfileFragment
import settings.SettingsCheckedListener
import settings.SettingsEvent
import settings.SettingsResultListener
import settings.SettingsViewModel
import view.collectInLifecycle

/**
 * Settings: the rows open the user's details (profile screen), the guidance-type dialog, the
 * device pairing (settings flow) and the language screen; the switches are the automatic sending
 * of ECGs and the "send ECGs to myself" choice.
 */
class SettingsFragment : BaseFragment() {

    // Named for Java apart from BaseFragment.getViewModel(), which returns the same instance.
    @get:JvmName("getSettingsViewModel")
    val viewModel: SettingsViewModel by viewModel()
    lateinit var binding: SettingsBaseBinding

    override fun getViewModel(): SettingsViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // The load runs after the binding has the view model. Because it runs on every view
        // creation, returning from the profile or language screen reads the stored values again.
        viewModel.loadSettings()
        // Only this switch gets its listener in code. SettingsCheckedListener receives the
        // fragment itself.
        binding.secondRowSwitch.setOnCheckedChangeListener(SettingsCheckedListener(this))
        // The collector is attached before the view is returned, so no event emitted after this
        // point is lost.
        initObservers()
        return binding.root
    }

    override fun initObservers() {
        super.initObservers()
        collectInLifecycle(viewModel.eventFlow) {
            when (it) {
                is SettingsEvent.Confirm ->
                    findNavController().navigate(ActionSettingsFragmentToProfileFragment(false, false, true))
                is SettingsEvent.Dismiss ->
                    GuidanceDialog().apply {
                        // The listener is set before show(), so the dialog's result comes back to
                        // this fragment.
                        resultListener = SettingsResultListener(this@SettingsFragment)
                    }.show(childFragmentManager, "")
                is SettingsEvent.Cancel ->
                    findNavController().navigate(
                        R.id.global_action_to_pairing_instruction_fragment,
                        bundleOf("flowFromSettings" to true)
                    )
                is SettingsEvent.Retry ->
                    findNavController().navigate(R.id.action_settingsFragment_to_changeLanguageFragment)
            }
        }
    }
}
