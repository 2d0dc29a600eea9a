/*
 * Fills the add-account dialog binding by scanning the root once for five ids, passing the views
 * it finds to the parent, and scheduling a first rebind. It tracks a single dirty bit.
 * executeBindings only clears that bit, so this class never sets any view property.
 */
package com.ixdelin.spc_world.databinding;

import android.view.View;

import com.ixdelin.spc_world.R;

public class FragmentMultiSessionAddAccountDialogBindingImpl extends FragmentMultiSessionAddAccountDialogBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.input_username, 1);
        sViewsWithIds.put(R.id.et_username, 2);
        sViewsWithIds.put(R.id.input_password, 3);
        sViewsWithIds.put(R.id.et_password, 4);
        sViewsWithIds.put(R.id.btn_add, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMultiSessionAddAccountDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array holds 6 slots: slot 0 for the root LinearLayout, plus one for each of the five
        // entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMultiSessionAddAccountDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views of the same type are told apart only by slot. bindings[4] comes from
        // R.id.et_password and becomes etPassword, while bindings[2] comes from R.id.et_username
        // and becomes etUsername.
        super(bindingComponent, root, 0
            , (com.ornach.nobobutton.NoboButton) bindings[5]
            , (com.ornach.richtext.RichEditText) bindings[4]
            , (com.ornach.richtext.RichEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so no field
        // change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock that invalidateAll and hasPendingBindings take, so
            // neither of them sees the 64-bit value half-written.
            mDirtyFlags = 0;
        }
    }

}
