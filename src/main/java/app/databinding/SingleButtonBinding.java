/*
 * Abstract binding base that exposes one Button, passed in by a subclass. The 0 given to the
 * superclass means it observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding extends ViewDataBinding {
  public static final int defaultId = 0;

  public final Button actionButton;

  public SingleButtonBinding(Object l, View root, Button actionButton) {
    super(l, root, 0);
    this.actionButton = actionButton;
  }
}
