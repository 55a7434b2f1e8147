/*
 * A closed set of states for the electrode dialog: a fixed reminder message, a bubble choice for
 * an electrode position, or a bare boolean flag.
 */
package app.electrodes;

import com.shltelemedicine.smartheartpro.R;

import model.enums.ElectrodePosition;

public abstract class ElectrodeDialogState {
    public static final class NotGreenState extends ElectrodeDialogState {
        public final int messageResId = R.string.make_sure_electrodes_are_green;
    }

    public static final class BubbleTypeState extends ElectrodeDialogState {
        public final ElectrodePosition bubbleType;
        /**
         * Carried alongside bubbleType; the state itself attaches no behaviour to it.
         */
        public final boolean showBubble;

        public BubbleTypeState(ElectrodePosition electrodeBubbleTypeForDialog, boolean showBubble) {
            super();
            this.bubbleType = electrodeBubbleTypeForDialog;
            this.showBubble = showBubble;
        }
    }

    public static final class FlagState extends ElectrodeDialogState {
        public final boolean flag;
        public FlagState(boolean flag) { this.flag = flag; }
    }
}
