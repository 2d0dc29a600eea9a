package com.ixdelin.spc_world.Networks.Model;

/**
 * Reply of getTSNFCategoryDetails (no screen reads it yet).
 */
public class TSNFCategoryDetailsModel {
}
