/*
 * A ConstraintLayout inflated from the number_with_unit layout that shows a value, an optional
 * title and a unit in three bound text views. Every setter ignores null and leaves whatever text
 * the view already had, so a null never clears a previous value.
 */
package com.welremex.calbelio.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shltelemedicine.smartheartpro.R;

import app.databinding.StatusRowBaseBinding;

public final class NumberWithUnits extends ConstraintLayout {
   public StatusRowBaseBinding binding;

   public final StatusRowBaseBinding getBinding() {
      return this.binding;
   }

   public final void setBinding(StatusRowBaseBinding binding) {
      this.binding = binding;
   }

   public NumberWithUnits(Context context, AttributeSet attrs) {
      super(context, attrs);
      StatusRowBaseBinding inflated = (StatusRowBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.number_with_unit, this, true, null);
      this.setBinding(inflated);
   }

   /**
    * Writes the resolved string into subtitleView and makes it VISIBLE; nothing here hides it
    * again, so once shown it stays shown.
    */
   public final void setNumTitle(Integer title) {
      if (title != null) {
         int resId = title.intValue();
         StatusRowBaseBinding binding = this.getBinding();
         TextView titleText = binding.subtitleView;
         Context context = this.getContext();
         String text = context.getString(resId);
         titleText.setText(text);
         binding = this.getBinding();
         binding.subtitleView.setVisibility(0);
      }

   }

   public final void setNumTitle(String title) {
      if (title != null) {
         this.getBinding().subtitleView.setText(title);
         this.getBinding().subtitleView.setVisibility(0);
      }

   }

   /**
    * The unit goes into titleView, and unlike the title setters its visibility is left unchanged.
    */
   public final void setNumUnit(Integer unit) {
      if (unit != null) {
         int resId = unit.intValue();
         StatusRowBaseBinding binding = this.getBinding();
         TextView unitText = binding.titleView;
         Context context = this.getContext();
         String text = context.getString(resId);
         unitText.setText(text);
      }

   }

   /**
    * The value goes into valueView as given, with no formatting.
    */
   public final void setNumValue(String value) {
      if (value != null) {
         this.getBinding().valueView.setText(value);
      }

   }
}
