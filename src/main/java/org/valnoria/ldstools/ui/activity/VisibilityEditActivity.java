/*
 * Shows the visibility-edit layout and records a screen view. Injection runs in the constructor,
 * so the inherited analytics field is already set when onCreate uses it.
 */
package org.valnoria.ldstools.ui.activity;

import android.os.Bundle;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.dagger.Injector;

public class VisibilityEditActivity extends LDSToolsActivity {

    public VisibilityEditActivity() {
        Injector.get().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visibility_edit);

        analytics.postScreen("Visibility Edit");
    }

}
