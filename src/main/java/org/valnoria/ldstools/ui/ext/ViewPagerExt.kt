package org.valnoria.ldstools.ui.ext

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager2.adapter.FragmentStateAdapter
import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Triggers [FragmentStateAdapter.notifyDataSetChanged] whenever a property's value changes.
 *
 * Use this delegate for adapter properties (such as item count) that directly
 * affect what's displayed by the adapter and should trigger a full data refresh.
 *
 * Example:
 * ```
 * var count by adapterNotifyProperty(5)
 * ```
 *
 * @receiver The [FragmentStateAdapter] to notify of changes
 * @param initialValue Initial property value
 * @return A property delegate that calls [FragmentStateAdapter.notifyDataSetChanged] on change
 */
fun <T> FragmentStateAdapter.adapterNotifyProperty(initialValue: T): ReadWriteProperty<FragmentStateAdapter, T> =
    object : ObservableProperty<T>(initialValue) {
        // ObservableProperty calls afterChange on every assignment, so the equality check stops
        // refreshes for unchanged values.
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
            if (oldValue != newValue) {
                // A full refresh, since a changed property such as item count can affect every
                // page.
                notifyDataSetChanged()
            }
        }
    }

/**
 * Triggers [PagerAdapter.notifyDataSetChanged] whenever a property's value changes.
 *
 * Use this delegate for adapter properties (such as item count) that directly
 * affect what's displayed by the adapter and should trigger a full data refresh.
 *
 * Example:
 * ```
 * var count by adapterNotifyProperty(5)
 * ```
 *
 * @receiver The [PagerAdapter] to notify of changes
 * @param initialValue Initial property value
 * @return A property delegate that calls [PagerAdapter.notifyDataSetChanged] on change
 */
fun <T> PagerAdapter.adapterNotifyProperty(initialValue: T): ReadWriteProperty<PagerAdapter, T> =
    object : ObservableProperty<T>(initialValue) {
        // The equality check skips notifyDataSetChanged when the same value is assigned again.
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
            if (oldValue != newValue) {
                // PagerAdapter re-queries getCount and item positions after this, so the new value
                // must already be stored.
                notifyDataSetChanged()
            }
        }
    }
