package org.valnoria.mobile.about.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.mobile.about.R;

/**
 * A view binding class for the layout file {@code bubble_textview.xml}.
 */
public final class BubbleTextviewBinding implements ViewBinding {
  /**
   * The LinearLayout at the root, which is also exposed as bubbleLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A reference to a view in the inflated layout hierarchy. This view was
   * originally defined with the ID {@code bubbleDeleteImageView} in the
   * corresponding source XML file.
   */
  @NonNull
  public final ImageView bubbleDeleteImageView;

  /**
   * A reference to a view in the inflated layout hierarchy. This view was
   * originally defined with the ID {@code bubbleLayout} in the corresponding
   * source XML file.
   */
  @NonNull
  public final LinearLayout bubbleLayout;

  /**
   * A reference to a view in the inflated layout hierarchy. This view was
   * originally defined with the ID {@code bubbleTextView} in the corresponding
   * source XML file.
   */
  @NonNull
  public final TextView bubbleTextView;

  private BubbleTextviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bubbleDeleteImageView, @NonNull LinearLayout bubbleLayout,
      @NonNull TextView bubbleTextView) {
    this.rootView = rootView;
    this.bubbleDeleteImageView = bubbleDeleteImageView;
    this.bubbleLayout = bubbleLayout;
    this.bubbleTextView = bubbleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. It adds the view only on request, and a null parent then throws.
    View root = inflater.inflate(R.layout.bubble_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the delete image first, then the text view. The first one missing is reported.
   */
  @NonNull
  public static BubbleTextviewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.bubbleDeleteImageView;
      ImageView bubbleDeleteImageView = rootView.findViewById(id);
      if (bubbleDeleteImageView == null) {
        break missingId;
      }

      // bubbleLayout is the root itself, so it cannot be missing and takes no lookup. A
      // non-LinearLayout root throws ClassCastException.
      LinearLayout bubbleLayout = (LinearLayout) rootView;

      id = R.id.bubbleTextView;
      TextView bubbleTextView = rootView.findViewById(id);
      if (bubbleTextView == null) {
        break missingId;
      }

      return new BubbleTextviewBinding((LinearLayout) rootView, bubbleDeleteImageView, bubbleLayout,
          bubbleTextView);
    }
    // id holds whichever lookup failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
