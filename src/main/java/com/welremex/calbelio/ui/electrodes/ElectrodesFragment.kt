/*
 * Runs the electrode-check step of a wizard, turning the view model's connection, battery and
 * contact flows into animation frames and dialogs. onCreateView inflates the binding, registers
 * the collectors and starts the connection, in that order. Each update from the three status flows
 * calls animateTranslation, which lifts the content only when all three are good and drops it back
 * otherwise. onStepChanged counts steps and emits a dialog state, which the dialogState collector
 * turns into a dialog or a navigation to the next screen.
 */
package com.welremex.calbelio.ui.electrodes

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.shltelemedicine.smartheartpro.R
import app.connectivity.BaseConnectivityViewModel
import app.databinding.EcgWizardBinding
import app.ui.dialog.ElectrodeDialogFragment
import app.ui.dialog.ElectrodeNotConnectedDialogFragment
import app.electrodes.ElectrodeBubbleLayoutListener
import app.electrodes.ElectrodeDialogState
import app.electrodes.ElectrodeViewModel
import app.wizard.WizardFragment
import model.enums.ConnectionState
import model.enums.ElectrodePosition
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import view.collectInLifecycle

/**
 * The wizard step whose dialogs and navigation are driven by the ElectrodeViewModel's flows.
 */
class ElectrodesFragment : WizardFragment() {

    companion object {
        // Slides the content back when something is not ready, or moves it up once everything is ready
        fun ElectrodesFragment.animateTranslation() {
            // Reset branch: runs only while the content is lifted and at least one condition
            // fails; a null battery or contact value counts as failing, since null == true is
            // false, and the cast expects a non-null connection state.
            if ((binding.contentLayout.translationY != 0f) && !((viewModel.batteryOk.value == true) && (viewModel.contactOk.value == true) && (viewModel.connectionState.value as ConnectionState).let {
                    it.isUsable()
                })
            ) {
                binding.contentLayout.animate().setStartDelay(1000L).translationY(0f)
            } else if (binding.contentLayout.translationY == 0f && (viewModel.batteryOk.value == true) && (viewModel.contactOk.value == true) && (viewModel.connectionState.value as ConnectionState).let {
                    it.isUsable()
                }
            ) {
                binding.contentLayout.animate().setDuration(2_000)
                    .setStartDelay(1000L)
                    .translationY(resources.getDimension(R.dimen.mr_N88))
            }

        }
    }

    // Named for Java apart from BaseFragment.getViewModel(), which returns the same instance.
    @get:JvmName("getElectrodeViewModel")
    val viewModel: ElectrodeViewModel by viewModel()
    /**
     * Assigned in onCreateView; any access before that throws, which the try blocks around the
     * layout listener absorb.
     */
    lateinit var binding: EcgWizardBinding
    /**
     * Returned by isBackEnabled; nothing in this class changes it.
     */
    var backEnabled = true
    override val stateHolder: BaseConnectivityViewModel
        get() = viewModel

    override fun getViewModel(): ElectrodeViewModel = viewModel

    /**
     * Picks one dialog state per call and emits it. stepCount 0 becomes 1; under CheckElectrodes
     * the NotGreenState dialog is shown, otherwise the else branch resets the count to 0.
     */
    override fun onStepChanged() {
        with(viewModel) {
            stepCount += 1
            val la =
                (leftArmState.value as Int) == 0
            val ll =
                (leftLegState.value as Int) == 0
            val ra =
                (rightArmState.value as Int) == 0
            val isGreenState = stepCount == 1 && connectionState.value == ConnectionState.CheckElectrodes
            val isAnimationNotGreen = la || ll || ra
            // Only checked on the second step. For example, with the left leg and right arm both
            // at 0, the position below becomes LL, because LA, LL and RA are tested in that order.
            val isRedState = stepCount == 2 && isAnimationNotGreen
            val stateManager = when {
                isGreenState -> {
                    ElectrodeDialogState.NotGreenState()
                }
                isRedState -> {
                    val position = when {
                        la -> ElectrodePosition.LA
                        ll -> ElectrodePosition.LL
                        else -> ElectrodePosition.RA
                    }
                    ElectrodeDialogState.BubbleTypeState(
                        position,
                        false
                    )
                }
                else -> {
                    // Resets the sequence so the next step starts again at the first case.
                    stepCount = 0
                    // The non-null assertion requires electrodeStatus to be set before this
                    // branch, or it throws.
                    ecgFacade.stateModel.electrodeStatus = electrodeStatus!!.base64
                    ElectrodeDialogState.FlagState(flagState.value as Boolean)
                }
            }
            // emit is a suspending call, so it is launched in the view model's scope; the result
            // is handled by the dialogState collector in initObservers.
            viewModelScope.launch {
                dialogState.emit(stateManager)
            }
        }
    }


    /**
     * Registers a fresh layout listener after the configuration change; any exception, including
     * an unset binding, is only printed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        try {
            binding.closeIcon.viewTreeObserver.addOnGlobalLayoutListener(
                ElectrodeBubbleLayoutListener(this)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        // Stops the view model's scan job so scanning does not outlive the view.
        viewModel.scanJob?.cancel()
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initObservers, which uses it.
        binding = EcgWizardBinding.inflate(
            layoutInflater
        ).also {
            attachProgress(it.wizardProgress, 4)
            // Binds the data-binding expressions to the view's lifecycle rather than the
            // fragment's.
            it.lifecycleOwner = viewLifecycleOwner
            it.setViewModel(viewModel)
        }
        initObservers()
        // Starts the connection only after the collectors are registered.
        startConnection()
        try {
            binding.closeIcon.viewTreeObserver.addOnGlobalLayoutListener(
                ElectrodeBubbleLayoutListener(
                    this
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return binding.root
    }

    override fun isBackEnabled() = backEnabled

    override fun onRetry() {
        startConnection()
    }

    /**
     * A retry restarts the connection; any other answer leaves this step by popping the back
     * stack.
     */
    override fun onBackResult(isRetry: Boolean) {
        when (isRetry) {
            true -> startConnection()
            else -> findNavController().popBackStack()
        }
    }

    override fun initObservers() {
        super.initObservers()
        collectInLifecycle(viewModel.connectionState) {
            // Footer animation frames follow the connection state's declaration order
            when (it.ordinal) {
                // Where min and max are equal, a single still frame is held; repeatCount 0 plays
                // once.
                0 -> {
                    binding.footerAnimation.repeatCount = 0
                    binding.footerAnimation.setMinAndMaxFrame(254, 254)
                    binding.footerAnimation.playAnimation()
                }
                1 -> {
                    // -1 loops the range without end until the state changes. Ordinals beyond 3
                    // leave the animation as it was.
                    binding.footerAnimation.repeatCount = -1
                    binding.footerAnimation.setMinAndMaxFrame(0, 157)
                    binding.footerAnimation.playAnimation()
                }
                2 -> {
                    binding.footerAnimation.repeatCount = 0
                    binding.footerAnimation.setMinAndMaxFrame(157, 206)
                    binding.footerAnimation.playAnimation()
                }
                3 -> {
                    binding.footerAnimation.repeatCount = 0
                    binding.footerAnimation.setMinAndMaxFrame(206, 206)
                    binding.footerAnimation.playAnimation()
                }
            }
            // Each status collector ends here, so whichever flow completes the ready set last
            // triggers the lift.
            animateTranslation()
        }

        // Holds the heart on frame 1 until the first battery value arrives.
        binding.heartAnimation.repeatCount = 0
        binding.heartAnimation.setFrame(1)
        collectInLifecycle(viewModel.batteryOk) { ok ->
            ok?.let {
                // Every false emission plays the short range and opens a new low-battery dialog.
                if (ok.not()) {
                    binding.heartAnimation.repeatCount = 0
                    binding.heartAnimation.setMinAndMaxFrame(2, 7)
                    binding.heartAnimation.playAnimation()
                    ElectrodeNotConnectedDialogFragment().apply {
                        arguments = bundleOf("TITLE" to R.string.battery_is_low)
                        show(this@ElectrodesFragment.parentFragmentManager, "")
                    }
                } else {
                    binding.heartAnimation.repeatCount = 0
                    binding.heartAnimation.setMinAndMaxFrame(2, 31)
                    binding.heartAnimation.playAnimation()
                }
            } ?: run {
                binding.heartAnimation.setMinAndMaxFrame(1, 1)
                binding.heartAnimation.repeatCount = 0
                binding.heartAnimation.playAnimation()

            }
            animateTranslation()
        }

        // Loops the waiting range until contact is known; a null value restarts this same loop.
        binding.lottieOverlay.repeatCount = -1
        binding.lottieOverlay.setMinAndMaxFrame(63, 180)
        binding.lottieOverlay.playAnimation()
        collectInLifecycle(viewModel.contactOk) {
            it?.let {
                // Good contact plays the range once; bad contact holds a single frame.
                if (it) {
                    binding.lottieOverlay.repeatCount = 0
                    binding.lottieOverlay.setMinAndMaxFrame(181, 218)
                } else {
                    binding.lottieOverlay.repeatCount = 0
                    binding.lottieOverlay.setMinAndMaxFrame(221, 221)
                }
                binding.lottieOverlay.playAnimation()
            } ?: run {
                binding.lottieOverlay.setRepeatCount(-1)
                binding.lottieOverlay.setMinAndMaxFrame(63, 180)
                binding.lottieOverlay.playAnimation()
            }
            animateTranslation()
        }

        collectInLifecycle(viewModel.dialogState) {
            when (it) {
                is ElectrodeDialogState.NotGreenState -> {
                    ElectrodeNotConnectedDialogFragment().apply {
                        arguments =
                            bundleOf(
                                "TITLE" to it.messageResId
                            )
                        show(this@ElectrodesFragment.parentFragmentManager, "")
                    }
                }
                is ElectrodeDialogState.FlagState -> {
                    // The flag chooses between the two destinations.
                    val directions = if (it.flag)
                        ActionOnlyNavDirections(R.id.action_performECGFragment_to_ecgPreviewFragment)
                    else
                        ActionOnlyNavDirections(R.id.action_performECGFragment_to_performingECGFragment)
                    // Network info is set before navigating away from this step.
                    internetConnectionManager.setAvailableNetworkInfo()
                    findNavController().navigate(
                        directions
                    )
                }
                is ElectrodeDialogState.BubbleTypeState -> {
                    // When the state comes from onStepChanged, showBubble is false, so the second
                    // title, body and colour are used.
                    val title = if (it.showBubble) {
                        it.bubbleType.titleRes
                    } else {
                        it.bubbleType.title2Res
                    }
                    val body = if (it.showBubble) {
                        it.bubbleType.bodyRes
                    } else {
                        it.bubbleType.body2Res
                    }
                    val icon = it.bubbleType.iconRes
                    val color = if (it.showBubble) {
                        R.color.unnamed_color_FC9EA0
                    } else {
                        R.color.unnamed_color_ff9b56
                    }
                    ElectrodeDialogFragment.Factory.create(title, body, icon, color).apply {
                        show(this@ElectrodesFragment.parentFragmentManager, "")
                    }
                }
            }
        }
    }
}
