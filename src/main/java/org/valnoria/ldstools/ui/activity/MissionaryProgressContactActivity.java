/*
 * Shows one missionary progress contact. The row id from the launch intent selects the record,
 * whose full name and the current unit's name fill the action bar, while
 * MissionaryProgressTabFragment shows the details. The options menu exports the record to the
 * device contacts, either as a new contact or by updating one the user picks. Both paths build an
 * intent from the record plus its phone and email lists, show an accuracy warning and launch the
 * intent only on OK. Picking an existing contact needs READ_CONTACTS, so that path may go through
 * a permission request before the picker opens and its result returns to onActivityResult.
 */
package org.valnoria.ldstools.ui.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import javax.inject.Inject;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.missionaryprogresscontact.MissionaryProgressContact;
import org.valnoria.ldstools.domain.missionaryprogresscontact.MissionaryProgressContactManager;
import org.valnoria.ldstools.domain.missionaryprogressemail.MissionaryProgressEmail;
import org.valnoria.ldstools.domain.missionaryprogressemail.MissionaryProgressEmailManager;
import org.valnoria.ldstools.domain.missionaryprogressphone.MissionaryProgressPhone;
import org.valnoria.ldstools.domain.missionaryprogressphone.MissionaryProgressPhoneManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.ui.fragment.MissionaryProgressTabFragment;

import pocketknife.BindExtra;
import pocketknife.PocketKnife;

public class MissionaryProgressContactActivity extends LDSToolsDrawerActivity {

    public static final String EXTRA_MISSIONARY_PROGRESS_CONTACT_ID = "EXTRA_MISSIONARY_PROGRESS_CONTACT_ID";

    @BindExtra
    long missionaryProgressContactId;

    @Inject
    Prefs prefs;
    @Inject
    LdsUnitManager unitManager;
    @Inject
    MissionaryProgressContactManager missionaryProgressContactManager;
    @Inject
    ExternalIntents externalIntents;
    @Inject
    Application application;
    @Inject
    MissionaryProgressEmailManager missionaryProgressEmailManager;
    @Inject
    MissionaryProgressPhoneManager missionaryProgressPhoneManager;

    /**
     * Null until onCreate, and it stays null when no row matches the id; it is passed as is to
     * both export intents.
     */
    private MissionaryProgressContact missionaryProgressContact;
    /**
     * Bound to the main looper so that posted dialogs are built on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Matched in onRequestPermissionsResult to resume the existing-contact flow.
     */
    private static final int CONTACTS_PERMISSION_REQUEST_CODE = 1;
    /**
     * Loaded on first use by getEmailList and getPhoneList, then reused for the life of the
     * activity.
     */
    private List<MissionaryProgressEmail> emailList;
    private List<MissionaryProgressPhone> phoneList;

    public MissionaryProgressContactActivity() {
        // Injection happens at construction, so every @Inject field is set before onCreate reads
        // the managers and prefs.
        Injector.get().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_drawer_single_pane);

        // Fills missionaryProgressContactId from the intent. It must run before the lookup below,
        // which would otherwise query with the field's default of 0.
        PocketKnife.bindExtras(this);

        ActionBar actionBar = getSupportActionBar();

        missionaryProgressContact = missionaryProgressContactManager.findByRowId(missionaryProgressContactId);

        // A missing record and a null full name both leave the title as an empty string.
        String name = "";
        if (missionaryProgressContact != null)
            name = missionaryProgressContact.getFullName() != null ? missionaryProgressContact.getFullName() : "";

        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(name);
            String unitName = unitManager.findNameByUnitId(prefs.getCurrentUnitId());
            actionBar.setSubtitle(unitName);
        }

        // Runs only on first creation. After recreation the fragment manager restores the existing
        // tab fragment, so it is not rebuilt and its state is kept.
        if (savedInstanceState == null)
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_pos1, MissionaryProgressTabFragment.newInstance(missionaryProgressContactId))
                    .commit();

        analytics.postScreen("Missionary Progress Record");
    }

    @Override
    protected DrawerIconType getDrawerIconType() {
        return DrawerIconType.BACK_ARROW;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home: {
                finish();
                return true;
            }
            case R.id.ind_menu_new_contact: {
                // The intent is built before the dialog appears, so the phone and email lists are
                // loaded here even if the user never confirms.
                showAccuracyWarning(
                        externalIntents.addToContacts(
                                missionaryProgressContact,
                                getPhoneList(),
                                getEmailList()
                        ),
                        R.string.ind_menu_add_to_contacts
                );

                analytics.postEvent("Shared Contact");

                return true;
            }
            case R.id.ind_menu_existing_contact: {

                checkPermissionThenPromptUserToSelectContact();

                // Posted as soon as the flow starts, before it is known whether permission is
                // granted or a contact is chosen.
                analytics.postEvent("Shared Contact");

                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();

        menuInflater.inflate(R.menu.menu_individual_new, menu);

        return super.onCreateOptionsMenu(menu);
    }

    private void showAccuracyWarning(Intent intent, int requestCode) {

        // Posting defers the dialog until the current callback (a menu click or an activity
        // result) returns. The intent starts only from the positive button; dismissing the dialog
        // discards it, and requestCode is forwarded unchanged.
        handler.post(() -> new MaterialDialog.Builder(MissionaryProgressContactActivity.this)
                .content(R.string.ind_add_contact_warning)
                .positiveText(R.string.ok)
                .onPositive((dialog, which) -> externalIntents.startIntent(MissionaryProgressContactActivity.this, intent, requestCode))
                .show()
        );

    }

    private void checkPermissionThenPromptUserToSelectContact() {
        // If the permission is already held, the picker opens at once. Otherwise the request goes
        // out and onRequestPermissionsResult continues the flow.
        if (!promptUserToSelectContact()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, CONTACTS_PERMISSION_REQUEST_CODE);
        }
    }

    private boolean promptUserToSelectContact() {
        // Returns false without side effects when READ_CONTACTS is not granted, which lets the
        // caller decide to ask for it.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
            return false;

        externalIntents.promptUserToSelectContact(this);

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case CONTACTS_PERMISSION_REQUEST_CODE:
                // The picker opens only when the single requested permission comes back granted. A
                // denial, or an empty result as when the request is interrupted, ends the flow
                // silently.
                if (grantResults.length == 1) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        promptUserToSelectContact();
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            // result of the existing-contact picker
            case 1000: {
                // A cancelled pick returns another result code and is ignored. The chosen
                // contact's Uri goes to updateContact together with the cached lists.
                if (resultCode == RESULT_OK) {
                    Uri contact = data.getData();
                    showAccuracyWarning(externalIntents.updateContact(this, contact, missionaryProgressContact, getPhoneList(), getEmailList()), R.string.ind_add_contact_existing);
                }
                break;
            }

        }
    }

    private List<MissionaryProgressEmail> getEmailList() {
        // Null means not yet loaded. If the manager itself returns null, the query repeats on
        // every call.
        if (emailList == null) {
            emailList = missionaryProgressEmailManager.findAllByContactId(missionaryProgressContactId);
        }
        return emailList;
    }

    private List<MissionaryProgressPhone> getPhoneList() {
        // Same lazy load as getEmailList, keyed by the contact row id bound in onCreate.
        if (phoneList == null) {
            phoneList = missionaryProgressPhoneManager.findAllByContactId(missionaryProgressContactId);
        }
        return phoneList;
    }
}
