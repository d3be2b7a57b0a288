/*
 * Immutable value holding an app's display name, package name and icon URL.
 */
package org.valnoria.mobile.about

data class FeaturedApp (
        val name: String,
        val packageName: String,
        val iconUrl: String
)
