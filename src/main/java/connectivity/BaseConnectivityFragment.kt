package connectivity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseFragment
import app.base.DismissCallback
import app.connectivity.AppConnectionEvent
import app.connectivity.BaseConnectivityViewModel
import app.connectivity.BeltSizeFailedEvent
import app.ui.dialog.ErrorDialogFragment
import kotlinx.coroutines.launch
import model.enums.ErrorType
import view.collectInLifecycle

/**
 * Base of the screens that need a connection: the internet (watched through the
 * InternetConnectionManager while the view exists) and, for the recording wizard, the ECG device
 * (watched through the screen's BaseConnectivityViewModel). A lost device connection or a failed
 * belt-size write shows a dialog whose button retries (onBackResult(true)). Back goes through
 * handleBack() only while isBackEnabled().
 */
abstract class BaseConnectivityFragment : BaseFragment() {

    /**
     * The screen's connectivity view model: by default the screen's own view model when it is one,
     * otherwise null (no device events are watched).
     */
    open val stateHolder: BaseConnectivityViewModel?
        get() = getViewModel() as? BaseConnectivityViewModel

    private var internetAvailable = true

    open fun isShowBackButton(): Boolean = true

    open fun isToolbarVisible(): Boolean = true

    open fun isBackEnabled(): Boolean = true

    /** True while the phone has a network with internet access. */
    fun isConnected(): Boolean = internetAvailable

    /** The internet-lost dialog, with the type that fits the phone's Wi-Fi and mobile-data state. */
    fun showNoConnection() {
        ErrorDialogFragment.ErrorDialogFactory.newInstance(internetConnectionManager.onInternetConnectionLost()).apply {
            listener = DismissCallback(this@BaseConnectivityFragment)
        }.show(childFragmentManager, "")
    }

    /** Starts (again) the connection to the ECG device in the view model's scope. */
    fun startConnection() {
        stateHolder?.let { holder ->
            holder.viewModelScope.launch {
                holder.connect()
            }
        }
    }

    open fun onRetry() {}

    /**
     * Result of a connection dialog or of back: a retry runs onRetry(); otherwise the screen is
     * left.
     */
    open fun onBackResult(isRetry: Boolean) {
        if (isRetry) {
            onRetry()
        } else {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    open fun handleBack() {
        onBackResult(false)
    }

    override fun onBackPressed() {
        if (isBackEnabled()) {
            handleBack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The manager posts null while a network with internet is available, an error type otherwise.
        internetConnectionManager.observe(viewLifecycleOwner) { error ->
            internetAvailable = error == null
        }
    }

    /**
     * Shows or hides the activity's toolbar and the back icon as the screen wants
     * (isToolbarVisible, isShowBackButton). Screens that want it call it themselves; the others keep
     * the toolbar their DisplayedFragment gives them.
     */
    open fun setupViews() {
        getMainActivity().binding.toolbar.visibility = if (isToolbarVisible()) View.VISIBLE else View.GONE
        if (isToolbarVisible()) {
            setBackIconVisible(isShowBackButton())
        }
    }

    override fun onPause() {
        super.onPause()
        // A hidden toolbar is shown again for the next screen.
        getMainActivity().binding.toolbar.visibility = View.VISIBLE
    }

    override fun initObservers() {
        super.initObservers()
        val holder = stateHolder ?: return
        collectInLifecycle(holder.eventFlow) { event ->
            when (event) {
                is AppConnectionEvent -> if (!event.connected) {
                    showConnectionDialog(ErrorType.BluetoothCommunicationLost)
                }
                is BeltSizeFailedEvent -> showConnectionDialog(ErrorType.BluetoothCommunicationError)
            }
        }
    }

    private fun showConnectionDialog(type: ErrorType) {
        ErrorDialogFragment.ErrorDialogFactory.newInstance(type).apply {
            listener = object : ErrorDialogFragment.ErrorDialogListener {
                override fun onPrimaryAction() {
                    onBackResult(true)
                }

                override fun onSecondaryAction() {
                    onBackResult(false)
                }
            }
        }.show(childFragmentManager, "")
    }
}
