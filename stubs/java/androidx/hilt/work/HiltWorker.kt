// Stand-in for androidx.hilt:hilt-work (HiltWorker, WorkerAssistedFactory, HiltWorkerFactory,
// HiltWrapper_WorkerFactoryModule), which the Maven registry does not serve. Each worker's committed
// *_HiltModule puts its assisted factory into a map keyed by the worker's class name; the factory
// here looks the worker up there when WorkManager asks for one.
package androidx.hilt.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.Multibinds
import javax.inject.Inject
import javax.inject.Provider

/** Marks a worker whose constructor is @AssistedInject (context and parameters assisted). */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class HiltWorker

interface WorkerAssistedFactory<T : ListenableWorker> {
    fun create(appContext: Context, parameters: WorkerParameters): T
}

class HiltWorkerFactory @Inject constructor(
    private val workerFactories: Map<String, @JvmSuppressWildcards Provider<WorkerAssistedFactory<out ListenableWorker>>>,
) : WorkerFactory() {
    /** Null for a worker with no factory in the map, so WorkManager falls back to its own. */
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
        workerFactories[workerClassName]?.get()?.create(appContext, workerParameters)
}

@Module
@InstallIn(SingletonComponent::class)
interface HiltWrapper_WorkerFactoryModule {
    /** Declares the map so that it exists even when no worker contributes to it. */
    @Multibinds
    fun workerFactoriesMap(): Map<String, @JvmSuppressWildcards WorkerAssistedFactory<out ListenableWorker>>
}
