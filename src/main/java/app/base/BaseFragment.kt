/*
 * Gives fragments hosted in MainActivity shared screen behaviour: when a view is created it
 * attaches the fragment to the activity's shared toolbar and back dispatcher, sends toolbar icon
 * clicks to navigation or to overridable hooks, and turns events from a shared view model into
 * dialogs or loading state. onViewCreated must run before the toolbar helpers, since getToolbar
 * logs and returns null until then. This class never calls initObservers, so a subclass has to
 * call it to start event collection. Orientation is set on each resume, and the loading indicator
 * is removed on each pause.
 */
package app.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.welremex.calbelio.ui.MainActivity
import com.welremex.calbelio.ui.customviews.toolbar.CustomToolbar
import com.welremex.calbelio.ui.dorrabex.fullScreenResult.FullScreenDorraBex
import com.welremex.calbelio.ui.models.InternetConnectionManager
import com.shltelemedicine.smartheartpro.R
import androidx.navigation.fragment.NavHostFragment
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber
import utils.isLargeScreen
import model.enums.ErrorType
import model.enums.ToolbarIcon
import toolbar.ToolbarListener
import view.collectInLifecycle
import app.ui.dialog.ErrorDialogFragment
import app.ui.dialog.PasswordExpiredDialogFragment

abstract class BaseFragment : Fragment(), ToolbarListener {

    companion object {
        const val NO_VALUE = 0
    }

    /**
     * Resolved through Koin on first access from getViewModel, not when the fragment is built; the
     * synchronized lazy yields one instance even if several threads read it.
     */
    private val viewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<BaseFragViewModel>()
    }
    /**
     * Taken from Koin on first use; the DismissEvent branch asks it which dialog to show.
     */
    protected val internetConnectionManager: InternetConnectionManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<InternetConnectionManager>()
    }

    /**
     * Set in onViewCreated and null before that.
     */
    private var toolbar: CustomToolbar? = null

    override fun onResume() {
        super.onResume()
        // On large screens the orientation is left as it is.
        if (!requireContext().isLargeScreen())
        {
            // Full-screen results leave the orientation unspecified; other screens are locked to portrait
            getMainActivity().requestedOrientation =
                if (FullScreenDorraBex::class.java == javaClass) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onPause() {
        super.onPause()
        // Any loading indicator started by an OkEvent is cleared whenever the fragment leaves the
        // foreground.
        getMainActivity().removeLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Use MainActivity's binding to access the toolbar
        toolbar = getMainActivity().binding.toolbar
        toolbar?.setListener(this)
        // The callback is tied to viewLifecycleOwner, so it is removed when this view is
        // destroyed; being enabled, it takes every back press while the view lives and sends it to
        // onBackPressed.
        getMainActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        })
    }

    // Branches follow the declaration order of ToolbarIcon
    override fun onToolbarIconClicked(iconType: ToolbarIcon) {
        // For example, ordinal 4 or 5 pops back to home, ordinal 6 calls onBackIconClicked, and
        // ordinal 7 only logs. Any ordinal above 7 is ignored.
        when (iconType.ordinal) {
            0 -> {
                // Opens the drawer at the start edge
                val drawerLayout = getMainActivity().binding.drawerLayout
                drawerLayout.openDrawer(Gravity.START)
            }
            1 -> onBackPressed()
            2 -> {
                toolbar?.let {
                    // The right-first icon is restyled as Save before the subclass hook runs.
                    CustomToolbar.applyItemStyle(it, ToolbarIcon.Save, it.binding.rightFirstIcon)
                }
                onSaveClicked()
            }
            3 -> onMenuClicked()
            4, 5 -> {
                // The inclusive flag is false, so every entry above homeFragment is popped and
                // home stays; if home is not on the back stack, nothing is popped.
                NavHostFragment.findNavController(this).popBackStack(R.id.homeFragment, false)
            }
            6 -> {
                onBackIconClicked()
            }
            7 -> Timber.e("onToolbarIconClicked: BUG")
            else -> {}
        }
    }

    /**
     * Subclasses can return their own view model here, and initObservers then collects that
     * model's uiEventFlow.
     */
    open fun getViewModel(): BaseFragViewModel = viewModel.value

    open fun initObservers() {
        collectInLifecycle(getViewModel().uiEventFlow) {
            when (it) {
                is  DialogEvent.ShowDialog -> {
                    // Every dialog in this when is shown in childFragmentManager with an empty
                    // tag; ShowDialog passes its own dialogType and customCode.
                    ErrorDialogFragment.ErrorDialogFactory.newInstance(it.dialogType, null, null, null, it.customCode).apply {
                        listener = GoBackCallback(this@BaseFragment)
                    }.show(childFragmentManager, "")
                }
                DialogEvent.DismissEvent.instance -> {
                    // The dialog type comes from whatever onInternetConnectionLost returns.
                    ErrorDialogFragment.ErrorDialogFactory.newInstance(internetConnectionManager.onInternetConnectionLost()).apply {
                        listener = DismissCallback(this@BaseFragment)
                    }.show(childFragmentManager, "")
                }
                DialogEvent.OkEvent.instance -> {
                    // OkEvent shows loading and ConfirmEvent removes it, so the two are expected
                    // to come in pairs.
                    getMainActivity().displayLoading()
                }

                DialogEvent.ConfirmEvent.instance -> getMainActivity().removeLoading()

                DialogEvent.NeutralEvent.instance -> {
                    // NeutralEvent shows the session-ended dialog, and its choice goes to
                    // LogoutCallback.
                    ErrorDialogFragment.ErrorDialogFactory.newInstance(ErrorType.SessionEnded).apply {
                        listener = LogoutCallback(this@BaseFragment)
                    }.show(childFragmentManager, "")
                }
                DialogEvent.CancelEvent.instance -> {
                    // CancelEvent opens the password-expired dialog, wired to
                    // ChangePasswordAction.
                    PasswordExpiredDialogFragment().apply {
                        listener = ChangePasswordAction(this@BaseFragment)
                    }.show(childFragmentManager, "")
                }
            }
        }
    }

    open fun onBackPressed() {
        // Both the system back press and toolbar ordinal 1 land here, so an override changes both
        // at once.
        NavHostFragment.findNavController(this).navigateUp()
    }

    open fun onSaveClicked() { /* override if needed */ }

    open fun onSecondaryAction() { /* override if needed */ }

    open fun onTertiaryAction() { /* override if needed */ }

    open fun onMenuClicked() { /* override if needed */ }

    open fun onBackIconClicked() { /* override if needed */ }

    /**
     * When no toolbar is attached yet, this only logs and does nothing else.
     */
    fun setBackIconVisible(visible: Boolean) {
        getToolbar()?.let {
            if (visible) {
                // Showing applies the Back style to the left icon, while hiding sets it to GONE,
                // which removes it from the layout.
                CustomToolbar.applyItemStyle(it, ToolbarIcon.Back, it.binding.leftIcon)
            }
            else {
                it.binding.leftIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the toolbar set in onViewCreated; callers use safe calls because this can be null.
     */
    fun getToolbar(): CustomToolbar? = toolbar ?: run {
        Timber.e("getToolbar: you trying to access toolbar before he initialized!"); null
    }

    fun setToolbarTitle(title: String) {
        getToolbar()?.setToolBarTitle(title)
    }

    /**
     * Throws if the fragment is detached or hosted by any other activity type.
     */
    fun getMainActivity(): MainActivity = requireActivity() as MainActivity

    fun hideKeyboard(view: View?) {
        view?.let {
            val imm = requireContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // A null view does nothing; flag 0 passes no extra hide options.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
