package com.google.firebase.firebase_core;

public final class R {
    public static final class attr {
        public static final int imageAspectRatio=0x7f010001;
        /** Adjust the image size to maintain its <code>aspectRatio</code> ratio
*/
        public static final int imageAspectRatioAdjust=0x7f010000;
        /** Cropping to a circle.
        */
        public static final int circleCrop=0x7f010002;
        /** Button size for the sign in button.
*/
        public static final int buttonSize=0x7f010003;
        /** The color scheme for the sign in button.
*/
        public static final int colorScheme=0x7f010004;
        /** The list of scope uris for the sign in button.
         */
        public static final int scopeUris=0x7f010005;
    }
    public static final class color {
        public static final int black=0x7f08000b;
        public static final int blue=0x7f08000c;
        public static final int common_google_signin_btn_text_dark=0x7f080013;
        public static final int common_google_signin_btn_text_dark_default=0x7f080000;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f080001;
        public static final int common_google_signin_btn_text_dark_focused=0x7f080002;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f080003;
        public static final int common_google_signin_btn_text_light=0x7f080014;
        public static final int common_google_signin_btn_text_light_default=0x7f080004;
        public static final int common_google_signin_btn_text_light_disabled=0x7f080005;
        public static final int common_google_signin_btn_text_light_focused=0x7f080006;
        public static final int common_google_signin_btn_text_light_pressed=0x7f080007;
        public static final int common_google_signin_btn_tint=0x7f080015;
        public static final int green=0x7f08000d;
        public static final int grey=0x7f08000e;
        public static final int np_semi_transparent=0x7f08000a;
        public static final int np_topbar_color=0x7f080008;
        public static final int np_transparent=0x7f080009;
        public static final int red=0x7f08000f;
        public static final int transparent=0x7f080010;
        public static final int white=0x7f080011;
        public static final int yellow=0x7f080012;
    }
    public static final class drawable {
        public static final int app_icon=0x7f020000;
        public static final int app_icon_custom_coloured=0x7f020001;
        public static final int app_icon_custom_white=0x7f020002;
        public static final int common_full_open_on_phone=0x7f020003;
        public static final int common_google_signin_btn_icon_dark=0x7f020004;
        public static final int common_google_signin_btn_icon_dark_focused=0x7f020005;
        public static final int common_google_signin_btn_icon_dark_normal=0x7f020006;
        public static final int common_google_signin_btn_icon_dark_normal_background=0x7f020007;
        public static final int common_google_signin_btn_icon_disabled=0x7f020008;
        public static final int common_google_signin_btn_icon_light=0x7f020009;
        public static final int common_google_signin_btn_icon_light_focused=0x7f02000a;
        public static final int common_google_signin_btn_icon_light_normal=0x7f02000b;
        public static final int common_google_signin_btn_icon_light_normal_background=0x7f02000c;
        public static final int common_google_signin_btn_text_dark=0x7f02000d;
        public static final int common_google_signin_btn_text_dark_focused=0x7f02000e;
        public static final int common_google_signin_btn_text_dark_normal=0x7f02000f;
        public static final int common_google_signin_btn_text_dark_normal_background=0x7f020010;
        public static final int common_google_signin_btn_text_disabled=0x7f020011;
        public static final int common_google_signin_btn_text_light=0x7f020012;
        public static final int common_google_signin_btn_text_light_focused=0x7f020013;
        public static final int common_google_signin_btn_text_light_normal=0x7f020014;
        public static final int common_google_signin_btn_text_light_normal_background=0x7f020015;
        public static final int ddna_ic_stat_logo=0x7f020016;
        public static final int googleg_disabled_color_18=0x7f020017;
        public static final int googleg_standard_color_18=0x7f020018;
        public static final int ic_launcher=0x7f020019;
        public static final int mio_btn_bg=0x7f02001a;
        public static final int mio_btn_bg_click=0x7f02001b;
        public static final int mio_btn_change_account_nor=0x7f02001c;
        public static final int mio_btn_change_account_sel=0x7f02001d;
        public static final int mio_icon_login_wait=0x7f02001e;
        public static final int mio_img_title=0x7f02001f;
        public static final int mio_list_item_single_bg_60_n=0x7f020020;
        public static final int mio_list_item_single_bg_60_p=0x7f020021;
        public static final int mio_mipay_payment_alipay=0x7f020022;
        public static final int mio_mipay_payment_arrow=0x7f020023;
        public static final int mio_mipay_payment_wx=0x7f020024;
        public static final int mio_pad_bg_float_win=0x7f020025;
        public static final int mio_selector_mipayment_item=0x7f020026;
        public static final int notify_icon_big=0x7f020027;
        public static final int notify_icon_small=0x7f020028;
        public static final int np_webview_back_button_normal=0x7f020029;
        public static final int np_webview_close_button_normal=0x7f02002a;
        public static final int np_webview_forward_button_normal=0x7f02002b;
        public static final int np_webview_reload_button_normal=0x7f02002c;
        public static final int unity_static_splash=0x7f02002d;
    }
    public static final class id {
        public static final int act_item_arrow=0x7f0a0026;
        public static final int adjust_height=0x7f0a0000;
        public static final int adjust_width=0x7f0a0001;
        public static final int auto=0x7f0a0006;
        public static final int buttonBack=0x7f0a003e;
        public static final int buttonClose=0x7f0a003f;
        public static final int button_action=0x7f0a0019;
        public static final int button_like=0x7f0a001d;
        public static final int button_post_comment=0x7f0a003a;
        public static final int container_activities=0x7f0a0009;
        public static final int container_activity_content=0x7f0a0014;
        public static final int container_likes_comments=0x7f0a001a;
        public static final int dark=0x7f0a0007;
        public static final int divider=0x7f0a0013;
        public static final int edit_text_post_comment=0x7f0a0039;
        public static final int header_activity_post_view=0x7f0a000e;
        public static final int icon_only=0x7f0a0003;
        public static final int imageViewInviteIcon=0x7f0a001e;
        public static final int image_view_activity_image=0x7f0a0018;
        public static final int image_view_user_avatar=0x7f0a0011;
        public static final int iv_logo=0x7f0a0024;
        public static final int layoutContent=0x7f0a003c;
        public static final int layoutHeader=0x7f0a003d;
        public static final int layoutWindowFrame=0x7f0a003b;
        public static final int light=0x7f0a0008;
        public static final int list_view_activity_likers=0x7f0a000a;
        public static final int list_view_comments=0x7f0a000b;
        public static final int list_view_invite_providers=0x7f0a000d;
        public static final int ll_container=0x7f0a0020;
        public static final int load_more_button=0x7f0a0010;
        public static final int load_more_button_container=0x7f0a000f;
        public static final int lv_pay=0x7f0a0023;
        public static final int none=0x7f0a0002;
        public static final int np_progressbar_bottom_spacer=0x7f0a002a;
        public static final int np_progressbar_root=0x7f0a0027;
        public static final int np_progressbar_spinner=0x7f0a0029;
        public static final int np_toolbar_back=0x7f0a002d;
        public static final int np_toolbar_close=0x7f0a0030;
        public static final int np_toolbar_forward=0x7f0a002e;
        public static final int np_toolbar_reload=0x7f0a002f;
        public static final int np_toolbar_top_spacer=0x7f0a0028;
        public static final int np_topbar_layout=0x7f0a002c;
        public static final int np_webview=0x7f0a0032;
        public static final int np_webview_closebutton=0x7f0a0033;
        public static final int np_webview_frameLayout=0x7f0a0031;
        public static final int np_webview_root_layout=0x7f0a002b;
        public static final int placeholder_image=0x7f0a0036;
        public static final int placeholder_text=0x7f0a0038;
        public static final int placeholder_title=0x7f0a0037;
        public static final int post_comment_container=0x7f0a000c;
        public static final int progress_bar_loading=0x7f0a0035;
        public static final int standard=0x7f0a0004;
        public static final int textViewInviteName=0x7f0a001f;
        public static final int text_view_activity_text=0x7f0a0016;
        public static final int text_view_comments=0x7f0a001c;
        public static final int text_view_likes=0x7f0a001b;
        public static final int text_view_loading=0x7f0a0034;
        public static final int text_view_posted_time=0x7f0a0017;
        public static final int text_view_user_name=0x7f0a0012;
        public static final int titleViewWindowTitle=0x7f0a0040;
        public static final int tv_name=0x7f0a0025;
        public static final int tv_price=0x7f0a0022;
        public static final int tv_purchase_name=0x7f0a0021;
        public static final int user_name_section=0x7f0a0015;
        public static final int wide=0x7f0a0005;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f060000;
    }
    public static final class layout {
        public static final int contentview_activities=0x7f030000;
        public static final int contentview_activity_likers=0x7f030001;
        public static final int contentview_comments=0x7f030002;
        public static final int contentview_invite_provider_list=0x7f030003;
        public static final int header_comments_view=0x7f030004;
        public static final int item_activity_liker=0x7f030005;
        public static final int item_activity_post=0x7f030006;
        public static final int item_invite=0x7f030007;
        public static final int mio_activity_paylist=0x7f030008;
        public static final int mio_item_pay=0x7f030009;
        public static final int np_progressbar_layout=0x7f03000a;
        public static final int np_webview_layout=0x7f03000b;
        public static final int overscroll_view=0x7f03000c;
        public static final int placeholder_view=0x7f03000d;
        public static final int post_input_button_container=0x7f03000e;
        public static final int window_frame=0x7f03000f;
    }
    public static final class raw {
        public static final int default_configuration=0x7f050000;
        public static final int nativeplugins=0x7f050001;
        public static final int notification=0x7f050002;
    }
    public static final class string {
        public static final int Loading=0x7f070013;
        public static final int app_name=0x7f070012;
        public static final int button_text_login=0x7f07001d;
        public static final int button_text_purchase=0x7f07001e;
        public static final int cancel=0x7f07001f;
        public static final int check_value=0x7f070020;
        public static final int com_crashlytics_android_build_id=0x7f070011;
        public static final int common_google_play_services_enable_button=0x7f070001;
        public static final int common_google_play_services_enable_text=0x7f070002;
        public static final int common_google_play_services_enable_title=0x7f070003;
        public static final int common_google_play_services_install_button=0x7f070004;
        public static final int common_google_play_services_install_text=0x7f070005;
        public static final int common_google_play_services_install_title=0x7f070006;
        public static final int common_google_play_services_notification_ticker=0x7f070007;
        public static final int common_google_play_services_unknown_issue=0x7f070000;
        public static final int common_google_play_services_unsupported_text=0x7f070008;
        public static final int common_google_play_services_update_button=0x7f070009;
        public static final int common_google_play_services_update_text=0x7f07000a;
        public static final int common_google_play_services_update_title=0x7f07000b;
        public static final int common_google_play_services_updating_text=0x7f07000c;
        public static final int common_google_play_services_wear_update_text=0x7f07000d;
        public static final int common_open_on_phone=0x7f07000e;
        public static final int common_signin_button_text=0x7f07000f;
        public static final int common_signin_button_text_long=0x7f070010;
        public static final int default_web_client_id=0x7f070041;
        public static final int demo_btn_ok=0x7f070021;
        public static final int demo_choess_money=0x7f070022;
        public static final int demo_input_amount=0x7f070023;
        public static final int demo_islogin=0x7f070024;
        public static final int demo_mibi_to_rmb=0x7f070025;
        public static final int demo_pay_amount_100yuan=0x7f070026;
        public static final int demo_pay_amount_10yuan=0x7f070027;
        public static final int demo_pay_amount_1yuan=0x7f070028;
        public static final int demo_pay_amount_500yuan=0x7f070029;
        public static final int demo_pay_amount_50yuan=0x7f07002a;
        public static final int demo_pay_amount_5yuan=0x7f07002b;
        public static final int demo_payment_cancel=0x7f07002c;
        public static final int demo_payment_failde=0x7f07002d;
        public static final int demo_payment_please_login=0x7f07002e;
        public static final int demo_payment_success=0x7f07002f;
        public static final int demo_tip=0x7f070030;
        public static final int demo_tip1=0x7f070031;
        public static final int demo_tip_text=0x7f070032;
        public static final int firebase_database_url=0x7f07003a;
        public static final int gameservices_app_misconfigured=0x7f070019;
        public static final int gameservices_license_failed=0x7f07001a;
        public static final int gameservices_sign_in_failed=0x7f070018;
        public static final int gcm_defaultSenderId=0x7f07003b;
        public static final int google_api_key=0x7f07003e;
        public static final int google_app_id=0x7f070040;
        public static final int google_crash_reporting_api_key=0x7f07003f;
        public static final int google_storage_bucket=0x7f07003c;
        public static final int hello_world=0x7f070033;
        public static final int hint_post_activity=0x7f07001b;
        public static final int in_app_friends=0x7f070034;
        public static final int np_toolbar_back=0x7f070014;
        public static final int np_toolbar_done=0x7f070017;
        public static final int np_toolbar_forward=0x7f070015;
        public static final int np_toolbar_reload=0x7f070016;
        public static final int ok=0x7f070035;
        public static final int out_app_friends=0x7f070036;
        public static final int project_id=0x7f07003d;
        public static final int should_send_message=0x7f070037;
        public static final int smart_invite_provider_list_title=0x7f07001c;
        public static final int update_me=0x7f070038;
        public static final int useheart=0x7f070039;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        public static final int FloatingActivityTheme=0x7f090002;
        public static final int UnityThemeSelector=0x7f090003;
    }
    public static final class xml {
        public static final int filepaths=0x7f040000;
        public static final int nativeplugins_file_paths=0x7f040001;
    }
    public static final class styleable {
        /** Attributes that can be assigned to a LoadingImageView.
 <p>Includes the following attribute:</p>
 <table>
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Attribute</th><th>Description</th></tr>
  <tr><td><code>{@link #LoadingImageView_circleCrop com.google.firebase.firebase_core:circleCrop}</code></td><td></td></tr>
  <tr><td><code>{@link #LoadingImageView_imageAspectRatio com.google.firebase.firebase_core:imageAspectRatio}</code></td><td></td></tr>
  <tr><td><code>{@link #LoadingImageView_imageAspectRatioAdjust com.google.firebase.firebase_core:imageAspectRatioAdjust}</code></td><td></td></tr>
  </table>
 @see #LoadingImageView_circleCrop
 @see #LoadingImageView_imageAspectRatio
 @see #LoadingImageView_imageAspectRatioAdjust
         */
        public static final int[] LoadingImageView = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link com.google.firebase.firebase_core.R.attr#circleCrop}
          attribute's value can be found in the {@link #LoadingImageView} array.
          @attr name com.google.firebase.firebase_core:circleCrop
        */
        public static final int LoadingImageView_circleCrop = 2;
        /**
          <p>This symbol is the offset where the {@link com.google.firebase.firebase_core.R.attr#imageAspectRatio}
          attribute's value can be found in the {@link #LoadingImageView} array.
          @attr name com.google.firebase.firebase_core:imageAspectRatio
        */
        public static final int LoadingImageView_imageAspectRatio = 1;
        /**
          <p>This symbol is the offset where the {@link com.google.firebase.firebase_core.R.attr#imageAspectRatioAdjust}
          attribute's value can be found in the {@link #LoadingImageView} array.
          @attr name com.google.firebase.firebase_core:imageAspectRatioAdjust
        */
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        /** Attributes that can be assigned to a SignInButton.
 <p>Includes the following attribute:</p>
 <table>
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Attribute</th><th>Description</th></tr>
  <tr><td><code>{@link #SignInButton_buttonSize com.google.firebase.firebase_core:buttonSize}</code></td><td>Button size for the sign in button.</td></tr>
  <tr><td><code>{@link #SignInButton_colorScheme com.google.firebase.firebase_core:colorScheme}</code></td><td>The color scheme for the sign in button.</td></tr>
  <tr><td><code>{@link #SignInButton_scopeUris com.google.firebase.firebase_core:scopeUris}</code></td><td>The list of scope uris for the sign in button.</td></tr>
  </table>
 @see #SignInButton_buttonSize
 @see #SignInButton_colorScheme
 @see #SignInButton_scopeUris
         */
        public static final int[] SignInButton = {
            0x7f010003, 0x7f010004, 0x7f010005
        };
        /**
          <p>This symbol is the offset where the {@link com.google.firebase.firebase_core.R.attr#buttonSize}
          attribute's value can be found in the {@link #SignInButton} array.
          @attr name com.google.firebase.firebase_core:buttonSize
        */
        public static final int SignInButton_buttonSize = 0;
        /**
          <p>This symbol is the offset where the {@link com.google.firebase.firebase_core.R.attr#colorScheme}
          attribute's value can be found in the {@link #SignInButton} array.
          @attr name com.google.firebase.firebase_core:colorScheme
        */
        public static final int SignInButton_colorScheme = 1;
        /**
          <p>This symbol is the offset where the {@link com.google.firebase.firebase_core.R.attr#scopeUris}
          attribute's value can be found in the {@link #SignInButton} array.
          @attr name com.google.firebase.firebase_core:scopeUris
        */
        public static final int SignInButton_scopeUris = 2;
    };
}
