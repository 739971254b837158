package com.dalritor.firm;

/**
 * Table of layout resource ids. Each value follows Android's packed id scheme: package 0x7f, type
 * 0x03, then an entry index. Values must equal the ids in the compiled resource table, or
 * inflating one loads a different layout or fails with Resources.NotFoundException.
 */
public final class layout {
    /**
     * Entries are in name order and numbered from 0 with no gaps, so an entry's index is its
     * position. The name acticity_protocol sorts before every activity_ name and takes index 0.
     * Inserting a layout name shifts every later index, so the whole table has to change together.
     */
    public static final int acticity_protocol=0x7f030000;
    public static final int activity_bankcard_bind=0x7f030001;
    public static final int activity_base_activity_add=0x7f030002;
    public static final int activity_base_viewpage_fragment=0x7f030003;
    public static final int activity_bus_add_goods=0x7f030004;
    public static final int activity_bus_add_goods_special=0x7f030005;
    public static final int activity_bus_business_store=0x7f030006;
    public static final int activity_bus_employee_info_edit=0x7f030007;
    public static final int activity_bus_goods_manage=0x7f030008;
    public static final int activity_bus_main=0x7f030009;
    public static final int activity_bus_my_order_detail=0x7f03000a;
    public static final int activity_bus_order_insure=0x7f03000b;
    public static final int activity_bus_shop_process=0x7f03000c;
    public static final int activity_bus_show_statistic=0x7f03000d;
    public static final int activity_bus_update_password=0x7f03000e;
    public static final int activity_capture_main=0x7f03000f;
    public static final int activity_cashout_money=0x7f030010;
    public static final int activity_cashout_money_apply=0x7f030011;
    public static final int activity_cashout_recoder=0x7f030012;
    public static final int activity_center_feedback=0x7f030013;
    public static final int activity_gesturepassword=0x7f030014;
    public static final int activity_guide=0x7f030015;
    public static final int activity_income_list=0x7f030016;
    public static final int activity_income_list_detail=0x7f030017;
    public static final int activity_login=0x7f030018;
    public static final int activity_main=0x7f030019;
    public static final int activity_my_money=0x7f03001a;
    public static final int activity_password_find=0x7f03001b;
    public static final int activity_splash=0x7f03001c;
    public static final int activity_update_password=0x7f03001d;
    public static final int activity_web=0x7f03001e;
    /**
     * For example, ad_item is 0x7f03001f, index 31, which is the 32nd name in the list.
     */
    public static final int ad_item = 0x7f03001f;
    public static final int adapter_left_choice = 0x7f030020;
    public static final int bus_goods_item_info = 0x7f030021;
    public static final int comm_edittext_listener_length=0x7f030022;
    public static final int detail_bottom = 0x7f030023;
    public static final int detail_title = 0x7f030024;
    public static final int dialog_bus_delete_goods = 0x7f030025;
    public static final int dialog_comm_=0x7f030026;
    public static final int dialog_common_choose = 0x7f030027;
    public static final int dialog_edit = 0x7f030028;
    public static final int dialog_get_order = 0x7f030029;
    public static final int dialog_login_out=0x7f03002a;
    public static final int dialog_progress = 0x7f03002b;
    public static final int dialog_startend_timepicker = 0x7f03002c;
    public static final int expand_tab_choose_item = 0x7f03002d;
    public static final int expand_tab_toggle_button = 0x7f03002e;
    public static final int expand_tab_view_distance = 0x7f03002f;
    public static final int fragment_bus_main_home = 0x7f030030;
    public static final int fragment_bus_main_personal_center = 0x7f030031;
    public static final int fragment_bus_my_order=0x7f030032;
    public static final int fragment_bus_shop_type_four=0x7f030033;
    public static final int fragment_bus_shop_type_one=0x7f030034;
    public static final int fragment_bus_shop_type_three=0x7f030035;
    public static final int fragment_bus_shop_type_two=0x7f030036;
    public static final int fragment_bus_statistic=0x7f030037;
    public static final int fragment_content_container = 0x7f030038;
    public static final int fragment_life_market_map = 0x7f030039;
    public static final int fragment_my_order=0x7f03003a;
    public static final int fragment_picture_show=0x7f03003b;
    public static final int fragment_pull_refresh_listview=0x7f03003c;
    public static final int guide_view = 0x7f03003d;
    public static final int item_appraise = 0x7f03003e;
    public static final int item_bus_appraise = 0x7f03003f;
    public static final int item_bus_child_type=0x7f030040;
    public static final int item_bus_employee_info=0x7f030041;
    public static final int item_bus_goods_manage_item=0x7f030042;
    public static final int item_bus_my_order=0x7f030043;
    public static final int item_bus_my_order_detail=0x7f030044;
    public static final int item_bus_statistic=0x7f030045;
    public static final int item_bus_system_notice=0x7f030046;
    public static final int item_cashout_bank_card=0x7f030047;
    public static final int item_cashout_recoder=0x7f030048;
    public static final int item_common_choose=0x7f030049;
    public static final int item_dish_info = 0x7f03004a;
    public static final int item_grid_goods=0x7f03004b;
    public static final int item_gridview1 = 0x7f03004c;
    public static final int item_gridview_bus = 0x7f03004d;
    public static final int item_income=0x7f03004e;
    public static final int item_income_header=0x7f03004f;
    public static final int item_income_list_detail=0x7f030050;
    public static final int item_key_help = 0x7f030051;
    public static final int item_my_money_header=0x7f030052;
    public static final int item_my_money_list=0x7f030053;
    public static final int item_my_order_detail = 0x7f030054;
    public static final int item_order = 0x7f030055;
    public static final int item_personal_manage=0x7f030056;
    public static final int item_picture=0x7f030057;
    public static final int item_spinner_convert_view = 0x7f030058;
    public static final int item_spinner_drop_down_view = 0x7f030059;
    public static final int item_withdraw_header=0x7f03005a;
    public static final int item_withdraw_money_01=0x7f03005b;
    public static final int item_withdraw_question=0x7f03005c;
    public static final int list_cell_footer =0x7f03005d;
    public static final int list_pro_type_item = 0x7f03005e;
    public static final int news_fragment = 0x7f03005f;
    public static final int page_empty = 0x7f030060;
    public static final int page_failed = 0x7f030061;
    public static final int page_loading_view = 0x7f030062;
    public static final int page_no_network = 0x7f030063;
    public static final int pull_to_refresh = 0x7f030064;
    public static final int pull_to_refresh_header_horizontal = 0x7f030065;
    public static final int pull_to_refresh_header_vertical = 0x7f030066;
    public static final int register_protocol=0x7f030067;
    public static final int select_vallage_red=0x7f030068;
    public static final int sliding_tab_item = 0x7f030069;
    public static final int sub_select_type_view=0x7f03006a;
    public static final int titlebar = 0x7f03006b;
    public static final int toast_view=0x7f03006c;
    public static final int toast_view_actionsheet=0x7f03006d;
    public static final int top_indicator_item = 0x7f03006e;
    public static final int umeng_update_dialog = 0x7f03006f;
    public static final int update_progress = 0x7f030070;
    public static final int view_error_layout = 0x7f030071;
    /**
     * The last index is 0x72, which is 114, so the table holds 115 layouts.
     */
    public static final int viewpager_item = 0x7f030072;
}
