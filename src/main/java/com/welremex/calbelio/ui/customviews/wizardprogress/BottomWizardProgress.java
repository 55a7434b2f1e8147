/*
 * Hosts a wizard footer with a step icon and three action buttons, of which one is shown at a
 * time. The constructor inflates the layout into this view, picks the visible button from an XML
 * attribute and wires every button to one listener callback. Callers then drive it through
 * setListener, setWizardProgress, setButtonType and setIsButtonEnabled. Every method reads the
 * shared binding, which the constructor assigns.
 */
package com.welremex.calbelio.ui.customviews.wizardprogress;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import app.databinding.ActionButtonsBinding;

import logging.Logger2;

import com.google.android.material.button.MaterialButton;
import com.shltelemedicine.smartheartpro.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import wizardprogress.WizardProgressListener;

public final class BottomWizardProgress extends ConstraintLayout {
  public static final int DEFAULT_INDEX = 0;

  public WizardProgressListener listener;

  public ActionButtonsBinding binding;

  public enum ButtonType {
    CONTINUE,
    START,
    PREVIEW
  }

  /**
   * Throws an uninitialized-property exception instead of returning null when no binding has been
   * assigned.
   */
  public final ActionButtonsBinding getBinding() {
    ActionButtonsBinding actionButtonsBinding = binding;
    if (actionButtonsBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    return actionButtonsBinding;
  }

  public final void setBinding(ActionButtonsBinding actionButtonsBinding) {
    Intrinsics.checkNotNullParameter(actionButtonsBinding, "<set-?>");
    binding = actionButtonsBinding;
  }

  public BottomWizardProgress(Context context, AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkNotNullParameter(context, "context");
    // Inflated with attachToParent true, so the layout's views become children of this view rather
    // than a detached tree.
    final ActionButtonsBinding inflated = (ActionButtonsBinding) DataBindingUtil.inflate(
        LayoutInflater.from(getContext()),
        R.layout.bottom_wizard_progress,
        this, true, null);
    Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context), this, true)");
    setBinding(inflated);

    ButtonType buttonType;
    if (attrs != null) {
      TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
          R.styleable.BottomWizardProgress);
      Intrinsics.checkNotNullExpressionValue(typedArray,
          "context.obtainStyledAttr\u2026ble.BottomWizardProgress)");
      // Attribute index 0 of the BottomWizardProgress styleable, default 0, is used directly as an
      // enum ordinal, so its value must be 0..2; for example 1 selects START.
      buttonType = ButtonType.values()[typedArray.getInt(
          0, 0)];
      // List order is primary, tertiary, secondary, so CONTINUE shows primaryButton, START shows
      // tertiaryButton and PREVIEW shows secondaryButton; all are set GONE first so one ends
      // visible. Without attrs none are hidden.
      ArrayList<MaterialButton> arrayList = CollectionsKt.arrayListOf(new MaterialButton[]{getBinding().primaryButton,
          getBinding().tertiaryButton, getBinding().secondaryButton});
      for (MaterialButton button : arrayList) {
          button.setVisibility(8);
        }
      arrayList.get(buttonType.ordinal()).setVisibility(View.VISIBLE);
      // Recycled once the value has been read, as TypedArray requires.
      typedArray.recycle();
    }
    // All three buttons report the same onWizardNext event, so the listener cannot tell which one
    // was pressed; setListener must run before any click because the field is dereferenced
    // directly.
    getBinding().primaryButton.setOnClickListener(v -> {
      this.listener.onWizardNext();
    });

    getBinding().secondaryButton.setOnClickListener(v -> {
      this.listener.onWizardNext();
    });

    getBinding().tertiaryButton.setOnClickListener(v -> {
      this.listener.onWizardNext();

    });
  }

  public final void setListener(WizardProgressListener wizardProgressListener) {
    Intrinsics.checkNotNullParameter(wizardProgressListener, "listener");
    listener =  wizardProgressListener;
  }

  /**
   * Steps 1 through 4 select the matching step drawable for iconView; any other value returns
   * early and leaves the current icon in place.
   */
  public final void setWizardProgress(int step) {
    ImageView imageView;
    int drawableRes;
    if (step != 1) {
      if (step != 2) {
        if (step != 3) {
          if (step == 4) {
            imageView = getBinding().iconView;
            drawableRes = R.drawable.ic_step_4;
          } else {
            return;
          }
        } else {
          imageView = getBinding().iconView;
          drawableRes = R.drawable.ic_step_3;
        }
      } else {
        imageView = getBinding().iconView;
        drawableRes = R.drawable.ic_step_2;
      }
    } else {
      imageView = getBinding().iconView;
      drawableRes = R.drawable.ic_step_1;
    }
    imageView.setImageResource(drawableRes);
  }

  /**
   * Same ordinal-to-button mapping as the constructor, so switching type at runtime hides the
   * other two buttons.
   */
  public final void setButtonType(ButtonType buttonType) {
    Intrinsics.checkNotNullParameter(buttonType, "buttonType");
    ArrayList<MaterialButton> arrayList = CollectionsKt.arrayListOf(new MaterialButton[]{getBinding().primaryButton,
        getBinding().tertiaryButton, getBinding().secondaryButton});
    for (MaterialButton button : arrayList) {
      button.setVisibility(8);
    }
    arrayList.get(buttonType.ordinal()).setVisibility(View.VISIBLE);
  }

  /**
   * Logs the new state, then applies it to all three buttons, hidden ones included, so a later
   * setButtonType keeps the same enabled state.
   */
  public final void setIsButtonEnabled(boolean enabled) {
    String message = Intrinsics.stringPlus("setIsButtonEnabled: btnStatus - ", enabled);
    Logger2.log(message);
    getBinding().primaryButton.setEnabled(enabled);
    getBinding().tertiaryButton.setEnabled(enabled);
    getBinding().secondaryButton.setEnabled(enabled);
  }
}
