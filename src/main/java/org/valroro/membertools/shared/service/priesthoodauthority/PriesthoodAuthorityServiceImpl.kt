/*
 * Downloads the priesthood authority PDF through Ktor's typed-resource client and writes it to a
 * file the caller supplies. The office and page size names become the query parameters of the Pdf
 * resource. The request applies the proxy header and asks for PDF through Accept. Success needs
 * both a 2xx status and a save that reports true. Any other status or any thrown exception is
 * logged and becomes ServiceResponse.Error.
 */
package org.valroro.membertools.shared.service.priesthoodauthority

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import org.valroro.membertools.shared.service.DownloadFile
import org.valroro.membertools.shared.service.applyProxyHeader
import org.valroro.membertools.shared.sync.ext.saveBodyToFile
import org.valroro.membertools.shared.sync.data.PageSize
import org.valroro.membertools.shared.sync.data.PriesthoodOffice
import org.valroro.membertools.shared.sync.dto.DtoPriesthoodLineOfAuthority
import org.valroro.membertools.shared.sync.service.ServiceResponse
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

class PriesthoodAuthorityServiceImpl(
    private val client: HttpClient
) : PriesthoodAuthorityService {

    override suspend fun getPriesthoodAuthorityPdf(
        priesthoodOffice: PriesthoodOffice,
        pageSize: PageSize,
        outputFile: DownloadFile,
        proxyHeaderBundle: ProxyHeader?
    ): ServiceResponse {
        return try {
            // The query values are the name properties of the office and page size, so renaming
            // them changes what the server receives.
            val response = client
                .get(PriesthoodAuthority.Pdf(
                    priesthood = priesthoodOffice.name,
                    size = pageSize.name
                )) {
                    applyProxyHeader(proxyHeaderBundle)
                    header(HttpHeaders.Accept, ContentType.Application.Pdf)
                }

            // Because && short-circuits, the body is written to the file only for a 2xx status,
            // and a save that returns false is also treated as failure.
            if (response.status.isSuccess() &&
                response.saveBodyToFile(outputFile.fileSystem, outputFile.path)
            )
                return ServiceResponse.Success

            // This point is reached by a non-2xx status or a failed save; only the status is
            // logged, not which of the two happened.
            Logger.i { "Priesthood Authority PDF ${response.status}" }
            ServiceResponse.Error
        } catch (ex: Throwable) {
            Logger.e(ex, "PriesthoodAuthorityService") {
                "Failed to get Priesthood Line of Authority PDF"
            }
            ServiceResponse.Error
        }
    }

    /**
     * Requests the parent /v5/priesthood-authority resource with the same proxy header and returns
     * the raw response.
     */
    private suspend fun fetchPriesthoodAuthority(
        client: HttpClient,
        proxyHeaderBundle: ProxyHeader?
    ) = client.get(PriesthoodAuthority()) {
        applyProxyHeader(proxyHeaderBundle)
    }

    /**
     * Reads the response body as a list of line-of-authority DTOs, using whatever body conversion
     * the client is configured with.
     */
    private suspend fun HttpResponse.priesthoodLineOfAuthority() =
        body<List<DtoPriesthoodLineOfAuthority>>()
}
