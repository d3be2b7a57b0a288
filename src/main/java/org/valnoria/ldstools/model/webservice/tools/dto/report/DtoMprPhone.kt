/*
 * Pairs a phone number with its PhoneType; both are nullable and start as null.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.report

import org.valnoria.ldstools.model.data.PhoneType

data class DtoMprPhone(
    var number: String? = null,
    var type: PhoneType? = null,
)
