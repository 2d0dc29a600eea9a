/*
 * Holds an inbox page as Gson reads it: the error code and error_report text plus the inbox array
 * of MailRow entries. MailRow is a static nested type so that Gson can build rows on their own,
 * and because the sent-mail reply parses into this same type, a field added or renamed here
 * changes how both mail lists parse.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of inbox.php: a page of received mails.
 */
public class InboxDataModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Null, not empty, when the reply has no inbox key.
     */
    @SerializedName("inbox")
    @Expose
    private List<MailRow> inbox = null;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public void setErrorReport(String errorReport) {
        this.errorReport = errorReport;
    }

    public List<MailRow> getInbox() {
        return inbox;
    }

    public void setInbox(List<MailRow> inbox) {
        this.inbox = inbox;
    }

    /**
     * One mail of a list; name is the other party; status "0" = unread. OutboxDataModel uses it too.
     */
    public static class MailRow {

        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("subject")
        @Expose
        private String subject;

        @SerializedName("date")
        @Expose
        private String date;

        /**
         * Compare with "0".equals(status) rather than ==, since the value is a String from the
         * reply and may be null when the key is missing.
         */
        @SerializedName("status")
        @Expose
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
