/*
 * Passes a tapped agent's id, image, name and place to the host.
 */
package com.ixdelin.spc_world.CallBack;

public interface AgentSearchCallback {
    void onClickAgent(String id, String image, String name, String place);
}
