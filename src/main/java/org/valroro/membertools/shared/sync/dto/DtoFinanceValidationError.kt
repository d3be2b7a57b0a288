/*
 * Holds one nullable type string, with its serializer generated by kotlinx.serialization.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoFinanceValidationError(val type: String?)
