package com.ixdelin.spc_world.model;

/**
 * Reply of getRankGalleryList (no screen reads it yet).
 */
public class RankGalleryModel {
}
