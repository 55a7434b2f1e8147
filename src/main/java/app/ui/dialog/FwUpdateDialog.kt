/*
 * Shows a firmware-update dialog whose layout is chosen by a FwUpdateType read from the fragment
 * arguments under "TYPE". onCreateView inflates the binding, wires its two text buttons to the
 * listener and sets button and progress visibility for that type. updateProgressState then swaps
 * the title as update steps advance. It touches the lateinit binding, so it must only be called
 * after onCreateView has run.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.facade.CommandProcessFacade.FwUpdateStep
import com.shltelemedicine.smartheartpro.R
import app.databinding.ProgressInfoBinding
import view.applyTextStyle

internal class FwUpdateDialog : ResizableDialogFragment() {

    var dismissable = true
    var listener: FwUpdateListener? = null

    private lateinit var binding: ProgressInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProgressInfoBinding.inflate(layoutInflater)
        // The "TYPE" argument must be set to a FwUpdateType before the dialog is shown, or this
        // cast fails.
        val dialogType = arguments?.getSerializable("TYPE") as FwUpdateType

        // minText acts as the accept button and valueText as cancel; taps do nothing while
        // listener is null.
        binding.minText.setOnClickListener { listener?.onAccept() }
        binding.valueText.setOnClickListener { listener?.onCancel() }

        when (dialogType) {
            FwUpdateType.DoYouAcceptFWUpdate -> {
                binding.minText.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                binding.valueText.visibility = View.VISIBLE
            }
            FwUpdateType.FWUpdateInProgress -> {
                binding.minText.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
                binding.valueText.visibility = View.VISIBLE
                // In progress, valueText stays as the only button and is relabelled as cancel.
                binding.valueText.applyTextStyle(getString(R.string.cancel), color = R.color.purple_icons)
            }
            FwUpdateType.FWUUpdateSuccess,
            FwUpdateType.FWUpdateFail -> {
                binding.valueText.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                binding.minText.visibility = View.VISIBLE
                // Success and failure reuse minText as an OK button, so tapping it still calls
                // onAccept.
                binding.minText.applyTextStyle(getString(R.string.ok))
            }
        }
        // The type's titleRes fills maxText and bodyRes fills titleText.
        binding.maxText.text = getString(dialogType.titleRes)
        binding.titleText.text = getString(dialogType.bodyRes)

        return binding.root
    }

    fun updateProgressState(step: FwUpdateStep) {
        // Only the third update step hides the cancel button and shows the finishing title
        val titleRes = if (step.ordinal == 2) {
            // No other branch makes valueText visible again, so once hidden the cancel button
            // stays hidden for this view.
            binding.valueText.visibility = View.GONE
            R.string.fw_update_in_progress_finishing_title
        } else {
            R.string.fw_update_in_progress_updating_title
        }
        binding.maxText.text = getString(titleRes)
    }

    /**
     * The dialog takes the device width while dismissable is true.
     */
    override fun shouldUseDeviceWidth(): Boolean = dismissable

    /**
     * Entries pass the body string first and the title second, matching this parameter order.
     */
    enum class FwUpdateType(
        val bodyRes: Int,
        val titleRes: Int
    ) {
        DoYouAcceptFWUpdate(R.string.new_fw_version_body, R.string.new_fw_version_title),
        FWUpdateInProgress(R.string.fw_update_in_progress_please_wait_body, R.string.fw_update_in_progress_downloading_title),
        FWUUpdateSuccess(R.string.fw_update_success_body, R.string.fw_update_success_title),
        FWUpdateFail(R.string.fw_update_error_body, R.string.fw_update_error_title)
    }

    interface FwUpdateListener {
        fun onAccept()
        fun onCancel()
    }

    companion object {
        const val DEFAULT_TYPE_INDEX = 0
    }
}
