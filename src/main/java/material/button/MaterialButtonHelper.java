/*
 * Builds a MaterialButton's background and keeps it in sync. The background is a RippleDrawable
 * whose content is an InsetDrawable around a two-layer LayerDrawable, with a surface-stroke layer
 * under the filled background layer, plus a mask. rebuildBackground creates that tree from the
 * stored fields. The getters find layers by fixed index in it, so they return null until it has
 * run. updateStroke, setShapeAppearance and updateInsets push later field changes into the layers
 * or rebuild them.
 */
package material.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.shltelemedicine.smartheartpro.R;

import java.util.WeakHashMap;

import m7.f_2;
import m7.i;
import m7.m_2;

import s2.k0_2;
import s2.w_2;

public final class MaterialButtonHelper {
    /**
     * The four insets become the InsetDrawable bounds in rebuildBackground; top and bottom are
     * changed through updateInsets.
     */
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public int cornerRadius;
    public int strokeWidth;
    public PorterDuff.Mode tintMode;
    public ColorStateList tintList;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public f_2 maskDrawable;
    public boolean checkable;
    public RippleDrawable rippleDrawable;
    public int elevation;
    /**
     * Picks the surface-stroke layer's color: colorSurface resolved from the button when true,
     * otherwise 0, a fully transparent color int.
     */
    public boolean useSurfaceColor = false;
    /**
     * When true, updateInsets does not rebuild the background but still shifts the padding.
     */
    public boolean backgroundSet = false;
    public boolean secondaryFlag = false;
    public final MaterialButton button;
    public i shapeAppearanceModel;

    /**
     * Reads both shape layers from the current ripple and copies strokeWidth and strokeColor into
     * them; does nothing if the background has not been built.
     */
    public final void updateStroke() {
        f_2 materialShapeDrawable = getMaterialShapeDrawable(false);
        f_2 surfaceColorStrokeDrawable = getMaterialShapeDrawable(true);
        if (materialShapeDrawable != null) {
            // Stroke width and color are written straight into the drawable state.
            float strokeWidth = this.strokeWidth;
            ColorStateList strokeColor = this.strokeColor;
            materialShapeDrawable.r.k = strokeWidth;
            materialShapeDrawable.invalidateSelf();
            f_2.b_2 state = materialShapeDrawable.r;
            // The colors are compared by reference, so only a different ColorStateList object
            // triggers onStateChange with the current drawable state. The width write is always
            // followed by invalidateSelf.
            if (state.d != strokeColor) {
                state.d = strokeColor;
                materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
            }
            if (surfaceColorStrokeDrawable != null) {
                float surfaceStrokeWidth = this.strokeWidth;
                int color = this.useSurfaceColor ? e.a_2.P(this.button, R.attr.colorSurface) : 0;
                surfaceColorStrokeDrawable.r.k = surfaceStrokeWidth;
                surfaceColorStrokeDrawable.invalidateSelf();
                ColorStateList surfaceStrokeColor = ColorStateList.valueOf(color);
                f_2.b_2 surfaceState = surfaceColorStrokeDrawable.r;
                if (surfaceState.d != surfaceStrokeColor) {
                    surfaceState.d = surfaceStrokeColor;
                    surfaceColorStrokeDrawable.onStateChange(surfaceColorStrokeDrawable.getState());
                }
            }
        }
    }

    public final m_2 getStrokeShapeDrawable() {
        LayerDrawable layers = this.rippleDrawable;
        // In the tree built by rebuildBackground the ripple holds two layers, the inset content
        // and the mask, so this returns the mask at index 1. Index 2 is read only when a third
        // layer exists.
        if (layers != null && layers.getNumberOfLayers() > 1) {
            return (m_2) (this.rippleDrawable.getNumberOfLayers() > 2 ? this.rippleDrawable.getDrawable(2) : this.rippleDrawable.getDrawable(1));
        }
        return null;
    }

    public final f_2 getMaterialShapeDrawable(boolean isSurfaceColorStroke) {
        int layerIndex = 0;
        RippleDrawable rippleDrawable = this.rippleDrawable;
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
            // Layer 0 must be an InsetDrawable around a LayerDrawable, as rebuildBackground makes
            // it; any other layout makes these casts throw ClassCastException.
            LayerDrawable layerDrawable = (LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable();
            // true selects index 0, the surface stroke; false selects index 1, the filled
            // background.
            if (!isSurfaceColorStroke) {
                layerIndex = 1;
            }
            return (f_2) layerDrawable.getDrawable(layerIndex);
        }
        return null;
    }

    public MaterialButtonHelper(MaterialButton button, i shapeAppearanceModel) {
        // Only stores its arguments; no drawables exist until rebuildBackground runs.
        this.button = button;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    public final void updateInsets(int insetTop, int insetBottom) {
        MaterialButton target = this.button;
        WeakHashMap<View, k0_2> viewMap = w_2.a;
        // Start and end padding are kept, and top and bottom shift by the change in inset. For
        // example, top padding 10 with the inset going from 6 to 4 becomes 10 + 4 - 6 = 8.
        int paddingStart = w_2.e_2.f(target);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = w_2.e_2.e(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        int previousInsetTop = this.insetTop;
        int previousInsetBottom = this.insetBottom;
        // The new insets are stored before rebuilding because rebuildBackground reads them into
        // the InsetDrawable.
        this.insetBottom = insetBottom;
        this.insetTop = insetTop;
        if (!this.backgroundSet) {
            rebuildBackground();
        }
        w_2.e_2.k(this.button, paddingStart, (paddingTop + insetTop) - previousInsetTop, paddingEnd, (paddingBottom + insetBottom) - previousInsetBottom);
    }

    public final void rebuildBackground() {
        MaterialButton target = this.button;
        // Each call makes fresh drawables and replaces the ripple, so drawables fetched earlier
        // through the getters no longer belong to the button.
        f_2 backgroundDrawable = new f_2(this.shapeAppearanceModel);
        backgroundDrawable.i(this.button.getContext());
        backgroundDrawable.setTintList(this.tintList);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            backgroundDrawable.setTintMode(mode);
        }
        float strokeWidth = this.strokeWidth;
        ColorStateList strokeColor = this.strokeColor;
        backgroundDrawable.r.k = strokeWidth;
        backgroundDrawable.invalidateSelf();
        f_2.b_2 state = backgroundDrawable.r;
        if (state.d != strokeColor) {
            state.d = strokeColor;
            backgroundDrawable.onStateChange(backgroundDrawable.getState());
        }
        // Uses the same shape and stroke width as the background, with tint 0, stroked in
        // colorSurface or 0 depending on useSurfaceColor.
        f_2 surfaceColorStrokeDrawable = new f_2(this.shapeAppearanceModel);
        surfaceColorStrokeDrawable.setTint(0);
        float surfaceStrokeWidth = this.strokeWidth;
        int color = this.useSurfaceColor ? e.a_2.P(this.button, R.attr.colorSurface) : 0;
        surfaceColorStrokeDrawable.r.k = surfaceStrokeWidth;
        surfaceColorStrokeDrawable.invalidateSelf();
        ColorStateList surfaceStrokeColor = ColorStateList.valueOf(color);
        f_2.b_2 surfaceState = surfaceColorStrokeDrawable.r;
        if (surfaceState.d != surfaceStrokeColor) {
            surfaceState.d = surfaceStrokeColor;
            surfaceColorStrokeDrawable.onStateChange(surfaceColorStrokeDrawable.getState());
        }
        (this.maskDrawable = new f_2(this.shapeAppearanceModel)).setTint(-1);
        ColorStateList rippleColors = k7.a_2.b(this.rippleColor);
        // Layer 0 holds the surface color stroke, layer 1 the background.
        Drawable[] layers = {surfaceColorStrokeDrawable, backgroundDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        int left = this.insetLeft;
        int top = this.insetTop;
        int right = this.insetRight;
        int bottom = this.insetBottom;
        InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, left, top, right, bottom);
        f_2 mask = this.maskDrawable;
        // rippleDrawable is assigned inside this call, so getMaterialShapeDrawable on the next
        // line finds the new background layer; read earlier, it would reach the old tree or null.
        target.setInternalBackground(this.rippleDrawable = new RippleDrawable(rippleColors, insetDrawable, mask));
        f_2 materialShapeDrawable = getMaterialShapeDrawable(false);
        if (materialShapeDrawable != null) {
            materialShapeDrawable.j(this.elevation);
        }
    }

    public final void setShapeAppearance(i shapeAppearanceModel) {
        // The model is stored first so a later rebuildBackground uses it. Each existing layer is
        // then fetched again and updated in place.
        this.shapeAppearanceModel = shapeAppearanceModel;
        if (getMaterialShapeDrawable(false) != null) {
            getMaterialShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getMaterialShapeDrawable(true) != null) {
            getMaterialShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getStrokeShapeDrawable() != null) {
            getStrokeShapeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }
}
