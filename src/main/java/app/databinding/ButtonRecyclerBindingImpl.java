/*
 * Finds the views of a layout rooted at a NestedScrollView, hands them to ButtonRecyclerBinding
 * and drives their setup through a bit mask of pending work. invalidateAll, run once by the
 * constructor, sets bit 4, and onFieldChange sets bit 1. executeBindings takes and clears the mask
 * under the lock, attaches the five click listeners on bit 4, and calls BindingAdapters.applyList
 * on both lists on bit 2 or 4. Clicks come back to onItemClick, which does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.shltelemedicine.smartheartpro.R;

import ui.listener.ClickListener;
import adapters.BindingAdapters;

public final class ButtonRecyclerBindingImpl extends ButtonRecyclerBinding implements ClickListener.IntCallback {
    /**
     * Maps a layout id to its slot in the array that mapBindings returns: ll_buttons goes to slot
     * 8, slots 1 to 7 come from tagged views, and slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.ll_buttons, 8);
    }

    public final ClickListener startCallback;
    public final ClickListener stopCallback;
    public final ClickListener saveCallback;
    public final ClickListener resetCallback;
    public final ClickListener shareCallback;

    /**
     * Pending-work bits are 1 for a change in the observed LiveData and 4 for a full rebind; the
     * constructor's invalidateAll replaces the initial -1 with 4.
     */
    public long dirtyFlags = -1L;

    public ButtonRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIdMap));
    }

    private ButtonRecyclerBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots 1 to 5 hold the start, reset, share, save and stop buttons, reordered here to
        // match the base constructor, and slots 6 and 7 hold the two lists.
        super(bindingComponent, root, (AppCompatButton) bindings[1], (AppCompatButton) bindings[5], (AppCompatButton) bindings[4], (AppCompatButton) bindings[2], (AppCompatButton) bindings[3], (RecyclerView) bindings[6], (RecyclerView) bindings[7]);

        // only the type of this view is checked, the binding does not keep it
        final LinearLayout buttonsLayout = (LinearLayout) bindings[8];

        // Clearing a tag removes the marker that mapBindings used to find that view.
        this.startButton.setTag(null);
        this.stopButton.setTag(null);
        this.saveButton.setTag(null);
        this.resetButton.setTag(null);
        this.shareButton.setTag(null);

        final NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        nestedScrollView.setTag(null);

        this.firstList.setTag(null);
        this.secondList.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Each ClickListener gets this binding as its callback and a distinct id: start 1, reset
        // 2, share 3, save 4, stop 5.
        this.startCallback = new ClickListener(this, 1);
        this.saveCallback = new ClickListener(this, 4);
        this.resetCallback = new ClickListener(this, 2);
        this.shareCallback = new ClickListener(this, 3);
        this.stopCallback = new ClickListener(this, 5);

        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object o, final int localFieldId_) {
        switch (localFieldId) {
        case 0:
            final LiveData liveData = (LiveData) o;
            if (localFieldId_ != 0) return false;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Any pending bit clears the slot 0 LiveData registration, because null is passed as the
        // source.
        if ((dirtyFlags & 0x7L) != 0x0L) {
            this.updateLiveDataRegistration(0, null);
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.startButton.setOnClickListener(this.startCallback);
            this.stopButton.setOnClickListener(this.stopCallback);
            this.saveButton.setOnClickListener(this.saveCallback);
            this.resetButton.setOnClickListener(this.resetCallback);
            this.shareButton.setOnClickListener(this.shareCallback);
        }
        // Mask 0x6 covers bits 2 and 4, so a LiveData change alone (bit 1) does not reapply the
        // lists.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            BindingAdapters.applyList(this.firstList);
            // the second list is bound the same way
            BindingAdapters.applyList(this.secondList);
        }
    }

    @Override
    public void onItemClick(final int localFieldId) {
        // clicks have no effect in this binding
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
