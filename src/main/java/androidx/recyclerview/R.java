package androidx.recyclerview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int layoutManager = 0x7f0402be;
        public static int spanCount = 0x7f040491;
        public static int reverseLayout = 0x7f04040c;
        public static int stackFromEnd = 0x7f0404bd;
        public static int recyclerViewStyle = 0x7f040406;
        public static int fastScrollEnabled = 0x7f040215;
        public static int fastScrollHorizontalThumbDrawable = 0x7f040216;
        public static int fastScrollHorizontalTrackDrawable = 0x7f040217;
        public static int fastScrollVerticalThumbDrawable = 0x7f040218;
        public static int fastScrollVerticalTrackDrawable = 0x7f040219;

        private attr() {
        }
    }

    public static final class id {
        public static int item_touch_helper_previous_elevation = 0x7f0a0214;

        private id() {
        }
    }

    public static final class styleable {
        public static int[] RecyclerView = {android.R.attr.orientation, android.R.attr.clipToPadding,
                android.R.attr.descendantFocusability, attr.fastScrollEnabled,
                attr.fastScrollHorizontalThumbDrawable, attr.fastScrollHorizontalTrackDrawable,
                attr.fastScrollVerticalThumbDrawable, attr.fastScrollVerticalTrackDrawable,
                attr.layoutManager, attr.reverseLayout, attr.spanCount,
                attr.stackFromEnd};
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;

        private styleable() {
        }
    }

    public static final class dimen {
        public static int fastscroll_default_thickness = 0x7f07039e;
        public static int fastscroll_minimum_range = 0x7f0703a0;
        public static int fastscroll_margin = 0x7f07039f;
        public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f0703a8;
        public static int item_touch_helper_swipe_escape_max_velocity = 0x7f0703a9;
        public static int item_touch_helper_swipe_escape_velocity = 0x7f0703aa;

        private dimen() {
        }
    }
}
