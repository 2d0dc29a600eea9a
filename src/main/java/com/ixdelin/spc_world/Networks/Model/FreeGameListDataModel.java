package com.ixdelin.spc_world.Networks.Model;

/**
 * Reply of getFreeGameList (no screen reads it yet).
 */
public class FreeGameListDataModel {
}
