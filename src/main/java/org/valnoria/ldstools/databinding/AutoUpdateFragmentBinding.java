/*
 * Declares the typed fields and entry points for the data-bound auto_update_fragment layout,
 * leaving view-model wiring to a generated subclass that implements setViewModel. The inflate and
 * bind overloads all reach ViewDataBinding, either through inflateInternal or the static bind, and
 * those return the concrete binding for the layout with its views mapped; the constructor just
 * stores them. The overloads without a component argument supply DataBindingUtil's default
 * component, and the ones taking a component are marked deprecated. Callers set a view model after
 * creation, and until then getViewModel returns null.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ux.autoupdate.AutoUpdateViewModel;

@SuppressWarnings("all")
public abstract class AutoUpdateFragmentBinding extends ViewDataBinding {
  /**
   * Each public final view field below is set once in the constructor from the views the subclass
   * maps out of the inflated layout, and is never reassigned.
   */
  @NonNull
  public final ImageView additionalInfoImageView;

  @NonNull
  public final ConstraintLayout additionalInfoLayout;

  @NonNull
  public final TextView additionalInfoTextView;

  @NonNull
  public final ImageView additionalSearchImageView;

  @NonNull
  public final TextView additionalSearchInstructionTextView;

  @NonNull
  public final ConstraintLayout additionalSearchLayout;

  @NonNull
  public final TextView additionalSearchSubtitleTextView;

  @NonNull
  public final TextView additionalSearchTextView;

  @NonNull
  public final ImageView additionalSearchUserImageView;

  /**
   * Typed as a plain View rather than a widget subclass, so only generic View operations are
   * available on it.
   */
  @NonNull
  public final View additionalUnitDivider;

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
  public final TextView completeUpdateStatusTextView;

  @NonNull
  public final ImageView congratsImageView;

  @NonNull
  public final ConstraintLayout congratsLayout;

  @NonNull
  public final TextView congratsTextView;

  @NonNull
  public final ConstraintLayout includeAdditionalLayout;

  @NonNull
  public final SwitchCompat includeAdditionalSwitch;

  @NonNull
  public final TextView includeAdditionalTextView;

  @NonNull
  public final TextView lastSuccessfulUpdateStatusTextView;

  @NonNull
  public final TextView lastUpdateStatusTextView;

  @NonNull
  public final Button manuallyUpdateButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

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

  @Bindable
  protected AutoUpdateViewModel mViewModel;

  protected AutoUpdateFragmentBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView additionalInfoImageView,
      @NonNull ConstraintLayout additionalInfoLayout, @NonNull TextView additionalInfoTextView,
      @NonNull ImageView additionalSearchImageView,
      @NonNull TextView additionalSearchInstructionTextView,
      @NonNull ConstraintLayout additionalSearchLayout,
      @NonNull TextView additionalSearchSubtitleTextView,
      @NonNull TextView additionalSearchTextView,
      @NonNull ImageView additionalSearchUserImageView, @NonNull View additionalUnitDivider,
      @NonNull TextView autoUpdateDescriptionTextView, @NonNull ImageView autoUpdateImageView,
      @NonNull ConstraintLayout autoUpdateLayout, @NonNull SwitchCompat autoUpdateSwitch,
      @NonNull TextView autoUpdateTextView, @NonNull TextView completeUpdateStatusTextView,
      @NonNull ImageView congratsImageView, @NonNull ConstraintLayout congratsLayout,
      @NonNull TextView congratsTextView, @NonNull ConstraintLayout includeAdditionalLayout,
      @NonNull SwitchCompat includeAdditionalSwitch, @NonNull TextView includeAdditionalTextView,
      @NonNull TextView lastSuccessfulUpdateStatusTextView,
      @NonNull TextView lastUpdateStatusTextView, @NonNull Button manuallyUpdateButton,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView,
      @NonNull TextView wifiDescriptionTextView, @NonNull ImageView wifiImageView,
      @NonNull ConstraintLayout wifiLayout, @NonNull SwitchCompat wifiSwitch,
      @NonNull TextView wifiTextView) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalInfoImageView = additionalInfoImageView;
    this.additionalInfoLayout = additionalInfoLayout;
    this.additionalInfoTextView = additionalInfoTextView;
    this.additionalSearchImageView = additionalSearchImageView;
    this.additionalSearchInstructionTextView = additionalSearchInstructionTextView;
    this.additionalSearchLayout = additionalSearchLayout;
    this.additionalSearchSubtitleTextView = additionalSearchSubtitleTextView;
    this.additionalSearchTextView = additionalSearchTextView;
    this.additionalSearchUserImageView = additionalSearchUserImageView;
    this.additionalUnitDivider = additionalUnitDivider;
    this.autoUpdateDescriptionTextView = autoUpdateDescriptionTextView;
    this.autoUpdateImageView = autoUpdateImageView;
    this.autoUpdateLayout = autoUpdateLayout;
    this.autoUpdateSwitch = autoUpdateSwitch;
    this.autoUpdateTextView = autoUpdateTextView;
    this.completeUpdateStatusTextView = completeUpdateStatusTextView;
    this.congratsImageView = congratsImageView;
    this.congratsLayout = congratsLayout;
    this.congratsTextView = congratsTextView;
    this.includeAdditionalLayout = includeAdditionalLayout;
    this.includeAdditionalSwitch = includeAdditionalSwitch;
    this.includeAdditionalTextView = includeAdditionalTextView;
    this.lastSuccessfulUpdateStatusTextView = lastSuccessfulUpdateStatusTextView;
    this.lastUpdateStatusTextView = lastUpdateStatusTextView;
    this.manuallyUpdateButton = manuallyUpdateButton;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.wifiDescriptionTextView = wifiDescriptionTextView;
    this.wifiImageView = wifiImageView;
    this.wifiLayout = wifiLayout;
    this.wifiSwitch = wifiSwitch;
    this.wifiTextView = wifiTextView;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind; only the contract
   * is declared here, so callers can set a model without knowing the concrete class.
   */
  public abstract void setViewModel(@Nullable AutoUpdateViewModel viewModel);

  @Nullable
  public AutoUpdateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AutoUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutoUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.auto_update_fragment and binds it through the data binding
    // mapper, so the returned object is the concrete subclass registered for that layout, not this
    // abstract type.
    return ViewDataBinding.<AutoUpdateFragmentBinding>inflateInternal(inflater, R.layout.auto_update_fragment, null, false, component);
  }

  @NonNull
  public static AutoUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only shapes its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutoUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AutoUpdateFragmentBinding>inflateInternal(inflater, R.layout.auto_update_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AutoUpdateFragmentBinding bind(@NonNull View view) {
    // Use bind when the layout is already inflated; the view must be the root of an
    // auto_update_fragment layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutoUpdateFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static ViewDataBinding.bind with the layout ID so the mapper creates the
    // binding class registered for that layout; the cast narrows the generic result to this type.
    return (AutoUpdateFragmentBinding)bind(component, view, R.layout.auto_update_fragment);
  }
}
