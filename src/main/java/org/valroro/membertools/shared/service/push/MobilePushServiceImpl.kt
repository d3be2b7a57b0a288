/*
 * Manages a device's push registration on the server over the shared HttpClient. register POSTs to
 * the MobilePush route. updateRegistration and deleteRegistration then address one device by
 * appInstanceId through the MobilePush.Device route, with PUT to replace its token and DELETE to
 * remove it. Each request is built with the Ktor resources prepareRequest and executed inside
 * executeSafely. Only register decodes a response body.
 */
package org.valroro.membertools.shared.service.push

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.client.call.body
import org.valroro.membertools.shared.service.ApiResponse
import org.valroro.membertools.shared.service.dto.push.DtoRegistrationPayload
import org.valroro.membertools.shared.service.dto.push.DtoRegistrationRequest
import org.valroro.membertools.shared.service.dto.push.DtoRegistrationResponse
import org.valroro.membertools.shared.service.dto.push.DtoRegistrationUpdateRequest
import org.valroro.membertools.shared.service.executeSafely

/**
 * Implements the push registration calls against the MobilePush resource routes; every call is
 * wrapped by executeSafely, so callers receive an ApiResponse instead of a thrown exception.
 */
class MobilePushServiceImpl(
    private val client: HttpClient,
) : MobilePushService {
  override suspend fun register(
      deviceRegistrationToken: String,
      userUuid: String,
      appAgent: String,
      locale: String
  ): ApiResponse<DtoRegistrationResponse, Nothing> =
      client.executeSafely(request = {
        prepareRequest(MobilePush()) {
          // Arguments are positional, so their order must match the DTO constructors; the device
          // token sits beside a fixed client identifier string and the user payload.
          setBody(DtoRegistrationRequest(
              deviceRegistrationToken,
              "ldstools-android",
              DtoRegistrationPayload(
                  userUuid,
                  appAgent,
                  locale,
              )
          )
          )
          // Both the POST method and the JSON content type are set here explicitly.
          method = HttpMethod.Post
          contentType(ContentType.Application.Json)
        }.execute()
      }, body = { it.body() })

  /**
   * The body lambda ignores the response, so any successful update yields Unit.
   */
  override suspend fun updateRegistration(
      appInstanceId: String,
      deviceRegistrationToken: String
  ): ApiResponse<Unit, Nothing> =
      client.executeSafely(request = {
        prepareRequest(MobilePush.Device(appInstanceId = appInstanceId)) {
          setBody(DtoRegistrationUpdateRequest(deviceRegistrationToken))
          contentType(ContentType.Application.Json)
          method = HttpMethod.Put
        }.execute()
      }, body = { })

  /**
   * DELETE carries no body or content type; only appInstanceId picks the registration.
   */
  override suspend fun deleteRegistration(appInstanceId: String): ApiResponse<Unit, Nothing> =
      client.executeSafely(request = {
        prepareRequest(MobilePush.Device(appInstanceId = appInstanceId)) {
          method = HttpMethod.Delete
        }.execute()
      }, body = { })

}
