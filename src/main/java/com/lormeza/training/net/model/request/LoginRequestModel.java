/*
 * Login request body; callers leave password null for code login and code null for password login.
 */
package com.lormeza.training.net.model.request;

public class LoginRequestModel {
    private String phone;
    private String password;
    private String code;

    public LoginRequestModel(String phone, String password, String code) {
        this.phone = phone;
        this.password = password;
        this.code = code;
    }
}
