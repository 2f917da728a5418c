package com.bp.saju;

public final class R {
    private R() {}

    public static final class anim {
        public static final int fade = 0x7f010000;
        public static final int fade2 = 0x7f010001;
        public static final int hold = 0x7f010002;
        public static final int zoom_enter = 0x7f010003;
        public static final int zoom_exit = 0x7f010004;

        private anim() {}
    }
    public static final class attr {
        public static final int adSize = 0x7f020000;
        public static final int adSizes = 0x7f020001;
        public static final int adUnitId = 0x7f020002;
        public static final int appTheme = 0x7f020003;
        public static final int buyButtonAppearance = 0x7f020004;
        public static final int buyButtonHeight = 0x7f020005;
        public static final int buyButtonText = 0x7f020006;
        public static final int buyButtonWidth = 0x7f020007;
        public static final int cameraBearing = 0x7f020008;
        public static final int cameraTargetLat = 0x7f020009;
        public static final int cameraTargetLng = 0x7f02000a;
        public static final int cameraTilt = 0x7f02000b;
        public static final int cameraZoom = 0x7f02000c;
        public static final int circleCrop = 0x7f02000d;
        public static final int environment = 0x7f02000e;
        public static final int fragmentMode = 0x7f02000f;
        public static final int fragmentStyle = 0x7f020010;
        public static final int imageAspectRatio = 0x7f020011;
        public static final int imageAspectRatioAdjust = 0x7f020012;
        public static final int liteMode = 0x7f020013;
        public static final int mapType = 0x7f020014;
        public static final int maskedWalletDetailsBackground = 0x7f020015;
        public static final int maskedWalletDetailsButtonBackground = 0x7f020016;
        public static final int maskedWalletDetailsButtonTextAppearance = 0x7f020017;
        public static final int maskedWalletDetailsHeaderTextAppearance = 0x7f020018;
        public static final int maskedWalletDetailsLogoImageType = 0x7f020019;
        public static final int maskedWalletDetailsLogoTextColor = 0x7f02001a;
        public static final int maskedWalletDetailsTextAppearance = 0x7f02001b;
        public static final int uiCompass = 0x7f02001c;
        public static final int uiMapToolbar = 0x7f02001d;
        public static final int uiRotateGestures = 0x7f02001e;
        public static final int uiScrollGestures = 0x7f02001f;
        public static final int uiTiltGestures = 0x7f020020;
        public static final int uiZoomControls = 0x7f020021;
        public static final int uiZoomGestures = 0x7f020022;
        public static final int useViewLifecycle = 0x7f020023;
        public static final int zOrderOnTop = 0x7f020024;

        private attr() {}
    }
    public static final class color {
        public static final int common_action_bar_splitter = 0x7f030000;
        public static final int common_signin_btn_dark_text_default = 0x7f030001;
        public static final int common_signin_btn_dark_text_disabled = 0x7f030002;
        public static final int common_signin_btn_dark_text_focused = 0x7f030003;
        public static final int common_signin_btn_dark_text_pressed = 0x7f030004;
        public static final int common_signin_btn_default_background = 0x7f030005;
        public static final int common_signin_btn_light_text_default = 0x7f030006;
        public static final int common_signin_btn_light_text_disabled = 0x7f030007;
        public static final int common_signin_btn_light_text_focused = 0x7f030008;
        public static final int common_signin_btn_light_text_pressed = 0x7f030009;
        public static final int common_signin_btn_text_dark = 0x7f03000a;
        public static final int common_signin_btn_text_light = 0x7f03000b;
        public static final int wallet_bright_foreground_disabled_holo_light = 0x7f03000c;
        public static final int wallet_bright_foreground_holo_dark = 0x7f03000d;
        public static final int wallet_bright_foreground_holo_light = 0x7f03000e;
        public static final int wallet_dim_foreground_disabled_holo_dark = 0x7f03000f;
        public static final int wallet_dim_foreground_holo_dark = 0x7f030010;
        public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 0x7f030011;
        public static final int wallet_dim_foreground_inverse_holo_dark = 0x7f030012;
        public static final int wallet_highlighted_text_holo_dark = 0x7f030013;
        public static final int wallet_highlighted_text_holo_light = 0x7f030014;
        public static final int wallet_hint_foreground_holo_dark = 0x7f030015;
        public static final int wallet_hint_foreground_holo_light = 0x7f030016;
        public static final int wallet_holo_blue_light = 0x7f030017;
        public static final int wallet_link_text_light = 0x7f030018;
        public static final int wallet_primary_text_holo_light = 0x7f030019;
        public static final int wallet_secondary_text_holo_dark = 0x7f03001a;

        private color() {}
    }
    public static final class drawable {
        public static final int btn_back = 0x7f040000;
        public static final int btn_back_on = 0x7f040001;
        public static final int btn_back_selector = 0x7f040002;
        public static final int common_full_open_on_phone = 0x7f040003;
        public static final int common_ic_googleplayservices = 0x7f040004;
        public static final int common_signin_btn_icon_dark = 0x7f040005;
        public static final int common_signin_btn_icon_disabled_dark = 0x7f040006;
        public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f040007;
        public static final int common_signin_btn_icon_disabled_focus_light = 0x7f040008;
        public static final int common_signin_btn_icon_disabled_light = 0x7f040009;
        public static final int common_signin_btn_icon_focus_dark = 0x7f04000a;
        public static final int common_signin_btn_icon_focus_light = 0x7f04000b;
        public static final int common_signin_btn_icon_light = 0x7f04000c;
        public static final int common_signin_btn_icon_normal_dark = 0x7f04000d;
        public static final int common_signin_btn_icon_normal_light = 0x7f04000e;
        public static final int common_signin_btn_icon_pressed_dark = 0x7f04000f;
        public static final int common_signin_btn_icon_pressed_light = 0x7f040010;
        public static final int common_signin_btn_text_dark = 0x7f040011;
        public static final int common_signin_btn_text_disabled_dark = 0x7f040012;
        public static final int common_signin_btn_text_disabled_focus_dark = 0x7f040013;
        public static final int common_signin_btn_text_disabled_focus_light = 0x7f040014;
        public static final int common_signin_btn_text_disabled_light = 0x7f040015;
        public static final int common_signin_btn_text_focus_dark = 0x7f040016;
        public static final int common_signin_btn_text_focus_light = 0x7f040017;
        public static final int common_signin_btn_text_light = 0x7f040018;
        public static final int common_signin_btn_text_normal_dark = 0x7f040019;
        public static final int common_signin_btn_text_normal_light = 0x7f04001a;
        public static final int common_signin_btn_text_pressed_dark = 0x7f04001b;
        public static final int common_signin_btn_text_pressed_light = 0x7f04001c;
        public static final int ic_plusone_medium_off_client = 0x7f04001d;
        public static final int ic_plusone_small_off_client = 0x7f04001e;
        public static final int ic_plusone_standard_off_client = 0x7f04001f;
        public static final int ic_plusone_tall_off_client = 0x7f040020;
        public static final int icon = 0x7f040021;
        public static final int intro = 0x7f040022;
        public static final int powered_by_google_dark = 0x7f040023;
        public static final int powered_by_google_light = 0x7f040024;
        public static final int progress_image = 0x7f040025;
        public static final int progress_loading = 0x7f040026;
        public static final int title = 0x7f040027;

        private drawable() {}
    }
    public static final class id {
        public static final int ProgressBar1 = 0x7f050000;
        public static final int RelativeLayout01 = 0x7f050001;
        public static final int adView = 0x7f050002;
        public static final int adjust_height = 0x7f050003;
        public static final int adjust_width = 0x7f050004;
        public static final int book_now = 0x7f050005;
        public static final int buyButton = 0x7f050006;
        public static final int buy_now = 0x7f050007;
        public static final int buy_with_google = 0x7f050008;
        public static final int classic = 0x7f050009;
        public static final int donate_with_google = 0x7f05000a;
        public static final int grayscale = 0x7f05000b;
        public static final int holo_dark = 0x7f05000c;
        public static final int holo_light = 0x7f05000d;
        public static final int hybrid = 0x7f05000e;
        public static final int intro = 0x7f05000f;
        public static final int latestlayout = 0x7f050010;
        public static final int main_layout = 0x7f050011;
        public static final int main_layoutoo = 0x7f050012;
        public static final int match_parent = 0x7f050013;
        public static final int monochrome = 0x7f050014;
        public static final int none = 0x7f050015;
        public static final int normal = 0x7f050016;
        public static final int pb_progressbar = 0x7f050017;
        public static final int production = 0x7f050018;
        public static final int sandbox = 0x7f050019;
        public static final int satellite = 0x7f05001a;
        public static final int selectionDetails = 0x7f05001b;
        public static final int strict_sandbox = 0x7f05001c;
        public static final int terrain = 0x7f05001d;
        public static final int txtviewTitle = 0x7f05001e;
        public static final int webView01 = 0x7f05001f;
        public static final int wrap_content = 0x7f050020;

        private id() {}
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f060000;

        private integer() {}
    }
    public static final class layout {
        public static final int baseinfo = 0x7f070000;
        public static final int intro = 0x7f070001;
        public static final int main = 0x7f070002;
        public static final int progressbar = 0x7f070003;
        public static final int today = 0x7f070004;

        private layout() {}
    }
    public static final class raw {
        public static final int gtm_analytics = 0x7f080000;

        private raw() {}
    }
    public static final class string {
        public static final int accept = 0x7f090000;
        public static final int app_name = 0x7f090001;
        public static final int app_version = 0x7f090002;
        public static final int banner_ad_unit_id = 0x7f090003;
        public static final int banner_ad_unit_id2 = 0x7f090004;
        public static final int common_android_wear_notification_needs_update_text = 0x7f090005;
        public static final int common_android_wear_update_text = 0x7f090006;
        public static final int common_android_wear_update_title = 0x7f090007;
        public static final int common_google_play_services_enable_button = 0x7f090008;
        public static final int common_google_play_services_enable_text = 0x7f090009;
        public static final int common_google_play_services_enable_title = 0x7f09000a;
        public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f09000b;
        public static final int common_google_play_services_install_button = 0x7f09000c;
        public static final int common_google_play_services_install_text_phone = 0x7f09000d;
        public static final int common_google_play_services_install_text_tablet = 0x7f09000e;
        public static final int common_google_play_services_install_title = 0x7f09000f;
        public static final int common_google_play_services_invalid_account_text = 0x7f090010;
        public static final int common_google_play_services_invalid_account_title = 0x7f090011;
        public static final int common_google_play_services_needs_enabling_title = 0x7f090012;
        public static final int common_google_play_services_network_error_text = 0x7f090013;
        public static final int common_google_play_services_network_error_title = 0x7f090014;
        public static final int common_google_play_services_notification_needs_installation_title = 0x7f090015;
        public static final int common_google_play_services_notification_needs_update_title = 0x7f090016;
        public static final int common_google_play_services_notification_ticker = 0x7f090017;
        public static final int common_google_play_services_unknown_issue = 0x7f090018;
        public static final int common_google_play_services_unsupported_text = 0x7f090019;
        public static final int common_google_play_services_unsupported_title = 0x7f09001a;
        public static final int common_google_play_services_update_button = 0x7f09001b;
        public static final int common_google_play_services_update_text = 0x7f09001c;
        public static final int common_google_play_services_update_title = 0x7f09001d;
        public static final int common_open_on_phone = 0x7f09001e;
        public static final int common_signin_button_text = 0x7f09001f;
        public static final int common_signin_button_text_long = 0x7f090020;
        public static final int create_calendar_message = 0x7f090021;
        public static final int create_calendar_title = 0x7f090022;
        public static final int decline = 0x7f090023;
        public static final int encgbn = 0x7f090024;
        public static final int enckey = 0x7f090025;
        public static final int site_code = 0x7f090026;
        public static final int store_picture_message = 0x7f090027;
        public static final int store_picture_title = 0x7f090028;
        public static final int versionCode = 0x7f090029;
        public static final int wallet_buy_button_place_holder = 0x7f09002a;

        private string() {}
    }
    public static final class style {
        public static final int NewDialog = 0x7f0a0000;
        public static final int Theme_Dialog_NoTitleBar = 0x7f0a0001;
        public static final int Theme_IAPTheme = 0x7f0a0002;
        public static final int WalletFragmentDefaultButtonTextAppearance = 0x7f0a0003;
        public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 0x7f0a0004;
        public static final int WalletFragmentDefaultDetailsTextAppearance = 0x7f0a0005;
        public static final int WalletFragmentDefaultStyle = 0x7f0a0006;

        private style() {}
    }
    public static final class styleable {
        public static final int[] AdsAttrs = { 0x7f020000, 0x7f020001, 0x7f020002 };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = { 0x7f02000d, 0x7f020011, 0x7f020012 };
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] MapAttrs = { 0x7f020008, 0x7f020009, 0x7f02000a, 0x7f02000b, 0x7f02000c, 0x7f020013, 0x7f020014, 0x7f02001c, 0x7f02001d, 0x7f02001e, 0x7f02001f, 0x7f020020, 0x7f020021, 0x7f020022, 0x7f020023, 0x7f020024 };
        public static final int MapAttrs_cameraBearing = 0;
        public static final int MapAttrs_cameraTargetLat = 1;
        public static final int MapAttrs_cameraTargetLng = 2;
        public static final int MapAttrs_cameraTilt = 3;
        public static final int MapAttrs_cameraZoom = 4;
        public static final int MapAttrs_liteMode = 5;
        public static final int MapAttrs_mapType = 6;
        public static final int MapAttrs_uiCompass = 7;
        public static final int MapAttrs_uiMapToolbar = 8;
        public static final int MapAttrs_uiRotateGestures = 9;
        public static final int MapAttrs_uiScrollGestures = 10;
        public static final int MapAttrs_uiTiltGestures = 11;
        public static final int MapAttrs_uiZoomControls = 12;
        public static final int MapAttrs_uiZoomGestures = 13;
        public static final int MapAttrs_useViewLifecycle = 14;
        public static final int MapAttrs_zOrderOnTop = 15;
        public static final int[] WalletFragmentOptions = { 0x7f020003, 0x7f02000e, 0x7f02000f, 0x7f020010 };
        public static final int WalletFragmentOptions_appTheme = 0;
        public static final int WalletFragmentOptions_environment = 1;
        public static final int WalletFragmentOptions_fragmentMode = 2;
        public static final int WalletFragmentOptions_fragmentStyle = 3;
        public static final int[] WalletFragmentStyle = { 0x7f020004, 0x7f020005, 0x7f020006, 0x7f020007, 0x7f020015, 0x7f020016, 0x7f020017, 0x7f020018, 0x7f020019, 0x7f02001a, 0x7f02001b };
        public static final int WalletFragmentStyle_buyButtonAppearance = 0;
        public static final int WalletFragmentStyle_buyButtonHeight = 1;
        public static final int WalletFragmentStyle_buyButtonText = 2;
        public static final int WalletFragmentStyle_buyButtonWidth = 3;
        public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 4;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 5;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 6;
        public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 7;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 8;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 9;
        public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 10;

        private styleable() {}
    }
    public static final class xml {
        public static final int network_security_config = 0x7f0c0000;

        private xml() {}
    }
}
