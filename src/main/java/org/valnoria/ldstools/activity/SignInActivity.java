/*
 * Shows the account sign-in screen, fills it with the saved username, and on submit runs a
 * LoginTask through AsyncUtil while a progress dialog is shown. The task reports back through a
 * PauseHandler whose processMessage sends success to a sync start plus finish, and failure to an
 * error dialog. The running task is kept in loginTask, saved in the instance-state Bundle,
 * reattached to the handler after recreation, and cleared when a result arrives. Back and Up
 * either go to the default main activity or behave normally, depending on an intent extra.
 */
package org.valnoria.ldstools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.api.LDSToolsServices;
import org.valnoria.ldstools.api.ServiceError;
import org.valnoria.ldstools.dialog.SignInDialogFragment;
import org.valnoria.ldstools.dialog.SimpleDialog;
import org.valnoria.ldstools.menu.CommonMenu;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.task.LoginTask;
import org.valnoria.ldstools.util.AAU;
import org.valnoria.ldstools.widgets.PauseHandler;
import org.valnoria.mobile.util.AsyncUtil;
import org.valnoria.mobile.util.UIUtil;

public class SignInActivity extends ActionBarActivity {

   public static final String TAG = LDSTools.createTag(SignInActivity.class);
   /**
    * Bundle key under which onSaveInstanceState stores the running LoginTask and onCreate reads it
    * back.
    */
   private static final String SAVE_STATE_LOGIN_TASK = "LOGIN_TASK";

   /**
    * These fields are filled by LDSTools.injectActivity in onCreate and are null until that call.
    */
   @Inject
   AAU aau;
   @Inject
   Prefs prefs;
   @Inject
   LDSToolsServices ldsToolsServices;
   @Inject
   InternalIntents internalIntents;
   /**
    * A provider rather than a task, so each call to authenticate() gets a fresh LoginTask.
    */
   @Inject
   Provider<LoginTask> loginTaskProvider;
   @Inject
   AsyncUtil<String> asyncUtilString;
   @Inject
   CommonMenu commonMenu;

   private EditText usernameEdit, passwordEdit;
   private TextView forgotCredentialsTextView, createLDSAccountTextView;
   private Button signInButton;

   /**
    * The login in progress, or null when none runs; authenticate() sets it, successLogin() and
    * errorLogin() clear it, and it is saved across recreation.
    */
   private LoginTask loginTask;

   /**
    * showDefaultActivityOnBack comes from the launching intent. purposeViewLongPressed records the
    * first long press on the instructions view, so the second press turns on dev settings.
    */
   private boolean showDefaultActivityOnBack = false, purposeViewLongPressed = false;

   /**
    * Receives LoginTask results; onPause pauses it and onResume resumes it.
    */
   private final PauseHandler handler = new PauseHandler() {
      @Override
      protected boolean storeMessage(Message message) {
         // Accepts every message for storage, including codes the switch below ignores.
         return true;
      }

      @Override
      public void processMessage(Message msg) {
         // login task result: 100 = success, 1 = error
         switch (msg.what) {
            case 100:
               successLogin();
               break;
            case 1:
               // The error case expects msg.obj to hold a ServiceError; any other what code
               // matches no case and is dropped.
               errorLogin((ServiceError)msg.obj);
               break;
         }
      }
   };

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.sign_in);
      // Injection has to come before the lines below, which read prefs and ldsToolsServices.
      LDSTools.injectActivity(this);

      findViewItems();

      Intent intent = getIntent();
      if (intent != null) {
         // Defaults to false when the extra is absent, so Back then behaves normally.
         showDefaultActivityOnBack = intent.getBooleanExtra("EXTRA_SHOW_DEFAULT_ACTIVITY_ON_BACK", false);
      }

      String usernameText = prefs.getUsername();
      usernameEdit.setText(usernameText);

      // A saved username marks a returning user, who gets focus on the password, the sync now
      // button label and an Up button. Otherwise the username field gets focus.
      if (!TextUtils.isEmpty(usernameText)) {
         passwordEdit.requestFocus();
         signInButton.setText(R.string.sync_now);
         getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         getSupportActionBar().setHomeButtonEnabled(true);
         UIUtil.requestFocusByTouch(passwordEdit);
      }
      else {
         UIUtil.requestFocusByTouch(usernameEdit);
      }

      // Builds an HTML link from the service URL and a string resource; LinkMovementMethod is what
      // makes the link respond to taps.
      forgotCredentialsTextView.setText(Html.fromHtml("<a href=\"" + ldsToolsServices.getForgotCredentialsURL() + "\">" + getString(R.string.setup_login_forgot_credentials) + "</a>"));
      forgotCredentialsTextView.setMovementMethod(LinkMovementMethod.getInstance());

      createLDSAccountTextView.setText(Html.fromHtml("<a href=\"" + ldsToolsServices.getCreateAccountURL() + "\">" + getString(R.string.setup_login_create_account) + "</a>"));
      createLDSAccountTextView.setMovementMethod(LinkMovementMethod.getInstance());

      // After recreation, the task saved by onSaveInstanceState is attached to this instance's
      // handler so its result is handled here.
      if (savedInstanceState != null) {
         loginTask = getSavedInstanceLoginTask(savedInstanceState);
         if (loginTask != null) {
            loginTask.attach(handler);
         }
      }

      // The keyboard's Done action submits just like the sign-in button; other actions return
      // false and are left to default handling.
      passwordEdit.setOnEditorActionListener(new EditText.OnEditorActionListener() {
         @Override
         public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
               onSignIn(null);
               handled = true;
            }
            return handled;
         }
      });

      View instructionsView = findViewById(R.id.signin_instructions);
      instructionsView.setOnLongClickListener(new View.OnLongClickListener() {
         @Override
         public boolean onLongClick(View v) {
            // The first long press only sets the flag. The second and later ones enable dev mode
            // and rebuild the options menu so that onCreateOptionsMenu inflates common_menu.
            if (purposeViewLongPressed) {
               LDSTools.setDevEnvironmentEnabled(true);
               supportInvalidateOptionsMenu();
               Toast.makeText(getApplicationContext(), "Enabled Dev Settings", Toast.LENGTH_SHORT).show();
            }
            else {
               purposeViewLongPressed = true;
            }
            return true;
         }
      });
   }

   private void findViewItems() {
      // grab the view items
      usernameEdit = (EditText)findViewById(R.id.login_username);
      passwordEdit = (EditText)findViewById(R.id.login_password);
      forgotCredentialsTextView = (TextView)findViewById(R.id.login_forgot_credentials_txt);
      createLDSAccountTextView = (TextView)findViewById(R.id.login_create_ldsaccount_txt);
      signInButton = (Button)findViewById(R.id.login_signin);
   }

   /**
    * Returns null when nothing was saved or the read throws; the exception is logged, not
    * rethrown, so a bad Bundle just means there is no task to reattach.
    */
   private LoginTask getSavedInstanceLoginTask(Bundle savedInstanceState) {
      LoginTask loginTask = null;
      try {
         loginTask = (LoginTask)savedInstanceState.getSerializable(SAVE_STATE_LOGIN_TASK);
      }
      catch (Exception e) {
         Log.e(TAG, "Failed to getSerializable", e);
      }
      return loginTask;
   }

   @Override
   protected void onPause() {
      super.onPause();
      handler.pause();
   }

   @Override
   protected void onResume() {
      super.onResume();
      handler.resume();
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);

      try {
         // loginTask may be null here, and a stored null is read back in onCreate as no task.
         outState.putSerializable(SAVE_STATE_LOGIN_TASK, loginTask);
      }
      catch (Exception e) {
         Log.e(TAG, "Failed to save state for SAVE_STATE_LOGIN_TASK", e);
      }
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      // Dev mode shows the full common menu, otherwise the sign-in menu; items from either reach
      // commonMenu in onOptionsItemSelected.
      if (LDSTools.isDevEnvironmentEnabled()) {
         getMenuInflater().inflate(R.menu.common_menu, menu);
      }
      else {
         getMenuInflater().inflate(R.menu.sign_in_menu, menu);
      }
      return true;
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem menuItem) {
      boolean handled = true;
      switch (menuItem.getItemId()) {
         // Up is reported as handled even when showDefaultActivityOnBack is false, and in that
         // case it does nothing.
         case android.R.id.home:
            if (showDefaultActivityOnBack) {
               showDefaultActivity();
            }
            break;
         default:
            // Other items go to commonMenu first and reach the superclass only if commonMenu
            // returns false.
            handled = commonMenu.onOptionsItemSelected(this, menuItem);
            if (!handled) {
               handled = super.onOptionsItemSelected(menuItem);
            }
            break;
      }
      return handled;
   }

   @Override
   public void onBackPressed() {
      if (showDefaultActivityOnBack) {
         showDefaultActivity();
      }
      else {
         super.onBackPressed();
      }
   }

   private void showDefaultActivity() {
      // Finishing after showing the main activity takes this screen off the back stack.
      internalIntents.showDefaultMainActivity(this);
      finish();
   }

   /**
    * Both fields are trimmed, and nothing happens if either is then empty; for example, a password
    * of only spaces is ignored.
    */
   public void onSignIn(View v) {
      String username = usernameEdit.getText().toString().trim();
      String password = passwordEdit.getText().toString().trim();
      if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
         authenticate(username, password);
      }
   }

   private void authenticate(String username, String password) {
      // create the auth dialog
      SignInDialogFragment authDialog = new SignInDialogFragment();
      // Shown under its TAG so dismissDialog() can find it by that tag later.
      authDialog.show(getSupportFragmentManager(), SignInDialogFragment.TAG);

      // kick off the task
      loginTask = loginTaskProvider.get();
      loginTask.attach(handler);
      // Runs the task through the injected AsyncUtil with username and password as its two
      // arguments.
      asyncUtilString.executeAsync(loginTask, username, password);
   }

   private void successLogin() {
      // The task is cleared first, so a later onSaveInstanceState stores null rather than a
      // finished task.
      loginTask = null;
      dismissDialog();

      // A successful sign-in starts a sync and closes this screen.
      internalIntents.startSync(this);
      finish();
   }

   private void errorLogin(ServiceError serviceError) {
      loginTask = null;
      dismissDialog();

      // The message comes from the ServiceError's string resource, so in the error case msg.obj
      // must hold a ServiceError.
      SimpleDialog.createInstance(R.string.error, serviceError.getMessageResId()).show(getSupportFragmentManager(), "login_error");
   }

   private void dismissDialog() {
      // Looked up by tag rather than kept in a field, so the dialog is also found after the
      // activity is recreated.
      SignInDialogFragment dialog = (SignInDialogFragment)getSupportFragmentManager().findFragmentByTag(SignInDialogFragment.TAG);
      if (dialog != null) {
         try {
            // dismissAllowingStateLoss lets the dialog close even after state is saved; any
            // exception is logged and ignored.
            dialog.dismissAllowingStateLoss();
         }
         catch (Exception ignore) {
            Log.e(TAG, "ignore", ignore);
         }
      }
   }
}
