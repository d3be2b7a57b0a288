package org.valnoria.ldstools.model.repository.ministering

import org.valnoria.ldstools.repo.member.ministering.DisplayUnassigned

/**
 * Mutates each element, so callers holding these same objects see the new flag; an empty list is
 * returned unchanged.
 */
internal fun List<DisplayUnassigned>.setPhotosEnabledForAll(photosEnabled: Boolean): List<DisplayUnassigned> {
    // Updates the items in place and hands back the same list
    forEach { displayUnassigned -> displayUnassigned.photosEnabled = photosEnabled }
    return this
}
