package com.ixdelin.spc_world.interfaces;

/**
 * A rank row's Facebook icon was tapped; fbLink is that member's Facebook link.
 */
public interface OnRankFbClick {
    void getFbLink(String fbLink);
}
