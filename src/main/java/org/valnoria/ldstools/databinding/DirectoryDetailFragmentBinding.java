/*
 * View binding for directory_detail_fragment. It holds typed references to the toolbar, the
 * household photo views and scrims, the individual information section and photo, a ViewPager2,
 * tabs and text views. inflate always inflates without attaching, adds the view to the parent only
 * on request, and then calls bind. bind looks each view up by id in a fixed order. A missing
 * required view breaks out of a labeled block, and the last id recorded is named in a
 * NullPointerException. appbar, collapsingToolbar and landscapePhotos are looked up without a
 * check and may be null.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView;

public final class DirectoryDetailFragmentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Toolbar abToolbar;

    @Nullable
    public final AppBarLayout appbar;

    @Nullable
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final FloatingActionButton editFab;

    @NonNull
    public final ImageView householdPhoto;

    @NonNull
    public final ImageView householdPhotoBlurred;

    @NonNull
    public final View householdPhotoScrimBottom;

    @NonNull
    public final View householdPhotoScrimTop;

    @NonNull
    public final ConstraintLayout individualInformation;

    @NonNull
    public final IndividualThumbnailImageView individualPhoto;

    @NonNull
    public final ViewPager2 individualViewPager;

    @Nullable
    public final FrameLayout landscapePhotos;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final FrameLayout tabSection;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final TextView unitName;

    /**
     * Private: instances come only from bind, after every required view has been found.
     */
    private DirectoryDetailFragmentBinding(@NonNull View rootView, @NonNull Toolbar abToolbar,
            @Nullable AppBarLayout appbar, @Nullable CollapsingToolbarLayout collapsingToolbar,
            @NonNull FloatingActionButton editFab, @NonNull ImageView householdPhoto,
            @NonNull ImageView householdPhotoBlurred, @NonNull View householdPhotoScrimBottom,
            @NonNull View householdPhotoScrimTop, @NonNull ConstraintLayout individualInformation,
            @NonNull IndividualThumbnailImageView individualPhoto,
            @NonNull ViewPager2 individualViewPager, @Nullable FrameLayout landscapePhotos,
            @NonNull AppCompatTextView name, @NonNull FrameLayout tabSection, @NonNull TabLayout tabs,
            @NonNull TextView unitName) {
        this.rootView = rootView;
        this.abToolbar = abToolbar;
        this.appbar = appbar;
        this.collapsingToolbar = collapsingToolbar;
        this.editFab = editFab;
        this.householdPhoto = householdPhoto;
        this.householdPhotoBlurred = householdPhotoBlurred;
        this.householdPhotoScrimBottom = householdPhotoScrimBottom;
        this.householdPhotoScrimTop = householdPhotoScrimTop;
        this.individualInformation = individualInformation;
        this.individualPhoto = individualPhoto;
        this.individualViewPager = individualViewPager;
        this.landscapePhotos = landscapePhotos;
        this.name = name;
        this.tabSection = tabSection;
        this.tabs = tabs;
        this.unitName = unitName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DirectoryDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DirectoryDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets layout params come from the parent,
        // while the adding is left to the step below. A null parent with attachToParent true would
        // throw at addView.
        View root = inflater.inflate(R.layout.directory_detail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DirectoryDetailFragmentBinding bind(@NonNull View rootView) {
        // Before each lookup this holds the resource id being searched for, so after a break it
        // identifies the missing view.
        int id;
        // Any break leaves this block, skips the return at its end and reaches the throw below.
        missingId: {
            id = R.id.ab_toolbar;
            Toolbar abToolbar = rootView.findViewById(R.id.ab_toolbar);
            if (abToolbar == null) {
                break missingId;
            }

            // Optional: not present in every layout variant
            AppBarLayout appbar = rootView.findViewById(R.id.appbar);

            // No null check follows, unlike the required views, so collapsingToolbar may be null.
            CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(R.id.collapsing_toolbar);

            id = R.id.edit_fab;
            FloatingActionButton editFab = rootView.findViewById(R.id.edit_fab);
            if (editFab == null) {
                break missingId;
            }

            id = R.id.household_photo;
            ImageView householdPhoto = rootView.findViewById(R.id.household_photo);
            if (householdPhoto == null) {
                break missingId;
            }

            id = R.id.household_photo_blurred;
            ImageView householdPhotoBlurred = rootView.findViewById(R.id.household_photo_blurred);
            if (householdPhotoBlurred == null) {
                break missingId;
            }

            id = R.id.household_photo_scrim_bottom;
            View householdPhotoScrimBottom = rootView.findViewById(R.id.household_photo_scrim_bottom);
            if (householdPhotoScrimBottom == null) {
                break missingId;
            }

            id = R.id.household_photo_scrim_top;
            View householdPhotoScrimTop = rootView.findViewById(R.id.household_photo_scrim_top);
            if (householdPhotoScrimTop == null) {
                break missingId;
            }

            id = R.id.individualInformation;
            ConstraintLayout individualInformation = rootView.findViewById(R.id.individualInformation);
            if (individualInformation == null) {
                break missingId;
            }

            id = R.id.individual_photo;
            IndividualThumbnailImageView individualPhoto = rootView.findViewById(R.id.individual_photo);
            if (individualPhoto == null) {
                break missingId;
            }

            id = R.id.individual_view_pager;
            ViewPager2 individualViewPager = rootView.findViewById(R.id.individual_view_pager);
            if (individualViewPager == null) {
                break missingId;
            }

            // Optional: not present in every layout variant
            FrameLayout landscapePhotos = rootView.findViewById(R.id.landscape_photos);

            id = R.id.name;
            AppCompatTextView name = rootView.findViewById(R.id.name);
            if (name == null) {
                break missingId;
            }

            id = R.id.tab_section;
            FrameLayout tabSection = rootView.findViewById(R.id.tab_section);
            if (tabSection == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = rootView.findViewById(R.id.tabs);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.unit_name;
            TextView unitName = rootView.findViewById(R.id.unit_name);
            if (unitName == null) {
                break missingId;
            }

            // Reached only when every required lookup above returned a view.
            return new DirectoryDetailFragmentBinding(rootView, abToolbar, appbar, collapsingToolbar, editFab, householdPhoto, householdPhotoBlurred, householdPhotoScrimBottom, householdPhotoScrimTop, individualInformation, individualPhoto, individualViewPager, landscapePhotos, name, tabSection, tabs, unitName);
        }
        // getResourceName returns the "package:type/entry" form, for example a name ending in
        // "id/edit_fab" when the edit FAB is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
