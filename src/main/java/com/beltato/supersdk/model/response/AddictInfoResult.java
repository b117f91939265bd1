package com.beltato.supersdk.model.response;

/**
 * The player's anti-addiction information (age, pi, auth state) answered by a channel.
 */
public class AddictInfoResult {

    /**
     * Age is 0 until set. The SDK answers -1 when no account is logged in, and otherwise the
     * logged-in account's stored age.
     */
    private int age;
    private String pi;
    private String authState;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getPi() {
        return pi;
    }

    public void setPi(String pi) {
        this.pi = pi;
    }

    public String getAuthState() {
        return authState;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }
}
