/*
 * Copies the required long stored under "ARG_TEMPLE_ID" into the fragment's templeId. It throws
 * IllegalStateException when the bundle or that key is missing. Saving and restoring instance
 * state do nothing.
 */
package org.valnoria.ldstools.ui.fragment

import android.os.Bundle

import pocketknife.internal.BundleBinding

class `TempleDetailsFragment$$BundleAdapter`<T : TempleDetailsFragment> : BundleBinding<T> {

    override fun bindArguments(target: T, arguments: Bundle?) {
        if (arguments == null) throw IllegalStateException("Argument bundle is null")
        if (!arguments.containsKey("ARG_TEMPLE_ID")) throw IllegalStateException("Required Bundle value with key 'ARG_TEMPLE_ID' was not found for 'templeId'. If this field is not required add '@NotRequired' annotation")
        target.templeId = arguments.getLong("ARG_TEMPLE_ID")
    }

    override fun saveInstanceState(target: T, bundle: Bundle?) {
    }

    override fun restoreInstanceState(target: T, bundle: Bundle?) {
    }
}
