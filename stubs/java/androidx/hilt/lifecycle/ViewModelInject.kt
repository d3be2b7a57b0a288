// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (ViewModelInject, ViewModelAssistedFactory),
// which the Maven registry does not serve; the committed *ViewModel_AssistedFactory and
// *_HiltModule classes of the view models marked @ViewModelInject use them.
package androidx.hilt.lifecycle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** Marks the constructor of a view model made by its generated assisted factory. */
@Target(AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.BINARY)
annotation class ViewModelInject

/** Makes a view model for the given saved state; bound by view-model class name. */
interface ViewModelAssistedFactory<T : ViewModel> {
    fun create(handle: SavedStateHandle): T
}
