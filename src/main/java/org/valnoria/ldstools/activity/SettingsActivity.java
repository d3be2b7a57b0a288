package org.valnoria.ldstools.activity;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.view.MenuItem;

import javax.inject.Inject;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.api.LDSToolsServices;
import org.valnoria.ldstools.prefs.CalendarMonthsPref;
import org.valnoria.ldstools.prefs.DirectoryListPref;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.util.FakeDataGenerator;
import org.valnoria.ldstools.util.PinUtil;

/**
 * Settings screen. It wires PIN, credential, directory and calendar preferences, plus
 * developer-only extras.
 */
public class SettingsActivity extends PreferenceActivity  {

	@Inject Prefs prefs;
	@Inject LDSToolsServices ldsToolsServices;
	@Inject PinUtil pinUtil;
	@Inject SyncUtil syncUtil;
	@Inject FakeDataGenerator fakeDataGenerator;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Perform dependency injection
        LDSTools.injectActivity(this);

		// Show the Up button in the action bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			ActionBar actionBar = getActionBar();
			if (actionBar != null) {
				actionBar.setDisplayHomeAsUpEnabled(true);
                // setHomeButtonEnabled is only called on API 14 and later.
                if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.ICE_CREAM_SANDWICH) { //API 14
                    actionBar.setHomeButtonEnabled(true);
                }
			}
		}

		// Load the preferences from an XML resource
		addPreferencesFromResource(R.xml.preferences);

        // Add developer preferences and the fake data preference, if in dev environment
        if (LDSTools.isDevEnvironmentEnabled()) {
            // The developer XML has to be added before setupFakeDataPreference, because that
            // method looks up "dev_gen_fake_data". If the preference is not there, nothing is
            // wired.
            addPreferencesFromResource(R.xml.preferences_dev);
            setupFakeDataPreference();
        }

        // Also called from onResume so the PIN state is refreshed after PinActivity returns.
        setupPinPreference(); // Sets up the PIN CheckBoxPreference

        // Register listeners on credentials-related preferences
        addCredentialsPreferenceChangeListener("username");
        addCredentialsPreferenceChangeListener("password");
        addCredentialsPreferenceChangeListener("network_env");

        // Assumes "default_directory_list" exists and stores DirectoryListPref constant names.
        // Otherwise valueOf at line 323 throws.
        ListPreference defaultLdsDirectoryPref = (ListPreference) findPreference("default_directory_list");
        // Set initial text
        defaultLdsDirectoryPref.setSummary(getDirectoryListSummary(prefs.getDirectoryListPref()));
        // Set preference change listener
        defaultLdsDirectoryPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Display default directory list summary
                preference.setSummary(getDirectoryListSummary(DirectoryListPref.valueOf((String)newValue)));
                // Returning true lets Android save the new value.
                return true;
            }
        });

        ListPreference calendarMonthsPref = (ListPreference) findPreference("calendar_months_list");
        // Set the intial text
        calendarMonthsPref.setSummary(getCalendarMonthsSummary(prefs.getCalendarMonths()));
        // Set preference change listener
        calendarMonthsPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // The value must be a CalendarMonthsPref constant name. A change also offers an
                // immediate sync.
                preference.setSummary(getCalendarMonthsSummary(CalendarMonthsPref.valueOf((String) newValue)));
                promptRequiresSync();
                // Tell Android to update the value in SharedPreferences
                return true;
            }
        });

	}

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

	private void setupPinPreference() {
		// The "pin_edit" preference is assumed to exist. It is dereferenced below without a null
		// check.
		final CheckBoxPreference enablePinCheckBox = (CheckBoxPreference) findPreference("pin_enable");
		final Preference editPinPreference = (Preference) findPreference("pin_edit");
		if (enablePinCheckBox != null) {
            // Don't show the checkbox option if a PIN is required for the user
			if (pinUtil.isPinRequiredForUser()) {
			    PreferenceCategory category = (PreferenceCategory) findPreference("account_category");
			    category.removePreference(enablePinCheckBox);
                // Remove dependency from the edit preference
                editPinPreference.setDependency(null);
			} else {
    			// Set initial checked state (off unless a PIN exists)
    			enablePinCheckBox.setChecked(pinUtil.pinExists());
    			// Set the listener so we can launch the enter PIN/pattern activity
    			enablePinCheckBox.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
    				@Override
    				public boolean onPreferenceClick(Preference preference) {
    					// Display Enter PIN activity
    					boolean enabled = ((CheckBoxPreference) preference).isChecked();

    					Intent intent = new Intent(SettingsActivity.this.getApplicationContext(), PinActivity.class);
    					// Allow the user to cancel this activity
    					intent.putExtra("CANCELABLE", true);
    					// If trying to disable PIN, send extra to activity indicating so
    					if (!enabled) {
                            intent.putExtra("DELETE_PIN", true);
                        }
    					SettingsActivity.this.startActivity(intent);
    					return true;
    				}
    			});
			}
		}
		// Configure the intent of editPinPreference so the activity is set up appropriately
		Intent intent = new Intent(getApplicationContext(), PinActivity.class);
		// Without an existing PIN, PinActivity opens in create mode and cannot be cancelled.
		if (pinUtil.pinExists()) {
		    // Tell activity we are changing the pin
            intent.putExtra("CHANGE_PIN", true);
            // In case user clicks Cancel or presses back, allow them to back out
            intent.putExtra("CANCELABLE", true);
        }
		editPinPreference.setIntent(intent);
	}

	private void promptRequiresSync() {
	    // Offers a sync right away, or lets the user defer it.
	    new AlertDialog.Builder(SettingsActivity.this)
        .setTitle(R.string.pref_title)
        .setMessage(R.string.pref_requires_sync)
        .setIcon(android.R.drawable.ic_dialog_alert)
        .setPositiveButton(R.string.sync_now, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startSync();
            }
        })
        .setNegativeButton(R.string.sync_later, null)
        .show();
	}

	private void startSync() {
        // The false flag is passed to SyncUtil unchanged. Its meaning lies with SyncUtil.
        syncUtil.requestSync(SettingsActivity.this, false);
	}

	/**
	 * Any value other than INDIVIDUALS is shown with the households label. The label is lowercased
	 * before being inserted into the summary format.
	 */
	private String getDirectoryListSummary(DirectoryListPref directoryListPref) {
	    String summary;
	    switch (directoryListPref) {
            case INDIVIDUALS:
                summary = String.format(getString(R.string.pref_default_directory_list_summary), getString(R.string.pref_default_directory_list_item_individuals).toLowerCase());
                break;
            default:
                summary = String.format(getString(R.string.pref_default_directory_list_summary), getString(R.string.pref_default_directory_list_item_households).toLowerCase());
	    }
	    return summary;
	}

	@Override
	protected void onResume() {
		super.onResume();
		setupPinPreference();
		// Sync checking only happens when checkForPIN returns true.
		if (pinUtil.checkForPIN(this)) {
			syncUtil.checkForSync(this, false);
		}
	}

    /**
     * Add preference change listeners for credentials-related preferences,
     * so we can invalidate LDSToolsServices credentials when they are modified.
     */
    private void addCredentialsPreferenceChangeListener(String preferenceName) {
        Preference pref = findPreference(preferenceName);
        if (pref != null) {
            pref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    ldsToolsServices.invalidateCredentials();
                    return true;
                }
            });
        }
    }

    /**
     * Inserts the resource string of the chosen month option into the summary format.
     */
    public String getCalendarMonthsSummary(CalendarMonthsPref calendarMonthsPref) {
        return getString(R.string.pref_calendar_months_summary, getString(calendarMonthsPref.getStringResId()));
    }

    public void setupFakeDataPreference() {
        Preference fakeDataPref = findPreference("dev_gen_fake_data");
        if (fakeDataPref != null) {
            fakeDataPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(SettingsActivity.this);
                    dialog.setTitle("Are you sure you want to replace your data with fake data?");
                    dialog.setNegativeButton("Cancel", null);
                    dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Replaces the user's data only after the user confirms.
                            fakeDataGenerator.execute();
                        }
                    });
                    dialog.show();
                    return true;
                }
            });
        }
    }
}
