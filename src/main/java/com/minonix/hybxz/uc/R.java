package com.minonix.hybxz.uc;

public final class R {

    public static final class attr {
    }

    public static final class drawable {
        public static final int ic_launcher = 2130837504;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2130968576;
        public static final int activity_vertical_margin = 2130968577;
    }

    public static final class string {
        public static final int action_settings = 2131034113;
        public static final int app_name = 2131034112;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131099648;
        public static final int AppTheme = 2131099649;
    }

    public static final class id {
        public static final int VideoView01 = 2131230722;
        public static final int action_settings = 2131230723;
        public static final int editText = 2131230721;
        public static final int view3d = 2131230720;
    }

    public static final class menu {
        public static final int main = 2131165184;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int movie = 2130903041;
    }
}
