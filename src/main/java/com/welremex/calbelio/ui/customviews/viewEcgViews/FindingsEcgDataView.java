package com.welremex.calbelio.ui.customviews.viewEcgViews;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.welremex.calbelio.ui.models.ExtendedEcgDataModel;
import com.shltelemedicine.smartheartpro.R;

import app.databinding.TableLayoutBaseBinding;

import timber.log.Timber;

import java.util.ArrayList;

public final class FindingsEcgDataView extends ConstraintLayout {
    
    public TableLayoutBaseBinding binding;
    
    public FindingsEcgDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        TableLayoutBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.findings_ecg_data_view,
                this,
                true);
        
        setBinding(binding);
    }
    
    /**
     * Builds a row for the two-column table. The weight sum of 2 matches two cells of weight 1, so
     * each cell takes half the width.
     */
    private TableRow getTableRow() {
        TableRow tableRow = new TableRow(getContext());
        int sideMargin = (int) getResources().getDimension(R.dimen.mr_10);
        // The dimension is applied only as bottom padding, which spaces the rows vertically.
        tableRow.setPadding(0, 0, 0, sideMargin);
        tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));
        float numberOfTextViews = 2.0f;
        tableRow.setWeightSum(numberOfTextViews);
        return tableRow;
    }
    
    public TextView createHeaderText(String text) {
        TextView headerText = new TextView(getContext());
        headerText.setText(text);
        headerText.setLayoutParams(new TableRow.LayoutParams(0,
                TableRow.LayoutParams.WRAP_CONTENT,
                1.0f));
        headerText.setTextColor(ContextCompat.getColor(headerText.getContext(), R.color.dark_orange_negative));
        headerText.setTypeface(ResourcesCompat.getFont(headerText.getContext(), R.font.roboto_bold));
        headerText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
        return headerText;
    }
    
    /**
     * Sets the ECG data in the view and updates the UI
     *
     * @param ecgData      The ECG measurement data
     * @param isCalbeLio Whether the findings section is shown
     */
    public void setData(ExtendedEcgDataModel.EcgDataModel ecgData, boolean isCalbeLio) {
        // Hides the whole section; nothing in the table is cleared.
        if (!isCalbeLio) {
            // Findings are not shown, just hide it
            getBinding().rootLayout.setVisibility(GONE);
            return;
        }
        // Unlike the path below, root visibility is left as it was.
        if (ecgData == null) {
            Timber.Forest.e("setData: ecgData is null, exit function");
            
            // If ecgData is null, clear the table and add header row to it
            getBinding().tableLayout.removeAllViews();
            addHeaderRow();
            return;
        }
        // Hide the view if the findings list is not empty and all its findings have value = false
        if (!ecgData.getFindings().isEmpty() && ecgData.isAllFindingsFalse()) {
            // Reached only when the list has entries and none of them is true. An empty list shows
            // the in-process message instead.
            getBinding().rootLayout.setVisibility(GONE);
        } else {
            // Show root layout and create header row and findings table
            getBinding().rootLayout.setVisibility(VISIBLE);
            ArrayList<ExtendedEcgDataModel.FindingModel> findings = ecgData.getFindings();
            
            // Removes all the existing views from the TableLayout and add the findings row
            getBinding().tableLayout.removeAllViews();
            addHeaderRow();
            
            // No findings yet: a single findings_still_in_process cell under the header, taking
            // half the row width.
            if (findings.isEmpty()) {
                TableRow tableRow = getTableRow();
                TextView textView = new TextView(getContext());
                textView.setText(getContext().getString(R.string.findings_still_in_process));
                textView.setTextColor(Color.BLACK);
                textView.setLayoutParams(new TableRow.LayoutParams(0,
                        TableRow.LayoutParams.WRAP_CONTENT,
                        1.0f));
                
                tableRow.addView(textView);
                getBinding().tableLayout.addView(tableRow);
            } else {
                for (ExtendedEcgDataModel.FindingModel f : findings) {
                    // Only findings with value true get a row, with the name in the first column
                    // and the category in the second.
                    if (f.getValue()) {
                        TableRow tableRow = getTableRow();
                        addCell(tableRow, f.getName());
                        addCell(tableRow, f.getCategory());
                        getBinding().tableLayout.addView(tableRow);
                    }
                }
            }
        }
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
    
    public TableLayoutBaseBinding getBinding() {
        return binding;
    }
    
    public void setBinding(TableLayoutBaseBinding binding) {
        this.binding = binding;
    }
    
    /**
     * Zero width with weight 1 lets two cells split the row evenly. The one-argument
     * setTextAppearance needs API level 23 or higher.
     */
    public void addCell(TableRow row, String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setLayoutParams(new TableRow.LayoutParams(0,
                TableRow.LayoutParams.WRAP_CONTENT,
                1.0f));
        textView.setTextAppearance(R.style.regular_text);
        row.addView(textView);
    }
    
    /**
     * The header columns line up with the name and category cells that setData adds below them.
     */
    public void addHeaderRow() {
        TableRow tableRow = getTableRow();
        TextView tvName = createHeaderText(getContext().getString(R.string.findings));
        tableRow.addView(tvName);
        TextView tvSuggestiveOf = createHeaderText(getContext().getString(R.string.suggestive_of));
        tableRow.addView(tvSuggestiveOf);
        getBinding().tableLayout.addView(tableRow);
    }
}
