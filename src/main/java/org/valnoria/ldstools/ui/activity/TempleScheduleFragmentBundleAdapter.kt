/*
 * Copies TempleScheduleFragment fields to and from Bundles for PocketKnife. bindArguments fills
 * them from the ARG_ keys that newInstance writes, and saveInstanceState and restoreInstanceState
 * carry the saved fields under separate BUNDLE_ keys. The fragment calls bindArguments before
 * restoreInstanceState, so restored values replace the bound ones. A missing required key raises
 * IllegalStateException, while the language key is optional in both binding and restoring.
 */
package org.valnoria.ldstools.ui.activity

import android.os.Bundle

import pocketknife.internal.BundleBinding

class `TempleScheduleFragment$$BundleAdapter`<T : TempleScheduleFragment> : BundleBinding<T> {
    /**
     * templeId is not written here; after recreation it comes back only through bindArguments.
     */
    override fun saveInstanceState(target: T, outState: Bundle) {
        outState.putLong("BUNDLE_DAY_IN_MILLIS", (target as org.valnoria.ldstools.ui.activity.TempleScheduleFragment).dayInMillis)
        outState.putSerializable("BUNDLE_TEMPLE_ORDINANCE_SCHEDULE_TYPE", (target as org.valnoria.ldstools.ui.activity.TempleScheduleFragment).templeOrdinanceScheduleType)
        // Written even when the language is null, so the key is always present and a later restore
        // assigns null back to the field.
        outState.putSerializable("BUNDLE_TEMPLE_LANGUAGE", (target as org.valnoria.ldstools.ui.activity.TempleScheduleFragment).templeLanguage)
    }

    override fun restoreInstanceState(target: T, savedInstanceState: Bundle?) {
        // With no saved state, as on first creation, nothing is restored and the bound argument
        // values stay in place.
        val bundle = Bundle::class.java.cast(savedInstanceState) ?: return
        if (!bundle.containsKey("BUNDLE_DAY_IN_MILLIS")) {
            throw java.lang.IllegalStateException("Required Bundle value with key 'BUNDLE_DAY_IN_MILLIS' was not found for 'dayInMillis'. If this field is not required add '@NotRequired' annotation")
        }
        (target as org.valnoria.ldstools.ui.activity.TempleScheduleFragment).dayInMillis = bundle.getLong("BUNDLE_DAY_IN_MILLIS")
        if (!bundle.containsKey("BUNDLE_TEMPLE_ORDINANCE_SCHEDULE_TYPE")) {
            throw java.lang.IllegalStateException("Required Bundle value with key 'BUNDLE_TEMPLE_ORDINANCE_SCHEDULE_TYPE' was not found for 'templeOrdinanceScheduleType'. If this field is not required add '@NotRequired' annotation")
        }
        (target as org.valnoria.ldstools.ui.activity.TempleScheduleFragment).templeOrdinanceScheduleType = bundle.getSerializable("BUNDLE_TEMPLE_ORDINANCE_SCHEDULE_TYPE") as org.valnoria.ldstools.domain.temple.TempleOrdinanceScheduleType
        // Only the presence of the key is checked. Because saveInstanceState always writes it, a
        // saved null language is restored as null.
        if (bundle.containsKey("BUNDLE_TEMPLE_LANGUAGE")) {
            (target as org.valnoria.ldstools.ui.activity.TempleScheduleFragment).templeLanguage = bundle.getSerializable("BUNDLE_TEMPLE_LANGUAGE") as org.valnoria.languages.LDSLanguage?
        }
    }

    override fun bindArguments(target: T, source: Bundle?) {
        // A fragment with no arguments fails here, so it must be built through newInstance or be
        // given the same keys.
        if (source != null) {
            if (!source.containsKey("ARG_TEMPLE_ID")) {
                throw java.lang.IllegalStateException("Required Bundle value with key 'ARG_TEMPLE_ID' was not found for 'templeId'. If this field is not required add '@NotRequired' annotation")
            }
            (target as org.valnoria.ldstools.ui.activity.TempleScheduleFragment).templeId = source.getLong("ARG_TEMPLE_ID")
            if (!source.containsKey("ARG_DAY_IN_MILLIS")) {
                throw java.lang.IllegalStateException("Required Bundle value with key 'ARG_DAY_IN_MILLIS' was not found for 'dayInMillis'. If this field is not required add '@NotRequired' annotation")
            }
            (target as org.valnoria.ldstools.ui.activity.TempleScheduleFragment).dayInMillis = source.getLong("ARG_DAY_IN_MILLIS")
            if (!source.containsKey("ARG_TEMPLE_ORDINANCE_SCHEDULE_TYPE")) {
                throw java.lang.IllegalStateException("Required Bundle value with key 'ARG_TEMPLE_ORDINANCE_SCHEDULE_TYPE' was not found for 'templeOrdinanceScheduleType'. If this field is not required add '@NotRequired' annotation")
            }
            (target as org.valnoria.ldstools.ui.activity.TempleScheduleFragment).templeOrdinanceScheduleType = source.getSerializable("ARG_TEMPLE_ORDINANCE_SCHEDULE_TYPE") as org.valnoria.ldstools.domain.temple.TempleOrdinanceScheduleType
            // This key is absent when newInstance got a null language, and the field then keeps
            // its current value.
            if (source.containsKey("ARG_TEMPLE_LANGUAGE")) {
                (target as org.valnoria.ldstools.ui.activity.TempleScheduleFragment).templeLanguage = source.getSerializable("ARG_TEMPLE_LANGUAGE") as org.valnoria.languages.LDSLanguage?
            }
        } else {
            throw java.lang.IllegalStateException("Argument bundle is null")
        }
    }
}
