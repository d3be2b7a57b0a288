/*
 * Binds the custom list selection screen: a FrameLayout root with an add-list button, a person
 * header, a separator, the list and an included toolbar. inflate builds
 * custom_list_selection_fragment unattached, optionally adds it to the parent, and passes it to
 * bind. bind checks five children in order and stops at the first missing id, naming it in a
 * NullPointerException. The root view is exposed twice, as rootView and customListSelection.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.IndividualWithInfoView;

public final class CustomListSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root: bind takes it from the root cast, not from a lookup.
   */
  @NonNull
  public final FrameLayout customListSelection;

  @NonNull
  public final FloatingActionButton fabAddNewList;

  @NonNull
  public final IndividualWithInfoView individualThumbnailWithName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separator;

  @NonNull
  public final Toolbar2Binding toolbar;

  private CustomListSelectionFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout customListSelection, @NonNull FloatingActionButton fabAddNewList,
      @NonNull IndividualWithInfoView individualThumbnailWithName,
      @NonNull RecyclerView recyclerView, @NonNull View separator, @NonNull Toolbar2Binding toolbar) {
    this.rootView = rootView;
    this.customListSelection = customListSelection;
    this.fabAddNewList = fabAddNewList;
    this.individualThumbnailWithName = individualThumbnailWithName;
    this.recyclerView = recyclerView;
    this.separator = separator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomListSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomListSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.custom_list_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomListSelectionFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of the labelled block with the id of the first missing view.
    int id;
    missingId: {
      // The root itself needs no lookup or null check, so a missing id can only come from the five
      // children below; the cast fails with ClassCastException if the root is not a FrameLayout.
      FrameLayout customListSelection = (FrameLayout) rootView;

      id = R.id.fab_add_new_list;
      FloatingActionButton fabAddNewList = rootView.findViewById(id);
      if (fabAddNewList == null) {
        break missingId;
      }

      id = R.id.individual_thumbnail_with_name;
      IndividualWithInfoView individualThumbnailWithName = rootView.findViewById(id);
      if (individualThumbnailWithName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.separator;
      // Typed as a plain View, so any view class carrying the separator id is accepted.
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar is bound from the found view, giving callers typed access through the
      // nested binding.
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      return new CustomListSelectionFragmentBinding((FrameLayout) rootView, customListSelection,
          fabAddNewList, individualThumbnailWithName, recyclerView, separator, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
