package com.welremex.calbelio.ui.changelanguage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.databinding.LanguageSelectionBinding
import com.shltelemedicine.smartheartpro.R
import com.welremex.calbelio.ui.models.GlobalFunctions
import org.koin.androidx.viewmodel.ext.android.viewModel
import scan.viewmodel.ChangeLanguageEvent
import scan.viewmodel.DeviceScanViewModel
import view.collectInLifecycle

/**
 * Language choice (from settings). The binding saves the picked language; the activity is then
 * recreated so that every screen loads its texts in it.
 */
class ChangeLanguageFragment : BaseFragment() {

    // Named for Java apart from BaseFragment.getViewModel(), which returns the same instance.
    @get:JvmName("getLanguageViewModel")
    val viewModel: DeviceScanViewModel by viewModel()
    lateinit var binding: LanguageSelectionBinding

    override fun getViewModel(): DeviceScanViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_language, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        viewModel.scanResult.value = GlobalFunctions.INSTANCE.appSupportedLanguage
        initObservers()
        return binding.root
    }

    override fun initObservers() {
        super.initObservers()
        collectInLifecycle(viewModel.scanFlow) {
            when (it) {
                ChangeLanguageEvent.LanguageChanged -> requireActivity().recreate()
            }
        }
    }
}
