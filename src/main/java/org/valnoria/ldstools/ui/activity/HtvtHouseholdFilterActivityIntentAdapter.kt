/*
 * Copies the assignment type extra into an HtvtHouseholdFilterActivity's htvtAssignmentType field.
 */
package org.valnoria.ldstools.ui.activity

import android.content.Intent

import org.valnoria.ldstools.domain.types.HtvtAssignmentType

import pocketknife.internal.IntentBinding

open class `HtvtHouseholdFilterActivity$$IntentAdapter`<T : HtvtHouseholdFilterActivity> : IntentBinding<T> {

    /**
     * A null intent or one lacking the key throws IllegalStateException. The key matches
     * EXTRA_HTVT_ASSIGNMENT_TYPE, and a value of another type fails the cast.
     */
    override fun bindExtras(target: T, intent: Intent?) {
        if (intent == null) {
            throw IllegalStateException("intent is null")
        }
        if (!intent.hasExtra("EXTRA_HTVT_ASSIGNMENT_TYPE")) {
            throw IllegalStateException("Required Extra with key 'EXTRA_HTVT_ASSIGNMENT_TYPE' was not found for 'htvtAssignmentType'.If this is not required add '@NotRequired' annotation.")
        }
        target.htvtAssignmentType = intent.getSerializableExtra("EXTRA_HTVT_ASSIGNMENT_TYPE") as HtvtAssignmentType
    }
}
