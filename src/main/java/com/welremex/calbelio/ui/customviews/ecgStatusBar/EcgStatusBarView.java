/*
 * A ConstraintLayout inflated from the ecg_status_bar layout that shows a connection state as a
 * Lottie animation segment plus a status message. setBluetoothStatus is the only update path: it
 * picks a frame range and repeat mode from the state's ordinal, plays that range, then sets the
 * text from the state's messageRes.
 */
package com.welremex.calbelio.ui.customviews.ecgStatusBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.shltelemedicine.smartheartpro.R;

import app.databinding.EcgStatusBarViewBinding;

import model.enums.ConnectionState;

public final class EcgStatusBarView extends ConstraintLayout {
   public EcgStatusBarViewBinding binding;

   public EcgStatusBarView(Context context, AttributeSet attrs) {
      super(context, attrs);
      EcgStatusBarViewBinding inflated = (EcgStatusBarViewBinding) DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.ecg_status_bar, this, true, null);
      this.setBinding(inflated);
   }

   public final EcgStatusBarViewBinding getBinding() {
      return this.binding;
   }

   public final void setBinding(EcgStatusBarViewBinding binding) {
      this.binding = binding;
   }

   public final void setBluetoothStatus(ConnectionState bluetoothConnectionStatus) {
      int frame;
      int lastFrame;
      LottieAnimationView animationView;
      int firstFrame;
      // Each state plays its own frame range of the animation.
      switch (bluetoothConnectionStatus.ordinal()) {
      case 0:
         animationView = this.getBinding().animationView;
         frame = 1;
         animationView.setMinAndMaxFrame(frame, frame);
         animationView = this.getBinding().animationView;
         animationView.setRepeatCount(0);
         this.getBinding().animationView.playAnimation();
         break;
      case 1:
         animationView = this.getBinding().animationView;
         firstFrame = 3;
         lastFrame = 209;
         animationView.setMinAndMaxFrame(firstFrame, lastFrame);
         animationView = this.getBinding().animationView;
         animationView.setRepeatCount(-1);
         this.getBinding().animationView.playAnimation();
         break;
      case 2:
         animationView = this.getBinding().animationView;
         firstFrame = 210;
         lastFrame = 260;
         animationView.setMinAndMaxFrame(firstFrame, lastFrame);
         animationView = this.getBinding().animationView;
         animationView.setRepeatCount(0);
         this.getBinding().animationView.playAnimation();
         break;
      case 3:
         animationView = this.getBinding().animationView;
         firstFrame = 263;
         lastFrame = 263;
         animationView.setMinAndMaxFrame(firstFrame, lastFrame);
         animationView = this.getBinding().animationView;
         animationView.setRepeatCount(0);
         this.getBinding().animationView.playAnimation();
      }

      TextView statusText = this.getBinding().statusText;
      // Set after the switch, so the text is updated for every state, including ones without an
      // animation case.
      statusText.setText(bluetoothConnectionStatus.messageRes);
   }
}
