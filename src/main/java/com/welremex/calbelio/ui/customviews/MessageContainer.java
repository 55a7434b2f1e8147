/*
 * A ConstraintLayout that shows a success or failure message box inflated from the
 * message_container layout. Callers pass a ContainerData to setContainerData, which applies the
 * success or fail colors, fills the title and body text views from string resources and shows the
 * view. A null ContainerData hides the whole view instead. ContainerData is a value type whose
 * equals and hashCode compare the same four fields.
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

import app.databinding.SummaryBinding;

import logging.Logger2;

import androidx.core.content.ContextCompat;

import java.util.Objects;

public final class MessageContainer extends ConstraintLayout {
   public SummaryBinding binding;

   public MessageContainer(Context context, AttributeSet attrs) {
      super(context, attrs);
      SummaryBinding inflated = (SummaryBinding) DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.message_container, this, true, null);
      this.setBinding(inflated);
   }

   public final SummaryBinding getBinding() {
      return this.binding;
   }

   public final void setBinding(SummaryBinding binding) {
      this.binding = binding;
   }

   /**
    * Null hides the view with GONE; otherwise the view is made VISIBLE after colors and text are
    * set. The title view is hidden when no title id is given. The body string is formatted with
    * param as its only argument when param is non-null, so a body resource of "Saved %1$s" with
    * param "ECG" gives "Saved ECG".
    */
   public final void setContainerData(ContainerData containerData) {
      Logger2.log("setContainerData: containerData - " + containerData);
      if (containerData != null) {
         this.setContainerColors(containerData.isSuccess);
         int body = containerData.body;
         Integer title = containerData.title;
         String param = containerData.param;
         if (title != null) {
            String titleText = this.getContext().getString(title.intValue());
            this.getBinding().mValueView.setText(titleText);
            // 0 is View.VISIBLE; 8 below is View.GONE, which removes the title from layout rather
            // than leaving a blank gap.
            this.getBinding().mValueView.setVisibility(0);
         } else {
            this.getBinding().mValueView.setVisibility(8);
         }

         TextView bodyView = this.getBinding().mTitleView;
         if (param != null) {
            String bodyText = this.getContext().getString(body, new Object[]{param});
            bodyView.setText(bodyText);
         } else {
            String bodyText = this.getContext().getString(body);
            bodyView.setText(bodyText);
         }

         this.setVisibility(0);
      } else {
         containerData = null;
      }

      if (containerData == null) {
         this.setVisibility(8);
      }

   }

   /**
    * On success the title and body each get their own success color; on failure both use the same
    * fail_text color. The body color resource is chosen inside the branch and resolved once after
    * it.
    */
   private final void setContainerColors(boolean isSuccess) {
      TextView bodyView;
      Context context;
      int colorRes;
      if (isSuccess) {
         this.getBinding().mContainer.setBackgroundTintList(ContextCompat.getColorStateList(this.getContext(), R.color.msg_container_success_bg));
         this.getBinding().mValueView.setTextColor(this.getContext().getColor(R.color.msg_container_success_title));
         bodyView = this.getBinding().mTitleView;
         context = this.getContext();
         colorRes = R.color.msg_container_success_body;
      } else {
         this.getBinding().mContainer.setBackgroundTintList(ContextCompat.getColorStateList(this.getContext(), R.color.msg_container_fail_bg));
         this.getBinding().mValueView.setTextColor(this.getContext().getColor(R.color.msg_container_fail_text));
         bodyView = this.getBinding().mTitleView;
         context = this.getContext();
         colorRes = R.color.msg_container_fail_text;
      }

      int color = context.getColor(colorRes);
      bodyView.setTextColor(color);
   }

   /**
    * Immutable message description: isSuccess picks the color set, body is a required string
    * resource id, title an optional resource id and param an optional format argument for body.
    */
   public static final class ContainerData {
      public final boolean isSuccess;
      public final int body;
      public final Integer title;
      public final String param;

      public ContainerData(boolean isSuccess, int body, Integer title, String param) {
         this.isSuccess = isSuccess;
         this.body = body;
         this.title = title;
         this.param = param;
      }

      // Bit 4 of the mask leaves the title unset.
      public ContainerData(int body, Integer title, int mask) {
         // Always builds a failure message with no param.
         this(false, body, (mask & 4) != 0 ? null : title, null);
      }

      @Override
      public final int hashCode() {
         // Folds the fields in declaration order with multiplier 31, counting a null title or
         // param as 0. For isSuccess true, body 2 and no title or param: 1*31 = 31, (31+2)*31 =
         // 1023, (1023+0)*31 = 31713, plus 0 gives 31713.
         int result = this.isSuccess ? 1 : 0;
         result *= 31;
         result = (result + this.body) * 31;
         Integer title = this.title;
         int paramHash = 0;
         int titleHash;
         if (title == null) {
            titleHash = 0;
         } else {
            titleHash = title.hashCode();
         }

         titleHash = (result + titleHash) * 31;
         String param = this.param;
         if (param != null) {
            paramHash = param.hashCode();
         }

         return titleHash + paramHash;
      }

      @Override
      public final String toString() {
         StringBuilder builder = new StringBuilder();
         builder = builder.append("ContainerData(isSuccess=").append(this.isSuccess);
         builder = builder.append(", body=").append(this.body);
         builder = builder.append(", title=").append(this.title);
         return builder.append(", param=").append(this.param).append(')').toString();
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ContainerData)) {
            return false;
         } else {
            ContainerData data = (ContainerData) other;
            boolean success = this.isSuccess;
            if (success != data.isSuccess) {
               return false;
            } else if (this.body != data.body) {
               return false;
            } else if (!Objects.equals(this.title, data.title)) {
               return false;
            } else {
               return Objects.equals(this.param, data.param);
            }
         }
      }
   }
}
