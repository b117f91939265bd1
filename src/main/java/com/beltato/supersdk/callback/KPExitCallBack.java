package com.beltato.supersdk.callback;

/**
 * Called when the player has confirmed leaving the game.
 */
public interface KPExitCallBack {

    /**
     * Handed to IOther.exitGame with the activity being left.
     */
    void exitSuccess();
}
