/*
 * Holds direct references to the empty-state text and fast-scroll list of the records list layout,
 * with a FrameLayout as root. inflate builds the layout and always passes through bind, which
 * looks up both views by id. bind stops at the first id it cannot find and throws with that id's
 * resource name.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import org.valnoria.ldstools.R;

public final class UnitStatisticsRecordsListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  private UnitStatisticsRecordsListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyText, @NonNull FastScrollRecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitStatisticsRecordsListFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitStatisticsRecordsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only supplies layout params; the view is added by hand
    // below when asked.
    View root = inflater.inflate(R.layout.unit_statistics_records_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitStatisticsRecordsListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before the search, so breaking out leaves the missing view's id for the
    // message.
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      FastScrollRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root assumes the layout's root is a FrameLayout.
      return new UnitStatisticsRecordsListFragmentBinding((FrameLayout) rootView, emptyText,
          recyclerView);
    }
    // Reports the resource name, not the number, of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
