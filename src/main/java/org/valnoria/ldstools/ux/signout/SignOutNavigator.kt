/*
 * A single-method interface, so a lambda can describe one navigation action given an Android
 * Context.
 */
package org.valnoria.ldstools.ux.signout

import android.content.Context

fun interface SignOutNavigator {
    fun navigate(context: Context)
}
