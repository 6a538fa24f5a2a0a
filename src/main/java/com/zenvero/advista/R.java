package com.zenvero.advista;

public final class R {
  public static final class array {
    public static int advista_ad_title_lost = 2130903040;

    private array() {}
  }

  public static final class attr {
    public static int advista_cornerRadius = 2130968665;

    private attr() {}
  }

  public static final class color {
    public static int advista_alpha_black = 2131099675;

    public static int advista_alpha_grey = 2131099676;

    public static int advista_alpha_white = 2131099677;

    public static int advista_black = 2131099678;

    public static int advista_coupon_jd_badge_bg = 2131099679;

    public static int advista_coupon_red = 2131099680;

    public static int advista_light_blue = 2131099681;

    public static int advista_night_background = 2131099682;

    public static int advista_text_black = 2131099683;

    public static int advista_text_deep_grey = 2131099684;

    public static int advista_text_grey = 2131099685;

    public static int advista_transparent = 2131099686;

    public static int advista_white = 2131099687;

    private color() {}
  }

  public static final class dimen {
    public static int advista_coupon_amount_side_pad_horizontal_big = 2131165270;

    public static int advista_coupon_amount_side_pad_horizontal_bottom = 2131165271;

    public static int advista_coupon_amount_side_pad_horizontal_mid = 2131165272;

    public static int advista_coupon_amount_side_pad_horizontal_small = 2131165273;

    public static int advista_coupon_amount_side_pad_vertical_big = 2131165274;

    public static int advista_coupon_amount_side_pad_vertical_small = 2131165275;

    private dimen() {}
  }

  public static final class drawable {
    public static int advista_ads_logo_deep_big = 2131230882;

    public static int advista_ads_logo_deep_small = 2131230883;

    public static int advista_ads_logo_light = 2131230884;

    public static int advista_ads_logo_light_small = 2131230885;

    public static int advista_black_15_border = 2131230886;

    public static int advista_blue_15_border = 2131230887;

    public static int advista_blue_22_border = 2131230888;

    public static int advista_blue_6_border = 2131230889;

    public static int advista_close = 2131230890;

    public static int advista_close_temp = 2131230891;

    public static int advista_close_temp_remain = 2131230892;

    public static int advista_coupon_card_bg_horizontal_big = 2131230893;

    public static int advista_coupon_card_bg_horizontal_bottom = 2131230894;

    public static int advista_coupon_card_bg_horizontal_mid = 2131230895;

    public static int advista_coupon_card_bg_horizontal_small = 2131230896;

    public static int advista_coupon_card_bg_vertical_big = 2131230897;

    public static int advista_coupon_card_bg_vertical_small = 2131230898;

    public static int advista_coupon_cta_bg = 2131230899;

    public static int advista_coupon_guide_wave = 2131230900;

    public static int advista_coupon_jd_badge_bg_horizontal_l = 2131230901;

    public static int advista_coupon_jd_badge_bg_horizontal_s = 2131230902;

    public static int advista_coupon_jd_badge_bg_vertical = 2131230903;

    public static int advista_feeds_volume_off = 2131230904;

    public static int advista_feeds_volume_on = 2131230905;

    public static int advista_fire = 2131230906;

    public static int advista_grey_8_border = 2131230907;

    public static int advista_hand = 2131230908;

    public static int advista_light_black_10_border = 2131230909;

    public static int advista_light_black_15_border = 2131230910;

    public static int advista_light_black_40_border = 2131230911;

    public static int advista_light_black_6_border = 2131230912;

    public static int advista_light_black_round = 2131230913;

    public static int advista_light_blue_10_border = 2131230914;

    public static int advista_light_grey_15_border = 2131230915;

    public static int advista_light_grey_40_border = 2131230916;

    public static int advista_light_white_10_border = 2131230917;

    public static int advista_loading = 2131230918;

    public static int advista_no_icon_ads_logo_deep_big = 2131230919;

    public static int advista_no_icon_ads_logo_deep_small = 2131230920;

    public static int advista_no_icon_ads_logo_light = 2131230921;

    public static int advista_no_icon_ads_logo_light_small = 2131230922;

    public static int advista_no_title = 2131230923;

    public static int advista_reload = 2131230924;

    public static int advista_reward_gift = 2131230925;

    public static int advista_reward_gift_small = 2131230926;

    public static int advista_shake = 2131230927;

    public static int advista_shake_feeds = 2131230928;

    public static int advista_shake_popup = 2131230929;

    public static int advista_shake_small = 2131230930;

    public static int advista_shake_splash = 2131230931;

    public static int advista_splash_shadow = 2131230932;

    public static int advista_splash_shake_bg = 2131230933;

    public static int advista_video_progress = 2131230934;

    public static int advista_volume_off = 2131230935;

    public static int advista_volume_off_grey = 2131230936;

    public static int advista_volume_on = 2131230937;

    public static int advista_volume_on_grey = 2131230938;

    public static int advista_web_back_grey = 2131230939;

    public static int advista_web_back_white = 2131230940;

    public static int advista_web_close_grey = 2131230941;

    public static int advista_web_close_white = 2131230942;

    public static int advista_white_15_border = 2131230943;

    public static int advista_white_20_border = 2131230944;

    public static int advista_white_bottom_16_border = 2131230945;

    private drawable() {}
  }

  public static final class id {
    public static int advista_close_barrier = 2131362057;

    public static int advista_close_barrier_bottom = 2131362058;

    public static int advista_close_barrier_top = 2131362059;

    public static int advista_container = 2131362060;

    public static int advista_coupon_card = 2131362061;

    public static int advista_coupon_cta_mid = 2131362062;

    public static int advista_coupon_dash_guideline = 2131362063;

    public static int advista_coupon_divider = 2131362064;

    public static int advista_coupon_white_bottom_guideline = 2131362065;

    public static int advista_ct_bottom = 2131362066;

    public static int advista_ct_center = 2131362067;

    public static int advista_ct_reload = 2131362068;

    public static int advista_ct_shake = 2131362069;

    public static int advista_end_iv_logo = 2131362070;

    public static int advista_end_iv_shake = 2131362071;

    public static int advista_end_layout = 2131362072;

    public static int advista_end_tv_more = 2131362073;

    public static int advista_end_tv_more_info = 2131362074;

    public static int advista_end_tv_shake = 2131362075;

    public static int advista_end_tv_sub_title = 2131362076;

    public static int advista_end_tv_title = 2131362077;

    public static int advista_group_end_shake = 2131362078;

    public static int advista_group_shake = 2131362079;

    public static int advista_group_video = 2131362080;

    public static int advista_iv_ad = 2131362081;

    public static int advista_iv_ad_logo = 2131362082;

    public static int advista_iv_ads_logo = 2131362083;

    public static int advista_iv_app_logo = 2131362084;

    public static int advista_iv_back = 2131362085;

    public static int advista_iv_background = 2131362086;

    public static int advista_iv_close = 2131362087;

    public static int advista_iv_close_small = 2131362088;

    public static int advista_iv_coupon_bg = 2131362089;

    public static int advista_iv_coupon_hand = 2131362090;

    public static int advista_iv_half_background = 2131362091;

    public static int advista_iv_loading = 2131362092;

    public static int advista_iv_logo = 2131362093;

    public static int advista_iv_reload = 2131362094;

    public static int advista_iv_reward = 2131362095;

    public static int advista_iv_reward_fire = 2131362096;

    public static int advista_iv_shadow = 2131362097;

    public static int advista_iv_shake = 2131362098;

    public static int advista_iv_small_shake = 2131362099;

    public static int advista_iv_splash = 2131362100;

    public static int advista_iv_volume = 2131362101;

    public static int advista_ll_coupon_amount = 2131362102;

    public static int advista_ll_coupon_amount_row = 2131362103;

    public static int advista_ll_coupon_desc_block = 2131362104;

    public static int advista_ll_shake = 2131362105;

    public static int advista_main = 2131362106;

    public static int advista_reload_layout = 2131362107;

    public static int advista_tv_app = 2131362108;

    public static int advista_tv_app_developer = 2131362109;

    public static int advista_tv_app_name = 2131362110;

    public static int advista_tv_app_permission = 2131362111;

    public static int advista_tv_app_product = 2131362112;

    public static int advista_tv_app_secret = 2131362113;

    public static int advista_tv_app_ver = 2131362114;

    public static int advista_tv_close = 2131362115;

    public static int advista_tv_coupon_amount_suffix = 2131362116;

    public static int advista_tv_coupon_amount_symbol = 2131362117;

    public static int advista_tv_coupon_amount_value = 2131362118;

    public static int advista_tv_coupon_brand = 2131362119;

    public static int advista_tv_coupon_cta = 2131362120;

    public static int advista_tv_coupon_desc = 2131362121;

    public static int advista_tv_coupon_footer = 2131362122;

    public static int advista_tv_coupon_sub_desc = 2131362123;

    public static int advista_tv_download_info = 2131362124;

    public static int advista_tv_interaction = 2131362125;

    public static int advista_tv_leave = 2131362126;

    public static int advista_tv_more = 2131362127;

    public static int advista_tv_remaining = 2131362128;

    public static int advista_tv_reward = 2131362129;

    public static int advista_tv_shake = 2131362130;

    public static int advista_tv_shake_detail = 2131362131;

    public static int advista_tv_skip = 2131362132;

    public static int advista_tv_sub_title = 2131362133;

    public static int advista_tv_title = 2131362134;

    public static int advista_tv_video_more = 2131362135;

    public static int advista_tv_video_progress = 2131362136;

    public static int advista_tv_watch = 2131362137;

    public static int advista_video_progress = 2131362138;

    public static int advista_video_view = 2131362139;

    public static int advista_web_toolbar = 2131362140;

    public static int advista_web_view = 2131362141;

    private id() {}
  }

  public static final class layout {
    public static int advista_activity_web = 2131558540;

    public static int advista_coupon_card_horizontal_big = 2131558541;

    public static int advista_coupon_card_horizontal_bottom = 2131558542;

    public static int advista_coupon_card_horizontal_mid = 2131558543;

    public static int advista_coupon_card_horizontal_small = 2131558544;

    public static int advista_coupon_card_vertical_big = 2131558545;

    public static int advista_coupon_card_vertical_small = 2131558546;

    public static int advista_feeds_ad_bottom_image_layout = 2131558547;

    public static int advista_feeds_ad_left_image_layout = 2131558548;

    public static int advista_feeds_ad_right_image_layout = 2131558549;

    public static int advista_feeds_ad_top_image_layout = 2131558550;

    public static int advista_feeds_shake_horizontal_layout = 2131558551;

    public static int advista_feeds_shake_vertical_layout = 2131558552;

    public static int advista_half_popup_ad_layout = 2131558553;

    public static int advista_nm_player_view = 2131558554;

    public static int advista_popup_ad_layout = 2131558555;

    public static int advista_reward_dialog = 2131558556;

    public static int advista_reward_video_horizontal_layout = 2131558557;

    public static int advista_reward_video_vertical_layout = 2131558558;

    public static int advista_splash_screen_layout = 2131558559;

    public static int advista_video_finish_horizontal_layout = 2131558560;

    public static int advista_video_finish_vertical_layout = 2131558561;

    public static int advista_video_reload_layout = 2131558562;

    private layout() {}
  }

  public static final class string {
    public static int advista_app_detail = 2131886140;

    public static int advista_click = 2131886141;

    public static int advista_click_link = 2131886142;

    public static int advista_close = 2131886143;

    public static int advista_continue_watch = 2131886144;

    public static int advista_coupon_brand_jd = 2131886145;

    public static int advista_coupon_cta = 2131886146;

    public static int advista_coupon_desc_discount = 2131886147;

    public static int advista_coupon_desc_full_reduction = 2131886148;

    public static int advista_coupon_desc_no_threshold = 2131886149;

    public static int advista_coupon_desc_threshold_available = 2131886150;

    public static int advista_coupon_footer_multi = 2131886151;

    public static int advista_coupon_footer_single = 2131886152;

    public static int advista_download_or_open = 2131886153;

    public static int advista_know_more = 2131886154;

    public static int advista_leave = 2131886155;

    public static int advista_replay = 2131886156;

    public static int advista_reward_remaining = 2131886157;

    public static int advista_reward_time = 2131886158;

    public static int advista_reward_video_fail = 2131886159;

    public static int advista_reward_video_success = 2131886160;

    public static int advista_see_web = 2131886161;

    public static int advista_shake = 2131886162;

    public static int advista_shake_feeds = 2131886163;

    public static int advista_shake_know_more = 2131886164;

    public static int advista_shake_or_click = 2131886165;

    public static int advista_shake_or_click_link = 2131886166;

    public static int advista_skip = 2131886167;

    private string() {}
  }

  public static final class styleable {
    public static int advista_RoundedImageView_advista_cornerRadius = 0;

    public static int[] advista_RoundedImageView = {
      2130968665
    };

    private styleable() {}
  }
}
