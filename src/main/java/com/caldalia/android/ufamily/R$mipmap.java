/*
 * Holds one int constant per mipmap image resource, and Android code passes these to resource
 * lookups in place of a file name. Each value packs three fields: the top byte 0x7f for the
 * application package, the next byte 0x0e for the mipmap type, and the low 16 bits for the entry's
 * index within that type. Indices start at 0 and rise by one per name in ascending character
 * order, so the order of the field list and the order of the numbers always agree. The class keeps
 * no state and runs no code.
 */
package com.caldalia.android.ufamily;

public final class R$mipmap {
  /**
   * add_photo1 sorts first and takes index 0, so its value is the bare base 0x7f0e0000, which is
   * 2131623936 in decimal; because the top byte 0x7f is below 0x80, the sign bit is clear and
   * every value here is a positive int.
   */
  public static final int add_photo1 = 0x7f0e0000;

  /**
   * Each later name takes the previous index plus one, so back_right, the next name in sorted
   * order, gets 0x0001.
   */
  public static final int back_right = 0x7f0e0001;

  /**
   * Each field is a static final int with a literal initialiser, which makes it a compile-time
   * constant: javac copies the number into every class that reads the field, and the field may be
   * used as a switch case label.
   */
  public static final int banner_service_gm = 0x7f0e0002;

  public static final int banner_service_wuye = 0x7f0e0003;

  public static final int baoshibaoxiu = 0x7f0e0004;

  public static final int bg_community_service_guide = 0x7f0e0005;

  public static final int bg_community_service_volunteers = 0x7f0e0006;

  public static final int bg_door_access_dialog = 0x7f0e0007;

  public static final int bg_keeper_service_advice = 0x7f0e0008;

  public static final int bg_keeper_service_express_pick_up = 0x7f0e0009;

  public static final int bg_keeper_service_purchasing = 0x7f0e000a;

  public static final int bg_keeper_service_takeaway_pick_up = 0x7f0e000b;

  public static final int bg_person_detail = 0x7f0e000c;

  public static final int bg_person_vip_card = 0x7f0e000d;

  public static final int bg_property_service_advice = 0x7f0e000e;

  public static final int bg_property_service_open_door = 0x7f0e000f;

  /**
   * Indices are hexadecimal, so bg_property_service_reminder, the seventeenth name, reads 0x0010
   * (decimal 16), not 0x0017.
   */
  public static final int bg_property_service_reminder = 0x7f0e0010;

  public static final int bg_property_service_repair = 0x7f0e0011;

  public static final int bg_zghl_video_chat = 0x7f0e0012;

  public static final int camera = 0x7f0e0013;

  /**
   * camera comes before camerax because a name that is a prefix of another sorts first; the same
   * rule puts ic_dynamic_good ahead of ic_dynamic_good_checked.
   */
  public static final int camerax = 0x7f0e0014;

  public static final int cuiban = 0x7f0e0015;

  public static final int face = 0x7f0e0016;

  public static final int file = 0x7f0e0017;

  public static final int gonggao = 0x7f0e0018;

  public static final int guanzhu = 0x7f0e0019;

  public static final int huodong = 0x7f0e001a;

  /**
   * ic_action_more_gray precedes ic_action_more_white only by letter order ('g' < 'w'); the
   * numbering carries no other meaning.
   */
  public static final int ic_action_more_gray = 0x7f0e001b;

  public static final int ic_action_more_white = 0x7f0e001c;

  public static final int ic_active_deadline_count = 0x7f0e001d;

  public static final int ic_active_deadline_date = 0x7f0e001e;

  public static final int ic_active_top_tag = 0x7f0e001f;

  public static final int ic_active_way_flag_01 = 0x7f0e0020;

  public static final int ic_active_way_flag_02 = 0x7f0e0021;

  public static final int ic_active_way_flag_03 = 0x7f0e0022;

  public static final int ic_arrow_left_white = 0x7f0e0023;

  public static final int ic_attention_fans = 0x7f0e0024;

  public static final int ic_cb_checked = 0x7f0e0025;

  public static final int ic_cb_unchecked = 0x7f0e0026;

  public static final int ic_chat_keeper_avatar_pre = 0x7f0e0027;

  public static final int ic_chat_keeper_msg_pre = 0x7f0e0028;

  public static final int ic_comment = 0x7f0e0029;

  public static final int ic_common_edit = 0x7f0e002a;

  public static final int ic_community_service_news = 0x7f0e002b;

  public static final int ic_door_access_location = 0x7f0e002c;

  public static final int ic_door_customer_help = 0x7f0e002d;

  public static final int ic_door_face_upload = 0x7f0e002e;

  public static final int ic_door_open_history = 0x7f0e002f;

  public static final int ic_door_pass_sms_share = 0x7f0e0030;

  public static final int ic_door_pass_wechat_share = 0x7f0e0031;

  public static final int ic_dynamic_add = 0x7f0e0032;

  public static final int ic_dynamic_comment = 0x7f0e0033;

  public static final int ic_dynamic_good = 0x7f0e0034;

  public static final int ic_dynamic_good_checked = 0x7f0e0035;

  public static final int ic_dynamic_person_edit = 0x7f0e0036;

  public static final int ic_dynamic_share = 0x7f0e0037;

  public static final int ic_dynamic_topic = 0x7f0e0038;

  public static final int ic_dynamic_topic_dark = 0x7f0e0039;

  public static final int ic_fastlogin_logo = 0x7f0e003a;

  public static final int ic_gender_boy = 0x7f0e003b;

  public static final int ic_gender_girl = 0x7f0e003c;

  public static final int ic_gm_file_call = 0x7f0e003d;

  public static final int ic_gm_file_download = 0x7f0e003e;

  public static final int ic_gm_house_pre_3d = 0x7f0e003f;

  public static final int ic_gm_logo = 0x7f0e0040;

  public static final int ic_gm_playback_list_play = 0x7f0e0041;

  public static final int ic_gm_video_full = 0x7f0e0042;

  public static final int ic_gm_video_pause = 0x7f0e0043;

  public static final int ic_gm_video_play = 0x7f0e0044;

  public static final int ic_gm_video_sound_close = 0x7f0e0045;

  public static final int ic_gm_video_sound_open = 0x7f0e0046;

  public static final int ic_gm_video_voice = 0x7f0e0047;

  /**
   * To turn an index into a sorted position, read the low four hex digits: ic_home_banner's 0x0048
   * is 4×16+8 = 72, so 72 names sort before it.
   */
  public static final int ic_home_banner = 0x7f0e0048;

  public static final int ic_home_bar_expand = 0x7f0e0049;

  public static final int ic_home_bar_location = 0x7f0e004a;

  public static final int ic_home_community_info_buildarea = 0x7f0e004b;

  public static final int ic_home_community_info_greenarea = 0x7f0e004c;

  public static final int ic_home_community_info_otherarea = 0x7f0e004d;

  public static final int ic_home_notice_close = 0x7f0e004e;

  public static final int ic_image_delete = 0x7f0e004f;

  public static final int ic_image_list_more = 0x7f0e0050;

  public static final int ic_keeper_report = 0x7f0e0051;

  public static final int ic_launcher = 0x7f0e0052;

  /**
   * ic_launcher2 lands between ic_launcher and ic_launcher_round because the digit '2' (0x32)
   * sorts below the underscore (0x5F).
   */
  public static final int ic_launcher2 = 0x7f0e0053;

  public static final int ic_launcher_round = 0x7f0e0054;

  public static final int ic_launcher_round2 = 0x7f0e0055;

  public static final int ic_live_video_controller_down = 0x7f0e0056;

  public static final int ic_live_video_controller_left = 0x7f0e0057;

  public static final int ic_live_video_controller_right = 0x7f0e0058;

  public static final int ic_live_video_controller_up = 0x7f0e0059;

  public static final int ic_login_way_fast = 0x7f0e005a;

  public static final int ic_login_way_wechat = 0x7f0e005b;

  public static final int ic_login_wechat = 0x7f0e005c;

  public static final int ic_logo = 0x7f0e005d;

  public static final int ic_media_image = 0x7f0e005e;

  public static final int ic_media_video = 0x7f0e005f;

  public static final int ic_mine_committee = 0x7f0e0060;

  public static final int ic_mine_house = 0x7f0e0061;

  /**
   * ic_mine_house_order follows ic_mine_house because ic_mine_house is its prefix. Further down,
   * the ic_mine_service_ names come before ic_mine_sys_settings because 'e' sorts below 'y' at
   * their first difference.
   */
  public static final int ic_mine_house_order = 0x7f0e0062;

  public static final int ic_mine_quan = 0x7f0e0063;

  public static final int ic_mine_service_active = 0x7f0e0064;

  public static final int ic_mine_service_address = 0x7f0e0065;

  public static final int ic_mine_service_circle = 0x7f0e0066;

  public static final int ic_mine_service_comments = 0x7f0e0067;

  public static final int ic_mine_service_cservice = 0x7f0e0068;

  public static final int ic_mine_service_gm_appointment = 0x7f0e0069;

  public static final int ic_mine_service_gm_working = 0x7f0e006a;

  public static final int ic_mine_service_go = 0x7f0e006b;

  public static final int ic_mine_service_keeper = 0x7f0e006c;

  public static final int ic_mine_service_opinion = 0x7f0e006d;

  public static final int ic_mine_service_order = 0x7f0e006e;

  public static final int ic_mine_service_refund = 0x7f0e006f;

  public static final int ic_mine_sys_settings = 0x7f0e0070;

  public static final int ic_mine_vip_flag = 0x7f0e0071;

  public static final int ic_msg_friend_add = 0x7f0e0072;

  public static final int ic_order_address = 0x7f0e0073;

  public static final int ic_order_appoint_time = 0x7f0e0074;

  public static final int ic_order_gm_back_detail = 0x7f0e0075;

  public static final int ic_order_gm_back_quite = 0x7f0e0076;

  public static final int ic_order_gm_back_spot = 0x7f0e0077;

  public static final int ic_order_gm_back_video = 0x7f0e0078;

  public static final int ic_order_gm_back_voice = 0x7f0e0079;

  public static final int ic_pay_alipay = 0x7f0e007a;

  public static final int ic_pay_wechat = 0x7f0e007b;

  public static final int ic_person_index = 0x7f0e007c;

  public static final int ic_person_vip_flag = 0x7f0e007d;

  public static final int ic_person_vip_service_01 = 0x7f0e007e;

  public static final int ic_person_vip_service_02 = 0x7f0e007f;

  public static final int ic_person_vip_service_03 = 0x7f0e0080;

  public static final int ic_person_vip_service_04 = 0x7f0e0081;

  public static final int ic_person_vip_service_05 = 0x7f0e0082;

  public static final int ic_person_vip_service_06 = 0x7f0e0083;

  public static final int ic_post_topic = 0x7f0e0084;

  public static final int ic_ratting = 0x7f0e0085;

  /**
   * In the ic_ratting group, the shortest name takes the lowest index, and _checked comes before
   * _half because 'c' sorts below 'h'.
   */
  public static final int ic_ratting_checked = 0x7f0e0086;

  public static final int ic_ratting_half = 0x7f0e0087;

  public static final int ic_report = 0x7f0e0088;

  public static final int ic_search = 0x7f0e0089;

  public static final int ic_search_type_person = 0x7f0e008a;

  public static final int ic_search_type_topic = 0x7f0e008b;

  public static final int ic_service_community_item_guide = 0x7f0e008c;

  public static final int ic_service_community_item_news = 0x7f0e008d;

  public static final int ic_service_community_item_zyzm = 0x7f0e008e;

  public static final int ic_service_gm_item_jfgz = 0x7f0e008f;

  public static final int ic_service_gm_item_mfbj = 0x7f0e0090;

  public static final int ic_service_gm_item_mfsj = 0x7f0e0091;

  public static final int ic_service_gm_item_xfzx = 0x7f0e0092;

  public static final int ic_service_gm_item_zxzb = 0x7f0e0093;

  public static final int ic_service_gm_order_item_location = 0x7f0e0094;

  public static final int ic_service_gm_order_item_play = 0x7f0e0095;

  public static final int ic_service_gm_order_item_time = 0x7f0e0096;

  public static final int ic_service_item_complaint = 0x7f0e0097;

  public static final int ic_service_item_door = 0x7f0e0098;

  public static final int ic_service_item_notice = 0x7f0e0099;

  public static final int ic_service_item_park = 0x7f0e009a;

  public static final int ic_service_item_report = 0x7f0e009b;

  public static final int ic_service_item_wallet = 0x7f0e009c;

  public static final int ic_service_manager = 0x7f0e009d;

  public static final int ic_sex_boy_flag = 0x7f0e009e;

  public static final int ic_sex_girl_flag = 0x7f0e009f;

  public static final int ic_take_camera_home = 0x7f0e00a0;

  public static final int ic_text_new_bg = 0x7f0e00a1;

  public static final int ic_video_focus = 0x7f0e00a2;

  public static final int ic_video_like = 0x7f0e00a3;

  public static final int ic_video_transmit = 0x7f0e00a4;

  public static final int ic_vip = 0x7f0e00a5;

  public static final int ic_wallet = 0x7f0e00a6;

  public static final int ic_zghl_video_chat_answer = 0x7f0e00a7;

  public static final int ic_zghl_video_chat_open = 0x7f0e00a8;

  public static final int ic_zghl_video_chat_refused = 0x7f0e00a9;

  /**
   * Every ic_ name sorts before every icon_ name. After the shared "ic", the underscore (0x5F) is
   * lower than 'o' (0x6F), so the index moves straight from ic_zghl_video_chat_refused at 0xa9 to
   * icon_add_photo at 0xaa.
   */
  public static final int icon_add_photo = 0x7f0e00aa;

  public static final int icon_alipay = 0x7f0e00ab;

  public static final int icon_app_version_update = 0x7f0e00ac;

  public static final int icon_avatar_default_v4 = 0x7f0e00ad;

  public static final int icon_bg_pay_fee = 0x7f0e00ae;

  public static final int icon_bg_record = 0x7f0e00af;

  public static final int icon_bg_record_level = 0x7f0e00b0;

  public static final int icon_big_x = 0x7f0e00b1;

  public static final int icon_car_p = 0x7f0e00b2;

  public static final int icon_chat_notice = 0x7f0e00b3;

  public static final int icon_check_false = 0x7f0e00b4;

  public static final int icon_check_true = 0x7f0e00b5;

  public static final int icon_comment_write = 0x7f0e00b6;

  public static final int icon_common_head_place_holder = 0x7f0e00b7;

  public static final int icon_common_next_step = 0x7f0e00b8;

  public static final int icon_common_next_step_dark = 0x7f0e00b9;

  public static final int icon_delete = 0x7f0e00ba;

  public static final int icon_door_access = 0x7f0e00bb;

  public static final int icon_empty_view_common = 0x7f0e00bc;

  public static final int icon_empty_view_message = 0x7f0e00bd;

  public static final int icon_eye_close = 0x7f0e00be;

  public static final int icon_eye_open = 0x7f0e00bf;

  public static final int icon_financial_bg = 0x7f0e00c0;

  public static final int icon_gray_x = 0x7f0e00c1;

  public static final int icon_home_keeper_normal = 0x7f0e00c2;

  /**
   * icon_home_main_checked sits one index below icon_home_main_normal purely because 'c' sorts
   * below 'n'; no code here links the two values.
   */
  public static final int icon_home_main_checked = 0x7f0e00c3;

  public static final int icon_home_main_normal = 0x7f0e00c4;

  public static final int icon_home_mall_checked = 0x7f0e00c5;

  public static final int icon_home_mall_normal = 0x7f0e00c6;

  public static final int icon_home_message_checked = 0x7f0e00c7;

  public static final int icon_home_message_normal = 0x7f0e00c8;

  public static final int icon_home_person_checked = 0x7f0e00c9;

  public static final int icon_home_person_normal = 0x7f0e00ca;

  public static final int icon_home_service_checked = 0x7f0e00cb;

  public static final int icon_home_service_normal = 0x7f0e00cc;

  public static final int icon_join_wash_clothes = 0x7f0e00cd;

  public static final int icon_like = 0x7f0e00ce;

  public static final int icon_load_more_down_ward = 0x7f0e00cf;

  public static final int icon_locked = 0x7f0e00d0;

  public static final int icon_order_cancel = 0x7f0e00d1;

  public static final int icon_order_finished = 0x7f0e00d2;

  public static final int icon_order_refund_failed = 0x7f0e00d3;

  public static final int icon_order_refund_success = 0x7f0e00d4;

  public static final int icon_order_refund_verify = 0x7f0e00d5;

  public static final int icon_order_wait_pay = 0x7f0e00d6;

  public static final int icon_order_wait_work = 0x7f0e00d7;

  public static final int icon_order_working = 0x7f0e00d8;

  public static final int icon_pay_fee_head = 0x7f0e00d9;

  public static final int icon_pay_fee_map = 0x7f0e00da;

  public static final int icon_phone_join = 0x7f0e00db;

  public static final int icon_play_video = 0x7f0e00dc;

  public static final int icon_right_black_arrow = 0x7f0e00dd;

  public static final int icon_service_evaluate_rating_empty = 0x7f0e00de;

  public static final int icon_service_evaluate_rating_full = 0x7f0e00df;

  public static final int icon_unlocked = 0x7f0e00e0;

  public static final int icon_upload_audio = 0x7f0e00e1;

  public static final int icon_upload_delete = 0x7f0e00e2;

  public static final int icon_upload_image = 0x7f0e00e3;

  public static final int icon_upload_video = 0x7f0e00e4;

  public static final int icon_wechat = 0x7f0e00e5;

  public static final int icon_write_comment = 0x7f0e00e6;

  /**
   * image_ names follow all icon_ names because the second letter 'm' sorts above 'c'.
   */
  public static final int image_keeper_1 = 0x7f0e00e7;

  public static final int image_keeper_2 = 0x7f0e00e8;

  public static final int image_keeper_3 = 0x7f0e00e9;

  public static final int image_keeper_4 = 0x7f0e00ea;

  /**
   * img_empty_network follows the image_ names: after the shared "im", the 'g' of img is compared
   * with the 'a' of image, and 'a' is lower.
   */
  public static final int img_empty_network = 0x7f0e00eb;

  public static final int img_keeper_bind = 0x7f0e00ec;

  public static final int img_order_result = 0x7f0e00ed;

  /**
   * input_image follows every img_ name because 'n' sorts above 'm' at the second character.
   */
  public static final int input_image = 0x7f0e00ee;

  public static final int jiahao = 0x7f0e00ef;

  public static final int kaimen = 0x7f0e00f0;

  public static final int keeper_default = 0x7f0e00f1;

  public static final int keeper_service_1 = 0x7f0e00f2;

  public static final int keeper_service_2 = 0x7f0e00f3;

  public static final int keeper_service_3 = 0x7f0e00f4;

  public static final int keeper_service_4 = 0x7f0e00f5;

  public static final int keeper_service_bk = 0x7f0e00f6;

  public static final int line_person_vip_center = 0x7f0e00f7;

  public static final int link = 0x7f0e00f8;

  public static final int linli_group_avatate = 0x7f0e00f9;

  public static final int paizhao = 0x7f0e00fa;

  public static final int qizi = 0x7f0e00fb;

  /**
   * qun1, qun2 and qun3 take lower indices than qun_1 to qun_3 because each digit (0x31 to 0x33)
   * sorts below the underscore (0x5F).
   */
  public static final int qun1 = 0x7f0e00fc;

  public static final int qun2 = 0x7f0e00fd;

  public static final int qun3 = 0x7f0e00fe;

  public static final int qun_1 = 0x7f0e00ff;

  /**
   * qun_2 is index 0x100 (256). The entry field is 16 bits wide, so going past 255 carries into
   * the upper byte of the index and leaves the type byte 0x0e untouched; up to 65536 entries fit
   * before that would change.
   */
  public static final int qun_2 = 0x7f0e0100;

  public static final int qun_3 = 0x7f0e0101;

  public static final int service1 = 0x7f0e0102;

  public static final int service2 = 0x7f0e0103;

  public static final int service3 = 0x7f0e0104;

  public static final int service4 = 0x7f0e0105;

  public static final int service5 = 0x7f0e0106;

  public static final int shengyin = 0x7f0e0107;

  public static final int toupiao = 0x7f0e0108;

  public static final int tousu = 0x7f0e0109;

  public static final int video_message = 0x7f0e010a;

  public static final int vote = 0x7f0e010b;

  public static final int wuye_quesheng = 0x7f0e010c;

  public static final int xiangce = 0x7f0e010d;

  public static final int xiaolian = 0x7f0e010e;

  public static final int xingxing = 0x7f0e010f;

  /**
   * zanwuzixun sorts last and holds the highest index, 0x110 (272). Each value is the name's
   * position in sorted order, so in a list with one more name that sorts earlier, every later
   * value moves up by one. A raw int kept outside this class, for example in saved settings,
   * therefore matches only this exact list; refer to the field by name instead.
   */
  public static final int zanwuzixun = 0x7f0e0110;

  /**
   * The private, empty constructor blocks instantiation from outside, so the class serves only as
   * a holder of static constants.
   */
  private R$mipmap() {
  }
}
