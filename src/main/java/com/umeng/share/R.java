package com.umeng.share;

public final class R {

	public static final class string {
		public static final int umeng_example_home_btn_plus = 0x7f0900a7;

		public static final int umeng_socialize_cancel_btn_str = 0x7f0900a8;
		public static final int umeng_socialize_content_hint = 0x7f0900a9;
		public static final int umeng_socialize_female = 0x7f0900aa;
		public static final int umeng_socialize_mail = 0x7f0900ab;
		public static final int umeng_socialize_male = 0x7f0900ac;
		public static final int umeng_socialize_send_btn_str = 0x7f0900ad;
		public static final int umeng_socialize_share = 0x7f0900ae;
		public static final int umeng_socialize_sharetodouban = 0x7f0900af;
		public static final int umeng_socialize_sharetolinkin = 0x7f0900b0;
		public static final int umeng_socialize_sharetorenren = 0x7f0900b1;
		public static final int umeng_socialize_sharetosina = 0x7f0900b2;
		public static final int umeng_socialize_sharetotencent = 0x7f0900b3;
		public static final int umeng_socialize_sharetotwitter = 0x7f0900b4;
		public static final int umeng_socialize_sina = 0x7f0900b5;
		public static final int umeng_socialize_sms = 0x7f0900b6;
		public static final int umeng_socialize_text_add_custom_platform = 0x7f0900b7;
		public static final int umeng_socialize_text_alipay_key = 0x7f0900b8;
		public static final int umeng_socialize_text_dingding_key = 0x7f0900b9;
		public static final int umeng_socialize_text_douban_key = 0x7f0900ba;
		public static final int umeng_socialize_text_dropbox_key = 0x7f0900bb;
		public static final int umeng_socialize_text_evernote_key = 0x7f0900bc;
		public static final int umeng_socialize_text_facebook_key = 0x7f0900bd;
		public static final int umeng_socialize_text_facebookmessager_key = 0x7f0900be;
		public static final int umeng_socialize_text_flickr_key = 0x7f0900bf;
		public static final int umeng_socialize_text_foursquare_key = 0x7f0900c0;
		public static final int umeng_socialize_text_googleplus_key = 0x7f0900c1;
		public static final int umeng_socialize_text_instagram_key = 0x7f0900c2;
		public static final int umeng_socialize_text_kakao_key = 0x7f0900c3;
		public static final int umeng_socialize_text_laiwangdynamic_key = 0x7f0900c4;
		public static final int umeng_socialize_text_line_key = 0x7f0900c5;
		public static final int umeng_socialize_text_linkedin_key = 0x7f0900c6;
		public static final int umeng_socialize_text_more_key = 0x7f0900c7;
		public static final int umeng_socialize_text_pinterest_key = 0x7f0900c8;
		public static final int umeng_socialize_text_pocket_key = 0x7f0900c9;
		public static final int umeng_socialize_text_qq_key = 0x7f0900ca;
		public static final int umeng_socialize_text_qq_zone_key = 0x7f0900cb;
		public static final int umeng_socialize_text_renren_key = 0x7f0900cc;
		public static final int umeng_socialize_text_sina_key = 0x7f0900cd;
		public static final int umeng_socialize_text_tencent_key = 0x7f0900ce;
		public static final int umeng_socialize_text_tumblr_key = 0x7f0900cf;
		public static final int umeng_socialize_text_twitter_key = 0x7f0900d0;
		public static final int umeng_socialize_text_vkontakte_key = 0x7f0900d1;
		public static final int umeng_socialize_text_waitting_share = 0x7f0900d2;
		public static final int umeng_socialize_text_weixin_circle_key = 0x7f0900d3;
		public static final int umeng_socialize_text_weixin_fav_key = 0x7f0900d4;
		public static final int umeng_socialize_text_weixin_key = 0x7f0900d5;
		public static final int umeng_socialize_text_wenxin_fav = 0x7f0900d6;
		public static final int umeng_socialize_text_whatsapp_key = 0x7f0900d7;
		public static final int umeng_socialize_text_ydnote_key = 0x7f0900d8;
		public static final int umeng_socialize_text_yixin_key = 0x7f0900d9;
		public static final int umeng_socialize_text_yixincircle_key = 0x7f0900da;

	}

	public static final class color {
		public static final int umeng_socialize_color_group = 0x7f0e00a1;
		public static final int umeng_socialize_comments_bg = 0x7f0e00a2;
		public static final int umeng_socialize_divider = 0x7f0e00a3;
		public static final int umeng_socialize_edit_bg = 0x7f0e00a4;
		public static final int umeng_socialize_grid_divider_line = 0x7f0e00a5;
		public static final int umeng_socialize_list_item_bgcolor = 0x7f0e00a6;
		public static final int umeng_socialize_list_item_textcolor = 0x7f0e00a7;
		public static final int umeng_socialize_shareactivity = 0x7f0e00a8;
		public static final int umeng_socialize_shareactivitydefault = 0x7f0e00a9;
		public static final int umeng_socialize_text_friends_list = 0x7f0e00aa;
		public static final int umeng_socialize_text_share_content = 0x7f0e00ab;
		public static final int umeng_socialize_text_time = 0x7f0e00ac;
		public static final int umeng_socialize_text_title = 0x7f0e00ad;
		public static final int umeng_socialize_text_ucenter = 0x7f0e00ae;
		public static final int umeng_socialize_ucenter_bg = 0x7f0e00af;
		public static final int umeng_socialize_web_bg = 0x7f0e00b0;
	}

	public static final class dimen {
		public static final int alphabet_size = 0x7f0a0059;
		public static final int umeng_socialize_pad_window_height = 0x7f0a00da;
		public static final int umeng_socialize_pad_window_width = 0x7f0a00db;

	}

	public static final class drawable {
		public static final int umeng_socialize_back_icon = 0x7f0200ce;
		public static final int umeng_socialize_btn_bg = 0x7f0200cf;
		public static final int umeng_socialize_copy = 0x7f0200d0;
		public static final int umeng_socialize_copyurl = 0x7f0200d1;
		public static final int umeng_socialize_delete = 0x7f0200d2;
		public static final int umeng_socialize_edit_bg = 0x7f0200d3;
		public static final int umeng_socialize_fav = 0x7f0200d4;
		public static final int umeng_socialize_menu_default = 0x7f0200d5;
		public static final int umeng_socialize_more = 0x7f0200d6;
		public static final int umeng_socialize_qq = 0x7f0200d7;
		public static final int umeng_socialize_qzone = 0x7f0200d8;
		public static final int umeng_socialize_share_music = 0x7f0200d9;
		public static final int umeng_socialize_share_video = 0x7f0200da;
		public static final int umeng_socialize_share_web = 0x7f0200db;
		public static final int umeng_socialize_sina = 0x7f0200dc;
		public static final int umeng_socialize_sms = 0x7f0200dd;
		public static final int umeng_socialize_wechat = 0x7f0200de;
		public static final int umeng_socialize_wxcircle = 0x7f0200df;
	}

	public static final class id {
		public static final int umeng_back = 0x7f0f0221;
		public static final int umeng_del = 0x7f0f022f;
		public static final int umeng_image_edge = 0x7f0f022c;
		public static final int umeng_share_btn = 0x7f0f0222;
		public static final int umeng_share_icon = 0x7f0f022d;
		public static final int umeng_socialize_follow = 0x7f0f0223;
		public static final int umeng_socialize_follow_check = 0x7f0f0224;
		public static final int umeng_socialize_share_bottom_area = 0x7f0f022b;
		public static final int umeng_socialize_share_edittext = 0x7f0f0229;
		public static final int umeng_socialize_share_titlebar = 0x7f0f0228;
		public static final int umeng_socialize_share_word_num = 0x7f0f022a;
		public static final int umeng_socialize_titlebar = 0x7f0f021f;
		public static final int umeng_title = 0x7f0f0220;
		public static final int umeng_web_title = 0x7f0f022e;
		public static final int webView = 0x7f0f0225;
		public static final int progress_bar_parent = 0x7f0f0226;
		public static final int root = 0x7f0f0227;
			public static final int socialize_image_view = 0x7f0f01f7;
		public static final int socialize_text_view = 0x7f0f01f8;
	}

	public static final class layout {
			public static final int socialize_share_menu_item = 0x7f040082;
		public static final int umeng_socialize_oauth_dialog = 0x7f040090;
		public static final int umeng_socialize_share = 0x7f040091;

	}

	public static final class style {
		public static final int ACPLDialog = 0x7f0b00a3;
		public static final int Theme_UMDefault = 0x7f0b012f;
		public static final int Theme_UMDialog = 0x7f0b0130;

		public static final int umeng_socialize_action_bar_item_im = 0x7f0b01a8;
		public static final int umeng_socialize_action_bar_item_tv = 0x7f0b01a9;
		public static final int umeng_socialize_action_bar_itemlayout = 0x7f0b01aa;
		public static final int umeng_socialize_divider = 0x7f0b01ab;
		public static final int umeng_socialize_edit_padding = 0x7f0b01ac;
		public static final int umeng_socialize_list_item = 0x7f0b01ad;
		public static final int umeng_socialize_popup_dialog = 0x7f0b01ae;

	}



}
