package com.ixdelin.spc_world.Networks.Model;

/** Reply of getProductSearchList; nothing reads it yet. */
public class ProductSearchModel {
}
