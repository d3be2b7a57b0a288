/*
 * Gives a fragment typed access to the empty-state text and the fast-scroll RecyclerView in the
 * temple_recommend_status_list_fragment layout. inflate creates the layout and hands it to bind,
 * which finds both views by id. bind builds the binding only if each view is found, and otherwise
 * throws with the resource name of the view it could not find.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import org.valnoria.ldstools.R;

public final class TempleRecommendStatusListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  private TempleRecommendStatusListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyText, @NonNull FastScrollRecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempleRecommendStatusListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempleRecommendStatusListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.temple_recommend_status_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempleRecommendStatusListFragmentBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported in the exception below.
    int id;
    // id is assigned before each lookup, so on a break it names the view that failed. If emptyText
    // is found but recyclerView is not, the message names R.id.recyclerView.
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      FastScrollRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and the cast throws ClassCastException otherwise.
      return new TempleRecommendStatusListFragmentBinding((ConstraintLayout) rootView, emptyText,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
