/*
 * Contract for downloading the priesthood authority PDF for one office and page size into a given
 * file, with an optional proxy header, reporting the outcome as a ServiceResponse.
 */
package org.valroro.membertools.shared.service.priesthoodauthority

import org.valroro.membertools.shared.service.DownloadFile
import org.valroro.membertools.shared.sync.data.PageSize
import org.valroro.membertools.shared.sync.data.PriesthoodOffice
import org.valroro.membertools.shared.sync.service.ServiceResponse
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

interface PriesthoodAuthorityService {
    companion object {}

    suspend fun getPriesthoodAuthorityPdf(
        priesthoodOffice: PriesthoodOffice,
        pageSize: PageSize,
        outputFile: DownloadFile,
        proxyHeaderBundle: ProxyHeader?
    ): ServiceResponse
}
