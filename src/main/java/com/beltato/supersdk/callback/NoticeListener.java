package com.beltato.supersdk.callback;

/**
 * Listener handed to the photo preview dialog; the dialog reports nothing through it yet.
 */
public interface NoticeListener {
}
