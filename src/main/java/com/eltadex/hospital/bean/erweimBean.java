/*
 * Plain data holder for a sharing record: its own id, the organisation and user ids, invite and QR
 * code URLs, the share date kept as raw text, and an integer delete flag.
 */
package com.eltadex.hospital.bean;

public class erweimBean {

    /**
     * An int rather than a boolean, so it holds whatever number the data carries; it is 0 until
     * set.
     */
    private int deleteFlag;
    private String id;
    private String inviteUrl;
    private String orgId;
    private String qrUrl;
    /**
     * Stored as the text received; nothing here parses it into a date.
     */
    private String shareDate;
    private String shareUserId;

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }

    public String getShareDate() {
        return shareDate;
    }

    public void setShareDate(String shareDate) {
        this.shareDate = shareDate;
    }

    public String getShareUserId() {
        return shareUserId;
    }

    public void setShareUserId(String shareUserId) {
        this.shareUserId = shareUserId;
    }
}
