/*
 * Holds a profile's display name and a nullable photo reference of any type.
 */
package org.valnoria.ldstools.model.data.profile

data class ProfileInfo(
    val photoRef: Any?,
    val name: String,
)
