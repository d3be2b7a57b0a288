/*
 * A notification callback that ignores every notification it receives.
 */
package org.valnoria.ldstools.model.sync

import android.app.Notification

internal object EmptyNotificationCallback : (Notification) -> Unit {
    override fun invoke(it: Notification) {
    }
}
