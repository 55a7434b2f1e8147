/*
 * Maps each electrode placement step to the string and drawable resources shown for it. The three
 * limb positions carry a second title and body, while the chest and strap steps share one resource
 * set per group and get empty second texts through the shorter constructor.
 */
package model.enums;

import com.shltelemedicine.smartheartpro.R;

public enum ElectrodePosition {
    LL(R.string.bubble_waist, R.string.bubble_waist_info, R.drawable.ic_position_waist_electrode, R.string.bubble_waist2, R.string.bubble_waist2_info),
    RA(R.string.bubble_right_arm, R.string.bubble_right_arm_info, R.drawable.ic_position_right_arm, R.string.bubble_right_arm2, R.string.bubble_right_arm2_info),
    LA(R.string.bubble_left_arm, R.string.bubble_left_arm_info, R.drawable.ic_position_left_arm, R.string.bubble_left_arm2, R.string.bubble_left_arm2_info),
    ChestV1(R.string.bubble_chest, R.string.bubble_chest_info, R.drawable.ic_attach_device),
    ChestV2(R.string.bubble_chest, R.string.bubble_chest_info, R.drawable.ic_attach_device),
    StripV3(R.string.tighten_strap, R.string.bubble_tighten_strap_info, R.drawable.ic_tighten_stripe),
    StripV4(R.string.tighten_strap, R.string.bubble_tighten_strap_info, R.drawable.ic_tighten_stripe),
    StripV5(R.string.tighten_strap, R.string.bubble_tighten_strap_info, R.drawable.ic_tighten_stripe),
    StripV6(R.string.tighten_strap, R.string.bubble_tighten_strap_info, R.drawable.ic_tighten_stripe);


    public final int titleRes;
    public final int bodyRes;
    public final int iconRes;

    public final int title2Res;
    public final int body2Res;

    /**
     * Used by the chest and strap constants; title2Res and body2Res both become R.string.empty, so
     * every constant holds a real resource id in all five fields.
     */
    ElectrodePosition(int titleRes, int bodyRes, int iconRes) {
        this(titleRes, bodyRes, iconRes, R.string.empty, R.string.empty);
    }

    ElectrodePosition(int titleRes, int bodyRes, int iconRes, int title2Res, int body2Res) {
        this.titleRes = titleRes;
        this.bodyRes = bodyRes;
        this.iconRes = iconRes;
        this.title2Res = title2Res;
        this.body2Res = body2Res;
    }
}
