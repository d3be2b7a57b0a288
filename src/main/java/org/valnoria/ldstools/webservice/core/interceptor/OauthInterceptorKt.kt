@file:JvmName("OauthInterceptorKt")

package org.valnoria.ldstools.webservice.core.interceptor

import org.valnoria.ldsaccount.okta.AuthenticationManager

/**
 * Used by UserAuthenticationInterceptor as the refresh-failure code.
 */
val AuthenticationManager.Companion.HTTP_UNABLE_TO_REFRESH: Int
    get() = 482
