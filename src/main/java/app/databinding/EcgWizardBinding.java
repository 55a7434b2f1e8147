/*
 * Gives typed access to the views of the electrode wizard layout: a status bar, wizard progress,
 * five bubbles, ten numbered images plus a top image, three Lottie animations, six guidelines, two
 * constraint layouts, a close icon and a label. The static inflate methods build the concrete
 * binding from the fragment_electrodes resource through the data-binding library. After that,
 * callers set an ElectrodeViewModel with setViewModel and read the public view fields directly.
 * The class keeps no state beyond those references and the view model slot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.daasuu.bl.BubbleLayout;
import com.welremex.calbelio.ui.customviews.ecgStatusBar.EcgStatusBarView;
import com.welremex.calbelio.ui.customviews.wizardprogress.BottomWizardProgress;

import app.electrodes.ElectrodeViewModel;

public abstract class EcgWizardBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX;
    public final AppCompatImageView closeIcon;
    public final ConstraintLayout contentLayout;
    public final EcgStatusBarView ecgStatusBar;
    public final LottieAnimationView footerAnimation;
    public final ImageView imageEight;
    public final ImageView imageFive;
    public final ImageView imageFour;
    public final ImageView imageNine;
    public final ImageView imageOne;
    public final ImageView imageSeven;
    public final ImageView imageSix;
    public final ImageView imageTen;
    public final ImageView imageThree;
    public final ImageView imageTop;
    public final ImageView imageTwo;
    public final ConstraintLayout bottomLayout;
    public final BubbleLayout bubbleBottom;
    public final BubbleLayout bubbleLeft;
    public final BubbleLayout bubbleMiddle;
    public final BubbleLayout bubbleRight;
    public final BubbleLayout bubbleTop;
    public final LottieAnimationView heartAnimation;
    public final Guideline guidelineBottom;
    public final Guideline guidelineCenter;
    public final Guideline guidelineEnd;
    public final Guideline guidelineInner;
    public final Guideline guidelineStart;
    public final Guideline guidelineTop;
    public final LottieAnimationView lottieOverlay;
    public final BottomWizardProgress wizardProgress;
    public final TextView labelText;
    public ElectrodeViewModel viewModel;

    static {
        DEFAULT_INDEX =  0;
    }

    /**
     * The parameter order differs from the field order, so a subclass must pass views in exactly
     * this positional order; swapping two views of the same type, such as two BubbleLayouts or two
     * Guidelines, still compiles but stores the wrong view in the field.
     */
    public EcgWizardBinding(Object bindingComponent, View root, LottieAnimationView footerAnimation, BubbleLayout bubbleBottom, BubbleLayout bubbleLeft, BubbleLayout bubbleMiddle, BubbleLayout bubbleRight, BubbleLayout bubbleTop, BottomWizardProgress wizardProgress, LottieAnimationView lottieOverlay, EcgStatusBarView ecgStatusBar, AppCompatImageView closeIcon, Guideline guidelineBottom, Guideline guidelineCenter, Guideline guidelineEnd, Guideline guidelineInner, Guideline guidelineStart, Guideline guidelineTop, ImageView imageTop, ConstraintLayout contentLayout, LottieAnimationView heartAnimation, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, ImageView imageFive, ImageView imageSix, ImageView imageSeven, ImageView imageEight, ImageView imageNine, ImageView imageTen, ConstraintLayout bottomLayout, TextView labelText) {
        // The library allocates room for 26 observables, so the concrete subclass must register
        // its observables under local field ids 0–25.
        super(bindingComponent, root, 26);
        this.footerAnimation = footerAnimation;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.imageEight = imageEight;
        this.imageFive = imageFive;
        this.imageFour = imageFour;
        this.imageNine = imageNine;
        this.imageOne = imageOne;
        this.imageSeven = imageSeven;
        this.imageSix = imageSix;
        this.imageTen = imageTen;
        this.imageThree = imageThree;
        this.imageTop = imageTop;
        this.imageTwo = imageTwo;
        this.bottomLayout = bottomLayout;
        this.bubbleBottom = bubbleBottom;
        this.bubbleLeft = bubbleLeft;
        this.bubbleMiddle = bubbleMiddle;
        this.bubbleRight = bubbleRight;
        this.bubbleTop = bubbleTop;
        this.heartAnimation = heartAnimation;
        this.guidelineBottom = guidelineBottom;
        this.guidelineCenter = guidelineCenter;
        this.guidelineEnd = guidelineEnd;
        this.guidelineInner = guidelineInner;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.lottieOverlay = lottieOverlay;
        this.ecgStatusBar = ecgStatusBar;
        this.wizardProgress = wizardProgress;
        this.labelText = labelText;
    }

    /**
     * Abstract; how the model is stored and when the views refresh is decided by the concrete
     * subclass.
     */
    public abstract void setViewModel(ElectrodeViewModel viewModel);

    /** Inflates fragment_electrodes and binds it through the app's mapper. */
    public static EcgWizardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result type is inferred from the return type, so the layout must be the one this
        // binding class is generated for, or a ClassCastException surfaces at the caller; the
        // default component is whatever DataBindingUtil.setDefaultComponent installed and may be
        // null.
        return ViewDataBinding.inflateInternal(inflater, com.shltelemedicine.smartheartpro.R.layout.fragment_electrodes, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, no layout params from a parent are applied and nothing is attached, so the
     * caller must add getRoot() to a view hierarchy itself.
     */
    public static EcgWizardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
