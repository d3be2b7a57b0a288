// Stand-in for androidx.databinding:databinding-runtime (BaseObservable, ObservableField,
// ObservableInt, DataBindingComponent), which the Maven registry does not serve; the Observable
// interface itself comes from databinding-common.
package androidx.databinding

import java.util.concurrent.CopyOnWriteArrayList

open class BaseObservable : Observable {
    @Transient
    private var callbacks: CopyOnWriteArrayList<Observable.OnPropertyChangedCallback>? = null

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) { (callbacks ?: CopyOnWriteArrayList<Observable.OnPropertyChangedCallback>().also { callbacks = it }).add(callback) }
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks?.remove(callback)
    }

    /** Tells every listener that all properties changed (field id 0). */
    fun notifyChange() = notifyPropertyChanged(0)

    fun notifyPropertyChanged(fieldId: Int) {
        callbacks?.forEach { it.onPropertyChanged(this, fieldId) }
    }
}

open class ObservableField<T> : BaseObservable, java.io.Serializable {
    private var value: T? = null

    constructor()

    constructor(value: T) {
        this.value = value
    }

    fun get(): T? = value

    fun set(value: T) {
        // Compares with equals, so an equal but distinct value is neither stored nor notified; the
        // library's ObservableField compares references and would store and notify it.
        if (value != this.value) {
            this.value = value
            notifyChange()
        }
    }
}

open class ObservableInt @JvmOverloads constructor(private var value: Int = 0) : BaseObservable(), java.io.Serializable {
    fun get(): Int = value

    fun set(value: Int) {
        if (value != this.value) {
            this.value = value
            notifyChange()
        }
    }
}

/** The app's binding adapters that need an instance; this app has none, so it has no members. */
interface DataBindingComponent
