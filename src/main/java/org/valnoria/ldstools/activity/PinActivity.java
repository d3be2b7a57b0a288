/*
 * Runs the four-digit PIN screen in three modes, chosen from the intent extras and from whether a
 * PIN already exists. It can unlock with the stored PIN, confirm the stored PIN before changing or
 * deleting it, or create a new PIN that is typed twice. Keypad clicks and hardware keys feed
 * pinNumberEntered, which appends a digit, lights the next dot and calls onOK on the fourth digit
 * to act on the whole entry. Wrong PINs use up grace attempts held in Prefs, and when none are
 * left resetData wipes app data and shows the root activity. Digits typed and the first entry of a
 * new PIN survive recreation through the saved-instance bundle.
 */
package org.valnoria.ldstools.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Bus;

import javax.inject.Inject;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.api.LDSToolsServices;
import org.valnoria.ldstools.dialog.SimpleDialog;
import org.valnoria.ldstools.event.LDSAnalyticEvent;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.util.PinUtil;

/** Display the PIN enter/create screen */
public class PinActivity extends FragmentActivity {

   public static final String TAG = LDSTools.createTag(PinActivity.class);

   /** Show the default activity after authentication/pin creation */
   public static final String EXTRA_SHOW_DEFAULT_ACTIVITY = "SHOW_DEFAULT_ACTIVITY";

   /** Indicate that the PIN is being changed */
   public static final String EXTRA_CHANGE_PIN = "CHANGE_PIN";

   /** Indicate that the PIN is being deleted */
   public static final String EXTRA_DELETE_PIN = "DELETE_PIN";

   /** The original intent to execute once the PIN has been confirmed */
   public static final String EXTRA_ORIGINAL_INTENT = "ORIGINAL_INTENT";

   /** The activity can be cancelled */
   public static final String EXTRA_CANCELABLE = "CANCELABLE";

   /**
    * Set by LDSTools.injectActivity in onCreate; all six are null before that call.
    */
   @Inject
   Prefs prefs;
   @Inject
   Bus bus;
   @Inject
   PinUtil pinUtil;
   @Inject
   LDSToolsServices ldsToolsServices;
   @Inject
   SyncUtil syncUtil;
   @Inject
   InternalIntents internalIntents;

   /**
    * The text switches between the enter, create and confirm prompts as the flow advances.
    */
   @InjectView(R.id.pin_title)
   TextView pinTitleTextView;

   /**
    * Each dot's selected state shows whether that position holds a digit.
    */
   @InjectView(R.id.pin_dot_1) View pinDot1;
   @InjectView(R.id.pin_dot_2) View pinDot2;
   @InjectView(R.id.pin_dot_3) View pinDot3;
   @InjectView(R.id.pin_dot_4) View pinDot4;

   /**
    * Read from the launching intent in getExtras; all stay false when the extra is absent or there
    * is no intent.
    */
   private boolean showDefaultActivity = false;
   private boolean changePIN = false;
   private boolean deletePIN = false;
   private boolean cancelable = false;

   /**
    * Digits typed so far as a string, e.g. "37" after pressing 3 then 7; onOK runs when the fourth
    * digit is added.
    */
   private String pinEntered = "";
   /**
    * Intent to launch after success; startNextActivity prefers it over showDefaultActivity.
    */
   private Intent originalIntent;

   /**
    * Index (0 to 3) of the dot the next digit fills; it goes back to 0 when the fourth digit is
    * entered.
    */
   private int currentPINPosition = 0;

   public static final String BUNDLE_CURRENT_POS = "CURRENT_POS";
   public static final String BUNDLE_PIN1 = "PIN1";
   public static final String BUNDLE_PIN_ENTERED = "PIN_ENTERED";

   /**
    * First entry in the create flow; empty or null means the user has not yet typed the PIN to be
    * confirmed.
    */
   private String pin1;

   /**
    * Range accepted by pinNumberEntered; anything outside it, such as -1 from a non-digit key, is
    * dropped.
    */
   private static final int MIN_PIN_NUMBER = 0;
   private static final int MAX_PIN_NUMBER = 9;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The layout must be set before ButterKnife.inject, which requires every bound view to
      // exist.
      setContentView(R.layout.pin);

      // Dependencies are injected here, before pinUtil, syncUtil and the other fields are used
      // below.
      LDSTools.injectActivity(this);
      ButterKnife.inject(this);

      // Phones are locked to portrait; tablets may still rotate, and the restore below keeps a
      // partial entry across that recreation.
      boolean tablet = getResources().getBoolean(R.bool.tablet);
      if ( ! tablet) {
         setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      }

      // Restoring before choosing the title lets a recreated create flow show the confirm prompt
      // when pin1 was already entered.
      if (savedInstanceState != null) {
         pin1 = savedInstanceState.getString(BUNDLE_PIN1);
         pinEntered = savedInstanceState.getString(BUNDLE_PIN_ENTERED);
         currentPINPosition = savedInstanceState.getInt(BUNDLE_CURRENT_POS, currentPINPosition);
      }

      getExtras();
      boolean pinExists = pinUtil.pinExists();
      if (pinExists) {
         pinTitleTextView.setText(R.string.pin_enter_title);
      } else {
         pinTitleTextView.setText(TextUtils.isEmpty(pin1) ? R.string.pin_create_title : R.string.pin_confirm);
      }

      // When no PIN exists but the user is required to have one, an explanatory dialog is shown
      // over the create prompt.
      if ( ! pinExists && pinUtil.isPinRequiredForUser()) {
         SimpleDialog.createInstance(R.string.pin_leader_description).show(getSupportFragmentManager(), TAG);
      }

      syncUtil.checkForSync(this, true);
   }

   /**
    * Missing extras keep their false or null defaults, so a bare intent means a plain unlock that
    * cannot be cancelled.
    */
   private void getExtras() {
      Intent intent = getIntent();
      if (intent != null) {
         showDefaultActivity = intent.getBooleanExtra(EXTRA_SHOW_DEFAULT_ACTIVITY, false);
         changePIN = intent.getBooleanExtra(EXTRA_CHANGE_PIN, false);
         deletePIN = intent.getBooleanExtra(EXTRA_DELETE_PIN, false);
         originalIntent = intent.getParcelableExtra(EXTRA_ORIGINAL_INTENT);
         cancelable = intent.getBooleanExtra(EXTRA_CANCELABLE, false);
      }
   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putString(BUNDLE_PIN_ENTERED, pinEntered);
      outState.putString(BUNDLE_PIN1, pin1);
      outState.putInt(BUNDLE_CURRENT_POS, currentPINPosition);
   }

   private String getPin() {
      return pinEntered;
   }

   /**
    * Resets both the entry and the dots but leaves pin1, so the first entry of the create flow is
    * kept.
    */
   private void clearPin() {
      currentPINPosition = 0;
      pinEntered = "";
      pinDot1.setSelected(false);
      pinDot2.setSelected(false);
      pinDot3.setSelected(false);
      pinDot4.setSelected(false);
   }

   /**
    * Called by pinNumberEntered once four digits are in pinEntered; which branch runs depends on
    * pinExists and the change and delete flags.
    */
   @SuppressWarnings("UnusedDeclaration")
   public void onOK() {

      // Plain unlock: success resets the grace attempts and moves on, while failure uses up one
      // attempt.
      if (pinUtil.pinExists() && ! changePIN && ! deletePIN) {
         if (pinUtil.authenticate(getPin())) {
            bus.post(new LDSAnalyticEvent("PIN Accepted"));
            prefs.resetPinGraceAttempts();
            startNextActivity();
         }
         else {
            // Example: with 3 attempts left, a wrong PIN leaves 2 and shows the warning; when the
            // count reaches 0, all data is reset instead.
            prefs.decrementPinGraceAttempts();
            if (prefs.getPinGraceAttemptsLeft() > 0) {
               showBadAttemptError();
            } else {
               resetData();
            }
            // This also runs after resetData, which has already called finish.
            clearPin();
         }

      } else if (pinUtil.pinExists() && (changePIN || deletePIN)) {
         // Changing or deleting must first pass the current PIN, and the stored PIN is removed
         // before either outcome.
         if (pinUtil.authenticate(getPin())) {
            pinUtil.removePin();
            if (deletePIN) {
               Toast.makeText(this, R.string.pin_removed, Toast.LENGTH_SHORT).show();
               startNextActivity();

            } else {
               // For a change, the dots clear and the title asks for a new PIN.
               clearPin();
               pinTitleTextView.setText(R.string.pin_create_title);
            }

         } else {
            // Unlike plain unlock, the error is shown before the attempt is counted and offers no
            // reset button; reaching zero still resets data.
            showError(R.string.pin_error_title, R.string.pin_error_incorrect_title);
            clearPin();
            prefs.decrementPinGraceAttempts();
            if (prefs.getPinGraceAttemptsLeft() <= 0) {
               resetData();
            }
         }
      } else {  // NO PIN exists

         // First pass of creation: the entry is kept as pin1 and the user is asked to type it
         // again.
         if (TextUtils.isEmpty(pin1)) {
            pin1 = getPin();
            clearPin();
            pinTitleTextView.setText(R.string.pin_confirm);

         }
         // P1 != NULL, entering PIN 2
         else {
            // Second pass: only a matching, valid PIN is saved; otherwise both entries are
            // discarded and creation restarts from the first entry.
            if (validatePIN()) {
               prefs.savePin(pin1);
               Toast.makeText(this, R.string.pin_saved, Toast.LENGTH_SHORT).show();
               startNextActivity();
            } else {
               clearPin();
               pin1 = "";
               pinTitleTextView.setText(R.string.pin_create_title);
            }

         }
      }
   }

   /**
    * Checks the match first and pinUtil's validity rules second, so a mismatched entry reports
    * only the mismatch; each failure shows one error dialog and returns false.
    */
   private boolean validatePIN() {
      boolean valid = false;
      if ( ! pin1.equals(getPin())) {
         showError(R.string.pin_error_title, R.string.pin_error_mismatch);
      }
      else if ( ! pinUtil.isValid(pin1)) {
         showError(R.string.pin_error_title, R.string.pin_error_invalid_pin);
      }
      else {
         valid = true;
      }
      return valid;
   }

   /**
    * Records the use time, then launches originalIntent if given, or else the start activity if
    * requested; finish runs in every case, so with neither set the screen simply closes.
    */
   private void startNextActivity() {
      LDSTools.updateLastAppUseTS();
      if (originalIntent != null) {
         startActivity(originalIntent);
      } else if (showDefaultActivity) {
         Intent intent = new Intent(this, prefs.getStartActivityClass());
         // CLEAR_TOP removes the activities above an existing instance of the start activity
         // rather than stacking another copy.
         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         startActivity(intent);
      }
      finish();
   }

   private void showError(int titleId, int messageId) {
      SimpleDialog dialog = SimpleDialog.createInstance(titleId, messageId);
      dialog.show(getSupportFragmentManager(), "ERROR_DIALOG");
   }

   /**
    * The message puts the remaining attempt count into the format string, e.g. 2; the negative
    * button leads to a second confirmation before any reset.
    */
   private void showBadAttemptError() {
      new AlertDialog.Builder(this).setTitle(R.string.pin_error_incorrect_title)
              .setMessage(String.format(getString(R.string.pin_error_incorrect_attempts), prefs.getPinGraceAttemptsLeft()))
              .setPositiveButton(R.string.ok, null)
              .setNegativeButton(R.string.pref_reset_data, new DialogInterface.OnClickListener() {
                 @Override
                 public void onClick(DialogInterface dialog, int which) {
                    showConfirmResetData();
                 }
              })
              .show();
   }

   /**
    * Data is reset only from this dialog's positive button; Cancel closes the dialog and changes
    * nothing.
    */
   private void showConfirmResetData() {
      new AlertDialog.Builder(this).setTitle(R.string.pref_reset_data)
              .setMessage(R.string.pref_reset_data_explanation)
              .setNegativeButton(R.string.cancel, null)
              .setPositiveButton(R.string.pref_reset_data, new DialogInterface.OnClickListener() {
           @Override
           public void onClick(DialogInterface dialog, int which) {
              resetData();
           }
           })
           .show();
   }

   /**
    * Wipes data through the services, restores the full count of grace attempts so the next
    * session starts with all of them, and replaces this screen with the root activity.
    */
   private void resetData() {
      ldsToolsServices.resetData();
      prefs.resetPinGraceAttempts();
      internalIntents.showRootActivity(this, prefs.getStartActivityClass());
      finish();
   }

   /**
    * Each on-screen key passes its digit to pinNumberEntered.
    */
   @OnClick(R.id.pin_key_0)
   @SuppressWarnings("UnusedDeclaration")
   public void onPinKey0Clicked() {
      pinNumberEntered(0);
   }

   @OnClick(R.id.pin_key_1)
   @SuppressWarnings("UnusedDeclaration")
   public void onPinKey1Clicked() {
      pinNumberEntered(1);
   }

   @OnClick(R.id.pin_key_2)
   @SuppressWarnings("UnusedDeclaration")
   public void onPinKey2Clicked() {
      pinNumberEntered(2);
   }

   @OnClick(R.id.pin_key_3)
   @SuppressWarnings("UnusedDeclaration")
   public void onPinKey3Clicked() {
      pinNumberEntered(3);
   }

   @OnClick(R.id.pin_key_4)
   @SuppressWarnings("UnusedDeclaration")
   public void onPinKey4Clicked() {
      pinNumberEntered(4);
   }

   @OnClick(R.id.pin_key_5)
   @SuppressWarnings("UnusedDeclaration")
   public void onPinKey5Clicked() {
      pinNumberEntered(5);
   }

   @OnClick(R.id.pin_key_6)
   @SuppressWarnings("UnusedDeclaration")
   public void onPinKey6Clicked() {
      pinNumberEntered(6);
   }

   @OnClick(R.id.pin_key_7)
   @SuppressWarnings("UnusedDeclaration")
   public void onPinKey7Clicked() {
      pinNumberEntered(7);
   }

   @OnClick(R.id.pin_key_8)
   @SuppressWarnings("UnusedDeclaration")
   public void onPinKey8Clicked() {
      pinNumberEntered(8);
   }

   @OnClick(R.id.pin_key_9)
   @SuppressWarnings("UnusedDeclaration")
   public void onPinKey9Clicked() {
      pinNumberEntered(9);
   }

   @OnClick(R.id.pin_key_del)
   @SuppressWarnings("UnusedDeclaration")
   public void onPinKeyDelClicked() {
      delKeyPressed();
   }

   /**
    * Hardware delete clears the whole entry, while other keys go through their numeric value; a
    * non-digit yields -1 or a value above 9 and is ignored. The event is always passed on to
    * super, so other keys keep their normal behaviour.
    */
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      try {
         if (keyCode == KeyEvent.KEYCODE_DEL) {
            clearPin();
         } else {
            pinNumberEntered(Character.getNumericValue(event.getNumber()));
         }
      }
      catch (Exception e) {
         Log.e(TAG, "Failed to parse keyboard number", e);
      }
      return super.onKeyDown(keyCode, event);
   }

   /**
    * Example: pressing 1, 2, 3, 4 builds "1", "12", "123", "1234" while the position goes 1, 2, 3
    * and then back to 0 with a call to onOK.
    */
   private void pinNumberEntered(int number) {
      if (number >= MIN_PIN_NUMBER && number <= MAX_PIN_NUMBER) {

         pinEntered += String.valueOf(number);

         switch (currentPINPosition) {
            case 0: pinDot1.setSelected(true); currentPINPosition++; break;
            case 1: pinDot2.setSelected(true); currentPINPosition++; break;
            case 2: pinDot3.setSelected(true); currentPINPosition++; break;
            case 3: pinDot4.setSelected(true); currentPINPosition = 0; onOK(); break;
         }
      }
   }

   /**
    * Removes the last digit and recomputes every dot from the new length, e.g. "123" becomes "12"
    * with dots 1 and 2 lit and position 2; an empty entry is just reset.
    */
   private void delKeyPressed() {
      if (pinEntered != null && ! pinEntered.isEmpty()) {
         pinEntered = pinEntered.substring(0, pinEntered.length() - 1);
         currentPINPosition--;

         int length = pinEntered.length();
         pinDot1.setSelected(length >= 1);
         pinDot2.setSelected(length >= 2);
         pinDot3.setSelected(length >= 3);
         pinDot4.setSelected(length >= 4);
      }
      else {
         clearPin();
      }
   }

   @Override
   public void onBackPressed() {
      // Back works normally only when the caller allowed cancelling; otherwise the application is
      // killed instead of returning to the screen beneath.
      if (cancelable) {
         super.onBackPressed();
      }
      else {
         internalIntents.killApplication(this);
      }
   }
}
