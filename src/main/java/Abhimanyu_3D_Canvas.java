import java.io.ByteArrayInputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.m3g.AnimationController;
import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.Background;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Texture2D;
import javax.microedition.m3g.Transform;
import javax.microedition.m3g.World;
import javax.microedition.media.Player;

final class Abhimanyu_3D_Canvas extends Canvas implements Runnable,
        GameConstants {

    private Abhimanyu_3D midlet;
    private Graphics3D g3d;

    Runtime runtime = Runtime.getRuntime();

    /**
     * Stays null until start() runs. Each start() replaces it.
     */
    private Thread mainThread = null;

    /**
     * volatile, so a change made on one thread is seen by the game-loop thread without locking.
     */
    private volatile boolean playing = true;
    public World world;
    public World dummy_world;
    Group level_dependent_world_group;

    /**
     * volatile because start() and stop() write these from whichever thread calls them, while the
     * loop thread may read them.
     */
    private volatile long gameStart = 0;
    private volatile long duration = 0;

    int max_timer_count;
    private int timer_counter = 0;

    // menu variables
    Image mauj_logo = null;
    Image menu_splash = null;
    /**
     * These images are static, so every canvas instance shares them and they stay referenced after
     * an instance is discarded.
     */
    static Image menu_font = null;
    static Image menu_font_selected = null;
    static Image menu_panel = null;
    static Image scroller = null;
    static Image level_lock = null;
    Image menu_bg_1 = null;
    Image menu_loader_arrow = null;
    boolean animate_menu;
    boolean animate_menu_into_screen;
    int animate_menu_frame_no;

    Image ingame_dialogue_box = null;
    /**
     * Five face slots, each null until loaded.
     */
    Image[] image_dialogue_faces = new Image[5];
    Image ingame_health_bar = null;
    Image image_time_stop_meter = null;
    Image image_time_stop_numbers = null;
    Image image_dust_hit_indicator = null;
    Image image_number_back_circle = null;
    Image image_number_strip = null;
    int bottom_height;

    int ingame_dialogue_box_width;
    int ingame_dialogue_box_height;
    int ingame_health_bar_height;
    int ingame_health_meter_height;
    boolean abhimanyu_health_meter_hide;
    int ingame_shakuni_health_bar_height;
    int ingame_shakuni_health_meter_height;
    boolean shakuni_health_meter_hide = true;

    Image menu_level_unlocked_100 = null;
    Image menu_level_unlocked_0 = null;

    /**
     * loading variables *
     */
    private int loading_bar = 0;
    private int count = 0;
    private int point = 0;
    private int point_total = 6;
    /**
     * Static, so the unlocked level count is shared by every instance and keeps its value when a
     * new canvas is made.
     */
    static int unlocked_level_no = 4;
    byte text_blinking;
    boolean text_blinking_visibility;

    /**
     * ************************************** key listener
     */
    private boolean keysActive = true;
    int keyValue = 0;

    /**
     * ******* abhimanyu variables
     */
    Group abhimanyu_complete_grp;
    AnimationController abhimanyu_animation_controller;
    Texture2D abhimanyu_texture2D;
    boolean abhimanyu_texture_normal = true;
    public Image2D abhimanyu_clothes_normal_image2D;
    public Image2D abhimanyu_clothes_for_astra_image2D;
    boolean abhimanyu_water_frame_no_1 = true;
    int abhimanyu_auto_anim_for_fire_and_timestop_timer = 0;
    int abhimanyu_shadow_scale_factor = 0;
    public Image2D abhimanyu_water_frame_1_image2D;
    public Image2D abhimanyu_water_frame_2_image2D;
    public Image2D abhimanyu_smoke_frame_1_image2D;
    public Image2D abhimanyu_smoke_frame_2_image2D;


    /**
     * ****** enemy king variables
     */
    Group[] enemy_king_complete_grp = new Group[3];
    AnimationController[] enemy_king_body_animation_controller = new AnimationController[3];
    AnimationController[] enemy_king_torso_animation_controller = new AnimationController[3];



    // in-game
    public int screen_type;
    public int screen_type_after_menu_anim;
    private int level_description_page = 0;
    private boolean game_not_paused = true;
    Image level_bg = null;
    public Image2D img2D_bg;
    Background level_background = new Background();
    Abhimanyu abhimanyu;
    EnemyKing[] enemy_king = new EnemyKing[3];
    Soldier[] soldier_grnd = new Soldier[3];
    Arrow abhimanyu_arrow;
    Arrow king_arrow;
    Image2D enemy_king_body_image2D;
    Image2D enemy_king_torso_image2D;
    SFX SFX_Plane;
    Image2D[] SFX_Image2D = new Image2D[6];
    int sfx_total_image_count;
    int sfx_frame_no = -1;
    int[] sfx_image_no_to_be_called = new int[12];
    boolean sfx_animation_completed = true;
    int abhimanyu_shadow_smoke_water_height_increased;

    static final int MAX_NO_OF_TIME_STOP_PLANES_0N_EITHER_SIDE = 4;
    SFXLevelSpecific SFX_level_specific = new SFXLevelSpecific();
    /**
     * Static and fixed at MAX_NO_OF_TIME_STOP_PLANES_0N_EITHER_SIDE (4) slots per side, shared by
     * all instances. Every slot is null until it is filled.
     */
    static SFXLevelSpecific[] SFX_time_stop_soldier_plane_right = new SFXLevelSpecific[MAX_NO_OF_TIME_STOP_PLANES_0N_EITHER_SIDE];
    static SFXLevelSpecific[] SFX_time_stop_soldier_plane_left = new SFXLevelSpecific[MAX_NO_OF_TIME_STOP_PLANES_0N_EITHER_SIDE];
    boolean time_stop_soldier_plane_rendering_enabled;
    int astra_ring_state;

    int astra_ring_number_of_frames_for_current_ring_state;
    float abhimanyu_cam_current_perspective;
    float abhimanyu_cam_perspective_increment_value;
    float astra_ring_scaling_factor;
    int astra_plane_no_of_frames_for_plane_animation = 5;
    boolean getting_astra_activated;
    int astra_key_correct;
    int pause_b4_moving_to_next_sequence_after_health_regen;
    boolean health_regenration_completed;

    boolean astra_health_regen_key_pressed_is_correct = false;
    boolean astra_health_regen_key_pressed_activated = false;
    int astra_health_key_press_time = 10;
    int total_no_of_frames_in_astra_ring = 3;
    int astra_frame_no = 0;
    /**
     * Both arrays take their length from total_no_of_frames_in_astra_ring when the object is
     * built, which is 3 here. That field must stay declared above them, or the forward reference
     * will not compile. Changing it afterwards does not resize these arrays.
     */
    Image2D SFX_Astra_on_Plane_Image2D[] = new Image2D[total_no_of_frames_in_astra_ring];
    Image2D SFX_Astra_Straight_Plane_Image2D[] = new Image2D[total_no_of_frames_in_astra_ring];

    static byte addContinueIndex;

    boolean updateTargetSelectionActivated;
    int sfx_fire_key_press_time;
    boolean sfx_fire_key_pressed_is_correct = true;
    boolean abhimanyu_walk_cycle_is_completed;
    boolean abhi_reset_once = false;

    int anim_jump_frames;
    boolean abhimanyu_trapped_in_fire;
    boolean meter_balancing_failed;
    int meter_position = 0;
    boolean increment_meter;
    boolean prev_value_of_incr_meter;
    int meter_increment_factor = 1;
    int prev_meter_increment_factor;
    int time_stop_active_range_no;
    int total_no_of_key_presses;
    int meter_press_correct_counter;
    int MAX_METER_COUNTER = 1;

    /**
     * ***************************** temporary variables *************************************
     */
    float[] temp_trans_matrix = new float[16];
    Transform temp_trans = new Transform();
    float[] temp_translation = new float[3];
    float[] temp_orientation = new float[4];
    Random rnd = new Random();

    /**
     * ********************************************* for levels **********************************************
     */
    public int level = 1, sequence; //sequence no. of the level

    public int basic_mode;

    public int MAX_NO_OF_ENEMY_KINGS = 1;

    public int max_no_of_soldiers_in_current_sequence = 3;
    boolean sequence_transition_on = true;
    int sequence_transition_type;
    int soldier_respawn_rate;
    boolean enemy_king_1_for_current_level_dead;
    int MAX_SOLDIERS_TO_BE_KILLED;
    int no_of_soldiers_dead;
    public boolean introduction_mesage_displays_on = true;

    // whether each basic_mode has been played for the first time
    public boolean[] basic_mode_played_for_first_time = new boolean[7];
    public int sequence_message_number = 0;

    boolean sequence_completed_was_health_regen;



    int game_over_screen_timer;
    boolean game_win_to_main_menu;
    boolean game_win_text_message_screen;


    // defence 2D variables
    private int defence_2d_anim_type; // determines whether the animation of the blocking arrow patch needs to be initiated
    int defence_2d_animation_frame_number = 0;
    int total_keysequences_generated_for_defence = 0;
    boolean defence_sequences_multiple;
    int abhimanyu_anim_type = 1;
    /**
     * Three entries, all true at the start, the same length as enemy_king and
     * enemy_king_complete_grp.
     */
    private boolean[] abhimanyu_king_alive_n_shoot_n_hit_complete = {true, true, true};
    private int NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED;
    boolean defence_seq_generated_at_half_health;
    boolean defence_seq_generated_at_full_health;
    private int keysequence_no = 0;
    /**
     * Four values, the same length as keysequence_generated and keysequence_entered_by_user.
     */
    private static final int KEYSEQUENCE_VALUE_SET[] = {
        2,
        5,
        8,
        0
    };

    static final int defence_2D_glow_n_swastik_patch_data[][] = {
        {0, 5, 3, 6},
        {11, 40, 28, 9},
        {9, 11, 40, 29}
    };

    private boolean keysequence_is_generated = false;

    private int keysequence_generated[] = new int[4];

    private int keysequence_entered_by_user[] = new int[4];

    private boolean correctKeypressedEntered = false;

    /**
     * Starts at -1, before any key of the sequence has been entered.
     */
    private int key_number_of_the_sequence = -1;    // tracks which key of the keysequence is entered currently
    boolean abhimanyu_arrow_collided_in_air = false; // whether the arrow has collided with the 2D patches shown in defence mode


    /**
     * ********************************************* for missions and sequences
     * **********************************************
     */
    boolean abhimanyu_arrow_hit_touched_soldier = false;
    int defence_arrow_shot_from = 1;
    boolean game_over = false;
    boolean level_completed;
    boolean additional_health_regeneration_part;
//  ----------------------------------------------------------------
// Health handling variables
    //
    int abhimanyu_current_health_left = 100;
    int abhimanyus_health_reduction_factor = 50;
    boolean abhimanyu_health_reduced_by_soldier;
    int abhimanyu_health_stored_at_sequence_beginning;
    int abhimanyu_health_on_display_meter;

    int enemy_king_current_health_left;
    int enemy_king_health_reduction_factor;
    int enemy_king_health_on_display_meter;
//  ----------------------------------------------------------------

    Image image_keysequence_animation = null;
    Image image_keysequence_numbers = null;
    int defence_2d_number_width = 12;
    int defence_2d_number_height = 14;
    boolean defence_2d_number_blink_visible = true;


    /**
     * *********************************************** variables used in
     * targetting
     * *********************************************
     */
    boolean update_target_selection_paused = false;
    boolean hotspot_activated = true;
    public int hotspot_active_counter = 0;
    public int hotspot_de_selected_time;
    public int hotspot_selected_time;
    private boolean target_time_is_pre_timer = false;
    private int target_attacked_currently = 4;
    /**
     * Four entries, the same length as target_b4_hotspot_occupied_array, hotspots_turned_active
     * and target_prop_intially.
     */
    int target_path_vacant_array[] = new int[4];
    int temp_rnd_val = -1;
    boolean target_b4_hotspot_left_occupied, target_b4_hotspot_center_back_occupied, target_b4_hotspot_right_occupied, target_b4_hotspot_center_front_occupied;
    boolean target_b4_hotspot_occupied_array[] = new boolean[4];
    boolean target_hotspot_left_occupied = false;
    boolean target_hotspot_center_back_occupied = false;
    boolean target_hotspot_right_occupied = false;
    boolean target_hotspot_center_front_occupied = false;
    boolean target_path_center_front_occupied = false;
    boolean abhimanyu_shoot_enabled = false;
    boolean abhimanyu_shooting_first_time;
    boolean arrow_shoot_on_target;
    boolean enemy_king_is_shot;
    boolean enemy_king_dead;
    boolean enemy_king_on_hotspot;
    boolean respawn_soldier_out_of_screen;
    boolean[] respawning_of_king_soldier_paused = new boolean[2];
    int arrow_frame_no;
    /**
     * Ten entries. An index into this array must stay between 0 and 9.
     */
    int abhimanyu_arrow_displacement_values[] = {200, 650, 855, 900, 1020, 250, 250, 250, 250, 250};
    int abhimanyu_arrow_displacement;
    int king_arrow_displacement;
    Props[] target_prop = new Props[2];
    Props[] target_prop_intially = new Props[4];
    private int number_of_target_props_active;
    boolean soldiers_with_anticipation;

    private boolean[] hotspots_turned_active = {false, false, false, false};
    private int hotspot_to_be_attacked = -1;
    public int target_active_currently = 4;
    public boolean abhimanyu_attacked = false;


    private Image2D target_image2D_green;
    private Image2D target_image2D_red;
    private Image2D target_image2D_centroid_selection_ring;
    private Image2D target_image2D_centroid_position_ring_blue;
    private Image2D target_image2D_centroid_position_ring_red;

    int intro_hotpsot_active;

    /**
     * ************ world cameras, groups **************************
     */
    Camera cam_world_top;
    Camera abhimanyu_cam_astra;
    Group cam_world_top_group;
    Group abhimanyu_astra_cam_anim_grp;
    Group abhimanyu_astra_cam_grp;
    /**
     * *************** world ground group ****************************
     */
    Group world_grnd_grp;
    Group world_grnd_fire_grass_transition_grp = new Group();
    Texture2D world_grnd_fire_transition_texture_2D;
    Mesh world_soldier_army_plane;
    Mesh world_time_stop_plane;
    Appearance world_soldier_army_plane_appearance;
    Image2D soldier_army_plane_image2D;
    Texture2D soldier_army_plane_texture_2D;
    Mesh world_prop_rock_mesh_1;
    Mesh world_prop_rock_mesh_2;
    boolean time_stop_plane_reset = true;
    float alpha_factor = 0.3f;
    Image2D world_grnd_grass_image_2D;
    Image2D world_grnd_fire_image2D;
    Image2D world_grnd_fire_start_image2D;
    Image2D world_grnd_fire_end_image2D;
    Texture2D world_grnd_texture_2D;

    /**
     * *********** props
     * *****************************************************************************************
     */
    Group[] world_prop_1_800x800_group = new Group[MAX_NUMBER_OF_UNIQUE_PROP_SIZES[0]];
    Group[] world_prop_3_200x200_group = new Group[MAX_NUMBER_OF_UNIQUE_PROP_SIZES[1]];
    Group[] world_prop_6_400x400_group = new Group[MAX_NUMBER_OF_UNIQUE_PROP_SIZES[2]];
    Image2D world_prop_blood_stain_image_2D;
    Image2D world_prop_mace_image_2D;
    Image2D world_prop_dead_soldier_1_image_2D;
    Image2D world_prop_dead_soldier_2_image_2D;
    Image2D world_prop_broken_wheel_1_image_2D;
    Image2D world_prop_broken_wheel_2_image_2D;
    Image2D world_prop_broken_chariot_image_2D;
    Texture2D world_prop_texture_2d;
    Appearance world_prop_appearance;
    int prop_placement_array_value = 0;
    boolean reset_odd;

    // dummy world things
    Group cinematic_cam_grp;
    Group cinematic_cam_translation_grp;
    Group cinematic_cam_rotation_z_grp;
    Group cinematic_cam_rotation_y_grp;
    Group cinematic_cam_rotation_x_grp;
    Camera cinematic_cam;
    boolean intro_cinematic_completed = true;
    int cinematic_frame_counter;
    int cam_frame;
    /**
     * 32 rows of x, y and z each for translation and rotation. A frame index used on these must
     * stay below 32.
     */
    float[][] cinematic_cam_translate_differences = new float[32][3];
    float[][] cinematic_cam_rotate_differences = new float[32][3];
    int cinematic_to_be_played;
    byte die_cinematic_type;
    byte die_cinematic_frame_number = 0;
    byte die_cinematic_max_no_of_frames[] = {30, 30, 30, 30};

    static final int CINEMATIC_CAM_ACTIVATED_AT_FRAME_NUMBER = 10;
    static final float DIE_CINEMATIC_PLAYING_POINT[] = {5000, 10000, 0};
    boolean cinematic_block_for_enemy_king_dead = false;

    /**
     * Each coordinate is an offset from DIE_CINEMATIC_PLAYING_POINT, so moving that point moves
     * these camera positions with it. The first row works out to 5000 - 343 - 15.5 = 4641.5, 10000
     * - 2518.5 + 2113.5 = 9595 and 0 + 1600.7 - 1477.8 = 122.9.
     */
    float die_type_1_cam_position[][] = {
        {
            DIE_CINEMATIC_PLAYING_POINT[0] - 343 - 15.5f,
            DIE_CINEMATIC_PLAYING_POINT[1] - 2518.5f + 2113.5f,
            DIE_CINEMATIC_PLAYING_POINT[2] + 1600.7f - 1477.8f
        },
        {
            DIE_CINEMATIC_PLAYING_POINT[0] - 1180,
            DIE_CINEMATIC_PLAYING_POINT[1] - 1717.2f,
            DIE_CINEMATIC_PLAYING_POINT[2] + 1368
        }
    };

    float abhimanyu_die_cinematic_cam_position[] = {
        273.52f,
        2693.44f,
        -1305.85f
    },
            abhimanyu_die_cinematic_cam_rotation[] = {
                61.07f,
                7,
                152.54f
            };
    float die_type_1_cam_rotation[][] = {
        {-3f, -0.6f, -14.8f},
        {58.3f, 0.05f, -37.4f}
    };
    /**
     * This uses the same offset scheme and the same -15.5, +2113.5 and -1477.8 terms as the first
     * row of die_type_1_cam_position. It gives 4629.36, 7346.29 and 298.78.
     */
    float die_type_2_cam_position[] = {
        DIE_CINEMATIC_PLAYING_POINT[0] - 355.14f - 15.5f,
        DIE_CINEMATIC_PLAYING_POINT[1] - 4767.21f + 2113.5f,
        DIE_CINEMATIC_PLAYING_POINT[2] + 1776.58f - 1477.8f
    };
    float die_type_2_cam_rotation[] = {
        -0.91f,
        -0.60f,
        -14.76f
    };
    float die_type_2_cam_trans_diff[][] = new float[30][3];
    /**
     * 30 rows, equal to each entry of die_cinematic_max_no_of_frames. A longer frame count there
     * would run past the end of these arrays if they are indexed by frame.
     */
    float die_type_2_cam_rot_diff[][] = new float[30][3];

    float abhimanyu_cinematic_cam_trans_diff[][] = new float[15][3];
    float abhimanyu_cinematic_cam_rot_diff[][] = new float[15][3];

    AnimationController abhimanyu_cam_astra_anim_controller;
    /**
     * **************************************** declarations
     * **********************************************
     */
    public short abhimanyu_astra_animation_frame_no = 1;
    // number of walk cycles completed by abhimanyu for the ground mesh transition
    public int abhimanyu_walk_cycles_completed = 0;
    public static final int ABHIMANYU_NO_OF_CYCLES_COMPLETED_B4_COMING_TO_HALT = 3;
    public boolean transition_mesh_reset = false;
    static byte total_sounds;
    static int soundLengths[]; // for musicManager
    static ByteArrayInputStream sounds[]; // for musicManager
    public static Player plyr[]; // for musicManager
    static boolean sounds_loaded = false;
    static boolean soundOn = false;

    /**
     * **********intro blk rect
     * variables***********************************************************************************************
     */
    static final int INTRO_BLK_RECT_HEIGHT_INCR_BY = 20;
    int intro_blk_rect_height;
    boolean intro_blk_rect_closes_screen = true;
    int intro_blk_rect_step_no = 0;
    int king_no_in_focus_generated_randomly;
    boolean enemy_king_selected = false;
    boolean king_is_in_focus = true;
    int king_in_focus_time;
    int cam_panning_counter;
    boolean cam_panning_forward = true;

    /**
     * *********************variables used to select enemy king in mode 3
     * **************************************************
     */
    int king_no_in_focus;
    boolean enemy_king_selected_for_fight_is_correct;
    boolean mode_3_king_with_army_panning_selection_done;
    int auto_anim_counter;
    // variables used for mode_3_king_with_army_panning_selection
    int displacement_factor_x_for_army_panning = 7850;
    int displacement_factor_y_for_army_panning = 3375;
    int[][] diff_factor_x = new int[2][2];
    int[][] diff_factor_y = new int[2][2];
    int[][] rnd_factor_for_x = new int[2][3];
    int[][] rnd_factor_for_y = new int[2][3];
    int multiplying_factor = 50;
    int panning_king_no;

    /**
     * *********************constants used at various places regarding 3
     * kings**********************************************
     */
    int centroid_point_x_deflection_frm_center = 0;
    int centroid_point_y_deflection_frm_center = 0;

    boolean abhimanyu_trapped_in_3_kings = false;
    int update_3_king_position_counter;
    int abhimanyu_trapped_pointer;
    int grnd_covered_by_3_kings;
    int enemy_3_kings_total_walk_cycles_completed;
    boolean enemy_3_kings_walk_cycle_completed;
    boolean enemy_centroid_attacked = false;
    int enemy_king_centroid_attack_count = 0;
    float[] centroid_point = new float[2];
    float[] cursor_position = new float[3];
    int abhimanyu_arrow_attacking_3_points_timer = 0;

    /**
     * *************************************** variables for abhi *********************************************************************************
     */
// top cam ref position
    float[] top_cam_ref_position = new float[3];
    boolean soldier_continuous_run_activated;
    boolean target_set_once;
    boolean target_for_dust_rendered;
    boolean abhimanyu_dust_shot_wrongly_selected;
    boolean abhimanyu_arrow_is_already_shot;
    boolean abhimanyu_already_had_a_hit;
    boolean abhimanyu_hit_is_death_hit;
    int arrow_counter;
    boolean dust_indicator_activated;
    int dust_pre_post_hit_counter;
    boolean dust_pre_hit_indicator_activated;
    boolean dust_arrow_hit_indicator_activated;
    boolean dust_arrow_already_shot;
    boolean generate_new_dust_sequence = false;
    boolean current_dust_sequence_completed = true;
    byte total_dust_sequences_generated;
    boolean abhimanyu_run_ahead;
    byte abhimanyu_run_cycles_completed_after_sequence_is_completed;
    boolean abhimanyu_continuous_run_while_duryodhan_attacks_is_activated;
    boolean duryodhan_run_in_place;
    public static final byte MAX_CYCLES_TO_CATCH_UP_DURYODHANA = 4;
    byte abhimanyu_walk_cycles_completed_continuously;
    public static final byte ABHIMANYU_MAX_DURYODHANA_CHASE_RUN_CYCLES = 60;
    int abhimanyu_pause_timer;
    public static final int ABHIMANYU_MAX_WAIT_TIMER = 30;

    private float[][] soldier_grnd_b4_target_position
            = new float[4][3];
    private float[][] soldier_grnd_target_position
            = new float[4][3];
    private float[][] soldier_grnd_respawn_position
            = new float[4][3];

    public float[] soldier_grnd_waiting_position
            = new float[3];

    public Abhimanyu_3D_Canvas(Abhimanyu_3D midlet) {
        this.midlet = midlet;
        // Graphics3D.getInstance() returns the single M3G rendering context, so this canvas shares
        // it with any other M3G user in the MIDlet.
        g3d = Graphics3D.getInstance();
        this.setFullScreenMode(true);

        try {
            mauj_logo = Image.createImage("/Menu_Images/mauj_logo240x320.png");
        } catch (Exception e) {
            // A failed load is only logged. mauj_logo stays null and construction goes on, so
            // anything drawing it has to allow for null.
            System.out.println(" err loading mauj_logo... ");
            e.printStackTrace();
        }
        // Start game loop
        screen_type = 0;
        // Called last, so the loop thread starts only after g3d, full-screen mode, the logo and
        // screen_type 0 are set. The class is final, so no subclass fields can be left
        // uninitialised when the thread begins.
        start();
    }

    // Initiating the game loop

    void start() {
        // Backdates the start by the time already played, so the elapsed time carries on from
        // where stop() left it. Example: stop() after 5000 ms stores duration 5000; a later start
        // at time T sets gameStart to T - 5000, so at T + 200 the elapsed time reads 5200.
        gameStart = System.currentTimeMillis() - duration;
        // Every call creates and starts a fresh thread that runs this canvas's run(). The
        // reference to any earlier thread is overwritten.
        mainThread = new Thread(this);
        mainThread.start();

    }

    // Records the elapsed game time
    void stop() {
        // This method only records the time played so far and leaves the loop thread running.
        // start() reads this value to resume the clock.
        duration = System.currentTimeMillis() - gameStart;
    }

    protected void hideNotify() {
        System.out.println("hideNotify....");
        // The MIDP runtime calls this when the canvas leaves the display. Sounds are stopped and
        // soundOn is cleared on every screen, whatever screen_type is.
        GameEffects.stopSounds();
        soundOn = false;
        // Only screen_type 9 leads to gamePaused(). On every other screen, hiding the canvas just
        // silences the sound.
        if (screen_type == 9) {
            gamePaused();
        }
    }
}
