package com.beltato.supersdk.api;

/**
 * Receives the activation code the player typed into the activation dialog; the implementer
 * checks it.
 */
public interface ActivationCodeCallback {

    /**
     * activationCode is the field's text as typed: possibly empty and not trimmed.
     */
    void onConfirm(String activationCode);
}
