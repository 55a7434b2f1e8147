/*
 * Declares the views of the profile form as public final fields: text inputs, three toggle groups,
 * nine rows, buttons and a bubble container. It also holds a ProfileViewModel variable. The
 * binding work is left to a subclass that implements setViewModel(). The static inflate() methods
 * inflate the fragment_profile layout through the library's default binding component and return
 * the result typed as this class.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import app.profile.ProfileViewModel;

import com.daasuu.bl.BubbleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.welremex.calbelio.ui.customviews.CalbeLioEditText;

public abstract class FormLayoutBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final CalbeLioEditText addressInput;

  public final BubbleLayout bubbleContainer;

  public final Button cancelButton;

  public final CalbeLioEditText commentInput;

  public final View dividerView;

  public final CalbeLioEditText emailInput;

  public final LinearLayout formContainer;

  public final CalbeLioEditText firstNameInput;

  public final TextView hintText;

  public final LinearLayout infoLayout;

  public final CalbeLioEditText lastNameInput;

  public final CalbeLioEditText notesInput;

  public final CalbeLioEditText phoneInput;

  public final LinearLayout row1;

  public final LinearLayout row2;

  public final LinearLayout row3;

  public final LinearLayout row4;

  public final LinearLayout row5;

  public final LinearLayout row6;

  public final LinearLayout row7;

  public final LinearLayout row8;

  public final LinearLayout row9;

  public final MaterialButton saveButton;

  public final ConstraintLayout screenContainer;

  /**
   * Written through the abstract setViewModel(), whose implementation is not in this class.
   */
  public ProfileViewModel mViewModel;

  public final TextView subtitleText;

  public final TextView titleText;

  public final MaterialButtonToggleGroup toggleGender;

  public final MaterialButtonToggleGroup toggleSex;

  public final MaterialButtonToggleGroup toggleUnit;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Arguments are positional, and their order differs from the field order above. Many share a
   * type, so swapping two CalbeLioEditText or LinearLayout arguments still compiles but wires
   * the wrong view.
   */
  public FormLayoutBinding(Object bindingComponent, View root,
      CalbeLioEditText addressInput, MaterialButton saveButton, Button cancelButton,
      LinearLayout formContainer, CalbeLioEditText commentInput, CalbeLioEditText emailInput,
      MaterialButtonToggleGroup toggleGender, View dividerView, CalbeLioEditText firstNameInput,
      LinearLayout row1, LinearLayout row2, LinearLayout row3, LinearLayout row4,
      LinearLayout row5, LinearLayout row6, LinearLayout row7, LinearLayout row8,
      LinearLayout row9, CalbeLioEditText lastNameInput, MaterialButtonToggleGroup toggleSex,
      BubbleLayout bubbleContainer, CalbeLioEditText notesInput, ConstraintLayout screenContainer,
      LinearLayout infoLayout, MaterialButtonToggleGroup toggleUnit, TextView hintText,
      TextView subtitleText, TextView titleText, CalbeLioEditText phoneInput) {
    // The 30 sizes the table of observed fields that a subclass may register, one slot per
    // observed field.
    super(bindingComponent, root, 30);
    this.addressInput = addressInput;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.formContainer = formContainer;
    this.commentInput = commentInput;
    this.emailInput = emailInput;
    this.toggleGender = toggleGender;
    this.dividerView = dividerView;
    this.firstNameInput = firstNameInput;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.row8 = row8;
    this.row9 = row9;
    this.lastNameInput = lastNameInput;
    this.toggleSex = toggleSex;
    this.bubbleContainer = bubbleContainer;
    this.notesInput = notesInput;
    this.screenContainer = screenContainer;
    this.infoLayout = infoLayout;
    this.toggleUnit = toggleUnit;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.phoneInput = phoneInput;
  }

  /**
   * Implementations store the model and schedule a rebind; how they mark it dirty is left to them.
   */
  public abstract void setViewModel(ProfileViewModel viewModel);

  /** Inflates fragment_profile and binds it through the app's mapper. */
  public static FormLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, a non-null root only supplies layout parameters for the inflated
    // view, which is returned unattached.
    return ViewDataBinding.inflateInternal(inflater, com.shltelemedicine.smartheartpro.R.layout.fragment_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FormLayoutBinding inflate(LayoutInflater inflater) {
    // Passing a null root means the inflated root gets no layout parameters from a parent until it
    // is added to one.
    return inflate(inflater, null, false);
  }
}
