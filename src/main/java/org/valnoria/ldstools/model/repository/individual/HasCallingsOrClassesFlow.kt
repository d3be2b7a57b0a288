/*
 * True when on the current user's screen or classes are shown.
 */
package org.valnoria.ldstools.model.repository.individual

internal fun IndividualRepository.hasCallingsOrClasses(
    isCurrentUserScreen: Boolean,
    isShowClasses: Boolean
) = isCurrentUserScreen || isShowClasses
