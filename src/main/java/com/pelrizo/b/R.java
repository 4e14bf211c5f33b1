package com.pelrizo.b;

public final class R {
    private R() {}

    public static final class color {
        public static final int answer_select = 2131034141;
        public static final int black = 2131034146;
        public static final int hui = 2131034207;
        public static final int purple_200 = 2131034704;
        public static final int purple_500 = 2131034705;
        public static final int purple_700 = 2131034706;
        public static final int tab_select = 2131034719;
        public static final int tab_unselect = 2131034720;
        public static final int teal_200 = 2131034721;
        public static final int teal_700 = 2131034722;
        public static final int white = 2131034725;

        private color() {}
    }

    public static final class drawable {
        public static final int bg_answer_select = 2131165300;
        public static final int bg_answer_unselect = 2131165301;
        public static final int bg_dati_yellow = 2131165302;
        public static final int feedbacktvbg = 2131165316;
        public static final int ic_launcher_background = 2131165319;
        public static final int ic_launcher_foreground = 2131165320;
        public static final int icon_back = 2131165328;
        public static final int img_ad_back = 2131165329;
        public static final int img_answer_back = 2131165330;
        public static final int img_answer_bg = 2131165331;
        public static final int img_answer_e = 2131165332;
        public static final int img_answer_error = 2131165333;
        public static final int img_answer_h = 2131165334;
        public static final int img_answer_l = 2131165335;
        public static final int img_answer_right = 2131165336;
        public static final int img_answer_select = 2131165337;
        public static final int img_answer_unselect = 2131165338;
        public static final int img_mine_answer_bg = 2131165339;
        public static final int img_mine_back = 2131165340;
        public static final int img_mine_feedback = 2131165341;
        public static final int img_mine_privacy = 2131165342;
        public static final int img_mine_select = 2131165343;
        public static final int img_mine_unselect = 2131165344;
        public static final int img_mine_update = 2131165345;
        public static final int img_mine_user = 2131165346;
        public static final int img_mine_wechat = 2131165347;
        public static final int img_mine_wechatp = 2131165348;
        public static final int img_return = 2131165349;
        public static final int img_start_intro = 2131165350;
        public static final int inputtext = 2131165351;
        public static final int progress_style = 2131165420;
        public static final int viewpager_bg = 2131165424;
        public static final int viewpager_tag_bg = 2131165425;

        private drawable() {}
    }

    public static final class id {
        public static final int cl_e = 2131230835;
        public static final int cl_feedback = 2131230836;
        public static final int cl_h = 2131230837;
        public static final int cl_l = 2131230838;
        public static final int cl_privacy = 2131230839;
        public static final int cl_update = 2131230840;
        public static final int cl_user = 2131230841;
        public static final int cl_wechat = 2131230842;
        public static final int cl_wechatp = 2131230843;
        public static final int ed_text = 2131230899;
        public static final int fragments = 2131230925;
        public static final int iv_back = 2131230958;
        public static final int iv_e = 2131230959;
        public static final int iv_error_a = 2131230960;
        public static final int iv_error_b = 2131230961;
        public static final int iv_error_c = 2131230962;
        public static final int iv_error_d = 2131230963;
        public static final int iv_feedback = 2131230964;
        public static final int iv_h = 2131230965;
        public static final int iv_icon = 2131230966;
        public static final int iv_icon2 = 2131230967;
        public static final int iv_l = 2131230968;
        public static final int iv_privacy = 2131230969;
        public static final int iv_update = 2131230970;
        public static final int iv_user = 2131230971;
        public static final int iv_wechat = 2131230972;
        public static final int iv_wechatp = 2131230973;
        public static final int ll_mine_tab = 2131230986;
        public static final int ll_random = 2131230987;
        public static final int ll_tab1 = 2131230988;
        public static final int ll_tab2 = 2131230989;
        public static final int progress = 2131231086;
        public static final int rl_a = 2131231097;
        public static final int rl_b = 2131231098;
        public static final int rl_c = 2131231099;
        public static final int rl_content = 2131231100;
        public static final int rl_d = 2131231101;
        public static final int rl_title = 2131231102;
        public static final int top = 2131231201;
        public static final int tv_accuracy = 2131231212;
        public static final int tv_answer = 2131231213;
        public static final int tv_answer_count = 2131231214;
        public static final int tv_answer_progress = 2131231215;
        public static final int tv_back = 2131231216;
        public static final int tv_cancel = 2131231217;
        public static final int tv_correct = 2131231218;
        public static final int tv_number = 2131231219;
        public static final int tv_ok = 2131231220;
        public static final int tv_privacy = 2131231221;
        public static final int tv_right_answer = 2131231222;
        public static final int tv_right_answer_numb = 2131231223;
        public static final int tv_single_choice = 2131231224;
        public static final int tv_text = 2131231225;
        public static final int tv_texta = 2131231226;
        public static final int tv_textb = 2131231227;
        public static final int tv_textc = 2131231228;
        public static final int tv_textd = 2131231229;
        public static final int tv_title = 2131231230;
        public static final int tv_user = 2131231231;
        public static final int tv_wheels = 2131231232;
        public static final int tv_your_answer = 2131231233;
        public static final int tv_your_answer_numb = 2131231234;
        public static final int tv_your_answer_text = 2131231235;
        public static final int tvtab1 = 2131231236;
        public static final int tvtab2 = 2131231237;
        public static final int view_line = 2131231244;
        public static final int viewpager = 2131231251;
        public static final int web = 2131231254;

        private id() {}
    }

    public static final class layout {
        public static final int activity_answer = 2131427356;
        public static final int activity_feedback2 = 2131427357;
        public static final int activity_main = 2131427358;
        public static final int activity_start_page = 2131427359;
        public static final int activity_web_view = 2131427360;
        public static final int dialog_privacy = 2131427377;
        public static final int fragment_answer = 2131427378;
        public static final int fragment_mine = 2131427379;
        public static final int fragment_viewpager = 2131427380;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 2131689500;

        private string() {}
    }

    public static final class style {
        public static final int Theme_MyApplication = 2131755592;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 2131886080;
        public static final int data_extraction_rules = 2131886081;

        private xml() {}
    }
}
