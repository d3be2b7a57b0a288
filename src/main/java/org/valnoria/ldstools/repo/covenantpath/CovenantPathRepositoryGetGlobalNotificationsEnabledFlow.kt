/*
 * Enabled when the individual type is 0 or differs from current; (2, 2) gives false.
 */
package org.valnoria.ldstools.repo.covenantpath

@Suppress("WeakerAccess")
private fun getIsNotificationsEnabled(
    individualNotificationType: Int,
    currentNotificationType: Int,
) = individualNotificationType == 0 || individualNotificationType != currentNotificationType
