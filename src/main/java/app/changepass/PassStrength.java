/*
 * Defines four password strength levels, each pairing a text resource, a minimum score and a color
 * resource. None and Weak share their text and color and differ only in minScore, 0 against 20.
 */
package app.changepass;

import com.shltelemedicine.smartheartpro.R;

public enum PassStrength {
    None(R.string.weak, 0, R.color.weak_pass_strength_color),
    Weak(R.string.weak, 20, R.color.weak_pass_strength_color),
    Fair(R.string.fair, 60, R.color.fair_pass_strength_color),
    High(R.string.excellent, 100, R.color.high_pass_strength_color);

    public final int textRes;

    public final int minScore;

    public final int colorRes;

    PassStrength(final int textRes, final int minScore, final int colorRes) {
        this.textRes  = textRes;
        this.minScore = minScore;
        this.colorRes = colorRes;
    }
}
