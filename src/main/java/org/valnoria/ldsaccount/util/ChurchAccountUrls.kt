/*
 * Holds fixed web addresses for creating an account and recovering one.
 */
package org.valnoria.ldsaccount.util

object ChurchAccountUrls {
    const val DEFAULT_CREATE_URL = "https://account.sample-org.example/register"
    const val DEFAULT_FORGOT_URL = "https://account.sample-org.example/recovery"
}
