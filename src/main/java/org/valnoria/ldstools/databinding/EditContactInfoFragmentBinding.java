/*
 * Exposes the text fields, input layouts, headers and groups of the edit_contact_info_fragment
 * layout, split into household and individual sets, together with a view model reference.
 * Construction and inflation go through the data binding library. The overloads without a
 * component fill in DataBindingUtil's default component and forward to the deprecated ones, which
 * pass this layout id to ViewDataBinding. The view model lives in a protected field that this
 * class never assigns; a subclass's setViewModel sets it, and getViewModel reads it back.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ux.directory.edit.EditDirectoryInfoViewModel;

public abstract class EditContactInfoFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText householdEmailEditText;

    @NonNull
    public final TextInputLayout householdEmailInputLayout;

    /**
     * A ConstraintLayout Group, so a visibility change on it applies to every view it references
     * at once.
     */
    @NonNull
    public final Group householdGroup;

    @NonNull
    public final TextView householdHeader;

    @NonNull
    public final TextInputEditText householdPhoneEditText;

    @NonNull
    public final TextInputLayout householdPhoneInputLayout;

    @NonNull
    public final TextInputEditText individualEmailEditText;

    @NonNull
    public final TextInputLayout individualEmailInputLayout;

    /**
     * The individual counterpart of householdGroup; toggling its visibility shows or hides the
     * individual fields as one set.
     */
    @NonNull
    public final Group individualGroup;

    @NonNull
    public final TextView individualHeader;

    @NonNull
    public final TextInputEditText individualPhoneEditText;

    @NonNull
    public final TextInputLayout individualPhoneInputLayout;

    /**
     * Bindable marks this property for the data binding library's change tracking; the field stays
     * null until a view model is set.
     */
    @Bindable
    protected EditDirectoryInfoViewModel mViewModel;

    /**
     * Takes every child view as an argument; the count passed on tells ViewDataBinding how many
     * observable fields the layout tracks.
     */
    protected EditContactInfoFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextInputEditText householdEmailEditText,
            TextInputLayout householdEmailInputLayout, Group householdGroup,
            TextView householdHeader, TextInputEditText householdPhoneEditText,
            TextInputLayout householdPhoneInputLayout, TextInputEditText individualEmailEditText,
            TextInputLayout individualEmailInputLayout, Group individualGroup,
            TextView individualHeader, TextInputEditText individualPhoneEditText,
            TextInputLayout individualPhoneInputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.householdEmailEditText = householdEmailEditText;
        this.householdEmailInputLayout = householdEmailInputLayout;
        this.householdGroup = householdGroup;
        this.householdHeader = householdHeader;
        this.householdPhoneEditText = householdPhoneEditText;
        this.householdPhoneInputLayout = householdPhoneInputLayout;
        this.individualEmailEditText = individualEmailEditText;
        this.individualEmailInputLayout = individualEmailInputLayout;
        this.individualGroup = individualGroup;
        this.individualHeader = individualHeader;
        this.individualPhoneEditText = individualPhoneEditText;
        this.individualPhoneInputLayout = individualPhoneInputLayout;
    }

    /**
     * Abstract, so a subclass supplies the setter; this class has no other path that assigns
     * mViewModel.
     */
    public abstract void setViewModel(@Nullable EditDirectoryInfoViewModel viewModel);

    @Nullable
    public EditDirectoryInfoViewModel getViewModel() {
        // Returns null until a view model has been set, so callers must check before using it.
        return mViewModel;
    }

    @NonNull
    public static EditContactInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EditContactInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so the root takes no layout params from a container and is not
        // attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.edit_contact_info_fragment, null, false, component);
    }

    @NonNull
    public static EditContactInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EditContactInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The explicit type argument lets the library's generic return be used directly as this
        // binding type.
        return ViewDataBinding.<EditContactInfoFragmentBinding>inflateInternal(inflater, R.layout.edit_contact_info_fragment, parent, attachToParent, component);
    }

    public static EditContactInfoFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditContactInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The library chooses the binding for the view by the layout id passed here, and the
        // result is cast to this type, so the view must come from this layout.
        return (EditContactInfoFragmentBinding)bind(component, view, R.layout.edit_contact_info_fragment);
    }
}
