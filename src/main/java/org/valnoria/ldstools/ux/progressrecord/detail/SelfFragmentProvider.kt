/*
 * Returns the same fragment it was constructed with on every call.
 */
package org.valnoria.ldstools.ux.progressrecord.detail

import androidx.fragment.app.Fragment

internal class SelfFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
