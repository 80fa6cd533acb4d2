package com.yanzhenjie.recyclerview.x;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int contentViewId = 2130968744;
        public static final int leftViewId = 2130968956;
        public static final int rightViewId = 2130969066;

        private attr() {
        }
    }

    public static final class color {
        public static final int x_recycler_color_loading_color1 = 2131099847;
        public static final int x_recycler_color_loading_color2 = 2131099848;
        public static final int x_recycler_color_loading_color3 = 2131099849;
        public static final int x_recycler_color_text_gray = 2131099850;

        private color() {
        }
    }

    public static final class id {
        public static final int progress_bar = 2131296574;
        public static final int swipe_content = 2131296715;
        public static final int swipe_left = 2131296716;
        public static final int swipe_right = 2131296717;
        public static final int tv_load_more_message = 2131296823;

        private id() {
        }
    }

    public static final class layout {
        public static final int x_recycler_view_item = 2131493077;
        public static final int x_recycler_view_load_more = 2131493078;

        private layout() {
        }
    }

    public static final class string {
        public static final int x_recycler_click_load_more = 2131755536;
        public static final int x_recycler_data_empty = 2131755537;
        public static final int x_recycler_load_error = 2131755538;
        public static final int x_recycler_load_more_message = 2131755539;
        public static final int x_recycler_more_not = 2131755540;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] SwipeMenuLayout = new int[]{2130968744, 2130968956, 2130969066};
        public static final int SwipeMenuLayout_contentViewId = 0;
        public static final int SwipeMenuLayout_leftViewId = 1;
        public static final int SwipeMenuLayout_rightViewId = 2;

        private styleable() {
        }
    }
}
