package com.beltato.supersdk.callback;

/**
 * Listener handed to a plugin's doTask; no plugin reports through it yet.
 */
public interface KPPluginTaskListener {
}
