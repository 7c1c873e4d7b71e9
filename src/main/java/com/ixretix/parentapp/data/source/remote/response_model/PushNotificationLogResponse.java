/*
 * Maps a notification log reply into a status code, a status message and a NotificationLogData
 * payload under the data key.
 */
package com.ixretix.parentapp.data.source.remote.response_model;

import com.ixretix.parentapp.data.model.NotificationLogData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PushNotificationLogResponse {
    /**
     * Declared first with a null initializer; it stays null if the reply carries no data key, so
     * check getData before use.
     */
    @SerializedName("data")
    @Expose
    private NotificationLogData data = null;

        /**
         * This is a boxed Integer that is null when the reply omits statusCode; unboxing it to int
         * would throw.
         */
        @SerializedName("statusCode")
        @Expose
        private Integer statusCode;
        @SerializedName("statusMessage")
        @Expose
        private String statusMessage;


        public PushNotificationLogResponse(Integer statusCode, String statusMessage, NotificationLogData data) {
            this.statusCode = statusCode;
            this.statusMessage = statusMessage;
            this.data = data;
        }


        public Integer getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(Integer statusCode) {
            this.statusCode = statusCode;
        }

        /**
         * Returns the value read from the statusMessage key.
         */
        public String getSatusMessage() {
            return statusMessage;
        }

        public void setSatusMessage(String satusMessage) {
            this.statusMessage = satusMessage;
        }

        public NotificationLogData getData() {
            return data;
        }

        public void setData(NotificationLogData data) {
            this.data = data;
        }

}
