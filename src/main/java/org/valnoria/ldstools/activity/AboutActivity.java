package org.valnoria.ldstools.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.text.Spannable;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.api.LDSToolsServices;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.calendarevent.CalendarEventManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.prefs.NetworkEnvironment;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.mobile.log.LDSMobileLogger;

public class AboutActivity extends ActionBarActivity {

    public static final String TAG = LDSTools.createTag(AboutActivity.class);

    /**
     * These are null until LDSTools.injectActivity runs, and they are package-private so that the
     * generated inject adapter can assign them.
     */
    @Inject LDSMobileLogger log;
    @Inject Prefs prefs;
    @Inject IndividualManager individualManager;
    @Inject UnitManager unitManager;
    @Inject CalendarEventManager calendarEventManager;
    @Inject LDSToolsServices ldsToolsServices;
    @Inject DatabaseManager databaseManager;
    @Inject ExternalIntents externalIntents;

    /**
     * ButterKnife.inject sets these from the ids in R.layout.about.
     */
    @InjectView(R.id.about_version) TextView versionTextView;
    @InjectView(R.id.about_privacy_policy) TextView privacyPolicyView;
    @InjectView(R.id.about_terms_of_use) TextView termsOfUseView;
    @InjectView(R.id.about_copyright) TextView copyrightTextView;
    @InjectView(R.id.about_full_license) TextView fullLicenseTextView;
    @InjectView(R.id.about_stats) TextView statsTextView;

    public enum LinkTypes {
        PRIVACY_POLICY,
        TERMS_OF_USE,
        LICENSE_AGREEMENT,
        /**
         * onLinkClick has no case for this value, so it reaches the toast branch.
         */
        KNOWN_ISSUES
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.inject, because the views are looked up in this layout.
        setContentView(R.layout.about);

        // Inject dependencies and views
        LDSTools.injectActivity(this);
        ButterKnife.inject(this);

        // Configure ActionBar
        getSupportActionBar().setHomeButtonEnabled(true);
        // Shows the up arrow; a tap on it reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Display Version Information
        versionTextView.setText(getVersionName());

        linkify(this, privacyPolicyView,
                AboutActivity.LinkTypes.PRIVACY_POLICY);
        linkify(this, termsOfUseView,
                AboutActivity.LinkTypes.TERMS_OF_USE);

        copyrightTextView.setText(Html.fromHtml(getString(R.string.about_copyright)));
        linkify(this, fullLicenseTextView,
                AboutActivity.LinkTypes.LICENSE_AGREEMENT);

        statsTextView.setText(getAboutStats());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean actionHandled;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation closes this screen instead of starting a parent activity.
                finish();
                actionHandled = true;
                break;
            default:
                actionHandled = super.onOptionsItemSelected(item);
                break;
        }
        return actionHandled;
    }

    private String getVersionName() {
        String buildTime = "2014-08-07T20:27Z";
        try {
            String dateFormat = "yyyy-MM-dd'T'HH:mm'Z'";
            DateFormat sdf = new SimpleDateFormat(dateFormat);
            // The parser reads the 24-hour UTC form, and this output uses a 12-hour clock with
            // AM/PM in the device's default zone, so 14:05 UTC shows as 02:05 PM on a device set
            // to UTC.
            DateFormat requiredFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = sdf.parse(buildTime);
            buildTime = requiredFormat.format(date);
        } catch (ParseException e) {
            // A parse failure stops the screen with an IllegalStateException instead of showing an
            // unparsed time.
            throw new IllegalStateException("Unable to decode build time: " + buildTime, e);
        }

        String version = "2.3.1 (23100)";

        version += "\n" + buildTime;

        // The warning line appears only when the database manager reports that encryption is off.
        if (!databaseManager.isEncryptDatabase()) {
            version += "\n DATABASE is NOT ENCRYPTED";
        }

        return version;
    }

    private String getAboutStats() {
        StringBuilder stats = new StringBuilder();

        long lastSyncTime = prefs.getLastSyncTime();
        long lastSyncMs = prefs.getLastSyncMs();
        int threads = prefs.getSyncThreadCount();

        // A zero or negative sync time means no sync has been recorded, so only the "none" text is
        // shown.
        if (lastSyncTime > 0) {
            stats.append(getString(R.string.about_last_sync_date)).append(": ");
            stats.append(DateUtils.formatDateTime(this, lastSyncTime, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));

            stats.append("\n");
            // Example: a 1500 ms sync with 4 threads appends "1500ms (t4)" after the label.
            stats.append(getString(R.string.about_last_sync_ts)).append(": ").append(lastSyncMs).append("ms (t").append(threads).append(")");
        } else {
            stats.append(getString(R.string.about_last_sync_none));
        }

        stats.append("\n");
        stats.append(getString(R.string.username)).append(": ").append(prefs.getUsername());

        stats.append("\n");
        long unitCount = unitManager.findCount();
        stats.append(getString(R.string.about_count_unit)).append(": ").append(unitCount);

        stats.append("\n");
        long individualCount = individualManager.findCount();
        stats.append(getString(R.string.about_count_individual)).append(": ").append(individualCount);

        stats.append("\n");
        long eventCount = calendarEventManager.findCount();
        stats.append(getString(R.string.about_count_calendar_event)).append(": ").append(eventCount);

        stats.append("\n");
        NetworkEnvironment networkEnvironment = prefs.getNetworkEnvironment();
        // Only an environment other than PROD adds a line, so production shows none.
        if (networkEnvironment != NetworkEnvironment.PROD) {
            stats.append("Network Environment: ").append(networkEnvironment.toString());

            stats.append("\n");
        }

        return stats.toString();
    }


    private void linkify(final Context context, final TextView view, final LinkTypes linkType) {

        // LinkMovementMethod is what lets taps reach the ClickableSpan.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        // The cast requires the TextView to hold spannable text; text that is not a Spannable
        // throws a ClassCastException here.
        Spannable spans = (Spannable) view.getText();

        final ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onLinkClick(context, linkType);
            }
        };
        // The span covers the whole text, from 0 to its length, so a tap anywhere on the text
        // opens the link.
        spans.setSpan(clickSpan, 0, spans.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void onLinkClick(@Nonnull Context context, @Nonnull LinkTypes linkType) {
        switch (linkType) {
            case PRIVACY_POLICY:
                // The privacy and terms links open the URL from LDSToolsServices in whichever app
                // handles ACTION_VIEW.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse(ldsToolsServices.getPrivacyURL())));
                break;
            case TERMS_OF_USE:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse(ldsToolsServices.getTermsURL())));
                break;
            case LICENSE_AGREEMENT: {
                Intent intent = new Intent(context, ExtraInformationActivity.class);
                // The extra named LINK_TYPE_CODE carries the license body text itself.
                intent.putExtra("LINK_TYPE_CODE", getString(R.string.license_body));
                context.startActivity(intent);
                break;
            }
            default:
                // Link is not supported
                Toast.makeText(context, "This action is unsupported", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @OnLongClick(R.id.about_image)
    public boolean onAboutImageLongClick() {
        // The flag is a static field in LDSTools, so it stays on only for the life of the process,
        // and nothing here turns it off.
        LDSTools.setDevEnvironmentEnabled(true);
        Toast.makeText(this, "Enabled Dev Settings", Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press.
        return true;
    }

    @OnClick(R.id.review_app)
    public void onReviewAppClick() {
        externalIntents.showAndroidStore(this);
    }

}
