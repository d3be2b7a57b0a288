/*
 * Copies the required view-type extra from the launching intent onto an AboutActivity's viewType,
 * and throws IllegalStateException when the intent is null or lacks the extra.
 */
package org.valnoria.ldstools.ui.activity

import android.content.Intent

import pocketknife.internal.IntentBinding

open class `AboutActivity$$IntentAdapter`<T : AboutActivity> : IntentBinding<T> {
  override fun bindExtras(target: T, intent: Intent?) {
    if (intent == null) {
      throw IllegalStateException("intent is null")
    }
    if (!intent.hasExtra("EXTRA_VIEW_TYPE")) {
      throw IllegalStateException("Required Extra with key \'EXTRA_VIEW_TYPE\' was not found for \'viewType\'.If this is not required"
          + " add \'@NotRequired\' annotation.")
    }
    // The cast throws if the extra holds anything other than a ViewType.
    target.viewType = intent.getSerializableExtra("EXTRA_VIEW_TYPE") as AboutActivity.ViewType
  }
}
