package com.galtavan.chainbeesmarthome;

public final class R$layout
{

    /**
     * Android resource IDs for layouts; each value is fixed by the resource build and must match
     * the generated R class, so never edit these numbers by hand.
     */
    public static final int ac_image_pager = 2130903040;
    public static final int activity_about_us = 2130903041;
    public static final int activity_add_all_dev = 2130903042;
    /**
     * Names such as activity_add_devince and activity_selecthourse are the actual file names;
     * renaming one needs the layout file and every reference renamed together.
     */
    public static final int activity_add_devince = 2130903043;
    public static final int activity_add_scene = 2130903044;
    public static final int activity_add_user = 2130903045;
    public static final int activity_addcateye = 2130903046;
    public static final int activity_addgateway = 2130903047;
    public static final int activity_airer = 2130903048;
    public static final int activity_alarm_detail = 2130903049;
    public static final int activity_capture = 2130903050;
    public static final int activity_cateye = 2130903051;
    public static final int activity_check_scene_icon = 2130903052;
    public static final int activity_clearhouse = 2130903053;
    public static final int activity_device_camera = 2130903054;
    public static final int activity_device_image_list = 2130903055;
    public static final int activity_device_record_list = 2130903056;
    public static final int activity_device_set_wifi = 2130903057;
    public static final int activity_deviceclass = 2130903058;
    public static final int activity_disablehouse = 2130903059;
    public static final int activity_doorlock = 2130903060;
    public static final int activity_edit_allscene = 2130903061;
    public static final int activity_edit_scene = 2130903062;
    public static final int activity_edit_timer = 2130903063;
    public static final int activity_editdevicename = 2130903064;
    public static final int activity_enablehouse = 2130903065;
    public static final int activity_entrance = 2130903066;
    public static final int activity_feedback = 2130903067;
    public static final int activity_file = 2130903068;
    public static final int activity_folder = 2130903069;
    public static final int activity_indoor = 2130903070;
    public static final int activity_info = 2130903071;
    public static final int activity_login = 2130903072;
    public static final int activity_main = 2130903073;
    public static final int activity_manager_devices = 2130903074;
    public static final int activity_manager_user = 2130903075;
    public static final int activity_matchlock = 2130903076;
    public static final int activity_modifycateye = 2130903077;
    public static final int activity_modifypwd = 2130903078;
    public static final int activity_more = 2130903079;
    public static final int activity_my_family = 2130903080;
    public static final int activity_my_scene = 2130903081;
    public static final int activity_net_camera = 2130903082;
    public static final int activity_pm = 2130903083;
    public static final int activity_qr_scan = 2130903084;
    public static final int activity_register = 2130903085;
    public static final int activity_retrievepwd_stepone = 2130903086;
    public static final int activity_retrievepwd_stepthree = 2130903087;
    public static final int activity_retrievepwd_steptwo = 2130903088;
    public static final int activity_scene = 2130903089;
    public static final int activity_selecthourse = 2130903090;
    public static final int activity_setting = 2130903091;
    public static final int activity_setting_scene_dev = 2130903092;
    public static final int activity_splash = 2130903093;
    public static final int activity_start_condtion = 2130903094;
    public static final int activity_task_repeat = 2130903095;
    public static final int activity_timer_task = 2130903096;
    public static final int activity_title = 2130903097;
    public static final int activity_web = 2130903098;
    public static final int activity_welcom = 2130903099;
    public static final int activity_wifi_setting = 2130903100;
    public static final int content_deviceclass = 2130903101;
    public static final int content_doorlock = 2130903102;
    public static final int content_enablehouse = 2130903103;
    public static final int content_entrance = 2130903104;
    public static final int content_indoor = 2130903105;
    public static final int content_more = 2130903106;
    public static final int content_pm = 2130903107;
    public static final int content_selecthouse = 2130903108;
    public static final int deviceclass = 2130903109;
    public static final int dia_agreement = 2130903110;
    public static final int dia_common = 2130903111;
    public static final int dia_input = 2130903112;
    public static final int dia_version = 2130903113;
    public static final int dia_warning = 2130903114;
    public static final int dialog_waiting = 2130903115;
    /**
     * An ID is only valid in the same build that generated it; code must refer to R.layout names,
     * not copy these integers.
     */
    public static final int esptouch_demo_activity = 2130903116;
    public static final int fragment_frist_page = 2130903117;
    public static final int fragment_mime = 2130903118;
    public static final int include_background_gray = 2130903119;
    public static final int include_do_business = 2130903120;
    public static final int include_item_edit_scene = 2130903121;
    public static final int include_item_scene = 2130903122;
    public static final int item_add_btn_device = 2130903123;
    public static final int item_add_devices = 2130903124;
    public static final int item_add_house = 2130903125;
    public static final int item_alarminfo = 2130903126;
    public static final int item_cateye = 2130903127;
    public static final int item_check_icon = 2130903128;
    public static final int item_device_camera_pic = 2130903129;
    public static final int item_device_camera_record = 2130903130;
    public static final int item_edit_room = 2130903131;
    public static final int item_file = 2130903132;
    public static final int item_grid_image = 2130903133;
    public static final int item_grid_video = 2130903134;
    public static final int item_indoor = 2130903135;
    public static final int item_manager_devices = 2130903136;
    public static final int item_manager_user = 2130903137;
    public static final int item_more = 2130903138;
    public static final int item_pager_image = 2130903139;
    public static final int item_platforminfo = 2130903140;
    public static final int item_pm = 2130903141;
    public static final int item_room = 2130903142;
    public static final int item_room_name = 2130903143;
    public static final int item_scene_two_button = 2130903144;
    public static final int item_switch_four = 2130903145;
    public static final int item_switch_scene_three_btn = 2130903146;
    public static final int item_switch_scene_three_btn2 = 2130903147;
    public static final int item_switch_three = 2130903148;
    public static final int item_switch_three_curtain = 2130903149;
    public static final int item_switch_two = 2130903150;
    public static final int item_switch_two_button_two = 2130903151;
    public static final int item_switch_two_three_two = 2130903152;
    public static final int item_timer_repeat = 2130903153;
    public static final int item_timer_time = 2130903154;
    public static final int item_wifi = 2130903155;
    public static final int layout_top_navigate_theme = 2130903156;
    public static final int menu_right = 2130903157;
    public static final int page_alarm = 2130903158;
    public static final int page_platform = 2130903159;
    public static final int popu_add_family = 2130903160;
    public static final int popu_check_wifi = 2130903161;
    public static final int popu_create_family = 2130903162;
    public static final int popup_add_devince = 2130903163;
    public static final int popup_limint = 2130903164;
    public static final int popup_room = 2130903165;
    public static final int screenshot_preview = 2130903166;
    public static final int switch_four = 2130903167;
    public static final int switch_three = 2130903168;
    public static final int switch_three_button = 2130903169;
    public static final int switch_three_curtain = 2130903170;
    public static final int switch_two = 2130903171;
    public static final int switch_two_button_three = 2130903172;
    public static final int switch_two_button_two = 2130903173;
    public static final int tab_info = 2130903174;
    public static final int top_bar = 2130903175;
    public static final int top_bar2 = 2130903176;
    public static final int videoview = 2130903177;
    public static final int widget = 2130903178;
    public static final int xlistview_footer = 2130903179;
    public static final int xlistview_header = 2130903180;
}
