/*
 * Maps each of nine layouts to its binding class in two steps. A layout resource id is first
 * turned into a private number from 1 to 9. That number then picks the binding class, once the
 * root view's tag has been checked against the layout's name. getLayoutId runs the reverse path,
 * from a tag string back to a layout resource id, and convertBrIdToString names binding variable
 * ids. Adding or removing a layout means changing the number constants, the static lookup, the
 * switch and InnerLayoutIdLookup together, with identical tag strings.
 */
package com.ixdelin.spc_world;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelin.spc_world.databinding.ActivityCreateNewsBindingImpl;
import com.ixdelin.spc_world.databinding.ActivityMultiSessionLoginListBindingImpl;
import com.ixdelin.spc_world.databinding.ActivityMultiSessionNewPinBindingImpl;
import com.ixdelin.spc_world.databinding.FragmentMultiSessionAddAccountDialogBindingImpl;
import com.ixdelin.spc_world.databinding.RowMultiSessionLoginListItemBindingImpl;
import com.ixdelin.spc_world.databinding.ActivityNewsDashboardBindingImpl;
import com.ixdelin.spc_world.databinding.ActivityNewsDetailsBindingImpl;
import com.ixdelin.spc_world.databinding.ActivityNewsViewBindingImpl;
import com.ixdelin.spc_world.databinding.RowNewsViewItemBindingImpl;

import java.util.HashMap;

/**
 * The app's binding mapper, in the form the data-binding compiler generates: layout id to binding
 * class. A layout's root carries the tag "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The private numbers start at 1 because SparseIntArray.get answers 0 for a missing key, and
     * getDataBinder reads 0 as not one of these layouts. Each number must stay distinct.
     */
    private static final int LAYOUT_ACTIVITYMULTISESSIONLOGINLIST = 1;

    private static final int LAYOUT_ACTIVITYMULTISESSIONNEWPIN = 2;

    private static final int LAYOUT_FRAGMENTMULTISESSIONADDACCOUNTDIALOG = 3;

    private static final int LAYOUT_ROWMULTISESSIONLOGINLISTITEM = 4;

    private static final int LAYOUT_ACTIVITYCREATENEWS = 5;

    private static final int LAYOUT_ACTIVITYNEWSDASHBOARD = 6;

    private static final int LAYOUT_ACTIVITYNEWSDETAILS = 7;

    private static final int LAYOUT_ACTIVITYNEWSVIEW = 8;

    private static final int LAYOUT_ROWNEWSVIEWITEM = 9;

    /**
     * Layout resource id to private number. The 9 is only a starting capacity; the entries are put
     * once, when the class is initialized.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

    static {
        // Every key put here needs a matching case in the getDataBinder switch; otherwise a found
        // number falls through the switch to the null return.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_session_login_list, LAYOUT_ACTIVITYMULTISESSIONLOGINLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_session_new_pin, LAYOUT_ACTIVITYMULTISESSIONNEWPIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multi_session_add_account_dialog, LAYOUT_FRAGMENTMULTISESSIONADDACCOUNTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_multi_session_login_list_item, LAYOUT_ROWMULTISESSIONLOGINLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_news, LAYOUT_ACTIVITYCREATENEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_dashboard, LAYOUT_ACTIVITYNEWSDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_details, LAYOUT_ACTIVITYNEWSDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_view, LAYOUT_ACTIVITYNEWSVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_news_view_item, LAYOUT_ROWNEWSVIEWITEM);
    }

    /**
     * Builds the binding for a single-rooted layout. It returns null for a layout id this mapper
     * does not know, and throws for a known layout whose root has no tag or a different tag.
     * Example: R.layout.activity_news_view looks up to 8, the tag must then equal
     * "layout/activity_news_view_0", and an ActivityNewsViewBindingImpl is built from the given
     * component and view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id that was never put in the static block reads as 0 here and skips to the null
        // return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for known layouts. An untagged root fails at once, while any
            // other tag still has to match the literal in its case.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with its own layout's name plus the _0 suffix. Because
            // equals is called on the literal, a tag that is not a String is simply a mismatch.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYMULTISESSIONLOGINLIST: {
                    if ("layout/activity_multi_session_login_list_0".equals(tag)) {
                        return new ActivityMultiSessionLoginListBindingImpl(component, view);
                    }
                    // A known layout with the wrong tag, such as another layout's tag, is an error
                    // rather than a null.
                    throw new IllegalArgumentException("The tag for activity_multi_session_login_list is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYMULTISESSIONNEWPIN: {
                    if ("layout/activity_multi_session_new_pin_0".equals(tag)) {
                        return new ActivityMultiSessionNewPinBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_multi_session_new_pin is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTMULTISESSIONADDACCOUNTDIALOG: {
                    if ("layout/fragment_multi_session_add_account_dialog_0".equals(tag)) {
                        return new FragmentMultiSessionAddAccountDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_multi_session_add_account_dialog is invalid. Received: " + tag);
                }
                case LAYOUT_ROWMULTISESSIONLOGINLISTITEM: {
                    if ("layout/row_multi_session_login_list_item_0".equals(tag)) {
                        return new RowMultiSessionLoginListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_multi_session_login_list_item is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYCREATENEWS: {
                    if ("layout/activity_create_news_0".equals(tag)) {
                        return new ActivityCreateNewsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_create_news is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYNEWSDASHBOARD: {
                    if ("layout/activity_news_dashboard_0".equals(tag)) {
                        return new ActivityNewsDashboardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_news_dashboard is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYNEWSDETAILS: {
                    if ("layout/activity_news_details_0".equals(tag)) {
                        return new ActivityNewsDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_news_details is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYNEWSVIEW: {
                    if ("layout/activity_news_view_0".equals(tag)) {
                        return new ActivityNewsViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_news_view is invalid. Received: " + tag);
                }
                case LAYOUT_ROWNEWSVIEWITEM: {
                    if ("layout/row_news_view_item_0".equals(tag)) {
                        return new RowNewsViewItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_news_view_item is invalid. Received: " + tag);
                }
            }
        }
        // Null tells the caller that this mapper has no binding for the layout id.
        return null;
    }

    /**
     * Always null, whatever views and layout id are passed, so a multi-root inflation finds no
     * binding in this mapper.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // no merge-rooted layouts
        return null;
    }

    /**
     * Reverses the tag scheme: a root tag such as "layout/row_news_view_item_0" gives
     * R.layout.row_news_view_item, and a null or unknown tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for a tag it lacks, so the boxed value is checked before it is
        // unboxed to int.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Only id 0 has a name, "_all"; SparseArray.get gives null for any other id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Each table sits in its own nested class, so it is built on first use of that class, not when
     * the mapper class itself is initialized.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Tag string to layout resource id. The keys must equal the literals compared in getDataBinder
     * character for character, or getLayoutId and getDataBinder disagree about a layout.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

        static {
            sKeys.put("layout/activity_multi_session_login_list_0", R.layout.activity_multi_session_login_list);
            sKeys.put("layout/activity_multi_session_new_pin_0", R.layout.activity_multi_session_new_pin);
            sKeys.put("layout/fragment_multi_session_add_account_dialog_0", R.layout.fragment_multi_session_add_account_dialog);
            sKeys.put("layout/row_multi_session_login_list_item_0", R.layout.row_multi_session_login_list_item);
            sKeys.put("layout/activity_create_news_0", R.layout.activity_create_news);
            sKeys.put("layout/activity_news_dashboard_0", R.layout.activity_news_dashboard);
            sKeys.put("layout/activity_news_details_0", R.layout.activity_news_details);
            sKeys.put("layout/activity_news_view_0", R.layout.activity_news_view);
            sKeys.put("layout/row_news_view_item_0", R.layout.row_news_view_item);
        }
    }
}
