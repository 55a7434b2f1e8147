/*
 * Binds the photo screen's layout: rootLayout and the PhotoView go to PhotoBindingBase, and the
 * click listener is attached to rootLayout once, on the first pass. Bit 2 marks that initial or
 * full bind; bit 1 marks a model change. The click reads photoModel when it happens, so a model
 * set after binding is still used.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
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

/**
 * Binds the photo screen. A click on rootLayout starts PhotoSaveCoroutine for the current
 * DorraBexViewModel.
 */
public final class PhotoViewBinding extends PhotoBindingBase implements ClickListener.IntCallback {

    /**
     * Maps untagged view ids to slots 2 and 3 of the four-slot array; slots 0 and 1 come from
     * tagged views.
     */
    public static final SparseIntArray viewIds;

    public final ClickListener clickCallback;
    /**
     * Starts at -1 but is replaced by 2 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.combined, 2);
        viewIds.put(R.id.appCompatImageView21, 3);
    }

    public PhotoViewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    private PhotoViewBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, (ConstraintLayout) os[1], (PhotoView) os[2]);
        AppCompatImageView appCompatImageView21 = (AppCompatImageView) os[3];
        // Clears the layout binding tags on rootLayout and the root ConstraintLayout; the outer
        // view then gets this binding as its tag.
        this.rootLayout.setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets bit 1, but executeBindings acts only on bit 2, so a model change just triggers an empty
     * pass that clears the flag.
     */
    @Override
    public final void setPhotoModel(DorraBexViewModel photoModel) {
        this.photoModel = photoModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    /**
     * With no model the click is ignored; itemPosition is not used.
     */
    @Override
    public final void onItemClick(int itemPosition) {
        DorraBexViewModel vm = this.photoModel;
        if ((vm != null ? 1 : 0) != 0) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PhotoSaveCoroutine(vm, null));
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The listener is attached only on a full bind (bit 2), never on a model change alone.
        if ((j & 2L) != 0) {
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object objectLiveField, int changeType) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets only bit 2, which is all that executeBindings checks; any pending model bit is dropped.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
