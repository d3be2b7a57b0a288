/*
 * Wires PrivacyHouseholdLimitDialogFragment to its content view. The three RadioButton fields are
 * looked up by id, and the three row views around them get click listeners that call
 * onLeaderClick, onWardClick or onStakeClick on the fragment. The row views are kept in fields so
 * that unbind, after clearing the radio fields, can detach their listeners; unbind works only
 * once.
 */
package org.valnoria.ldstools.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class PrivacyHouseholdLimitDialogFragment_ViewBinding implements Unbinder {
  private PrivacyHouseholdLimitDialogFragment target;

  /**
   * Row views held only so unbind can remove their click listeners.
   */
  private View view2131362588;
  private View view2131362592;
  private View view2131362590;

  @UiThread
  public PrivacyHouseholdLimitDialogFragment_ViewBinding(
      final PrivacyHouseholdLimitDialogFragment target, View source) {
    this.target = target;

    View view;
    target.radioVisibilityLeader = Utils.findRequiredViewAsType(source, R.id.radio_visibility_leader, "field 'radioVisibilityLeader'", RadioButton.class);
    target.radioVisibilityWard = Utils.findRequiredViewAsType(source, R.id.radio_visibility_ward, "field 'radioVisibilityWard'", RadioButton.class);
    target.radioVisibilityStake = Utils.findRequiredViewAsType(source, R.id.radio_visibility_stake, "field 'radioVisibilityStake'", RadioButton.class);
    // Clicks are bound to the row id rather than to the radio button, and a missing row throws
    // naming the method it was meant for.
    view = Utils.findRequiredView(source, R.id.radio_visibility_leader_row, "method 'onLeaderClick'");
    view2131362588 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling through to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeaderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_visibility_ward_row, "method 'onWardClick'");
    view2131362592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_visibility_stake_row, "method 'onStakeClick'");
    view2131362590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStakeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyHouseholdLimitDialogFragment target = this.target;
    // A second unbind call throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioVisibilityLeader = null;
    target.radioVisibilityWard = null;
    target.radioVisibilityStake = null;

    // Detaching the listeners lets go of the anonymous classes that capture target.
    view2131362588.setOnClickListener(null);
    view2131362588 = null;
    view2131362592.setOnClickListener(null);
    view2131362592 = null;
    view2131362590.setOnClickListener(null);
    view2131362590 = null;
  }
}
