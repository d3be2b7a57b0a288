/*
 * Declares typed view references for the referral list layout on top of the data binding base
 * class ViewDataBinding. The class is abstract, and instances come only from the static inflate
 * and bind methods, which pass the layout id to ViewDataBinding's own inflate and bind helpers.
 * The non-deprecated overloads fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones that take an explicit component.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.valnoria.ldstools.R;

public abstract class MissionaryReferralListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyMessageTextView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView warningImageView;

  @NonNull
  public final LinearLayout warningLayout;

  @NonNull
  public final TextView warningTextView;

  /**
   * Protected, so only subclasses construct it. The first three arguments pass unchanged to
   * ViewDataBinding, and each view is stored in its matching final field.
   */
  protected MissionaryReferralListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyMessageTextView, FloatingActionButton fab,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, ImageView warningImageView,
      LinearLayout warningLayout, TextView warningTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyMessageTextView = emptyMessageTextView;
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.warningImageView = warningImageView;
    this.warningLayout = warningLayout;
    this.warningTextView = warningTextView;
  }

  @NonNull
  public static MissionaryReferralListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, which callers of this overload never choose
    // themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MissionaryReferralListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike a plain view binding, attachToRoot is passed straight through, so attaching is left
    // to inflateInternal rather than done here with addView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.missionary_referral_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MissionaryReferralListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MissionaryReferralListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root receives no layout parameters
    // from a container.
    return ViewDataBinding.<MissionaryReferralListFragmentBinding>inflateInternal(inflater, R.layout.missionary_referral_list_fragment, null, false, component);
  }

  public static MissionaryReferralListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MissionaryReferralListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the given layout id, and the cast
    // narrows it to this class.
    return (MissionaryReferralListFragmentBinding)bind(component, view, R.layout.missionary_referral_list_fragment);
  }
}
