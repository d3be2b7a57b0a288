package org.valnoria.mobile;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int church_symbol = 2131230864;
        public static int church_symbol_dark = 2131230865;
        public static int church_wordmark = 2131230866;
        public static int church_wordmark_dark = 2131230867;
    }

    public static final class string {
        private string() {
        }

        public static int church_symbol_dark_image_asset_id = 2131886377;
        public static int church_symbol_image_asset_id = 2131886378;
        public static int church_wordmark_dark_image_asset_id = 2131886379;
        public static int church_workmark_image_asset_id = 2131886380;
    }
}
