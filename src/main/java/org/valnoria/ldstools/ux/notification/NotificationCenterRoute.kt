package org.valnoria.ldstools.ux.notification

import org.valnoria.ldstools.R
import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

/**
 * Route keyed "notificationCenter", titled like its screen and drawer entry.
 */
object NotificationCenterRoute : SimpleNavFragmentRoute("notificationCenter", R.string.actions_and_notifications)
