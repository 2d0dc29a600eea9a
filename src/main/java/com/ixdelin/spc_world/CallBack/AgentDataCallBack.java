package com.ixdelin.spc_world.CallBack;

/**
 * Told which agent row was tapped.
 */
public interface AgentDataCallBack {
    void getAgentData(String name, String id);
}
