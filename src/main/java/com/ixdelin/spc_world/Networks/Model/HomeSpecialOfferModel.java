package com.ixdelin.spc_world.Networks.Model;

/** Reply of getEcoHomeSpecialOfferProducts; nothing reads it yet. */
public class HomeSpecialOfferModel {
}
