/*
 * Update function that discards any user OAuth data by always returning null.
 */
package org.valnoria.ldsaccount.okta.prefs

private val ClearUserOauthData: (UserOauthData) -> UserOauthData? = {
    null
}
