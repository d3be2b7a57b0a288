/*
 * Keeps one MediatorLiveData subscribed to every non-null source passed in, and calls the
 * subclass's update() whenever any of them emits. The subclass computes the merged result and
 * publishes it through setValue or postValue, and observers read it through liveData.
 */
package org.valnoria.ldstools.model.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Provides and updates a MediatorLiveData responding to changes in other LiveData sources.
 */
abstract class MergeLiveDataProvider<T>(vararg liveData: LiveData<*>?) {

    private val mediatorLiveData: MediatorLiveData<T> = MediatorLiveData()

    init {
        liveData.forEach {
            if (it != null) {
                // The emitted value is dropped, so update() must read whatever state it needs by
                // itself.
                mediatorLiveData.addSource(it) {
                    update()
                }
            }
        }
    }

    val liveData: LiveData<T>
        get() = mediatorLiveData

    protected fun setValue(value: T?) {
        mediatorLiveData.value = value
    }

    protected fun postValue(value: T?) {
        mediatorLiveData.postValue(value)
    }

    protected fun getValue(): T? {
        return mediatorLiveData.value
    }

    protected abstract fun update()
}
