package org.valnoria.ldstools.core.datastore

data class ProxyPermissions(
    val user: Boolean,
    val unit: Boolean,
    val edit: Boolean,
) {
    /**
     * True when user or unit is true, whatever the value of edit.
     */
    val hasPermission: Boolean = user || unit
}
