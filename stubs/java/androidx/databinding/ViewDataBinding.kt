// Stand-in for androidx.databinding:databinding-runtime (ViewDataBinding), which the Maven registry
// does not serve; written for the committed *BindingImpl classes. Views are found as the data-binding
// compiler tags them in its processed layouts: the root "layout/NAME_0" (slot 0), bound views
// "binding_N", included layouts by their own root tag; views that only have an id by the binding's
// id table. Changes of observed fields or LiveData schedule a rebind on the root view.
package androidx.databinding

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import java.util.WeakHashMap

abstract class ViewDataBinding protected constructor(
    bindingComponent: Any?,
    root: View,
    localFieldCount: Int,
) : BaseObservable(), ViewBinding {
    private val rootView = root
    override val root: View get() = rootView
    private val observed = arrayOfNulls<Any>(localFieldCount)
    private val unregisters = arrayOfNulls<() -> Unit>(localFieldCount)
    private var pendingRebind = false
    private var executing = false
    private var containingBinding: ViewDataBinding? = null
    /**
     * Runs executePendingBindings without checking that the root is attached; the library's rebind
     * instead waits for a detached root to be attached again.
     */
    private val rebind = Runnable {
        synchronized(this) { pendingRebind = false }
        executePendingBindings()
    }
    private val onStart = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) = executePendingBindings()
    }

    open var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field?.lifecycle?.removeObserver(onStart)
            field = value
            value?.lifecycle?.addObserver(onStart)
            // LiveData registered before there was an owner is observed now.
            for (i in observed.indices) {
                val data = observed[i]
                if (data is LiveData<*>) {
                    observed[i] = null
                    updateLiveDataRegistration(i, data)
                }
            }
        }

    abstract fun setVariable(variableId: Int, value: Any?): Boolean

    abstract fun hasPendingBindings(): Boolean

    abstract fun invalidateAll()

    protected abstract fun executeBindings()

    protected abstract fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean

    /** Runs the pending bindings now (on the thread of the caller). */
    fun executePendingBindings() {
        containingBinding?.let { return it.executePendingBindings() }
        executeBindingsInternal()
    }

    private fun executeBindingsInternal() {
        if (executing) {
            requestRebind()
            return
        }
        if (!hasPendingBindings()) return
        executing = true
        try {
            executeBindings()
        } finally {
            executing = false
        }
    }

    /** Schedules the bindings for the next frame; while the owner is stopped, for its start. */
    protected open fun requestRebind() {
        containingBinding?.let { return it.requestRebind() }
        val owner = lifecycleOwner
        if (owner != null && !owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        synchronized(this) {
            if (pendingRebind) return
            pendingRebind = true
        }
        // Posted through the root view's post, which defers it while the view is detached; the
        // library posts a Choreographer frame callback instead.
        rootView.post(rebind)
    }

    protected fun setRootTag(view: View) {
        synchronized(boundViews) { boundViews[view] = this }
    }

    protected fun setContainedBinding(included: ViewDataBinding?) {
        included?.containingBinding = this
    }

    private fun onChanged(localFieldId: Int, sender: Any?, fieldId: Int) {
        if (onFieldChange(localFieldId, sender, fieldId)) requestRebind()
    }

    private fun unregister(localFieldId: Int) {
        unregisters[localFieldId]?.invoke()
        unregisters[localFieldId] = null
        observed[localFieldId] = null
    }

    /** Observes [observable] as local field [localFieldId]; true when the registration changed. */
    protected fun updateRegistration(localFieldId: Int, observable: Observable?): Boolean {
        if (observed[localFieldId] === observable) return false
        unregister(localFieldId)
        if (observable != null) {
            // The callback holds this binding strongly, so a long-lived observable keeps it
            // reachable; the library registers weak listeners that let the binding be collected.
            val callback = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) = onChanged(localFieldId, sender, propertyId)
            }
            observable.addOnPropertyChangedCallback(callback)
            observed[localFieldId] = observable
            unregisters[localFieldId] = { observable.removeOnPropertyChangedCallback(callback) }
        }
        return true
    }

    /** Observes [liveData] for the lifecycle owner (from when one is set). */
    protected fun updateLiveDataRegistration(localFieldId: Int, liveData: LiveData<*>?): Boolean {
        if (observed[localFieldId] === liveData) return false
        unregister(localFieldId)
        if (liveData != null) {
            observed[localFieldId] = liveData
            val owner = lifecycleOwner
            if (owner != null) {
                val observer = Observer<Any?> { onChanged(localFieldId, liveData, 0) }
                // With an owner already started, observe delivers the current value at once, so
                // onFieldChange runs during registration; the library ignores field changes that
                // arrive while it registers LiveData.
                @Suppress("UNCHECKED_CAST")
                (liveData as LiveData<Any?>).observe(owner, observer)
                unregisters[localFieldId] = { liveData.removeObserver(observer) }
            }
        }
        return true
    }

    /** Which included layouts (by name) sit in which view slot, and the slots their bindings fill. */
    class IncludedLayouts(bindingCount: Int) {
        val layouts = arrayOfNulls<Array<String>>(bindingCount)
        val indexes = arrayOfNulls<IntArray>(bindingCount)
        val layoutIds = arrayOfNulls<IntArray>(bindingCount)

        fun setIncludes(index: Int, layouts: Array<String>, indexes: IntArray, layoutIds: IntArray) {
            this.layouts[index] = layouts
            this.indexes[index] = indexes
            this.layoutIds[index] = layoutIds
        }
    }

    companion object {
        private val boundViews = WeakHashMap<View, ViewDataBinding>()

        internal fun getBinding(view: View): ViewDataBinding? = synchronized(boundViews) { boundViews[view] }

        @JvmStatic
        fun <T : ViewDataBinding> inflateInternal(
            inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean, bindingComponent: Any?,
        ): T = DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, bindingComponent as? DataBindingComponent)

        @JvmStatic
        fun <T : ViewDataBinding> bind(bindingComponent: Any?, view: View, layoutId: Int): T =
            DataBindingUtil.bind(view, layoutId, bindingComponent as? DataBindingComponent)

        @JvmStatic
        fun executeBindingsOn(other: ViewDataBinding) = other.executeBindingsInternal()

        /** The views (and included bindings) of the layout under [root], by slot. */
        @JvmStatic
        fun mapBindings(
            bindingComponent: DataBindingComponent?, root: View, numBindings: Int,
            includes: IncludedLayouts?, viewsWithIds: SparseIntArray?,
        ): Array<Any?> {
            val bindings = arrayOfNulls<Any>(numBindings)
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true)
            return bindings
        }

        private fun mapBindings(
            component: DataBindingComponent?, view: View, bindings: Array<Any?>,
            includes: IncludedLayouts?, viewsWithIds: SparseIntArray?, isRoot: Boolean,
        ) {
            if (!isRoot && getBinding(view) != null) return
            val tag = view.tag as? String
            var index = when {
                isRoot && tag != null && tag.startsWith("layout") -> tag.substringAfterLast('_').toIntOrNull() ?: 0
                tag != null && tag.startsWith("binding_") -> tag.removePrefix("binding_").toIntOrNull() ?: -1
                isRoot -> 0
                else -> -1
            }
            if (index < 0 && view.id != View.NO_ID && viewsWithIds != null) index = viewsWithIds.get(view.id, -1)
            if (index in bindings.indices && bindings[index] == null) bindings[index] = view
            if (view !is ViewGroup) return
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                val childTag = child.tag as? String
                val names = if (index >= 0) includes?.layouts?.getOrNull(index) else null
                if (names != null && childTag != null && childTag.startsWith("layout") && childTag.endsWith("_0")) {
                    val k = names.indexOf(childTag.substring(childTag.indexOf('/') + 1, childTag.length - 2))
                    if (k >= 0) {
                        bindings[includes!!.indexes[index]!![k]] = DataBindingUtil.bind<ViewDataBinding>(child, includes.layoutIds[index]!![k], component)
                        continue
                    }
                }
                mapBindings(component, child, bindings, includes, viewsWithIds, false)
            }
        }

        @JvmStatic
        fun getBuildSdkInt(): Int = Build.VERSION.SDK_INT

        @JvmStatic
        fun <T> getFromList(list: List<T>?, index: Int): T? = list?.getOrNull(index)

        @JvmStatic
        fun getColorFromResource(view: View, resourceId: Int): Int = ContextCompat.getColor(view.context, resourceId)

        @JvmStatic
        fun getDrawableFromResource(view: View, resourceId: Int): Drawable? = ContextCompat.getDrawable(view.context, resourceId)

        @JvmStatic
        fun getColorStateListFromResource(view: View, resourceId: Int): ColorStateList? = ContextCompat.getColorStateList(view.context, resourceId)

        @JvmStatic fun safeUnbox(boxed: Int?): Int = boxed ?: 0
        @JvmStatic fun safeUnbox(boxed: Long?): Long = boxed ?: 0L
        @JvmStatic fun safeUnbox(boxed: Boolean?): Boolean = boxed ?: false
        @JvmStatic fun safeUnbox(boxed: Float?): Float = boxed ?: 0f
        @JvmStatic fun safeUnbox(boxed: Double?): Double = boxed ?: 0.0
    }
}
