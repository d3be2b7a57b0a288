// Stand-in for androidx.databinding:viewbinding (ViewBinding, ViewBindings), which the Maven registry
// does not serve; the committed *Binding classes implement and call it.
package androidx.viewbinding

import android.view.View
import android.view.ViewGroup

interface ViewBinding {
    val root: View
}

object ViewBindings {
    /** Looks for [id] below [rootView]'s direct children only, not on [rootView] itself. */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            rootView.getChildAt(i).findViewById<T>(id)?.let { return it }
        }
        return null
    }
}
