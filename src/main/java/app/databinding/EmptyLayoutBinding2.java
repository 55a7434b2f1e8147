/*
 * Abstract binding base that holds only a root view and observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyLayoutBinding2 extends ViewDataBinding {
  public EmptyLayoutBinding2(Object l, View root) {
    super(l, root, 0);
  }
}
