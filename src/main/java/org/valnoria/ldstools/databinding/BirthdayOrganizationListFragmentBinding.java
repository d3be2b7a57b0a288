/*
 * Binds the birthday_organization_list_fragment layout, a FrameLayout root holding one
 * RecyclerView. inflate inflates detached, optionally adds the root to the parent, then calls
 * bind. bind returns the binding or throws naming the missing ID.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldstools.R;

@SuppressWarnings("all")
public final class BirthdayOrganizationListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private BirthdayOrganizationListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BirthdayOrganizationListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BirthdayOrganizationListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and attaching happens below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.birthday_organization_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirthdayOrganizationListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always means recyclerView was not found under the root.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the root is another view type.
      return new BirthdayOrganizationListFragmentBinding((FrameLayout) rootView, recyclerView);
    }
    // The message ends with the resource name of R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
