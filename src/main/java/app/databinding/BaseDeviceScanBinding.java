/*
 * Base for a device-scanning screen binding that exposes the device list, the pairing-state text
 * and the start and stop buttons as final fields. A subclass maps the views, passes them up once
 * and must supply bindVariables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseDeviceScanBinding extends ViewDataBinding {
    public static final int NO_VARIABLE_ID = 0;

    /**
     * The two buttons arrive start first, then stop, so swapping the arguments swaps which field
     * points at which button; 0 observed local fields are registered.
     */
    public BaseDeviceScanBinding(Object obj, View view, RecyclerView recyclerView, TextView textView, AppCompatButton appCompatButton, AppCompatButton appCompatButton2) {
        super(obj, view, 0);
        this.deviceList = recyclerView;
        this.pairingStateText = textView;
        this.startScanButton = appCompatButton;
        this.stopScanButton = appCompatButton2;
    }

    public final RecyclerView deviceList;

    public final TextView pairingStateText;

    public final AppCompatButton startScanButton;

    public final AppCompatButton stopScanButton;

    public abstract void bindVariables();
}
