/*
 * Holds three permission flags and one combined flag.
 */
package org.valnoria.ldstools.model.datastore

data class ProxyPermissions(
    val user: Boolean,
    val unit: Boolean,
    val edit: Boolean,
) {
    /**
     * Computed once at construction; edit does not count toward it.
     */
    val hasPermission: Boolean = user || unit
}
