/*
 * Name visibility levels, and whether a preferred name is set.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import org.valnoria.ldstools.core.data.PrivacyLevel

data class NamePrivacy(
    val fullName: PrivacyLevel,
    val preferredName: PrivacyLevel,
    val hasPreferredName: Boolean,
)
