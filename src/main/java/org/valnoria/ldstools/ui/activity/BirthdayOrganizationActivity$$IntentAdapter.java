/*
 * Checks that a launching Intent carries both required extras and copies them into the orgTypeId
 * and orgTypeInstance fields of a BirthdayOrganizationActivity, throwing IllegalStateException if
 * the intent is null or either key is absent.
 */
package org.valnoria.ldstools.ui.activity;

import android.content.Intent;

import pocketknife.internal.IntentBinding;

public class BirthdayOrganizationActivity$$IntentAdapter<T extends BirthdayOrganizationActivity> implements IntentBinding<T> {

    @Override
    public void bindExtras(T target, Intent intent) {
        if (intent == null) {
            throw new IllegalStateException("intent is null");
        }
        if (!intent.hasExtra(BirthdayOrganizationActivity.EXTRA_ORG_TYPE_ID)) {
            throw new IllegalStateException("Required Extra with key 'EXTRA_ORG_TYPE_ID' was not found for 'orgTypeId'.If this is not required add '@NotRequired' annotation.");
        }
        // Each field's current value is the fallback, so an extra that is present but of another
        // type leaves the field unchanged (0 on a new activity) instead of failing.
        target.orgTypeId = intent.getLongExtra(BirthdayOrganizationActivity.EXTRA_ORG_TYPE_ID, target.orgTypeId);
        if (!intent.hasExtra(BirthdayOrganizationActivity.EXTRA_ORG_TYPE_INSTANCE)) {
            throw new IllegalStateException("Required Extra with key 'EXTRA_ORG_TYPE_INSTANCE' was not found for 'orgTypeInstance'.If this is not required add '@NotRequired' annotation.");
        }
        // Read only after the first extra has been stored, so if this check throws, orgTypeId is
        // already set.
        target.orgTypeInstance = intent.getIntExtra(BirthdayOrganizationActivity.EXTRA_ORG_TYPE_INSTANCE, target.orgTypeInstance);
    }
}
