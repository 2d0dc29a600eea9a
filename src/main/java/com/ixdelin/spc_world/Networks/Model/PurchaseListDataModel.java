package com.ixdelin.spc_world.Networks.Model;

/** Reply of getPurchaseList; nothing reads it yet. */
public class PurchaseListDataModel {
}
