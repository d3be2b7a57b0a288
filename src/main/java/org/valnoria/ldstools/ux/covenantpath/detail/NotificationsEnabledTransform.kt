package org.valnoria.ldstools.ux.covenantpath.detail

/**
 * Both conditions must hold.
 */
internal class NotificationsEnabledTransform {
    // An unknown opt-out state (null) counts as not enabled
    suspend operator fun invoke(optedOut: Boolean?, notificationsEnabled: Boolean): Boolean = optedOut == false && notificationsEnabled
}
