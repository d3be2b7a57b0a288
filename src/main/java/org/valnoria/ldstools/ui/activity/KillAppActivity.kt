/*
 * Has no layout or state, and every launch runs one static App call and then finishes within the
 * same onCreate.
 */
package org.valnoria.ldstools.ui.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import org.valnoria.ldstools.App

/**
 * Expires the lastAppUseTS and closes right away
 */
class KillAppActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    App.expireLastAppUseTS()
    finish()
  }
}
