package org.valnoria.ldstools.ui.activity

import android.content.Intent

/**
 * Used to bind extras/parcels/etc

 * @param T - The type of Activity that this class is binding
 */
open class `NewIndividualActivity$$IntentAdapter`<T : NewIndividualActivity> : `HouseholdActivity$$IntentAdapter`<T>() {

    /**
     * The base class binds its extras first. The individual id is only overwritten when the extra
     * is present, so the default of 0 stays otherwise.
     */
    override fun bindExtras(activity: T, intent: Intent?) {
        super.bindExtras(activity, intent)
        // A null intent is treated as a programming error rather than as missing extras.
        intent ?: throw IllegalStateException("intent is null")
        if (intent.hasExtra(NewIndividualActivity.EXTRA_INDIVIDUAL_ID)) {
            activity.individualId = intent.getLongExtra(NewIndividualActivity.EXTRA_INDIVIDUAL_ID, activity.individualId)
        }
    }
}
