package org.belvelix.android.origin;

public final class R {
    public static final class attr {
        private attr() {}

        public static int origin_displayPlacement_id = 0x7f04063d;
        public static int origin_displayPlacement_modality = 0x7f04063e;
        public static int origin_displayPlacement_nativeAdLayoutId = 0x7f04063f;
        public static int origin_nativeAdAsset_formatId = 0x7f040640;
        public static int origin_nativeAdAsset_maxTextLength = 0x7f040641;
        public static int origin_nativeAdAsset_required = 0x7f040642;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_origin_close_24dp = 0x7f08042a;
    }

    public static final class id {
        private id() {}

        public static int expandable = 0x7f0a05c4;
        public static int interstitial = 0x7f0a073f;
        public static int none = 0x7f0a0f8a;
    }

    public static final class styleable {
        private styleable() {}

        public static int DisplayPlacementView_origin_displayPlacement_id = 0;
        public static int DisplayPlacementView_origin_displayPlacement_modality = 1;
        public static int DisplayPlacementView_origin_displayPlacement_nativeAdLayoutId = 2;
        public static int[] DisplayPlacementView = {
                0x7f04063d,
                0x7f04063e,
                0x7f04063f
        };

        public static int NativeAdMediaView_origin_nativeAdAsset_formatId = 0;
        public static int NativeAdMediaView_origin_nativeAdAsset_required = 1;
        public static int[] NativeAdMediaView = {
                0x7f040640,
                0x7f040642
        };

        public static int NativeAdTextView_origin_nativeAdAsset_formatId = 0;
        public static int NativeAdTextView_origin_nativeAdAsset_maxTextLength = 1;
        public static int NativeAdTextView_origin_nativeAdAsset_required = 2;
        public static int[] NativeAdTextView = {
                0x7f040640,
                0x7f040641,
                0x7f040642
        };
    }
}
