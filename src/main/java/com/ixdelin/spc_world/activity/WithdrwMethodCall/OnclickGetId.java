/*
 * Callback that reports a chosen method's id together with a mode label.
 */
package com.ixdelin.spc_world.activity.WithdrwMethodCall;

public interface OnclickGetId {

    void getMethodId(String id,String method_name);
}
