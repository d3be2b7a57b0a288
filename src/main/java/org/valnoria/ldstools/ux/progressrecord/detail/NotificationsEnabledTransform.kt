/*
 * Reports notifications as enabled only when not opted out and receiving them.
 */
package org.valnoria.ldstools.ux.progressrecord.detail

internal suspend fun notificationsEnabledTransform(
    optedOut: Boolean,
    willReceiveNotifications: Boolean
): Boolean = !optedOut && willReceiveNotifications
