/*
 * Abstract base that exposes one view handed in by the subclass and has no observable local
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSingleViewBinding extends ViewDataBinding {
  public final View mRootView;

  public BaseSingleViewBinding(Object obj,View root,View rootView) {
    super(obj, root, 0);
    this.mRootView=rootView;
  }
}
