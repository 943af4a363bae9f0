package com.zenrovel.aixiaoqu;

public final class R {
	public static final class anim {
		public static final int anim_menu_bg_enter=0x7f040000;
		public static final int anim_menu_bg_exit=0x7f040001;
		public static final int anim_menu_enter=0x7f040002;
		public static final int anim_menu_exit=0x7f040003;
		public static final int anim_shake=0x7f040004;
		public static final int cycle=0x7f040005;
	}
	public static final class array {
		public static final int url_fengli=0x7f0a0003;
		public static final int url_liug=0x7f0a0002;
		public static final int url_me=0x7f0a0005;
		public static final int url_re_release=0x7f0a0006;
		public static final int url_release=0x7f0a0001;
		public static final int url_test=0x7f0a0004;
		public static final int url_xcw=0x7f0a0000;
	}
	public static final class attr {
		public static final int content=0x7f010001;
		public static final int padding=0x7f010000;
	}
	public static final class bool {
		public static final int debug=0x7f080000;
	}
	public static final class color {
		public static final int TextColorBlack=0x7f050000;
		public static final int TextColorGray=0x7f050002;
		public static final int TextColorWhite=0x7f050001;
		public static final int ToastBgColor=0x7f050003;
		public static final int all_line_white=0x7f05000f;
		public static final int all_line_white_click=0x7f050010;
		public static final int bgColor=0x7f050008;
		public static final int big_text_color=0x7f05001a;
		public static final int btnColor=0x7f050004;
		public static final int btn_disible=0x7f050017;
		public static final int btn_normal=0x7f050015;
		public static final int btn_press=0x7f050016;
		public static final int dialog_tiltle_blue=0x7f05000e;
		public static final int downLoadBackFocus=0x7f05000c;
		public static final int downLoadBackNomal=0x7f05000b;
		public static final int downLoadBackPressed=0x7f05000d;
		public static final int downLoadTextNomal=0x7f050009;
		public static final int downLoadTextPressed=0x7f05000a;
		public static final int item_bg=0x7f050014;
		public static final int item_bg_press=0x7f050013;
		public static final int line_color=0x7f050018;
		public static final int main_tab_press=0x7f050011;
		public static final int page_bg=0x7f050012;
		public static final int secondbtntextColor=0x7f050006;
		public static final int setting_text_color=0x7f05001c;
		public static final int textColorforCheckBox=0x7f050007;
		public static final int textColorforItemTitle=0x7f050005;
		public static final int tip_text_color=0x7f05001b;
		public static final int title_line_color=0x7f050019;
		public static final int title_next_text_color_selector=0x7f05001d;
	}
	public static final class dimen {
		public static final int edit_text_size=0x7f090000;
	}
	public static final class drawable {
		public static final int about_icon=0x7f020000;
		public static final int btn_round_click=0x7f020001;
		public static final int btn_round_disible=0x7f020002;
		public static final int btn_round_normal=0x7f020003;
		public static final int btn_selector=0x7f020004;
		public static final int dialog_bg_click=0x7f020005;
		public static final int dialog_bg_normal=0x7f020006;
		public static final int dialog_box_background=0x7f020007;
		public static final int dialog_button_colorlist=0x7f020008;
		public static final int dialog_button_submit=0x7f020009;
		public static final int dialog_cut_line=0x7f02000a;
		public static final int dialog_split_h=0x7f02000b;
		public static final int dialog_split_v=0x7f02000c;
		public static final int enterprise_change_arrows=0x7f02000d;
		public static final int hli=0x7f02000e;
		public static final int ic_launcher=0x7f02000f;
		public static final int icon_notice_no_read=0x7f020010;
		public static final int icon_notice_read=0x7f020011;
		public static final int input_delete=0x7f020012;
		public static final int input_edit_delete=0x7f020013;
		public static final int input_edit_delete_pressed=0x7f020014;
		public static final int list_selector_background=0x7f020015;
		public static final int log_btn_round_click=0x7f020016;
		public static final int log_btn_round_normal=0x7f020017;
		public static final int log_btn_selector=0x7f020018;
		public static final int main_tab=0x7f020038;
		public static final int navigationbar_back=0x7f020019;
		public static final int navigationbar_back_btn=0x7f02001a;
		public static final int navigationbar_back_btn_pressed=0x7f02001b;
		public static final int navigationbar_refresh_btn=0x7f02001c;
		public static final int navigationbar_refresh_btn_pressed=0x7f02001d;
		public static final int notice_text=0x7f02001e;
		public static final int popup_bg=0x7f02001f;
		public static final int qidongye=0x7f020020;
		public static final int refresh=0x7f020021;
		public static final int refresh_button=0x7f020022;
		public static final int refresh_push=0x7f020023;
		public static final int refresh_selector=0x7f020024;
		public static final int reload=0x7f020025;
		public static final int search_cat=0x7f020026;
		public static final int tab_gou_check=0x7f020027;
		public static final int tab_gou_normal=0x7f020028;
		public static final int tab_gou_selector=0x7f020029;
		public static final int tab_hfw_check=0x7f02002a;
		public static final int tab_hfw_normal=0x7f02002b;
		public static final int tab_me_check=0x7f02002c;
		public static final int tab_me_normal=0x7f02002d;
		public static final int tab_me_selector=0x7f02002e;
		public static final int tab_more_selector=0x7f02002f;
		public static final int tab_notice_check=0x7f020030;
		public static final int tab_notice_normal=0x7f020031;
		public static final int tab_notice_selector=0x7f020032;
		public static final int tab_warn=0x7f020033;
		public static final int title=0x7f020034;
		public static final int title_background=0x7f020035;
		public static final int validation_agreed_box_icon=0x7f020036;
		public static final int validation_agreed_icon=0x7f020037;
	}
	public static final class id {
		public static final int AlipayTitle=0x7f0b0046;
		public static final int about=0x7f0b002f;
		public static final int accord_title=0x7f0b0018;
		public static final int account=0x7f0b0025;
		public static final int btn=0x7f0b001b;
		public static final int btn_call=0x7f0b0003;
		public static final int btn_refresh=0x7f0b0047;
		public static final int cell=0x7f0b0007;
		public static final int celltxt=0x7f0b0008;
		public static final int check=0x7f0b002d;
		public static final int check_user_accord_btn=0x7f0b0016;
		public static final int check_user_accord_img=0x7f0b0017;
		public static final int city01=0x7f0b0049;
		public static final int city02=0x7f0b004a;
		public static final int city03=0x7f0b004b;
		public static final int cityError=0x7f0b000e;
		public static final int content=0x7f0b000d;
		public static final int count_feedback=0x7f0b0011;
		public static final int dialog_button_group=0x7f0b0050;
		public static final int dialog_content_view=0x7f0b004f;
		public static final int dialog_divider=0x7f0b004d;
		public static final int dialog_message=0x7f0b004e;
		public static final int dialog_split_v=0x7f0b0052;
		public static final int dialog_title=0x7f0b004c;
		public static final int edit=0x7f0b0013;
		public static final int edit1=0x7f0b0034;
		public static final int edit2=0x7f0b0035;
		public static final int feed=0x7f0b002c;
		public static final int fl=0x7f0b003d;
		public static final int footer=0x7f0b0054;
		public static final int frameLayout_texts=0x7f0b000f;
		public static final int icon=0x7f0b0038;
		public static final int input_feedback=0x7f0b0010;
		public static final int introduce=0x7f0b0001;
		public static final int layout=0x7f0b0042;
		public static final int left_button=0x7f0b0051;
		public static final int listView=0x7f0b000c;
		public static final int liug=0x7f0b003b;
		public static final int loadmore=0x7f0b0056;
		public static final int loadmore_progress=0x7f0b0055;
		public static final int mainView=0x7f0b0044;
		public static final int me=0x7f0b003e;
		public static final int menu=0x7f0b005b;
		public static final int menuListView=0x7f0b000a;
		public static final int menu_cancel=0x7f0b005d;
		public static final int menu_content=0x7f0b005c;
		public static final int menu_logout=0x7f0b005e;
		public static final int more=0x7f0b002a;
		public static final int name=0x7f0b0057;
		public static final int news=0x7f0b0028;
		public static final int no_notice=0x7f0b0032;
		public static final int pass=0x7f0b0004;
		public static final int passEdit=0x7f0b001a;
		public static final int pay=0x7f0b0036;
		public static final int phone=0x7f0b0005;
		public static final int phonetxt=0x7f0b0006;
		public static final int progress=0x7f0b005f;
		public static final int progressBar=0x7f0b0040;
		public static final int quit=0x7f0b0009;
		public static final int re_release=0x7f0b0039;
		public static final int refresh_pro=0x7f0b0031;
		public static final int register=0x7f0b001c;
		public static final int release=0x7f0b0037;
		public static final int right_button=0x7f0b0053;
		public static final int root=0x7f0b0059;
		public static final int row=0x7f0b0048;
		public static final int shade=0x7f0b005a;
		public static final int stay=0x7f0b0026;
		public static final int tab_content=0x7f0b001d;
		public static final int tab_fuwu=0x7f0b0022;
		public static final int tab_gou=0x7f0b0021;
		public static final int tab_me=0x7f0b0023;
		public static final int tab_notice=0x7f0b001e;
		public static final int tab_txt=0x7f0b001f;
		public static final int taked=0x7f0b0027;
		public static final int test=0x7f0b003a;
		public static final int text=0x7f0b0043;
		public static final int time=0x7f0b0058;
		public static final int time_count=0x7f0b0014;
		public static final int tip=0x7f0b000b;
		public static final int tip_txt=0x7f0b0012;
		public static final int title_back=0x7f0b0061;
		public static final int title_bar=0x7f0b0060;
		public static final int title_btn=0x7f0b0062;
		public static final int title_refresh_pro=0x7f0b0063;
		public static final int title_text=0x7f0b0002;
		public static final int url_set=0x7f0b0030;
		public static final int user_accord=0x7f0b0019;
		public static final int version=0x7f0b0000;
		public static final int warnMe=0x7f0b0024;
		public static final int warnMore=0x7f0b002b;
		public static final int warnNews=0x7f0b0029;
		public static final int warnNotice=0x7f0b0020;
		public static final int warnVersion=0x7f0b002e;
		public static final int webError=0x7f0b0041;
		public static final int webParent=0x7f0b003f;
		public static final int webView=0x7f0b0045;
		public static final int webview=0x7f0b0033;
		public static final int xcw=0x7f0b003c;
		public static final int xieyi=0x7f0b0015;
	}
	public static final class layout {
		public static final int act_about=0x7f030000;
		public static final int act_account=0x7f030001;
		public static final int act_cell=0x7f030002;
		public static final int act_city=0x7f030003;
		public static final int act_custom_serch_fly_main=0x7f030004;
		public static final int act_feed=0x7f030005;
		public static final int act_first=0x7f030006;
		public static final int act_info=0x7f030007;
		public static final int act_input_code=0x7f030008;
		public static final int act_input_cur_phone=0x7f030009;
		public static final int act_input_phone=0x7f03000a;
		public static final int act_login=0x7f03000b;
		public static final int act_main=0x7f03000c;
		public static final int act_me=0x7f03000d;
		public static final int act_more=0x7f03000e;
		public static final int act_notice=0x7f03000f;
		public static final int act_notice_info=0x7f030010;
		public static final int act_pass=0x7f030011;
		public static final int act_pay=0x7f030012;
		public static final int act_setpass=0x7f030013;
		public static final int act_url_set=0x7f030014;
		public static final int act_web=0x7f030015;
		public static final int act_zhifu=0x7f030016;
		public static final int activity_no=0x7f030017;
		public static final int alipay=0x7f030018;
		public static final int alipay_title=0x7f030019;
		public static final int city_view=0x7f03001a;
		public static final int dialog_alert=0x7f03001b;
		public static final int list_footer_notice=0x7f03001c;
		public static final int list_item_cell=0x7f03001d;
		public static final int list_item_notice=0x7f03001e;
		public static final int menu_list=0x7f03001f;
		public static final int menu_logout=0x7f030020;
		public static final int progress=0x7f030021;
		public static final int progress_overlay=0x7f030022;
		public static final int test_web=0x7f030023;
		public static final int titlebar_base=0x7f030024;
		public static final int titlebar_refresh=0x7f030025;
	}
	public static final class string {
		public static final int action_cell_changed=0x7f060032;
		public static final int action_close_next_web_act=0x7f060033;
		public static final int action_logout=0x7f06002e;
		public static final int action_receive_notice=0x7f060030;
		public static final int action_register_pass_finish=0x7f06002d;
		public static final int action_select_cell_finish=0x7f06002f;
		public static final int action_warn_icon=0x7f060031;
		public static final int app_name=0x7f060028;
		public static final int cancel=0x7f060002;
		public static final int cancel_install_alipay=0x7f060009;
		public static final int cancel_install_msp=0x7f060008;
		public static final int check_version=0x7f060035;
		public static final int check_version_already_new=0x7f060036;
		public static final int check_version_late=0x7f06003a;
		public static final int check_version_message=0x7f060037;
		public static final int check_version_now_update=0x7f060039;
		public static final int check_version_title=0x7f060038;
		public static final int check_version_update_version=0x7f06003b;
		public static final int confirm_title=0x7f060000;
		public static final int content_description_icon=0x7f060003;
		public static final int download=0x7f060006;
		public static final int download_fail=0x7f060007;
		public static final int empty=0x7f060034;
		public static final int ensure=0x7f060001;
		public static final int error_phone=0x7f06003f;
		public static final int indeterminism_error=0x7f060012;
		public static final int install_alipay=0x7f06000c;
		public static final int install_msp=0x7f06000b;
		public static final int load_more_text=0x7f060013;
		public static final int loglevel=0x7f060015;
		public static final int menu_cancel=0x7f060014;
		public static final int net_binding_cell=0x7f060022;
		public static final int net_call_error=0x7f06000f;
		public static final int net_call_feedback=0x7f060025;
		public static final int net_call_msg_default=0x7f06000d;
		public static final int net_call_no_network=0x7f06000e;
		public static final int net_call_timeout=0x7f060010;
		public static final int net_change_phone=0x7f06001f;
		public static final int net_change_phone_code=0x7f06001e;
		public static final int net_check_version=0x7f060026;
		public static final int net_get_cell=0x7f060021;
		public static final int net_get_city=0x7f060020;
		public static final int net_get_notice=0x7f060024;
		public static final int net_get_notice_list=0x7f060023;
		public static final int net_log_out=0x7f060027;
		public static final int net_login=0x7f060016;
		public static final int net_modify_pass=0x7f06001d;
		public static final int net_pass_code=0x7f06001a;
		public static final int net_register=0x7f060018;
		public static final int net_register_code=0x7f060017;
		public static final int net_set_new_pass=0x7f06001c;
		public static final int net_set_pass=0x7f060019;
		public static final int net_verify_code=0x7f06001b;
		public static final int password_limit=0x7f06003e;
		public static final int processing=0x7f060005;
		public static final int redo=0x7f06000a;
		public static final int refresh=0x7f060004;
		public static final int send_code_tip_prefix=0x7f06003c;
		public static final int start_failure=0x7f060011;
		public static final int tab_fuwu=0x7f06002c;
		public static final int tab_gou=0x7f06002a;
		public static final int tab_me=0x7f06002b;
		public static final int tab_notice=0x7f060029;
		public static final int tip_cell=0x7f06003d;
	}
	public static final class style {
		public static final int AlertDialog=0x7f070002;
		public static final int AppBaseTheme=0x7f070000;
		public static final int AppBaseThemeaxq=0x7f070003;
		public static final int AppTheme=0x7f070001;
		public static final int AppThemeaxq=0x7f070004;
		public static final int main_tab=0x7f070006;
		public static final int main_tab_text=0x7f070007;
		public static final int setting_item=0x7f070008;
		public static final int setting_line=0x7f07000b;
		public static final int setting_next_icon=0x7f07000a;
		public static final int setting_text=0x7f070009;
		public static final int shadow_txt=0x7f070005;
		public static final int title_line=0x7f07000c;
	}
	public static final class styleable {
		/** 
		 Attributes that can be used with a LockView.
		 These can be used inside a layout when adding
		 a LockView to your view.


		 <p>Includes the following attributes:</p>
		 <table>
		  <colgroup align="left" />
		  <colgroup align="left" />
		  <tr><th>Attribute</th><th>Description</th></tr>
		  <tr><td><code>{@link #LockView_padding com.zenrovel.aixiaoqu:padding}</code></td><td></td></tr>
		 </table>
		 @see #LockView_padding
		*/
		public static final int[] LockView={
			0x7f010000
		};
		public static final int LockView_padding=0;
		/** 
		 Attributes that can be used with a Menu.
		 These can be used inside a layout when adding
		 a Menu to your view.


		 <p>Includes the following attributes:</p>
		 <table>
		  <colgroup align="left" />
		  <colgroup align="left" />
		  <tr><th>Attribute</th><th>Description</th></tr>
		  <tr><td><code>{@link #Menu_content com.zenrovel.aixiaoqu:content}</code></td><td></td></tr>
		 </table>
		 @see #Menu_content
		*/
		public static final int[] Menu={
			0x7f010001
		};
		public static final int Menu_content=0;
	};
}
