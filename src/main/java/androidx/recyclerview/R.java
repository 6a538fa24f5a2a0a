package androidx.recyclerview;

public final class R {
    private R() {}

    public static final class attr {
        public static int fastScrollEnabled = 0x7f0402c0;
        public static int fastScrollHorizontalThumbDrawable = 0x7f0402c1;
        public static int fastScrollHorizontalTrackDrawable = 0x7f0402c2;
        public static int fastScrollVerticalThumbDrawable = 0x7f0402c3;
        public static int fastScrollVerticalTrackDrawable = 0x7f0402c4;
        public static int layoutManager = 0x7f0404d0;
        public static int recyclerViewStyle = 0x7f0406fb;
        public static int reverseLayout = 0x7f040705;
        public static int spanCount = 0x7f0407bb;
        public static int stackFromEnd = 0x7f04080b;

        private attr() {}
    }

    public static final class styleable {
        public static int RecyclerView_android_clipToPadding = 0x00000001;
        public static int RecyclerView_android_descendantFocusability = 0x00000002;
        public static int RecyclerView_android_orientation = 0x00000000;
        public static int RecyclerView_fastScrollEnabled = 0x00000003;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 0x00000004;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 0x00000005;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 0x00000006;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 0x00000007;
        public static int RecyclerView_layoutManager = 0x00000008;
        public static int RecyclerView_reverseLayout = 0x00000009;
        public static int RecyclerView_spanCount = 0x0000000a;
        public static int RecyclerView_stackFromEnd = 0x0000000b;
        public static int[] RecyclerView = {
            0x010100c4, 0x010100eb, 0x010100f1, androidx.recyclerview.R.attr.fastScrollEnabled, androidx.recyclerview.R.attr.fastScrollHorizontalThumbDrawable,
            androidx.recyclerview.R.attr.fastScrollHorizontalTrackDrawable, androidx.recyclerview.R.attr.fastScrollVerticalThumbDrawable, androidx.recyclerview.R.attr.fastScrollVerticalTrackDrawable, androidx.recyclerview.R.attr.layoutManager, androidx.recyclerview.R.attr.reverseLayout,
            androidx.recyclerview.R.attr.spanCount, androidx.recyclerview.R.attr.stackFromEnd
        };

        private styleable() {}
    }

    public static final class dimen {
        public static int fastscroll_default_thickness = 0x7f0702c1;
        public static int fastscroll_margin = 0x7f0702c2;
        public static int fastscroll_minimum_range = 0x7f0702c3;
        public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f070350;
        public static int item_touch_helper_swipe_escape_max_velocity = 0x7f070351;
        public static int item_touch_helper_swipe_escape_velocity = 0x7f070352;

        private dimen() {}
    }

    public static final class id {
        public static int item_touch_helper_previous_elevation = 0x7f0a074d;

        private id() {}
    }
}
