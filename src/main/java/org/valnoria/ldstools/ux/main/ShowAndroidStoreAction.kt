/*
 * Callback that asks the activity's external-intent helper to show the Android store, passing the
 * activity.
 */
package org.valnoria.ldstools.ux.main

import org.valnoria.ldstools.ui.compose.requireActivity

internal class ShowAndroidStoreAction constructor(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.externalIntents.showAndroidStore(activity.requireActivity())
    }
}
