/*
 * Forwards a compound button's new checked state to a boolean callback, dropping the button
 * itself, so the callback cannot tell which button changed.
 */
package ui.listener;

import android.widget.CompoundButton;

public final class CompoundCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final BooleanCallback listener;

    public CompoundCheckListener(BooleanCallback listener, int unused) {
        this.listener = listener;
    }

    @Override
    public final void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        this.listener.onToggled(isChecked);
    }


    public interface BooleanCallback {
        void onToggled(boolean on);
    }

}
