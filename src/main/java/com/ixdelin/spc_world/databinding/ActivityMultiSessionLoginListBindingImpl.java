/*
 * Data-binding implementation for the multi-session login list layout that only resolves views,
 * since it has no variables or expressions. mapBindings walks the inflated tree once and fills a
 * six-slot array using sViewsWithIds. The constructor passes those views to the base class. The
 * dirty flag only records whether a rebind is pending, and executeBindings clears it without
 * touching any view.
 */
package com.ixdelin.spc_world.databinding;

import android.view.View;

import com.ixdelin.spc_world.R;

public class ActivityMultiSessionLoginListBindingImpl extends ActivityMultiSessionLoginListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root LinearLayout is slot 0. The five views with ids take slots 1 to 5 in layout
        // order.
        sViewsWithIds.put(R.id.search_view, 1);
        sViewsWithIds.put(R.id.edit_search, 2);
        sViewsWithIds.put(R.id.btn_search, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.btn_new_account, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMultiSessionLoginListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the root plus the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array is indexed by the slot numbers from the static block, so changing a slot
     * number there means changing the matching index here.
     */
    private ActivityMultiSessionLoginListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order.
        super(bindingComponent, root, 0
            , (com.ornach.nobobutton.ViewButton) bindings[5]
            , (com.ornach.magicicon.IconButton) bindings[3]
            , (com.ornach.richtext.RichEditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Slot 0 is the root view itself, which is kept here because the base class takes only the
        // five views with ids.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings reports
        // true until executeBindings has run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because there are no variables; this also replaces the
                // all-ones start value the field was declared with.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so clearing the flags is the whole rebind, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

}
