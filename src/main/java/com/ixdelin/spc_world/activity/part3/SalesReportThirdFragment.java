/*
 * Shows a static screen: the fragment only inflates its layout and attaches no data or listeners.
 * The container adds the view itself, since attachToRoot is false.
 */
package com.ixdelin.spc_world.activity.part3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixdelin.spc_world.R;

public class SalesReportThirdFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_sales_reprt_third, container, false);
    }
}
