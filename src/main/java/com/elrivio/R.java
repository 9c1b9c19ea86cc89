package com.elrivio;

public final class R {

    private R() {}

    public static final class drawable {
        public static int icon;
        public static int push;

        private drawable() {}

        static {
            icon = 2131165373;
            push = 2131165397;
        }
    }

    public static final class string {
        public static int app_name;

        private string() {}

        static {
            app_name = 2131689500;
        }
    }

    public static final class style {
        public static int DCloudActivityTheme;
        public static int DCloudTranslucentTheme;

        private style() {}

        static {
            DCloudActivityTheme = 2131755172;
            DCloudTranslucentTheme = 2131755175;
        }
    }
}
