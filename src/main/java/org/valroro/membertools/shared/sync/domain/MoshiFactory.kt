package org.valroro.membertools.shared.sync.domain

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.valroro.membertools.shared.sync.data.date.PartialDateJsonAdapter

/**
 * Builds the Moshi instance used to parse sync data, with Kotlin and partial date support.
 */
internal object MoshiFactory : () -> Moshi {
  /**
   * Each call builds a new instance, so adapters are not shared between callers. The Kotlin
   * reflection factory is added first so Moshi consults it before the partial date adapter.
   */
  override fun invoke(): Moshi {
    return Moshi.Builder()
      .add(KotlinJsonAdapterFactory())
      .add(PartialDateJsonAdapter())
      .build()
  }
}
