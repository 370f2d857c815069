package com.cyveria.decible.analog.graph.levels.free;

public final class R {
    public static final class array {
        public static final int sample_rate_array = 0x7f060000;
    }
    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int circleCrop = 0x7f010005;
        public static final int imageAspectRatio = 0x7f010004;
        public static final int imageAspectRatioAdjust = 0x7f010003;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f070000;
        public static final int activity_vertical_margin = 0x7f070001;
        public static final int domain_label_font_size = 0x7f070002;
        public static final int domain_tick_label_font_size = 0x7f070003;
        public static final int legend_text_font_size = 0x7f070004;
        public static final int pie_segment_label_font_size = 0x7f070005;
        public static final int range_label_font_size = 0x7f070006;
        public static final int range_tick_label_font_size = 0x7f070007;
        public static final int title_font_size = 0x7f070008;
    }
    public static final class drawable {
        public static final int bg = 0x7f020000;
        public static final int chartbg = 0x7f020001;
        public static final int img_compass = 0x7f020002;
        public static final int meter3 = 0x7f020003;
        public static final int needl1 = 0x7f020004;
        public static final int needle2 = 0x7f020005;
        public static final int pause = 0x7f020006;
        public static final int play = 0x7f020007;
        public static final int screen = 0x7f020008;
        public static final int toggel_button1 = 0x7f020009;
        public static final int toggel_button2 = 0x7f02000a;
        public static final int wheel = 0x7f02000b;
    }
    public static final class id {
        public static final int adView = 0x7f0a0010;
        public static final int adjust_height = 0x7f0a0000;
        public static final int adjust_width = 0x7f0a0001;
        public static final int bar_level_drawable_view = 0x7f0a0006;
        public static final int chart_container = 0x7f0a000c;
        public static final int dBFractionTextView = 0x7f0a000f;
        public static final int dBTextView = 0x7f0a000d;
        public static final int imageViewCompass = 0x7f0a0007;
        public static final int imageneedle = 0x7f0a0008;
        public static final int imagewheel = 0x7f0a0009;
        public static final int layout_time_and_date = 0x7f0a0003;
        public static final int none = 0x7f0a0002;
        public static final int on_off_toggle_button = 0x7f0a000a;
        public static final int on_off_toggle_button1 = 0x7f0a000b;
        public static final int textView1 = 0x7f0a000e;
        public static final int textdb = 0x7f0a0005;
        public static final int tvrangetext = 0x7f0a0004;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f080000;
    }
    public static final class layout {
        public static final int activitymain = 0x7f040000;
    }
    public static final class mipmap {
        public static final int ic_launcher = 0x7f030000;
    }
    public static final class string {
        public static final int accept = 0x7f050001;
        public static final int adjust_sensitivity = 0x7f050002;
        public static final int adjust_sensitivity_instructions = 0x7f050003;
        public static final int admob_banner_id = 0x7f050004;
        public static final int admob_inter_id = 0x7f050005;
        public static final int app_name = 0x7f050006;
        public static final int auth_google_play_services_client_facebook_display_name = 0x7f050007;
        public static final int auth_google_play_services_client_google_display_name = 0x7f050008;
        public static final int common_google_play_services_unknown_issue = 0x7f050000;
        public static final int create_calendar_message = 0x7f050009;
        public static final int create_calendar_title = 0x7f05000a;
        public static final int decline = 0x7f05000b;
        public static final int gain = 0x7f05000c;
        public static final int gain_error_text = 0x7f05000d;
        public static final int minus_1_db = 0x7f05000e;
        public static final int minus_5_db = 0x7f05000f;
        public static final int plus_1_db = 0x7f050010;
        public static final int plus_5_db = 0x7f050011;
        public static final int sample_rate = 0x7f050012;
        public static final int settings_ok = 0x7f050013;
        public static final int store_picture_message = 0x7f050014;
        public static final int store_picture_title = 0x7f050015;
        public static final int str_tv_title = 0x7f050016;
        public static final int title_activity_main = 0x7f050017;
        public static final int toast_message = 0x7f050018;
    }
    public static final class style {
        public static final int Theme_IAPTheme = 0x7f090000;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = { 0x7f010000, 0x7f010001, 0x7f010002 };
        public static final int[] LoadingImageView = { 0x7f010003, 0x7f010004, 0x7f010005 };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
    }
}
