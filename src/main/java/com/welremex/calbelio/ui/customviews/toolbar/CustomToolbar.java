/*
 * A ConstraintLayout toolbar inflated from the custom_tool_bar layout, with a left icon, two right
 * icons and two text views. The constructor applies optional XML attributes for title text, title
 * color and left icon tint, then gives each of the three icons a click listener built with this
 * toolbar and its binding. Screens set a ToolbarListener through setListener, and applyItemStyle
 * styles one icon view from a ToolbarIcon value.
 */
package com.welremex.calbelio.ui.customviews.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shltelemedicine.smartheartpro.R;

import app.databinding.ToolbarBinding;

import app.profiles.ClickDispatcher;

import logging.Logger2;

import androidx.core.content.ContextCompat;

import model.enums.ToolbarIcon;

import toolbar.ToolbarFirstButtonClickListener;
import toolbar.ToolbarListener;
import toolbar.ToolbarSecondButtonClickListener;

public final class CustomToolbar extends ConstraintLayout {
   public ToolbarBinding binding;
   /**
    * Stored by setListener; null until a caller sets it.
    */
   public ToolbarListener listener;
   public static final int DEFAULT_VALUE = 0;

   public CustomToolbar(Context context, AttributeSet attrs) {
      super(context, attrs);
      Logger2.log("initViews: attrs " + attrs);
      ToolbarBinding inflated = (ToolbarBinding) DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.custom_tool_bar, this, true, null);
      this.setBinding(inflated);
      if (attrs != null) {
         // The attribute array has to be recycled after reading, which happens at the end of this
         // block; without attrs nothing is read and the layout's own defaults stay.
         TypedArray array = this.getContext().obtainStyledAttributes(attrs, R.styleable.CustomToolbar);
         // Attribute indices: 7 title text, 8 title color, 4 left icon tint.
         String title = array.getString(7);
         // getResourceId returns the default 0 when an attribute is missing, so 0 below means no
         // color was given and the existing color is kept.
         int titleColorRes = array.getResourceId(8, 0);
         int leftIconColorRes = array.getResourceId(4, 0);
         if (title != null) {
            this.getBinding().profileText.setText(title);
         }

         int color;
         if (titleColorRes != 0) {
            TextView profileText = this.getBinding().profileText;
            Context viewContext = this.getContext();
            color = ContextCompat.getColor(viewContext, titleColorRes);
            profileText.setTextColor(color);
         }

         if (leftIconColorRes != 0) {
            ImageView leftIcon = this.getBinding().leftIcon;
            Context viewContext = this.getContext();
            color = ContextCompat.getColor(viewContext, leftIconColorRes);
            leftIcon.setColorFilter(color);
         }

         array.recycle();
      }

      ToolbarBinding binding = this.getBinding();
      // The left icon uses the general ClickDispatcher with the argument 1, while each right icon
      // has its own listener class.
      binding.leftIcon.setOnClickListener(new ClickDispatcher(1, this, binding));
      binding.rightFirstIcon.setOnClickListener(new ToolbarFirstButtonClickListener(this, binding));
      binding.rightSecondIcon.setOnClickListener(new ToolbarSecondButtonClickListener(this, binding));
   }

   public final ToolbarBinding getBinding() {
      return this.binding;
   }

   public final void setBinding(ToolbarBinding binding) {
      this.binding = binding;
   }

   public final void setListener(ToolbarListener listener) {
      this.listener = listener;
   }

   /**
    * Sets profileText, the same view the XML title attribute fills; null is ignored here, while
    * setProfileText below writes titleText and passes null on to setText.
    */
   public final void setToolBarTitle(String title) {
      if (title != null) {
         TextView profileText = this.getBinding().profileText;
         profileText.setText(title);
      }

   }

   public final void setProfileText(String text) {
      this.getBinding().titleText.setText(text);
   }

   // Shows the icon on the given view, highlighted icons get a white tint on an orange background.
   public static void applyItemStyle(CustomToolbar toolbar, ToolbarIcon icon, AppCompatImageView view) {
      // The tag stores the enum constant's name, so the view records which ToolbarIcon it
      // currently shows.
      view.setVisibility(0);
      view.setTag(icon.name());
      view.setImageResource(icon.iconRes);
      Context backgroundContext;
      int colorRes;
      Context iconContext;
      if (icon.highlighted) {
         iconContext = toolbar.getContext();
         colorRes = ContextCompat.getColor(iconContext, R.color.white);
         view.setColorFilter(colorRes);
         backgroundContext = toolbar.getContext();
         colorRes = R.color.orange;
      } else {
         iconContext = toolbar.getContext();
         // colorRes first holds icon.iconColor as a resource id and is then overwritten with the
         // resolved color int; after the branch it holds a background color resource id again.
         colorRes = icon.iconColor;
         colorRes = ContextCompat.getColor(iconContext, colorRes);
         view.setColorFilter(colorRes);
         backgroundContext = toolbar.getContext();
         colorRes = R.color.transparent;
      }

      view.setBackgroundTintList(ContextCompat.getColorStateList(backgroundContext, colorRes));
   }
}
