/*
 * Connects three views of a TempleScheduleActivity to its click handlers and later disconnects
 * them. The constructor finds dateSelectorView, leftNavigationView and rightNavigationView under
 * the source view. It keeps each one and sets a debouncing listener on it that calls the matching
 * on…Click method of the target. unbind clears those listeners before passing on to the parent
 * binding, and it may run only once.
 */
package org.valnoria.ldstools.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public final class TempleScheduleActivity_ViewBinding extends LDSToolsDrawerActivity_ViewBinding {
  private TempleScheduleActivity target;

  private View view2131361988;

  private View view2131362576;

  private View view2131362486;

  /**
   * Uses the window's decor view as the search root, so the three ids can sit anywhere in the
   * activity's layout.
   */
  public TempleScheduleActivity_ViewBinding(TempleScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TempleScheduleActivity_ViewBinding(final TempleScheduleActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, and the handler name appears in
    // its message. The debouncing listener ignores further clicks briefly after handling one.
    view = Utils.findRequiredView(source, R.id.dateSelectorView, "method 'onDateSelectorClick'");
    view2131361988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateSelectorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.leftNavigationView, "method 'onLeftNavigationClick'");
    view2131362576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftNavigationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rightNavigationView, "method 'onRightNavigationClick'");
    view2131362486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightNavigationClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag. A second unbind throws instead of reaching the views that
    // were already cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131361988.setOnClickListener(null);
    view2131361988 = null;
    view2131362576.setOnClickListener(null);
    view2131362576 = null;
    view2131362486.setOnClickListener(null);
    view2131362486 = null;

    super.unbind();
  }
}
