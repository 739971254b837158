package com.dalritor.firm;

/**
 * Every member is a static final int with a constant initializer, so the compiler copies each
 * value into every class that reads it. A changed value reaches a caller only after that caller is
 * recompiled. Final stops subclassing but not instantiation; the class holds no instance state.
 * Keep every value distinct. Two names with the same value could not both be case labels in one
 * switch, and a lookup by number could not tell them apart.
 */
public final class ViewIds {
    /**
     * Values rise with declaration order only within runs. Nothing should depend on declaration
     * order or treat a name as the bound of a contiguous range. Across the whole class the lowest
     * value is gridview (2131361792) and the highest is tv_error_layout (2131362226), a span of
     * 434. Both are far below Integer.MAX_VALUE (2147483647), so arithmetic on a single id cannot
     * overflow.
     */
    public static final int app_start_text_hint = 2131362007;
    /**
     * Java names are case-sensitive, so webView here and webview further down are separate
     * constants with separate values: 2131362008 against 2131361795. The same holds for gridView
     * and gridview, listView and listview, and progressBar, progressbar and progressBar1. Picking
     * the wrong spelling compiles without error but yields a different number.
     */
    public static final int webView = 2131362008;
    public static final int emptyLayout = 2131362009;
    /**
     * choice_left_layout (2131362011) is declared before image (2131362010), so even adjacent
     * lines are not in ascending order.
     */
    public static final int choice_left_layout = 2131362011;
    public static final int image = 2131362010;
    public static final int item_choice_cate_name = 2131362012;
    public static final int typeicon = 2131362013;
    public static final int typeicon_tejia = 2131362014;
    public static final int typename = 2131362015;
    public static final int price = 2131362016;
    public static final int content = 2131362017;
    public static final int hint = 2131362018;
    public static final int layout_bottom = 2131362019;
    public static final int detail_call_tel = 2131362020;
    public static final int detail_create_header_icon = 2131362021;
    public static final int detail_layout_username = 2131362022;
    public static final int detail_create_user_name = 2131362023;
    public static final int detail_create_user_mobile = 2131362024;
    public static final int detail_hint = 2131362025;
    public static final int detail_title_tab = 2131362026;
    public static final int detail_title_title = 2131362027;
    public static final int detail_title_create_time = 2131362028;
    public static final int tv_title = 2131362029;
    public static final int tv_content = 2131362030;
    public static final int btn_ok = 2131362031;
    public static final int btn_cancel = 2131362032;
    public static final int img_icon = 2131362033;
    public static final int line_horizontal = 2131362034;
    public static final int line_vertical = 2131362035;
    public static final int lv_bank_names = 2131362036;
    public static final int tv_message = 2131362037;
    public static final int et_login_password = 2131362038;
    /**
     * progressBar1 is a distinct name from progressBar and progressbar and carries its own value.
     * A caller must name it exactly.
     */
    public static final int progressBar1 = 2131362039;
    public static final int progress_dialog_content = 2131362040;
    public static final int timePickerStart = 2131362041;
    public static final int timePickerEnd = 2131362042;
    public static final int button_positive = 2131362043;
    public static final int listView = 2131362044;
    public static final int bus_home_scrollview = 2131362045;
    public static final int bus_home_top = 2131362046;
    public static final int bus_home_layout_total_price = 2131362047;
    public static final int bus_home_lable1 = 2131362048;
    public static final int bus_home_total_price = 2131362049;
    public static final int bus_home_lable2 = 2131362050;
    public static final int bus_home_today_total_price = 2131362051;
    public static final int bus_home_arrow = 2131362052;
    public static final int bus_home_line_gridview = 2131362053;
    public static final int bus_pc_container = 2131362054;
    public static final int top_indicator_goods_child = 2131362055;
    public static final int view_pager_order_child = 2131362056;
    public static final int img = 2131362057;
    public static final int lable1 = 2131362058;
    public static final int register_phone_text = 2131362059;
    public static final int register_phone_edit = 2131362060;
    public static final int register_yz_text = 2131362061;
    public static final int register_valid_edit = 2131362062;
    public static final int register_validate = 2131362063;
    public static final int register_pass_wd = 2131362064;
    public static final int register_confirm_pass_wd = 2131362065;
    public static final int register_type_layout_protocol = 2131362066;
    public static final int register_type_cb_protocol = 2131362067;
    public static final int register_type_text_protocol = 2131362068;
    public static final int tv_text_tip = 2131362069;
    public static final int et_shop_name = 2131362070;
    public static final int et_shop_addr = 2131362071;
    public static final int et_user_name = 2131362072;
    public static final int et_content = 2131362073;
    public static final int menu_near_shop = 2131362074;
    public static final int menu_life_market = 2131362075;
    public static final int menu_life_eat = 2131362076;
    public static final int tv_select_1 = 2131362077;
    public static final int menu_life_home_server = 2131362078;
    public static final int tv_select_2 = 2131362079;
    public static final int rl_show_menu = 2131362080;
    public static final int tv_show_month_all = 2131362081;
    public static final int tv_year_select = 2131362082;
    public static final int lv_show_content = 2131362083;
    public static final int bmapView = 2131362084;
    public static final int layout_container = 2131362085;
    public static final int bottomButtonContainer = 2131362086;
    public static final int selectAll = 2131362087;
    public static final int deliver = 2131362088;
    public static final int hsv_photo = 2131362089;
    public static final int noScrollgridview = 2131362090;
    public static final int rl_guide_bg = 2131362091;
    public static final int img_top = 2131362092;
    public static final int img_center = 2131362093;
    public static final int rl_content = 2131362094;
    public static final int img_show_goods = 2131362095;
    public static final int tv_show_name = 2131362096;
    public static final int tv_show_time = 2131362097;
    public static final int tv_show_content = 2131362098;
    public static final int view_line = 2131362099;
    public static final int ratingbar = 2131362100;
    public static final int cb_type = 2131362101;
    public static final int bus_employee_divider = 2131362102;
    public static final int bus_employee_layout_edit = 2131362103;
    public static final int bus_employee_edit = 2131362104;
    public static final int add = 2131362105;
    public static final int gridView = 2131362106;
    public static final int rl_item = 2131362107;
    public static final int tv_show_order_num_text = 2131362108;
    public static final int tv_show_order_num = 2131362109;
    public static final int tv_show_get_name_text = 2131362110;
    public static final int tv_show_get_name = 2131362111;
    public static final int tv_show_send_addr_text = 2131362112;
    public static final int tv_show_send_addr = 2131362113;
    public static final int tv_show_pay_status_text = 2131362114;
    public static final int tv_show_pay_status = 2131362115;
    public static final int rl_bottom = 2131362116;
    public static final int line_01 = 2131362117;
    public static final int btn_get_to_send = 2131362118;
    public static final int tv_show_send_name_text = 2131362119;
    public static final int tv_show_send_name = 2131362120;
    public static final int tv_show_price = 2131362121;
    public static final int tv_show_num = 2131362122;
    public static final int tv_show_line = 2131362123;
    public static final int tv_show_count = 2131362124;
    public static final int bus_time = 2131362125;
    public static final int bus_title = 2131362126;
    public static final int bus_content = 2131362127;
    public static final int bank_name = 2131362128;
    public static final int bank_delete = 2131362129;
    public static final int bank_num = 2131362130;
    public static final int cashout_date = 2131362131;
    public static final int cashout_status = 2131362132;
    public static final int cashout_bank_info = 2131362133;
    public static final int withdraw_expect_date_lable = 2131362134;
    public static final int cashout_expect_date = 2131362135;
    public static final int tv_item = 2131362136;
    public static final int name = 2131362137;
    public static final int copy = 2131362138;
    public static final int isSpecial = 2131362139;
    public static final int item_layout = 2131362140;
    public static final int iv_grid1_icon = 2131362141;
    public static final int tv_grid1_text = 2131362142;
    public static final int day = 2131362143;
    public static final int dayIncome = 2131362144;
    public static final int dealNumber = 2131362145;
    public static final int orderNumber = 2131362146;
    public static final int dealMoney = 2131362147;
    public static final int dealTime = 2131362148;
    public static final int tv_show_q = 2131362149;
    public static final int tv_show_a = 2131362150;
    public static final int money_line0011 = 2131362151;
    public static final int money_layou01 = 2131362152;
    public static final int money_text01 = 2131362153;
    public static final int money_no_draw_money = 2131362154;
    public static final int money_text02 = 2131362155;
    public static final int money_arrow_go = 2131362156;
    public static final int money_line01 = 2131362157;
    public static final int money_text03 = 2131362158;
    public static final int money_drawed_money = 2131362159;
    public static final int money_line02 = 2131362160;
    public static final int money_layou02 = 2131362161;
    public static final int money_text04 = 2131362162;
    public static final int money_arrow02 = 2131362163;
    public static final int money_text05 = 2131362164;
    public static final int money_line03 = 2131362165;
    public static final int money_layou04 = 2131362166;
    public static final int withdraw_recoder_date = 2131362167;
    public static final int withdraw_recoder_amount = 2131362168;
    public static final int withdraw_recoder_status = 2131362169;
    public static final int checkContainer = 2131362170;
    public static final int check = 2131362171;
    public static final int orderId = 2131362172;
    public static final int money = 2131362173;
    public static final int mobile = 2131362174;
    public static final int address = 2131362175;
    public static final int rl_item_manage = 2131362176;
    public static final int pc_tv_account = 2131362177;
    public static final int img_right = 2131362178;
    public static final int pc_tv_text = 2131362179;
    public static final int pc_line = 2131362180;
    public static final int item_goods_pic = 2131362181;
    public static final int item_spn_convert_down_view = 2131362182;
    public static final int item_spn_drop_down_view = 2131362183;
    public static final int withdraw_question = 2131362184;
    public static final int progressbar = 2131362185;
    public static final int text = 2131362186;
    public static final int item_textview = 2131362187;
    public static final int detail_loading = 2131362188;
    public static final int mListView = 2131362189;
    public static final int xListView = 2131362190;
    public static final int fl_inner = 2131362191;
    public static final int pull_to_refresh_image = 2131362192;
    public static final int pull_to_refresh_progress = 2131362193;
    public static final int pull_to_refresh_text = 2131362194;
    public static final int pull_to_refresh_sub_text = 2131362195;
    public static final int register_protocol_content = 2131362196;
    public static final int pp_ferfect_layout_vallage_type = 2131362197;
    public static final int pp_ferfect_radiogroup_vallage_type = 2131362198;
    public static final int pp_ferfect_radio_vallage = 2131362199;
    public static final int pp_ferfect_radio_community = 2131362200;
    public static final int ll_show_child_item = 2131362201;
    public static final int tv_jian_jiao = 2131362202;
    public static final int lyTitleBar = 2131362203;
    public static final int titleBack = 2131362204;
    public static final int rightContainer = 2131362205;
    public static final int titleSave = 2131362206;
    public static final int titleText = 2131362207;
    public static final int toast_img = 2131362208;
    public static final int toast_text = 2131362209;
    public static final int txt_title = 2131362210;
    public static final int sLayout_content = 2131362211;
    public static final int lLayout_content = 2131362212;
    public static final int txt_cancel = 2131362213;
    public static final int item_name = 2131362214;
    public static final int umeng_update_frame = 2131362215;
    public static final int umeng_update_content = 2131362216;
    public static final int umeng_update_id_ok = 2131362217;
    public static final int umeng_update_id_cancel = 2131362218;
    public static final int update_progress_title = 2131362219;
    public static final int update_progress_text = 2131362220;
    public static final int update_progress = 2131362221;
    public static final int cancel = 2131362222;
    public static final int pageerrLayout = 2131362223;
    public static final int img_error_layout = 2131362224;
    public static final int animProgress = 2131362225;
    public static final int tv_error_layout = 2131362226;
    /**
     * From here the values drop back below the run above. cashout_amount (2131361949) is 277 lower
     * than tv_error_layout (2131362226) on the line before it. The cashout_ names themselves are
     * out of order: cashout_apply_num 2131361940 precedes cashout_btn_apply 2131361941 but follows
     * cashout_amount 2131361949.
     */
    public static final int cashout_amount = 2131361949;
    public static final int cashout_apply_num = 2131361940;
    public static final int cashout_bank_num = 2131361946;
    public static final int cashout_btn_apply = 2131361941;
    public static final int cashout_drawing_amount = 2131361937;
    public static final int cashout_lable01 = 2131361933;
    public static final int cashout_lable02 = 2131361936;
    public static final int cashout_lable03 = 2131361939;
    public static final int cashout_lable04 = 2131361938;
    public static final int cashout_lable05 = 2131361942;
    public static final int cashout_list_question = 2131361943;
    public static final int cashout_usable_amount = 2131361934;
    public static final int category_line = 2131361865;
    /**
     * This run holds the lowest values in the class, counting up from 2131361792. Further entries
     * keep consecutive numbering, so a new value needs checking against both runs, not just its
     * neighbours.
     */
    public static final int gridview = 2131361792;
    public static final int pulltorefresh_gridview = 2131361793;
    public static final int scrollview = 2131361794;
    public static final int webview = 2131361795;
    /**
     * both, disabled, manualOnly, pullDownFromTop, pullFromEnd, pullFromStart and pullUpFromBottom
     * take consecutive values 2131361796 to 2131361802, and flip and rotate follow at 2131361803
     * and 2131361804. They share one numbering with the view names around them, so they too must
     * stay distinct from every other value here.
     */
    public static final int both = 2131361796;
    public static final int disabled = 2131361797;
    public static final int manualOnly = 2131361798;
    public static final int pullDownFromTop = 2131361799;
    public static final int pullFromEnd = 2131361800;
    public static final int pullFromStart = 2131361801;
    public static final int pullUpFromBottom = 2131361802;
    public static final int flip = 2131361803;
    public static final int rotate = 2131361804;
    public static final int user_protocols = 2131361805;
    public static final int et_real_name = 2131361806;
    public static final int et_bank_card = 2131361807;
    public static final int et_bank_name = 2131361808;
    public static final int et_bank_detailes = 2131361809;
    public static final int btn_binding = 2131361810;
    /**
     * picture_add (2131361812) is declared before scroll_view (2131361811), one more place where
     * line order and numeric order differ.
     */
    public static final int picture_add = 2131361812;
    public static final int scroll_view = 2131361811;
    public static final int layout_title = 2131361813;
    public static final int tv_title_hint = 2131361814;
    public static final int edt_title = 2131361815;
    public static final int layout_type = 2131361816;
    public static final int tv_type_hint = 2131361817;
    public static final int spn_type_selecter = 2131361818;
    public static final int edt_content = 2131361819;
    public static final int btn_save = 2131361820;
    public static final int pager_tabstrip = 2131361821;
    public static final int pager = 2131361822;
    public static final int register_invite_text = 2131361823;
    public static final int img_title_01 = 2131361824;
    public static final int et_input_goods_name = 2131361825;
    public static final int register_confirm_text = 2131361826;
    public static final int img_title_02 = 2131361827;
    public static final int et_input_goods_price = 2131361828;
    public static final int title = 2131361829;
    public static final int desc = 2131361830;
    public static final int tejia_text = 2131361831;
    public static final int tb_tejia = 2131361832;
    public static final int img_title_03 = 2131361833;
    public static final int btn_insure = 2131361834;
    public static final int btn_delete = 2131361835;
    public static final int number = 2131361836;
    public static final int daysContainer = 2131361837;
    public static final int spinner = 2131361838;
    public static final int bus_store_picture = 2131361839;
    public static final int bus_store_name = 2131361840;
    public static final int bus_store_address = 2131361841;
    public static final int bus_store_hours = 2131361842;
    public static final int bus_store_text_desc = 2131361843;
    public static final int bus_store_desc = 2131361844;
    public static final int bus_store_btn_save = 2131361845;
    public static final int pp_psp_personal_name_lable = 2131361846;
    public static final int bus_employee_name = 2131361847;
    public static final int bus_employee_rg_sex = 2131361848;
    public static final int bus_employee_sex_man = 2131361849;
    public static final int bus_employee_sex_woman = 2131361850;
    public static final int bus_employee_job = 2131361851;
    public static final int bus_employee_age = 2131361852;
    public static final int bus_employee_moblie = 2131361853;
    public static final int bus_employee_id_card = 2131361854;
    public static final int bus_employee_is_login = 2131361855;
    public static final int bus_employee_is_operation = 2131361856;
    public static final int bus_employee_password_hint = 2131361857;
    public static final int bus_employee_btn_save = 2131361858;
    public static final int bus_employee_btn_delete = 2131361859;
    public static final int rl_column = 2131361860;
    public static final int mColumnHorizontalScrollView = 2131361861;
    public static final int mRadioGroup_content = 2131361862;
    public static final int shade_left = 2131361863;
    public static final int shade_right = 2131361864;
    public static final int mViewPager = 2131361866;
    public static final int bus_main_viewpager = 2131361867;
    public static final int bus_radio_group_main = 2131361868;
    public static final int bus_radio_home = 2131361869;
    public static final int bus_radio_personal_center = 2131361870;
    public static final int rl_order_num = 2131361871;
    public static final int img_order_num_icon = 2131361872;
    public static final int tv_order_num = 2131361873;
    public static final int line_02 = 2131361874;
    public static final int lv_show_goods = 2131361875;
    public static final int tv_count_num = 2131361876;
    public static final int tv_price_total = 2131361877;
    public static final int tv_price_text = 2131361878;
    public static final int line_03 = 2131361879;
    public static final int rl_show_courier_info = 2131361880;
    public static final int tv_send_name = 2131361881;
    public static final int tv_send_name_show = 2131361882;
    public static final int line_05 = 2131361883;
    public static final int rl_send_addr = 2131361884;
    public static final int tv_send_addr = 2131361885;
    public static final int tv_send_addr_show = 2131361886;
    public static final int line_06 = 2131361887;
    public static final int rl_phone = 2131361888;
    public static final int tv_send_phone = 2131361889;
    public static final int tv_send_phone_show = 2131361890;
    public static final int line_07 = 2131361891;
    public static final int ll_show_send_status = 2131361892;
    public static final int tv_title_info_send = 2131361893;
    public static final int tv_show_send_status = 2131361894;
    public static final int img_01 = 2131361895;
    public static final int tv_title_01 = 2131361896;
    public static final int img_02 = 2131361897;
    public static final int tv_title_02 = 2131361898;
    public static final int tv_pay_status = 2131361899;
    public static final int rl_money = 2131361900;
    public static final int img_03 = 2131361901;
    public static final int tv_title_03 = 2131361902;
    public static final int tv_pay_money = 2131361903;
    public static final int process_tab_group = 2131361904;
    public static final int menu_nearby = 2131361905;
    public static final int menu_collected = 2131361906;
    public static final int menu_message = 2131361907;
    public static final int menu_life = 2131361908;
    public static final int frag_content = 2131361909;
    public static final int top_indicator_goods = 2131361910;
    public static final int view_pager_order = 2131361911;
    public static final int line_vertical_1 = 2131361912;
    public static final int update_pw_old_password = 2131361913;
    public static final int line_horizontal_1 = 2131361914;
    public static final int line_vertical_2 = 2131361915;
    public static final int update_pw_new_password = 2131361916;
    public static final int line_horizontal_2 = 2131361917;
    public static final int line_vertical_3 = 2131361918;
    public static final int update_pw_new_password_confirm = 2131361919;
    public static final int line_horizontal_3 = 2131361920;
    public static final int update_pw_btn_submit = 2131361921;
    public static final int capture_container = 2131361922;
    public static final int capture_preview = 2131361923;
    /**
     * capture_crop_view (2131361925) sits above capture_mask_top (2131361924). Their numbers run
     * opposite to their order in the file.
     */
    public static final int capture_crop_view = 2131361925;
    public static final int capture_mask_top = 2131361924;
    public static final int capture_scan_line = 2131361926;
    public static final int capture_mask_bottom = 2131361927;
    public static final int capture_mask_left = 2131361928;
    public static final int capture_mask_right = 2131361929;
    public static final int capture_restart_scan = 2131361930;
    public static final int capture_scan_result = 2131361931;
    /**
     * line01 is 2131361932, but line02 and line03 below jump to 2131361991 and 2131361992. The
     * numeric suffix in a name says nothing about its value's position.
     */
    public static final int line01 = 2131361932;
    /**
     * line02 and line03 fall between main_layout_container (2131361990) and main_comment
     * (2131361993). A new id in that area must avoid these two values.
     */
    public static final int line02 = 2131361991;
    public static final int line03 = 2131361992;
    public static final int login_container = 2131361973;
    public static final int login_layout_user_pw = 2131361974;
    public static final int edt_login_phone = 2131361975;
    public static final int edt_login_password = 2131361976;
    public static final int rl_logo = 2131361977;
    public static final int login_logo = 2131361978;
    public static final int rh_sj = 2131361979;
    public static final int btn_login_submit = 2131361980;
    public static final int tv_login_lose_password = 2131361981;
    public static final int btn_login_register_user = 2131361982;
    public static final int login_text = 2131361983;
    public static final int login_img_lable1 = 2131361984;
    public static final int main_container = 2131361985;
    public static final int main_order_manager = 2131361986;
    public static final int main_bus_store = 2131361987;
    public static final int main_goods_manager = 2131361988;
    public static final int main_money = 2131361989;
    public static final int main_layout_container = 2131361990;
    public static final int main_comment = 2131361993;
    public static final int main_employee_manager = 2131361994;
    public static final int main_setting = 2131361995;
    public static final int main_scan = 2131361996;
    public static final int main_order_statistics = 2131361997;
    public static final int layout_first = 2131361998;
    public static final int pw_finded_moblile = 2131361999;
    public static final int pw_finded_verification_code = 2131362000;
    public static final int pw_finded_btn_verification_code = 2131362001;
    public static final int pw_finded_btn_next = 2131362002;
    public static final int layout_second = 2131362003;
    public static final int pw_finded_pw = 2131362004;
    public static final int pw_finded_pw2 = 2131362005;
    public static final int pw_finded_btn_save = 2131362006;
    /**
     * From here the values again fall below the lines just above. progressBar (2131361968) comes
     * after pw_finded_btn_save (2131362006), so sorting by name or by line gives a different order
     * than sorting by value.
     */
    public static final int progressBar = 2131361968;
    public static final int imageView = 2131361967;
    public static final int listview = 2131361952;
    public static final int header = 2131361951;
    public static final int noData = 2131361966;
    public static final int month = 2131361970;
    public static final int tv_second_prompt = 2131361958;
    public static final int tv_first_prompt = 2131361957;
    public static final int tv_foot_operate = 2131361960;
    public static final int gesture_lock_view = 2131361959;
    public static final int guide_layout = 2131361961;
    public static final int guide_btn_start = 2131361962;
    public static final int guide_btn_skip = 2131361963;
    public static final int indicator = 2131361964;
    public static final int expandablelist = 2131361965;
    public static final int listContainer = 2131361969;
    public static final int monthIncome = 2131361971;
    public static final int ptrListView = 2131361972;
    public static final int error_layout = 2131361953;
    public static final int et_input = 2131361954;
    public static final int layoutContainer = 2131361950;
    public static final int linlay_top_display = 2131361956;
    public static final int withdraw_arrow_go = 2131361947;
    public static final int withdraw_bank_name = 2131361945;
    public static final int withdraw_drawing_layout01 = 2131361935;
    public static final int withdraw_layout01 = 2131361944;
    public static final int withdraw_layout02 = 2131361948;

	/**
	 * btn_submit (2131361955) lies inside the run 2131361950 to 2131361960 declared just above it,
	 * not after the largest value. Its position at the end of the class does not make it the
	 * highest id.
	 */
	public static final int btn_submit = 2131361955;
}
