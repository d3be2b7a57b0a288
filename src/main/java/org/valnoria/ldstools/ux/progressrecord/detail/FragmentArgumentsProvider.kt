/*
 * Hands out the fragment's argument Bundle, read at each call, and throws IllegalStateException
 * when no arguments were set.
 */
package org.valnoria.ldstools.ux.progressrecord.detail

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
