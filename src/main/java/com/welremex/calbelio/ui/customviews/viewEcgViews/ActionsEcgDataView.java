package com.welremex.calbelio.ui.customviews.viewEcgViews;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.welremex.calbelio.ui.models.ExtendedEcgDataModel;
import com.shltelemedicine.smartheartpro.R;

import app.databinding.ActionRequiredBinding;

import app.serialization.AppHelpers;

import timber.log.Timber;
import view.ViewExtensionsKt;

import java.util.List;

/**
 * A custom view that displays ECG action data
 */
public final class ActionsEcgDataView extends ConstraintLayout {
    
    public ActionRequiredBinding binding;
    /**
     * Chooses the background of each action row that setData builds. It is read only while rows
     * are built, so set it before setData if the rows should match.
     */
    public boolean compare;
    
    public ActionsEcgDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.actions_ecg_data_view, this, true);
    }
    
    /**
     * Sets the ECG action data in the view and updates the UI
     *
     * @param ecgData The ECG measurement data containing action information
     */
    public void setData(ExtendedEcgDataModel.EcgDataModel ecgData, boolean isActionsRequired) {
        // Turning actions off hides the whole section, and any rows built earlier stay inside it.
        if (!isActionsRequired) {
            // Actions are not required, just hide it
            getBinding().rootLayout.setVisibility(GONE);
            return;
        }
        
        // Only the row container is hidden on this path; the root layout keeps whatever visibility
        // it had.
        if (ecgData == null) {
            Timber.Forest.e("setData: ecgData is null, exit function");
            
            // If ecgData is null, hide actions view
            getBinding().actionRequiredContainer.setVisibility(GONE);
            return;
        }
        
        if (ecgData.isAllActionsFalseOrEmpty()) {
            // Hide the entire section if all actions are false or no actions exist
            getBinding().rootLayout.setVisibility(GONE);
        } else {
            // Show root layout and build individual action views
            getBinding().rootLayout.setVisibility(VISIBLE);
            getBinding().actionRequiredContainer.setVisibility(VISIBLE);
            List<ExtendedEcgDataModel.ActionModel> actions = ecgData.getActions();
            // Cleared first so that repeated calls rebuild the list instead of appending to it.
            getBinding().actionRequiredContainer.removeAllViews();
            for (ExtendedEcgDataModel.ActionModel action : actions) {
                if (action.getValue()) { // Build a view for each positive action
                    Integer actionCode = action.getCode();
                    // A missing code ends the whole build. Rows for earlier positive actions stay,
                    // and later actions are skipped.
                    if (actionCode == null) {
                        Timber.Forest.e("buildActionRequired: Action CODE is NULL!!");
                        return;
                    }
                    // Map the action code to the level used for its icon and color
                    int actionLevel;
                    // Code 102 gives level 2, code 103 gives level 3, and any other code gives
                    // level 1.
                    if (actionCode == 102) {
                        actionLevel = 2;
                    } else if (actionCode == 103) {
                        actionLevel = 3;
                    } else {
                        actionLevel = 1;
                    }
                    
                    // Create container for icon and text
                    LinearLayout actionLayout = new LinearLayout(getContext());
                    ViewExtensionsKt.applyLayoutSize(actionLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ViewExtensionsKt.applyLinearStyle(actionLayout, 0,
                            compare ? R.drawable.compare_ecg_bg_3_radius : R.drawable.ecg_bg_3_radius);
                    
                    // Add icon
                    ImageView icon = new ImageView(getContext());
                    int iconSize = (int) getResources().getDimension(R.dimen.mr_20);
                    icon.setLayoutParams(new ViewGroup.LayoutParams(iconSize, iconSize));
                    icon.setImageResource(AppHelpers.iconFor(actionLevel));
                    icon.setColorFilter(ContextCompat.getColor(icon.getContext(),
                            AppHelpers.colorFor(actionLevel)));
                    
                    // Add text
                    TextView name = new TextView(getContext());
                    ViewExtensionsKt.setMarginDimens(name, R.dimen.mr_11, R.dimen.mr_0, R.dimen.mr_0, R.dimen.mr_0,
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Icon tint and text color come from the same level, so both always match.
                    int color = AppHelpers.colorFor(actionLevel);
                    ViewExtensionsKt.applyTextStyle(name, action.getName(),
                            R.style.regular_text, 
                            null,
                            color, 
                            null, null);
                    
                    actionLayout.addView(icon);
                    actionLayout.addView(name);
                    // Add divider as a LinearLayout
                    LinearLayout divider = new LinearLayout(getContext());
                    int dividerThickness = (int) getResources().getDimension(R.dimen.mr_10);
                    ViewExtensionsKt.applyLayoutSize(divider, ViewGroup.LayoutParams.MATCH_PARENT, dividerThickness);
                    
                    // A divider goes before every row except the first one built.
                    if (getBinding().actionRequiredContainer.getChildCount() > 0) {
                        getBinding().actionRequiredContainer.addView(divider);
                    }
                    getBinding().actionRequiredContainer.addView(actionLayout);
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
        compare = isCompareData;
        int drawableResId = isCompareData ? R.drawable.compare_ecg_bg_3_radius : R.drawable.ecg_bg_3_radius;
        getBinding().rootLayout.setBackground(ContextCompat.getDrawable(getContext(), drawableResId));
    }
    
    /**
     * Updates only the flag; unlike setIsCompareData, it leaves the root background unchanged.
     */
    public void setCompare(boolean compare) {
        this.compare = compare;
    }
    
    public ActionRequiredBinding getBinding() {
        return binding;
    }
    
    public void setBinding(ActionRequiredBinding binding) {
        this.binding = binding;
    }
}
