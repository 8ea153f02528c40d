package com.elrivio.tederen.http;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of the backend, e.g. {"Message": "..."} sent with a 4xx status. A body with a
 * lower-case "message" key is read as well.
 */
public class ErrorResponse {

    @SerializedName(value = "Message", alternate = {"message"})
    private String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
