/*
 * Reads the required long extra EXTRA_ORGANIZATION_ID into organizationId, and throws
 * IllegalStateException when the intent is null or lacks that key.
 */
package org.valnoria.ldstools.ui.activity

import android.content.Intent

import pocketknife.internal.IntentBinding

open class `HtvtPotentialTeacherReportActivity$$IntentAdapter`<T : HtvtPotentialTeacherReportActivity> : IntentBinding<T> {
    override fun bindExtras(target: T, intent: Intent?) {
        if (intent == null) throw IllegalStateException("intent is null")
        if (!intent.hasExtra("EXTRA_ORGANIZATION_ID")) throw IllegalStateException("Required Extra with key \'EXTRA_ORGANIZATION_ID\' was not found for \'organizationId\'.If this is not required add \'@NotRequired\' annotation.")
        // The fallback, the field's current value, matters only if the extra exists but is not
        // stored as a long.
        target.organizationId = intent.getLongExtra("EXTRA_ORGANIZATION_ID", target.organizationId)
    }
}
