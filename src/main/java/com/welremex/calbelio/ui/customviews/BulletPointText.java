/*
 * A ConstraintLayout that inflates the bullet_point_text layout into itself through data binding
 * and sets the text of its one bound TextView, either from a string resource id or from a ready
 * string. Both constructors run the inflation, so the binding exists before any setter is called.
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

import app.databinding.BaseConstraintTextBinding;

public final class BulletPointText extends ConstraintLayout {
   /**
    * Assigned by initBinding during construction; replacing it through setBinding does not change
    * the views already attached to this layout.
    */
   public BaseConstraintTextBinding binding;

   public final BaseConstraintTextBinding getBinding() {
      return this.binding;
   }

   public final void setBinding(BaseConstraintTextBinding binding) {
      this.binding = binding;
   }

   public final void initBinding() {
      BaseConstraintTextBinding inflated = (BaseConstraintTextBinding) DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.bullet_point_text, this, true, null);
      this.setBinding(inflated);
   }

   public BulletPointText(Context context) {
      super(context);
      this.initBinding();
   }

   public BulletPointText(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.initBinding();
   }

   public final void setMyText(int resId) {
      TextView textView = this.getBinding().textView;
      Context context = this.getContext();
      String text = context.getString(resId);
      textView.setText(text);
   }

   public final void setMyText(String text) {
      this.getBinding().textView.setText(text);
   }
}
