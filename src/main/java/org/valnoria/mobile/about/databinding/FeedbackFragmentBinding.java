/*
 * Inflates or wraps the feedback form layout and collects its views into one object, so callers
 * reach them through fields instead of repeated lookups. Both inflate overloads lead to bind. bind
 * searches the root for nine required views in a fixed order and either builds the holder or
 * throws a NullPointerException naming the first id it could not find. The root must be a
 * ScrollView because bind casts it. Every field is set once in the private constructor, so a
 * binding stays tied to the view tree it was built from.
 */
package org.valnoria.mobile.about.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.valnoria.mobile.about.R;

/**
 * ViewBinding for {@code R.layout.feedback_fragment}.
 */
public final class FeedbackFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ScrollView so callers need
   * no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FlexboxLayout attachmentsFlexboxLayout;

  @NonNull
  public final TextInputLayout feedbackCategoryDropdown;

  @NonNull
  public final AutoCompleteTextView feedbackCategoryDropdownTextView;

  @NonNull
  public final TextInputEditText feedbackDescriptionEditText;

  @NonNull
  public final TextInputLayout feedbackDescriptionTextInputLayout;

  @NonNull
  public final TextInputEditText feedbackEmailTextInputEditText;

  @NonNull
  public final TextInputLayout feedbackEmailTextInputLayout;

  @NonNull
  public final TextInputEditText feedbackNameTextInputEditText;

  @NonNull
  public final TextInputLayout feedbackNameTextInputLayout;

  /**
   * Private so that instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private FeedbackFragmentBinding(@NonNull ScrollView rootView,
      @NonNull FlexboxLayout attachmentsFlexboxLayout,
      @NonNull TextInputLayout feedbackCategoryDropdown,
      @NonNull AutoCompleteTextView feedbackCategoryDropdownTextView,
      @NonNull TextInputEditText feedbackDescriptionEditText,
      @NonNull TextInputLayout feedbackDescriptionTextInputLayout,
      @NonNull TextInputEditText feedbackEmailTextInputEditText,
      @NonNull TextInputLayout feedbackEmailTextInputLayout,
      @NonNull TextInputEditText feedbackNameTextInputEditText,
      @NonNull TextInputLayout feedbackNameTextInputLayout) {
    this.rootView = rootView;
    this.attachmentsFlexboxLayout = attachmentsFlexboxLayout;
    this.feedbackCategoryDropdown = feedbackCategoryDropdown;
    this.feedbackCategoryDropdownTextView = feedbackCategoryDropdownTextView;
    this.feedbackDescriptionEditText = feedbackDescriptionEditText;
    this.feedbackDescriptionTextInputLayout = feedbackDescriptionTextInputLayout;
    this.feedbackEmailTextInputEditText = feedbackEmailTextInputEditText;
    this.feedbackEmailTextInputLayout = feedbackEmailTextInputLayout;
    this.feedbackNameTextInputEditText = feedbackNameTextInputEditText;
    this.feedbackNameTextInputLayout = feedbackNameTextInputLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params suited to it, but always with attachToRoot
    // false so inflate returns the layout's own root rather than the parent. Attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.feedback_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since it receives the view here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id in id before searching, so a break leaves the id of the view that
    // failed. Views are checked in the order listed, and only the first missing one is reported.
    missingId: {
      id = R.id.attachmentsFlexboxLayout;
      // findViewById searches rootView and its descendants, so these views may sit at any depth
      // under the root.
      FlexboxLayout attachmentsFlexboxLayout = rootView.findViewById(id);
      if (attachmentsFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.feedbackCategoryDropdown;
      TextInputLayout feedbackCategoryDropdown = rootView.findViewById(id);
      if (feedbackCategoryDropdown == null) {
        break missingId;
      }

      id = R.id.feedbackCategoryDropdownTextView;
      AutoCompleteTextView feedbackCategoryDropdownTextView = rootView.findViewById(id);
      if (feedbackCategoryDropdownTextView == null) {
        break missingId;
      }

      id = R.id.feedbackDescriptionEditText;
      TextInputEditText feedbackDescriptionEditText = rootView.findViewById(id);
      if (feedbackDescriptionEditText == null) {
        break missingId;
      }

      id = R.id.feedbackDescriptionTextInputLayout;
      TextInputLayout feedbackDescriptionTextInputLayout = rootView.findViewById(id);
      if (feedbackDescriptionTextInputLayout == null) {
        break missingId;
      }

      id = R.id.feedbackEmailTextInputEditText;
      TextInputEditText feedbackEmailTextInputEditText = rootView.findViewById(id);
      if (feedbackEmailTextInputEditText == null) {
        break missingId;
      }

      id = R.id.feedbackEmailTextInputLayout;
      TextInputLayout feedbackEmailTextInputLayout = rootView.findViewById(id);
      if (feedbackEmailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.feedbackNameTextInputEditText;
      TextInputEditText feedbackNameTextInputEditText = rootView.findViewById(id);
      if (feedbackNameTextInputEditText == null) {
        break missingId;
      }

      id = R.id.feedbackNameTextInputLayout;
      TextInputLayout feedbackNameTextInputLayout = rootView.findViewById(id);
      if (feedbackNameTextInputLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ScrollView.
      return new FeedbackFragmentBinding((ScrollView) rootView, attachmentsFlexboxLayout,
          feedbackCategoryDropdown, feedbackCategoryDropdownTextView, feedbackDescriptionEditText,
          feedbackDescriptionTextInputLayout, feedbackEmailTextInputEditText,
          feedbackEmailTextInputLayout, feedbackNameTextInputEditText,
          feedbackNameTextInputLayout);
    }
    // Turns the numeric id into its full resource name for the message. For example, if only
    // feedbackEmailTextInputLayout is absent, the first six lookups pass, id holds
    // R.id.feedbackEmailTextInputLayout, and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
