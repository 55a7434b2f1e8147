/*
 * A TextInputLayout that registers an ErrorClearAttachListener built around itself, so that
 * listener runs whenever an edit text is attached to this layout.
 */
package com.welremex.calbelio.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

import ui.picker.ErrorClearAttachListener;

public final class CalbeLioEditText extends TextInputLayout {
   public static final int DEFAULT_VALUE = 0;

   public CalbeLioEditText(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.addOnEditTextAttachedListener(new ErrorClearAttachListener(this));
   }
}
