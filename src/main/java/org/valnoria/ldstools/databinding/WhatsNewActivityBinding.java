/*
 * Exposes the views of the whats_new_activity layout as typed public fields and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * abstract constructor only stores the views it is handed; a subclass works out which inflated
 * view belongs to each field and passes them in the parameter order declared here. The factories
 * that take no component supply DataBindingUtil's default component and forward to the overloads
 * that take one. Every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.whats_new_activity.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

/**
 * Abstract because finding the views and updating their text happen in a subclass, while callers
 * keep this type and reach the views through its final fields.
 */
public abstract class WhatsNewActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView allMembersHeader;

  @NonNull
  public final CardView autoUpdateCardView;

  @NonNull
  public final TextView autoUpdateDescriptionTextView;

  @NonNull
  public final ImageView autoUpdateImageView;

  @NonNull
  public final ConstraintLayout autoUpdateLayout;

  @NonNull
  public final SwitchCompat autoUpdateSwitch;

  @NonNull
  public final TextView autoUpdateTextView;

  @NonNull
  public final TextView automaticUpdateDescription;

  @NonNull
  public final TextView automaticUpdateTitleTextView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView leadersHeader;

  @NonNull
  public final TextView prayerRollBodyTextView;

  @NonNull
  public final CardView prayerRollCard;

  @NonNull
  public final ImageView prayerRollIcon;

  @NonNull
  public final TextView prayerRollTitleTextView;

  @NonNull
  public final TextView sacramentAttendanceBodyTextView;

  @NonNull
  public final CardView sacramentAttendanceCard;

  @NonNull
  public final TextView sacramentAttendanceTitleTextView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView wifiDescriptionTextView;

  @NonNull
  public final ImageView wifiImageView;

  @NonNull
  public final ConstraintLayout wifiLayout;

  @NonNull
  public final SwitchCompat wifiSwitch;

  @NonNull
  public final TextView wifiTextView;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged and sizes its table of observed fields. The
   * parameter order must match the argument order in the subclass's super call. Many neighbouring
   * parameters share a type, such as the run of TextViews, so a swapped pair would still compile
   * but put the wrong view in a field.
   */
  protected WhatsNewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allMembersHeader, CardView autoUpdateCardView, TextView autoUpdateDescriptionTextView,
      ImageView autoUpdateImageView, ConstraintLayout autoUpdateLayout, SwitchCompat autoUpdateSwitch,
      TextView autoUpdateTextView, TextView automaticUpdateDescription,
      TextView automaticUpdateTitleTextView, Button doneButton, Guideline endGuideline,
      TextView leadersHeader, TextView prayerRollBodyTextView, CardView prayerRollCard,
      ImageView prayerRollIcon, TextView prayerRollTitleTextView,
      TextView sacramentAttendanceBodyTextView, CardView sacramentAttendanceCard,
      TextView sacramentAttendanceTitleTextView, Guideline startGuideline, ImageView tipIcon,
      Toolbar toolbar, TextView wifiDescriptionTextView, ImageView wifiImageView,
      ConstraintLayout wifiLayout, SwitchCompat wifiSwitch, TextView wifiTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allMembersHeader = allMembersHeader;
    this.autoUpdateCardView = autoUpdateCardView;
    this.autoUpdateDescriptionTextView = autoUpdateDescriptionTextView;
    this.autoUpdateImageView = autoUpdateImageView;
    this.autoUpdateLayout = autoUpdateLayout;
    this.autoUpdateSwitch = autoUpdateSwitch;
    this.autoUpdateTextView = autoUpdateTextView;
    this.automaticUpdateDescription = automaticUpdateDescription;
    this.automaticUpdateTitleTextView = automaticUpdateTitleTextView;
    this.doneButton = doneButton;
    this.endGuideline = endGuideline;
    this.leadersHeader = leadersHeader;
    this.prayerRollBodyTextView = prayerRollBodyTextView;
    this.prayerRollCard = prayerRollCard;
    this.prayerRollIcon = prayerRollIcon;
    this.prayerRollTitleTextView = prayerRollTitleTextView;
    this.sacramentAttendanceBodyTextView = sacramentAttendanceBodyTextView;
    this.sacramentAttendanceCard = sacramentAttendanceCard;
    this.sacramentAttendanceTitleTextView = sacramentAttendanceTitleTextView;
    this.startGuideline = startGuideline;
    this.tipIcon = tipIcon;
    this.toolbar = toolbar;
    this.wifiDescriptionTextView = wifiDescriptionTextView;
    this.wifiImageView = wifiImageView;
    this.wifiLayout = wifiLayout;
    this.wifiSwitch = wifiSwitch;
    this.wifiTextView = wifiTextView;
  }

  /**
   * Supplies the default component. When attachToParent is true, the inflated root is added to
   * parent; when it is false, parent only lends layout parameters.
   */
  @NonNull
  public static WhatsNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller pass a specific binding component, which is handed with the layout id to
   * inflateInternal; the type argument fixes the return type.
   */
  @NonNull
  @Deprecated
  public static WhatsNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<WhatsNewActivityBinding>inflateInternal(inflater, R.layout.whats_new_activity, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static WhatsNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WhatsNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WhatsNewActivityBinding>inflateInternal(inflater, R.layout.whats_new_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from whats_new_activity instead of inflating a new one, using
   * the default component.
   */
  public static WhatsNewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WhatsNewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind matches the view against the layout id; the cast is
    // needed because that call returns the base ViewDataBinding type.
    return (WhatsNewActivityBinding)bind(component, view, R.layout.whats_new_activity);
  }
}
