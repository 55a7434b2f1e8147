/*
 * Binds a layout with a ConstraintLayout root and one WebView. The constructor maps the WebView by
 * id into slot 1, passes it to WebViewBinding and registers the binding on the root. With no
 * variables, binding only clears a dirty value, and the WebView's content is set by callers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class WebViewBindingImpl extends WebViewBinding  {

    /**
     * Only the WebView id is mapped, into slot 1.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.webView, 1);
    }

    public WebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the WebView at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] translatedLayouts) {
        super(bindingComponent, root, (WebView) translatedLayouts[1]);
        this.dirtyFlags = -1L;
        // Throws ClassCastException here if the root is not a ConstraintLayout.
        final ConstraintLayout translatedLayout = (ConstraintLayout) translatedLayouts[0];
        translatedLayout.setTag(null);
            // Registers the binding on the root under the dataBinding key.
            root.setTag(com.shltelemedicine.smartheartpro.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 marks full invalidation until executeBindings resets it.
                dirtyFlags = 1;

        }requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
            return true;
        }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void executeBindings() {
            synchronized(this) {
                // Nothing is bound, so only the dirty value is cleared.
                this.dirtyFlags = 0;
            }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
