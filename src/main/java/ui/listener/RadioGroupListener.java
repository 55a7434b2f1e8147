/*
 * Forwards radio group selection changes to a callback with the group and the checked button id;
 * Android passes -1 as the id when the selection is cleared.
 */
package ui.listener;

import android.widget.RadioGroup;

public final class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {

    public final RadioCheckCallback listener;

    public RadioGroupListener(RadioCheckCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        this.listener.onRadioChecked(group, checkedId);
    }


    public interface RadioCheckCallback {
        void onRadioChecked(RadioGroup group, int checkedId);
    }

}
