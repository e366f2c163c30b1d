package com.zaldafen.octopus;

public final class R {
    private R() {}

    public static final class array {
        public static final int tools_array = 2130903040;

        private array() {}
    }

    public static final class color {
        public static final int black = 2131099681;
        public static final int gray_400 = 2131099741;
        public static final int gray_600 = 2131099742;
        public static final int light_blue_400 = 2131099798;
        public static final int light_blue_600 = 2131099799;
        public static final int purple_200 = 2131100277;
        public static final int purple_500 = 2131100278;
        public static final int purple_700 = 2131100279;
        public static final int red_700 = 2131100281;
        public static final int teal_200 = 2131100294;
        public static final int teal_700 = 2131100295;
        public static final int white = 2131100301;

        private color() {}
    }

    public static final class dimen {
        public static final int margin = 2131165737;
        public static final int margin_between_elements = 2131165738;
        public static final int text_margin = 2131166008;

        private dimen() {}
    }

    public static final class drawable {
        public static final int foldericon = 2131230822;
        public static final int ic__2297octopus_98770 = 2131230823;
        public static final int ic_baseline_description_24 = 2131230824;
        public static final int ic_launcher_background = 2131230827;
        public static final int ic_launcher_foreground = 2131230828;

        private drawable() {}
    }

    public static final class id {
        public static final int action_add = 2131361850;
        public static final int action_addItemFragment_to_itemListFragment = 2131361851;
        public static final int action_coffee = 2131361859;
        public static final int action_fileDialogFragment_to_temListFragment = 2131361863;
        public static final int action_itemListFragment_to_addItemFragment = 2131361868;
        public static final int action_itemListFragment_to_fileDialogFragment = 2131361869;
        public static final int addItemFragment = 2131361880;
        public static final int add_btn = 2131361881;
        public static final int api_textview = 2131361892;
        public static final int baby_step_textView = 2131361900;
        public static final int bedtarget_text = 2131361910;
        public static final int bedtargetbot = 2131361911;
        public static final int bedtargettop = 2131361912;
        public static final int bedtemp_text = 2131361913;
        public static final int bedtempbot = 2131361914;
        public static final int bedtemptop = 2131361915;
        public static final int btnLayout = 2131361935;
        public static final int btn_GetAPI = 2131361936;
        public static final int btn_babyz_down = 2131361937;
        public static final int btn_babyz_up = 2131361938;
        public static final int btn_bed_preheat = 2131361939;
        public static final int btn_connect = 2131361940;
        public static final int btn_cooldown = 2131361941;
        public static final int btn_e_down = 2131361942;
        public static final int btn_e_up = 2131361943;
        public static final int btn_end_preheat = 2131361944;
        public static final int btn_petg_preheat = 2131361945;
        public static final int btn_pla_preheat = 2131361946;
        public static final int btn_print = 2131361947;
        public static final int btn_stop = 2131361948;
        public static final int btn_x_down = 2131361949;
        public static final int btn_x_up = 2131361950;
        public static final int btn_y_down = 2131361951;
        public static final int btn_y_up = 2131361952;
        public static final int btn_z_down = 2131361953;
        public static final int btn_z_up = 2131361954;
        public static final int btn_zoffset = 2131361955;
        public static final int cancel_action = 2131361961;
        public static final int cancel_btn = 2131361962;
        public static final int color_layout = 2131361986;
        public static final int config_layout = 2131361989;
        public static final int connect_Layout = 2131361991;
        public static final int cooldown_layout = 2131362008;
        public static final int delete_action = 2131362022;
        public static final int divider = 2131362051;
        public static final int divider2 = 2131362052;
        public static final int divider3 = 2131362053;
        public static final int divider4 = 2131362054;
        public static final int divider7 = 2131362055;
        public static final int divider8 = 2131362056;
        public static final int edit_btn = 2131362071;
        public static final int etarget_text = 2131362080;
        public static final int etargetbot = 2131362081;
        public static final int etargettop = 2131362082;
        public static final int etemp_text = 2131362083;
        public static final int etempbot = 2131362084;
        public static final int etemptop = 2131362085;
        public static final int fileDialogFragment = 2131362093;
        public static final int file_name = 2131362094;
        public static final int file_recycler = 2131362095;
        public static final int floatingActionButton2 = 2131362104;
        public static final int flow_sb = 2131362105;
        public static final int flow_textView = 2131362106;
        public static final int imageView = 2131362159;
        public static final int info_layout = 2131362167;
        public static final int itemListFragment = 2131362176;
        public static final int item_api = 2131362177;
        public static final int item_api_label = 2131362178;
        public static final int item_name = 2131362179;
        public static final int item_name_label = 2131362180;
        public static final int item_status = 2131362181;
        public static final int item_url = 2131362183;
        public static final int item_url_label = 2131362184;
        public static final int linearLayout = 2131362228;
        public static final int mainLayout = 2131362235;
        public static final int menu_night = 2131362272;
        public static final int menuactionbaritems = 2131362273;
        public static final int nav_host_fragment = 2131362310;
        public static final int op_api_editText = 2131362335;
        public static final int op_api_textView = 2131362336;
        public static final int op_api_uid_textview = 2131362337;
        public static final int op_name = 2131362338;
        public static final int op_name_editText = 2131362339;
        public static final int op_state = 2131362340;
        public static final int op_url_editText = 2131362341;
        public static final int op_url_textView = 2131362342;
        public static final int orderlabel = 2131362343;
        public static final int orderweight = 2131362344;
        public static final int preheat1_bed = 2131362371;
        public static final int preheat1_bed_label = 2131362372;
        public static final int preheat1_label = 2131362373;
        public static final int preheat1_name = 2131362374;
        public static final int preheat1_temp = 2131362375;
        public static final int preheat1_temp_label = 2131362376;
        public static final int preheat2_bed = 2131362377;
        public static final int preheat2_bed_label = 2131362378;
        public static final int preheat2_label = 2131362379;
        public static final int preheat2_name = 2131362380;
        public static final int preheat2_temp = 2131362381;
        public static final int preheat2_temp_label = 2131362382;
        public static final int preheat_layout = 2131362383;
        public static final int prepare_layout = 2131362384;
        public static final int prepare_table = 2131362385;
        public static final int print_filename = 2131362386;
        public static final int print_progress = 2131362387;
        public static final int printer_connect_button = 2131362388;
        public static final int printingLayout = 2131362389;
        public static final int printtime = 2131362390;
        public static final int radio_1 = 2131362394;
        public static final int radio_10 = 2131362395;
        public static final int radio_100 = 2131362396;
        public static final int recyclerView = 2131362399;
        public static final int rowLayout = 2131362406;
        public static final int save_action = 2131362412;
        public static final int server_list = 2131362441;
        public static final int settemp_layout = 2131362442;
        public static final int speed_sb = 2131362462;
        public static final int speed_sv = 2131362463;
        public static final int speed_textView = 2131362464;
        public static final int temp_layout = 2131362501;
        public static final int textView = 2131362513;
        public static final int textView10 = 2131362514;
        public static final int textView11 = 2131362515;
        public static final int textView12 = 2131362516;
        public static final int textView13 = 2131362517;
        public static final int textView14 = 2131362518;
        public static final int textView19 = 2131362519;
        public static final int textView2 = 2131362520;
        public static final int textView3 = 2131362521;
        public static final int textView4 = 2131362522;
        public static final int textView5 = 2131362523;
        public static final int textView6 = 2131362524;
        public static final int textView7 = 2131362525;
        public static final int textView8 = 2131362526;
        public static final int textView9 = 2131362527;
        public static final int tool0 = 2131362546;
        public static final int tool1 = 2131362547;
        public static final int tool2 = 2131362548;
        public static final int tool3 = 2131362549;
        public static final int tool4 = 2131362550;
        public static final int tool5 = 2131362551;
        public static final int tool6 = 2131362552;
        public static final int tool7 = 2131362553;
        public static final int tool_spinner = 2131362554;
        public static final int tool_textview = 2131362555;
        public static final int tuneLayout = 2131362570;
        public static final int update_btn = 2131362575;

        private id() {}
    }

    public static final class layout {
        public static final int activity_main = 2131558428;
        public static final int file_list = 2131558445;
        public static final int fragment_add_server = 2131558446;
        public static final int fragment_file_dialog = 2131558447;
        public static final int fragment_server_list = 2131558448;
        public static final int rowlayout = 2131558569;
        public static final int server_list = 2131558573;

        private layout() {}
    }

    public static final class menu {
        public static final int actionbaritems = 2131623936;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_round = 2131689473;

        private mipmap() {}
    }

    public static final class navigation {
        public static final int nav_graph = 2131755008;

        private navigation() {}
    }

    public static final class string {
        public static final int add_fragment_title = 2131951643;
        public static final int add_new_item = 2131951644;
        public static final int alert_etemp = 2131951645;
        public static final int alert_set_bed_message = 2131951646;
        public static final int alert_set_bed_temp = 2131951647;
        public static final int api_add = 2131951649;
        public static final int api_failed = 2131951650;
        public static final int api_start = 2131951651;
        public static final int app_name = 2131951652;
        public static final int currency_symbol = 2131951661;
        public static final int delete = 2131951662;
        public static final int delete_question = 2131951663;
        public static final int edit_fragment_title = 2131951664;
        public static final int edit_item = 2131951665;
        public static final int item = 2131951672;
        public static final int item_detail_fragment_title = 2131951673;
        public static final int item_name_req = 2131951674;
        public static final int item_price_req = 2131951675;
        public static final int no = 2131951798;
        public static final int op_api_default_text = 2131951799;
        public static final int op_api_label = 2131951800;
        public static final int op_url_default_text = 2131951801;
        public static final int op_url_label = 2131951802;
        public static final int order_hint = 2131951804;
        public static final int price = 2131951810;
        public static final int printer_connect_button = 2131951811;
        public static final int printer_connected_label = 2131951812;
        public static final int printer_disconnect_button = 2131951813;
        public static final int printer_disconnected_label = 2131951814;
        public static final int printer_status_pending = 2131951815;
        public static final int quantity = 2131951816;
        public static final int quantity_in_stock = 2131951817;
        public static final int quantity_req = 2131951818;
        public static final int save_action = 2131951819;
        public static final int sell = 2131951821;
        public static final int yes = 2131951823;

        private string() {}
    }

    public static final class style {
        public static final int Buttons = 2132017425;
        public static final int Divider = 2132017429;
        public static final int LinearLayout_purple = 2132017431;
        public static final int Theme_Octopus = 2132017768;
        public static final int Widget_Inventory_Header = 2132017953;
        public static final int Widget_Inventory_ListItemTextView = 2132017954;
        public static final int Widget_Inventory_TextInputLayout_OutlinedBox = 2132017955;
        public static final int Widget_Inventory_TextView = 2132017956;
        public static final int navHost = 2132018294;

        private style() {}
    }
}
