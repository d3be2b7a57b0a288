/*
 * Binds the custom list view screen, a ConstraintLayout holding an empty-state text, an action
 * button, the list and an included toolbar. inflate builds custom_list_view_fragment without
 * attaching, optionally adds it to the parent, then bind resolves each child by id in order. If
 * one is missing, the id last assigned before leaving the block is turned into its resource name
 * and thrown in a NullPointerException.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.valnoria.ldstools.R;

public final class CustomListViewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar2Binding toolbar;

  private CustomListViewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyText, @NonNull FloatingActionButton fab,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar2Binding toolbar) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomListViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomListViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps bind's input the layout's own root; parent
    // is required when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_list_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomListViewFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of the labelled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      // Checked only after emptyText is found, so when both are absent only emptyText is named.
      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar is wrapped in its own binding built from the found view.
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      // The cast requires the root to be a ConstraintLayout.
      return new CustomListViewFragmentBinding((ConstraintLayout) rootView, emptyText, fab,
          recyclerView, binding_toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
