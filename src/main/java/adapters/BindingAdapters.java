package adapters;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * The app's own binding adapters, called from the binding classes' executeBindings. The text and
 * checked-state adapters come from the data-binding library (TextViewBindingAdapter,
 * CompoundButtonBindingAdapter); these are the ones the library does not have.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /**
     * Enables or disables a view (buttons, mostly), so a disabled button takes no clicks and shows
     * its disabled state.
     */
    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /**
     * Sets a view's layout height in pixels. The binding passes a dimension already read from the
     * resources, so the value is only truncated to whole pixels.
     */
    public static void setHeight(View view, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = (int) height;
        view.setLayoutParams(params);
    }

    /**
     * Sets a view's top margin in pixels; the binding moves the info bubble with the row height of
     * the edit and view modes.
     */
    public static void setMargin(View view, float margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ((ViewGroup.MarginLayoutParams) params).topMargin = (int) margin;
        view.setLayoutParams(params);
    }

    /**
     * Checks the button with the given id in a toggle group. Id 0 (no value) clears the group.
     */
    public static void setChecked(MaterialButtonToggleGroup group, int buttonId) {
        if (buttonId == 0) {
            group.clearChecked();
        } else if (group.getCheckedButtonId() != buttonId) {
            group.check(buttonId);
        }
    }

    /** Moves a guideline to the given fraction of its parent. */
    public static void setGuidePercent(Guideline guideline, float percent) {
        guideline.setGuidelinePercent(percent);
    }

    /** Tints an image with a color (an ARGB value, not a resource id). */
    public static void setImageTint(ImageView view, int color) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
    }

    /** Gives a list a vertical linear layout when its layout has not set one. */
    public static void applyList(RecyclerView list) {
        if (list.getLayoutManager() == null) {
            list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        }
    }
}
