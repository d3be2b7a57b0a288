/*
 * Binds the birthday_org_fragment layout, which must have a ConstraintLayout root holding a
 * TabLayout and a ViewPager2. inflate always inflates detached and then calls bind. bind looks up
 * the two children and returns the binding, or throws with the name of the first missing ID.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.valnoria.ldstools.R;

@SuppressWarnings("all")
public final class BirthdayOrgFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private BirthdayOrgFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BirthdayOrgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BirthdayOrgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only provides layout parameters; a true
    // attachToParent then adds the root here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.birthday_org_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirthdayOrgFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that breaking out leaves it naming the missing view;
    // tabLayout is checked before viewPager.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the given view to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown even after both lookups succeed.
      return new BirthdayOrgFragmentBinding((ConstraintLayout) rootView, tabLayout, viewPager);
    }
    // getResourceName turns the saved ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
