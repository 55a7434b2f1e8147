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
import model.enums.ErrorType
import model.enums.ToolbarIcon
import toolbar.ToolbarListener
import view.collectInLifecycle
import app.ui.dialog.ErrorDialogFragment
import app.ui.dialog.PasswordExpiredDialogFragment

/**
 * Base for screens hosted by MainActivity. getMainActivity() casts the host, so hosting a subclass
 * in any other activity throws ClassCastException.
 */
abstract class BaseFragment : Fragment(), ToolbarListener {

    companion object {
        const val NO_VALUE = 0
    }

    private val viewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        a1.b_2.r(this, null, BaseFragViewModel::class, null)
    }
    private val internetConnectionManager: InternetConnectionManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        c8.a_2.P(this).a(null, InternetConnectionManager::class, null)
    }

    private var toolbar: CustomToolbar? = null

    override fun F() {
        super.F()
        if (!c8.a_2.Y(T()))
        {
            // Full-screen results leave the orientation unspecified; other screens are locked to portrait
            getMainActivity().requestedOrientation =
                if (FullScreenDorraBex::class.java == javaClass) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun A() {
        super.A()
        // Clears any loading indicator that DialogEvent.OkEvent may have left showing.
        getMainActivity().removeLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Use MainActivity's binding to access the toolbar
        toolbar = getMainActivity().binding.toolbar
        toolbar?.setListener(this)
        // The callback is enabled from the start, so system back presses always go to
        // onBackPressed(), which subclasses may override.
        getMainActivity().w.a(s(), object : OnBackPressedCallback(true) {
            override fun a() {
                onBackPressed()
            }
        })
    }

    // Branches follow the declaration order of ToolbarIcon
    override fun onToolbarIconClicked(iconType: ToolbarIcon) {
        // Reordering or inserting ToolbarIcon entries silently changes which branch runs.
        when (iconType.ordinal) {
            0 -> {
                // Opens the drawer at the start edge
                val drawerLayout = getMainActivity().binding.drawerLayout
                // Throws if the activity layout has no drawer at the start edge.
                val drawerView = drawerLayout.d(Gravity.START)
                    ?: throw IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.i(Gravity.START))
                drawerLayout.n(drawerView)
            }
            1 -> onBackPressed()
            2 -> {
                toolbar?.let {
                    // The save icon is restyled before onSaveClicked() runs.
                    it.applyItemStyle(ToolbarIcon.Save, it.binding.rightFirstIcon)
                }
                onSaveClicked()
            }
            3 -> onMenuClicked()
            4, 5 -> {
                // Both ordinals lead back to homeFragment.
                b4.z_2.q(this).h(R.id.homeFragment, false)
            }
            6 -> {
                onBackIconClicked()
            }
            // Ordinal 7 only logs, and ordinals above 7 are ignored.
            7 -> bf.a_2.a.d("onToolbarIconClicked: BUG")
            else -> {}
        }
    }

    /**
     * Open so that subclasses can supply their own view model; initObservers() reads it through
     * this getter and follows the override.
     */
    protected open fun getViewModel(): BaseFragViewModel = viewModel.value

    open fun initObservers() {
        collectInLifecycle(getViewModel().uiEventFlow) {
            when (it) {
                is  DialogEvent.ShowDialog -> {
                    ErrorDialogFragment.ErrorDialogFactory.newInstance(it.dialogType, customCode = it.customCode).apply {
                        listener = GoBackCallback(this@BaseFragment)
                    }.b0(h(), "")
                }
                DialogEvent.DismissEvent -> {
                    // The dialog type comes from the connection manager, which is only created on
                    // the first DismissEvent.
                    ErrorDialogFragment.ErrorDialogFactory.newInstance(internetConnectionManager.onInternetConnectionLost()).apply {
                        listener = DismissCallback(this@BaseFragment)
                    }.b0(h(), "")
                }
                DialogEvent.OkEvent -> {
                    getMainActivity().displayLoading()
                }

                DialogEvent.ConfirmEvent -> getMainActivity().removeLoading()

                DialogEvent.NeutralEvent -> {
                    ErrorDialogFragment.ErrorDialogFactory.newInstance(ErrorType.SessionEnded).apply {
                        listener = LogoutCallback(this@BaseFragment)
                    }.b0(h(), "")
                }
                DialogEvent.CancelEvent -> {
                    PasswordExpiredDialogFragment().apply {
                        listener = ChangePasswordAction(this@BaseFragment)
                    }.b0(h(), "")
                }
            }
        }
    }

    open fun onBackPressed() {
        b4.z_2.q(this).g()
    }

    open fun onSaveClicked() { /* override if needed */ }

    open fun onSecondaryAction() { /* override if needed */ }

    open fun onTertiaryAction() { /* override if needed */ }

    open fun onMenuClicked() { /* override if needed */ }

    open fun onBackIconClicked() { /* override if needed */ }

    fun setBackIconVisible(visible: Boolean) {
        getToolbar()?.let {
            if (visible) {
                it.applyItemStyle(ToolbarIcon.Back, it.binding.leftIcon)
            }
            else {
                // Hiding uses GONE rather than a style; showing the icon again goes through
                // applyItemStyle.
                it.binding.leftIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns null and logs if called before onViewCreated, so setBackIconVisible and
     * setToolbarTitle then do nothing.
     */
    fun getToolbar(): CustomToolbar? = toolbar ?: run {
        bf.a_2.a.d("getToolbar: you trying to access toolbar before he initialized!"); null
    }

    fun setToolbarTitle(title: String) {
        getToolbar()?.setToolBarTitle(title)
    }

    fun getMainActivity(): MainActivity = S() as MainActivity

    fun hideKeyboard(view: View?) {
        // A null view is ignored.
        view?.let {
            val imm = T()
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
