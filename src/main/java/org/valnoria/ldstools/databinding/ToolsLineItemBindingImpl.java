/*
 * Concrete binding for tools_line_item that turns title, subtitle, icon and tint into view
 * updates. Each setter stores its value, sets one dirty bit (tint 0x1, icon 0x2, title 0x4,
 * subtitle 0x8), fires a property change and requests a rebind. executeBindings later takes and
 * clears the bits under the lock and updates only the views whose inputs changed. invalidateAll
 * sets 0x10, which every mask in executeBindings includes, so a full pass updates every view.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

@SuppressWarnings("unchecked")
public class ToolsLineItemBindingImpl extends ToolsLineItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ToolsLineItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers four views from the root in the order the private constructor casts
        // them: container, icon, subtitle, title. There are no included layouts and no extra id
        // lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolsLineItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared after mapping, and setRootTag then links the root to this binding.
        // invalidateAll schedules the first full pass.
        this.containerConstraintLayout.setTag(null);
        this.iconView.setTag(null);
        this.subtitleTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone already covers every view update.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass is due; executeBindings resets the field to zero when
            // it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones each setter reports through notifyPropertyChanged. An
        // unknown id returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException.
        if (26 == variableId) {
            setTint((android.content.res.ColorStateList) variable);
        }
        else if (11 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (27 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (24 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTint(@Nullable android.content.res.ColorStateList Tint) {
        this.mTint = Tint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is announced before the rebind request, so listeners hear about it even
        // though the view updates later.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (the local field count is 0), so field changes never cause
     * a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter called during this pass
            // marks new work for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.res.ColorStateList Tint = mTint;
        android.graphics.drawable.Drawable Icon = mIcon;
        java.lang.String Title = mTitle;
        java.lang.String Subtitle = mSubtitle;
        int androidxDatabindingViewDataBindingSafeUnboxIconViewAndroidGoneAndroidVisibilityGone = 0;
        int androidxDatabindingViewDataBindingSafeUnboxSubtitleTextViewAndroidGoneAndroidVisibilityGone = 0;
        boolean SubtitleJavaLangObjectNull = false;
        boolean IconJavaLangObjectNull = false;

        // 0x12 is the icon bit 0x2 or the full-pass bit 0x10. For example, setIcon(null) leaves
        // dirty as 0x2 and Icon as null, so visibility becomes 8 and the image is cleared; with a
        // drawable, visibility stays 0 (VISIBLE).
        if ((dirtyFlags & 0x12L) != 0) {



                if (Icon == null) {
                    IconJavaLangObjectNull = true;
                }
            if (IconJavaLangObjectNull) {
                if((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= 0x100L;
                }
            }
            else {
                if((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= 0x80L;
                }
            }
                // the icon is hidden (GONE) when there is none
                if (IconJavaLangObjectNull) {
                    androidxDatabindingViewDataBindingSafeUnboxIconViewAndroidGoneAndroidVisibilityGone = 8;
                }
        }
        // 0x18 is the subtitle bit 0x8 or the full-pass bit 0x10. A null subtitle hides
        // subtitleTextView; any non-null string, even an empty one, shows it.
        if ((dirtyFlags & 0x18L) != 0) {



                if (Subtitle == null) {
                    SubtitleJavaLangObjectNull = true;
                }
            if (SubtitleJavaLangObjectNull) {
                if((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= 0x40L;
                }
            }
            else {
                if((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= 0x20L;
                }
            }
                // the subtitle is hidden (GONE) when there is none
                if (SubtitleJavaLangObjectNull) {
                    androidxDatabindingViewDataBindingSafeUnboxSubtitleTextViewAndroidGoneAndroidVisibilityGone = 8;
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.iconView, Icon);
            this.iconView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIconViewAndroidGoneAndroidVisibilityGone);
        }
        // 0x11 is the tint bit or a full pass. The tint is applied only on API 21 and above, where
        // ImageView.setImageTintList exists; older devices skip it.
        if ((dirtyFlags & 0x11L) != 0) {

            if (getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(Tint);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTextView, Subtitle);
            this.subtitleTextView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSubtitleTextViewAndroidGoneAndroidVisibilityGone);
        }
        // 0x14 is the title bit 0x4 or a full pass. Unlike the subtitle, titleTextView stays
        // visible when the title is null.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, Title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
