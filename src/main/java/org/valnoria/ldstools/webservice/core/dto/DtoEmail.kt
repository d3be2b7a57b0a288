/*
 * kotlinx.serialization needs the email key, though its value may be null; privacy and type may be
 * left out.
 */
package org.valnoria.ldstools.webservice.core.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoEmail(
    var email: String?,
    var privacy: String? = null,
    var type: String? = null,
)
