/*
 * Declares a one-method callback whose check returns a boolean to the caller that holds it.
 */
package com.ixdelin.spc_world.CallBack;

public interface PassToolTipWork {
    boolean check();
}
