/*
 * Keeps four nullable strings for one schedule row (date, language, time and additional info) and
 * pushes them into four TextViews under a ConstraintLayout root. Each setter stores its value,
 * sets its own bit in mDirtyFlags under the object lock, notifies its property id and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose mask
 * matches. A null date or additional info hides that view with GONE, while its text is still set
 * to null. setVariable offers the same entry point by numeric id.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TempleOrdinanceScheduleItemBindingImpl extends TempleOrdinanceScheduleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TempleOrdinanceScheduleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Locates the root and the four bound views into a five-slot array, with slot 0 the root,
        // and the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TempleOrdinanceScheduleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on each bound view and on the root once the views have been located.
        this.additionalInfoTextView.setTag(null);
        this.dateTextView.setTag(null);
        this.languageTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeTextView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first binding pass fills all four views even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit and matches every mask in executeBindings (0x11,
                // 0x12, 0x14, 0x18), so all views are refreshed. Assigning instead of OR-ing drops
                // any per-field bits, which the full pass covers anyway.
                mDirtyFlags = 0x10L;
        }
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
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged. An
        // unknown id returns false and changes nothing, and a value that is not a String throws
        // ClassCastException at the cast.
        if (7 == variableId) {
            setDate((java.lang.String) variable);
        }
        else if (17 == variableId) {
            setLanguage((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setAdditionalInfo((java.lang.String) variable);
        }
        else if (25 == variableId) {
            setTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDate(@Nullable String Date) {
        this.mDate = Date;
        synchronized(this) {
            // Bit 0x1 marks date; language, additional info and time use 0x2, 0x4 and 0x8.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setLanguage(@Nullable String Language) {
        this.mLanguage = Language;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setAdditionalInfo(@Nullable String AdditionalInfo) {
        this.mAdditionalInfo = AdditionalInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String date = mDate;
        java.lang.String language = mLanguage;
        java.lang.String additionalInfo = mAdditionalInfo;
        java.lang.String time = mTime;
        boolean dateJavaLangObjectNull = false;
        int additionalInfoViewGONEViewVISIBLE = 0;
        boolean additionalInfoJavaLangObjectNull = false;

        int dateViewVISIBLEViewGONEViewGONEViewVISIBLE = 0;

        // Mask 0x11 is the date bit or the full-rebind bit. For example, after only setLanguage
        // the flags are 0x2, so this block and both date updates below are skipped, while the
        // language text at mask 0x12 is still set.
        if ((dirtyFlags & 0x11L) != 0) {

                if (date == null) {
                    // read date == null
                    dateJavaLangObjectNull = true;
                }
            if((dirtyFlags & 0x11L) != 0) {
                if(dateJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read date == null ? View.GONE : View.VISIBLE
                dateViewVISIBLEViewGONEViewGONEViewVISIBLE = ((dateJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x14L) != 0) {

                if (additionalInfo == null) {
                    // read additionalInfo == null
                    additionalInfoJavaLangObjectNull = true;
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(additionalInfoJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read additionalInfo == null ? View.GONE : View.VISIBLE
                additionalInfoViewGONEViewVISIBLE = ((additionalInfoJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Visibility is applied before the text. For a null date the view becomes GONE, and
        // setText then receives null.
        if ((dirtyFlags & 0x11L) != 0) {

            this.dateTextView.setVisibility(dateViewVISIBLEViewGONEViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.additionalInfoTextView.setVisibility(additionalInfoViewGONEViewVISIBLE);
        }
        // Each text update runs only when its own field bit or 0x10 is present.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.languageTextView, language);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTextView, time);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.additionalInfoTextView, additionalInfo);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTextView, date);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable fields are registered and
        // there is no field change to handle.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
