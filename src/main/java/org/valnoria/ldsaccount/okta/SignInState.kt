/*
 * Lists the three sign-in states: signed in, signed out and expired.
 */
package org.valnoria.ldsaccount.okta

enum class SignInState {
    SIGNED_IN,
    SIGNED_OUT,
    EXPIRED,
}
