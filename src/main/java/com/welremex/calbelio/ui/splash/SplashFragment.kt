package com.welremex.calbelio.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.databinding.EmptyLayoutBinding
import app.splash.SplashState
import app.splash.SplashViewModel
import com.shltelemedicine.smartheartpro.R
import logging.Logger2
import org.koin.androidx.viewmodel.ext.android.viewModel
import view.collectInLifecycle

/**
 * Start destination. It fetches the info links (cached for a day) and then routes to the welcome
 * screen (no device set up yet), to login (no token, or the silent login failed) or to home. Splash
 * stays at the root of the back stack: logout pops back to it.
 */
class SplashFragment : BaseFragment() {

    // Named for Java apart from BaseFragment.getViewModel(), which returns the same instance.
    @get:JvmName("getSplashViewModel")
    val viewModel: SplashViewModel by viewModel()
    lateinit var binding: EmptyLayoutBinding

    override fun getViewModel(): SplashViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The collector is attached before the request starts, so the routing state is not missed.
        initObservers()
        viewModel.getInfoLinks()
        return binding.root
    }

    override fun initObservers() {
        super.initObservers()
        collectInLifecycle(viewModel.state) { state ->
            Logger2.info("splash state: $state")
            when (state) {
                SplashState.IxveLiaState ->
                    findNavController().navigate(R.id.action_splashFragment_to_ixveLiaFragment)
                SplashState.LoginState ->
                    findNavController().navigate(
                        R.id.action_splashFragment_to_loginFragment,
                        bundleOf("loginReason" to 0)
                    )
                SplashState.HomeState ->
                    findNavController().navigate(
                        R.id.action_splashFragment_to_homeFragment,
                        bundleOf("withRedirectionToDorraBex" to false)
                    )
            }
        }
    }
}
