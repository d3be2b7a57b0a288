/*
 * Inverts the stored flag, so true in the entity means disabled.
 */
package org.valnoria.ldstools.repo.covenantpath

@Suppress("WeakerAccess")
private fun getIsNotificationsEnabled(entityValue: Boolean): Boolean =
    !entityValue
