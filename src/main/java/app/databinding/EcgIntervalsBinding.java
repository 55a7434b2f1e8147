/*
 * Binds an ECG-intervals vitals panel of five NumberWithUnits metrics. The constructor maps nine
 * views, passes them to VitalsBinding, claims the root and schedules a bind. executeBindings then
 * writes fixed title and unit string resources. No variables or observed fields exist, so only
 * invalidateAll ever gives a bind work to do.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.welremex.calbelio.ui.customviews.NumberWithUnits;
import com.shltelemedicine.smartheartpro.R;

public final class EcgIntervalsBinding extends VitalsBinding {
  public static final SparseIntArray sViewsWithIds=new SparseIntArray();

  /**
   * Starts at -1 (all bits set) until the constructor's invalidateAll narrows it to 1.
   */
  public long mDirtyFlags=-1L;

  // views with an id and no binding expression, mapped to their index
  static {
    sViewsWithIds.put(R.id.textView33,6);
    sViewsWithIds.put(R.id.textView32,7);
    sViewsWithIds.put(R.id.empty_indication,8);
  }

  public EcgIntervalsBinding(DataBindingComponent bindingComponent,View root) {
    // Nine slots: index 0 is the root container, 1–5 are the metrics and 6–8 are the id-only views
    // listed above.
    this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,9,null,sViewsWithIds));
  }

  private EcgIntervalsBinding(DataBindingComponent bindingComponent,View root,Object[] bindings) {
    super(bindingComponent,root,(TextView)bindings[8],(NumberWithUnits)bindings[4],(NumberWithUnits)bindings[2],(NumberWithUnits)bindings[5],(NumberWithUnits)bindings[3],(NumberWithUnits)bindings[1],(TextView)bindings[7],(ConstraintLayout)bindings[0]);
    // Clears the binding-index tags the views carried from the layout, so no leftover tag stays on
    // them.
    this.metric1.setTag(null);
    this.metric2.setTag(null);
    this.metric3.setTag(null);
    this.metric4.setTag(null);
    this.metric5.setTag(null);
    this.container.setTag(null);
    // Registering under R.id.dataBinding lets the data binding library find this binding from the
    // root view.
    root.setTag(R.id.dataBinding,this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Copying and zeroing the flags under the lock means a change that arrives mid-bind sets fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags=mDirtyFlags;
      mDirtyFlags=0;
    }
    // Bit 1 is the only flag invalidateAll sets. metric4 and metric5 receive units but no titles
    // here.
    if((dirtyFlags&1)!=0) {
      this.metric1.setNumTitle(R.string.pr);
      this.metric1.setNumUnit(R.string.sec);
      this.metric2.setNumTitle(R.string.qrs);
      this.metric2.setNumUnit(R.string.sec);
      this.metric3.setNumTitle(R.string.qt);
      this.metric3.setNumUnit(R.string.sec);
      this.metric4.setNumUnit(R.string.sec);
      this.metric5.setNumUnit(R.string.bpm);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags=1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldID, Object obj, int fieldID) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
