/*
 * Gson fills one notice from notice_id, student_id, date and notice, each a String that stays null
 * when its key is absent.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notice; notice is HTML.
 */
public class NoticeDataListModel {

    @SerializedName("notice_id")
    @Expose
    private String noticeId;
    @SerializedName("student_id")
    @Expose
    private String studentId;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Holds markup, so showing it as plain text would display the tags; it needs an HTML renderer
     * before display.
     */
    @SerializedName("notice")
    @Expose
    private String notice;

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
