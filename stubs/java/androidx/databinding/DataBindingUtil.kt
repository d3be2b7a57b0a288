// Stand-in for androidx.databinding:databinding-runtime (DataBindingUtil), which the Maven registry
// does not serve. With no generated mapper, a layout's binding class is found by name, as the
// data-binding compiler names it: layout "dialog_menu_item" in package P is bound by
// P.databinding.DialogMenuItemBindingImpl (DialogMenuItemBindingLandImpl for a root tagged
// "layout-land/..."), or by DialogMenuItemBinding where that class is itself concrete.
package androidx.databinding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.lang.reflect.Modifier

object DataBindingUtil {
    private var defaultComponent: DataBindingComponent? = null

    @JvmStatic
    fun getDefaultComponent(): DataBindingComponent? = defaultComponent

    @JvmStatic
    @JvmOverloads
    fun <T : ViewDataBinding> inflate(
        inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean,
        bindingComponent: DataBindingComponent? = defaultComponent,
    ): T {
        val before = if (parent != null && attachToParent) parent.childCount else 0
        val view = inflater.inflate(layoutId, parent, attachToParent)
        // Binds only the first view the layout added; when a merge layout adds several, the
        // library binds them all into one binding.
        val root = if (parent != null && attachToParent) parent.getChildAt(before) else view
        return bind(root, layoutId, bindingComponent)
    }

    @JvmStatic
    @JvmOverloads
    fun <T : ViewDataBinding> setContentView(
        activity: Activity, layoutId: Int, bindingComponent: DataBindingComponent? = defaultComponent,
    ): T {
        activity.setContentView(layoutId)
        val content = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        // Binds only content's last child; the library binds every child that setContentView
        // added.
        return bind(content.getChildAt(content.childCount - 1), layoutId, bindingComponent)
    }

    /** The binding of [root], made (and its bindings run once set) if it has none yet. */
    internal fun <T : ViewDataBinding> bind(root: View, layoutId: Int, bindingComponent: DataBindingComponent?): T {
        ViewDataBinding.getBinding(root)?.let {
            @Suppress("UNCHECKED_CAST")
            return it as T
        }
        val res = root.resources
        val name = res.getResourceEntryName(layoutId).split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) }
        val base = res.getResourcePackageName(layoutId) + ".databinding." + name + "Binding"
        val qualifier = (root.tag as? String)?.substringBefore('/')?.removePrefix("layout")?.split('-')
            ?.joinToString("") { it.replaceFirstChar(Char::uppercaseChar) }.orEmpty()
        val type = listOf(base + qualifier + "Impl", base + "Impl", base).firstNotNullOfOrNull { className ->
            runCatching { Class.forName(className) }.getOrNull()?.takeIf { !Modifier.isAbstract(it.modifiers) }
        } ?: error("No binding class for layout $name ($base)")
        @Suppress("UNCHECKED_CAST")
        return type.getConstructor(DataBindingComponent::class.java, View::class.java)
            .newInstance(bindingComponent, root) as T
    }
}
