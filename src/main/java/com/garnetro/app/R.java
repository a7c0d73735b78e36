package com.garnetro.app;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_launcher = 0x7f05005d;
        public static int ic_launcher_background = 0x7f05005e;
        public static int ic_launcher_foreground = 0x7f05005f;
        public static int ic_garnetro_logo = 0x7f050060;
        public static int splash_dot = 0x7f0500ba;

        private drawable() {
        }
    }

    public static final class string {
        public static int action_add = 0x7f0b0000;
        public static int action_cancel = 0x7f0b0001;
        public static int action_delete = 0x7f0b0002;
        public static int action_done = 0x7f0b0003;
        public static int action_reset = 0x7f0b0004;
        public static int action_save = 0x7f0b0005;
        public static int action_search = 0x7f0b0006;
        public static int app_color_title = 0x7f0b0008;
        public static int app_name = 0x7f0b0009;
        public static int app_title = 0x7f0b000a;
        public static int auto_play_summary = 0x7f0b000b;
        public static int auto_play_title = 0x7f0b000c;
        public static int bt_blocked = 0x7f0b000d;
        public static int bt_change_player = 0x7f0b000e;
        public static int bt_choose_player = 0x7f0b000f;
        public static int bt_clear_player = 0x7f0b0010;
        public static int bt_connecting = 0x7f0b0011;
        public static int bt_disconnected = 0x7f0b0012;
        public static int bt_hint = 0x7f0b0013;
        public static int bt_open_player = 0x7f0b0014;
        public static int bt_player_description = 0x7f0b0015;
        public static int bt_player_none = 0x7f0b0016;
        public static int bt_player_title = 0x7f0b0017;
        public static int bt_title_fallback = 0x7f0b0018;
        public static int bt_unavailable = 0x7f0b0019;
        public static int cd_add = 0x7f0b0021;
        public static int cd_add_favorite = 0x7f0b0022;
        public static int cd_app_color = 0x7f0b0023;
        public static int cd_auto_next = 0x7f0b0024;
        public static int cd_clear_search = 0x7f0b0025;
        public static int cd_close_player = 0x7f0b0026;
        public static int cd_color_selected = 0x7f0b0027;
        public static int cd_edit = 0x7f0b0028;
        public static int cd_equalizer = 0x7f0b0029;
        public static int cd_exit_fullscreen = 0x7f0b002a;
        public static int cd_favorites_only = 0x7f0b002b;
        public static int cd_fullscreen_video = 0x7f0b002c;
        public static int cd_fullscreen_visualizer = 0x7f0b002d;
        public static int cd_hide_effects = 0x7f0b002e;
        public static int cd_hide_visualizer = 0x7f0b002f;
        public static int cd_language = 0x7f0b0030;
        public static int cd_move_down = 0x7f0b0031;
        public static int cd_move_up = 0x7f0b0032;
        public static int cd_next = 0x7f0b0033;
        public static int cd_pause = 0x7f0b0034;
        public static int cd_play = 0x7f0b0035;
        public static int cd_previous = 0x7f0b0036;
        public static int cd_reload_tab = 0x7f0b0037;
        public static int cd_remove = 0x7f0b0038;
        public static int cd_remove_favorite = 0x7f0b0039;
        public static int cd_reset = 0x7f0b003a;
        public static int cd_scan = 0x7f0b003b;
        public static int cd_scan_videos = 0x7f0b003c;
        public static int cd_settings = 0x7f0b003d;
        public static int cd_show_effects = 0x7f0b003e;
        public static int cd_show_visualizer = 0x7f0b003f;
        public static int cd_sort = 0x7f0b0040;
        public static int cd_start_photos = 0x7f0b0041;
        public static int cd_stop_photos = 0x7f0b0042;
        public static int cd_yandex_music_home = 0x7f0b0043;
        public static int cd_youtube_home = 0x7f0b0044;
        public static int color_amber = 0x7f0b0047;
        public static int color_blue = 0x7f0b0048;
        public static int color_green = 0x7f0b0049;
        public static int color_indigo = 0x7f0b004a;
        public static int color_orange = 0x7f0b004b;
        public static int color_pink = 0x7f0b004c;
        public static int color_purple = 0x7f0b004d;
        public static int color_red = 0x7f0b004e;
        public static int color_teal = 0x7f0b004f;
        public static int cover_art_summary = 0x7f0b0050;
        public static int cover_art_title = 0x7f0b0051;
        public static int delete_title = 0x7f0b0055;
        public static int dialog_add_channel = 0x7f0b0056;
        public static int dialog_add_station = 0x7f0b0057;
        public static int dialog_edit_channel = 0x7f0b0058;
        public static int dialog_edit_station = 0x7f0b0059;
        public static int equalizer = 0x7f0b005b;
        public static int equalizer_flat = 0x7f0b005c;
        public static int equalizer_unavailable = 0x7f0b005d;
        public static int error_channel = 0x7f0b005e;
        public static int error_generic = 0x7f0b005f;
        public static int error_no_network = 0x7f0b0071;
        public static int error_station = 0x7f0b0072;
        public static int error_stream_unavailable = 0x7f0b0073;
        public static int error_url_not_allowed = 0x7f0b0074;
        public static int error_video = 0x7f0b0075;
        public static int field_name = 0x7f0b00aa;
        public static int field_type = 0x7f0b00ab;
        public static int help_title = 0x7f0b00ac;
        public static int language_armenian = 0x7f0b00af;
        public static int language_english = 0x7f0b00b0;
        public static int language_russian = 0x7f0b00b1;
        public static int language_system = 0x7f0b00b2;
        public static int language_title = 0x7f0b00b3;
        public static int local_empty = 0x7f0b00b4;
        public static int mode_dark = 0x7f0b00f3;
        public static int mode_light = 0x7f0b00f4;
        public static int mode_system = 0x7f0b00f5;
        public static int no_favorites_match = 0x7f0b00f7;
        public static int no_favorites_yet = 0x7f0b00f8;
        public static int no_matches = 0x7f0b00f9;
        public static int notice_channel_switched = 0x7f0b00fb;
        public static int notice_station_switched = 0x7f0b00fc;
        public static int reconnect_description = 0x7f0b0101;
        public static int reconnect_minutes = 0x7f0b0102;
        public static int reconnect_off = 0x7f0b0103;
        public static int reconnect_title = 0x7f0b0104;
        public static int reset_message = 0x7f0b0105;
        public static int reset_title = 0x7f0b0106;
        public static int search = 0x7f0b0107;
        public static int settings_reset_summary = 0x7f0b0109;
        public static int settings_title = 0x7f0b010a;
        public static int sort_genre = 0x7f0b010b;
        public static int sort_name_asc = 0x7f0b010c;
        public static int sort_name_desc = 0x7f0b010d;
        public static int status_buffering = 0x7f0b010f;
        public static int status_error = 0x7f0b0110;
        public static int status_paused = 0x7f0b0111;
        public static int status_playing = 0x7f0b0112;
        public static int status_reconnecting = 0x7f0b0113;
        public static int switch_next_summary = 0x7f0b0114;
        public static int switch_next_title = 0x7f0b0115;
        public static int tab_bluetooth = 0x7f0b0118;
        public static int tab_local = 0x7f0b0119;
        public static int tab_radio = 0x7f0b011a;
        public static int tab_tv = 0x7f0b011b;
        public static int tab_videos = 0x7f0b011c;
        public static int tab_yandex_music = 0x7f0b011d;
        public static int tab_youtube = 0x7f0b011e;
        public static int tabs_description = 0x7f0b011f;
        public static int tabs_title = 0x7f0b0120;
        public static int type_custom = 0x7f0b0124;
        public static int url_label_audio = 0x7f0b0125;
        public static int url_label_video = 0x7f0b0126;
        public static int version_title = 0x7f0b0127;
        public static int videos_empty = 0x7f0b0128;
        public static int visualizer = 0x7f0b0129;
        public static int volume_leveling_summary = 0x7f0b012a;
        public static int volume_leveling_title = 0x7f0b012b;
        public static int web_error_hint = 0x7f0b012c;
        public static int web_error_offline = 0x7f0b012d;
        public static int web_error_unreachable = 0x7f0b012e;
        public static int web_reload = 0x7f0b012f;
        public static int web_reloading = 0x7f0b0130;
        public static int web_retry_in = 0x7f0b0131;
        public static int youtube_search_title = 0x7f0b0132;
        private string() {
        }
    }

    public static final class style {
        public static int Theme_Garnetro = 0x7f0c002d;
        private style() {
        }
    }
}
