/*
 * Notifications count as enabled only when notified and not processing.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

internal class NotificationsEnabledCombiner {
    operator fun invoke(processingInfo: Boolean, notified: Boolean) = !processingInfo && notified
}
