/*
 * Saves and restores the fragment's goToTodayAfterLoading flag under a fixed bundle key. Restoring
 * does nothing when the bundle is null, as on first creation. bindArguments reads no arguments.
 */
package org.valnoria.ldstools.ui.fragment

import android.os.Bundle

import pocketknife.internal.BundleBinding

// PocketKnife resolves this binding by its class name.
open class `CalendarAgendaViewFragment$$BundleAdapter`<T : CalendarAgendaViewFragment> : BundleBinding<T> {
    override fun bindArguments(target: T, bundle: Bundle?) {
        val arguments = bundle ?: Bundle()
    }

    override fun saveInstanceState(target: T, bundle: Bundle) {
        bundle.putBoolean("BUNDLE_GO_TO_TODAY_AFTER_LOADING", target.goToTodayAfterLoading)
    }

    override fun restoreInstanceState(target: T, bundle: Bundle?) {
        bundle ?: return
        // Any non-null bundle without the key throws rather than leaving the default true.
        if (!bundle.containsKey("BUNDLE_GO_TO_TODAY_AFTER_LOADING")) {
            throw IllegalStateException("Required Bundle value with key 'BUNDLE_GO_TO_TODAY_AFTER_LOADING' was not found for 'goToTodayAfterLoading'. If this field is not required add '@NotRequired' annotation")
        } else target.goToTodayAfterLoading = bundle.getBoolean("BUNDLE_GO_TO_TODAY_AFTER_LOADING")
    }
}
