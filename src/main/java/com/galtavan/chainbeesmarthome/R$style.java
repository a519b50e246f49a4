package com.galtavan.chainbeesmarthome;

public final class R$style
{

    /**
     * Style IDs are not in name order here; they follow the order the styles were declared, so
     * never assume neighbouring names have neighbouring values.
     */
    public static final int AppBaseTheme = 2131427329;
    public static final int AppTheme = 2131427330;
    public static final int Button = 2131427333;
    public static final int CheckBox = 2131427334;
    public static final int Dialog = 2131427335;
    public static final int EditText = 2131427331;
    public static final int EditText2 = 2131427332;
    public static final int MyDialogStyle = 2131427328;
    public static final int ProgressBarStyle = 2131427352;
    public static final int Theme_picker = 2131427353;
    public static final int Widget_EditText_White = 2131427354;
    public static final int XMDialogStyle = 2131427341;
    public static final int customProgressBar = 2131427336;
    public static final int dialog_animation = 2131427338;
    public static final int dialog_translucent = 2131427339;
    public static final int iv_next = 2131427351;
    public static final int line_mw_gray = 2131427348;
    public static final int popwin_anim_style = 2131427346;
    public static final int rl_about_us = 2131427350;
    public static final int setup_sub_layout = 2131427342;
    public static final int text_system_info_title = 2131427344;
    public static final int text_system_info_value = 2131427345;
    public static final int tv_about_us = 2131427349;
    public static final int user_info_normal_text = 2131427340;
    public static final int video_control_button = 2131427343;
    public static final int width_height_ww = 2131427347;
    public static final int xmfamily_checkbox = 2131427337;
}
