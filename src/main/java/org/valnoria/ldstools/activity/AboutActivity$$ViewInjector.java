/*
 * Connects the views and click handlers of the about screen to an AboutActivity, and reset clears
 * the view fields again. Every lookup is required, so inject must run after the activity has set
 * its layout.
 */
package org.valnoria.ldstools.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.valnoria.ldstools.R;

public class AboutActivity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final org.valnoria.ldstools.activity.AboutActivity target, Object source) {
        View view;
        // findRequiredView fails if the source has no view with this id, and the quoted field name
        // appears in its error message.
        view = finder.findRequiredView(source, R.id.about_version, "field 'versionTextView'");
        target.versionTextView = (TextView) view;
        view = finder.findRequiredView(source, R.id.about_privacy_policy, "field 'privacyPolicyView'");
        target.privacyPolicyView = (TextView) view;
        view = finder.findRequiredView(source, R.id.about_terms_of_use, "field 'termsOfUseView'");
        target.termsOfUseView = (TextView) view;
        view = finder.findRequiredView(source, R.id.about_copyright, "field 'copyrightTextView'");
        target.copyrightTextView = (TextView) view;
        view = finder.findRequiredView(source, R.id.about_full_license, "field 'fullLicenseTextView'");
        target.fullLicenseTextView = (TextView) view;
        view = finder.findRequiredView(source, R.id.about_stats, "field 'statsTextView'");
        target.statsTextView = (TextView) view;
        view = finder.findRequiredView(source, R.id.review_app, "method 'onReviewAppClick'");
        // A click on the review view calls the activity's handler, which ignores the clicked view
        // itself.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onReviewAppClick();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.about_image, "method 'onAboutImageLongClick'");
        view.setOnLongClickListener(
                new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(
                            android.view.View p0
                    ) {
                        // The handler's return value tells Android whether the long press was
                        // consumed.
                        return target.onAboutImageLongClick();
                    }
                }
        );
    }

    /**
     * Nulls only the view fields; the listeners set in inject stay on their views.
     */
    public static void reset(org.valnoria.ldstools.activity.AboutActivity target) {
        target.versionTextView = null;
        target.privacyPolicyView = null;
        target.termsOfUseView = null;
        target.copyrightTextView = null;
        target.fullLicenseTextView = null;
        target.statsTextView = null;
    }
}
