/*
 * Non-standard status codes 480 to 482 report local authentication failures; each getter builds a
 * new HttpStatusCode on every access.
 */
package org.valroro.membertools.shared.sync.webservice

import io.ktor.http.HttpStatusCode

val HttpStatusCode.Companion.NotAuthenticated: HttpStatusCode get() = HttpStatusCode(480, "User not authenticated")
val HttpStatusCode.Companion.ClientNotAuthenticated: HttpStatusCode get() = HttpStatusCode(481, "Client not authenticated")
val HttpStatusCode.Companion.UnableToRefresh: HttpStatusCode get() = HttpStatusCode(482, "Unable to refresh tokens")
