/*
 * Abstract data-binding holder that keeps a title, a body text and a RecyclerView as final fields
 * supplied by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
  public static final int layoutId = 0;
  
  public final TextView bodyView;
  
  public final RecyclerView recyclerView;
  
  public final TextView titleView;
  
  /**
   * The first TextView becomes the title and the second the body; no observable fields are
   * declared.
   */
  public RecyclerListBinding(Object paramObject, View paramView, TextView paramTextView1, TextView paramTextView2, RecyclerView paramRecyclerView) {
    super(paramObject, paramView, 0);
    this.titleView = (TextView)paramTextView1;
    this.bodyView = (TextView)paramTextView2;
    this.recyclerView = (RecyclerView)paramRecyclerView;
  }
}
