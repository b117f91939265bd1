package com.cyjh.pay.model.response;

/**
 * Stand-in for the pay SDK's login result: the signed-in account's real-name and anti-addiction
 * state and its age. Tests fill it with the setters.
 */
public class LoginResult {

    private int realauthnameorder;
    private String idcard;
    private int antiaddiction;
    private String antiaddictionisclosable;
    private int age;

    public int getRealauthnameorder() {
        return realauthnameorder;
    }

    public void setRealauthnameorder(int realauthnameorder) {
        this.realauthnameorder = realauthnameorder;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public int getAntiaddiction() {
        return antiaddiction;
    }

    public void setAntiaddiction(int antiaddiction) {
        this.antiaddiction = antiaddiction;
    }

    public String getAntiaddictionisclosable() {
        return antiaddictionisclosable;
    }

    public void setAntiaddictionisclosable(String antiaddictionisclosable) {
        this.antiaddictionisclosable = antiaddictionisclosable;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
