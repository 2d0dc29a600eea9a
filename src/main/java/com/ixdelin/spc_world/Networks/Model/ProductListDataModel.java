package com.ixdelin.spc_world.Networks.Model;

/** Reply of getProductList; nothing reads it yet. */
public class ProductListDataModel {
}
