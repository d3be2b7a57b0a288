/*
 * The superclass binding finds its views first, then this class adds the two required ones. Unbind
 * clears them in reverse order, these fields before super.unbind.
 */
package org.valnoria.ldstools.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

/**
 * Binds the tab layout and view pager of {@link TempleRecommendStatusActivity}.
 */
public class TempleRecommendStatusActivity_ViewBinding extends LDSToolsDrawerActivity_ViewBinding {
    private TempleRecommendStatusActivity target;

    public TempleRecommendStatusActivity_ViewBinding(TempleRecommendStatusActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public TempleRecommendStatusActivity_ViewBinding(TempleRecommendStatusActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the ID is missing or of the wrong type; the quoted name appears in that error.
        target.tabLayout = Utils
                .findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils
                .findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TempleRecommendStatusActivity target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;

        super.unbind();
    }
}
