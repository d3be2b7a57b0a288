/*
 * True only when restricted fields are editable and the prompt is not hidden.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

internal val memberConfirmationDialogFlowCombiner: suspend (Boolean, Boolean) -> Boolean =
    { hidePrompt, canEditIndividualRestrictedFields -> canEditIndividualRestrictedFields && !hidePrompt }
