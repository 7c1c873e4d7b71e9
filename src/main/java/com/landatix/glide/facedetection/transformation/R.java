package com.landatix.glide.facedetection.transformation;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int buttonSize = 2130968680;
    public static final int circleCrop = 2130968722;
    public static final int colorScheme = 2130968757;
    public static final int imageAspectRatio = 2130968910;
    public static final int imageAspectRatioAdjust = 2130968911;
    public static final int scopeUris = 2130969116;
  }

  public static final class color {
    private color() {}

    public static final int common_google_signin_btn_text_dark = 2131099700;
    public static final int common_google_signin_btn_text_dark_default = 2131099701;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099702;
    public static final int common_google_signin_btn_text_dark_focused = 2131099703;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099704;
    public static final int common_google_signin_btn_text_light = 2131099705;
    public static final int common_google_signin_btn_text_light_default = 2131099706;
    public static final int common_google_signin_btn_text_light_disabled = 2131099707;
    public static final int common_google_signin_btn_text_light_focused = 2131099708;
    public static final int common_google_signin_btn_text_light_pressed = 2131099709;
  }

  public static final class drawable {
    private drawable() {}

    public static final int common_full_open_on_phone = 2131230828;
    public static final int common_google_signin_btn_icon_dark = 2131230829;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230830;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230831;
    public static final int common_google_signin_btn_icon_light = 2131230834;
    public static final int common_google_signin_btn_icon_light_focused = 2131230835;
    public static final int common_google_signin_btn_icon_light_normal = 2131230836;
    public static final int common_google_signin_btn_text_dark = 2131230838;
    public static final int common_google_signin_btn_text_dark_focused = 2131230839;
    public static final int common_google_signin_btn_text_dark_normal = 2131230840;
    public static final int common_google_signin_btn_text_light = 2131230843;
    public static final int common_google_signin_btn_text_light_focused = 2131230844;
    public static final int common_google_signin_btn_text_light_normal = 2131230845;
  }

  public static final class id {
    private id() {}

    public static final int adjust_height = 2131296323;
    public static final int adjust_width = 2131296324;
    public static final int auto = 2131296330;
    public static final int dark = 2131296370;
    public static final int icon_only = 2131296434;
    public static final int light = 2131296453;
    public static final int none = 2131296513;
    public static final int standard = 2131296609;
    public static final int wide = 2131296683;
  }

  public static final class integer {
    private integer() {}

    public static final int google_play_services_version = 2131361800;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 2131820587;
    public static final int common_google_play_services_enable_button = 2131820606;
    public static final int common_google_play_services_enable_text = 2131820607;
    public static final int common_google_play_services_enable_title = 2131820608;
    public static final int common_google_play_services_install_button = 2131820609;
    public static final int common_google_play_services_install_title = 2131820611;
    public static final int common_google_play_services_notification_ticker = 2131820613;
    public static final int common_google_play_services_unknown_issue = 2131820614;
    public static final int common_google_play_services_unsupported_text = 2131820615;
    public static final int common_google_play_services_update_button = 2131820616;
    public static final int common_google_play_services_update_text = 2131820617;
    public static final int common_google_play_services_update_title = 2131820618;
    public static final int common_google_play_services_updating_text = 2131820619;
    public static final int common_google_play_services_wear_update_text = 2131820620;
    public static final int common_open_on_phone = 2131820621;
    public static final int common_signin_button_text = 2131820622;
    public static final int common_signin_button_text_long = 2131820623;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] LoadingImageView = { 2130968722, 2130968910, 2130968911 };
    public static final int LoadingImageView_circleCrop = 0;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 2;
    public static final int[] SignInButton = { 2130968680, 2130968757, 2130969116 };
    public static final int SignInButton_buttonSize = 0;
    public static final int SignInButton_colorScheme = 1;
    public static final int SignInButton_scopeUris = 2;
  }
}
