/*
 * Holds direct references to the views of the edit_directory_info_fragment layout: a swipe refresh
 * layout, a tab layout, a view pager and the included toolbar. The toolbar is wrapped in its own
 * Toolbar2Binding. inflate always inflates without attaching, then adds the view to the parent
 * itself. bind looks up each view by id and fails fast, naming the resource of the first one
 * missing.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.valnoria.ldstools.R;

public final class EditDirectoryInfoFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar2Binding toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    private EditDirectoryInfoFragmentBinding(@NonNull LinearLayout rootView,
        @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabLayout,
        @NonNull Toolbar2Binding toolbar, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditDirectoryInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditDirectoryInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the new root rather than the parent, which bind
        // needs. Passing attachToParent as true requires a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.edit_directory_info_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditDirectoryInfoFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup breaks out of this labeled block on a null result, leaving id set to the
        // view that was missing. Only the first missing id is reported.
        missingId: {
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar is an included layout, so it is wrapped by its own binding rather than
            // kept as a bare View.
            Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

            id = R.id.viewPager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the layout's root view to be a LinearLayout.
            return new EditDirectoryInfoFragmentBinding((LinearLayout) rootView,
                swipeRefreshLayout, tabLayout, binding_toolbar, viewPager);
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
