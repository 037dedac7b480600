package com.valridor;

public final class R {
  private R() {}
  public static final class bool {
    private bool() {}
    public static int show_app_id=2131034118;
  }
  public static final class color {
    private color() {}
    public static int appBackground=2131099681;
    public static int gradientDark=2131100130;
    public static int gradientLight=2131100131;
    public static int iconColor=2131100140;
  }
  public static final class drawable {
    private drawable() {}
    public static int ic_notification=2131230893;
    public static int ic_valridor_stacked_logo=2131230894;
    public static int icon=2131230896;
    public static int node_modules_reactnativeelementdropdown_src_assets_close=2131230928;
    public static int node_modules_reactnativeelementdropdown_src_assets_down=2131230929;
    public static int node_modules_reactnavigation_elements_src_assets_backicon=2131230930;
    public static int node_modules_reactnavigation_elements_src_assets_backiconmask=2131230931;
    public static int src_assets_images_bank_management_story_image=2131230956;
    public static int src_assets_images_cardchip=2131230957;
    public static int src_assets_images_cardsarc=2131230958;
    public static int src_assets_images_cardsarcdark=2131230959;
    public static int src_assets_images_cardsfront4x=2131230960;
    public static int src_assets_images_cardsfrontvirtual4x=2131230961;
    public static int src_assets_images_dummycards=2131230962;
    public static int src_assets_images_dummylinkedcard=2131230963;
    public static int src_assets_images_halo=2131230964;
    public static int src_assets_images_netcetra_story_image=2131230965;
    public static int src_assets_images_videosnippet=2131230966;
    public static int src_assets_images_videothumbnailreqaccount=2131230967;
    public static int window_background=2131230981;
    public static int window_background_gradient=2131230982;
    public static int window_background_splash_screen=2131230983;
  }
  public static final class integer {
    private integer() {}
    public static int react_native_dev_server_port=2131361846;
  }
  public static final class layout {
    private layout() {}
    public static int launch_screen=2131492924;
  }
  public static final class mipmap {
    private mipmap() {}
    public static int ic_launcher=2131558400;
    public static int ic_launcher_round=2131558401;
  }
  public static final class raw {
    private raw() {}
    public static int src_assets_fonts_robotoregular=2131689473;
    public static int success_sound=2131689474;
  }
  public static final class string {
    private string() {}
    public static int app_id=2131755038;
    public static int app_name=2131755039;
    public static int auth_token=2131755041;
    public static int card_ref_no=2131755052;
    public static int client_key=2131755084;
    public static int com_crashlytics_android_build_id=2131755085;
    public static int default_notification_channel_id=2131755110;
    public static int default_web_client_id=2131755111;
    public static int firebase_database_url=2131755135;
    public static int gcm_defaultSenderId=2131755136;
    public static int google_api_key=2131755141;
    public static int google_app_id=2131755142;
    public static int google_crash_reporting_api_key=2131755143;
    public static int google_storage_bucket=2131755144;
    public static int ic_valridor_logo=2131755150;
    public static int mcp_app_prefs=2131755193;
    public static int project_id=2131755244;
    public static int splash_screen_gradient=2131755257;
  }
  public static final class style {
    private style() {}
    public static int AppTheme=2131820554;
    public static int SplashTheme=2131820938;
    public static int SplashThemeXiaomi=2131820939;
  }
  public static final class xml {
    private xml() {}
    public static int network_security_config_production=2131951622;
    public static int network_security_config_with_user_certs=2131951623;
  }
}
