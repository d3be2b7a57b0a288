/*
 * Inflates or wraps the text-filter widget layout and keeps typed references to its edit text,
 * clear and menu buttons, search image and inner ConstraintLayout. The inflate overloads hand the
 * new view to bind, which finds each child below the root in a fixed order. bind either builds the
 * binding or throws, naming the first missing id. The root must be a FrameLayout.
 */
package org.valnoria.mobile.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.valnoria.mobile.ui.R;

public final class LdsWidgetTextFilterBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageButton clearTextImageButton;

    public final EditText filterEditText;

    public final ImageButton filterMenuImageButton;

    /**
     * Same object as rootView, so the root is also exposed under this public name.
     */
    public final FrameLayout outerLayout;

    public final ImageView searchImage;

    public final ConstraintLayout textFilterLayout;

    private LdsWidgetTextFilterBinding(FrameLayout rootView, ImageButton clearTextImageButton,
            EditText filterEditText, ImageButton filterMenuImageButton,
            FrameLayout outerLayout, ImageView searchImage, ConstraintLayout textFilterLayout) {
        this.rootView = rootView;
        this.clearTextImageButton = clearTextImageButton;
        this.filterEditText = filterEditText;
        this.filterMenuImageButton = filterMenuImageButton;
        this.outerLayout = outerLayout;
        this.searchImage = searchImage;
        this.textFilterLayout = textFilterLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LdsWidgetTextFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller places getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LdsWidgetTextFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false, so inflate returns the widget root rather than the parent and
        // bind receives the right view. A given parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.lds_widget_text_filter, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LdsWidgetTextFilterBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Any failed lookup jumps past the return to the throw, with id still naming the missing
        // view. Views later in the order are not checked.
        missingId: {
            id = R.id.clearTextImageButton;
            ImageButton clearTextImageButton = ViewBindings.findChildViewById(rootView, id);
            if (clearTextImageButton == null) {
                break missingId;
            }
            id = R.id.filterEditText;
            EditText filterEditText = ViewBindings.findChildViewById(rootView, id);
            if (filterEditText == null) {
                break missingId;
            }
            id = R.id.filterMenuImageButton;
            ImageButton filterMenuImageButton = ViewBindings.findChildViewById(rootView, id);
            if (filterMenuImageButton == null) {
                break missingId;
            }

            // No lookup is needed because outerLayout is the root itself, cast. id is left
            // unchanged, and a missing-view error cannot come from this step. The cast throws
            // ClassCastException if the root is not a FrameLayout.
            FrameLayout outerLayout = (FrameLayout) rootView;

            id = R.id.searchImage;
            ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
            if (searchImage == null) {
                break missingId;
            }
            id = R.id.textFilterLayout;
            ConstraintLayout textFilterLayout = ViewBindings.findChildViewById(rootView, id);
            if (textFilterLayout == null) {
                break missingId;
            }

            return new LdsWidgetTextFilterBinding((FrameLayout) rootView, clearTextImageButton, filterEditText, filterMenuImageButton, outerLayout, searchImage, textFilterLayout);
        }
        // Turns id into its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
