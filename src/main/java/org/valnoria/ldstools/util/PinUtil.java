package org.valnoria.ldstools.util;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.activity.PinActivity;
import org.valnoria.ldstools.dialog.PinOptionDialog;
import org.valnoria.ldstools.domain.leaderaccess.LeaderAccessManager;
import org.valnoria.ldstools.prefs.Prefs;

/**
 * Utility class for managing the PIN functionality of LDSTools.
 */
@Singleton
public class PinUtil {

	public static final int MIN_PIN_LENGTH = 4;
	public static final int MAX_CONSECUTIVE_REPEAT = 3;
	/**
	 * A PIN is rejected if it appears anywhere in this run of ascending and descending digits,
	 * such as "1234", "4321" or "9012".
	 */
	private static final String INVALID_SEQ = "01234567890123456789098765432109876543210";

    @Inject
	Prefs prefs;

	@Inject
	LeaderAccessManager leaderAccessManager;

	/**
	 * Launches the PIN screen if a PIN is required now, otherwise offers to set up a PIN
	 *
	 * @return true if the PIN screen was launched or the PIN option dialog was offered
	 */
	public boolean checkForPIN(Activity contextActivity) {
		boolean activityLaunching = true;
		if (isPinRequiredNow()) {
			Intent startIntent = new Intent(contextActivity, PinActivity.class);
			startIntent.putExtra("ORIGINAL_INTENT", contextActivity.getIntent());
			contextActivity.startActivity(startIntent);
			contextActivity.finish();
		} else if ((!prefs.pinExists()) && (!prefs.hasNonLeaderPinMessageShown()) && (contextActivity instanceof FragmentActivity)) {
            FragmentActivity fragmentActivity = (FragmentActivity) contextActivity;
            FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
            if (fragmentManager.findFragmentByTag(PinOptionDialog.TAG) == null) {
                new PinOptionDialog().show(fragmentManager, PinOptionDialog.TAG);
            }
		} else {
            activityLaunching = false;
		}

        return activityLaunching;
	}

	/**
	 * Validates that the incoming PIN is valid, meaning it is at least the minimum length,
	 * less than the maximum consecutive repeats and not part of the invalid sequence.
	 *
	 * @param pin
	 *            - PIN string
	 * @return true - PIN is a valid pin
	 */
	public final boolean isValid(final String pin) {
		boolean valid = false;

		if (!TextUtils.isEmpty(pin) && pin.length() >= MIN_PIN_LENGTH && !INVALID_SEQ.contains(pin)) {
			// A space as the starting value means a leading space counts only if a second space
			// follows it.
			char lastChar = ' ';
			int occurrence = 0;
			for (char c : pin.toCharArray()) {
				if (c == lastChar) {
					occurrence++;
					// Three equal characters in a row fail: in "1113" the counter reaches 3 on the
					// third '1'. "1121" passes.
					if (occurrence >= MAX_CONSECUTIVE_REPEAT) {
						return false;
					}
				} else {
					occurrence = 1;
				}
				lastChar = c;
			}

			valid = true;
		}

		return valid;
	}

	/**
	 * Determines if a PIN is required for the current user (based on their access).  Every one is
	 * required to have PIN set up on LDS Tools if they have access to Leader related information.
	 */
	public final boolean isPinRequiredForUser() {
		return leaderAccessManager.isLeader();
	}

	/**
	 * Determines if a PIN is required (either for the current user, or because a PIN has already been set)
	 */
	public final boolean isPinRequired() {
		return (isPinRequiredForUser() || prefs.pinExists());
	}

	public final boolean isPinRequiredNow() {
		// True when a PIN is required and the session has expired, or when a PIN is required (for
		// a leader) but none is set yet.
		return isPinRequired() && (LDSTools.isApplicationSessionTimeExpired() || !prefs.pinExists());
	}

	/**
	 * Checks the stored PIN against the supplied PIN
	 *
	 * @param pin
	 *            - PIN string
	 * @return true - PIN is successfully authenticated
	 */
	public final boolean authenticate(String pin) {
        boolean authenticated = false;
		if (!TextUtils.isEmpty(pin) && prefs.pinExists() && pin.equals(readPIN())) {
			// The matching PIN is saved again after a successful check.
			prefs.savePin(pin);
            authenticated = true;
		}
        return authenticated;
	}

	/**
	 * Saves the PIN
	 *
	 * @param pin
	 *            - PIN string
	 */
	public void savePin(String pin) {
		prefs.savePin(pin);
	}

	/**
	 * Removes the stored PIN
	 */
	public final void removePin() {
        prefs.removePin();
	}

	/**
	 * Returns the stored PIN, or an empty string if none exists.
	 */
	public final String readPIN() {
        return prefs.pinExists() ? prefs.getPin() : "";
	}

	public boolean pinExists() {
		return prefs.pinExists();
	}

}
