/*
 * Result of a web sign-in: an Error with an optional message, or a Success.
 */
package org.valnoria.ldsaccount.okta

import org.valnoria.ldsaccount.model.domain.ChurchAccountId

public sealed class WebAuthResult {
    public class Error(public val message: String?) : WebAuthResult()
    public data class Success(public val churchAccountId: ChurchAccountId) : WebAuthResult()
}
