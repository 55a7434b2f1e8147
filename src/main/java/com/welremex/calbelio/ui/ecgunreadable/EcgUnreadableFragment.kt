package com.welremex.calbelio.ui.ecgunreadable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.databinding.TwoButtonBinding
import com.shltelemedicine.smartheartpro.R
import com.welremex.calbelio.ui.models.NotificationDto
import ecgunreadable.ActionsEvent
import ecgunreadable.ActionsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import view.collectInLifecycle

/**
 * Shown when the server found the recorded ECG unreadable (argument "notification", the push of
 * the recording). The user can open the ECG's result anyway or record it again.
 */
class EcgUnreadableFragment : BaseFragment() {

    // Named for Java apart from BaseFragment.getViewModel(), which returns the same instance.
    @get:JvmName("getActionsViewModel")
    val viewModel: ActionsViewModel by viewModel()
    lateinit var binding: TwoButtonBinding

    override fun getViewModel(): ActionsViewModel = viewModel

    private val notification: NotificationDto?
        get() = arguments?.getSerializable("notification") as NotificationDto?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ecg_unreadable, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        initObservers()
        return binding.root
    }

    override fun initObservers() {
        super.initObservers()
        collectInLifecycle(viewModel.eventFlow) {
            when (it) {
                // The results are opened as for a push: home, the profile's ECG list, the result.
                ActionsEvent.ViewEcg -> notification?.let { push ->
                    getMainActivity().handlePushNotificationAction(push)
                }
                ActionsEvent.ReperformEcg -> reperformEcg()
            }
        }
    }

    /** Back to the electrodes step of the recording, or home when it is not on the back stack. */
    private fun reperformEcg() {
        val navController = findNavController()
        if (!navController.popBackStack(R.id.electrodeFragment, false)) {
            navController.popBackStack(R.id.homeFragment, false)
        }
    }

    override fun onBackPressed() {
        findNavController().popBackStack(R.id.homeFragment, false)
    }
}
