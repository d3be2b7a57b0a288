/*
 * True only when shared fields are editable and restricted fields are not; otherwise false.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

internal val memberAcknowledgmentPageFlowCombiner: suspend (Boolean, Boolean) -> Boolean =
    { canEditIndividualSharedFields, canEditIndividualRestrictedFields ->
        canEditIndividualSharedFields && !canEditIndividualRestrictedFields
    }
