package com.cyjh.pay.model.response;

/**
 * Stand-in for the pay SDK's registration result: the new account's id and name.
 */
public class RegisterResult {

    private final String userid;
    private final String username;

    public RegisterResult(String userid, String username) {
        this.userid = userid;
        this.username = username;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }
}
