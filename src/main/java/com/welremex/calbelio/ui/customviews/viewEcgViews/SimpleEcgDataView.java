package com.welremex.calbelio.ui.customviews.viewEcgViews;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.shltelemedicine.smartheartpro.R;

import app.databinding.DateTextBinding;

import kotlin.text.StringsKt;

public final class SimpleEcgDataView extends ConstraintLayout {
    
    public DateTextBinding binding;
    
    public SimpleEcgDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // Inflated with attachToParent true, so the bound views become children of this layout.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.simple_ecg_data_view,
                this,
                true);
    }
    
    /**
     * Updates the view background based on whether this is compare data or not
     *
     * @param isCompareData True if this view is displaying data being compared, false otherwise
     */
    public void setIsCompareData(boolean isCompareData) {
        int drawableResId = isCompareData ? R.drawable.compare_ecg_bg_3_radius : R.drawable.ecg_bg_3_radius;
        getBinding().rootLayout.setBackground(ContextCompat.getDrawable(getContext(),
                drawableResId));
    }
    
    public DateTextBinding getBinding() {
        return binding;
    }
    
    public void setBinding(DateTextBinding binding) {
        this.binding = binding;
    }
    
    /**
     * Sets the subtitle for ECG test view
     * The subtitle is hidden when the text is null or blank
     *
     * @param title The subtitle text to display
     */
    public void setViewSubTitle(String title) {
        // Blank covers whitespace-only text, so "  " hides the subtitle just as null does.
        boolean isTitleEmpty = title == null || StringsKt.isBlank(title);
        if (isTitleEmpty) {
            getBinding().emailText.setVisibility(GONE);
        } else {
            getBinding().emailText.setVisibility(VISIBLE);
            getBinding().emailText.setText(title);
        }
    }
    
    /**
     * Sets the title for ECG test view
     *
     * @param id The title RES id
     */
    public void setViewTitle(int id) {
        // id must name a string resource; getString throws Resources.NotFoundException for an
        // unknown id.
        getBinding().dateText.setText(getContext().getString(id));
    }
}
