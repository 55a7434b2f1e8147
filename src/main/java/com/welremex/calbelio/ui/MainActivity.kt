/*
 * Hosts the app's navigation graph inside a drawer layout with a custom toolbar, and routes push
 * notifications and deep links that arrive as intent extras. updateToolbar reshapes the toolbar
 * for each DisplayedFragment, while currentDisplayedFrag decides whether external events, tooltips
 * and the floating button logic apply. The loading dialog is a single lazy instance guarded by the
 * loadingDisplayed flag, so displayLoading and removeLoading must be called in pairs. Tooltips are
 * shown at most once each: every dismissal callback sets a flag in the stored tooltip record and
 * writes it back. onStop records the time and onStart pops back to home after a long absence, and
 * the destination listener is registered only between onStart and onStop.
 */
package com.welremex.calbelio.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import com.daasuu.bl.ArrowDirection
import com.daasuu.bl.BubbleLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.welremex.calbelio.ui.customviews.toolbar.CustomToolbar
import com.welremex.calbelio.ui.models.GlobalFunctions
import com.welremex.calbelio.ui.models.HelperManager
import com.welremex.calbelio.ui.models.NotificationDto
import com.welremex.calbelio.ui.models.RuntimeLocaleChanger
import com.welremex.calbelio.ui.profiles.profileslist.ProfilesListFragment
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.DeepLinkDto
import com.shltelemedicine.smartheartpro.R
import app.databinding.DrawerLayoutBinding
import app.deeplink.CallbackClickListener
import app.deeplink.DeepLinkViewModel
import app.deeplink.MainDrawListener
import app.deeplink.NavigationDestinationListener
import app.deeplink.NotificationActionListener
import app.deeplink.uiEventsCollectorJob
import app.ui.dialog.ErrorDialogFragment
import app.ui.dialog.LoadingDialogFragment
import model.enums.DisplayedFragment
import model.enums.ErrorType
import model.enums.Language
import model.enums.RecordAccess
import model.enums.ToolbarIcon
import extensions.navController
import kotlinx.coroutines.launch
import logging.Logger2
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent
import app.storage.AppPreferences
import app.storage.SharedPrefsAppStorage
import view.whenLaidOut

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set in onCreate; being lateinit, any member that reaches it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DrawerLayoutBinding
    /**
     * Built in onCreate, added to the nav controller in onStart and removed in onStop, so it only
     * sees destination changes while the activity is started.
     */
    var destinationListener: NavigationDestinationListener? = null
    /**
     * Set by displayLoading before the dialog is shown and cleared by removeLoading after it is
     * dismissed; it blocks a second show while one is pending.
     */
    var loadingDisplayed = false
    /**
     * Read by handleExternalIntent, the tooltip methods and dismissTooltip; no line in this class
     * assigns it, so it must be set before any of them runs.
     */
    lateinit var currentDisplayedFrag: DisplayedFragment
    var previousDisplayedFrag: DisplayedFragment? = null
    /**
     * Set in onStop and consumed in onStart, so the inactivity check runs once per return to the
     * foreground.
     */
    var returnedFromBackground: Boolean = false
    /**
     * Holds the most recently shown tooltip, which dismissTooltip closes.
     */
    var tooltipPopup: PopupWindow? = null
    val logTag = "MainActivity"

    val mainViewModel: DeepLinkViewModel by viewModel()
    /**
     * Resolved from Koin under the AppPreferences type and read through .value when the activity
     * is constructed; it loads and saves the record of which tooltips have already been explained.
     */
    val tooltipViewModel: SharedPrefsAppStorage =
        KoinJavaComponent.inject<SharedPrefsAppStorage>(AppPreferences::class.java).value
    /**
     * Overwritten in onStop with the moment the activity stopped; onStart compares it against 20
     * minutes.
     */
    var lastInteractionTime = System.currentTimeMillis()

    /**
     * One dialog instance reused for every loading display; isCancelable false means back presses
     * and outside touches cannot close it, so only removeLoading does.
     */
    val loadingDialog: LoadingDialogFragment by lazy {
        LoadingDialogFragment().apply {
            isCancelable = false
        }
    }

    fun removeLoading() {
        // Failures are logged and swallowed so callers never see an exception;
        // dismissAllowingStateLoss lets the dismissal go through even after the state has been
        // saved, where a plain dismiss would throw.
        try {
            if (loadingDisplayed) {
                if (!supportFragmentManager.isDestroyed) {
                    loadingDialog.dismissAllowingStateLoss()
                    loadingDisplayed = false
                    Logger2.info("removeLoading: DONE")
                } else {
                    Logger2.warn("removeLoading: Weird case that app is trying to display loading while supportFragmentManager is destroyed")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.warn("removeLoading: error - $e")
        }
    }

    /**
     * Returns the first child of the nav host's child fragment manager, the screen the
     * NavHostFragment currently shows; it throws if the host is missing or has no children.
     */
    val currentFragment: Fragment
        get() {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.mainFragHost) as NavHostFragment?
            return navHostFragment!!.childFragmentManager.fragments[0]
        }

    // Clears the local session and the push token, then returns to the login screen
    fun logout() {
        val loginApi = mainViewModel.loginApi
        // Only the local session is cleared (the stored token, the user's details and profile); the
        // server is not called.
        loginApi.logout()
        // Deletes the Firebase messaging token so pushes sent to the old token no longer reach
        // this install.
        FirebaseMessaging.getInstance().deleteToken()
        val navController = navController()
        // Pops every destination above splashFragment while keeping splash itself, so the login
        // screen is pushed on top of splash.
        navController.popBackStack(R.id.splashFragment, false)
        val bundle = Bundle()
        // loginReason 0 is passed unchanged to the login destination.
        bundle.putInt("loginReason", 0)
        navController.navigate(R.id.global_action_to_login_fragment, bundle, null)
    }

    fun displayLoading() {
        // The flag is set before show because show commits a fragment transaction that runs later;
        // a second call made before it runs still sees isAdded false but is stopped by the flag.
        if (!loadingDialog.isAdded && !loadingDialog.isVisible && !loadingDisplayed) {
            loadingDisplayed = true
            if (!supportFragmentManager.isDestroyed) {
                loadingDialog.show(supportFragmentManager, "")
                Logger2.info("displayLoading: DONE")
            } else {
                Logger2.warn("displayLoading: Weird case that app is trying to display loading while supportFragmentManager is destroyed")
            }
        } else {
            Logger2.warn("displayLoading - App trying to display Loading dialogs at the same time! ignoring the second displayLoading EVENT")
        }
    }

    fun updateToolbar(displayedFragment: DisplayedFragment) {
        Logger2.info("currentDisplayedFrag: $displayedFragment")
        // FragNotFound leaves the toolbar exactly as the previous screen set it.
        if (displayedFragment == DisplayedFragment.FragNotFound) {
            Logger2.warn("currentDisplayedFrag Not in the Main enum screen (CurrentDisplayedFrag)")
            return
        }
        val toolbar = binding.toolbar
        if (displayedFragment.isTitleVisible) {
            toolbar.binding.profileText.visibility = View.VISIBLE
        } else {
            toolbar.binding.profileText.visibility = View.GONE
        }
        if (displayedFragment.hasLeftIcon) {
            CustomToolbar.applyItemStyle(toolbar, displayedFragment.leftIcon, toolbar.binding.leftIcon)
        } else {
            toolbar.binding.leftIcon.visibility = View.GONE
        }
        toolbar.setToolBarTitle(toolbar.context.getString(displayedFragment.titleRes))
        // A right text button wins over right icons when a screen declares both; the two icons are
        // hidden and the container is shown.
        if (displayedFragment.hasRightTextButton) {
            toolbar.binding.rightFirstIcon.visibility = View.GONE
            toolbar.binding.rightSecondIcon.visibility = View.GONE
            toolbar.binding.rightTextButton.visibility = View.VISIBLE
            toolbar.binding.rightIconsContainer.visibility = View.VISIBLE
        } else if (displayedFragment.hasRightIcons) {
            toolbar.binding.rightTextButton.visibility = View.GONE
            toolbar.binding.rightIconsContainer.visibility = View.VISIBLE
            // Only lists of one or two icons are handled; any other size leaves both right icons
            // as the previous screen left them.
            when (displayedFragment.rightIconsList.size) {
                1 -> {
                    CustomToolbar.applyItemStyle(toolbar, displayedFragment.rightIconsList[0], toolbar.binding.rightFirstIcon)
                    toolbar.binding.rightSecondIcon.visibility = View.GONE
                }
                2 -> {
                    CustomToolbar.applyItemStyle(toolbar, displayedFragment.rightIconsList[0], toolbar.binding.rightFirstIcon)
                    CustomToolbar.applyItemStyle(toolbar, displayedFragment.rightIconsList[1], toolbar.binding.rightSecondIcon)
                    // The second icon of the results screen stays hidden at first
                    if (displayedFragment == DisplayedFragment.DorraBex) {
                        toolbar.binding.rightSecondIcon.visibility = View.GONE
                    }
                }
            }
        } else {
            toolbar.binding.rightFirstIcon.visibility = View.GONE
            toolbar.binding.rightSecondIcon.visibility = View.GONE
            toolbar.binding.rightTextButton.visibility = View.GONE
            toolbar.binding.rightIconsContainer.visibility = View.GONE
        }
    }

    fun handleExternalIntent(newIntent: Intent?) {
        // Falls back to the activity's current intent when called with null; storing it with
        // setIntent keeps an event that cannot be handled yet pending for a later call.
        val intent = newIntent ?: this.intent
        intent?.let {
            setIntent(intent)

            // A push extra is checked first, so when both extras are present the deep link is
            // ignored.
            if (intent.getStringExtra("PUSH_RECEIVED") != null) {
                Logger2.info("Push Notification Event")
                val pushRawData = intent.getStringExtra("PUSH_RECEIVED")!!
                val notification: NotificationDto? =
                    Gson().fromJson(pushRawData, NotificationDto::class.java)
                if (notification == null) {
                    Logger2.warn("onNewIntent: PushNotification data is NULL")
                } else {
                    // During an ECG measurement no dialog is shown; the push is handed to the view
                    // model instead.
                    if (currentDisplayedFrag == DisplayedFragment.PerformingEcg) {
                        mainViewModel.pushArrivedWhileMeasuring(notification)
                    } else if (currentDisplayedFrag.allowsExternalEvents && mainViewModel.generalApi.isSetupDone) {
                        ErrorDialogFragment.ErrorDialogFactory.newInstance(
                            ErrorType.PushNotification,
                            notification.title,
                            notification.body
                        ).apply {
                            listener =
                                NotificationActionListener(this@MainActivity, notification)
                        }.show(supportFragmentManager, "")

                    } else {
                        // Returns without clearing the intent, so the push stays in getIntent and
                        // a later handleExternalIntent(null) can replay it.
                        return
                    }
                    // Clearing the intent consumes the event: a later call with null finds no
                    // intent and does nothing.
                    setIntent(null)
                }
            } else if (intent.getStringExtra("PATIENT_DATA") != null) {
                Logger2.info("Deep Link Event")
                val deepLinkRawData = intent.getStringExtra("PATIENT_DATA")
                val deep: DeepLinkDto? = Gson().fromJson(deepLinkRawData, DeepLinkDto::class.java)
                // An unparsable payload gives null and is dropped silently, while a refused deep
                // link stays in the intent for a later attempt.
                deep?.let { deepLink ->
                    if (currentDisplayedFrag.allowsExternalEvents && mainViewModel.generalApi.isSetupDone) {
                        mainViewModel.deepLinkArrived(deepLink)
                        setIntent(null)
                    } else {
                        Logger2.warn("checkForExternalEvents: you can't handle deep link in this screen!!")
                    }
                }
            } else {
                Logger2.info("No outer events, app is loaded regularly")
            }
        }
    }

    fun handlePushNotificationAction(pushData: NotificationDto) {
        mainViewModel.handlePushNotificationAction(pushData)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val res: Boolean
        // The drawer closes first for every item, including home and logout.
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        val action: ActionOnlyNavDirections? =
            when (item.itemId) {
                // Home only closes the drawer and reports the item as handled without navigating.
                R.id.calbelio_home_side_nav_item -> {
                    return true
                }

                // These actions belong to homeFragment; Navigation throws IllegalArgumentException
                // if the current destination cannot reach the action, while help uses a global
                // action usable from any destination.
                R.id.information_side_nav_item -> ActionOnlyNavDirections(
                    R.id.action_homeFragment_to_informationFragment
                )
                R.id.settings_side_nav_item -> ActionOnlyNavDirections(R.id.action_homeFragment_to_settingsFragment)
                R.id.customer_service_side_nav_item -> ActionOnlyNavDirections(
                    R.id.action_homeFragment_to_customerServiceFragment
                )
                R.id.help_side_nav_item -> ActionOnlyNavDirections(R.id.global_action_to_help_fragment)
                R.id.logout_side_nav_item -> {
                    logout()
                    return true
                }
                else -> null
            }

        // Returning false for an unknown item tells NavigationView not to mark it as selected.
        res = if (action != null) {
            navigateWithAction(action)
            true
        } else false

        return res
    }

    override fun attachBaseContext(newBase: Context) {
        // The locale must be applied here, when the base context is attached and before onCreate
        // reads any resources, so every string loads in the app's chosen language.
        val supportedLanguage = GlobalFunctions.INSTANCE.appSupportedLanguage
        super.attachBaseContext(RuntimeLocaleChanger.INSTANCE.wrapContext(newBase, supportedLanguage.code))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger2.info("lifecycle onCreate - MainActivity")
        super.onCreate(savedInstanceState)
        // Sets the current layout direction to the MainActivity to handle language switching of the drawer
        when (GlobalFunctions.INSTANCE.appSupportedLanguage) {
            // Hebrew gets right-to-left layout and every other language left-to-right.
            Language.Hebrew -> window.decorView.layoutDirection =
                View.LAYOUT_DIRECTION_RTL
            else -> window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }

        binding = DrawerLayoutBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        // The draw listener is attached only on Android 12 (API 31) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            binding.drawerLayout.viewTreeObserver.addOnDrawListener(MainDrawListener())
        }

        with(binding) {
            destinationListener = NavigationDestinationListener(this@MainActivity)
            navigationView.setNavigationItemSelectedListener(this@MainActivity)
        }
        val statusBarColorRes: Int? = R.color.top_status_bar
        // false asks for light status bar icons, suited to the dark status bar color set next.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
        statusBarColorRes?.let {
            window.statusBarColor = getColor(it)
        }
        // Forces the light theme whatever the system night mode is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // The collector runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            uiEventsCollectorJob(this@MainActivity)
        }
        // Keeps the display on while this activity's window is visible.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
    }

    override fun onStart() {
        super.onStart()
        Logger2.info("$logTag - adding onDestinationChangedListener!")
        destinationListener?.let {
            navController().addOnDestinationChangedListener(it)
        }

        if (GlobalFunctions.INSTANCE.appSupportedLanguage == Language.Hebrew) {
            updateDrawerCorners(true)
            // Mirrors the left toolbar icon horizontally for right-to-left layout.
            binding.toolbar.binding.leftIcon.rotationY = 180f
        } else {
            updateDrawerCorners(false)
        }

        if (returnedFromBackground) {
            returnedFromBackground = false
            // If onStop stored the leave time and the check passes with 20,
            // popBackStack(homeFragment, false) trims a stack such as splash, home, settings, help
            // down to splash, home.
            if (HelperManager.INSTANCE.isEqualOrGreaterTimeInMinutes(lastInteractionTime, 20)) {
                Logger2.info("------- 20 Minutes are Passed navigating user to home -------")
                navController().popBackStack(R.id.homeFragment, false)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        Logger2.info("$logTag - removing onDestinationChangedListener!")
        destinationListener?.let {
            navController().removeOnDestinationChangedListener(it)
        }
        // Stores the stop time that onStart measures the absence against.
        lastInteractionTime = System.currentTimeMillis()
        returnedFromBackground = true
    }

    override fun onUserInteraction() {
        // The interaction time is refreshed only while btApi is not busy, but any touch dismisses
        // the tooltip.
        if (!mainViewModel.btApi.isBusy())
            mainViewModel.generalApi.stateModel.apply { lastInteractionTime = System.currentTimeMillis() }
        dismissTooltip()
    }

    // isSettings picks the settings icons, which are checked right away; otherwise the profile icons are checked once laid out
    fun checkIfToolbarTooltipRequired(isSettings: Boolean, recordAccess: RecordAccess) {
        Logger2.info("checkIfToolbarToolTipRequiredOnViewTreeReady is called in $currentDisplayedFrag")
        // The record is read fresh on each call; each dismissal callback sets one flag and saves
        // the whole record, so every tooltip appears at most once.
        val viewModel = tooltipViewModel.getTooltipVisibilityHelper()
        Logger2.info(viewModel.toString())
        when (currentDisplayedFrag) {
            DisplayedFragment.ProfileDetails -> {
                if (isSettings) {
                    val rightFirstIcon: View = binding.toolbar.binding.rightFirstIcon
                    val iconType =
                        ToolbarIcon.valueOf(rightFirstIcon.tag as String)
                    if (iconType == ToolbarIcon.Save && !viewModel.isSettingsSaveIconExplained) {
                        showTooltip(rightFirstIcon, iconType.tooltipRes, true) {
                            viewModel.isSettingsSaveIconExplained = true
                            tooltipViewModel.saveTooltipVisibilityHelper(viewModel)
                        }
                    } else if (iconType == ToolbarIcon.Edit && !viewModel.isSettingsEditIconExplained) {
                        showTooltip(rightFirstIcon, iconType.tooltipRes, true) {
                            viewModel.isSettingsEditIconExplained = true
                            tooltipViewModel.saveTooltipVisibilityHelper(viewModel)
                        }
                    }
                } else {
                    // Waits until the icon has been laid out, so showTooltip reads real window
                    // coordinates.
                    binding.toolbar.binding.rightFirstIcon.whenLaidOut { _, _, _, _ ->
                        val rightFirstIcon: View = binding.toolbar.binding.rightFirstIcon
                        val saveOrEditIconType =
                            ToolbarIcon.valueOf(rightFirstIcon.tag as String)
                        // The save icon has two separate flags, one for editing and one for
                        // creating a record, chosen by recordAccess.
                        if (saveOrEditIconType == ToolbarIcon.Save && !viewModel.isProfileSaveForEditIconExplained && recordAccess == RecordAccess.Edit) {
                            showTooltip(rightFirstIcon, saveOrEditIconType.tooltipRes, true) {
                                viewModel.isProfileSaveForEditIconExplained = true
                                tooltipViewModel.saveTooltipVisibilityHelper(viewModel)
                            }
                        } else if (saveOrEditIconType == ToolbarIcon.Save && !viewModel.isProfileSaveForCreateIconExplained && recordAccess == RecordAccess.Create) {
                            showTooltip(rightFirstIcon, saveOrEditIconType.tooltipRes, true) {
                                viewModel.isProfileSaveForCreateIconExplained = true
                                tooltipViewModel.saveTooltipVisibilityHelper(viewModel)
                            }
                        } else if (saveOrEditIconType == ToolbarIcon.Edit && !viewModel.isProfileEditIconExplained) {
                            showTooltip(rightFirstIcon, saveOrEditIconType.tooltipRes, true) {
                                viewModel.isProfileEditIconExplained = true
                                tooltipViewModel.saveTooltipVisibilityHelper(viewModel)
                            }
                        }
                    }
                }
            }
            // The second right icon starts hidden on this screen, so the tooltip waits until that
            // icon is laid out.
            DisplayedFragment.DorraBex -> {
                binding.toolbar.binding.rightSecondIcon.whenLaidOut { _, _, _, _ ->
                    val rightSecondIcon: View = binding.toolbar.binding.rightSecondIcon
                    val rightIcon =
                        ToolbarIcon.valueOf(rightSecondIcon.tag as String)
                    if (rightIcon == ToolbarIcon.Send && !viewModel.isSendIconExplained) {
                        showTooltip(rightSecondIcon, rightIcon.tooltipRes, true) {
                            viewModel.isSendIconExplained = true
                            tooltipViewModel.saveTooltipVisibilityHelper(viewModel)
                        }
                    }
                }
            }
            else -> {
                // Only ProfileDetails and DorraBex have toolbar tooltips.
                Logger2.warn("BUG")
            }
        }
    }

    fun showTooltip(
        anchorView: View,
        @StringRes tooltipTextRes: Int,
        isToolbarTooltip: Boolean,
        onDismissed: () -> Unit,
    ) {
        // Inflating the tooltip text with the help of PopupWindow class.
        val popupInflatedView = layoutInflater.inflate(R.layout.tooltip_layout_bubble, null)
        // The tooltip layout's root view must be a BubbleLayout for this cast to succeed.
        val tooltipLayout = popupInflatedView as BubbleLayout
        val popupWindow = PopupWindow(this)
        popupWindow.apply {
            contentView = popupInflatedView
            // Touches outside the popup dismiss it; the transparent drawable keeps the bubble's
            // own shape visible.
            isOutsideTouchable = true
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            animationStyle = android.R.style.Animation_Dialog
            setBackgroundDrawable(
                ContextCompat.getDrawable(this@MainActivity, R.drawable.popup_window_transparent)
            )
            // Stored before it is shown so dismissTooltip can reach this popup.
            tooltipPopup = this
        }

        // Setting the tooltip text into textview of popupWindow.
        val tipTextView = popupInflatedView.findViewById<View>(R.id.title) as TextView
        val toolTipContainer =
            popupInflatedView.findViewById<View>(R.id.btn_container) as ConstraintLayout

        // Tooltips not anchored in the toolbar get an extra top margin inside the bubble.
        if (!isToolbarTooltip) {
            toolTipContainer.layoutParams = (toolTipContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                setMargins(0, resources.getDimension(R.dimen.mr_15).toInt(), 0, 0)
            }
        }

        val imageView = popupInflatedView.findViewById<View>(R.id.tool_tip_iv) as ImageView
        val location = IntArray(2)

        toolTipContainer.setOnClickListener(
            CallbackClickListener(
                onDismissed,
                imageView,
                this
            )
        )
        // Tapping the text closes the tooltip without running onDismissed, so its flag stays unset
        // and it can appear again.
        tipTextView.setOnClickListener {
            dismissTooltip()
        }

        val tooltipText = getString(tooltipTextRes)
        // A blank string keeps whatever text the layout already holds.
        if (!tooltipText.isBlank()) {
            tipTextView.text = tooltipText
        }
        anchorView.getLocationInWindow(location)

        // Toolbar tooltips sit to the left of the icon, the others above it
        val (xOff: Int, yOff: Int) = if (isToolbarTooltip) {
            tooltipLayout.arrowDirection = ArrowDirection.RIGHT
            tooltipLayout.arrowPosition = resources.getDimension(R.dimen.tool_tip_toolbar_arrow_pos)
            tooltipLayout.arrowWidth = resources.getDimension(R.dimen.tool_tip_toolbar_arrow_width)
            Pair(
                location[0] - resources.getDimension(R.dimen.tooltip_width)
                    .toInt() - resources.getDimension(R.dimen.tool_tip_toolbar_arrow_x_pos_fix).toInt(),
                location[1],
            )
        } else {
            tooltipLayout.arrowDirection = ArrowDirection.BOTTOM_RIGHT
            tooltipLayout.arrowPosition = resources.getDimension(R.dimen.tooltip_add_profile_arrow_pos)
            tooltipLayout.arrowWidth = resources.getDimension(R.dimen.tool_tip_add_profile_arrow_width)
            Pair(
                location[0] - resources.getDimension(R.dimen.tooltip_width)
                    .toInt() + resources.getDimension(R.dimen.tool_tip_add_profile_arrow_x_pos_fix).toInt(),
                location[1] - resources.getDimension(R.dimen.tooltip_height)
                    .toInt() - resources.getDimension(R.dimen.tool_tip_add_profile_arrow_y_pos_fix).toInt(),
            )
        }
        // Gravity 0 means no gravity, so the offsets are taken from the window's top left corner.
        tooltipPopup?.showAtLocation(anchorView, 0, xOff, yOff)
        // While a tooltip is up, the profiles list's floating button or the content layout is made
        // visible; dismissTooltip hides them again. This cast throws if the shown fragment is not
        // a ProfilesListFragment.
        if (currentDisplayedFrag == DisplayedFragment.ProfilesList) {
            (currentFragment as ProfilesListFragment).binding.fab.visibility = View.VISIBLE
        } else {
            binding.contentLayout.visibility = View.VISIBLE
        }
    }

    fun dismissTooltip() {
        // Also runs on every user interaction and configuration change, so the content layout or
        // button is hidden even when no tooltip is showing.
        if (currentDisplayedFrag == DisplayedFragment.ProfilesList) {
            (currentFragment as? ProfilesListFragment)?.binding?.fab?.visibility = View.GONE
        } else {
            binding.contentLayout.visibility = View.GONE
        }
        tooltipPopup?.dismiss()
    }

    fun updateDrawerCorners(isRTL: Boolean) {
        val cornersRadius = resources.getDimension(R.dimen.drawer_corners_radius)
        // The navigation view's background must be a MaterialShapeDrawable, or this cast throws.
        val materialShapeDrawable: MaterialShapeDrawable =
            (binding.navigationView.background as MaterialShapeDrawable)
        // Rounds the two corners that face the screen content
        val shapeAppearanceModelBuilder: ShapeAppearanceModel.Builder = if (isRTL) {
            materialShapeDrawable.shapeAppearanceModel.toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, cornersRadius)
                .setBottomLeftCorner(CornerFamily.ROUNDED, cornersRadius)
        } else {
            materialShapeDrawable.shapeAppearanceModel.toBuilder()
                .setTopRightCorner(CornerFamily.ROUNDED, cornersRadius)
                .setBottomRightCorner(CornerFamily.ROUNDED, cornersRadius)
        }

        // Assigning a new shape model makes the drawable redraw with the rounded corners.
        materialShapeDrawable.shapeAppearanceModel = shapeAppearanceModelBuilder.build()
    }

    fun checkIfAddProfileTooltipRequired(fab: View) {
        val viewModel = tooltipViewModel.getTooltipVisibilityHelper()
        // The add-profile tooltip is offered only on the profiles list, and only until it has been
        // dismissed once.
        if (currentDisplayedFrag == DisplayedFragment.ProfilesList) {
            if (!viewModel.isAddBtnExplained) {
                showTooltip(fab, R.string.tooltip_add_title, false) {
                    viewModel.isAddBtnExplained = true
                    tooltipViewModel.saveTooltipVisibilityHelper(viewModel)
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The tooltip's position was computed from the anchor's old window location, so a rotation
        // or resize would leave it misplaced.
        dismissTooltip()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger2.info("onNewIntent is Called")
        // Pushes and deep links arriving while this activity already exists come through here.
        handleExternalIntent(intent)
    }

    fun navigateWithAction(action: ActionOnlyNavDirections) {
        // Throws if the action cannot be reached from the current destination.
        navController().navigate(action)
        Logger2.info("onDrawerClosed: navTo")
    }
}
