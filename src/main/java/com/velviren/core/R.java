package com.velviren.core;

public final class R {

    public static final class anim {
        public static int dialog_enter = 2130772024;
        public static int dialog_exit = 2130772025;
        public static int dialog_in_anim = 2130772026;
        public static int dialog_out_anim = 2130772027;
        public static int fade_in = 2130772052;
        public static int fade_out = 2130772054;
        public static int slide_in_right = 2130772129;
        public static int slide_out_right = 2130772130;

        private anim() {
        }
    }

    public static final class attr {
        public static int autoCloseKeyBoard = 2130968691;
        public static int bgColor = 2130968786;
        public static int bgColor2 = 2130968787;
        public static int bgCorner = 2130968788;
        public static int bgDrawable = 2130968789;
        public static int bgFill = 2130968790;
        public static int bgRadius = 2130968791;
        public static int bgSize = 2130968792;
        public static int circleRadius = 2130968956;
        public static int divisionLineColor = 2130969157;
        public static int divisionLineSize = 2130969158;
        public static int heightSpace = 2130969387;
        public static int isNumber = 2130969571;
        public static int isPwd = 2130969573;
        public static int keepOriginColor = 2130969608;
        public static int numLength = 2130970161;
        public static int passwordColor = 2130970194;
        public static int passwordNumber = 2130970195;
        public static int passwordRadius = 2130970196;
        public static int pwdType = 2130970282;
        public static int rb_bgColor = 2130970355;
        public static int rectChooseColor = 2130970360;
        public static int rectNormalColor = 2130970361;
        public static int rectStroke = 2130970362;
        public static int right2Left = 2130970374;
        public static int scaleFactor = 2130970397;
        public static int starColor = 2130970637;
        public static int starDrawable = 2130970638;
        public static int starSpacing = 2130970639;
        public static int subStarColor = 2130970670;
        public static int textColor = 2130970814;
        public static int txtSize = 2130970991;
        public static int widthSpace = 2130971128;

        private attr() {
        }
    }

    public static final class color {
        public static int base_send_code_btn_color = 2131099714;
        public static int colorAccent = 2131099795;
        public static int colorPrimary = 2131099796;
        public static int colorPrimaryDark = 2131099797;
        public static int color_000000 = 2131099798;
        public static int color_222222 = 2131099804;
        public static int color_2C2E44 = 2131099809;
        public static int color_333333 = 2131099812;
        public static int color_444444 = 2131099818;
        public static int color_555555 = 2131099823;
        public static int color_666666 = 2131099826;
        public static int color_777777 = 2131099831;
        public static int color_888888 = 2131099836;
        public static int color_8F8F8F = 2131099839;
        public static int color_999999 = 2131099841;
        public static int color_D8D8D8 = 2131099848;
        public static int color_F4FAFB = 2131099859;
        public static int color_F5F5F5 = 2131099860;
        public static int color_b0b0b0 = 2131099882;
        public static int color_b2b2b2 = 2131099883;
        public static int color_cccccc = 2131099885;
        public static int color_driver_primary = 2131099886;
        public static int color_f2f2f2 = 2131099887;
        public static int color_f2f2f6 = 2131099888;
        public static int color_ff3333 = 2131099893;
        public static int color_ffffff = 2131099894;
        public static int transparent = 2131101019;
        public static int transparent_80 = 2131101020;
        public static int transparent_half = 2131101021;
        public static int white = 2131101072;

        private color() {
        }
    }

    public static final class dimen {
        public static int title_height = 2131167028;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int base_load_error = 2131230990;
        public static int base_load_placeholder = 2131230991;
        public static int ic_launcher_background = 2131231638;
        public static int ic_launcher_foreground = 2131231639;
        public static int layer_place_holder = 2131232376;
        public static int shape_loading = 2131233133;
        public static int view_shape_progress_bg_drawable = 2131233470;
        public static int view_shape_progress_ing_drawable = 2131233471;
        public static int view_webview_progress_layer = 2131233472;

        private drawable() {
        }
    }

    public static final class id {
        public static int CIRCLE = 2131361803;
        public static int XINGHAO = 2131361829;
        public static int baseRoot = 2131362313;
        public static int fl_back = 2131363340;
        public static int ic_clear = 2131363580;
        public static int ic_common = 2131363582;
        public static int ic_common_2 = 2131363583;
        public static int ip_edit = 2131363652;
        public static int ip_prefix = 2131363653;
        public static int item_tv = 2131363662;
        public static int iv_title_back = 2131363822;
        public static int ll_end = 2131365186;
        public static int load_more_load_end_view = 2131365260;
        public static int load_more_load_fail_view = 2131365261;
        public static int load_more_loading_view = 2131365262;
        public static int loading_progress = 2131365282;
        public static int loading_text = 2131365283;
        public static int mMessageView = 2131365310;
        public static int mProgressBar = 2131365311;
        public static int pager = 2131365818;
        public static int port = 2131365864;
        public static int port_edit = 2131365865;
        public static int port_prefix = 2131365866;
        public static int recycler = 2131366470;
        public static int rl_content = 2131366527;
        public static int root_container = 2131366554;
        public static int root_title = 2131366574;
        public static int sure_bt = 2131367425;
        public static int tabs = 2131367456;
        public static int titleLayout = 2131367596;
        public static int title_back_layout = 2131367599;
        public static int title_bar = 2131367600;
        public static int top_bar = 2131367626;
        public static int tvLeft = 2131367688;
        public static int tvTitle = 2131367690;
        public static int tvTitleBott = 2131367691;
        public static int tv_left = 2131367870;
        public static int tv_prompt = 2131367974;
        public static int tv_right = 2131368002;
        public static int tv_title_name = 2131368091;
        public static int webview = 2131368426;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_base_title = 2131558435;
        public static int activity_crop_image = 2131558454;
        public static int activity_debug = 2131558455;
        public static int base_activity_webview_kit_layout = 2131558616;
        public static int base_refresh_list = 2131558617;
        public static int fragment_config = 2131558803;
        public static int item_text = 2131559015;
        public static int novel_load_more_new = 2131559605;
        public static int progress_dialog = 2131559611;
        public static int view_base_title = 2131560028;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int base_back_icon = 2131689472;
        public static int base_back_white_icon = 2131689473;
        public static int base_view_icon_clear = 2131689474;
        public static int default_avatar = 2131689512;
        public static int ic_black_back = 2131689552;
        public static int ic_black_white = 2131689553;
        public static int ic_clear_msg = 2131689564;
        public static int ic_month_report = 2131689631;
        public static int place_holder = 2131689789;
        public static int placeholder = 2131689790;
        public static int slide_arrow = 2131689794;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131886346;
        public static int camera_permission_error = 2131886391;
        public static int common_list_load_more = 2131886473;
        public static int common_list_loading = 2131886474;
        public static int common_list_retry = 2131886475;
        public static int common_no_more_data = 2131886477;
        public static int crop_image = 2131886539;
        public static int know = 2131886881;
        public static int loading = 2131887004;
        public static int local_storage_permission_error = 2131887005;
        public static int no_sd_card = 2131887180;
        public static int open_pic_permission_error = 2131887185;
        public static int process_error = 2131887241;
        public static int sd_space_not_enough = 2131887402;
        public static int sure = 2131887655;
        public static int view_cancel = 2131887710;
        public static int view_setting_permission_msg = 2131887711;
        public static int view_tip_title = 2131887712;
        public static int view_to_setting = 2131887713;

        private string() {
        }
    }

    public static final class style {
        public static int Animation_FadeDialog_Style = 2131951627;
        public static int BaseAppTheme = 2131951906;
        public static int BaseDialog = 2131951907;
        public static int BottomSheetDialog = 2131951920;
        public static int DialogActivity = 2131951936;
        public static int DropDialog = 2131951946;
        public static int FadeDialog = 2131951987;
        public static int RightSlideDialog = 2131952065;
        public static int RightSlideDialogAnimation = 2131952066;
        public static int Theme_ProgressDialog = 2131952407;
        public static int TransDialog = 2131952526;
        public static int bottomSheetStyleWrapper = 2131952928;

        private style() {
        }
    }

    public static final class styleable {
        public static int LengthEditText_android_maxLength = 0;
        public static int PasswordEditText_bgColor2 = 0;
        public static int PasswordEditText_bgCorner = 0x00000001;
        public static int PasswordEditText_bgSize = 0x00000002;
        public static int PasswordEditText_divisionLineColor = 0x00000003;
        public static int PasswordEditText_divisionLineSize = 0x00000004;
        public static int PasswordEditText_passwordColor = 0x00000005;
        public static int PasswordEditText_passwordNumber = 0x00000006;
        public static int PasswordEditText_passwordRadius = 0x00000007;
        public static int PasswordInputEdt_autoCloseKeyBoard = 0;
        public static int PasswordInputEdt_bgColor = 0x00000001;
        public static int PasswordInputEdt_bgFill = 0x00000002;
        public static int PasswordInputEdt_bgRadius = 0x00000003;
        public static int PasswordInputEdt_circleRadius = 0x00000004;
        public static int PasswordInputEdt_heightSpace = 0x00000005;
        public static int PasswordInputEdt_isNumber = 0x00000006;
        public static int PasswordInputEdt_isPwd = 0x00000007;
        public static int PasswordInputEdt_numLength = 0x00000008;
        public static int PasswordInputEdt_pwdType = 0x00000009;
        public static int PasswordInputEdt_rectChooseColor = 0x0000000a;
        public static int PasswordInputEdt_rectNormalColor = 0x0000000b;
        public static int PasswordInputEdt_rectStroke = 0x0000000c;
        public static int PasswordInputEdt_textColor = 0x0000000d;
        public static int PasswordInputEdt_txtSize = 0x0000000e;
        public static int PasswordInputEdt_widthSpace = 0x0000000f;
        public static int ZMRatingBar_bgDrawable = 0;
        public static int ZMRatingBar_keepOriginColor = 0x00000001;
        public static int ZMRatingBar_rb_bgColor = 0x00000002;
        public static int ZMRatingBar_right2Left = 0x00000003;
        public static int ZMRatingBar_scaleFactor = 0x00000004;
        public static int ZMRatingBar_starColor = 0x00000005;
        public static int ZMRatingBar_starDrawable = 0x00000006;
        public static int ZMRatingBar_starSpacing = 0x00000007;
        public static int ZMRatingBar_subStarColor = 0x00000008;
        public static int[] LengthEditText = {16843104};
        public static int[] PasswordEditText = {2130968787, 2130968788, 2130968792, 2130969157, 2130969158, 2130970194, 2130970195, 2130970196};
        public static int[] PasswordInputEdt = {2130968691, 2130968786, 2130968790, 2130968791, 2130968956, 2130969387, 2130969571, 2130969573, 2130970161, 2130970282, 2130970360, 2130970361, 2130970362, 2130970814, 2130970991, 2130971128};
        public static int[] ZMRatingBar = {2130968789, 2130969608, 2130970355, 2130970374, 2130970397, 2130970637, 2130970638, 2130970639, 2130970670};

        private styleable() {
        }
    }
}
