/*
 * Wraps the action_interview_person_fragment layout, exposing its empty-state text, footer text
 * and list as typed fields. The inflate overloads only create the view tree and delegate to bind.
 * bind looks up the three views in a fixed order and constructs the binding only when all are
 * present. If one is absent, the first missing view is reported by resource name in a
 * NullPointerException. A layout edit that drops or renames one of these ids therefore fails at
 * bind time rather than leaving a null field.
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

import org.valnoria.ldstools.R;

public final class ActionInterviewPersonFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView explanationFooterTextView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActionInterviewPersonFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyText, @NonNull TextView explanationFooterTextView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.explanationFooterTextView = explanationFooterTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionInterviewPersonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionInterviewPersonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root instead of the parent; the parent, if given,
    // only shapes layout params until addView below.
    View root = inflater.inflate(R.layout.action_interview_person_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionInterviewPersonFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in field order, so when several ids are gone the error names emptyText first,
    // then explanationFooterTextView, then recyclerView.
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.explanationFooterTextView;
      TextView explanationFooterTextView = rootView.findViewById(id);
      if (explanationFooterTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new ActionInterviewPersonFragmentBinding((ConstraintLayout) rootView, emptyText,
          explanationFooterTextView, recyclerView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
