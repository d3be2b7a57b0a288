/*
 * Value-compared pair holding a permission string alongside its name.
 */
package org.valnoria.mobile.about.util

data class PermissionDetails(
    val name: String,
    val permission: String,
)
