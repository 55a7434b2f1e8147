package com.welremex.calbelio.ui.performingecg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.base.GoBackCallback
import app.databinding.ActionSectionBinding
import app.facade.CommandProcessFacade.FwUpdateStep
import app.ui.dialog.ErrorDialogFragment
import app.ui.dialog.FwUpdateDialog
import com.shltelemedicine.smartheartpro.R
import connectivity.BaseConnectivityFragment
import kotlinx.coroutines.launch
import logging.Logger2
import model.enums.ErrorType
import org.koin.androidx.viewmodel.ext.android.viewModel
import performing.ecg.CommandEvent
import performing.ecg.HideDelayCoroutine
import performing.ecg.PerformingEcgEvent
import performing.ecg.PerformingEcgViewModel
import performing.ecg.RetryDialogListener
import view.collectInLifecycle

/**
 * The recording itself: the view model records the ECG from the device, uploads it and waits for
 * the server's result, while this screen shows the steps (through the binding), the firmware
 * update dialogs of the server's commands and the retry dialog of a failed upload, and goes on to
 * the results or to the "unreadable" screen. Back cancels, and only in a step that allows it.
 */
class PerformingECGFragment : BaseConnectivityFragment() {

    // Named for Java apart from BaseFragment.getViewModel(), which returns the same instance.
    @get:JvmName("getPerformingViewModel")
    val viewModel: PerformingEcgViewModel by viewModel()
    lateinit var binding: ActionSectionBinding
    private var fwUpdateDialog: FwUpdateDialog? = null

    override fun getViewModel(): PerformingEcgViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_performing_e_c_g, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        initObservers()
        return binding.root
    }

    override fun isShowBackButton(): Boolean = false

    override fun isBackEnabled(): Boolean = viewModel.currentState.value.isCancelled

    override fun handleBack() {
        viewModel.onCancel()
        findNavController().popBackStack(R.id.homeFragment, false)
    }

    override fun initObservers() {
        super.initObservers()
        collectInLifecycle(viewModel.commandsFlow) { event ->
            Logger2.info("PerformingECGFragment event: $event")
            when (event) {
                is PerformingEcgEvent.ScreenStepCommand -> viewModel.updateReconnectPolicy()
                is PerformingEcgEvent.FwcCommandEvent -> onFwUpdateStep(event.com)
                // The results are opened as for a push: home, the profile's ECG list, the result.
                is PerformingEcgEvent.ViewResultsEvent ->
                    getMainActivity().handlePushNotificationAction(event.notification)
                // The server found the ECG unreadable.
                is CommandEvent.PushArrived ->
                    findNavController().navigate(
                        R.id.action_performingECGFragment_to_ecgUnreadableFragment,
                        bundleOf("notification" to event.notification)
                    )
                is CommandEvent.BeltSizeFailed ->
                    ErrorDialogFragment.ErrorDialogFactory.newInstance(ErrorType.BluetoothCommunicationError).apply {
                        listener = GoBackCallback(this@PerformingECGFragment)
                    }.show(childFragmentManager, "")
                is CommandEvent.SendFailed ->
                    ErrorDialogFragment.ErrorDialogFactory.newInstance(ErrorType.RetrySendEcg).apply {
                        listener = event.ecgResult?.let { RetryDialogListener(this@PerformingECGFragment, it) }
                    }.show(childFragmentManager, "")
                else -> {}
            }
        }
    }

    /**
     * Firmware update steps of the server's commands: ask for approval, then show the progress
     * (downloading, installing, finishing), then the outcome.
     */
    private fun onFwUpdateStep(step: FwUpdateStep) {
        when (step) {
            FwUpdateStep.AskApproval -> showFwUpdateDialog(
                FwUpdateDialog.FwUpdateType.DoYouAcceptFWUpdate,
                object : FwUpdateDialog.FwUpdateListener {
                    override fun onAccept() {
                        viewModel.continueFWProgress(true)
                        showFwUpdateDialog(FwUpdateDialog.FwUpdateType.FWUpdateInProgress, hideOnly())
                    }

                    override fun onCancel() {
                        dismissFwUpdateDialog()
                        lifecycleScope.launch { HideDelayCoroutine(viewModel).invoke() }
                    }
                }
            )
            FwUpdateStep.Installing, FwUpdateStep.Rebooting -> {
                val dialog = fwUpdateDialog
                    ?: showFwUpdateDialog(FwUpdateDialog.FwUpdateType.FWUpdateInProgress, hideOnly())
                if (dialog.view != null) {
                    dialog.updateProgressState(step)
                }
            }
            FwUpdateStep.Success ->
                showFwUpdateDialog(FwUpdateDialog.FwUpdateType.FWUUpdateSuccess, outcomeSeen())
            FwUpdateStep.Error ->
                showFwUpdateDialog(FwUpdateDialog.FwUpdateType.FWUpdateFail, outcomeSeen())
        }
    }

    /** OK on the outcome: the server's command process, waiting for it (popupCallback), goes on. */
    private fun outcomeSeen() = object : FwUpdateDialog.FwUpdateListener {
        override fun onAccept() {
            dismissFwUpdateDialog()
            viewModel.commandProcessApi.popupCallback?.invoke()
        }

        override fun onCancel() = onAccept()
    }

    private fun hideOnly() = object : FwUpdateDialog.FwUpdateListener {
        override fun onAccept() = dismissFwUpdateDialog()
        override fun onCancel() = dismissFwUpdateDialog()
    }

    private fun showFwUpdateDialog(type: FwUpdateDialog.FwUpdateType, listener: FwUpdateDialog.FwUpdateListener): FwUpdateDialog {
        dismissFwUpdateDialog()
        return FwUpdateDialog().apply {
            arguments = bundleOf("TYPE" to type)
            dismissable = false
            isCancelable = false
            this.listener = listener
            fwUpdateDialog = this
            show(this@PerformingECGFragment.childFragmentManager, "")
            this@PerformingECGFragment.childFragmentManager.executePendingTransactions()
        }
    }

    private fun dismissFwUpdateDialog() {
        fwUpdateDialog?.dismissAllowingStateLoss()
        fwUpdateDialog = null
    }
}
