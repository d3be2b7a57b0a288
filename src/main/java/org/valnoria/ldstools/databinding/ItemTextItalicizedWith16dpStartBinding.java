/*
 * Binds a StringValue to the single TextView that is the root of the
 * item_text_italicized_with_16dp_start layout, tracking pending work in a bit mask. Callers get an
 * instance through inflate or bind, then call setItem or setVariable with id 1. Each setter sets a
 * dirty bit and asks for a rebind. executeBindings later reads and clears the mask under the
 * object's lock and copies the item's string into the view. Bit 0x1 means the item changed, and
 * 0x2 means everything must be rebound.
 */
package org.valnoria.ldstools.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.model.component.StringValue;

public class ItemTextItalicizedWith16dpStartBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private StringValue mItem;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces the value
     * with 0x2 before any binding runs.
     */
    private   long mDirtyFlags = -1;
    public final TextView textView;

    public ItemTextItalicizedWith16dpStartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,  0);
        // Maps the layout's one view: index 0 is the root TextView, and no included layouts or
        // extra ids are tracked because both tables are null.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.textView = (TextView) bindings[0];
        // Clears the layout tag that bind checked, since the view is now held in a field.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone matches the 0x3 mask in executeBindings, so
                // the text is refreshed whatever else was pending.
                mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial invalidation, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 1 is handled; any other id leaves the binding untouched and returns false. A
        // value of the wrong type makes the cast throw ClassCastException.
        if (1 == variableId) {
            setItem((StringValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(StringValue Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the lock so it cannot be lost against the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public StringValue getItem() {
        return mItem;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the mask and clears it in one locked step, so a setter called while binding
        // runs marks fresh work instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        StringValue item = mItem;
        String itemString = null;

        // Example: after setItem the mask is 0x1, and 0x1 & 0x3 is nonzero, so the string is read.
        // A null item leaves itemString null, and the TextView is given null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.string
                    itemString = item.getString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, itemString);
        }
    }

    public static ItemTextItalicizedWith16dpStartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTextItalicizedWith16dpStartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ItemTextItalicizedWith16dpStartBinding) DataBindingUtil.inflate(inflater,
                R.layout.item_text_italicized_with_16dp_start, root, attachToRoot, bindingComponent);
    }

    public static ItemTextItalicizedWith16dpStartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTextItalicizedWith16dpStartBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the root's layout tag is checked.
        return bind(inflater.inflate(R.layout.item_text_italicized_with_16dp_start, null, false), bindingComponent);
    }

    public static ItemTextItalicizedWith16dpStartBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTextItalicizedWith16dpStartBinding bind(View view, DataBindingComponent bindingComponent) {
        // Compares the root's tag to the layout's tag string; a view from another layout, or one
        // with no tag, makes this throw.
        if (!"layout/item_text_italicized_with_16dp_start_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTextItalicizedWith16dpStartBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (it passes 0), so no field change can ask
        // for a rebind.
        return false;
    }
}
