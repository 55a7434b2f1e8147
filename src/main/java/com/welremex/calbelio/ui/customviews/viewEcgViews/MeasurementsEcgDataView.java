package com.welremex.calbelio.ui.customviews.viewEcgViews;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.welremex.calbelio.ui.models.ExtendedEcgDataModel;
import com.shltelemedicine.smartheartpro.R;

import app.databinding.VitalsBinding;

import kotlin.text.StringsKt;

/**
 * A custom view that displays ECG measurement data
 */
public final class MeasurementsEcgDataView extends ConstraintLayout {
    
    public VitalsBinding binding;
    
    /**
     * Initializes the ECG data view and sets up the data binding
     *
     * @param context The context for the view
     * @param attrs   The attribute set from XML
     */
    public MeasurementsEcgDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        VitalsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.measurements_ecg_data_view, this, true);
        setBinding(binding);
    }
    
    /**
     * Updates the view with the provided ECG data
     *
     * @param ecgData The ECG data to display
     * @param isCalbeLio Whether all measurements are shown rather than only the heart rate
     */
    public void setData(ExtendedEcgDataModel.EcgDataModel ecgData, boolean isCalbeLio) {
        // Stays true when ecgData is null, so null data takes the all-empty path.
        boolean allEmpty = true;
        if (ecgData != null) {
            ExtendedEcgDataModel.MeasurementsModel measurementInfo = ecgData.getMeasurements();
            // Only the heart rate is checked when the flag is off
            if (!isCalbeLio) {
                allEmpty = isEmptyValue(measurementInfo.getRate());
            }
            // Check if all measurement values are empty
            else {
                // With the flag on, the section counts as empty only if all six values are empty;
                // one real value shows every metric.
                allEmpty = isEmptyValue(measurementInfo.getQt()) && isEmptyValue(measurementInfo.getQtcb()) &&
                        isEmptyValue(measurementInfo.getQtcf()) && isEmptyValue(measurementInfo.getPr()) &&
                        isEmptyValue(measurementInfo.getQrs()) && isEmptyValue(measurementInfo.getRate());
            }
        }
        
        // Example: with the flag off and rate "0", every metric is hidden even if QT has a value.
        // Only the heading is made visible.
        if (allEmpty) {
            // Hide all metrics if no data available
            getBinding().metric5.setVisibility(GONE);
            getBinding().footer.setVisibility(GONE);
            getBinding().metric2.setVisibility(GONE);
            getBinding().metric4.setVisibility(GONE);
            getBinding().metric1.setVisibility(GONE);
            getBinding().metric3.setVisibility(GONE);
            
            getBinding().heading.setVisibility(VISIBLE);
        } else {
            getBinding().metric5.setVisibility(VISIBLE);
            getBinding().footer.setVisibility(VISIBLE);
            getBinding().heading.setVisibility(GONE);
            // Show/hide additional metrics based on CalbeLio flag
            if (isCalbeLio) {
                getBinding().metric2.setVisibility(VISIBLE);
                getBinding().metric4.setVisibility(VISIBLE);
                getBinding().metric1.setVisibility(VISIBLE);
                getBinding().metric3.setVisibility(VISIBLE);
            } else {
                // With the flag off, metric5 is the only one of the metrics filled below that
                // stays shown.
                getBinding().metric2.setVisibility(GONE);
                getBinding().metric4.setVisibility(GONE);
                getBinding().metric1.setVisibility(GONE);
                getBinding().metric3.setVisibility(GONE);
            }
            
            // Set values for all metrics
            getBinding().metric5.setNumValue(formatValue(ecgData != null && ecgData.getMeasurements() != null
                    ? ecgData.getMeasurements().getRate() : null));
            getBinding().metric2.setNumValue(formatValue(ecgData != null && ecgData.getMeasurements() != null
                    ? ecgData.getMeasurements().getQrs() : null));
            
            // Special handling for QT corrected values
            String qtcf = ecgData != null && ecgData.getMeasurements() != null
                    ? ecgData.getMeasurements().getQtcf() : null;
            // QTcF takes this slot whenever it is non-null, even when blank or "0". In that case
            // the slot reads "QTcF:" with "--" rather than falling back to QTcB.
            if (qtcf != null) {
                getBinding().metric4.setNumTitle("QTcF:");
                getBinding().metric4.setNumValue(formatValue(ecgData.getMeasurements().getQtcf()));
            } else {
                getBinding().metric4.setNumTitle("QTcB:");
                getBinding().metric4.setNumValue(formatValue(ecgData != null && ecgData.getMeasurements() != null
                        ? ecgData.getMeasurements().getQtcb() : null));
            }
            
            // Set remaining metric values
            getBinding().metric1.setNumValue(formatValue(ecgData != null && ecgData.getMeasurements() != null
                    ? ecgData.getMeasurements().getPr() : null));
            getBinding().metric3.setNumValue(formatValue(ecgData != null && ecgData.getMeasurements() != null
                    ? ecgData.getMeasurements().getQt() : null));
        }
    }
    
    /**
     * Updates the view background based on whether this is compare data or not
     *
     * @param isCompareData True if this view is displaying data being compared, false otherwise
     */
    public void setIsCompareData(boolean isCompareData) {
        int drawableResId = isCompareData ? R.drawable.compare_ecg_bg_3_radius : R.drawable.ecg_bg_3_radius;
        getBinding().container.setBackground(ContextCompat.getDrawable(getContext(),
                drawableResId));
    }
    
    /**
     * Null, blank and "0" all count as empty. For example, " " and "0" are empty while "72" is
     * not.
     */
    public static boolean isEmptyValue(String value) {
        return value == null || StringsKt.isBlank(value) || "0".equals(value);
    }
    
    /**
     * Empty values show as "--". For example, "0" becomes "--" and "72" stays "72".
     */
    public static String formatValue(String value) {
        return (isEmptyValue(value) || value == null) ? "--" : value;
    }
    
    public VitalsBinding getBinding() {
        return binding;
    }
    
    public void setBinding(VitalsBinding binding) {
        this.binding = binding;
    }
}
