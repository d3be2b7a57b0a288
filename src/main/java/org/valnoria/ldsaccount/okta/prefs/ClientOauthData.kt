/*
 * Holds the client-level OAuth token and its expiration, each null when absent.
 */
package org.valnoria.ldsaccount.okta.prefs

import org.valnoria.ldsaccount.model.domain.ClientToken
import org.valnoria.ldsaccount.model.domain.ClientTokenExpiration

data class ClientOauthData(
    val clientTokenExpiration: ClientTokenExpiration? = null,
    val clientToken: ClientToken? = null,
)
