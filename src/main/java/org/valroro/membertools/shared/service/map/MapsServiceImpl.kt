/*
 * Implements MapsService. Its lateinit HttpClient throws if it is read before being assigned.
 */
package org.valroro.membertools.shared.service.map

import io.ktor.client.HttpClient

class MapsServiceImpl : MapsService {
    private lateinit var httpClient: HttpClient
}
