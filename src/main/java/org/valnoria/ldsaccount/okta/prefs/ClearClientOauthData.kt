/*
 * Update function that discards any client OAuth data by always returning null.
 */
package org.valnoria.ldsaccount.okta.prefs

private val ClearClientOauthData: (ClientOauthData) -> ClientOauthData? = {
    null
}
