/*
 * Callback that finishes this activity and the activities below it in the task that share its
 * affinity.
 */
package org.valnoria.ldstools.ux.main

import org.valnoria.ldstools.ui.compose.requireActivity

internal class FinishAffinityAction constructor(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.requireActivity().finishAffinity()
    }
}
