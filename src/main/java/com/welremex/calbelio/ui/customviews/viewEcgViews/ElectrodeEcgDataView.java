package com.welremex.calbelio.ui.customviews.viewEcgViews;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.shltelemedicine.smartheartpro.R;

import app.databinding.ElectrodeGuideBinding;

public final class ElectrodeEcgDataView extends ConstraintLayout {
    
    public ElectrodeGuideBinding binding;
    public final int contactColor;    // Background color of an electrode in contact
    public final int notContactColor; // Background color of an electrode not in contact
    
    /**
     * Initializes the electrode view and sets up the data binding
     *
     * @param context The context for the view
     * @param attrs   The attribute set from XML
     */
    public ElectrodeEcgDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // Both colors are resolved once at construction and reused by every call to
        // setContactColor.
        contactColor = ContextCompat.getColor(getContext(), R.color.electrode_in_contact);
        notContactColor = ContextCompat.getColor(getContext(), R.color.electrode_not_contact);
        ElectrodeGuideBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.electrode_ecg_data_view,
                this,
                true);
        
        setBinding(binding);
    }
    
    /**
     * Updates the view's background based on whether this is compare data
     *
     * @param isCompareData True if this view is being used for comparison, false otherwise
     */
    public void setIsCompareData(boolean isCompareData) {
        int drawableResId = isCompareData ? R.drawable.compare_ecg_bg_3_radius : R.drawable.ecg_bg_3_radius;
        getBinding().rootLayout.setBackground(ContextCompat.getDrawable(getContext(),
                drawableResId));
    }
    
    public ElectrodeGuideBinding getBinding() {
        return binding;
    }
    
    /**
     * A null inContact counts as not in contact, because only Boolean.TRUE selects contactColor.
     */
    public void setContactColor(TextView textView, Boolean inContact) {
        textView.setBackgroundColor(Boolean.TRUE.equals(inContact) ? contactColor : notContactColor);
    }
    
    public void setBinding(ElectrodeGuideBinding binding) {
        this.binding = binding;
    }
}
