/*
 * Abstract binding that keeps a PhotoView, its container and the model for subclasses to apply.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import app.dorrabex.DorraBexViewModel;

/**
 * Holds a PhotoView and its container for an DorraBexViewModel; clRootLayout is stored as
 * rootLayout.
 */
public abstract class PhotoBindingBase extends ViewDataBinding {
    public static final int sVariableIndex = 0;

    public final ConstraintLayout rootLayout;
    public final PhotoView photoView;


    /**
     * Plain field with no rebind on write; setPhotoModel() below is the subclass hook for setting
     * it.
     */
    public DorraBexViewModel photoModel;

    public PhotoBindingBase(Object bindingComponent, View root, ConstraintLayout clRootLayout, PhotoView photoView) {
        // No observable fields are declared for this base.
        super(bindingComponent, root, 0);
        this.rootLayout = clRootLayout;
        this.photoView = photoView;
    }

    public abstract void setPhotoModel(DorraBexViewModel photoModel);
}
