package com.ixdelin.spc_world.CallBack;

/**
 * A notice row was tapped.
 */
public interface RecyclerviewItemClickForNotice {
    void onItemClick(String noticeId, String studentId, String date);
}
