/*
 * Binds the electrode placement screen's views to the StateFlows of an ElectrodeViewModel. The
 * constructor locates 51 views through mapBindings, keeps the electrode labels and animations
 * itself and hands most other views to EcgWizardBinding, then calls invalidateAll to schedule a
 * full first pass. Changes arrive as dirty bits: onFieldChange sets one bit per registered flow,
 * setViewModel sets bit 26 and invalidateAll sets bit 27. executeBindings then re-reads only the
 * flows whose masks are hit, derives drawables, guides, tints and the button state, and writes the
 * views. Taps come back through onItemClick, which selects an electrode or toggles isExpanded, and
 * both dirty words are guarded by synchronized(this).
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import adapters.BindingAdapters
import com.airbnb.lottie.LottieAnimationView
import com.daasuu.bl.BubbleLayout
import com.welremex.calbelio.ui.customviews.ecgStatusBar.EcgStatusBarView
import com.welremex.calbelio.ui.customviews.wizardprogress.BottomWizardProgress
import com.welremex.calbelio.ui.customviews.wizardprogress.BottomWizardProgress.ButtonType
import com.shltelemedicine.smartheartpro.R
import app.electrodes.ElectrodeViewModel
import ui.listener.ClickListener
import model.enums.ConnectionState
import model.enums.ElectrodePosition

/**
 * Binding for the electrode placement layout.
 */
class ElectrodePlacementBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : EcgWizardBinding(
    bindingComponent,
    view,
    bindings[48] as LottieAnimationView?,
    bindings[24] as BubbleLayout?,
    bindings[16] as BubbleLayout?,
    bindings[33] as BubbleLayout?,
    bindings[20] as BubbleLayout?,
    bindings[28] as BubbleLayout?,
    bindings[39] as BottomWizardProgress?,
    bindings[47] as LottieAnimationView?,
    bindings[37] as EcgStatusBarView?,
    bindings[1] as AppCompatImageView?,
    bindings[23] as Guideline?,
    bindings[15] as Guideline?,
    bindings[31] as Guideline?,
    bindings[32] as Guideline?,
    bindings[19] as Guideline?,
    bindings[27] as Guideline?,
    bindings[38] as ImageView?,
    bindings[46] as ConstraintLayout?,
    bindings[49] as LottieAnimationView?,
    bindings[3] as ImageView?,
    bindings[5] as ImageView?,
    bindings[6] as ImageView?,
    bindings[4] as ImageView?,
    bindings[7] as ImageView?,
    bindings[8] as ImageView?,
    bindings[9] as ImageView?,
    bindings[10] as ImageView?,
    bindings[11] as ImageView?,
    bindings[12] as ImageView?,
    bindings[2] as ConstraintLayout?,
    bindings[13] as TextView?
), ClickListener.IntCallback {

    /**
     * Public entry point. mapBindings fills a 51-slot array: tagged views go into their own slots,
     * and the ids in sViewsWithIds go into slots 40 to 50. The private constructor then takes
     * views out of that array by fixed index.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 51, null, sViewsWithIds)
    )

    // Dirty bits: one per observed flow, bit 26 for the view model and bit 27 for a full rebind
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Second dirty word. The only bit of its snapshot that executeBindings tests is 0x800, which
     * decides whether isButtonAvailable is read. Like mDirtyFlags it starts at -1, and
     * invalidateAll in init resets it to 0.
     */
    @JvmField
    var mDirtyFlags_1: Long = -1L

    /**
     * Comes from slot 14. Unlike the other electrode labels, executeBindings gives it no click
     * listener; it only rotates with the other labels when isExpanded changes.
     */
    @JvmField
    val textLeftArm: TextView

    /**
     * Tapping it reports id 1 to onItemClick through mCallback47.
     */
    @JvmField
    val textRightArm: TextView

    /**
     * Its visibility comes straight from the animLeftArmVisibility flow, registered under local
     * field id 13.
     */
    @JvmField
    val animLeftArm: LottieAnimationView

    /**
     * Tapping it reports id 2 to onItemClick through mCallback50.
     */
    @JvmField
    val textChest: TextView

    /**
     * Its visibility follows the animChestVisibility flow, local field id 20.
     */
    @JvmField
    val animChest: LottieAnimationView

    /**
     * Tapping it reports id 3 to onItemClick through mCallback51.
     */
    @JvmField
    val textWaist: TextView

    /**
     * Its visibility follows the animWaistVisibility flow, local field id 17.
     */
    @JvmField
    val animWaist: LottieAnimationView

    /**
     * Tapping it reports id 4 to onItemClick through mCallback52.
     */
    @JvmField
    val textStrip: TextView

    /**
     * Its visibility follows the animStripVisibility flow, local field id 16.
     */
    @JvmField
    val animStrip: LottieAnimationView

    /**
     * Tapping it reports id 5 to onItemClick through mCallback53.
     */
    @JvmField
    val textLeftLeg: TextView

    /**
     * Its visibility follows the animLeftLegVisibility flow, local field id 8.
     */
    @JvmField
    val animLeftLeg: LottieAnimationView

    /**
     * Shown only while the connection state equals ConnectionState.NotConnected; otherwise GONE,
     * and also GONE when there is no view model.
     */
    @JvmField
    val textStatus: TextView

    /**
     * Listener with id 1. Each listener is created once in init with this binding as its
     * IntCallback, and executeBindings attaches it only on a pass that carries bit 27.
     */
    @JvmField
    val mCallback47: ClickListener

    /**
     * Listener with id 5, attached to textLeftLeg.
     */
    @JvmField
    val mCallback53: ClickListener

    /**
     * Listener with id 6, attached to imageTop; its click toggles isExpanded.
     */
    @JvmField
    val mCallback54: ClickListener

    /**
     * Listener with id 3, attached to textWaist.
     */
    @JvmField
    val mCallback51: ClickListener

    /**
     * Listener with id 4, attached to textStrip.
     */
    @JvmField
    val mCallback52: ClickListener

    /**
     * Listener with id 2, attached to textChest.
     */
    @JvmField
    val mCallback50: ClickListener

    init {
        // views with ids that are not bound as fields
        bindings[41] as Guideline?
        bindings[50] as ConstraintLayout?
        bindings[44] as Guideline?
        bindings[42] as Guideline?
        bindings[43] as Guideline?
        bindings[45] as Guideline?
        bindings[40] as Guideline?

        bubbleBottom.tag = null
        // Tags are cleared once mapBindings has found the views, leaving each view's plain tag
        // unused by this binding.
        bubbleLeft.tag = null
        bubbleMiddle.tag = null
        bubbleRight.tag = null
        bubbleTop.tag = null
        wizardProgress.tag = null
        ecgStatusBar.tag = null
        closeIcon.tag = null
        guidelineBottom.tag = null
        guidelineCenter.tag = null
        guidelineEnd.tag = null
        guidelineInner.tag = null
        guidelineStart.tag = null
        guidelineTop.tag = null
        imageTop.tag = null
        imageOne.tag = null
        imageTwo.tag = null
        imageThree.tag = null
        imageFour.tag = null
        imageFive.tag = null
        imageSix.tag = null
        imageSeven.tag = null
        imageEight.tag = null
        imageNine.tag = null
        imageTen.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        // Each local field is assigned before its tag is cleared. Kotlin requires these vals to be
        // set here, before invalidateAll.
        textLeftArm = bindings[14] as TextView
        textLeftArm.tag = null
        textRightArm = bindings[17] as TextView
        textRightArm.tag = null
        animLeftArm = bindings[18] as LottieAnimationView
        animLeftArm.tag = null
        textChest = bindings[21] as TextView
        textChest.tag = null
        animChest = bindings[22] as LottieAnimationView
        animChest.tag = null
        textWaist = bindings[25] as TextView
        textWaist.tag = null
        animWaist = bindings[26] as LottieAnimationView
        animWaist.tag = null
        textStrip = bindings[29] as TextView
        textStrip.tag = null
        animStrip = bindings[30] as LottieAnimationView
        animStrip.tag = null
        textLeftLeg = bindings[34] as TextView
        textLeftLeg.tag = null
        animLeftLeg = bindings[35] as LottieAnimationView
        animLeftLeg.tag = null
        textStatus = bindings[36] as TextView
        textStatus.tag = null
        bottomLayout.tag = null
        labelText.tag = null
        // Stores this binding on the root view under R.id.dataBinding, where the data binding
        // library looks up the binding that owns a view.
        view.setTag(R.id.dataBinding, this)
        // The listeners must exist before the first pass, because that pass attaches them under
        // bit 27. The ids passed here are the values onItemClick switches on.
        mCallback47 = ClickListener(this, 1)
        mCallback53 = ClickListener(this, 5)
        mCallback54 = ClickListener(this, 6)
        mCallback51 = ClickListener(this, 3)
        mCallback52 = ClickListener(this, 4)
        mCallback50 = ClickListener(this, 2)
        // Sets bit 27 and requests the first pass, so every flow is registered and every view is
        // written at least once.
        invalidateAll()
    }

    /**
     * Receives the ids given to the ClickListener instances in init. When viewModel is null, every
     * id is ignored. Ids 1 to 5 each call selectElectrode with one ElectrodePosition, and id 6
     * flips isExpanded. Writing that flow later raises bit 21 through onFieldChange, which re-runs
     * the flip step in executeBindings.
     */
    override fun onItemClick(viewId: Int) {
        when (viewId) {
            1 -> {
                viewModel?.let {
                    it.selectElectrode(ElectrodePosition.LA)
                }
            }
            2 -> {
                viewModel?.let {
                    it.selectElectrode(ElectrodePosition.RA)
                }
            }
            3 -> {
                viewModel?.let {
                    it.selectElectrode(ElectrodePosition.ChestV1)
                }
            }
            4 -> {
                viewModel?.let {
                    it.selectElectrode(ElectrodePosition.StripV3)
                }
            }
            5 -> {
                viewModel?.let {
                    it.selectElectrode(ElectrodePosition.LL)
                }
            }
            6 -> {
                viewModel?.let {
                    val isExpanded = it.isExpanded
                    // Writes the negated current value back to the same flow. For example, false
                    // becomes true, and the next pass sets flipBias to 1.0 and rotations to 180.
                    isExpanded.value = !(isExpanded.value as Boolean)
                }
            }
        }
    }

    /**
     * Snapshots both dirty words and clears them under the lock, so a flag set by onFieldChange() on another
     * thread while this pass runs is kept for the next pass and never lost.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        var dirtyFlags1 = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
            dirtyFlags1 = mDirtyFlags_1
            mDirtyFlags_1 = 0L
        }
        // The view model is read once, so all flows in this pass come from the same object. When
        // it is null, every flow is null, safeUnbox yields 0 or false, and each registration is
        // updated with null.
        val viewModel = this.viewModel
        var flipRotation = 0f
        var flipBias = 0f
        var device5Tint = 0
        var device4Tint = 0
        var device6Tint = 0
        var device1Tint = 0
        var device2Tint = 0
        var device3Tint = 0
        var heartTint = 0
        var leftTint = 0
        var rightTint = 0
        var waistTint = 0
        var bubbleChestVisibility = 0
        var bubbleLeftArmVisibility = 0
        var bubbleLeftLegVisibility = 0
        var bubbleRightArmVisibility = 0
        var bubbleStripVisibility = 0
        var animLeftArmVisibility = 0
        var animChestVisibility = 0
        var animWaistVisibility = 0
        var animStripVisibility = 0
        var animLeftLegVisibility = 0
        var statusVisibility = 0
        var isButtonEnabled = false
        var buttonType: ButtonType? = null
        var connectionFlow: StateFlow<*>? = null
        var connectionState: ConnectionState? = null
        var guideChest = 0f
        var guideLeftArm = 0f
        var guideLeftLegFirst = 0f
        var guideLeftLegSecond = 0f
        var guideRightArm = 0f
        var guideStrip = 0f
        var dimensionRatio: String? = null
        var illustrationDrawable: Drawable? = null
        var heartDrawable: Drawable? = null
        var leftDrawable: Drawable? = null
        var waistDrawable: Drawable? = null
        var rightDrawable: Drawable? = null
        var device1Drawable: Drawable? = null
        var device2Drawable: Drawable? = null
        var device3Drawable: Drawable? = null
        var device4Drawable: Drawable? = null
        var device5Drawable: Drawable? = null
        var device6Drawable: Drawable? = null

        // Bits 0 to 27 are the only ones that onFieldChange, setViewModel and invalidateAll set.
        // When none of them is set, no flow is read and the locals keep their defaults.
        if ((dirtyFlags and 0xfffffffL) != 0L) {
            if ((dirtyFlags and 0xc000001L) != 0L) {
                // Each flow's mask is its own bit plus bits 26 and 27. Here 0xc000001 means bit 0,
                // so device5Tint is re-read when it changes, when a view model is set, or on a
                // full rebind.
                val flow = viewModel?.device5Tint
                // Registers the flow under local field id 0, so that its later emissions reach
                // onFieldChange with that id. A null flow updates the slot to nothing.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, flow)
                device5Tint = ViewDataBinding.safeUnbox(flow?.value as Int?)
            }
            if ((dirtyFlags and 0xc000004L) != 0L) {
                val flow = viewModel?.bubbleRightArmVisibility
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, flow)
                bubbleRightArmVisibility = ViewDataBinding.safeUnbox(flow?.value as Int?)
            }
            if ((dirtyFlags and 0xc000008L) != 0L) {
                val flow = viewModel?.device4Tint
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, flow)
                device4Tint = ViewDataBinding.safeUnbox(flow?.value as Int?)
            }
            // 0xc080012 covers bit 4 (isButtonEnabled), bit 1 (isButtonAvailable) and bit 19
            // (connectionState) as well as 26 and 27. A change to any of the three inputs
            // recomputes the button state.
            val buttonMask = dirtyFlags and 0xc080012L
            if (buttonMask != 0L) {
                val flow = viewModel?.isButtonEnabled
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, flow)
                isButtonEnabled = ViewDataBinding.safeUnbox(flow?.value as Boolean?)
                if (buttonMask != 0L) {
                    // Bit 63 records that isButtonEnabled is true for this pass. The connection
                    // check after the read block runs only when that bit is set.
                    dirtyFlags = if (isButtonEnabled) {
                        dirtyFlags or Long.MIN_VALUE
                    } else {
                        dirtyFlags or 0x4000000000000000L
                    }
                }
            }
            if ((dirtyFlags and 0xc000020L) != 0L) {
                val flow = viewModel?.bubbleLeftArmVisibility
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, flow)
                bubbleLeftArmVisibility = ViewDataBinding.safeUnbox(flow?.value as Int?)
            }
            if ((dirtyFlags and 0xc000040L) != 0L) {
                val flow = viewModel?.leftTint
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, flow)
                leftTint = ViewDataBinding.safeUnbox(flow?.value as Int?)
            }
            if ((dirtyFlags and 0xc000080L) != 0L) {
                val flow = viewModel?.bubbleStripVisibility
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, flow)
                bubbleStripVisibility = ViewDataBinding.safeUnbox(flow?.value as Int?)
            }
            if ((dirtyFlags and 0xc000100L) != 0L) {
                val flow = viewModel?.animLeftLegVisibility
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, flow)
                animLeftLegVisibility = ViewDataBinding.safeUnbox(flow?.value as Int?)
            }
            // 0xc000200 is bit 9. Only when isMale, or bit 26 or 27, is dirty are the
            // illustration, the ten selector drawables, the six guide percents and the dimension
            // ratio computed. They are then applied together in the block guarded by the same
            // mask.
            val maleMask = dirtyFlags and 0xc000200L
            if (maleMask != 0L) {
                val flow = viewModel?.isMale
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, flow)
                val isMale = ViewDataBinding.safeUnbox(flow?.value as Boolean?)
                if (maleMask != 0L) {
                    if (isMale) {
                        dirtyFlags = dirtyFlags or 0x20000000L or 0x80000000L or 0x2000000000L or 0x20000000000L or
                            0x80000000000L or 0x200000000000L or 0x800000000000L or 0x2000000000000L or
                            0x20000000000000L or 0x80000000000000L or 0x200000000000000L or 0x800000000000000L or
                            0x2000000000000000L
                        dirtyFlags1 = dirtyFlags1 or 2L or 8L or 0x20L or 0x80L or 512L
                    } else {
                        dirtyFlags = dirtyFlags or 0x10000000L or 0x40000000L or 0x1000000000L or 0x10000000000L or
                            0x40000000000L or 0x100000000000L or 0x400000000000L or 0x1000000000000L or
                            0x10000000000000L or 0x40000000000000L or 0x100000000000000L or 0x400000000000000L or
                            0x1000000000000000L
                        dirtyFlags1 = dirtyFlags1 or 1L or 4L or 0x10L or 0x40L or 256L
                    }
                }
                // Drawables are resolved through the root view's Context on every such pass,
                // choosing the man or woman selector for each of the ten images.
                device2Drawable = root.context.getDrawable(
                    if (isMale) R.drawable.ic_electrodes_man_rtl_device2_selector
                    else R.drawable.ic_electrodes_woman_rtl_device2_selector
                )
                // Guide values are fractions of the parent for ConstraintLayout guidelines. For
                // example, guideLeftLegFirst is 0.68 for male and 0.696 otherwise, applied to
                // guidelineEnd.
                guideLeftLegFirst = if (isMale) 0.68f else 0.696f
                guideLeftLegSecond = if (isMale) 0.664f else 0.696f
                guideRightArm = if (isMale) 0.363f else 0.372f
                heartDrawable = root.context.getDrawable(
                    if (isMale) R.drawable.ic_electrodes_man_rtl_heart_selector
                    else R.drawable.ic_electrodes_woman_rtl_heart_selector
                )
                device6Drawable = root.context.getDrawable(
                    if (isMale) R.drawable.ic_electrodes_man_rtl_device6_selector
                    else R.drawable.ic_electrodes_woman_rtl_device6_selector
                )
                rightDrawable = root.context.getDrawable(
                    if (isMale) R.drawable.ic_electrodes_man_rtl_right_selector
                    else R.drawable.ic_electrodes_woman_rtl_right_selector
                )
                device4Drawable = root.context.getDrawable(
                    if (isMale) R.drawable.ic_electrodes_man_rtl_device4_selector
                    else R.drawable.ic_electrodes_woman_rtl_device4_selector
                )
                // ConstraintLayout ratio string in width:height form, applied to closeIcon's
                // layout params together with the illustration.
                dimensionRatio = if (isMale) "375:616" else "376:618"
                guideStrip = if (isMale) 0.39f else 0.455f
                waistDrawable = root.context.getDrawable(
                    if (isMale) R.drawable.ic_electrodes_man_rtl_waist_selector
                    else R.drawable.ic_electrodes_woman_rtl_waist_selector
                )
                guideLeftArm = if (isMale) 0.357f else 0.369f
                device1Drawable = root.context.getDrawable(
                    if (isMale) R.drawable.ic_electrodes_man_rtl_device1_selector
                    else R.drawable.ic_electrodes_woman_rtl_device1_selector
                )
                leftDrawable = root.context.getDrawable(
                    if (isMale) R.drawable.ic_electrodes_man_rtl_left_selector
                    else R.drawable.ic_electrodes_woman_rtl_left_selector
                )
                device3Drawable = root.context.getDrawable(
                    if (isMale) R.drawable.ic_electrodes_man_rtl_device3_selector
                    else R.drawable.ic_electrodes_woman_rtl_device3_selector
                )
                device5Drawable = root.context.getDrawable(
                    if (isMale) R.drawable.ic_electrodes_man_rtl_device5_selector
                    else R.drawable.ic_electrodes_woman_rtl_device5_selector
                )
                guideChest = if (isMale) 0.328f else 0.375f
                illustrationDrawable = root.context.getDrawable(
                    if (isMale) R.drawable.ic_electrodes_man_rtl_illustration_no_electrodes
                    else R.drawable.ic_electrodes_woman_rtl_illustration_no_electrodes
                )
            }
            if ((dirtyFlags and 0xc000400L) != 0L) {
                val flow = viewModel?.bubbleChestVisibility
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, flow)
                bubbleChestVisibility = ViewDataBinding.safeUnbox(flow?.value as Int?)
            }
            if ((dirtyFlags and 0xc000800L) != 0L) {
                val flow = viewModel?.device6Tint
                ViewDataBindingKtx.updateStateFlowRegistration(this, 11, flow)
                device6Tint = ViewDataBinding.safeUnbox(flow?.value as Int?)
            }
            if ((dirtyFlags and 0xc001000L) != 0L) {
                val flow = viewModel?.bubbleLeftLegVisibility
                ViewDataBindingKtx.updateStateFlowRegistration(this, 12, flow)
                bubbleLeftLegVisibility = ViewDataBinding.safeUnbox(flow?.value as Int?)
            }
            if ((dirtyFlags and 0xc002000L) != 0L) {
                val flow = viewModel?.animLeftArmVisibility
                ViewDataBindingKtx.updateStateFlowRegistration(this, 13, flow)
                animLeftArmVisibility = ViewDataBinding.safeUnbox(flow?.value as Int?)
            }
            if ((dirtyFlags and 0xc004000L) != 0L) {
                val flow = viewModel?.rightTint
                ViewDataBindingKtx.updateStateFlowRegistration(this, 14, flow)
                rightTint = ViewDataBinding.safeUnbox(flow?.value as Int?)
            }
            if ((dirtyFlags and 0xc008000L) != 0L) {
                val flow = viewModel?.heartTint
                ViewDataBindingKtx.updateStateFlowRegistration(this, 15, flow)
                heartTint = ViewDataBinding.safeUnbox(flow?.value as Int?)
            }
            if ((dirtyFlags and 0xc010000L) != 0L) {
                val flow = viewModel?.animStripVisibility
                ViewDataBindingKtx.updateStateFlowRegistration(this, 16, flow)
                animStripVisibility = ViewDataBinding.safeUnbox(flow?.value as Int?)
            }
            if ((dirtyFlags and 0xc020000L) != 0L) {
                val flow = viewModel?.animWaistVisibility
                ViewDataBindingKtx.updateStateFlowRegistration(this, 17, flow)
                animWaistVisibility = ViewDataBinding.safeUnbox(flow?.value as Int?)
            }
            if ((dirtyFlags and 0xc040000L) != 0L) {
                val flow = viewModel?.device1Tint
                ViewDataBindingKtx.updateStateFlowRegistration(this, 18, flow)
                device1Tint = ViewDataBinding.safeUnbox(flow?.value as Int?)
            }
            // connectionFlow stays in the outer variable so that the button check below can reuse
            // the flow already read here.
            val connectionMask = dirtyFlags and 0xc080000L
            if (connectionMask != 0L) {
                connectionFlow = viewModel?.connectionState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 19, connectionFlow)
                connectionState = connectionFlow?.value as ConnectionState?
                val notConnected = connectionState == ConnectionState.NotConnected
                if (connectionMask != 0L) {
                    dirtyFlags = dirtyFlags or (if (notConnected) 0x200000000L else 0x100000000L)
                }
                // For example, NotConnected gives VISIBLE. Any other state, or null when no view
                // model is set, gives GONE.
                statusVisibility = if (notConnected) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0xc100000L) != 0L) {
                val flow = viewModel?.animChestVisibility
                ViewDataBindingKtx.updateStateFlowRegistration(this, 20, flow)
                animChestVisibility = ViewDataBinding.safeUnbox(flow?.value as Int?)
            }
            val expandedMask = dirtyFlags and 0xc200000L
            // 0xc200000 is bit 21. Expanded gives bias 1.0 and rotation 180. Collapsed keeps
            // flipRotation at its default of 0, so later writes undo the mirroring.
            if (expandedMask != 0L) {
                val flow = viewModel?.isExpanded
                ViewDataBindingKtx.updateStateFlowRegistration(this, 21, flow)
                val isExpanded = ViewDataBinding.safeUnbox(flow?.value as Boolean?)
                if (expandedMask != 0L) {
                    dirtyFlags = if (isExpanded) {
                        dirtyFlags or 0x800000000L or 0x8000000000L
                    } else {
                        dirtyFlags or 0x400000000L or 0x4000000000L
                    }
                }
                flipBias = if (isExpanded) 1.0f else 0.0f
                if (isExpanded) {
                    flipRotation = 180.0f
                }
            }
            if ((dirtyFlags and 0xc400000L) != 0L) {
                val flow = viewModel?.device3Tint
                ViewDataBindingKtx.updateStateFlowRegistration(this, 22, flow)
                device3Tint = ViewDataBinding.safeUnbox(flow?.value as Int?)
            }
            val previewMask = dirtyFlags and 0xc800000L
            if (previewMask != 0L) {
                val flow = viewModel?.isPreview
                ViewDataBindingKtx.updateStateFlowRegistration(this, 23, flow)
                val isPreview = ViewDataBinding.safeUnbox(flow?.value as Boolean?)
                if (previewMask != 0L) {
                    dirtyFlags = dirtyFlags or (if (isPreview) 0x8000000000000L else 0x4000000000000L)
                }
                // isPreview true selects ButtonType.PREVIEW. False, including the safeUnbox
                // default for a null flow, selects ButtonType.START.
                buttonType = if (isPreview) ButtonType.PREVIEW else ButtonType.START
            }
            // The pattern still holds here: 0xd000000 is bits 24, 26 and 27, so the flow bit falls
            // inside the top hex digit. The same applies to 0xe000000 for bit 25 below.
            if ((dirtyFlags and 0xd000000L) != 0L) {
                val flow = viewModel?.waistTint
                ViewDataBindingKtx.updateStateFlowRegistration(this, 24, flow)
                waistTint = ViewDataBinding.safeUnbox(flow?.value as Int?)
            }
            if ((dirtyFlags and 0xe000000L) != 0L) {
                val flow = viewModel?.device2Tint
                ViewDataBindingKtx.updateStateFlowRegistration(this, 25, flow)
                device2Tint = ViewDataBinding.safeUnbox(flow?.value as Int?)
            }
        }

        var isConnected = false
        // Bit 63 is set only when isButtonEnabled was read as true in this pass. Connection
        // usability is therefore evaluated only for an enabled button.
        if ((dirtyFlags and Long.MIN_VALUE) != 0L) {
            if (viewModel != null) {
                // When viewModel is null, connectionFlow keeps what the connection block stored,
                // which is also null in that case.
                connectionFlow = viewModel.connectionState
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 19, connectionFlow)
            if (connectionFlow != null) {
                connectionState = connectionFlow.value as ConnectionState?
            }
            // isUsable() decides whether the connection permits the button. A null state counts as
            // not usable.
            isConnected = connectionState?.isUsable() ?: false
        }
        val buttonEnabledMask = dirtyFlags and 0xc080012L
        if (buttonEnabledMask != 0L) {
            if (!isButtonEnabled) {
                isConnected = false
            }
            if (buttonEnabledMask != 0L) {
                // Bit 0x800 of the local second word is the only way the isButtonAvailable read
                // below gets triggered.
                dirtyFlags1 = if (isConnected) dirtyFlags1 or 0x800L else dirtyFlags1 or 0x400L
            }
        } else {
            isConnected = false
        }
        var nextButtonEnabled = false
        // isButtonAvailable is registered, under local field id 1, only on passes where the first
        // two conditions hold. On other passes its registration call is skipped.
        if ((dirtyFlags1 and 0x800L) != 0L) {
            val flow = viewModel?.isButtonAvailable
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, flow)
            nextButtonEnabled = ViewDataBinding.safeUnbox(flow?.value as Boolean?)
        }
        // The button is enabled only when isButtonEnabled, the connection's isUsable() and
        // isButtonAvailable are all true. For example, enabled = true with NotConnected gives
        // false, and isButtonAvailable is never read.
        if (buttonEnabledMask == 0L || !isConnected) {
            nextButtonEnabled = false
        }

        if ((dirtyFlags and 0xc000400L) != 0L) {
            // Bubbles follow their flows one to one: bubbleBottom shows chest, bubbleLeft left
            // arm, bubbleMiddle left leg, bubbleRight right arm and bubbleTop strip.
            bubbleBottom.visibility = bubbleChestVisibility
        }
        if ((dirtyFlags and 0xc000020L) != 0L) {
            bubbleLeft.visibility = bubbleLeftArmVisibility
        }
        if ((dirtyFlags and 0xc001000L) != 0L) {
            bubbleMiddle.visibility = bubbleLeftLegVisibility
        }
        if ((dirtyFlags and 0xc000004L) != 0L) {
            bubbleRight.visibility = bubbleRightArmVisibility
        }
        if ((dirtyFlags and 0xc000080L) != 0L) {
            bubbleTop.visibility = bubbleStripVisibility
        }
        // Written whenever any of the three button inputs was dirty, so a false result also
        // reaches the view.
        if (buttonEnabledMask != 0L) {
            wizardProgress.setIsButtonEnabled(nextButtonEnabled)
        }
        if ((dirtyFlags and 0xc800000L) != 0L) {
            // buttonType is never null here, because the same mask that guards this write also set
            // it to PREVIEW or START.
            wizardProgress.setButtonType(buttonType)
        }
        if ((dirtyFlags and 0xc080000L) != 0L) {
            // Receives null when no view model is set; textStatus updates with it under the same
            // bit.
            ecgStatusBar.setBluetoothStatus(connectionState)
            textStatus.visibility = statusVisibility
        }
        if ((dirtyFlags and 0xc200000L) != 0L) {
            // rotationY exists from API 11 on. The bias change below runs regardless of the API
            // level.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                closeIcon.rotationY = flipRotation
                imageTop.rotationY = flipRotation
                textLeftArm.rotationY = flipRotation
                textRightArm.rotationY = flipRotation
                textChest.rotationY = flipRotation
                textWaist.rotationY = flipRotation
                textStrip.rotationY = flipRotation
                textLeftLeg.rotationY = flipRotation
                bottomLayout.rotationY = flipRotation
                labelText.rotationY = flipRotation
            }
            // Reassigning layoutParams makes the view request a new layout, so the changed
            // horizontalBias takes effect.
            val flipView: View = imageTop
            val flipParams = flipView.layoutParams as ConstraintLayout.LayoutParams
            flipParams.horizontalBias = flipBias
            flipView.layoutParams = flipParams
        }
        // Applies everything the isMale block computed. Without bit 9, 26 or 27 none of these
        // views change.
        if ((dirtyFlags and 0xc000200L) != 0L) {
            closeIcon.setImageDrawable(illustrationDrawable)
            val imageView: View = closeIcon
            val imageParams = imageView.layoutParams as ConstraintLayout.LayoutParams
            imageParams.dimensionRatio = dimensionRatio
            imageView.layoutParams = imageParams
            // Each guideline gets its fraction through the project's BindingAdapters helper. For
            // example, guidelineBottom gets guideChest, 0.328 for male and 0.375 otherwise.
            BindingAdapters.setGuidePercent(guidelineBottom, guideChest)
            BindingAdapters.setGuidePercent(guidelineCenter, guideLeftArm)
            BindingAdapters.setGuidePercent(guidelineEnd, guideLeftLegFirst)
            BindingAdapters.setGuidePercent(guidelineInner, guideLeftLegSecond)
            BindingAdapters.setGuidePercent(guidelineStart, guideRightArm)
            BindingAdapters.setGuidePercent(guidelineTop, guideStrip)
            imageOne.setImageDrawable(heartDrawable)
            imageTwo.setImageDrawable(leftDrawable)
            imageThree.setImageDrawable(waistDrawable)
            imageFour.setImageDrawable(rightDrawable)
            imageFive.setImageDrawable(device1Drawable)
            imageSix.setImageDrawable(device2Drawable)
            imageSeven.setImageDrawable(device3Drawable)
            imageEight.setImageDrawable(device4Drawable)
            imageNine.setImageDrawable(device5Drawable)
            imageTen.setImageDrawable(device6Drawable)
        }
        // 0x8000000 is bit 27 alone. Listeners are set on a full rebind only, and setViewModel
        // leaves them in place.
        if ((dirtyFlags and 0x8000000L) != 0L) {
            imageTop.setOnClickListener(mCallback54)
            textRightArm.setOnClickListener(mCallback47)
            textChest.setOnClickListener(mCallback50)
            textWaist.setOnClickListener(mCallback51)
            textStrip.setOnClickListener(mCallback52)
            textLeftLeg.setOnClickListener(mCallback53)
        }
        if ((dirtyFlags and 0xc008000L) != 0L) {
            // Each image gets the tint of its own flow through BindingAdapters.setImageTint; a
            // missing view model gives tint 0.
            BindingAdapters.setImageTint(imageOne, heartTint)
        }
        if ((dirtyFlags and 0xc000040L) != 0L) {
            BindingAdapters.setImageTint(imageTwo, leftTint)
        }
        if ((dirtyFlags and 0xd000000L) != 0L) {
            BindingAdapters.setImageTint(imageThree, waistTint)
        }
        if ((dirtyFlags and 0xc004000L) != 0L) {
            BindingAdapters.setImageTint(imageFour, rightTint)
        }
        if ((dirtyFlags and 0xc040000L) != 0L) {
            BindingAdapters.setImageTint(imageFive, device1Tint)
        }
        if ((dirtyFlags and 0xe000000L) != 0L) {
            BindingAdapters.setImageTint(imageSix, device2Tint)
        }
        if ((dirtyFlags and 0xc400000L) != 0L) {
            BindingAdapters.setImageTint(imageSeven, device3Tint)
        }
        if ((dirtyFlags and 0xc000008L) != 0L) {
            BindingAdapters.setImageTint(imageEight, device4Tint)
        }
        if ((dirtyFlags and 0xc000001L) != 0L) {
            BindingAdapters.setImageTint(imageNine, device5Tint)
        }
        if ((dirtyFlags and 0xc000800L) != 0L) {
            BindingAdapters.setImageTint(imageTen, device6Tint)
        }
        if ((dirtyFlags and 0xc002000L) != 0L) {
            // Animation visibilities are plain Int values from the view model, written as they are
            // read.
            animLeftArm.visibility = animLeftArmVisibility
        }
        if ((dirtyFlags and 0xc100000L) != 0L) {
            animChest.visibility = animChestVisibility
        }
        if ((dirtyFlags and 0xc020000L) != 0L) {
            animWaist.visibility = animWaistVisibility
        }
        if ((dirtyFlags and 0xc010000L) != 0L) {
            animStrip.visibility = animStripVisibility
        }
        if ((dirtyFlags and 0xc000100L) != 0L) {
            animLeftLeg.visibility = animLeftLegVisibility
        }
    }

    // Every observed flow has its own dirty bit, numbered by its local field id
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // Ids 0 to 25 match the registration slots used in executeBindings. Any other id returns
        // false and changes nothing. Returning true lets the data binding base class schedule a
        // rebind.
        return when (localFieldId) {
            in 0..25 -> {
                obj as StateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        // For example, local field id 19 sets 0x80000. That bit lies in both the
                        // connection mask and the button mask, so the next pass refreshes the
                        // status views and the button state.
                        mDirtyFlags = mDirtyFlags or (1L shl localFieldId)
                    }
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }

    override fun setViewModel(viewModel: ElectrodeViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 26 is part of every flow mask, so a new view model makes every flow be
            // re-registered and re-read on the next pass. Click listeners are not reattached
            // because they read viewModel at click time.
            mDirtyFlags = mDirtyFlags or 0x4000000L
        }
        // notifyChange alerts observers of this binding, and requestRebind schedules
        // executeBindings for the new bit 26.
        notifyChange()
        requestRebind()
    }

    /**
     * True while either dirty word still holds bits that the next executeBindings pass has not
     * taken.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L || mDirtyFlags_1 != 0L
        }
    }

    /**
     * Replaces the flags rather than adding to them. This is enough because bit 27 is part of
     * every mask in executeBindings, and it is the only bit that attaches the click listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8000000L
            mDirtyFlags_1 = 0L
        }
        requestRebind()
    }

    // The layout declares no BR variables; the view model is set through setViewModel
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Every variable id is rejected, so a caller must use setViewModel.
        return false
    }

    /**
     * sViewsWithIds maps layout ids to binding slots 40 to 50. Slots 46 to 49 are passed to
     * EcgWizardBinding, while 40 to 45 and 50 are only cast in init.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * The map is filled once, when the class is first used, before any constructor hands it to
         * mapBindings.
         */
        init {
            sViewsWithIds.put(R.id.top_gradient, 40)
            sViewsWithIds.put(R.id.bottom_of_left_right, 41)
            sViewsWithIds.put(R.id.gl_la_v, 42)
            sViewsWithIds.put(R.id.gl_ra_v, 43)
            sViewsWithIds.put(R.id.gl_c_v, 44)
            sViewsWithIds.put(R.id.gl_s_v, 45)
            sViewsWithIds.put(R.id.icons_status_container, 46)
            sViewsWithIds.put(R.id.bt_icon, 47)
            sViewsWithIds.put(R.id.battery_icon, 48)
            sViewsWithIds.put(R.id.internet_icon, 49)
            sViewsWithIds.put(R.id.bottom_wizard_progress_container, 50)
        }
    }
}
