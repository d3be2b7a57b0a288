/*
 * Holds a value for a fragment only while the fragment's view exists. When the fragment is
 * created, the delegate starts watching the fragment's view lifecycle owner. For each view
 * lifecycle, it adds an observer that clears the value when that view is destroyed. A read after
 * that, or before any set, throws until the value is set again.
 */
package org.valnoria.mobile.delegate

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment value that is dropped when the fragment's view is destroyed, so it does not outlive
 * the view; reading it while unset fails.
 */
class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    private var value: T? = null

    /**
     * The observers are added in the constructor, so the delegate has to be created before the
     * fragment reaches onCreate.
     */
    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // A null owner means the view is gone. No observer is added for it, and the value
                // was already cleared in onDestroy.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            value = null
                        }
                    })
                }
            }
        })
    }

    /**
     * This throws both before the first set and after the view has been destroyed.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}

fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)
