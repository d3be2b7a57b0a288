/*
 * Decides global notification state from a value and the previous one.
 */
package org.valnoria.ldstools.model.repository.missionary

/**
 * Example: value 3, previous 3 gives false; value 0, previous 0 gives true.
 */
internal fun isGlobalNotificationsEnabled(value: Int, previous: Int): Boolean =
    value == 0 || value != previous
