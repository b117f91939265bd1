package com.telmerio.vivosdk;

public final class R {

    private R() {}

    public static final class id {
        public static final int auth = 2130771968;
        public static final int login = 2130771969;
        public static final int pay = 2130771970;

        private id() {}
    }

    public static final class layout {
        public static final int activity_main = 2130837504;

        private layout() {}
    }
}
