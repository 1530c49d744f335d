package com.ray.common;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int tray__authority = 2131624252;

        private string() {
        }
    }
}
