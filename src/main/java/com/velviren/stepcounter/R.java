package com.velviren.stepcounter;

public final class R {

    public static final class color {
        private color() {}
        public static int black                = 0x7f06004b;
        public static int colorAccent          = 0x7f060093;
        public static int colorPrimary         = 0x7f060094;
        public static int colorPrimaryDark     = 0x7f060095;
        public static int update_theme_color   = 0x7f06055f;
        public static int white                = 0x7f060590;
    }

    public static final class drawable {
        private drawable() {}
        public static int icon_cactus_trans    = 0x7f080444;
        public static int jpush_notification_icon = 0x7f080475;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 0x7f0f0090;
    }

    public static final class raw {
        private raw() {}
        public static int accelerate     = 0x7f110000;
        public static int baoxuechengse  = 0x7f110002;
        public static int baoxuehongse   = 0x7f110003;
        public static int baoxuehuangse  = 0x7f110004;
        public static int baoxuelanse    = 0x7f110005;
        public static int baoyuchengse   = 0x7f110006;
        public static int baoyuhongse    = 0x7f110007;
        public static int baoyuhuangse   = 0x7f110008;
        public static int baoyulanse     = 0x7f110009;
        public static int bingbaohongse  = 0x7f11000a;
        public static int brakes         = 0x7f11000b;
        public static int dafengchengse  = 0x7f11000d;
        public static int dafenghongse   = 0x7f11000e;
        public static int dafenghuangse  = 0x7f11000f;
        public static int dafenglanse    = 0x7f110010;
        public static int dawuchengse    = 0x7f110011;
        public static int dawuhongse     = 0x7f110012;
        public static int dawuhuangse    = 0x7f110013;
        public static int dingdong       = 0x7f110014;
        public static int distracted     = 0x7f110015;
        public static int dudu           = 0x7f110016;
        public static int duiliuhongse   = 0x7f110017;
        public static int duiliuhuangse  = 0x7f110018;
        public static int duiliulanse    = 0x7f110019;
        public static int emergency_braking = 0x7f11001a;
        public static int end_driving    = 0x7f11001b;
        public static int gps            = 0x7f11001c;
        public static int jiebingchengse = 0x7f11001d;
        public static int jiebinghongse  = 0x7f11001e;
        public static int jiebinghuangse = 0x7f11001f;
        public static int leiyudafengchengse  = 0x7f110030;
        public static int leiyudafenghongse   = 0x7f110031;
        public static int leiyudafenghuangse  = 0x7f110032;
        public static int leiyudafenglanse    = 0x7f110033;
        public static int novioce        = 0x7f110036;
        public static int shachenbaochengse = 0x7f110039;
        public static int shachenbaohongse  = 0x7f11003a;
        public static int shachenbaohuangse = 0x7f11003b;
        public static int sharp_turn     = 0x7f11003c;
        public static int smooth_brake   = 0x7f11003e;
        public static int smooth_driving = 0x7f11003f;
        public static int smooth_start   = 0x7f110040;
        public static int start_driving  = 0x7f110041;
        public static int taifengchenngse = 0x7f110042;
        public static int taifenghongse   = 0x7f110043;
        public static int taifenghuangse  = 0x7f110044;
        public static int taifenglanse    = 0x7f110045;
        public static int tired2         = 0x7f110046;
        public static int tired3         = 0x7f110047;
        public static int tired4         = 0x7f110048;
    }

    public static final class string {
        private string() {}
        public static int accessibility_service_description = 0x7f120027;
        public static int app_name             = 0x7f12010a;
    }

    public static final class style {
        private style() {}
        public static int OnePixTheme = 0x7f1301a8;
    }

    public static final class xml {
        private xml() {}
        public static int account_authenticator = 0x7f150000;
        public static int sync_adapter          = 0x7f150028;
    }
}
