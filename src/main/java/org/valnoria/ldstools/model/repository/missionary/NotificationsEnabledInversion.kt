/*
 * Returns the opposite of the given flag: true becomes false, false becomes true.
 */
package org.valnoria.ldstools.model.repository.missionary

internal suspend fun invertNotificationsEnabled(enabled: Boolean) = !enabled
