package com.dalritor.firm;

public final class R {
    public static final class anim {
        public static final int activity_translate_in=0x7f040000;
        public static final int activity_translate_out=0x7f040001;
        public static final int dailog_out=0x7f040002;
        public static final int enter_left=0x7f040003;
        public static final int enter_right=0x7f040004;
        public static final int exit_left=0x7f040005;
        public static final int exit_right=0x7f040006;
        public static final int fade_in=0x7f040007;
        public static final int slide_in=0x7f040008;
        public static final int slide_in_from_bottom=0x7f040009;
        public static final int slide_in_from_top=0x7f04000a;
        public static final int slide_left_in=0x7f04000b;
        public static final int slide_left_out=0x7f04000c;
        public static final int slide_out=0x7f04000d;
        public static final int slide_out_to_bottom=0x7f04000e;
        public static final int slide_out_to_top=0x7f04000f;
        public static final int slide_right_in=0x7f040010;
        public static final int slide_right_out=0x7f040011;
    }
    public static final class attr {
        public static final int allowWidthFull=0x7f01001a;
        public static final int border_color=0x7f01000c;
        public static final int border_overlay=0x7f01000d;
        public static final int border_width=0x7f01000b;
        public static final int centered=0x7f010000;
        public static final int color_finger_middle=0x7f010001;
        public static final int color_finger_on=0x7f010002;
        public static final int color_finger_up=0x7f010003;
        public static final int color_no_finger_inner_circle=0x7f010004;
        public static final int color_no_finger_outer_circle=0x7f010005;
        public static final int count=0x7f010006;
        public static final int disableViewPager=0x7f01001b;
        public static final int effectiveLength=0x7f01004c;
        public static final int effectiveVelocity=0x7f01004d;
        public static final int fillColor=0x7f01000e;
        public static final int layout_heightPercent=0x7f01001d;
        public static final int layout_marginBottomPercent=0x7f010022;
        public static final int layout_marginEndPercent=0x7f010024;
        public static final int layout_marginLeftPercent=0x7f01001f;
        public static final int layout_marginPercent=0x7f01001e;
        public static final int layout_marginRightPercent=0x7f010021;
        public static final int layout_marginStartPercent=0x7f010023;
        public static final int layout_marginTopPercent=0x7f010020;
        public static final int layout_maxHeightPercent=0x7f010027;
        public static final int layout_maxWidthPercent=0x7f010026;
        public static final int layout_minHeightPercent=0x7f010029;
        public static final int layout_minWidthPercent=0x7f010028;
        public static final int layout_paddingBottomPercent=0x7f01002c;
        public static final int layout_paddingLeftPercent=0x7f01002d;
        public static final int layout_paddingPercent=0x7f01002a;
        public static final int layout_paddingRightPercent=0x7f01002e;
        public static final int layout_paddingTopPercent=0x7f01002b;
        public static final int layout_textSizePercent=0x7f010025;
        public static final int layout_widthPercent=0x7f01001c;
        public static final int maskText=0x7f010044;
        public static final int maskTextMarginLeft=0x7f010046;
        public static final int maskTextMarginTop=0x7f010047;
        public static final int maskTextSize=0x7f010045;
        public static final int maxLength=0x7f010013;
        public static final int minLines=0x7f010015;
        public static final int nomalImageBg=0x7f01004e;
        public static final int offBgColor=0x7f010057;
        public static final int onBgColor=0x7f010056;
        public static final int paddingBottom=0x7f010060;
        public static final int paddingLeft=0x7f01005d;
        public static final int paddingRight=0x7f01005f;
        public static final int paddingTop=0x7f01005e;
        public static final int pageColor=0x7f01000f;
        public static final int pressedImageBg=0x7f01004f;
        public static final int ptrAdapterViewBackground=0x7f01003f;
        public static final int ptrAnimationStyle=0x7f01003b;
        public static final int ptrDrawable=0x7f010035;
        public static final int ptrDrawableBottom=0x7f010041;
        public static final int ptrDrawableEnd=0x7f010037;
        public static final int ptrDrawableStart=0x7f010036;
        public static final int ptrDrawableTop=0x7f010040;
        public static final int ptrHeaderBackground=0x7f010030;
        public static final int ptrHeaderSubTextColor=0x7f010032;
        public static final int ptrHeaderTextColor=0x7f010031;
        public static final int ptrMode=0x7f010033;
        public static final int ptrHeaderTextAppearance=0x7f010039;
        public static final int ptrSubHeaderTextAppearance=0x7f01003a;
        public static final int ptrShowIndicator=0x7f010034;
        public static final int ptrOverScroll=0x7f010038;
        public static final int ptrListViewExtrasEnabled=0x7f01003d;
        public static final int ptrRefreshableViewBackground=0x7f01002f;
        public static final int ptrRotateDrawableWhilePulling=0x7f01003e;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01003c;
        public static final int radius=0x7f010010;
        public static final int roundHeight=0x7f010043;
        public static final int roundWidth=0x7f010042;
        public static final int selectedColor=0x7f010007;
        public static final int slidableLength=0x7f01004b;
        public static final int slider=0x7f010048;
        public static final int sliderMarginLeft=0x7f010049;
        public static final int sliderMarginTop=0x7f01004a;
        public static final int slidingBlock=0x7f010019;
        public static final int snap=0x7f010011;
        public static final int strokeColor=0x7f010012;
        public static final int strokeWidth=0x7f010008;
        public static final int textColor=0x7f010016;
        public static final int textColorHint=0x7f010017;
        public static final int textHint=0x7f010014;
        public static final int textSize=0x7f010018;
        public static final int thumbColor=0x7f010058;
        public static final int thumbMarginBottom=0x7f01005c;
        public static final int thumbMarginLeft=0x7f010059;
        public static final int thumbMarginRight=0x7f01005b;
        public static final int thumbMarginTop=0x7f01005a;
        public static final int tryTimes=0x7f010009;
        public static final int unselectedColor=0x7f01000a;
        public static final int vpiCirclePageIndicatorStyle=0x7f010050;
        public static final int vpiIconPageIndicatorStyle=0x7f010051;
        public static final int vpiLinePageIndicatorStyle=0x7f010052;
        public static final int vpiTabPageIndicatorStyle=0x7f010054;
        public static final int vpiTitlePageIndicatorStyle=0x7f010053;
        public static final int vpiUnderlinePageIndicatorStyle=0x7f010055;
    }
    public static final class bool {
        public static final int default_circle_indicator_centered=0x7f080000;
        public static final int default_circle_indicator_snap=0x7f080001;
    }
    public static final class color {
        public static final int app_bg=0x7f090000;
        public static final int app_bg_2=0x7f090001;
        public static final int base_color_text_black=0x7f090002;
        public static final int base_color_text_gray=0x7f090003;
        public static final int base_color_text_white=0x7f090004;
        public static final int black=0x7f090005;
        public static final int blue=0x7f090006;
        public static final int bottom_text_color=0x7f090041;
        public static final int bus_main_radio_text_selector=0x7f090042;
        public static final int bus_select_shop_type_text_selector=0x7f090043;
        public static final int choose_eara_item_press_color=0x7f090007;
        public static final int color_f74231=0x7f090008;
        public static final int color_red_click=0x7f090009;
        public static final int color_system_bg_ebebeb=0x7f09000a;
        public static final int converse_tab_green_private=0x7f09000b;
        public static final int converse_tab_white_private=0x7f09000c;
        public static final int darkgray=0x7f09000d;
        public static final int default_circle_indicator_fill_color=0x7f09000e;
        public static final int default_circle_indicator_page_color=0x7f09000f;
        public static final int default_circle_indicator_stroke_color=0x7f090010;
        public static final int dialog_bg=0x7f090011;
        public static final int dialog_color_title=0x7f090012;
        public static final int edittext_color_default=0x7f090013;
        public static final int ems_green=0x7f090014;
        public static final int font_blue_2599fa=0x7f090015;
        public static final int font_dark_gray_333=0x7f090016;
        public static final int font_dark_gray_666=0x7f090017;
        public static final int font_dark_gray_999=0x7f090018;
        public static final int font_dark_gray_e6e6e6=0x7f090019;
        public static final int font_green_55c549=0x7f09001a;
        public static final int font_light_gray_afafaf=0x7f09001b;
        public static final int font_light_gray_ccc=0x7f09001c;
        public static final int font_light_gray_cccccc=0x7f09001d;
        public static final int font_orange=0x7f09001e;
        public static final int font_p_while=0x7f09001f;
        public static final int font_red=0x7f090020;
        public static final int font_red_drak=0x7f090021;
        public static final int font_white_ffffff=0x7f090022;
        public static final int gray=0x7f090023;
        public static final int gray_text_color=0x7f090024;
        public static final int gray_textcolor=0x7f090025;
        public static final int green=0x7f090026;
        public static final int layout_bg=0x7f090027;
        public static final int lightgray=0x7f090028;
        public static final int line_grey=0x7f090029;
        public static final int line_red=0x7f09002a;
        public static final int market_dialog_red_font=0x7f09002b;
        public static final int no_color=0x7f09002c;
        public static final int orange=0x7f09002d;
        public static final int org=0x7f09002e;
        public static final int popup_main_background=0x7f09002f;
        public static final int pp_actionbar_background=0x7f090030;
        public static final int pp_app_background=0x7f090031;
        public static final int pp_horizontal_line=0x7f090032;
        public static final int pp_item_background=0x7f090033;
        public static final int pp_main_blue=0x7f090034;
        public static final int pro_main_radio_text_selector=0x7f090044;
        public static final int red=0x7f090035;
        public static final int red_main_tab=0x7f090036;
        public static final int selector_slide_title_blue=0x7f090045;
        public static final int selector_slide_title_red=0x7f090046;
        public static final int system_bg=0x7f090037;
        public static final int system_red_font=0x7f090038;
        public static final int tab_divider_line=0x7f090039;
        public static final int text_selector_color_red=0x7f090047;
        public static final int text_selector_color_update=0x7f090048;
        public static final int textdarkgray=0x7f09003a;
        public static final int textview_color_default=0x7f09003b;
        public static final int textview_color_gray=0x7f09003c;
        public static final int top_category_scroll_text_color_day=0x7f090049;
        public static final int transparent=0x7f09003d;
        public static final int transparent1=0x7f09003e;
        public static final int white=0x7f09003f;
        public static final int whitesmoke=0x7f090040;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070018;
        public static final int activity_vertical_margin=0x7f070019;
        public static final int base_action_bar_height=0x7f07001a;
        public static final int base_action_bar_title_size=0x7f07001b;
        public static final int base_line_width=0x7f07001c;
        public static final int base_line_width_1=0x7f07001d;
        public static final int base_line_width_2=0x7f07001e;
        public static final int bottom_tab_font_size=0x7f07001f;
        public static final int bottom_tab_padding_drawable=0x7f070020;
        public static final int bottom_tab_padding_up=0x7f070021;
        public static final int button_tab_padding_bottom=0x7f070022;
        public static final int button_tab_padding_top=0x7f070023;
        public static final int default_circle_indicator_radius=0x7f070024;
        public static final int default_circle_indicator_stroke_width=0x7f070025;
        public static final int effective_length=0x7f070026;
        public static final int effective_velocity=0x7f070027;
        public static final int expand_tab_button_text_size=0x7f070028;
        public static final int expand_tab_eara_height=0x7f070029;
        public static final int expand_tab_head_bar_height=0x7f07002a;
        public static final int expand_tab_item_height=0x7f07002b;
        public static final int font_size_10=0x7f070000;
        public static final int font_size_11=0x7f070001;
        public static final int font_size_12=0x7f070002;
        public static final int font_size_13=0x7f070003;
        public static final int font_size_14=0x7f070004;
        public static final int font_size_15=0x7f070005;
        public static final int font_size_16=0x7f070006;
        public static final int font_size_17=0x7f070007;
        public static final int font_size_18=0x7f070008;
        public static final int font_size_19=0x7f070009;
        public static final int font_size_20=0x7f07000a;
        public static final int font_size_21=0x7f07000b;
        public static final int font_size_22=0x7f07000c;
        public static final int font_size_23=0x7f07000d;
        public static final int font_size_24=0x7f07000e;
        public static final int font_size_25=0x7f07000f;
        public static final int font_size_32=0x7f070010;
        public static final int font_size_34=0x7f070011;
        public static final int font_size_8=0x7f070012;
        public static final int font_size_9=0x7f070013;
        public static final int font_size_huge_20=0x7f07002c;
        public static final int font_size_lager_17=0x7f07002d;
        public static final int font_size_lager_18=0x7f07002e;
        public static final int font_size_nomal_16=0x7f07002f;
        public static final int font_size_small_12=0x7f070030;
        public static final int font_size_small_13=0x7f070031;
        public static final int font_size_small_14=0x7f070032;
        public static final int font_size_small_15=0x7f070033;
        public static final int font_size_small_7=0x7f070034;
        public static final int font_size_small_8=0x7f070035;
        public static final int header_footer_left_right_padding=0x7f070036;
        public static final int header_footer_top_bottom_padding=0x7f070037;
        public static final int indicator_corner_radius=0x7f070038;
        public static final int indicator_internal_padding=0x7f070039;
        public static final int indicator_right_padding=0x7f07003a;
        public static final int mask_text_margin_left=0x7f07003b;
        public static final int mask_text_margin_top=0x7f07003c;
        public static final int mask_text_size=0x7f07003d;
        public static final int padding_huge_15=0x7f07003e;
        public static final int padding_large_7=0x7f07003f;
        public static final int padding_large_8=0x7f070040;
        public static final int padding_larger_10=0x7f070041;
        public static final int padding_larger_12=0x7f070042;
        public static final int padding_larger_13=0x7f070043;
        public static final int padding_larger_14=0x7f070044;
        public static final int padding_normal_5=0x7f070045;
        public static final int padding_small_3=0x7f070046;
        public static final int padding_tiny_2=0x7f070047;
        public static final int shop_cart_layout_add=0x7f070014;
        public static final int shop_cart_layout_add_sub=0x7f070015;
        public static final int shop_cart_layout_count_num=0x7f070016;
        public static final int shop_cart_left_pic=0x7f070017;
        public static final int slidable_length=0x7f070048;
        public static final int slider_margin_left=0x7f070049;
        public static final int slider_margin_top=0x7f07004a;
        public static final int spacing_huge_40=0x7f07004b;
        public static final int spacing_huge_45=0x7f07004c;
        public static final int spacing_huge_50=0x7f07004d;
        public static final int spacing_large_20=0x7f07004e;
        public static final int spacing_large_24=0x7f07004f;
        public static final int spacing_large_26=0x7f070050;
        public static final int spacing_normal_14=0x7f070051;
        public static final int spacing_small_10=0x7f070052;
        public static final int spacing_small_5=0x7f070053;
        public static final int spacing_small_7=0x7f070054;
        public static final int spacing_small_8=0x7f070055;
        public static final int spacing_tiny_2=0x7f070056;
        public static final int spacing_tiny_4=0x7f070057;
        public static final int ui_10_dip=0x7f070058;
    }
    public static final class drawable {
        public static final int abc_spinner_ab_default_holo_light=0x7f020000;
        public static final int abc_spinner_ab_disabled_holo_light=0x7f020001;
        public static final int actionbar_add_icon=0x7f020002;
        public static final int actionsheet_bottom_selector=0x7f020003;
        public static final int actionsheet_middle_selector=0x7f020004;
        public static final int actionsheet_single_selector=0x7f020005;
        public static final int actionsheet_top_selector=0x7f020006;
        public static final int add=0x7f020007;
        public static final int addr_mark_pic=0x7f020008;
        public static final int appr_input_pic=0x7f020009;
        public static final int appraisal_btn_mark=0x7f02000a;
        public static final int arrow_back=0x7f02000b;
        public static final int arrow_down=0x7f02000c;
        public static final int arrow_go=0x7f02000d;
        public static final int arrow_go1=0x7f02000e;
        public static final int arrow_go_21x36=0x7f02000f;
        public static final int arrwo_down=0x7f020010;
        public static final int back_bg_bus_selector=0x7f020011;
        public static final int back_bg_ems_selector=0x7f020012;
        public static final int back_bg_owner_selector=0x7f020013;
        public static final int back_selector=0x7f020014;
        public static final int bank_gh=0x7f020015;
        public static final int bank_hx=0x7f020016;
        public static final int bank_jh=0x7f020017;
        public static final int bank_jt=0x7f020018;
        public static final int bank_ms=0x7f020019;
        public static final int bank_nh=0x7f02001a;
        public static final int bank_zs=0x7f02001b;
        public static final int bank_zxsy=0x7f02001c;
        public static final int bg=0x7f02001d;
        public static final int bg_checkbox_icon_menu_0=0x7f02001e;
        public static final int bg_checkbox_icon_menu_1=0x7f02001f;
        public static final int bg_checkbox_icon_menu_2=0x7f020020;
        public static final int bg_checkbox_icon_menu_3=0x7f020021;
        public static final int bg_checkbox_select_addr=0x7f020022;
        public static final int bg_radio_owner_process_first=0x7f020023;
        public static final int bg_radio_owner_process_last=0x7f020024;
        public static final int bg_radio_owner_process_middle=0x7f020025;
        public static final int bg_shape_btn_red=0x7f020026;
        public static final int bg_shape_green=0x7f020027;
        public static final int bg_shape_grey=0x7f020028;
        public static final int bg_shape_orange=0x7f020029;
        public static final int bg_shape_orange_light=0x7f02002a;
        public static final int bg_shape_orange_light_min_radius=0x7f02002b;
        public static final int bg_shape_red=0x7f02002c;
        public static final int bg_shape_red_bg=0x7f02002d;
        public static final int bg_shape_red_min_radius=0x7f02002e;
        public static final int bg_shape_white=0x7f02002f;
        public static final int bg_shop_type_two_item_0=0x7f020030;
        public static final int bg_shop_type_two_item_1=0x7f020031;
        public static final int bg_shop_type_two_item_2=0x7f020032;
        public static final int bg_shop_type_two_item_3=0x7f020033;
        public static final int bt_nobgd=0x7f020034;
        public static final int btn_add_shop_cart_selector=0x7f020035;
        public static final int btn_click_selector=0x7f020036;
        public static final int btn_go_market_selector=0x7f020037;
        public static final int btn_green_selector=0x7f020038;
        public static final int btn_grren_no_enabled=0x7f020039;
        public static final int btn_grren_normal=0x7f02003a;
        public static final int btn_orange_selector=0x7f02003b;
        public static final int btn_red_bg=0x7f02003c;
        public static final int btn_red_pic=0x7f02003d;
        public static final int btn_red_selector=0x7f02003e;
        public static final int btn_verification_code_bg=0x7f02003f;
        public static final int bus_comment_line=0x7f020040;
        public static final int bus_employee_age=0x7f020041;
        public static final int bus_employee_edit=0x7f020042;
        public static final int bus_employee_id_card=0x7f020043;
        public static final int bus_employee_job=0x7f020044;
        public static final int bus_employee_login_permission=0x7f020045;
        public static final int bus_employee_mobblie=0x7f020046;
        public static final int bus_employee_name=0x7f020047;
        public static final int bus_employee_oprator_permission=0x7f020048;
        public static final int bus_home_arrow=0x7f020049;
        public static final int bus_home_arrow_bg_selector=0x7f02004a;
        public static final int bus_home_business_store=0x7f02004b;
        public static final int bus_home_checked=0x7f02004c;
        public static final int bus_home_comment_info=0x7f02004d;
        public static final int bus_home_customer_order=0x7f02004e;
        public static final int bus_home_employee_info=0x7f02004f;
        public static final int bus_home_no_checked=0x7f020050;
        public static final int bus_home_produce_add=0x7f020051;
        public static final int bus_home_radio_img=0x7f020052;
        public static final int bus_home_scan=0x7f020053;
        public static final int bus_home_system_notice=0x7f020054;
        public static final int bus_home_top=0x7f020055;
        public static final int bus_main_radio_bg_selector=0x7f020056;
        public static final int bus_my_order_title_menu_child_01=0x7f020057;
        public static final int bus_my_order_title_menu_child_02=0x7f020058;
        public static final int bus_my_order_title_menu_child_03=0x7f020059;
        public static final int bus_pc_checked=0x7f02005a;
        public static final int bus_pc_exit=0x7f02005b;
        public static final int bus_pc_no_checked=0x7f02005c;
        public static final int bus_pc_radio_img=0x7f02005d;
        public static final int bus_pc_statistics=0x7f02005e;
        public static final int bus_pc_update_password=0x7f02005f;
        public static final int bus_scan_bg=0x7f020060;
        public static final int bus_select_shop_bg_jiao=0x7f020061;
        public static final int bus_select_shop_type_bg=0x7f020062;
        public static final int bus_shop_type_four_status=0x7f020063;
        public static final int bus_shop_type_home_server_normal=0x7f020064;
        public static final int bus_shop_type_home_server_select=0x7f020065;
        public static final int bus_shop_type_life_eat_normal=0x7f020066;
        public static final int bus_shop_type_life_eat_select=0x7f020067;
        public static final int bus_shop_type_life_market_normal=0x7f020068;
        public static final int bus_shop_type_life_market_select=0x7f020069;
        public static final int bus_shop_type_near_shop_normal=0x7f02006a;
        public static final int bus_shop_type_near_shop_select=0x7f02006b;
        public static final int bus_shop_type_title_center_normal=0x7f02006c;
        public static final int bus_shop_type_title_center_select=0x7f02006d;
        public static final int bus_shop_type_title_left_normal=0x7f02006e;
        public static final int bus_shop_type_title_left_select=0x7f02006f;
        public static final int bus_shop_type_title_right_normal=0x7f020070;
        public static final int bus_shop_type_title_right_select=0x7f020071;
        public static final int bus_statistic_title_menu_01=0x7f020072;
        public static final int bus_statistic_title_menu_02=0x7f020073;
        public static final int bus_store_address=0x7f020074;
        public static final int bus_store_desc=0x7f020075;
        public static final int bus_store_hours=0x7f020076;
        public static final int bus_store_name=0x7f020077;
        public static final int call_clear=0x7f020078;
        public static final int cate_bottom=0x7f020079;
        public static final int channel_glide=0x7f02007a;
        public static final int channel_glide_press=0x7f02007b;
        public static final int channel_leftblock=0x7f02007c;
        public static final int channel_rightblock=0x7f02007d;
        public static final int check_box_bg_selector=0x7f02007e;
        public static final int check_box_blue_no_checked=0x7f02007f;
        public static final int checkbox_normal=0x7f020080;
        public static final int checkbox_select=0x7f020081;
        public static final int choose_item_right=0x7f020082;
        public static final int choosearea_bg_left=0x7f020083;
        public static final int click_bg=0x7f020084;
        public static final int clock_mark_pic=0x7f020085;
        public static final int comment_completed=0x7f020086;
        public static final int comment_new_bigger=0x7f020087;
        public static final int comment_new_call_tel_bigger=0x7f020088;
        public static final int comment_new_call_tel_small=0x7f020089;
        public static final int comment_new_small=0x7f02008a;
        public static final int common_card_code_background=0x7f02008b;
        public static final int contact_call_tel=0x7f02008c;
        public static final int contact_header=0x7f02008d;
        public static final int custom_btn_shape_red=0x7f02008e;
        public static final int dailog_barter_alter_bg=0x7f02008f;
        public static final int dailog_bg_radiu3_selector=0x7f020090;
        public static final int dailog_bg_selector=0x7f020091;
        public static final int dailog_bottom_single_btn_selecter=0x7f020092;
        public static final int dailog_left_btn_selector=0x7f020093;
        public static final int dailog_right_btn_selector=0x7f020094;
        public static final int dailog_single_item_bg=0x7f020095;
        public static final int default_icon_header=0x7f020096;
        public static final int default_icon_list=0x7f020097;
        public static final int default_pic_21=0x7f020098;
        public static final int default_pic_31=0x7f020099;
        public static final int default_ptr_flip=0x7f02009a;
        public static final int default_ptr_rotate=0x7f02009b;
        public static final int default_rh_img_load=0x7f02009c;
        public static final int delete_mark=0x7f02009d;
        public static final int detail_comment_and_reply=0x7f02009e;
        public static final int detail_red_area=0x7f02009f;
        public static final int detail_tab=0x7f0200a0;
        public static final int edit_normal=0x7f0200a1;
        public static final int edit_select=0x7f0200a2;
        public static final int edit_selector=0x7f0200a3;
        public static final int edittxt_raido_bg=0x7f0200a4;
        public static final int ems_statistics_date_bg=0x7f0200a5;
        public static final int expand_tab_choose_eara_item_selector=0x7f0200a6;
        public static final int expand_tab_selector=0x7f0200a7;
        public static final int foods_mark_pic=0x7f0200a8;
        public static final int goods_name_mark_pic=0x7f0200a9;
        public static final int guide_01_center=0x7f0200aa;
        public static final int guide_01_top=0x7f0200ab;
        public static final int guide_02_center=0x7f0200ac;
        public static final int guide_02_top=0x7f0200ad;
        public static final int guide_03_center=0x7f0200ae;
        public static final int guide_03_top=0x7f0200af;
        public static final int guide_04_center=0x7f0200b0;
        public static final int guide_04_top=0x7f0200b1;
        public static final int guide_btn_bg=0x7f0200b2;
        public static final int guide_skip=0x7f0200b3;
        public static final int guide_start=0x7f0200b4;
        public static final int home_banner_point_active=0x7f0200b5;
        public static final int home_banner_point_inactive=0x7f0200b6;
        public static final int ic_launcher=0x7f0200b7;
        public static final int icon_add=0x7f0200b8;
        public static final int icon_add_picture=0x7f0200b9;
        public static final int icon_alipay=0x7f0200ba;
        public static final int icon_all_selected=0x7f0200bb;
        public static final int icon_app_version_check=0x7f0200bc;
        public static final int icon_bargain_offer=0x7f0200bd;
        public static final int icon_big_big_money=0x7f0200be;
        public static final int icon_big_order_num=0x7f0200bf;
        public static final int icon_big_pay_status=0x7f0200c0;
        public static final int icon_bus_comlete_left_normal=0x7f0200c1;
        public static final int icon_bus_comlete_left_select=0x7f0200c2;
        public static final int icon_bus_comp_time=0x7f0200c3;
        public static final int icon_bus_get_goods_left=0x7f0200c4;
        public static final int icon_bus_goods_name_title_left=0x7f0200c5;
        public static final int icon_bus_goods_price_left=0x7f0200c6;
        public static final int icon_bus_goods_tip_left=0x7f0200c7;
        public static final int icon_bus_my_order_no_pay_normal=0x7f0200c8;
        public static final int icon_bus_my_order_no_pay_select=0x7f0200c9;
        public static final int icon_bus_my_order_yes_pay_normal=0x7f0200ca;
        public static final int icon_bus_my_order_yes_pay_select=0x7f0200cb;
        public static final int icon_bus_no_send_left_normal=0x7f0200cc;
        public static final int icon_bus_no_send_left_select=0x7f0200cd;
        public static final int icon_bus_order_num_left=0x7f0200ce;
        public static final int icon_bus_order_pay_status=0x7f0200cf;
        public static final int icon_bus_peisong=0x7f0200d0;
        public static final int icon_bus_red_title_left=0x7f0200d1;
        public static final int icon_bus_send_addr_left=0x7f0200d2;
        public static final int icon_bus_send_goods_left=0x7f0200d3;
        public static final int icon_bus_sending_left_normal=0x7f0200d4;
        public static final int icon_bus_sending_left_select=0x7f0200d5;
        public static final int icon_delete=0x7f0200d6;
        public static final int icon_delete_order=0x7f0200d7;
        public static final int icon_dialog_finish=0x7f0200d8;
        public static final int icon_dialog_warning=0x7f0200d9;
        public static final int icon_ems_right_arrow=0x7f0200da;
        public static final int icon_indicator_on=0x7f0200db;
        public static final int icon_market=0x7f0200dc;
        public static final int icon_no_content=0x7f0200dd;
        public static final int icon_number_marker=0x7f0200de;
        public static final int icon_order_01=0x7f0200df;
        public static final int icon_order_complete_01=0x7f0200e0;
        public static final int icon_order_complete_02=0x7f0200e1;
        public static final int icon_order_status=0x7f0200e2;
        public static final int icon_order_sucess=0x7f0200e3;
        public static final int icon_pay=0x7f0200e4;
        public static final int icon_red_bottom_b=0x7f0200e5;
        public static final int icon_shop_cart_2x=0x7f0200e6;
        public static final int icon_special_sale=0x7f0200e7;
        public static final int icon_statistic_day_normal=0x7f0200e8;
        public static final int icon_statistic_day_select=0x7f0200e9;
        public static final int icon_statistic_month_normal=0x7f0200ea;
        public static final int icon_statistic_month_select=0x7f0200eb;
        public static final int icon_user_header=0x7f0200ec;
        public static final int image_sliding_block_blue=0x7f0200ed;
        public static final int image_sliding_block_red=0x7f0200ee;
        public static final int indicator_arrow=0x7f0200ef;
        public static final int indicator_bg_bottom=0x7f0200f0;
        public static final int indicator_bg_top=0x7f0200f1;
        public static final int launcher=0x7f0200f2;
        public static final int lg=0x7f0200f3;
        public static final int life_market_menu_icon_0_normal=0x7f0200f4;
        public static final int life_market_menu_icon_0_pressed=0x7f0200f5;
        public static final int life_market_menu_icon_1_normal=0x7f0200f6;
        public static final int life_market_menu_icon_1_pressed=0x7f0200f7;
        public static final int life_market_menu_icon_2_normal=0x7f0200f8;
        public static final int life_market_menu_icon_2_pressed=0x7f0200f9;
        public static final int life_market_name_pic=0x7f0200fa;
        public static final int life_market_phone_pic=0x7f0200fb;
        public static final int line_horizontal=0x7f0200fc;
        public static final int list_divider =0x7f020192;
        public static final int list_selector=0x7f020193;
        public static final int loading=0x7f0200fd;
        public static final int loading_01=0x7f0200fe;
        public static final int loading_02=0x7f0200ff;
        public static final int loading_03=0x7f020100;
        public static final int loading_04=0x7f020101;
        public static final int loading_05=0x7f020102;
        public static final int loading_06=0x7f020103;
        public static final int loading_07=0x7f020104;
        public static final int loading_08=0x7f020105;
        public static final int loading_09=0x7f020106;
        public static final int loading_10=0x7f020107;
        public static final int loading_11=0x7f020108;
        public static final int loading_12=0x7f020109;
        public static final int loading_bg=0x7f02010a;
        public static final int loading_icon=0x7f02010b;
        public static final int login_btn_red_selector=0x7f02010c;
        public static final int login_button_normal_bg=0x7f02010d;
        public static final int login_button_pressed_bg=0x7f02010e;
        public static final int login_edit_bg=0x7f02010f;
        public static final int login_icon_user_password=0x7f020110;
        public static final int login_icon_username=0x7f020111;
        public static final int login_logo=0x7f020112;
        public static final int login_user_pw_bg=0x7f020113;
        public static final int logo=0x7f020114;
        public static final int main_comment=0x7f020115;
        public static final int main_emp_manager=0x7f020116;
        public static final int main_goods_manager=0x7f020117;
        public static final int main_money=0x7f020118;
        public static final int main_my_store=0x7f020119;
        public static final int main_order_manager=0x7f02011a;
        public static final int main_order_statics=0x7f02011b;
        public static final int main_scan=0x7f02011c;
        public static final int main_setting=0x7f02011d;
        public static final int manage_right_write_icon=0x7f02011e;
        public static final int menu_market_foods_0_normal=0x7f02011f;
        public static final int menu_market_foods_0_select=0x7f020120;
        public static final int menu_market_foods_1_normal=0x7f020121;
        public static final int menu_market_foods_1_select=0x7f020122;
        public static final int menu_owner_first_normal=0x7f020123;
        public static final int menu_owner_first_selectetd=0x7f020124;
        public static final int menu_owner_middle_normal=0x7f020125;
        public static final int menu_owner_middle_selected=0x7f020126;
        public static final int menu_owner_two_normal=0x7f020127;
        public static final int menu_owner_two_selected=0x7f020128;
        public static final int month_day=0x7f020129;
        public static final int my_message_icon=0x7f02012a;
        public static final int my_order_icon=0x7f02012b;
        public static final int my_shop_cart_icon=0x7f02012c;
        public static final int one_key_helper=0x7f02012d;
        public static final int onekey_apply_btn_bg=0x7f02012e;
        public static final int onekey_input_bg=0x7f02012f;
        public static final int onekey_key_normal_bg=0x7f020130;
        public static final int order_checked=0x7f020131;
        public static final int order_num_icon=0x7f020132;
        public static final int order_tatistics_empty=0x7f020133;
        public static final int order_unchecked=0x7f020134;
        public static final int page_icon_empty=0x7f020135;
        public static final int page_icon_failed=0x7f020136;
        public static final int page_icon_network=0x7f020137;
        public static final int password_step_normal=0x7f020138;
        public static final int password_step_now=0x7f020139;
        public static final int password_step_reset_nomal=0x7f02013a;
        public static final int pc_icon_account=0x7f02013b;
        public static final int person_center_top_bg=0x7f02013c;
        public static final int person_manage_right_pic=0x7f02013d;
        public static final int person_setting_person_info=0x7f02013e;
        public static final int person_setting_relative_mobile=0x7f02013f;
        public static final int phone_mark_pic=0x7f020140;
        public static final int photo_cancel_normal=0x7f020141;
        public static final int photo_cancel_pressed=0x7f020142;
        public static final int photo_cancel_selector=0x7f020143;
        public static final int pic_frame=0x7f020144;
        public static final int point_focured=0x7f020145;
        public static final int point_nomal=0x7f020146;
        public static final int pp_psp_password=0x7f020147;
        public static final int pro_main_radio_bg_selector=0x7f020148;
        public static final int progress_dialog_bg1=0x7f020149;
        public static final int progress_loading=0x7f02014a;
        public static final int progress_loading_footer=0x7f02014b;
        public static final int ps_complaint=0x7f02014c;
        public static final int qr_icon=0x7f02014d;
        public static final int radio_bg_selected=0x7f02014e;
        public static final int radio_orange_bg_selector=0x7f02014f;
        public static final int radio_orange_no_selected=0x7f020150;
        public static final int radio_orange_selected=0x7f020151;
        public static final int radio_red_bg_selector=0x7f020152;
        public static final int rb_bg_no_selected=0x7f020153;
        public static final int register_cb_cheked=0x7f020154;
        public static final int register_cb_nocheked=0x7f020155;
        public static final int room_rating_bar=0x7f020156;
        public static final int room_rating_bar_mini=0x7f020157;
        public static final int round_button_shape_white=0x7f020158;
        public static final int round_small_white_bg=0x7f020159;
        public static final int scan_line=0x7f02015a;
        public static final int search=0x7f02015b;
        public static final int selecter_btn_bule=0x7f02015c;
        public static final int selecter_btn_bule_radius00=0x7f02015d;
        public static final int selecter_btn_green=0x7f02015e;
        public static final int selecter_btn_green_radius02=0x7f02015f;
        public static final int selecter_btn_green_wallet=0x7f020160;
        public static final int selecter_btn_red=0x7f020161;
        public static final int selecter_check_box_red_bg=0x7f020162;
        public static final int selecter_comment_new_icon=0x7f020163;
        public static final int selecter_comment_new_tel_icon=0x7f020164;
        public static final int selector_edit_text_bg=0x7f020165;
        public static final int send_phone_icon=0x7f020166;
        public static final int shadow=0x7f020167;
        public static final int shape_top_line_bottom_line=0x7f020168;
        public static final int shopping_bag_mark_pic=0x7f020169;
        public static final int shopping_cart_mark_pic=0x7f02016a;
        public static final int sign_red=0x7f02016b;
        public static final int sliding_tab_strip_background=0x7f02016c;
        public static final int spn_arrow_down=0x7f02016d;
        public static final int startbar_normal=0x7f02016e;
        public static final int startbar_normal_mini=0x7f02016f;
        public static final int startbar_select=0x7f020170;
        public static final int startbar_select_mini=0x7f020171;
        public static final int subscribe_item_bg_black=0x7f020172;
        public static final int subscribe_item_bg_red=0x7f020173;
        public static final int title_bar_back_normal=0x7f020174;
        public static final int title_icon_order=0x7f020175;
        public static final int toast_actionsheet_bottom_normal=0x7f020176;
        public static final int toast_actionsheet_bottom_pressed=0x7f020177;
        public static final int toast_actionsheet_middle_normal=0x7f020178;
        public static final int toast_actionsheet_middle_pressed=0x7f020179;
        public static final int toast_actionsheet_single_normal=0x7f02017a;
        public static final int toast_actionsheet_single_pressed=0x7f02017b;
        public static final int toast_actionsheet_top_normal=0x7f02017c;
        public static final int toast_actionsheet_top_pressed=0x7f02017d;
        public static final int toast_bg=0x7f02017e;
        public static final int transparent=0x7f02017f;
        public static final int umeng_update_button_cancel_bg_focused=0x7f020180;
        public static final int umeng_update_button_cancel_bg_normal=0x7f020181;
        public static final int umeng_update_button_cancel_bg_selector=0x7f020182;
        public static final int umeng_update_button_cancel_bg_tap=0x7f020183;
        public static final int umeng_update_button_ok_bg_focused=0x7f020184;
        public static final int umeng_update_button_ok_bg_normal=0x7f020185;
        public static final int umeng_update_button_ok_bg_selector=0x7f020186;
        public static final int umeng_update_button_ok_bg_tap=0x7f020187;
        public static final int umeng_update_dialog_bg=0x7f020188;
        public static final int vallage_address=0x7f020189;
        public static final int vallage_desc=0x7f02018a;
        public static final int vallage_manager=0x7f02018b;
        public static final int vallage_name=0x7f02018c;
        public static final int vallage_neighborhood=0x7f02018d;
        public static final int vallage_tel=0x7f02018e;
        public static final int vertical_driver=0x7f02018f;
        public static final int white_with_stroke_bg=0x7f020190;
        public static final int xia=0x7f020191;
    }
    public static final class id {
        public static final int add=0x7f0a0139;
        public static final int address=0x7f0a017f;
        public static final int animProgress=0x7f0a01b1;
        public static final int app_start_text_hint=0x7f0a00d7;
        public static final int bank_delete=0x7f0a0151;
        public static final int bank_name=0x7f0a0150;
        public static final int bank_num=0x7f0a0152;
        public static final int bmapView=0x7f0a0124;
        public static final int both=0x7f0a0004;
        public static final int bottomButtonContainer=0x7f0a0126;
        public static final int btn_binding=0x7f0a0012;
        public static final int btn_cancel=0x7f0a00f0;
        public static final int btn_delete=0x7f0a002b;
        public static final int btn_get_to_send=0x7f0a0146;
        public static final int btn_insure=0x7f0a002a;
        public static final int btn_login_register_user=0x7f0a00be;
        public static final int btn_login_submit=0x7f0a00bc;
        public static final int btn_ok=0x7f0a00ef;
        public static final int btn_save=0x7f0a001c;
        public static final int btn_submit=0x7f0a00a3;
        public static final int bus_content=0x7f0a014f;
        public static final int bus_employee_age=0x7f0a003c;
        public static final int bus_employee_btn_delete=0x7f0a0043;
        public static final int bus_employee_btn_save=0x7f0a0042;
        public static final int bus_employee_divider=0x7f0a0136;
        public static final int bus_employee_edit=0x7f0a0138;
        public static final int bus_employee_id_card=0x7f0a003e;
        public static final int bus_employee_is_login=0x7f0a003f;
        public static final int bus_employee_is_operation=0x7f0a0040;
        public static final int bus_employee_job=0x7f0a003b;
        public static final int bus_employee_layout_edit=0x7f0a0137;
        public static final int bus_employee_moblie=0x7f0a003d;
        public static final int bus_employee_name=0x7f0a0037;
        public static final int bus_employee_password_hint=0x7f0a0041;
        public static final int bus_employee_rg_sex=0x7f0a0038;
        public static final int bus_employee_sex_man=0x7f0a0039;
        public static final int bus_employee_sex_woman=0x7f0a003a;
        public static final int bus_home_arrow=0x7f0a0104;
        public static final int bus_home_lable1=0x7f0a0100;
        public static final int bus_home_lable2=0x7f0a0102;
        public static final int bus_home_layout_total_price=0x7f0a00ff;
        public static final int bus_home_line_gridview=0x7f0a0105;
        public static final int bus_home_scrollview=0x7f0a00fd;
        public static final int bus_home_today_total_price=0x7f0a0103;
        public static final int bus_home_top=0x7f0a00fe;
        public static final int bus_home_total_price=0x7f0a0101;
        public static final int bus_main_viewpager=0x7f0a004b;
        public static final int bus_pc_container=0x7f0a0106;
        public static final int bus_radio_group_main=0x7f0a004c;
        public static final int bus_radio_home=0x7f0a004d;
        public static final int bus_radio_personal_center=0x7f0a004e;
        public static final int bus_store_address=0x7f0a0031;
        public static final int bus_store_btn_save=0x7f0a0035;
        public static final int bus_store_desc=0x7f0a0034;
        public static final int bus_store_hours=0x7f0a0032;
        public static final int bus_store_name=0x7f0a0030;
        public static final int bus_store_picture=0x7f0a002f;
        public static final int bus_store_text_desc=0x7f0a0033;
        public static final int bus_time=0x7f0a014d;
        public static final int bus_title=0x7f0a014e;
        public static final int button_positive=0x7f0a00fb;
        public static final int cancel=0x7f0a01ae;
        public static final int capture_container=0x7f0a0082;
        public static final int capture_crop_view=0x7f0a0085;
        public static final int capture_mask_bottom=0x7f0a0087;
        public static final int capture_mask_left=0x7f0a0088;
        public static final int capture_mask_right=0x7f0a0089;
        public static final int capture_mask_top=0x7f0a0084;
        public static final int capture_preview=0x7f0a0083;
        public static final int capture_restart_scan=0x7f0a008a;
        public static final int capture_scan_line=0x7f0a0086;
        public static final int capture_scan_result=0x7f0a008b;
        public static final int cashout_amount=0x7f0a009d;
        public static final int cashout_apply_num=0x7f0a0094;
        public static final int cashout_bank_info=0x7f0a0155;
        public static final int cashout_bank_num=0x7f0a009a;
        public static final int cashout_btn_apply=0x7f0a0095;
        public static final int cashout_date=0x7f0a0153;
        public static final int cashout_drawing_amount=0x7f0a0091;
        public static final int cashout_expect_date=0x7f0a0157;
        public static final int cashout_lable01=0x7f0a008d;
        public static final int cashout_lable02=0x7f0a0090;
        public static final int cashout_lable03=0x7f0a0093;
        public static final int cashout_lable04=0x7f0a0092;
        public static final int cashout_lable05=0x7f0a0096;
        public static final int cashout_list_question=0x7f0a0097;
        public static final int cashout_status=0x7f0a0154;
        public static final int cashout_usable_amount=0x7f0a008e;
        public static final int category_line=0x7f0a0049;
        public static final int cb_type=0x7f0a0135;
        public static final int check=0x7f0a017b;
        public static final int checkContainer=0x7f0a017a;
        public static final int choice_left_layout=0x7f0a00db;
        public static final int content=0x7f0a00e1;
        public static final int copy=0x7f0a015a;
        public static final int day=0x7f0a015f;
        public static final int dayIncome=0x7f0a0160;
        public static final int daysContainer=0x7f0a002d;
        public static final int dealMoney=0x7f0a0163;
        public static final int dealNumber=0x7f0a0161;
        public static final int dealTime=0x7f0a0164;
        public static final int deliver=0x7f0a0128;
        public static final int desc=0x7f0a0026;
        public static final int detail_call_tel=0x7f0a00e4;
        public static final int detail_create_header_icon=0x7f0a00e5;
        public static final int detail_create_user_mobile=0x7f0a00e8;
        public static final int detail_create_user_name=0x7f0a00e7;
        public static final int detail_hint=0x7f0a00e9;
        public static final int detail_layout_username=0x7f0a00e6;
        public static final int detail_loading=0x7f0a018c;
        public static final int detail_title_create_time=0x7f0a00ec;
        public static final int detail_title_tab=0x7f0a00ea;
        public static final int detail_title_title=0x7f0a00eb;
        public static final int disabled=0x7f0a0005;
        public static final int edt_content=0x7f0a001b;
        public static final int edt_login_password=0x7f0a00b8;
        public static final int edt_login_phone=0x7f0a00b7;
        public static final int edt_title=0x7f0a0017;
        public static final int emptyLayout=0x7f0a00d9;
        public static final int error_layout=0x7f0a00a1;
        public static final int et_bank_card=0x7f0a000f;
        public static final int et_bank_detailes=0x7f0a0011;
        public static final int et_bank_name=0x7f0a0010;
        public static final int et_content=0x7f0a0119;
        public static final int et_input=0x7f0a00a2;
        public static final int et_input_goods_name=0x7f0a0021;
        public static final int et_input_goods_price=0x7f0a0024;
        public static final int et_login_password=0x7f0a00f6;
        public static final int et_real_name=0x7f0a000e;
        public static final int et_shop_addr=0x7f0a0117;
        public static final int et_shop_name=0x7f0a0116;
        public static final int et_user_name=0x7f0a0118;
        public static final int expandablelist=0x7f0a00ad;
        public static final int fl_inner=0x7f0a018f;
        public static final int flip=0x7f0a000b;
        public static final int frag_content=0x7f0a0075;
        public static final int gesture_lock_view=0x7f0a00a7;
        public static final int gridView=0x7f0a013a;
        public static final int gridview=0x7f0a0000;
        public static final int guide_btn_skip=0x7f0a00ab;
        public static final int guide_btn_start=0x7f0a00aa;
        public static final int guide_layout=0x7f0a00a9;
        public static final int header=0x7f0a009f;
        public static final int hint=0x7f0a00e2;
        public static final int hsv_photo=0x7f0a0129;
        public static final int image=0x7f0a00da;
        public static final int imageView=0x7f0a00af;
        public static final int img=0x7f0a0109;
        public static final int img_01=0x7f0a0067;
        public static final int img_02=0x7f0a0069;
        public static final int img_03=0x7f0a006d;
        public static final int img_center=0x7f0a012d;
        public static final int img_error_layout=0x7f0a01b0;
        public static final int img_icon=0x7f0a00f1;
        public static final int img_order_num_icon=0x7f0a0050;
        public static final int img_right=0x7f0a0182;
        public static final int img_show_goods=0x7f0a012f;
        public static final int img_title_01=0x7f0a0020;
        public static final int img_title_02=0x7f0a0023;
        public static final int img_title_03=0x7f0a0029;
        public static final int img_top=0x7f0a012c;
        public static final int indicator=0x7f0a00ac;
        public static final int isSpecial=0x7f0a015b;
        public static final int item_choice_cate_name=0x7f0a00dc;
        public static final int item_goods_pic=0x7f0a0185;
        public static final int item_layout=0x7f0a015c;
        public static final int item_name=0x7f0a01a6;
        public static final int item_spn_convert_down_view=0x7f0a0186;
        public static final int item_spn_drop_down_view=0x7f0a0187;
        public static final int item_textview=0x7f0a018b;
        public static final int iv_grid1_icon=0x7f0a015d;
        public static final int lLayout_content=0x7f0a01a4;
        public static final int lable1=0x7f0a010a;
        public static final int layoutContainer=0x7f0a009e;
        public static final int layout_bottom=0x7f0a00e3;
        public static final int layout_container=0x7f0a0125;
        public static final int layout_first=0x7f0a00ce;
        public static final int layout_second=0x7f0a00d3;
        public static final int layout_title=0x7f0a0015;
        public static final int layout_type=0x7f0a0018;
        public static final int line01=0x7f0a008c;
        public static final int line02=0x7f0a00c7;
        public static final int line03=0x7f0a00c8;
        public static final int line_01=0x7f0a0145;
        public static final int line_02=0x7f0a0052;
        public static final int line_03=0x7f0a0057;
        public static final int line_05=0x7f0a005b;
        public static final int line_06=0x7f0a005f;
        public static final int line_07=0x7f0a0063;
        public static final int line_horizontal=0x7f0a00f2;
        public static final int line_horizontal_1=0x7f0a007a;
        public static final int line_horizontal_2=0x7f0a007d;
        public static final int line_horizontal_3=0x7f0a0080;
        public static final int line_vertical=0x7f0a00f3;
        public static final int line_vertical_1=0x7f0a0078;
        public static final int line_vertical_2=0x7f0a007b;
        public static final int line_vertical_3=0x7f0a007e;
        public static final int linlay_top_display=0x7f0a00a4;
        public static final int listContainer=0x7f0a00b1;
        public static final int listView=0x7f0a00fc;
        public static final int listview=0x7f0a00a0;
        public static final int ll_show_child_item=0x7f0a0199;
        public static final int ll_show_send_status=0x7f0a0064;//显示送货状态
        public static final int login_container=0x7f0a00b5;
        public static final int login_img_lable1=0x7f0a00c0;
        public static final int login_layout_user_pw=0x7f0a00b6;
        public static final int login_logo=0x7f0a00ba;
        public static final int login_text=0x7f0a00bf;
        public static final int lv_bank_names=0x7f0a00f4;
        public static final int lv_show_content=0x7f0a0123;
        public static final int lv_show_goods=0x7f0a0053;
        public static final int lyTitleBar=0x7f0a019b;
        public static final int mColumnHorizontalScrollView=0x7f0a0045;
        public static final int mListView=0x7f0a018d;
        public static final int mRadioGroup_content=0x7f0a0046;
        public static final int mViewPager=0x7f0a004a;
        public static final int main_bus_store=0x7f0a00c3;
        public static final int main_comment=0x7f0a00c9;
        public static final int main_container=0x7f0a00c1;
        public static final int main_employee_manager=0x7f0a00ca;//bus 员工管理
        public static final int main_goods_manager=0x7f0a00c4;//bus 商品管理
        public static final int main_layout_container=0x7f0a00c6;
        public static final int main_money=0x7f0a00c5;
        public static final int main_order_manager=0x7f0a00c2;
        public static final int main_order_statistics=0x7f0a00cd;//bus 订单统计
        public static final int main_scan=0x7f0a00cc;
        public static final int main_setting=0x7f0a00cb;
        public static final int manualOnly=0x7f0a0006;
        public static final int menu_collected=0x7f0a0072;
        public static final int menu_life=0x7f0a0074;
        public static final int menu_nearby=0x7f0a0071;
        public static final int menu_near_shop=0x7f0a011a;
        public static final int menu_life_market=0x7f0a011b;
        public static final int menu_life_eat=0x7f0a011c;
        public static final int menu_life_home_server=0x7f0a011e;
        public static final int menu_message=0x7f0a0073;
        public static final int mobile=0x7f0a017e;
        public static final int money=0x7f0a017d;
        public static final int money_arrow02=0x7f0a0173;
        public static final int money_arrow_go=0x7f0a016c;
        public static final int money_drawed_money=0x7f0a016f;
        public static final int money_layou01=0x7f0a0168;
        public static final int money_layou02=0x7f0a0171;
        public static final int money_layou04=0x7f0a0176;
        public static final int money_line0011=0x7f0a0167;
        public static final int money_line01=0x7f0a016d;
        public static final int money_line02=0x7f0a0170;
        public static final int money_line03=0x7f0a0175;
        public static final int money_no_draw_money=0x7f0a016a;
        public static final int money_text01=0x7f0a0169;
        public static final int money_text02=0x7f0a016b;
        public static final int money_text03=0x7f0a016e;
        public static final int money_text04=0x7f0a0172;
        public static final int money_text05=0x7f0a0174;
        public static final int month=0x7f0a00b2;
        public static final int monthIncome=0x7f0a00b3;
        public static final int name=0x7f0a0159;
        public static final int noData=0x7f0a00ae;
        public static final int noScrollgridview=0x7f0a012a;
        public static final int number=0x7f0a002c;
        public static final int orderId=0x7f0a017c;
        public static final int orderNumber=0x7f0a0162;
        public static final int pageerrLayout=0x7f0a01af;
        public static final int pager=0x7f0a001e;
        public static final int pager_tabstrip=0x7f0a001d;
        public static final int pc_line=0x7f0a0184;
        public static final int pc_tv_account=0x7f0a0181;
        public static final int pc_tv_text=0x7f0a0183;
        public static final int picture_add=0x7f0a0014;
        public static final int pp_ferfect_layout_vallage_type=0x7f0a0195;
        public static final int pp_ferfect_radio_community=0x7f0a0198;
        public static final int pp_ferfect_radio_vallage=0x7f0a0197;
        public static final int pp_ferfect_radiogroup_vallage_type=0x7f0a0196;
        public static final int pp_psp_personal_name_lable=0x7f0a0036;
        public static final int price=0x7f0a00e0;
        public static final int process_tab_group=0x7f0a0070;
        public static final int progressBar=0x7f0a00b0;
        public static final int progressBar1=0x7f0a00f7;
        public static final int progress_dialog_content=0x7f0a00f8;
        public static final int progressbar=0x7f0a0189;
        public static final int ptrListView=0x7f0a00b4;
        public static final int pullDownFromTop=0x7f0a0007;
        public static final int pullFromEnd=0x7f0a0008;
        public static final int pullFromStart=0x7f0a0009;
        public static final int pullUpFromBottom=0x7f0a000a;
        public static final int pull_to_refresh_image=0x7f0a0190;
        public static final int pull_to_refresh_progress=0x7f0a0191;
        public static final int pull_to_refresh_sub_text=0x7f0a0193;
        public static final int pull_to_refresh_text=0x7f0a0192;
        public static final int pulltorefresh_gridview=0x7f0a0001;
        public static final int pw_finded_btn_next=0x7f0a00d2;
        public static final int pw_finded_btn_save=0x7f0a00d6;
        public static final int pw_finded_btn_verification_code=0x7f0a00d1;
        public static final int pw_finded_moblile=0x7f0a00cf;
        public static final int pw_finded_pw=0x7f0a00d4;
        public static final int pw_finded_pw2=0x7f0a00d5;
        public static final int pw_finded_verification_code=0x7f0a00d0;
        public static final int ratingbar=0x7f0a0134;
        public static final int register_confirm_pass_wd=0x7f0a0111;
        public static final int register_confirm_text=0x7f0a0022;
        public static final int register_invite_text=0x7f0a001f;
        public static final int register_pass_wd=0x7f0a0110;
        public static final int register_phone_edit=0x7f0a010c;
        public static final int register_phone_text=0x7f0a010b;
        public static final int register_protocol_content=0x7f0a0194;
        public static final int register_type_cb_protocol=0x7f0a0113;
        public static final int register_type_layout_protocol=0x7f0a0112;
        public static final int register_type_text_protocol=0x7f0a0114;
        public static final int register_valid_edit=0x7f0a010e;
        public static final int register_validate=0x7f0a010f;
        public static final int register_yz_text=0x7f0a010d;
        public static final int rh_sj=0x7f0a00bb;
        public static final int rightContainer=0x7f0a019d;
        public static final int rl_bottom=0x7f0a0144;
        public static final int rl_column=0x7f0a0044;
        public static final int rl_content=0x7f0a012e;
        public static final int rl_guide_bg=0x7f0a012b;
        public static final int rl_item=0x7f0a013b;
        public static final int rl_item_manage=0x7f0a0180;
        public static final int rl_logo=0x7f0a00b9;
        public static final int rl_money=0x7f0a006c;
        public static final int rl_order_num=0x7f0a004f;
        public static final int rl_phone=0x7f0a0060;
        public static final int rl_send_addr=0x7f0a005c;
        public static final int rl_show_courier_info=0x7f0a0058;
        public static final int rl_show_menu=0x7f0a0120;
        public static final int rotate=0x7f0a000c;
        public static final int sLayout_content=0x7f0a01a3;
        public static final int scroll_view=0x7f0a0013;
        public static final int scrollview=0x7f0a0002;
        public static final int selectAll=0x7f0a0127;
        public static final int shade_left=0x7f0a0047;
        public static final int shade_right=0x7f0a0048;
        public static final int spinner=0x7f0a002e;
        public static final int spn_type_selecter=0x7f0a001a;
        public static final int tb_tejia=0x7f0a0028;
        public static final int tejia_text=0x7f0a0027;
        public static final int text=0x7f0a018a;
        public static final int timePickerEnd=0x7f0a00fa;
        public static final int timePickerStart=0x7f0a00f9;
        public static final int title=0x7f0a0025;
        public static final int titleBack=0x7f0a019c;
        public static final int titleSave=0x7f0a019e;
        public static final int titleText=0x7f0a019f;
        public static final int toast_img=0x7f0a01a0;
        public static final int toast_text=0x7f0a01a1;
        public static final int top_indicator_goods=0x7f0a0076;
        public static final int top_indicator_goods_child=0x7f0a0107;
        public static final int tv_content=0x7f0a00ee;
        public static final int tv_count_num=0x7f0a0054;
        public static final int tv_error_layout=0x7f0a01b2;
        public static final int tv_first_prompt=0x7f0a00a5;
        public static final int tv_foot_operate=0x7f0a00a8;
        public static final int tv_grid1_text=0x7f0a015e;
        public static final int tv_item=0x7f0a0158;
        public static final int tv_jian_jiao=0x7f0a019a;
        public static final int tv_login_lose_password=0x7f0a00bd;
        public static final int tv_message=0x7f0a00f5;
        public static final int tv_order_num=0x7f0a0051;
        public static final int tv_pay_money=0x7f0a006f;
        public static final int tv_pay_status=0x7f0a006b;
        public static final int tv_price_text=0x7f0a0056;//显示价格title
        public static final int tv_price_total=0x7f0a0055;//显示总价格
        public static final int tv_second_prompt=0x7f0a00a6;
        public static final int tv_select_1=0x7f0a011d;
        public static final int tv_select_2=0x7f0a011f;
        public static final int tv_send_addr=0x7f0a005d;
        public static final int tv_send_addr_show=0x7f0a005e;
        public static final int tv_send_name=0x7f0a0059;//显示送货人
        public static final int tv_send_name_show=0x7f0a005a;//显示送货人
        public static final int tv_send_phone=0x7f0a0061;
        public static final int tv_send_phone_show=0x7f0a0062;
        public static final int tv_show_a=0x7f0a0166;
        public static final int tv_show_content=0x7f0a0132;
        public static final int tv_show_count=0x7f0a014c;//显示数量
        public static final int tv_show_get_name=0x7f0a013f;//显示收货人
        public static final int tv_show_get_name_text=0x7f0a013e;//显示收货人title
        public static final int tv_show_line=0x7f0a014b;
        public static final int tv_show_month_all=0x7f0a0121;
        public static final int tv_show_name=0x7f0a0130;
        public static final int tv_show_num=0x7f0a014a;
        public static final int tv_show_order_num=0x7f0a013d;//显示订单号码
        public static final int tv_show_order_num_text=0x7f0a013c;
        public static final int tv_show_pay_status=0x7f0a0143;//显示结款状态
        public static final int tv_show_pay_status_text=0x7f0a0142;//显示结款状态title
        public static final int tv_show_price=0x7f0a0149;
        public static final int tv_show_q=0x7f0a0165;
        public static final int tv_show_send_addr=0x7f0a0141;//显示送货地址
        public static final int tv_show_send_addr_text=0x7f0a0140;//显示送货地址title
        public static final int tv_show_send_name=0x7f0a0148;//显示送货人
        public static final int tv_show_send_name_text=0x7f0a0147;//显示送货人title
        public static final int tv_show_send_status=0x7f0a0066;
        public static final int tv_show_time=0x7f0a0131;//显示时间
        public static final int tv_text_tip=0x7f0a0115;
        public static final int tv_title=0x7f0a00ed;
        public static final int tv_title_01=0x7f0a0068;
        public static final int tv_title_02=0x7f0a006a;
        public static final int tv_title_03=0x7f0a006e;
        public static final int tv_title_hint=0x7f0a0016;
        public static final int tv_title_info_send=0x7f0a0065;
        public static final int tv_type_hint=0x7f0a0019;
        public static final int tv_year_select=0x7f0a0122;
        public static final int txt_cancel=0x7f0a01a5;
        public static final int txt_title=0x7f0a01a2;
        public static final int typeicon=0x7f0a00dd;
        public static final int typeicon_tejia=0x7f0a00de;
        public static final int typename=0x7f0a00df;
        public static final int umeng_update_content=0x7f0a01a8;
        public static final int umeng_update_frame=0x7f0a01a7;
        public static final int umeng_update_id_cancel=0x7f0a01aa;
        public static final int umeng_update_id_ok=0x7f0a01a9;
        public static final int update_progress=0x7f0a01ad;
        public static final int update_progress_text=0x7f0a01ac;
        public static final int update_progress_title=0x7f0a01ab;
        public static final int update_pw_btn_submit=0x7f0a0081;
        public static final int update_pw_new_password=0x7f0a007c;
        public static final int update_pw_new_password_confirm=0x7f0a007f;
        public static final int update_pw_old_password=0x7f0a0079;
        public static final int user_protocols=0x7f0a000d;
        public static final int view_line=0x7f0a0133;
        public static final int view_pager_order=0x7f0a0077;
        public static final int view_pager_order_child=0x7f0a0108;
        public static final int webView=0x7f0a00d8;
        public static final int webview=0x7f0a0003;
        public static final int withdraw_arrow_go=0x7f0a009b;
        public static final int withdraw_bank_name=0x7f0a0099;
        public static final int withdraw_drawing_layout01=0x7f0a008f;
        public static final int withdraw_expect_date_lable=0x7f0a0156;
        public static final int withdraw_layout01=0x7f0a0098;
        public static final int withdraw_layout02=0x7f0a009c;
        public static final int withdraw_question=0x7f0a0188;
        public static final int withdraw_recoder_amount=0x7f0a0178;
        public static final int withdraw_recoder_date=0x7f0a0177;
        public static final int withdraw_recoder_status=0x7f0a0179;
        public static final int xListView=0x7f0a018e;
    }
    public static final class integer {
        public static final int default_circle_indicator_orientation=0x7f0b0000;
    }
    public static final class interpolator {
        /** Linear interpolation (animation at same speed throughout).

         */
        public static final int linear=0x7f050000;
    }
    public static final class layout {
        public static final int acticity_protocol=0x7f030000;
        public static final int activity_bankcard_bind=0x7f030001;
        public static final int activity_base_activity_add=0x7f030002;
        public static final int activity_base_viewpage_fragment=0x7f030003;
        public static final int activity_bus_add_goods=0x7f030004;
        public static final int activity_bus_add_goods_special=0x7f030005;
        public static final int activity_bus_business_store=0x7f030006;
        public static final int activity_bus_employee_info_edit=0x7f030007;//商家员工添加及修改
        public static final int activity_bus_goods_manage=0x7f030008;//商品管理
        public static final int activity_bus_main=0x7f030009;//首页界面
        public static final int activity_bus_my_order_detail=0x7f03000a;
        public static final int activity_bus_order_insure=0x7f03000b;
        public static final int activity_bus_shop_process=0x7f03000c;
        public static final int activity_bus_show_statistic=0x7f03000d;//订单统计
        public static final int activity_bus_update_password=0x7f03000e;//修改密码
        public static final int activity_capture_main=0x7f03000f;//二维码扫描
        public static final int activity_cashout_money=0x7f030010;
        public static final int activity_cashout_money_apply=0x7f030011;
        public static final int activity_cashout_recoder=0x7f030012;
        public static final int activity_center_feedback=0x7f030013;
        public static final int activity_gesturepassword=0x7f030014;//手势密码
        public static final int activity_guide=0x7f030015;
        public static final int activity_income_list=0x7f030016;
        public static final int activity_income_list_detail=0x7f030017;
        public static final int activity_login=0x7f030018;//用户登录_login
        public static final int activity_main=0x7f030019;//用户首页面
        public static final int activity_my_money=0x7f03001a;
        public static final int activity_password_find=0x7f03001b;
        public static final int activity_splash=0x7f03001c;
        public static final int activity_update_password=0x7f03001d;
        public static final int activity_web=0x7f03001e;
        public static final int ad_item=0x7f03001f;
        public static final int adapter_left_choice=0x7f030020;//左侧选择
        public static final int bus_goods_item_info=0x7f030021;
        public static final int comm_edittext_listener_length=0x7f030022;
        public static final int detail_bottom=0x7f030023;
        public static final int detail_title=0x7f030024;
        public static final int dialog_bus_delete_goods=0x7f030025;//删除商品对话框
        public static final int dialog_comm_=0x7f030026;//对话框
        public static final int dialog_common_choose=0x7f030027;
        public static final int dialog_edit=0x7f030028;//对话框编辑
        public static final int dialog_get_order=0x7f030029;
        public static final int dialog_login_out=0x7f03002a;
        public static final int dialog_progress=0x7f03002b;
        public static final int dialog_startend_timepicker=0x7f03002c;
        public static final int expand_tab_choose_item=0x7f03002d;
        public static final int expand_tab_toggle_button=0x7f03002e;
        public static final int expand_tab_view_distance=0x7f03002f;
        public static final int fragment_bus_main_home=0x7f030030;//商家首页
        public static final int fragment_bus_main_personal_center=0x7f030031;//商家个人中心
        public static final int fragment_bus_my_order=0x7f030032;//我的订单列表
        public static final int fragment_bus_shop_type_four=0x7f030033;
        public static final int fragment_bus_shop_type_one=0x7f030034;
        public static final int fragment_bus_shop_type_three=0x7f030035;
        public static final int fragment_bus_shop_type_two=0x7f030036;
        public static final int fragment_bus_statistic=0x7f030037;
        public static final int fragment_content_container=0x7f030038;
        public static final int fragment_life_market_map=0x7f030039;
        public static final int fragment_my_order=0x7f03003a;
        public static final int fragment_picture_show=0x7f03003b;//查看大图
        public static final int fragment_pull_refresh_listview=0x7f03003c;//Pull to refresh listview
        public static final int guide_view=0x7f03003d;//引导页面
        public static final int item_appraise=0x7f03003e;
        public static final int item_bus_appraise=0x7f03003f;
        public static final int item_bus_child_type=0x7f030040;
        public static final int item_bus_employee_info=0x7f030041;
        public static final int item_bus_goods_manage_item=0x7f030042;
        public static final int item_bus_my_order=0x7f030043;
        public static final int item_bus_my_order_detail=0x7f030044;
        public static final int item_bus_statistic=0x7f030045;
        public static final int item_bus_system_notice=0x7f030046;//通知
        public static final int item_cashout_bank_card=0x7f030047;
        public static final int item_cashout_recoder=0x7f030048;
        public static final int item_common_choose=0x7f030049;
        public static final int item_dish_info=0x7f03004a;
        public static final int item_grid_goods=0x7f03004b;
        public static final int item_gridview1=0x7f03004c;
        public static final int item_gridview_bus=0x7f03004d;
        public static final int item_income=0x7f03004e;
        public static final int item_income_header=0x7f03004f;
        public static final int item_income_list_detail=0x7f030050;
        public static final int item_key_help=0x7f030051;
        public static final int item_my_money_header=0x7f030052;
        public static final int item_my_money_list=0x7f030053;
        public static final int item_my_order_detail=0x7f030054;
        public static final int item_order=0x7f030055;
        public static final int item_personal_manage=0x7f030056;
        public static final int item_picture=0x7f030057;
        public static final int item_spinner_convert_view=0x7f030058;
        public static final int item_spinner_drop_down_view=0x7f030059;
        public static final int item_withdraw_header=0x7f03005a;
        public static final int item_withdraw_money_01=0x7f03005b;
        public static final int item_withdraw_question=0x7f03005c;
        public static final int list_cell_footer=0x7f03005d;
        public static final int list_pro_type_item=0x7f03005e;
        public static final int news_fragment=0x7f03005f;
        public static final int page_empty=0x7f030060;
        public static final int page_failed=0x7f030061;
        public static final int page_loading_view=0x7f030062;
        public static final int page_no_network=0x7f030063;
        public static final int pull_to_refresh=0x7f030064;
        public static final int pull_to_refresh_header_horizontal=0x7f030065;
        public static final int pull_to_refresh_header_vertical=0x7f030066;
        public static final int register_protocol=0x7f030067;
        public static final int select_vallage_red=0x7f030068;
        public static final int sliding_tab_item=0x7f030069;
        public static final int sub_select_type_view=0x7f03006a;
        public static final int titlebar=0x7f03006b;//标题
        public static final int toast_view=0x7f03006c;
        public static final int toast_view_actionsheet=0x7f03006d;
        public static final int top_indicator_item=0x7f03006e;
        public static final int umeng_update_dialog=0x7f03006f;
        public static final int update_progress=0x7f030070;
        public static final int view_error_layout=0x7f030071;
        public static final int viewpager_item=0x7f030072;
    }
    public static final class string {
        public static final int action_settings=0x7f060006;
        public static final int app_name=0x7f060007;
        public static final int error_view_click_to_refresh=0x7f060008;//将会使用加载失败通用界面使用
        public static final int error_view_load_error_click_to_refresh=0x7f060009;//将会使用加载失败通用界面使用
        public static final int error_view_loading=0x7f06000a;//将会使用加载失败通用界面使用
        public static final int error_view_network_error_click_to_refresh=0x7f06000b;//将会使用加载失败通用界面使用
        public static final int error_view_no_data=0x7f06000c;//将会使用加载失败通用界面使用
        public static final int hello_world=0x7f06000d;
        public static final int hint_spinner=0x7f06000e;
        public static final int loading=0x7f06000f;
        public static final int loading_no_more=0x7f060010;
        public static final int network_request_fail=0x7f060011;
        public static final int no_data=0x7f060012;
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f060003;//PullToRefresh通用提示文字
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f060004;//PullToRefresh通用提示文字
        public static final int pull_to_refresh_from_bottom_release_label=0x7f060005;//PullToRefresh通用提示文字
        public static final int pull_to_refresh_pull_label=0x7f060000;//PullToRefresh通用提示文字
        public static final int pull_to_refresh_refreshing_label=0x7f060001;//PullToRefresh通用提示文字
        public static final int pull_to_refresh_release_label=0x7f060002;//PullToRefresh通用提示文字
        public static final int qrcode_info=0x7f060013;
        public static final int register_protocal=0x7f060014;
        public static final int status_add_info_existed_160001=0x7f060015;
        public static final int status_add_user_existed_160002=0x7f060016;
        public static final int status_api_error_200000=0x7f060017;
        public static final int status_db_conn_time_out_200102=0x7f060018;
        public static final int status_employee_no_existed_190002=0x7f060019;
        public static final int status_end_date_150000=0x7f06001a;
        public static final int status_firm_no_existed_190001=0x7f06001b;
        public static final int status_json_error_170007=0x7f06001c;
        public static final int status_json_error_200103=0x7f06001d;
        public static final int status_ohter_device_login_300000=0x7f06001e;
        public static final int status_request_fail_100000=0x7f06001f;
        public static final int status_request_params_fail_138000=0x7f060020;
        public static final int status_sql_error_200101=0x7f060021;
        public static final int status_user_existed_138002=0x7f060022;
        public static final int status_user_locked_138003=0x7f060023;
        public static final int status_user_no_exist_138001=0x7f060024;
        public static final int status_user_no_pass_auditing_138005=0x7f060025;
        public static final int status_user_pending_auditing_138004=0x7f060026;
        public static final int status_user_reported_150001=0x7f060027;
        public static final int status_username_error_138008=0x7f060028;
        public static final int status_username_error_138010=0x7f060029;
        public static final int status_username_error_138011=0x7f06002a;
        public static final int status_verification_code_138006=0x7f06002b;
        public static final int status_verification_code_138009=0x7f06002c;
        public static final int status_verification_code_operate_more_140000=0x7f06002d;
        public static final int tip_network_error=0x7f06002e;
        public static final int tip_withdraw=0x7f06002f;
        public static final int upload_succ=0x7f060030;
    }
    public static final class style {
        public static final int ActionBar=0x7f0c0000;
        public static final int ActionBarTitle=0x7f0c0001;
        public static final int AlertDialogStyle=0x7f0c0002;
        public static final int AppBaseTheme=0x7f0c0003;
        public static final int AppTheme=0x7f0c0004;
        public static final int AppTheme11=0x7f0c0005;
        public static final int AppThemeLight=0x7f0c0006;
        public static final int ContentOverlay=0x7f0c0007;
        public static final int ContentOverlay1=0x7f0c0008;
        public static final int CustomCirclePageIndicator=0x7f0c0009;
        public static final int EnterNullAnimationStyle=0x7f0c000a;
        public static final int FullScreenAndNoEnterAnimStyle=0x7f0c000b;
        public static final int ListOverlay=0x7f0c000c;
        public static final int Loading_Dialog_style=0x7f0c000d;
        public static final int MyAnimationActivity=0x7f0c000e;
        public static final int Splash=0x7f0c000f;
        public static final int Widget_Button_Toggle=0x7f0c0010;
        public static final int activityAnimation=0x7f0c0011;
        public static final int anim_activity_left_right=0x7f0c0012;
        public static final int bus_main_tab_bottom=0x7f0c0013;
        public static final int bus_select_shop_type=0x7f0c0014;
        public static final int button_deafault_style_base=0x7f0c0015;
        public static final int button_deafault_style_bule=0x7f0c0016;
        public static final int button_deafault_style_green=0x7f0c0017;
        public static final int button_deafault_style_orange=0x7f0c0018;
        public static final int button_deafault_style_red=0x7f0c0019;
        public static final int check_box_state=0x7f0c001a;
        public static final int choice_button_style=0x7f0c001b;
        public static final int dialog1=0x7f0c001c;
        public static final int dialogFloating=0x7f0c001d;
        public static final int edittext_16_default=0x7f0c001e;
        public static final int edittext_color_default1=0x7f0c001f;
        public static final int fill_fill=0x7f0c0020;
        public static final int fill_wrap=0x7f0c0021;
        public static final int gridview_default_base=0x7f0c0022;
        public static final int horizontal_edittext=0x7f0c0023;
        public static final int horizontal_edittext_content_desc=0x7f0c0024;
        public static final int horizontal_layout=0x7f0c0025;
        public static final int horizontal_layout_desc=0x7f0c0026;
        public static final int horizontal_textview=0x7f0c0027;
        public static final int horizontal_textview2=0x7f0c0028;
        public static final int item_carpool_layout=0x7f0c0029;
        public static final int item_carpool_text_left=0x7f0c002a;
        public static final int item_carpool_text_right=0x7f0c002b;
        public static final int item_edit_content=0x7f0c002c;
        public static final int item_layout=0x7f0c002d;
        public static final int item_personal_center_image=0x7f0c002e;
        public static final int item_personal_center_layout=0x7f0c002f;
        public static final int item_personal_center_text=0x7f0c0030;
        public static final int item_pp_vallage_edit=0x7f0c0031;
        public static final int item_pp_vallage_layout=0x7f0c0032;
        public static final int item_pp_vallage_text=0x7f0c0033;
        public static final int item_psp_edit=0x7f0c0034;
        public static final int item_psp_layout=0x7f0c0035;
        public static final int item_psp_text=0x7f0c0036;
        public static final int item_psp_text_list=0x7f0c0037;
        public static final int item_register_edttext=0x7f0c0038;
        public static final int item_register_layout=0x7f0c0039;
        public static final int item_register_text=0x7f0c003a;
        public static final int item_register_vertival_line=0x7f0c003b;
        public static final int item_text_hint=0x7f0c003c;
        public static final int item_vallage_desc=0x7f0c003d;
        public static final int item_vallage_hint=0x7f0c003e;
        public static final int item_vallage_image=0x7f0c003f;
        public static final int item_vallage_layout=0x7f0c0040;
        public static final int item_vallage_text=0x7f0c0041;
        public static final int line_horizontal_dark_gray=0x7f0c0042;
        public static final int line_horizontal_light_gray=0x7f0c0043;
        public static final int line_horizontal_red=0x7f0c0044;
        public static final int line_vertical=0x7f0c0045;
        public static final int line_vertical_red=0x7f0c0046;
        public static final int line_vertical_red_new=0x7f0c0047;
        public static final int listview_derfault_base=0x7f0c0048;
        public static final int listview_derfault_base_ems=0x7f0c0049;
        public static final int loading=0x7f0c004a;
        public static final int loading_dialog=0x7f0c004b;
        public static final int loading_footer=0x7f0c004c;
        public static final int main_menu_animstyle=0x7f0c004d;
        public static final int menuButton=0x7f0c004e;
        public static final int pro_main_tab_bottom=0x7f0c004f;
        public static final int progress_dialog=0x7f0c0050;
        public static final int radio_slidingTabTitle=0x7f0c0051;
        public static final int roomRatingBar=0x7f0c0052;
        public static final int roomRatingBarMini=0x7f0c0053;
        public static final int spn_textview=0x7f0c0054;
        public static final int subscribe_seperate_line=0x7f0c0055;
        public static final int text_deafault_style=0x7f0c0056;
        public static final int text_deafault_style_base=0x7f0c0057;
        public static final int text_deafault_style_base_12_333=0x7f0c0058;
        public static final int text_deafault_style_base_12_666=0x7f0c0059;
        public static final int text_deafault_style_base_14_333=0x7f0c005a;
        public static final int text_deafault_style_base_14_666=0x7f0c005b;
        public static final int text_deafault_style_base_15_333=0x7f0c005c;
        public static final int text_deafault_style_base_15_666=0x7f0c005d;
        public static final int text_deafault_style_base_16_333=0x7f0c005e;
        public static final int text_deafault_style_base_16_666=0x7f0c005f;
        public static final int text_deafault_style_base_17_333=0x7f0c0060;
        public static final int text_deafault_style_base_17_666=0x7f0c0061;
        public static final int text_deafault_style_fill_wrap=0x7f0c0062;
        public static final int text_deafault_style_wrap_wrap=0x7f0c0063;
        public static final int text_personal_center=0x7f0c0064;
        public static final int text_slidingTabTitle=0x7f0c0065;
        public static final int textview_16_default=0x7f0c0066;
        public static final int textview_16_setting_default=0x7f0c0067;
        public static final int textview_18_default=0x7f0c0068;
        public static final int textview_color_default=0x7f0c0069;
        public static final int titlebar_button_text=0x7f0c006a;
        public static final int titlebar_text=0x7f0c006b;
        public static final int top_category_scroll_view_item_text=0x7f0c006c;
        public static final int wrap_fill=0x7f0c006d;
        public static final int wrap_wrap=0x7f0c006e;
    }
    public static final class styleable {
        /** Attributes that can be used with a CircleImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CircleImageView_border_color com.dalritor.firm:border_color}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleImageView_border_overlay com.dalritor.firm:border_overlay}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleImageView_border_width com.dalritor.firm:border_width}</code></td><td></td></tr>
           </table>
           @see #CircleImageView_border_color
           @see #CircleImageView_border_overlay
           @see #CircleImageView_border_width
         */
        public static final int[] CircleImageView={
            0x7f01000b, 0x7f01000c, 0x7f01000d
        };
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#border_color}
          attribute's value can be found in the {@link #CircleImageView} array.
          @attr ref com.dalritor.firm.R.styleable#CircleImageView_border_color
        */
        public static final int CircleImageView_border_color=1;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#border_overlay}
          attribute's value can be found in the {@link #CircleImageView} array.
          @attr ref com.dalritor.firm.R.styleable#CircleImageView_border_overlay
        */
        public static final int CircleImageView_border_overlay=2;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#border_width}
          attribute's value can be found in the {@link #CircleImageView} array.
          @attr ref com.dalritor.firm.R.styleable#CircleImageView_border_width
        */
        public static final int CircleImageView_border_width=0;
        public static final int[] CirclePageIndicator={
            0x010100c4, 0x010100d4, 0x7f010000, 0x7f010008, 0x7f01000e,
            0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012
        };
        /**
          <p>This symbol is the offset where the {@link android.R.attr#background}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
          @attr ref android.R.styleable#CirclePageIndicator_android_background
        */
        public static final int CirclePageIndicator_android_background=1;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#orientation}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
          @attr ref android.R.styleable#CirclePageIndicator_android_orientation
        */
        public static final int CirclePageIndicator_android_orientation=0;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#centered}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
          @attr ref com.dalritor.firm.R.styleable#CirclePageIndicator_centered
        */
        public static final int CirclePageIndicator_centered=2;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#fillColor}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
          @attr ref com.dalritor.firm.R.styleable#CirclePageIndicator_fillColor
        */
        public static final int CirclePageIndicator_fillColor=4;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#pageColor}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
          @attr ref com.dalritor.firm.R.styleable#CirclePageIndicator_pageColor
        */
        public static final int CirclePageIndicator_pageColor=5;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#radius}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
          @attr ref com.dalritor.firm.R.styleable#CirclePageIndicator_radius
        */
        public static final int CirclePageIndicator_radius=6;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#snap}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
          @attr ref com.dalritor.firm.R.styleable#CirclePageIndicator_snap
        */
        public static final int CirclePageIndicator_snap=7;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#strokeColor}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
          @attr ref com.dalritor.firm.R.styleable#CirclePageIndicator_strokeColor
        */
        public static final int CirclePageIndicator_strokeColor=8;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#strokeWidth}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
          @attr ref com.dalritor.firm.R.styleable#CirclePageIndicator_strokeWidth
        */
        public static final int CirclePageIndicator_strokeWidth=3;
        public static final int[] GestureLockViewGroup={
            0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
            0x7f010006, 0x7f010009
        };
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#color_finger_middle}
          attribute's value can be found in the {@link #GestureLockViewGroup} array.
          @attr ref com.dalritor.firm.R.styleable#GestureLockViewGroup_color_finger_middle
        */
        public static final int GestureLockViewGroup_color_finger_middle=0;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#color_finger_on}
          attribute's value can be found in the {@link #GestureLockViewGroup} array.
          @attr ref com.dalritor.firm.R.styleable#GestureLockViewGroup_color_finger_on
        */
        public static final int GestureLockViewGroup_color_finger_on=1;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#color_finger_up}
          attribute's value can be found in the {@link #GestureLockViewGroup} array.
          @attr ref com.dalritor.firm.R.styleable#GestureLockViewGroup_color_finger_up
        */
        public static final int GestureLockViewGroup_color_finger_up=2;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#color_no_finger_inner_circle}
          attribute's value can be found in the {@link #GestureLockViewGroup} array.
          @attr ref com.dalritor.firm.R.styleable#GestureLockViewGroup_color_no_finger_inner_circle
        */
        public static final int GestureLockViewGroup_color_no_finger_inner_circle=3;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#color_no_finger_outer_circle}
          attribute's value can be found in the {@link #GestureLockViewGroup} array.
          @attr ref com.dalritor.firm.R.styleable#GestureLockViewGroup_color_no_finger_outer_circle
        */
        public static final int GestureLockViewGroup_color_no_finger_outer_circle=4;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#count}
          attribute's value can be found in the {@link #GestureLockViewGroup} array.
          @attr ref com.dalritor.firm.R.styleable#GestureLockViewGroup_count
        */
        public static final int GestureLockViewGroup_count=5;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#tryTimes}
          attribute's value can be found in the {@link #GestureLockViewGroup} array.
          @attr ref com.dalritor.firm.R.styleable#GestureLockViewGroup_tryTimes
        */
        public static final int GestureLockViewGroup_tryTimes=6;
        /** Attributes that can be used with a ListenerEditTextLength.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ListenerEditTextLength_maxLength com.dalritor.firm:maxLength}</code></td><td></td></tr>
           <tr><td><code>{@link #ListenerEditTextLength_textHint com.dalritor.firm:textHint}</code></td><td></td></tr>
           <tr><td><code>{@link #ListenerEditTextLength_minLines com.dalritor.firm:minLines}</code></td><td></td></tr>
           <tr><td><code>{@link #ListenerEditTextLength_textColor com.dalritor.firm:textColor}</code></td><td></td></tr>
           <tr><td><code>{@link #ListenerEditTextLength_textColorHint com.dalritor.firm:textColorHint}</code></td><td></td></tr>
           <tr><td><code>{@link #ListenerEditTextLength_textSize com.dalritor.firm:textSize}</code></td><td></td></tr>
           </table>
           @see #ListenerEditTextLength_maxLength
           @see #ListenerEditTextLength_minLines
           @see #ListenerEditTextLength_textColor
           @see #ListenerEditTextLength_textColorHint
           @see #ListenerEditTextLength_textHint
           @see #ListenerEditTextLength_textSize
         */
        public static final int[] ListenerEditTextLength={
            0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017,
            0x7f010018
        };
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#maxLength}
          attribute's value can be found in the {@link #ListenerEditTextLength} array.
          @attr ref com.dalritor.firm.R.styleable#ListenerEditTextLength_maxLength
        */
        public static final int ListenerEditTextLength_maxLength=0;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#minLines}
          attribute's value can be found in the {@link #ListenerEditTextLength} array.
          @attr ref com.dalritor.firm.R.styleable#ListenerEditTextLength_minLines
        */
        public static final int ListenerEditTextLength_minLines=2;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#textColor}
          attribute's value can be found in the {@link #ListenerEditTextLength} array.
          @attr ref com.dalritor.firm.R.styleable#ListenerEditTextLength_textColor
        */
        public static final int ListenerEditTextLength_textColor=3;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#textColorHint}
          attribute's value can be found in the {@link #ListenerEditTextLength} array.
          @attr ref com.dalritor.firm.R.styleable#ListenerEditTextLength_textColorHint
        */
        public static final int ListenerEditTextLength_textColorHint=4;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#textHint}
          attribute's value can be found in the {@link #ListenerEditTextLength} array.
          @attr ref com.dalritor.firm.R.styleable#ListenerEditTextLength_textHint
        */
        public static final int ListenerEditTextLength_textHint=1;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#textSize}
          attribute's value can be found in the {@link #ListenerEditTextLength} array.
          @attr ref com.dalritor.firm.R.styleable#ListenerEditTextLength_textSize
        */
        public static final int ListenerEditTextLength_textSize=5;
        /** Attributes that can be used with a PagerSlidingTabStrip.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_allowWidthFull com.dalritor.firm:allowWidthFull}</code></td><td></td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_disableViewPager com.dalritor.firm:disableViewPager}</code></td><td></td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_slidingBlock com.dalritor.firm:slidingBlock}</code></td><td></td></tr>
           </table>
           @see #PagerSlidingTabStrip_allowWidthFull
           @see #PagerSlidingTabStrip_disableViewPager
           @see #PagerSlidingTabStrip_slidingBlock
         */
        public static final int[] PagerSlidingTabStrip={
            0x7f010019, 0x7f01001a, 0x7f01001b
        };
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#allowWidthFull}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr ref com.dalritor.firm.R.styleable#PagerSlidingTabStrip_allowWidthFull
        */
        public static final int PagerSlidingTabStrip_allowWidthFull=1;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#disableViewPager}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr ref com.dalritor.firm.R.styleable#PagerSlidingTabStrip_disableViewPager
        */
        public static final int PagerSlidingTabStrip_disableViewPager=2;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#slidingBlock}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr ref com.dalritor.firm.R.styleable#PagerSlidingTabStrip_slidingBlock
        */
        public static final int PagerSlidingTabStrip_slidingBlock=0;
        /** Attributes that can be used with a PercentLayout.

           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_heightPercent com.dalritor.firm:layout_heightPercent}</code></td><td>This symbol is the offset where the {@link com.dalritor.firm.R.attr#layout_heightPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.</td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_marginBottomPercent com.dalritor.firm:layout_marginBottomPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_marginEndPercent com.dalritor.firm:layout_marginEndPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_marginLeftPercent com.dalritor.firm:layout_marginLeftPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_marginPercent com.dalritor.firm:layout_marginPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_marginRightPercent com.dalritor.firm:layout_marginRightPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_marginStartPercent com.dalritor.firm:layout_marginStartPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_marginTopPercent com.dalritor.firm:layout_marginTopPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_maxHeightPercent com.dalritor.firm:layout_maxHeightPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_maxWidthPercent com.dalritor.firm:layout_maxWidthPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_minHeightPercent com.dalritor.firm:layout_minHeightPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_minWidthPercent com.dalritor.firm:layout_minWidthPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_paddingBottomPercent com.dalritor.firm:layout_paddingBottomPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_paddingLeftPercent com.dalritor.firm:layout_paddingLeftPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_paddingPercent com.dalritor.firm:layout_paddingPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_paddingRightPercent com.dalritor.firm:layout_paddingRightPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_paddingTopPercent com.dalritor.firm:layout_paddingTopPercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_textSizePercent com.dalritor.firm:layout_textSizePercent}</code></td><td></td></tr>
           <tr><td><code>{@link #PercentLayout_Layout_layout_widthPercent com.dalritor.firm:layout_widthPercent}</code></td><td>This symbol is the offset where the {@link com.dalritor.firm.R.attr#layout_widthPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.</td></tr>
           </table>
           @see #PercentLayout_Layout_layout_heightPercent
           @see #PercentLayout_Layout_layout_marginBottomPercent
           @see #PercentLayout_Layout_layout_marginEndPercent
           @see #PercentLayout_Layout_layout_marginLeftPercent
           @see #PercentLayout_Layout_layout_marginPercent
           @see #PercentLayout_Layout_layout_marginRightPercent
           @see #PercentLayout_Layout_layout_marginStartPercent
           @see #PercentLayout_Layout_layout_marginTopPercent
           @see #PercentLayout_Layout_layout_maxHeightPercent
           @see #PercentLayout_Layout_layout_maxWidthPercent
           @see #PercentLayout_Layout_layout_minHeightPercent
           @see #PercentLayout_Layout_layout_minWidthPercent
           @see #PercentLayout_Layout_layout_paddingBottomPercent
           @see #PercentLayout_Layout_layout_paddingLeftPercent
           @see #PercentLayout_Layout_layout_paddingPercent
           @see #PercentLayout_Layout_layout_paddingRightPercent
           @see #PercentLayout_Layout_layout_paddingTopPercent
           @see #PercentLayout_Layout_layout_textSizePercent
           @see #PercentLayout_Layout_layout_widthPercent
         */
        public static final int[] PercentLayout_Layout={
            0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020,
            0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025,
            0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a,
            0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e
        };
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#layout_heightPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr ref com.dalritor.firm.R.styleable#PercentLayout_Layout_layout_heightPercent
        */
        public static final int PercentLayout_Layout_layout_heightPercent=1;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#layout_marginBottomPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr ref com.dalritor.firm.R.styleable#PercentLayout_Layout_layout_marginBottomPercent
        */
        public static final int PercentLayout_Layout_layout_marginBottomPercent=6;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#layout_marginEndPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr ref com.dalritor.firm.R.styleable#PercentLayout_Layout_layout_marginEndPercent
        */
        public static final int PercentLayout_Layout_layout_marginEndPercent=8;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#layout_marginLeftPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr ref com.dalritor.firm.R.styleable#PercentLayout_Layout_layout_marginLeftPercent
        */
        public static final int PercentLayout_Layout_layout_marginLeftPercent=3;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#layout_marginPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr ref com.dalritor.firm.R.styleable#PercentLayout_Layout_layout_marginPercent
        */
        public static final int PercentLayout_Layout_layout_marginPercent=2;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#layout_marginRightPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr ref com.dalritor.firm.R.styleable#PercentLayout_Layout_layout_marginRightPercent
        */
        public static final int PercentLayout_Layout_layout_marginRightPercent=5;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#layout_marginStartPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr ref com.dalritor.firm.R.styleable#PercentLayout_Layout_layout_marginStartPercent
        */
        public static final int PercentLayout_Layout_layout_marginStartPercent=7;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#layout_marginTopPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr ref com.dalritor.firm.R.styleable#PercentLayout_Layout_layout_marginTopPercent
        */
        public static final int PercentLayout_Layout_layout_marginTopPercent=4;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#layout_maxHeightPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr ref com.dalritor.firm.R.styleable#PercentLayout_Layout_layout_maxHeightPercent
        */
        public static final int PercentLayout_Layout_layout_maxHeightPercent=11;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#layout_maxWidthPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr ref com.dalritor.firm.R.styleable#PercentLayout_Layout_layout_maxWidthPercent
        */
        public static final int PercentLayout_Layout_layout_maxWidthPercent=10;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#layout_minHeightPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr ref com.dalritor.firm.R.styleable#PercentLayout_Layout_layout_minHeightPercent
        */
        public static final int PercentLayout_Layout_layout_minHeightPercent=13;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#layout_minWidthPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr ref com.dalritor.firm.R.styleable#PercentLayout_Layout_layout_minWidthPercent
        */
        public static final int PercentLayout_Layout_layout_minWidthPercent=12;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#layout_paddingBottomPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr ref com.dalritor.firm.R.styleable#PercentLayout_Layout_layout_paddingBottomPercent
        */
        public static final int PercentLayout_Layout_layout_paddingBottomPercent=16;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#layout_paddingLeftPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr ref com.dalritor.firm.R.styleable#PercentLayout_Layout_layout_paddingLeftPercent
        */
        public static final int PercentLayout_Layout_layout_paddingLeftPercent=17;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#layout_paddingPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr ref com.dalritor.firm.R.styleable#PercentLayout_Layout_layout_paddingPercent
        */
        public static final int PercentLayout_Layout_layout_paddingPercent=14;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#layout_paddingRightPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr ref com.dalritor.firm.R.styleable#PercentLayout_Layout_layout_paddingRightPercent
        */
        public static final int PercentLayout_Layout_layout_paddingRightPercent=18;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#layout_paddingTopPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr ref com.dalritor.firm.R.styleable#PercentLayout_Layout_layout_paddingTopPercent
        */
        public static final int PercentLayout_Layout_layout_paddingTopPercent=15;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#layout_textSizePercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr ref com.dalritor.firm.R.styleable#PercentLayout_Layout_layout_textSizePercent
        */
        public static final int PercentLayout_Layout_layout_textSizePercent=9;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#layout_widthPercent}
          attribute's value can be found in the {@link #PercentLayout_Layout} array.
          @attr ref com.dalritor.firm.R.styleable#PercentLayout_Layout_layout_widthPercent
        */
        public static final int PercentLayout_Layout_layout_widthPercent=0;
        public static final int[] PullToRefresh={
            0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033,
            0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038,
            0x7f010039, 0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d,
            0x7f01003e, 0x7f01003f, 0x7f010040, 0x7f010041
        };
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#ptrAdapterViewBackground}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr ref com.dalritor.firm.R.styleable#PullToRefresh_ptrAdapterViewBackground
        */
        public static final int PullToRefresh_ptrAdapterViewBackground=16;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#ptrAnimationStyle}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr ref com.dalritor.firm.R.styleable#PullToRefresh_ptrAnimationStyle
        */
        public static final int PullToRefresh_ptrAnimationStyle=12;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#ptrDrawable}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr ref com.dalritor.firm.R.styleable#PullToRefresh_ptrDrawable
        */
        public static final int PullToRefresh_ptrDrawable=6;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#ptrDrawableBottom}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr ref com.dalritor.firm.R.styleable#PullToRefresh_ptrDrawableBottom
        */
        public static final int PullToRefresh_ptrDrawableBottom=18;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#ptrDrawableEnd}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr ref com.dalritor.firm.R.styleable#PullToRefresh_ptrDrawableEnd
        */
        public static final int PullToRefresh_ptrDrawableEnd=8;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#ptrDrawableStart}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr ref com.dalritor.firm.R.styleable#PullToRefresh_ptrDrawableStart
        */
        public static final int PullToRefresh_ptrDrawableStart=7;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#ptrDrawableTop}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr ref com.dalritor.firm.R.styleable#PullToRefresh_ptrDrawableTop
        */
        public static final int PullToRefresh_ptrDrawableTop=17;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#ptrHeaderBackground}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr ref com.dalritor.firm.R.styleable#PullToRefresh_ptrHeaderBackground
        */
        public static final int PullToRefresh_ptrHeaderBackground=1;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#ptrHeaderSubTextColor}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr ref com.dalritor.firm.R.styleable#PullToRefresh_ptrHeaderSubTextColor
        */
        public static final int PullToRefresh_ptrHeaderSubTextColor=3;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#ptrHeaderTextAppearance}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr ref com.dalritor.firm.R.styleable#PullToRefresh_ptrHeaderTextAppearance
        */
        public static final int PullToRefresh_ptrHeaderTextAppearance=10;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#ptrHeaderTextColor}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr ref com.dalritor.firm.R.styleable#PullToRefresh_ptrHeaderTextColor
        */
        public static final int PullToRefresh_ptrHeaderTextColor=2;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#ptrListViewExtrasEnabled}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr ref com.dalritor.firm.R.styleable#PullToRefresh_ptrListViewExtrasEnabled
        */
        public static final int PullToRefresh_ptrListViewExtrasEnabled=14;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#ptrMode}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr ref com.dalritor.firm.R.styleable#PullToRefresh_ptrMode
        */
        public static final int PullToRefresh_ptrMode=4;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#ptrOverScroll}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr ref com.dalritor.firm.R.styleable#PullToRefresh_ptrOverScroll
        */
        public static final int PullToRefresh_ptrOverScroll=9;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#ptrRefreshableViewBackground}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr ref com.dalritor.firm.R.styleable#PullToRefresh_ptrRefreshableViewBackground
        */
        public static final int PullToRefresh_ptrRefreshableViewBackground=0;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#ptrRotateDrawableWhilePulling}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr ref com.dalritor.firm.R.styleable#PullToRefresh_ptrRotateDrawableWhilePulling
        */
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#ptrScrollingWhileRefreshingEnabled}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr ref com.dalritor.firm.R.styleable#PullToRefresh_ptrScrollingWhileRefreshingEnabled
        */
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#ptrShowIndicator}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr ref com.dalritor.firm.R.styleable#PullToRefresh_ptrShowIndicator
        */
        public static final int PullToRefresh_ptrShowIndicator=5;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#ptrSubHeaderTextAppearance}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr ref com.dalritor.firm.R.styleable#PullToRefresh_ptrSubHeaderTextAppearance
        */
        public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;
        public static final int[] RoundAngleImageView={
            0x7f010042, 0x7f010043
        };
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#roundHeight}
          attribute's value can be found in the {@link #RoundAngleImageView} array.
          @attr ref com.dalritor.firm.R.styleable#RoundAngleImageView_roundHeight
        */
        public static final int RoundAngleImageView_roundHeight=1;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#roundWidth}
          attribute's value can be found in the {@link #RoundAngleImageView} array.
          @attr ref com.dalritor.firm.R.styleable#RoundAngleImageView_roundWidth
        */
        public static final int RoundAngleImageView_roundWidth=0;
        public static final int[] SlideView={
            0x7f010044, 0x7f010045, 0x7f010046, 0x7f010047, 0x7f010048,
            0x7f010049, 0x7f01004a, 0x7f01004b, 0x7f01004c, 0x7f01004d
        };
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#effectiveLength}
          attribute's value can be found in the {@link #SlideView} array.
          @attr ref com.dalritor.firm.R.styleable#SlideView_effectiveLength
        */
        public static final int SlideView_effectiveLength=8;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#effectiveVelocity}
          attribute's value can be found in the {@link #SlideView} array.
          @attr ref com.dalritor.firm.R.styleable#SlideView_effectiveVelocity
        */
        public static final int SlideView_effectiveVelocity=9;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#maskText}
          attribute's value can be found in the {@link #SlideView} array.
          @attr ref com.dalritor.firm.R.styleable#SlideView_maskText
        */
        public static final int SlideView_maskText=0;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#maskTextMarginLeft}
          attribute's value can be found in the {@link #SlideView} array.
          @attr ref com.dalritor.firm.R.styleable#SlideView_maskTextMarginLeft
        */
        public static final int SlideView_maskTextMarginLeft=2;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#maskTextMarginTop}
          attribute's value can be found in the {@link #SlideView} array.
          @attr ref com.dalritor.firm.R.styleable#SlideView_maskTextMarginTop
        */
        public static final int SlideView_maskTextMarginTop=3;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#maskTextSize}
          attribute's value can be found in the {@link #SlideView} array.
          @attr ref com.dalritor.firm.R.styleable#SlideView_maskTextSize
        */
        public static final int SlideView_maskTextSize=1;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#slidableLength}
          attribute's value can be found in the {@link #SlideView} array.
          @attr ref com.dalritor.firm.R.styleable#SlideView_slidableLength
        */
        public static final int SlideView_slidableLength=7;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#slider}
          attribute's value can be found in the {@link #SlideView} array.
          @attr ref com.dalritor.firm.R.styleable#SlideView_slider
        */
        public static final int SlideView_slider=4;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#sliderMarginLeft}
          attribute's value can be found in the {@link #SlideView} array.
          @attr ref com.dalritor.firm.R.styleable#SlideView_sliderMarginLeft
        */
        public static final int SlideView_sliderMarginLeft=5;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#sliderMarginTop}
          attribute's value can be found in the {@link #SlideView} array.
          @attr ref com.dalritor.firm.R.styleable#SlideView_sliderMarginTop
        */
        public static final int SlideView_sliderMarginTop=6;
        public static final int[] ValidateCodeButton={
            0x7f01004e, 0x7f01004f
        };
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#nomalImageBg}
          attribute's value can be found in the {@link #ValidateCodeButton} array.
          @attr ref com.dalritor.firm.R.styleable#ValidateCodeButton_nomalImageBg
        */
        public static final int ValidateCodeButton_nomalImageBg=0;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#pressedImageBg}
          attribute's value can be found in the {@link #ValidateCodeButton} array.
          @attr ref com.dalritor.firm.R.styleable#ValidateCodeButton_pressedImageBg
        */
        public static final int ValidateCodeButton_pressedImageBg=1;
        /** Attributes that can be used with a ViewPagerIndicator.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ViewPagerIndicator_vpiCirclePageIndicatorStyle com.dalritor.firm:vpiCirclePageIndicatorStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #ViewPagerIndicator_vpiIconPageIndicatorStyle com.dalritor.firm:vpiIconPageIndicatorStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #ViewPagerIndicator_vpiLinePageIndicatorStyle com.dalritor.firm:vpiLinePageIndicatorStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #ViewPagerIndicator_vpiTabPageIndicatorStyle com.dalritor.firm:vpiTabPageIndicatorStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #ViewPagerIndicator_vpiTitlePageIndicatorStyle com.dalritor.firm:vpiTitlePageIndicatorStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #ViewPagerIndicator_vpiUnderlinePageIndicatorStyle com.dalritor.firm:vpiUnderlinePageIndicatorStyle}</code></td><td></td></tr>
           </table>
           @see #ViewPagerIndicator_vpiCirclePageIndicatorStyle
           @see #ViewPagerIndicator_vpiIconPageIndicatorStyle
           @see #ViewPagerIndicator_vpiLinePageIndicatorStyle
           @see #ViewPagerIndicator_vpiTabPageIndicatorStyle
           @see #ViewPagerIndicator_vpiTitlePageIndicatorStyle
           @see #ViewPagerIndicator_vpiUnderlinePageIndicatorStyle
         */
        public static final int[] ViewPagerIndicator={
            0x7f010050, 0x7f010051, 0x7f010052, 0x7f010053, 0x7f010054,
            0x7f010055
        };
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#vpiCirclePageIndicatorStyle}
          attribute's value can be found in the {@link #ViewPagerIndicator} array.
          @attr ref com.dalritor.firm.R.styleable#ViewPagerIndicator_vpiCirclePageIndicatorStyle
        */
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle=0;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#vpiIconPageIndicatorStyle}
          attribute's value can be found in the {@link #ViewPagerIndicator} array.
          @attr ref com.dalritor.firm.R.styleable#ViewPagerIndicator_vpiIconPageIndicatorStyle
        */
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle=1;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#vpiLinePageIndicatorStyle}
          attribute's value can be found in the {@link #ViewPagerIndicator} array.
          @attr ref com.dalritor.firm.R.styleable#ViewPagerIndicator_vpiLinePageIndicatorStyle
        */
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle=2;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#vpiTabPageIndicatorStyle}
          attribute's value can be found in the {@link #ViewPagerIndicator} array.
          @attr ref com.dalritor.firm.R.styleable#ViewPagerIndicator_vpiTabPageIndicatorStyle
        */
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle=4;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#vpiTitlePageIndicatorStyle}
          attribute's value can be found in the {@link #ViewPagerIndicator} array.
          @attr ref com.dalritor.firm.R.styleable#ViewPagerIndicator_vpiTitlePageIndicatorStyle
        */
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle=3;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#vpiUnderlinePageIndicatorStyle}
          attribute's value can be found in the {@link #ViewPagerIndicator} array.
          @attr ref com.dalritor.firm.R.styleable#ViewPagerIndicator_vpiUnderlinePageIndicatorStyle
        */
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle=5;
        public static final int[] kyswitch={
            0x7f010056, 0x7f010057, 0x7f010058, 0x7f010059, 0x7f01005a,
            0x7f01005b, 0x7f01005c, 0x7f01005d, 0x7f01005e, 0x7f01005f,
            0x7f010060
        };
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#onBgColor}
          attribute's value can be found in the {@link #kyswitch} array.
          @attr ref com.dalritor.firm.R.styleable#kyswitch_onBgColor
        */
        public static final int kyswitch_onBgColor=0;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#offBgColor}
          attribute's value can be found in the {@link #kyswitch} array.
          @attr ref com.dalritor.firm.R.styleable#kyswitch_offBgColor
        */
        public static final int kyswitch_offBgColor=1;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#thumbColor}
          attribute's value can be found in the {@link #kyswitch} array.
          @attr ref com.dalritor.firm.R.styleable#kyswitch_thumbColor
        */
        public static final int kyswitch_thumbColor=2;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#thumbMarginLeft}
          attribute's value can be found in the {@link #kyswitch} array.
          @attr ref com.dalritor.firm.R.styleable#kyswitch_thumbMarginLeft
        */
        public static final int kyswitch_thumbMarginLeft=3;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#thumbMarginTop}
          attribute's value can be found in the {@link #kyswitch} array.
          @attr ref com.dalritor.firm.R.styleable#kyswitch_thumbMarginTop
        */
        public static final int kyswitch_thumbMarginTop=4;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#thumbMarginRight}
          attribute's value can be found in the {@link #kyswitch} array.
          @attr ref com.dalritor.firm.R.styleable#kyswitch_thumbMarginRight
        */
        public static final int kyswitch_thumbMarginRight=5;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#thumbMarginBottom}
          attribute's value can be found in the {@link #kyswitch} array.
          @attr ref com.dalritor.firm.R.styleable#kyswitch_thumbMarginBottom
        */
        public static final int kyswitch_thumbMarginBottom=6;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#paddingLeft}
          attribute's value can be found in the {@link #kyswitch} array.
          @attr ref com.dalritor.firm.R.styleable#kyswitch_paddingLeft
        */
        public static final int kyswitch_paddingLeft=7;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#paddingTop}
          attribute's value can be found in the {@link #kyswitch} array.
          @attr ref com.dalritor.firm.R.styleable#kyswitch_paddingTop
        */
        public static final int kyswitch_paddingTop=8;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#paddingRight}
          attribute's value can be found in the {@link #kyswitch} array.
          @attr ref com.dalritor.firm.R.styleable#kyswitch_paddingRight
        */
        public static final int kyswitch_paddingRight=9;
        /**
          <p>This symbol is the offset where the {@link com.dalritor.firm.R.attr#paddingBottom}
          attribute's value can be found in the {@link #kyswitch} array.
          @attr ref com.dalritor.firm.R.styleable#kyswitch_paddingBottom
        */
        public static final int kyswitch_paddingBottom=10;
    }
}
