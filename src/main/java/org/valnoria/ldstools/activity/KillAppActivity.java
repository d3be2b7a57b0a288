/*
 * Clears the stored last-use timestamp in onCreate and finishes at once, without setting any
 * content.
 */
package org.valnoria.ldstools.activity;

import android.app.Activity;
import android.os.Bundle;

import org.valnoria.ldstools.LDSTools;

public class KillAppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LDSTools.expireLastAppUseTS();
        finish();
    }
}
