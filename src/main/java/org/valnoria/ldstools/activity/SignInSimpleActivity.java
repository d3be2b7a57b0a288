/*
 * Shows a reduced sign-in screen that checks the entered credentials against the ones kept in
 * Prefs on the device, with no network call. A match marks the app as temporarily authenticated
 * through LDSTools and closes the screen. A mismatch clears that mark and shows an error dialog.
 * Prefs and the services object are injected in onCreate before the username and the
 * forgot-credentials link are filled in.
 */
package org.valnoria.ldstools.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import javax.inject.Inject;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.api.LDSToolsServices;
import org.valnoria.ldstools.dialog.SimpleDialog;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.mobile.util.UIUtil;

public class SignInSimpleActivity extends ActionBarActivity {

   public static final String TAG = LDSTools.createTag(SignInSimpleActivity.class);

   @Inject
   Prefs prefs;
   @Inject
   LDSToolsServices ldsToolsServices;

   private EditText usernameEdit, passwordEdit;
   private TextView forgotCredentialsTextView;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.sign_in_simple);
      LDSTools.injectActivity(this);
      // Up is always shown here, and onOptionsItemSelected treats it as a plain finish().
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeButtonEnabled(true);

      findViewItems();

      String usernameText = prefs.getUsername();
      usernameEdit.setText(usernameText);
      // With a saved username, focus moves to the password field; otherwise it goes to the
      // username field.
      if (!TextUtils.isEmpty(usernameText)) {
         passwordEdit.requestFocus();
         UIUtil.requestFocusByTouch(passwordEdit);
      } else {
         UIUtil.requestFocusByTouch(usernameEdit);
      }

      // The same forgot-credentials link as on SignInActivity; this screen has no create-account
      // link.
      forgotCredentialsTextView.setText(Html.fromHtml("<a href=\"" + ldsToolsServices.getForgotCredentialsURL() + "\">" + getString(R.string.setup_login_forgot_credentials) + "</a>"));
      forgotCredentialsTextView.setMovementMethod(LinkMovementMethod.getInstance());

      // Done on the password keyboard submits the form, as onSignIn(null).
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
   }

   private void findViewItems() {
      usernameEdit = (EditText) findViewById(R.id.login_username);
      passwordEdit = (EditText) findViewById(R.id.login_password);
      forgotCredentialsTextView = (TextView) findViewById(R.id.login_forgot_credentials_txt);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem menuItem) {
      boolean handled = true;
      switch (menuItem.getItemId()) {
         case android.R.id.home:
            finish();
            break;
         default:
            handled = super.onOptionsItemSelected(menuItem);
            break;
      }
      return handled;
   }

   /**
    * Trims both fields and does nothing when either is then empty.
    */
   public void onSignIn(View v) {
      String username = usernameEdit.getText().toString().trim();
      String password = passwordEdit.getText().toString().trim();
      if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
         authenticate(username, password);
      }
   }

   private void authenticate(String username, String password) {
      // Compares the trimmed input with the stored values exactly, case included. For example,
      // stored alice matches a typed " alice " but not a typed Alice.
      if (prefs.getUsername().equals(username) && prefs.getPassword().equals(password)) {
         successLogin();
      } else {
         errorLogin();
      }
   }

   private void successLogin() {
      // Success sets the flag and closes the screen, returning to whatever opened it.
      LDSTools.setTempAuthenticated(true);
      finish();
   }

   private void errorLogin() {
      // A failed attempt sets the flag to false even if an earlier attempt succeeded, and the
      // screen stays open for another try.
      LDSTools.setTempAuthenticated(false);

      SimpleDialog.createInstance(R.string.error, R.string.error_incorrect_username_password).show(getSupportFragmentManager(), "login_error");
   }
}
