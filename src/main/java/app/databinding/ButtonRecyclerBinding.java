/*
 * Holds the views of a screen with five buttons and two RecyclerViews as final fields, so callers
 * reach them without findViewById. The constructor only stores the views it is handed;
 * ButtonRecyclerBindingImpl locates them and attaches their listeners.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonRecyclerBinding extends ViewDataBinding {
    public final AppCompatButton startButton;

    public final AppCompatButton stopButton;

    public final AppCompatButton saveButton;

    public final AppCompatButton resetButton;

    public final AppCompatButton shareButton;

    public final RecyclerView firstList;

    public final RecyclerView secondList;

    public ButtonRecyclerBinding(Object bindingComponent, View rootView, final AppCompatButton startButton, final AppCompatButton stopButton, final AppCompatButton saveButton, final AppCompatButton resetButton, final AppCompatButton shareButton, final RecyclerView firstList, final RecyclerView secondList) {
        // The 1 reserves one observable slot in ViewDataBinding, which the subclass uses as slot 0
        // for a LiveData registration.
        super(bindingComponent, rootView, 1);

        this.startButton = startButton;
        this.stopButton = stopButton;
        this.saveButton = saveButton;
        this.resetButton = resetButton;
        this.shareButton = shareButton;
        this.firstList = firstList;
        this.secondList = secondList;
    }
}
