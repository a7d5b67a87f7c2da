/*
 * Defines only integer constants, grouped into nested classes for drawables, dimensions, colours,
 * one integer, layouts, animations, strings, menus, view ids, attributes and styles, plus a class
 * of int arrays with matching index constants. There are no methods and no mutable fields; other
 * code reads a value by naming the nested class and the field, for example
 * AppResources.Layout.activity_main. Fields are listed by name, which in some classes matches
 * value order and in others does not. The styleable arrays repeat the Attr values, and each index
 * constant gives one attribute's position in its array, so Attr and styleable have to change
 * together.
 */
package com.fenrozo.tab;

/**
 * Each int field here is static final and set from a literal, so Java treats it as a constant
 * expression and copies the number into every class that reads it. If a value here changes,
 * classes compiled against the old value keep the old number until they are recompiled. The
 * enclosing class holds no state of its own; everything is reached through the static nested
 * classes.
 */
public final class AppResources {
    /**
     * Values rise by exactly one from each field to the next in the order listed: aa_bank_china is
     * 2130837504 and welcome is 2130838107, which makes 604 fields with no repeated value. So the
     * field k places below aa_bank_china holds 2130837504 + k. For example, ee_1 is 198 places
     * down and holds 2130837702. Only this class and Layout and Anim follow a simple position rule
     * like this; the other classes do not.
     */
    public static final class Drawable2 {
        /**
         * The nine aa_bank_ suffixes (china, gs, js, jt, nh, xy, yz, zs, zx) also appear in
         * Drawable2.icon_user_ and Color2.c_bank_. Code that picks a drawable or colour by one of
         * these suffixes needs a matching field in each class it reads. Here the nine values run
         * consecutively from 2130837504 to 2130837512 in suffix order.
         */
        public static final int aa_bank_china = 2130837504;
        public static final int aa_bank_gs = 2130837505;
        public static final int aa_bank_js = 2130837506;
        public static final int aa_bank_jt = 2130837507;
        public static final int aa_bank_nh = 2130837508;
        public static final int aa_bank_xy = 2130837509;
        public static final int aa_bank_yz = 2130837510;
        public static final int aa_bank_zs = 2130837511;
        public static final int aa_bank_zx = 2130837512;
        /**
         * The aa_bi_ group runs from 2130837513 to 2130837517. Its neighbours aa_btn_all_bg and
         * aa_btn_all_white_bg are separate fields with their own values.
         */
        public static final int aa_bi_all_bg = 2130837513;
        public static final int aa_bi_all_frag_bg = 2130837514;
        public static final int aa_bi_all_white_bg = 2130837515;
        public static final int aa_bi_gray_bg = 2130837516;
        public static final int aa_bi_update_pwd_select_bg = 2130837517;
        /**
         * The aa_btn_ fields run from 2130837518 to 2130837539. Colour names such as green,
         * orange, red, yellow, gray and bluesky come back in the shape_btn_*_normal and
         * shape_btn_*_press fields much further down. Those have their own values, so swapping an
         * aa_btn_ field for a shape_btn_ field changes which drawable is used.
         */
        public static final int aa_btn_all_bg = 2130837518;
        public static final int aa_btn_all_white_bg = 2130837519;
        public static final int aa_btn_bank_right_bg = 2130837520;
        public static final int aa_btn_bluesky_bg = 2130837521;
        public static final int aa_btn_business_bottom_bg = 2130837522;
        public static final int aa_btn_center_money_bg = 2130837523;
        public static final int aa_btn_gray_bg = 2130837524;
        public static final int aa_btn_green_bg = 2130837525;
        public static final int aa_btn_income_detail_bg = 2130837526;
        public static final int aa_btn_msg_bg = 2130837527;
        public static final int aa_btn_orange_bg = 2130837528;
        public static final int aa_btn_red_bg = 2130837529;
        public static final int aa_btn_req_choose_bg = 2130837530;
        public static final int aa_btn_req_login_bg = 2130837531;
        public static final int aa_btn_sign_txt_bg = 2130837532;
        public static final int aa_btn_team_expand_bg = 2130837533;
        public static final int aa_btn_team_msg_bg = 2130837534;
        public static final int aa_btn_team_phone_bg = 2130837535;
        public static final int aa_btn_team_straight_bg = 2130837536;
        public static final int aa_btn_weibo_bg = 2130837537;
        public static final int aa_btn_weixin_bg = 2130837538;
        public static final int aa_btn_yellow_bg = 2130837539;
        /**
         * The spelling is clas, not class, as in the icon_clas_ fields. Code must use the name
         * exactly as written.
         */
        public static final int aa_clas_up_pop_close = 2130837540;
        public static final int aa_fl_menu_bg = 2130837541;
        public static final int aa_team_frame_item_bg = 2130837542;
        public static final int aa_white_iten_bg = 2130837543;
        public static final int aa_white_iten_greenline_bg = 2130837544;
        /**
         * These short names sit next to prefixed ones with the same suffix, for example add_group
         * here and the create_group and discard_group fields a little further down. Each is a
         * separate value, so pick by exact name.
         */
        public static final int add_group = 2130837545;
        public static final int bg_popu = 2130837546;
        public static final int bg_popu_cancel_btn = 2130837547;
        public static final int bg_popu_ok_btn = 2130837548;
        public static final int bg_white = 2130837549;
        public static final int btn_paneluser_normal = 2130837550;
        public static final int btn_show_left2 = 2130837551;
        public static final int btn_tabbuild_normal = 2130837552;
        public static final int btn_tabcount_normal = 2130837553;
        public static final int btn_tabperson_normal = 2130837554;
        public static final int btn_to_chat = 2130837555;
        /**
         * center_check and center_uncheck are 2130837556 and 2130837557. The matching left_ and
         * right_ pairs sit much later, at 2130837892–2130837893 and 2130837944–2130837945, because
         * the list is sorted by name rather than grouped by use.
         */
        public static final int center_check = 2130837556;
        public static final int center_uncheck = 2130837557;
        public static final int checked = 2130837558;
        /**
         * common_tab_bg (2130837559) and ease_common_tab_bg (2130837630) are different fields with
         * different values. The same split appears for delete_expression, dx_checkbox_off/on,
         * slidetab_bg_press, timestampe_bg and the login error icon. Code has to choose the exact
         * prefixed or unprefixed name it needs.
         */
        public static final int common_tab_bg = 2130837559;
        public static final int common_white_radius_bg_with_frame = 2130837560;
        public static final int create_group = 2130837561;



        /**
         * delete_expression holds 2130837562, and ease_delete_expression holds 2130837637. One
         * cannot stand in for the other.
         */
        public static final int delete_expression = 2130837562;
        public static final int discard_group = 2130837563;
        /**
         * dx_checkbox_off/on are 2130837564 and 2130837565. ease_dx_checkbox_off/on are 2130837639
         * and 2130837640, and the ease_ set also has ease_dx_checkbox_gray_on (2130837638), which
         * has no unprefixed twin.
         */
        public static final int dx_checkbox_off = 2130837564;
        public static final int dx_checkbox_on = 2130837565;
        /**
         * The ease_ block runs from ease_app_panel_video_icon (2130837566) to ease_voice_unread
         * (2130837700), 135 consecutive values. Because the list is sorted by name, each _normal,
         * _pressed and _selector set sits together in that order. For example,
         * ease_chat_image_normal, _pressed and _selector are 2130837580, 2130837581 and
         * 2130837582.
         */
        public static final int ease_app_panel_video_icon = 2130837566;
        public static final int ease_appitem_del_btn_normal = 2130837567;
        public static final int ease_appitem_del_btn_pressed = 2130837568;
        public static final int ease_back = 2130837569;
        public static final int ease_blue_add = 2130837570;
        public static final int ease_btn_blue_normal_shape = 2130837571;
        public static final int ease_btn_blue_pressed_shape = 2130837572;
        public static final int ease_btn_blue_selector = 2130837573;
        public static final int ease_btn_cancel_bj = 2130837574;
        public static final int ease_btn_cancel_normal_shape = 2130837575;
        public static final int ease_btn_cancel_pressed_shape = 2130837576;
        public static final int ease_chat_edit_normal = 2130837577;
        public static final int ease_chat_face_normal = 2130837578;
        public static final int ease_chat_face_pressed = 2130837579;
        public static final int ease_chat_image_normal = 2130837580;
        public static final int ease_chat_image_pressed = 2130837581;
        public static final int ease_chat_image_selector = 2130837582;
        public static final int ease_chat_item_file = 2130837583;
        public static final int ease_chat_location_normal = 2130837584;
        public static final int ease_chat_location_pressed = 2130837585;
        public static final int ease_chat_location_selector = 2130837586;
        /**
         * ease_chat_press_speak_btn (2130837587) comes before its _normal and _pressed variants
         * (2130837588 and 2130837589). A name with no suffix sorts ahead of the same name plus an
         * underscore suffix.
         */
        public static final int ease_chat_press_speak_btn = 2130837587;
        public static final int ease_chat_press_speak_btn_normal = 2130837588;
        public static final int ease_chat_press_speak_btn_pressed = 2130837589;
        public static final int ease_chat_red_envelope_normal = 2130837590;
        public static final int ease_chat_red_envelope_pressed = 2130837591;
        public static final int ease_chat_red_envelope_selector = 2130837592;
        public static final int ease_chat_send_btn_normal = 2130837593;
        public static final int ease_chat_send_btn_pressed = 2130837594;
        public static final int ease_chat_send_btn_selector = 2130837595;
        public static final int ease_chat_takepic_normal = 2130837596;
        public static final int ease_chat_takepic_pressed = 2130837597;
        public static final int ease_chat_takepic_selector = 2130837598;
        public static final int ease_chat_video_call_receive = 2130837599;
        public static final int ease_chat_video_call_self = 2130837600;
        public static final int ease_chat_video_mask_to = 2130837601;
        public static final int ease_chat_voice_call_receive = 2130837602;
        public static final int ease_chat_voice_call_self = 2130837603;
        public static final int ease_chatfrom_bg = 2130837604;
        public static final int ease_chatfrom_bg_normal = 2130837605;
        public static final int ease_chatfrom_re_bg = 2130837606;
        public static final int ease_chatfrom_re_bg_normal = 2130837607;
        /**
         * The playing drawable and its three frames are consecutive, so
         * ease_chatfrom_voice_playing_fN equals ease_chatfrom_voice_playing + N. For example, f3
         * is 2130837608 + 3 = 2130837611. The ease_chatto_voice_playing set follows the same rule
         * from 2130837625.
         */
        public static final int ease_chatfrom_voice_playing = 2130837608;
        public static final int ease_chatfrom_voice_playing_f1 = 2130837609;
        public static final int ease_chatfrom_voice_playing_f2 = 2130837610;
        public static final int ease_chatfrom_voice_playing_f3 = 2130837611;
        /**
         * The setmode fields mix single names and normal/pressed pairs.
         * ease_chatting_setmode_face_btn has no _normal or _pressed, while the keyboard and voice
         * buttons have both. ease_chatting_setmode_voice_record (2130837620) is a separate field
         * placed right after the voice pair.
         */
        public static final int ease_chatting_biaoqing_btn_normal = 2130837612;
        public static final int ease_chatting_setmode_face_btn = 2130837613;
        public static final int ease_chatting_setmode_keyboard_btn = 2130837614;
        public static final int ease_chatting_setmode_keyboard_btn_normal = 2130837615;
        public static final int ease_chatting_setmode_keyboard_btn_pressed = 2130837616;
        public static final int ease_chatting_setmode_voice_btn = 2130837617;
        public static final int ease_chatting_setmode_voice_btn_normal = 2130837618;
        public static final int ease_chatting_setmode_voice_btn_pressed = 2130837619;
        public static final int ease_chatting_setmode_voice_record = 2130837620;
        /**
         * ease_chatto_bg and ease_chatto_re_bg mirror the ease_chatfrom_ fields above, 17 places
         * later. For example, ease_chatfrom_bg is 2130837604 and ease_chatto_bg is 2130837621.
         */
        public static final int ease_chatto_bg = 2130837621;
        public static final int ease_chatto_bg_normal = 2130837622;
        public static final int ease_chatto_re_bg = 2130837623;
        public static final int ease_chatto_re_bg_normal = 2130837624;
        public static final int ease_chatto_voice_playing = 2130837625;
        public static final int ease_chatto_voice_playing_f1 = 2130837626;
        public static final int ease_chatto_voice_playing_f2 = 2130837627;
        public static final int ease_chatto_voice_playing_f3 = 2130837628;
        public static final int ease_close_icon = 2130837629;
        public static final int ease_common_tab_bg = 2130837630;
        public static final int ease_contact_list_normal = 2130837631;
        public static final int ease_contact_list_selected = 2130837632;
        public static final int ease_conversation_normal = 2130837633;
        public static final int ease_conversation_selected = 2130837634;
        public static final int ease_default_avatar = 2130837635;
        public static final int ease_default_image = 2130837636;
        public static final int ease_delete_expression = 2130837637;
        public static final int ease_dx_checkbox_gray_on = 2130837638;
        public static final int ease_dx_checkbox_off = 2130837639;
        public static final int ease_dx_checkbox_on = 2130837640;
        public static final int ease_edit_text_bg = 2130837641;
        public static final int ease_group_icon = 2130837642;
        public static final int ease_groups_icon = 2130837643;
        public static final int ease_ic_launcher = 2130837644;
        public static final int ease_icon_marka = 2130837645;
        public static final int ease_input_bar_bg_active = 2130837646;
        public static final int ease_input_bar_bg_normal = 2130837647;
        public static final int ease_location_msg = 2130837648;
        public static final int ease_login_error_icon = 2130837649;
        public static final int ease_mm_listitem = 2130837650;
        public static final int ease_mm_listitem_disable = 2130837651;
        public static final int ease_mm_listitem_grey = 2130837652;
        public static final int ease_mm_listitem_grey_normal = 2130837653;
        public static final int ease_mm_listitem_pressed = 2130837654;
        public static final int ease_mm_listitem_simple = 2130837655;
        public static final int ease_mm_title_back = 2130837656;
        public static final int ease_mm_title_remove = 2130837657;
        /**
         * ease_msg_state_fail_resend (2130837658) and ease_msg_state_failed_resend (2130837660)
         * differ only by fail versus failed. Both exist, so a one-letter slip still compiles and
         * silently picks the other drawable.
         */
        public static final int ease_msg_state_fail_resend = 2130837658;
        public static final int ease_msg_state_fail_resend_pressed = 2130837659;
        public static final int ease_msg_state_failed_resend = 2130837660;
        public static final int ease_new_friends_icon = 2130837661;
        public static final int ease_open_icon = 2130837662;
        /**
         * These frame names are zero-padded, so name order and number order agree, and frame n
         * holds 2130837662 + n. For example, _01 is 2130837663 and _14 is 2130837676. Code can
         * step through the 14 frames by adding to the first value; the ee_ fields below do not
         * allow that.
         */
        public static final int ease_record_animate_01 = 2130837663;
        public static final int ease_record_animate_02 = 2130837664;
        public static final int ease_record_animate_03 = 2130837665;
        public static final int ease_record_animate_04 = 2130837666;
        public static final int ease_record_animate_05 = 2130837667;
        public static final int ease_record_animate_06 = 2130837668;
        public static final int ease_record_animate_07 = 2130837669;
        public static final int ease_record_animate_08 = 2130837670;
        public static final int ease_record_animate_09 = 2130837671;
        public static final int ease_record_animate_10 = 2130837672;
        public static final int ease_record_animate_11 = 2130837673;
        public static final int ease_record_animate_12 = 2130837674;
        public static final int ease_record_animate_13 = 2130837675;
        public static final int ease_record_animate_14 = 2130837676;
        public static final int ease_recording_hint_bg = 2130837677;
        public static final int ease_recording_text_hint_bg = 2130837678;
        /**
         * ease_seabar_input and ease_search_bar_icon_normal are separate fields despite the
         * similar start. The search-clear set below has a bare name plus _normal and _pressed.
         */
        public static final int ease_seabar_input = 2130837679;
        public static final int ease_search_bar_icon_normal = 2130837680;
        public static final int ease_search_clear = 2130837681;
        public static final int ease_search_clear_normal = 2130837682;
        public static final int ease_search_clear_pressed = 2130837683;
        public static final int ease_settings_normal = 2130837684;
        public static final int ease_settings_selected = 2130837685;
        public static final int ease_show_head_toast_bg = 2130837686;
        public static final int ease_sidebar_background_pressed = 2130837687;
        public static final int ease_slidetab_bg_press = 2130837688;
        public static final int ease_timestampe_bg = 2130837689;
        public static final int ease_to_group_details_normal = 2130837690;
        public static final int ease_type_select_btn = 2130837691;
        public static final int ease_type_select_btn_nor = 2130837692;
        public static final int ease_type_select_btn_pressed = 2130837693;
        public static final int ease_unread_count_bg = 2130837694;
        public static final int ease_unread_dot = 2130837695;
        /**
         * The video button fields have only _nor or _btn endings here. There is no _pressed
         * variant, unlike ease_type_select_btn just above, which has _nor and _pressed.
         */
        public static final int ease_video_download_btn_nor = 2130837696;
        public static final int ease_video_play_btn_small_nor = 2130837697;
        public static final int ease_video_recorder_start_btn = 2130837698;
        public static final int ease_video_recorder_stop_btn = 2130837699;
        public static final int ease_voice_unread = 2130837700;
        public static final int edit_text_bg = 2130837701;
        /**
         * The ee_ numbers have no zero padding, so sorting by name gives 1, 10–19, 2, 20–29, 3,
         * 30–35, 4, 5 … 9. Because values follow that order, ee_n is not ee_1 + n − 1. ee_1 + 1 is
         * 2130837703, which is ee_10; ee_2 is actually 2130837713, which is ee_1 + 11. ee_9 holds
         * the highest value of the set, 2130837736. Code that walks ee_1 to ee_35 must name each
         * field rather than add to ee_1.
         */
        public static final int ee_1 = 2130837702;
        public static final int ee_10 = 2130837703;
        public static final int ee_11 = 2130837704;
        public static final int ee_12 = 2130837705;
        public static final int ee_13 = 2130837706;
        public static final int ee_14 = 2130837707;
        public static final int ee_15 = 2130837708;
        public static final int ee_16 = 2130837709;
        public static final int ee_17 = 2130837710;
        public static final int ee_18 = 2130837711;
        public static final int ee_19 = 2130837712;
        public static final int ee_2 = 2130837713;
        public static final int ee_20 = 2130837714;
        public static final int ee_21 = 2130837715;
        public static final int ee_22 = 2130837716;
        public static final int ee_23 = 2130837717;
        public static final int ee_24 = 2130837718;
        public static final int ee_25 = 2130837719;
        public static final int ee_26 = 2130837720;
        public static final int ee_27 = 2130837721;
        public static final int ee_28 = 2130837722;
        public static final int ee_29 = 2130837723;
        public static final int ee_3 = 2130837724;
        public static final int ee_30 = 2130837725;
        public static final int ee_31 = 2130837726;
        public static final int ee_32 = 2130837727;
        public static final int ee_33 = 2130837728;
        public static final int ee_34 = 2130837729;
        public static final int ee_35 = 2130837730;
        public static final int ee_4 = 2130837731;
        public static final int ee_5 = 2130837732;
        public static final int ee_6 = 2130837733;
        public static final int ee_7 = 2130837734;
        public static final int ee_8 = 2130837735;
        public static final int ee_9 = 2130837736;
        /**
         * em_chat_error_item_bg and em_login_error_icon use an em_ prefix. ease_login_error_icon
         * (2130837649) is a different field from em_login_error_icon (2130837738).
         */
        public static final int em_chat_error_item_bg = 2130837737;
        public static final int em_login_error_icon = 2130837738;
        /**
         * gray, green and red, and their _point forms, are short drawable names. Color2 has its
         * own gray_normal, c_green and related colour fields with unrelated values.
         */
        public static final int gray = 2130837739;
        public static final int gray_point = 2130837740;
        public static final int green = 2130837741;
        public static final int green_point = 2130837742;
        public static final int ic_launcher = 2130837743;
        /**
         * The two pull-to-refresh arrows are consecutive. _up is the plain arrow's value plus one
         * (2130837744 → 2130837745).
         */
        public static final int ic_pulltorefresh_arrow = 2130837744;
        public static final int ic_pulltorefresh_arrow_up = 2130837745;
        /**
         * The name is icno_suo_normal, with icno rather than icon. It sorts before icon, which is
         * why it sits here.
         */
        public static final int icno_suo_normal = 2130837746;
        public static final int icon = 2130837747;
        public static final int icon_active = 2130837748;
        public static final int icon_add = 2130837749;
        public static final int icon_advert_list_item_bg = 2130837750;
        public static final int icon_ali = 2130837751;
        public static final int icon_arrow_down = 2130837752;
        public static final int icon_bankcard_nnormal = 2130837753;
        public static final int icon_check_user_info = 2130837754;
        public static final int icon_clas_bg = 2130837755;
        /**
         * The number-word suffixes sort alphabetically (five, four, one, seven, six, three, two),
         * so values do not follow the numbers. icon_clas_one is 2130837760, and icon_clas_two is
         * 2130837768. The big variant for three is spelled icon_clas_trhee_big, while the small
         * one is icon_clas_three. A name put together from the small name plus _big will not match
         * it.
         */
        public static final int icon_clas_five = 2130837756;
        public static final int icon_clas_five_big = 2130837757;
        public static final int icon_clas_four = 2130837758;
        public static final int icon_clas_four_big = 2130837759;
        public static final int icon_clas_one = 2130837760;
        public static final int icon_clas_one_big = 2130837761;
        public static final int icon_clas_seven = 2130837762;
        public static final int icon_clas_seven_big = 2130837763;
        public static final int icon_clas_six = 2130837764;
        public static final int icon_clas_six_big = 2130837765;
        public static final int icon_clas_three = 2130837766;
        public static final int icon_clas_trhee_big = 2130837767;
        public static final int icon_clas_two = 2130837768;
        public static final int icon_clas_two_big = 2130837769;
        /**
         * These names are zero-padded, so icon_class_n holds 2130837769 + n for n from 1 to 13.
         * For example, icon_class_01 is 2130837770 and icon_class_13 is 2130837782. The
         * icon_class_ fields spelled with number words after them are a separate set with their
         * own values.
         */
        public static final int icon_class_01 = 2130837770;
        public static final int icon_class_02 = 2130837771;
        public static final int icon_class_03 = 2130837772;
        public static final int icon_class_04 = 2130837773;
        public static final int icon_class_05 = 2130837774;
        public static final int icon_class_06 = 2130837775;
        public static final int icon_class_07 = 2130837776;
        public static final int icon_class_08 = 2130837777;
        public static final int icon_class_09 = 2130837778;
        public static final int icon_class_10 = 2130837779;
        public static final int icon_class_11 = 2130837780;
        public static final int icon_class_12 = 2130837781;
        public static final int icon_class_13 = 2130837782;
        /**
         * This second set uses number words, so it is again in alphabetical order: five
         * 2130837783, four 2130837784, one 2130837785, seven 2130837786, six 2130837787, three
         * 2130837788, two 2130837789. There are seven entries and no _big forms.
         */
        public static final int icon_class_five = 2130837783;
        public static final int icon_class_four = 2130837784;
        public static final int icon_class_one = 2130837785;
        public static final int icon_class_seven = 2130837786;
        public static final int icon_class_six = 2130837787;
        public static final int icon_class_three = 2130837788;
        public static final int icon_class_two = 2130837789;
        public static final int icon_def_ad_bg = 2130837790;
        public static final int icon_def_head_img = 2130837791;
        public static final int icon_def_head_r = 2130837792;
        public static final int icon_delete_normal = 2130837793;
        public static final int icon_en = 2130837794;
        public static final int icon_get_pwd = 2130837795;
        public static final int icon_getadvert_normal = 2130837796;
        public static final int icon_getadvert_pressed = 2130837797;
        /**
         * Normal and pressed states come in adjacent pairs with the pressed value one higher.
         * icon_home_normal is 2130837798, and icon_home_pressed is 2130837799.
         */
        public static final int icon_home_normal = 2130837798;
        public static final int icon_home_pressed = 2130837799;
        public static final int icon_iconfont_cuowu_normal = 2130837800;
        public static final int icon_iconfont_cuowu_press = 2130837801;
        public static final int icon_imsg_normal = 2130837802;
        public static final int icon_income_detail_normal = 2130837803;
        public static final int icon_income_detail_press = 2130837804;
        /**
         * icon_invite_friend and icon_invite_friend_old are two separate fields, 2130837805 and
         * 2130837806.
         */
        public static final int icon_invite_friend = 2130837805;
        public static final int icon_invite_friend_old = 2130837806;
        public static final int icon_items_bg = 2130837807;
        public static final int icon_listextended = 2130837808;
        public static final int icon_loc = 2130837809;
        public static final int icon_map_back = 2130837810;
        public static final int icon_map_center = 2130837811;
        /**
         * The map fields mix _normal/_press pairs with single icons. check_road and to_here each
         * have _normal and _press, while back, center and home have only one field each.
         */
        public static final int icon_map_check_road_normal = 2130837812;
        public static final int icon_map_check_road_press = 2130837813;
        public static final int icon_map_home = 2130837814;
        public static final int icon_map_to_here_normal = 2130837815;
        public static final int icon_map_to_here_press = 2130837816;
        public static final int icon_message_normal = 2130837817;
        public static final int icon_money_normal = 2130837818;
        public static final int icon_msb = 2130837819;
        public static final int icon_next_normal = 2130837820;
        public static final int icon_notpad_normal = 2130837821;
        public static final int icon_ok_bg = 2130837822;
        public static final int icon_open_bg = 2130837823;
        public static final int icon_openmap_focuse_mark = 2130837824;
        public static final int icon_person_normal = 2130837825;
        public static final int icon_persons_normal = 2130837826;
        public static final int icon_persons_pressed = 2130837827;
        public static final int icon_phone = 2130837828;
        public static final int icon_picture_normal = 2130837829;
        public static final int icon_pwg = 2130837830;
        /**
         * icon_re, icon_re_bg and the other icon_re_ fields are a separate set from icon_red
         * (2130837838) and icon_red_envelope_small (2130837839). They share the first letters
         * only.
         */
        public static final int icon_re = 2130837831;
        public static final int icon_re_bg = 2130837832;
        public static final int icon_re_close = 2130837833;
        public static final int icon_re_get_finish = 2130837834;
        public static final int icon_re_get_top_bg = 2130837835;
        public static final int icon_re_grab = 2130837836;
        public static final int icon_re_head_bg = 2130837837;
        public static final int icon_red = 2130837838;
        public static final int icon_red_envelope_small = 2130837839;
        public static final int icon_set_normal = 2130837840;
        public static final int icon_share = 2130837841;
        public static final int icon_share_wx = 2130837842;
        public static final int icon_share_wx_f = 2130837843;
        public static final int icon_splash_txt_bg = 2130837844;
        public static final int icon_st = 2130837845;
        /**
         * The straight icons come in three forms: _no_bg, _normal and _select, at 2130837846,
         * 2130837847 and 2130837848.
         */
        public static final int icon_straight_no_bg = 2130837846;
        public static final int icon_straight_normal = 2130837847;
        public static final int icon_straight_select = 2130837848;
        /**
         * icon_switch and icon_switch_up are consecutive values, 2130837849 and 2130837850.
         */
        public static final int icon_switch = 2130837849;
        public static final int icon_switch_up = 2130837850;
        /**
         * The team icons pair _normal with _press (not _pressed). For example,
         * icon_team_msg_normal is 2130837853 and icon_team_msg_press is 2130837854.
         */
        public static final int icon_team_list_arrow_down = 2130837851;
        public static final int icon_team_list_arrow_right = 2130837852;
        public static final int icon_team_msg_normal = 2130837853;
        public static final int icon_team_msg_press = 2130837854;
        public static final int icon_team_phone_normal = 2130837855;
        public static final int icon_team_phone_press = 2130837856;
        public static final int icon_team_title_bg = 2130837857;
        public static final int icon_textfielword = 2130837858;
        public static final int icon_textuser = 2130837859;
        public static final int icon_title_left_normal = 2130837860;
        public static final int icon_title_right_normal = 2130837861;
        public static final int icon_track_mark = 2130837862;
        public static final int icon_txt_bg = 2130837863;
        public static final int icon_unionpay = 2130837864;
        /**
         * Besides the nine bank suffixes used in aa_bank_ and Color2.c_bank_, this set has
         * icon_user_info and icon_user_normal. Those sort between the bank suffixes, so the eleven
         * icon_user_ values do not line up one-to-one with the aa_bank_ values.
         */
        public static final int icon_user_china = 2130837865;
        public static final int icon_user_gs = 2130837866;
        public static final int icon_user_info = 2130837867;
        public static final int icon_user_js = 2130837868;
        public static final int icon_user_jt = 2130837869;
        public static final int icon_user_nh = 2130837870;
        public static final int icon_user_normal = 2130837871;
        public static final int icon_user_xy = 2130837872;
        public static final int icon_user_yz = 2130837873;
        public static final int icon_user_zs = 2130837874;
        public static final int icon_user_zx = 2130837875;
        public static final int icon_usercenter_advert = 2130837876;
        public static final int icon_usercenter_getmoney = 2130837877;
        public static final int icon_userhead = 2130837878;
        public static final int icon_wechat = 2130837879;
        public static final int icon_weibo_normal = 2130837880;
        public static final int icon_weixin_normal = 2130837881;
        public static final int icon_xpicture_normal = 2130837882;
        /**
         * The iconfont_ fields include numbered variants with no padding (01, 02) next to bare
         * names. Each is its own value.
         */
        public static final int iconfont_jiantou = 2130837883;
        public static final int iconfont_jiantou01 = 2130837884;
        public static final int iconfont_jiantou02 = 2130837885;
        public static final int iconfont_jiantou_green = 2130837886;
        public static final int iconfont_shanchu = 2130837887;
        public static final int iconfont_shanchu01 = 2130837888;
        public static final int item = 2130837889;
        /**
         * The holo list and item background fields come in _dark/_light pairs. The _light value is
         * always the _dark value plus one; for example, list_pressed_holo_dark is 2130837898 and
         * list_pressed_holo_light is 2130837899.
         */
        public static final int item_background_holo_dark = 2130837890;
        public static final int item_background_holo_light = 2130837891;
        public static final int left_check = 2130837892;
        public static final int left_uncheck = 2130837893;
        public static final int line = 2130837894;
        public static final int line_gradient = 2130837895;
        public static final int list_focused_holo = 2130837896;
        public static final int list_longpressed_holo = 2130837897;
        public static final int list_pressed_holo_dark = 2130837898;
        public static final int list_pressed_holo_light = 2130837899;
        public static final int list_selector_background_transition_holo_dark = 2130837900;
        public static final int list_selector_background_transition_holo_light = 2130837901;
        public static final int list_selector_disabled_holo_dark = 2130837902;
        public static final int list_selector_disabled_holo_light = 2130837903;
        /**
         * The loading frames are zero-padded, so loading_n is 2130837903 + n for n from 1 to 12.
         * The netload frames follow the same rule from 2130837916, so netload_n is 2130837916 + n.
         * mypop_bg takes the value 2130837916 between the two sets.
         */
        public static final int loading_01 = 2130837904;
        public static final int loading_02 = 2130837905;
        public static final int loading_03 = 2130837906;
        public static final int loading_04 = 2130837907;
        public static final int loading_05 = 2130837908;
        public static final int loading_06 = 2130837909;
        public static final int loading_07 = 2130837910;
        public static final int loading_08 = 2130837911;
        public static final int loading_09 = 2130837912;
        public static final int loading_10 = 2130837913;
        public static final int loading_11 = 2130837914;
        public static final int loading_12 = 2130837915;
        public static final int mypop_bg = 2130837916;
        public static final int netload_01 = 2130837917;
        public static final int netload_02 = 2130837918;
        public static final int netload_03 = 2130837919;
        public static final int netload_04 = 2130837920;
        public static final int netload_05 = 2130837921;
        public static final int netload_06 = 2130837922;
        public static final int netload_07 = 2130837923;
        public static final int netload_08 = 2130837924;
        public static final int netload_09 = 2130837925;
        public static final int netload_10 = 2130837926;
        public static final int netload_11 = 2130837927;
        public static final int netload_12 = 2130837928;
        /**
         * notice_no and notice_yes are consecutive values, 2130837929 and 2130837930.
         */
        public static final int notice_no = 2130837929;
        public static final int notice_yes = 2130837930;
        public static final int np_numberpicker_selection_divider = 2130837931;
        public static final int panel_morelist_bot = 2130837932;
        public static final int person_middle = 2130837933;
        public static final int phone_hotline = 2130837934;
        public static final int phone_normal = 2130837935;
        public static final int phone_pressed = 2130837936;
        public static final int pop_choosepic_normal = 2130837937;
        public static final int progress_bg = 2130837938;
        public static final int progress_horizontal = 2130837939;
        /**
         * left_, center_ and right_ check/uncheck drawables sit far apart because of name order.
         * The shape_btn_left_, center_ and right_ check/uncheck fields below are different fields
         * again.
         */
        public static final int radio_time = 2130837940;
        public static final int red = 2130837941;
        public static final int red_point = 2130837942;
        public static final int red_tip_bg = 2130837943;
        public static final int right_check = 2130837944;
        public static final int right_uncheck = 2130837945;
        public static final int search = 2130837946;
        /**
         * The selector_ fields include getadv and top sets, each with center, left and right.
         * Their values follow name order, so center comes before left and right.
         */
        public static final int selector_getadv_center = 2130837947;
        public static final int selector_getadv_left = 2130837948;
        public static final int selector_getadv_right = 2130837949;
        public static final int selector_phone = 2130837950;
        public static final int selector_select_all = 2130837951;
        public static final int selector_top_center = 2130837952;
        public static final int selector_top_left = 2130837953;
        public static final int selector_top_right = 2130837954;
        public static final int selector_type = 2130837955;
        public static final int selector_type_suggest = 2130837956;
        /**
         * seller1, seller2 and seller3 have single-digit suffixes, so their values follow the
         * numbers: 2130837957 to 2130837959.
         */
        public static final int seller1 = 2130837957;
        public static final int seller2 = 2130837958;
        public static final int seller3 = 2130837959;
        public static final int seller_normal = 2130837960;
        public static final int seller_pressed = 2130837961;
        public static final int shade_bg = 2130837962;
        /**
         * The shape_btn_ set runs from 2130837963 to 2130837998. Most colours have _normal and
         * _press; shape_btn_bank_normal, shape_btn_trans_normal and shape_btn_white_stroke have no
         * _press field.
         */
        public static final int shape_btn_bank_normal = 2130837963;
        public static final int shape_btn_bg_enable = 2130837964;
        public static final int shape_btn_bg_normal = 2130837965;
        public static final int shape_btn_bg_press = 2130837966;
        public static final int shape_btn_blue_normal = 2130837967;
        public static final int shape_btn_blue_press = 2130837968;
        public static final int shape_btn_bluesky_normal = 2130837969;
        public static final int shape_btn_bluesky_press = 2130837970;
        public static final int shape_btn_center_check = 2130837971;
        public static final int shape_btn_center_uncheck = 2130837972;
        public static final int shape_btn_gray_normal = 2130837973;
        public static final int shape_btn_gray_press = 2130837974;
        public static final int shape_btn_green_normal = 2130837975;
        public static final int shape_btn_green_press = 2130837976;
        public static final int shape_btn_left_check = 2130837977;
        public static final int shape_btn_left_uncheck = 2130837978;
        public static final int shape_btn_orange_normal = 2130837979;
        public static final int shape_btn_orange_press = 2130837980;
        public static final int shape_btn_red_normal = 2130837981;
        public static final int shape_btn_red_press = 2130837982;
        public static final int shape_btn_right_check = 2130837983;
        public static final int shape_btn_right_uncheck = 2130837984;
        public static final int shape_btn_top_center_check = 2130837985;
        public static final int shape_btn_top_center_uncheck = 2130837986;
        public static final int shape_btn_top_left_check = 2130837987;
        public static final int shape_btn_top_left_uncheck = 2130837988;
        public static final int shape_btn_top_right_check = 2130837989;
        public static final int shape_btn_top_right_uncheck = 2130837990;
        public static final int shape_btn_trans_normal = 2130837991;
        public static final int shape_btn_type_suggest_checked = 2130837992;
        public static final int shape_btn_type_suggest_unchecked = 2130837993;
        public static final int shape_btn_white_normal = 2130837994;
        public static final int shape_btn_white_press = 2130837995;
        public static final int shape_btn_white_stroke = 2130837996;
        public static final int shape_btn_yellow_normal = 2130837997;
        public static final int shape_btn_yellow_press = 2130837998;
        /**
         * shape_c_ fields are six values from 2130837999 to 2130838004. shape_c_orange and
         * shape_c_orange_alpha are separate.
         */
        public static final int shape_c_alpha = 2130837999;
        public static final int shape_c_gray = 2130838000;
        public static final int shape_c_orange = 2130838001;
        public static final int shape_c_orange_alpha = 2130838002;
        public static final int shape_c_white = 2130838003;
        public static final int shape_c_yellow = 2130838004;
        public static final int shape_ease_red_envelope_tip_bg = 2130838005;
        public static final int shape_edit_beak_bg = 2130838006;
        public static final int shape_edit_beak_bg_red = 2130838007;
        public static final int shape_edit_beak_bg_trans = 2130838008;
        public static final int shape_item_bg = 2130838009;
        /**
         * The field name ends with an underscore, shape_item_pressed_bg_. A reference written
         * without it does not compile.
         */
        public static final int shape_item_pressed_bg_ = 2130838010;
        public static final int shape_red_oval = 2130838011;
        public static final int shape_triangle = 2130838012;
        public static final int share = 2130838013;
        public static final int sheet_choosetime = 2130838014;
        public static final int sina = 2130838015;
        public static final int slidetab_bg_press = 2130838016;
        public static final int smiley_add_btn = 2130838017;
        public static final int smiley_add_btn_nor = 2130838018;
        public static final int smiley_add_btn_pressed = 2130838019;
        /**
         * splash_one and splash_two are consecutive values, 2130838020 and 2130838021.
         */
        public static final int splash_one = 2130838020;
        public static final int splash_two = 2130838021;
        public static final int suggest = 2130838022;
        public static final int timestampe_bg = 2130838023;
        public static final int title_card_bot = 2130838024;
        public static final int title_card_top = 2130838025;
        public static final int track_map_focus_icon = 2130838026;
        public static final int type_checked = 2130838027;
        public static final int type_uncheck = 2130838028;
        /**
         * The umeng_socialize_ drawables run from 2130838029 to 2130838106, 78 consecutive values.
         * Many come as a base name plus _normal and _selected, or _off and _on, and each of those
         * is a separate field.
         */
        public static final int umeng_socialize_action_back = 2130838029;
        public static final int umeng_socialize_action_back_normal = 2130838030;
        public static final int umeng_socialize_action_back_selected = 2130838031;
        public static final int umeng_socialize_at_button = 2130838032;
        public static final int umeng_socialize_at_normal = 2130838033;
        public static final int umeng_socialize_at_selected = 2130838034;
        public static final int umeng_socialize_bind_bg = 2130838035;
        public static final int umeng_socialize_button_blue = 2130838036;
        public static final int umeng_socialize_button_grey = 2130838037;
        public static final int umeng_socialize_button_grey_blue = 2130838038;
        public static final int umeng_socialize_button_login = 2130838039;
        public static final int umeng_socialize_button_login_normal = 2130838040;
        public static final int umeng_socialize_button_login_pressed = 2130838041;
        public static final int umeng_socialize_button_red = 2130838042;
        public static final int umeng_socialize_button_red_blue = 2130838043;
        public static final int umeng_socialize_button_white = 2130838044;
        public static final int umeng_socialize_button_white_blue = 2130838045;
        public static final int umeng_socialize_default_avatar = 2130838046;
        public static final int umeng_socialize_douban_off = 2130838047;
        public static final int umeng_socialize_douban_on = 2130838048;
        public static final int umeng_socialize_facebook = 2130838049;
        public static final int umeng_socialize_fetch_image = 2130838050;
        public static final int umeng_socialize_follow_check = 2130838051;
        public static final int umeng_socialize_follow_off = 2130838052;
        public static final int umeng_socialize_follow_on = 2130838053;
        public static final int umeng_socialize_google = 2130838054;
        public static final int umeng_socialize_light_bar_bg = 2130838055;
        public static final int umeng_socialize_light_bar_bg_pad = 2130838056;
        public static final int umeng_socialize_location_ic = 2130838057;
        public static final int umeng_socialize_location_off = 2130838058;
        public static final int umeng_socialize_location_on = 2130838059;
        public static final int umeng_socialize_nav_bar_bg = 2130838060;
        public static final int umeng_socialize_nav_bar_bg_pad = 2130838061;
        public static final int umeng_socialize_oauth_check = 2130838062;
        public static final int umeng_socialize_oauth_check_off = 2130838063;
        public static final int umeng_socialize_oauth_check_on = 2130838064;
        public static final int umeng_socialize_qq_off = 2130838065;
        public static final int umeng_socialize_qq_on = 2130838066;
        public static final int umeng_socialize_qzone_off = 2130838067;
        public static final int umeng_socialize_qzone_on = 2130838068;
        public static final int umeng_socialize_refersh = 2130838069;
        public static final int umeng_socialize_renren_off = 2130838070;
        public static final int umeng_socialize_renren_on = 2130838071;
        public static final int umeng_socialize_search_icon = 2130838072;
        public static final int umeng_socialize_shape_solid_black = 2130838073;
        public static final int umeng_socialize_shape_solid_grey = 2130838074;
        public static final int umeng_socialize_share_music = 2130838075;
        public static final int umeng_socialize_share_pic = 2130838076;
        public static final int umeng_socialize_share_to_button = 2130838077;
        public static final int umeng_socialize_share_transparent_corner = 2130838078;
        public static final int umeng_socialize_share_video = 2130838079;
        public static final int umeng_socialize_shareboard_item_background = 2130838080;
        public static final int umeng_socialize_sidebar_normal = 2130838081;
        public static final int umeng_socialize_sidebar_selected = 2130838082;
        public static final int umeng_socialize_sidebar_selector = 2130838083;
        public static final int umeng_socialize_sina_off = 2130838084;
        public static final int umeng_socialize_sina_on = 2130838085;
        public static final int umeng_socialize_title_back_bt = 2130838086;
        public static final int umeng_socialize_title_back_bt_normal = 2130838087;
        public static final int umeng_socialize_title_back_bt_selected = 2130838088;
        public static final int umeng_socialize_title_right_bt = 2130838089;
        public static final int umeng_socialize_title_right_bt_normal = 2130838090;
        public static final int umeng_socialize_title_right_bt_selected = 2130838091;
        public static final int umeng_socialize_title_tab_button_left = 2130838092;
        public static final int umeng_socialize_title_tab_button_right = 2130838093;
        public static final int umeng_socialize_title_tab_left_normal = 2130838094;
        public static final int umeng_socialize_title_tab_left_pressed = 2130838095;
        public static final int umeng_socialize_title_tab_right_normal = 2130838096;
        public static final int umeng_socialize_title_tab_right_pressed = 2130838097;
        public static final int umeng_socialize_twitter = 2130838098;
        public static final int umeng_socialize_tx_off = 2130838099;
        public static final int umeng_socialize_tx_on = 2130838100;
        public static final int umeng_socialize_wechat = 2130838101;
        public static final int umeng_socialize_wechat_gray = 2130838102;
        public static final int umeng_socialize_window_shadow_pad = 2130838103;
        public static final int umeng_socialize_wxcircle = 2130838104;
        public static final int umeng_socialize_wxcircle_gray = 2130838105;
        public static final int umeng_socialize_x_button = 2130838106;
        /**
         * welcome holds 2130838107, the highest Drawable2 value and the last one in the list.
         */
        public static final int welcome = 2130838107;

    }

    /**
     * The 41 Dimen values fill every number from 2131165184 to 2131165224 with no repeats, but
     * they do not follow field order. As a worked example, the text sizes in value order are
     * all_smoll_10 (187), all_smoll_s (188), all_smoll (189), all_middle (190), all_big_18 (191),
     * all_big (192), all_big_22 (193), all_big_b (194) and all_big_28 to all_big_55 (195–199).
     * That differs from the order listed, so neighbouring fields are not neighbouring values.
     */
    public static final class Dimen {
        public static final int activity_horizontal_margin = 2131165184;
        public static final int activity_vertical_margin = 2131165185;
        /**
         * all_big_b_text_size and all_big_text_size are listed after all_big_55 because of name
         * order. By value they fall between all_big_22 and all_big_28, and between all_big_18 and
         * all_big_22.
         */
        public static final int all_big_18_text_size = 2131165191;
        public static final int all_big_22_text_size = 2131165193;
        public static final int all_big_28_text_size = 2131165195;
        public static final int all_big_32_text_size = 2131165196;
        public static final int all_big_38_text_size = 2131165197;
        public static final int all_big_45_text_size = 2131165198;
        public static final int all_big_55_text_size = 2131165199;
        public static final int all_big_b_text_size = 2131165194;
        public static final int all_big_text_size = 2131165192;
        public static final int all_middle_text_size = 2131165190;
        /**
         * The spelling is smoll, as written. all_smoll_10, all_smoll_s and all_smoll are three
         * separate fields.
         */
        public static final int all_smoll_10_text_size = 2131165187;
        public static final int all_smoll_s_text_size = 2131165188;
        public static final int all_smoll_text_size = 2131165189;
        /**
         * alphabet_size holds 2131165222, near the end of the Dimen range, even though it is
         * listed near the top.
         */
        public static final int alphabet_size = 2131165222;
        /**
         * For the call button paddings, vertical is 2131165211, left is 2131165212 and right is
         * 2131165213. The listing order left, right, vertical does not match the value order.
         */
        public static final int call_button_padding_left = 2131165212;
        public static final int call_button_padding_right = 2131165213;
        public static final int call_button_padding_vertical = 2131165211;
        public static final int chat_nick_margin_left = 2131165217;
        public static final int chat_nick_text_size = 2131165218;
        public static final int conversation_msg_text_size = 2131165220;
        public static final int conversation_name_text_size = 2131165219;
        public static final int conversation_time_text_size = 2131165221;
        public static final int field_margin_right = 2131165210;
        public static final int field_textsize = 2131165209;
        /**
         * The grid image item fields are width 2131165200, height 2131165201 and margin 2131165202
         * by value. The list puts them as height, margin, width.
         */
        public static final int grid_image_view_item_height = 2131165201;
        public static final int grid_image_view_item_margin = 2131165202;
        public static final int grid_image_view_item_width = 2131165200;
        public static final int height_botton_bar = 2131165203;
        public static final int height_row_weixin = 2131165205;
        /**
         * height_top_bar holds 2131165186, one of the lowest Dimen values, while height_botton_bar
         * holds 2131165203. The spelling botton is as written.
         */
        public static final int height_top_bar = 2131165186;
        public static final int image_thumbnail_size = 2131165215;
        public static final int image_thumbnail_spacing = 2131165216;
        public static final int margin_chat_activity = 2131165207;
        public static final int margin_chat_head = 2131165208;
        public static final int padding_search_bar = 2131165204;
        public static final int sidebar_text_size = 2131165214;
        public static final int size_avatar = 2131165206;
        /**
         * The two umeng_socialize_pad_window fields hold the two highest Dimen values, height
         * 2131165223 and width 2131165224.
         */
        public static final int umeng_socialize_pad_window_height = 2131165223;
        public static final int umeng_socialize_pad_window_width = 2131165224;

    }

    /**
     * The Color2 values span 2131099648 (style_title) to 2131099771
     * (umeng_socialize_grid_divider_line), and they do not follow field order. For example, the
     * abc_search_url_text fields are listed normal, pressed, selected but hold 2131099729,
     * 2131099731 and 2131099730. No value can be worked out from a field's position.
     */
    public static final class Color2 {
        public static final int abc_search_url_text_normal = 2131099729;
        public static final int abc_search_url_text_pressed = 2131099731;
        public static final int abc_search_url_text_selected = 2131099730;
        public static final int black_deep = 2131099687;
        public static final int blue = 2131099732;
        public static final int bottom_bar_normal_bg = 2131099668;
        public static final int bottom_text_color_normal = 2131099669;
        /**
         * btn_answer_normal (2131099752) is higher than btn_answer_pressed (2131099751), while
         * btn_blue_normal is lower than btn_blue_pressed. A normal/pressed pair has no fixed order
         * between its two values.
         */
        public static final int btn_answer_normal = 2131099752;
        public static final int btn_answer_pressed = 2131099751;
        public static final int btn_blue_normal = 2131099679;
        public static final int btn_blue_pressed = 2131099680;
        public static final int btn_gray_normal = 2131099674;
        public static final int btn_gray_pressed = 2131099678;
        /**
         * btn_gray_pressed_status (2131099677) and btn_gray_pressed (2131099678) are separate
         * fields next to each other.
         */
        public static final int btn_gray_pressed_status = 2131099677;
        /**
         * The field is spelled btn_green_noraml, and a reference must use that spelling. Its
         * partner btn_green_pressed is spelled normally.
         */
        public static final int btn_green_noraml = 2131099672;
        public static final int btn_green_pressed = 2131099673;
        public static final int btn_login_normal = 2131099654;
        public static final int btn_login_pressed = 2131099655;
        public static final int btn_logout_normal = 2131099656;
        public static final int btn_logout_pressed = 2131099657;
        public static final int btn_pressed_green_solid = 2131099664;
        public static final int btn_register_normal = 2131099658;
        public static final int btn_register_pressed = 2131099659;
        public static final int btn_white_normal = 2131099670;
        public static final int btn_white_pressed = 2131099671;
        /**
         * The nine c_bank_ suffixes match Drawable2.aa_bank_, but their values are not in suffix
         * order. yz is 2131099743, zs is 2131099744 and nh is 2131099745, while china to jt run
         * from 2131099739 to 2131099742 and xy and zx are 2131099746 and 2131099747.
         */
        public static final int c_bank_china = 2131099739;
        public static final int c_bank_gs = 2131099740;
        public static final int c_bank_js = 2131099741;
        public static final int c_bank_jt = 2131099742;
        public static final int c_bank_nh = 2131099745;
        public static final int c_bank_xy = 2131099746;
        public static final int c_bank_yz = 2131099743;
        public static final int c_bank_zs = 2131099744;
        public static final int c_bank_zx = 2131099747;
        public static final int c_bluesky = 2131099748;
        public static final int c_green = 2131099749;
        /**
         * c_msg_normal and c_msg_press use press, as do c_weibo_ and c_weixin_ below.
         */
        public static final int c_msg_normal = 2131099737;
        public static final int c_msg_press = 2131099738;
        /**
         * The digits and letters after c_text_color_ are part of each name only; the field's value
         * is an identifier like every other in this class. For example, c_text_color_333 holds
         * 2131099699 and c_text_color_666 holds 2131099690. Code should not treat the suffix as
         * the value.
         */
        public static final int c_text_color_232 = 2131099707;
        public static final int c_text_color_232c35 = 2131099697;
        public static final int c_text_color_303740 = 2131099696;
        public static final int c_text_color_333 = 2131099699;
        public static final int c_text_color_39d = 2131099688;
        public static final int c_text_color_3ca = 2131099705;
        public static final int c_text_color_52 = 2131099711;
        public static final int c_text_color_54 = 2131099710;
        public static final int c_text_color_5c = 2131099708;
        public static final int c_text_color_666 = 2131099690;
        public static final int c_text_color_999 = 2131099695;
        public static final int c_text_color_F0153D = 2131099693;
        public static final int c_text_color_ad = 2131099709;
        public static final int c_text_color_all = 2131099714;
        public static final int c_text_color_b2 = 2131099712;
        public static final int c_text_color_bb = 2131099717;
        public static final int c_text_color_bd = 2131099691;
        public static final int c_text_color_blue = 2131099700;
        public static final int c_text_color_ccc = 2131099689;
        public static final int c_text_color_e1 = 2131099716;
        public static final int c_text_color_ec = 2131099715;
        public static final int c_text_color_eee = 2131099713;
        public static final int c_text_color_f5 = 2131099694;
        public static final int c_text_color_fd = 2131099692;
        public static final int c_text_color_ff000 = 2131099704;
        public static final int c_text_color_ff6b21 = 2131099706;
        public static final int c_text_color_green = 2131099701;
        public static final int c_text_color_red = 2131099702;
        /**
         * c_text_color_straight_t (2131099718) comes just before c_text_color_straight_i
         * (2131099719) by value, although the list shows them the other way round.
         */
        public static final int c_text_color_straight_i = 2131099719;
        public static final int c_text_color_straight_t = 2131099718;
        public static final int c_text_color_ui = 2131099698;
        public static final int c_text_color_yellow = 2131099703;
        public static final int c_weibo_normal = 2131099733;
        public static final int c_weibo_press = 2131099734;
        public static final int c_weixin_normal = 2131099735;
        public static final int c_weixin_press = 2131099736;
        /**
         * child_item_bg and child_item_diveder (spelled as written) are 2131099724 and 2131099725.
         * group_item_bg and group_item_pressed_bg are just below them, at 2131099722 and
         * 2131099723.
         */
        public static final int child_item_bg = 2131099724;
        public static final int child_item_diveder = 2131099725;
        public static final int common_bg = 2131099663;
        /**
         * The common_ bar colours are separate from the plain bottom_bar_normal_bg and
         * top_bar_normal_bg. For example, common_bottom_bar_normal_bg is 2131099660 and
         * bottom_bar_normal_bg is 2131099668.
         */
        public static final int common_bottom_bar_normal_bg = 2131099660;
        public static final int common_bottom_bar_selected_bg = 2131099661;
        public static final int common_botton_bar_blue = 2131099662;
        public static final int common_top_bar_blue = 2131099653;
        public static final int divider_list = 2131099665;
        public static final int error_item_color = 2131099667;
        public static final int gray_normal = 2131099683;
        public static final int gray_pressed = 2131099682;
        public static final int grid_state_focused = 2131099685;
        public static final int grid_state_pressed = 2131099684;
        public static final int group_item_bg = 2131099722;
        public static final int group_item_pressed_bg = 2131099723;
        /**
         * The four holo_ colours are consecutive, from 2131099755 to 2131099758, in the order
         * listed.
         */
        public static final int holo_blue_bright = 2131099755;
        public static final int holo_green_light = 2131099756;
        public static final int holo_orange_light = 2131099757;
        public static final int holo_red_light = 2131099758;
        public static final int line_bg = 2131099750;
        /**
         * list_itease_primary_color is 2131099754 and list_itease_secondary_color is 2131099753,
         * so secondary has the lower value.
         */
        public static final int list_itease_primary_color = 2131099754;
        public static final int list_itease_secondary_color = 2131099753;
        public static final int list_item_text_normal_bg = 2131099727;
        public static final int list_item_text_pressed_bg = 2131099726;
        public static final int orange = 2131099681;
        /**
         * The five style_ colours hold the five lowest values in the class. Title is 2131099648,
         * head 2131099649, theme 2131099650, green 2131099651 and gray 2131099652, which is not
         * the order listed.
         */
        public static final int style_gray = 2131099652;
        public static final int style_green = 2131099651;
        public static final int style_head = 2131099649;
        public static final int style_theme = 2131099650;
        public static final int style_title = 2131099648;
        public static final int tab_text_color = 2131099720;
        public static final int tab_text_pressed_color = 2131099721;
        public static final int text_gray_normal = 2131099675;
        public static final int text_gray_pressed = 2131099676;
        public static final int top_bar_normal_bg = 2131099666;
        public static final int transparent = 2131099728;
        /**
         * The umeng_socialize_ colours fill 2131099759 to 2131099771 without gaps, 13 fields, but
         * listing order and value order differ. comments_bg is the lowest and grid_divider_line is
         * the highest.
         */
        public static final int umeng_socialize_color_group = 2131099760;
        public static final int umeng_socialize_comments_bg = 2131099759;
        public static final int umeng_socialize_divider = 2131099763;
        public static final int umeng_socialize_edit_bg = 2131099770;
        public static final int umeng_socialize_grid_divider_line = 2131099771;
        public static final int umeng_socialize_list_item_bgcolor = 2131099762;
        public static final int umeng_socialize_list_item_textcolor = 2131099761;
        public static final int umeng_socialize_text_friends_list = 2131099766;
        public static final int umeng_socialize_text_share_content = 2131099767;
        public static final int umeng_socialize_text_time = 2131099764;
        public static final int umeng_socialize_text_title = 2131099765;
        public static final int umeng_socialize_text_ucenter = 2131099769;
        public static final int umeng_socialize_ucenter_bg = 2131099768;
        public static final int voip_interface_text_color = 2131099686;

    }

    /**
     * Inside AppResources, the simple name Integer now means this nested class rather than
     * java.lang.Integer. Code written inside AppResources that needs the boxed type must write
     * java.lang.Integer. The class holds one field, data.
     */
    public static final class Integer {
        public static final int data = 2131034112;

    }

    /**
     * Like Drawable2, Layout values rise by one per field in listing order. They run from
     * aa_activity_image_clip (2130903040) to year_list_item_layout (2130903255), 216 fields in
     * all. The field k places down holds 2130903040 + k. For example, activity_main is 8 places
     * down and holds 2130903048.
     */
    public static final class Layout {
        public static final int aa_activity_image_clip = 2130903040;
        public static final int aa_sliding_menu_center = 2130903041;
        public static final int aa_sliding_menu_left = 2130903042;
        public static final int aa_sliding_menu_right = 2130903043;
        public static final int activity_active = 2130903044;
        public static final int activity_create_group = 2130903045;
        public static final int activity_get_red_envelopes = 2130903046;
        public static final int activity_getcode = 2130903047;
        public static final int activity_main = 2130903048;
        public static final int activity_manager_group = 2130903049;
        /**
         * activity_manager_group and activity_manager_group_new are two layouts with consecutive
         * values, 2130903049 and 2130903050. Choosing between them is a choice of layout, not an
         * alias.
         */
        public static final int activity_manager_group_new = 2130903050;
        public static final int activity_map = 2130903051;
        public static final int activity_modify = 2130903052;
        public static final int activity_record_red_envelopes = 2130903053;

        public static final int activity_send_red_envelopes = 2130903054;
        public static final int activity_set_draw_pwd = 2130903055;
        public static final int activity_test_server_select = 2130903056;
        public static final int af_advert_list_layout = 2130903057;
        public static final int af_business_frag_layout = 2130903058;
        public static final int af_center_list_layout = 2130903059;
        /**
         * af_mycenter_frag_layout and af_mycenter_frag_layout2 are separate layouts, 2130903060
         * and 2130903061.
         */
        public static final int af_mycenter_frag_layout = 2130903060;
        public static final int af_mycenter_frag_layout2 = 2130903061;
        public static final int af_update_phone_layout = 2130903062;
        public static final int af_web_layout = 2130903063;
        public static final int ai_advert_get_item = 2130903064;
        public static final int ai_advert_mine_item = 2130903065;
        public static final int ai_all_list_item = 2130903066;


        public static final int ai_bank_have_card_item = 2130903067;
        public static final int ai_center_start_item = 2130903068;
        public static final int ai_dialog_work_addr_pop = 2130903069;
        public static final int ai_draw_child_item = 2130903070;
        public static final int ai_draw_item = 2130903071;
        public static final int ai_getmoney_item_layout = 2130903072;
        public static final int ai_hobby_list_item = 2130903073;
        public static final int ai_img_big_layout = 2130903074;
        public static final int ai_income_item = 2130903075;
        public static final int ai_member_item = 2130903076;
        public static final int ai_popupwindow_phone_choose = 2130903077;
        public static final int ai_start_task_item = 2130903078;
        public static final int ai_team_ex_item = 2130903079;
        public static final int ai_team_item = 2130903080;
        public static final int ai_work_addr_item = 2130903081;
        /**
         * The four all_title_tabar_ layouts (income, plain, red, simple) are consecutive values
         * from 2130903082 to 2130903085.
         */
        public static final int all_title_tabar_income_layout = 2130903082;
        public static final int all_title_tabar_layout = 2130903083;
        public static final int all_title_tabar_red_layout = 2130903084;
        public static final int all_title_tabar_simple_layout = 2130903085;
        public static final int ap_complain_pop = 2130903086;
        public static final int ap_progress_pop = 2130903087;
        public static final int at_add_bank_activity = 2130903088;
        public static final int at_advert_detail_activity = 2130903089;
        public static final int at_bank_card_activity = 2130903090;
        public static final int at_base_layout = 2130903091;
        public static final int at_business_activity = 2130903092;
        public static final int at_cc_dialog_layout = 2130903093;
        public static final int at_clas_up_pop_layout = 2130903094;
        public static final int at_dialog_layout = 2130903095;
        public static final int at_draw_detail_layout = 2130903096;
        public static final int at_find_pwd_activity = 2130903097;
        public static final int at_getadvert_fragment = 2130903098;
        public static final int at_getmoney_activity = 2130903099;
        public static final int at_group_fragment = 2130903100;
        public static final int at_hobby_list_activity = 2130903101;
        public static final int at_income_activity = 2130903102;
        public static final int at_income_detail_activity = 2130903103;
        public static final int at_income_detail_layout = 2130903104;
        public static final int at_login_activity = 2130903105;
        public static final int at_member_fragment = 2130903106;
        public static final int at_openadvert_fragment = 2130903107;
        public static final int at_register_activity = 2130903108;
        public static final int at_set_activity = 2130903109;
        public static final int at_setpwd_activity = 2130903110;
        public static final int at_share_activity = 2130903111;
        public static final int at_simple_layout = 2130903112;
        public static final int at_splash_activity = 2130903113;
        public static final int at_straight_activity = 2130903114;
        public static final int at_team_ex_fragment = 2130903115;
        public static final int at_team_fragment = 2130903116;
        public static final int at_update_pwd_activity = 2130903117;
        public static final int at_update_pwd_code_item = 2130903118;
        public static final int at_update_pwd_pwdupdate_item = 2130903119;
        public static final int at_user_home_activity = 2130903120;
        public static final int at_user_info_activity = 2130903121;
        public static final int at_web_layout = 2130903122;
        public static final int at_welcome_activity = 2130903123;
        public static final int at_work_addr_activity = 2130903124;
        public static final int av_update_phone_one_layout = 2130903125;
        public static final int av_update_phone_two_layout = 2130903126;
        public static final int center_fragment_layout = 2130903127;

        public static final int child_item_layout = 2130903128;
        /**
         * commom_back_btn (spelled as written) is 2130903129. ease_commom_back_btn is a different
         * layout at 2130903140.
         */
        public static final int commom_back_btn = 2130903129;
        public static final int common_progress_dialog = 2130903130;
        public static final int conversation_list = 2130903131;
        public static final int custom_grid_image_view = 2130903132;
        public static final int ease_activity_baidumap = 2130903133;
        public static final int ease_activity_grab_red_envelope = 2130903134;
        public static final int ease_activity_show_big_image = 2130903135;
        public static final int ease_activity_show_file = 2130903136;
        public static final int ease_alert_dialog = 2130903137;
        public static final int ease_chat_menu_item = 2130903138;
        public static final int ease_chat_message_list = 2130903139;
        public static final int ease_commom_back_btn = 2130903140;
        public static final int ease_conversation_item = 2130903141;
        public static final int ease_emojicon = 2130903142;
        public static final int ease_expression_gridview = 2130903143;
        public static final int ease_fragment_chat = 2130903144;
        public static final int ease_fragment_contact_list = 2130903145;
        public static final int ease_fragment_conversation_list = 2130903146;
        public static final int ease_layout_chat_primary_menu = 2130903147;
        public static final int ease_layout_emojicon_menu = 2130903148;
        public static final int ease_row_chat_history = 2130903149;
        public static final int ease_row_contact = 2130903150;
        public static final int ease_row_expression = 2130903151;
        public static final int ease_row_received_file = 2130903152;
        public static final int ease_row_received_location = 2130903153;
        /**
         * Each received row layout has a sent twin with the same ending: file, location, message,
         * picture, red_envelope, video, video_call, voice and voice_call. Received rows run from
         * 2130903152 to 2130903160 and sent rows from 2130903162 to 2130903170, so a sent row is
         * the received one plus 10. For example, ease_row_received_voice is 2130903159 and
         * ease_row_sent_voice is 2130903169. The gap comes from ease_row_red_envelope_tip
         * (2130903161), which sorts between the two sets.
         */
        public static final int ease_row_received_message = 2130903154;
        public static final int ease_row_received_picture = 2130903155;
        public static final int ease_row_received_red_envelope = 2130903156;
        public static final int ease_row_received_video = 2130903157;
        public static final int ease_row_received_video_call = 2130903158;
        public static final int ease_row_received_voice = 2130903159;
        public static final int ease_row_received_voice_call = 2130903160;
        public static final int ease_row_red_envelope_tip = 2130903161;
        public static final int ease_row_sent_file = 2130903162;
        public static final int ease_row_sent_location = 2130903163;
        public static final int ease_row_sent_message = 2130903164;
        public static final int ease_row_sent_picture = 2130903165;
        public static final int ease_row_sent_red_envelope = 2130903166;
        public static final int ease_row_sent_video = 2130903167;
        public static final int ease_row_sent_video_call = 2130903168;
        public static final int ease_row_sent_voice = 2130903169;
        public static final int ease_row_sent_voice_call = 2130903170;
        public static final int ease_search_bar = 2130903171;
        public static final int ease_search_bar_with_padding = 2130903172;
        public static final int ease_showvideo_activity = 2130903173;
        public static final int ease_widget_chat_input_menu = 2130903174;
        public static final int ease_widget_chat_primary_menu = 2130903175;
        public static final int ease_widget_contact_list = 2130903176;
        public static final int ease_widget_emojicon = 2130903177;
        public static final int ease_widget_switch_button = 2130903178;
        public static final int ease_widget_title_bar = 2130903179;
        public static final int ease_widget_voice_recorder = 2130903180;
        public static final int elastic_scrollview_refresh_header = 2130903181;
        public static final int em_activity_chat = 2130903182;
        public static final int em_activity_user_info = 2130903183;
        public static final int em_chat_neterror_item = 2130903184;
        public static final int fragment_about = 2130903185;
        public static final int fragment_getmoneyweixin = 2130903186;
        public static final int fragment_moneytype = 2130903187;
        public static final int fragment_noticedetail = 2130903188;
        public static final int fragment_noticelist = 2130903189;
        public static final int fragment_search = 2130903190;
        public static final int fragment_seller = 2130903191;
        public static final int fragment_sellerdetail = 2130903192;
        public static final int fragment_suggest = 2130903193;
        public static final int fragment_suggestdetail = 2130903194;
        public static final int fragment_suggestlist = 2130903195;
        public static final int fragment_weixinlist = 2130903196;
        public static final int grid = 2130903197;
        /**
         * gridpasswordview and its _divider and _textview layouts are consecutive, 2130903198 to
         * 2130903200. Style.GridPasswordView and styleable.gridPasswordView are different fields,
         * in different classes, with different values.
         */
        public static final int gridpasswordview = 2130903198;
        public static final int gridpasswordview_divider = 2130903199;
        public static final int gridpasswordview_textview = 2130903200;
        public static final int group_content = 2130903201;
        public static final int image_detail_fragment = 2130903202;
        public static final int image_detail_pager = 2130903203;
        public static final int item_add = 2130903204;
        public static final int item_city = 2130903205;
        public static final int item_moneytype = 2130903206;
        public static final int item_notice = 2130903207;
        public static final int item_seller = 2130903208;
        public static final int item_suggest = 2130903209;
        public static final int item_suggestdetail = 2130903210;
        public static final int item_suggestimg = 2130903211;
        public static final int item_type = 2130903212;
        public static final int item_type_suggest = 2130903213;
        public static final int item_weixin = 2130903214;
        public static final int left_fragment_layout = 2130903215;
        public static final int main_activity = 2130903216;
        public static final int number_picker_with_selector_wheel = 2130903217;
        /**
         * The pop_ layouts run from 2130903218 to 2130903224. pop_input_pw and pop_set_pw are
         * separate layouts.
         */
        public static final int pop_grab_red_envelope = 2130903218;
        public static final int pop_income = 2130903219;
        public static final int pop_input_pw = 2130903220;
        public static final int pop_set_pw = 2130903221;
        public static final int pop_share = 2130903222;
        public static final int pop_tip = 2130903223;
        public static final int pop_year_list = 2130903224;
        public static final int progress_view = 2130903225;
        /**
         * red_envelope_get_list_item and red_envelope_record_list_item are consecutive values,
         * 2130903226 and 2130903227.
         */
        public static final int red_envelope_get_list_item = 2130903226;
        public static final int red_envelope_record_list_item = 2130903227;
        /**
         * refresh_footer and refresh_header are 2130903228 and 2130903229.
         * elastic_scrollview_refresh_header (2130903181) is a different layout.
         */
        public static final int refresh_footer = 2130903228;
        public static final int refresh_header = 2130903229;
        public static final int right_fragment_layout = 2130903230;
        public static final int row_group = 2130903231;
        public static final int row_group_manager = 2130903232;
        /**
         * tab_project_count_list here holds 2130903233. Id.tab_project_count_list has the same
         * name but holds 2131231363. Both are int, so passing the wrong one still compiles.
         */
        public static final int tab_project_count_list = 2130903233;
        public static final int team_content = 2130903234;
        /**
         * The umeng_bak_ layouts (2130903235–2130903238) come before the umeng_socialize_ layouts
         * (2130903239–2130903254). Each field in both sets is separate.
         */
        public static final int umeng_bak_at_list = 2130903235;
        public static final int umeng_bak_at_list_item = 2130903236;
        public static final int umeng_bak_platform_item_simple = 2130903237;
        public static final int umeng_bak_platform_selector_dialog = 2130903238;
        public static final int umeng_socialize_at_item = 2130903239;
        public static final int umeng_socialize_at_overlay = 2130903240;
        public static final int umeng_socialize_at_view = 2130903241;
        public static final int umeng_socialize_base_alert_dialog = 2130903242;
        public static final int umeng_socialize_base_alert_dialog_button = 2130903243;
        public static final int umeng_socialize_bind_select_dialog = 2130903244;
        public static final int umeng_socialize_composer_header = 2130903245;
        public static final int umeng_socialize_failed_load_page = 2130903246;
        public static final int umeng_socialize_full_alert_dialog = 2130903247;
        public static final int umeng_socialize_full_alert_dialog_item = 2130903248;
        public static final int umeng_socialize_full_curtain = 2130903249;
        public static final int umeng_socialize_oauth_dialog = 2130903250;
        public static final int umeng_socialize_post_share = 2130903251;
        public static final int umeng_socialize_shareboard_item = 2130903252;
        public static final int umeng_socialize_simple_spinner_item = 2130903253;
        public static final int umeng_socialize_titile_bar = 2130903254;
        public static final int year_list_item_layout = 2130903255;

    }

    /**
     * Anim values rise by one per field in listing order, from fade_in (2130968576) to
     * voice_to_icon (2130968606), 31 fields. Because of name order, numbered twins sit between
     * their in and out partners. push_top_in, push_top_in2, push_top_out and push_top_out2 are
     * 2130968587 to 2130968590 in that order.
     */
    public static final class Anim {
        public static final int fade_in = 2130968576;
        public static final int fade_out = 2130968577;
        /**
         * head_in/head_out, pop_open_anim/pop_close_anim, push_bottom_in/out, scale_in/out and the
         * slide_ fields are separate in and out values. The slide fields run from 2130968593 to
         * 2130968596.
         */
        public static final int head_in = 2130968578;
        public static final int head_out = 2130968579;
        public static final int hold = 2130968580;
        public static final int loading_animation = 2130968581;
        public static final int loadmore_animation = 2130968582;
        public static final int pop_close_anim = 2130968583;
        public static final int pop_open_anim = 2130968584;
        public static final int push_bottom_in = 2130968585;
        public static final int push_bottom_out = 2130968586;
        public static final int push_top_in = 2130968587;
        public static final int push_top_in2 = 2130968588;
        public static final int push_top_out = 2130968589;
        public static final int push_top_out2 = 2130968590;
        public static final int scale_in = 2130968591;
        public static final int scale_out = 2130968592;
        public static final int slide_in_from_left = 2130968593;
        public static final int slide_in_from_right = 2130968594;
        public static final int slide_out_to_left = 2130968595;
        public static final int slide_out_to_right = 2130968596;
        /**
         * The umeng_socialize_ animations are 2130968597 to 2130968602. Besides fade, they include
         * shareboard_animation_in/out and slide_in_from_bottom/slide_out_from_bottom.
         */
        public static final int umeng_socialize_fade_in = 2130968597;
        public static final int umeng_socialize_fade_out = 2130968598;
        public static final int umeng_socialize_shareboard_animation_in = 2130968599;
        public static final int umeng_socialize_shareboard_animation_out = 2130968600;
        public static final int umeng_socialize_slide_in_from_bottom = 2130968601;
        public static final int umeng_socialize_slide_out_from_bottom = 2130968602;
        public static final int view_hiddenanim_set = 2130968603;
        public static final int view_showanim_set = 2130968604;
        /**
         * voice_from_icon and voice_to_icon hold the two highest Anim values, 2130968605 and
         * 2130968606.
         */
        public static final int voice_from_icon = 2130968605;
        public static final int voice_to_icon = 2130968606;

    }

    /**
     * Inside AppResources, the simple name String now means this nested class, not
     * java.lang.String. Code written inside AppResources that needs text must write
     * java.lang.String. Fields beginning with a capital letter are listed first because capitals
     * come before lowercase in character order. Values range from text_ack_msg (2131296256) to
     * umeng_socialize_share (2131296640), and they do not follow field order.
     */
    public static final class String {
        /**
         * Many capitalised fields have a lowercase twin or a _new twin with a different value. For
         * example, Group_chat is 2131296370 while group_chat is 2131296334, and
         * The_other_party_did_not_answer is 2131296392 while The_other_party_did_not_answer_new is
         * 2131296491.
         */
        public static final int Add_a_button_was_clicked = 2131296436;
        public static final int Add_a_friend = 2131296378;
        public static final int Add_group_members_fail = 2131296429;
        public static final int Agree_with_failure = 2131296503;
        public static final int Agreed_to_your_group_chat_application = 2131296460;
        public static final int Application_and_notify = 2131296332;
        public static final int Apply_to_the_group_of = 2131296497;
        public static final int Are_agree_with = 2131296500;
        public static final int Are_connected_to_each_other = 2131296482;
        public static final int Are_logged_out = 2131296477;
        public static final int Are_moving_to_blacklist = 2131296425;
        public static final int Are_removed = 2131296438;
        public static final int Cant_chat_with_yourself = 2131296410;
        public static final int Change_the_group_name = 2131296509;
        /**
         * Confirm_password_cannot_be_empty (2131296469) and Password_cannot_be_empty (2131296449)
         * are separate strings, as is Two_input_password (2131296470).
         */
        public static final int Confirm_password_cannot_be_empty = 2131296469;
        public static final int Connection_failure = 2131296487;
        public static final int Current_version = 2131296340;
        public static final int Delete_failed = 2131296412;
        public static final int Delete_the_contact = 2131296507;
        public static final int Did_not_download = 2131296494;
        public static final int Dissolve_group_chat_tofail = 2131296428;
        /**
         * Download_the_pictures and Download_the_pictures_new are consecutive values, 2131296478
         * and 2131296479.
         */
        public static final int Download_the_pictures = 2131296478;
        public static final int Download_the_pictures_new = 2131296479;
        public static final int Empty_the_chat_record = 2131296350;
        public static final int Exit_the_group_chat = 2131296374;
        public static final int Exit_the_group_chat_failure = 2131296427;
        public static final int Failed_to_create_groups = 2131296465;
        public static final int Failed_to_download_file = 2131296480;
        public static final int Failed_to_get_group_chat_information = 2131296440;
        public static final int Failed_to_join_the_group_chat = 2131296445;
        public static final int File_does_not_exist = 2131296399;
        public static final int Group_chat = 2131296370;
        public static final int Group_chat_information = 2131296353;
        public static final int Group_chat_profile = 2131296345;
        public static final int Group_name_cannot_be_empty = 2131296463;
        public static final int Group_of_Lord = 2131296354;
        public static final int Hands_free = 2131296364;
        public static final int Has_agreed_to = 2131296498;
        public static final int Has_agreed_to_your_friend_request = 2131296495;
        public static final int Has_been_cancelled = 2131296394;
        public static final int Has_refused_to = 2131296499;
        public static final int Have_downloaded = 2131296493;
        public static final int In_the_call = 2131296485;
        public static final int Into_the_blacklist = 2131296492;
        public static final int Introduction = 2131296355;
        public static final int Invite_you_to_join_a_group_chat = 2131296459;
        public static final int Is_download_voice_click_later = 2131296504;
        public static final int Is_landing = 2131296451;
        public static final int Is_moved_into_blacklist = 2131296413;
        public static final int Is_not_yet_connected_to_the_server = 2131296483;
        public static final int Is_sending_a_request = 2131296441;
        public static final int Is_the_registered = 2131296471;
        public static final int Is_to_create_a_group_chat = 2131296464;
        public static final int Is_unblock = 2131296430;
        public static final int Join_the_group_chat = 2131296444;
        /**
         * Log_Upload_failed uses a capital U, while Log_uploaded_successfully does not. Their
         * values are 2131296415 and 2131296414, so failure has the higher value.
         */
        public static final int Log_Upload_failed = 2131296415;
        public static final int Log_uploaded_successfully = 2131296414;
        public static final int Login_failed = 2131296454;
        public static final int Logoff_notification = 2131296461;
        public static final int Making_sure_your_location = 2131296382;
        public static final int Modify_the_group_name_successful = 2131296423;
        /**
         * Move_into_blacklist_failure is 2131296407 and Move_into_blacklist_success is 2131296406,
         * the reverse of the listing order. Move_into_the_blacklist_new is a third field, at
         * 2131296508.
         */
        public static final int Move_into_blacklist_failure = 2131296407;
        public static final int Move_into_blacklist_success = 2131296406;
        public static final int Move_into_the_blacklist_new = 2131296508;
        public static final int Network_error = 2131296381;
        public static final int Not_Set = 2131296341;
        public static final int Open_group_chat = 2131296348;
        public static final int Open_group_members_invited = 2131296347;
        public static final int Open_the_equipment_failure = 2131296468;
        public static final int Password_cannot_be_empty = 2131296449;
        public static final int Please_enter_a_username = 2131296375;
        public static final int Recording_without_permission = 2131296403;
        public static final int Refused = 2131296388;
        public static final int Registered_successfully = 2131296472;
        public static final int Registration_failed = 2131296476;
        public static final int Remove_the_notification = 2131296462;
        public static final int Removed_from_the_failure = 2131296385;
        public static final int Request_add_buddy_failure = 2131296380;
        public static final int Request_to_add_you_as_a_friend = 2131296496;
        public static final int Request_to_join = 2131296442;
        public static final int Select_the_contact = 2131296352;
        public static final int Send_the_following_pictures = 2131296505;
        public static final int Send_voice_need_sdcard_support = 2131296402;
        public static final int Shielding_of_the_message = 2131296351;
        /**
         * Sync_Groups_From_Server holds 2131296549. That puts it next to the lowercase update_
         * strings by value, even though it is listed among the capitalised names.
         */
        public static final int Sync_Groups_From_Server = 2131296549;
        public static final int The_delete_button_is_clicked = 2131296435;
        /**
         * The number 10 in The_file_is_not_greater_than_10_m is part of the name only. The field
         * holds 2131296400 like any other string identifier.
         */
        public static final int The_file_is_not_greater_than_10_m = 2131296400;
        public static final int The_new_group_chat = 2131296343;
        public static final int The_other_is_hang_up = 2131296490;
        public static final int The_other_is_not_online = 2131296390;
        public static final int The_other_is_on_the_phone = 2131296391;
        public static final int The_other_is_on_the_phone_please = 2131296489;
        public static final int The_other_party_did_not_answer = 2131296392;
        public static final int The_other_party_did_not_answer_new = 2131296491;
        public static final int The_other_party_has_refused_to = 2131296389;
        public static final int The_other_party_is_not_online = 2131296488;
        public static final int The_other_party_refused_to_accept = 2131296486;
        public static final int The_recording_time_is_too_short = 2131296404;
        public static final int The_video_to_start = 2131296466;
        public static final int This_user_is_already_your_friend = 2131296377;
        public static final int To_join_the_chat = 2131296356;
        public static final int Two_input_password = 2131296470;
        public static final int Upload_the_log = 2131296342;
        public static final int User_already_exists = 2131296474;
        public static final int User_name_cannot_be_empty = 2131296448;
        public static final int Version_number_is_wrong = 2131296481;
        public static final int Video_footage = 2131296447;
        public static final int Whether_the_public = 2131296346;
        public static final int Whether_to_empty_all_chats = 2131296401;
        public static final int Whether_to_send = 2131296467;
        public static final int action_settings = 2131296557;
        public static final int add_friend = 2131296335;
        public static final int add_public_chat_room = 2131296548;
        public static final int add_public_group_chat = 2131296511;
        public static final int address_book = 2131296329;
        public static final int agree = 2131296369;
        public static final int answer = 2131296366;
        public static final int app_name = 2131296556;
        public static final int are_empty_group_of_news = 2131296421;
        /**
         * By value, the attach_ strings run smile, picture, take_pic, location, video,
         * red_envelope, file, voice_call, video_call, from 2131296262 to 2131296270. The list
         * shows them alphabetically, so the first attach_ field listed is not the lowest value.
         */
        public static final int attach_file = 2131296268;
        public static final int attach_location = 2131296265;
        public static final int attach_picture = 2131296263;
        public static final int attach_red_envelope = 2131296267;
        public static final int attach_smile = 2131296262;
        public static final int attach_take_pic = 2131296264;
        public static final int attach_video = 2131296266;
        public static final int attach_video_call = 2131296270;
        public static final int attach_voice_call = 2131296269;
        /**
         * back holds 2131296258 and save holds 2131296259. button_save (2131296306) and
         * button_cancel (2131296305) are other fields, as are cancel (2131296291) and ok
         * (2131296290).
         */
        public static final int back = 2131296258;
        public static final int be_removing = 2131296386;
        public static final int being_added = 2131296418;
        public static final int black_item = 2131296337;
        public static final int blacklist = 2131296349;
        public static final int book_black = 2131296327;
        public static final int button_add = 2131296308;

        /**
         * The button_ strings hold logout 2131296288 and uploadlog 2131296289, then cancel, save,
         * search and add from 2131296305 to 2131296308. pushtotalk (2131296260) and send
         * (2131296261) sit with the lowest values.
         */
        public static final int button_cancel = 2131296305;
        public static final int button_logout = 2131296288;
        public static final int button_pushtotalk = 2131296260;
        public static final int button_save = 2131296306;
        public static final int button_search = 2131296307;
        public static final int button_send = 2131296261;
        public static final int button_uploadlog = 2131296289;
        public static final int call_duration = 2131296387;
        public static final int can_not_connect_chat_server_connection = 2131296457;
        public static final int cancel = 2131296291;
        public static final int cant_find_pictures = 2131296398;
        public static final int change_the_group_name_failed_please = 2131296424;
        public static final int chat_room = 2131296371;
        public static final int chatroom_allow_owner_leave = 2131296515;
        public static final int chatset = 2131296325;
        public static final int chatting_is_dissolution = 2131296420;
        /**
         * clear_records is 2131296293 and clear_all_records is 2131296294, the reverse of the
         * listing order.
         */
        public static final int clear_all_records = 2131296294;
        public static final int clear_records = 2131296293;
        public static final int confirm_forward_to = 2131296313;
        public static final int confirm_resend = 2131296283;
        public static final int confirm_the_members = 2131296439;
        public static final int confirmpassword = 2131296361;
        public static final int connect_conflict = 2131296319;
        public static final int connect_failuer_toast = 2131296284;
        public static final int copy = 2131296286;
        public static final int copy_message = 2131296278;
        /**
         * The delete_ strings by value are message 275, conversation_messages 276, conversation
         * 277, then voice 279 and video 280 (all 21312962xx), with copy_message at 278 between
         * them. delete alone is 2131296281.
         */
        public static final int delete = 2131296281;
        public static final int delete_conversation = 2131296277;
        public static final int delete_conversation_messages = 2131296276;
        public static final int delete_message = 2131296275;
        public static final int delete_video = 2131296280;
        public static final int delete_voice = 2131296279;
        public static final int deleting = 2131296411;
        public static final int diagnose = 2131296338;
        public static final int did_not_answer = 2131296393;
        public static final int direct_call = 2131296501;
        public static final int dismiss_group = 2131296510;
        public static final int dissolution_group_hint = 2131296317;
        /**
         * The dl_ strings share the range 2131296533–2131296543 with toast_no_support (536),
         * setting_nickname (537) and toast_nick_not_isnull (540). So dl_ values are not
         * consecutive.
         */
        public static final int dl_cancel = 2131296539;
        public static final int dl_msg_local_upload = 2131296534;
        public static final int dl_msg_take_photo = 2131296535;
        public static final int dl_ok = 2131296538;
        public static final int dl_title_upload_photo = 2131296533;
        public static final int dl_update_nick = 2131296541;
        public static final int dl_update_photo = 2131296542;
        public static final int dl_waiting = 2131296543;
        public static final int downwaiting = 2131296362;
        public static final int ease_user_remove = 2131296320;
        public static final int error_send_invalid_content = 2131296523;
        public static final int error_send_not_in_the_group = 2131296524;
        public static final int exit_group = 2131296318;
        public static final int exit_group_hint = 2131296316;

        public static final int expression = 2131296384;
        public static final int failed_to_load_data = 2131296526;
        public static final int failed_to_move_into = 2131296426;
        public static final int file = 2131296302;
        public static final int forward = 2131296287;
        public static final int get_failed_please_check = 2131296416;
        /**
         * get_red_envelope_info (2131296562) and get_red_envelope_info_over_due (2131296563)
         * follow the three hand_out_red_envelope_ strings at 2131296559–2131296561.
         */
        public static final int get_red_envelope_info = 2131296562;
        public static final int get_red_envelope_info_over_due = 2131296563;
        /**
         * The field is spelled gorup_not_found. group_not_existed (2131296520) is a separate
         * string.
         */
        public static final int gorup_not_found = 2131296512;
        /**
         * Unlike the field order, the grade values follow the level numbers. grade_lvN holds
         * 2131296567 + N for N from 1 to 13, so grade_lv9 is 2131296576 and grade_lv10 is
         * 2131296577. grade_all comes after them at 2131296581.
         */
        public static final int grade_all = 2131296581;
        public static final int grade_lv1 = 2131296568;
        public static final int grade_lv10 = 2131296577;
        public static final int grade_lv11 = 2131296578;
        public static final int grade_lv12 = 2131296579;
        public static final int grade_lv13 = 2131296580;
        public static final int grade_lv2 = 2131296569;
        public static final int grade_lv3 = 2131296570;
        public static final int grade_lv4 = 2131296571;
        public static final int grade_lv5 = 2131296572;
        public static final int grade_lv6 = 2131296573;
        public static final int grade_lv7 = 2131296574;
        public static final int grade_lv8 = 2131296575;
        public static final int grade_lv9 = 2131296576;
        public static final int group_chat = 2131296334;
        public static final int group_id = 2131296516;
        public static final int group_is_blocked = 2131296432;
        public static final int group_name = 2131296344;
        public static final int group_not_existed = 2131296520;
        public static final int group_of_shielding = 2131296433;
        public static final int group_search_failed = 2131296521;
        public static final int hand_out_red_envelope_def_msg = 2131296561;
        public static final int hand_out_red_envelope_tip_lucky = 2131296560;
        public static final int hand_out_red_envelope_tip_normal = 2131296559;
        public static final int hang_up = 2131296365;
        public static final int hanging_up = 2131296528;
        public static final int have_connected_with = 2131296484;
        public static final int have_you_removed = 2131296456;
        /**
         * app_name, action_settings and hello_world are three consecutive values, 2131296556 to
         * 2131296558.
         */
        public static final int hello_world = 2131296558;
        public static final int hotline = 2131296567;
        public static final int illegal_user_name = 2131296529;
        public static final int input_new_nick_hint = 2131296518;
        public static final int is_down_please_wait = 2131296373;
        public static final int is_modify_the_group_name = 2131296422;
        public static final int is_quit_the_group_chat = 2131296419;
        public static final int join_public_group = 2131296514;
        public static final int list_is_for = 2131296452;
        /**
         * The location strings by value are location_recv 295, location_message 296,
         * recording_video 297, location_prefix 298 (all 21312962xx). They are not consecutive
         * among themselves.
         */
        public static final int location_message = 2131296296;
        public static final int location_prefix = 2131296298;
        public static final int location_recv = 2131296295;
        public static final int login = 2131296357;
        public static final int login_failure_failed = 2131296453;
        public static final int logout = 2131296314;
        public static final int logout_hint = 2131296315;
        public static final int move_out_backlist = 2131296517;
        public static final int move_up_to_cancel = 2131296272;
        public static final int mute = 2131296363;
        /**
         * network_anomalies, network_isnot_available and network_unavailable are three separate
         * strings, at 2131296473, 2131296310 and 2131296285. Network_error (2131296381) is a
         * fourth.
         */
        public static final int network_anomalies = 2131296473;
        public static final int network_isnot_available = 2131296310;

        public static final int network_unavailable = 2131296285;
        public static final int newchat = 2131296368;
        public static final int newnotify = 2131296323;
        public static final int nickname = 2131296532;
        public static final int nickname_description = 2131296522;
        public static final int no_more_messages = 2131296513;
        public static final int not_add_myself = 2131296376;
        public static final int not_connect_to_server = 2131296396;
        public static final int not_delete_myself = 2131296437;
        public static final int not_download = 2131296372;
        public static final int notify = 2131296322;
        public static final int now_refresh_list = 2131296331;
        public static final int ok = 2131296290;
        public static final int password = 2131296359;
        public static final int people = 2131296417;
        public static final int picture = 2131296300;
        public static final int please_check = 2131296383;
        public static final int please_set_the_current = 2131296450;
        public static final int prompt = 2131296292;
        /**
         * The footer strings by value are release 2131296564, pull 2131296565 and refreshing
         * 2131296566. The non-footer pull_to_refresh_ strings by value are pull 2131296582,
         * release 2131296583, refreshing 2131296584 and tap 2131296585. The two sets put pull and
         * release in opposite order.
         */
        public static final int pull_to_refresh_footer_pull_label = 2131296565;
        public static final int pull_to_refresh_footer_refreshing_label = 2131296566;
        public static final int pull_to_refresh_footer_release_label = 2131296564;



        public static final int pull_to_refresh_pull_label = 2131296582;
        public static final int pull_to_refresh_refreshing_label = 2131296584;
        public static final int pull_to_refresh_release_label = 2131296583;
        public static final int pull_to_refresh_tap_label = 2131296585;
        public static final int push_nick = 2131296339;
        public static final int receive_the_passthrough = 2131296455;
        public static final int recoding_fail = 2131296311;
        public static final int recording_video = 2131296297;
        public static final int refreshing_group_list = 2131296525;
        public static final int register = 2131296360;
        public static final int registration_failed_without_permission = 2131296475;
        public static final int relay_call = 2131296502;
        public static final int release_to_cancel = 2131296273;
        public static final int remove_group_of = 2131296431;
        public static final int resend = 2131296282;
        public static final int robot_chat = 2131296530;
        public static final int save = 2131296259;
        public static final int save_new_nickname = 2131296333;
        public static final int sd_card_does_not_exist = 2131296397;
        public static final int search = 2131296336;
        public static final int search_header = 2131296309;
        public static final int search_new = 2131296506;
        public static final int search_pubic_group = 2131296519;
        public static final int searching = 2131296527;
        public static final int select_contacts = 2131296312;
        public static final int send_fail = 2131296274;
        public static final int send_failure_please = 2131296405;
        public static final int send_successful = 2131296379;
        public static final int send_the_request_is = 2131296443;
        public static final int session = 2131296328;
        public static final int set = 2131296321;
        public static final int setting = 2131296330;
        public static final int setting_nickname = 2131296537;
        public static final int shake = 2131296324;
        public static final int sure_to_empty_this = 2131296434;
        public static final int temporary_does_not = 2131296446;
        public static final int text_ack_msg = 2131296256;
        public static final int text_delivered_msg = 2131296257;
        public static final int the_current_group = 2131296409;
        public static final int the_current_network = 2131296458;
        public static final int title_user_profile = 2131296531;
        public static final int toast_nick_not_isnull = 2131296540;
        public static final int toast_no_support = 2131296536;
        public static final int toast_updatenick_fail = 2131296545;
        public static final int toast_updatenick_success = 2131296544;
        public static final int toast_updatephoto_fail = 2131296547;
        public static final int toast_updatephoto_success = 2131296546;
        /**
         * umeng_example_home_btn_plus holds 2131296634 and sits among the umeng_socialize_ string
         * values. Those run from 2131296586 to 2131296640, with umeng_socialize_share the highest.
         */
        public static final int umeng_example_home_btn_plus = 2131296634;
        public static final int umeng_socialize_back = 2131296589;
        public static final int umeng_socialize_cancel_btn_str = 2131296637;
        public static final int umeng_socialize_comment = 2131296587;
        public static final int umeng_socialize_comment_detail = 2131296588;
        public static final int umeng_socialize_content_hint = 2131296636;
        public static final int umeng_socialize_friends = 2131296591;
        public static final int umeng_socialize_img_des = 2131296639;
        public static final int umeng_socialize_login = 2131296602;
        public static final int umeng_socialize_login_qq = 2131296601;
        /**
         * By value the three umeng_socialize_msg_ strings go sec 2131296595, min 2131296596, hor
         * 2131296597, the reverse of the listing order.
         */
        public static final int umeng_socialize_msg_hor = 2131296597;
        public static final int umeng_socialize_msg_min = 2131296596;
        public static final int umeng_socialize_msg_sec = 2131296595;
        public static final int umeng_socialize_near_At = 2131296590;
        public static final int umeng_socialize_network_break_alert = 2131296586;
        public static final int umeng_socialize_send = 2131296592;
        public static final int umeng_socialize_send_btn_str = 2131296638;
        public static final int umeng_socialize_share = 2131296640;
        public static final int umeng_socialize_share_content = 2131296600;
        public static final int umeng_socialize_text_add_custom_platform = 2131296633;
        public static final int umeng_socialize_text_authorize = 2131296604;
        public static final int umeng_socialize_text_choose_account = 2131296603;
        public static final int umeng_socialize_text_comment_hint = 2131296608;
        public static final int umeng_socialize_text_douban_key = 2131296630;
        public static final int umeng_socialize_text_friend_list = 2131296609;
        public static final int umeng_socialize_text_loading_message = 2131296624;
        public static final int umeng_socialize_text_login_fail = 2131296607;
        public static final int umeng_socialize_text_qq_key = 2131296627;
        public static final int umeng_socialize_text_qq_zone_key = 2131296628;
        public static final int umeng_socialize_text_renren_key = 2131296629;
        public static final int umeng_socialize_text_sina_key = 2131296626;
        public static final int umeng_socialize_text_tencent_key = 2131296625;
        public static final int umeng_socialize_text_tencent_no_connection = 2131296611;
        public static final int umeng_socialize_text_tencent_no_install = 2131296614;
        public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131296612;
        public static final int umeng_socialize_text_tencent_version_no_match = 2131296613;
        public static final int umeng_socialize_text_ucenter = 2131296606;
        public static final int umeng_socialize_text_unauthorize = 2131296605;
        public static final int umeng_socialize_text_visitor = 2131296610;
        public static final int umeng_socialize_text_waitting = 2131296615;
        public static final int umeng_socialize_text_waitting_message = 2131296623;
        public static final int umeng_socialize_text_waitting_qq = 2131296620;
        public static final int umeng_socialize_text_waitting_qzone = 2131296621;
        public static final int umeng_socialize_text_waitting_redirect = 2131296622;
        public static final int umeng_socialize_text_waitting_share = 2131296635;
        public static final int umeng_socialize_text_waitting_weixin = 2131296616;
        public static final int umeng_socialize_text_waitting_weixin_circle = 2131296617;
        public static final int umeng_socialize_text_waitting_yixin = 2131296618;
        public static final int umeng_socialize_text_waitting_yixin_circle = 2131296619;
        public static final int umeng_socialize_text_weixin_circle_key = 2131296632;
        public static final int umeng_socialize_text_weixin_key = 2131296631;
        public static final int umeng_socialize_tip_blacklist = 2131296593;
        public static final int umeng_socialize_tip_loginfailed = 2131296594;
        public static final int umeng_socialize_ucenter_login_title_guide = 2131296598;
        public static final int umeng_socialize_ucenter_login_title_platform = 2131296599;
        public static final int unable_to_connect = 2131296367;
        public static final int unable_to_get_loaction = 2131296395;
        /**
         * Each update_ string has a _failed partner exactly three higher. update_contact_list is
         * 2131296550 and update_contact_list_failed is 2131296553; black list is 551/554 and
         * groups is 552/555.
         */
        public static final int update_black_list = 2131296551;
        public static final int update_black_list_failed = 2131296554;
        public static final int update_contact_list = 2131296550;
        public static final int update_contact_list_failed = 2131296553;
        public static final int update_groups = 2131296552;
        public static final int update_groups_failed = 2131296555;
        /**
         * user_card holds 2131296271, right after the attach_ block. user_name (2131296358) and
         * title_user_profile (2131296531) are separate.
         */
        public static final int user_card = 2131296271;
        public static final int user_name = 2131296358;
        public static final int video = 2131296301;
        public static final int voice = 2131296299;
        public static final int voice_call = 2131296304;
        public static final int voice_prefix = 2131296303;
        public static final int yangshengqi = 2131296326;
        public static final int you_are_group = 2131296408;

    }

    /**
     * The two Menu values are consecutive: em_delete_message is 2131427328 and main is 2131427329.
     */
    public static final class Menu {
        public static final int em_delete_message = 2131427328;
        public static final int main = 2131427329;

    }

    /**
     * Id values range from open (2131230720) to action_settings (2131231435) and do not follow
     * field order. Many Id names also appear in other nested classes with different values. For
     * example, Id.group_name is 2131230772 and String.group_name is 2131296344; Id.progress_view
     * is 2131231339 and Layout.progress_view is 2130903225. All of them are int, so using the
     * wrong class compiles and yields another identifier.
     */
    public static final class Id {
        public static final int ac_member_list_pull = 2131230779;
        /**
         * Id.action_settings (2131231435) shares its name with String.action_settings
         * (2131296557), and the two values differ.
         */
        public static final int action_settings = 2131231435;
        public static final int ad_collect_tv = 2131231336;
        /**
         * The five address_N_tv ids are consecutive, 2131230845 to 2131230849, so address_N_tv is
         * 2131230844 + N. address_et (2131230842) and address_tv (2131230803) are separate.
         */
        public static final int address_1_tv = 2131230845;
        public static final int address_2_tv = 2131230846;
        public static final int address_3_tv = 2131230847;
        public static final int address_4_tv = 2131230848;
        public static final int address_5_tv = 2131230849;
        public static final int address_et = 2131230842;
        public static final int address_rl = 2131231249;



        public static final int address_tv = 2131230803;
        public static final int af_advert_list_list = 2131230852;
        public static final int af_advert_list_pull = 2131230851;
        public static final int af_center_frag_viewpager = 2131231122;
        public static final int af_center_list_list = 2131230868;
        public static final int af_center_money_txt = 2131231118;
        /**
         * By value the left-menu frames go mycenter 318, income 319, msb 320, help 321, bankcard
         * 322, share 323, set 324 (all 21312313xx). That is not the listing order, so frames
         * cannot be reached by adding to the first one listed.
         */
        public static final int af_frag_left_bankcard_frame = 2131231322;
        public static final int af_frag_left_help_frame = 2131231321;
        public static final int af_frag_left_income_frame = 2131231319;
        public static final int af_frag_left_msb_frame = 2131231320;
        public static final int af_frag_left_mycenter_frame = 2131231318;
        public static final int af_frag_left_set_frame = 2131231324;
        public static final int af_frag_left_share_frame = 2131231323;
        public static final int af_get_advert_viewpager = 2131230987;


        public static final int af_income_viewpager = 2131231007;
        public static final int af_my_member_content = 2131231018;
        public static final int af_mycenter_frag_getmoney_txt = 2131230872;
        public static final int af_mycenter_frag_money_txt = 2131230871;
        public static final int af_openadvert_frag_root_layout = 2131231019;
        public static final int af_share_msg_img = 2131231047;
        public static final int af_share_weibo_img = 2131231045;
        public static final int af_share_weixin_img = 2131231046;
        public static final int af_update_phone_viewpager = 2131230873;
        public static final int af_web_webview = 2131230874;
        /**
         * By value the ai_advert_get_ ids go img 875, title 876, content 877, price 878, and the
         * ai_advert_mine_ ids go img, title, ad_count, ad_hcount, price from 879 to 883 (all
         * 21312308xx).
         */
        public static final int ai_advert_get_content_txt = 2131230877;
        public static final int ai_advert_get_img = 2131230875;
        public static final int ai_advert_get_price_txt = 2131230878;
        public static final int ai_advert_get_title_txt = 2131230876;
        public static final int ai_advert_mine_ad_count_txt = 2131230881;
        public static final int ai_advert_mine_ad_hcount_txt = 2131230882;
        public static final int ai_advert_mine_img = 2131230879;
        public static final int ai_advert_mine_price_txt = 2131230883;
        public static final int ai_advert_mine_title_txt = 2131230880;
        public static final int ai_all_list_item_list = 2131230884;



        public static final int ai_bank_have_card_code_txt = 2131230890;
        public static final int ai_bank_have_card_delet_txt = 2131230888;
        public static final int ai_bank_have_card_item_img = 2131230886;
        public static final int ai_bank_have_card_item_linear = 2131230885;
        public static final int ai_bank_have_card_name_txt = 2131230887;
        public static final int ai_bank_have_card_type_txt = 2131230889;
        /**
         * ai_draw_ivN is 2131230896 + N for N from 1 to 5, where 2131230896 is ai_draw_title_txt.
         * ai_draw_iv with no number is a separate id at 2131230911.
         */
        public static final int ai_divider = 2131230913;
        public static final int ai_draw_iv = 2131230911;
        public static final int ai_draw_iv1 = 2131230897;
        public static final int ai_draw_iv2 = 2131230898;
        public static final int ai_draw_iv3 = 2131230899;
        public static final int ai_draw_iv4 = 2131230900;
        public static final int ai_draw_iv5 = 2131230901;
        public static final int ai_draw_title_txt = 2131230896;
        public static final int ai_group_item_base_info_ll = 2131231355;
        public static final int ai_group_item_hint_txt = 2131231357;
        public static final int ai_group_item_name_txt = 2131231356;
        public static final int ai_group_item_time_txt = 2131231358;
        public static final int ai_group_item_tip_num_tv = 2131231359;
        public static final int ai_group_item_user_head_fl = 2131231352;
        public static final int ai_group_item_user_head_iv = 2131231353;
        public static final int ai_group_team_item_conver_v = 2131231354;
        public static final int ai_group_user_head_iv = 2131230919;
        public static final int ai_hobby_list_select = 2131230916;
        public static final int ai_hobby_list_txt = 2131230915;
        public static final int ai_img_big_img = 2131230917;
        public static final int ai_income_item_price_txt = 2131230912;
        /**
         * The numbered income fields alternate status and time. ai_income_statusN_txt is
         * 2131230900 + 2N and ai_income_item_timeN_txt is that plus one; for N = 2 they are
         * 2131230904 and 2131230905. Note that the status fields have no item_ in their names
         * while the time fields do.
         */
        public static final int ai_income_item_time1_txt = 2131230903;
        public static final int ai_income_item_time2_txt = 2131230905;
        public static final int ai_income_item_time3_txt = 2131230907;
        public static final int ai_income_item_time_txt = 2131230910;
        public static final int ai_income_item_title_txt = 2131230908;
        public static final int ai_income_status1_txt = 2131230902;
        public static final int ai_income_status2_txt = 2131230904;
        public static final int ai_income_status3_txt = 2131230906;
        public static final int ai_income_status_txt = 2131230909;
        public static final int ai_member_info_ll = 2131231360;
        public static final int ai_member_item_count_tv = 2131231362;
        public static final int ai_member_item_grade_tv = 2131231361;
        public static final int ai_popupwindow_camera_txt = 2131230922;
        public static final int ai_popupwindow_photo_txt = 2131230923;
        public static final int ai_team_item_base_info_ll = 2131230927;
        public static final int ai_team_item_btn_expand_iv = 2131230934;
        public static final int ai_team_item_duty_txt = 2131230931;
        public static final int ai_team_item_duty_txt_title = 2131230930;
        public static final int ai_team_item_msg_txt = 2131230936;
        public static final int ai_team_item_name_txt = 2131230928;
        public static final int ai_team_item_num_txt = 2131230933;
        public static final int ai_team_item_num_txt_title = 2131230932;
        public static final int ai_team_item_phone_txt = 2131230935;
        public static final int ai_team_item_straight_txt = 2131230937;
        public static final int ai_team_item_tip_num_tv = 2131230929;
        public static final int ai_team_item_user_head_iv = 2131230926;
        public static final int ai_work_addr_txt = 2131230938;
        public static final int alert_message = 2131231153;
        public static final int all_title_tabar_left_txt = 2131230952;
        public static final int all_title_tabar_right_txt = 2131230953;
        /**
         * all_title_tabar_title_left_img (2131230728) and all_title_tabar_title_left_iv
         * (2131230940) are two different ids. The right side has _img and _txt at 731 and 730
         * (21312307xx) and _ll at 2131230951.
         */
        public static final int all_title_tabar_title_left_img = 2131230728;
        public static final int all_title_tabar_title_left_iv = 2131230940;
        public static final int all_title_tabar_title_left_ll = 2131230939;
        public static final int all_title_tabar_title_right_img = 2131230731;
        public static final int all_title_tabar_title_right_ll = 2131230951;
        public static final int all_title_tabar_title_right_txt = 2131230730;


        public static final int all_title_tabar_title_txt = 2131230729;
        public static final int amount_et = 2131230825;
        public static final int amount_rl = 2131230824;
        public static final int amount_unit_tv = 2131230826;
        /**
         * By value the three pickers go one 2131230891, two 2131230892, three 2131230893. The list
         * shows one, three, two because of name order.
         */
        public static final int ap_project_one_picker = 2131230891;
        public static final int ap_project_three_picker = 2131230893;
        public static final int ap_project_two_picker = 2131230892;
        public static final int arrow_iv = 2131231248;
        public static final int at_add_bank_choose_frame = 2131230954;
        public static final int at_add_bank_choose_img = 2131230956;
        public static final int at_add_bank_choose_txt = 2131230955;
        public static final int at_add_bank_commit_txt = 2131230959;
        public static final int at_add_bank_name_edt = 2131230958;
        public static final int at_add_bank_no_edt = 2131230957;
        public static final int at_advert_detail_commit_txt = 2131230971;
        public static final int at_advert_detail_content_frame = 2131230970;
        public static final int at_advert_detail_content_linear = 2131230968;
        public static final int at_advert_detail_content_txt = 2131230969;
        public static final int at_advert_detail_count_txt = 2131230964;
        public static final int at_advert_detail_limit_grade_txt = 2131230965;
        public static final int at_advert_detail_price_one_txt = 2131230963;
        public static final int at_advert_detail_price_txt = 2131230962;
        public static final int at_advert_detail_progress = 2131230966;
        public static final int at_advert_detail_progress_txt = 2131230967;
        public static final int at_advert_detail_scroll_linear = 2131230960;
        public static final int at_advert_detail_title_txt = 2131230961;
        public static final int at_bank_card_add_card_linear = 2131230973;
        public static final int at_bank_card_have_card_linear = 2131230972;
        public static final int at_bottom_manager_rl = 2131230778;
        public static final int at_business_frag_bottom_linear = 2131230854;
        public static final int at_business_frag_linear = 2131230853;
        /**
         * Each business tab has a linear, iv and tv id in that value order: mycenter 855–857, team
         * 858–860, get 861–863, open 865–867 (all 21312308xx). btn_unread takes 864 between them.
         * The at_business_*_btn ids (975–977) are a separate set.
         */
        public static final int at_business_get_btn = 2131230976;
        public static final int at_business_get_iv = 2131230862;
        public static final int at_business_get_linear = 2131230861;
        public static final int at_business_get_tv = 2131230863;
        public static final int at_business_mycenter_iv = 2131230856;
        public static final int at_business_mycenter_linear = 2131230855;
        public static final int at_business_mycenter_tv = 2131230857;
        public static final int at_business_open_btn = 2131230977;
        public static final int at_business_open_iv = 2131230866;
        public static final int at_business_open_linear = 2131230865;
        public static final int at_business_open_tv = 2131230867;
        public static final int at_business_team_btn = 2131230975;
        public static final int at_business_team_iv = 2131230859;
        public static final int at_business_team_linear = 2131230858;
        public static final int at_business_team_tv = 2131230860;
        /**
         * at_cc_dialog_ and at_dialog_ are two separate id sets, and both spell cancel as cancle.
         * at_dialog_cancle_txt is 2131230894, while at_cc_dialog_cancle_txt is 2131230979.
         */
        public static final int at_cc_dialog_cancle_txt = 2131230979;
        public static final int at_cc_dialog_ok_txt = 2131230980;
        /**
         * These ids are spelled at_chceck_user_, as written. They span 2131231091 to 2131231104.
         */
        public static final int at_chceck_user_address_txt = 2131231102;
        public static final int at_chceck_user_bd_txt = 2131231099;
        public static final int at_chceck_user_call_ll = 2131231103;
        public static final int at_chceck_user_content = 2131231091;
        public static final int at_chceck_user_head_bg_img = 2131231092;
        public static final int at_chceck_user_head_img = 2131231093;
        public static final int at_chceck_user_hobby_txt = 2131231101;
        public static final int at_chceck_user_honor_txt = 2131231095;
        public static final int at_chceck_user_member_txt = 2131231096;
        public static final int at_chceck_user_msg_ll = 2131231104;
        public static final int at_chceck_user_name_txt = 2131231094;
        public static final int at_chceck_user_phone_txt = 2131231097;
        public static final int at_chceck_user_sex_txt = 2131231098;
        public static final int at_chceck_user_work_txt = 2131231100;
        public static final int at_clas_up_pop_clas_img = 2131230982;
        public static final int at_clas_up_pop_clas_txt = 2131230983;
        public static final int at_clas_up_pop_close_txt = 2131230981;
        /**
         * The create-group ids by value are name_ll 746, name_et 747, divide2 748, bar_bottom_ll
         * 749, select_all_cb 750, finish_txt 751, rl 752, lv 753 (all 21312307xx).
         * at_create_group_ll is a separate id at 2131230995.
         */
        public static final int at_create_bar_bottom_ll = 2131230749;
        public static final int at_create_finish_txt = 2131230751;
        public static final int at_create_group_ll = 2131230995;
        public static final int at_create_group_lv = 2131230753;
        public static final int at_create_group_name_et = 2131230747;
        public static final int at_create_group_name_ll = 2131230746;
        public static final int at_create_group_rl = 2131230752;
        public static final int at_dialog_cancle_txt = 2131230894;
        public static final int at_dialog_context_txt = 2131230984;
        public static final int at_dialog_ok_txt = 2131230895;
        public static final int at_draw_detail_list = 2131230986;
        public static final int at_draw_detail_list_pull = 2131230985;
        public static final int at_exit_txt = 2131230796;
        public static final int at_fragment_layout = 2131230974;
        public static final int at_getmoney_choose_bank_txt = 2131230989;
        public static final int at_getmoney_choose_img = 2131230990;
        public static final int at_getmoney_choose_linear = 2131230988;
        public static final int at_getmoney_code_edt = 2131230992;
        public static final int at_getmoney_code_txt = 2131230993;
        public static final int at_getmoney_commit_txt = 2131230994;
        public static final int at_getmoney_get_money_edt = 2131230991;
        public static final int at_group_frag_added_list = 2131231297;
        public static final int at_group_frag_added_list_ll = 2131231296;
        public static final int at_group_frag_create_list = 2131231295;
        public static final int at_group_frag_create_list_ll = 2131231293;
        public static final int at_group_frag_create_list_tv = 2131231294;
        public static final int at_group_frag_hint_tv = 2131231292;
        public static final int at_group_frag_linear = 2131231351;
        public static final int at_group_frag_ll = 2131230996;
        public static final int at_group_frag_sv = 2131230997;
        public static final int at_hobby_list = 2131230999;
        public static final int at_hobby_list_txt = 2131230998;
        public static final int at_income_all_income_txt = 2131231005;
        public static final int at_income_date_txt = 2131231002;
        public static final int at_income_detail_income_txt = 2131231001;
        public static final int at_income_detail_list = 2131231009;


        public static final int at_income_detail_list_pull = 2131231008;
        public static final int at_income_getmonet_income_txt = 2131231006;
        public static final int at_income_have_income_txt = 2131231004;
        public static final int at_income_progress = 2131231000;
        public static final int at_income_today_income_txt = 2131231003;
        public static final int at_left_head_img = 2131231313;
        public static final int at_left_head_linear = 2131231312;
        public static final int at_left_team_img = 2131231315;
        public static final int at_left_team_txt = 2131231316;
        public static final int at_left_user_name = 2131231314;
        public static final int at_login_commit_txt = 2131231016;
        public static final int at_login_head_img = 2131231010;
        public static final int at_login_pwd_edt = 2131231012;
        public static final int at_login_req_active_usr_txt = 2131231014;
        public static final int at_login_req_get_pwd_txt = 2131231015;
        public static final int at_login_req_txt = 2131231017;
        public static final int at_login_username_edt = 2131231011;
        public static final int at_manager_group_bar_bottom_ll = 2131230776;
        public static final int at_manager_group_lv = 2131230780;
        public static final int at_mycenter_frag_center_img = 2131230870;
        public static final int at_mycenter_frag_top_img = 2131230869;
        public static final int at_openadvert_frag_commit_txt = 2131231026;


        public static final int at_openadvert_frag_content_edt = 2131231025;
        public static final int at_openadvert_frag_email_edt = 2131231023;
        public static final int at_openadvert_frag_money_edt = 2131231024;
        public static final int at_openadvert_frag_name_edt = 2131231021;
        public static final int at_openadvert_frag_phone_edt = 2131231022;
        public static final int at_quit_group_txt = 2131230777;
        /**
         * The at_reg_ ids (share 737, phone 738, code 739) and the at_req_ ids (getcode 740,
         * commit 741, getcode_hint 766, greement 1027–1028, login 1029) differ by one letter. Both
         * sets exist, so a typo between g and q still compiles. Values are 21312307xx or
         * 21312310xx.
         */
        public static final int at_reg_code_edt = 2131230739;
        public static final int at_reg_phone_edt = 2131230738;
        public static final int at_reg_share_edt = 2131230737;
        public static final int at_req_commit_txt = 2131230741;
        public static final int at_req_getcode_hint = 2131230766;
        public static final int at_req_getcode_txt = 2131230740;
        public static final int at_req_greement_img = 2131231027;
        public static final int at_req_greement_txt = 2131231028;
        public static final int at_req_login_txt = 2131231029;
        public static final int at_select_all_cb = 2131230750;
        public static final int at_set_commit_txt = 2131231041;


        /**
         * The at_set_ ids by value go head_img 1030, phone_linear 1031, phone_txt 1032, update_pwd
         * 1033, draw_pwd 1034, shop_pwd 1035, then exit 1038, pwd_edt 1039, pwd_next 1040, commit
         * 1041 (all 21312310xx). tv_about (1036) and tv_suggest (1037) sit in the gap.
         */
        public static final int at_set_draw_pwd_linear = 2131231034;
        public static final int at_set_exit_txt = 2131231038;
        public static final int at_set_head_img = 2131231030;
        public static final int at_set_phone_linear = 2131231031;
        public static final int at_set_phone_txt = 2131231032;
        public static final int at_set_pwd_edt = 2131231039;
        public static final int at_set_pwd_next_edt = 2131231040;
        public static final int at_set_shop_pwd_linear = 2131231035;
        public static final int at_set_update_pwd_linear = 2131231033;
        public static final int at_share_code_linear = 2131231043;
        public static final int at_share_code_txt = 2131231044;
        public static final int at_share_thumb_img = 2131231042;
        public static final int at_simple_btn = 2131231048;
        public static final int at_simple_txt = 2131231049;
        public static final int at_splash_txt = 2131231051;
        public static final int at_splash_viewpager = 2131231050;
        public static final int at_straight_confirm_txt = 2131231058;
        public static final int at_straight_head_bg_img = 2131231053;
        public static final int at_straight_head_img = 2131231054;
        public static final int at_straight_honor_txt = 2131231056;
        public static final int at_straight_member_txt = 2131231057;
        public static final int at_straight_user_name_txt = 2131231055;
        public static final int at_team_frag_arm_list_ll = 2131231366;
        public static final int at_team_frag_linear = 2131230925;
        public static final int at_team_frag_list = 2131231068;
        public static final int at_team_frag_person_clas_all_txt = 2131231062;
        public static final int at_team_frag_person_clas_img = 2131231064;
        public static final int at_team_frag_person_clas_name_txt = 2131231060;
        public static final int at_team_frag_person_clas_need_txt = 2131231063;
        public static final int at_team_frag_person_clas_today_txt = 2131231061;
        public static final int at_team_frag_person_straight_txt = 2131231067;
        public static final int at_team_frag_person_sub_txt = 2131231066;
        public static final int at_team_frag_person_sv = 2131231059;
        public static final int at_team_frag_person_today_txt = 2131231065;
        public static final int at_team_frag_teacher = 2131231365;
        public static final int at_team_frag_teacher_ll = 2131231364;
        public static final int at_title_name_tv = 2131230744;
        public static final int at_update_phone_one_code_edt = 2131231111;
        public static final int at_update_phone_one_commit_txt = 2131231112;
        public static final int at_update_phone_one_getcode_txt = 2131231110;
        public static final int at_update_phone_one_phone_edt = 2131231109;
        public static final int at_update_phone_two_code_edt = 2131231115;
        public static final int at_update_phone_two_commit_txt = 2131231116;
        public static final int at_update_phone_two_getcode_txt = 2131231114;
        public static final int at_update_phone_two_phone_edt = 2131231113;
        /**
         * The at_update_pwd_ ids fill 2131231069 to 2131231081. By value they go pwdupdate_txt,
         * pwdupdate_view, codeupdate_txt, codeupdate_view, viewpager, the four code_ fields, then
         * the four pwdupdate_ entry fields.
         */
        public static final int at_update_pwd_code_code_edt = 2131231076;
        public static final int at_update_pwd_code_commit_txt = 2131231077;
        public static final int at_update_pwd_code_getcode_txt = 2131231075;
        public static final int at_update_pwd_code_phone_edt = 2131231074;
        public static final int at_update_pwd_codeupdate_txt = 2131231071;
        public static final int at_update_pwd_codeupdate_view = 2131231072;
        public static final int at_update_pwd_pwdupdate_commit_txt = 2131231081;
        public static final int at_update_pwd_pwdupdate_initial_edt = 2131231078;
        public static final int at_update_pwd_pwdupdate_pwd_edt = 2131231079;
        public static final int at_update_pwd_pwdupdate_pwd_next_edt = 2131231080;
        public static final int at_update_pwd_pwdupdate_txt = 2131231069;
        public static final int at_update_pwd_pwdupdate_view = 2131231070;
        public static final int at_update_pwd_viewpager = 2131231073;
        public static final int at_user_home_addr_txt = 2131231090;


        public static final int at_user_home_birthday_txt = 2131231087;
        public static final int at_user_home_clas_img = 2131231085;
        public static final int at_user_home_clas_name = 2131231084;
        public static final int at_user_home_code_txt = 2131231089;
        public static final int at_user_home_head_img = 2131231082;
        public static final int at_user_home_job_txt = 2131231086;
        public static final int at_user_home_like_txt = 2131231088;
        public static final int at_user_home_name_txt = 2131231083;
        public static final int at_user_home_root = 2131231052;
        public static final int at_web_webview = 2131231105;
        public static final int at_welcome_img = 2131231106;
        public static final int at_work_addr_list = 2131231108;
        public static final int at_work_addr_txt = 2131231107;
        public static final int auth_key_et = 2131230843;
        public static final int avatar = 2131231174;
        /**
         * The nine avatar ids do not rise with their numbers. By value they go 07, 08, 09
         * (129–131), 04, 05, 06 (133–135), 01, 02, 03 (137–139) (all 21312311xx), with
         * giv_line_03, _02 and _01 at 128, 132 and 136 between the rows. avatar_n cannot be found
         * by adding to avatar_01.
         */
        public static final int avatar_01 = 2131231137;
        public static final int avatar_02 = 2131231138;
        public static final int avatar_03 = 2131231139;
        public static final int avatar_04 = 2131231133;
        public static final int avatar_05 = 2131231134;
        public static final int avatar_06 = 2131231135;
        public static final int avatar_07 = 2131231129;
        public static final int avatar_08 = 2131231130;
        public static final int avatar_09 = 2131231131;
        public static final int avatar_container = 2131231172;
        public static final int avatar_iv = 2131231143;
        public static final int back_iv = 2131230799;
        public static final int best_tv = 2131231341;
        public static final int black_list_rl = 2131231252;
        public static final int bmapView = 2131231142;
        public static final int bottom_btn_ll = 2131230804;
        public static final int bottom_info_ll = 2131230801;
        /**
         * btn_cancel (2131231154) and btn_ok (2131231155) are adjacent. btn_set_mode_voice
         * (2131231216), btn_set_mode_keyboard (2131231217) and btn_press_to_speak (2131231218) are
         * also adjacent.
         */
        public static final int btn_cancel = 2131231154;
        public static final int btn_location_send = 2131231141;
        public static final int btn_more = 2131231224;
        public static final int btn_ok = 2131231155;
        public static final int btn_phone = 2131231276;
        public static final int btn_press_to_speak = 2131231218;
        public static final int btn_reply = 2131231286;
        public static final int btn_send = 2131231225;
        public static final int btn_set_mode_keyboard = 2131231217;
        public static final int btn_set_mode_voice = 2131231216;
        public static final int btn_unread = 2131230864;
        public static final int bubble = 2131231185;
        public static final int button_avatar = 2131231288;
        public static final int cancel_tv = 2131231337;
        public static final int cb_type = 2131231309;
        public static final int center_frag_left_img = 2131231117;
        public static final int center_frag_task_center_txt = 2131231120;
        public static final int center_frag_task_end_txt = 2131231121;
        public static final int center_frag_task_start_txt = 2131231119;
        public static final int chat_menu_container = 2131231210;
        public static final int chat_swipe_layout = 2131231157;
        public static final int chatting_content_iv = 2131231195;
        public static final int chatting_length_iv = 2131231198;
        public static final int chatting_size_iv = 2131231197;
        public static final int chatting_status_btn = 2131231199;
        public static final int chatting_video_data_area = 2131231196;
        public static final int check_road_tv = 2131230806;
        public static final int check_tv = 2131231146;
        public static final int checkbox = 2131230918;
        public static final int child_textView = 2131230914;
        public static final int close = 2131230721;
        public static final int close_iv = 2131231147;
        public static final int close_v = 2131231331;
        public static final int confirm_tv = 2131230850;
        public static final int contact_list = 2131231166;
        public static final int container = 2131231243;
        public static final int container_rl = 2131230823;
        public static final int content_container = 2131231165;
        public static final int content_sv = 2131230754;
        public static final int content_tv = 2131230978;
        public static final int create_group_rv = 2131230742;
        public static final int create_group_titile_rv = 2131230743;
        public static final int date_tv = 2131231340;
        public static final int delete_conversation = 2131231434;
        public static final int desc_tv = 2131230759;
        /**
         * divide1 is 2131230745 and divide2 is 2131230748.
         */
        public static final int divide1 = 2131230745;
        public static final int divide2 = 2131230748;
        public static final int do_hand_out_tv = 2131230839;
        public static final int duty = 2131230921;
        public static final int ease_search_bar = 2131231167;


        public static final int edittext_layout = 2131231219;
        public static final int emojicon = 2131231170;
        public static final int emojicon_menu_container = 2131231214;
        public static final int et_sendmessage = 2131231220;
        public static final int et_suggest = 2131231279;
        public static final int extend_menu = 2131231213;
        public static final int extend_menu_container = 2131231212;
        public static final int finish_tv = 2131230808;
        public static final int fl_error_item = 2131231168;
        public static final int fl_userid = 2131231191;
        public static final int floating_header = 2131231227;
        public static final int forget_pw_tv = 2131231333;
        public static final int frame_center = 2131230734;
        public static final int frame_left = 2131230735;
        public static final int frame_right = 2131230736;
        public static final int get_arrow_iv = 2131230817;
        public static final int get_finish_iv = 2131230755;
        public static final int get_ll = 2131230814;
        public static final int get_money_tv = 2131230815;
        public static final int get_num_tv = 2131230816;
        public static final int get_red_envelope_info_list_ll = 2131230764;
        public static final int get_red_envelope_info_list_lv = 2131230765;
        public static final int get_red_envelope_info_tv = 2131230763;
        public static final int giv_line_01 = 2131231136;
        public static final int giv_line_02 = 2131231132;
        public static final int giv_line_03 = 2131231128;
        public static final int grab_btn = 2131231145;
        public static final int grade_rl = 2131231250;
        public static final int grade_tv = 2131231251;
        public static final int gridview = 2131230782;
        public static final int group_avatar = 2131231173;
        public static final int group_creator_added_ll = 2131230775;

        public static final int group_creator_name_tv = 2131230773;
        public static final int group_desc_ll = 2131230771;
        public static final int group_name = 2131230772;
        public static final int group_number_tv = 2131230774;
        public static final int gv = 2131230841;
        public static final int gv_img = 2131231280;
        public static final int gv_question = 2131231282;
        public static final int gv_type = 2131231265;
        public static final int hand_out_arrow_iv = 2131230821;
        public static final int has_new_msg_v = 2131230950;
        public static final int head_arrowImageView = 2131231239;
        public static final int head_contentLayout = 2131231237;
        public static final int head_iv = 2131230756;
        public static final int head_lastUpdatedTextView = 2131231242;
        public static final int head_progressBar = 2131231240;
        public static final int head_tipsTextView = 2131231241;
        public static final int head_tipsTextView_ll = 2131231238;
        public static final int header = 2131231179;
        public static final int home_iv = 2131230800;
        public static final int hotline_tv = 2131231020;
        public static final int icon_left = 2131231013;
        public static final int id_clipImageLayout = 2131230732;
        public static final int image = 2131231148;
        public static final int img_add = 2131231308;
        public static final int img_checked = 2131231301;
        public static final int img_delete = 2131231311;
        public static final int img_icon = 2131231302;
        public static final int img_url = 2131231272;
        public static final int inputView = 2131231291;
        public static final int input_menu = 2131231161;
        public static final int iv_avatar = 2131231289;
        public static final int iv_call_icon = 2131231200;
        public static final int iv_expression = 2131231181;
        public static final int iv_face_checked = 2131231223;
        public static final int iv_face_normal = 2131231222;
        /**
         * By value the jiantou ids go down as the number goes up: iv_jiantou3 2131230785,
         * iv_jiantou2 2131230787, iv_jiantou1 2131230790.
         */
        public static final int iv_jiantou1 = 2131230790;
        public static final int iv_jiantou2 = 2131230787;
        public static final int iv_jiantou3 = 2131230785;
        public static final int iv_neterror = 2131231255;
        public static final int iv_switch_block_groupmsg = 2131230794;
        public static final int iv_switch_close = 2131231229;
        public static final int iv_switch_open = 2131231228;

        public static final int iv_switch_unblock_groupmsg = 2131230795;
        public static final int iv_unread_voice = 2131231203;
        public static final int iv_userhead = 2131231183;
        public static final int iv_voice = 2131231201;
        public static final int left_image = 2131231232;
        public static final int left_layout = 2131231231;
        public static final int list = 2131231127;
        public static final int listView = 2131231384;
        public static final int list_itease_layout = 2131231171;
        public static final int list_pull = 2131230810;
        public static final int ll_address_check = 2131231275;
        public static final int ll_face_container = 2131231158;
        public static final int ll_loading = 2131231193;
        public static final int ll_reply = 2131231283;
        public static final int ll_seller1 = 2131231268;
        public static final int ll_seller2 = 2131231269;
        public static final int ll_seller3 = 2131231270;
        public static final int loading = 2131231298;
        public static final int loading_layout = 2131231150;
        public static final int lucky_amount_unit_tv = 2131230836;
        public static final int lucky_total_amount_et = 2131230835;
        public static final int lucky_total_amount_rl = 2131230833;


        public static final int lucky_total_amount_title_tv = 2131230834;
        public static final int lv_city = 2131231266;
        public static final int lv_moneytype = 2131231262;
        public static final int lv_question = 2131231285;
        public static final int lv_weixin = 2131231287;
        public static final int manager_group_add_ll = 2131230768;
        public static final int manager_group_creator_head_iv = 2131230770;
        public static final int manager_group_creator_rl = 2131230769;
        public static final int manager_group_sv = 2131230781;
        public static final int map_cover = 2131230798;
        public static final int map_view = 2131230797;
        public static final int message = 2131231177;
        public static final int message_list = 2131231162;
        public static final int mic_image = 2131231235;
        public static final int modify_et = 2131230809;
        public static final int money = 2131230924;
        public static final int money_ll = 2131231330;
        public static final int money_tv = 2131230760;
        public static final int msg_et = 2131230837;
        public static final int msg_state = 2131231176;
        public static final int msg_status = 2131231204;
        public static final int name = 2131230920;
        public static final int name_tv = 2131230802;
        /**
         * Both np__ ids have a double underscore, as written. np__increment (2131230726) is one
         * below np__decrement (2131230727).
         */
        public static final int np__decrement = 2131230727;
        public static final int np__increment = 2131230726;
        public static final int np__numberpicker_input = 2131231325;
        public static final int num_et = 2131230828;
        public static final int num_rl = 2131230827;
        public static final int num_unit_tv = 2131230829;
        /**
         * numberPassword, textPassword, textVisiblePassword and textWebPassword are consecutive,
         * 2131230722 to 2131230725. Together with open (720), close (721) and the two np__ ids,
         * they hold the eight lowest Id values.
         */
        public static final int numberPassword = 2131230722;
        public static final int open = 2131230720;
        public static final int pager = 2131231299;
        public static final int pb_load_local = 2131231149;
        public static final int percentage = 2131231194;
        public static final int phone_iv = 2131231244;
        public static final int ping_tv = 2131231342;
        public static final int pop_cancel_ll = 2131231329;
        public static final int pop_draw_ll = 2131231328;
        public static final int pop_income_ll = 2131231327;
        public static final int pop_title_tv = 2131231326;
        public static final int primary_menu = 2131231169;
        public static final int primary_menu_container = 2131231211;
        public static final int progress = 2131231124;
        public static final int progressBar = 2131231151;
        public static final int progress_bar = 2131231186;
        public static final int progress_bar_parent = 2131231408;
        public static final int progress_message = 2131231123;
        public static final int progress_number = 2131231126;
        public static final int progress_percent = 2131231125;
        public static final int progress_view = 2131231339;
        /**
         * By value the pull ids go refresh_header 343, load_text 344, load_progress 345,
         * load_image 346, refresh_text 347, refresh_progress 348, refresh_image 349, updated_at
         * 350 (all 21312313xx).
         */
        public static final int pull_to_load_image = 2131231346;
        public static final int pull_to_load_progress = 2131231345;
        public static final int pull_to_load_text = 2131231344;
        public static final int pull_to_refresh_header = 2131231343;
        public static final int pull_to_refresh_image = 2131231349;
        public static final int pull_to_refresh_progress = 2131231348;
        public static final int pull_to_refresh_text = 2131231347;
        public static final int pull_to_refresh_updated_at = 2131231350;
        public static final int query = 2131231208;
        /**
         * Each radio group id is one below its three buttons. rg_center is 2131230942, followed by
         * rb_getad_left, middle and right at 943–945; rgm_center is 2131230946, followed by
         * rbm_left, middle and right at 947–949.
         */
        public static final int rb_getad_left = 2131230943;
        public static final int rb_getad_middle = 2131230944;
        public static final int rb_getad_right = 2131230945;
        public static final int rbm_left = 2131230947;
        public static final int rbm_middle = 2131230948;
        public static final int rbm_right = 2131230949;
        public static final int read_tv = 2131231305;
        public static final int recording_hint = 2131231236;
        public static final int remark_rl = 2131231247;
        public static final int remark_tv = 2131231246;
        public static final int remove_ll = 2131231254;
        public static final int retry_tv = 2131231332;
        public static final int rg_center = 2131230942;
        public static final int rgm_center = 2131230946;
        public static final int right_arrow = 2131231317;
        public static final int right_image = 2131231234;
        public static final int right_layout = 2131231233;
        public static final int rl_all_count = 2131230784;
        public static final int rl_all_members = 2131230783;
        public static final int rl_bottom = 2131231215;
        public static final int rl_change_group_name = 2131230786;
        public static final int rl_face = 2131231221;
        public static final int rl_nick_name = 2131230789;
        public static final int rl_picture = 2131231207;
        public static final int rl_switch_block_groupmsg = 2131230793;
        public static final int root = 2131231230;
        public static final int search_bar_view = 2131231164;
        public static final int search_clear = 2131231209;
        public static final int search_text = 2131231383;
        public static final int section = 2131231381;
        public static final int send_ll = 2131230818;
        public static final int send_money_tv = 2131230819;
        public static final int send_num_tv = 2131230820;
        public static final int send_red_envelope_info_list_lv = 2131230822;
        public static final int set_title_tv = 2131230840;
        public static final int share_wx_f_iv = 2131231335;
        public static final int share_wx_iv = 2131231334;
        public static final int sidebar = 2131231226;
        public static final int sign_key_et = 2131230844;
        public static final int signature = 2131231180;
        public static final int single_amount_et = 2131230831;
        public static final int single_amount_rl = 2131230830;
        public static final int single_amount_unit_tv = 2131230832;
        public static final int slideBar = 2131231385;
        public static final int slidingMenu = 2131230767;
        public static final int sv_content = 2131231271;
        public static final int switch_black_list_iv = 2131231253;
        /**
         * Id.tab_project_count_list holds 2131231363, and Layout.tab_project_count_list holds
         * 2130903233.
         */
        public static final int tab_project_count_list = 2131231363;
        public static final int text = 2131231156;
        public static final int textPassword = 2131230723;
        public static final int textView = 2131231152;
        public static final int textVisiblePassword = 2131230724;
        public static final int textWebPassword = 2131230725;
        public static final int time = 2131230733;
        public static final int time_and_unread_ll = 2131231175;
        public static final int timestamp = 2131231182;
        public static final int tip_flag_tv = 2131230758;
        public static final int tip_tv = 2131230757;
        public static final int title = 2131231140;
        public static final int title_bar = 2131231160;
        public static final int title_ll = 2131230941;
        public static final int title_tv = 2131230807;
        public static final int to_here_tv = 2131230805;
        public static final int total_amount_tv = 2131230838;
        public static final int tv_about = 2131231036;
        public static final int tv_ack = 2131231205;
        public static final int tv_address = 2131231274;
        public static final int tv_answer = 2131231284;
        public static final int tv_chatcontent = 2131231192;
        public static final int tv_city = 2131231300;
        public static final int tv_confirm = 2131231267;
        public static final int tv_connect_errormsg = 2131231256;
        public static final int tv_content = 2131231264;
        public static final int tv_currentversion = 2131231258;


        public static final int tv_delivered = 2131231206;
        public static final int tv_desc = 2131231278;
        public static final int tv_file_name = 2131231187;
        public static final int tv_file_size = 2131231188;
        public static final int tv_file_state = 2131231189;
        public static final int tv_group_name = 2131230788;
        public static final int tv_helpcenter = 2131231260;
        public static final int tv_hint = 2131231303;
        public static final int tv_length = 2131231202;
        public static final int tv_line = 2131230792;
        public static final int tv_location = 2131231190;
        public static final int tv_more = 2131231304;
        public static final int tv_name = 2131231290;
        public static final int tv_newversion = 2131231257;
        public static final int tv_nick_name = 2131230791;
        public static final int tv_no = 2131231310;
        public static final int tv_protocol = 2131231259;
        public static final int tv_question = 2131231281;
        public static final int tv_state = 2131231307;
        public static final int tv_suggest = 2131231037;
        public static final int tv_time = 2131231263;
        public static final int tv_title = 2131231273;
        public static final int tv_type = 2131231306;
        public static final int tv_update = 2131231261;
        public static final int tv_userid = 2131231184;
        public static final int type_tip_tv = 2131231144;
        /**
         * The umeng_socialize_ ids are scattered across 2131231367 to 2131231433.
         * umeng_xp_ScrollView (2131231398) falls inside that range under a different prefix and
         * capital letters.
         */
        public static final int umeng_socialize_alert_body = 2131231388;
        public static final int umeng_socialize_alert_button = 2131231390;
        public static final int umeng_socialize_alert_footer = 2131231389;
        public static final int umeng_socialize_avatar_imv = 2131231372;
        public static final int umeng_socialize_bind_cancel = 2131231397;
        public static final int umeng_socialize_bind_douban = 2131231395;
        public static final int umeng_socialize_bind_no_tip = 2131231396;
        public static final int umeng_socialize_bind_qzone = 2131231391;
        public static final int umeng_socialize_bind_renren = 2131231394;
        public static final int umeng_socialize_bind_sina = 2131231393;
        public static final int umeng_socialize_bind_tel = 2131231392;
        public static final int umeng_socialize_first_area = 2131231400;
        public static final int umeng_socialize_first_area_title = 2131231399;
        public static final int umeng_socialize_follow = 2131231405;
        public static final int umeng_socialize_follow_check = 2131231406;
        public static final int umeng_socialize_follow_layout = 2131231412;
        public static final int umeng_socialize_full_alert_dialog_divider = 2131231403;
        public static final int umeng_socialize_full_alert_dialog_item_icon = 2131231374;
        public static final int umeng_socialize_full_alert_dialog_item_status = 2131231376;
        public static final int umeng_socialize_full_alert_dialog_item_text = 2131231375;
        public static final int umeng_socialize_line_serach = 2131231382;
        public static final int umeng_socialize_list_fds = 2131231369;
        public static final int umeng_socialize_list_fds_root = 2131231371;
        public static final int umeng_socialize_list_progress = 2131231370;
        public static final int umeng_socialize_list_recently_fds_root = 2131231368;
        public static final int umeng_socialize_location_ic = 2131231414;
        public static final int umeng_socialize_location_progressbar = 2131231415;
        public static final int umeng_socialize_platforms_lv = 2131231379;
        public static final int umeng_socialize_platforms_lv_second = 2131231380;
        public static final int umeng_socialize_post_fetch_image = 2131231422;
        public static final int umeng_socialize_progress = 2131231386;
        public static final int umeng_socialize_second_area = 2131231402;
        public static final int umeng_socialize_second_area_title = 2131231401;
        public static final int umeng_socialize_share_at = 2131231416;
        public static final int umeng_socialize_share_bottom_area = 2131231411;
        public static final int umeng_socialize_share_edittext = 2131231420;
        public static final int umeng_socialize_share_info = 2131231378;
        public static final int umeng_socialize_share_location = 2131231413;
        public static final int umeng_socialize_share_previewImg = 2131231417;
        public static final int umeng_socialize_share_previewImg_progressbar = 2131231419;
        public static final int umeng_socialize_share_previewImg_remove = 2131231418;
        public static final int umeng_socialize_share_root = 2131231409;
        public static final int umeng_socialize_share_titlebar = 2131231410;
        public static final int umeng_socialize_share_word_num = 2131231421;
        public static final int umeng_socialize_shareboard_image = 2131231423;
        public static final int umeng_socialize_shareboard_pltform_name = 2131231424;
        public static final int umeng_socialize_spinner_img = 2131231425;
        public static final int umeng_socialize_spinner_txt = 2131231426;
        public static final int umeng_socialize_switcher = 2131231367;
        public static final int umeng_socialize_text_view = 2131231373;
        public static final int umeng_socialize_tipinfo = 2131231387;
        public static final int umeng_socialize_title = 2131231377;
        public static final int umeng_socialize_title_bar_leftBt = 2131231427;
        public static final int umeng_socialize_title_bar_middleTv = 2131231428;
        public static final int umeng_socialize_title_bar_middle_tab = 2131231429;
        public static final int umeng_socialize_title_bar_rightBt = 2131231432;
        public static final int umeng_socialize_title_bar_rightBt_progress = 2131231433;
        public static final int umeng_socialize_title_middle_left = 2131231430;
        public static final int umeng_socialize_title_middle_right = 2131231431;
        public static final int umeng_socialize_titlebar = 2131231404;
        public static final int umeng_xp_ScrollView = 2131231398;
        public static final int unit_tv = 2131230761;
        public static final int unread_msg_number = 2131231178;
        public static final int user_rl = 2131231245;
        /**
         * vPager (2131231159), pager (2131231299) and the several _viewpager ids are all separate
         * values.
         */
        public static final int vPager = 2131231159;
        public static final int voice_recorder = 2131231163;
        public static final int webView = 2131231407;


        public static final int withdraw_tip_tv = 2131230762;
        public static final int wv_desc = 2131231277;
        public static final int year_iv = 2131230813;
        public static final int year_list = 2131231338;
        public static final int year_ll = 2131230811;
        public static final int year_tv = 2131230812;

    }

    /**
     * The 83 Attr values fill 2130771968 to 2130772050, listed by name. Every value except
     * numberPickerStyle appears in exactly one styleable array, and each array takes a consecutive
     * run. ProgressWheel has 968–979, PieProgress 980–981, SwitchButton 982–2002,
     * EaseChatMessageList 2003–2006, EaseConversationList 2007–2012, EaseContactList 2013–2017,
     * EaseEmojiconMenu 2018–2019, EaseChatExtendMenu 2020, EaseTitleBar 2021–2024,
     * EaseSwitchButton 2025–2027, gridPasswordView 2028–2035, roundedimageview 2036–2038 and
     * NumberPicker 2040–2050. Values are written here without the common 21307 prefix.
     */
    public static final class Attr {
        /**
         * animationVelocity belongs to the SwitchButton run, at 2130771996. It is index 14 there.
         */
        public static final int animationVelocity = 2130771996;
        public static final int backgroundColor = 2130771981;
        public static final int barColor = 2130771971;
        public static final int barLength = 2130771979;
        public static final int barWidth = 2130771978;
        public static final int border_inside_color = 2130772037;
        public static final int border_outside_color = 2130772038;
        public static final int border_thickness = 2130772036;
        public static final int circleColor = 2130771976;
        public static final int ctsListInitialLetterBg = 2130772016;
        public static final int ctsListInitialLetterColor = 2130772017;
        public static final int ctsListPrimaryTextColor = 2130772013;
        public static final int ctsListPrimaryTextSize = 2130772014;
        public static final int ctsListShowSiderBar = 2130772015;
        public static final int cvsListPrimaryTextColor = 2130772007;
        public static final int cvsListPrimaryTextSize = 2130772010;
        public static final int cvsListSecondaryTextColor = 2130772008;
        public static final int cvsListSecondaryTextSize = 2130772011;
        public static final int cvsListTimeTextColor = 2130772009;
        public static final int cvsListTimeTextSize = 2130772012;
        public static final int delayMillis = 2130771975;
        public static final int divider = 2130772050;
        public static final int emojiconColumns = 2130772019;
        public static final int emojiconRows = 2130772018;
        public static final int foregroundColor = 2130771980;
        /**
         * gpv_textColor and gpv_textSize (2130772028 and 2130772029) belong to gridPasswordView.
         * The plain textColor and textSize (2130771969 and 2130771970) belong to ProgressWheel.
         */
        public static final int gpv_textColor = 2130772028;
        public static final int gpv_textSize = 2130772029;
        public static final int gridColor = 2130772031;
        public static final int insetBottom = 2130772002;
        public static final int insetLeft = 2130771999;
        public static final int insetRight = 2130772000;
        public static final int insetTop = 2130772001;
        public static final int internalLayout = 2130772048;
        public static final int internalMaxHeight = 2130772045;
        public static final int internalMaxWidth = 2130772047;
        public static final int internalMinHeight = 2130772044;
        public static final int internalMinWidth = 2130772046;
        public static final int lineColor = 2130772030;
        public static final int lineWidth = 2130772032;
        public static final int measureFactor = 2130771998;
        public static final int msgListMyBubbleBackground = 2130772003;
        public static final int msgListOtherBubbleBackground = 2130772004;
        public static final int msgListShowUserAvatar = 2130772005;
        public static final int msgListShowUserNick = 2130772006;
        public static final int numColumns = 2130772020;
        /**
         * numberPickerStyle (2130772039) is the one Attr value that appears in no styleable array.
         * It sits just below the NumberPicker run, which starts at 2130772040.
         */
        public static final int numberPickerStyle = 2130772039;
        public static final int offColor = 2130771993;
        public static final int offDrawable = 2130771983;
        public static final int onColor = 2130771992;
        public static final int onDrawable = 2130771982;
        public static final int passwordLength = 2130772033;
        public static final int passwordTransformation = 2130772034;
        public static final int passwordType = 2130772035;
        /**
         * radius (2130771977) belongs to ProgressWheel and sb_radius (2130771997) to SwitchButton.
         * They are two different attributes.
         */
        public static final int radius = 2130771977;
        public static final int rimColor = 2130771972;
        public static final int rimWidth = 2130771973;
        public static final int sb_radius = 2130771997;
        public static final int selectionDivider = 2130772041;
        public static final int selectionDividerHeight = 2130772042;
        public static final int selectionDividersDistance = 2130772043;
        public static final int solidColor = 2130772040;
        public static final int spinSpeed = 2130771974;
        public static final int switchCloseImage = 2130772026;
        public static final int switchOpenImage = 2130772025;
        public static final int switchStatus = 2130772027;
        /**
         * text, textColor and textSize are the three lowest Attr values and the first three
         * ProgressWheel elements. Id.text (2131231156) is an unrelated field with the same name.
         */
        public static final int text = 2130771968;
        public static final int textColor = 2130771969;
        public static final int textSize = 2130771970;
        public static final int thumbColor = 2130771994;
        public static final int thumbDrawable = 2130771984;
        public static final int thumbPressedColor = 2130771995;
        /**
         * SwitchButton has both underscore names (thumb_height, thumb_margin…) and camel-case
         * names (thumbColor, thumbDrawable, thumbPressedColor). Each one is a separate attribute
         * with its own index.
         */
        public static final int thumb_height = 2130771991;
        public static final int thumb_margin = 2130771985;
        public static final int thumb_marginBottom = 2130771987;
        public static final int thumb_marginLeft = 2130771988;
        public static final int thumb_marginRight = 2130771989;
        public static final int thumb_marginTop = 2130771986;
        public static final int thumb_width = 2130771990;
        public static final int titleBarBackground = 2130772024;
        public static final int titleBarLeftImage = 2130772022;
        public static final int titleBarRightImage = 2130772023;
        public static final int titleBarTitle = 2130772021;
        public static final int virtualButtonPressedDrawable = 2130772049;

    }

    /**
     * Style values span AppTheme (2131361792) to umeng_socialize_edit_padding (2131361841), listed
     * by name. Names with underscores, such as GridPasswordView_Divider, are plain field names in
     * this one class, not nested types. By value, GridPasswordView is 2131361816, followed by its
     * TextView, EditText and Divider fields at 817, 818 and 819.
     */
    public static final class Style {

        /**
         * By value the animation styles go AnimFade 796, AnimFade2 797, AnimScale 798, noAnimation
         * 799, AnimBottom 800, AnimTop 801, AnimTop2 802, AnimHead 803, Anim_style 804,
         * Anim_style2 805 (all 21313617xx or 21313618xx).
         */
        public static final int AnimBottom = 2131361800;
        public static final int AnimFade = 2131361796;
        public static final int AnimFade2 = 2131361797;
        public static final int AnimHead = 2131361803;
        public static final int AnimScale = 2131361798;
        public static final int AnimTop = 2131361801;
        public static final int AnimTop2 = 2131361802;
        public static final int Anim_style = 2131361804;
        public static final int Anim_style2 = 2131361805;
        /**
         * AppTheme holds the lowest Style value, 2131361792. AppBaseTheme is 2131361815, so the
         * two are far apart despite the shared name start.
         */
        public static final int AppBaseTheme = 2131361815;
        public static final int AppTheme = 2131361792;
        public static final int GridPasswordView = 2131361816;
        public static final int GridPasswordView_Divider = 2131361819;
        public static final int GridPasswordView_EditText = 2131361818;
        public static final int GridPasswordView_TextView = 2131361817;
        public static final int GridViewItem = 2131361822;
        public static final int HeadScale = 2131361812;
        /**
         * By value the dialog styles go MyDialogStyle 808, MyAlertDialog 809, MyDialogStyleBottom
         * 810, MyDialogStyleTop 811 (all 21313618xx). dialog (2131361821) is a separate style.
         */
        public static final int MyAlertDialog = 2131361809;
        public static final int MyDialogStyle = 2131361808;
        public static final int MyDialogStyleBottom = 2131361810;
        public static final int MyDialogStyleTop = 2131361811;
        /**
         * The NPWidget styles by value are NPWidget 823, NPWidget_NumberPicker 824,
         * NPWidget_Holo_NumberPicker 825 and NPWidget_Holo_Light_NumberPicker 826 (all
         * 21313618xx).
         */
        public static final int NPWidget = 2131361823;
        public static final int NPWidget_Holo_Light_NumberPicker = 2131361826;
        public static final int NPWidget_Holo_NumberPicker = 2131361825;
        public static final int NPWidget_NumberPicker = 2131361824;
        public static final int SampleTheme = 2131361827;
        public static final int SampleTheme_Light = 2131361828;
        /**
         * Theme_UMDialog (2131361837) has a lower value than Theme_UMDefault (2131361838),
         * although it is listed second.
         */
        public static final int Theme_UMDefault = 2131361838;
        public static final int Theme_UMDialog = 2131361837;
        public static final int bottom_line_edit_text_style = 2131361814;
        public static final int chat_content_date_style = 2131361793;

        public static final int chat_text_date_style = 2131361795;
        public static final int chat_text_name_style = 2131361794;
        public static final int devide_line_eee = 2131361813;
        public static final int dialog = 2131361821;
        public static final int horizontal_slide = 2131361806;
        public static final int noAnimation = 2131361799;
        /**
         * The field is spelled nornal_style, as written.
         */
        public static final int nornal_style = 2131361807;
        public static final int pop_open_close_anim = 2131361820;
        public static final int umeng_socialize_action_bar_item_im = 2131361830;
        public static final int umeng_socialize_action_bar_item_tv = 2131361831;
        public static final int umeng_socialize_action_bar_itemlayout = 2131361829;
        public static final int umeng_socialize_dialog_anim_fade = 2131361835;
        public static final int umeng_socialize_dialog_animations = 2131361834;
        public static final int umeng_socialize_divider = 2131361839;



        public static final int umeng_socialize_edit_padding = 2131361841;
        public static final int umeng_socialize_list_item = 2131361840;
        public static final int umeng_socialize_popup_dialog = 2131361833;
        public static final int umeng_socialize_popup_dialog_anim = 2131361832;
        public static final int umeng_socialize_shareboard_animation = 2131361836;

    }
    /**
     * This nested class name starts with a lowercase letter, unlike the others, so references must
     * write styleable exactly. Each array holds Attr values in ascending order. Each int field
     * named Array_attr gives the position of Attr.attr in that array. Because every array here
     * holds a consecutive run of Attr values, each index equals the attribute's value minus the
     * array's first element. Reordering or inserting an element shifts the positions after it, and
     * those index constants would then point at other attributes.
     */
    public static final class styleable {

        /**
         * The array's single element is Attr.numColumns. Its index constant is not next to it; it
         * comes after the EaseChatMessageList constants.
         */
        public static final int[] EaseChatExtendMenu = { 2130772020 };
        /**
         * The four elements are the msgList attributes in Attr order, 2130772003 to 2130772006. So
         * msgListMyBubbleBackground is 0 and msgListShowUserNick is 3.
         */
        public static final int[] EaseChatMessageList = { 2130772003, 2130772004, 2130772005, 2130772006 };
        public static final int EaseChatMessageList_msgListMyBubbleBackground = 0;
        public static final int EaseChatMessageList_msgListOtherBubbleBackground = 1;
        public static final int EaseChatMessageList_msgListShowUserAvatar = 2;
        public static final int EaseChatMessageList_msgListShowUserNick = 3;
        /**
         * The value 0 is the position of Attr.numColumns (2130772020) in EaseChatExtendMenu. That
         * array has only this one element.
         */
        public static final int EaseChatExtendMenu_numColumns = 0;
        /**
         * The elements are the three colours and then the three sizes. cvsListPrimaryTextSize is
         * Attr 2130772010, the fourth element, so its index is 3, not 1. As a check, 2130772010 −
         * 2130772007 = 3.
         */
        public static final int[] EaseConversationList = { 2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012 };
        public static final int EaseConversationList_cvsListPrimaryTextColor = 0;
        public static final int EaseConversationList_cvsListPrimaryTextSize = 3;
        public static final int EaseConversationList_cvsListSecondaryTextColor = 1;
        public static final int EaseConversationList_cvsListSecondaryTextSize = 4;
        public static final int EaseConversationList_cvsListTimeTextColor = 2;
        public static final int EaseConversationList_cvsListTimeTextSize = 5;
        /**
         * Elements by value are PrimaryTextColor, PrimaryTextSize, ShowSiderBar, InitialLetterBg
         * and InitialLetterColor, at positions 0 to 4. The constants below are listed by name, so
         * the first constant shown holds index 3.
         */
        public static final int[] EaseContactList = { 2130772013, 2130772014, 2130772015, 2130772016, 2130772017 };
        public static final int EaseContactList_ctsListInitialLetterBg = 3;
        public static final int EaseContactList_ctsListInitialLetterColor = 4;
        public static final int EaseContactList_ctsListPrimaryTextColor = 0;
        public static final int EaseContactList_ctsListPrimaryTextSize = 1;
        public static final int EaseContactList_ctsListShowSiderBar = 2;
        /**
         * emojiconRows (2130772018) is lower than emojiconColumns (2130772019), so Rows is at
         * index 0 and Columns is at index 1.
         */
        public static final int[] EaseEmojiconMenu = { 2130772018, 2130772019 };
        public static final int EaseEmojiconMenu_emojiconColumns = 1;
        public static final int EaseEmojiconMenu_emojiconRows = 0;
        /**
         * EaseSwitchButton holds switchOpenImage, switchCloseImage and switchStatus, at 0, 1 and
         * 2. It does not share any element with the SwitchButton array below.
         */
        public static final int[] EaseSwitchButton = { 2130772025, 2130772026, 2130772027 };
        public static final int EaseSwitchButton_switchCloseImage = 1;
        public static final int EaseSwitchButton_switchOpenImage = 0;
        public static final int EaseSwitchButton_switchStatus = 2;
        /**
         * EaseTitleBar holds titleBarTitle, LeftImage, RightImage and Background, from 2130772021
         * to 2130772024, at 0 to 3. Background is last, so its index is 3.
         */
        public static final int[] EaseTitleBar = { 2130772021, 2130772022, 2130772023, 2130772024 };
        public static final int EaseTitleBar_titleBarBackground = 3;
        public static final int EaseTitleBar_titleBarLeftImage = 1;
        public static final int EaseTitleBar_titleBarRightImage = 2;
        public static final int EaseTitleBar_titleBarTitle = 0;
        /**
         * There are eleven elements, from solidColor (2130772040) at 0 to divider (2130772050) at
         * 10. numberPickerStyle (2130772039) is just below the first element and is not included.
         */
        public static final int[] NumberPicker = { 2130772040, 2130772041, 2130772042, 2130772043, 2130772044, 2130772045, 2130772046, 2130772047, 2130772048, 2130772049, 2130772050 };
        public static final int NumberPicker_divider = 10;
        public static final int NumberPicker_internalLayout = 8;
        public static final int NumberPicker_internalMaxHeight = 5;
        public static final int NumberPicker_internalMaxWidth = 7;
        public static final int NumberPicker_internalMinHeight = 4;
        public static final int NumberPicker_internalMinWidth = 6;
        public static final int NumberPicker_selectionDivider = 1;
        public static final int NumberPicker_selectionDividerHeight = 2;
        public static final int NumberPicker_selectionDividersDistance = 3;
        public static final int NumberPicker_solidColor = 0;
        public static final int NumberPicker_virtualButtonPressedDrawable = 9;
        /**
         * foregroundColor (2130771980) is lower than backgroundColor (2130771981), so foreground
         * is at index 0 and background is at index 1.
         */
        public static final int[] PieProgress = { 2130771980, 2130771981 };
        public static final int PieProgress_backgroundColor = 1;
        public static final int PieProgress_foregroundColor = 0;
        /**
         * There are twelve elements, from text (2130771968) at 0 to barLength (2130771979) at 11.
         * As a check, barWidth is 2130771978, and 2130771978 − 2130771968 = 10, its index.
         */
        public static final int[] ProgressWheel = { 2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979 };
        public static final int ProgressWheel_barColor = 3;
        public static final int ProgressWheel_barLength = 11;
        public static final int ProgressWheel_barWidth = 10;
        public static final int ProgressWheel_circleColor = 8;
        public static final int ProgressWheel_delayMillis = 7;
        public static final int ProgressWheel_radius = 9;
        public static final int ProgressWheel_rimColor = 4;
        public static final int ProgressWheel_rimWidth = 5;
        public static final int ProgressWheel_spinSpeed = 6;
        public static final int ProgressWheel_text = 0;
        public static final int ProgressWheel_textColor = 1;
        public static final int ProgressWheel_textSize = 2;
        /**
         * There are 21 elements, from onDrawable (2130771982) at 0 to insetBottom (2130772002) at
         * 20. As a check, measureFactor is 2130771998, and 2130771998 − 2130771982 = 16, its
         * index.
         */
        public static final int[] SwitchButton = { 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002 };
        public static final int SwitchButton_animationVelocity = 14;
        public static final int SwitchButton_insetBottom = 20;
        public static final int SwitchButton_insetLeft = 17;
        public static final int SwitchButton_insetRight = 18;
        public static final int SwitchButton_insetTop = 19;
        public static final int SwitchButton_measureFactor = 16;
        public static final int SwitchButton_offColor = 11;
        public static final int SwitchButton_offDrawable = 1;
        public static final int SwitchButton_onColor = 10;
        public static final int SwitchButton_onDrawable = 0;
        public static final int SwitchButton_sb_radius = 15;
        public static final int SwitchButton_thumbColor = 12;
        public static final int SwitchButton_thumbDrawable = 2;
        public static final int SwitchButton_thumbPressedColor = 13;
        public static final int SwitchButton_thumb_height = 9;
        public static final int SwitchButton_thumb_margin = 3;
        public static final int SwitchButton_thumb_marginBottom = 5;
        public static final int SwitchButton_thumb_marginLeft = 6;
        public static final int SwitchButton_thumb_marginRight = 7;
        public static final int SwitchButton_thumb_marginTop = 4;
        public static final int SwitchButton_thumb_width = 8;
        /**
         * The array name starts with a lowercase g, unlike Style.GridPasswordView. There are eight
         * elements from 2130772028 to 2130772035. lineColor is at 2 and gridColor at 3, while the
         * constants list gridColor first.
         */
        public static final int[] gridPasswordView = { 2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033, 2130772034, 2130772035 };
        public static final int gridPasswordView_gpv_textColor = 0;
        public static final int gridPasswordView_gpv_textSize = 1;
        public static final int gridPasswordView_gridColor = 3;
        public static final int gridPasswordView_lineColor = 2;
        public static final int gridPasswordView_lineWidth = 4;
        public static final int gridPasswordView_passwordLength = 5;
        public static final int gridPasswordView_passwordTransformation = 6;
        public static final int gridPasswordView_passwordType = 7;
        /**
         * roundedimageview holds border_thickness, border_inside_color and border_outside_color,
         * at 0, 1 and 2. Thickness is first because its Attr value, 2130772036, is the lowest of
         * the three.
         */
        public static final int[] roundedimageview = { 2130772036, 2130772037, 2130772038 };
        public static final int roundedimageview_border_inside_color = 1;
        public static final int roundedimageview_border_outside_color = 2;
        public static final int roundedimageview_border_thickness = 0;
    }
}
