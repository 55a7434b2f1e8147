/*
 * Orders four triage levels from most to least urgent, each naming a message, icon, fraction and
 * color resource. The fractions step down by 0.25 from 0.875 to 0.125, the midpoints of four equal
 * quarters.
 */
package model.enums;

import com.shltelemedicine.smartheartpro.R;

public enum TriageLevel {
    Red(R.string.call_emergency_service, R.drawable.ic_emergency_call, 0.875f, R.color.negative_red),
    Orange(R.string.consult_physician, R.drawable.ic_orange_consult_phycisian, 0.625f, R.color.orange_action_required),
    Yellow(R.string.share_it_with_your_physician, R.drawable.ic_yellow_next_scheduled_appointment, 0.375f, R.color.yellow_feedback),
    Green(R.string.share_it_with_your_physician, R.drawable.ic_green_next_scheduled_appointment, 0.125f, R.color.green_selected_type);

    TriageLevel(int info, int iconRes, float fraction, int color) {
    }

}
