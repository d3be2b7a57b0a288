/*
 * Serializable phone record where only number is required and every other field defaults to null.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

/**
 * When decoding, input may leave out any field that has a default.
 */
@Serializable
data class DtoPhone(
  var number: String,
  var type: String? = null,
  var privacy: String? = null,
  var e164: String? = null,
  var supports: List<String>? = null,
)
