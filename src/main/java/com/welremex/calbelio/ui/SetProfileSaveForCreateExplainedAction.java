/*
 * Wraps one step as a no-argument Kotlin function. Invoking it sets the profile save-for-create
 * icon flag on the held TooltipVisibilityHelper, then passes that same helper to the activity's
 * tooltip view model to save.
 */
package com.welremex.calbelio.ui;

import com.welremex.calbelio.ui.models.TooltipVisibilityHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetProfileSaveForCreateExplainedAction extends Lambda implements Function0 {
    public final TooltipVisibilityHelper tooltipVisibilityHelper;
    public final MainActivity activity;

    // Marks the tooltip as explained and pushes the updated state to the activity
    @Override
    public final Object invoke() {
        this.tooltipVisibilityHelper.setProfileSaveForCreateIconExplained(true);
        this.activity.getTooltipViewModel().saveTooltipVisibilityHelper(this.tooltipVisibilityHelper);
        return Unit.INSTANCE;
    }

    public SetProfileSaveForCreateExplainedAction(MainActivity activity, TooltipVisibilityHelper tooltipVisibilityHelper) {
        // Arity 0 matches the Function0 interface this lambda implements, so invoke takes no
        // arguments.
        super(0);
        this.tooltipVisibilityHelper = tooltipVisibilityHelper;
        this.activity = activity;
    }
}
