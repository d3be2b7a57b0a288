/*
 * Holds typed references to the views of R.layout.fragment_recycler_no_top_padding: a
 * RelativeLayout root with three text views and a RecyclerView. inflate builds the tree and passes
 * it to bind. bind checks each child id in turn and either returns the binding or throws, naming
 * the first id it could not find.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldstools.R;

/**
 * A view containing a {@link androidx.recyclerview.widget.RecyclerView} as well
 * as a <code>TextView</code>.
 */
public final class FragmentRecyclerNoTopPaddingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView explanationFooter;

  @NonNull
  public final TextView explanationHeader;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentRecyclerNoTopPaddingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyText, @NonNull TextView explanationFooter,
      @NonNull TextView explanationHeader, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.explanationFooter = explanationFooter;
    this.explanationHeader = explanationHeader;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerNoTopPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerNoTopPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand below keeps inflate returning the new root rather than the parent. If
    // attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_recycler_no_top_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerNoTopPaddingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids are camelCase, such as R.id.emptyText and R.id.recyclerView, unlike the
      // snake_case ids that FragmentRecyclerBinding looks up. Binding either layout with the other
      // class throws at the first differing id.
      id = R.id.emptyText;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.explanation_footer;
      TextView explanationFooter = rootView.findViewById(id);
      if (explanationFooter == null) {
        break missingId;
      }

      id = R.id.explanationHeader;
      TextView explanationHeader = rootView.findViewById(id);
      if (explanationHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new FragmentRecyclerNoTopPaddingBinding((RelativeLayout) rootView, emptyText,
          explanationFooter, explanationHeader, recyclerView);
    }
    // Reached only after a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
