/*
 * Copies HouseholdActivity's intent extras into its fields: the household id as a long and the
 * landing tab as a serialized Tab. Absent extras leave the fields at their defaults, and a null
 * intent throws.
 */
package org.valnoria.ldstools.ui.activity

import android.content.Intent

import org.valnoria.ldstools.ui.adapter.IndividualHouseholdPagerAdapter

import pocketknife.internal.IntentBinding

open class `HouseholdActivity$$IntentAdapter`<T: HouseholdActivity> : IntentBinding<T> {

    override fun bindExtras(activity: T, intent: Intent?) {
        if (intent == null) throw IllegalStateException("intent is null")
        if (intent.hasExtra("EXTRA_HOUSEHOLD_ID")) {
            activity.householdId = intent.getLongExtra("EXTRA_HOUSEHOLD_ID", activity.householdId)
        }
        if (intent.hasExtra("EXTRA_LANDING_TAB")) {
            activity.landingTab = intent.getSerializableExtra("EXTRA_LANDING_TAB") as IndividualHouseholdPagerAdapter.Tab?
        }
    }

}
