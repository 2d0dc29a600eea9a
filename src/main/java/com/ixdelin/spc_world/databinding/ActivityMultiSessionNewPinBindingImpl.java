/*
 * Fills the new-PIN binding by walking the root view once, collecting its four views that have ids
 * into an array, and passing them to the parent. It keeps a single dirty bit. executeBindings only
 * clears that bit, so a rebind never changes any view.
 */
package com.ixdelin.spc_world.databinding;

import android.view.View;

import com.ixdelin.spc_world.R;

public class ActivityMultiSessionNewPinBindingImpl extends ActivityMultiSessionNewPinBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so
        // R.id.pin_view lands in bindings[3].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.SNOW, 1);
        sViewsWithIds.put(R.id.text_message, 2);
        sViewsWithIds.put(R.id.pin_view, 3);
        sViewsWithIds.put(R.id.btn_save, 4);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMultiSessionNewPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMultiSessionNewPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example,
        // bindings[4], found from R.id.btn_save, is passed second and becomes btnSave.
        super(bindingComponent, root, 0
            , (com.jetradarmobile.snowfall.SnowfallView) bindings[1]
            , (com.ornach.nobobutton.NoboButton) bindings[4]
            , (com.chaos.view.PinView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
            // Any nonzero value, including the all-ones starting value, counts as pending until
            // executeBindings sets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id and value and reports true without storing anything.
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

}
