package org.valroro.membertools.shared.service.tithingdeclaration

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

/**
 * Route for the tithing declarations endpoint.
 * Both query parameters are optional and comma-separated.
 */

@Serializable
@Resource(path = "/v5/tithing-declarations")
class TithingDeclaration(
    private val units: String? = null,
    private val years: String? = null,
) {

    /**
     * Empty companion so callers can attach extension members or factories to this route type.
     */
    companion object
}
