/*
 * Concrete binding for dialog_menu_item, with a LinearLayout root and two TextViews. A static
 * table maps the text1 and text2 resource ids to binding slots 1 and 2, so mapBindings finds them
 * by id; slot 0 is the root. setItem only stores the item: it sets no dirty bit and requests no
 * rebind. executeBindings only clears the flags, so this class writes nothing into the two
 * TextViews itself.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.adapter.DialogMenuItem;

public class DialogMenuItemBindingImpl extends DialogMenuItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are indexes into the bindings array that the private
        // constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text1, 1);
        sViewsWithIds.put(R.id.text2, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public DialogMenuItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id-mapped TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3 , sIncludes, sViewsWithIds));
    }
    private DialogMenuItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1] // view binding
            , (TextView) bindings[2] // view binding
        );
        // beginning of view bindings
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // end of view bindings
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // A full invalidation marks bit 0x2, which makes hasPendingBindings true until
            // executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 16 is the only one accepted, and the value is cast to DialogMenuItem. A
        // value of another type throws ClassCastException.
        if (16 == variableId) {
            setItem((DialogMenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable DialogMenuItem Item) {
        // This only assigns the field. Setting an item does not by itself change anything on
        // screen or trigger a binding pass.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all the binding pass does. Afterwards hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
}
