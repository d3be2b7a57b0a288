/*
 * Copies four pieces of TempleScheduleActivity state into a Bundle and back, under fixed string
 * keys, after handing each call to the drawer activity's adapter for its own state.
 * saveInstanceState writes every field, and restoreInstanceState reads them back only when a
 * bundle is given. A missing key makes restore throw IllegalStateException, so the two methods
 * must use the same keys. bindArguments calls its parent and does nothing further with the bundle.
 */
package org.valnoria.ldstools.ui.activity

import android.os.Bundle

import org.joda.time.DateTime
import org.valnoria.languages.LDSLanguage
import org.valnoria.ldstools.domain.temple.TempleOrdinanceScheduleType

class `TempleScheduleActivity$$BundleAdapter`<T : TempleScheduleActivity> : `LDSToolsDrawerActivity$$BundleAdapter`<T>() {
    override fun saveInstanceState(activity: T, outState: Bundle) {
        super.saveInstanceState(activity, outState)
        // Stores the selected day as epoch milliseconds; for today this can carry the current time
        // of day rather than midnight.
        outState.putLong("BUNDLE_SELECTED_DATE_IN_MILLIS", activity.selectedDateInMillis)
        outState.putSerializable("BUNDLE_TEMPLE_ORDINANCE_SCHEDULE_TYPE", activity.templeOrdinanceScheduleType)
        // templeLanguage may be null; Bundle stores the key with a null value, so containsKey
        // still succeeds on restore and the field comes back as null.
        outState.putSerializable("BUNDLE_TEMPLE_LANGUAGE", activity.templeLanguage)
        // lastAvailableOrdinanceDate is lateinit, so this read throws unless setupPage has already
        // assigned it during onCreate.
        outState.putSerializable("BUNDLE_LAST_AVAILABLE_ORDINANCE_DATE", activity.lastAvailableOrdinanceDate)
    }

    override fun restoreInstanceState(activity: T, savedInstanceState: Bundle?) {
        super.restoreInstanceState(activity, savedInstanceState)
        // With a null bundle, as on a first launch, nothing is restored and the fields keep the
        // values already bound from the intent.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("BUNDLE_SELECTED_DATE_IN_MILLIS")) {
                activity.selectedDateInMillis = savedInstanceState.getLong("BUNDLE_SELECTED_DATE_IN_MILLIS")
            } else {
                throw IllegalStateException("Required Bundle value with key 'BUNDLE_SELECTED_DATE_IN_MILLIS' was not found for 'selectedDateInMillis'. If this field is not required add '@NotRequired' annotation")
            }
            if (savedInstanceState.containsKey("BUNDLE_TEMPLE_ORDINANCE_SCHEDULE_TYPE")) {
                activity.templeOrdinanceScheduleType = savedInstanceState.getSerializable("BUNDLE_TEMPLE_ORDINANCE_SCHEDULE_TYPE") as TempleOrdinanceScheduleType
            } else {
                throw IllegalStateException("Required Bundle value with key 'BUNDLE_TEMPLE_ORDINANCE_SCHEDULE_TYPE' was not found for 'templeOrdinanceScheduleType'. If this field is not required add '@NotRequired' annotation")
            }
            if (savedInstanceState.containsKey("BUNDLE_TEMPLE_LANGUAGE")) {
                activity.templeLanguage = savedInstanceState.getSerializable("BUNDLE_TEMPLE_LANGUAGE") as LDSLanguage?
            } else {
                throw IllegalStateException("Required Bundle value with key 'BUNDLE_TEMPLE_LANGUAGE' was not found for 'templeLanguage'. If this field is not required add '@NotRequired' annotation")
            }
            if (savedInstanceState.containsKey("BUNDLE_LAST_AVAILABLE_ORDINANCE_DATE")) {
                // Joda DateTime is Serializable, so the whole instant, including its zone,
                // round-trips through the bundle.
                activity.lastAvailableOrdinanceDate = savedInstanceState.getSerializable("BUNDLE_LAST_AVAILABLE_ORDINANCE_DATE") as DateTime
            } else {
                throw IllegalStateException("Required Bundle value with key 'BUNDLE_LAST_AVAILABLE_ORDINANCE_DATE' was not found for 'lastAvailableOrdinanceDate'. If this field is not required add '@NotRequired' annotation")
            }
        }
    }

    override fun bindArguments(activity: T, savedInstanceState: Bundle?) {
        super.bindArguments(activity, savedInstanceState)
        (savedInstanceState ?: Bundle())
    }
}
