/*
 * Binds a photo layout to a DorraBexViewModel. invalidateAll schedules a pass that attaches a
 * click listener to rootLayout, and a click that reaches onItemClick launches PhotoSaveCoroutine
 * in the model's view model scope. Setting the model only marks a dirty bit. No model value is
 * read while binding, so the model is used only at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

import com.github.chrisbanes.photoview.PhotoView;
import com.shltelemedicine.smartheartpro.R;

import app.dorrabex.DorraBexViewModel;
import app.dorrabex.PhotoSaveCoroutine;
import ui.listener.ClickListener;

public final class PhotoViewBinding2 extends PhotoBindingBase implements ClickListener.IntCallback {
    /**
     * Bit 1 is set by setPhotoModel and bit 2 by invalidateAll; only bit 2 leads to work in
     * executeBindings.
     */
    public long dirtyFlags = -1;
    /**
     * Installed as rootLayout's click listener; it holds this binding as its IntCallback.
     */
    public final ClickListener clickListener;

    public PhotoViewBinding2(DataBindingComponent component, View root) {
        // Four slots: the root at 0, a constraint layout at 1, combined at 2 and
        // appCompatImageView21 at 3, which is located but not kept.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIdMap));
    }

    private PhotoViewBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ConstraintLayout) bindings[1], (PhotoView) bindings[2]);
        this.rootLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Must exist before any binding pass, because a pass with bit 2 set reads it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void setPhotoModel(DorraBexViewModel model) {
        this.photoModel = model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // notifyChange tells observers of this binding that a property changed; requestRebind then
        // schedules executeBindings.
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Only invalidateAll sets bit 2. The listener is therefore attached on the first pass and
        // after each full invalidation, but not when the model changes.
        if (((flags & 2) != 0)) {
            rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = false;

        synchronized (this) {
            if (dirtyFlags != 0) {
                pending = true;
            }
        }

        return pending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object arg, int changeType) {
        return false;
    }

    @Override
    public final void onItemClick(int position) {
        DorraBexViewModel model = this.photoModel;
        // Without a model the click does nothing; the position argument is ignored.
        boolean hasModel = model != null;
        if (!hasModel) return;
        // The save runs in the model's viewModelScope, so it is cancelled when that view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PhotoSaveCoroutine(model, null));
    }

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.combined, 2);
        viewIdMap.put(R.id.appCompatImageView21, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so the model must be set through setPhotoModel
        // rather than setVariable.
        return false;
    }
}
