package io.fabric.crashlytics.android.unity;

public final class R {

    public static final class styleable {
        public static final int LoadingImageView_circleCrop = 2;
        public static final int[] LoadingImageView = {2130771968, 2130771969, 2130771970};
        public static final int[] SignInButton = {2130771971, 2130771972, 2130771973};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    }

    public static final class attr {
        public static final int buttonSize = 2130771971;
        public static final int circleCrop = 2130771970;
        public static final int colorScheme = 2130771972;
        public static final int imageAspectRatio = 2130771969;
        public static final int imageAspectRatioAdjust = 2130771968;
        public static final int scopeUris = 2130771973;
    }

    public static final class color {
        public static final int black = 2131230731;
        public static final int blue = 2131230732;
        public static final int common_google_signin_btn_text_dark = 2131230739;
        public static final int common_google_signin_btn_text_dark_default = 2131230720;
        public static final int common_google_signin_btn_text_dark_disabled = 2131230721;
        public static final int common_google_signin_btn_text_dark_focused = 2131230722;
        public static final int common_google_signin_btn_text_dark_pressed = 2131230723;
        public static final int common_google_signin_btn_text_light = 2131230740;
        public static final int common_google_signin_btn_text_light_default = 2131230724;
        public static final int common_google_signin_btn_text_light_disabled = 2131230725;
        public static final int common_google_signin_btn_text_light_focused = 2131230726;
        public static final int common_google_signin_btn_text_light_pressed = 2131230727;
        public static final int common_google_signin_btn_tint = 2131230741;
        public static final int green = 2131230733;
        public static final int grey = 2131230734;
        public static final int np_semi_transparent = 2131230730;
        public static final int np_topbar_color = 2131230728;
        public static final int np_transparent = 2131230729;
        public static final int red = 2131230735;
        public static final int transparent = 2131230736;
        public static final int white = 2131230737;
        public static final int yellow = 2131230738;
    }

    public static final class drawable {
        public static final int app_icon = 2130837504;
        public static final int app_icon_custom_coloured = 2130837505;
        public static final int app_icon_custom_white = 2130837506;
        public static final int common_full_open_on_phone = 2130837507;
        public static final int common_google_signin_btn_icon_dark = 2130837508;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837509;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837510;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2130837511;
        public static final int common_google_signin_btn_icon_disabled = 2130837512;
        public static final int common_google_signin_btn_icon_light = 2130837513;
        public static final int common_google_signin_btn_icon_light_focused = 2130837514;
        public static final int common_google_signin_btn_icon_light_normal = 2130837515;
        public static final int common_google_signin_btn_icon_light_normal_background = 2130837516;
        public static final int common_google_signin_btn_text_dark = 2130837517;
        public static final int common_google_signin_btn_text_dark_focused = 2130837518;
        public static final int common_google_signin_btn_text_dark_normal = 2130837519;
        public static final int common_google_signin_btn_text_dark_normal_background = 2130837520;
        public static final int common_google_signin_btn_text_disabled = 2130837521;
        public static final int common_google_signin_btn_text_light = 2130837522;
        public static final int common_google_signin_btn_text_light_focused = 2130837523;
        public static final int common_google_signin_btn_text_light_normal = 2130837524;
        public static final int common_google_signin_btn_text_light_normal_background = 2130837525;
        public static final int ddna_ic_stat_logo = 2130837526;
        public static final int googleg_disabled_color_18 = 2130837527;
        public static final int googleg_standard_color_18 = 2130837528;
        public static final int ic_launcher = 2130837529;
        public static final int mio_btn_bg = 2130837530;
        public static final int mio_btn_bg_click = 2130837531;
        public static final int mio_btn_change_account_nor = 2130837532;
        public static final int mio_btn_change_account_sel = 2130837533;
        public static final int mio_icon_login_wait = 2130837534;
        public static final int mio_img_title = 2130837535;
        public static final int mio_list_item_single_bg_60_n = 2130837536;
        public static final int mio_list_item_single_bg_60_p = 2130837537;
        public static final int mio_mipay_payment_alipay = 2130837538;
        public static final int mio_mipay_payment_arrow = 2130837539;
        public static final int mio_mipay_payment_wx = 2130837540;
        public static final int mio_pad_bg_float_win = 2130837541;
        public static final int mio_selector_mipayment_item = 2130837542;
        public static final int notify_icon_big = 2130837543;
        public static final int notify_icon_small = 2130837544;
        public static final int np_webview_back_button_normal = 2130837545;
        public static final int np_webview_close_button_normal = 2130837546;
        public static final int np_webview_forward_button_normal = 2130837547;
        public static final int np_webview_reload_button_normal = 2130837548;
        public static final int unity_static_splash = 2130837549;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131099648;
    }

    public static final class id {
        public static final int act_item_arrow = 2131361830;
        public static final int adjust_height = 2131361792;
        public static final int adjust_width = 2131361793;
        public static final int auto = 2131361798;
        public static final int buttonBack = 2131361854;
        public static final int buttonClose = 2131361855;
        public static final int button_action = 2131361817;
        public static final int button_like = 2131361821;
        public static final int button_post_comment = 2131361850;
        public static final int container_activities = 2131361801;
        public static final int container_activity_content = 2131361812;
        public static final int container_likes_comments = 2131361818;
        public static final int dark = 2131361799;
        public static final int divider = 2131361811;
        public static final int edit_text_post_comment = 2131361849;
        public static final int header_activity_post_view = 2131361806;
        public static final int icon_only = 2131361795;
        public static final int imageViewInviteIcon = 2131361822;
        public static final int image_view_activity_image = 2131361816;
        public static final int image_view_user_avatar = 2131361809;
        public static final int iv_logo = 2131361828;
        public static final int layoutContent = 2131361852;
        public static final int layoutHeader = 2131361853;
        public static final int layoutWindowFrame = 2131361851;
        public static final int light = 2131361800;
        public static final int list_view_activity_likers = 2131361802;
        public static final int list_view_comments = 2131361803;
        public static final int list_view_invite_providers = 2131361805;
        public static final int ll_container = 2131361824;
        public static final int load_more_button = 2131361808;
        public static final int load_more_button_container = 2131361807;
        public static final int lv_pay = 2131361827;
        public static final int none = 2131361794;
        public static final int np_progressbar_bottom_spacer = 2131361834;
        public static final int np_progressbar_root = 2131361831;
        public static final int np_progressbar_spinner = 2131361833;
        public static final int np_toolbar_back = 2131361837;
        public static final int np_toolbar_close = 2131361840;
        public static final int np_toolbar_forward = 2131361838;
        public static final int np_toolbar_reload = 2131361839;
        public static final int np_toolbar_top_spacer = 2131361832;
        public static final int np_topbar_layout = 2131361836;
        public static final int np_webview = 2131361842;
        public static final int np_webview_closebutton = 2131361843;
        public static final int np_webview_frameLayout = 2131361841;
        public static final int np_webview_root_layout = 2131361835;
        public static final int placeholder_image = 2131361846;
        public static final int placeholder_text = 2131361848;
        public static final int placeholder_title = 2131361847;
        public static final int post_comment_container = 2131361804;
        public static final int progress_bar_loading = 2131361845;
        public static final int standard = 2131361796;
        public static final int textViewInviteName = 2131361823;
        public static final int text_view_activity_text = 2131361814;
        public static final int text_view_comments = 2131361820;
        public static final int text_view_likes = 2131361819;
        public static final int text_view_loading = 2131361844;
        public static final int text_view_posted_time = 2131361815;
        public static final int text_view_user_name = 2131361810;
        public static final int titleViewWindowTitle = 2131361856;
        public static final int tv_name = 2131361829;
        public static final int tv_price = 2131361826;
        public static final int tv_purchase_name = 2131361825;
        public static final int user_name_section = 2131361813;
        public static final int wide = 2131361797;
    }

    public static final class layout {
        public static final int contentview_activities = 2130903040;
        public static final int contentview_activity_likers = 2130903041;
        public static final int contentview_comments = 2130903042;
        public static final int contentview_invite_provider_list = 2130903043;
        public static final int header_comments_view = 2130903044;
        public static final int item_activity_liker = 2130903045;
        public static final int item_activity_post = 2130903046;
        public static final int item_invite = 2130903047;
        public static final int mio_activity_paylist = 2130903048;
        public static final int mio_item_pay = 2130903049;
        public static final int np_progressbar_layout = 2130903050;
        public static final int np_webview_layout = 2130903051;
        public static final int overscroll_view = 2130903052;
        public static final int placeholder_view = 2130903053;
        public static final int post_input_button_container = 2130903054;
        public static final int window_frame = 2130903055;
    }

    public static final class raw {
        public static final int default_configuration = 2131034112;
        public static final int nativeplugins = 2131034113;
        public static final int notification = 2131034114;
    }

    public static final class string {
        public static final int Loading = 2131165203;
        public static final int app_name = 2131165202;
        public static final int button_text_login = 2131165213;
        public static final int button_text_purchase = 2131165214;
        public static final int cancel = 2131165215;
        public static final int check_value = 2131165216;
        public static final int com_crashlytics_android_build_id = 2131165201;
        public static final int common_google_play_services_enable_button = 2131165185;
        public static final int common_google_play_services_enable_text = 2131165186;
        public static final int common_google_play_services_enable_title = 2131165187;
        public static final int common_google_play_services_install_button = 2131165188;
        public static final int common_google_play_services_install_text = 2131165189;
        public static final int common_google_play_services_install_title = 2131165190;
        public static final int common_google_play_services_notification_ticker = 2131165191;
        public static final int common_google_play_services_unknown_issue = 2131165184;
        public static final int common_google_play_services_unsupported_text = 2131165192;
        public static final int common_google_play_services_update_button = 2131165193;
        public static final int common_google_play_services_update_text = 2131165194;
        public static final int common_google_play_services_update_title = 2131165195;
        public static final int common_google_play_services_updating_text = 2131165196;
        public static final int common_google_play_services_wear_update_text = 2131165197;
        public static final int common_open_on_phone = 2131165198;
        public static final int common_signin_button_text = 2131165199;
        public static final int common_signin_button_text_long = 2131165200;
        public static final int default_web_client_id = 2131165249;
        public static final int demo_btn_ok = 2131165217;
        public static final int demo_choess_money = 2131165218;
        public static final int demo_input_amount = 2131165219;
        public static final int demo_islogin = 2131165220;
        public static final int demo_mibi_to_rmb = 2131165221;
        public static final int demo_pay_amount_100yuan = 2131165222;
        public static final int demo_pay_amount_10yuan = 2131165223;
        public static final int demo_pay_amount_1yuan = 2131165224;
        public static final int demo_pay_amount_500yuan = 2131165225;
        public static final int demo_pay_amount_50yuan = 2131165226;
        public static final int demo_pay_amount_5yuan = 2131165227;
        public static final int demo_payment_cancel = 2131165228;
        public static final int demo_payment_failde = 2131165229;
        public static final int demo_payment_please_login = 2131165230;
        public static final int demo_payment_success = 2131165231;
        public static final int demo_tip = 2131165232;
        public static final int demo_tip1 = 2131165233;
        public static final int demo_tip_text = 2131165234;
        public static final int firebase_database_url = 2131165242;
        public static final int gameservices_app_misconfigured = 2131165209;
        public static final int gameservices_license_failed = 2131165210;
        public static final int gameservices_sign_in_failed = 2131165208;
        public static final int gcm_defaultSenderId = 2131165243;
        public static final int google_api_key = 2131165246;
        public static final int google_app_id = 2131165248;
        public static final int google_crash_reporting_api_key = 2131165247;
        public static final int google_storage_bucket = 2131165244;
        public static final int hello_world = 2131165235;
        public static final int hint_post_activity = 2131165211;
        public static final int in_app_friends = 2131165236;
        public static final int np_toolbar_back = 2131165204;
        public static final int np_toolbar_done = 2131165207;
        public static final int np_toolbar_forward = 2131165205;
        public static final int np_toolbar_reload = 2131165206;
        public static final int ok = 2131165237;
        public static final int out_app_friends = 2131165238;
        public static final int project_id = 2131165245;
        public static final int should_send_message = 2131165239;
        public static final int smart_invite_provider_list_title = 2131165212;
        public static final int update_me = 2131165240;
        public static final int useheart = 2131165241;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296256;
        public static final int AppTheme = 2131296257;
        public static final int FloatingActivityTheme = 2131296258;
        public static final int UnityThemeSelector = 2131296259;
    }

    public static final class xml {
        public static final int filepaths = 2130968576;
        public static final int nativeplugins_file_paths = 2130968577;
    }
}
