/*
 * Concrete binding for the percent bar. The constructor fills a six-slot array from the inflated
 * tree, passes the views to the parent in the parent's parameter order and then marks the binding
 * dirty. Nothing is bound from expressions, so executeBindings only clears mDirtyFlags, which the
 * synchronized methods share.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

@SuppressWarnings("unchecked")
public class WidgetPercentBarBindingImpl extends WidgetPercentBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These five IDs fill slots 1 to 5, and the root fills slot 0 through its layout tag.
        sViewsWithIds.put(R.id.percentageBarView, 1);
        sViewsWithIds.put(R.id.barEndPadding, 2);
        sViewsWithIds.put(R.id.percentTextView, 3);
        sViewsWithIds.put(R.id.percentSymbolTextView, 4);
        sViewsWithIds.put(R.id.barEndGuideline, 5);
    }

    public WidgetPercentBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 6 is the root plus five IDed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WidgetPercentBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This shows the reordering: barEndGuideline takes slot 5, barEndPadding slot 2, the root
        // slot 0, percentSymbolTextView slot 4, percentTextView slot 3 and percentageBarView slot
        // 1.
        super(bindingComponent, root, 0
            , (Guideline) bindings[5]
            , (View) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[1]
            );
        // Clears the root's binding tag after mapBindings has read it.
        this.percentBarConstraintLayout.setTag(null);
        // Attaches this binding to the root for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one dirty bit in use.
                mDirtyFlags = 0x1L;
        }
        // Defers the actual binding pass until later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Reports any variableId as set and does not store the value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed, since the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
