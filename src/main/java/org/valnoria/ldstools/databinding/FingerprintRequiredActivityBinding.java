/*
 * Gives typed access to the fingerprint_required_activity layout through the data binding library:
 * four Guidelines, two ImageViews, three TextViews and a MaterialButton. This abstract class only
 * stores the views; FingerprintRequiredActivityBindingImpl finds them and runs the rebind cycle.
 * The inflate overloads load the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that is already inflated. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() on to its deprecated counterpart.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.valnoria.ldstools.R;

@SuppressWarnings("unchecked")
public abstract class FingerprintRequiredActivityBinding extends ViewDataBinding {
  @NonNull
  public final Guideline centerPageGuideline;

  @NonNull
  public final Guideline endMarginGuideline;

  @NonNull
  public final ImageView fingerprintImageView;

  @NonNull
  public final TextView fingerprintRequiredTextView;

  @NonNull
  public final TextView fingerprintStatusTextView;

  @NonNull
  public final MaterialButton signInButton;

  @NonNull
  public final TextView signOutAutomaticTextView;

  @NonNull
  public final ImageView splashIcon;

  @NonNull
  public final Guideline startMarginGuideline;

  @NonNull
  public final Guideline verticalIconPlacementGuideline;

  /**
   * The subclass picks each argument from its bindings array by slot index, so changing this
   * parameter order means changing those indexes too; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected FingerprintRequiredActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline centerPageGuideline, Guideline endMarginGuideline,
      ImageView fingerprintImageView, TextView fingerprintRequiredTextView,
      TextView fingerprintStatusTextView, MaterialButton signInButton,
      TextView signOutAutomaticTextView, ImageView splashIcon, Guideline startMarginGuideline,
      Guideline verticalIconPlacementGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerPageGuideline = centerPageGuideline;
    this.endMarginGuideline = endMarginGuideline;
    this.fingerprintImageView = fingerprintImageView;
    this.fingerprintRequiredTextView = fingerprintRequiredTextView;
    this.fingerprintStatusTextView = fingerprintStatusTextView;
    this.signInButton = signInButton;
    this.signOutAutomaticTextView = signOutAutomaticTextView;
    this.splashIcon = splashIcon;
    this.startMarginGuideline = startMarginGuideline;
    this.verticalIconPlacementGuideline = verticalIconPlacementGuideline;
  }

  @NonNull
  public static FingerprintRequiredActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the deprecated overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FingerprintRequiredActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the parent and attachToRoot through, so when attachToRoot is true the inflated view
    // is added to root.
    return ViewDataBinding.<FingerprintRequiredActivityBinding>inflateInternal(inflater, R.layout.fingerprint_required_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FingerprintRequiredActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FingerprintRequiredActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false, so the new root stays detached until the caller adds it somewhere.
    return ViewDataBinding.<FingerprintRequiredActivityBinding>inflateInternal(inflater, R.layout.fingerprint_required_activity, null, false, component);
  }

  public static FingerprintRequiredActivityBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FingerprintRequiredActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the static bind inherited from ViewDataBinding with this layout's id; the cast assumes
    // view was inflated from this layout.
    return (FingerprintRequiredActivityBinding)bind(component, view, R.layout.fingerprint_required_activity);
  }
}
