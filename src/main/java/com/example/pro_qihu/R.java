package com.example.pro_qihu;

public final class R {
    public static final class drawable {
        public static final int ic_launcher=0x7f020011;
    }
    public static final class id {
        public static final int buy=0x7f090002;
        public static final int container=0x7f090000;
        public static final int exit=0x7f090003;
        public static final int login=0x7f090001;
        public static final int start=0x7f090004;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
    }
}
