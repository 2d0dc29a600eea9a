/*
 * Declares an empty class in the store package with no members.
 */
package com.ixdelin.spc_world.store;

public class ConstantValues {
}
