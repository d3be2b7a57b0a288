/*
 * Typed holder for the toolbar2 layout, whose root is a MaterialToolbar containing a drop_arrow
 * ImageView. inflate goes through bind, which requires drop_arrow to be present and reuses the
 * root as the toolbar field. TempleScheduleFragmentBinding calls bind on its included toolbar view
 * to build its own toolbar field.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import org.valnoria.ldstools.R;

@SuppressWarnings("unused")
public final class Toolbar2Binding implements ViewBinding {
    @NonNull
    private final MaterialToolbar rootView;

    @NonNull
    public final ImageView dropArrow;

    /**
     * The same object as rootView, exposed publicly while rootView stays behind getRoot.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    private Toolbar2Binding(@NonNull MaterialToolbar rootView, @NonNull ImageView dropArrow,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.dropArrow = dropArrow;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public MaterialToolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static Toolbar2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Toolbar2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, and the view is added only after inflation.
        View root = inflater.inflate(R.layout.toolbar2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Toolbar2Binding bind(@NonNull View rootView) {
        int id;
        // If drop_arrow is absent, id still holds R.id.drop_arrow at the break, and the message
        // names that resource.
        missingId: {
            id = R.id.drop_arrow;
            ImageView dropArrow = rootView.findViewById(id);
            if (dropArrow == null) {
                break missingId;
            }

            // The root view itself is the toolbar.
            MaterialToolbar toolbar = (MaterialToolbar) rootView;

            // Both casts throw ClassCastException if the root is not a MaterialToolbar. No lookup
            // is done for the toolbar itself, so only drop_arrow can be reported missing.
            return new Toolbar2Binding((MaterialToolbar) rootView, dropArrow, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
