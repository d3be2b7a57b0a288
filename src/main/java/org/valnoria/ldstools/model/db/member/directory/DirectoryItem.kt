/*
 * Gives household and individual directory rows a shared shape. The interface is sealed, so its
 * implementations stay within this package.
 */
package org.valnoria.ldstools.model.db.member.directory

import org.valnoria.ldstools.model.data.PrivacyLevel

sealed interface DirectoryItem {
    val uuid: String
    val sortName: String
    val displayName: String
    val subtitle: String
    val masterPrivacy: PrivacyLevel

    /**
     * Any privacy level other than STAKE counts as private.
     */
    val isPrivate: Boolean
        get() = masterPrivacy != PrivacyLevel.STAKE
}
