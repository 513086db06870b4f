package com.valreto.zuowen_chuzhong_englist;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int aa_background_solid_light_holo=0x7f020000;
        public static final int aa_bottom_button_like_icon_normal=0x7f020001;
        public static final int app_ico=0x7f020002;
        public static final int bar=0x7f020003;
        public static final int button_blank=0x7f020004;
        public static final int button_search_black=0x7f020005;
        public static final int button_search_black_down=0x7f020006;
        public static final int ic_clear_normal=0x7f020007;
        public static final int main_bg=0x7f020008;
        public static final int open_bg=0x7f020009;
        public static final int textfield_default=0x7f02000a;
    }
    public static final class id {
        public static final int LinearLayout002=0x7f060010;
        public static final int adsMogoView=0x7f060003;
        public static final int button_baidu=0x7f060007;
        public static final int button_index_All=0x7f060008;
        public static final int button_index_chuer=0x7f06000a;
        public static final int button_index_chusan=0x7f06000b;
        public static final int button_index_chuyi=0x7f060009;
        public static final int button_index_zhongkao=0x7f06000c;
        public static final int button_search=0x7f060006;
        public static final int editText1=0x7f060005;
        public static final int imageButton1=0x7f060001;
        public static final int listView1=0x7f06000d;
        public static final int relativeLayout001=0x7f06000e;
        public static final int relativeLayout1=0x7f060000;
        public static final int relativeLayout2=0x7f060004;
        public static final int relativeLayout3=0x7f060012;
        public static final int relativeLayout4=0x7f060014;
        public static final int sv111=0x7f06000f;
        public static final int textView1=0x7f060002;
        public static final int textView2=0x7f060011;
        public static final int textView22=0x7f060017;
        public static final int textView3=0x7f060013;
        public static final int textView4=0x7f060015;
        public static final int webview1=0x7f060016;
    }
    public static final class layout {
        public static final int activity_index=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_searchlist=0x7f030002;
        public static final int activity_show=0x7f030003;
        public static final int activity_webs=0x7f030004;
        public static final int search_list_zi=0x7f030005;
    }
    public static final class raw {
        public static final int dict=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int app_package=0x7f050001;
        public static final int app_weburl=0x7f050002;
        public static final int sd_mulu=0x7f050003;
        public static final int sd_wjm=0x7f050004;
        public static final int index_Btn_ChuYi=0x7f050005;
        public static final int index_Btn_ChuEr=0x7f050006;
        public static final int index_Btn_ChuSan=0x7f050007;
        public static final int index_Btn_ZK=0x7f050008;
        public static final int index_Btn_All=0x7f050009;
        public static final int index_edit_search_hint=0x7f05000a;
        public static final int index_Btn_SearchTitle=0x7f05000b;
        public static final int index_Btn_Baidu=0x7f05000c;
    }
}
