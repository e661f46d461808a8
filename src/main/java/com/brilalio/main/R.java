package com.brilalio.main;

/**
 * 自动创建的R资源文件
 * 
 */
public final class R {

	/**
	 * R.anim *
	 */
	public static final class anim {
		public static final int pop_enter_anim = 0x7f040000;
		public static final int pop_exit_anim = 0x7f040001;
		public static final int reverse_anim = 0x7f040002;
		public static final int rotating = 0x7f040003;
		public static final int umeng_socialize_fade_in = 0x7f040004;
		public static final int umeng_socialize_fade_out = 0x7f040005;
		public static final int umeng_socialize_shareboard_animation_in = 0x7f040006;
		public static final int umeng_socialize_shareboard_animation_out = 0x7f040007;
		public static final int umeng_socialize_slide_in_from_bottom = 0x7f040008;
		public static final int umeng_socialize_slide_out_from_bottom = 0x7f040009;
	}

	/**
	 * 给xml布局设置的属性，如圆形图片的边框
	 */
	public static final class attr {
        public static final int border_color = 0x7f010001;
        public static final int border_width = 0x7f010000;
	}
	/**
	 * R.layout * *
	 * 
	 */
	public static final class layout {
		public static final int activity_main = 0x7f030011;
		public static final int introduct_info = 0x7f030032;
		public static final int company_info = 0x7f030029;
		public static final int person_info = 0x7f030035;
		public static final int preserved_item = 0x7f030037;
		public static final int a_main_listview = 0x7f030000;
		public static final int root_listview_item = 0x7f03003a;
		public static final int right_list_item = 0x7f030039;
		public static final int chooseadd_list_item = 0x7f030028;
		public static final int frist_page_list_item = 0x7f03002e;
		public static final int load_more = 0x7f030033;
		public static final int firstpage = 0x7f03002c;
		public static final int first_person_item = 0x7f03002b;
		public static final int grid_comp_item = 0x7f03002f;
		public static final int grid_estim_item = 0x7f030030;
		public static final int shoptrans_list_item = 0x7f03003c;
		public static final int activity_shops_notes = 0x7f030020;
		public static final int show_button_popup = 0x7f03003d;
		public static final int toast_item = 0x7f03003f;
		public static final int mypopupwindow = 0x7f030034;
		public static final int activity_updata_pwd = 0x7f030026;
		public static final int activity_office_rental = 0x7f030015;
		public static final int activity_plant_rental = 0x7f030017;
		public static final int activity_shop_release = 0x7f03001d;
        public static final int activity_data_update = 0x7f030005;
        public static final int activity_feedback = 0x7f030007;
        public static final int activity_estimate = 0x7f030006;
        public static final int activity_preserved = 0x7f030019;
        public static final int activity_plant_introduced = 0x7f030016;
        public static final int shops_notes_ltem = 0x7f03003b;
        public static final int activity_marry_shop = 0x7f030012;
        public static final int activity_to_shop = 0x7f030022;
        public static final int activity_find_store = 0x7f030008;
        public static final int dialogsucess = 0x7f03002a;
        public static final int grid_item = 0x7f030031;
        public static final int activity_choose_add = 0x7f030002;
        public static final int popuwindow_layout = 0x7f030036;
        public static final int activity_shop_transfer = 0x7f03001f;
        public static final int activity_tran_case = 0x7f030023;
        public static final int activity_transfer_price = 0x7f030024;
        public static final int activity_wanted = 0x7f030027;
        public static final int show_button_popups = 0x7f03003e;
        public static final int activity_shop_rent = 0x7f03001e;
        public static final int activity_shop_details = 0x7f03001c;
        public static final int activity_platform = 0x7f030018;
        public static final int activity_services = 0x7f03001b;
        public static final int activity_advantages = 0x7f030001;
        public static final int activity_cultured = 0x7f030004;
        public static final int activity_culture = 0x7f030003;
        public static final int activity_guided = 0x7f03000c;
        public static final int activity_informative = 0x7f03000f;
        public static final int activity_trimmed = 0x7f030025;
        public static final int activity_help_center = 0x7f03000d;
        public static final int activity_six_services = 0x7f030021;
        public static final int activity_register = 0x7f03001a;
        public static final int activity_forget_pwd = 0x7f03000b;
        public static final int activity_login = 0x7f030010;
        public static final int activity_if_first = 0x7f03000e;
        public static final int refresh_head = 0x7f030038;
        public static final int frist_page_list_img_item = 0x7f03002d;
        public static final int activity_my_collection = 0x7f030013;
		public static final int activity_first_page = 0x7f03000a;

		public static final int activity_first_one = 0x7f030009;
		public static final int activity_office_introduced = 0x7f030014;
        // 友盟分享组件的布局
        public static final int umeng_bak_at_list = 0x7f030040;
        public static final int umeng_bak_at_list_item = 0x7f030041;
        public static final int umeng_bak_platform_item_simple = 0x7f030042;
        public static final int umeng_bak_platform_selector_dialog = 0x7f030043;
        public static final int umeng_socialize_at_item = 0x7f030044;
        public static final int umeng_socialize_at_overlay = 0x7f030045;
        public static final int umeng_socialize_at_view = 0x7f030046;
        public static final int umeng_socialize_base_alert_dialog = 0x7f030047;
        public static final int umeng_socialize_base_alert_dialog_button = 0x7f030048;
        public static final int umeng_socialize_bind_select_dialog = 0x7f030049;
        public static final int umeng_socialize_composer_header = 0x7f03004a;
        public static final int umeng_socialize_failed_load_page = 0x7f03004b;
        public static final int umeng_socialize_full_alert_dialog = 0x7f03004c;
        public static final int umeng_socialize_full_alert_dialog_item = 0x7f03004d;
        public static final int umeng_socialize_full_curtain = 0x7f03004e;
        public static final int umeng_socialize_oauth_dialog = 0x7f03004f;
        public static final int umeng_socialize_post_share = 0x7f030050;
        public static final int umeng_socialize_shareboard_item = 0x7f030051;
        public static final int umeng_socialize_simple_spinner_item = 0x7f030052;
        public static final int umeng_socialize_titile_bar = 0x7f030053;
        public static final int welcome1 = 0x7f030054;
        public static final int welcome2 = 0x7f030055;
        public static final int welcome3 = 0x7f030056;
        public static final int welcome4 = 0x7f030057;
	}
	public static final class menu {
		public static final int main = 0x7f09000e;
		public static final int updata_pwd = 0x7f090023;
		public static final int office_rental = 0x7f090012;
		public static final int plant_rental = 0x7f090014;
		public static final int shop_release = 0x7f09001a;
	    public static final int data_update = 0x7f090003;
	    public static final int feedback = 0x7f090005;
	    public static final int estimate = 0x7f090004;
	    public static final int preserved = 0x7f090016;
	    public static final int plant_introduced = 0x7f090013;
	    public static final int shops_notes = 0x7f09001d;
	    public static final int marry_shop = 0x7f09000f;
	    public static final int to_shop = 0x7f09001f;
	    public static final int find_store = 0x7f090006;

	    public static final int choose_add = 0x7f090001;
	    public static final int shop_transfer = 0x7f09001c;
	    public static final int tran_case = 0x7f090020;
	    public static final int transfer_price = 0x7f090021;
	    public static final int wanted = 0x7f090024;
	    public static final int shop_rent = 0x7f09001b;
	    public static final int shop_details = 0x7f090019;

        public static final int platform = 0x7f090015;
        public static final int services = 0x7f090018;
        // 登录注册
        public static final int register = 0x7f090017;
        public static final int forget_pwd = 0x7f090008;
        public static final int login = 0x7f09000d;
        public static final int advantages = 0x7f090000;
        public static final int cultured = 0x7f090002;
        public static final int guided = 0x7f090009;
        public static final int informative = 0x7f09000c;
        public static final int trimmed = 0x7f090022;
        public static final int help_center = 0x7f09000a;
        public static final int six_services = 0x7f09001e;

		public static final int first_one = 0x7f090007;
		public static final int office_introduced = 0x7f090011;
		public static final int if_first = 0x7f09000b;
		public static final int my_collection = 0x7f090010;

	}

	/**
	 * R.string *
	 */
	public static final class string {
		public static final int app_name = 0x7f070000;

		public static final int action_settings = 0x7f070001;
		public static final int hello_world = 0x7f070002;

		public static final int head = 0x7f070012;
		public static final int pull_to_refresh = 0x7f070013;
		public static final int release_to_refresh = 0x7f070014;
		public static final int refreshing = 0x7f070015;
		public static final int refresh_succeed = 0x7f070016;
		public static final int refresh_fail = 0x7f070017;

		public static final int pullup_to_load = 0x7f070018;
		public static final int release_to_load = 0x7f070019;
		public static final int loading = 0x7f07001a;
		public static final int load_succeed = 0x7f07001b;
		public static final int load_fail = 0x7f07001c;
		// 各界面的ActionBar标题
		public static final int title_activity_main = 0x7f070003;
		public static final int title_activity_login = 0x7f070004;
		public static final int title_activity_forget_pwd = 0x7f070005;
		public static final int title_activity_register = 0x7f070006;
		public static final int title_activity_first_page = 0x7f070007;
		public static final int title_activity_this = 0x7f070008;
		public static final int title_activity_this_test = 0x7f070009;
		public static final int title_activity_swiedf = 0x7f07000a;
		public static final int title_activity_wanted = 0x7f07000b;
		public static final int title_activity_transfer_price = 0x7f07000c;
		public static final int title_activity_shop_transfer = 0x7f07000d;
		public static final int title_activity_choose_add = 0x7f07000e;
		public static final int title_activity_shop_rent = 0x7f07000f;
		public static final int title_activity_shops_notes = 0x7f070010;
		public static final int title_activity_shop_details = 0x7f070011;
		public static final int title_activity_updata_pwd = 0x7f070035;
		public static final int title_activity_office_rental = 0x7f07001e;
		public static final int title_activity_plant_rental = 0x7f07001f;
		public static final int title_activity_shop_release = 0x7f07001d;
		public static final int title_activity_data_update = 0x7f070020;
        public static final int title_activity_feedback = 0x7f070022;
        public static final int title_activity_estimate = 0x7f070027;
        public static final int title_activity_plant_introduced = 0x7f070021;
        public static final int title_activity_preserved = 0x7f070023;
        public static final int title_activity_find_store = 0x7f070024;
        public static final int title_activity_marry_shop = 0x7f070026;
        public static final int title_activity_to_shop = 0x7f070025;
        public static final int title_activity_tran_case = 0x7f07002d;

        public static final int title_activity_platform = 0x7f07002c;
        public static final int title_activity_services = 0x7f07002b;
        public static final int title_activity_advantages = 0x7f07002a;
        public static final int title_activity_cultured = 0x7f070029;
        public static final int title_activity_first_one = 0x7f070028;
        public static final int title_activity_informative = 0x7f07002e;
        public static final int title_activity_six_services = 0x7f07002f;
        public static final int title_activity_trimmed = 0x7f070030;
        public static final int title_activity_help_center = 0x7f070031;

        public static final int title_activity_guided = 0x7f070032;
        public static final int title_activity_if_first = 0x7f070033;
        public static final int title_activity_my_collection = 0x7f070036;
        public static final int title_activity_office_introduced = 0x7f070034;

        public static final int pull_to_refresh_pull_label = 0x7f070037;
        public static final int pull_to_refresh_release_label = 0x7f070038;
        public static final int pull_to_refresh_refreshing_label = 0x7f070039;
        public static final int pull_to_refresh_tap_label = 0x7f07003a;

        // 友盟分享的字符串
        public static final int umeng_socialize_back = 0x7f07003e;
        public static final int umeng_socialize_comment = 0x7f07003c;
        public static final int umeng_socialize_comment_detail = 0x7f07003d;
        public static final int umeng_socialize_network_break_alert = 0x7f07003b;
        public static final int umeng_socialize_near_At = 0x7f07003f;

        public static final int umeng_socialize_send = 0x7f070041;
        public static final int umeng_socialize_friends = 0x7f070040;
        public static final int umeng_socialize_share_content = 0x7f070049;
        public static final int umeng_socialize_tip_blacklist = 0x7f070042;
        public static final int umeng_socialize_tip_loginfailed = 0x7f070043;
        public static final int umeng_socialize_msg_sec = 0x7f070044;
        public static final int umeng_socialize_msg_hor = 0x7f070046;
        public static final int umeng_socialize_msg_min = 0x7f070045;
        public static final int umeng_socialize_login_qq = 0x7f07004a;
        public static final int umeng_socialize_login = 0x7f07004b;
        public static final int umeng_socialize_ucenter_login_title_guide = 0x7f070047;
        public static final int umeng_socialize_ucenter_login_title_platform = 0x7f070048;

        public static final int umeng_socialize_text_choose_account = 0x7f07004c;
        public static final int umeng_socialize_text_unauthorize = 0x7f07004e;
        public static final int umeng_socialize_text_authorize = 0x7f07004d;
        public static final int umeng_socialize_text_ucenter = 0x7f07004f;
        public static final int umeng_socialize_text_login_fail = 0x7f070050;
        public static final int umeng_socialize_text_visitor = 0x7f070053;
        public static final int umeng_socialize_text_comment_hint = 0x7f070051;
        public static final int umeng_socialize_text_friend_list = 0x7f070052;
        public static final int umeng_socialize_text_tencent_no_connection = 0x7f070054;
        public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f070055;
        public static final int umeng_socialize_text_tencent_version_no_match = 0x7f070056;
        public static final int umeng_socialize_text_tencent_no_install = 0x7f070057;
        public static final int umeng_socialize_text_waitting = 0x7f070058;
        public static final int umeng_socialize_text_waitting_weixin = 0x7f070059;
        public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f07005a;
        public static final int umeng_socialize_text_waitting_yixin = 0x7f07005b;
        public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f07005c;
        public static final int umeng_socialize_text_waitting_qq = 0x7f07005d;
        public static final int umeng_socialize_text_waitting_qzone = 0x7f07005e;
        public static final int umeng_socialize_text_waitting_redirect = 0x7f07005f;
        public static final int umeng_socialize_text_waitting_message = 0x7f070060;
        public static final int umeng_socialize_text_loading_message = 0x7f070061;
        public static final int umeng_socialize_text_tencent_key = 0x7f070062;
        public static final int umeng_socialize_text_sina_key = 0x7f070063;
        public static final int umeng_socialize_text_qq_key = 0x7f070064;
        public static final int umeng_socialize_text_qq_zone_key = 0x7f070065;
        public static final int umeng_socialize_text_renren_key = 0x7f070066;

        public static final int umeng_socialize_text_douban_key = 0x7f070067;

        public static final int umeng_socialize_text_weixin_circle_key = 0x7f070069;
        public static final int umeng_socialize_text_weixin_key = 0x7f070068;
        public static final int umeng_socialize_text_add_custom_platform = 0x7f07006a;

        public static final int umeng_example_home_btn_plus = 0x7f07006b;
        public static final int umeng_socialize_content_hint = 0x7f07006d;
        public static final int umeng_socialize_cancel_btn_str = 0x7f07006e;
        public static final int umeng_socialize_send_btn_str = 0x7f07006f;
        public static final int umeng_socialize_text_waitting_share = 0x7f07006c;
        public static final int umeng_socialize_img_des = 0x7f070070;
        public static final int umeng_socialize_share = 0x7f070071;

        public static final int com_facebook_loading = 0x7f070072;

	}

	/**
	 * R.drawable * *
	 */
	public static final class drawable {
		public static final int abc_popup_background_mtrl_mult = 0x7f020000;
		public static final int btn_1 = 0x7f020001;
		public static final int btn_2 = 0x7f020002;
		public static final int btn_3 = 0x7f020003;
		public static final int btn_4 = 0x7f020004;
		public static final int btn_5 = 0x7f020005;
		public static final int btn_6 = 0x7f020006;
		public static final int btn__2 = 0x7f020007;
		public static final int btn__3 = 0x7f020008;
		public static final int btn_below = 0x7f020009;
		public static final int btn_big = 0x7f02000a;
		public static final int btn_bottom = 0x7f02000b;
		public static final int btn_collect_h = 0x7f02000c;
		public static final int btn_collect_n = 0x7f02000d;
		public static final int btn_contact = 0x7f02000e;
		public static final int btn_delete = 0x7f02000f;
		public static final int btn_left_h = 0x7f020010;
		public static final int btn_left_normal = 0x7f020011;
		public static final int btn_location = 0x7f020012;
		public static final int btn_message = 0x7f020013;
		public static final int btn_note = 0x7f020014;
		public static final int btn_per_1 = 0x7f020015;
		public static final int btn_per_2 = 0x7f020016;
		public static final int btn_per_3 = 0x7f020017;
		public static final int btn_per_4 = 0x7f020018;
		public static final int btn_per_5 = 0x7f020019;
		public static final int btn_per_6 = 0x7f02001a;
		public static final int btn_phone = 0x7f02001b;
		public static final int btn_right = 0x7f02001c;
		public static final int btn_right_h = 0x7f02001d;
		public static final int btn_right_normal = 0x7f02001e;
		public static final int btn_rtn = 0x7f02001f;
		public static final int btn_search = 0x7f020020;
		public static final int btn_search_n = 0x7f020021;
		public static final int btn_select = 0x7f020022;
		public static final int btn_service = 0x7f020023;
		public static final int btn_share = 0x7f020024;
		public static final int btn_small = 0x7f020025;
		public static final int btn_top_h = 0x7f020026;
		public static final int btn_top_n = 0x7f020027;
		public static final int btn_write_n = 0x7f020028;
		public static final int bzzx_image_saoma = 0x7f020029;
		public static final int cjal_image_sswp = 0x7f02002a;
		public static final int error_image = 0x7f02002b;
		public static final int forge_pwd_color = 0x7f02002c;
		public static final int fwys_btn_case = 0x7f02002d;
		public static final int fwys_btn_message = 0x7f02002e;
		public static final int fwys_btn_platform = 0x7f02002f;
		public static final int fwys_btn_service = 0x7f020030;
		public static final int gray = 0x7f0200d1;
		public static final int green = 0x7f0200d0;
		public static final int gsgm_bg = 0x7f020031;
		public static final int gsjj_btn_advantage = 0x7f020032;
		public static final int gsjj_btn_contact = 0x7f020033;
		public static final int gsjj_btn_culture = 0x7f020034;
		public static final int gsjj_btn_scale = 0x7f020035;
		public static final int gsjj_btn_service = 0x7f020036;
		public static final int gsjj_image_team = 0x7f020037;
		public static final int ic_launcher = 0x7f020038;
		public static final int ic_launcher1 = 0x7f020039;
		public static final int icon_1 = 0x7f02003a;
		public static final int icon_2 = 0x7f02003b;
		public static final int icon_3 = 0x7f02003c;
		public static final int icon_4 = 0x7f02003d;
		public static final int icon_5 = 0x7f02003e;
		public static final int icon_6 = 0x7f02003f;
		public static final int icon_7 = 0x7f020040;
		public static final int icon_8 = 0x7f020041;
		public static final int icon_m1 = 0x7f020042;
		public static final int icon_phone = 0x7f020043;
		public static final int image = 0x7f020044;
		public static final int image_01 = 0x7f020045;
		public static final int image_1 = 0x7f020046;
		public static final int input = 0x7f020047;
		public static final int ksfb_btn_pagedown = 0x7f020048;
		public static final int ldfw_btn_cjsc = 0x7f020049;
		public static final int ldfw_btn_club = 0x7f02004a;
		public static final int ldfw_btn_cysj = 0x7f02004b;
		public static final int ldfw_btn_ksxz = 0x7f02004c;
		public static final int ldfw_btn_upu = 0x7f02004d;
		public static final int ldfw_btn_yjzr = 0x7f02004e;
		public static final int list_input = 0x7f02004f;
		public static final int load_failed = 0x7f020050;
		public static final int load_succeed = 0x7f020051;
		public static final int loading = 0x7f020052;
		public static final int login_order = 0x7f020053;
		public static final int placeholder_image = 0x7f020054;
		public static final int pop_selected = 0x7f020055;
		public static final int pull_icon_big = 0x7f020056;
		public static final int pullup_icon_big = 0x7f020057;
		public static final int qywh_image_bottom = 0x7f020058;
		public static final int qywh_image_top = 0x7f020059;
		public static final int red = 0x7f0200cf;
		public static final int refresh_failed = 0x7f02005a;
		public static final int refresh_succeed = 0x7f02005b;
		public static final int refreshing = 0x7f02005c;
		public static final int rtn_btn = 0x7f02005d;
		public static final int tab_bg_h = 0x7f02005e;
		public static final int tab_bg_n = 0x7f02005f;
		public static final int tab_company_h = 0x7f020060;
		public static final int tab_company_n = 0x7f020061;
		public static final int tab_home_h = 0x7f020062;
		public static final int tab_home_n = 0x7f020063;
		public static final int tab_info_h = 0x7f020064;
		public static final int tab_info_n = 0x7f020065;
		public static final int tab_introduction_h = 0x7f020066;
		public static final int tab_introduction_n = 0x7f020067;
		public static final int tab_note_h = 0x7f020068;
		public static final int tab_note_n = 0x7f020069;
		public static final int tab_user_h = 0x7f02006a;
		public static final int tab_user_n = 0x7f02006b;
		public static final int text_right_border = 0x7f02006c;
		public static final int tran_price_1 = 0x7f02006d;
		public static final int tran_price_2 = 0x7f02006e;
		public static final int tran_price_3 = 0x7f02006f;
		public static final int tran_price_4 = 0x7f020070;
		public static final int umeng_socialize_action_back = 0x7f020071;
		public static final int umeng_socialize_action_back_normal = 0x7f020072;
		public static final int umeng_socialize_action_back_selected = 0x7f020073;
		public static final int umeng_socialize_at_button = 0x7f020074;
		public static final int umeng_socialize_at_normal = 0x7f020075;
		public static final int umeng_socialize_at_selected = 0x7f020076;
		public static final int umeng_socialize_bind_bg = 0x7f020077;
		public static final int umeng_socialize_button_blue = 0x7f020078;
		public static final int umeng_socialize_button_grey = 0x7f020079;
		public static final int umeng_socialize_button_grey_blue = 0x7f02007a;
		public static final int umeng_socialize_button_login = 0x7f02007b;
		public static final int umeng_socialize_button_login_normal = 0x7f02007c;
		public static final int umeng_socialize_button_login_pressed = 0x7f02007d;
		public static final int umeng_socialize_button_red = 0x7f02007e;
		public static final int umeng_socialize_button_red_blue = 0x7f02007f;
		public static final int umeng_socialize_button_white = 0x7f020080;
		public static final int umeng_socialize_button_white_blue = 0x7f020081;
		public static final int umeng_socialize_default_avatar = 0x7f020082;
		public static final int umeng_socialize_douban_off = 0x7f020083;
		public static final int umeng_socialize_douban_on = 0x7f020084;
		public static final int umeng_socialize_facebook = 0x7f020085;
		public static final int umeng_socialize_fetch_image = 0x7f020086;
		public static final int umeng_socialize_follow_check = 0x7f020087;
		public static final int umeng_socialize_follow_off = 0x7f020088;
		public static final int umeng_socialize_follow_on = 0x7f020089;
		public static final int umeng_socialize_google = 0x7f02008a;
		public static final int umeng_socialize_light_bar_bg = 0x7f02008b;
		public static final int umeng_socialize_light_bar_bg_pad = 0x7f02008c;
		public static final int umeng_socialize_location_ic = 0x7f02008d;
		public static final int umeng_socialize_location_off = 0x7f02008e;
		public static final int umeng_socialize_location_on = 0x7f02008f;
		public static final int umeng_socialize_nav_bar_bg = 0x7f020090;
		public static final int umeng_socialize_nav_bar_bg_pad = 0x7f020091;
		public static final int umeng_socialize_oauth_check = 0x7f020092;
		public static final int umeng_socialize_oauth_check_off = 0x7f020093;
		public static final int umeng_socialize_oauth_check_on = 0x7f020094;
		public static final int umeng_socialize_qq_off = 0x7f020095;
		public static final int umeng_socialize_qq_on = 0x7f020096;
		public static final int umeng_socialize_qzone_off = 0x7f020097;
		public static final int umeng_socialize_qzone_on = 0x7f020098;
		public static final int umeng_socialize_refersh = 0x7f020099;
		public static final int umeng_socialize_renren_off = 0x7f02009a;
		public static final int umeng_socialize_renren_on = 0x7f02009b;
		public static final int umeng_socialize_search_icon = 0x7f02009c;
		public static final int umeng_socialize_shape_solid_black = 0x7f02009d;
		public static final int umeng_socialize_shape_solid_grey = 0x7f02009e;
		public static final int umeng_socialize_share_music = 0x7f02009f;
		public static final int umeng_socialize_share_pic = 0x7f0200a0;
		public static final int umeng_socialize_share_to_button = 0x7f0200a1;
		public static final int umeng_socialize_share_transparent_corner = 0x7f0200a2;
		public static final int umeng_socialize_share_video = 0x7f0200a3;
		public static final int umeng_socialize_shareboard_item_background = 0x7f0200a4;
		public static final int umeng_socialize_sidebar_normal = 0x7f0200a5;
		public static final int umeng_socialize_sidebar_selected = 0x7f0200a6;
		public static final int umeng_socialize_sidebar_selector = 0x7f0200a7;
		public static final int umeng_socialize_sina_off = 0x7f0200a8;
		public static final int umeng_socialize_sina_on = 0x7f0200a9;
		public static final int umeng_socialize_title_back_bt = 0x7f0200aa;
		public static final int umeng_socialize_title_back_bt_normal = 0x7f0200ab;
		public static final int umeng_socialize_title_back_bt_selected = 0x7f0200ac;
		public static final int umeng_socialize_title_right_bt = 0x7f0200ad;
		public static final int umeng_socialize_title_right_bt_normal = 0x7f0200ae;
		public static final int umeng_socialize_title_right_bt_selected = 0x7f0200af;
		public static final int umeng_socialize_title_tab_button_left = 0x7f0200b0;
		public static final int umeng_socialize_title_tab_button_right = 0x7f0200b1;
		public static final int umeng_socialize_title_tab_left_normal = 0x7f0200b2;
		public static final int umeng_socialize_title_tab_left_pressed = 0x7f0200b3;
		public static final int umeng_socialize_title_tab_right_normal = 0x7f0200b4;
		public static final int umeng_socialize_title_tab_right_pressed = 0x7f0200b5;
		public static final int umeng_socialize_twitter = 0x7f0200b6;
		public static final int umeng_socialize_tx_off = 0x7f0200b7;
		public static final int umeng_socialize_tx_on = 0x7f0200b8;
		public static final int umeng_socialize_wechat = 0x7f0200b9;
		public static final int umeng_socialize_wechat_gray = 0x7f0200ba;
		public static final int umeng_socialize_window_shadow_pad = 0x7f0200bb;
		public static final int umeng_socialize_wxcircle = 0x7f0200bc;
		public static final int umeng_socialize_wxcircle_gray = 0x7f0200bd;
		public static final int umeng_socialize_x_button = 0x7f0200be;
		public static final int wheel_bg = 0x7f0200bf;
		public static final int wheel_val = 0x7f0200c0;
		public static final int white_btn_big = 0x7f0200c1;
		public static final int white_btn_small = 0x7f0200c2;
		public static final int xxff_image_sswp = 0x7f0200c3;
		public static final int yd_dot_h = 0x7f0200c4;
		public static final int yd_dot_n = 0x7f0200c5;
		public static final int yd_image_first_720 = 0x7f0200c6;
		public static final int yd_image_fourth_720 = 0x7f0200c7;
		public static final int yd_image_second_720 = 0x7f0200c8;
		public static final int yd_image_third_720 = 0x7f0200c9;
		public static final int yd_image_welcome_720 = 0x7f0200ca;
		public static final int zdpg_btn_diamond = 0x7f0200cb;
		public static final int zdpg_btn_house = 0x7f0200cc;
		public static final int zdpg_btn_light = 0x7f0200cd;
		public static final int zdpg_btn_phone = 0x7f0200ce;

	}

	/**
	 * R.id * *
	 */

	public static final class id {
		public static final int F_img = 0x7f0a0013;
		public static final int F_txt = 0x7f0a0014;
		public static final int M_img = 0x7f0a0016;
		public static final int M_txt = 0x7f0a0017;
		public static final int Plant = 0x7f0a00b5;
		public static final int aback = 0x7f0a0002;
		public static final int acase = 0x7f0a0003;
		public static final int action_settings = 0x7f0a0181;
		public static final int adapter_list_layout_tv = 0x7f0a00fa;
		public static final int add = 0x7f0a0083;
		public static final int advantages = 0x7f0a00e5;
		public static final int agency = 0x7f0a00db;
		public static final int agency_img = 0x7f0a00dc;
		public static final int agency_txt = 0x7f0a00dd;
		public static final int area = 0x7f0a008d;
		public static final int area1 = 0x7f0a00a7;
		public static final int area2 = 0x7f0a00d5;
		public static final int assign = 0x7f0a0131;
		public static final int away = 0x7f0a0130;
		public static final int back = 0x7f0a0007;
		public static final int btn_cancel = 0x7f0a010f;
		public static final int btn_pick_photo = 0x7f0a010e;
		public static final int btn_take_photo = 0x7f0a010d;
		public static final int bu = 0x7f0a00e7;
		public static final int bu1 = 0x7f0a00ea;
		public static final int buy = 0x7f0a00cf;
		public static final int buy_img = 0x7f0a00d0;
		public static final int buy_txt = 0x7f0a00d1;
		public static final int cback = 0x7f0a000f;
		public static final int choose_add = 0x7f0a000b;
		public static final int choose_area = 0x7f0a000c;
		public static final int choose_intr = 0x7f0a0103;
		public static final int choose_listview = 0x7f0a000e;
		public static final int choose_note = 0x7f0a0008;
		public static final int choose_price = 0x7f0a00e2;
		public static final int choose_time = 0x7f0a00e3;
		public static final int choose_title = 0x7f0a00e1;
		public static final int choose_type = 0x7f0a000a;
		public static final int city = 0x7f0a003e;
		public static final int city_listview = 0x7f0a0133;
		public static final int cjdt1 = 0x7f0a00f4;
		public static final int collect = 0x7f0a009e;
		public static final int collect_lv = 0x7f0a005f;
		public static final int com_title = 0x7f0a00fb;
		public static final int commit = 0x7f0a0024;
		public static final int company = 0x7f0a00e6;
		public static final int company_info = 0x7f0a0058;
		public static final int contactUs = 0x7f0a0025;
		public static final int content_view = 0x7f0a00ad;
		public static final int country_deta = 0x7f0a00b2;
		public static final int coupon_ad_iv = 0x7f0a00ec;
		public static final int coupon_home_ad_hv = 0x7f0a00f7;
		public static final int coupon_home_ad_ll = 0x7f0a00eb;
		public static final int culture = 0x7f0a00e8;
		public static final int dback = 0x7f0a0011;
		public static final int delete = 0x7f0a011d;
		public static final int district_listview = 0x7f0a0134;
		public static final int dname = 0x7f0a0018;
		public static final int dot1 = 0x7f0a0048;
		public static final int dot2 = 0x7f0a0049;
		public static final int dot3 = 0x7f0a004a;
		public static final int dot4 = 0x7f0a004b;
		public static final int dsubmit = 0x7f0a0020;
		public static final int earea = 0x7f0a0084;
		public static final int email = 0x7f0a001c;
		public static final int end = 0x7f0a005b;
		public static final int est_grid = 0x7f0a0021;
		public static final int factory_rent = 0x7f0a00c6;
		public static final int fadd = 0x7f0a002f;
		public static final int fback = 0x7f0a0027;
		public static final int fearea = 0x7f0a0033;
		public static final int fhead = 0x7f0a0026;
		public static final int findstore = 0x7f0a00f2;
		public static final int first_page_cysj = 0x7f0a00f0;
		public static final int first_page_yjzr = 0x7f0a00ef;
		public static final int first_page_ysxz = 0x7f0a00ee;
		public static final int flag = 0x7f0a011b;
		public static final int fmoney = 0x7f0a0038;
		public static final int forge_pwd = 0x7f0a0052;
		public static final int forget_YZM = 0x7f0a0043;
		public static final int forget_back = 0x7f0a0041;
		public static final int forget_conmit = 0x7f0a0046;
		public static final int forget_get_yzm = 0x7f0a0044;
		public static final int forget_new_pwd = 0x7f0a0045;
		public static final int forget_phone = 0x7f0a0042;
		public static final int fphones = 0x7f0a003c;
		public static final int fragment_show = 0x7f0a0055;
		public static final int fragment_sswp = 0x7f0a0056;
		public static final int fsort = 0x7f0a002b;
		public static final int fsubmit = 0x7f0a003d;
		public static final int gv = 0x7f0a0113;
		public static final int hback = 0x7f0a004c;
		public static final int head = 0x7f0a0001;
		public static final int head1 = 0x7f0a00ae;
		public static final int head2 = 0x7f0a008a;
		public static final int head_but = 0x7f0a012f;
		public static final int head_view = 0x7f0a011e;
		public static final int header = 0x7f0a0158;
		public static final int header_person = 0x7f0a00f8;
		public static final int iback = 0x7f0a004d;
		public static final int icon1 = 0x7f0a0029;
		public static final int icon2 = 0x7f0a002d;
		public static final int icon3 = 0x7f0a0031;
		public static final int icon4 = 0x7f0a0036;
		public static final int icon5 = 0x7f0a003a;
		public static final int icon6 = 0x7f0a006e;
		public static final int icon7 = 0x7f0a0071;
		public static final int icon8 = 0x7f0a0074;
		public static final int identity = 0x7f0a001a;
		public static final int image = 0x7f0a0100;
		public static final int img = 0x7f0a005c;
		public static final int imgB = 0x7f0a0111;
		public static final int img_phone = 0x7f0a009f;
		public static final int in_gv = 0x7f0a004e;
		public static final int introduced_info = 0x7f0a0057;
		public static final int investment = 0x7f0a00a3;
		public static final int investment_img = 0x7f0a00a4;
		public static final int investment_txt = 0x7f0a00a5;
		public static final int item_name_text = 0x7f0a0125;
		public static final int kname = 0x7f0a0087;
		public static final int landline = 0x7f0a001d;
		public static final int listView = 0x7f0a014a;
		public static final int listView1 = 0x7f0a00f5;
		public static final int listView2 = 0x7f0a00f6;
		public static final int load_deta = 0x7f0a00b1;
		public static final int loading_icon = 0x7f0a0109;
		public static final int loadmore_view = 0x7f0a0107;
		public static final int loadstate_iv = 0x7f0a010b;
		public static final int loadstate_tv = 0x7f0a010a;
		public static final int login_back = 0x7f0a004f;
		public static final int login_button = 0x7f0a0053;
		public static final int login_phone = 0x7f0a0050;
		public static final int login_pwd = 0x7f0a0051;
		public static final int login_register = 0x7f0a0054;
		public static final int loging = 0x7f0a0114;
		public static final int main_listview = 0x7f0a0000;
		public static final int maname = 0x7f0a0123;
		public static final int marry_lv = 0x7f0a005d;
		public static final int mback = 0x7f0a005e;
		public static final int message = 0x7f0a0004;
		public static final int money = 0x7f0a0085;
		public static final int myhead = 0x7f0a0110;
		public static final int name = 0x7f0a009c;
		public static final int nameid = 0x7f0a011a;
		public static final int new_pwd1 = 0x7f0a00ca;
		public static final int new_pwd2 = 0x7f0a00cb;
		public static final int oadd = 0x7f0a006a;
		public static final int oarea = 0x7f0a006b;
		public static final int oback = 0x7f0a0061;
		public static final int obuilding = 0x7f0a0069;
		public static final int ocontent_view = 0x7f0a007b;
		public static final int offer_note = 0x7f0a0078;
		public static final int office_rent = 0x7f0a00c5;
		public static final int ohead = 0x7f0a0060;
		public static final int old_pwd = 0x7f0a00c9;
		public static final int omoney = 0x7f0a006c;
		public static final int oname = 0x7f0a0070;
		public static final int one_person = 0x7f0a00d8;
		public static final int one_person_img = 0x7f0a00d9;
		public static final int one_person_txt = 0x7f0a00da;
		public static final int ophone = 0x7f0a006d;
		public static final int oproperty = 0x7f0a0068;
		public static final int orback = 0x7f0a0077;
		public static final int orent = 0x7f0a0062;
		public static final int orent_img = 0x7f0a0063;
		public static final int orent_intr = 0x7f0a0105;
		public static final int orent_txt = 0x7f0a0064;
		public static final int orental = 0x7f0a007a;
		public static final int oribe = 0x7f0a0075;
		public static final int osold = 0x7f0a0065;
		public static final int osold_img = 0x7f0a0066;
		public static final int osold_txt = 0x7f0a0067;
		public static final int osubmit = 0x7f0a0076;
		public static final int otitle = 0x7f0a0073;
		public static final int otype = 0x7f0a0079;
		public static final int owners = 0x7f0a00de;
		public static final int owners_img = 0x7f0a00df;
		public static final int owners_txt = 0x7f0a00e0;
		public static final int payment = 0x7f0a00a9;
		public static final int pback = 0x7f0a007c;
		public static final int pcontent_view = 0x7f0a008e;
		public static final int person_info = 0x7f0a0059;
		public static final int person_name = 0x7f0a012a;
		public static final int person_service = 0x7f0a00ed;
		public static final int pfback = 0x7f0a008f;
		public static final int phone = 0x7f0a001b;
		public static final int phones = 0x7f0a0086;
		public static final int photo = 0x7f0a00f9;
		public static final int pinmi = 0x7f0a0035;
		public static final int plant_intr = 0x7f0a0106;
		public static final int plant_note = 0x7f0a008b;
		public static final int platform = 0x7f0a0005;
		public static final int pname = 0x7f0a0112;
		public static final int pop_layout = 0x7f0a010c;
		public static final int popupwindow = 0x7f0a0115;
		public static final int prback = 0x7f0a0090;
		public static final int pres_lv = 0x7f0a0091;
		public static final int progress_bar_parent = 0x7f0a0163;
		public static final int pservice = 0x7f0a0006;
		public static final int pull_icon = 0x7f0a011f;
		public static final int pullup_icon = 0x7f0a0108;
		public static final int qq = 0x7f0a001e;
		public static final int rback = 0x7f0a00c7;
		public static final int re3 = 0x7f0a00d3;
		public static final int realname = 0x7f0a0019;
		public static final int refresh_view = 0x7f0a000d;
		public static final int refreshing_icon = 0x7f0a0120;
		public static final int reg_YZM = 0x7f0a0094;
		public static final int reg_back = 0x7f0a0092;
		public static final int reg_getYZM = 0x7f0a0095;
		public static final int reg_phone = 0x7f0a0093;
		public static final int reg_pwd = 0x7f0a0096;
		public static final int reg_pwd_algin = 0x7f0a0097;
		public static final int register = 0x7f0a0098;
		public static final int release = 0x7f0a00a0;
		public static final int release_1 = 0x7f0a00aa;
		public static final int release_img = 0x7f0a00a1;
		public static final int release_txt = 0x7f0a00a2;
		public static final int rent = 0x7f0a007d;
		public static final int rent1 = 0x7f0a00a8;
		public static final int rent2 = 0x7f0a00d7;
		public static final int rent_img = 0x7f0a007e;
		public static final int rent_note = 0x7f0a00ab;
		public static final int rent_txt = 0x7f0a007f;
		public static final int rental = 0x7f0a00ac;
		public static final int ribe = 0x7f0a0088;
		public static final int root_item = 0x7f0a0124;
		public static final int root_listview = 0x7f0a0117;
		public static final int root_listview1 = 0x7f0a0136;
		public static final int root_popupwindow = 0x7f0a0116;
		public static final int sback = 0x7f0a0099;
		public static final int search = 0x7f0a003f;
		public static final int search_edtext = 0x7f0a0040;
		public static final int search_text = 0x7f0a0149;
		public static final int section = 0x7f0a0147;
		public static final int sex_F = 0x7f0a0012;
		public static final int sex_M = 0x7f0a0015;
		public static final int sgv = 0x7f0a00b7;
		public static final int share = 0x7f0a009d;
		public static final int shback = 0x7f0a00b0;
		public static final int shop = 0x7f0a00b3;
		public static final int shop_add = 0x7f0a0129;
		public static final int shop_img = 0x7f0a0126;
		public static final int shop_money = 0x7f0a012d;
		public static final int shop_name = 0x7f0a0127;
		public static final int shop_note_top = 0x7f0a00af;
		public static final int shop_rent = 0x7f0a00c4;
		public static final int shop_size = 0x7f0a0128;
		public static final int shop_time = 0x7f0a012e;
		public static final int shop_title = 0x7f0a012c;
		public static final int shop_tran = 0x7f0a00c3;
		public static final int shoppop_listview = 0x7f0a0132;
		public static final int six_server = 0x7f0a00e4;
		public static final int slideBar = 0x7f0a014b;
		public static final int sold = 0x7f0a0080;
		public static final int sold_img = 0x7f0a0081;
		public static final int sold_txt = 0x7f0a0082;
		public static final int sort = 0x7f0a00a6;
		public static final int srent_intr = 0x7f0a0104;
		public static final int state_iv = 0x7f0a0122;
		public static final int state_tv = 0x7f0a0121;
		public static final int street_listview = 0x7f0a0135;
		public static final int stype = 0x7f0a008c;
		public static final int sub_listview = 0x7f0a0119;
		public static final int sub_listview1 = 0x7f0a0137;
		public static final int sub_popupwindow = 0x7f0a0118;
		public static final int submit = 0x7f0a0089;
		public static final int suggest = 0x7f0a0023;
		public static final int supply = 0x7f0a00d2;
		public static final int tablayout = 0x7f0a0009;
		public static final int tadd = 0x7f0a00bc;
		public static final int tback = 0x7f0a005a;
		public static final int tcback = 0x7f0a00c1;
		public static final int tearea = 0x7f0a00bd;
		public static final int text = 0x7f0a0101;
		public static final int textView1 = 0x7f0a00e9;
		public static final int thead = 0x7f0a00b8;
		public static final int time = 0x7f0a012b;
		public static final int title = 0x7f0a0022;
		public static final int tmoney = 0x7f0a00be;
		public static final int toast_layout_root = 0x7f0a0138;
		public static final int top = 0x7f0a0010;
		public static final int toshop = 0x7f0a00f1;
		public static final int tphones = 0x7f0a00bf;
		public static final int trans_intr = 0x7f0a0102;
		public static final int trback = 0x7f0a00c2;
		public static final int tsback = 0x7f0a00b9;
		public static final int tsort = 0x7f0a00bb;
		public static final int tsubmit = 0x7f0a00c0;
		public static final int ttilte = 0x7f0a00ba;
		public static final int uback = 0x7f0a00c8;
		// 友盟分享页面的控件
		public static final int umeng_socialize_alert_body = 0x7f0a014e;
		public static final int umeng_socialize_alert_button = 0x7f0a0150;
		public static final int umeng_socialize_alert_footer = 0x7f0a014f;
		public static final int umeng_socialize_avatar_imv = 0x7f0a013e;
		public static final int umeng_socialize_bind_cancel = 0x7f0a0157;
		public static final int umeng_socialize_bind_douban = 0x7f0a0155;
		public static final int umeng_socialize_bind_no_tip = 0x7f0a0156;
		public static final int umeng_socialize_bind_qzone = 0x7f0a0151;
		public static final int umeng_socialize_bind_renren = 0x7f0a0154;
		public static final int umeng_socialize_bind_sina = 0x7f0a0153;
		public static final int umeng_socialize_bind_tel = 0x7f0a0152;
		public static final int umeng_socialize_first_area = 0x7f0a015b;
		public static final int umeng_socialize_first_area_title = 0x7f0a015a;
		public static final int umeng_socialize_follow = 0x7f0a0160;
		public static final int umeng_socialize_follow_check = 0x7f0a0161;
		public static final int umeng_socialize_follow_layout = 0x7f0a0167;
		public static final int umeng_socialize_full_alert_dialog_divider = 0x7f0a015e;
		public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f0a0140;
		public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f0a0142;
		public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f0a0141;
		public static final int umeng_socialize_line_serach = 0x7f0a0148;
		public static final int umeng_socialize_list_fds = 0x7f0a013b;
		public static final int umeng_socialize_list_fds_root = 0x7f0a013d;
		public static final int umeng_socialize_list_progress = 0x7f0a013c;
		public static final int umeng_socialize_list_recently_fds_root = 0x7f0a013a;
		public static final int umeng_socialize_location_ic = 0x7f0a0169;
		public static final int umeng_socialize_location_progressbar = 0x7f0a016a;
		public static final int umeng_socialize_platforms_lv = 0x7f0a0145;
		public static final int umeng_socialize_platforms_lv_second = 0x7f0a0146;
		public static final int umeng_socialize_post_fetch_image = 0x7f0a0171;
		public static final int umeng_socialize_progress = 0x7f0a014c;
		public static final int umeng_socialize_second_area = 0x7f0a015d;
		public static final int umeng_socialize_second_area_title = 0x7f0a015c;
		public static final int umeng_socialize_share_at = 0x7f0a016b;
		public static final int umeng_socialize_share_bottom_area = 0x7f0a0166;
		public static final int umeng_socialize_share_edittext = 0x7f0a016f;
		public static final int umeng_socialize_share_info = 0x7f0a0144;
		public static final int umeng_socialize_share_location = 0x7f0a0168;
		public static final int umeng_socialize_share_previewImg = 0x7f0a016c;
		public static final int umeng_socialize_share_previewImg_progressbar = 0x7f0a016e;
		public static final int umeng_socialize_share_previewImg_remove = 0x7f0a016d;
		public static final int umeng_socialize_share_root = 0x7f0a0164;
		public static final int umeng_socialize_share_titlebar = 0x7f0a0165;
		public static final int umeng_socialize_share_word_num = 0x7f0a0170;
		public static final int umeng_socialize_shareboard_image = 0x7f0a0172;
		public static final int umeng_socialize_shareboard_pltform_name = 0x7f0a0173;
		public static final int umeng_socialize_spinner_img = 0x7f0a0174;
		public static final int umeng_socialize_spinner_txt = 0x7f0a0175;
		public static final int umeng_socialize_switcher = 0x7f0a0139;
		public static final int umeng_socialize_text_view = 0x7f0a013f;
		public static final int umeng_socialize_tipinfo = 0x7f0a014d;
		public static final int umeng_socialize_title = 0x7f0a0143;
		public static final int umeng_socialize_title_bar_leftBt = 0x7f0a0176;
		public static final int umeng_socialize_title_bar_middleTv = 0x7f0a0177;
		public static final int umeng_socialize_title_bar_middle_tab = 0x7f0a0178;
		public static final int umeng_socialize_title_bar_rightBt = 0x7f0a017b;
		public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f0a017c;
		public static final int umeng_socialize_title_middle_left = 0x7f0a0179;
		public static final int umeng_socialize_title_middle_right = 0x7f0a017a;
		public static final int umeng_socialize_titlebar = 0x7f0a015f;
		public static final int umeng_xp_ScrollView = 0x7f0a0159;
		public static final int updatetime = 0x7f0a011c;
		public static final int usubmit = 0x7f0a00cc;
		public static final int view = 0x7f0a009b;
		public static final int view1 = 0x7f0a002a;
		public static final int view1_2 = 0x7f0a002c;
		public static final int view2 = 0x7f0a002e;
		public static final int view2_2 = 0x7f0a0030;
		public static final int view3 = 0x7f0a0032;
		public static final int view3_1 = 0x7f0a00d4;
		public static final int view3_2 = 0x7f0a0034;
		public static final int view4 = 0x7f0a0037;
		public static final int view4_1 = 0x7f0a00d6;
		public static final int view4_2 = 0x7f0a0039;
		public static final int view5 = 0x7f0a003b;
		public static final int view6 = 0x7f0a006f;
		public static final int view7 = 0x7f0a0072;
		public static final int viewpager = 0x7f0a0047;
		public static final int wanted = 0x7f0a00b6;
		public static final int wanted_img = 0x7f0a00cd;
		public static final int wanted_txt = 0x7f0a00ce;
		public static final int we1 = 0x7f0a017d;
		public static final int we2 = 0x7f0a017e;
		public static final int we3 = 0x7f0a017f;
		public static final int we4 = 0x7f0a0180;
		public static final int webView = 0x7f0a0162;
		public static final int webview = 0x7f0a009a;
		public static final int weixin = 0x7f0a001f;
		public static final int xzl = 0x7f0a00b4;
		public static final int xzyt = 0x7f0a0028;
		public static final int zdpg = 0x7f0a00f3;
		public static final int zdpg_img = 0x7f0a00fc;
		public static final int zdpg_title = 0x7f0a00fd;
		public static final int zdpg_title1 = 0x7f0a00fe;
		public static final int zdpg_title2 = 0x7f0a00ff;
        
	}

	public static final class style {

		public static final int AppBaseTheme = 0x7f080000;
		public static final int AppTheme = 0x7f080001;

		public static final int Theme_UMDefault = 0x7f08000c;
		public static final int take_photo_anim = 0x7f080002;

		// 分享资源文件start
		public static final int umeng_socialize_action_bar_itemlayout = 0x7f080003;
		public static final int umeng_socialize_action_bar_item_im = 0x7f080004;
		public static final int umeng_socialize_action_bar_item_tv = 0x7f080005;

		public static final int umeng_socialize_popup_dialog = 0x7f080007;

		public static final int umeng_socialize_popup_dialog_anim = 0x7f080006;
		public static final int umeng_socialize_dialog_animations = 0x7f080008;
		public static final int umeng_socialize_dialog_anim_fade = 0x7f080009;

		public static final int umeng_socialize_shareboard_animation = 0x7f08000a;
		public static final int Theme_UMDialog = 0x7f08000b;

		public static final int umeng_socialize_divider = 0x7f08000d;

		public static final int umeng_socialize_list_item = 0x7f08000e;

		public static final int umeng_socialize_edit_padding = 0x7f08000f;
		// 分享资源文件end

	}

	public static final class dimen {

		public static final int activity_horizontal_margin = 0x7f060000;
		public static final int activity_vertical_margin = 0x7f060001;
		public static final int alphabet_size = 0x7f060002;

		public static final int umeng_socialize_pad_window_height = 0x7f060003;
		public static final int umeng_socialize_pad_window_width = 0x7f060004;
	}

	public static final class color {
		public static final int black = 0x7f050003;
		public static final int black1 = 0x7f050004;
		public static final int blue = 0x7f050006;
		public static final int gray = 0x7f05000b;
		public static final int light_blue = 0x7f05000c;
		public static final int province_line_border = 0x7f05000a;
		public static final int culture = 0x7f050008;
		public static final int page_beow = 0x7f050007;
		public static final int grey = 0x7f050002;
		public static final int pink = 0x7f050005;
		public static final int rules_back = 0x7f050009;
		public static final int white = 0x7f050001;
		// 分享颜色
		public static final int umeng_socialize_color_group = 0x7f05000e;
		public static final int umeng_socialize_comments_bg = 0x7f05000d;
		public static final int umeng_socialize_divider = 0x7f050011;
		public static final int umeng_socialize_grid_divider_line = 0x7f050019;
		public static final int umeng_socialize_text_friends_list = 0x7f050014;
		public static final int umeng_socialize_text_share_content = 0x7f050015;
		public static final int umeng_socialize_text_time = 0x7f050012;
		public static final int umeng_socialize_text_title = 0x7f050013;
		public static final int login_main = 0x7f050000;
		public static final int umeng_socialize_text_ucenter = 0x7f050017;
		public static final int umeng_socialize_list_item_textcolor = 0x7f05000f;
		public static final int umeng_socialize_list_item_bgcolor = 0x7f050010;
		public static final int umeng_socialize_ucenter_bg = 0x7f050016;
		public static final int umeng_socialize_edit_bg = 0x7f050018;
		// 分享颜色结束
	}

	/**
	 * R.styleable *
	 */
	public static final class styleable {
			 /**
		    	  * CircularImage:自定义控件的属性
		    	  * 圆形图片的属性ID
		    	  * border_width：设置圆形图片边框的width
		    	  * border_color：设置圆形图片边框的颜色
		    	  */
		public static final int[] CircularImage = { 0x7f010000, 0x7f010001 };
		public static final int CircularImage_border_width = 0;
		public static final int CircularImage_border_color = 1;

	}

}
