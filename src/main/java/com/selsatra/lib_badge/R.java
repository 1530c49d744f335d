package com.selsatra.lib_badge;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int contentRefId = 0x7f0300b3;
        public static final int dotLayout = 0x7f0300ce;
        public static final int numberLayout = 0x7f0301ae;
        public static final int overH = 0x7f0301b1;
        public static final int overV = 0x7f0301b2;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int badge_message_tip = 0x7f07005d;
        public static final int badge_red_circle = 0x7f07005e;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int widget_badge_dot = 0x7f0b00b8;
        public static final int widget_badge_number = 0x7f0b00b9;

        private layout() {
        }
    }

    public static final class styleable {
        public static final int[] BadgeLayout = {
                0x7f0300b3, 0x7f0300ce, 0x7f0301ae,
                0x7f0301b1, 0x7f0301b2
        };
        public static final int BadgeLayout_contentRefId = 0;
        public static final int BadgeLayout_dotLayout = 1;
        public static final int BadgeLayout_numberLayout = 2;
        public static final int BadgeLayout_overH = 3;
        public static final int BadgeLayout_overV = 4;

        private styleable() {
        }
    }
}
