/*
 * Declares the views of one ECG list row as public final fields, plus the ecgDetail view model
 * variable. The binding work is left to a subclass, EcgItemBindingImpl, which fills these fields
 * from its mapped slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.dorrabex.DorraBexViewModel;

public abstract class EcgItemBinding extends ViewDataBinding {
  public final ConstraintLayout backgroundLayout;

  public final AppCompatImageView ecgIcon;

  public final AppCompatImageView firstBadge;

  public final TextView firstDateText;

  public final ConstraintLayout firstCard;

  public final ConstraintLayout infoLayout;

  public final TextView linkText;

  public final TextView secondDateText;

  public final TextView statusText;

  /**
   * Written by setEcgDetail() in the subclass, which reads it both when binding and when a click
   * arrives.
   */
  public DorraBexViewModel mEcgDetail;

  public EcgItemBinding(Object bindingComponent, View root,
      TextView firstDateText, AppCompatImageView firstBadge, ConstraintLayout firstCard,
      ConstraintLayout infoLayout, AppCompatImageView ecgIcon, TextView secondDateText,
      TextView linkText, TextView statusText, ConstraintLayout backgroundLayout) {
    // The 5 sizes the table of observed fields; the subclass registers its StateFlows in slots 0
    // to 4.
    super(bindingComponent, root, 5);
    this.firstDateText = firstDateText;
    this.firstBadge = firstBadge;
    this.firstCard = firstCard;
    this.infoLayout = infoLayout;
    this.ecgIcon = ecgIcon;
    this.secondDateText = secondDateText;
    this.linkText = linkText;
    this.statusText = statusText;
    // The arguments are positional, and several share the TextView or ConstraintLayout type, so
    // the order must match the subclass's casts.
    this.backgroundLayout = backgroundLayout;
  }

  public abstract void setEcgDetail(DorraBexViewModel ecgDetail);
}
