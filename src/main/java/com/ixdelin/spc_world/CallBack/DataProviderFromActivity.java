package com.ixdelin.spc_world.CallBack;

/**
 * Implemented by the activity that hosts the joining form, which reads the member it works for
 * from here.
 */
public interface DataProviderFromActivity {
    String getUserID();

    String getUserType();

    String getUserPlacementID();

    String getUserPlacementHand();
}
