/*
 * Holds the views of an action section and the PerformingEcgViewModel they show, for a subclass
 * that does the actual binding. The views are a bottom layout with a button, a guideline, two
 * section layouts and five texts. The subclass supplies setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import performing.ecg.PerformingEcgViewModel;

public abstract class ActionSectionBinding extends ViewDataBinding {
    /**
     * Public and not final, unlike the view fields, so the model can change after construction.
     */
    public PerformingEcgViewModel viewModel;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout bottomLayout;
    public final Guideline guideline;
    public final MaterialButton actionButton;
    public final ConstraintLayout firstSectionLayout;
    public final ConstraintLayout secondSectionLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView leftText;
    public final TextView rightText;
    public final TextView footerText;

    public abstract void setViewModel(PerformingEcgViewModel viewModel);

    public ActionSectionBinding(Object component, View root, ConstraintLayout bottomContainer, ConstraintLayout sectionLayout, Guideline container, MaterialButton button, ConstraintLayout firstSection, ConstraintLayout actionButton, TextView primaryButton, TextView title, TextView secondaryButton, TextView subtitle, TextView footer) {
        // Reserves six local observable fields, so a subclass can watch up to six observables for
        // change.
        super(component, root, 6);
        // Fields are filled by argument position, not by parameter name: the sixth view argument,
        // named actionButton, becomes secondSectionLayout, and the one named primaryButton becomes
        // titleText.
        this.rootLayout = bottomContainer;
        this.bottomLayout = sectionLayout;
        this.guideline = container;
        this.actionButton = button;
        this.firstSectionLayout = firstSection;
        this.secondSectionLayout = actionButton;
        this.titleText = primaryButton;
        this.subtitleText = title;
        this.leftText = secondaryButton;
        this.rightText = subtitle;
        this.footerText = footer;
    }

    public static final int layoutId;

    static {
        layoutId = 0;
    }

}
