/*
 * These are Ktor typed resources: Pdf nests under its parent, so it resolves to
 * /v5/priesthood-authority/pdf, with priesthood and size sent as query parameters.
 */
package org.valroro.membertools.shared.service.priesthoodauthority

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Resource("/v5/priesthood-authority")
@Serializable
class PriesthoodAuthority {
    @Resource("pdf")
    @Serializable
    class Pdf(
        private val parent: PriesthoodAuthority = PriesthoodAuthority(),
        val priesthood: String,
        val size: String
    )
}
