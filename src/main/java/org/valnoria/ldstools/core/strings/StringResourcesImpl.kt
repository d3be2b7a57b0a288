/*
 * Implements StringResources by forwarding each lookup, with its format arguments spread back into
 * varargs, to the Application's Resources captured at construction.
 */
package org.valnoria.ldstools.core.strings

import android.app.Application

class StringResourcesImpl(
    application: Application,
) : StringResources {

    private val resources = application.resources

    override fun getString(id: Int, vararg formatArgs: Any): String =
        resources.getString(id, *formatArgs)

    override fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any): String =
        resources.getQuantityString(id, quantity, *formatArgs)
}
