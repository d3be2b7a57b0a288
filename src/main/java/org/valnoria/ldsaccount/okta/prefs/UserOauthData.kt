/*
 * Holds one account's OAuth state as an immutable value: a required account id and username, plus
 * optional token values, their expirations and profile fields. Every optional field defaults to
 * null, so a record can be built from the two identifiers alone and filled in later with copy(),
 * which returns a new instance and leaves the original as it was.
 */
package org.valnoria.ldsaccount.okta.prefs

import java.time.OffsetDateTime
import org.valnoria.ldsaccount.model.domain.AccessToken
import org.valnoria.ldsaccount.model.domain.AccessTokenExpiration
import org.valnoria.ldsaccount.model.domain.AccountDisplayName
import org.valnoria.ldsaccount.model.domain.AccountUserEmail
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.model.domain.ChurchCmisId
import org.valnoria.ldsaccount.model.domain.ChurchCmisUuid
import org.valnoria.ldsaccount.model.domain.ClientToken
import org.valnoria.ldsaccount.model.domain.ClientTokenExpiration
import org.valnoria.ldsaccount.model.domain.IdToken
import org.valnoria.ldsaccount.model.domain.IdTokenExpiration
import org.valnoria.ldsaccount.model.domain.RefreshToken
import org.valnoria.ldsaccount.model.domain.RefreshTokenExpiration
import org.valnoria.ldsaccount.model.domain.RefreshTokenInactiveExpiration
import org.valnoria.ldsaccount.model.domain.Username

/**
 * Equality and hashCode compare all fifteen properties, so records with the same tokens but
 * different expirations are unequal. toString shows each property through its own toString. The
 * generated componentN functions follow parameter order, so reordering parameters changes what
 * destructuring callers receive.
 */
data class UserOauthData(
    val churchAccountId: ChurchAccountId,
    val username: Username,
    val accessTokenExpiration: AccessTokenExpiration? = null,
    val idTokenExpiration: IdTokenExpiration? = null,
    val refreshTokenInactiveExpiration: RefreshTokenInactiveExpiration? = null,
    val refreshTokenExpiration: RefreshTokenExpiration? = null,
    val clientTokenExpiration: ClientTokenExpiration? = null,
    val accessToken: AccessToken? = null,
    val idToken: IdToken? = null,
    val clientToken: ClientToken? = null,
    val refreshToken: RefreshToken? = null,
    val displayName: AccountDisplayName? = null,
    val userEmail: AccountUserEmail? = null,
    val churchCmisId: ChurchCmisId? = null,
    val churchCmisUuid: ChurchCmisUuid? = null,
)
