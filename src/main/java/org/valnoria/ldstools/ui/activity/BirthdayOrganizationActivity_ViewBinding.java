/*
 * Binds a BirthdayOrganizationActivity to its layout views: it sets tabLayout and viewPager from
 * the tab_layout and view_pager ids, then attaches a page-change listener that forwards each page
 * selection to the activity's onPageSelected. unbind reverses this and may run only once.
 */
package org.valnoria.ldstools.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class BirthdayOrganizationActivity_ViewBinding extends LDSToolsDrawerActivity_ViewBinding {
    private BirthdayOrganizationActivity target;
    private View viewPagerView;
    private ViewPager.OnPageChangeListener viewPagerOnPageChangeListener;

    public BirthdayOrganizationActivity_ViewBinding(BirthdayOrganizationActivity target) {
        // Uses the window's decor view as the root to search, so the activity's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BirthdayOrganizationActivity_ViewBinding(final BirthdayOrganizationActivity target, View source) {
        super(target, source);
        this.target = target;
        target.tabLayout = (TabLayout) Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        // Fails with a message naming both the field and the method if the view is missing, since
        // the view serves as a field and as the listener source.
        View findRequiredView = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'onPageSelected'");
        target.viewPager = (ViewPager) Utils.castView(findRequiredView, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        this.viewPagerView = findRequiredView;
        // Only onPageSelected is forwarded; scroll callbacks are deliberately empty.
        this.viewPagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                target.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        ((ViewPager) findRequiredView).addOnPageChangeListener(this.viewPagerOnPageChangeListener);
    }

    @Override
    public void unbind() {
        BirthdayOrganizationActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.tabLayout = null;
            target.viewPager = null;
            ((ViewPager) this.viewPagerView).removeOnPageChangeListener(this.viewPagerOnPageChangeListener);
            this.viewPagerOnPageChangeListener = null;
            this.viewPagerView = null;
            super.unbind();
            return;
        }
        // A second unbind finds target already null and throws instead of clearing twice.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
