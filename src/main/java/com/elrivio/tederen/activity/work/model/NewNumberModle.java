/*
 * Holds six counters as plain ints with getter and setter pairs and no logic; each counter starts
 * at 0 until set.
 */
package com.elrivio.tederen.activity.work.model;

public class NewNumberModle {
    /**
     * These two counters use lowercase names, while the four below use the capitalised spelling of
     * the sample comment keys.
     */
    private int noticeCount;
    private int missiveCount;

    public int getNoticeCount() {
        return noticeCount;
    }

    public void setNoticeCount(int noticeCount) {
        this.noticeCount = noticeCount;
    }

    public int getMissiveCount() {
        return missiveCount;
    }

    public void setMissiveCount(int missiveCount) {
        this.missiveCount = missiveCount;
    }

    /**
     * FlowAuditUReadCount : 0
     * FlowSendUReadCount : 0
     * FlowCcUReadCount : 0
     * WaitHandleUFinishCount : 0
     */

    private int FlowAuditUReadCount;
    /**
     * No bounds are enforced, so negative values are stored as given.
     */
    private int FlowSendUReadCount;
    private int FlowCcUReadCount;
    /**
     * Read back unchanged by getWaitHandleUFinishCount; 0 until set.
     */
    private int WaitHandleUFinishCount;

    public int getFlowAuditUReadCount() {
        return FlowAuditUReadCount;
    }

    public void setFlowAuditUReadCount(int FlowAuditUReadCount) {
        this.FlowAuditUReadCount = FlowAuditUReadCount;
    }

    public int getFlowSendUReadCount() {
        return FlowSendUReadCount;
    }

    public void setFlowSendUReadCount(int FlowSendUReadCount) {
        this.FlowSendUReadCount = FlowSendUReadCount;
    }

    public int getFlowCcUReadCount() {
        return FlowCcUReadCount;
    }

    public void setFlowCcUReadCount(int FlowCcUReadCount) {
        this.FlowCcUReadCount = FlowCcUReadCount;
    }

    public int getWaitHandleUFinishCount() {
        return WaitHandleUFinishCount;
    }

    public void setWaitHandleUFinishCount(int WaitHandleUFinishCount) {
        this.WaitHandleUFinishCount = WaitHandleUFinishCount;
    }
}
