/*
 * Pairs an email address with its EmailType; both are nullable and start as null.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.report

import org.valnoria.ldstools.model.data.EmailType

data class DtoMprEmail(
    var email: String? = null,
    var type: EmailType? = null,
)
