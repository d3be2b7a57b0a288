/*
 * Binds the settings switch layout: a ConstraintLayout root holding a label, secondary text, start
 * icon and a Material switch. inflate creates the view detached, optionally adds it to a parent,
 * then passes it to bind. bind looks up the four children in order and either returns the binding
 * or throws, naming the first missing id. It shares three ids with the settings item layout and
 * adds switchView.
 */
package org.valnoria.mobile.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.valnoria.mobile.ui.R;

public final class SettingsSwitchBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView labelTextView;

    public final TextView secondaryTextView;

    public final ImageView startIconView;

    /**
     * Typed as SwitchMaterial, so the view with this id must be that class or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    public final SwitchMaterial switchView;

    private SettingsSwitchBinding(ConstraintLayout rootView, TextView labelTextView,
            TextView secondaryTextView, ImageView startIconView,
            SwitchMaterial switchView) {
        this.rootView = rootView;
        this.labelTextView = labelTextView;
        this.secondaryTextView = secondaryTextView;
        this.startIconView = startIconView;
        this.switchView = switchView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false, so inflate returns the switch row root itself. A given parent still
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.settings_switch, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsSwitchBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // A null from any lookup breaks to the throw below with id unchanged. For example, if only
        // switchView is missing, the first three lookups succeed and the message names
        // switchView's resource.
        missingId: {
            id = R.id.labelTextView;
            TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
            if (labelTextView == null) {
                break missingId;
            }
            id = R.id.secondaryTextView;
            TextView secondaryTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryTextView == null) {
                break missingId;
            }
            id = R.id.startIconView;
            ImageView startIconView = ViewBindings.findChildViewById(rootView, id);
            if (startIconView == null) {
                break missingId;
            }
            id = R.id.switchView;
            SwitchMaterial switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            return new SettingsSwitchBinding((ConstraintLayout) rootView, labelTextView, secondaryTextView, startIconView, switchView);
        }
        // Resolves id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
