/*
 * Serializable library credit whose sorting compares names only, using case-sensitive String
 * ordering.
 */
package org.valnoria.mobile.about

import java.io.Serializable

class Library(
    val name: String,
    val copyright: String,
    val license: License) : Serializable, Comparable<Library> {

    val licenseName: String? = null
    val licenseAssetName: String? = null

    override fun compareTo(other: Library): Int {
        return name.compareTo(other.name)
    }

}
