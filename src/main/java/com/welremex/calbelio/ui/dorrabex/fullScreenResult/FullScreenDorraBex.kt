package com.welremex.calbelio.ui.dorrabex.fullScreenResult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.databinding.PhotoBindingBase
import app.dorrabex.DorraBexViewModel
import com.shltelemedicine.smartheartpro.R
import com.welremex.calbelio.ui.models.ExtendedEcgDataModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import view.base64ToBitmap

/**
 * The rhythm strip of an ECG result full screen (argument "leads"), zoomable; this is the one
 * screen that may turn to landscape (see BaseFragment.onResume).
 */
class FullScreenDorraBex : BaseFragment() {

    // Named for Java apart from BaseFragment.getViewModel(), which returns the same instance.
    @get:JvmName("getPhotoViewModel")
    val viewModel: DorraBexViewModel by viewModel()
    lateinit var binding: PhotoBindingBase

    override fun getViewModel(): DorraBexViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_full_screen_e_c_g_results, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setPhotoModel(viewModel)
        val leads = arguments?.getSerializable("leads") as ExtendedEcgDataModel.LeadsModel?
        viewModel.leads = leads
        base64ToBitmap(leads?.rhythm)?.let { binding.photoView.setImageBitmap(it) }
        initObservers()
        return binding.root
    }
}
