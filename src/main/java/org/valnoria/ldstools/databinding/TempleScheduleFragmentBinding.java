/*
 * Gives typed access to the views of the temple_schedule_fragment layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind. bind looks up sixteen views by id in a
 * fixed order, wraps the toolbar view in its own Toolbar2Binding, and only then builds the holder.
 * A missing view stops the bind with a NullPointerException that names the first absent id, so no
 * partly filled holder is ever returned. Every field is final and set once in the private
 * constructor.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import org.valnoria.ldstools.R;

@SuppressWarnings("unused")
public final class TempleScheduleFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final RelativeLayout dateSelectorView;

    @NonNull
    public final TextView dateTextView;

    @NonNull
    public final TextView emptyTextView;

    @NonNull
    public final RelativeLayout endowmentTypeSelectorView;

    @NonNull
    public final TextView endowmentTypeTextView;

    @NonNull
    public final ImageView languageIcon;

    @NonNull
    public final ImageView nextNavigationImageView;

    @NonNull
    public final ImageView ordinanceIcon;

    @NonNull
    public final LinearLayout ordinanceScheduleFieldsLayout;

    @NonNull
    public final RelativeLayout ordinanceSelectorView;

    @NonNull
    public final TextView ordinanceTextView;

    @NonNull
    public final ImageView previousNavigationImageView;

    @NonNull
    public final View spacer;

    @NonNull
    public final Toolbar2Binding toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so bind is the only caller, and every argument has passed its null check first.
     */
    private TempleScheduleFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull RelativeLayout dateSelectorView,
            @NonNull TextView dateTextView, @NonNull TextView emptyTextView,
            @NonNull RelativeLayout endowmentTypeSelectorView,
            @NonNull TextView endowmentTypeTextView, @NonNull ImageView languageIcon,
            @NonNull ImageView nextNavigationImageView, @NonNull ImageView ordinanceIcon,
            @NonNull LinearLayout ordinanceScheduleFieldsLayout,
            @NonNull RelativeLayout ordinanceSelectorView, @NonNull TextView ordinanceTextView,
            @NonNull ImageView previousNavigationImageView, @NonNull View spacer,
            @NonNull Toolbar2Binding toolbar, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.dateSelectorView = dateSelectorView;
        this.dateTextView = dateTextView;
        this.emptyTextView = emptyTextView;
        this.endowmentTypeSelectorView = endowmentTypeSelectorView;
        this.endowmentTypeTextView = endowmentTypeTextView;
        this.languageIcon = languageIcon;
        this.nextNavigationImageView = nextNavigationImageView;
        this.ordinanceIcon = ordinanceIcon;
        this.ordinanceScheduleFieldsLayout = ordinanceScheduleFieldsLayout;
        this.ordinanceSelectorView = ordinanceSelectorView;
        this.ordinanceTextView = ordinanceTextView;
        this.previousNavigationImageView = previousNavigationImageView;
        this.spacer = spacer;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TempleScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TempleScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the inflater does not add the view, while the parent
        // still supplies layout params. attachToParent may be true only with a non-null parent.
        View root = inflater.inflate(R.layout.temple_schedule_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookup runs after the view has been attached, so if bind throws, the inflated view stays
        // in parent.
        return bind(root);
    }

    @NonNull
    public static TempleScheduleFragmentBinding bind(@NonNull View rootView) {
        // Every lookup breaks out with the id of the first missing view.
        int id;
        // The labelled block lets each failed lookup jump to the single throw below with id still
        // set, and the return inside it is the only normal exit. Example: if appbar and
        // dateSelectorView are found but dateTextView is not, id holds R.id.dateTextView at the
        // break and the message names that resource.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = rootView.findViewById(id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.dateSelectorView;
            RelativeLayout dateSelectorView = rootView.findViewById(id);
            if (dateSelectorView == null) {
                break missingId;
            }

            id = R.id.dateTextView;
            TextView dateTextView = rootView.findViewById(id);
            if (dateTextView == null) {
                break missingId;
            }

            id = R.id.emptyTextView;
            TextView emptyTextView = rootView.findViewById(id);
            if (emptyTextView == null) {
                break missingId;
            }

            id = R.id.endowmentTypeSelectorView;
            RelativeLayout endowmentTypeSelectorView = rootView.findViewById(id);
            if (endowmentTypeSelectorView == null) {
                break missingId;
            }

            id = R.id.endowmentTypeTextView;
            TextView endowmentTypeTextView = rootView.findViewById(id);
            if (endowmentTypeTextView == null) {
                break missingId;
            }

            id = R.id.languageIcon;
            ImageView languageIcon = rootView.findViewById(id);
            if (languageIcon == null) {
                break missingId;
            }

            id = R.id.nextNavigationImageView;
            ImageView nextNavigationImageView = rootView.findViewById(id);
            if (nextNavigationImageView == null) {
                break missingId;
            }

            id = R.id.ordinanceIcon;
            ImageView ordinanceIcon = rootView.findViewById(id);
            if (ordinanceIcon == null) {
                break missingId;
            }

            id = R.id.ordinanceScheduleFieldsLayout;
            LinearLayout ordinanceScheduleFieldsLayout = rootView.findViewById(id);
            if (ordinanceScheduleFieldsLayout == null) {
                break missingId;
            }

            id = R.id.ordinanceSelectorView;
            RelativeLayout ordinanceSelectorView = rootView.findViewById(id);
            if (ordinanceSelectorView == null) {
                break missingId;
            }

            id = R.id.ordinanceTextView;
            TextView ordinanceTextView = rootView.findViewById(id);
            if (ordinanceTextView == null) {
                break missingId;
            }

            id = R.id.previousNavigationImageView;
            ImageView previousNavigationImageView = rootView.findViewById(id);
            if (previousNavigationImageView == null) {
                break missingId;
            }

            id = R.id.spacer;
            View spacer = rootView.findViewById(id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Looked up as a plain View because it is the root of the included toolbar layout.
            // Toolbar2Binding.bind then checks that view's children and throws its own
            // NullPointerException if drop_arrow is missing.
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

            id = R.id.viewPager;
            // Checked last, so a layout missing both the toolbar and viewPager reports the
            // toolbar.
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new TempleScheduleFragmentBinding((ConstraintLayout) rootView, appbar,
                    dateSelectorView, dateTextView, emptyTextView, endowmentTypeSelectorView,
                    endowmentTypeTextView, languageIcon, nextNavigationImageView, ordinanceIcon,
                    ordinanceScheduleFieldsLayout, ordinanceSelectorView, ordinanceTextView,
                    previousNavigationImageView, spacer, binding_toolbar, viewPager);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message. It
        // throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
