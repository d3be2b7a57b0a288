package org.valnoria.mobile.about.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.valnoria.mobile.about.R;

/**
 * A view binding class for the layout file {@code about_fragment.xml}.
 */
public final class AboutFragmentBinding implements ViewBinding {
  /**
   * The scroll view at the top of the inflated layout. bind casts the passed view to this type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A reference to a view in the inflated layout hierarchy. This view was
   * originally defined with the ID {@code aboutCopyright} in the corresponding
   * source XML file.
   */
  @NonNull
  public final TextView aboutCopyright;

  /**
   * A reference to a view in the inflated layout hierarchy. This view was
   * originally defined with the ID {@code aboutLogo} in the corresponding
   * source XML file.
   */
  @NonNull
  public final ImageView aboutLogo;

  /**
   * A reference to a view in the inflated layout hierarchy. This view was
   * originally defined with the ID {@code aboutRecyclerView} in the
   * corresponding source XML file.
   */
  @NonNull
  public final RecyclerView aboutRecyclerView;

  /**
   * A reference to a view in the inflated layout hierarchy. This view was
   * originally defined with the ID {@code constraintLayout} in the
   * corresponding source XML file.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  private AboutFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView aboutCopyright, @NonNull ImageView aboutLogo,
      @NonNull RecyclerView aboutRecyclerView, @NonNull ConstraintLayout constraintLayout) {
    this.rootView = rootView;
    this.aboutCopyright = aboutCopyright;
    this.aboutLogo = aboutLogo;
    this.aboutRecyclerView = aboutRecyclerView;
    this.constraintLayout = constraintLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout parameters of the root come from defaults rather than a
   * container.
   */
  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view manually afterwards. If attachToParent is true
    // while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.about_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each view id is looked up in a fixed order. The first one not found ends the block and is the
   * one named in the exception.
   */
  @NonNull
  public static AboutFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.aboutCopyright;
      TextView aboutCopyright = rootView.findViewById(id);
      if (aboutCopyright == null) {
        break missingId;
      }

      id = R.id.aboutLogo;
      ImageView aboutLogo = rootView.findViewById(id);
      if (aboutLogo == null) {
        break missingId;
      }

      id = R.id.aboutRecyclerView;
      RecyclerView aboutRecyclerView = rootView.findViewById(id);
      if (aboutRecyclerView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a NestedScrollView.
      return new AboutFragmentBinding((NestedScrollView) rootView, aboutCopyright, aboutLogo,
          aboutRecyclerView, constraintLayout);
    }
    // Reached only through a break, with id still holding the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
