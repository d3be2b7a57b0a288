/*
 * Sealed set of typed failures for fetching activation actions; its single case is a missing
 * photo.
 */
package org.valroro.membertools.shared.service.templerecommends.activation

sealed interface TempleRecommendActionsError {
    data object NoPhotoFound : TempleRecommendActionsError
}
