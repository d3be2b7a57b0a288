/*
 * Outcome of one postIndividual call: success, retry and upgrade-required flags.
 */
package org.valnoria.ldstools.model.repository.individual

data class IndividualResponse(
    val success: Boolean,
    val retry: Boolean,
    val updateRequired: Boolean = false
)
