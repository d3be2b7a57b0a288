/*
 * A settings dialog whose positive button resets the data through LDSToolsServices, then opens the
 * root activity using the start activity class stored in prefs. The one-argument constructor
 * passes null attributes to the two-argument one, so injection and the button label happen on both
 * paths.
 */
package org.valnoria.ldstools.ui.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.DialogPreference;
import android.util.AttributeSet;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.webservice.LDSToolsServices;

import timber.log.Timber;

public class ResetDataPreference extends DialogPreference {

    /**
     * Public so the members injector can assign it; the constructor fills all three fields before
     * any click.
     */
    public LDSToolsServices ldsToolsServices;
    public InternalIntents internalIntents;
    public Prefs prefs;

    public ResetDataPreference(Context context) {
        this(context, null);
    }

    public ResetDataPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        Injector.get().inject(this);

        setPositiveButtonText(R.string.pref_reset_data);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Timber.d("Reset data requested");
            // The reset call returns before navigation starts.
            ldsToolsServices.resetData();
            internalIntents.showRootActivity(getContext(), prefs.getStartActivityClass());
        }
    }
}
