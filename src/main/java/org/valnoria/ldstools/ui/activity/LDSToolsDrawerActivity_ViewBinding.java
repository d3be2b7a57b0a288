/*
 * Looks up the navigation menu and drawer layout views of an LDSToolsDrawerActivity and stores
 * them in its fields, following ButterKnife's Unbinder contract; unbind clears those fields again.
 */
package org.valnoria.ldstools.ui.activity;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class LDSToolsDrawerActivity_ViewBinding implements Unbinder {
  private LDSToolsDrawerActivity target;

  public LDSToolsDrawerActivity_ViewBinding(LDSToolsDrawerActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LDSToolsDrawerActivity_ViewBinding(LDSToolsDrawerActivity target, View source) {
    this.target = target;

    target.navigationMenu = Utils.findRequiredViewAsType(source, R.id.navigation_menu, "field 'navigationMenu'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    LDSToolsDrawerActivity target = this.target;
    // Because target is cleared before the fields are, a second unbind call fails this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationMenu = null;
    target.drawerLayout = null;
  }
}
