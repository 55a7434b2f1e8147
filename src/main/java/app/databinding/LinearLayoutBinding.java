/*
 * Base binding with no view fields; its constructor takes the root first and passes zero observed
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBinding extends ViewDataBinding {
  public LinearLayoutBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }
}
