package com.telmerio.oppodjplugin;

public final class R {
    private R() {
    }
}
