package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.welremex.calbelio.ui.customviews.toolbar.CustomToolbar;

/**
 * Exposes the drawer, its navigation view, the toolbar and the content area.
 */
public abstract class DrawerLayoutBinding extends ViewDataBinding {
  public final DrawerLayout drawerLayout;

  public final ConstraintLayout contentLayout;

  public final CustomToolbar toolbar;

  public final NavigationView navigationView;

  /**
   * Arguments come as drawerLayout, navigationView, toolbar, contentLayout, which differs from the
   * field order. Callers must follow the constructor order.
   */
  public DrawerLayoutBinding(Object _bindingComponent, View _root,
      DrawerLayout drawerLayout, NavigationView navigationView, CustomToolbar toolbar,
      ConstraintLayout contentLayout) {
    super(0, _root, _bindingComponent);
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
  }
}
