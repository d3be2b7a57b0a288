package org.valnoria.ldstools.model.repository.form

/**
 * Holds only the force flag, so two keys are equal exactly when both force or both do not.
 */
private data class CountryKey(
    val force: Boolean,
)
