/*
 * Concrete binding for the news-creation layout that finds the root scroll view and the eight
 * named views in one pass, then tracks whether a rebind is pending. The static id table maps each
 * view id to a slot in the array that mapBindings fills. The private constructor casts those slots
 * into the superclass fields, so the table indices and the cast indices must agree. The layout has
 * no variables or observed fields, so a rebind only clears the dirty flag.
 */
package com.ixdelin.spc_world.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelin.spc_world.R;

public class ActivityCreateNewsBindingImpl extends ActivityCreateNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so the ids start at 1. For example, btn_submit is put
        // in slot 8, and bindings[8] becomes the btnSubmit argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_image, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.edit_title, 3);
        sViewsWithIds.put(R.id.news_spinner_category, 4);
        sViewsWithIds.put(R.id.news_spinner_sub_category, 5);
        sViewsWithIds.put(R.id.edit_details, 6);
        sViewsWithIds.put(R.id.btn_cancel, 7);
        sViewsWithIds.put(R.id.btn_submit, 8);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityCreateNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length: the root in slot 0 plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCreateNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, which agrees with onFieldChange returning false for every change.
        super(bindingComponent, root, 0
            , (com.ornach.nobobutton.NoboButton) bindings[7]
            , (com.ornach.nobobutton.NoboButton) bindings[8]
            , (com.ornach.richtext.RichEditText) bindings[6]
            , (com.ornach.richtext.RichEditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the string tag that mapBindings used to find the root, then setRootTag stores
        // this binding on root so a later bind on the same view can retrieve it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first scheduled rebind sees a fully
        // built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only a single bit is used, because there are no variables to track one by one.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
