package com.welremex.calbelio.ui.dorrabex

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.databinding.EcgReportBindingBase
import app.dorrabex.DorraBexUiState
import app.dorrabex.DorraBexViewModel
import app.ui.dialog.ErrorDialogFragment
import com.shltelemedicine.smartheartpro.R
import com.welremex.calbelio.ui.customviews.viewEcgViews.ElectrodeEcgDataView
import com.welremex.calbelio.ui.models.ExtendedEcgDataModel
import com.welremex.calbelio.ui.models.ProfileMinimizedEcgModel
import com.welremex.calbelio.ui.models.UserProfileModel
import model.enums.ErrorType
import model.enums.RecordAccess
import model.enums.ToolbarIcon
import org.koin.androidx.viewmodel.ext.android.viewModel
import view.collectInLifecycle

/**
 * The result of one ECG (arguments "ecgInfo" and "userProfile", from the ECG list or a push): the
 * rhythm strip, measurements, findings, actions, electrodes and notes, for the ECG and for the ECG
 * it is compared with. The rhythm strip opens full screen; the toolbar's send icon shares the ECG
 * by e-mail.
 */
class DorraBexFragment : BaseFragment() {

    // Named for Java apart from BaseFragment.getViewModel(), which returns the same instance.
    @get:JvmName("getDorraBexViewModel")
    val viewModel: DorraBexViewModel by viewModel()
    lateinit var binding: EcgReportBindingBase
    private var leads: ExtendedEcgDataModel.LeadsModel? = null

    override fun getViewModel(): DorraBexViewModel = viewModel

    private val ecgInfo: ProfileMinimizedEcgModel?
        get() = arguments?.getSerializable("ecgInfo") as ProfileMinimizedEcgModel?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_e_c_g_results, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        viewModel.userProfile = arguments?.getSerializable("userProfile") as UserProfileModel?
        viewModel.ecgIdState.value = ecgInfo?.ecgId
        viewModel.applyOrientation(resources.configuration, true)
        binding.rhythmScrollLayout.setOnClickListener { openFullScreen() }
        initObservers()
        // Loaded once: the view model keeps the result across view re-creation.
        if (viewModel.currentEcg == null) {
            viewModel.getECGData(ecgInfo?.ecgId, null, null)
        } else {
            leads = viewModel.leads
            showRhythm(leads?.rhythm)
        }
        return binding.root
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        viewModel.applyOrientation(newConfig, true)
    }

    override fun initObservers() {
        super.initObservers()
        // Pro users see every measurement and finding; the others the heart rate only. The
        // binding's "1" views are the ECG's column, the others the column of the compared ECG.
        val allMeasurements = viewModel.loginState.isProfessional
        collectInLifecycle(viewModel.firstEcgState) { ecg ->
            binding.measurementsEcgView1.setData(ecg, allMeasurements)
            binding.findingsEcgView1.setData(ecg, allMeasurements)
            binding.actionsEcgView.setData(ecg, ecg?.permissions?.enableActions == true)
            showElectrodes(binding.electrodeEcgView1, ecg)
        }
        collectInLifecycle(viewModel.secondEcgState) { ecg ->
            if (ecg != null) {
                binding.measurementsEcgView.setData(ecg, allMeasurements)
                binding.findingsEcgView.setData(ecg, allMeasurements)
                binding.actionsBottomView.setData(ecg, ecg.permissions?.enableActions == true)
                showElectrodes(binding.electrodeEcgView, ecg)
            }
        }
        // The toolbar's send icon, hidden when the screen opens, shows once there is an ECG to share.
        collectInLifecycle(viewModel.shareVisibility) { visibility ->
            getMainActivity().binding.toolbar.binding.rightSecondIcon.visibility = visibility
            if (visibility == View.VISIBLE) {
                getMainActivity().checkIfToolbarTooltipRequired(false, RecordAccess.View)
            }
        }
        collectInLifecycle(viewModel.eventFlow) { state ->
            when (state) {
                is DorraBexUiState.ShowFullScreen -> {
                    leads = state.leads
                    showRhythm(state.leads?.rhythm)
                }
                // The ECG has no data yet: the server is still processing it.
                is DorraBexUiState.Empty ->
                    ErrorDialogFragment.ErrorDialogFactory.newInstance(ErrorType.EcgStillInProcess)
                        .show(childFragmentManager, "")
                // The user asked to record a new ECG.
                is DorraBexUiState.Error -> {
                    val navController = findNavController()
                    if (!navController.popBackStack(R.id.electrodeFragment, false)) {
                        navController.popBackStack(R.id.homeFragment, false)
                    }
                }
                else -> {}
            }
        }
    }

    override fun onToolbarIconClicked(iconType: ToolbarIcon) {
        if (iconType == ToolbarIcon.Send) {
            val ecgId = ecgInfo?.ecgId ?: return
            findNavController().navigate(
                R.id.action_DorraBexFragment_to_shareECGFragment,
                bundleOf("profileGuid" to ecgId)
            )
        } else {
            super.onToolbarIconClicked(iconType)
        }
    }

    private fun openFullScreen() {
        val shown = leads ?: return
        findNavController().navigate(
            R.id.action_DorraBexFragment_to_fullScreenDorraBexFragment,
            bundleOf("leads" to shown)
        )
    }

    /** Each electrode in the colour of its contact during the recording. */
    private fun showElectrodes(view: ElectrodeEcgDataView, ecg: ExtendedEcgDataModel.EcgDataModel?) {
        val status = ecg?.electrodesStatus ?: return
        val b = view.binding
        listOf(b.label2 to status.ra, b.subtitle to status.la, b.label1 to status.ll, b.value1 to status.v1,
            b.value2 to status.v2, b.value3 to status.v3, b.value4 to status.v4, b.value5 to status.v5,
            b.value6 to status.v6).forEach { (text, inContact) -> view.setContactColor(text, inContact) }
    }

    private fun showRhythm(rhythm: String?) {
        if (rhythm.isNullOrBlank()) return
        loadLead(binding.rhythmImage, rhythm)
        loadLead(binding.rhythmImage2, rhythm)
    }

    companion object {
        /**
         * A lead comes as an address, as markup, or as a Base64 image; the web view shows each as
         * such.
         */
        fun loadLead(webView: WebView, lead: String) {
            when {
                lead.startsWith("http") -> webView.loadUrl(lead)
                lead.trimStart().startsWith("<") ->
                    webView.loadDataWithBaseURL(null, lead, "text/html", "utf-8", null)
                else -> webView.loadDataWithBaseURL(
                    null,
                    "<html><body style=\"margin:0\"><img style=\"width:100%\" src=\"data:image/png;base64,$lead\"/></body></html>",
                    "text/html", "utf-8", null
                )
            }
        }
    }
}
