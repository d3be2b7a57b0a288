/*
 * Gives the sign-in view model a timeout callback that calls popBackStack; each property read
 * builds a new lambda.
 */
package org.valnoria.ldsaccount.ux.okta

private val SignInViewModel.popBackStackOnTimeout: () -> Unit get() = { popBackStack() }
