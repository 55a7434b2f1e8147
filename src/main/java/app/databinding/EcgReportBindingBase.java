/*
 * Declares the typed view references for an ECG report layout and the DorraBexViewModel it is
 * bound to, as an abstract ViewDataBinding that a concrete binding fills in. The constructor
 * receives every view already found and only stores it. Its parameter order does not follow the
 * order of the field declarations, so each argument's target is fixed by the assignment list, not
 * by position. The super call reserves 14 observable-field slots for change tracking, and the
 * model is supplied through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.dorrabex.DorraBexViewModel;
import com.google.android.material.button.MaterialButton;
import com.welremex.calbelio.ui.customviews.viewEcgViews.ActionsEcgDataView;
import com.welremex.calbelio.ui.customviews.viewEcgViews.ElectrodeEcgDataView;
import com.welremex.calbelio.ui.customviews.viewEcgViews.FindingsEcgDataView;
import com.welremex.calbelio.ui.customviews.viewEcgViews.MeasurementsEcgDataView;
import com.welremex.calbelio.ui.customviews.viewEcgViews.SimpleEcgDataView;

public abstract class EcgReportBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Not final and starts null; the abstract setViewModel is the declared way to supply it.
     */
    public DorraBexViewModel viewModel;

    public final ConstraintLayout actionsBottomContainer;

    /**
     * Filled from actionsEcgDataView2, whereas actionsEcgView takes the first ActionsEcgDataView
     * argument; the two must not be swapped.
     */
    public final ActionsEcgDataView actionsBottomView;

    public final ActionsEcgDataView actionsEcgView;

    public final ElectrodeEcgDataView electrodeEcgView;

    /**
     * Each field ending in 1 holds a second instance of the same view type as its unnumbered
     * partner and comes from its own parameter, such as electrodeEcgDataView1 here.
     */
    public final ElectrodeEcgDataView electrodeEcgView1;

    public final FindingsEcgDataView findingsEcgView;

    public final FindingsEcgDataView findingsEcgView1;

    public final MeasurementsEcgDataView measurementsEcgView;

    public final MeasurementsEcgDataView measurementsEcgView1;

    public final SimpleEcgDataView rhythmEcgView;

    public final ConstraintLayout rhythmScrollLayout;

    public final SimpleEcgDataView qualityEcgView;

    public final ConstraintLayout leftContainer;

    public final ConstraintLayout rightContainer;

    public final ScrollView rhythmScrollLayout2;

    /**
     * The two WebViews come from webView and webView2 in that order.
     */
    public final WebView rhythmImage;

    public final WebView rhythmImage2;

    public final View topDivider;

    public final View bottomDivider;

    public final TextView headerText;

    /**
     * Binding objects for included item layouts rather than plain views, so their inner views are
     * reached through these bindings.
     */
    public final EcgItemBinding layoutEcgItem;

    public final EcgItemBinding layoutEcgItem2;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final MaterialButton tertiaryButton;

    public final LinearLayoutCompat optionsContainer;

    public final SimpleEcgDataView primaryReportEcgView;

    public final ScrollView reportScrollView;

    /**
     * Filled from simpleEcgDataView4, while primaryReportEcgView takes simpleEcgDataView3.
     */
    public final SimpleEcgDataView secondaryReportEcgView;

    public final ConstraintLayout footerButtonsContainer;

    public final View optionsDivider;

    /**
     * Declared last but filled from constraintLayout, the first ConstraintLayout parameter.
     */
    public final ConstraintLayout topContainer;

    public EcgReportBindingBase(
            Object obj, View view,
            ActionsEcgDataView actionsEcgDataView,
            View view2,
            ConstraintLayout constraintLayout,
            ActionsEcgDataView actionsEcgDataView2,
            ElectrodeEcgDataView electrodeEcgDataView,
            FindingsEcgDataView findingsEcgDataView,
            MeasurementsEcgDataView measurementsEcgDataView,
            SimpleEcgDataView simpleEcgDataView,
            SimpleEcgDataView simpleEcgDataView2,
            ConstraintLayout constraintLayout2,
            WebView webView,
            WebView webView2,
            ScrollView scrollView,
            EcgItemBinding ecgItemBinding,
            EcgItemBinding ecgItemBinding2,
            ElectrodeEcgDataView electrodeEcgDataView1,
            FindingsEcgDataView findingsEcgDataView1,
            View view3,
            MeasurementsEcgDataView measurementsEcgDataView1,
            ConstraintLayout constraintLayout3,
            MaterialButton materialButton,
            TextView textView,
            SimpleEcgDataView simpleEcgDataView3,
            ScrollView scrollView2,
            SimpleEcgDataView simpleEcgDataView4,
            ConstraintLayout constraintLayout4,
            ConstraintLayout constraintLayout5,
            MaterialButton materialButton2,
            MaterialButton materialButton3,
            LinearLayoutCompat linearLayoutCompat,
            View view4,
            ConstraintLayout constraintLayout6
    ) {
        // 14 is the number of observable-field slots the base ViewDataBinding allocates for change
        // listeners; registration indexes used by a concrete binding must stay below it.
        super(obj, view, 14);
        this.actionsEcgView = actionsEcgDataView;
        // Assignments follow parameter order, which differs from field order; for example, view2
        // becomes topDivider and constraintLayout becomes topContainer.
        this.topDivider = view2;
        this.topContainer = constraintLayout;
        this.actionsBottomView = actionsEcgDataView2;
        this.electrodeEcgView = electrodeEcgDataView;
        this.findingsEcgView = findingsEcgDataView;
        this.measurementsEcgView = measurementsEcgDataView;
        this.rhythmEcgView = simpleEcgDataView;
        this.qualityEcgView = simpleEcgDataView2;
        this.rhythmScrollLayout = constraintLayout2;
        this.rhythmImage = webView;
        this.rhythmImage2 = webView2;
        this.rhythmScrollLayout2 = scrollView;
        this.layoutEcgItem = ecgItemBinding;
        this.layoutEcgItem2 = ecgItemBinding2;
        this.electrodeEcgView1 = electrodeEcgDataView1;
        this.findingsEcgView1 = findingsEcgDataView1;
        this.bottomDivider = view3;
        this.measurementsEcgView1 = measurementsEcgDataView1;
        this.actionsBottomContainer = constraintLayout3;
        this.primaryButton = materialButton;
        this.headerText = textView;
        this.primaryReportEcgView = simpleEcgDataView3;
        this.reportScrollView = scrollView2;
        // constraintLayout4 and constraintLayout5 become leftContainer and rightContainer, while
        // constraintLayout2, constraintLayout3 and constraintLayout6 go to rhythmScrollLayout,
        // actionsBottomContainer and footerButtonsContainer.
        this.leftContainer = constraintLayout4;
        this.rightContainer = constraintLayout5;
        this.secondaryButton = materialButton2;
        this.tertiaryButton = materialButton3;
        this.optionsContainer = linearLayoutCompat;
        this.optionsDivider = view4;
        this.secondaryReportEcgView = simpleEcgDataView4;
        this.footerButtonsContainer = constraintLayout6;
    }

    /**
     * Abstract; the concrete subclass decides how the model is stored and when the views are
     * refreshed.
     */
    public abstract void setViewModel(DorraBexViewModel dorraBexViewModel);
}
