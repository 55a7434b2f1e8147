/*
 * Gives typed access to the activity_home layout's drawer, navigation view, custom toolbar and
 * content area, and inflates that layout through the library's default component. Callers inflate
 * once and then use the four final fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.welremex.calbelio.ui.customviews.toolbar.CustomToolbar;

public abstract class DrawerLayoutBinding extends ViewDataBinding {
  public final DrawerLayout drawerLayout;

  public final ConstraintLayout contentLayout;

  public final CustomToolbar toolbar;

  public final NavigationView navigationView;

  /**
   * The parameter order (drawer, navigation, toolbar, content) differs from the field declaration
   * order, so subclasses must pass views in this order.
   */
  public DrawerLayoutBinding(Object _bindingComponent, View _root,
      DrawerLayout drawerLayout, NavigationView navigationView, CustomToolbar toolbar,
      ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, 0);
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
  }

  /** Inflates activity_home and binds it through the app's mapper. */
  public static DrawerLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Returns whatever binding the default component creates for activity_home; the generic return
    // value is cast to this type without a compile-time check.
    return ViewDataBinding.inflateInternal(inflater, com.shltelemedicine.smartheartpro.R.layout.activity_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DrawerLayoutBinding inflate(LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the binding's root view to a window or
    // parent itself.
    return inflate(inflater, null, false);
  }
}
