/*
 * Callback that asynchronously records, through the activity's update utility, that an update
 * check happened.
 */
package org.valnoria.ldstools.ux.main

internal class CheckForUpdateAction constructor(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.updateUtil.setCheckedForUpdateAsync(true)
    }
}
