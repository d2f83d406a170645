/*
 * Reply envelope holding a success flag, a message, a typed payload and a token, under the JSON
 * keys status, msg, data and token.
 */
package com.lormeza.training.net.model;

public class BaseResponse<T> {
    private boolean status;
    private String msg;
    private T data;
    private String token;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public String getToken() {
        return token;
    }
}
