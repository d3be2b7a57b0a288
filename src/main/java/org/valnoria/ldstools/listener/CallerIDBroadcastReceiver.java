/*
 * Shows who is calling when the phone rings, by matching the incoming number against stored
 * individuals and then households. onReceive injects its dependencies on every broadcast and acts
 * only when the caller-ID preference is enabled and the state is RINGING. lookupAndShowCallerID
 * can skip numbers already in the device contacts. It builds a suffix pattern from the digit-count
 * preference, and on a match it posts a notification that opens the individual's page and shows a
 * toast.
 */
package org.valnoria.ldstools.listener;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.PhoneLookup;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.LDSToolsProvider;
import org.valnoria.ldstools.Notifications;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.activity.IndividualActivity;
import org.valnoria.ldstools.domain.household.Household;
import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.Individual;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.mobile.log.LDSMobileLogger;

@Singleton
public class CallerIDBroadcastReceiver extends BroadcastReceiver {

    public static final String TAG = LDSTools.createTag(CallerIDBroadcastReceiver.class);

    @Inject
    LDSMobileLogger log;

    @Inject
    Prefs prefs;

    @Inject
    Notifications notifications;

    @Inject
    IndividualManager individualManager;
    @Inject
    HouseholdManager householdManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        ((LDSTools)context.getApplicationContext()).inject(this);

        // The receiver's fields stay null until the inject call above runs, so it has to come
        // before the first use of prefs.
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        Log.d(TAG, "CallStateChanged");

        if (prefs.isCallerIDEnabled()) {

            // only handle RINGING
            if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
                String incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                Log.d(TAG, "Getting a call from " + incomingNumber);
                lookupAndShowCallerID(context, incomingNumber);
            }
        }
    }


    /**
     * A stored value that does not parse falls back to matching the whole number instead of
     * aborting the lookup.
     */
    private int getCallerIDDigitsPreference() {
        int callerIdDigits;
        try {
            callerIdDigits = prefs.getCallerIdDigits();
        } catch (NumberFormatException e) {
            log.e(TAG, "Failed to format preference digits", e);
            // A digit count no shorter than any number makes the lookup use the whole number.
            callerIdDigits = Integer.MAX_VALUE;
        }
        return callerIdDigits;
    }

    /**
     * Any exception thrown during the lookup is caught and logged, so the broadcast never fails.
     * An empty or null number does nothing.
     */
    protected void lookupAndShowCallerID(Context context, String lookupNumber) {

        try {
            if (TextUtils.isEmpty(lookupNumber)) {
                return;
            }

            if (prefs.ignorePersonalContacts()) {
                if (phoneNumberAlreadyExists(context, lookupNumber)) {
                    // it was found so ignore it
                    return;
                }
            }

            int digits = getCallerIDDigitsPreference();
            int length = lookupNumber.length();
            String wildcardNumber;

            // Only the last digits take part in the match. For example, "8015551234" with 7 digits
            // gives substring(3), which is "5551234", and the pattern "%5551234%". When the digit
            // count reaches the number's length, the whole number is used instead.
            if (digits < length) {
                String dbNumber = lookupNumber.substring(length - digits);
                wildcardNumber = "%" + dbNumber + "%";
            } else {
                wildcardNumber = "%" + lookupNumber + "%";
            }

            Individual individual = individualManager.findByPhone(wildcardNumber);
            Household household = null;

            // Households are searched only when no individual matches, so an individual match
            // takes precedence.
            if (individual == null) {
                household = householdManager.findByPhone(wildcardNumber);
            }

            String text;
            long individualId;
            if (individual != null) {
                String contactName = individual.getPreferredName();
                individualId = individual.getId();
                text = String.format(context.getString(R.string.incoming_call), contactName);
            } else if (household != null) {
                String householdName = household.getName();
                // For a household, the notification opens the head of household's individual page.
                individualId = household.getHeadIndividualId();
                text = String.format(context.getString(R.string.incoming_call_household), householdName);
            } else {
                // contact not found
                return;
            }

            log.i(TAG, "CallerID Display: " + text);

            showNotification(context, individualId, text);

            Toast.makeText(context, text, Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            log.e(TAG, "Failed to display caller ID", e);
        }
    }

    private void showNotification(Context context, long id, String text) {
        // Every call uses this same notification id.
        final int NOTIFICATION_ID = 1;
        Intent notificationIntent = new Intent(context, IndividualActivity.class);
        // The individual id is appended to the provider URI that IndividualActivity receives as
        // its data.
        notificationIntent.setData(
            Uri.withAppendedPath(LDSToolsProvider.INDIVIDUAL_INTERNAL_URI, String.valueOf(id))
        );
        notifications.showBasicNotification(
            NOTIFICATION_ID,
            text,
            context.getString(R.string.incoming_call_notification),
            notificationIntent
        );
    }

    private boolean phoneNumberAlreadyExists(Context context, String number) {
        boolean result = false;

        Uri baseUri = PhoneLookup.CONTENT_FILTER_URI;
        if (baseUri != null) {
            // Uri.encode keeps symbols such as + or # in the number from breaking the lookup path.
            Uri uri = Uri.withAppendedPath(baseUri, Uri.encode(number));

            String[] projection = {
                PhoneLookup._ID,
                PhoneLookup.DISPLAY_NAME
            };

            ContentResolver cr = context.getContentResolver();
            if (cr != null && uri != null) {
                Cursor cursor;
                cursor = cr.query(uri, projection, null, null, null);
                if (cursor != null) {
                    // Any matching contact row counts as a match. A missing filter URI, resolver
                    // or cursor leaves the result false.
                    result = cursor.getCount() > 0;
                    cursor.close();
                }
            }
        }

        return result;
    }
}
