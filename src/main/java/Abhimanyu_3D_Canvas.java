import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.m3g.AnimationController;
import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.Background;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.CompositingMode;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Light;
import javax.microedition.m3g.Loader;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Object3D;
import javax.microedition.m3g.Texture2D;
import javax.microedition.m3g.Transform;
import javax.microedition.m3g.Transformable;
import javax.microedition.m3g.World;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;


/**
 * Canvas that holds the M3G world and runs the game on its own thread. All game state lives in
 * fields and advances one tick per pass of run().
 */
final class Abhimanyu_3D_Canvas extends Canvas implements Runnable,
        GameConstants {

    private Abhimanyu_3D midlet;

    Runtime runtime = Runtime.getRuntime();

    /**
     * Stays null until start() runs. Each start() replaces it.
     */
    private Thread mainThread = null;

    /**
     * volatile, so a change made on one thread is seen by the game-loop thread without locking.
     */
    private volatile boolean playing = true;
    public World dummy_world;
    Group level_dependent_world_group;

    /**
     * volatile because start() and stop() write these from whichever thread calls them, while the
     * loop thread may read them.
     */
    private volatile long gameStart = 0;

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
    static Image scroller = null;
    static Image level_lock = null;
    boolean animate_menu;
    boolean animate_menu_into_screen;
    /**
     * Five face slots, each null until loaded.
     */
    Image[] image_dialogue_faces = new Image[5];
    Image image_time_stop_meter = null;
    Image image_time_stop_numbers = null;
    Image image_dust_hit_indicator = null;
    Image image_number_back_circle = null;
    Image image_number_strip = null;
    int ingame_health_bar_height;
    int ingame_health_meter_height;
    int ingame_shakuni_health_meter_height;

    Image menu_level_unlocked_100 = null;
    Image menu_level_unlocked_0 = null;

    /**
     * loading variables *
     */
    private int loading_bar = 0;
    private int count = 0;
    private int point = 0;
    /**
     * Static, so the unlocked level count is shared by every instance and keeps its value when a
     * new canvas is made.
     */
    static int unlocked_level_no = 4;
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
    boolean abhimanyu_texture_normal = true;
    public Image2D abhimanyu_clothes_normal_image2D;
    public Image2D abhimanyu_clothes_for_astra_image2D;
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
    public int screen_type_after_menu_anim;	//will determine what screen is displayed after menu-anim stops
    private int level_description_page = 0;
    Image level_bg = null;
    public Image2D img2D_bg;
    Background level_background = new Background();
    Image2D enemy_king_body_image2D;
    Image2D enemy_king_torso_image2D;
    SFX SFX_Plane;
    int sfx_total_image_count;

    static final int MAX_NO_OF_TIME_STOP_PLANES_0N_EITHER_SIDE = 4;
    /**
     * Static and fixed at MAX_NO_OF_TIME_STOP_PLANES_0N_EITHER_SIDE (4) slots per side, shared by
     * all instances. Every slot is null until it is filled.
     */
    static SFXLevelSpecific[] SFX_time_stop_soldier_plane_right = new SFXLevelSpecific[MAX_NO_OF_TIME_STOP_PLANES_0N_EITHER_SIDE];  //The planes right
    float abhimanyu_cam_current_perspective;
    float abhimanyu_cam_perspective_increment_value;
    float astra_ring_scaling_factor;
    boolean getting_astra_activated;
    int pause_b4_moving_to_next_sequence_after_health_regen;

    boolean astra_health_regen_key_pressed_is_correct = false;
    boolean astra_health_regen_key_pressed_activated = false;
    int total_no_of_frames_in_astra_ring = 3;
    int astra_frame_no = 0;
    /**
     * Both arrays take their length from total_no_of_frames_in_astra_ring when the object is
     * built, which is 3 here. That field must stay declared above them, or the forward reference
     * will not compile. Changing it afterwards does not resize these arrays.
     */
    Image2D SFX_Astra_on_Plane_Image2D[] = new Image2D[total_no_of_frames_in_astra_ring];
    Image2D SFX_Astra_Straight_Plane_Image2D[] = new Image2D[total_no_of_frames_in_astra_ring];

    boolean updateTargetSelectionActivated;
    boolean abhimanyu_walk_cycle_is_completed;
    boolean abhi_reset_once = false;

    int anim_jump_frames;
    boolean abhimanyu_trapped_in_fire;
    boolean meter_balancing_failed;
    boolean increment_meter;
    boolean prev_value_of_incr_meter;
    int prev_meter_increment_factor;
    int total_no_of_key_presses;
    int meter_press_correct_counter;

    /**
     * ***************************** temporary variables *************************************
     */
    float[] temp_trans_matrix = new float[16];
    float[] temp_translation = new float[3];
    float[] temp_orientation = new float[4];

    /**
     * ********************************************* for levels **********************************************
     */
    public int level = 1, sequence; //sequence no. of the level

    public int basic_mode;
    boolean sequence_transition_on = true;
    int soldier_respawn_rate;
    int max_soldiers_to_be_killed;

    // whether each basic_mode has been played for the first time
    public boolean[] basic_mode_played_for_first_time = new boolean[7];
    public int sequence_message_number = 0;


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
    private boolean[] abhimanyu_alive_n_shoot_n_hit_complete = {true, true, true};
    boolean defence_seq_generated_at_half_health;
    boolean defence_seq_generated_at_full_health;
    /**
     * Four values, the same length as keysequence_generated and keysequence_entered_by_user.
     */
    private static final int KEYSEQUENCE_VALUE_SET[] = {
        2,
        5,
        8,
        0
    };

    private boolean keysequence_is_generated = false;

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
    boolean game_over = false;
    boolean additional_health_regeneration_part;
//  ----------------------------------------------------------------
// Health handling variables
    //
    int abhimanyu_current_health_left = 100;
    boolean abhimanyu_health_reduced_by_soldier;
//  ----------------------------------------------------------------

    Image image_keysequence_animation = null;
    Image image_keysequence_numbers = null;
    int defence_2d_number_width = 12;
    int defence_2d_number_height = 14;


    /**
     * *********************************************** variables used in
     * targetting
     * *********************************************
     */
    boolean update_target_selection_paused = false;
    boolean hotspot_activated = true;
    public int hotspot_active_counter = 0;
    public int hotspot_de_selected_time;
    private boolean target_time_is_pre_timer = false;
    /**
     * Four entries, the same length as target_b4_hotspot_occupied_array, hotspots_turned_active
     * and target_prop_intially.
     */
    int target_path_vacant_array[] = new int[4];//[0] for left_hotspot_soldier_grnd[0], [1] for left_hotspot_SFX_smoke, [2] for right_hotspot_soldier_grnd[1], [3] for right_hotspot_SFX_smoke
    boolean target_b4_hotspot_center_front_occupied;
    boolean target_hotspot_center_front_occupied = false;
    boolean target_path_center_front_occupied = false;
    boolean abhimanyu_shoot_enabled = false;
    boolean abhimanyu_shooting_first_time;
    /**
     * Ten entries. An index into this array must stay between 0 and 9.
     */
    int abhimanyu_arrow_displacement_values[] = {200, 650, 855, 900, 1020, 250, 250, 250, 250, 250};
    private int number_of_target_props_active;
    boolean soldiers_with_anticipation;

    private boolean[] hotspots_turned_active = {false, false, false, false};
    public boolean abhimanyu_attacked = false;
    private Image2D target_image2D_red;
    private Image2D target_image2D_centroid_selection_ring;
    private Image2D target_image2D_centroid_position_ring_blue;
    private Image2D target_image2D_centroid_position_ring_red;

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
    Appearance world_soldier_army_plane_appearance;
    Image2D soldier_army_plane_image2D;
    Texture2D soldier_army_plane_texture_2D;
    Mesh world_prop_rock_mesh_1;
    Mesh world_prop_rock_mesh_2;
    boolean time_stop_plane_reset = true;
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
    Image2D world_prop_image_2D;
    Image2D world_prop_broken_wheel_1_image_2D;
    Image2D world_prop_broken_wheel_2_image_2D;
    Image2D world_prop_broken_chariot_image_2D;
    Texture2D world_prop_texture_2d;
    Appearance world_prop_appearance;
    boolean reset_odd;

    // dummy world things
    Group cinematic_cam_grp;
    Group cinematic_cam_translation_grp;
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
    static int soundLengths[]; // for musicManager
    static ByteArrayInputStream sounds[]; // for musicManager
    public static Player plyr[]; // for musicManager
    static boolean sounds_loaded = false;

    /**
     * **********intro blk rect
     * variables***********************************************************************************************
     */
    static final int INTRO_BLK_RECT_HEIGHT_INCR_BY = 20;
    int intro_blk_rect_height;
    boolean intro_blk_rect_closes_screen = true;
    int intro_blk_rect_step_no = 0;
    boolean king_is_in_focus = true;
    int king_in_focus_time;
    boolean cam_panning_forward = true;

    /**
     * *********************variables used to select enemy king in mode 3
     * **************************************************
     */
    int king_no_in_focus;
    boolean enemy_king_selected_for_fight_is_correct;
    int auto_anim_counter;
    // variables used for mode_3_king_with_army_panning_selection
    int displacement_factor_x_for_army_panning = 7850;
    int[][] diff_factor_x = new int[2][2];
    int[][] diff_factor_y = new int[2][2];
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
    public static final byte MAX_CYCLES_TO_CATCH_UP_DURYODHANA = 4;
    public static final byte ABHIMANYU_MAX_DURYODHANA_CHASE_RUN_CYCLES = 60;
    int abhimanyu_pause_timer;
    public static final int ABHIMANYU_MAX_WAIT_TIMER = 30;

    private float[][] soldier_grnd_b4_target_position
            = new float[4][3];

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
        screen_type = SCREEN_LOADING_INDEPENDENT;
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
        if (screen_type == SCREEN_INGAME) {
            gamePaused();
        }
    }

//=======================================Global Declarations=========================================================
///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //Basic Declarations==============
    private Graphics3D g3d;
    /**
     * Animation time passed to World.animate and the soldier controllers, truncated to int at each
     * use.
     */
    private volatile long duration = 0;
    //Global Declarations related to Characters==============
    //Abhimanyu
    Abhimanyu abhimanyu;
    //Enemy King
    EnemyKing[] enemy_king = new EnemyKing[3];
    /**
     * Three slots. max_no_of_soldiers_in_current_sequence must stay between 0 and 3, because every
     * soldier loop indexes this array with it.
     */
    Soldier[] soldier_grnd = new Soldier[3];
    //Arrows attackers
    Arrow abhimanyu_arrow;
    //particle FX
    boolean sfx_animation_completed = true;
    //Get Astra regeneration variables
    boolean time_stop_soldier_plane_rendering_enabled;
    /**
     * Ticks left in the regeneration key window.
     */
    int astra_health_key_press_time = 10;
    //Fire and time stop variables
    int sfx_fire_key_press_time;
    /**
     * Starts true; a fire countdown reaching 0 without a correct press sets it false.
     */
    boolean sfx_fire_key_pressed_is_correct = true;
    /**
     * Time-stop meter, clamped to -35 to 35; reaching either end fails the run.
     */
    int meter_position = 0;
    /**
     * Step size reused while the meter keeps its direction within a band.
     */
    int meter_increment_factor = 1;
    /**
     * Band, from 0 (lowest) to 4 (highest), that last chose meter_increment_factor.
     */
    int time_stop_active_range_no;
    //key sequence message display variables
    public boolean introduction_mesage_displays_on = true;
    //Game win variables
    int game_over_screen_timer;
    //Level & mode variable
    boolean level_completed;
    /**
     * The same four paths as the separate flags above, indexed by path code.
     */
    boolean[] target_b4_hotspot_occupied_array = new boolean[4];//[0] for left_hotspot_soldier_grnd[0], [1] for left_hotspot_SFX_smoke, [2] for right_hotspot_soldier_grnd[1], [3] for right_hotspot_SFX_smoke
    //================Respawn Soldier===============
    boolean respawn_soldier_out_of_screen;
    /**
     * Entry 1 parks dead soldiers instead of respawning them.
     */
    boolean[] respawning_of_king_soldier_paused = new boolean[2];
    //==================Target Selection:Hotspot ===========================
    //target selection variables
    Props[] target_prop = new Props[2];
    /**
     * Four hotspots, indexed 0 to 3 in the order used by target_active_currently.
     */
    Props[] target_prop_intially = new Props[4];
    //Target variables
    private Image2D target_image2D_green;
    /**
     * -1 means no hotspot is highlighted during the level-1 introduction.
     */
    int intro_hotpsot_active;
    //======================================================Time Stop Mode variables======================================
    Mesh world_time_stop_plane;
    /**
     * Alpha given to the time-stop plane when its introduction ends.
     */
    float alpha_factor = 0.3f;
    /**
     * Counts ticks after a wrong king choice; above 10 the run ends.
     */
    int cam_panning_counter;

    /**
     * This is the game loop. Each pass does the work of the current screen_type, repaints, sleeps,
     * and plays the current sound. The sleep is 60 ms for static screens, 100 ms for gameplay and
     * 150 ms for the block transition; loading screens 0 and 1 do not sleep.
     */
    public void run() {
        while (playing) {
            switch (screen_type) {
                case SCREEN_LOADING_INDEPENDENT:
                    // There is no sleep here, so the loop repeats at once for as long as
                    // screen_type stays 0.
                    loadingLevelIndependentData();
                    repaint();
                    break;
                case SCREEN_LOADING_DEPENDENT:
                    loadingLevelDependentData();
                    break;
                case SCREEN_ENABLE_SOUNDS:
                case SCREEN_SPLASH:
                case SCREEN_MENU_MAIN:
                case SCREEN_MENU_ABOUT:
                case SCREEN_MENU_HELP:
                case SCREEN_MENU_EPIC:
                case SCREEN_LEVEL_START:
                case SCREEN_GAME_PAUSED:
                case SCREEN_GAME_COMPLETE:
                case SCREEN_EXIT:
                case SCREEN_UNLOCKED_LEVEL_LOSS:
                case SCREEN_UNLOCKED_LEVELS:
                case SCREEN_PROGRESS_LOSS:
                    try {
                        // sleep is static on Thread, so it pauses whichever thread runs this loop.
                        mainThread.sleep(60);
                    } catch (Exception e) {
                        System.out.println("err...Thread sleep in run ");
                    }
                    repaint();
                    break;
                case SCREEN_INGAME:
                    // While paused, no game logic or key handling runs, but the frame is still
                    // repainted and the tick still sleeps.
                    if (game_not_paused) {
                        // This is cleared at the start of every gameplay tick, before any mode
                        // logic.
                        time_stop_soldier_plane_rendering_enabled = false;
                        switch (basic_mode) {
                            case 0: //Default_movement for all types
                                if (introduction_mesage_displays_on == true) {
                                    if (sequence_message_number == 0) {
                                        // The black block opens 20 per tick and this test needs an
                                        // exact 0, so the height must be a multiple of 20 here.
                                        // From the closed height of 160 it takes 8 ticks.
                                        intro_blk_rect_height = intro_blk_rect_height - 20;
                                        if (intro_blk_rect_height == 0) {
                                            incrementSequenceMessageNumber();
                                            currStr = null;
                                            timer_counter = 0; //Reset the counter
                                            setAbhimanyuAnimation(17, -1);
                                        }
                                    } else if (sequence_message_number == 1) {
                                        int temp_respawn_rate = soldier_respawn_rate; //Respawn the soldiers at once during the intro
                                        soldier_respawn_rate = 1;
                                        for (int i = 0; i < max_no_of_soldiers_in_current_sequence; i++) {
                                            if ((soldier_grnd[i].soldier_alive_n_shoot_n_hit_complete[0] == false)
                                                    && sfx_animation_completed) { //Basically if the smoke effect has not completed yet, then do not respawn the soldiers
                                                respawnSoldier(i, respawn_soldier_out_of_screen);
                                            }
                                        }
                                        // The saved rate must be put back after the loop; leaving
                                        // from inside the loop would keep the rate at 1.
                                        soldier_respawn_rate = temp_respawn_rate; //Resume the normal respawn rate
                                    } else if (level == 1) { //Hotspot just displays on sequence message no 3
                                        if (sequence_message_number == 3) {
                                            if (!enemy_king_1_for_current_level_dead) {
                                                //Text blinking
                                                updateTextBlinking(1);
                                                //Handling blinking of the hotspot
                                                if (text_blinking_visibility) {
                                                    target_prop_intially[intro_hotpsot_active].target_plane_texture_2d.setImage(target_image2D_red);
                                                } else {
                                                    target_prop_intially[intro_hotpsot_active].target_plane_texture_2d.setImage(target_image2D_green);
                                                }
                                            }
                                        }
                                    }

                                    timer_counter++;
                                    if (timer_counter > max_timer_count) {
                                        // With the level-1 king alive, message 2 moves to 3 and
                                        // resets the hotspot introduction. Message 3 is not
                                        // advanced here; the hotspot cycling below advances it
                                        // once all four hotspots have been shown.
                                        if (level == 1) {
                                            if ((enemy_king_1_for_current_level_dead == false)) {
                                                if (sequence_message_number == 2) {
                                                    incrementSequenceMessageNumber();
                                                    currStr = null;
                                                    //===============================Reset level 1 hotspot introduction variable==================================================================
                                                    intro_hotpsot_active = -1; //For deactivating all the hotspots
                                                    resetLevel1HotSpotIntroductionVariables();
                                                } else if (sequence_message_number != 3) {
                                                    incrementSequenceMessageNumber();
                                                    currStr = null;
                                                }
                                            } else { //Skip hotspot 
                                                // With the king dead, an increment that lands on
                                                // message 3 is followed by another, so the hotspot
                                                // message is never shown.
                                                incrementSequenceMessageNumber();
                                                currStr = null;
                                                if (sequence_message_number == 3) { //For skipping the hotspot
                                                    incrementSequenceMessageNumber();
                                                }
                                            }
                                        } else {
                                            //For all other levels
                                            incrementSequenceMessageNumber();
                                            currStr = null;
                                            if (sequence_message_number == 3) { //For skipping the hotspot
                                                incrementSequenceMessageNumber();
                                            }
                                        }
                                        switch (level) {
                                            case 1:
                                                if (enemy_king_1_for_current_level_dead) {
                                                    if (sequence_message_number == 2) {
                                                        setMaxTimerCount(4);
                                                        currStr = null;
                                                    }
                                                } else {
                                                    //Target selection for specifically level 1 introduction case
                                                    if (sequence_message_number == 3) {
                                                        //=============================Set the current hotspot as green===================================================================
                                                        if (intro_hotpsot_active >= 0) {
                                                            target_prop_intially[intro_hotpsot_active].target_plane_texture_2d.setImage(target_image2D_green);
                                                        }
                                                        // Each timer period highlights the next hotspot: 0,
                                                        // 1, 2, then 3. On reaching 4 the index wraps to 0,
                                                        // the message moves past the hotspot introduction,
                                                        // and shooting is allowed.
                                                        intro_hotpsot_active++;
                                                        if (intro_hotpsot_active == 4) {
                                                            intro_hotpsot_active = 0;
                                                            incrementSequenceMessageNumber();
                                                            currStr = null;
                                                            abhimanyu_shoot_enabled = true;
                                                        } else {
                                                            //=============================Set the next hotspot as green===================================================================
                                                            target_prop_intially[intro_hotpsot_active].target_plane_texture_2d.setImage(target_image2D_green);
                                                        }
                                                    }
                                                }
                                                break;
                                            case 2:
                                                if ((sequence == 6) && (sequence_message_number == 2)) {
                                                    setMaxTimerCount(4);
                                                    currStr = null;
                                                }
                                                break;
                                            case 3:
                                                if ((sequence == 4) && (sequence_message_number == 2)) {
                                                    setMaxTimerCount(4);
                                                    currStr = null;
                                                }
                                                break;
                                            case 4:
                                                if ((sequence == 3 || sequence == 8) && (sequence_message_number == 2)) {
                                                    setMaxTimerCount(4);
                                                    currStr = null;
                                                }
                                                break;
                                        }
                                        //-=-=-=-=-=-=-=-=-=-=-=-=-=Basic Mode Specific Points in the intro sequence =-=-=-=-=-=-=-=-=--=-=-=-=-=-
                                        switch (sequence_message_number) {
                                            case 4:
                                                goToAttackMode();
                                                break;
                                        }
                                        timer_counter = 0;
                                    }
                                } else {
                                    //=============================Attack Mode===================================================
                                    if (update_target_selection_paused == false) {
                                        // Once the key sequences are used up, target selection
                                        // continues only for the listed level and sequence pairs.
                                        // Before that it runs every tick unless Abhimanyu's
                                        // animation type is 12, the type set together with the
                                        // death cinematic in this loop.
                                        if (keysequence_no > number_of_times_keysequences_to_be_generated) {
                                            switch (level) {
                                                case 1:
                                                    updateTargetSelection();
                                                    break;
                                                case 2:
                                                    switch (sequence) {
                                                        case 3:
                                                        case 6:
                                                            updateTargetSelection();
                                                            break;
                                                    }
                                                    break;
                                                case 3:
                                                    switch (sequence) {
                                                        case 2:
                                                        case 4:
                                                        case 8:
                                                            updateTargetSelection();
                                                            break;
                                                    }
                                                    break;
                                                case 4:
                                                    updateTargetSelection();
                                                    break;
                                            }
                                        } else {
                                            if (abhimanyu_anim_type != 12) {
                                                updateTargetSelection();
                                            }
                                        }
                                    } else {
                                        // While paused, selection resumes when the hotspot before
                                        // the active target is free. target_active_currently must
                                        // be 0 to 3 here: the array has four entries and 4 means
                                        // none selected.
                                        if (target_b4_hotspot_occupied_array[target_active_currently] == false) {
                                            update_target_selection_paused = false;
                                        }
                                    }

                                    //============================================Updating all the current objects========================================
                                    for (int i = 0; i < max_no_of_soldiers_in_current_sequence; i++) {
                                        if (soldier_grnd[i].soldier_alive_n_shoot_n_hit_complete[0]) {
                                            updateSoldierGrnd(i, soldier_grnd[i]);
                                        } else { //Frees the path held by a dead soldier and respawns it
                                            // Path codes 0 to 3 are left, centre back, right and
                                            // centre front, matching target_active_currently.
                                            // Centre front has no before-hotspot flag, so only the
                                            // other three clear one when continuous running is on.
                                            switch (soldier_grnd[i].soldier_dead_frees_path_at) {
                                                case 0:
                                                    target_hotspot_left_occupied = false;
                                                    target_b4_hotspot_occupied_array[0] = false;
                                                    update_target_selection_paused = false;
                                                    if (soldier_continuous_run_activated) {
                                                        target_b4_hotspot_left_occupied = false;
                                                    }
                                                    break;
                                                case 1:
                                                    target_hotspot_center_back_occupied = false;
                                                    target_b4_hotspot_occupied_array[1] = false;
                                                    update_target_selection_paused = false;
                                                    if (soldier_continuous_run_activated) {
                                                        target_b4_hotspot_center_back_occupied = false;
                                                    }
                                                    break;
                                                case 2:
                                                    target_hotspot_right_occupied = false;
                                                    target_b4_hotspot_occupied_array[2] = false;
                                                    update_target_selection_paused = false;
                                                    if (soldier_continuous_run_activated) {
                                                        target_b4_hotspot_right_occupied = false;
                                                    }
                                                    break;
                                                case 3:
                                                    target_hotspot_center_front_occupied = false;
                                                    target_b4_hotspot_occupied_array[3] = false;
                                                    update_target_selection_paused = false;

                                                    break;
                                            }
                                            if (soldier_grnd[i].soldier_dead_frees_path_at < 4) { //4 means the soldier holds no path
                                                target_path_vacant_array[soldier_grnd[i].soldier_dead_frees_path_at] = 0;
                                            }
                                            // The code is set to 4 right after freeing, so each
                                            // death releases its path only once.
                                            soldier_grnd[i].soldier_dead_frees_path_at = 4;
                                            // While respawning is paused, the dead soldier is
                                            // parked at the waiting position with animation 1. Its
                                            // alive flag stays false, so it returns to this branch
                                            // every tick.
                                            if (respawning_of_king_soldier_paused[1]) {
                                                ((Transformable) soldier_grnd[i].soldier_complete_grp).setTranslation(soldier_grnd_waiting_position[0], soldier_grnd_waiting_position[1], soldier_grnd_waiting_position[2]);
                                                ((Transformable) soldier_grnd[i].soldier_complete_grp).setOrientation(soldier_grnd_orientation[3], 0, 0, 1);
                                                soldier_grnd[i].soldier_alive_n_shoot_n_hit_complete[0] = false; //Set the soldier to the waiting state
                                                setSoldierGrndAnimation(soldier_grnd[i], 1, -1);
                                            } else {
                                                // No respawn happens while the smoke effect is still
                                                // playing. The shared update below clears the wait
                                                // once animateSFX reports completion.
                                                if (sfx_animation_completed) {
                                                    if (level == 1) {
                                                        // Soldiers respawn while fewer than
                                                        // max_soldiers_to_be_killed have died, and reaching
                                                        // the limit ends the level instead. With a limit of
                                                        // 10, counts 0 to 9 respawn and a count of 10 ends
                                                        // it.
                                                        if (no_of_soldiers_dead <= max_soldiers_to_be_killed - 1) {
                                                            respawnSoldier(i, respawn_soldier_out_of_screen);
                                                        }
                                                        if (no_of_soldiers_dead >= max_soldiers_to_be_killed) {
                                                            gameOverWithAbhimanyuRunningOutOfScreen(10);
                                                        }
                                                    } else if (level == 2) {
                                                        if (no_of_soldiers_dead <= max_soldiers_to_be_killed - 1) {
                                                            respawnSoldier(i, respawn_soldier_out_of_screen);
                                                        }
                                                        // Level 2 ends this way only in sequence 6; in
                                                        // earlier sequences soldiers simply stop respawning
                                                        // at the limit.
                                                        if ((sequence == 6) && (no_of_soldiers_dead >= max_soldiers_to_be_killed)) {
                                                            gameOverWithAbhimanyuRunningOutOfScreen(10);
                                                        }
                                                    } else if ((level == 3) && (sequence == 8)) {
                                                        // Level 3 sequence 8 respawns only while the king's
                                                        // health is below 100, and never ends the level from
                                                        // here.
                                                        if (no_of_soldiers_dead <= max_soldiers_to_be_killed - 1 && enemy_king_current_health_left < 100) {
                                                            respawnSoldier(i, respawn_soldier_out_of_screen);
                                                        }
                                                    } else if (level == 4 && sequence == 8) {
                                                        if (no_of_soldiers_dead <= max_soldiers_to_be_killed - 1) {
                                                            respawnSoldier(i, respawn_soldier_out_of_screen);
                                                        }
                                                        if (no_of_soldiers_dead >= max_soldiers_to_be_killed) {
                                                            gameOverWithAbhimanyuRunningOutOfScreen(10);
                                                        }
                                                    } else {
                                                        respawnSoldier(i, respawn_soldier_out_of_screen);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Level 1 never updates the king here. Level 2 updates it only
                                    // before sequence 6, level 4 in every sequence except 8, and
                                    // all other levels always.
                                    switch (level) {
                                        case 1:
                                            break;
                                        case 2:
                                            if (sequence < 6) {
                                                updateEnemyKing();
                                            }
                                            break;
                                        case 4:
                                            if (sequence != 8) {
                                                updateEnemyKing();
                                            }
                                            break;
                                        default:
                                            updateEnemyKing();
                                            break;
                                    }
                                }
                                break;
                            case 1: //Key sequence for defence
                                if (introduction_mesage_displays_on == true) {
                                    if (sequence_message_number == 0) {
                                        intro_blk_rect_height = intro_blk_rect_height - 20;
                                        if (intro_blk_rect_height == 0) {
                                            incrementSequenceMessageNumber();
                                            currStr = null;
                                            timer_counter = 0; //Reset the counter
                                        }
                                    } else if (sequence_message_number == 1) {
                                        // Level 4 sequence 5 leaves its soldiers as they are
                                        // during the introduction.
                                        if (!(level == 4 && sequence == 5)) {
                                            int temp_respawn_rate = soldier_respawn_rate; //Respawn the soldiers at once during the intro
                                            soldier_respawn_rate = 1;
                                            for (int i = 0; i < max_no_of_soldiers_in_current_sequence; i++) {
                                                if ((soldier_grnd[i].soldier_alive_n_shoot_n_hit_complete[0] == false)
                                                        && sfx_animation_completed) { //Basically if the smoke effect has not completed yet, then do not respawn the soldiers
                                                    respawnSoldier(i, respawn_soldier_out_of_screen);
                                                }
                                            }
                                            soldier_respawn_rate = temp_respawn_rate; //Resume the normal respawn rate
                                        }
                                    }
                                    timer_counter++;
                                    if (timer_counter > max_timer_count) {
                                        incrementSequenceMessageNumber();
                                        currStr = null;

                                        //-=-=-=-=-=-=-=-=-=-=-=-=-=Basic Mode Specific Points in the intro sequence =-=-=-=-=-=-=-=-=--=-=-=-=-=-
                                        switch (level) {
                                            case 3:
                                                if ((sequence_message_number == 1) && (enemy_king_1_for_current_level_dead == false)) {
                                                    incrementSequenceMessageNumber(); //Skipping the enemy introduction
                                                    currStr = null;
                                                }
                                                break;
                                        }
                                        // Message 3 ends the defence introduction, records that
                                        // basic mode 1 has been played, and starts the 2D
                                        // animation from type 0.
                                        switch (sequence_message_number) {
                                            case 3:
                                                introduction_mesage_displays_on = false;
                                                basic_mode_played_for_first_time[1] = false;
                                                defence_2d_anim_type = 0;
                                                break;
                                        }
                                        timer_counter = 0;
                                    }
                                } else {
                                    //=============================Attack Mode===================================================
                                    if (keysequence_no > number_of_times_keysequences_to_be_generated) {
                                        switch (level) {
                                            case 2:
                                            case 3:
                                                if ((abhimanyu_alive_n_shoot_n_hit_complete[2] && abhimanyu_alive_n_shoot_n_hit_complete[1])) {
                                                    for (int i = 0; i < max_no_of_soldiers_in_current_sequence; i++) {
                                                        // Each soldier's collision point is recomputed and
                                                        // stored as its previous one before the mode
                                                        // changes.
                                                        soldier_grnd[i].collision_point = Collision.Sphere_Sphere_Collision(soldier_grnd[i].soldier_complete_grp,
                                                                soldier_grnd[i].soldier_prev_translation_value, soldier_grnd[i].soldier_prev_collision_point);
                                                        soldier_grnd[i].soldier_prev_collision_point = soldier_grnd[i].collision_point;
                                                    }
                                                    //Move on to the soldier transition
                                                    basic_mode = 9;
                                                    sequence_transition_type = 0;
                                                }
                                                break;
                                        }
                                    } else {
                                        switch (defence_2d_anim_type) {
                                            // A fresh key sequence is generated only when entries
                                            // 1 and 2 are both true, so none starts while either
                                            // is still false.
                                            case 0:
                                                if ((abhimanyu_alive_n_shoot_n_hit_complete[2] && abhimanyu_alive_n_shoot_n_hit_complete[1])) {
                                                    total_keysequences_generated_for_defence = 0;
                                                    defence_generateKeySequence(false);
                                                    defence_2d_animation_frame_number++;
                                                }
                                                break;
                                            case 1:
                                                defenceUpdateKeyGenerationSelection();
                                                //Run the soldiers during selection of key sequence
                                                for (int i = 0; i < max_no_of_soldiers_in_current_sequence; i++) {
                                                    soldier_grnd[i].soldier_grnd_anim_type = 1;
                                                    soldier_grnd[i].motionController.setAnimation(1, -1);
                                                }
                                                break;
                                            case 2:
                                                if ((abhimanyu_alive_n_shoot_n_hit_complete[2] && abhimanyu_alive_n_shoot_n_hit_complete[1])) {
                                                    defence_2d_animation_frame_number++;
                                                }
                                                break;
                                        }
                                    }
                                }
                                break;
                            case 2: //Time stop mode
                                if (introduction_mesage_displays_on == true) {
                                    //=======================================Intro Mode=========================================
                                    if (abhimanyu_walk_cycles_completed < 3) {
                                        // Before the first walk cycle the jump counter is reset to
                                        // 6 every tick, so the countdown that follows always
                                        // starts from 6.
                                        if (abhimanyu_walk_cycles_completed < 1) {
                                            setAbhimanyuAnimation(17, -1);
                                            anim_jump_frames = 6;
                                        } else {
                                            switch (abhimanyu_auto_anim_for_fire_and_timestop_timer) {
                                                case 0:
                                                    setAbhimanyuAnimation(1, -1);
                                                    // Six ticks on animation 1 pass before the intro
                                                    // moves to its next step.
                                                    anim_jump_frames--;
                                                    if (anim_jump_frames == 0) {
                                                        abhimanyu_auto_anim_for_fire_and_timestop_timer++;
                                                    }
                                                    break;
                                                case 1: //Start the level
                                                    setNewSequenceAs(12);
                                                    initialiseEnemyKingData(false);
                                                    break;
                                                case 2:
                                                    setAbhimanyuAnimation(10, -1);
                                                    break;
                                                case 3:
                                                    setAbhimanyuAnimation(5, -1);
                                                    introduction_mesage_displays_on = false;
                                                    ((Node) world_time_stop_plane).setAlphaFactor(alpha_factor);
                                                    break;
                                            }
                                        }
                                    } else {
                                        setAbhimanyuAnimation(1, -1);
                                    }
                                } else {
                                    ((Transformable) world_time_stop_plane).postRotate(-10, 0, 0, 1);
                                    if (meter_balancing_failed) { //Abhimanyu has failed, so he bows and gets shot
                                        if (abhimanyu_walk_cycle_is_completed) {
                                            ((Node) world_time_stop_plane).setAlphaFactor(0); //Reset Alpha factor of the plane to 0
                                            // On even walk cycles, the first pass starts animation
                                            // 4 and arms a 6-tick wait. The wait then runs on
                                            // animation 1, and when it reaches 0 the shot and the
                                            // death animation follow. Odd cycles keep animation 5.
                                            if (abhimanyu_walk_cycles_completed % 2 == 0) {
                                                if (abhi_reset_once) {
                                                    setAbhimanyuAnimation(1, -1);
                                                    anim_jump_frames--;
                                                    if (anim_jump_frames == 0) {
                                                        // The shooter is picked from the even walk-cycle
                                                        // count. With 3 soldiers, cycle 6 gives (3-1)%3 = 2
                                                        // and cycle 8 gives (4-1)%3 = 0. The modulo divides
                                                        // by max_no_of_soldiers_in_current_sequence, so this
                                                        // path needs at least one soldier.
                                                        int soldier_to_shoot = ((abhimanyu_walk_cycles_completed / 2) - 1) % max_no_of_soldiers_in_current_sequence;
                                                        if (soldier_to_shoot == 1) {
                                                            // Soldier 1 uses move pointer 0 and the others use
                                                            // 2.
                                                            setSoldierGrndAnimation(soldier_grnd[soldier_to_shoot], 10, 0);//Soldier, animation_type, move_pointer type
                                                        } else {
                                                            setSoldierGrndAnimation(soldier_grnd[soldier_to_shoot], 10, 2);//Soldier, animation_type, move_pointer type
                                                        }
                                                        abhimanyuDieCineamticInitialiseVariables(false);
                                                        setAbhimanyuAnimation(12, -1);
                                                    }
                                                } else {
                                                    setAbhimanyuAnimation(4, -1);
                                                    anim_jump_frames = 6; //Anim jump frames
                                                    abhi_reset_once = true;
                                                }

                                            } else {
                                                setAbhimanyuAnimation(5, -1);
                                            }
                                        }
                                    } else {
                                        if (abhimanyu_walk_cycles_completed < 18) {
                                            // The countdown reaches 0 only if it starts positive.
                                            // After the first hit it is held at 1, so from then on
                                            // the meter steps every tick. With a start value of 5,
                                            // the first step comes on the fifth tick.
                                            sfx_fire_key_press_time--;
                                            if (sfx_fire_key_press_time == 0) {
                                                sfx_fire_key_press_time = 1;
                                                // The meter has five bands: below -25, -25 to -11,
                                                // -10 to 9, 10 to 24, and 25 and up.
                                                // time_stop_active_range_no records the band, 0 to
                                                // 4, that last chose the step size. Entering a new
                                                // band or reversing direction (increment_meter
                                                // differing from prev_value_of_incr_meter) picks a
                                                // new meter_increment_factor; otherwise the previous
                                                // one is reused.
                                                if (meter_position < -25) {
                                                    // In the lowest band, moving back up is slow (1 per
                                                    // step) and sinking further is fast (5 per step).
                                                    if (increment_meter) {
                                                        meter_increment_factor = 1;
                                                        meter_position += meter_increment_factor; //Increase meter position, up direction
                                                        prev_value_of_incr_meter = increment_meter; //Update the previous value
                                                    } else {
                                                        if (prev_value_of_incr_meter) {
                                                            meter_increment_factor = 5;
                                                            meter_position -= meter_increment_factor;
                                                            prev_value_of_incr_meter = increment_meter;
                                                        } else { //Same meter direction
                                                            if (time_stop_active_range_no == 1) {
                                                                time_stop_active_range_no = 0;
                                                                meter_increment_factor = 5;
                                                                meter_position -= meter_increment_factor;
                                                            } else {
                                                                meter_position -= meter_increment_factor;
                                                            }
                                                            prev_value_of_incr_meter = increment_meter;
                                                        }
                                                        // Only the downward path in this band checks the
                                                        // lower limit, which clamps to -35 and fails the
                                                        // run. For example, at -32 a step of 5 gives -37,
                                                        // which is stored as -35.
                                                        if (meter_position <= -35) {
                                                            meter_position = -35;
                                                            meter_balancing_failed = true; //Set meter balancing failed as true
                                                        }
                                                    }
                                                } else if (meter_position < -10) {
                                                    if (increment_meter) {
                                                        if (prev_value_of_incr_meter) {
                                                            if (time_stop_active_range_no == 0) {
                                                                time_stop_active_range_no = 1;
                                                                meter_increment_factor = 3;
                                                                meter_position += meter_increment_factor;
                                                            } else {
                                                                meter_position += meter_increment_factor;
                                                            }
                                                            prev_value_of_incr_meter = increment_meter;
                                                        } else { //Meter direction changed
                                                            meter_increment_factor = 3;
                                                            meter_position += meter_increment_factor;
                                                            prev_value_of_incr_meter = increment_meter;
                                                        }
                                                    } else {
                                                        if (prev_value_of_incr_meter) {
                                                            meter_increment_factor = 3;
                                                            meter_position -= meter_increment_factor;
                                                            prev_value_of_incr_meter = increment_meter;
                                                        } else { //Same meter direction
                                                            if (time_stop_active_range_no == 2) {
                                                                time_stop_active_range_no = 1;
                                                                meter_increment_factor = 3;
                                                                meter_position -= meter_increment_factor;
                                                            } else {
                                                                meter_position -= meter_increment_factor;
                                                            }
                                                            prev_value_of_incr_meter = increment_meter;
                                                        }
                                                    }
                                                } else if (meter_position < 10) {
                                                    // In the centre band a reversal moves only 1 per
                                                    // step, while continuing upward after arriving from
                                                    // the band below switches to 5.
                                                    if (increment_meter) {
                                                        if (prev_value_of_incr_meter) {
                                                            if (time_stop_active_range_no == 1) {
                                                                time_stop_active_range_no = 2;
                                                                meter_increment_factor = 5;
                                                                meter_position += meter_increment_factor;
                                                            } else {
                                                                meter_position += meter_increment_factor;
                                                            }
                                                            prev_value_of_incr_meter = increment_meter;
                                                        } else { //Meter direction changed
                                                            meter_increment_factor = 1;
                                                            meter_position += meter_increment_factor;
                                                            prev_value_of_incr_meter = increment_meter;
                                                        }
                                                    } else {
                                                        if (prev_value_of_incr_meter) {
                                                            meter_increment_factor = 1;
                                                            meter_position -= meter_increment_factor;
                                                            prev_value_of_incr_meter = increment_meter;
                                                        } else { //Same meter direction
                                                            if (time_stop_active_range_no == 3) {
                                                                time_stop_active_range_no = 2;
                                                                meter_increment_factor = 5;
                                                                meter_position -= meter_increment_factor;
                                                            } else {
                                                                meter_position -= meter_increment_factor;
                                                            }
                                                            prev_value_of_incr_meter = increment_meter;
                                                        }
                                                    }
                                                } else if (meter_position < 25) {
                                                    if (increment_meter) {
                                                        if (prev_value_of_incr_meter) {
                                                            if (time_stop_active_range_no == 2) {
                                                                time_stop_active_range_no = 3;
                                                                meter_increment_factor = 3;
                                                                meter_position += meter_increment_factor;
                                                            } else {
                                                                meter_position += meter_increment_factor;
                                                            }
                                                            prev_value_of_incr_meter = increment_meter;
                                                        } else { //Meter direction changed
                                                            meter_increment_factor = 3;
                                                            meter_position += meter_increment_factor;
                                                            prev_value_of_incr_meter = increment_meter;
                                                        }
                                                    } else { //Decrease the meter value
                                                        // There is no reversal check on the way down in this
                                                        // band. The factor from the previous step is kept
                                                        // unless the meter has just come down from the top
                                                        // band, which resets it to 3.
                                                        if (time_stop_active_range_no == 4) {
                                                            time_stop_active_range_no = 3;
                                                            meter_increment_factor = 3;
                                                            meter_position -= meter_increment_factor;
                                                        } else {
                                                            meter_position -= meter_increment_factor;
                                                        }
                                                        prev_value_of_incr_meter = increment_meter;
                                                    }
                                                } else {
                                                    // In the top band, rising further is fast (5 per
                                                    // step) and coming back down is slow (1 per step).
                                                    if (increment_meter) {
                                                        if (prev_value_of_incr_meter) {
                                                            if (time_stop_active_range_no == 3) {
                                                                time_stop_active_range_no = 4;
                                                                meter_increment_factor = 5;
                                                                meter_position += meter_increment_factor;
                                                            } else {
                                                                meter_position += meter_increment_factor;
                                                            }
                                                            prev_value_of_incr_meter = increment_meter;
                                                        } else { //Meter direction changed
                                                            meter_increment_factor = 5;
                                                            meter_position += meter_increment_factor;
                                                            prev_value_of_incr_meter = increment_meter;
                                                        }
                                                        // This mirrors the lower limit. At 33 a step of 5
                                                        // gives 38, which is clamped to 35, and the run
                                                        // fails.
                                                        if (meter_position >= 35) {
                                                            meter_position = 35;
                                                            meter_balancing_failed = true; //Set meter balancing failed as true
                                                        }
                                                    } else {
                                                        meter_increment_factor = 1;
                                                        meter_position -= meter_increment_factor;
                                                        prev_value_of_incr_meter = increment_meter;
                                                    }
                                                }
                                            } else if (meter_position == 0) {
                                                randomlyGenerateSideOfMeter(false);
                                            }
                                        }

                                        if (abhimanyu_walk_cycle_is_completed) {
                                            if (abhimanyu_walk_cycles_completed >= 18) {
                                                // At cycle 24 the time-stop run closes: animation 15
                                                // plays first with a 6-tick wait, then animation 1
                                                // counts it down and resetGameOverVariables(true)
                                                // follows. Cycles 18 to 23 change nothing here.
                                                if (abhimanyu_walk_cycles_completed == 24) {//Growling animation
                                                    ((Node) world_time_stop_plane).setAlphaFactor(0);
                                                    if (abhi_reset_once) {
                                                        setAbhimanyuAnimation(1, -1);
                                                        anim_jump_frames--;
                                                        if (anim_jump_frames == 0) {
                                                            resetGameOverVariables(true);
                                                        }
                                                    } else {
                                                        setAbhimanyuAnimation(15, -1);
                                                        anim_jump_frames = 6; //Anim jump frames
                                                        abhi_reset_once = true;
                                                    }
                                                }
                                            } else {
                                                if (abhimanyu_walk_cycles_completed > 3) {
                                                    if (abhimanyu_walk_cycles_completed > 4) {
                                                        if (abhimanyu_walk_cycles_completed % 2 == 1) {
                                                            // Precedence makes this 2 - (cycles % n). With 3
                                                            // soldiers, cycles 5, 7 and 9 move soldiers 0, 1 and
                                                            // 2. The index stays within 0 to 2 only while n is
                                                            // 3.
                                                            int soldier_to_be_moved = (2 - (abhimanyu_walk_cycles_completed) % max_no_of_soldiers_in_current_sequence);
                                                            ((Transformable) soldier_grnd[soldier_to_be_moved].soldier_complete_grp).translate(0, 10800, 0);
                                                        } //Move soldiers here
                                                    }
                                                    if (abhimanyu_walk_cycles_completed > 4) {
                                                        // Cycles 5, 6, 7 and 8 give planes 0, 1, 2 and 3,
                                                        // and the pattern then repeats, so the index always
                                                        // lands inside both four-entry plane arrays.
                                                        int soldier_plane_to_be_moved = ((abhimanyu_walk_cycles_completed - 1) % 4);
                                                        ((Transformable) SFX_time_stop_soldier_plane_right[soldier_plane_to_be_moved].sfx_time_stop_grp).translate(0, 7200, 0);
                                                        ((Transformable) SFX_time_stop_soldier_plane_left[soldier_plane_to_be_moved].sfx_time_stop_grp).translate(0, 7200, 0);
                                                    }
                                                }
                                                setAbhimanyuAnimation(5, -1);
                                            }
                                        } else {
                                            setAbhimanyuAnimation(5, -1);
                                        }
                                        if (meter_position == 0) {
                                            randomlyGenerateSideOfMeter(false);
                                        }
                                        // Blinking is updated on every tick of time-stop play,
                                        // whatever the meter does.
                                        updateTextBlinking(1);
                                    }

                                }
                                break;
                            case 3:
                                if (introduction_mesage_displays_on == true) {
                                    if (sequence_message_number == 0) {
                                        intro_blk_rect_height = intro_blk_rect_height - 20;
                                        if (intro_blk_rect_height == 0) {
                                            incrementSequenceMessageNumber();
                                            currStr = null;
                                            timer_counter = 0; //Reset the counter
                                        }
                                    }
                                    timer_counter++;
                                    if (timer_counter > max_timer_count) {
                                        incrementSequenceMessageNumber();
                                        currStr = null;

                                        timer_counter = 0;
                                    }
                                    switch (sequence_message_number) {
                                        case 0:
                                        case 1:
                                        case 2:
                                            break;
                                        default:
                                            introduction_mesage_displays_on = false;
                                            break;
                                    }
                                    // This returns before the chase logic, so no king moves during
                                    // the introduction.
                                    break;
                                }
                                // While a centroid hit plays out, the arrow moves for timer values
                                // 0 to 3. Value 4 starts sound 6 and the smoke effect. Once the
                                // effect reports completion, the timer is set to -1 so the
                                // increment below restarts it at 0 for the next hit. The break
                                // skips king movement on all of these ticks.
                                if (enemy_centroid_attacked) { //Abhimanyu has hit the kings' centroid
                                    if (abhimanyu_arrow_attacking_3_points_timer < 4) {
                                        updateArrow(abhimanyu_arrow, -1, -1);

                                    } else if (abhimanyu_arrow_attacking_3_points_timer == 4) {
                                        GameEffects.InitialiseSounds(GameEffects.sounds[6]);
                                        soundState = 6;
                                        sfx_animation_completed = false;
                                        ((Node) abhimanyu_arrow.arrow_mesh_group).setRenderingEnable(false);
                                    } else if (sfx_animation_completed) { //Enable color ring
                                        enemy_centroid_attacked = false; //Reset it to false to enable repetition
                                        abhimanyu_arrow_attacking_3_points_timer = -1;
                                        // The ring is restored only while fewer than four hits
                                        // have landed. A count of 4 ends the mode through
                                        // resetGameOverVariables(true) below.
                                        if (enemy_king_centroid_attack_count < 4) {
                                            target_prop[0].target_plane_texture_2d.setImage(target_image2D_centroid_position_ring_blue);
                                            ((Transformable) target_prop[1].target_plane_group).setTranslation(0, 0, 15);
                                        }
                                    }
                                    abhimanyu_arrow_attacking_3_points_timer++;
                                    break;
                                }
                                // The ground advances 300 per tick below. Starting from 0, the
                                // limit is passed on tick 241, since 240 × 300 = 72000 is not yet
                                // greater; that is roughly 24 seconds of running.
                                if (grnd_covered_by_3_kings > 72000) {

                                    // The trapped sequence goes by pointer. At 0 Abhimanyu stops,
                                    // at 1 the kings get animation 15 and both target planes are
                                    // hidden, and at 2 a 6-tick wait runs. From 3 to 19 each tick
                                    // only counts up. At 20 the trapped flag is set once, and the
                                    // check below ends the run in the same tick if fewer than four
                                    // centroid hits were made.
                                    switch (abhimanyu_trapped_pointer) {
                                        case 0:
                                            setAbhimanyuAnimation(5, -1);
                                            abhimanyu_trapped_pointer++;
                                            break;
                                        case 1:
                                            for (int i = 0; i < max_no_of_enemy_kings; i++) {
                                                setEnemyKingAnimation(i, 15, -1);
                                            }
                                            ((Node) target_prop[0].target_plane_group).setRenderingEnable(false);
                                            ((Node) target_prop[1].target_plane_group).setRenderingEnable(false);
                                            anim_jump_frames = 6; //Anim jump frames
                                            abhimanyu_trapped_pointer++;
                                            break;
                                        case 2:
                                            anim_jump_frames--;
                                            if (anim_jump_frames == 0) {
                                                setAbhimanyuAnimation(4, -1);
                                                abhimanyu_trapped_pointer++;
                                            }
                                            break;
                                        case 20:
                                            if (abhimanyu_trapped_in_3_kings == false) {
                                                abhimanyu_trapped_in_3_kings = true;
                                                abhimanyu_trapped_pointer++;
                                            }
                                            break;
                                        default:
                                            abhimanyu_trapped_pointer++;
                                    }
                                }
                                // Four centroid hits end the mode; until then the trapped flag or
                                // the chase decides each tick.
                                if (enemy_king_centroid_attack_count < 4) {
                                    if (abhimanyu_trapped_in_3_kings) {
                                        resetGameOverVariables(false);
                                    } else if (abhimanyu_trapped_pointer < 2) { //Run if abhimanyu has still not stopped running
                                        update3KingsPosition(); //Move the kings
                                        translateNode(world_grnd_grp, 300.0F);
                                        if (enemy_3_kings_walk_cycle_completed) {
                                            enemy_3_kings_total_walk_cycles_completed++;
                                        }
                                        translateWorldProps(300.0F, -13800.0F, false);
                                        // This sum must stay in step with the 300-unit ground
                                        // translation above, because the trap limit is measured
                                        // against it.
                                        grnd_covered_by_3_kings += 300.0F; //Calculate the ground covered
                                        centroid_point = calculateThreeHorseCenterPoint();
                                        ((Transformable) target_prop[0].target_plane_group).setTranslation(centroid_point[0], centroid_point[1], 10);
                                        cursor_position = clampCursorPoint();
                                        Cursor_To_Centroid_Sphere_Sphere_Collision(centroid_point, cursor_position);
                                    }
                                } else {
                                    resetGameOverVariables(true);
                                }
                                break;
                            case 4: //Enemy king spawn
                                if (introduction_mesage_displays_on == true) {
                                    if (sequence_message_number == 0) {
                                        intro_blk_rect_height = intro_blk_rect_height - 20;
                                        if (intro_blk_rect_height == 0) {
                                            incrementSequenceMessageNumber();
                                            currStr = null;
                                            timer_counter = 0; //Reset the counter
                                        }
                                    } else if (sequence_message_number == 1) {
                                        timer_counter++;
                                        // This uses >= rather than >, so this message waits one
                                        // tick fewer than the others for the same max_timer_count.
                                        if (timer_counter >= max_timer_count) {
                                            timer_counter = 0;
                                            incrementSequenceMessageNumber();
                                            currStr = null;
                                        }
                                    } else {
                                        introduction_mesage_displays_on = false;
                                    }
                                    break;
                                }
                                if (enemy_king_selected) {
                                    if (enemy_king_selected_for_fight_is_correct) {
                                        // The cases run in order: 0, then 1, then 2 to 24 through
                                        // default, then 25 and 26. Case 0 first plays animation 15
                                        // and arms 6 ticks, then counts them down on animation 1.
                                        // Case 1 increments and falls into default, and the shared
                                        // increment below adds one more, so the counter goes from
                                        // 1 to 3 in one tick.
                                        switch (auto_anim_counter) {
                                            case 0:
                                                if (abhi_reset_once) {
                                                    setEnemyKingAnimation(0, 1, -1);
                                                    anim_jump_frames--;
                                                    if (anim_jump_frames == 0) {
                                                        auto_anim_counter++;
                                                    }

                                                } else {
                                                    setEnemyKingAnimation(0, 15, -1);
                                                    anim_jump_frames = 6; //Anim jump frames
                                                    abhi_reset_once = true;
                                                }
                                                break;
                                            case 1:
                                                auto_anim_counter++;
                                                //falls through to the soldier animation
                                            default:
                                                for (int i = 0; i < max_no_of_soldiers_in_current_sequence; i++) {
                                                    setSoldierGrndAnimation(soldier_grnd[i], 5, -1);
                                                }
                                                break;
                                            // default is listed before 25 and 26, but Java still
                                            // matches those values exactly; only 2 to 24 and
                                            // values above 26 reach default.
                                            case 25:
                                                intro_blk_rect_height = intro_blk_rect_height + 20;
                                                // Closing grows the block 20 per tick and clamps at
                                                // 160. From 0 the height reaches 180 on the ninth
                                                // tick, is set back to 160, and the step advances.
                                                if (intro_blk_rect_height > 160) {
                                                    intro_blk_rect_height = 160; //Make intro_blk's height equal to that
                                                    auto_anim_counter++;
                                                }
                                                break;
                                            case 26:
                                                setNewSequenceAs(3);
                                                initialiseAbhimanyuData(false);
                                                for (int i = 0; i < 3; i++) {
                                                    repositionAI(i, false);
                                                }
                                                initialiseEnemyKingData(false);
                                                break;
                                        }
                                        // The counter advances on its own except at 0, 1, 25 and
                                        // 26, which move on their own conditions.
                                        if (!((auto_anim_counter == 0) || (auto_anim_counter == 1) || (auto_anim_counter == 25)
                                                || (auto_anim_counter == 26))) {
                                            auto_anim_counter++;
                                        }
                                    } else {
                                        //Pan the camera upwards
                                        cam_panning_counter++;
                                        // A wrong choice ends the run after 11 ticks of camera
                                        // panning.
                                        if (cam_panning_counter > 10) {
                                            resetGameOverVariables(false);
                                        }
                                    }
                                } else {
                                    updatePanningCamera();
                                }
                                break;
                            case 6: //Abhimanyu die mode
                                if (introduction_mesage_displays_on == true) {
                                    timer_counter++;
                                    if (timer_counter > max_timer_count) {
                                        incrementSequenceMessageNumber();
                                        currStr = null;
                                        switch (sequence_message_number) {
                                            case 2:
                                                introduction_mesage_displays_on = false;
                                                getAstra(false);
                                                break;
                                        }
                                        timer_counter = 0;
                                    }
                                    break;
                                }
                                // The regeneration key window counts down one per tick while
                                // active. The field starts at 10, about one second at the 100 ms
                                // sleep. Only the exact 0 marks the press wrong, and the count
                                // keeps falling afterwards.
                                if ((health_regenration_completed == false) && astra_health_regen_key_pressed_activated) {
                                    astra_health_key_press_time--;
                                    if (astra_health_key_press_time == 0) {
                                        astra_health_regen_key_pressed_is_correct = false;
                                    }
                                }
                                if (getting_astra_activated) {
                                    animateAstraRing();
                                }
                                break;
                            case 7: //Get astra
                                if (introduction_mesage_displays_on == true) {
                                    if (level == 5) {
                                        // On level 5 the introduction is step-driven. Message 0
                                        // opens the block and message 1 moves straight on. Nothing
                                        // here advances message 2, and message 3 ends the
                                        // introduction.
                                        switch (sequence_message_number) {
                                            case 0:
                                                intro_blk_rect_height = intro_blk_rect_height - 20;
                                                if (intro_blk_rect_height == 0) {
                                                    incrementSequenceMessageNumber();
                                                    currStr = null;
                                                }
                                                break;
                                            case 1:
                                                incrementSequenceMessageNumber();
                                                currStr = null;
                                                break;
                                            case 2:
                                                break;
                                            case 3:
                                                abhimanyu_health_meter_hide = true;
                                                introduction_mesage_displays_on = false;
                                                getAstra(true);
                                                break;
                                        }

                                        break;
                                    }
                                    // Message 2 stops the timer, so on every level it does not
                                    // advance with time.
                                    if (sequence_message_number == 2) {
                                        break;
                                    }
                                    timer_counter++;
                                    if (timer_counter > max_timer_count) {
                                        incrementSequenceMessageNumber();
                                        currStr = null;
                                        //-========================Basic mode Specific Points in the intro sequence====================
                                        switch (sequence_message_number) {
                                            case 4:
                                                introduction_mesage_displays_on = false;
                                                if (level == 2) {
                                                }
                                                getAstra(true);
                                                break;
                                        }

                                        timer_counter = 0;
                                    }
                                    break;
                                }
                                if (getting_astra_activated) {
                                    animateAstraRing();
                                }

                                break;
                            case 8: //Shield mode
                                if (introduction_mesage_displays_on == true) {
                                    // Message timing starts only once three walk cycles are done;
                                    // before that the walk-in steps below run.
                                    if (abhimanyu_walk_cycles_completed == 3) {
                                        timer_counter++;
                                        if (timer_counter > max_timer_count) {
                                            incrementSequenceMessageNumber();
                                            currStr = null;
                                            switch (sequence_message_number) {
                                                case 1:
                                                    // The shadow scale counter restarts at 0 and the
                                                    // shadow group moves to the raised height.
                                                    abhimanyu_shadow_scale_factor = 0; //Start the scaling of shadow
                                                    abhimanyu_auto_anim_for_fire_and_timestop_timer++;
                                                    ((Transformable) abhimanyu.abhimanyu_shadow.shadow_group).setTranslation(0, 0, abhimanyu_shadow_smoke_water_height_increased);
                                                    break;
                                                case 4:
                                                    introduction_mesage_displays_on = false;
                                                    break;
                                            }
                                            timer_counter = 0;
                                        }
                                    } else if (abhimanyu_walk_cycles_completed < 3) {
                                        if (abhimanyu_walk_cycles_completed < 1) {
                                            setAbhimanyuAnimation(17, -1);
                                            anim_jump_frames = 6;
                                        } else {

                                            switch (abhimanyu_auto_anim_for_fire_and_timestop_timer) {
                                                case 0:
                                                    setAbhimanyuAnimation(1, -1);
                                                    anim_jump_frames--;
                                                    if (anim_jump_frames == 0) {
                                                        abhimanyu_auto_anim_for_fire_and_timestop_timer++;
                                                    }
                                                    break;
                                                case 1: //Start the level
                                                    setNewSequenceAs(8);
                                                    initialiseEnemyKingData(false);
                                                    break;
                                                case 2:
                                                    setAbhimanyuAnimation(10, -1);
                                                    break;
                                                case 3:
                                                    // Transformable.scale multiplies the current scale,
                                                    // so five calls give 2^5 = 32 times the start size.
                                                    // setScale then puts it back to 1, and the counter
                                                    // is parked at 10.
                                                    if (abhimanyu_shadow_scale_factor < 5) {
                                                        ((Transformable) abhimanyu.abhimanyu_shadow.shadow_mesh_water).scale(2, 2, 2);
                                                        abhimanyu_shadow_scale_factor++;
                                                    } else {
                                                        ((Transformable) abhimanyu.abhimanyu_shadow.shadow_mesh_water).setScale(1, 1, 1);
                                                        abhimanyu_shadow_scale_factor = 10;
                                                        abhimanyu_auto_anim_for_fire_and_timestop_timer++;
                                                    }
                                                    break;
                                                case 4:
                                                    abhimanyu_shadow_scale_factor++;
                                                    setAbhimanyuAnimation(5, -1);
                                                    break;
                                            }
                                        }
                                    } else {
                                        setAbhimanyuAnimation(1, -1);
                                    }

                                } else {
                                    // Cycle 4 shows the smoke mesh, and cycle 5 swaps the ground
                                    // texture to the fire image.
                                    if (abhimanyu_walk_cycles_completed == 4) {
                                        ((Node) abhimanyu.abhimanyu_shadow.shadow_mesh_smoke).setRenderingEnable(true);
                                    } else if (abhimanyu_walk_cycles_completed == 5) { //Change the ground grass to the fire image
                                        world_grnd_texture_2D.setImage(world_grnd_fire_image2D);
                                    }
                                    sfx_fire_key_press_time--;
                                    // A missed key is recorded only when the countdown hits 0
                                    // while the scale counter is 0.
                                    if ((sfx_fire_key_press_time == 0) && (abhimanyu_shadow_scale_factor == 0)) {
                                        sfx_fire_key_pressed_is_correct = false;
                                    }
                                    // Failure waits for the end of a walk cycle. It then plays
                                    // animation 4 and a 6-tick wait on animation 1 before
                                    // Abhimanyu is marked trapped.
                                    if (sfx_fire_key_pressed_is_correct == false && abhimanyu_walk_cycle_is_completed) {
                                        updateTargetSelectionActivated = false;
                                        if (abhi_reset_once) {
                                            setAbhimanyuAnimation(1, -1);
                                            anim_jump_frames--;
                                            if (anim_jump_frames == 0) {
                                                abhimanyu_trapped_in_fire = true;
                                                ((Node) abhimanyu.chariot.abhimanyu_shadow_plane).setRenderingEnable(true);
                                            }
                                        } else {
                                            setAbhimanyuAnimation(4, -1);
                                            anim_jump_frames = 6; //Anim jump frames
                                            abhi_reset_once = true;
                                        }
                                    }
                                    if (abhimanyu_trapped_in_fire) {
                                        // The water shadow shrinks by 0.75 per tick until the
                                        // counter reaches 10. From a counter of 0 that is ten
                                        // calls, leaving about 0.75^10 ≈ 0.056 of the size.
                                        if (abhimanyu_shadow_scale_factor < 10) {
                                            ((Transformable) abhimanyu.abhimanyu_shadow.shadow_mesh_water).scale(0.75f, 0.75f, 0.75f);
                                            abhimanyu_shadow_scale_factor++;
                                        } else {
                                            resetGameOverVariables(false);
                                        }
                                    }
                                }
                                // This runs on every tick of mode 8, the introduction included.
                                animateWater();
                                if (updateTargetSelectionActivated) {
                                    if (abhimanyu_walk_cycles_completed > 18) {
                                        // After cycle 18, the first tick places the fire-to-grass
                                        // transition mesh and sets transition_mesh_reset. Later
                                        // ticks restore the grass at cycle 22, hide the smoke at
                                        // 25 and start the exit at 27.
                                        if (transition_mesh_reset) {
                                            if (abhimanyu_walk_cycles_completed >= 27) {
                                                // The counter value 1 set at cycle 25 makes this
                                                // block run once: it starts animation 4, arms 6
                                                // ticks and moves the counter to 2. The shadow then
                                                // halves every tick, reaching 0.5^6 = 1/64 after six
                                                // ticks, when resetGameOverVariables(true) is
                                                // called.
                                                if (abhimanyu_shadow_scale_factor == 1) {
                                                    setAbhimanyuAnimation(4, -1);
                                                    abhimanyu_shadow_scale_factor++;
                                                    anim_jump_frames = 6;
                                                }
                                                ((Transformable) abhimanyu.abhimanyu_shadow.shadow_mesh_water).scale(0.5f, 0.5f, 0.5f);
                                                anim_jump_frames--;
                                                if (anim_jump_frames == 0) {
                                                    resetGameOverVariables(true);
                                                }
                                            } else if (abhimanyu_walk_cycles_completed == 25) {
                                                ((Node) abhimanyu.abhimanyu_shadow.shadow_mesh_smoke).setRenderingEnable(false);
                                                abhimanyu_shadow_scale_factor = 1;
                                            } else {
                                                if (abhimanyu_walk_cycles_completed == 22) {
                                                    world_grnd_texture_2D.setImage(world_grnd_grass_image_2D);
                                                }
                                                setAbhimanyuAnimation(5, -1);
                                            }
                                        } else {
                                            ((Transformable) world_grnd_fire_grass_transition_grp).setTranslation(0, 2500, 25f);
                                            world_grnd_fire_transition_texture_2D.setImage(world_grnd_fire_end_image2D);
                                            transition_mesh_reset = true;
                                            setAbhimanyuAnimation(5, -1);
                                        }
                                    } else {
                                        setAbhimanyuAnimation(5, -1);
                                    }
                                }
                                break;
                            case 9: //Soldier arrives
                                switch (sequence_transition_type) {
                                    case 0:
                                    case 1:
                                        // This is the same path release as in attack mode, but it
                                        // neither resumes paused selection nor clears
                                        // target_path_vacant_array. The dead soldier is always
                                        // parked rather than respawned.
                                        for (int i = 0; i < max_no_of_soldiers_in_current_sequence; i++) {
                                            if (soldier_grnd[i].soldier_alive_n_shoot_n_hit_complete[0]) {
                                                updateSoldierGrnd(i, soldier_grnd[i]);
                                            } else { //Frees the path held by a dead soldier and sends it to the waiting position
                                                switch (soldier_grnd[i].soldier_dead_frees_path_at) {
                                                    case 0:
                                                        target_hotspot_left_occupied = false;
                                                        target_b4_hotspot_occupied_array[0] = false;
                                                        break;
                                                    case 1:
                                                        target_hotspot_center_back_occupied = false;
                                                        target_b4_hotspot_occupied_array[1] = false;
                                                        break;
                                                    case 2:
                                                        target_hotspot_right_occupied = false;
                                                        target_b4_hotspot_occupied_array[2] = false;
                                                        break;
                                                    case 3:
                                                        target_hotspot_center_front_occupied = false;
                                                        target_b4_hotspot_occupied_array[3] = false;
                                                        break;
                                                }
                                                //Disable all the hotspots
                                                for (int j = 0; j < 4; j++) {
                                                    ((Node) target_prop_intially[j].target_plane_group).setRenderingEnable(false);
                                                    hotspots_turned_active[j] = false;
                                                    hotspot_to_be_attacked = -1;
                                                }
                                                abhimanyu_arrow_hit_touched_soldier = false;
                                                if (soldier_grnd[i].soldier_dead_frees_path_at < 4) {
                                                }
                                                soldier_grnd[i].soldier_dead_frees_path_at = 4;
                                                ((Transformable) soldier_grnd[i].soldier_complete_grp).setTranslation(soldier_grnd_waiting_position[0], soldier_grnd_waiting_position[1], soldier_grnd_waiting_position[2]);
                                                ((Transformable) soldier_grnd[i].soldier_complete_grp).setOrientation(soldier_grnd_orientation[3], 0, 0, 1);
                                                soldier_grnd[i].soldier_alive_n_shoot_n_hit_complete[0] = false; //Set the soldier to the waiting state
                                                setSoldierGrndAnimation(soldier_grnd[i], 1, -1);
                                            }
                                        }
                                        // The king keeps updating through the soldier transition.
                                        updateEnemyKing();
                                        break;
                                    case 2:
                                        setAbhimanyuAnimation(5, -1);
                                        break;
                                }
                                break;
                            case 10: //Soldier dead
                                if (enemy_king_1_for_current_level_dead) {
                                    if (sequence_message_number == 0) {
                                        // Closing the block: from 0 the height passes 160 on the
                                        // ninth tick and is clamped back, then the message
                                        // advances.
                                        intro_blk_rect_height = intro_blk_rect_height + 20;
                                        if (intro_blk_rect_height > 160) {
                                            intro_blk_rect_height = 160; //Make intro_blk's height equal to that
                                            incrementSequenceMessageNumber();
                                            currStr = null;
                                            sequence_completed_was_health_regen = false;
                                            // Level 4 sequence 7 and level 5 sequence 6 go
                                            // straight to the next sequence once the block is
                                            // closed.
                                            switch (level) {
                                                case 4:
                                                    if (sequence == 7) {
                                                        sequence++;
                                                        setBasicMode();
                                                        resetEntireLevel(false);
                                                        setMaxTimerCount(0);
                                                    }
                                                    break;
                                                case 5:
                                                    if (sequence == 6) {
                                                        sequence++;
                                                        currStr = null;
                                                        setBasicMode();
                                                        resetEntireLevel(false);
                                                        setMaxTimerCount(0);
                                                    }
                                                    break;

                                            }
                                        }
                                    } else if (sequence_message_number == 1) {
                                        intro_blk_rect_height = intro_blk_rect_height - 20;
                                        // This uses <= 0, so the opening ends even if the height
                                        // is not a multiple of 20.
                                        if (intro_blk_rect_height <= 0) {
                                            incrementSequenceMessageNumber();
                                            currStr = null;
                                        }


                                    } else if (sequence_message_number == 5) {
                                        switch (level) {
                                            case 3:
                                                if (intro_cinematic_completed) {
                                                    intro_blk_rect_height = intro_blk_rect_height + 20;
                                                    if (intro_blk_rect_height > 160) {
                                                        intro_blk_rect_height = 160; //Make intro_blk's height equal to that
                                                        sequence++;
                                                        currStr = null;
                                                        setBasicMode();
                                                        resetEntireLevel(false);
                                                        setMaxTimerCount(0);

                                                    }
                                                } else {
                                                    playCinematics(cinematic_to_be_played);
                                                }
                                                break;
                                            default:
                                                intro_blk_rect_height = intro_blk_rect_height + 20;
                                                if (intro_blk_rect_height > 160) {
                                                    intro_blk_rect_height = 160; //Make intro_blk's height equal to that
                                                    sequence++;
                                                    currStr = null;
                                                    setBasicMode();
                                                    resetEntireLevel(false);
                                                    setMaxTimerCount(0);
                                                }
                                        }
                                    }
                                    timer_counter++;

                                    if (timer_counter > max_timer_count) {
                                        // Messages 0, 1 and 5 advance only through the block steps
                                        // above, not with time.
                                        if (sequence_message_number != 1 && sequence_message_number != 0 && sequence_message_number != 5) {
                                            incrementSequenceMessageNumber();
                                            currStr = null; //reset the string
                                        }
                                        switch (sequence_message_number) {
                                            case 5:
                                                break;
                                        }
                                        timer_counter = 0;
                                    }
                                } else {
                                    switch (level) {
                                        case 5:
                                            if (sequence == 1) {
                                                intro_blk_rect_height = intro_blk_rect_height + 20;
                                                if (intro_blk_rect_height > 160) {
                                                    intro_blk_rect_height = 160; //Make intro_blk's height equal to that
                                                    sequence++;
                                                    currStr = null;
                                                    setBasicMode();
                                                    resetEntireLevel(false);
                                                    setMaxTimerCount(0);
                                                }
                                            } else if ((sequence == 3) && (sequence_message_number == 0)) {
                                                // The screen closes to 160 first and then opens back
                                                // to 0. Reaching 0 advances the message and clears
                                                // the flag for the next use.
                                                if (swastika_to_dust_intro_screen_closed == false) { //Close the screen
                                                    intro_blk_rect_height = intro_blk_rect_height + 20;
                                                    if (intro_blk_rect_height > 160) {
                                                        intro_blk_rect_height = 160; //Make intro_blk's height equal to that
                                                        swastika_to_dust_intro_screen_closed = true;
                                                    }
                                                } else {
                                                    intro_blk_rect_height = intro_blk_rect_height - 20;
                                                    if (intro_blk_rect_height <= 0) { //Open the screen
                                                        timer_counter = 0;
                                                        incrementSequenceMessageNumber();
                                                        currStr = null; //reset the string
                                                        swastika_to_dust_intro_screen_closed = false;
                                                    }
                                                }
                                            }
                                    }

                                    if (sequence_message_number == 4) {
                                        if (intro_cinematic_completed) {
                                            intro_blk_rect_height = intro_blk_rect_height + 20;
                                            if (intro_blk_rect_height > 160) {
                                                intro_blk_rect_height = 160; //Make intro_blk's height equal to that
                                                sequence++;
                                                currStr = null;
                                                setBasicMode();
                                                resetEntireLevel(false);
                                                setMaxTimerCount(0);
                                            }
                                        } else {
                                            switch (level) {
                                                case 1:
                                                    if (enemy_king_1_for_current_level_dead == false) {
                                                        intro_blk_rect_height = intro_blk_rect_height + 20;
                                                        if (intro_blk_rect_height > 160) {
                                                            intro_blk_rect_height = 160; //Make intro_blk's height equal to that
                                                            sequence++;
                                                            currStr = null;
                                                            setBasicMode();
                                                            resetEntireLevel(false);
                                                            setMaxTimerCount(0);
                                                        }
                                                    }
                                                    break;
                                                case 4:
                                                    if (enemy_king_1_for_current_level_dead == false) {
                                                        intro_blk_rect_height = intro_blk_rect_height + 20;
                                                        if (intro_blk_rect_height > 160) {
                                                            intro_blk_rect_height = 160; //Make intro_blk's height equal to that
                                                            sequence++;
                                                            currStr = null;
                                                            setBasicMode();
                                                            resetEntireLevel(false);
                                                            setMaxTimerCount(0);
                                                        }
                                                    } else {
                                                        playCinematics(cinematic_to_be_played);
                                                    }
                                                    break;
                                                default:
                                                    playCinematics(cinematic_to_be_played);
                                                    break;
                                            }
                                        }
                                    } else {
                                        if (level == 1) {
                                            setAbhimanyuAnimation(5, -1);
                                        }
                                        if (level == 4) {
                                            if (enemy_king_1_for_current_level_dead == false) {
                                                playCinematics(cinematic_to_be_played);
                                            }
                                        }
                                    }
                                    timer_counter++;
                                    if (timer_counter > max_timer_count) {
                                        // Message 4 and message 0 of level 5 sequence 3 advance
                                        // through the block and cinematic steps above, not with
                                        // time.
                                        if (sequence_message_number != 4
                                                && !((level == 5) && (sequence == 3)
                                                && (sequence_message_number == 0)))
                                        {
                                            // Leaving message 0 clears the regeneration marker.
                                            if (sequence_message_number == 0) {
                                                sequence_completed_was_health_regen = false;
                                            }
                                            incrementSequenceMessageNumber();
                                            // On level 1 with the king alive, the current string
                                            // is kept.
                                            if (!((level == 1) && (enemy_king_1_for_current_level_dead == false))) {
                                                currStr = null; //reset the string
                                            }
                                        }
                                        //-=-=-=-=-=-=-=-=-=-=-=-=-=Level Specific Points in the next level=-=-=-=-=-=-=-=-=--=-=-=-=-=-
                                        switch (sequence_message_number) {
                                            // Level 1 sequence 1 and level 5 sequence 3 step past
                                            // message 3.
                                            case 3:
                                                switch (level) {
                                                    case 1:
                                                        if (sequence == 1) {

                                                            incrementSequenceMessageNumber();
                                                            currStr = null;
                                                        }
                                                        break;
                                                    case 5:
                                                        if (sequence == 3) {
                                                            incrementSequenceMessageNumber();
                                                            currStr = null;
                                                        }
                                                        break;

                                                }
                                                break;
                                        }

                                        timer_counter = 0;
                                    }
                                }
                                break;
                            case 11:
                                // The introduction lasts one tick: it sets the king's animation,
                                // resets the astra state and ends.
                                if (introduction_mesage_displays_on == true) {
                                    setEnemyKingAnimation(0, 7, -1);
                                    resetAstraVariables(false, true);
                                    introduction_mesage_displays_on = false;
                                    break;
                                }
                                if (getting_astra_activated) {
                                    animateAstraRing();
                                }
                                break;
                            case 12: //Dust active mode
                                if (introduction_mesage_displays_on == true) {
                                    timer_counter++;
                                    if (timer_counter > max_timer_count) {
                                        incrementSequenceMessageNumber();
                                        currStr = null;
                                        timer_counter = 0;
                                    }
                                    if (sequence_message_number == 2) { //For deactivating the introduction
                                        introduction_mesage_displays_on = false;
                                    }
                                    break;
                                }
                                // Cycle 3 requests the first dust round, and each completed round
                                // requests the next. A round is counted only when no indicator is
                                // live.
                                if (abhimanyu_walk_cycles_completed == 3) {
                                    if (generate_new_dust_sequence == false) {
                                        generate_new_dust_sequence = true;
                                        if (!dust_indicator_activated) {
                                            total_dust_sequences_generated++;
                                        }
                                    }
                                }
                                if (generate_new_dust_sequence == false && current_dust_sequence_completed == true) {
                                    generate_new_dust_sequence = true;
                                    current_dust_sequence_completed = false;
                                    if (!dust_indicator_activated) {
                                        total_dust_sequences_generated++;
                                    }
                                }
                                if (generate_new_dust_sequence) {
                                    generate_new_dust_sequence = false;
                                    // Twelve rounds are played. The thirteenth request ends the
                                    // level once the last indicator has gone.
                                    if (total_dust_sequences_generated <= 12) {
                                        if (!dust_indicator_activated) {
                                            // The side is left (0) or right (2) with equal chance.
                                            if (rnd.nextInt(2) == 0) {
                                                target_active_currently = 0;
                                            } else {
                                                target_active_currently = 2;
                                            }
                                            dust_indicator_activated = true;//Activated
                                            // The warning phase lasts 10 ticks: the counter is
                                            // decremented and then tested, so it goes from 10 to 0
                                            // in ten passes.
                                            dust_pre_post_hit_counter = 10; //Reset the time counter
                                            dust_pre_hit_indicator_activated = true;
                                            dust_arrow_hit_indicator_activated = false;
                                        }
                                    } else { //The rounds have been completed
                                        if (!dust_indicator_activated) {
                                            gameOverWithAbhimanyuRunningOutOfScreen(10);
                                        }
                                    }
                                }
                                if (dust_indicator_activated) {
                                    if (dust_pre_hit_indicator_activated) {
                                        dust_pre_post_hit_counter--;
                                        if (dust_pre_post_hit_counter == 0) {
                                            dust_pre_hit_indicator_activated = false;
                                            dust_arrow_hit_indicator_activated = true;
                                            // The hit phase tests before decrementing, so a
                                            // counter of 5 lasts six ticks before the indicator is
                                            // removed, and the counter ends at -1.
                                            dust_pre_post_hit_counter = 5; //Time until the dust indicator plane continues to exist
                                        }
                                    } else if (dust_arrow_hit_indicator_activated) {
                                        if (dust_pre_post_hit_counter == 0) {
                                            dust_indicator_activated = false;
                                            dust_arrow_hit_indicator_activated = false;
                                            if (dust_arrow_already_shot) {
                                                if (!(abhimanyu_dust_shot_wrongly_selected)) {
                                                    dust_arrow_already_shot = false;
                                                }
                                            } else { //Dust arrow has not yet been shot, hence shoot it
                                                abhimanyuWronglySelected(true);
                                                dust_arrow_already_shot = true;
                                            }
                                            target_active_currently = 4;
                                        }
                                        dust_pre_post_hit_counter--;

                                    }
                                }
                                if (abhimanyu_dust_shot_wrongly_selected) {
                                    if (abhimanyu_arrow_is_already_shot) { //Shot at abhimanyu
                                        if (abhimanyu_alive_n_shoot_n_hit_complete[1]) {
                                            if (abhimanyu_already_had_a_hit) {
                                                if (abhimanyu_hit_is_death_hit) {
                                                    // arrow_counter is set to 15 when the shot starts,
                                                    // so the arrow takes 12 more steps, from 15 down to
                                                    // 4, before it is hidden.
                                                    if (arrow_counter > 3) {
                                                        updateArrow(abhimanyu_arrow, -2, -1);
                                                        arrow_counter--;
                                                        setAbhimanyuAnimation(5, -1);
                                                    } else {
                                                        ((Node) abhimanyu_arrow.arrow_mesh_group).setRenderingEnable(false);
                                                    }
                                                } else {
                                                    if (abhimanyu_alive_n_shoot_n_hit_complete[2]) {
                                                        abhimanyuWronglySelected(false);
                                                        dust_arrow_already_shot = false;
                                                        current_dust_sequence_completed = true;
                                                    } else {
                                                        if (arrow_counter > 3) {
                                                            updateArrow(abhimanyu_arrow, -2, -1);
                                                            arrow_counter--;
                                                        } else {
                                                            ((Node) abhimanyu_arrow.arrow_mesh_group).setRenderingEnable(false);
                                                        }
                                                        setAbhimanyuAnimation(5, -1);
                                                    }
                                                }
                                            } else {
                                                updateArrow(abhimanyu_arrow, -2, -1);
                                                ((Node) abhimanyu_arrow.arrow_mesh_group).setRenderingEnable(true);
                                                // With the field defaults, 100 - 50 = 50 is not a
                                                // death hit; a later hit at 50 gives 0, which is.
                                                if (abhimanyu_current_health_left - abhimanyus_health_reduction_factor <= 0) {
                                                    abhimanyu_hit_is_death_hit = true;
                                                    abhimanyuDieCineamticInitialiseVariables(true);
                                                    //Prepare death animation for abhimanyu
                                                    setAbhimanyuAnimation(12, -1);
                                                } else {
                                                    abhimanyu_hit_is_death_hit = false; //Not death hit
                                                    setAbhimanyuAnimation(9, -1);
                                                }
                                                abhimanyu_already_had_a_hit = true;
                                            }
                                        } else {
                                            setAbhimanyuAnimation(5, -1);
                                        }
                                    } else {
                                        // The shot at Abhimanyu starts only once entry 1 is true
                                        // and the smoke effect is done.
                                        if (abhimanyu_alive_n_shoot_n_hit_complete[1] && sfx_animation_completed) {
                                            abhimanyu_arrow_is_already_shot = true;
                                            abhimanyu_arrow.arrow_alligned_to_soldier = false;
                                            arrow_counter = 15;
                                        }
                                        setAbhimanyuAnimation(5, -1);
                                    }
                                } else {
                                    if (abhimanyu_walk_cycles_completed >= 3) {
                                        if (!current_dust_sequence_completed) {
                                            if (abhimanyu_alive_n_shoot_n_hit_complete[1] && abhimanyu_alive_n_shoot_n_hit_complete[2]) {
                                                // A round cannot complete while its indicator is
                                                // still shown.
                                                if (!dust_indicator_activated) { //Not to be set true while its dust indicator is still active
                                                    current_dust_sequence_completed = true;
                                                }
                                            }
                                        }
                                    }
                                    setAbhimanyuAnimation(5, -1);
                                }
                                break;
                            case 13: //Swastika formation mode
                                if (introduction_mesage_displays_on == true) {
                                    switch (sequence_message_number) {
                                        case 0:
                                        case 5:
                                            intro_blk_rect_height = intro_blk_rect_height - 20;
                                            if (intro_blk_rect_height == 0) {
                                                incrementSequenceMessageNumber();
                                                currStr = null;
                                                timer_counter = 0; //Reset the counter
                                                // Only the step into message 1 starts animation 17;
                                                // reopening from message 5 does not.
                                                if (sequence_message_number == 1) {
                                                    setAbhimanyuAnimation(17, -1);
                                                }
                                            }
                                            break;
                                        case 4:
                                            intro_blk_rect_height = intro_blk_rect_height + 20;
                                            if (intro_blk_rect_height > 160) {
                                                intro_blk_rect_height = 160; //Make intro_blk's height equal to that
                                                incrementSequenceMessageNumber();
                                                currStr = null;
                                            }
                                            break;

                                    }
                                    timer_counter++;

                                    if (timer_counter > max_timer_count) {
                                        // Messages 0, 4 and 5 advance through the block steps, not
                                        // with time.
                                        if (sequence_message_number != 0 && sequence_message_number != 4 && sequence_message_number != 5)
                                        {
                                            incrementSequenceMessageNumber();
                                            currStr = null; //reset the string
                                        }
                                        switch (sequence_message_number) {
                                            // From message 5 on, the shared update below is
                                            // skipped, which stops all character animation updates
                                            // in this mode.
                                            case 5:
                                                sequence_is_not_swastika_formation = false;
                                                break;
                                            case 7:
                                                introduction_mesage_displays_on = false;
                                                break;
                                        }
                                        timer_counter = 0;
                                    }
                                } else {
                                    if (swastika_formation_completed) {
                                        resetGameOverVariables(true);
                                    }
                                }
                                break;
                            case 14:
                                if (introduction_mesage_displays_on == true) {
                                    if (sequence_message_number == 0) {
                                        intro_blk_rect_height = intro_blk_rect_height - 20;
                                        if (intro_blk_rect_height == 0) {
                                            incrementSequenceMessageNumber();
                                            currStr = null;
                                            timer_counter = 0; //Reset the counter
                                        }
                                    }
                                    break;
                                }
                                if (abhimanyu_continuous_run_while_duryodhan_attacks_is_activated == false) {
                                    sfx_fire_key_press_time--;
                                    // A missed key resets the continuous-walk count and sends the
                                    // king back, only once per return.
                                    if (sfx_fire_key_press_time == 0) {
                                        sfx_fire_key_pressed_is_correct = false; //Key not pressed in time
                                        abhimanyu_walk_cycles_completed_continuously = 0;
                                        if (enemy_king[0].enemy_king_returned_from_hotspot == false) {

                                            setEnemyKingAnimation(0, 14, -1);
                                            enemy_king[0].enemy_king_returned_from_hotspot = true;
                                        }
                                    }
                                }
                                if ((sfx_fire_key_pressed_is_correct == false) && (abhimanyu_walk_cycle_is_completed)) {
                                    updateTargetSelectionActivated = false;
                                    if (abhi_reset_once) {
                                        anim_jump_frames--;
                                        // Exactly 0 plays animation 14. Each later tick counts the
                                        // pause timer, and at 30 the run ends, about 30 ticks
                                        // after animation 14 started.
                                        if (anim_jump_frames <= 0) {

                                            if (anim_jump_frames == 0) {
                                                setAbhimanyuAnimation(14, -1);
                                            } else {
                                                abhimanyu_pause_timer++;
                                                if (abhimanyu_pause_timer == 30) {
                                                    resetGameOverVariables(false);
                                                } else {
                                                    setAbhimanyuAnimation(1, -1);
                                                }

                                            }
                                        }
                                    } else {
                                        setAbhimanyuAnimation(4, -1);
                                        anim_jump_frames = 6; //Anim jump frames
                                        abhi_reset_once = true;
                                    }
                                }
                                if (updateTargetSelectionActivated) {
                                    // After 60 walk cycles, a continuous count of 0 stops
                                    // Abhimanyu with animation 4 and a 6-tick wait, then the run
                                    // is reset.
                                    if (abhimanyu_walk_cycles_completed > 60) {
                                        if (abhimanyu_walk_cycles_completed_continuously == 0) {
                                            if (abhi_reset_once) {
                                                setAbhimanyuAnimation(1, -1);
                                                anim_jump_frames--;
                                                if (anim_jump_frames == 0) {
                                                    resetGameOverVariables(false);
                                                }
                                            } else {
                                                setAbhimanyuAnimation(4, -1);
                                                anim_jump_frames = 6; //Anim jump frames
                                                abhi_reset_once = true;
                                            }
                                        } else {
                                            setAbhimanyuAnimation(5, -1);
                                        }
                                    } else {
                                        setAbhimanyuAnimation(5, -1);
                                    }
                                }
                                updateDuryodhanaKing();

                                break;
                            default:
                                break;
                        }
                        // The switch has only a default, so every basic mode runs this shared
                        // update unless swastika formation has turned it off.
                        if (sequence_is_not_swastika_formation) {
                            //======================================Updating all the current objects========================================
                            switch (basic_mode) {
                                default:
                                    abhimanyuRunAnimation();
                                    // Level 5 reads the animation type from the motion controller,
                                    // while the other levels read abhimanyu_anim_type. The two are
                                    // separate values, so setting only one affects only the levels
                                    // that read it.
                                    if (level == 5) {
                                        if ((abhimanyu.motionController.current_anim_type == 10)
                                                || (abhimanyu.motionController.current_anim_type == 11)) {
                                            abhimanyuArrowAnimation();
                                        }
                                    } else {
                                        if ((abhimanyu_anim_type == 10)
                                                || (abhimanyu_anim_type == 11)) {
                                            abhimanyuArrowAnimation();
                                            if (abhimanyu_arrow_collided_in_air) {
                                                ((Node) abhimanyu_arrow.arrow_mesh_group).setRenderingEnable(false);
                                            }
                                        }
                                    }

                                    // Once animateSFX returns true the effect is no longer driven,
                                    // and the respawn checks above can pass again.
                                    if (sfx_animation_completed == false) {
                                        sfx_animation_completed = animateSFX(false);
                                    }
                                    for (int i = 0; i < max_no_of_soldiers_in_current_sequence; i++) {
                                        soldier_grnd[i].motionController.runAnimation(this, 6, soldier_grnd[i].soldier_complete_grp, true, soldier_grnd[i].soldier_animation_controller, (int) duration, soldier_grnd[i].soldier_alive_n_shoot_n_hit_complete, true);
                                        if (soldier_grnd[i].soldier_grnd_anim_type == 10) {
                                            soldierArrowAnimation(i);
                                        }
                                    }
                                    for (int i = 0; i < max_no_of_enemy_kings; i++) {
                                        enemyKingRunAnimation(i);
                                        // Each king's collision point is stored as its previous
                                        // one for the next tick.
                                        enemy_king[i].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[i].enemyKing_complete_grp,
                                                enemy_king[i].enemyKing_prev_translation_value, enemy_king[i].enemyKing_prev_collision_point);
                                        enemy_king[i].enemyKing_prev_collision_point = enemy_king[i].enemy_king_collision_point;
                                        if ((enemy_king[i].enemy_king_anim_type == 10)
                                                || (enemy_king[i].enemy_king_anim_type == 11)) {
                                            enemyKingArrowAnimation(i);
                                            if (abhimanyu_arrow_collided_in_air) {
                                                ((Node) king_arrow.arrow_mesh_group).setRenderingEnable(false);
                                            }
                                        }
                                    }
                                    break;
                            }
                        }
                        // Keys are polled only when keysActive is set and the screen is still 9
                        // after this pass's mode logic.
                        if (keysActive && (screen_type == SCREEN_INGAME)) {
                            checkKeys();
                        }
                    }
                    // Repaint and sleep run even while paused, so the screen keeps redrawing.
                    repaint();
                    try {
                        // 100 ms sets the gameplay tick; every tick count in this mode is in these
                        // units.
                        mainThread.sleep(100);
                    } catch (Exception e) {
                        System.out.println("err...Thread sleep in run ");
                    }
                    break;
                case SCREEN_GAME_OVER:
                    // The block grows 20 per step, so 8 steps take it from 0 to 160 and the screen
                    // is covered.
                    if (intro_blk_rect_step_no >= 8) {
                        if (game_win_to_main_menu) {
                            // The win-text path swaps the in-game images for the menu ones and
                            // sets the timer to 1, so the close-out runs on the first open tick.
                            if (game_win_text_message_screen) { //Game win text screen
                                unloadIngameImages();
                                loadMenuImages(false);
                                GameEffects.stopSounds();
                                game_over_screen_timer = 1;
                            } else {
                                if (level == 5) {
                                    if (enemy_king_dead) {
                                        try {
                                            // A failed load is only logged, and menu_bg_1 keeps
                                            // its previous image.
                                            menu_bg_1 = Image.createImage("/Menu_Images/winscreen_240x320.png");
                                        } catch (Exception ex) {
                                            System.out.println(new StringBuffer().append("Err with loadMenuImages()...  ").append(ex).toString());
                                        }
                                    }
                                }
                            }
                            // The step count restarts for the next close.
                            intro_blk_rect_step_no = 0;
                        }
                        // Closing stops here, so the following passes open the block again.
                        intro_blk_rect_closes_screen = false;
                        cinematic_block_for_enemy_king_dead = false;
                    }
                    if (intro_blk_rect_closes_screen) {
                        intro_blk_rect_step_no++;
                        intro_blk_rect_height = intro_blk_rect_height + 20;
                    } else {
                        // game_over_screen_timer counts only once the block is fully open. It must
                        // be positive for the exact-0 test to be met.
                        if (intro_blk_rect_height == 0) {
                            if (screen_type == SCREEN_GAME_OVER) {
                                game_over_screen_timer--;
                                if (game_over_screen_timer == 0) {
                                    if (enemy_king_dead) {
                                        introduction_mesage_displays_on = true;
                                        screen_type = SCREEN_INGAME;
                                        cinematic_block_for_enemy_king_dead = false;

                                        switch (level) {
                                            case 1: {
                                                if (level_completed)  //Now the next level has to be loaded
                                                {
                                                    loadLevel((byte) 2);
                                                } else if (sequence == 2) {
                                                    setNewSequenceAs(3);
                                                    initialiseAbhimanyuData(false);
                                                }
                                            }
                                            break;
                                            case 2:
                                                if (level_completed) {
                                                    loadLevel((byte) 3);
                                                } else {
                                                    // Sequences up to 3 go to 4 when health is below
                                                    // 100, otherwise to 5. Later sequences go to 5 if
                                                    // extra regeneration is pending, otherwise to 7 with
                                                    // no soldiers.
                                                    if (sequence <= 3) {
                                                        if (abhimanyu_current_health_left < 100) {
                                                            setNewSequenceAs(4);
                                                        } else {
                                                            setNewSequenceAs(5);
                                                        }
                                                        initialiseEnemyKingData(false);
                                                    } else {
                                                        if (additional_health_regeneration_part) {
                                                            setNewSequenceAs(5);
                                                        } else {
                                                            setNewSequenceAs(7);
                                                            initialiseAbhimanyuData(false);
                                                            for (int i = 0; i < 3; i++) {
                                                                repositionAI(i, false);
                                                            }
                                                            // While this is 0, every soldier loop in the tick is
                                                            // skipped.
                                                            max_no_of_soldiers_in_current_sequence = 0;
                                                            initialiseEnemyKingData(false);

                                                        }
                                                    }

                                                }
                                                break;
                                            case 3:
                                                if (level_completed) {
                                                    loadLevel((byte) 4);
                                                } else {
                                                    // Up to sequence 5, the next sequence is 6 when
                                                    // health is below 100, otherwise 7. Later sequences
                                                    // go to 7 if extra regeneration is pending,
                                                    // otherwise to 11.
                                                    if (sequence <= 5) {
                                                        if (abhimanyu_current_health_left < 100) {
                                                            setNewSequenceAs(6);
                                                        } else {
                                                            setNewSequenceAs(7);
                                                            for (int i = 0; i < 3; i++) {
                                                                repositionAI(i, false);
                                                            }
                                                        }
                                                        initialiseEnemyKingData(false);
                                                    } else {
                                                        if (additional_health_regeneration_part) {
                                                            setNewSequenceAs(7);
                                                            for (int i = 0; i < 3; i++) {
                                                                repositionAI(i, false);
                                                            }
                                                        } else {
                                                            setNewSequenceAs(11);
                                                            for (int i = 0; i < 3; i++) {
                                                                repositionAI(i, false);
                                                            }
                                                        }
                                                        initialiseEnemyKingData(false);
                                                    }
                                                }
                                                break;
                                            case 4:
                                                if (level_completed) {
                                                    loadLevel((byte) 5);
                                                } else {
                                                    // Sequences before 5 go to 4 or 5 depending on
                                                    // health. Sequence 6 goes to 7 with both target
                                                    // planes hidden. Sequence 5, and 7 and above, change
                                                    // nothing here.
                                                    if (sequence < 5) {
                                                        if (abhimanyu_current_health_left < 100) {
                                                            setNewSequenceAs(4);
                                                            initialiseEnemyKingData(false);
                                                        } else {
                                                            setNewSequenceAs(5);
                                                        }
                                                    } else if (sequence == 6) {
                                                        setNewSequenceAs(7);
                                                        ((Node) target_prop[0].target_plane_group).setRenderingEnable(false);
                                                        ((Node) target_prop[1].target_plane_group).setRenderingEnable(false);
                                                        initialiseEnemyKingData(false);
                                                    }
                                                }
                                                break;
                                            case 5:
                                                if (level_completed) {
                                                    // On the first pass the screen closes again from 0
                                                    // with screen_type 11. If the win text is up, that
                                                    // pass also marks the next close for the main menu
                                                    // and unloads the level world. A later pass here
                                                    // clears the flag and stops the menu animation.
                                                    if (game_win_to_main_menu == true) {
                                                        game_win_to_main_menu = false;
                                                        animate_menu = false;
                                                    } else { //Game completed
                                                        intro_blk_rect_step_no = 0;
                                                        intro_blk_rect_height = 0; // Starts with this
                                                        intro_blk_rect_closes_screen = true;
                                                        screen_type = SCREEN_GAME_OVER;
                                                        if (game_win_text_message_screen) {
                                                            game_win_to_main_menu = true;
                                                            sequence = 1;
                                                            game_win_text_message_screen = false;
                                                            unloadWorld(level_dependent_world_group);
                                                        }
                                                    }
                                                } else { //Starting of the next sequence in the level
                                                    if (sequence < 3) {
                                                        setNewSequenceAs(3);
                                                    } else {
                                                        setNewSequenceAs(6);
                                                    }
                                                    initialiseEnemyKingData(false);
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                            }
                        } else if (intro_blk_rect_height > 0) {
                            intro_blk_rect_height = intro_blk_rect_height - 20;
                        }
                    }
                    repaint();
                    try {
                        mainThread.sleep(150);
                    } catch (Exception e) {
                        System.out.println("err...Thread sleep in run ");
                    }
                    break;
            }
            // Sound is handled once per loop pass on every screen, after that screen's own work.
            playSound(soundState);
        }
    }

    /**
     * Renders the M3G world into the given Graphics through a fixed 240×320 clip and viewport.
     */
    private void draw3D(Graphics g) {
        boolean bound = false;
        try {
            g.setClip(0, 0, WIDTH, HEIGHT); //Clip rectangle
            // This binds with a depth buffer and no hints. bound is set only after the bind and
            // viewport calls succeed.
            g3d.bindTarget(g, true, 0);
            g3d.setViewport(0, 0, WIDTH, HEIGHT);
            bound = true;
            ((Object3D) world).animate((int) duration);
            g3d.render(world);
        } catch (Exception e) {
            System.out.println("draw 3d err");
        } finally {
            // M3G rejects releaseTarget without a prior bind, and a target left bound makes the
            // next bindTarget throw. That is why the release sits in finally and is guarded by
            // this flag.
            if (bound) { //Release the target only if it was bound
                g3d.releaseTarget();
            }
        }
    }

    /**
     * Only shakuni_health_meter_hide starts true. abhimanyu_health_meter_hide starts false.
     */
    boolean abhimanyu_health_meter_hide, shakuni_health_meter_hide = true;
    /**
     * This starts at 4. The dust indicator treats 0 as the left target and every other value,
     * including 4, as the right.
     */
    public int target_active_currently = 4; //4=none selected, 0=left , 1=center back , 2=right , 3=center front

    /**
     * This is static, so every instance of the canvas shares it. While it is set, the pause menu's
     * row 1 shows the last menu_text entry.
     */
    static boolean soundOn = false;
    //for mode 4
    boolean enemy_king_selected = false;

    boolean swastika_to_dust_intro_screen_closed;

    /**
     * This is static. On the levels page, rows with an index at or above this value get the lock
     * icon, so 0 locks every level.
     */
    static byte lastUnlockedLevel;


    /*********************************************** 2D PAINTING BELOW *************************************************/
    private void draw2D(Graphics g) {
        //CLIPPING AND ESSENTIAL DISTURBANCES
        g.setClip(0, 0, WIDTH, HEIGHT);
        g.setColor(0, 0, 0);


        // screen_type selects the page. Values with no case here (8, 12, 14, and anything outside
        // 0 to 16) draw nothing this frame.
        switch (screen_type) {
            case SCREEN_LOADING_INDEPENDENT: // logo with loading bar
                g.setColor(0x000000);
                g.fillRect(0, 0, WIDTH, HEIGHT);
                // The logo is centred on the 240x320 screen: x 120 with HCENTER, and its top at
                // 160 minus half its height.
                g.drawImage(mauj_logo, 120, 160 - mauj_logo.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);

                g.setColor(0xff9900);
                // This outlines twelve 10x8 cells on a 12 px pitch, from x 52 to x 194. The frame
                // drawn below spans x 49 to 197 around them.
                for (int i = 0; i < 136; i += 12) {
                    g.drawRect(52 + i, 284, 10, 8);
                }
                // This fills two cells when loading_bar is 0 and one more per step. The limit is
                // loading_bar * 12 + 18, so loading_bar 10 gives 138 and fills all twelve outlined
                // cells (offsets 0 to 132). Values above 10 fill cells past the frame.
                for (int i = 0; i < loading_bar * 12 + 18; i += 12) {
                    g.fillRect(52 + i, 284, 10, 8);
                }

                g.setColor(0x3C84BE);
                g.drawRect(49, 282, 148, 12);

                g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.setColor(255, 255, 255);
                g.drawString("www.studio.example", 125, 297, Graphics.TOP | Graphics.HCENTER);
                break;

            case SCREEN_LOADING_DEPENDENT: // level loading
                drawMenuBg(g);
                // level is 1-based here: level 1 reads level_name[0], and level 0 or below throws
                // ArrayIndexOutOfBoundsException.
                drawMenuFont(g, GameConstants.level_name[this.level - 1],
                        120 - getWidthOfStringForMenuFont(GameConstants.level_name[this.level - 1]) / 2, 147,
                        0);
                // The top of this clip window rises 11 px per loading_bar step (304 at 0, 194 at
                // 10). The arrow drawn at y 208 is therefore uncovered from the bottom up as
                // loading_bar grows.
                g.setClip(115, 304 - loading_bar * 11, 10, 120);
                g.drawImage(this.menu_loader_arrow, 115, 208, Graphics.TOP | Graphics.LEFT);
                // setClip replaces the clip instead of narrowing it, so restoring the full screen
                // here keeps later drawing from staying inside the arrow window.
                g.setClip(0, 0, WIDTH, HEIGHT);
                break;


            case SCREEN_ENABLE_SOUNDS: // sound option
                drawMenuBg(g);
                drawShlokas(g, 0, 3);
                drawMenuFont(g, "Enable Sound ?", 120 - getWidthOfStringForMenuFont("Enable Sound ?") / 2, 240, 1);
                drawLeftSoftKey(g, (byte) 3);
                drawRightSoftKey(g, (byte) 4);
                break;

            case SCREEN_SPLASH: // splash
                g.drawImage(menu_splash, 0, 0, Graphics.TOP | Graphics.LEFT);
                updateTextBlinking(5);
                if (text_blinking_visibility) {
                    // This prompt is centred on x 125, not on the screen centre of 120 used
                    // elsewhere. It is drawn only on frames where text_blinking_visibility is set.
                    drawMenuFont(g, "Press Joystick", 125 - getWidthOfStringForMenuFont("Press Joystick") / 2, 311, 0);
                }
                break;

            case SCREEN_MENU_MAIN: // main menu
                drawMenuBg(g);
                if (animate_menu)
                    menuMainPageAnimation(g);
                else {
                    drawMenuElement(g, point);
                    drawLeftSoftKey(g, (byte) 0);
                    drawRightSoftKey(g, (byte) 2);
                }
                break;

            case SCREEN_MENU_ABOUT: // about
                drawMenuBg(g);
                if (animate_menu)
                    menuSecondaryPagesAnimation(g, "About");
                else {
                    menuSecondaryPagesFinalPanelPosition(g, "About");
                    draw_About(g);
                    drawRightSoftKey(g, (byte) 1);
                }
                break;


            case SCREEN_MENU_HELP: // help
                drawMenuBg(g);
                if (animate_menu)
                    menuSecondaryPagesAnimation(g, "Help");
                else {
                    menuSecondaryPagesFinalPanelPosition(g, "Help");
                    draw_Help(g);
                    drawRightSoftKey(g, (byte) 1);
                }
                break;


            case SCREEN_MENU_EPIC: // the epic
                drawMenuBg(g);
                if (animate_menu)
                    menuSecondaryPagesAnimation(g, "The Epic");
                else {
                    menuSecondaryPagesFinalPanelPosition(g, "The Epic");
                    draw_TheEpic(g, false);
                    drawRightSoftKey(g, (byte) 1);
                }
                break;


            case SCREEN_INGAME: // in game
                // The mode cases set the health meter hide flags before drawHealthMeters runs at
                // the end of this block. The flags are fields, so a value set here carries into
                // later frames until another case changes it.
                if (game_not_paused) {
                    switch (basic_mode) {
                        case 0:
                            switch (sequence_message_number) {
                                case 0:
                                    abhimanyu_health_meter_hide = true;
                                    shakuni_health_meter_hide = true;
                                    animateIntroBlkRectangle(g);
                                    break;

                                case 1:
                                    abhimanyu_health_meter_hide = false;
                                    shakuni_health_meter_hide = false;
                                    break;

                                case 2:
                                    drawHints(g);
                                    break;

                                case 3:
                                    if (text_blinking_visibility) {
                                        // Each hotspot centres the circle on its point, then shows
                                        // a 6 or 7 px slice of image_number_strip through a small
                                        // clip. The strip's x offset picks the slice: hotspot 0
                                        // clips x 37 to 43 with the strip at x 23, showing strip
                                        // columns 14 to 20. An intro_hotpsot_active value outside
                                        // 0 to 3 draws nothing.
                                        switch (intro_hotpsot_active) {
                                            case 0:
                                                g.drawImage(image_number_back_circle,
                                                        40 - image_number_back_circle.getWidth() / 2, 115 - image_number_back_circle.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                                                g.setClip(37, 110, 7, 10);
                                                g.drawImage(image_number_strip, 23, 115 - image_number_strip.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                                                break;

                                            case 1:
                                                g.drawImage(image_number_back_circle,
                                                        105 - image_number_back_circle.getWidth() / 2, 90 - image_number_back_circle.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                                                g.setClip(101, 85, 6, 10);
                                                g.drawImage(image_number_strip, 98, 90 - image_number_strip.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                                                break;

                                            case 2:
                                                g.drawImage(image_number_back_circle,
                                                        165 - image_number_back_circle.getWidth() / 2, 90 - image_number_back_circle.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                                                g.setClip(162, 85, 6, 10);
                                                g.drawImage(image_number_strip, 135, 90 - image_number_strip.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                                                break;

                                            case 3:
                                                g.drawImage(image_number_back_circle,
                                                        140 - image_number_back_circle.getWidth() / 2, 175 - image_number_back_circle.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                                                g.setClip(137, 170, 6, 10);
                                                g.drawImage(image_number_strip, 98, 175 - image_number_strip.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                                                break;


                                        }
                                        // This resets the clip that the hotspot cases narrowed, so
                                        // drawSkipKey can draw across the whole screen.
                                        g.setClip(0, 0, WIDTH, HEIGHT);
                                    }
                                    drawSkipKey(g);
                                    break;

                                // For messages 4 and above, the rectangle animation keeps running
                                // only on level 1.
                                default: //for level 1
                                    if (level == 1) //any higher level avoid this part
                                        animateIntroBlkRectangle(g);
                                    break;
                            }
                            break;

                        case 1:
                            switch (sequence_message_number) {
                                case 0:
                                    abhimanyu_health_meter_hide = true;
                                    animateIntroBlkRectangle(g);
                                    // The health meter comes back once intro_blk_rect_height is
                                    // zero or below.
                                    if (intro_blk_rect_height <= 0) {
                                        abhimanyu_health_meter_hide = false;
                                    }
                                    break;

                                case 1:
                                    abhimanyu_health_meter_hide = false;
                                    drawHints(g);
                                    break;

                                case 2:
                                    abhimanyu_health_meter_hide = false;
                                    drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2 - 4, 0);
                                    drawMenuFont(g, "Get ready to Defend", 120 - getWidthOfStringForMenuFont("Get ready to Defend") / 2, 156, 0);
                                    break;

                                default:
                                    // The key sequence meter is drawn only while elements 1 and 2 of
                                    // abhimanyu_alive_n_shoot_n_hit_complete are both true.
                                    if (abhimanyu_alive_n_shoot_n_hit_complete[2] && abhimanyu_alive_n_shoot_n_hit_complete[1]) {
                                        drawKeySequenceMeter(g);
                                    }
                                    break;

                            }
                            break;

                        case 2:
                            // The time-stop meter is drawn only after the intro messages are
                            // switched off.
                            if (!introduction_mesage_displays_on) {
                                g.drawImage(image_time_stop_meter, 5, 275, Graphics.TOP | Graphics.LEFT);
                                g.drawRegion(image_time_stop_meter, 0, 0, image_time_stop_meter.getWidth(), image_time_stop_meter.getHeight(), Sprite.TRANS_MIRROR,
                                        5 + image_time_stop_meter.getWidth(), 275, Graphics.TOP | Graphics.LEFT);
                                g.setColor(255, 255, 255);

                                // The needle pivots at (5 + meter width, 318), where the two
                                // mirrored halves meet. A non-negative meter_position points into
                                // the right, mirrored half, so its x is measured back from that
                                // half's right edge. A negative one uses the table entry at
                                // -meter_position on the left half. The absolute value of
                                // meter_position must stay below the lengths of meter_position_x
                                // and meter_position_y.
                                if (meter_position >= 0)
                                    g.drawLine(5 + image_time_stop_meter.getWidth(),
                                            318, 5 + 2 * image_time_stop_meter.getWidth() - meter_position_x[meter_position],
                                            318 + meter_position_y[meter_position] - image_time_stop_meter.getHeight());
                                else
                                    g.drawLine(5 + image_time_stop_meter.getWidth(),
                                            318, 5 + meter_position_x[-meter_position], 318 + meter_position_y[-meter_position] - image_time_stop_meter.getHeight());


                                if (text_blinking_visibility)
                                    g.setColor(255, 0, 0);
                                else
                                    g.setColor(0, 255, 0);

                                // The glyphs come from image_time_stop_numbers seen through a 7 px
                                // wide clip, and the image's y offset picks the glyph row. On the
                                // left (meter_position < 0), offsets 286 and 278 show image rows
                                // 18 to 25 and 26 to 33. On the right, offsets 304 and 295 show
                                // rows 0 to 8 and 9 to 17. Blinking switches between the two rows.
                                if (meter_position < 0) {
                                    if (text_blinking_visibility) {
                                        g.setClip(61, 304, 7, 8);
                                        g.drawImage(image_time_stop_numbers, 61, 286, Graphics.TOP | Graphics.LEFT);
                                    } else {
                                        g.setClip(61, 304, 7, 8);
                                        g.drawImage(image_time_stop_numbers, 61, 278, Graphics.TOP | Graphics.LEFT);
                                    }
                                } else {
                                    if (text_blinking_visibility) {
                                        g.setClip(18, 304, 7, 9);
                                        g.drawImage(image_time_stop_numbers, 18, 304, Graphics.TOP | Graphics.LEFT);
                                    } else {
                                        g.setClip(18, 304, 7, 9);
                                        g.drawImage(image_time_stop_numbers, 18, 295, Graphics.TOP | Graphics.LEFT);
                                    }
                                }
                                g.setClip(0, 0, WIDTH, HEIGHT);
                            }
                            break;

                        case 3:
                            switch (sequence_message_number) {
                                case 0:
                                    abhimanyu_health_meter_hide = true;
                                    animateIntroBlkRectangle(g);
                                    break;

                                case 1:
                                    drawHints(g);
                                    break;

                                case 2:
                                    g.setColor(0xffffff);
                                    g.fillRect(0, 150, 240, 20);
                                    drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2, 0);
                                    drawMenuFont(g, "GET READY", 120 - getWidthOfStringForMenuFont("GET READY") / 2, 160, 0);
                                    break;
                            }
                            break;

                        case 4:
                            switch (sequence_message_number) {
                                case 0:
                                    animateIntroBlkRectangle(g);
                                    abhimanyu_health_meter_hide = true;
                                    break;

                                case 1:
                                    drawHints(g);
                                    break;

                                default:
                                    if (enemy_king_selected) {
                                        if (enemy_king_selected_for_fight_is_correct) {
                                            drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2, 0);
                                            drawMenuFont(g, "You selected the correct army", 120 - getWidthOfStringForMenuFont("You selected the correct army") / 2, 160, 0);
                                            // After the correct-army message, the rectangle
                                            // animation starts once auto_anim_counter reaches 25.
                                            if (auto_anim_counter >= 25) animateIntroBlkRectangle(g);

                                        } else {
                                            drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2, 0);
                                            drawMenuFont(g, "YOU HAVE BEEN MYSTIFIED", 120 - getWidthOfStringForMenuFont("YOU HAVE BEEN MYSTIFIED") / 2, 160, 0);
                                        }
                                    } else {
                                        if (king_is_in_focus) {
                                            drawDialogueBox(g, 0, 320 - ingame_dialogue_box_height, 0);
                                            drawMenuFont(g, "PRESS 5 TO SELECT RIGHT ARMY", 120 - getWidthOfStringForMenuFont("PRESS 5 TO SELECT RIGHT ARMY") / 2, 320 - ingame_dialogue_box_height / 2, 0);
                                        }
                                    }
                                    break;
                            }
                            break;

                        case 6:
                            abhimanyu_health_meter_hide = false;
                            switch (sequence_message_number) {
                                case 0:
                                    drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2 - 4, 0);
                                    drawMenuFont(g, "Tap 5 continuously to", 120 - getWidthOfStringForMenuFont("Tap 5 continuously to") / 2, 149, 0);
                                    drawMenuFont(g, "regenerate health", 120 - getWidthOfStringForMenuFont("regenerate health") / 2, 160, 0);
                                    break;

                                case 3:
                                    drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2 - 4, 0);
                                    drawMenuFont(g, "Get Ready", 120 - getWidthOfStringForMenuFont("Get Ready") / 2, 160, 0);
                                    break;
                            }
                            break;

                        case 7:
                            abhimanyu_health_meter_hide = true;
                            switch (sequence_message_number) {
                                case 0:
                                    switch (level) {
                                        case 2:
                                            drawDialogueBox(g, 0, bottom_height, 1);
                                            drawCharacterDialogues(g, 7, 1, 1);
                                            drawSkipKey(g);
                                            break;

                                        case 3:
                                            // On level 3, sequence 3 shows the astra prompt, and
                                            // every other sequence shows the narration with a skip
                                            // key.
                                            if (sequence == 3) {
                                                drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2 - 4, 0);
                                                drawMenuFont(g, "Press # to activate astra", 120 - getWidthOfStringForMenuFont("Press # to activate astra") / 2, 160, 0);
                                                drawGetAstraMessage(g);
                                            } else {
                                                drawDialogueBox(g, 0, bottom_height, 1);
                                                drawMenuFont(g, "I will be able to get", 56, bottom_height + 10, 0);
                                                drawMenuFont(g, "through this bridge of", 56, bottom_height + 25, 0);
                                                drawMenuFont(g, "soldiers by using", 56, bottom_height + 40, 0);
                                                drawSkipKey(g);
                                            }
                                            break;

                                        case 5:
                                            animateIntroBlkRectangle(g);
                                            break;

                                        default:
                                            drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2 - 4, 0);
                                            drawMenuFont(g, "ASTRA MODE - SEQ MES 0", 120 - getWidthOfStringForMenuFont("ASTRA MODE - SEQ MES 0") / 2, 160, 0);
                                            break;
                                    }
                                    break;

                                case 1:
                                    switch (level) {
                                        case 2:
                                            drawDialogueBox(g, 0, bottom_height, 1);
                                            drawCharacterDialogues(g, 7, 2, 1);
                                            drawSkipKey(g);
                                            break;

                                        case 3:
                                            if (sequence == 3) {
                                                drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2 - 4, 0);
                                                drawMenuFont(g, "Press # to activate astra", 120 - getWidthOfStringForMenuFont("Press # to activate astra") / 2, 160, 0);
                                                drawGetAstraMessage(g);
                                            } else {
                                                drawDialogueBox(g, 0, bottom_height, 1);
                                                drawMenuFont(g, "this Surya Astra. I need ", 56, bottom_height + 10, 0);
                                                drawMenuFont(g, "the power to control time", 56, bottom_height + 25, 0);
                                                drawMenuFont(g, "and stop the soldiers.", 56, bottom_height + 40, 0);
                                                drawSkipKey(g);
                                            }
                                            break;

                                        default:
                                            break;
                                    }
                                    break;

                                case 2:
                                    switch (level) {
                                        case 2:
                                            drawGetAstraMessage(g);
                                            break;

                                        case 3:
                                            if (sequence == 3) {
                                                drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2 - 4, 0);
                                                drawGetAstraMessage(g);
                                            } else {
                                                drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2 - 4, 0);
                                                drawGetAstraMessage(g);
                                            }
                                            break;

                                        case 5:
                                            drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2 - 4, 0);
                                            drawGetAstraMessage(g);
                                            break;
                                    }
                                    break;
                            }
                            break;

                        case 8:
                            switch (sequence_message_number) {
                                case 0:
                                    abhimanyu_health_meter_hide = true;
                                    break;

                                case 1:
                                    abhimanyu_health_meter_hide = false;
                                    drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2, 0);
                                    drawMenuFont(g, "Tap 5 continously and the fire", 120 - getWidthOfStringForMenuFont("Tap 5 continously and the fire") / 2, 149, 0);
                                    drawMenuFont(g, "will start clearing.", 120 - getWidthOfStringForMenuFont("will start clearing.") / 2, 160, 0);
                                    drawSkipKey(g);
                                    break;

                                case 2:
                                    drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2, 0);
                                    drawMenuFont(g, "Get Ready.", 120 - getWidthOfStringForMenuFont("Get Ready.") / 2, 160, 0);
                                    break;

                                default:
                                    // The number circle blinks only while
                                    // abhimanyu_walk_cycles_completed is below 27. It is centred
                                    // at (120, 160). The clip covers x 117 to 122 with the strip
                                    // at x 96, showing strip columns 21 to 26.
                                    if (abhimanyu_walk_cycles_completed < 27) {
                                        updateTextBlinking(1);
                                        if (text_blinking_visibility) {
                                            g.drawImage(image_number_back_circle,
                                                    120 - image_number_back_circle.getWidth() / 2, 160 - image_number_back_circle.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                                            g.setClip(117, 155, 6, 10);
                                            g.drawImage(image_number_strip, 96, 160 - image_number_strip.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                                            g.setClip(0, 0, WIDTH, HEIGHT);
                                        }
                                    }
                                    break;
                            }
                            break;

                        case 9:
                            abhimanyu_health_meter_hide = false;

                            break;

                        case 10:
                            abhimanyu_health_meter_hide = true;

                            if (enemy_king_1_for_current_level_dead) {
                                switch (sequence_message_number) {
                                    case 0:
                                        drawGameOver2DPart(g);
                                        animateIntroBlkRectangle(g);
                                        break;

                                    case 1:
                                        animateIntroBlkRectangle(g);
                                        drawCinemaScope(g);
                                        break;

                                    case 2:
                                        drawCinemaScope(g);
                                        break;

                                    case 3:
                                        drawCinemaScope(g);
                                        switch (level) {

                                            case 1:
                                                drawDialogueBox(g, 0, bottom_height, 1);
                                                drawCharacterDialogues(g, 4, 1, 1);
                                                break;

                                            case 3:
                                                // This box style 3 at y 0 pairs with character
                                                // dialogue style 3, and the style 1 box at
                                                // bottom_height pairs with style 1.
                                                drawDialogueBox(g, 0, 0, 3);
                                                drawCharacterDialogues(g, 12, 1, 3);
                                                break;

                                            case 4:
                                                drawDialogueBox(g, 0, 0, 3);
                                                drawCharacterDialogues(g, 20, 1, 3);
                                                break;

                                            default:
                                                drawDialogueBox(g, 0, bottom_height, 1);
                                                drawMenuFont(g, "I give my respect to you,", 56, bottom_height + 10, 0);
                                                drawMenuFont(g, "Duryodhana. However, it is", 56, bottom_height + 25, 0);
                                                drawMenuFont(g, "to inform you that I, ", 56, bottom_height + 40, 0);
                                                break;
                                        }

                                        break;

                                    case 4:
                                        drawCinemaScope(g);
                                        switch (level) {
                                            case 1:
                                                drawDialogueBox(g, 0, bottom_height, 1);
                                                drawCharacterDialogues(g, 4, 2, 1);
                                                break;

                                            case 3:
                                                drawDialogueBox(g, 0, 0, 3);
                                                drawCharacterDialogues(g, 12, 2, 3);
                                                break;

                                            case 4:
                                                drawDialogueBox(g, 0, 0, 3);
                                                drawCharacterDialogues(g, 20, 2, 3);
                                                break;

                                            default:
                                                drawDialogueBox(g, 0, bottom_height, 1);
                                                drawMenuFont(g, "Abhimanyu, single-handedly", 56, bottom_height + 10, 0);
                                                drawMenuFont(g, "will destroy your entire", 56, bottom_height + 25, 0);
                                                drawMenuFont(g, "army.", 56, bottom_height + 40, 0);
                                                break;
                                        }
                                        break;

                                    case 5:
                                        animateIntroBlkRectangle(g);
                                        drawCinemaScope(g);
                                        break;

                                }
                                // After the enemy king's death, the skip key shows only for
                                // messages 2, 3 and 4.
                                if (sequence_message_number < 5 && sequence_message_number > 1)
                                    drawSkipKey(g);
                                // This break leaves the basic_mode 10 case, so the per-level
                                // switch below runs only while enemy_king_1_for_current_level_dead
                                // is false.
                                break;
                            }

                            // Levels outside 1 to 5 draw nothing in this mode.
                            switch (level) {
                                case 1:
                                    animateIntroBlkRectangle(g);

                                    switch (sequence_message_number) {
                                        case 1:
                                            draw_TheIngameEpic(g);
                                            break;

                                        case 2:
                                            draw_TheIngameEpic(g);
                                            break;
                                    }

                                    drawCinemaScope(g);
                                    // The skip key shows on every message except 0 and 4.
                                    if (sequence_message_number != 0 && sequence_message_number != 4)
                                        drawSkipKey(g);
                                    break;

                                case 2:
                                    animateIntroBlkRectangle(g);
                                    drawCinemaScope(g);

                                    switch (sequence_message_number) {
                                        case 1:
                                            if (sequence < 3) {
                                                // Style 3 boxes sit at the top of the screen (y 0)
                                                // and style 1 boxes at bottom_height. The character
                                                // dialogue drawn inside uses the same style number
                                                // as its box.
                                                drawDialogueBox(g, 0, 0, 3);
                                                drawCharacterDialogues(g, 5, 1, 3);
                                            } else {
                                                drawDialogueBox(g, 0, 0, 3);
                                                drawMenuFont(g, "Your luck seems", 20, 10, 0);
                                                drawMenuFont(g, "to be shining", 20, 25, 0);
                                                drawMenuFont(g, "today", 20, 40, 0);
                                            }
                                            break;

                                        case 2:
                                            if (sequence < 3) {
                                                drawDialogueBox(g, 0, 0, 3);
                                                drawCharacterDialogues(g, 5, 2, 3);
                                            } else {
                                                drawDialogueBox(g, 0, 0, 3);
                                                drawMenuFont(g, "but it will", 20, 10, 0);
                                                drawMenuFont(g, "run out soon.", 20, 25, 0);
                                            }
                                            break;

                                        case 3:
                                            if (sequence < 3) {
                                                drawDialogueBox(g, 0, 0, 3);
                                                drawCharacterDialogues(g, 5, 3, 3);
                                            }
                                            break;
                                    }
                                    if (sequence_message_number != 0 && sequence_message_number != 4)
                                        drawSkipKey(g);
                                    break;

                                case 3:
                                    animateIntroBlkRectangle(g);
                                    drawCinemaScope(g);

                                    switch (sequence_message_number) {
                                        case 1:
                                            if (sequence < 6) {
                                                drawDialogueBox(g, 0, 0, 2);
                                                drawCharacterDialogues(g, 9, 1, 2);
                                            } else {
                                                drawDialogueBox(g, 0, 0, 3);
                                                drawCharacterDialogues(g, 12, 1, 3);
                                            }
                                            break;

                                        case 2:
                                            if (sequence < 6) {
                                                drawDialogueBox(g, 0, 0, 2);
                                                drawCharacterDialogues(g, 9, 2, 2);
                                            } else {
                                                drawDialogueBox(g, 0, 0, 3);
                                                drawCharacterDialogues(g, 12, 2, 3);
                                            }
                                            break;

                                        case 3:
                                            if (sequence < 6) {
                                                drawDialogueBox(g, 0, 0, 2);
                                                drawCharacterDialogues(g, 9, 3, 2);
                                            } else {
                                                drawDialogueBox(g, 0, 0, 3);
                                                drawCharacterDialogues(g, 12, 3, 3);
                                            }
                                            break;
                                    }
                                    if (sequence_message_number != 0 && sequence_message_number != 4)
                                        drawSkipKey(g);
                                    break;

                                case 4:
                                    animateIntroBlkRectangle(g);
                                    drawCinemaScope(g);

                                    switch (sequence_message_number) {
                                        case 1:
                                            if (sequence < 6) {
                                                drawDialogueBox(g, 0, bottom_height, 1);
                                                drawCharacterDialogues(g, 16, 1, 1);
                                            } else {
                                                drawDialogueBox(g, 0, 0, 3);
                                                drawMenuFont(g, "How can this kid even", 20, 10, 0);
                                                drawMenuFont(g, "dare to enter the inner", 20, 25, 0);
                                                drawMenuFont(g, "circles of the Vyuah?", 20, 40, 0);
                                            }
                                            break;

                                        case 2:
                                            if (sequence < 6) {
                                                drawDialogueBox(g, 0, bottom_height, 1);
                                                drawCharacterDialogues(g, 16, 2, 1);
                                            } else {
                                                drawDialogueBox(g, 0, 0, 3);
                                                drawMenuFont(g, "Dushashan, defeat and", 20, 10, 0);
                                                drawMenuFont(g, "humiliate him and send him", 20, 25, 0);
                                                drawMenuFont(g, "crying to Arjun.", 20, 40, 0);
                                            }
                                            break;

                                        case 3:
                                            if (sequence < 6) {
                                                drawDialogueBox(g, 0, bottom_height, 1);
                                                drawCharacterDialogues(g, 16, 3, 1);
                                            }
                                            break;
                                    }
                                    if (sequence_message_number != 0 && sequence_message_number != 4)
                                        drawSkipKey(g);
                                    break;

                                case 5:
                                    // On level 5, sequence 1, message 0, the whole screen is
                                    // blacked out while intro_blk_rect_closes_screen is set. This
                                    // happens before the rectangle animation below draws.
                                    if (sequence == 1 && sequence_message_number == 0) {
                                        if (intro_blk_rect_closes_screen) {
                                            g.setColor(0x000000);
                                            g.fillRect(0, 0, WIDTH, HEIGHT);
                                        }
                                    }
                                    switch (sequence_message_number) {
                                        case 0:
                                            if (sequence == 3) {
                                                if (!swastika_to_dust_intro_screen_closed)
                                                    drawGameOver2DPart(g);
                                            }
                                            animateIntroBlkRectangle(g);
                                            drawCinemaScope(g);
                                            break;

                                        case 1:
                                            drawCinemaScope(g);
                                            drawDialogueBox(g, 0, 0, 3);
                                            drawCharacterDialogues(g, 24, 1, 3);
                                            break;

                                        case 2:
                                            drawCinemaScope(g);
                                            drawDialogueBox(g, 0, 0, 3);
                                            drawCharacterDialogues(g, 24, 2, 3);
                                            break;

                                        default:
                                            animateIntroBlkRectangle(g);
                                            drawCinemaScope(g);
                                            break;
                                    }
                                    if (sequence_message_number == 1 || sequence_message_number == 2)
                                        drawSkipKey(g);

                                    break;
                            }
                            break;

                        case 12:
                            if (introduction_mesage_displays_on) {
                                switch (sequence_message_number) {
                                    case 0:
                                        abhimanyu_health_meter_hide = false;
                                        break;

                                    case 1:
                                        g.setColor(0xffffff);
                                        g.fillRect(0, 150, 240, 20);
                                        drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2, 0);
                                        drawMenuFont(g, "GET READY", 120 - getWidthOfStringForMenuFont("GET READY") / 2, 160, 0);
                                        break;
                                }
                            } else {
                                if (dust_indicator_activated) {
                                    updateTextBlinking(1);
                                    if (text_blinking_visibility) {
                                        if (dust_pre_hit_indicator_activated) {
                                            // The 45x35 clip shows one 45 px wide slice of
                                            // image_dust_hit_indicator. In the pre-hit state the
                                            // image is drawn 45 px left of the window (15 - 45 =
                                            // -30 on the left, 179 - 10 - 35 = 134 on the right),
                                            // exposing columns 45 to 89. Otherwise it is drawn at
                                            // the window's own x, exposing columns 0 to 44.
                                            // target_active_currently 0 uses the left window at x
                                            // 15, and every other value uses the right window at x
                                            // 179.
                                            if (target_active_currently == 0) {
                                                g.setClip(15, 60, 45, 35);
                                                g.drawImage(image_dust_hit_indicator,
                                                        -30, 60, Graphics.TOP | Graphics.LEFT);
                                            } else {
                                                g.setClip(179, 60, 45, 35);
                                                g.drawImage(image_dust_hit_indicator,
                                                        179 - 10 - 35, 60, Graphics.TOP | Graphics.LEFT);
                                            }
                                        } else {
                                            if (target_active_currently == 0) {
                                                g.setClip(15, 60, 45, 35);
                                                g.drawImage(image_dust_hit_indicator,
                                                        15, 60, Graphics.TOP | Graphics.LEFT);
                                            } else {
                                                g.setClip(179, 60, 45, 35);
                                                g.drawImage(image_dust_hit_indicator,
                                                        179, 60, Graphics.TOP | Graphics.LEFT);
                                            }
                                        }
                                        g.setClip(0, 0, WIDTH, HEIGHT);
                                    }
                                }
                            }
                            break;

                        case 13:
                            if (introduction_mesage_displays_on) {
                                // This is the top of a dialogue box that sits flush with the
                                // bottom edge of the 320 px screen.
                                int temp_y = 320 - ingame_dialogue_box_height;
                                switch (sequence_message_number) {
                                    case 0:
                                    // Messages 0 and 4 share the same hidden meter, rectangle
                                    // animation and cinema scope bars.
                                    case 4:
                                        abhimanyu_health_meter_hide = true;
                                        animateIntroBlkRectangle(g);
                                        drawCinemaScope(g);
                                        break;

                                    case 1:
                                        drawCinemaScope(g);
                                        break;

                                    case 2:
                                        drawCinemaScope(g);

                                        drawDialogueBox(g, 0, temp_y, 1);
                                        drawCharacterDialogues(g, 22, 1, 1);
                                        drawSkipKey(g);
                                        break;

                                    case 3:
                                        drawCinemaScope(g);
                                        drawDialogueBox(g, 0, temp_y, 1);
                                        drawCharacterDialogues(g, 22, 2, 1);
                                        drawSkipKey(g);
                                        break;

                                    case 5:
                                        abhimanyu_health_meter_hide = true;
                                        renderSwastika(g);
                                        drawHints(g);
                                        animateIntroBlkRectangle(g);
                                        break;

                                    case 6:
                                        renderSwastika(g);
                                        drawHints(g);
                                        break;

                                    default:
                                        renderSwastika(g);
                                        break;
                                }
                            } else {
                                // Once the intro messages are off, this mode draws only the
                                // swastika.
                                renderSwastika(g);
                            }
                            break;

                        case 14:
                            if (introduction_mesage_displays_on) {
                                switch (sequence_message_number) {
                                    case 0:
                                        abhimanyu_health_meter_hide = true;
                                        drawHints(g);
                                        animateIntroBlkRectangle(g);
                                        // As in basic_mode 1, the meter comes back once
                                        // intro_blk_rect_height is zero or below.
                                        if (intro_blk_rect_height <= 0) {
                                            abhimanyu_health_meter_hide = false;
                                        }
                                        break;

                                    case 1:
                                        abhimanyu_health_meter_hide = false;
                                        drawHints(g);
                                        break;
                                }
                            } else {
                                // The centred number circle is hidden once duryodhan_run_in_place
                                // is set or abhimanyu_current_health_left is zero or below.
                                if (!duryodhan_run_in_place && abhimanyu_current_health_left > 0) {
                                    updateTextBlinking(1);
                                    if (text_blinking_visibility) {
                                        g.drawImage(image_number_back_circle,
                                                120 - image_number_back_circle.getWidth() / 2, 160 - image_number_back_circle.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                                        g.setClip(117, 155, 6, 10);
                                        g.drawImage(image_number_strip, 96, 160 - image_number_strip.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                                        g.setClip(0, 0, WIDTH, HEIGHT);
                                    }
                                }
                            }
                            break;
                    }
                    drawHealthMeters(g);
                    if (cinematic_block_for_enemy_king_dead)
                        drawCinemaScope(g);
                    // This break leaves the screen_type 9 case, so the pause overlay below is
                    // drawn only when game_not_paused is false.
                    break;
                }

                //game paused: pause message and health meters
                if (level == 5) {
                    // On level 5, sequence 2, from message 5 onward, the swastika is rendered
                    // again so it stays on screen behind the pause box.
                    if (sequence == 2 && sequence_message_number >= 5) {
                        renderSwastika(g);
                    }
                }

                // 160 - ingame_dialogue_box_height / 2 centres the box vertically on the 320 px
                // screen. The two text lines inside it sit at y 149 and 160.
                drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2, 0);
                drawMenuFont(g, "Game paused", 120 - getWidthOfStringForMenuFont("Game paused") / 2, 149, 0);
                drawMenuFont(g, "Press 5 / Fire to continue", 120 - getWidthOfStringForMenuFont("Press 5 / Fire to continue") / 2, 160, 0);
                drawHealthMeters(g);
                break;

            case SCREEN_GAME_PAUSED: // pause menu
                drawMenuBg(g);
                if (animate_menu) {
                    menuGamePausePageAnimation(g);

                    // While the page is animating, this break leaves the screen_type 10 case
                    // before the rows and the soft key are drawn.
                    break;
                } else {
                    // Each row's panel is menu_panel drawn at x 55, plus a mirrored copy of its
                    // first 65x26 pixels starting at x 120. The two halves therefore meet on the
                    // screen's centre line.
                    for (int i = 0; i < game_pause_text_y_coordinates.length; i++) {
                        g.drawImage(menu_panel,
                                55, game_pause_text_y_coordinates[i], Graphics.TOP | Graphics.LEFT);
                        g.drawRegion(menu_panel, 0, 0, 65, 26, Sprite.TRANS_MIRROR, 120,
                                game_pause_text_y_coordinates[i], Graphics.TOP | Graphics.LEFT);

                        // Row 1 carries the sound label. While soundOn is set, the last entry of
                        // menu_text replaces game_pause_text[1].
                        if (i == 1) {
                            if (soundOn) {
                                drawMenuFont(g, menu_text[menu_text.length - 1],
                                        120 - getWidthOfStringForMenuFont(menu_text[menu_text.length - 1]) / 2,
                                        game_pause_text_y_coordinates[i] + 10, 1);
                            } else {
                                drawMenuFont(g, game_pause_text[i],
                                        120 - getWidthOfStringForMenuFont(game_pause_text[i]) / 2,
                                        game_pause_text_y_coordinates[i] + 10, 1);
                            }
                        } else {
                            drawMenuFont(g, game_pause_text[i],
                                    120 - getWidthOfStringForMenuFont(game_pause_text[i]) / 2,
                                    game_pause_text_y_coordinates[i] + 10, 1);
                        }
                    }

                    // This redraws the selected row in font style 0 over the style 1 copy, with
                    // the same sound-label swap for row 1. point must be a valid index into
                    // game_pause_text_y_coordinates.
                    if (point == 1) {
                        if (soundOn) {
                            drawMenuFont(g, menu_text[menu_text.length - 1],
                                    120 - getWidthOfStringForMenuFont(menu_text[menu_text.length - 1]) / 2,
                                    game_pause_text_y_coordinates[point] + 10, 0);
                        } else {
                            drawMenuFont(g, game_pause_text[point],
                                    120 - getWidthOfStringForMenuFont(game_pause_text[point]) / 2,
                                    game_pause_text_y_coordinates[point] + 10, 0);
                        }
                    } else {
                        drawMenuFont(g, game_pause_text[point],
                                120 - getWidthOfStringForMenuFont(game_pause_text[point]) / 2,
                                game_pause_text_y_coordinates[point] + 10, 0);
                    }
                    drawLeftSoftKey(g, (byte) 0);
                }
                break;

            case SCREEN_GAME_OVER: // game over
                // The game-over 2D layer is drawn only once intro_blk_rect_closes_screen is false.
                // The rectangle animation then runs over it.
                if (!intro_blk_rect_closes_screen) {
                    drawGameOver2DPart(g);
                }
                animateIntroBlkRectangle(g);
                if (cinematic_block_for_enemy_king_dead)
                    drawCinemaScope(g);
                break;

            case SCREEN_EXIT: // exit option
                drawMenuBg(g);
                if (animate_menu)
                    menuSecondaryPagesAnimation(g, "Exit");
                else {
                    menuSecondaryPagesFinalPanelPosition(g, "Exit");
                    drawMenuFont(g, "Are you sure ?", 120 - getWidthOfStringForMenuFont("Are you sure ?") / 2, 160, 1);
                    drawLeftSoftKey(g, (byte) 3);
                    drawRightSoftKey(g, (byte) 4);
                }
                break;

            case SCREEN_UNLOCKED_LEVELS: // levels
                drawMenuBg(g);
                if (animate_menu)
                    menuSecondaryPagesAnimation(g, "Levels");
                else {
                    menuSecondaryPagesFinalPanelPosition(g, "Levels");
                    for (int i = 0; i < 5; i++) {
                        drawMenuFont(g, level_name[i], 48, 92 + i * 28, 1);
                        // Rows whose index is at or above lastUnlockedLevel get the lock icon. For
                        // example, lastUnlockedLevel 2 locks rows 2 to 4, 0 locks all five, and 5
                        // or more locks none.
                        if (i > lastUnlockedLevel - 1)
                            g.drawImage(level_lock,
                                    168, 92 + i * 28, Graphics.TOP | Graphics.LEFT);
                    }
                    // This redraws the highlighted row in font style 0 over its style 1 copy.
                    // point must be 0 to 4 here.
                    drawMenuFont(g, level_name[point], 48, 92 + point * 28, 0);

                    drawLeftSoftKey(g, (byte) 0);
                    drawRightSoftKey(g, (byte) 1);
                }
                break;

            case SCREEN_PROGRESS_LOSS: // new game confirmation
                drawMenuBg(g);
                drawMenuFont(g, "All current progress", 120 - getWidthOfStringForMenuFont("All current progress") / 2, 147, 0);
                drawMenuFont(g, "will be lost", 120 - getWidthOfStringForMenuFont("will be lost") / 2, 167, 0);
                // The confirmation line uses font style 1, while the warning lines above use style
                // 0.
                drawMenuFont(g, "Are you sure ?", 120 - getWidthOfStringForMenuFont("Are you sure ?") / 2, 227, 1);
                drawLeftSoftKey(g, (byte) 3);
                drawRightSoftKey(g, (byte) 4);
                break;

        }

    }


    // menu background and loader arrow
    Image menu_bg_1 = null, menu_loader_arrow = null;

    // some values
    int bottom_height, ingame_dialogue_box_width, ingame_dialogue_box_height;
    /**
     * Filled from the last row of the sphere collision points file; it is public while the other
     * three position tables are private.
     */
    public float[] soldier_grnd_waiting_position = new float[3];

    
    /**
     * Only screen types 8 and 9 render the 3D world, and draw2D always runs afterwards so the 2D
     * layer sits on top of it.
     */
    public void paint(Graphics g) {
        if ((screen_type == SCREEN_INGAME) || (screen_type == SCREEN_LEVEL_START)) {
            // draw 3D scene
            draw3D(g);
        }
        draw2D(g);
    }
    
    /**
     * Each call runs one step chosen by count and then advances count, so the caller must keep
     * calling until screen_type becomes 2. Because the default branch sets count to -1 and the
     * trailing increment brings it to 0, the next use starts again at step 0.
     */
    public void loadingLevelIndependentData() {
        switch (count) {
                case 0:
                    try {
                        // menu images
                        Abhimanyu_3D_Canvas.menu_font = Image.createImage("/Menu_Images/menu_font_yellow.png");
                        Abhimanyu_3D_Canvas.menu_font_selected = Image.createImage("/Menu_Images/menu_font_grey.png");
                    } catch (Exception ex) {
                        System.out.println(" err loading bg/image_message_sgt/image_cross_air... ");
                        ex.printStackTrace();
                    }
                    // intialising sounds in general form
    GameEffects.InitialiseSounds(GameEffects.sounds[0]);

    // loading basics
    loadGame();

     // collision mesh
    loadWorldProps_800x800();
    loadWorldProps_200x200();
    loadWorldProps_400x400();

    Collision.CollisionConstructor();
    // loading sphere collisionpoints
    Collision.sphere_collision_points = load_2D_floatArray("/Text_Data/sphere_collision_points_1");
    // Rows 0-3 go to the before-target positions, rows 4-7 to the target positions and rows 8-10
    // to the respawn positions, so respawn index 3 is never written here. Every row from 11 on
    // overwrites the single waiting position, so only the last row counts. Each row needs at least
    // 3 values.
    for (int i = 0; i < Collision.sphere_collision_points.length; i++) {
        if(i<4) {
            for (int j = 0; j < 3; j++) {
                soldier_grnd_b4_target_position[i][j] = Collision.sphere_collision_points[i][j];
            }
        }
        else if(i<8) {
            for (int j = 0; j < 3; j++) {
                soldier_grnd_target_position[i-4][j] = Collision.sphere_collision_points[i][j];
            }
        }
        else if(i<11) {
            for (int j = 0; j < 3; j++) {
                soldier_grnd_respawn_position[i-8][j] = Collision.sphere_collision_points[i][j];
            }
        }else{
            for (int j = 0; j < 3; j++) {
                soldier_grnd_waiting_position[j] = Collision.sphere_collision_points[i][j];
            }
        }
    }
    Collision.loadHashTable();
                    
    // loading_bar goes up only on the steps that increment it; step 4 does not, and the default
    // branch sets it to 12 directly.
    loading_bar++;
                    break;

                case 1:
                    // cinematic_differences
                    cinematic_cam_translate_differences =
                            load_2D_floatArray("/Text_Data/cinematic_cam_translate_differences");
                    cinematic_cam_rotate_differences =
                            load_2D_floatArray("/Text_Data/cinematic_cam_rotate_differences");
                    
                    die_type_2_cam_trans_diff =
                            load_2D_floatArray("/Text_Data/die_type_2_cam_trans_diff");
                    die_type_2_cam_rot_diff =
                            load_2D_floatArray("/Text_Data/die_type_2_cam_rot_diff");
                    
                    abhimanyu_cinematic_cam_trans_diff =
                            load_2D_floatArray("/Text_Data/cinematic_cam_abhimanyu_translate_differences");
                    abhimanyu_cinematic_cam_rot_diff =
                            load_2D_floatArray("/Text_Data/cinematic_cam_abhimanyu_rotate_differences");
                    loading_bar++;
                    break;

                case 2:
                    try {
                        // sky image
                        this.level_bg = Image.createImage("/BG_sky.png");

                    } catch (Exception ex) {
                        System.out.println("Error loading sky image...  " + ex);
                        ex.printStackTrace();
                    }
                   
    // If the sky image failed to load, level_bg is still null here and the Image2D constructor
    // throws. Image2D keeps its own pixels, so the LCDUI image can be released right after.
    img2D_bg = new Image2D(Image2D.RGB, level_bg);
    level_background.setImage(img2D_bg);
    level_bg = null;

                    
                   
             loadAbhimanyu();
            // These fields are read from abhimanyu right after loadAbhimanyu, so that call must
            // have assigned it.
            abhimanyu_complete_grp = abhimanyu.abhimanyu_complete_grp;
        abhimanyu_animation_controller = abhimanyu.abhimanyu_animation_controller;
        abhimanyu_texture2D = abhimanyu.abhimanyu_texture2D;

        Image abhimanyu_clothes_normal_image = null, abhimanyu_clothes_for_astra_image = null;
        try {
            abhimanyu_clothes_for_astra_image = Image.createImage("/Abhimanyu/Astra_Abhimanyu_Mapp_128x128.png");
            abhimanyu_clothes_normal_image = Image.createImage("/Abhimanyu/Abhimanyu_Mapp_128x128.png");
        } catch (Exception ex) {
            System.out.println(" err loading abhimanyu clothes image ");
            ex.printStackTrace();
        }
        // If either clothes image failed to load it is null here, and this Image2D constructor
        // throws.
        abhimanyu_clothes_for_astra_image2D = new Image2D(Image2D.RGB, abhimanyu_clothes_for_astra_image);
        abhimanyu_clothes_for_astra_image = null;
        abhimanyu_clothes_normal_image2D = new Image2D(Image2D.RGB, abhimanyu_clothes_normal_image);
        abhimanyu_clothes_normal_image = null;
                    
                    loading_bar++;
                    break;
                case 3:
                    // LOAD THREE ENEMY KINGS
                    for (int i = 0; i < 3; i++) {
                        // loadEnemyKing(i) must fill enemy_king[i] before its group and both
                        // animation controllers are copied out.
                        this.loadEnemyKing(i);
                        enemy_king_complete_grp[i] = enemy_king[i].enemyKing_complete_grp;
                        enemy_king_body_animation_controller[i] = enemy_king[i].enemy_king_body_animation_controller;
                        enemy_king_torso_animation_controller[i] = enemy_king[i].enemy_king_torso_animation_controller;
                    }
                    loading_bar++;
                    break;
                case 4:
                   loadAI();
                    break;
                case 5:
                    // arrow 
                    // abhimanyu arrow
                    loadArrow(0);
                    // king arrow
                    loadArrow(3);
                    loading_bar++;
                    break;
                case 6:
                    loadSFX();
                    loading_bar++;
                    break;
                case 7:
                    // template target plane
                    Image target_plane_image_green = null , target_plane_image_red = null;
                    try {
                        target_plane_image_green=
                        Image.createImage("/Props/01_green_21may08.png");
                        target_plane_image_red=
                        Image.createImage("/Props/01_red_21may08.png");
                    }catch(Exception ex){
                        System.out.println(" err loading red/green target plane image ");
                        ex.printStackTrace();
                    }
                    // RGBA keeps the alpha of the target plane images; a load failure leaves null
                    // and makes this constructor throw.
                    target_image2D_green = new Image2D(Image2D.RGBA, target_plane_image_green);
                    target_plane_image_green = null;
                    target_image2D_red = new Image2D(Image2D.RGBA, target_plane_image_red);
                    target_plane_image_red = null;

                    // 4 props
                    for(int i=0;i<4;i++) {
                        target_prop_intially[i] = new Props(world);
                        ((Transformable)(target_prop_intially[i].target_plane_group)).setScale(1.2f, 1.2f, 1.2f);
                        ((Transformable)(target_prop_intially[i].target_plane_group)).setTranslation(
                                soldier_grnd_target_position[i][0],soldier_grnd_target_position[i][1],
                                soldier_grnd_target_position[i][2]+10.0f);
                        target_prop_intially[i].target_plane_texture_2d.setImage(target_image2D_green);
                        ((Node)(target_prop_intially[i].target_plane_group)).setRenderingEnable(false);
                    }

                    break;
                case 8:
                    loadAstra();
                    loading_bar++;
                    break;
                case 9:
                    // The record store is opened in the last step, just before the images, and the
                    // next call then falls through to the default branch.
                    setDatabase("Abhimanyu_3D_RMS");
                    loadImages();
                    loading_bar++;
                    break;
                default:
                    count = -1;
                    loading_bar = 12;
                    screen_type = SCREEN_ENABLE_SOUNDS;
                    break;
            }
            count++;
    }

    public void destroyAll() {
        timer_counter = 0;
        mainThread = null;
    }
    /**
     * This uses the same count-driven stepping as loadingLevelIndependentData, and screen_type 9
     * marks the end. Most steps call repaint so the loading bar moves between calls.
     */
    public void loadingLevelDependentData() {
            switch (count) {
                case 0:
                    unloadMenuImages();
                    loadIngameImages();

                    // level_dependent_world_group is null on the first load, so unloadWorld is
                    // called only when a previous level's group exists to empty.
                    if (level_dependent_world_group == null) {
                        // This step advances count itself and the trailing increment adds one
                        // more, so count goes from 0 to 2 and the next call runs step 2.
                        count++;
                    } else {
                        unloadWorld(level_dependent_world_group);
                        count++;
                    }

                    // unload 2d image
                    unloadImage2D();

                    loading_bar++;
                    repaint();
                    break;
                case 1:
                    
                    break;
                case 2:
                    // basic mode is intially set to TRUE for all level
                    setBasicMode();
                    // The loop covers all 7 entries, matching the size of
                    // basic_mode_played_for_first_time.
                    for (int i = 0; i < 7; i++) {
                        basic_mode_played_for_first_time[i] = true;
                    }
                    break;
                case 3:
                    // This step moves the loading bar by two, repainting after each move.
                    loading_bar++;
                    repaint();
                    loading_bar++;
                    repaint();
                    break;

                case 4:
                    // sfx images
                    loadSFXImages();

                    loading_bar++;
                    repaint();
                    break;
                case 5:
                    loading_bar++;
                    repaint();
                    break;
                case 6:
                    // level dependent world
                    level_dependent_world_group = new Group();
                    
                    loading_bar++;
                    repaint();
                    break;
                case 7:
                    
                    // Only level 4 loads the centroid selection ring and the blue and red position
                    // ring images.
                    if (level == 4) {
                        Image target_plane_image_centroid_selection_ring = null;
                        Image target_plane_image_centroid_position_ring_blue = null;
                        Image target_plane_image_centroid_position_ring_red = null;
                        try {
                            target_plane_image_centroid_selection_ring =
                                    Image.createImage("/Props/01_Selection_centre_point_attack_31march08.png");
                            target_plane_image_centroid_position_ring_blue =
                                    Image.createImage("/Props/02_Blue_centre_point_attack_31march08.png");
                            target_plane_image_centroid_position_ring_red =
                                    Image.createImage("/Props/03_Red_centre_point_attack_31march08.png");

                        } catch (Exception ex) {
                            System.out.println(" err loading 3kings running centroid image ");
                            ex.printStackTrace();
                        }

                        target_image2D_centroid_selection_ring = new Image2D(Image2D.RGBA, target_plane_image_centroid_selection_ring);
                        target_plane_image_centroid_selection_ring = null;
                        target_image2D_centroid_position_ring_blue = new Image2D(Image2D.RGBA, target_plane_image_centroid_position_ring_blue);
                        target_plane_image_centroid_position_ring_blue = null;
                        target_image2D_centroid_position_ring_red = new Image2D(Image2D.RGBA, target_plane_image_centroid_position_ring_red);
                        target_plane_image_centroid_position_ring_red = null;
                    }

                    loading_bar++;
                    repaint();
                    break;
                case 8:
                    loadSFXLevelSpecific();
                    loading_bar++;
                    repaint();
                    break;
                case 9:
                    ((Group) world).addChild(level_dependent_world_group);
                    // setting active camera
                    world.setActiveCamera(cam_world_top);

                    loading_bar++;
                    repaint();
                    break;
                case 10:
                    // load data
                    loadLevelData();
                    loadLight();

                    loading_bar++;
                    repaint();
                    break;
                default:
                    loading_bar = 12;
                    // Screen type 9 switches paint over to 3D drawing. The menu background and
                    // loader arrow are dropped only here, after loading is finished.
                    screen_type = SCREEN_INGAME;

                    // initialise variable
                    cinematic_block_for_enemy_king_dead = false;
                    menu_bg_1 = null;
                    menu_loader_arrow = null;
                    timer_counter = 0;
                    count = -1;
                    repaint();
                    break;
            }
            // count is 0 after the switch only if it came in as -1; otherwise every step,
            // including the default that sets -1, ends with this increment.
            if(count != 0) {
                count++;
            }
        }

    private void loadMenuImages(boolean load_win_screen_bg) {

            try {
                // menu images
                if(load_win_screen_bg) {
                    this.menu_bg_1 = Image.createImage("/Menu_Images/winscreen_240x320.png");
                }else {
                    this.menu_bg_1 = Image.createImage("/Menu_Images/menubg.png");
                }

                this.menu_loader_arrow = Image.createImage("/Menu_Images/arrow_loader.png");
                Abhimanyu_3D_Canvas.menu_panel = Image.createImage("/Menu_Images/menu_panel.png");
                Abhimanyu_3D_Canvas.scroller = Image.createImage("/Menu_Images/scroller.png");
                Abhimanyu_3D_Canvas.level_lock = Image.createImage("/Menu_Images/lock_01.png");
            } catch (Exception ex) {
                System.out.println("Err with loadMenuImages()...  " + ex);
            }
        }

        private void loadIngameImages() {

            try {

                this.ingame_dialogue_box = Image.createImage("/Ingame_Images/Console/DialogBox.png");
                this.ingame_health_bar = Image.createImage("/Ingame_Images/Console/console_elements.png");
                this.image_number_back_circle = Image.createImage("/Ingame_Images/number_back_circle_01.png");
                this.image_number_strip = Image.createImage("/Ingame_Images/number_strip_01.png");

                loadDialogueFacesImages();
                // Levels 2 and 3 load the defence key-sequence images, level 3 also loads the time
                // stop meter and its digits, and level 5 loads the dust hit indicator. Other
                // levels load only the common console images.
                switch (level) {
                    case 2:
                     
                        loadDefenceImages();
                        break;

                    case 3:
                       
                        loadDefenceImages();

                        this.image_time_stop_meter = Image.createImage("/Ingame_Images/Console/balance_meter.png");
                        this.image_time_stop_numbers = Image.createImage("/Ingame_Images/Console/numbers_240x320.png");
                        break;

                    case 5:
                        this.image_dust_hit_indicator = Image.createImage("/Ingame_Images/Dust_Formation/danger_indicator_01.png");
                        break;


                }
            } catch (Exception ex) {
                System.out.println("Err with loadIngameImages()...  " + ex);
                ex.printStackTrace();
            }
            ingame_dialogue_box_width = ingame_dialogue_box.getWidth();
            ingame_dialogue_box_height = ingame_dialogue_box.getHeight();

            // This assumes a screen 320 pixels high; for example, a 60-pixel dialogue box gives
            // bottom_height 260. If the dialogue box image failed to load, the getWidth call above
            // throws.
            bottom_height = 320 - ingame_dialogue_box_height;
        }

        private void loadDialogueFacesImages() {
            try {
                image_dialogue_faces[0] = Image.createImage("/Ingame_Images/Console/faces_abhimanyu_01.png");
                image_dialogue_faces[1] = Image.createImage("/Ingame_Images/Console/face_shakuni_01.png");
                image_dialogue_faces[2] = Image.createImage("/Ingame_Images/Console/face_duryodhan_01.png");
                image_dialogue_faces[3] = Image.createImage("/Ingame_Images/Console/face_jayadrath_01.png");
                image_dialogue_faces[4] = Image.createImage("/Ingame_Images/Console/face_dusshasan_01.png");
            } catch (Exception ex) {
                System.out.println("Err with loadDialogueFacesImages()...  " + ex);
                ex.printStackTrace();
            }
        }

        private void unloadDialogueFacesImages() {
            for (int i = 0; i < image_dialogue_faces.length; i++) {
                image_dialogue_faces[i] = null;
            }
        }

        private void unloadIngameImages() {
            ingame_dialogue_box = null;
            ingame_health_bar = null;
            image_time_stop_meter = null;
            image_time_stop_numbers = null;
            image_dust_hit_indicator = null;
            image_number_back_circle = null;
            image_number_strip = null;
            unloadDialogueFacesImages();

            unloadDefenceImages();
        }

        /**
         * Only the panel, scroller and lock are released here; the menu fonts stay loaded, and
         * menu_bg_1 and the loader arrow are cleared when level loading finishes.
         */
        private void unloadMenuImages() {
            menu_panel = null;
            scroller = null;
            level_lock = null;
        }

        private void loadDefenceImages() {
            try {
                this.image_keysequence_animation = Image.createImage("/Ingame_Images/Graphics_2D/defence_mode_all.png");
                this.image_keysequence_numbers = Image.createImage("/Ingame_Images/Graphics_2D/number.png");

            } catch (Exception ex) {
                System.out.println("Err with loadDefenceImages()...  " + ex);
                ex.printStackTrace();
            }
        }

        private void unloadDefenceImages() {
            image_keysequence_animation = null;
            image_keysequence_numbers = null;
        }

       /**
        * This always takes child 0 until the group is empty, and it empties nested groups
        * depth-first before detaching them. It also clears level_dependent_world_group, so the
        * next level builds a new one.
        */
       private void unloadWorld(Group world_to_unload) {
            short i = 0;
            while (world_to_unload.getChildCount() != 0) {
                Node n = world_to_unload.getChild(0);

                if (n instanceof Group) {
                    Group g1 = (Group) n;
                    removeChildNode(world_to_unload, g1);
                }
                world_to_unload.removeChild(n);
                n = null;
                i++;
            }
            world_to_unload = null;
            level_dependent_world_group = null;
            System.gc();
        }

        /**
         * This is recursive: each nested group is emptied before being removed from its own
         * parent, so the depth of recursion equals the depth of the group tree.
         */
        private void removeChildNode(Group parent_grp, Group child_grp) {
            short j = 0;
            while (child_grp.getChildCount() != 0) {
                Node n = child_grp.getChild(0);

                if (n instanceof Group) {
                    Group g1 = (Group) n;
                    removeChildNode(child_grp, g1);
                }
                child_grp.removeChild(n);
                parent_grp.removeChild(n);
                n = null;
                j++;
            }
        }


	//CAMERA
	int abhimanyu_shadow_smoke_water_height_increased;
	
//================================================= method to LOAD GAME ENVIRONMENT =====================================================//
	public void loadGame(){
		try {
			// If the load fails, world stays null and every find below throws. Each find also
			// needs the user ID and object type stored in this file.
			world = (World) Loader.load("/World_Panning/World_Panning_06_10.m3g")[0];
		} catch (Exception e) {
			System.out.println("Err loading world level 3.. seq 1......." + e);
		}

		//CAM
		cam_world_top = (Camera) ((Object3D) world).find( 4 );
		// The near plane at 500 and far plane at 7500 bound what the top camera can show.
		cam_world_top.setPerspective(50.666668f,	0.75f,	500.0f, 7500.0f);
		cam_world_top_group = (Group) ((Object3D) world).find( 5 );
		
		abhimanyu_cam_astra = (Camera) ((Object3D) world).find( 13 );
		abhimanyu_astra_cam_anim_grp = (Group) ((Object3D) world).find( 14 );
		abhimanyu_astra_cam_grp = (Group) ((Object3D) world).find( 15 );
		abhimanyu_cam_astra_anim_controller = (AnimationController) ((Object3D) world).find( 8 );


		abhimanyu_cam_current_perspective = 45.0f;
		// The field of view is 45 / 0.75 = 60 degrees. The aspect of 0.75 matches a 240x320
		// portrait screen.
		abhimanyu_cam_astra.setPerspective(abhimanyu_cam_current_perspective/0.75f, 0.75f, 0.1f, 10000.0f);
		

		//CINEMATIC CAM
		cinematic_cam_grp = (Group) ((Object3D) world).find( 26 );
		cinematic_cam_translation_grp = (Group) ((Object3D) world).find( 25 );
		cinematic_cam_rotation_z_grp = (Group) ((Object3D) world).find( 24 );
		cinematic_cam_rotation_y_grp = (Group) ((Object3D) world).find( 23 );
		cinematic_cam_rotation_x_grp = (Group) ((Object3D) world).find( 22 );
		cinematic_cam = (Camera) ((Object3D) world).find( 21 );
		cinematic_cam.setPerspective(53.333332f,	0.75f,	100.0f, 10000.0f);
		

		//SOLDIER ARMY PLANE
		world_soldier_army_plane = (Mesh) ((Object3D) world).find( 36 );
		world_soldier_army_plane_appearance = (Appearance) ((Object3D) world).find( 35 );
		soldier_army_plane_texture_2D = (Texture2D) ((Object3D) world).find( 34 );
		world_time_stop_plane = (Mesh) ((Object3D) world).find( 42 );
		// Alpha blending with depth writes off keeps the plane's see-through parts from hiding
		// geometry drawn after it.
		CompositingMode world_soldier_army_plane_compo = new CompositingMode();
		world_soldier_army_plane_compo.setBlending(CompositingMode.ALPHA);
		world_soldier_army_plane_compo.setAlphaWriteEnable(false);
		world_soldier_army_plane_compo.setDepthWriteEnable(false);
		world_soldier_army_plane_appearance.setCompositingMode(world_soldier_army_plane_compo);
		
		world_grnd_grp = (Group) ((Object3D) world).find( 82 );
		world_grnd_texture_2D = (Texture2D) ((Object3D) world).find( 67 );

		Image world_grnd_grass_image = null;
		try {
			world_grnd_grass_image = Image.createImage( "/World_Panning/Ground128x128_25feb08.png");
		} catch (Exception ex) {
			System.out.println(" err loading wrld grnd fire/grass/transition images ");
			ex.printStackTrace();
		} 
		world_grnd_grass_image_2D = new Image2D(Image2D.RGB , world_grnd_grass_image);
		world_grnd_grass_image = null;

		//PROPS SYSTEM
		world_prop_rock_mesh_1 = (Mesh) ((Object3D) world).find( 58 );
		world_prop_rock_mesh_2 = (Mesh) ((Object3D) world).find( 52 );
		
		world.setBackground( level_background );

		//ambient light
		Light l = new Light();
		// This ambient light is added at the root of the world, so it reaches every lit mesh.
		l.setMode(Light.AMBIENT);
		l.setIntensity(5f);
		l.setColor(0xffffff);
		((Group)world).addChild(l);


	}

	public void loadAbhimanyu(){
		abhimanyu = new Abhimanyu(world);

		abhimanyu_shadow_smoke_water_height_increased = 75;
	}

	/**
	 * enemy_king_no must be 0 to 2, the bounds of enemy_king.
	 */
	public void loadEnemyKing(int enemy_king_no){
		enemy_king[enemy_king_no] = new EnemyKing(world);
	}

	public void loadAI(){

		//Soldier3D...
		for (int index = 0; index < 3; index++) {
			soldier_grnd[index] = new Soldier(world);
			// The loading bar advances once per soldier, so it rises by 3 here.
			loading_bar++;
		}

	}

	public void loadArrow(int char_type){
		// Only char_type 3 and 0 create an arrow. Any other value leaves both arrows unchanged.
		if( char_type == 3 ) {
			king_arrow = new Arrow(world,true);
		}
		else{
			if( char_type == 0 ) {
				abhimanyu_arrow = new Arrow(world,true);
			}
		}
	}

	private void loadImages(){
		try {
			menu_splash = Image.createImage("/Menu_Images/Abhimanyu_Title_240x320.png");
			
			loadMenuImages(false);
		} catch (Exception ex) {
			System.out.println(" err loading bg/image_message_sgt/image_cross_air... ");
			ex.printStackTrace();
		}
	}

	/**
	 * Relies on getCompositeTransform filling the shared temp_trans_matrix, so calls must not
	 * overlap. In a row-major 4x4 matrix, elements 1, 5 and 9 form the second column, which is the
	 * node's Y axis. A frwd_step of 10 therefore moves the node 10 units along that axis.
	 */
	void translateNode(Node node, float frwd_step){
		//moves the node along the Y axis of its composite transform

		getCompositeTransform(node);
		((Transformable)node).translate(	frwd_step*temp_trans_matrix[1],
											frwd_step*temp_trans_matrix[5],
			                                frwd_step*temp_trans_matrix[9]);
	}

  /**
   * Main menu entries run from 0 to point_total - 1, matching the six cases handled for screen 4.
   */
  private int point_total = 6;
  /**
   * With 1, every press that reaches the meter code adds to the tally, because the counter is
   * reset to this value each time it hits 0.
   */
  int MAX_METER_COUNTER = 1;
  /**
   * One slot for each key of the entered combination. 0 marks a slot not yet answered, and a slot
   * is written only while it still holds 0, so only the first press for a slot counts.
   */
  private int[] keysequence_entered_by_user = new int[4];
  /**
   * 4 means no hotspot. The direction keys use 0 for left, 1 for centre back, 2 for right and 3
   * for centre front.
   */
  private int target_attacked_currently = 4;
  /**
   * Only x and y are kept. The effect plane is placed at z 0 when the centroid is hit.
   */
  float[] centroid_point = new float[2];
  /**
   * x, y and z ground positions for each hotspot, indexed like the hotspots. Keys 1 and 3 read
   * rows 0 and 2.
   */
  private float[][] soldier_grnd_target_position = new float[4][3];

  static int soundState = -1;
  int helpPage = 0;
  int num_lines_per_page;
  static byte totalPage;

  /**
   * Dispatches first on the key code, then on screen_type and, on the battle screen (9), on
   * basic_mode. The positive codes are the Canvas keypad characters: 48 to 57 are '0' to '9' and
   * 35 is '#', so 50, 52, 54 and 56 mirror up, left, right and down, and 53 mirrors fire. Every
   * key except '#' does nothing while keysActive is false.
   */
  protected void keyPressed(int keyCode) {

    switch (keyCode) {

      case rsKey: // right soft key
        if (!keysActive) {
          return;
        }
        switch (screen_type) {
          // Sound choice screen. The right soft key continues without sound, and the left soft key
          // continues with sound and soundState 0; both lead to screen 3.
          case SCREEN_ENABLE_SOUNDS:
            soundOn = false;
            screen_type = SCREEN_SPLASH;
            break;
          case SCREEN_MENU_MAIN: {
            // The next screen is stored in screen_type_after_menu_anim after the menu animation is
            // reset. A press while animate_menu is set is ignored.
            if (!animate_menu) {
              resetMenuAnimVariables(false);
              screen_type_after_menu_anim = SCREEN_EXIT;
            }
          }
          break;
          case SCREEN_MENU_ABOUT:
          case SCREEN_MENU_HELP:
          case SCREEN_MENU_EPIC: {
            if (!animate_menu) {
              resetSecondaryMenuAnimVariables(
                  false);
            }
          }
          break;
          case SCREEN_INGAME:
            switch (basic_mode) {
              case 0:
                // The right soft key either advances the current message or pauses, depending on
                // level, mode and message number. Advancing always zeroes timer_counter and clears
                // currStr.
                if (level == 1) {
                  // On message 2, the hotspot introduction restarts unless the first king is
                  // already dead; in that case the game goes straight to attack mode.
                  if (sequence_message_number == 2) {
                    if (enemy_king_1_for_current_level_dead) {
                      goToAttackMode();
                    }
                    else {
                      timer_counter = 0;
                      intro_hotpsot_active = 0;
                      resetLevel1HotSpotIntroductionVariables();
                      incrementSequenceMessageNumber();
                      currStr = null;
                    }
                  }
                  else if (sequence_message_number == 3) {
                    goToAttackMode();
                  }
                  else {
                    gamePaused();
                  }
                }
                else if (level == 4) {
                  if (sequence == 3) {
                    gamePaused();
                  }
                  else if (sequence_message_number == 1) {
                    timer_counter = 0;
                    incrementSequenceMessageNumber();
                    currStr = null;
                  }
                  else {
                    gamePaused();
                  }
                }
                else if (level == 3) {
                  if (sequence_message_number == 1) {
                    timer_counter = 0;
                    incrementSequenceMessageNumber();
                    currStr = null;
                  }
                  else if (sequence_message_number == 2) {
                    if (sequence == 2 || sequence == 8) {
                      goToAttackMode();
                    }
                    else {
                      gamePaused();
                    }
                  }
                  else {
                    gamePaused();
                  }
                }
                else {
                  if (sequence_message_number == 1) {
                    timer_counter = 0;
                    incrementSequenceMessageNumber();
                    currStr = null;
                  }
                  else {
                    gamePaused();
                  }
                }
                break;
              case 1:
                if (sequence_message_number == 1) {
                  timer_counter = 0;
                  incrementSequenceMessageNumber();
                  currStr = null;
                }
                else {
                  gamePaused();
                }
                break;
              case 2:
                gamePaused();
                break;
              case 3:
                if (sequence_message_number == 1) {
                  // While paused, this press does nothing. It neither advances the message nor
                  // changes the pause.
                  if (game_not_paused) {
                    timer_counter = 0;
                    setMaxTimerCount(2);
                    currStr = null;
                  }
                }
                else {
                  gamePaused();
                }
                break;
              case 4:
                if (sequence_message_number == 1) {
                  if (game_not_paused) {
                    timer_counter = 0;
                    setMaxTimerCount(2);
                    currStr = null;
                  }
                }
                else {
                  gamePaused();
                }
                break;
              case 7:
                if (sequence_message_number == 0 ||
                    sequence_message_number == 1) {
                  if (game_not_paused) {
                    timer_counter = 0;
                    setMaxTimerCount(2);
                    currStr = null;
                  }
                }
                else {
                  gamePaused();
                }
                break;
              case 8:
                // Unlike modes 3, 4 and 7, a paused game on message 1 goes to gamePaused() here.
                if (sequence_message_number == 1 && game_not_paused) {
                  timer_counter = 0;
                  setMaxTimerCount(3);
                  currStr = null;
                }
                else {
                  gamePaused();
                }
                break;
              // Mode 10 ignores the pause flag. The next timer limit is 5 once the first king is
              // dead, and 4 otherwise.
              case 10:
                timer_counter = 0;
                currStr = null;
                if (enemy_king_1_for_current_level_dead) {
                  setMaxTimerCount(5);
                }
                else {
                  setMaxTimerCount(4);
                }
                break;
              case 12:
                gamePaused();
                break;
              case 13:
                // Messages other than 1, 2, 3, 6 and 7 are ignored. Message 6 also ends the
                // introduction.
                if (introduction_mesage_displays_on) {
                  switch (sequence_message_number) {
                    case 1:
                    case 7:
                      gamePaused();
                      break;
                    case 2:
                    case 3:
                      if (game_not_paused) {
                        timer_counter = 0;
                        setMaxTimerCount(4);
                        currStr = null;
                      }
                      break;
                    case 6:
                      if (game_not_paused) {
                        timer_counter = 0;
                        setMaxTimerCount(7);
                        currStr = null;
                        introduction_mesage_displays_on = false;
                      }
                      break;
                  }
                }
                else {
                  gamePaused();
                }
                break;
              case 14:
                gamePaused();
                break;
            }
            break;
          case SCREEN_GAME_OVER: {
            if (level_completed) { // level completed
              // Only a completed level 5 without the win text reacts. Other completed levels
              // ignore this key.
              if (level == 5 &&
                  !game_win_text_message_screen) {
                // If createImage throws, the assignment is skipped and menu_bg_1 keeps its
                // previous image. The error is only printed.
                try {
                  menu_bg_1 =
                      Image.
                      createImage(
                          "/Menu_Images/menubg.png");
                }
                catch (Exception e) {
                  System.out.println(
                      "Err with loadMenuImages()...  " +
                      e);
                }

                point = 0;
                game_win_to_main_menu = false;
                animate_menu = false;
                setScreenType(SCREEN_MENU_MAIN, true);
              }
            } // level completed
            else if (!enemy_king_dead) {
              // A lost battle returns to the main menu. In-game images and the world group are
              // unloaded before the menu images are loaded, and the repaint is forced at once.
              sequence = 1;
              unloadIngameImages();
              unloadWorld(
                  level_dependent_world_group);
              loadMenuImages(false);
              setScreenType(SCREEN_MENU_MAIN, true);
              repaint();
              serviceRepaints();
            }
          }
          break;
          case SCREEN_EXIT:
          case SCREEN_UNLOCKED_LEVELS: {
            if (!animate_menu) {
              resetSecondaryMenuAnimVariables(
                  false);
            }
          }
          break;
          // From screen 16, the right soft key returns to the pause menu on its first entry. The
          // left soft key clears the pause and goes to the main menu.
          case SCREEN_PROGRESS_LOSS:
            resetMenuAnimVariables(true);
            point = 0;
            screen_type = SCREEN_GAME_PAUSED;
            break;
        }
        break;

      case lsKey: // left soft key
        if (!keysActive) {
          return;
        }
        switch (screen_type) {
          case SCREEN_ENABLE_SOUNDS:
            soundOn = true;
            soundState = 0;
            screen_type = SCREEN_SPLASH;
            break;
          case SCREEN_SPLASH: {
            // Leaving the splash drops the logo and splash images and stops sounds before showing
            // the main menu.
            timer_counter = 0;
            mauj_logo = null;
            menu_splash = null;
            resetMenuAnimVariables(true);
            GameEffects.stopSounds();
            setScreenType(SCREEN_MENU_MAIN, true);
          }
          break;
          case SCREEN_MENU_MAIN: {
            switch (point) {
              case 0: {
                // Entry 0 starts at the last unlocked level through the loading screen (1), with
                // count and loading_bar zeroed.
                level = lastUnlockedLevel;
                setActiveSequence(level);
                count = 0;
                loading_bar = 0;
                GameEffects.stopSounds();
                screen_type = SCREEN_LOADING_DEPENDENT;
              }
              break;
              case 1: {
                // The left soft key opens level selection with the cursor on the current level,
                // while fire opens it on the first entry.
                point = level - 1;
                resetMenuAnimVariables(false);
                screen_type_after_menu_anim = SCREEN_UNLOCKED_LEVELS;
              }
              break;
              case 2: {
                resetMenuAnimVariables(false);
                num_lines_per_page = 15;
                screen_type_after_menu_anim = SCREEN_MENU_EPIC;
              }
              break;
              case 3: {
                // Turning sound on from the main menu starts GameEffects.sounds[1] and sets
                // soundState 1. The pause menu toggle only sets soundOn.
                if (soundOn) {
                  GameEffects.stopSounds();
                  soundOn = false;
                }
                else {
                  GameEffects.InitialiseSounds(GameEffects.sounds[1]);
                  soundState = 1;
                  soundOn = true;
                }
              }
              break;
              case 4: {
                resetMenuAnimVariables(false);
                num_lines_per_page = 15;
                screen_type_after_menu_anim = SCREEN_MENU_HELP;
              }
              break;
              case 5: {
                resetMenuAnimVariables(false);
                screen_type_after_menu_anim = SCREEN_MENU_ABOUT;
              }
              break;
            }
          }
          break;
          case SCREEN_GAME_PAUSED: {
            switch (point) {
              case 0: {
                if (!animate_menu) {
                  resetMenuAnimVariables(false);
                  screen_type_after_menu_anim = SCREEN_INGAME;
                }
              }
              break;
              case 1: {
                if (soundOn) {
                  GameEffects.stopSounds();
                  soundOn = false;
                }
                else {
                  soundOn = true;
                }
              }
              break;
              case 2: {
                if (!animate_menu) {
                  resetMenuAnimVariables(false);
                  screen_type_after_menu_anim = SCREEN_PROGRESS_LOSS;
                }
              }
              break;
            }
          }
          break;
          case SCREEN_GAME_OVER: {
            if (level_completed) { // level completed
              if (level == 5 &&
                  !game_win_text_message_screen) {
                try {
                  menu_bg_1 =
                      Image.
                      createImage(
                          "/Menu_Images/menubg.png");
                }
                catch (Exception e) {
                  System.out.println(
                      "Err with loadMenuImages()...  " +
                      e);
                }

                point = 0;

                // point was just set to 0, so finishing the final level restarts from level 1
                // through the loading screen, with its counters zeroed.
                level = point + 1;
                setActiveSequence(level);
                count = 0;
                loading_bar = 0;
                GameEffects.stopSounds();
                screen_type = SCREEN_LOADING_DEPENDENT;
              }

            } // level completed
            else {
              // Restart from a checkpoint. The sequence depends on the level and on whether the
              // first enemy king is already dead. In levels 2 and 3, restarting at or past the
              // later checkpoint (7 or 11) keeps the current basic_mode; every other case forces
              // mode 10.
              if (!enemy_king_dead) { // restart combat

                introduction_mesage_displays_on = true;

                screen_type = SCREEN_INGAME;

                cinematic_block_for_enemy_king_dead = false;
                switch (level) {
                  case 1:
                    if (enemy_king_1_for_current_level_dead) {
                      // restarts at sequence 3
                      sequence = 3;
                      basic_mode = 10;
                    }
                    else {
                      sequence = 1;
                      basic_mode = 10;
                    }
                    break;
                  case 2:
                    if (enemy_king_1_for_current_level_dead) {
                      // Sequence 5 if the player is still before 7, otherwise 7. For example, a
                      // loss during sequence 6 restarts at 5.
                      if (sequence < 7) {
                        basic_mode = 10;
                        sequence = 5;
                      }
                      else {
                        sequence = 7;
                      }
                    }
                    else {
                      basic_mode = 10;
                      sequence = 1;
                    }
                    break;
                  case 3:
                    if (enemy_king_1_for_current_level_dead) {
                      // Same rule with checkpoints 7 and 11.
                      if (sequence < 11) {
                        basic_mode = 10;
                        sequence = 7;
                      }
                      else {
                        sequence = 11;
                      }
                    }
                    else {
                      basic_mode = 10;
                      sequence = 1;
                    }
                    break;
                  case 4:
                    if (enemy_king_1_for_current_level_dead) {
                      if (sequence < 7) {
                        basic_mode = 10;
                        sequence = 5;
                      }
                      else {
                        basic_mode = 10;
                        sequence = 7;
                      }
                    }
                    else {
                      basic_mode = 10;
                      sequence = 1;
                    }
                    break;
                  case 5:
                    if (enemy_king_1_for_current_level_dead) {
                      basic_mode = 10;
                      sequence = 6;
                    }
                    else {
                      basic_mode = 10;
                      sequence = 3;
                    }
                    break;
                }
                GameEffects.stopSounds();
                reloadHealth(true);
                resetEntireLevel(false);
              } // restart combat
            }
          }
          break;
          case SCREEN_EXIT: {
            // On screen 13 the left soft key closes the application through destroyApp(false).
            midlet.destroyApp(false);
          }
          break;
          case SCREEN_UNLOCKED_LEVELS: {
            if (!animate_menu) {
              screen_type_after_menu_anim = SCREEN_LOADING_DEPENDENT;
              resetSecondaryMenuAnimVariables(
                  false);
            }
          }
          break;
          case SCREEN_PROGRESS_LOSS:
            game_not_paused = true;
            resetMenuAnimVariables(true);
            setScreenType(SCREEN_MENU_MAIN, true);
            break;
        }
        break;

      case fireKey:
      case KEY_NUM5: { // FIRE
        if (!keysActive) {
          return;
        }
        switch (screen_type) {
          case SCREEN_SPLASH: {
            timer_counter = 0;
            mauj_logo = null;
            menu_splash = null;
            resetMenuAnimVariables(true);
            GameEffects.stopSounds();
            setScreenType(SCREEN_MENU_MAIN, true);
          }
          break;
          case SCREEN_MENU_MAIN:
            switch (point) {
              case 0: {
                level = lastUnlockedLevel;
                setActiveSequence(level);

                count = 0;
                loading_bar = 0;
                GameEffects.stopSounds();
                screen_type = SCREEN_LOADING_DEPENDENT;
              }
              break;
              case 1: {
                point = 0;
                resetMenuAnimVariables(false);
                screen_type_after_menu_anim = SCREEN_UNLOCKED_LEVELS;
              }
              break;
              case 2: {
                resetMenuAnimVariables(false);
                num_lines_per_page = 15;

                screen_type_after_menu_anim = SCREEN_MENU_EPIC;

              }
              break;
              case 3: {
                if (soundOn) {
                  GameEffects.stopSounds();
                  soundOn = false;
                }
                else {
                  GameEffects.InitialiseSounds(GameEffects
                      .
                      sounds[1]);
                  soundState = 1;
                  soundOn = true;

                }
              }
              break;
              case 4: {
                resetMenuAnimVariables(false);
                num_lines_per_page = 15;
                screen_type_after_menu_anim = SCREEN_MENU_HELP;
              }
              break;
              case 5: {
                resetMenuAnimVariables(false);
                screen_type_after_menu_anim = SCREEN_MENU_ABOUT;
              }
              break;
            }
            break;
          case SCREEN_INGAME: {
            if (game_not_paused) {
              switch (basic_mode) {
                case 1:
                  if (key_number_of_the_sequence > -1 &&
                      key_number_of_the_sequence < 4) {
                    if (keysequence_entered_by_user[
                        key_number_of_the_sequence] == 0) {
                      keysequence_entered_by_user[
                          key_number_of_the_sequence
                          ] =
                          checkKeyPressedCorrectness(keyCode);
                    }
                  }
                  break;
                case 2: {
                  // Mode 2 gives a fire press time of 1; modes 8 and 14 give 3.
                  sfx_fire_key_press_time = 1;
                  sfx_fire_key_pressed_is_correct = true;
                  abhi_reset_once = false;
                  updateTargetSelectionActivated = true;
                  setAbhimanyuAnimation(5, -1);
                }
                break;
                case 3: {

                  if (!abhimanyu_trapped_in_3_kings) {
                    // A centroid shot needs the cursor to touch the centroid sphere and the attack
                    // timer to be 0. While Abhimanyu is trapped between the three kings, the key
                    // does nothing. Each hit puts every king from 0 to max_no_of_enemy_kings - 1
                    // into animation 15 and adds one to the attack count, which has no upper bound
                    // here.
                    if (Cursor_To_Centroid_Sphere_Sphere_Collision(centroid_point, cursor_position)) {
                      // shoot at the centroid of the kings
                      if (abhimanyu_arrow_attacking_3_points_timer == 0) {
                        abhimanyu_arrow_displacement = 300;
                        abhimanyu_arrow.arrow_alligned_to_soldier = false;
                        abhimanyu_arrow.arrow_mesh_group.setRenderingEnable(true);
                        target_prop[0].target_plane_texture_2d.setImage(target_image2D_centroid_position_ring_red);
                        SFX_Plane.sfx_grp_for_translation.setTranslation(centroid_point[0], centroid_point[1], 0.0f);
                        enemy_centroid_attacked = true;
                        enemy_king_centroid_attack_count++;
                        for (int king_no = 0; king_no < max_no_of_enemy_kings; king_no++) {
                          setEnemyKingAnimation(king_no, 15, -1);
                        }
                      }
                    }
                  }

                }
                break;
                case 4: {
                  // Only one pick is allowed per selection round, because enemy_king_selected
                  // blocks later presses. A pick is correct when the focused king is the randomly
                  // chosen one. auto_anim_counter restarts only then, while camera panning starts
                  // in both cases.
                  if (king_is_in_focus && !enemy_king_selected) {
                    if (king_no_in_focus == king_no_in_focus_generated_randomly) {
                      enemy_king_selected_for_fight_is_correct = true;
                      auto_anim_counter = 0;
                    }
                    else {
                      enemy_king_selected_for_fight_is_correct = false;
                    }
                    enemy_king_selected = true;
                    cam_panning_counter = 1;
                  }
                }
                break;
                case 6:
                  // Each press sets the astra health press time back to 3 and marks the press as
                  // correct.
                  astra_health_key_press_time = 3;
                  astra_health_regen_key_pressed_is_correct
                      = true;
                  break;
                case 8: {
                  // Fire counts only from message 3 on and not while trapped in fire. It also ends
                  // the introduction message.
                  if (sequence_message_number >= 3 &&
                      !abhimanyu_trapped_in_fire) {
                    introduction_mesage_displays_on = false;
                    sfx_fire_key_press_time = 3;
                    sfx_fire_key_pressed_is_correct = true;
                    abhi_reset_once = false;
                    updateTargetSelectionActivated = true;
                    setAbhimanyuAnimation(5, -1);
                  }
                }
                break;
                case 13: {
                  if (!introduction_mesage_displays_on) {
                    if (game_not_paused) {
                      checkMoveOnFireKey();
                    }
                  }
                }
                break;
                case 14: {
                  // During the introduction only message 1 is closed by fire. After that, every
                  // press restarts the shot with the pause timer zeroed.
                  if (introduction_mesage_displays_on) {
                    if (sequence_message_number == 1) {
                      incrementSequenceMessageNumber();
                      currStr = null;
                      introduction_mesage_displays_on = false;
                    }
                  }
                  else {
                    sfx_fire_key_press_time = 3;
                    sfx_fire_key_pressed_is_correct = true;
                    abhi_reset_once = false;
                    abhimanyu_pause_timer = 0;
                    updateTargetSelectionActivated = true;
                    setAbhimanyuAnimation(5, -1);
                  }
                }
                break;
              }
            }
            else {
              // While paused, fire only resumes the game; the press has no battle effect.
              game_not_paused = true;
            }
          }
          break;
          case SCREEN_GAME_PAUSED: {
            switch (point) {
              case 0: {
                if (!animate_menu) {
                  resetMenuAnimVariables(false);
                  screen_type_after_menu_anim = SCREEN_INGAME;
                }
              }
              break;
              case 1: {
                if (soundOn) {
                  GameEffects.stopSounds();
                  soundOn = false;
                }
                else {
                  soundOn = true;
                }
              }
              break;
              case 2: {
                if (!animate_menu) {
                  resetMenuAnimVariables(false);
                  screen_type_after_menu_anim = SCREEN_PROGRESS_LOSS;
                }
              }
              break;
            }
          }
          break;
          case SCREEN_UNLOCKED_LEVELS: {
            if (!animate_menu) {
              screen_type_after_menu_anim = SCREEN_LOADING_DEPENDENT;
              resetSecondaryMenuAnimVariables(
                  false);
            }
          }
          break;
        }
        break;
      }

      case rightKey:
      case KEY_NUM6: { // right
        if (!keysActive) {
          return;
        }
        switch (screen_type) {
          case SCREEN_INGAME:
            switch (basic_mode) {
              case 0:
                // One shot per enablement. abhimanyu_shooting_first_time is cleared before
                // anything else, so repeated presses are ignored until it is set again. A hit
                // needs the hotspot to be occupied and, while soldiers run continuously, also
                // needs it to be the active target. The shooting animation plays even on a miss.
                if (abhimanyu_shoot_enabled && abhimanyu_shooting_first_time) {
                  abhimanyu_shooting_first_time = false;
                  // shoot right here
                  if (target_hotspot_right_occupied) {
                    target_attacked_currently = 2;
                    if (soldier_continuous_run_activated) {
                      if (target_active_currently == 2) {
                        arrow_shoot_on_target = true;
                        enemy_centroid_attacked = true;
                      }
                      else {
                        arrow_shoot_on_target = false;
                      }
                    }
                    else {
                      arrow_shoot_on_target = true;
                    }
                  }
                  else {
                    arrow_shoot_on_target = false;
                  }
                  setAbhimanyuAnimation(10, 2);
                }
                break;
              case 1:
                if (key_number_of_the_sequence > -1 &&
                    key_number_of_the_sequence < 4) {
                  if (keysequence_entered_by_user[
                      key_number_of_the_sequence] == 0) {
                    keysequence_entered_by_user[
                        key_number_of_the_sequence
                        ] =
                        checkKeyPressedCorrectness(keyCode);
                  }
                }
                break;
              // Meter balancing. Right presses count only while meter_position is below 0, and
              // they set increment_meter. More than 10 units from centre, three counted presses
              // are needed; within 10, two are enough. For example, at -30 the third right press
              // sets increment_meter and restarts the tally. A right press with the meter at or
              // above 0 discards the tally.
              case 2: {
                if (meter_position < 0) {
                  meter_press_correct_counter--;
                  if (meter_press_correct_counter == 0) {
                    meter_press_correct_counter = MAX_METER_COUNTER;
                    total_no_of_key_presses++;
                    if (meter_position < 0 - 25) {
                      if (total_no_of_key_presses == 3) {
                        total_no_of_key_presses = 0;
                        increment_meter = true;
                      }
                    }
                    else if (meter_position < 0 - 10) {
                      if (total_no_of_key_presses == 3) {
                        total_no_of_key_presses = 0;
                        increment_meter = true;
                      }
                    }
                    else {
                      if (total_no_of_key_presses == 2) {
                        total_no_of_key_presses = 0;
                        increment_meter = true;
                      }
                    }
                  }
                }
                else {
                  total_no_of_key_presses = 0;
                }

              }
              break;
              case 9:
                // Same shot as mode 0, but blocked while sequence_transition_type is 1.
                if (sequence_transition_type != 1 &&
                    abhimanyu_shoot_enabled && abhimanyu_shooting_first_time) {
                  abhimanyu_shooting_first_time = false;
                  // shoot right here
                  if (target_hotspot_right_occupied) {
                    target_attacked_currently = 2;
                    if (soldier_continuous_run_activated) {
                      if (target_active_currently == 2) {
                        arrow_shoot_on_target = true;
                        enemy_centroid_attacked = true;
                      }
                      else {
                        arrow_shoot_on_target = false;
                      }
                    }
                    else {
                      arrow_shoot_on_target = true;
                    }
                  }
                  else {
                    arrow_shoot_on_target = false;
                  }
                  setAbhimanyuAnimation(10, 2);
                }
                break;
              case 13:
                if (!introduction_mesage_displays_on) {
                  if (game_not_paused) {
                    checkMoveOnRightKey();
                  }
                }
                break;
              // Unlike modes 0 and 9 there is no one-shot flag here, so every press fires. A hit
              // only needs the hotspot to be occupied.
              case 14:
                if (!introduction_mesage_displays_on) {
                  if (target_hotspot_right_occupied) {
                    target_attacked_currently = 2;
                    arrow_shoot_on_target = true;
                  }
                  else {
                    arrow_shoot_on_target = false;
                  }
                  setAbhimanyuAnimation(10, 2);
                }
                break;
              // In modes without their own handling, directions are kept as bits in keyValue: up
              // 1, down 2, left 4, right 8. Several can be set at once.
              default:
                keyValue |= 8; // right enabled
                break;
            }
            break;
        }
        break;
      }

      case leftKey: // left
      case KEY_NUM4: {
        if (!keysActive) {
          return;
        }
        switch (screen_type) {
          case SCREEN_INGAME:
            switch (basic_mode) {
              case 0:
                if (abhimanyu_shoot_enabled && abhimanyu_shooting_first_time) {
                  abhimanyu_shooting_first_time = false;
                  // shoot left here
                  if (target_hotspot_left_occupied) {
                    target_attacked_currently = 0;
                    if (soldier_continuous_run_activated) {
                      if (target_active_currently == 0) {
                        arrow_shoot_on_target = true;
                      }
                      else {
                        arrow_shoot_on_target = false;
                      }
                    }
                    else {
                      arrow_shoot_on_target = true;
                    }
                  }
                  else {
                    arrow_shoot_on_target = false;
                  }
                  setAbhimanyuAnimation(10, 0);
                }
                break;
              case 1:
                if (key_number_of_the_sequence > -1 &&
                    key_number_of_the_sequence < 4) {
                  if (keysequence_entered_by_user[
                      key_number_of_the_sequence] == 0) {
                    keysequence_entered_by_user[
                        key_number_of_the_sequence
                        ] =
                        checkKeyPressedCorrectness(keyCode);
                  }
                }
                break;
              // Mirror of the right-key meter rule. Left presses count only while meter_position
              // is 0 or more, and they clear increment_meter. Three presses are needed beyond +10
              // and two within it.
              case 2: {
                if (meter_position >= 0) {
                  meter_press_correct_counter--;
                  if (meter_press_correct_counter == 0) {
                    meter_press_correct_counter = MAX_METER_COUNTER;
                    total_no_of_key_presses++;
                    if (meter_position > 0 + 25) {
                      if (total_no_of_key_presses == 3) {
                        total_no_of_key_presses = 0;
                        increment_meter = false;
                      }
                    }
                    else if (meter_position > 0 + 10) {
                      if (total_no_of_key_presses == 3) {
                        total_no_of_key_presses = 0;
                        increment_meter = false;
                      }
                    }
                    else {
                      if (total_no_of_key_presses == 2) {
                        total_no_of_key_presses = 0;
                        increment_meter = false;
                      }
                    }
                    meter_press_correct_counter =
                        MAX_METER_COUNTER;
                  }
                }
              }
              break;
              case 9:
                if (sequence_transition_type != 1 &&
                    abhimanyu_shoot_enabled && abhimanyu_shooting_first_time) {
                  abhimanyu_shooting_first_time = false;
                  // shoot left here
                  if (target_hotspot_left_occupied) {
                    target_attacked_currently = 0;
                    if (soldier_continuous_run_activated) {
                      if (target_active_currently == 0) {
                        arrow_shoot_on_target = true;
                      }
                      else {
                        arrow_shoot_on_target = false;
                      }
                    }
                    else {
                      arrow_shoot_on_target = true;
                    }
                  }
                  else {
                    arrow_shoot_on_target = false;
                  }
                  setAbhimanyuAnimation(10, 0);
                }
                break;
              case 13:
                if (!introduction_mesage_displays_on) {
                  if (game_not_paused) {
                    checkMoveOnLeftKey();
                  }
                }
                break;
              case 14:
                if (!introduction_mesage_displays_on) {
                  if (target_hotspot_left_occupied) {
                    target_attacked_currently = 0;
                    arrow_shoot_on_target = true;
                  }
                  else {
                    arrow_shoot_on_target = false;
                  }
                  setAbhimanyuAnimation(10, 0);
                }
                break;
              default:
                keyValue |= 4; // left enabled
                break;
            }
            break;
        }
        break;
      }

      case downKey:
      case KEY_NUM8: { //down
        if (!keysActive) {
          return;
        }
        switch (screen_type) {
          case SCREEN_MENU_MAIN: {
            // Past the last entry, the cursor wraps to addContinueIndex while the game runs, so
            // entries below that index are skipped. For example, with point_total 6 and
            // addContinueIndex 1, down from 5 goes to 1. While paused it wraps to 0, as up does.
            point++;
            if (point >= point_total) {
              point = game_not_paused ? addContinueIndex : 0;
            }
          }
          break;
          case SCREEN_MENU_EPIC: {
            // Help pages stay within 0 to totalPage - 1 and do not change while the menu animates.
            if (!animate_menu &&
                helpPage < totalPage - 1) {
              helpPage++;
            }
          }
          break;
          case SCREEN_INGAME:
            switch (basic_mode) {
              case 0:
                if (abhimanyu_shoot_enabled && abhimanyu_shooting_first_time) {
                  abhimanyu_shooting_first_time = false;
                  // The centre-front shot has no continuous-run check; an occupied hotspot is
                  // enough for a hit.
                  if (target_hotspot_center_front_occupied) {
                    target_attacked_currently = 3;
                    arrow_shoot_on_target = true;
                  }
                  else {
                    arrow_shoot_on_target = false;
                  }
                  setAbhimanyuAnimation(10, 3);
                }
                break;
              case 1:
                if (key_number_of_the_sequence > -1 &&
                    key_number_of_the_sequence < 4) {
                  if (keysequence_entered_by_user[
                      key_number_of_the_sequence] == 0) {
                    keysequence_entered_by_user[
                        key_number_of_the_sequence
                        ] =
                        checkKeyPressedCorrectness(keyCode);
                  }
                }
                break;
              case 9:
                if (sequence_transition_type != 1 &&
                    abhimanyu_shoot_enabled && abhimanyu_shooting_first_time) {
                  abhimanyu_shooting_first_time = false;
                  if (target_hotspot_center_front_occupied) {
                    target_attacked_currently = 3;
                    arrow_shoot_on_target = true;
                  }
                  else {
                    arrow_shoot_on_target = false;
                  }
                  setAbhimanyuAnimation(10, 3);
                }
                break;
              case 13:
                if (!introduction_mesage_displays_on) {
                  if (game_not_paused) {
                    checkMoveOnDownKey();
                  }
                }
                break;
              default:
                keyValue |= 2; // down enabled
                break;
            }
            break;
          case SCREEN_GAME_PAUSED: {
            point++;
            // The pause menu has three entries, 0 to 2, and wraps both ways.
            if (point > 2) {
              point = 0;
            }
          }
          break;
          case SCREEN_UNLOCKED_LEVELS: {
            point++;
            // The level list spans 0 to lastUnlockedLevel - 1 and wraps. For example, with
            // lastUnlockedLevel 3, down from 2 returns to 0.
            if (point > lastUnlockedLevel - 1) {
              point = 0;
            }
          }
          break;
        }
        break;
      }

      case upKey:
      case KEY_NUM2: { //up
        if (!keysActive) {
          return;
        }
        switch (screen_type) {
          case SCREEN_MENU_MAIN: {
            // Below addContinueIndex the cursor wraps to the last entry while the game runs. While
            // paused it wraps only below 0, so the whole list is reachable.
            point--;
            if (game_not_paused) {
              if (point < addContinueIndex) {
                point = point_total - 1;
              }
            }
            else {
              if (point < 0) {
                point = point_total - 1;
              }
            }
          }
          break;
          case SCREEN_MENU_EPIC: {
            if (!animate_menu &&
                helpPage > 0) {
              helpPage--;
            }
          }
          break;
          case SCREEN_INGAME:
            switch (basic_mode) {
              case 0:
                if (abhimanyu_shoot_enabled && abhimanyu_shooting_first_time) {
                  abhimanyu_shooting_first_time = false;
                  if (target_hotspot_center_back_occupied) {
                    target_attacked_currently = 1;
                    if (soldier_continuous_run_activated) {
                      if (target_active_currently == 1) {
                        arrow_shoot_on_target = true;
                      }
                      else {
                        arrow_shoot_on_target = false;
                      }
                    }
                    else {
                      arrow_shoot_on_target = true;
                    }
                  }
                  else {
                    arrow_shoot_on_target = false;
                  }
                  setAbhimanyuAnimation(10, 1);
                }
                break;
              case 1:
                if (key_number_of_the_sequence > -1 &&
                    key_number_of_the_sequence < 4) {
                  if (keysequence_entered_by_user[
                      key_number_of_the_sequence] == 0) {
                    keysequence_entered_by_user[
                        key_number_of_the_sequence
                        ] =
                        checkKeyPressedCorrectness(keyCode);
                  }
                }
                break;
              case 9:
                if (sequence_transition_type != 1 &&
                    abhimanyu_shoot_enabled && abhimanyu_shooting_first_time) {
                  abhimanyu_shooting_first_time = false;
                  if (target_hotspot_center_back_occupied) {
                    target_attacked_currently = 1;
                    if (soldier_continuous_run_activated) {
                      if (target_active_currently == 1) {
                        arrow_shoot_on_target = true;
                      }
                      else {
                        arrow_shoot_on_target = false;
                      }
                    }
                    else {
                      arrow_shoot_on_target = true;
                    }
                  }
                  else {
                    arrow_shoot_on_target = false;
                  }
                  setAbhimanyuAnimation(10, 1);
                }
                break;
              case 13:
                if (!introduction_mesage_displays_on) {
                  if (game_not_paused) {
                    checkMoveOnUpKey();
                  }
                }
                break;
              case 14:
                if (!introduction_mesage_displays_on) {
                  if (target_hotspot_center_back_occupied) {
                    target_attacked_currently = 1;
                    arrow_shoot_on_target = true;
                  }
                  else {
                    arrow_shoot_on_target = false;
                  }
                  setAbhimanyuAnimation(10, 1);
                }
                break;
              default:
                keyValue |= 1; // up enabled
                break;
            }
            break;
          case SCREEN_GAME_PAUSED: {
            point--;
            if (point < 0) {
              point = 2;
            }
          }
          break;
          case SCREEN_UNLOCKED_LEVELS: {
            point--;
            if (point < 0) {
              point = lastUnlockedLevel - 1;
            }
          }
          break;
        }
        break;
      }

      // '#' is not gated by keysActive or screen_type, and it acts only on introduction messages
      // in mode 7. In level 3 sequence 3 it steps through messages 0 to 2. Elsewhere only message
      // 2 advances, and timer_counter jumps straight to max_timer_count.
      case KEY_POUND: { // #
        if (basic_mode == 7 &&
            introduction_mesage_displays_on) {
          if (level == 3 && sequence == 3) {
            if (sequence_message_number == 0 ||
                sequence_message_number == 1 ||
                sequence_message_number == 2) {
              if (game_not_paused) {
                incrementSequenceMessageNumber();
                currStr = null;
              }
            }
          }
          else {
            if (sequence_message_number == 2) {
              if (game_not_paused) {
                incrementSequenceMessageNumber();
                timer_counter = max_timer_count;
                currStr = null;
              }
            }
          }
        }
      }
      break;

      // '0' is used only as one of the keys of a combination in mode 1.
      case KEY_NUM0:
        if (!keysActive) {
          return;
        }
        switch (screen_type) {
          case SCREEN_INGAME:
            switch (basic_mode) {
              case 1:
                if (key_number_of_the_sequence > -1 &&
                    key_number_of_the_sequence < 4) {
                  if (keysequence_entered_by_user[
                      key_number_of_the_sequence] == 0) {
                    keysequence_entered_by_user[
                        key_number_of_the_sequence
                        ] =
                        checkKeyPressedCorrectness(keyCode);
                  }
                }
                break;
            }
            break;
        }
        break;

      case KEY_NUM1: {
        if (!keysActive) {
          return;
        }
        switch (screen_type) {
          case SCREEN_INGAME:
            switch (basic_mode) {
              case 12: {
                if (!introduction_mesage_displays_on) {
                  // One dust arrow per round. The flag is set first, so a second press is ignored
                  // whatever the outcome. A hit needs key 1 to match target 0, the hit indicator
                  // to be on and dust_pre_post_hit_counter to be above 0. Every other case counts
                  // as a wrong selection.
                  if (!dust_arrow_already_shot) {
                    dust_arrow_already_shot = true;
                    if (target_active_currently == 0) {
                      if (dust_arrow_hit_indicator_activated) {
                        if (dust_pre_post_hit_counter > 0) {
                          arrow_shoot_on_target =
                              true; // hit
                          abhimanyuWronglySelected(
                              false);
                        }
                        else {
                          arrow_shoot_on_target =
                              false; // no hit
                          abhimanyuWronglySelected(
                              true);
                        }
                      }
                      else {
                        arrow_shoot_on_target =
                            false; //  no hit
                        abhimanyuWronglySelected(true);
                      }
                    }
                    else {
                      arrow_shoot_on_target = false; //  no hit
                      abhimanyuWronglySelected(true);
                    }

                    // The effect plane moves to the ground target only when the previous effect
                    // has finished; otherwise it stays where it is.
                    if (sfx_animation_completed) {
                      SFX_Plane.sfx_grp_for_translation.
                          setTranslation(
                              soldier_grnd_target_position
                              [0][0],
                              soldier_grnd_target_position
                              [0][1],
                              soldier_grnd_target_position
                              [0][2]);
                    }
                    setAbhimanyuAnimation(
                        10,
                        0);
                  }
                }
              }
              break;
            }
            break;
        }
        break;
      }

      case KEY_NUM3: {
        if (!keysActive) {
          return;
        }
        switch (screen_type) {
          case SCREEN_INGAME:
            switch (basic_mode) {
              case 12: {
                if (!introduction_mesage_displays_on) {
                  if (!dust_arrow_already_shot) {
                    dust_arrow_already_shot = true;
                    // Key 3 runs the same test against target 2 and ground position 2.
                    if (target_active_currently == 2) {
                      if (dust_arrow_hit_indicator_activated) {
                        if (dust_pre_post_hit_counter > 0) {
                          arrow_shoot_on_target =
                              true; // hit
                          abhimanyuWronglySelected(
                              false);
                        }
                        else {
                          arrow_shoot_on_target =
                              false; // no hit
                          abhimanyuWronglySelected(
                              true);
                        }
                      }
                      else {
                        arrow_shoot_on_target =
                            false; //  no hit
                        abhimanyuWronglySelected(true);
                      }
                    }
                    else {
                      arrow_shoot_on_target = false; //  no hit
                      abhimanyuWronglySelected(true);
                    }

                    if (sfx_animation_completed) {
                      SFX_Plane.sfx_grp_for_translation.
                          setTranslation(
                              soldier_grnd_target_position
                              [2][0],
                              soldier_grnd_target_position
                              [2][1],
                              soldier_grnd_target_position
                              [2][2]);
                    }
                    setAbhimanyuAnimation(
                        10,
                        2);
                  }
                }
              }
              break;
            }
            break;
        }
        break;
      }
    }


  }

    
    // Clears the direction bit of the released key from keyValue
    protected void keyReleased(int keyCode)
    {
        // Each direction has a number key and a negative key code that clear the same bit, so
        // releasing one key leaves the other directions that are still held set.
        switch(keyCode)
        {           
            case KEY_NUM2:  
                
            case upKey:               
                // Masking with ~1 clears only bit 0, e.g. keyValue 5 becomes 4.
                keyValue = keyValue & (~1);  
                break;
            case KEY_NUM6:
                
            case rightKey:
                keyValue = keyValue &(~8);
                break;
            case KEY_NUM8:
				 
            case downKey:
                keyValue = keyValue &(~2);
                break;
            case KEY_NUM4:
            
            case leftKey:
                keyValue = keyValue &(~4);
                break;
            // Releasing star or pound leaves keyValue unchanged.
            case KEY_STAR:
                break;
            case KEY_POUND:
                break;
        }
    }
     
    private void loadLevelData()
    {
        reloadHealth(false);
        
        resetEntireLevel(false);
    }
    
    private void loadLight()
    {
        Light l = new Light();
             
        l.setMode(Light.AMBIENT);
        l.setIntensity(5.00f);
        l.setColor(0xffffff);
        
        ((Group)world).addChild(l);
    }   
    
    /**
     * When the animation continues into the next sequence, position, orientation and animation
     * types are kept, and only the mode-specific state below is applied.
     */
    private void initialiseAbhimanyuData(boolean animation_continued_for_further_sequence)
    {
        if(!animation_continued_for_further_sequence)
        {
            ((Transformable)abhimanyu_complete_grp).setTranslation(0.0f,0.0f,0.0f);
            
            ((Transformable)abhimanyu_complete_grp).setOrientation(0.00f, 0f, 1f, 0f);
            
            ((Node)abhimanyu.abhimanyu_arrow).setRenderingEnable(false);
            
            ((Transformable)cam_world_top_group).setTranslation(0.0f,0.0f,0.0f);
            ((Transformable)cam_world_top_group).setOrientation(0.00f, 0f, 1f, 0f);
                        
            abhimanyu.motionController.current_anim_type = 14;
            abhimanyu.motionController.next_anim_type = 1;
                   
            // This assumes abhimanyu.horse holds at least two entries.
            for(int horse_no = 0; horse_no < 2; horse_no++)
            {
                abhimanyu.horse[horse_no].motionController.current_anim_type = 1;
                abhimanyu.horse[horse_no].motionController.next_anim_type = 1;
            }
            
            abhimanyu.chariot.chariot_grnd_anim_type = 1;
            abhimanyu.chariot.motionController.current_anim_type = 1;
            abhimanyu.chariot.motionController.next_anim_type = 1;
        }
        
        // Modes not listed get only the reset above.
        switch(basic_mode)
        {
            case 0:
            case 13:
                if(!animation_continued_for_further_sequence)
                    translateNode(abhimanyu_complete_grp,-900.0f);
                break;
            case 1:
            case 11:
                if(!animation_continued_for_further_sequence)
                {
                    translateNode(abhimanyu_complete_grp,-900.0f);
                    
                    setAbhimanyuAnimation(17, -1);
                }
                break;
            case 3:
                // The trap and centroid state is reset even when the animation continues, and the
                // position counter restarts at 6.
                abhimanyu_trapped_in_3_kings = false;
                                
                enemy_centroid_attacked = false;
                
                enemy_king_centroid_attack_count     = 0;
                centroid_point_x_deflection_frm_center = 0;
                update_3_king_position_counter       = 6;
                
                if(!animation_continued_for_further_sequence)
                {
                    translateNode(abhimanyu_complete_grp,-1800.0f);
                                        
                    setAbhimanyuAnimation(1, -1);
                }
                break;
            case 4:                     
                if(!animation_continued_for_further_sequence)
                {
                    ((Transformable)cam_world_top_group).translate(-7685.0f,15145.0f,-480.0f);        
                    ((Transformable)cam_world_top_group).translate(king_no_in_focus_generated_randomly*displacement_factor_x_for_army_panning, -king_no_in_focus_generated_randomly*displacement_factor_y_for_army_panning,0.00f);
                    
                    translateNode(abhimanyu_complete_grp,-1800.0f);
                                        
                    setAbhimanyuAnimation(1, -1);
                }
                break;
            case 10:
                // At level 4 the camera pans to the army only while the first enemy king is alive.
                if((level ==4)&&(!enemy_king_1_for_current_level_dead))
                {
                    ((Transformable)cam_world_top_group).translate(-7685.0f,15145.0f,-480.0f);        
                    ((Transformable)cam_world_top_group).translate(king_no_in_focus_generated_randomly*displacement_factor_x_for_army_panning, -king_no_in_focus_generated_randomly*displacement_factor_y_for_army_panning,0.00f);
                }
                
                // Animation 5 is used only at level 1 while the first enemy king is alive, and 14
                // otherwise.
                if((level ==1)&&(!enemy_king_1_for_current_level_dead))
                    setAbhimanyuAnimation(5, -1);
                else
                    setAbhimanyuAnimation(14, -1);
                    
                break;
            case 14:
                setAbhimanyuAnimation(1, -1);
                break;
        }
    }
    
    /**
     * Sets the damage factors for the current level and sequence, then repositions the enemy king.
     * Sequences not listed, such as level 1 sequence 4, and levels outside 1 to 5 keep the factors
     * from the last call.
     */
    private void initialiseEnemyKingData(boolean animation_continued_for_further_sequence)
    {
        switch(level)
        {
            case 1:
                switch(sequence)
                {
                    case 1:
                    case 2:
                    case 3:
                        abhimanyus_health_reduction_factor = 50;
                        enemy_king_health_reduction_factor = 25;
                        break;
                }
                break;
            case 2:
                switch(sequence)
                {
                    case 2:
                    case 4:
                    case 7:
                        abhimanyus_health_reduction_factor = 50;
                        enemy_king_health_reduction_factor = 25;
                        break;
                    case 5:
                        abhimanyus_health_reduction_factor = 50;
                        enemy_king_health_reduction_factor = 25;
                        break;
                }
                break;
            case 3:
                abhimanyus_health_reduction_factor = 50;
                enemy_king_health_reduction_factor = 25;
                break;
            case 4:
                
                abhimanyus_health_reduction_factor = 50;
                enemy_king_health_reduction_factor = 25;
                break;
                
            case 5:    
                // Only level 5 sequence 7 doubles Abhimanyu's reduction to 100, and level 5 always
                // uses 35 for the enemy king instead of 25.
                if(sequence == 7)
                    abhimanyus_health_reduction_factor = 100;
                else
                    abhimanyus_health_reduction_factor = 50;
                
                enemy_king_health_reduction_factor = 35;
                break;
        }
        
        // This runs for every level and sequence, whether or not any factor was changed above.
        repositionEnemyKing(animation_continued_for_further_sequence);
    }

	/**
	 * Starts at 1; repositionEnemyKing sets it to 0 in modes 8 and 12.
	 */
	public int max_no_of_enemy_kings=1;

	/**
	 * Source of the defence arrow; mode 1 and 11 placements reset it to 1.
	 */
	int defence_arrow_shot_from=1;
	/**
	 * One step between kings on the army line in mode 4 and level 4 of mode 10; multiplied by 2
	 * for king 2.
	 */
	int displacement_factor_y_for_army_panning=3375;

	// Places each of the three enemy kings for the current mode and level and sets its starting animation
	private void repositionEnemyKing(boolean animation_continued_for_further_sequence){
		((Node)(king_arrow.arrow_mesh_group)).setRenderingEnable(false);		
		// Exactly three kings are placed; the arrays above hold three entries each, one per king.
		for(int i=0;i<3;i++){
			// Every king starts from animation 14 with 1 queued, before any mode-specific
			// animation call below.
			enemy_king[i].motionController.current_anim_type=14;
			enemy_king[i].motionController.next_anim_type=1;
			switch(i){
				case 0:
					((Transformable)enemy_king[0].enemyKing_body_torso_group).setOrientation(0.0f,0.0f,0.0f,1);
					switch (basic_mode) {
						case 0:
							// When the animation continues into the next sequence, modes 0, 1, 2,
							// 10 and 11 leave king 0 where it stands. Modes 3, 4, 6, 7, 14 and the
							// default always move it.
							if (!animation_continued_for_further_sequence) {
								// With the first king still alive on level 2, king 0 waits at
								// before-target slot 1, raised 100 in y, and claims that slot and
								// path 1.
								if (level==2 && !enemy_king_1_for_current_level_dead) {
									((Transformable)enemy_king_complete_grp[0]).setTranslation(soldier_grnd_b4_target_position[1][0],soldier_grnd_b4_target_position[1][1]+100,soldier_grnd_b4_target_position[1][2]);
									((Transformable)enemy_king_complete_grp[0]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
									setEnemyKingAnimation(0, 1,-1);
									// These flags mark slot 1 and path 1 as taken; this method
									// only ever sets them and never clears them.
									target_b4_hotspot_center_back_occupied=true;
									target_b4_hotspot_occupied_array[1]=true;
									target_path_vacant_array[1]=1;
								}else{
									((Transformable)enemy_king_complete_grp[0]).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
									((Transformable)enemy_king_complete_grp[0]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
									setEnemyKingAnimation(0, 1, -1);
								}
							}
							break;
						case 2:
							if (!animation_continued_for_further_sequence) {
								((Transformable)enemy_king_complete_grp[0]).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
								((Transformable)enemy_king_complete_grp[0]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
								setEnemyKingAnimation(0, 1, -1);
							}
							break;
						case 1:
						case 11:
							if (!animation_continued_for_further_sequence) {
								((Transformable)enemy_king_complete_grp[0]).setTranslation(soldier_grnd_target_position[1][0],soldier_grnd_target_position[1][1],soldier_grnd_target_position[1][2]);
								((Transformable)enemy_king_complete_grp[0]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
								setEnemyKingAnimation(0, 1, -1);
								// King 0 stands on target slot 1, so the centre-back target
								// hotspot and path 1 are marked taken, and the defence arrow
								// source and key flag start fresh.
								target_hotspot_center_back_occupied=true;
								target_path_vacant_array[1]=1;
								defence_arrow_shot_from=1;
								correctKeypressedEntered=false;							
							}
							break;
						case 3:
							((Transformable)enemy_king_complete_grp[0]).setTranslation(king_3_start_position[1][0],king_3_start_position[1][1],king_3_start_position[1][2]);
							((Transformable)enemy_king_complete_grp[0]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
							((Transformable)enemy_king_complete_grp[0]).translate(-250, 1000, 0);
							setEnemyKingAnimation(0, 1, -1);
							// A new run of mode 3 starts each king's forward steps from zero.
							enemy_king[0].enemy_king_frwd_step=0;
							break;
						case 4:
							// Before the army selection is made king 0 stands 500 below the
							// selection position; afterwards it holds before-target slot 1 like
							// level 2 of mode 0.
							if (mode_3_king_with_army_panning_selection_done){
								((Transformable)enemy_king_complete_grp[0]).setTranslation(soldier_grnd_b4_target_position[1][0],soldier_grnd_b4_target_position[1][1],soldier_grnd_b4_target_position[1][2]);
								((Transformable)enemy_king_complete_grp[0]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
								setEnemyKingAnimation(0, 1, -1);
								target_b4_hotspot_center_back_occupied=true;
								target_b4_hotspot_occupied_array[1]=true;
								target_path_vacant_array[1]=1;
							}else{
								((Transformable)enemy_king_complete_grp[0]).setTranslation(king_3_army_selection_position[0],king_3_army_selection_position[1],king_3_army_selection_position[2]);
								((Transformable)enemy_king_complete_grp[0]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
								((Transformable)enemy_king_complete_grp[0]).translate(0, -500, 0);
							}
							break;
						case 6:
						case 7:
							((Transformable)enemy_king_complete_grp[0]).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
							((Transformable)enemy_king_complete_grp[0]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
							setEnemyKingAnimation(0, 1, -1);
							break;
						// Mode 10 places king 0, the army plane and, for cinematic shots, the
						// camera rig per level; levels above 5 fall to the default branch.
						case 10:
							if (!animation_continued_for_further_sequence) {
								switch (level) {
									case 1:
										((Transformable)enemy_king_complete_grp[0]).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
										((Transformable)enemy_king_complete_grp[0]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
										setEnemyKingAnimation(0, 1, -1);
										((Transformable)world_soldier_army_plane).setTranslation(19500, 63000, 0);
										break;
									case 2:
										if (enemy_king_1_for_current_level_dead) {
											((Transformable)enemy_king_complete_grp[0]).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
											((Transformable)enemy_king_complete_grp[0]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
											setEnemyKingAnimation(0, 1, -1);
											((Transformable)world_soldier_army_plane).setTranslation(19500, 63000, 0);
										}else{
											((Transformable)enemy_king_complete_grp[0]).setTranslation(8678,30490,0);
											((Transformable)enemy_king_complete_grp[0]).setOrientation(186.5f, 0.0f, 0.0f, 1.0f);
											((Transformable)world_soldier_army_plane).setTranslation(8780,31865,0);
											((Transformable)cinematic_cam_grp).setTranslation(10000,30000,0);
											((Transformable)cinematic_cam_rotation_x_grp).setOrientation(0, 1, 0, 0);
											((Transformable)cinematic_cam_rotation_y_grp).setOrientation(0,0, 1, 0);
											((Transformable)cinematic_cam_rotation_z_grp).setOrientation(15,0,0, 1);
											((Transformable)cinematic_cam_grp).translate(301.7f, 6.5f, 0);
											// Cinematic placements start animation 14; ordinary
											// placements start animation 1.
											setEnemyKingAnimation(0, 14, -1);
										}
										break;
									case 3:
										if (enemy_king_1_for_current_level_dead) {
											((Transformable)enemy_king_complete_grp[0]).setTranslation(10867,31115.5f,0);
											((Transformable)enemy_king_complete_grp[0]).setOrientation(186.5f, 0.0f, 0.0f, 1.0f);
											((Transformable)world_soldier_army_plane).setTranslation(10280, 31865, 0);
											((Transformable)cinematic_cam_grp).setTranslation(10000,30000,0);
											((Transformable)cinematic_cam_rotation_x_grp).setOrientation(0, 1, 0, 0);
											((Transformable)cinematic_cam_rotation_y_grp).setOrientation(0,0, 1, 0);
											((Transformable)cinematic_cam_rotation_z_grp).setOrientation(-15,0,0, 1);
											((Transformable)cinematic_cam_grp).translate(-301.7f, 6.5f, 0);
											setEnemyKingAnimation(0, 14, -1);
										}else{
											((Transformable)enemy_king_complete_grp[0]).setTranslation(9815,30256,0);
											((Transformable)enemy_king_complete_grp[0]).setOrientation(186.5f, 0.0f, 0.0f, 1.0f);
											((Transformable)world_soldier_army_plane).setTranslation(10280, 31865, 0);
											((Transformable)cinematic_cam_grp).setTranslation(9135.386f, 30044.5f,-199.2f);
											((Transformable)cinematic_cam_rotation_x_grp).setOrientation(3.292f, 1, 0, 0);
											((Transformable)cinematic_cam_rotation_y_grp).setOrientation(0,0, 1, 0);
											((Transformable)cinematic_cam_rotation_z_grp).setOrientation(-25.315f,0,0, 1);
											setEnemyKingAnimation(0, 14, -1);
										}
										break;
									case 4:
										if (enemy_king_1_for_current_level_dead) {
											((Transformable)enemy_king_complete_grp[0]).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
											((Transformable)enemy_king_complete_grp[0]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
											setEnemyKingAnimation(0, 1, -1);
										}else{
											((Transformable)enemy_king_complete_grp[0]).setTranslation(king_3_army_selection_position[0],king_3_army_selection_position[1],king_3_army_selection_position[2]);
											((Transformable)enemy_king_complete_grp[0]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
											((Transformable)enemy_king_complete_grp[0]).translate(0, -500, 0);
										}
										break;
									// Level 5 uses the same placement and camera as level 3 while
									// its first king is alive, with no check of
									// enemy_king_1_for_current_level_dead.
									case 5:
										((Transformable)enemy_king_complete_grp[0]).setTranslation(9815,30256,0);
										((Transformable)enemy_king_complete_grp[0]).setOrientation(186.5f, 0.0f, 0.0f, 1.0f);
										((Transformable)world_soldier_army_plane).setTranslation(10280, 31865, 0);
										((Transformable)cinematic_cam_grp).setTranslation(9135.386f, 30044.5f,-199.2f);
										((Transformable)cinematic_cam_rotation_x_grp).setOrientation(3.292f, 1, 0, 0);
										((Transformable)cinematic_cam_rotation_y_grp).setOrientation(0,0, 1, 0);
										((Transformable)cinematic_cam_rotation_z_grp).setOrientation(-25.315f,0,0, 1);
										setEnemyKingAnimation(0, 14, -1);
										break;
									// Same placement and slot claims as modes 1 and 11, plus
									// moving the army plane back to its usual spot.
									default:
										((Transformable)enemy_king_complete_grp[0]).setTranslation(soldier_grnd_target_position[1][0],soldier_grnd_target_position[1][1],soldier_grnd_target_position[1][2]);
										((Transformable)enemy_king_complete_grp[0]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
										((Transformable)world_soldier_army_plane).setTranslation(19500, 63000, 0);
										setEnemyKingAnimation(0, 1, -1);
										target_hotspot_center_back_occupied=true;
										target_path_vacant_array[1]=1;
										break;
								}
							}
							break;
						// Only this mode turns the torso; the torso orientation reset at the top
						// of the king 0 branch clears the turn on the next call, so repeated calls
						// never stack it past 180 degrees.
						case 14:
							((Transformable)enemy_king_complete_grp[0]).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
							((Transformable)enemy_king_complete_grp[0]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
							// turn the torso half a circle round the z axis
							((Transformable)(enemy_king[0].enemyKing_body_torso_group)).postRotate(180.0f, 0.0f, 0.0f, 1.0f);
							setEnemyKingAnimation(0, 1, -1);
							break;
						default:
								// Modes 8 and 12 drop the king count to zero; nothing in this
								// method sets it back to 1.
								if (basic_mode == 8 || basic_mode == 12) {
									max_no_of_enemy_kings=0;
								}
								((Transformable)enemy_king_complete_grp[0]).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
								((Transformable)enemy_king_complete_grp[0]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
								setEnemyKingAnimation(0, 1, -1);
							break;
					}
					break;
				case 1:
					switch (basic_mode){
						case 3:
							((Transformable)enemy_king_complete_grp[1]).setTranslation(king_3_start_position[0][0],king_3_start_position[0][1],king_3_start_position[0][2]);
							((Transformable)enemy_king_complete_grp[1]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
							((Transformable)enemy_king_complete_grp[1]).translate(-300, -1300, 0);
							((Node)(enemy_king[1].chariot.charoit_flag_mesh_group)).setRenderingEnable(true);
							enemy_king[1].enemy_king_frwd_step=0;
							setEnemyKingTexture(1, 5);
							break;
						case 4:
							// Each step moves (+7850, -3375) along the army line; king 0 stays at
							// the selection position. Focus 0 puts king 1 one step back, 1 and 2
							// one step forward. Other values keep the previous translation, and
							// the 500 offset below is added again.
							switch (king_no_in_focus_generated_randomly) {
								case 0:
									((Transformable)enemy_king_complete_grp[1]).setTranslation(king_3_army_selection_position[0]-displacement_factor_x_for_army_panning,king_3_army_selection_position[1]+displacement_factor_y_for_army_panning,king_3_army_selection_position[2]);
									break;
								case 1:
									((Transformable)enemy_king_complete_grp[1]).setTranslation(king_3_army_selection_position[0]+displacement_factor_x_for_army_panning,king_3_army_selection_position[1]-displacement_factor_y_for_army_panning,king_3_army_selection_position[2]);
									break;
								case 2:
									((Transformable)enemy_king_complete_grp[1]).setTranslation(king_3_army_selection_position[0]+displacement_factor_x_for_army_panning,king_3_army_selection_position[1]-displacement_factor_y_for_army_panning,king_3_army_selection_position[2]);
									break;
							}
							// Texture 3 marks kings on the army line; mode 3 gives king 1 texture
							// 5 and king 2 texture 6.
							setEnemyKingTexture(1, 3);
							((Transformable)enemy_king_complete_grp[1]).translate(0, -500, 0);
							((Transformable)enemy_king_complete_grp[1]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
							((Node)(enemy_king[1].chariot.charoit_flag_mesh_group)).setRenderingEnable(false);
							break;
							// Cinematics 2 and 3 put king 1 on the fixed cinematic spot with its
							// arrow hidden; every other cinematic shows the arrow again.
							case 10:
								switch (cinematic_to_be_played) {
									case 2:
									case 3:
										((Transformable)enemy_king_complete_grp[1]).setTranslation(9815,30256,0);
										((Transformable)enemy_king_complete_grp[1]).setOrientation(186.5f, 0.0f, 0.0f, 1.0f);
										((Node)(enemy_king[1].enemyKing_arrow)).setRenderingEnable(false);
										setEnemyKingTexture(1, 7);
										break;
									default:
										if (level==4 && !enemy_king_1_for_current_level_dead) {
											switch (king_no_in_focus_generated_randomly) {
												case 0:
													((Transformable)enemy_king_complete_grp[1]).setTranslation(king_3_army_selection_position[0]-displacement_factor_x_for_army_panning,king_3_army_selection_position[1]+displacement_factor_y_for_army_panning,king_3_army_selection_position[2]);
													break;
												case 1:
													((Transformable)enemy_king_complete_grp[1]).setTranslation(king_3_army_selection_position[0]+displacement_factor_x_for_army_panning,king_3_army_selection_position[1]-displacement_factor_y_for_army_panning,king_3_army_selection_position[2]);
													break;
												case 2:
													((Transformable)enemy_king_complete_grp[1]).setTranslation(king_3_army_selection_position[0]+displacement_factor_x_for_army_panning,king_3_army_selection_position[1]-displacement_factor_y_for_army_panning,king_3_army_selection_position[2]);
													break;
											}
											setEnemyKingTexture(1, 3);
											((Transformable)enemy_king_complete_grp[1]).translate(0, -500, 0);
											((Transformable)enemy_king_complete_grp[1]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
										}else{
											((Transformable)enemy_king_complete_grp[1]).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
											((Transformable)enemy_king_complete_grp[1]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
										}
										((Node)(enemy_king[1].enemyKing_arrow)).setRenderingEnable(true);
										break;
								}
								setEnemyKingAnimation(1, 14, -1);
							break;
						default:
							((Transformable)enemy_king_complete_grp[1]).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
							((Transformable)enemy_king_complete_grp[1]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
							break;
					}
					// This runs for king 1 in every mode after its switch, so it is the last
					// animation call king 1 gets, including after the animation 14 call for mode
					// 10.
					setEnemyKingAnimation(1, 1, -1);
					break;
				case 2:
					switch (basic_mode){
					case 3:
						((Transformable)enemy_king_complete_grp[2]).setTranslation(king_3_start_position[2][0],king_3_start_position[2][1],king_3_start_position[2][2]);
						((Transformable)enemy_king_complete_grp[2]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
						((Transformable)enemy_king_complete_grp[2]).translate(0, -1000, 0);
						((Node)(enemy_king[2].chariot.charoit_flag_mesh_group)).setRenderingEnable(true);
						enemy_king[2].enemy_king_frwd_step=0;
						setEnemyKingTexture(2,6);
						break;
					case 4:
						// King 2 is one or two steps from the selection position. Focus 0 gives
						// (x-15700, y+6750), focus 1 (x-7850, y+3375), focus 2 (x+15700, y-6750),
						// so kings never share a spot.
						switch (king_no_in_focus_generated_randomly) {
							case 0:
								((Transformable)enemy_king_complete_grp[2]).setTranslation(king_3_army_selection_position[0]-2*displacement_factor_x_for_army_panning,king_3_army_selection_position[1]+2*displacement_factor_y_for_army_panning,king_3_army_selection_position[2]);
								break;
							case 1:
								((Transformable)enemy_king_complete_grp[2]).setTranslation(king_3_army_selection_position[0]-displacement_factor_x_for_army_panning,king_3_army_selection_position[1]+displacement_factor_y_for_army_panning,king_3_army_selection_position[2]);
								break;
							case 2:
								((Transformable)enemy_king_complete_grp[2]).setTranslation(king_3_army_selection_position[0]+2*displacement_factor_x_for_army_panning,king_3_army_selection_position[1]-2*displacement_factor_y_for_army_panning,king_3_army_selection_position[2]);
								break;
						}
						setEnemyKingTexture(2, 3);
						((Transformable)enemy_king_complete_grp[2]).translate(0, -500, 0);
						((Transformable)enemy_king_complete_grp[2]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
						((Node)(enemy_king[2].chariot.charoit_flag_mesh_group)).setRenderingEnable(false);
						break;
					case 10:
						// Cinematics 2 and 3 reuse the fixed spots king 0 takes in the level 2 and
						// level 3 cinematics.
						switch (cinematic_to_be_played) {
							default:
								if (level==4 && !enemy_king_1_for_current_level_dead) {
									switch (king_no_in_focus_generated_randomly) {
										case 0:
											((Transformable)enemy_king_complete_grp[2]).setTranslation(king_3_army_selection_position[0]-2*displacement_factor_x_for_army_panning,king_3_army_selection_position[1]+2*displacement_factor_y_for_army_panning,king_3_army_selection_position[2]);
											break;
										case 1:
											((Transformable)enemy_king_complete_grp[2]).setTranslation(king_3_army_selection_position[0]-displacement_factor_x_for_army_panning,king_3_army_selection_position[1]+displacement_factor_y_for_army_panning,king_3_army_selection_position[2]);
											break;
										case 2:
											((Transformable)enemy_king_complete_grp[2]).setTranslation(king_3_army_selection_position[0]+2*displacement_factor_x_for_army_panning,king_3_army_selection_position[1]-2*displacement_factor_y_for_army_panning,king_3_army_selection_position[2]);
											break;
									}
									setEnemyKingTexture(2,3);
									((Transformable)enemy_king_complete_grp[2]).translate(0, -500, 0);
									((Transformable)enemy_king_complete_grp[2]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
								}else{
									((Transformable)enemy_king_complete_grp[2]).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
									((Transformable)enemy_king_complete_grp[2]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
								}
								break;
							case 2:
								((Transformable)enemy_king_complete_grp[2]).setTranslation(8678,30490,0);
								((Transformable)enemy_king_complete_grp[2]).setOrientation(186.5f, 0.0f, 0.0f, 1.0f);
								break;
							case 3:
								((Transformable)enemy_king_complete_grp[2]).setTranslation(10867,31115.5f,0);
								((Transformable)enemy_king_complete_grp[2]).setOrientation(186.5f, 0.0f, 0.0f, 1.0f);
								break;
						}
						setEnemyKingAnimation(2, 14, -1);
						break;
					default:
						((Transformable)enemy_king_complete_grp[2]).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
						((Transformable)enemy_king_complete_grp[2]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
						break;
					}
					setEnemyKingAnimation(2, 1, -1);
					break;
			}
		}
	}

	// Repositions the AI soldiers for the level and sequence being started
	private void initialiseAIData(boolean animation_continued_for_further_sequence){
		// Sequences not listed here leave every soldier where it is. Level 5 repositions without
		// touching respawn_soldier_out_of_screen, so it keeps whatever value the previous level or
		// sequence left.
		switch(level){
		case 1:
			switch (sequence){
			case 1:
			case 2:
			case 3:
				respawn_soldier_out_of_screen=true;
				for (int i=0;i<3;i++) {
					repositionAI(i,animation_continued_for_further_sequence);
				}
				break;
			default:
				break;
			}
			break;
		case 2:
			switch (sequence){
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				respawn_soldier_out_of_screen=true;
				for (int i=0;i<3;i++) {
					repositionAI(i,animation_continued_for_further_sequence);
				}
				
				break;
			default:
				break;
			}
			break;
		case 3:		
			switch (sequence){
			case 1:
			case 2:
				// Only level 3's first two sequences clear the flag; every other repositioning
				// branch sets it true or leaves it as it is.
				respawn_soldier_out_of_screen=false;
				for (int i=0;i<3;i++) {
					repositionAI(i,animation_continued_for_further_sequence);
				}
				break;
			default:
				respawn_soldier_out_of_screen=true;
				for (int i=0;i<3;i++) {
					repositionAI(i,animation_continued_for_further_sequence);
				}
				break;
			}
			break;
		case 4:		
			switch (sequence){
			case 1:
			case 2:
			case 6:
			case 7:
			case 8:
				respawn_soldier_out_of_screen=true;
				for (int i=0;i<3;i++) {
					repositionAI(i,animation_continued_for_further_sequence);
				}
				break;
			default:
					break;
			}
			break;
		case 5:		
			switch (sequence){
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				for (int i=0;i<3;i++) {
					repositionAI(i,animation_continued_for_further_sequence);
				}
				break;
			default:
					break;
			}
			break;
		default:
			break;
		}
	}
              //Ground Soldiers
	
	//Declarations for SFX
	SFXLevelSpecific SFX_level_specific = new SFXLevelSpecific();
	/**
	 * Scratch transform and matrix shared by every getCompositeTransform call, so each call
	 * overwrites the last result.
	 */
	Transform temp_trans = new Transform();

	//Declarations for Levels
	Random rnd = new Random();
	boolean target_b4_hotspot_left_occupied , target_b4_hotspot_right_occupied;
	
	int king_no_in_focus_generated_randomly;//It is used to generate the random value of King in focus to select the set of 3 Kings in focus
	boolean mode_3_king_with_army_panning_selection_done;
	/**
	 * Per-army random offsets for three steps. Row 0 is read for soldier 0 and row 1 for soldier
	 * 1, always at step 0.
	 */
	int rnd_factor_for_x[][] = new int[2][3] , rnd_factor_for_y[][] = new int[2][3];
	/**
	 * Scales a random factor into a world offset, e.g. factor 3 gives 150 units.
	 */
	int multiplying_factor = 50;

    /**
     * Places soldier 0, 1 or 2 for the current level, sequence and basic_mode. Any other
     * soldier_no changes nothing. When animation_continued_for_further_sequence is true,
     * position is kept and only animation 14 is restarted.
     */
    private void repositionAI(int soldier_no, boolean animation_continued_for_further_sequence) //Repositions the ground soldier for the current level and sequence
	{
		switch(soldier_no)
		{
			case 0:
		{
			if(animation_continued_for_further_sequence == false)
			{
				switch(level)
				{
					case 2:
				{
					//Ground Soldiers
					if(this.basic_mode == 10)//Reposition Army of Soldiers
						{	
							repositionSoldierForIntro(0);
						}
						
						else if(this.sequence > 6) //Further Sequences
						{
								((Transformable)(soldier_grnd[0].soldier_complete_grp)).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
								((Transformable)(soldier_grnd[0].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[3],0.0f,0.0f,1.0f);
						
								// Parked at the waiting position with animation 14 and its first
								// state flag cleared. The same pattern recurs for every parked
								// case below.
								soldier_grnd[0].soldier_grnd_anim_type = 14;
								soldier_grnd[0].motionController.setAnimation(14,-1);
						
								soldier_grnd[0].soldier_alive_n_shoot_n_hit_complete[0] = false;
						}
					
						else 
						{
								((Transformable)(soldier_grnd[0].soldier_complete_grp)).setTranslation(soldier_grnd_b4_target_position[0][0],soldier_grnd_b4_target_position[0][1],soldier_grnd_b4_target_position[0][2]);
								((Transformable)(soldier_grnd[0].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[0],0.0f,0.0f,1.0f);
						
								// The array uses 1 to mark the path as occupied, while the boolean
								// copies hold the same fact. All three must be set together, or
								// readers of one form disagree with the others.
								target_path_vacant_array[0] = 1;//Left Target b4 is occupied
								target_b4_hotspot_left_occupied = true;
								target_b4_hotspot_occupied_array[0] = true;
							
								soldier_grnd[0].soldier_grnd_anim_type = 1;
								soldier_grnd[0].motionController.setAnimation(1,-1);
						
								soldier_grnd[0].soldier_alive_n_shoot_n_hit_complete[0] = true;
						
								// The collision check runs after the new translation and
								// orientation are set. Its result becomes the previous collision
								// point, so the next check starts from this placement rather than
								// an older one.
								soldier_grnd[0].collision_point = Collision.Sphere_Sphere_Collision(soldier_grnd[0].soldier_complete_grp,soldier_grnd[0].soldier_prev_translation_value,soldier_grnd[0].soldier_prev_collision_point);
								soldier_grnd[0].soldier_prev_collision_point = soldier_grnd[0].collision_point;//For Attain initialization of soldier
						} //else
				}
				break;
					case 3:
				{
					// In sequence 11 the three soldiers stand above the target positions at
					// different heights: soldier 0 at +2700, soldier 1 at +5400 and soldier 2 at
					// +9000 in y.
					if(this.sequence == 11) //Further Sequences
						{
								((Transformable)(soldier_grnd[0].soldier_complete_grp)).setTranslation(soldier_grnd_target_position[2][0],soldier_grnd_target_position[2][1] + 2700.0f,soldier_grnd_target_position[2][2]);
								((Transformable)(soldier_grnd[0].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[2],0.0f,0.0f,1.0f);
						
								soldier_grnd[0].soldier_grnd_anim_type = 14;
								soldier_grnd[0].motionController.setAnimation(14,-1);
						
								soldier_grnd[0].soldier_alive_n_shoot_n_hit_complete[0] = true;
						}
					
						else
						{
							if(this.basic_mode == 10)//Reposition Army of Soldiers
							{	
								repositionSoldierForIntro(0);
							}
						
							else
							{
								((Transformable)(soldier_grnd[0].soldier_complete_grp)).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
								((Transformable)(soldier_grnd[0].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[3],0.0f,0.0f,1.0f);
						
								soldier_grnd[0].soldier_grnd_anim_type = 14;
								soldier_grnd[0].motionController.setAnimation(14,-1);
						
								soldier_grnd[0].soldier_alive_n_shoot_n_hit_complete[0] = false;
							}
						}
					
				}
				break;
					case 4:
				{
					switch(this.sequence)
					{
						case 1:
					case 2:
						{
							// Panning always restarts from king 0 when these sequences begin.
							panning_king_no = 0;
							
							//Generate random offsets per army and their differences between consecutive steps
							for(int step = 0; step < 3; step++)
							{
								for(int army_no = 0; army_no < 2; army_no++)
								{
									// x factors fall in 0..5 and y factors in 0..9, so the scaled
									// offsets reach at most 250 in x and 450 in y.
									rnd_factor_for_x[army_no][step] = rnd.nextInt(6);
									rnd_factor_for_y[army_no][step] = rnd.nextInt(10);
								}
								
								// Differences need a previous step, so three steps yield two of
								// them. For example, x factors 2, 5, 1 give diffs 3 and -4, which
								// fit the [2][2] arrays.
								if(step > 0)
								{
									for(int army_no = 0; army_no < 2; army_no++)
									{
										diff_factor_x[army_no][step - 1] = rnd_factor_for_x[army_no][step] - rnd_factor_for_x[army_no][step - 1];
										diff_factor_y[army_no][step - 1] = rnd_factor_for_y[army_no][step] - rnd_factor_for_y[army_no][step - 1];
									}
								}
							}
							
							// Only values 0..2 move the soldier and the army effect. Any other
							// value leaves both where they were, and the offsets below are then
							// added to that old position.
							switch(king_no_in_focus_generated_randomly)
							{
								case 0:
								{

									//Reposition Soldier Grdn
										((Transformable)(soldier_grnd[0].soldier_complete_grp)).setTranslation(king_3_army_selection_position[0],king_3_army_selection_position[1],king_3_army_selection_position[2]);
										//Reposition SFX
											((Transformable)(SFX_level_specific.sfx_army_of_soldiers_grp)).setTranslation(king_3_army_selection_position[0],king_3_army_selection_position[1],king_3_army_selection_position[2]);
								}
								break;
								
								case 1:
								{

									//Reposition Soldier Grdn
										((Transformable)(soldier_grnd[0].soldier_complete_grp)).setTranslation(king_3_army_selection_position[0] + displacement_factor_x_for_army_panning,king_3_army_selection_position[1] - displacement_factor_y_for_army_panning,king_3_army_selection_position[2]);
										//Reposition SFX
										((Transformable)(SFX_level_specific.sfx_army_of_soldiers_grp)).setTranslation(king_3_army_selection_position[0] + displacement_factor_x_for_army_panning,king_3_army_selection_position[1] - displacement_factor_y_for_army_panning,king_3_army_selection_position[2]);
								}
								break;
								
								case 2:
								{

									//Reposition Soldier Grdn
										((Transformable)(soldier_grnd[0].soldier_complete_grp)).setTranslation(king_3_army_selection_position[0] + (2*displacement_factor_x_for_army_panning),king_3_army_selection_position[1] - (2*displacement_factor_y_for_army_panning),king_3_army_selection_position[2]);
										//Reposition SFX
										((Transformable)(SFX_level_specific.sfx_army_of_soldiers_grp)).setTranslation(king_3_army_selection_position[0] + (2*displacement_factor_x_for_army_panning),king_3_army_selection_position[1] - (2*displacement_factor_y_for_army_panning),king_3_army_selection_position[2]);
								}
								break;
							}
								
							//Offset from the selected army position
								((Transformable)(soldier_grnd[0].soldier_complete_grp)).translate(-700.0f,-1250.0f,0.0f);
						
								((Transformable)(soldier_grnd[0].soldier_complete_grp)).translate(rnd_factor_for_x[0][0]*multiplying_factor,rnd_factor_for_y[0][0]*multiplying_factor,0.0f);
						
								((Transformable)(soldier_grnd[0].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[3],0.0f,0.0f,1.0f);
								// This branch leaves soldier 0's animation type unchanged.
								soldier_grnd[0].soldier_alive_n_shoot_n_hit_complete[0] = true;
						}
						break;
							case 3:
					case 6:
					case 7:
					case 8:
						{
			
								((Transformable)(soldier_grnd[0].soldier_complete_grp)).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
								((Transformable)(soldier_grnd[0].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[0],0.0f,0.0f,1.0f);
						
								soldier_grnd[0].soldier_grnd_anim_type = 14;
								soldier_grnd[0].motionController.setAnimation(14,-1);
						
								soldier_grnd[0].soldier_alive_n_shoot_n_hit_complete[0] = false;
						}
						break;
					}
				}
				break;
				default:
				{
					//Move Soldier to unseen Position
					((Transformable)(soldier_grnd[0].soldier_complete_grp)).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
					((Transformable)(soldier_grnd[0].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[3],0.0f,0.0f,1.0f);
					
					soldier_grnd[0].soldier_grnd_anim_type = 14;
					soldier_grnd[0].motionController.setAnimation(14,-1);
				
					soldier_grnd[0].soldier_alive_n_shoot_n_hit_complete[0] = false;
				}
			}//Main switch
		} //if
			
			else
			{
				// Position, orientation and state flags are kept, and only the animation restarts.
				soldier_grnd[0].soldier_grnd_anim_type = 14;
				soldier_grnd[0].motionController.setAnimation(14,-1);
			}
				
			//Set Other Soldiers Parameters
			soldier_grnd[soldier_no].soldier_grnd_temporarily_inactive = false;
		}
		break;
			case 1:
		{
			if(animation_continued_for_further_sequence == false)
			{
				switch(level)
				{
					case 2:
				{
					//Ground Soldiers
					if(this.basic_mode == 10)//Reposition Army of Soldiers
						{	
							repositionSoldierForIntro(1);
						}
						
						else if(this.sequence > 6) //Further Sequences
						{
								((Transformable)(soldier_grnd[1].soldier_complete_grp)).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
								((Transformable)(soldier_grnd[1].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[3],0.0f,0.0f,1.0f);
						
								soldier_grnd[1].soldier_grnd_anim_type = 14;
								soldier_grnd[1].motionController.setAnimation(14,-1);
						
								soldier_grnd[1].soldier_alive_n_shoot_n_hit_complete[0] = false;
						}
					
						else 
						{
								((Transformable)(soldier_grnd[1].soldier_complete_grp)).setTranslation(soldier_grnd_b4_target_position[2][0],soldier_grnd_b4_target_position[2][1],soldier_grnd_b4_target_position[2][2]);
								((Transformable)(soldier_grnd[1].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[2],0.0f,0.0f,1.0f);
						
								target_path_vacant_array[2] = 1;//Right Target b4 is occupied
								target_b4_hotspot_right_occupied = true;
								target_b4_hotspot_occupied_array[2] = true;
							
								soldier_grnd[1].soldier_grnd_anim_type = 14;
								soldier_grnd[1].motionController.setAnimation(14,-1);
						
								soldier_grnd[1].soldier_alive_n_shoot_n_hit_complete[0] = true;
						
								soldier_grnd[1].collision_point = Collision.Sphere_Sphere_Collision(soldier_grnd[1].soldier_complete_grp,soldier_grnd[1].soldier_prev_translation_value,soldier_grnd[1].soldier_prev_collision_point);
								soldier_grnd[1].soldier_prev_collision_point = soldier_grnd[1].collision_point;//For Attain initialization of soldier
						} //else
				}
				break;
					
					case 3:
				{
					if(this.sequence == 11) //Further Sequences
						{
								((Transformable)(soldier_grnd[1].soldier_complete_grp)).setTranslation(soldier_grnd_target_position[0][0],soldier_grnd_target_position[0][1] + 5400.0f,soldier_grnd_target_position[0][2]);
								((Transformable)(soldier_grnd[1].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[0],0.0f,0.0f,1.0f);
						
								soldier_grnd[1].soldier_grnd_anim_type = 14;
								soldier_grnd[1].motionController.setAnimation(14,-1);
						
								soldier_grnd[1].soldier_alive_n_shoot_n_hit_complete[0] = true;
						}
					
						else
						{
							if(this.basic_mode == 10)//Reposition Army of Soldiers
							{	
								repositionSoldierForIntro(1);
							}
						
							else
							{
								((Transformable)(soldier_grnd[1].soldier_complete_grp)).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
								((Transformable)(soldier_grnd[1].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[3],0.0f,0.0f,1.0f);
						
								soldier_grnd[1].soldier_grnd_anim_type = 14;
								soldier_grnd[1].motionController.setAnimation(14,-1);
						
								soldier_grnd[1].soldier_alive_n_shoot_n_hit_complete[0] = false;
							}
						}
				}
				break;
					
					case 4:
				{
					// Soldier 1 reads rnd_factor_for_x and rnd_factor_for_y but never fills them.
					// In level 4 sequences 1 and 2, soldier 0 must be placed first for the values
					// to be fresh.
					if(this.sequence == 6)
					{
						((Transformable)(soldier_grnd[1].soldier_complete_grp)).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
						((Transformable)(soldier_grnd[1].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[0],0.0f,0.0f,1.0f);
						
						soldier_grnd[1].soldier_grnd_anim_type = 14;
						soldier_grnd[1].motionController.setAnimation(14,-1);
					
						soldier_grnd[1].soldier_alive_n_shoot_n_hit_complete[0] = false;
					}
					
					else if(this.sequence == 1 || this.sequence == 2)
					{
					
						// Once the army panning selection is done, soldier 1 waits at the right
						// hotspot and marks it occupied. Before that, it stands 500 right and 1250
						// down of the selected army, plus its random offset.
						if(mode_3_king_with_army_panning_selection_done == true)
						{
							((Transformable)(soldier_grnd[1].soldier_complete_grp)).setTranslation(soldier_grnd_b4_target_position[2][0],soldier_grnd_b4_target_position[2][1],soldier_grnd_b4_target_position[2][2]);
							((Transformable)(soldier_grnd[1].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[2],0.0f,0.0f,1.0f);
						
							target_path_vacant_array[2] = 1;//Right Target b4 is occupied
							target_b4_hotspot_right_occupied = true;
							target_b4_hotspot_occupied_array[2] = true;
							
							soldier_grnd[1].soldier_grnd_anim_type = 14;
							soldier_grnd[1].motionController.setAnimation(14,-1);
						}
						
						else 
						{
							((Transformable)(soldier_grnd[1].soldier_complete_grp)).setTranslation(soldier_grnd_b4_target_position[2][0],soldier_grnd_b4_target_position[2][1],soldier_grnd_b4_target_position[2][2]);
							((Transformable)(soldier_grnd[1].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[2],0.0f,0.0f,1.0f);
							
							// setTranslation replaces the hotspot position set above, so only the
							// orientation from soldier_grnd_orientation[2] carries over.
							switch(king_no_in_focus_generated_randomly)
							{
								case 0:
								{

										((Transformable)(soldier_grnd[1].soldier_complete_grp)).setTranslation(king_3_army_selection_position[0],king_3_army_selection_position[1],king_3_army_selection_position[2]);
								}
								break;
								
								case 1:
								{

										((Transformable)(soldier_grnd[1].soldier_complete_grp)).setTranslation(king_3_army_selection_position[0] + displacement_factor_x_for_army_panning,king_3_army_selection_position[1] - displacement_factor_y_for_army_panning,king_3_army_selection_position[2]);
								}
								break;
								
								case 2:
								{

										((Transformable)(soldier_grnd[1].soldier_complete_grp)).setTranslation(king_3_army_selection_position[0] + (2*displacement_factor_x_for_army_panning),king_3_army_selection_position[1] - (2*displacement_factor_y_for_army_panning),king_3_army_selection_position[2]);
								}
								break;
							}
							
							//Offset from the selected army position
							((Transformable)(soldier_grnd[1].soldier_complete_grp)).translate(500.0f,-1250.0f,0.0f);
											
							((Transformable)(soldier_grnd[1].soldier_complete_grp)).translate(rnd_factor_for_x[1][0]*multiplying_factor,rnd_factor_for_y[1][0]*multiplying_factor,0.0f);
						}
						
						// Set for both branches above, so soldier 1 counts as active in sequences
						// 1 and 2 of level 4 whether or not the selection is done.
						soldier_grnd[1].soldier_alive_n_shoot_n_hit_complete[0] = true;
					}	
								
					else 
					{
								((Transformable)(soldier_grnd[1].soldier_complete_grp)).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
								((Transformable)(soldier_grnd[1].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[3],0.0f,0.0f,1.0f);
						
								soldier_grnd[1].soldier_grnd_anim_type = 14;
								soldier_grnd[1].motionController.setAnimation(14,-1);
						
								soldier_grnd[1].soldier_alive_n_shoot_n_hit_complete[0] = false;
					}
				} //Level_4
				break;
					
				default:
				{
					//Move Soldier to unseen Position
					((Transformable)(soldier_grnd[1].soldier_complete_grp)).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
					((Transformable)(soldier_grnd[1].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[3],0.0f,0.0f,1.0f);
					
					soldier_grnd[1].soldier_grnd_anim_type = 14;
					soldier_grnd[1].motionController.setAnimation(14,-1);
				
					soldier_grnd[1].soldier_alive_n_shoot_n_hit_complete[0] = false;
				}
			}//Main switch
		}//if(animation_continued_for_further_sequence == false)
			
			else
			{
				soldier_grnd[1].soldier_grnd_anim_type = 14;
				soldier_grnd[1].motionController.setAnimation(14,-1);
			}
				
			//Set Other Soldiers Parameters
			soldier_grnd[soldier_no].soldier_grnd_temporarily_inactive = false;
		}
		break;
			case 2:
		{
			if(animation_continued_for_further_sequence == false)
			{
				switch(level)
				{
					case 3:
					{
						if(this.sequence == 11) //Further Sequences
						{
							((Transformable)(soldier_grnd[2].soldier_complete_grp)).setTranslation(soldier_grnd_target_position[2][0],soldier_grnd_target_position[2][1] + 9000.0f,soldier_grnd_target_position[2][2]);
							((Transformable)(soldier_grnd[2].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[2],0.0f,0.0f,1.0f);
						
							soldier_grnd[2].soldier_grnd_anim_type = 14;
							soldier_grnd[2].motionController.setAnimation(14,-1);
						
							soldier_grnd[2].soldier_alive_n_shoot_n_hit_complete[0] = true;
						}
						
						else
						{
							((Transformable)(soldier_grnd[2].soldier_complete_grp)).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
							((Transformable)(soldier_grnd[2].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[3],0.0f,0.0f,1.0f);
						
							soldier_grnd[2].soldier_grnd_anim_type = 14;
							soldier_grnd[2].motionController.setAnimation(14,-1);
						
							soldier_grnd[2].soldier_alive_n_shoot_n_hit_complete[0] = false;
						}
					}
					break;
					
					default:
					{
						//Move Soldier to unseen Position
						((Transformable)(soldier_grnd[2].soldier_complete_grp)).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
						((Transformable)(soldier_grnd[2].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[3],0.0f,0.0f,1.0f);
						
						soldier_grnd[2].soldier_grnd_anim_type = 14;
						soldier_grnd[2].motionController.setAnimation(14,-1);
					
						soldier_grnd[2].soldier_alive_n_shoot_n_hit_complete[0] = false;
					}
				}//Main Switch
			} //if(animation_continued_for_further_sequence == false)
			
			else
			{
				soldier_grnd[2].soldier_grnd_anim_type = 14;
				soldier_grnd[2].motionController.setAnimation(14,-1);
			}
				
			//Set Other Soldiers Parameters
			soldier_grnd[2].soldier_grnd_temporarily_inactive = true;
			soldier_grnd[2].soldier_grnd_temporarily_inactive_time_period = 15;
		}
		break;
		}//Main Switch
	}
	
/**
 * Leaves the node's composite transform in temp_trans_matrix as 16 floats, row-major as written by
 * Transform.get. Callers must read it before the next call overwrites it.
 */
private void getCompositeTransform(Node node)
	{
		((Transformable)(node)).getCompositeTransform(temp_trans);
		temp_trans.get(temp_trans_matrix);
	}

	
	/**
	 * Display meters are snapped to the current health values before anything else, so the meters
	 * start at the real values rather than animating toward them.
	 */
	private void resetEntireLevel(boolean animation_continued_for_further_sequence)
	{
		abhimanyu_health_on_display_meter = abhimanyu_current_health_left;
		enemy_king_health_on_display_meter = enemy_king_current_health_left;
	    level_completed = false;
	    enemy_king_on_hotspot = false;
	    game_not_paused= true;
	    resetBasicModeVariables(animation_continued_for_further_sequence);
		repositionWorldProps();
		initialiseAbhimanyuData(animation_continued_for_further_sequence);
		initialiseAIData(animation_continued_for_further_sequence);
		initialiseEnemyKingData(animation_continued_for_further_sequence);
	}
	/**
	 * Resets per-mode state for the current level, sequence and basic_mode. When
	 * animation_continued_for_further_sequence is true, target occupancy and first-time flags
	 * carry over into the next sequence.
	 */
	public void resetBasicModeVariables(boolean animation_continued_for_further_sequence)
	{
		timer_counter = 0;
		currStr = null;
		keyValue = 0;
		keysequence_no = 0;
		introduction_mesage_displays_on = true;
		arrow_shoot_on_target = true;
		abhimanyu_shooting_first_time = true;
		soldier_continuous_run_activated = false;
		game_over = false;
		abhi_reset_once = false;
		abhimanyu_walk_cycles_completed = 0;
		reset_odd = false;
		cinematic_block_for_enemy_king_dead = false;
		abhimanyu_run_ahead = false;
		abhimanyu_run_cycles_completed_after_sequence_is_completed = 0;
		// The top camera is made active before the mode switch so that basic mode 10 can replace
		// it with the cinematic camera. Reordering would lose the cinematic view.
		world.setActiveCamera(cam_world_top);
		world_grnd_texture_2D.setImage(world_grnd_grass_image_2D);
		((Node)abhimanyu.horse[0].horse_mesh_group).setRenderingEnable(true);
		((Node)abhimanyu.horse[1].horse_mesh_group).setRenderingEnable(true);
		
		((Transformable)abhimanyu.abhimanyu_shadow.shadow_group).setTranslation(0,0,abhimanyu_shadow_smoke_water_height_increased);
		((Node)abhimanyu.abhimanyu_shadow.shadow_group).setRenderingEnable(false);
		//setting the scaling for the fire and smoke
		((Transformable)abhimanyu.abhimanyu_shadow.shadow_mesh_water).setScale(1, 1, 1); 
		((Transformable)abhimanyu.chariot.abhimanyu_shadow_plane).setScale(1, 1, 1);
		((Node)abhimanyu.chariot.abhimanyu_shadow_plane).setRenderingEnable(false);
		// The plane is moved back only when a mode displaced it. Basic mode 2 and the level 1
		// intro in mode 10 clear the flag, so the next reset returns the plane to 19500, 63000, 0
		// at full alpha.
		if(time_stop_plane_reset == false)
		{
			((Transformable)world_time_stop_plane).setTranslation(19500, 63000, 0);
			((Node)world_time_stop_plane).setAlphaFactor(1.0f);
			time_stop_plane_reset = true;
		}
		// Level 2 sequences 8 and 9 and level 3 sequences 12 and 13 keep the ground where the
		// previous sequence left it. Every other case snaps it back to Y 74000, and level 4
		// sequence 6 overrides that below with -66000.
		if( ((level == 2) &&  (sequence==8 || sequence==9)) || ((level==3) && (sequence==12 || sequence==13)))
			{}
		else
			((Transformable)world_grnd_grp).setTranslation(0, 74000, 0);
		if(level!=3)
			shakuni_health_meter_hide = true;
		// Runs before the basic-mode switch, so it always leaves the flag false; the check in
		// basic mode 2 therefore always passes, and the soldier planes are shown and re-placed on
		// every reset into that mode.
		if(time_stop_soldier_plane_rendering_enabled)
		{
			for(int i=0; i<4; i++)
			{
				((Node)SFX_time_stop_soldier_plane_right[i].sfx_time_stop_grp).setRenderingEnable(false);
				((Node)SFX_time_stop_soldier_plane_left[i].sfx_time_stop_grp).setRenderingEnable(false);
			}
			time_stop_soldier_plane_rendering_enabled = false;		
		}
		// Each of levels 1 to 4 zeroes the soldier death count. Any other level keeps its count.
		switch(level)
		{
		case 1:				
			no_of_soldiers_dead = 0;
			break;
		
		case 2:			
			no_of_soldiers_dead = 0;
			break;
		case 3 :
			no_of_soldiers_dead = 0;
			// The meter restarts centred with the full correct-press allowance, and a new side is
			// drawn at random.
			if(sequence == 11)
			{
				meter_position = 0;
				meter_balancing_failed = false;
				meter_press_correct_counter = MAX_METER_COUNTER;
				total_no_of_key_presses = 0;
				time_stop_active_range_no = 2;
				randomlyGenerateSideOfMeter(true);
			}
			break;
		case 4:
		   	 no_of_soldiers_dead = 0;
		   	 if(sequence == 6)
		   	 {
		   		 ((Transformable)world_grnd_grp).setTranslation(0, -66000, 0);
		   		 enemy_3_kings_walk_cycle_completed = false;
		   		 enemy_3_kings_total_walk_cycles_completed = 0;
		   	 }
			break;
		}
		
		// A continued sequence keeps hotspot occupancy and first-time flags. Only a full reset
		// clears them and the first king's hotspot return flag.
		if(animation_continued_for_further_sequence)
		{
			for(int i=0; i<4; i++)
			{
				((Node)target_prop_intially[i].target_plane_group).setRenderingEnable(false);
			}
			abhimanyu_arrow_hit_touched_soldier = false;
		}
		else
		{
			// A full reset marks every basic mode as played for the first time. Basic mode 0 then
			// always takes its else branch until something clears its flag.
			for(int i=0; i<7; i++)
			{
				basic_mode_played_for_first_time[i] = true;
			}
			for(int i=0; i<4; i++)
			{
				target_path_vacant_array[i] = 0;
				target_b4_hotspot_occupied_array[i] = false;
				((Node)target_prop_intially[i].target_plane_group).setRenderingEnable(false);
			}
			abhimanyu_arrow_hit_touched_soldier = false;
			target_b4_hotspot_left_occupied = false;
			target_b4_hotspot_center_back_occupied = false;
			target_b4_hotspot_right_occupied = false;
			target_b4_hotspot_center_front_occupied = false;
			target_hotspot_left_occupied = false;
			target_hotspot_center_back_occupied = false;
			target_hotspot_right_occupied = false;
			target_hotspot_center_front_occupied = false;
			enemy_king[0].enemy_king_returned_from_hotspot = false;
			target_path_center_front_occupied = false;
		}
		// Basic modes 5, 9, 11 and any other unlisted value change nothing here beyond the shared
		// resets above.
		switch(basic_mode)
		{
		case 0:
			hotspot_de_selected_time = 2;
			hotspot_selected_time = 4;
			if(!basic_mode_played_for_first_time[0])
			{
				setMaxTimerCount(3);
				switch(level)
				{
				
				case 3:
					
					if(sequence == 4)	
					{
						setMaxTimerCount(3);
						abhimanyu_health_meter_hide = false;
					}
					break;
				
				case 4:
					
					if(sequence == 3)	
					{
						
					}
					break;
				}
				goToAttackMode();
			}
			else
			{
				setMaxTimerCount(0);
				switch(level)
				{
				case 1:
					
					if(enemy_king_1_for_current_level_dead)
					{
						setMaxTimerCount(0);
					}
					else
					{
						setMaxTimerCount(0);
						
					}
					break;
				case 2:
					
					if(enemy_king_1_for_current_level_dead)
					{
						setMaxTimerCount(0);
					}
					else
					{
						setMaxTimerCount(4);
						goToAttackMode();
					}
					break;
				
				case 4:
					
					// Level 4 sequence 8 turns on the continuous soldier run and shortens the
					// selected hotspot time to 1.
					if(!enemy_king_1_for_current_level_dead)
					{
						setMaxTimerCount(0);
					}
					if(sequence == 3)	
					{
						repositionWorldProps();
					}
					else if(sequence == 8) 
					{
						soldier_continuous_run_activated = true;
						hotspot_de_selected_time = 2;
						hotspot_selected_time= 1;
					}
					break;
				}
			}
			hotspot_activated = false;
			hotspot_active_counter = 0;
			update_target_selection_paused = false;
			respawning_of_king_soldier_paused[0] = false;
			respawning_of_king_soldier_paused[1] = false;
			break;
			
		case 1:
			
			hotspot_de_selected_time = 5;
			hotspot_selected_time = 2;	
			if(!basic_mode_played_for_first_time[1])
			{
				setMaxTimerCount(2);
			}
			else
			{
				setMaxTimerCount(0);
			}
			defence_2d_anim_type=0;
			defence_2d_animation_frame_number = 0;
			keysequence_is_generated = false;
			respawning_of_king_soldier_paused[0] = false;
			respawning_of_king_soldier_paused[1] = false;
			// The first king's collision point is cleared to -1 only on a full reset. A continued
			// sequence keeps it.
			if(animation_continued_for_further_sequence == false) 
				enemy_king[0].enemy_king_collision_point = -1;
			GameEffects.InitialiseSounds(GameEffects.sounds[6]);
			
			break;
			
		case 2:
			
			hotspot_de_selected_time = 2;
			hotspot_selected_time = 3;
			((Transformable)world_time_stop_plane).setTranslation(-534.29f,-559.75f,1621.43F);
			((Node)world_time_stop_plane).setAlphaFactor(0);
			time_stop_plane_reset = false;
			setMaxTimerCount(0);
		    if(time_stop_soldier_plane_rendering_enabled == false)
		    {
				// Planes sit 1800 apart from an offset of 900 past
				// soldier_grnd_target_position[2][1]. The right side adds another 1500 and the
				// left side 1000, so right planes are at base+2400, +4200, +6000, +7800 and left
				// planes at base+1900 to base+7300.
				for(int i=0; i<4; i++)
				{
					((Node)SFX_time_stop_soldier_plane_right[i].sfx_time_stop_grp).setRenderingEnable(true);
					((Transformable)SFX_time_stop_soldier_plane_right[i].sfx_time_stop_grp).setTranslation(385, 1500.0f+soldier_grnd_target_position[2][1]+(i*1800+900), 742);
					((Node)SFX_time_stop_soldier_plane_left[i].sfx_time_stop_grp).setRenderingEnable(true);
					((Transformable)SFX_time_stop_soldier_plane_left[i].sfx_time_stop_grp).setTranslation(-1546, 1000.0f+soldier_grnd_target_position[2][1]+(i*1800+900), 418.25f);
				}
				time_stop_soldier_plane_rendering_enabled = true;
		    }
			// Sequence 13 starts with one walk cycle already counted and keeps the auto animation
			// timer. Other sequences restart the timer.
			if(sequence == 13)
				abhimanyu_walk_cycles_completed = 1;
			else
				abhimanyu_auto_anim_for_fire_and_timestop_timer = 0;
			repositionWorldProps();
			break;
			
		case 3:
			
			((Node)target_prop[0].target_plane_group).setRenderingEnable(true);
			((Node)target_prop[1].target_plane_group).setRenderingEnable(true);
			abhimanyu_arrow_attacking_3_points_timer = 0;
			abhimanyu_trapped_pointer = 0;
			grnd_covered_by_3_kings = 0;
			((Transformable)target_prop[0].target_plane_group).setTranslation(0,2000,15);
			((Transformable)target_prop[1].target_plane_group).setTranslation(0,0,15);
			((Transformable)cam_world_top).getTranslation(top_cam_ref_position);
			break;
			
		case 4:
			
			// nextInt(3) yields 0 to 2, one index per entry of enemy_king.
			king_no_in_focus_generated_randomly = rnd.nextInt(3);
			king_is_in_focus = true;
			enemy_king_selected = false;
			cam_panning_counter = 1;
			cam_panning_forward = true;
			king_in_focus_time = 0;
			king_no_in_focus = 0;
			enemy_king_selected_for_fight_is_correct = false;
			break;
		
		case 6:
			
			hotspot_de_selected_time = 2;
			hotspot_selected_time = 3;	
			setMaxTimerCount(0);
			break;
		
		case 7:
			
			hotspot_de_selected_time = 2;
			hotspot_selected_time = 3;	
			setMaxTimerCount(0);
			break;
		
		case 8:
			
			hotspot_de_selected_time = 2;
			hotspot_selected_time = 3;	
			setMaxTimerCount(0);
			switch(sequence)
			{
			case 7://for fire moving and then shadow going in water
				
				((Transformable)world_grnd_fire_grass_transition_grp).setTranslation(0, 0, 25);
				((Transformable)world_grnd_fire_grass_transition_grp).translate(0,5000,0);
				loadFireTransitionImage();
				world_grnd_fire_transition_texture_2D.setImage(world_grnd_fire_start_image2D);
				((Node)world_grnd_fire_grass_transition_grp).setRenderingEnable(true);
				abhimanyu_auto_anim_for_fire_and_timestop_timer = 0;
				abhimanyu_shadow_scale_factor= 0; 
				repositionWorldProps();
				break;
			// Sequence 9 shows the water shadow at 2 percent scale, raised to Y 3600 at the same
			// height offset used above.
			case 9://for showing both the shadow and smoke water transition at the same time
				
				abhimanyu_walk_cycles_completed = 1; 
				((Node)abhimanyu.abhimanyu_shadow.shadow_group).setRenderingEnable(true);
				//setting the scaling for the fire and smoke
				((Transformable)abhimanyu.chariot.abhimanyu_shadow_plane).setScale(1, 1, 1);
				((Node)abhimanyu.chariot.abhimanyu_shadow_plane).setRenderingEnable(false);
				((Node)abhimanyu.abhimanyu_shadow.shadow_mesh_water).setRenderingEnable(true);
				((Node)abhimanyu.abhimanyu_shadow.shadow_mesh_smoke).setRenderingEnable(false);
				//setting the scaling for the fire and smoke
				((Transformable)abhimanyu.abhimanyu_shadow.shadow_group).setTranslation(0,3600,abhimanyu_shadow_smoke_water_height_increased);
				((Transformable)abhimanyu.abhimanyu_shadow.shadow_mesh_water).setScale(0.02f, 0.02f, 0.02f); 
				break;
				
			}
			updateTargetSelectionActivated = false;//target indices selection for hotspot
			abhimanyu_walk_cycle_is_completed = false;
			abhimanyu_trapped_in_fire = false;
			break;
		case 10:
			
			setMaxTimerCount(0);
			intro_blk_rect_step_no = 0;
			intro_blk_rect_height = 0;
			intro_blk_rect_closes_screen = true;
			defence_seq_generated_at_half_health = false;
			defence_seq_generated_at_full_health = false;
			// Only the level 1 intro with its first king alive uses the fixed cinematic framing, a
			// half-transparent time stop plane and text paging reset to 36 lines.
			if(level == 1 && !enemy_king_1_for_current_level_dead)
			{
				((Transformable)cinematic_cam_grp).setTranslation(-793.5f, 1023.19995f, 252.3999f);
				((Transformable)cinematic_cam_rotation_x_grp).setOrientation(-13.2f, 1, 0, 0);
				((Transformable)cinematic_cam_rotation_y_grp).setOrientation(2.2f, 0, 1, 0);
				((Transformable)cinematic_cam_rotation_z_grp).setOrientation(-30.5f, 0, 0, 1);
				world.setActiveCamera(cinematic_cam);
				((Transformable)world_time_stop_plane).setTranslation(85, -250, 875);
				((Node)world_time_stop_plane).setAlphaFactor(0.5f);
				time_stop_plane_reset = false;
				num_lines_per_page = 36;
				scrolling_factor = 0;
				increment_line_number = 0;
			}
			else
			{
				((Transformable)cinematic_cam_grp).setTranslation(10000, 30000, 0);
			}
			// This sets how many enemy kings the level uses. Levels outside 1 to 5 keep the
			// previous count.
			switch(level)
			{
			case 1:
				max_no_of_enemy_kings = 3;
				break;
			case 2:
				if(enemy_king_1_for_current_level_dead)
				{
					max_no_of_enemy_kings = 0;
				}
				else
				{
					max_no_of_enemy_kings = 3;
					world.setActiveCamera(cinematic_cam);
				}
				break;
			case 3:
				if(enemy_king_1_for_current_level_dead)
				{
					max_no_of_enemy_kings = 3;
				}
				else
				{
					max_no_of_enemy_kings = 1;
					shakuni_health_meter_hide = true;
				}
				world.setActiveCamera(cinematic_cam);
				break;
			case 4:
				max_no_of_enemy_kings = 3;
				// With the level's first king dead, the king count is still set to 3, but the
				// focus and panning state is left as it was.
				if(enemy_king_1_for_current_level_dead) break;
				king_no_in_focus_generated_randomly = rnd.nextInt(3);
				king_is_in_focus = true;
				enemy_king_selected = false;
				cam_panning_counter = 1;
				cam_panning_forward = true;
				king_in_focus_time = 0;
				king_no_in_focus = 0;
				enemy_king_selected_for_fight_is_correct = false;
				break;
			case 5:
				max_no_of_enemy_kings = 1;
				world.setActiveCamera(cinematic_cam);
				break;
				
			}
			intro_cinematic_completed = false;		
			cinematic_frame_counter=0;
			cam_frame = 0;
			
			// Level 1, and levels 2 and 4 once the first king is dead, keep whatever
			// cinematic_to_be_played already holds.
			switch(level)
			{
			case 2:
				if(!enemy_king_1_for_current_level_dead)
				{
					cinematic_to_be_played = 3;
				}
				break;
			case 3:
				if(enemy_king_1_for_current_level_dead)
				{
					cinematic_to_be_played = 2;
				}
				else
				{
					cinematic_to_be_played = 4;
				}
				break;
			case 4:
				if(!enemy_king_1_for_current_level_dead)
				{
					cinematic_to_be_played = 7;
				}
				break;
			case 5:
				cinematic_to_be_played = 6;
				break;
			}
			break;
			
		case 12:
			
			hotspot_de_selected_time = 3;
			hotspot_selected_time = 10;	
			setMaxTimerCount(0);
			generate_new_dust_sequence=false;//to generating of crowd charge sequence  
			current_dust_sequence_completed = false;//for completion of healing sequence
			total_dust_sequences_generated = 0;
			abhimanyu_dust_shot_wrongly_selected = false;
			abhimanyu_arrow_is_already_shot=false;
			abhimanyu_already_had_a_hit=false;
			abhimanyu_hit_is_death_hit=false;
			arrow_counter=0;
			dust_indicator_activated=false;//to display the thunder lightning trail
			dust_pre_hit_indicator_activated = false;
			dust_arrow_hit_indicator_activated = false;
			dust_arrow_already_shot = false;
			GameEffects.InitialiseSounds(GameEffects.sounds[7]);
			repositionWorldProps();
			break;
		case 13:
			resetSwastika();
			break;
		
		case 14:
			setMaxTimerCount(0);
			abhimanyu_walk_cycles_completed_continuously = 0;
			abhimanyu_pause_timer= 0;
			abhimanyu_continuous_run_while_duryodhan_attacks_is_activated = false;
			duryodhan_run_in_place = false;
			game_win_to_main_menu = false;
			game_win_text_message_screen = true;
			break;
		default:
			
			break;
		}
		// SFX images are loaded for every basic mode, after the mode-specific state is set.
		loadSFXImages();
	}

	/// Image Objects
	static Image menu_panel=null;
	
	////MENU ANIMATION
	int animate_menu_frame_no;
	/// Arrow for the enemy king
	Arrow king_arrow;
	
	/// Enemy Related
	boolean enemy_king_1_for_current_level_dead;
	
	/// Key sequence table counter for generating key sequence table for defence
	private int keysequence_no=0;
	
	/// 2D Flags and Counters
	boolean defence_2d_number_blink_visible = true;
	//////////////////////////////////////////////////////
	boolean enemy_king_on_hotspot;
   //// Related to Attack Functions /////
	int arrow_frame_no;
   //////////////////////////

   //// Related to Arrows for Enemies ///
   int king_arrow_displacement;
   //////////////////////////////////	
	
	/// Sound Loading Variable
	static byte total_sounds;
	/////////////////////////

	private void drawMenuElement(Graphics g, int point)
	{
	
		// Rows before addContinueIndex are skipped. Rows sit 32 pixels apart from y=57, so row 2
		// is drawn at 121.
		for(int i=addContinueIndex; i<6; i++)
		{
			g.drawImage(menu_panel, 55, 57+(i*32), Graphics.TOP | Graphics.LEFT);
			// Transform 2 mirrors the left 65x26 of the panel and places it at x=120, right of the
			// unmirrored copy at x=55.
			g.drawRegion(menu_panel,0,0,65,26, 2, 120, 57+(i*32),Graphics.TOP | Graphics.LEFT);
			if(i==point)
			{
				// Row 3 shows the last menu_text entry while sound is on, otherwise its own entry.
				// Text is centred on x=120, and the last argument is 0 for the selected row and 1
				// for the others.
				if (i==3)
				{
					if(soundOn)
						drawMenuFont(g,menu_text[menu_text.length-1],120-(getWidthOfStringForMenuFont(menu_text[menu_text.length-1]) / 2),57+(i*32)+10,0);
					else
						drawMenuFont(g,menu_text[i],120-(getWidthOfStringForMenuFont(menu_text[i]) / 2),57+(i*32)+10,0);
						
				}
				else
				{
						drawMenuFont(g,menu_text[i],120-(getWidthOfStringForMenuFont(menu_text[i]) / 2),57+(i*32)+10,0);

				}
			}else
			{
				if(i==3)
				{
					if(soundOn)
						drawMenuFont(g,menu_text[menu_text.length-1],120-(getWidthOfStringForMenuFont(menu_text[menu_text.length-1]) / 2),57+(i*32)+10,1);
					else
						drawMenuFont(g,menu_text[i],120-(getWidthOfStringForMenuFont(menu_text[i]) / 2),57+(i*32)+10,1);
				}				
				else
					drawMenuFont(g,menu_text[i],120-(getWidthOfStringForMenuFont(menu_text[i]) / 2),57+(i*32)+10,1);
			}
		}
	}

	private void drawMenuElementAniamted(Graphics g, int point)
	{
		for(int i=addContinueIndex; i<6; i++)
		{
			boolean move_towards_right=false;
			// Even rows shift right by the frame's x offset and odd rows shift left.
			// animate_menu_frame_no must index a row of menu_panel_main_page_anim_frames.
			if ((i%2)==0)
				move_towards_right=true;
			
			if(move_towards_right)
			{
				g.drawImage(menu_panel, 55+menu_panel_main_page_anim_frames[animate_menu_frame_no][0], 57+(i*32)+menu_panel_main_page_anim_frames[animate_menu_frame_no][1], Graphics.TOP | Graphics.LEFT);
				g.drawRegion(menu_panel,0,0,65,26, 2, 120+menu_panel_main_page_anim_frames[animate_menu_frame_no][0], 57+(i*32)+menu_panel_main_page_anim_frames[animate_menu_frame_no][1],Graphics.TOP | Graphics.LEFT);
			}else
			{
				g.drawImage(menu_panel, 55-menu_panel_main_page_anim_frames[animate_menu_frame_no][0], 57+(i*32)+menu_panel_main_page_anim_frames[animate_menu_frame_no][1], Graphics.TOP | Graphics.LEFT);
				g.drawRegion(menu_panel,0,0,65,26, 2, 120-menu_panel_main_page_anim_frames[animate_menu_frame_no][0], 57+(i*32)+menu_panel_main_page_anim_frames[animate_menu_frame_no][1],Graphics.TOP | Graphics.LEFT);
			}
			if(i==point)
			{
				if (i==3)
				{
					if(soundOn)
					{
						if(move_towards_right)
							drawMenuFont(g,menu_text[menu_text.length-1],120-(getWidthOfStringForMenuFont(menu_text[menu_text.length-1]) / 2)+menu_panel_main_page_anim_frames[animate_menu_frame_no][0],57+(i*32)+10+menu_panel_main_page_anim_frames[animate_menu_frame_no][1],0);
						else	
							drawMenuFont(g,menu_text[menu_text.length-1],120-(getWidthOfStringForMenuFont(menu_text[menu_text.length-1]) / 2)-menu_panel_main_page_anim_frames[animate_menu_frame_no][0],57+(i*32)+10+menu_panel_main_page_anim_frames[animate_menu_frame_no][1],0);
					}
					else
					{
						if(move_towards_right)
							drawMenuFont(g,menu_text[i],120-(getWidthOfStringForMenuFont(menu_text[i]) / 2)+menu_panel_main_page_anim_frames[animate_menu_frame_no][0],57+(i*32)+10+menu_panel_main_page_anim_frames[animate_menu_frame_no][1],0);
						else
							drawMenuFont(g,menu_text[i],120-(getWidthOfStringForMenuFont(menu_text[i]) / 2)-menu_panel_main_page_anim_frames[animate_menu_frame_no][0],57+(i*32)+10+menu_panel_main_page_anim_frames[animate_menu_frame_no][1],0);
					}
				}
				else
				{
					if(move_towards_right)
						drawMenuFont(g,menu_text[i],120-(getWidthOfStringForMenuFont(menu_text[i]) / 2)+menu_panel_main_page_anim_frames[animate_menu_frame_no][0],57+(i*32)+10+menu_panel_main_page_anim_frames[animate_menu_frame_no][1],0);
					else	
						drawMenuFont(g,menu_text[i],120-(getWidthOfStringForMenuFont(menu_text[i]) / 2)-menu_panel_main_page_anim_frames[animate_menu_frame_no][0],57+(i*32)+10+menu_panel_main_page_anim_frames[animate_menu_frame_no][1],0);				
				}
			}
			else
			{
				if(i==3)
				{
					if(soundOn)
					{
						if(move_towards_right)
							drawMenuFont(g,menu_text[menu_text.length-1],120-(getWidthOfStringForMenuFont(menu_text[menu_text.length-1]) / 2)+menu_panel_main_page_anim_frames[animate_menu_frame_no][0],57+(i*32)+10+menu_panel_main_page_anim_frames[animate_menu_frame_no][1],1);
						else
							drawMenuFont(g,menu_text[menu_text.length-1],120-(getWidthOfStringForMenuFont(menu_text[menu_text.length-1]) / 2)-menu_panel_main_page_anim_frames[animate_menu_frame_no][0],57+(i*32)+10+menu_panel_main_page_anim_frames[animate_menu_frame_no][1],1);
					}
					else
					{
						if(move_towards_right)						
							drawMenuFont(g,menu_text[i],120-(getWidthOfStringForMenuFont(menu_text[i]) / 2)+menu_panel_main_page_anim_frames[animate_menu_frame_no][0],57+(i*32)+10+menu_panel_main_page_anim_frames[animate_menu_frame_no][1],1);
						else
							drawMenuFont(g,menu_text[i],120-(getWidthOfStringForMenuFont(menu_text[i]) / 2)-menu_panel_main_page_anim_frames[animate_menu_frame_no][0],57+(i*32)+10+menu_panel_main_page_anim_frames[animate_menu_frame_no][1],1);
					}
				}				
				else
				{
					if(move_towards_right)
						drawMenuFont(g,menu_text[i],120-(getWidthOfStringForMenuFont(menu_text[i]) / 2)+menu_panel_main_page_anim_frames[animate_menu_frame_no][0],57+(i*32)+10+menu_panel_main_page_anim_frames[animate_menu_frame_no][1],1);
					else
						drawMenuFont(g,menu_text[i],120-(getWidthOfStringForMenuFont(menu_text[i]) / 2)-menu_panel_main_page_anim_frames[animate_menu_frame_no][0],57+(i*32)+10+menu_panel_main_page_anim_frames[animate_menu_frame_no][1],1);
				}
			}
		}
	}
	/**
	 * Function to Load Sounds present in the Sound File
	 */
	static void loadSounds(String fileName)
	{
		 InputStream in = null;
		 try
		 {
		    in = new String().getClass().getResourceAsStream(fileName);
		    // As a byte the count must stay within 0..127. A read of -1 at end of stream stays -1
		    // and makes the array allocation below throw, which the outer catch absorbs.
		    total_sounds = (byte) (in.read());
	
		    // sound lengths are stored as big-endian ints
		    soundLengths = new int[total_sounds];
		    sounds = new ByteArrayInputStream[total_sounds];
		    plyr = new Player[total_sounds];
		    // File layout: the count byte, then one 4-byte length per sound, then the sound bodies
		    // in the same order.
		    for (int i = 0; i < total_sounds; i++) {
		        byte b1 =(byte) (in.read());
		        byte b2 =(byte) (in.read());
		        byte b3 =(byte) (in.read());
		        byte b4 =(byte) (in.read());
		        // Example: bytes 00 00 01 2C give a length of 300.
		        soundLengths[i] = ((b1 & 0xff) << 24) | ((b2 & 0xff) << 16)
		                | ((b3 & 0xff) << 8) | (b4 & 0xff);
		    }
		    byte[] sound_bytes;
		    DataInputStream sound_in = new DataInputStream(in);
		    try {
		        for (int i = 0; i < total_sounds; i++) {
		            sound_bytes = new byte[soundLengths[i]];
			     sound_in.readFully(sound_bytes);
		            sounds[i] = new ByteArrayInputStream(sound_bytes);
		        }
		    } catch (Exception e) {
		    	System.out.println("error in this for loop");
		    }
	    }
	    catch(Exception e)
	    {
	    	System.out.println("loadSounds :  "+e);
	    }
	    finally
	    {
	    	try { in.close(); } catch (Exception e) { }
	    }
	    
	    // These run even if loading threw, since both catches swallow the exception.
	    // createIngameSounds also catches its own failures.
	    createIngameSounds(0,0); //0..looping background(midi), 1..amr, others..midi
	    createIngameSounds(1,1);
	    createIngameSounds(2,2);
	    createIngameSounds(3,3);
	    
	    sounds_loaded = true;
	}

	/**
	 * Function that Creates the In-game(On-demand) Player Objects
	 */
	static void createIngameSounds(int index,int player_index)
	{
	    try{
	        // Rewinds the buffer so each player is built from the start of the sound data.
	        sounds[index].reset();
	        plyr[player_index] = Manager.createPlayer(sounds[index],((index==1)?"audio/amr":"audio/midi"));
	        plyr[player_index].realize();
	        plyr[player_index].prefetch();
	        // A loop count of -1 repeats the background sound without end.
	        if(index==0)
	            plyr[player_index].setLoopCount(-1);
	    }catch(Exception e)
	    {
	        	System.out.println("error in create "+e);
	    }
	}
	
	
	
	///// 2D Graphics Section - Functions, Arrays and Objects //////
	/**
	 * Generates a new key sequence for defence, once per request
	 */
	private void defence_generateKeySequence( boolean generate_loop_of_three )
	{
		// Generates only once until keysequence_is_generated is cleared, as the hotspot update
		// does before asking for the next sequence.
		if(!keysequence_is_generated)
		{
			keysequence_generated = generateRandomKeySequence();
			keysequence_is_generated = true;
			if(generate_loop_of_three)
			{
				if(correctKeypressedEntered)
				{
					// In a correct run, keysequence_no only moves on once more than two sequences
					// have been counted.
					if(total_keysequences_generated_for_defence>2)
					{
						keysequence_no++;	
					}
				}else
				{
					// A wrong key ends the run: forcing the count to 3 stops later checks from
					// generating more sequences.
					total_keysequences_generated_for_defence=3;
					keysequence_no++;
				}
			}else
				keysequence_no++;
		}	
	}
	/************************************************************************************
	 **************Function that take care of selection of the hotspot in Defence*********
	 ***********************************************************************************/
	private void defenceUpdateKeyGenerationSelection()
	{
		// Each call is one tick. While active, the counter running out closes the window for the
		// current key and deactivates the hotspot, normally with hotspot_selected_time as the next
		// wait.
		if(hotspot_activated)
		{
			/// When Counter for Hotspot changes is Zero
			if(hotspot_active_counter==0)
			{
				///Key Sequence Generation Selection
				if(key_number_of_the_sequence < 4)
				{
					/// If User wasn't able to enter, then wrong keypress has been entered
					if(key_number_of_the_sequence>=0)
						if(keysequence_entered_by_user[key_number_of_the_sequence] == 0)
						{
							keysequence_entered_by_user[key_number_of_the_sequence] = -1;
							correctKeypressedEntered = false;
						}
							
					if(defence_sequences_multiple)
					{
						// In multi mode only the window of the fourth key, index 3, can chain into
						// a new sequence; any earlier window just deactivates.
						if(key_number_of_the_sequence == 3)
						{
							if(correctKeypressedEntered)
							{
								/// Fewer than 3 sequences done, then generate a fresh key sequence
								total_keysequences_generated_for_defence += 1;
								// After the first and second correct sequences a fresh one is
								// generated; the third correct one ends the run.
								if(total_keysequences_generated_for_defence<3)
								{
									defence_2d_anim_type=1;
									keysequence_is_generated = false;
									defence_generateKeySequence(true);
									hotspot_activated = false;
									// Set to 1 so the decrement below leaves 0 and the next call
									// enters the deactivated branch at once.
									hotspot_active_counter = 1;
									target_time_is_pre_timer = false;
								}else
								{
									hotspot_active_counter = hotspot_selected_time;
									target_time_is_pre_timer = false;
									hotspot_activated = false;					
								}	
							}/// Wrong keypress, end the turn
							else
							{
								hotspot_active_counter = hotspot_selected_time;
								target_time_is_pre_timer = false;	
								hotspot_activated = false;
							}
						}else
						{
							hotspot_active_counter = hotspot_selected_time;
							target_time_is_pre_timer = false;
							hotspot_activated = false;
						}
					}else
					{
						hotspot_active_counter = hotspot_selected_time;
						target_time_is_pre_timer = false;
						hotspot_activated = false;
					}
				}
				else		
				{
					if(defence_sequences_multiple)
					{
						if(correctKeypressedEntered)
						{
							total_keysequences_generated_for_defence += 1;
							if(total_keysequences_generated_for_defence >= 3)
							{
								defence_2d_anim_type=2;
								hotspot_active_counter = hotspot_selected_time;
								target_time_is_pre_timer = false;
								hotspot_activated = false;
							}
						}else
						{
							defence_2d_anim_type=2;
							hotspot_active_counter = hotspot_selected_time;
							target_time_is_pre_timer = false;	
							hotspot_activated = false;	
						}
						
					}else
					{
						defence_2d_anim_type=2;
						hotspot_active_counter = hotspot_selected_time;
						target_time_is_pre_timer = false;	
						hotspot_activated = false;
					}
				}		
			}		
		}else
		{
			// The deactivated side takes two timeouts. The first advances to the next key
			// indicator and arms target_time_is_pre_timer; the second reactivates the hotspot.
			// Both reload the counter with hotspot_de_selected_time.
			if(hotspot_active_counter==0)
			{
				hotspot_active_counter = hotspot_de_selected_time ;
				if(target_time_is_pre_timer)
				{	
					hotspot_activated=true;
				}else
				{
					target_time_is_pre_timer=true;
					// switch on the next indicator No.
					key_number_of_the_sequence++;
					defence_2d_number_blink_visible = true;	
				}
			}
		}
		// Runs on every call, after any reload above, so a counter set to N is already N-1 when
		// the call returns. Setting it to 1 makes the very next call handle the zero case.
		hotspot_active_counter--;
	}
	
	/**
	 *  get random key sequence
	 */
	private int[] generateRandomKeySequence()
	{
		int[] keysequence = new int[4];
		// -1 means no indicator is lit yet; the deactivated hotspot branch increments it to 0 for
		// the first key.
		key_number_of_the_sequence = -1;
		for (int i = 0; i < 4; i++)
		{
			switch(level)
			{
				case 2:
					if(enemy_king_1_for_current_level_dead)
					{
						switch(i)
						{
							case 1:
								// ensure that the same number appears
								keysequence[i] = keysequence[0];
							break;
							default:
									keysequence[i] = KEYSEQUENCE_VALUE_SET[rnd.nextInt(KEYSEQUENCE_VALUE_SET.length)];
								break;
						}
					}else
					{
						if(i==0)
							keysequence[i] = 5;
						else
						{
							if(i==3)
								keysequence[i] = 0;
							else
								keysequence[i] = keysequence[0];
						}
					}
					break;
				default:
					// Each slot gets one of 2, 5, 8 or 0, picked uniformly from KEYSEQUENCE_VALUE_SET.
					keysequence[i] = KEYSEQUENCE_VALUE_SET[rnd.nextInt(KEYSEQUENCE_VALUE_SET.length)];
					break;
			}
			// 0 marks a key not entered yet; the hotspot update turns a 0 left at the end of a
			// window into -1.
			keysequence_entered_by_user[i] = 0;
		}
		
		// In multi mode the success flag is set only for the first sequence of a run, so a wrong
		// key earlier in the run still counts against later sequences.
		if(defence_sequences_multiple)
		{
			if(total_keysequences_generated_for_defence == 0)
				correctKeypressedEntered = true;
		}else
			correctKeypressedEntered = true;
			
			
			
		return keysequence;
	}				
	///// Function that sets the displacement and orientation of the weapons of the Enemies Kings
	private void EnemyKingShootArrow(int shoot_side)
	{
		// Sides 0 to 2 all travel 730 and side 3 travels 300. Any other side leaves displacement
		// and orientation unchanged.
		switch(shoot_side)
		{
			case 0:
				king_arrow_displacement = 730;
				((Transformable) king_arrow.arrow_mesh_group).setOrientation(194, 0f, 0f, 1f);
				break;
			case 1:
				king_arrow_displacement = 730;
				((Transformable) king_arrow.arrow_mesh_group ).setOrientation(179, 0f, 0f, 1f);
				break;
			case 2:
				king_arrow_displacement = 730;
				((Transformable) king_arrow.arrow_mesh_group ).setOrientation(164.7f, 0f, 0f, 1f);
				break;
			/// Shooting Down
			case 3:
				king_arrow_displacement = 300;
				((Transformable) king_arrow.arrow_mesh_group ).setOrientation(179, 0f, 0f, 1f);
				break;
			default:
				break;	
		}
	}
	///// Function that sets the displacement and orientation of the weapons of the Abhimanyu
	private void AbhimanyuShootArrow(int shoot_side, boolean arrow_shoot_on_target)
	{
		// Sides 0 and 2 aim at opposite angles. Side 3 shoots down over 300 with arrow_frame_no 5.
		// Any other side, side 1 included, shoots straight. A miss adds a few degrees and ends
		// with displacement 1020, entry 4 of abhimanyu_arrow_displacement_values.
		switch(shoot_side)
		{
			case 0:
				abhimanyu_arrow_displacement = 730;
				arrow_frame_no = 0;
				if(arrow_shoot_on_target)
					((Transformable) abhimanyu_arrow.arrow_mesh_group ).setOrientation(15.5f, 0f, 0f, 1f);
				else
					((Transformable) abhimanyu_arrow.arrow_mesh_group ).setOrientation(18.0f, 0f, 0f, 1f);
				break;
			case 2:
				abhimanyu_arrow_displacement = 730;
				arrow_frame_no=0;
				if(arrow_shoot_on_target)
					abhimanyu_arrow.arrow_mesh_group.setOrientation(-15.0f, 0f, 0f, 1f);
				else
					abhimanyu_arrow.arrow_mesh_group.setOrientation(-20.0f, 0f, 0f, 1f);			
				break;
			////////////////	
			case 3:
				// Down Shooting
				abhimanyu_arrow_displacement = 300;
				arrow_frame_no=5;
				if(arrow_shoot_on_target)
					((Transformable) abhimanyu_arrow.arrow_mesh_group ).setOrientation(0, 0f, 0f, 1f);
				else
					abhimanyu_arrow.arrow_mesh_group.setOrientation(4.5f, 0f, 0f, 1f);			
				break;
			//////////////////	
			default:
				abhimanyu_arrow_displacement = 730;
				arrow_frame_no=0;
				if(arrow_shoot_on_target)
					((Transformable) abhimanyu_arrow.arrow_mesh_group ).setOrientation(0, 0f, 0f, 1f);
				else
					abhimanyu_arrow.arrow_mesh_group.setOrientation(-4.5f, 0f, 0f, 1f);	
				break;	
		}
		// postRotate composes onto the orientation just set, so the 5.5 degree tilt about x does
		// not pile up across calls.
		if(!enemy_king_on_hotspot)	
			((Transformable) abhimanyu_arrow.arrow_mesh_group ).postRotate(-5.5f, 1, 0, 0);
		
		// Missed shots use a fixed displacement
		if(!arrow_shoot_on_target)
			abhimanyu_arrow_displacement = abhimanyu_arrow_displacement_values[4];
	}
	///// Function that sets the displacement and orientation of the weapons of the Soldiers on Ground
	private void SoldierGrndShootArrow(Soldier soldier, int shoot_side)
	{
		// Same pattern as the king, with 715 in place of 730. A side outside 0..3 changes nothing.
		switch(shoot_side)
		{
			case 0:
				soldier.soldier_spear_displacement = 715;
				((Transformable) soldier.soldier_arrow_external.arrow_mesh_group).setOrientation(193.5f, 0f, 0f, 1f);
				break;
			case 1:
				soldier.soldier_spear_displacement = 715;
				((Transformable) soldier.soldier_arrow_external.arrow_mesh_group ).setOrientation(179, 0f, 0f, 1f);
				break;
			case 2:
				soldier.soldier_spear_displacement = 715;
				((Transformable) soldier.soldier_arrow_external.arrow_mesh_group ).setOrientation(165f, 0f, 0f, 1f);
				break;
			/// Shooting Down
			case 3:
				soldier.soldier_spear_displacement = 300;
				((Transformable) soldier.soldier_arrow_external.arrow_mesh_group ).setOrientation(179, 0f, 0f, 1f);
				break;
		}		
	}

    /**
     * Holds four generated digits that are checked one at a time by checkKeyPressedCorrectness.
     */
    private int[] keysequence_generated = new int[4];
    boolean sequence_is_not_swastika_formation;
    /**
     * Resets the per-sequence defaults, then applies the overrides for the current level and
     * sequence. basic_mode, max_no_of_soldiers_in_current_sequence, max_soldiers_to_be_killed, the
     * two health-meter flags, sequence_completed_was_health_regen and the pause count are not
     * reset here. A sequence that leaves one of them unset keeps the previous sequence's value. An
     * unknown level or sequence gets only the defaults.
     */
    private void setBasicMode() {
        soldier_respawn_rate = 5;
        number_of_times_keysequences_to_be_generated = 1;
        defence_sequences_multiple = false;
        max_no_of_enemy_kings = 1;
        enemy_king_1_for_current_level_dead = false;
        additional_health_regeneration_part = false;
        soldiers_with_anticipation = false;
        max_timer_count = 60;
        sequence_is_not_swastika_formation = true;

        switch (level) {
        case 1:
            max_soldiers_to_be_killed = 6;
            soldier_respawn_rate = 1;

            // The first enemy king counts as dead from this sequence on. The threshold differs per
            // level: 3 here, 4 in levels 2 and 4, and 6 in levels 3 and 5.
            if (sequence >= 3) {
                enemy_king_1_for_current_level_dead = true;
            }

            switch (sequence) {
            case 1:
                basic_mode = 10;
                max_no_of_soldiers_in_current_sequence = 2;
                // The first sequence of a level starts from full health of 100. Later sequences
                // snapshot whatever health is left when they begin.
                abhimanyu_health_stored_at_sequence_beginning = 100;
                break;

            case 2:
                basic_mode = 0;
                max_no_of_soldiers_in_current_sequence = 2;
                max_no_of_enemy_kings = 0;
                break;

            case 3:
                basic_mode = 10;
                max_no_of_soldiers_in_current_sequence = 3;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                break;

            case 4:
                basic_mode = 0;
                max_no_of_soldiers_in_current_sequence = 3;
                max_no_of_enemy_kings = 0;
                break;
            }

            break;
        case 2:

            max_soldiers_to_be_killed = 4;

            if (sequence >= 4) {
                enemy_king_1_for_current_level_dead = true;
            } else {
                // Texture 0 is applied only while the first king is still alive in level 2.
                setEnemyKingTexture(0, 0);
            }

            switch (sequence) {
            case 1:
                basic_mode = 10;
                max_no_of_enemy_kings = 3;
                max_no_of_soldiers_in_current_sequence = 2;
                abhimanyu_health_stored_at_sequence_beginning = 100;
                break;

            case 2:
                basic_mode = 1;
                max_no_of_soldiers_in_current_sequence = 2;
                number_of_times_keysequences_to_be_generated = 1;
                break;

            case 3:
                basic_mode = 0;
                max_no_of_soldiers_in_current_sequence = 2;
                number_of_times_keysequences_to_be_generated = 25;
                break;

            case 4:
                basic_mode = 6;
                // Health-regeneration sequences (basic_mode 6) all set the same flag, a pause of
                // 25 and the extra regeneration part.
                sequence_completed_was_health_regen = true;
                pause_b4_moving_to_next_sequence_after_health_regen = 25;
                additional_health_regeneration_part = true;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                break;

            case 5:
                basic_mode = 10;
                max_no_of_enemy_kings = 0;
                // The king's health is refilled to 100 whenever a king fight begins again.
                enemy_king_current_health_left = 100;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                break;

            case 6:
                soldier_respawn_rate = 1;
                basic_mode = 0;
                max_soldiers_to_be_killed = 6;
                max_no_of_soldiers_in_current_sequence = 3;
                max_no_of_enemy_kings = 0;
                number_of_times_keysequences_to_be_generated = 25;
                soldiers_with_anticipation = true;
                break;

            case 7:
                basic_mode = 8;
                max_no_of_soldiers_in_current_sequence = 0;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                break;

            case 8:
                basic_mode = 7;
                max_no_of_soldiers_in_current_sequence = 0;
                break;

            case 9:
                basic_mode = 8;
                max_no_of_soldiers_in_current_sequence = 0;
                break;
            }
            break;

        case 3:

            max_soldiers_to_be_killed = 6;
            // The dead king uses texture 2 and the living one uses texture 1. Level 4 uses 4 and 3
            // in the same way.
            if (sequence >= 6) {
                enemy_king_1_for_current_level_dead = true;
                setEnemyKingTexture(0, 2);
            } else {
                setEnemyKingTexture(0, 1);
            }

            switch (sequence) {
            case 1:
                basic_mode = 10;
                max_no_of_soldiers_in_current_sequence = 2;
                abhimanyu_health_stored_at_sequence_beginning = 100;
                break;

            case 2:
                basic_mode = 0;
                max_no_of_soldiers_in_current_sequence = 3;
                number_of_times_keysequences_to_be_generated = 25;
                // This reads the king's health carried over from earlier sequences. For example,
                // 40 gives a respawn rate of 75 and 60 gives 25.
                if (enemy_king_current_health_left <= 50) {
                    soldier_respawn_rate = 75;
                } else {
                    soldier_respawn_rate = 25;
                }
                soldiers_with_anticipation = true;
                break;

            case 3:
                // max_no_of_soldiers_in_current_sequence is not set here, so it keeps the 3 from
                // sequence 2.
                basic_mode = 7;
                shakuni_health_meter_hide = true;
                break;

            case 4:
                basic_mode = 0;
                shakuni_health_meter_hide = false;
                max_no_of_soldiers_in_current_sequence = 3;
                number_of_times_keysequences_to_be_generated = 25;
                soldier_respawn_rate = 50;
                soldiers_with_anticipation = true;
                break;

            case 5:
                basic_mode = 1;
                shakuni_health_meter_hide = false;
                max_no_of_soldiers_in_current_sequence = 2;
                number_of_times_keysequences_to_be_generated = 1;
                break;

            case 6:
                basic_mode = 6;
                sequence_completed_was_health_regen = true;
                pause_b4_moving_to_next_sequence_after_health_regen = 25;
                additional_health_regeneration_part = true;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                break;

            case 7:
                basic_mode = 10;
                max_no_of_enemy_kings = 3;
                max_no_of_soldiers_in_current_sequence = 2;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                enemy_king_current_health_left = 100;
                break;

            case 8:
                basic_mode = 0;
                max_no_of_soldiers_in_current_sequence = 3;
                soldiers_with_anticipation = true;
                number_of_times_keysequences_to_be_generated = 25;
                break;

            case 9:
                basic_mode = 11;
                max_no_of_soldiers_in_current_sequence = 0;
                break;

            case 10:
                number_of_times_keysequences_to_be_generated = 1;
                basic_mode = 1;
                defence_sequences_multiple = true;
                max_no_of_soldiers_in_current_sequence = 0;
                break;

            case 11:
                // setBasicMode only ever sets this flag to true and never clears it.
                abhimanyu_health_meter_hide = true;
                basic_mode = 2;
                max_no_of_soldiers_in_current_sequence = 3;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                break;

            case 12:
                basic_mode = 7;
                max_no_of_soldiers_in_current_sequence = 0;
                break;

            case 13:
                abhimanyu_health_meter_hide = true;
                basic_mode = 2;
                max_no_of_soldiers_in_current_sequence = 3;
                break;
            }

            break;
        case 4:
            max_soldiers_to_be_killed = 6;
            if (sequence >= 4) {
                enemy_king_1_for_current_level_dead = true;
                setEnemyKingTexture(0, 4);
            } else {
                setEnemyKingTexture(0, 3);
            }

            switch (sequence) {
            case 1:
                max_no_of_enemy_kings = 3;
                basic_mode = 10;
                max_no_of_soldiers_in_current_sequence = 2;
                abhimanyu_health_stored_at_sequence_beginning = 100;
                break;

            case 2:
                abhimanyu_health_meter_hide = true;
                max_no_of_enemy_kings = 3;
                basic_mode = 4;
                mode_3_king_with_army_panning_selection_done = false;
                max_no_of_soldiers_in_current_sequence = 2;
                break;

            case 3:
                number_of_times_keysequences_to_be_generated = 25;

                basic_mode = 0;
                max_no_of_soldiers_in_current_sequence = 2;
                soldiers_with_anticipation = true;
                break;

            case 4:
                max_no_of_enemy_kings = 3;

                basic_mode = 6;
                sequence_completed_was_health_regen = true;
                pause_b4_moving_to_next_sequence_after_health_regen = 25;
                additional_health_regeneration_part = true;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                break;

            case 5:
                // Sequences 4 to 7 do not set a soldier count, so they inherit the 2 left by
                // sequence 3.
                max_no_of_enemy_kings = 3;
                basic_mode = 10;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                break;

            case 6:
                max_no_of_enemy_kings = 3;
                basic_mode = 3;
                break;

            case 7:
                max_no_of_enemy_kings = 3;
                basic_mode = 10;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                break;

            case 8:
                max_no_of_enemy_kings = 0;
                basic_mode = 0;
                max_no_of_soldiers_in_current_sequence = 3;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                break;
            }
            break;

        case 5:
            // The soldier limits are zeroed for the whole of level 5 before the per-sequence
            // switch. No sequence in this level overrides them.
            max_soldiers_to_be_killed = 0;
            max_no_of_soldiers_in_current_sequence = 0;
            if (sequence >= 6) {
                enemy_king_1_for_current_level_dead = true;
            }
            // Level 5 always uses texture 7, whether or not the king is dead.
            setEnemyKingTexture(0, 7);
            switch (sequence) {
            case 1:
                basic_mode = 10;
                max_no_of_enemy_kings = 0;
                abhimanyu_health_stored_at_sequence_beginning = 100;
                break;

            case 2:
                basic_mode = 13;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                break;

            case 3:
                basic_mode = 10;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                break;

            case 4:
                abhimanyu_health_meter_hide = true;
                basic_mode = 7;
                // max_timer_count was already set to 60 at the top of this method, so this call
                // has to stay after the defaults or it would be overwritten.
                setMaxTimerCount(2);
                // currStr is static, so clearing it affects every instance of this canvas.
                currStr = null;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                break;

            case 5:
                basic_mode = 12;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                break;

            case 6:
                basic_mode = 10;
                max_no_of_enemy_kings = 0;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                break;

            case 7:
                basic_mode = 14;
                break;
            }
            break;
        }

        
        // This must come after the switch, because the switch is what sets
        // soldiers_with_anticipation. Anticipating sequences get 4 target props and all others get
        // 1.
        if (soldiers_with_anticipation) {
            number_of_target_props_active = 4;
        } else {
            number_of_target_props_active = 1;
        }
    }

    /**
     * check key press correctness: returns 1 when the digit key matches the
     * current key of the generated sequence, otherwise -1
     */
    private int checkKeyPressedCorrectness(int key) {
        // key codes 48..57 are the digit keys '0'..'9'
        if (keysequence_generated[key_number_of_the_sequence] == key - 48) {

            return 1;
        } else {
            // A wrong key clears the flag, so one mistake cancels any earlier correct entry.
            correctKeypressedEntered = false;
            return -1;
        }
    }

    /**
     * The rider, both horses and the chariot are set together so they stay in step. The horses
     * pass their index 0 or 1 to setAnimation, while the rider and the chariot pass -1. shoot_side
     * is used only when anim_type is 10.
     */
    public void setAbhimanyuAnimation(int anim_type, int shoot_side) {
        switch (anim_type) {
        case 3:
            // Type 3 puts all three on animation 1.
            abhimanyu.motionController.setAnimation(1, -1);
            abhimanyu_anim_type = 1;

            for (int i = 0; i < 2; i++) {
                abhimanyu.horse[i].motionController.setAnimation(1, i);
                abhimanyu.horse[i].horse_grnd_anim_type = 1;
            }

            abhimanyu.chariot.motionController.setAnimation(1, -1);
            abhimanyu.chariot.chariot_grnd_anim_type = 1;

            break;

        case 4:
        case 15:
            // For 4, 15, 5, 6, 16 and 17, the rider stays on animation 1 and only the horses and
            // chariot play the requested one. abhimanyu_anim_type therefore records 1, not
            // anim_type.
            abhimanyu.motionController.setAnimation(1, -1);
            abhimanyu_anim_type = 1;

            for (int i = 0; i < 2; i++) {
                abhimanyu.horse[i].motionController.setAnimation(anim_type, i);
                abhimanyu.horse[i].horse_grnd_anim_type = anim_type;
            }

            abhimanyu.chariot.motionController.setAnimation(anim_type, -1);
            abhimanyu.chariot.chariot_grnd_anim_type = anim_type;

            break;

        case 5:

            abhimanyu.motionController.setAnimation(1, -1);
            abhimanyu_anim_type = 1;

            for (int i = 0; i < 2; i++) {
                abhimanyu.horse[i].motionController.setAnimation(5, i);
                abhimanyu.horse[i].horse_grnd_anim_type = 5;
            }

            abhimanyu.chariot.motionController.setAnimation(5, -1);
            abhimanyu.chariot.chariot_grnd_anim_type = 5;

            break;

        case 6:
            abhimanyu.motionController.setAnimation(1, -1);
            abhimanyu_anim_type = 1;

            for (int i = 0; i < 2; i++) {
                abhimanyu.horse[i].motionController.setAnimation(6, i);
                abhimanyu.horse[i].horse_grnd_anim_type = 6;
            }

            abhimanyu.chariot.motionController.setAnimation(6, -1);
            abhimanyu.chariot.chariot_grnd_anim_type = 6;
            break;

        case 14:
            // Type 14 is the only special case where the rider also plays the requested animation.
            abhimanyu.motionController.setAnimation(14, -1);
            abhimanyu_anim_type = 14;

            for (int i = 0; i < 2; i++) {
                abhimanyu.horse[i].motionController.setAnimation(14, i);
                abhimanyu.horse[i].horse_grnd_anim_type = 14;
            }

            abhimanyu.chariot.motionController.setAnimation(14, -1);
            abhimanyu.chariot.chariot_grnd_anim_type = 14;

            break;
        case 16:
            abhimanyu.motionController.setAnimation(1, -1);
            abhimanyu_anim_type = 1;

            for (int i = 0; i < 2; i++) {
                abhimanyu.horse[i].motionController.setAnimation(16, i);
                abhimanyu.horse[i].horse_grnd_anim_type = 16;
            }

            abhimanyu.chariot.motionController.setAnimation(16, -1);
            abhimanyu.chariot.chariot_grnd_anim_type = 16;

            break;
        case 17:
            
            abhimanyu.motionController.setAnimation(1, -1);
            abhimanyu_anim_type = 1;

            for (int i = 0; i < 2; i++) {
                abhimanyu.horse[i].motionController.setAnimation(17, i);
                abhimanyu.horse[i].horse_grnd_anim_type = 17;
            }

            abhimanyu.chariot.motionController.setAnimation(17, -1);
            abhimanyu.chariot.chariot_grnd_anim_type = 17;

            break;
        default:
            // In the default case, the rider plays anim_type while the horses and chariot play 1.
            // Their grnd_anim_type still records anim_type, unlike the enemy king's default, which
            // records 1.
            abhimanyu.motionController.setAnimation(anim_type, -1);
            abhimanyu_anim_type = anim_type;

            if (anim_type == 10) { // Arrow Shooting
                AbhimanyuShootArrow(shoot_side, arrow_shoot_on_target);
            }

            for (int i = 0; i < 2; i++) {
                abhimanyu.horse[i].motionController.setAnimation(1, i);
                abhimanyu.horse[i].horse_grnd_anim_type = anim_type;
            }
            abhimanyu.chariot.motionController.setAnimation(1, -1);
            abhimanyu.chariot.chariot_grnd_anim_type = anim_type;

        }

    }

    /**
     * This function is used to set the Enemy King's Animation and Arrow shoot
     * 
     * @param enemy_king_no
     *            the enemy king number
     * @param anim_type
     *            the animation type
     * @param shoot_side
     *            the side the arrow is shot to
     */
    public void setEnemyKingAnimation(int enemy_king_no, int anim_type,
            int shoot_side) {
        // The requested type is stored even when the rider is actually put on animation 1.
        // enemy_king_no must be 0..2 and refer to an existing king.
        enemy_king[enemy_king_no].enemy_king_anim_type = anim_type;
        
        switch (anim_type) {
        case 3:
            enemy_king[enemy_king_no].motionController.setAnimation(1, -1);
            for (int i = 0; i < 2; i++) {
                enemy_king[enemy_king_no].horse[i].motionController.setAnimation(
                        1, i);
                enemy_king[enemy_king_no].horse[i].horse_grnd_anim_type = 1;
            }

            enemy_king[enemy_king_no].chariot.motionController.setAnimation(1, -1);
            enemy_king[enemy_king_no].chariot.chariot_grnd_anim_type = 1;

            break;

        case 5:
            enemy_king[enemy_king_no].motionController.setAnimation(1, -1);

            for (int i = 0; i < 2; i++) {
                enemy_king[enemy_king_no].horse[i].motionController.setAnimation(
                        5, i);
                enemy_king[enemy_king_no].horse[i].horse_grnd_anim_type = 5;
            }

            enemy_king[enemy_king_no].chariot.motionController.setAnimation(5, -1);
            enemy_king[enemy_king_no].chariot.chariot_grnd_anim_type = 5;

            break;

        case 6:
            enemy_king[enemy_king_no].motionController.setAnimation(1, -1);
            for (int i = 0; i < 2; i++) {
                enemy_king[enemy_king_no].horse[i].motionController.setAnimation(
                        6, i);
                enemy_king[enemy_king_no].horse[i].horse_grnd_anim_type = 6;
            }

            enemy_king[enemy_king_no].chariot.motionController.setAnimation(6, -1);
            enemy_king[enemy_king_no].chariot.chariot_grnd_anim_type = 6;

            break;

        case 14:
            enemy_king[enemy_king_no].motionController.setAnimation(14, -1);

            for (int i = 0; i < 2; i++) {
                enemy_king[enemy_king_no].horse[i].motionController.setAnimation(
                        14, i);
                enemy_king[enemy_king_no].horse[i].horse_grnd_anim_type = 14;
            }

            enemy_king[enemy_king_no].chariot.motionController.setAnimation(14, -1);
            enemy_king[enemy_king_no].chariot.chariot_grnd_anim_type = 14;

            break;

        case 15:
            // Unlike Abhimanyu, who stays on 1 for type 15, the enemy king's rider plays 15 as
            // well.
            enemy_king[enemy_king_no].motionController.setAnimation(15, -1);
            for (int i = 0; i < 2; i++) {
                enemy_king[enemy_king_no].horse[i].motionController.setAnimation(
                        15, i);
                enemy_king[enemy_king_no].horse[i].horse_grnd_anim_type = 15;
            }

            enemy_king[enemy_king_no].chariot.motionController.setAnimation(15, -1);
            enemy_king[enemy_king_no].chariot.chariot_grnd_anim_type = 15;

            break;
        case 16:
            enemy_king[enemy_king_no].motionController.setAnimation(1, -1);
            for (int i = 0; i < 2; i++) {
                enemy_king[enemy_king_no].horse[i].motionController.setAnimation(
                        16, i);
                enemy_king[enemy_king_no].horse[i].horse_grnd_anim_type = 16;
            }

            enemy_king[enemy_king_no].chariot.motionController.setAnimation(16, -1);
            enemy_king[enemy_king_no].chariot.chariot_grnd_anim_type = 16;

            break;
        case 17:
            enemy_king[enemy_king_no].motionController.setAnimation(1, -1);
            for (int i = 0; i < 2; i++) {
                enemy_king[enemy_king_no].horse[i].motionController.setAnimation(
                        17, i);
                enemy_king[enemy_king_no].horse[i].horse_grnd_anim_type = 17;
            }

            enemy_king[enemy_king_no].chariot.motionController.setAnimation(17, -1);
            enemy_king[enemy_king_no].chariot.chariot_grnd_anim_type = 17;

            break;
        default:
            // The horses and chariot fall back to animation 1, and their recorded ground type is
            // also 1.
            enemy_king[enemy_king_no].motionController.setAnimation(anim_type, -1);

            if (anim_type == 10) { // Enemy King shoots the Arrow
                EnemyKingShootArrow(shoot_side);
            }

            for (int i = 0; i < 2; i++) {
                enemy_king[enemy_king_no].horse[i].motionController.setAnimation(
                        1, i);
                enemy_king[enemy_king_no].horse[i].horse_grnd_anim_type = 1;
            }

            enemy_king[enemy_king_no].chariot.motionController.setAnimation(1, -1);
            enemy_king[enemy_king_no].chariot.chariot_grnd_anim_type = 1;
            break;
        }

    }

    /**
     * Used to set the animation of the soldier on ground as well as the arrow
     * shooting
     * 
     * @param soldier_grnd
     * @param anim_type
     * @param shoot_side
     */
    private void setSoldierGrndAnimation(Soldier soldier, int anim_type,
            int shoot_side) {
        // The type is recorded before the animation starts. A foot soldier has no horses or
        // chariot, so only its own model is set.
        soldier.soldier_grnd_anim_type = anim_type;

        soldier.motionController.setAnimation(anim_type, -1);

        if (anim_type == 10) { // Soldier shoots the Arrow
            SoldierGrndShootArrow(soldier, shoot_side);
        }
    }

    //this flag it to check if arraw is shot at correct position of the target in the canvass.
    //arrow_frame_no indexes the per-frame displacement values of the bow arrow.
    boolean arrow_shoot_on_target;
    //this is used to centrally controll all the displacements
    int abhimanyu_arrow_displacement;


    /**
     * Places the arrow once at its start point for the given shooter type, then advances it one
     * frame on every call. Types 0, 3 and 6 start at the shooter's group position; -1 and every
     * other type start at fixed points.
     */
    private void updateArrow(Arrow arrow, int char_type, int char_king_or_soldier_no) {
        // The arrays start zeroed on each call, so unset components stay 0, for example
        // translation[2] for type -1.
        float translation[] = new float[3];
        float orientation[] = new float[4];

        // if this flag is false means a fresh need to check a target
        if (!arrow.arrow_alligned_to_soldier) {
            switch (char_type) {

                case -1:
                    // Setting the last component makes z the rotation axis, since M3G rejects a
                    // zero axis with a nonzero angle.
                    orientation[3] = 1.0f;
                    arrow.arrow_mesh_group.setOrientation(orientation[0], orientation[1], orientation[2], orientation[3]);
                    translation[0] = centroid_point[0];
                    translation[1] = 0.0f;
                    break;

                case 0:
                    abhimanyu.abhimanyu_complete_grp.getTranslation(translation);
                    if (basic_mode == 1 || basic_mode == 11) {
                        // The effect plane sits 500 in front of Abhimanyu on z, tilted by 15, 0 or
                        // -15 per defence_arrow_shot_from.
                        SFX_Plane.sfx_grp_for_translation.setTranslation(translation[0], translation[1], translation[2] + 500.0f);
                        orientation[3] = 1.0f;
                        switch (defence_arrow_shot_from) {
                            case 0:
                                orientation[0] = 15;
                                SFX_Plane.sfx_grp_for_translation.setOrientation(orientation[0], orientation[1], orientation[2], orientation[3]);
                                translateNode(SFX_Plane.sfx_grp_for_translation, 2 * abhimanyu_arrow_displacement);
                                break;

                            case 1:
                                orientation[0] = 0;
                                SFX_Plane.sfx_grp_for_translation.setOrientation(orientation[0], orientation[1], orientation[2], orientation[3]);
                                translateNode(SFX_Plane.sfx_grp_for_translation, 2 * abhimanyu_arrow_displacement);
                                break;

                            case 2:
                                orientation[0] = -15;
                                SFX_Plane.sfx_grp_for_translation.setOrientation(orientation[0], orientation[1], orientation[2], orientation[3]);
                                translateNode(SFX_Plane.sfx_grp_for_translation, 2 * abhimanyu_arrow_displacement);
                                break;
                        }
                    }

                    break;

                case 3:
                    enemy_king[char_king_or_soldier_no].enemyKing_complete_grp.getTranslation(translation);
                    break;

                case 6:
                    soldier_grnd[char_king_or_soldier_no].soldier_complete_grp.getTranslation(translation);
                    break;

                default: // This is for ground soldiers
                    orientation[0] = 180;
                    orientation[3] = 1.0f;
                    arrow.arrow_mesh_group.setOrientation(orientation[0], orientation[1], orientation[2], orientation[3]);
                    translation[0] = 0;
                    // Height is twice the y of row 1 of the target positions.
                    translation[1] = 2 * soldier_grnd_target_position[1][1];
                    break;
            }
            arrow.arrow_mesh_group.setTranslation(translation[0], translation[1], translation[2]);
            target_attacked_currently = 4;
            // The arrow is positioned only while this flag is false, so later calls only move it.
            arrow.arrow_alligned_to_soldier = true;
        }


        // this portion is for moving Abhimanyu's bow arrow around
        if (char_type == 0) {
            // This sequence uses a fixed 825 step and leaves arrow_frame_no unchanged.
            if (level == 2 && sequence == 9) {
                translateNode(arrow.arrow_mesh_group, 825);
            } else {
                if (arrow_shoot_on_target) {
                    // Each index must stay within the ten values; arrow_frame_no advances on every
                    // call outside level 2 sequence 9, even when the arrow is off target.
                    translateNode(arrow.arrow_mesh_group, abhimanyu_arrow_displacement_values[arrow_frame_no]);
                } else {
                    translateNode(arrow.arrow_mesh_group, abhimanyu_arrow_displacement);
                }
                arrow_frame_no++;
            }
            // this portion is for moving King's airiel arrows around
        } else if (char_type == 3) {
            translateNode(arrow.arrow_mesh_group, king_arrow_displacement);
            if (abhimanyu_arrow_collided_in_air) {
                // This hides the shared king_arrow, not necessarily the arrow passed in.
                king_arrow.arrow_mesh_group.setRenderingEnable(false);
            }

        } else if (char_type == 6) {
            translateNode(arrow.arrow_mesh_group, soldier_grnd[char_king_or_soldier_no].soldier_spear_displacement);

        } else if (char_type == -1) {
            // Tilts the arrow 6.7 degrees each frame so its path curves; a step basis of 400 moves
            // it 100 per frame.
            arrow.arrow_mesh_group.postRotate(-6.7f, 1.0f, 0.0f, 0.0f);
            translateNode(arrow.arrow_mesh_group, centroid_point[1] / 4.0f);

        } else {
            translateNode(arrow.arrow_mesh_group, 474.0f);
        }

    }

	
	
	/*
	 * max_no_of_soldiers_in_current_sequence is used to hold the maximum soldier count allowed in specific sequence. 
	 */
	public int max_no_of_soldiers_in_current_sequence=3;
	
	
	/*
	 * variables associated with this block of code:
	 * 1) sequence_transition_type :- kind of transition to the next sequence. With value 1 the king keeps
	 * running and is respawned on a new path.
	 * 2) no_of_soldiers_dead :- Indicates number of soldiers dead in a particular sequence. It is used to
	 * decide whether a respawn point is to be provided to the enemy king.
	 * 
	 */
	int sequence_transition_type,no_of_soldiers_dead;
	
	
	/*
	 * Variables associated with this code:
	 * 
	 * number_of_times_keysequences_to_be_generated :- Holds the number of key sequences that are to be
	 * generated in a level/sequence.
	 * 
	 * keysequence_no :- This variable is used to hold the number of times the key sequences have passed in
	 * a level/sequence in a game.
	 * 
	 * defence_seq_generated_at_half_health :- Boolean variable which checks for the event that a defence
	 * sequence has been generated for the king at 50% health. As it is not to be generated again and again,
	 * it is set true once the event has occurred.
	 * 
	 * defence_seq_generated_at_full_health :- Boolean variable which checks for the event that a defence
	 * sequence has been generated for the king at 100% health. As it is not to be generated again and again,
	 * it is set true once the event has occurred.
	 * 
	 * defence_arrow_shot_from :- This variable holds the path from which the arrow has been 
	 * shot from. The value corresponds to the enemy king's collision point.
	 */
	private int number_of_times_keysequences_to_be_generated;
	
	
	/*
	 * Variables associated with this code:
	 * 
	 * enemy_king_current_health_left:- this variable holds the health value left on the enemy king.
	 * It ranges from 0-100.
	 * 
	 * enemy_king_health_reduction_factor :- variable holds that value which is used to reduce the health of king.
	 */
	int enemy_king_current_health_left,
		enemy_king_health_reduction_factor;
	/**
	 * Stays -1 until the first respawn in mode 9. It is always assigned before it is used as an
	 * index, so it must be 0-3 to fit soldier_grnd_respawn_position.
	 */
	int temp_rnd_val												=	-1;
			
			
	/*
	 * variables associated with this group of code:
	 * 1) target_b4_hotspot_left_occupied
	 * 2) target_b4_hotspot_center_back_occupied
	 * 3) target_b4_hotspot_right_occupied
	 * These boolean variables indicate if the target before the left, middle 
	 * or right hotspot is currently occupied. 
	 * target_b4_hotspot_occupied_array :- the same status indexed by path.
	 */
	boolean target_b4_hotspot_center_back_occupied;
	
	
	/*
	 * variables associated with this block of code:
	 * 1) target_hotspot_left_occupied
	 * 2) target_hotspot_center_back_occupied
	 * 3) target_hotspot_right_occupied
	 * These boolean variables indicate if the left, middle or right hotspot 
	 * is currently occupied by the enemy king.
	 */
	boolean target_hotspot_left_occupied 			 	 =	 false, 
			target_hotspot_center_back_occupied 		 =	 false,
			target_hotspot_right_occupied 				 =	 false;
	
	
	/*
	 * variables associated with this block of code:
	 * 1) enemy_king_is_shot:- Boolean variable indicating whether the enemy king is currently shot or not.
	 * 2) enemy_king_on_hotspot:- Boolean variable which is used to check if enemy king is currently on hotspot.
	 */
	boolean enemy_king_is_shot;
	
	
	/*
	 * variables associated with this blocks of code:
	 * 1)soldier_grnd_respawn_position:- This array holds the respawn position (x,y,z) of each path.
	 * 2)soldier_grnd_waiting_position:- This array holds the waiting position on the ground.
	 * It has x,y,z coordinates respectively.
	 */
	private float[][] soldier_grnd_respawn_position = new float[4][3];
	
	
	
	
	
	/*
	 * Reacts to the enemy king's current collision point (-1: none yet, 0-2: before the left/centre/right
	 * hotspot, 4-6: on the left/centre/right hotspot, 8-10: back on a path, 11: respawn point) by
	 * animating, moving or respawning him.
	 */
	private void updateEnemyKing(){
		// Mode 9 walks the king through the points with no shooting pause. Every other mode stops
		// him before each hotspot and counts key sequences.
		if(basic_mode == 9){
			int enemy_king_collision_point = enemy_king[0].enemy_king_collision_point;
			switch(enemy_king_collision_point){
				case -1:
					if(enemy_king[0].enemy_king_anim_type == 5){
						setEnemyKingAnimation(0,5,-1);
					}
					else if(enemy_king[0].enemy_king_anim_type == 6){
						setEnemyKingAnimation(0,6, -1);
					}
					// Re-query the collision point and store it as the previous one, because the
					// next query is given the previous point. Skip this and the king stays on -1
					// for good.
					enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp,enemy_king[0].enemyKing_prev_translation_value,enemy_king[0].enemyKing_prev_collision_point);
					enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
					break;
				case 0:
					target_hotspot_left_occupied = false;	
					SeqTransitionB4Hotspot(enemy_king_collision_point);
					// Collision points 0-2 are also the path indexes, so the arrow's origin can be
					// copied straight from the point.
					defence_arrow_shot_from = enemy_king_collision_point;
					break;
				case 1:
					target_hotspot_center_back_occupied = false;
					SeqTransitionB4Hotspot(enemy_king_collision_point);
					defence_arrow_shot_from = enemy_king_collision_point;
					break;
				case 2:
					target_hotspot_right_occupied = false;
					SeqTransitionB4Hotspot(enemy_king_collision_point);
					defence_arrow_shot_from = enemy_king_collision_point;
					break;
				case 4:
					target_hotspot_left_occupied = true;
					target_b4_hotspot_left_occupied = false;
					SeqTransitionHotspot();
					break;
				case 5:
					target_hotspot_center_back_occupied = true;
					target_b4_hotspot_center_back_occupied = false;
					SeqTransitionHotspot();
					break;
				case 6:
					target_hotspot_right_occupied = true;
					target_b4_hotspot_right_occupied = false;
					SeqTransitionHotspot();
					break;
				case 8:
				case 9:
				case 10:
				{
					// Path index is the collision point minus 8, so 8 gives 0, 9 gives 1 and 10
					// gives 2. Freeing the path here lets the respawn at point 11 pick it again.
					if(enemy_king[0].enemy_king_collision_point == 8){
						 target_path_vacant_array[0] = 0;
						target_b4_hotspot_occupied_array[0] = false;
						target_b4_hotspot_left_occupied = false;
					}
					else if(enemy_king[0].enemy_king_collision_point == 9){	
						 target_path_vacant_array[1] = 0;
						target_b4_hotspot_occupied_array[1] = false;
						target_b4_hotspot_center_back_occupied = false;
					}
					else{
						 target_path_vacant_array[2] = 0;
						target_b4_hotspot_occupied_array[2] = false;
						target_b4_hotspot_right_occupied = false;
					}					
					// With transition type 1 the king keeps running toward the respawn point.
					// Otherwise he is parked at the waiting position.
					if(sequence_transition_type == 1){
						setEnemyKingAnimation(0,5,-1);
					}
					else{												
						((Transformable)enemy_king[0].enemyKing_complete_grp).setTranslation(soldier_grnd_waiting_position[0], soldier_grnd_waiting_position[1], soldier_grnd_waiting_position[2]);
						((Transformable)enemy_king[0].enemyKing_complete_grp).setOrientation(soldier_grnd_orientation[3],0.0f, 0.0f, 1.0f);//angle
					    setEnemyKingAnimation(0,14,-1);
					}
					enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp,enemy_king[0].enemyKing_prev_translation_value,enemy_king[0].enemyKing_prev_collision_point);
					enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
					// Only these level and sequence pairs move to a fixed next sequence when the
					// king leaves a path in mode 9.
					switch(level){
					case 2:
					{
						if(sequence == 2){
							setNewSequenceAs(3);
						}
						break;
					}
					case 3:
					{
						if(sequence == 5){
							setNewSequenceAs(2);
						}
						else if(sequence == 10){
							setNewSequenceAs(8);
						}
						break;				
					}	
					}
				}
					break;
				case 11:
				{
					if(sequence_transition_type == 1){
						if(update_target_selection_paused == false){
							int vacant_paths =0;
							// Counts only paths 0-2. If all three are taken, the king is not moved
							// and point 11 is handled again next frame.
							vacant_paths = calculateTotalVacantPaths((target_path_vacant_array.length -1));	
							if(vacant_paths !=0){	
								// Restore the alive, shoot and hit flags before placing the king
								// on the new path.
								enemy_king[0].enemy_king_alive_n_shoot_n_hit_complete[0] = enemy_king[0].enemy_king_alive_n_shoot_n_hit_complete[1] = enemy_king[0].enemy_king_alive_n_shoot_n_hit_complete[2] = true;
						 		enemy_king[0].enemy_king_collision_point = -1;
						 		temp_rnd_val = checkRandomness((target_path_vacant_array.length -1));
						 		((Transformable)enemy_king[0].enemyKing_complete_grp).setTranslation(soldier_grnd_respawn_position[temp_rnd_val][0], soldier_grnd_respawn_position[temp_rnd_val][1], soldier_grnd_respawn_position[temp_rnd_val][2]);
						 		((Transformable)enemy_king[0].enemyKing_complete_grp).setOrientation(soldier_grnd_orientation[temp_rnd_val],0.0f, 0.0f, 1.0f);//angle
								enemy_king[0].enemy_king_returned_from_hotspot = false;
								// Later arrows must come from the path the king was just put on.
								defence_arrow_shot_from = temp_rnd_val;
								setEnemyKingAnimation(0,5,-1);
								enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp,enemy_king[0].enemyKing_prev_translation_value,enemy_king[0].enemyKing_prev_collision_point);
								enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;								
								// Mark the path as taken only after the king is placed, so the
								// vacancy count does not include his own path.
								target_path_vacant_array[temp_rnd_val] = 1;
							}
						}
					}	
				}
					break;
				default:
					setEnemyKingAnimation(0,6,-1);
					enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp,enemy_king[0].enemyKing_prev_translation_value,enemy_king[0].enemyKing_prev_collision_point);
					enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
					break;
			}
		}
		else{
			if(enemy_king[0].enemy_king_collision_point == -1){
				if(enemy_king[0].enemy_king_anim_type == 5){
					setEnemyKingAnimation(0,5, -1);
				}else if(enemy_king[0].enemy_king_anim_type == 6){
					setEnemyKingAnimation(0,6, -1);
				}
				enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp,enemy_king[0].enemyKing_prev_translation_value,enemy_king[0].enemyKing_prev_collision_point);
				enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
			}else{
				// Cleared on every frame that has a collision point. Only updateHotSpot can set it
				// again.
				enemy_king_on_hotspot = false;
				switch(enemy_king[0].enemy_king_collision_point){
				case 0: 
				{
					target_hotspot_left_occupied = false;
					// First frame at the point before the hotspot: choose an animation and set the
					// occupied flag. After that the flag is true, so each later frame takes the
					// else branch, which resets the shot and moves him forward.
					if(target_b4_hotspot_left_occupied == false){
						if(enemy_king[0].enemy_king_returned_from_hotspot == false){
							setEnemyKingAnimation(0,15,-1);
							target_b4_hotspot_occupied_array[0] =true;
						}
						else{
							switch(rnd.nextInt(1)){
							case 0:
							{
								if(basic_mode == 6){
									setEnemyKingAnimation(0,14,-1);
									enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp,enemy_king[0].enemyKing_prev_translation_value,enemy_king[0].enemyKing_prev_collision_point);
									enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
								}else{
									setEnemyKingAnimation(0,6,-1);
									enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp,enemy_king[0].enemyKing_prev_translation_value,enemy_king[0].enemyKing_prev_collision_point);
									enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;							
									target_b4_hotspot_occupied_array[0] =false;
								}
							}
							break;	
							default:
								setEnemyKingAnimation(0,14,-1);
								target_b4_hotspot_occupied_array[0] =true;
								break;
							}
						}
						// Set on both branches so that this setup runs only once per visit.
						target_b4_hotspot_left_occupied = true;
					}
					else{
						enemy_king[0].enemy_king_arrow_fired = false;
						enemy_king[0].shoot_activated = false;
						// The shoot countdown restarts at 6 frames on every forward step.
						enemy_king[0].enemy_king_delay_b4_shoot = 6;
						enemyKingMoveForward(enemy_king[0]);
						enemy_king_is_shot = false;
					}
				}
				break;
				case 1: 
					target_hotspot_center_back_occupied = false;
					if(target_b4_hotspot_center_back_occupied == false){
						if(enemy_king[0].enemy_king_returned_from_hotspot == false){							
							setEnemyKingAnimation(0,15,-1);
							target_b4_hotspot_occupied_array[1] =true;
						}
						else{
							switch(rnd.nextInt(1)){
							case 0:
							{
								if(basic_mode == 6){
									setEnemyKingAnimation(0,14,-1);	
									enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp,enemy_king[0].enemyKing_prev_translation_value,enemy_king[0].enemyKing_prev_collision_point);
									enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
								}else{
									setEnemyKingAnimation(0,6,-1);
									enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp,enemy_king[0].enemyKing_prev_translation_value,enemy_king[0].enemyKing_prev_collision_point);
									enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
									target_b4_hotspot_occupied_array[1] =false;
								}
							}
							break;	
							default:
							setEnemyKingAnimation(0,14,-1);
							target_b4_hotspot_occupied_array[1] =true;
							break;
						}
						}
						target_b4_hotspot_center_back_occupied = true;
					}
					else{
						enemy_king[0].enemy_king_arrow_fired = false;
						enemy_king[0].shoot_activated = false;
						enemy_king[0].enemy_king_delay_b4_shoot = 6;
						enemyKingMoveForward(enemy_king[0]);
						enemy_king_is_shot = false;
					}
					break;
				case 2:
					target_hotspot_right_occupied = false;
					if(target_b4_hotspot_right_occupied == false){
						if(enemy_king[0].enemy_king_returned_from_hotspot == false){
							setEnemyKingAnimation(0,15,-1);
							target_b4_hotspot_occupied_array[2] =true;
						}
						else{
							switch(rnd.nextInt(1)){
							case 0:
							{
								if(basic_mode == 6){
									setEnemyKingAnimation(0,14,-1);	
									enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp,enemy_king[0].enemyKing_prev_translation_value,enemy_king[0].enemyKing_prev_collision_point);
									enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
								}else{
									setEnemyKingAnimation(0,6,-1);
									enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp,enemy_king[0].enemyKing_prev_translation_value,enemy_king[0].enemyKing_prev_collision_point);
									enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
									target_b4_hotspot_occupied_array[2] =false;
								}
							}
							break;	
							default:	
								setEnemyKingAnimation(0,14,-1);
								target_b4_hotspot_occupied_array[2] =true;
								break;
							}
						}
						target_b4_hotspot_right_occupied = true;
					}
					else{
						enemy_king[0].enemy_king_arrow_fired = false;
						enemy_king[0].shoot_activated = false;
						enemy_king[0].enemy_king_delay_b4_shoot = 6;
						enemyKingMoveForward(enemy_king[0]);
						enemy_king_is_shot = false;
					}
					break;
				case 4:
					updateHotSpot(0);
					break;
				case 5:
					updateHotSpot(1);
					break;
				case 6:
					updateHotSpot(2);
					break;
				case 8:
				case 9:
				case 10:
				{
					// When the king returns from a hotspot, one key sequence is finished. He
					// leaves the path, is parked and counted. If he has not returned yet, he just
					// keeps running on the path.
					if(enemy_king[0].enemy_king_returned_from_hotspot == true){
						switch(enemy_king[0].enemy_king_collision_point){
						case 8:
							target_b4_hotspot_left_occupied = false;
							 target_path_vacant_array[0] = 0;
							target_b4_hotspot_occupied_array[0] = false;
							break;
						case 9:
							target_b4_hotspot_center_back_occupied = false;
							 target_path_vacant_array[1] = 0;
							target_b4_hotspot_occupied_array[1] = false;
							break;
						case 10:
							target_b4_hotspot_right_occupied = false;
							 target_path_vacant_array[2] = 0;
							target_b4_hotspot_occupied_array[2] = false;
							break;
						}	
						((Transformable)enemy_king[0].enemyKing_complete_grp).setTranslation(soldier_grnd_waiting_position[0], soldier_grnd_waiting_position[1], soldier_grnd_waiting_position[2]);
						((Transformable)enemy_king[0].enemyKing_complete_grp).setOrientation(soldier_grnd_orientation[3],0.0f, 0.0f, 1.0f);//angle
					    setEnemyKingAnimation(0,14,-1);
					    // Counted before the half-health check so that the check can overwrite it.
					    keysequence_no++;
					    switch(level){
					    case 2:					    	
					    	if(sequence == 3){
					    		if(enemy_king_current_health_left <= 50){
					    			if(defence_seq_generated_at_half_health == false){
					    				// Sets the counter one above the number of sequences to
					    				// generate, to force the defence sequence at 50% health.
					    				// The flag keeps this to once, even if health stays at or
					    				// below 50 on later returns.
					    				keysequence_no = number_of_times_keysequences_to_be_generated + 1;
					    				defence_seq_generated_at_half_health = true;
					    			}
					    		}
					    	}
					    	break;
					    case 3:
					    	if(sequence == 2 || sequence == 8){
					    		if(enemy_king_current_health_left <= 50){
					    			if(defence_seq_generated_at_half_health == false){
					    				keysequence_no = number_of_times_keysequences_to_be_generated + 1;
					    				defence_seq_generated_at_half_health = true;
					    			}
					    		}
					    	}
					    	break;
					    }
					    // Must run after keysequence_no is final for this return.
					    checkUpdateOfSequence();
					}
					else{
						setEnemyKingAnimation(0,5,-1);
					}	
					enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp,enemy_king[0].enemyKing_prev_translation_value,enemy_king[0].enemyKing_prev_collision_point);				
					enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
				}
				break;
				case 11:
				{
					// The shoot delay restarts at 6 frames each time the king reaches the respawn
					// point.
					enemy_king[0].enemy_king_delay_b4_shoot = 6;
					switch(rnd.nextInt(1)){
					case 0:
						if(respawning_of_king_soldier_paused[0] == false){
							int vacant_paths =0;
							// Level 3, sequence 2 also counts path index 3, so "all vacant" there
							// means 4 paths instead of 3.
							if(level == 3 && sequence == 2){
								vacant_paths = calculateTotalVacantPaths((target_path_vacant_array.length));	
							}else{
								vacant_paths = calculateTotalVacantPaths((target_path_vacant_array.length -1));	
							}				 		
							// Health is at or below the reduction factor: stop respawning the
							// king. The sequence moves on only once every counted path is empty.
							if(enemy_king_current_health_left <= enemy_king_health_reduction_factor){
								respawning_of_king_soldier_paused[1] = true;
								boolean soldier_walking_towards_front_target = false;
								if(level == 3 && sequence == 2){
									// All paths are empty, so no soldier is on a path. Otherwise
									// the king waits at the waiting position with animation 1
									// until they clear.
									if(vacant_paths == target_path_vacant_array.length){
										soldier_walking_towards_front_target = checksIfAnySoldierStillExists(soldier_walking_towards_front_target);
										if(soldier_walking_towards_front_target == false){
											setNewSequenceAs(3);
										}
										else{
											((Transformable)enemy_king[0].enemyKing_complete_grp).setTranslation(soldier_grnd_waiting_position[0], soldier_grnd_waiting_position[1], soldier_grnd_waiting_position[2]);
											setEnemyKingAnimation(0,1,-1);
										}
									}
									else{
										((Transformable)enemy_king[0].enemyKing_complete_grp).setTranslation(soldier_grnd_waiting_position[0], soldier_grnd_waiting_position[1], soldier_grnd_waiting_position[2]);
										setEnemyKingAnimation(0,1,-1);
									}
								}else{
									if(vacant_paths == (target_path_vacant_array.length -1)){
										soldier_walking_towards_front_target = checksIfAnySoldierStillExists(soldier_walking_towards_front_target);
										if(soldier_walking_towards_front_target == false){
											respawnKingAtNewPoint();
										}
										else{
											((Transformable)enemy_king[0].enemyKing_complete_grp).setTranslation(soldier_grnd_waiting_position[0], soldier_grnd_waiting_position[1], soldier_grnd_waiting_position[2]);
											setEnemyKingAnimation(0,1,-1);
										}
									}
									else{
										((Transformable)enemy_king[0].enemyKing_complete_grp).setTranslation(soldier_grnd_waiting_position[0], soldier_grnd_waiting_position[1], soldier_grnd_waiting_position[2]);
										setEnemyKingAnimation(0,1,-1);
									}
								}
							}
							else{
								// No path is free, so he waits. Point 11 is checked again next
								// frame.
								if(vacant_paths == 0){
									((Transformable)enemy_king[0].enemyKing_complete_grp).setTranslation(soldier_grnd_waiting_position[0], soldier_grnd_waiting_position[1], soldier_grnd_waiting_position[2]);
									setEnemyKingAnimation(0,1,-1);
								}
								else{
									switch(level){
									case 3:
									{
										if(sequence == 2 || sequence == 8){
											// At full health, the full-health defence sequence is
											// triggered only after at least one soldier has died.
											// Until then the king is not respawned and stays on
											// point 11.
											if(enemy_king_current_health_left == 100){
												if(defence_seq_generated_at_full_health == true){
													respawnKingAtNewPoint();
												}
												else{
													if(no_of_soldiers_dead >0){
														keysequence_no = number_of_times_keysequences_to_be_generated + 1;
														defence_seq_generated_at_full_health = true;
														respawnKingAtNewPoint();
													}	
												}
											}else{
												respawnKingAtNewPoint();
											}
										}
										else{
											respawnKingAtNewPoint();
										}
									}
									break;
									case 4:
									{
										if(sequence == 3){
											if(enemy_king_current_health_left == 100){
												// Level 4, sequence 3 at full health also waits for
												// a soldier death. It then sets the soldier limit
												// back to 3 before respawning.
												if(no_of_soldiers_dead >0){
													max_no_of_soldiers_in_current_sequence = 3;
													respawnKingAtNewPoint();
												}	
											}else{
												respawnKingAtNewPoint();
											}
										}
										else{
											respawnKingAtNewPoint();
										}
									}
									break;
									default:
										respawnKingAtNewPoint();
									}
								}
							}
						}
						break;
					default:
						// The king is taken out of play for 15 units of the inactive period and
						// parked. In level 3, sequence 2 the sequence also moves on once health is
						// at or below the reduction factor.
						enemy_king[0].enemy_king_temporarily_inactive = true;
						enemy_king[0].enemy_king_temporarily_inactive_time_period = 15;
						((Transformable)enemy_king[0].enemyKing_complete_grp).setTranslation(soldier_grnd_waiting_position[0], soldier_grnd_waiting_position[1], soldier_grnd_waiting_position[2]);
						((Transformable)enemy_king[0].enemyKing_complete_grp).setOrientation(soldier_grnd_orientation[3],0.0f, 0.0f, 1.0f);//angle
						enemy_king[0].enemy_king_alive_n_shoot_n_hit_complete[0] =false;
						setEnemyKingAnimation(0,1,-1);
						if(level == 3 && sequence == 2){
							if(enemy_king_current_health_left <= enemy_king_health_reduction_factor){
								setNewSequenceAs(3);
							}
						}
					break;
					}
				}
				break;
				// Point 3, point 7 and any unlisted value are ignored in this mode.
				default:	
					break;
				}
			}
		}
	}

/**
 * Per-frame update of enemy king 0. A collision point of -1 means no hotspot was hit, so only the
 * current animation is kept or switched before collision is tested again. Any other value is a
 * hotspot code: 0-2 are shooting spots, 4-6 go to updateHotSpot(0-2), 8-10 are return points and
 * 11 triggers a respawn check.
 */
private void updateDuryodhanaKing(){
    if((enemy_king[0].enemy_king_collision_point==-1)){
        if(enemy_king[0].enemy_king_anim_type==5){
            setEnemyKingAnimation(0, 5, -1);
        }
        else if(enemy_king[0].enemy_king_anim_type==6){
            if(sfx_fire_key_pressed_is_correct){
                setEnemyKingAnimation(0, 6, -1);
            }
            else{
                setEnemyKingAnimation(0, 5, -1);
                enemy_king[0].enemy_king_returned_from_hotspot=true;
            }
        }
        else if(enemy_king[0].enemy_king_anim_type==14){
            if(!sfx_fire_key_pressed_is_correct){
                setEnemyKingAnimation(0, 5, -1);
                enemy_king[0].enemy_king_returned_from_hotspot=true;
            }
        }
        // Tested after the animation is chosen, with the previous point passed in. The result is
        // stored back at once so the next frame compares against it.
        enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp,enemy_king[0].enemyKing_prev_translation_value,enemy_king[0].enemyKing_prev_collision_point);
        enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
    }
    else {
        enemy_king_on_hotspot =  false;
        switch(enemy_king[0].enemy_king_collision_point) {
            case 0:
            case 1:
            case 2 : {
                // Once the king has been sent back, it keeps running (type 5) through the shooting
                // spots instead of firing again.
                if(enemy_king[0].enemy_king_returned_from_hotspot){
                    setEnemyKingAnimation(0, 5, -1);
                }else{
                    // A correct fire key frees the hotspot the king stands on and clears the
                    // king's shot flags before the type 6 animation starts. Otherwise the king
                    // turns back and is marked as returned.
                    if(sfx_fire_key_pressed_is_correct){
                        switch(enemy_king[0].enemy_king_collision_point){
                            case 0 : { target_hotspot_left_occupied=false;
                            }break;
                            case 1 : { target_hotspot_center_back_occupied=false;
                            }break;
                            case 2 : { target_hotspot_right_occupied=false;
                            }break;
                        }
                        enemy_king[0].enemy_king_arrow_fired = false;
                        enemy_king[0].shoot_activated = false;
                        enemy_king_is_shot = false;
                        setEnemyKingAnimation(0, 6, -1);
                    }else{
                        setEnemyKingAnimation(0, 5, -1);
                        enemy_king[0].enemy_king_returned_from_hotspot = true;
                    }
                }
                               enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp,enemy_king[0].enemyKing_prev_translation_value, enemy_king[0].enemyKing_prev_collision_point);
                  enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
            }break;
            case 4 : {
                updateHotSpot(0);
            }break;
            case 5 : {
                updateHotSpot(1);
            }break;
            case 6 : {
                updateHotSpot(2);
            }break;
            case 8 :
            case 9 :
            case 10 :{
                // Only a returning king is parked. It goes to the ground-soldier waiting position,
                // turned by soldier_grnd_orientation[3] about the z axis, and waits in animation
                // 14.
                if(enemy_king[0].enemy_king_returned_from_hotspot){
                    ((Transformable) enemy_king[0].enemyKing_complete_grp).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
                    ((Transformable) enemy_king[0].enemyKing_complete_grp).setOrientation(soldier_grnd_orientation[3], 0.0f, 0.0f, 1.0f);
                    setEnemyKingAnimation(0, 14, -1);
                    // Clears slots 0-2 only. target_path_vacant_array has four entries, so slot 3
                    // keeps its value.
                    int i = 0;
                    do {
                        target_path_vacant_array[i]=0;
                        i++;
                    }while(i!=3);
                    // Resets the run flag and the walk-cycle count together, so the count at case
                    // 11 starts again from 0.
                    abhimanyu_continuous_run_while_duryodhan_attacks_is_activated=false;
                    abhimanyu_walk_cycles_completed_continuously = 0;
                }else{
                    setEnemyKingAnimation(0,6,-1);
                }
                enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp, enemy_king[0].enemyKing_prev_translation_value, enemy_king[0].enemyKing_prev_collision_point);//calling to check for collision
                enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
            }break;
            case 11 : {
                // Acts only when the count is exactly 4. Other counts leave the king where it is.
                if(abhimanyu_walk_cycles_completed_continuously==4){
                    enemy_king[0].enemy_king_delay_b4_shoot = 15;
                    switch(rnd.nextInt(1)){
                        case 0:
                            // Respawning is skipped while slot 0 of the pause flags is set.
                            if (!respawning_of_king_soldier_paused[0]) {
                                respawnKingAtNewPoint();
                            }
                            break;
                        default:
                            enemy_king[0].enemy_king_temporarily_inactive = true;
                            enemy_king[0].enemy_king_temporarily_inactive_time_period = 15;
                            ((Transformable) enemy_king[0].enemyKing_complete_grp).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
                            ((Transformable) enemy_king[0].enemyKing_complete_grp).setOrientation(soldier_grnd_orientation[3], 0.0f, 0.0f, 1.0f);
                            enemy_king[0].enemy_king_alive_n_shoot_n_hit_complete[0] = false;
                            setEnemyKingAnimation(0,1,-1);
                    }
                }
            }break;
        }
    }
}
private void enemyKingRunAnimation(int king_no){
        // The body controller runs first and its returned flags are dropped. Only the torso pass's
        // result replaces the alive/shoot/hit flags.
        enemy_king[king_no].motionController.runAnimation(this, 3, enemy_king_complete_grp[king_no], false, enemy_king_body_animation_controller[king_no], (int) duration, enemy_king[king_no].enemy_king_alive_n_shoot_n_hit_complete, true);
        enemy_king[king_no].enemy_king_alive_n_shoot_n_hit_complete = enemy_king[king_no].motionController.runAnimation(this, 3, enemy_king_complete_grp[king_no], true, enemy_king_torso_animation_controller[king_no], (int) duration, enemy_king[king_no].enemy_king_alive_n_shoot_n_hit_complete, true);
        // Horses (index 0 and 1) and the chariot (-1) follow the king's animation type. Each
        // returns its own current type, which is fed back in on the next frame.
        enemy_king[king_no].horse[0].current_anim_type_no = enemy_king[king_no].horse[0].motionController.runAnimationHorseChariot(this, enemy_king_complete_grp[king_no], 0, enemy_king[king_no].horse[0].horse_animation_controller, enemy_king[king_no].horse[0].current_anim_type_no, enemy_king[king_no].enemy_king_anim_type, (int) duration);
        enemy_king[king_no].horse[1].current_anim_type_no = enemy_king[king_no].horse[1].motionController.runAnimationHorseChariot(this, enemy_king_complete_grp[king_no], 1, enemy_king[king_no].horse[1].horse_animation_controller, enemy_king[king_no].horse[1].current_anim_type_no, enemy_king[king_no].enemy_king_anim_type, (int) duration);
        enemy_king[king_no].chariot.current_anim_type_no = enemy_king[king_no].chariot.motionController.runAnimationHorseChariot(this, enemy_king_complete_grp[king_no], -1, enemy_king[king_no].chariot.chariot_animation_controller, enemy_king[king_no].chariot.current_anim_type_no, enemy_king[king_no].enemy_king_anim_type, (int) duration);
    }
private void enemyKingArrowAnimation(int king_no){
        // Only one arrow mesh is drawn at a time. The free arrow is shown after release, and the
        // bow-held arrow is shown before it.
        if(enemy_king[king_no].motionController.arrow_released_frm_bow){
            updateArrow(king_arrow, 3, king_no);
            ((Node) king_arrow.arrow_mesh_group).setRenderingEnable(true);
            ((Node) enemy_king[king_no].enemyKing_arrow).setRenderingEnable(false);
        }else{
            // The alignment flag stays false the whole time the arrow is on the bow.
            king_arrow.arrow_alligned_to_soldier = false;
            ((Node) enemy_king[king_no].enemyKing_arrow).setRenderingEnable(true);
            ((Node) king_arrow.arrow_mesh_group).setRenderingEnable(false);
        }
    }
private void abhimanyuArrowAnimation(){
        if(abhimanyu.motionController.arrow_released_frm_bow){
            updateArrow(abhimanyu_arrow, 0, -1);
            ((Node) abhimanyu_arrow.arrow_mesh_group).setRenderingEnable(true);
            ((Node) abhimanyu.abhimanyu_arrow).setRenderingEnable(false);
        }else{
            abhimanyu_arrow.arrow_alligned_to_soldier = false;
            ((Node) abhimanyu.abhimanyu_arrow).setRenderingEnable(true);
            ((Node) abhimanyu_arrow.arrow_mesh_group).setRenderingEnable(false);
        }
    }
/**
 * Byte counter that the king update compares with 4 and resets to 0.
 */
byte abhimanyu_walk_cycles_completed_continuously;
private void abhimanyuRunAnimation(){
    abhimanyu_alive_n_shoot_n_hit_complete = abhimanyu.motionController.runAnimation(this, 0, abhimanyu_complete_grp, true, abhimanyu_animation_controller, (int) duration, abhimanyu_alive_n_shoot_n_hit_complete, true);
    abhimanyu.horse[0].current_anim_type_no = abhimanyu.horse[0].motionController.runAnimationHorseChariot(this, abhimanyu_complete_grp, 0, abhimanyu.horse[0].horse_animation_controller, abhimanyu.horse[0].current_anim_type_no, abhimanyu_anim_type, (int) duration);
    abhimanyu.horse[1].current_anim_type_no = abhimanyu.horse[1].motionController.runAnimationHorseChariot(this, abhimanyu_complete_grp, 1, abhimanyu.horse[1].horse_animation_controller, abhimanyu.horse[1].current_anim_type_no, abhimanyu_anim_type, (int) duration);
    abhimanyu.chariot.current_anim_type_no = abhimanyu.chariot.motionController.runAnimationHorseChariot(this, abhimanyu_complete_grp, -1, abhimanyu.chariot.chariot_animation_controller, abhimanyu.chariot.current_anim_type_no, abhimanyu_anim_type, (int) duration);
}
private void soldierArrowAnimation(int soldier_no){
    if(soldier_grnd[soldier_no].motionController.arrow_released_frm_bow){
        updateArrow(soldier_grnd[soldier_no].soldier_arrow_external, 6, soldier_no);
        ((Node) soldier_grnd[soldier_no].soldier_arrow_external.arrow_mesh_group).setRenderingEnable(true);
        ((Node) soldier_grnd[soldier_no].soldier_arrow).setRenderingEnable(false);
    }else{
        soldier_grnd[soldier_no].soldier_arrow_external.arrow_alligned_to_soldier = false;
        ((Node) soldier_grnd[soldier_no].soldier_arrow).setRenderingEnable(true);
        ((Node) soldier_grnd[soldier_no].soldier_arrow_external.arrow_mesh_group).setRenderingEnable(false);
    }
}
    /**
     * Fixed screen positions. The red 48x5 bar sits 1 pixel inside the white 50x7 frame, leaving a
     * border. Its width is not scaled by any health value.
     */
    private void drawAbhimanyuLifeMeter(Graphics g){
        g.setColor(255, 255, 255);//outer white lifemeter
        g.fillRect(10, 290, 50, 7);
        g.setColor(255, 0, 0);//inner red lifemeter
        g.fillRect(11, 291, 48, 5);
    }

        /**
         * File layout: two ints (rows, columns), then rows*columns floats in row order, as read by
         * DataInputStream. For example, a header of 2 and 3 followed by six floats gives a 2x3
         * array.
         */
        private float[][] load_2D_floatArray(String fileName){
       DataInputStream dis = null;
       try {
           dis = new DataInputStream(fileName.getClass().getResourceAsStream(fileName));
               int no_of_elements_x = dis.readInt() ,no_of_elements_y = dis.readInt();
               float[][] float_array = new float[no_of_elements_x][no_of_elements_y];

           //read in the data
           for(int i = 0; i < float_array.length; i++)
               for(int j = 0; j < float_array[i].length; j++)
                float_array[i][j] = dis.readFloat();
           return float_array;
       } catch (Exception e) {
           e.printStackTrace();
       } finally {
           try { dis.close(); } catch (Exception e) { }
       }
       return null;
    }
    /**
     * Debug overlay. It shows the sequence number, intro height and pause flag, plus a mode label
     * at y=265.
     */
    private void printmode(Graphics g){
        g.setColor(255, 0, 0);
        g.drawString("SEQ NO: "+sequence_message_number, 10,255, Graphics.TOP | Graphics.LEFT);
        g.drawString("intro_blk_rect_height: "+intro_blk_rect_height, 10,235, Graphics.TOP | Graphics.LEFT);
        g.drawString("game_not_paused: "+game_not_paused, 10,215, Graphics.TOP | Graphics.LEFT);
        switch(basic_mode){
            case 0:
                g.drawString("MODE: BASIC_MODE_ATTACK", 10,265, Graphics.TOP | Graphics.LEFT);
                    break;
            case 1:
                g.drawString("MODE: BASIC_MODE_DEFENCE", 10,265, Graphics.TOP | Graphics.LEFT);
                break;
            case 2:
                g.drawString("MODE: BASIC_MODE_TIME_STOP", 10,265, Graphics.TOP | Graphics.LEFT);
                break;
            case 3:
                g.drawString("MODE: BASIC_MODE_3_KINGS_RUNNING", 10,265, Graphics.TOP | Graphics.LEFT);
                break;
            case 4:
                g.drawString("MODE: BASIC_MODE_3_KINGS_WITH_ARMY_PANNING", 10,265, Graphics.TOP | Graphics.LEFT);
                break;
            case 5:
                g.drawString("MODE: BASIC_MODE_IDLE", 10,265, Graphics.TOP | Graphics.LEFT);
                break;
            case 6:
                g.drawString("MODE: BASIC_MODE_HEALTH_REGENERATION", 10,265, Graphics.TOP | Graphics.LEFT);
                break;
            case 7:
                g.drawString("MODE: BASIC_MODE_ASTRA", 10,265, Graphics.TOP | Graphics.LEFT);
                break;
            case 8:
                g.drawString("MODE: BASIC_MODE_FIRE_GENERATION", 10,265, Graphics.TOP | Graphics.LEFT);
                break;
            case 9:
                // Mode 9 is labelled by the sequence transition type instead of by the mode
                // itself.
                switch(sequence_transition_type){
                    case 0:
                        g.drawString("MODE: SEQ_TRANS_DEFENCE_TO_ATTACK", 10,265, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 1:
                        g.drawString("MODE: SEQ_TRANS_ATTACK_TO_DEFENCE", 10,265, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 2:
                        g.drawString("MODE: SEQ_TRANS_ATTACK_TO_LEVEL_END", 10,265, Graphics.TOP | Graphics.LEFT);
                        break;
                        case 3:
                        g.drawString("MODE: SEQ_TRANS_ATTACK_TO_BASIC_MODE_PANNING", 10,265, Graphics.TOP | Graphics.LEFT);
                        break;
                    default:
                        g.drawString("MODE: BASIC_MODE_SEQUENCE_TRANSITION NOT DEFINED IN PRINT STATEMENT ::: ", 10,265, Graphics.TOP | Graphics.LEFT);
                        break;
                }
                break;
            case 10:
                g.drawString("MODE: BASIC_MODE_LEVEL_INTRO", 10,265, Graphics.TOP | Graphics.LEFT);
                break;
            case 11:
                g.drawString("MODE: BASIC_MODE_DEFENCE_WITH_ENEMY_KING_ASTRA", 10,265, Graphics.TOP | Graphics.LEFT);
                break;
                case 12:
                g.drawString("MODE: BASIC_MODE_PANNING_DUST_FORMATION", 10,265, Graphics.TOP | Graphics.LEFT);
                break;
            // Unlisted mode values still draw a label, so the overlay never goes blank.
            default:
                g.drawString("MODE: BASIC_MODE NOT DEFINED IN PRINT STATEMENT ::: ", 10,265, Graphics.TOP | Graphics.LEFT);
                break;
        }
    }


    //World level related variables
    public World world;
    static SFXLevelSpecific[] SFX_time_stop_soldier_plane_left = new SFXLevelSpecific[4];
    /**
     * Row 0 holds Sprite transform constants: 0, 5, 3 and 6 are TRANS_NONE, TRANS_ROT90,
     * TRANS_ROT180 and TRANS_ROT270. Rows 1 and 2 repeat the offsets of the four yellow patches
     * drawn in frame 6, so column i redraws patch i in place with a dull or bright source.
     */
    static final int defence_2D_glow_n_swastik_patch_data[][] = {
        {0, 5, 3, 6}, //Transforms of the four patches
        {11, 40, 28, 9}, //X offsets of the four patches
        {9, 11, 40, 29} //Y offsets of the four patches
    };
    /**
     * A single wrong sequence is compared against this factor to decide whether Abhimanyu dies.
     */
    int abhimanyus_health_reduction_factor = 50;

    
    
    /**
     * Draws the 2D key-sequence meter for the current defence_2d_animation_frame_number. Frames
     * 3/11 and 4/10, and 5/9, draw the same picture on the way in and out. Frame 13 ends the
     * defence and picks the outcome animations.
     */
    private void drawKeySequenceMeter(Graphics g) {
				switch (defence_2d_animation_frame_number) {
                case 3:  //Frame number of "the key sequence number"
                case 11: {
                    // Rows 2 and 3 of defence_2d_clipping hold the frame's width and height, and
                    // rows 0 and 1 its offset in the sheet. The clip is centred on (120, 160), the
                    // middle of the 240x320 screen, and the image is shifted so only that frame
                    // shows.
                    final int half_width = defence_2d_clipping[2][4] / 2;
                    final int half_height = defence_2d_clipping[3][4] / 2;
                    g.setClip(120 - half_width, 160 - half_height, defence_2d_clipping[2][4], defence_2d_clipping[3][4]);
                    g.drawImage(image_keysequence_animation, 120 - half_width - defence_2d_clipping[0][4], 160 - half_height - defence_2d_clipping[1][4], Graphics.LEFT | Graphics.TOP);
                    // Restores the full-screen clip so later drawing is not cut to the frame box.
                    g.setClip(0, 0, WIDTH, HEIGHT);
                }
                break;
                case 4:  //Frame number of "the key sequence number"
                case 10: {
                    final int half_width = defence_2d_clipping[2][5] / 2;
                    final int half_height = defence_2d_clipping[3][5] / 2;
                    g.setClip(120 - half_width, 160 - half_height, defence_2d_clipping[2][5], defence_2d_clipping[3][5]);
                    g.drawImage(image_keysequence_animation, 120 - half_width - defence_2d_clipping[0][5], 160 - half_height - defence_2d_clipping[1][5], Graphics.LEFT | Graphics.TOP);
                    g.setClip(0, 0, WIDTH, HEIGHT);
                }
                break;
                case 5: //To Draw an unlit Swastika
                case 9: { //To Draw an unlit Swastika from big to small
                    final int swastika_x = 82;
                    final int swastika_y = 123;
                    //First Vertical Stroke
                    g.drawRegion(image_keysequence_animation, 0, 79, 53, 40, Sprite.TRANS_NONE, swastika_x + 11, swastika_y + 0, Graphics.LEFT | Graphics.TOP);
                    //Second Horizontal Stroke
                    g.drawRegion(image_keysequence_animation, 0, 79, 53, 40, Sprite.TRANS_ROT90, swastika_x + 37, swastika_y + 12, Graphics.LEFT | Graphics.TOP);
                    //Third Vertical Stroke
                    g.drawRegion(image_keysequence_animation, 0, 79, 53, 40, Sprite.TRANS_ROT180, swastika_x + 13, swastika_y + 37, Graphics.LEFT | Graphics.TOP);
                    //Fourth Horizontal Stroke
                    g.drawRegion(image_keysequence_animation, 0, 79, 53, 40, Sprite.TRANS_ROT270, swastika_x + 0, swastika_y + 12, Graphics.LEFT | Graphics.TOP);
                }
                break;
                case 6: { //To Draw a lighted-up Swastika
                    final int swastika_x = 80;
                    final int swastika_y = 121;
                    //First Vertical Stroke
                    g.drawRegion(image_keysequence_animation, 40, 0, 40, 79, Sprite.TRANS_NONE, swastika_x + 0, swastika_y + 0, Graphics.LEFT | Graphics.TOP);
                    //Second Horizontal Stroke
                    g.drawRegion(image_keysequence_animation, 40, 0, 40, 79, Sprite.TRANS_MIRROR, swastika_x + 40, swastika_y + 0, Graphics.LEFT | Graphics.TOP);
                    //First 'Yellow A--Up--Unselected'
                    g.drawRegion(image_keysequence_animation, 80, 0, 41, 31, Sprite.TRANS_NONE, swastika_x + 11, swastika_y + 9, Graphics.LEFT | Graphics.TOP);
                    //Second 'Yellow B--Right--Unselected'
                    g.drawRegion(image_keysequence_animation, 80, 0, 41, 31, Sprite.TRANS_ROT90, swastika_x + 40, swastika_y + 11, Graphics.LEFT | Graphics.TOP);
                    //Third 'Yellow C--Down--Unselected'
                    g.drawRegion(image_keysequence_animation, 80, 0, 41, 31, Sprite.TRANS_ROT180, swastika_x + 28, swastika_y + 40, Graphics.LEFT | Graphics.TOP);
                    //Fourth 'Yellow D--Left--Unselected'
                    g.drawRegion(image_keysequence_animation, 80, 0, 41, 31, Sprite.TRANS_ROT270, swastika_x + 9, swastika_y + 29, Graphics.LEFT | Graphics.TOP);
                    // Frame 6 is shown for one pass only: it moves the animation straight on to
                    // frame 7 and switches to anim type 1.
                    defence_2d_animation_frame_number++;
                    defence_2d_anim_type = 1;
                }
                break;
                case 7: { //To Draw the KeySequence fully Animated
                    final int swastika_x = 80;
                    final int swastika_y = 121;
                    //First Vertical Stroke
                    g.drawRegion(image_keysequence_animation, 40, 0, 40, 79, Sprite.TRANS_NONE, swastika_x + 0, swastika_y + 0, Graphics.LEFT | Graphics.TOP);
                    //Second Horizontal Stroke
                    g.drawRegion(image_keysequence_animation, 40, 0, 40, 79, Sprite.TRANS_MIRROR, swastika_x + 40, swastika_y + 0, Graphics.LEFT | Graphics.TOP);
                    //First 'Yellow A--Up--Unselected'
                    g.drawRegion(image_keysequence_animation, 80, 0, 41, 31, Sprite.TRANS_NONE, swastika_x + 11, swastika_y + 9, Graphics.LEFT | Graphics.TOP);
                    //Second 'Yellow B--Right--Unselected'
                    g.drawRegion(image_keysequence_animation, 80, 0, 41, 31, Sprite.TRANS_ROT90, swastika_x + 40, swastika_y + 11, Graphics.LEFT | Graphics.TOP);
                    //Third 'Yellow C--Down--Unselected'
                    g.drawRegion(image_keysequence_animation, 80, 0, 41, 31, Sprite.TRANS_ROT180, swastika_x + 28, swastika_y + 40, Graphics.LEFT | Graphics.TOP);
                    //Fourth 'Yellow D--Left--Unselected'
                    g.drawRegion(image_keysequence_animation, 80, 0, 41, 31, Sprite.TRANS_ROT270, swastika_x + 9, swastika_y + 29, Graphics.LEFT | Graphics.TOP);
                    // Keeps i inside the four-entry sequence arrays. With
                    // key_number_of_the_sequence at -1 the loop body never runs and only the bare
                    // swastika is drawn.
                    if (key_number_of_the_sequence < 4) {
                        for (int i = 0; i <= key_number_of_the_sequence; i++) {
                            // Values in keysequence_entered_by_user are 1 for a right key and -1
                            // for a wrong one. Anything else counts as not yet pressed.
                            if (keysequence_entered_by_user[i] == 1) {
                                //For this sequence position the user has pressed the right key:
                                //keep the pattern displayed at maximum brightness
                                //...........START...BRIGHT-ALPHABET..........................................
                                g.drawRegion(image_keysequence_animation, 80, 32, 41, 31, defence_2D_glow_n_swastik_patch_data[0][i], swastika_x + defence_2D_glow_n_swastik_patch_data[1][i], swastika_y + defence_2D_glow_n_swastik_patch_data[2][i], Graphics.LEFT | Graphics.TOP);
                                //...........END...BRIGHT-ALPHABET..........................................
                                if (i == key_number_of_the_sequence) {
                                    //At the current position display the matching number
                                    g.setClip(120 - defence_2d_number_buttons_xy[0][i], 160 - defence_2d_number_buttons_xy[1][i], 12, 14);
                                    // Finds the index j of the generated value in
                                    // KEYSEQUENCE_VALUE_SET, which selects that digit's source
                                    // offsets. A value outside the set draws no number.
                                    for (int j = 0; j < (KEYSEQUENCE_VALUE_SET.length); j++) {
                                        if (keysequence_generated[i] == KEYSEQUENCE_VALUE_SET[j]) {
                                            // Third index 2 selects the digit style for a correct
                                            // key. Index 0 is used for a wrong key and index 1 for
                                            // a key not yet pressed.
                                            g.drawImage(image_keysequence_numbers, 120 - defence_2d_number_buttons_xy[0][i] - defence_2d_number_displayed[j][2][0], 160 - defence_2d_number_buttons_xy[1][i] - defence_2d_number_displayed[j][2][1], Graphics.LEFT | Graphics.TOP);
                                            break;
                                        }
                                    }
                                    g.setClip(0, 0, WIDTH, HEIGHT);
                                }
                            } else if (keysequence_entered_by_user[i] == -1) {
                                //For this sequence position the user has pressed a wrong key:
                                //draw the dull pattern
                                //...........START...DULL-ALPHABET..........................................
                                g.drawRegion(image_keysequence_animation, 80, 0, 41, 31, defence_2D_glow_n_swastik_patch_data[0][i], swastika_x + defence_2D_glow_n_swastik_patch_data[1][i], swastika_y + defence_2D_glow_n_swastik_patch_data[2][i], Graphics.LEFT | Graphics.TOP);
                                //...........END...DULL-ALPHABET..........................................
                                if (i == key_number_of_the_sequence) {
                                    //...........START...NUMBER..........................................
                                    g.setClip(120 - defence_2d_number_buttons_xy[0][i], 160 - defence_2d_number_buttons_xy[1][i], 12, 14);
                                    for (int j = 0; j < (KEYSEQUENCE_VALUE_SET.length); j++) {
                                        if (keysequence_generated[i] == KEYSEQUENCE_VALUE_SET[j]) {
                                            g.drawImage(image_keysequence_numbers, 120 - defence_2d_number_buttons_xy[0][i] - defence_2d_number_displayed[j][0][0], 160 - defence_2d_number_buttons_xy[1][i] - defence_2d_number_displayed[j][0][1], Graphics.LEFT | Graphics.TOP);
                                            break;
                                        }
                                    }
                                    g.setClip(0, 0, WIDTH, HEIGHT);
                                }
                            } else {
                                //In this case user has yet to press.
                                //...........START...DULL-ALPHABET..........................................
                                g.drawRegion(image_keysequence_animation, 80, 0, 41, 31, defence_2D_glow_n_swastik_patch_data[0][i], swastika_x + defence_2D_glow_n_swastik_patch_data[1][i], swastika_y + defence_2D_glow_n_swastik_patch_data[2][i], Graphics.LEFT | Graphics.TOP);
                                //...........END...DULL-ALPHABET..........................................
                                //The number blinks: it is drawn on every other pass
                                if (defence_2d_number_blink_visible) {
                                    //...........START...NUMBER..........................................
                                    g.setClip(120 - defence_2d_number_buttons_xy[0][i], 160 - defence_2d_number_buttons_xy[1][i], 12, 14);
                                    for (int j = 0; j < (KEYSEQUENCE_VALUE_SET.length); j++) {
                                        if (keysequence_generated[i] == KEYSEQUENCE_VALUE_SET[j]) {
                                            g.drawImage(image_keysequence_numbers, 120 - defence_2d_number_buttons_xy[0][i] - defence_2d_number_displayed[j][1][0], 160 - defence_2d_number_buttons_xy[1][i] - defence_2d_number_displayed[j][1][1], Graphics.LEFT | Graphics.TOP);
                                            break;
                                        }
                                    }
                                    g.setClip(0, 0, WIDTH, HEIGHT);
                                    //...........END...NUMBER..........................................
                                    defence_2d_number_blink_visible = false;
                                } else {
                                    // The flag flips each time an unpressed position is drawn, so
                                    // the number appears on alternate draws.
                                    defence_2d_number_blink_visible = true;
                                }
                            }
                        }
                    }
                }
                break;
                case 8: { //To Draw the Finished Animated Swastika
                    final int swastika_x = 80;
                    final int swastika_y = 121;
                    //First Vertical Stroke
                    g.drawRegion(image_keysequence_animation, 40, 0, 40, 79, Sprite.TRANS_NONE, swastika_x + 0, swastika_y + 0, Graphics.LEFT | Graphics.TOP);
                    //Second Horizontal Stroke
                    g.drawRegion(image_keysequence_animation, 40, 0, 40, 79, Sprite.TRANS_MIRROR, swastika_x + 40, swastika_y + 0, Graphics.LEFT | Graphics.TOP);
                    // The final swastika shows all four patches bright only when the whole
                    // sequence was entered correctly; otherwise all four stay dull.
                    if (correctKeypressedEntered) {
                        //...........START...BRIGHT-ALPHABET..........................................
                        for (int i = 0; i < 4; i++) {
                            g.drawRegion(image_keysequence_animation, 80, 32, 41, 31, defence_2D_glow_n_swastik_patch_data[0][i], swastika_x + defence_2D_glow_n_swastik_patch_data[1][i], swastika_y + defence_2D_glow_n_swastik_patch_data[2][i], Graphics.LEFT | Graphics.TOP);
                        }
                        //...........END...BRIGHT-ALPHABET..........................................
                    } else {
                        //...........START...UNLIT-ALPHABET..........................................
                        for (int i = 0; i < 4; i++) {
                            g.drawRegion(image_keysequence_animation, 80, 0, 41, 31, defence_2D_glow_n_swastik_patch_data[0][i], swastika_x + defence_2D_glow_n_swastik_patch_data[1][i], swastika_y + defence_2D_glow_n_swastik_patch_data[2][i], Graphics.LEFT | Graphics.TOP);
                        }
                    }
                }
                break;
                case 13:
                    // Clears the generated flag so a new key sequence is made for the next
                    // defence.
                    keysequence_is_generated = false;
                    defence_2d_anim_type = 0;
                    if (correctKeypressedEntered) {
                        //Set Abhimanyu's animation & arrow shooting with the help of 'defence_arrow_shot_from'
                        setAbhimanyuAnimation(10, defence_arrow_shot_from); //Abhimanyu now shoots an arrow at Enemy
                        //Set Enemy King's animation & arrow shooting towards Abhimanyu from 'defence_arrow_shot_from'
                        setEnemyKingAnimation(0, 10, defence_arrow_shot_from);
                    } else {
                        //Set Enemy King's animation & arrow shooting towards Abhimanyu from 'defence_arrow_shot_from'
                        setEnemyKingAnimation(0, 10, defence_arrow_shot_from);
                        //Based on the Abhimanyu's health, decide whether he dies
                        if ((abhimanyu_current_health_left - abhimanyus_health_reduction_factor) <= 0) {
                            //set Abhimanyu's animation & arrow dead
                            abhimanyuDieCineamticInitialiseVariables(true);
                            setAbhimanyuAnimation(12, -1);
                            setEnemyKingAnimation(0, 11, -1);
                            // Overrides the 0 set above so a death leaves the 2D animation in type
                            // 3 instead of idle.
                            defence_2d_anim_type = 3;
                        } else {

                            setAbhimanyuAnimation(9, -1);
                        }
                        abhimanyu_health_reduced_by_soldier = false;
                    }
                    // Set to -1 rather than 0; the next frame value is produced outside this
                    // method.
                    defence_2d_animation_frame_number = -1;
                    break;
                default:
                    break;
            }

		}

		
	
/*
 *  Load the SFX Plane
 */
private void loadSFX() {
    // The general effects plane is attached to the current world, so world must be loaded first.
    SFX_Plane = new SFX(world);
}

/*
 *  Load the Level Specific SFX Plane
 */
private void loadSFXLevelSpecific() {
    switch (level) {
        case 2: {
            loadGrndFirePlane();
            GameEffects.InitialiseSounds(GameEffects.sounds[6]);
        }
        break;
        case 3: {
            //Planes on both the right & left of Abhimanyu, hidden until used
            GameEffects.InitialiseSounds(GameEffects.sounds[6]);
            // All eight planes are created with rendering off, so none shows until an effect turns
            // it on.
            for (int i = 0; i < 4; i++) {
                loadTimeStopSoldiersPlane(true, i);
                ((Node) (SFX_time_stop_soldier_plane_right[i].sfx_time_stop_grp)).setRenderingEnable(false);
            }
            for (int i = 0; i < 4; i++) {
                loadTimeStopSoldiersPlane(false, i);
                ((Node) (SFX_time_stop_soldier_plane_left[i].sfx_time_stop_grp)).setRenderingEnable(false);
            }
        }
        break;
        case 4: {

            loadArmyOfSoldiersPlane();
            for(int i = 0; i < 2; i++) {
                // Both targets hang from level_dependent_world_group, so that group must exist
                // before level 4 effects are loaded.
                target_prop[i] = new Props(level_dependent_world_group );
                ((Node) target_prop[i].target_plane_group).setRenderingEnable(false);
            }
            // Entry 0 is the blue position ring and entry 1 the selection ring. Both Image2D
            // fields must already be loaded, as they are not created here.
            target_prop[0].target_plane_texture_2d.setImage(target_image2D_centroid_position_ring_blue);
            target_prop[1].target_plane_texture_2d.setImage(target_image2D_centroid_selection_ring);
            ((Transformable) target_prop[0].target_plane_group).setScale(0.4f, 0.4f, 0.4f);
            ((Transformable) target_prop[1].target_plane_group).setScale(0.7f, 0.7f, 0.7f);
        }
        break;
        case 5: {

            loadSwastika();
        }
        break;
        // Level 1 and any level above 5 load no level-specific effects.
        default:
            break;
    }
}


    /**
     * Holds at most six converted frames, even though sfx_total_image_count can be set to 7 or 12.
     */
    Image2D [] SFX_Image2D = new Image2D [6];
    /**
     * Maps each animation step to a loaded frame index. It has 12 entries, matching the largest
     * step count (mode 12).
     */
    int [] sfx_image_no_to_be_called = new int [12];

    // Loads the special-effect sprite images and sets up their transforms for the current mode.
    private void loadSFXImages() {

        Image SFX_Image [];
        // SFX_Plane must already exist, because every mode dereferences it here. A mode with no
        // case below gets only this transform reset.
        SFX_Plane.sfx_grp_for_scaling.setScale(1.0f, 1.0f, 1.0f);

        SFX_Plane.sfx_mesh_front.setTranslation(0.0f, 0.0f, 0.0f);
        SFX_Plane.sfx_mesh_side.setTranslation(0.0f, 0.0f, 0.0f);
        SFX_Plane.sfx_grp_for_translation.setTranslation(0.0f, 0.0f, 0.0f);

        // Orientation is set absolutely before the postRotate calls below, so repeated loads don't
        // stack rotations. The front mesh ends at 25 degrees and the side mesh at 90 + 65 = 155
        // degrees about z.
        SFX_Plane.sfx_mesh_front.setOrientation(0.0f, 0.0f, 0.0f, 1.0f);
        SFX_Plane.sfx_mesh_side.setOrientation(90.0f, 0.0f, 0.0f, 1.0f);
        SFX_Plane.sfx_grp_for_translation.setOrientation(0.0f, 0.0f, 0.0f, 1.0f);

        // Only the front mesh's alpha is restored; the side mesh keeps whatever alpha it had.
        SFX_Plane.sfx_mesh_front.setAlphaFactor(1.0f);

        switch (basic_mode) {
        case 0:

        	sfx_total_image_count = 5;
        	SFX_Plane.sfx_mesh_front.postRotate(25, 0.0f, 0.0f, 1.0f);
        	SFX_Plane.sfx_mesh_side.postRotate(65, 0.0f, 0.0f, 1.0f);

            SFX_Plane.sfx_mesh_front.setRenderingEnable(true);
            SFX_Plane.sfx_mesh_side.setRenderingEnable(true);
        	SFX_Plane.sfx_grp_for_translation.setRenderingEnable(false);

            SFX_Image = new Image[5];

            try {
                SFX_Image [0] = Image.createImage("/SFX/Attack/Final/01_soldier_respawning_32X32_07march08.png");
                SFX_Image [1] = Image.createImage("/SFX/Attack/Final/02_soldier_respawning_32X32_07march08.png");
                SFX_Image [2] = Image.createImage("/SFX/Attack/Final/03_soldier_respawning_32X32_07march08.png");
                SFX_Image [3] = Image.createImage("/SFX/Attack/Final/04_soldier_respawning_32X32_07march08.png");
                SFX_Image [4] = Image.createImage("/SFX/Attack/Final/05_soldier_respawning_32X32_07march08.png");

                sfx_image_no_to_be_called[0] = 0;
                sfx_image_no_to_be_called[1] = 1;
                sfx_image_no_to_be_called[2] = 2;
                sfx_image_no_to_be_called[3] = 3;
                sfx_image_no_to_be_called[4] = 4;

                // Slot i takes the frame the table names. Here the table is identity, so slots 0-4
                // get frames 0-4 and slot 5 keeps whatever an earlier mode left there.
                for (int i = 0; i < sfx_total_image_count; i++) {
                    SFX_Image2D [i] = new Image2D(Image2D.RGBA, SFX_Image[sfx_image_no_to_be_called[i]]);
                }

                // Drops the LCDUI images once converted so they can be garbage collected.
                for (int i = 0; i < sfx_total_image_count; i++) {
                    SFX_Image[i] = null;
                }

            } catch (Exception e) {
                System.out.println("Error loading Fire on planes images " + e);
                e.printStackTrace();
            }

        	break;
        case 1:
        case 3:

        	// Seven steps but only six frames: the table makes step 6 repeat frame 5.
        	sfx_total_image_count = 7;
        	SFX_Plane.sfx_mesh_front.postRotate(25, 0.0f, 0.0f, 1.0f);
        	SFX_Plane.sfx_mesh_side.postRotate(65, 0.0f, 0.0f, 1.0f);

            SFX_Plane.sfx_mesh_front.setRenderingEnable(true);
            SFX_Plane.sfx_mesh_side.setRenderingEnable(true);
        	SFX_Plane.sfx_grp_for_translation.setRenderingEnable(false);

            SFX_Image = new Image[6];

            try {
                SFX_Image [0] = Image.createImage("/SFX/Defence/Final/blast_frame_01.png");
                SFX_Image [1] = Image.createImage("/SFX/Defence/Final/blast_frame_02.png");
                SFX_Image [2] = Image.createImage("/SFX/Defence/Final/blast_frame_03.png");
                SFX_Image [3] = Image.createImage("/SFX/Defence/Final/blast_frame_04.png");
                SFX_Image [4] = Image.createImage("/SFX/Defence/Final/blast_frame_05.png");
                SFX_Image [5] = Image.createImage("/SFX/Defence/Final/blast_frame_06.png");

                sfx_image_no_to_be_called[0] = 0;
                sfx_image_no_to_be_called[1] = 1;
                sfx_image_no_to_be_called[2] = 2;
                sfx_image_no_to_be_called[3] = 3;
                sfx_image_no_to_be_called[4] = 4;
                sfx_image_no_to_be_called[5] = 5;
                sfx_image_no_to_be_called[6] = 5;

                // Bounded by 6 rather than the step count, since SFX_Image2D has only six slots.
                for (int i = 0; i < 6; i++) {
                    SFX_Image2D [i] = new Image2D(Image2D.RGBA, SFX_Image[sfx_image_no_to_be_called[i]]);
                }

                for (int i = 0; i < 6; i++) {
                    SFX_Image[i] = null;
                }

            } catch (Exception e) {
                System.out.println("Error loading Fire on planes images " + e);
                e.printStackTrace();
            }

        	break;
        case 2:

        	Image soldier_army_plane_image = null;
                try {
                    soldier_army_plane_image = Image.createImage("/World_Panning/Time_stop_14may08.png");
                } catch (Exception ex) {
                    System.out.println(" err loading time stop image ");
                    ex.printStackTrace();
                }

        	// The conversion sits outside the try, so only the resource load is guarded by it.
        	soldier_army_plane_image2D = new Image2D(Image2D.RGBA, soldier_army_plane_image);
        	soldier_army_plane_image = null;
        	// soldier_army_plane_texture_2D must already exist; only its image is swapped.
        	soldier_army_plane_texture_2D.setImage(soldier_army_plane_image2D);

        	break;
        case 8:

            Image world_grnd_fire_image = null;
            Image abhimanyu_water_frame_1_image = null;
            Image abhimanyu_water_frame_2_image = null;
            Image abhimanyu_smoke_frame_1_image = null;
            Image abhimanyu_smoke_frame_2_image = null;
                try {
                            world_grnd_fire_image = Image.createImage("/World_Panning/256X256_Ground_fire_tile.png");

                            abhimanyu_water_frame_1_image = Image.createImage("/SFX/Water_n_Abhimanyu_Shadow/Final/water_01_128X128_RGBA.png");
                            abhimanyu_water_frame_2_image = Image.createImage("/SFX/Water_n_Abhimanyu_Shadow/Final/water_02.png");
                            abhimanyu_smoke_frame_1_image = Image.createImage("/SFX/Water_n_Abhimanyu_Shadow/Final/01_Smoke_128X64_128X64_RGBA.png");
                            abhimanyu_smoke_frame_2_image = Image.createImage("/SFX/Water_n_Abhimanyu_Shadow/Final/02_Smoke_128X64.png");

                        } catch (Exception ex) {
                            System.out.println(" err loading fire seq related images ");
                            ex.printStackTrace();
                        }

                // Built as RGB rather than RGBA, so the ground tile is stored without alpha.
                world_grnd_fire_image2D = new Image2D(Image2D.RGB, world_grnd_fire_image);
                world_grnd_fire_image = null;

                if (abhimanyu_water_frame_1_image2D == null) {
                    abhimanyu_water_frame_1_image2D = new Image2D (Image2D.RGBA, abhimanyu_water_frame_1_image.getWidth(), abhimanyu_water_frame_1_image.getHeight());
                }
        		abhimanyu_water_frame_1_image2D = new Image2D(Image2D.RGBA, abhimanyu_water_frame_1_image);
        		abhimanyu_water_frame_1_image = null;

                if (abhimanyu_water_frame_2_image2D == null) {
                    abhimanyu_water_frame_2_image2D = new Image2D (Image2D.RGBA, abhimanyu_water_frame_2_image.getWidth(), abhimanyu_water_frame_2_image.getHeight());
                }
        		abhimanyu_water_frame_2_image2D = new Image2D(Image2D.RGBA, abhimanyu_water_frame_2_image);
        		abhimanyu_water_frame_2_image = null;

                if (abhimanyu_smoke_frame_1_image2D == null) {
                    abhimanyu_smoke_frame_1_image2D = new Image2D (Image2D.RGBA, abhimanyu_smoke_frame_1_image.getWidth(), abhimanyu_smoke_frame_1_image.getHeight());
                }
        		abhimanyu_smoke_frame_1_image2D = new Image2D(Image2D.RGBA, abhimanyu_smoke_frame_1_image);
        		abhimanyu_smoke_frame_1_image = null;

                if (abhimanyu_smoke_frame_2_image2D == null) {
                    abhimanyu_smoke_frame_2_image2D = new Image2D (Image2D.RGBA, abhimanyu_smoke_frame_2_image.getWidth(), abhimanyu_smoke_frame_2_image.getHeight());
                }
        		abhimanyu_smoke_frame_2_image2D = new Image2D(Image2D.RGBA, abhimanyu_smoke_frame_2_image);
        		abhimanyu_smoke_frame_2_image = null;

        	break;
        case 10:

        	// Reuses the local declared under case 2. Switch cases share one scope, so it has to
        	// be assigned here before use.
        	soldier_army_plane_image = null;
                try {
                    // The intro image is used on any level after the first, or on level 1 once its
                    // enemy king is dead. Otherwise a black screen is loaded.
                    if ((level != 1) || enemy_king_1_for_current_level_dead) {
                        soldier_army_plane_image = Image.createImage("/World_Panning/duryodhan_side_king_intro_T.png");
                    } else {
                        soldier_army_plane_image = Image.createImage("/World_Panning/black-screen.png");
                    }
                } catch (Exception ex) {
                    System.out.println(" err loading duryodhan intro army image ");
                    ex.printStackTrace();
                }

        	soldier_army_plane_image2D = new Image2D(Image2D.RGBA, soldier_army_plane_image);
        	soldier_army_plane_image = null;
        	soldier_army_plane_texture_2D.setImage(soldier_army_plane_image2D);

            if (level == 3) {

                // Level 3, sequence 1 also loads the same five attack frames as mode 0, on top of
                // the intro image.
                if (sequence == 1) {

            		sfx_total_image_count = 5;
                	SFX_Plane.sfx_mesh_front.postRotate(25, 0.0f, 0.0f, 1.0f);
                	SFX_Plane.sfx_mesh_side.postRotate(65, 0.0f, 0.0f, 1.0f);

                    SFX_Plane.sfx_mesh_front.setRenderingEnable(true);
                    SFX_Plane.sfx_mesh_side.setRenderingEnable(true);
                	SFX_Plane.sfx_grp_for_translation.setRenderingEnable(false);

            		SFX_Image = new Image[5];

                    try {
                        SFX_Image [0] = Image.createImage("/SFX/Attack/Final/01_soldier_respawning_32X32_07march08.png");
                        SFX_Image [1] = Image.createImage("/SFX/Attack/Final/02_soldier_respawning_32X32_07march08.png");
                        SFX_Image [2] = Image.createImage("/SFX/Attack/Final/03_soldier_respawning_32X32_07march08.png");
                        SFX_Image [3] = Image.createImage("/SFX/Attack/Final/04_soldier_respawning_32X32_07march08.png");
                        SFX_Image [4] = Image.createImage("/SFX/Attack/Final/05_soldier_respawning_32X32_07march08.png");

                        sfx_image_no_to_be_called[0] = 0;
                        sfx_image_no_to_be_called[1] = 1;
                        sfx_image_no_to_be_called[2] = 2;
                        sfx_image_no_to_be_called[3] = 3;
                        sfx_image_no_to_be_called[4] = 4;

                        for (int i = 0; i < sfx_total_image_count; i++) {
                            SFX_Image2D [i] = new Image2D(Image2D.RGBA, SFX_Image[sfx_image_no_to_be_called[i]]);
                        }

                        for (int i = 0; i < sfx_total_image_count; i++) {
                            SFX_Image[i] = null;
                        }

                    } catch (Exception e) {
                        System.out.println("Error loading Fire on planes images " + e);
                        e.printStackTrace();
                    }

                }

            }

        	break;
        case 12:

        	// Twelve steps over five frames. The table below reads 0,1,2,2,3,3,4,4,4,4,4,4, so the
        	// last frame lingers.
        	sfx_total_image_count = 12;

            SFX_Plane.sfx_mesh_front.setRenderingEnable(true);
            SFX_Plane.sfx_mesh_side.setRenderingEnable(false);
        	SFX_Plane.sfx_grp_for_translation.setRenderingEnable(false);

            SFX_Image = new Image[5];

            try {
                SFX_Image [0] = Image.createImage("/SFX/Dust_Formation/Final/01_dust_16X32.png");
                SFX_Image [1] = Image.createImage("/SFX/Dust_Formation/Final/02_dust_32X64.png");
                SFX_Image [2] = Image.createImage("/SFX/Dust_Formation/Final/03_dust_64X128.png");
                SFX_Image [3] = Image.createImage("/SFX/Dust_Formation/Final/04_dust_64X128.png");
                SFX_Image [4] = Image.createImage("/SFX/Dust_Formation/Final/05_dust_64X128.png");

                sfx_image_no_to_be_called[0] = 0;
                sfx_image_no_to_be_called[1] = 1;
                sfx_image_no_to_be_called[2] = 2;
                sfx_image_no_to_be_called[3] = 2;
                sfx_image_no_to_be_called[4] = 3;
                sfx_image_no_to_be_called[5] = 3;
                sfx_image_no_to_be_called[6] = 4;
                sfx_image_no_to_be_called[7] = 4;
                sfx_image_no_to_be_called[8] = 4;
                sfx_image_no_to_be_called[9] = 4;
                sfx_image_no_to_be_called[10] = 4;
                sfx_image_no_to_be_called[11] = 4;

                // Slots 0-4 hold frames 0-4, since animateSFX looks each step up through the table.
                for (int i = 0; i < 5; i++) {
                    SFX_Image2D [i] = new Image2D(Image2D.RGBA, SFX_Image[i]);
                }

                for (int i = 0; i < 5; i++) {
                    SFX_Image[i] = null;
                }

            } catch (Exception e) {
                System.out.println("Error loading Fire on planes images " + e);
                e.printStackTrace();
            }

        	break;
        }

    }

    /**
     * -1 means no frame has been shown yet; animateSFX increments before use.
     */
    int sfx_frame_no = -1;
    //Configurable variables
    public int hotspot_selected_time;
    
    /**
     * Ring frame 2 reuses the frame 1 image, which gives the cycle 01, 02, 01. Only levels 3 and 5
     * have their own art when both flags are set, and every other case loads the shared set. On a
     * failure the exception is only printed, and the Image2D arrays keep whatever entries were
     * already built.
     */
    private void loadImagesForAstraRing(boolean astra_for_abhimanyu, int level_no, boolean activated_for_astra) {
        try {
            Image[] SFX_Astra_on_Plane_Image = new Image[total_no_of_frames_in_astra_ring];
            Image[] SFX_Astra_Straight_Plane_Image = new Image[total_no_of_frames_in_astra_ring];

            if (astra_for_abhimanyu && activated_for_astra) {
                switch (level_no) {                    
                    case 3:
                        SFX_Astra_on_Plane_Image[0] = Image.createImage("/SFX/Getting_Astra/Agni_Astra/01_Agni_astra_Top_ring_09may08.png");
                        SFX_Astra_on_Plane_Image[1] = Image.createImage("/SFX/Getting_Astra/Agni_Astra/02_Agni_astra_Top_ring_09may08.png");
                        SFX_Astra_on_Plane_Image[2] = Image.createImage("/SFX/Getting_Astra/Agni_Astra/01_Agni_astra_Top_ring_09may08.png");
                        SFX_Astra_Straight_Plane_Image[0] = Image.createImage("/SFX/Getting_Astra/Agni_Astra/01_Agni_Astra_line_09may08.png");
                        SFX_Astra_Straight_Plane_Image[1] = Image.createImage("/SFX/Getting_Astra/Agni_Astra/02_Agni_Astra_line_09may08.png");
                        SFX_Astra_Straight_Plane_Image[2] = Image.createImage("/SFX/Getting_Astra/Agni_Astra/03_Agni_Astra_line_09may08.png");
                        break;
                    case 5:
                        SFX_Astra_on_Plane_Image[0] = Image.createImage("/SFX/Getting_Astra/Vayu_Astra/01_Vayu_astra_Top_ring_09may08.png");
                        SFX_Astra_on_Plane_Image[1] = Image.createImage("/SFX/Getting_Astra/Vayu_Astra/02_Vayu_astra_Top_ring_09may08.png");
                        SFX_Astra_on_Plane_Image[2] = Image.createImage("/SFX/Getting_Astra/Vayu_Astra/01_Vayu_astra_Top_ring_09may08.png");
                        SFX_Astra_Straight_Plane_Image[0] = Image.createImage("/SFX/Getting_Astra/Vayu_Astra/01_Vayu_Astra_line_09may08.png");
                        SFX_Astra_Straight_Plane_Image[1] = Image.createImage("/SFX/Getting_Astra/Vayu_Astra/02_Vayu_Astra_line_09may08.png");
                        SFX_Astra_Straight_Plane_Image[2] = Image.createImage("/SFX/Getting_Astra/Vayu_Astra/03_Vayu_Astra_line_09may08.png");
                        break;

                    default:
                        SFX_Astra_on_Plane_Image[0] = Image.createImage("/SFX/Getting_Astra/Images/01_Top_ring_17dec_07.png");
                        SFX_Astra_on_Plane_Image[1] = Image.createImage("/SFX/Getting_Astra/Images/02_Top_ring_17dec_07.png");
                        SFX_Astra_on_Plane_Image[2] = Image.createImage("/SFX/Getting_Astra/Images/01_Top_ring_17dec_07.png");
                        SFX_Astra_Straight_Plane_Image[0] = Image.createImage("/SFX/Getting_Astra/Images/01_Astra_line_17dec_07.png");
                        SFX_Astra_Straight_Plane_Image[1] = Image.createImage("/SFX/Getting_Astra/Images/02_Astra_line_17dec_07.png");
                        SFX_Astra_Straight_Plane_Image[2] = Image.createImage("/SFX/Getting_Astra/Images/03_Astra_line_17dec_07.png");

                        break;

                }
            } else {
                SFX_Astra_on_Plane_Image[0] = Image.createImage("/SFX/Getting_Astra/Images/01_Top_ring_17dec_07.png");
                SFX_Astra_on_Plane_Image[1] = Image.createImage("/SFX/Getting_Astra/Images/02_Top_ring_17dec_07.png");
                SFX_Astra_on_Plane_Image[2] = Image.createImage("/SFX/Getting_Astra/Images/01_Top_ring_17dec_07.png");
                SFX_Astra_Straight_Plane_Image[0] = Image.createImage("/SFX/Getting_Astra/Images/01_Astra_line_17dec_07.png");
                SFX_Astra_Straight_Plane_Image[1] = Image.createImage("/SFX/Getting_Astra/Images/02_Astra_line_17dec_07.png");
                SFX_Astra_Straight_Plane_Image[2] = Image.createImage("/SFX/Getting_Astra/Images/03_Astra_line_17dec_07.png");
            }
            for (int i = 0; i < total_no_of_frames_in_astra_ring; i++) {
                // Once converted to an RGBA Image2D, this method's reference to the lcdui image is
                // dropped.
                SFX_Astra_on_Plane_Image2D[i] = new Image2D(Image2D.RGBA, SFX_Astra_on_Plane_Image[i]);
                SFX_Astra_on_Plane_Image[i] = null;
                SFX_Astra_Straight_Plane_Image2D[i] = new Image2D(Image2D.RGBA, SFX_Astra_Straight_Plane_Image[i]);
                SFX_Astra_Straight_Plane_Image[i] = null;
            }            
        } catch (Exception ex) {
            System.out.println("Error loading Fire on planes images " + ex);
            ex.printStackTrace();
        }
    }

    /**
     * Advances the effect by one frame per call and returns true only on the call that runs past
     * the last frame. sfx_frame_no is incremented before use, so starting from -1 the first call
     * shows frame 0. sfx_total_image_count must not exceed 12, the size of
     * sfx_image_no_to_be_called and of the mode 12 scale table.
     */
    public boolean animateSFX(boolean loop_anim) {   
        sfx_frame_no++;
        // Past the last frame, a one-shot effect is hidden and rewound to -1 so the next call
        // starts again at frame 0. A looping effect jumps straight back to frame 0. Both report
        // completion on this call.
        if (sfx_frame_no >= sfx_total_image_count) {
            if (!loop_anim) {
                ((Node) SFX_Plane.sfx_grp_for_translation).setRenderingEnable(false);
                sfx_frame_no = -1;
            } else {
                sfx_frame_no = 0;
                SFX_Plane.sfx_texture_2d.setImage(SFX_Image2D[sfx_image_no_to_be_called[sfx_frame_no]]);
            }
            SFX_Plane.sfx_animation_complete = true;
        } else {
            ((Node) SFX_Plane.sfx_grp_for_translation).setRenderingEnable(true);
            int sfx_image2d_no = sfx_frame_no;
            if (sfx_image2d_no < 0) {
                sfx_image2d_no = sfx_image2d_no + sfx_total_image_count;
            } else if (sfx_image2d_no > sfx_total_image_count - 1) {
                sfx_image2d_no = sfx_image2d_no - sfx_total_image_count;
            }
            SFX_Plane.sfx_texture_2d.setImage(SFX_Image2D[sfx_image_no_to_be_called[sfx_image2d_no]]);
            SFX_Plane.sfx_animation_complete = false;
            if (basic_mode == 1 || basic_mode == 3) {
                int scaling_factor = 3;
                int translation_factor = 3;
                float y_to_x_ratio = 1.5f;
                switch (sfx_frame_no) {
                    case 0:
                        ((Transformable) SFX_Plane.sfx_grp_for_scaling).setScale(scaling_factor, (y_to_x_ratio * scaling_factor), scaling_factor);
                        break;
                    case 1: {
                        float scale_1 = scaling_factor * 1.4f;
                        ((Transformable) SFX_Plane.sfx_grp_for_scaling).setScale(scale_1, (y_to_x_ratio * scale_1), scale_1);
                        break;
                    }
                    case 2: {
                        float scale_2 = scaling_factor * 1.6f;
                        ((Transformable) SFX_Plane.sfx_grp_for_scaling).setScale(scale_2, (y_to_x_ratio * scale_2), scale_2);
                        ((Transformable) SFX_Plane.sfx_grp_for_translation).translate(0, 0, (translation_factor * 6));
                        break;
                    }
                    case 3: {
                        float scale_3 = scaling_factor * 1.8f;
                        ((Transformable) SFX_Plane.sfx_grp_for_scaling).setScale(scale_3, (y_to_x_ratio * scale_3), scale_3);
                        ((Transformable) SFX_Plane.sfx_grp_for_translation).translate(0, 0, (translation_factor * 10));
                        break;
                    }
                    case 4: {
                        float scale_4 = scaling_factor * 1.9f;
                        ((Transformable) SFX_Plane.sfx_grp_for_scaling).setScale(scale_4, (y_to_x_ratio * scale_4), scale_4);
                        ((Transformable) SFX_Plane.sfx_grp_for_translation).translate(0, 0, (translation_factor * 14));
                        break;
                    }
                    case 5: {
                        float scale_5 = scaling_factor * 2.0f;
                        ((Transformable) SFX_Plane.sfx_grp_for_scaling).setScale(scale_5, (y_to_x_ratio * scale_5), scale_5);
                        ((Transformable) SFX_Plane.sfx_grp_for_translation).translate(0, 0, (translation_factor * 18));
                        break;
                    }
                    case 6: {
                        float scale_6 = scaling_factor * 2.2f;
                        ((Transformable) SFX_Plane.sfx_grp_for_scaling).setScale(scale_6, (y_to_x_ratio * scale_6), scale_6);
                        ((Transformable) SFX_Plane.sfx_grp_for_translation).translate(0, 0, (translation_factor * 22));
                        break;
                    }
                    case 7:
                        break;
                    case 8:
                        break;
                    case 9:
                        break;
                    case 10:
                        break;
                    case 11:
                        break;
                    default:
                        break;
                }
                // scale multiplies onto the current scale. On frames 0 to 6 that doubles the value
                // setScale has just written. From frame 7 on setScale is no longer called, so the
                // size doubles again on every frame.
                if (basic_mode == 3) {
                    ((Transformable) SFX_Plane.sfx_grp_for_scaling).scale(2.0f, 2.0f, 2.0f);
                }
            } else if (basic_mode == 0 || basic_mode == 10){
                // This is a local, so the *= below never compounds across calls. Frame 1 is 4.5 *
                // 1.4 = 6.3 and frame 4 is 4.5 * 1.9 = 8.55. The z steps 30, 50 and 70 add up to
                // 150 by frame 4. Frames 5 and later only swap the texture.
                float scaling_factor = 4.5f;
                int translation_factor = 5;
                float z_to_x_ratio = 1;
                switch (sfx_frame_no) {
                    case 0:
                        ((Transformable) SFX_Plane.sfx_grp_for_scaling).setScale(scaling_factor, scaling_factor, (z_to_x_ratio * scaling_factor));
                        break;
                    case 1:
                        scaling_factor *= 1.4f;
                        ((Transformable) SFX_Plane.sfx_grp_for_scaling).setScale(scaling_factor, scaling_factor, (z_to_x_ratio * scaling_factor));
                        break;
                    case 2:
                        scaling_factor *= 1.6f;
                        ((Transformable) SFX_Plane.sfx_grp_for_scaling).setScale(scaling_factor, scaling_factor, (z_to_x_ratio * scaling_factor));
                        ((Transformable) SFX_Plane.sfx_grp_for_translation).translate(0, 0, (translation_factor * 6));
                        break;
                    case 3:
                        scaling_factor *= 1.8f;
                        ((Transformable) SFX_Plane.sfx_grp_for_scaling).setScale(scaling_factor, scaling_factor, (z_to_x_ratio * scaling_factor));
                        ((Transformable) SFX_Plane.sfx_grp_for_translation).translate(0, 0, (translation_factor * 10));
                        break;
                    case 4:
                        scaling_factor *= 1.9f;
                        ((Transformable) SFX_Plane.sfx_grp_for_scaling).setScale(scaling_factor, scaling_factor, (z_to_x_ratio * scaling_factor));
                        ((Transformable) SFX_Plane.sfx_grp_for_translation).translate(0, 0, (translation_factor * 14));
                        break;
                    default:
                        break;
                }
            } else if (basic_mode == 12) {    
                float scaling_factor = 0.044f;
                // There is one entry per frame and the scale is 0.044 * value. That gives 4.4 on
                // frame 0, 11 on frame 1 and 33 from frame 6 on.
                float scaling_value[] = {100, 250, 350, 450, 550, 650, 750, 750, 750, 750, 750, 750};
                ((Transformable) SFX_Plane.sfx_grp_for_scaling).setScale((scaling_factor * scaling_value[sfx_frame_no]), (scaling_factor * scaling_value[sfx_frame_no]), (scaling_factor * scaling_value[sfx_frame_no]));                                
                ((Node) SFX_Plane.sfx_mesh_front).setAlphaFactor(1.0f);
                switch (sfx_frame_no) {
                    case 0:
                        break;
                    case 1:
                        ((Transformable) SFX_Plane.sfx_grp_for_translation).translate(-26.61f, -212.45f, 0);
                        break;
                    case 2:
                        ((Transformable) SFX_Plane.sfx_grp_for_translation).translate(-124.67f, -119.7f, 0);
                        break;
                    case 3:
                        ((Transformable) SFX_Plane.sfx_grp_for_translation).translate(-66.28f, -232.12f, 0);
                        break;
                    case 4:
                        ((Transformable) SFX_Plane.sfx_grp_for_translation).translate(-18.16f, -148.14f, 0);
                        break;
                    case 5:
                        ((Transformable) SFX_Plane.sfx_grp_for_translation).translate(-42.18f, -96.28f, 0);
                        break;
                    case 6:
                        ((Node) SFX_Plane.sfx_mesh_front).setAlphaFactor(0.9f);
                        ((Transformable) SFX_Plane.sfx_grp_for_translation).translate(-58.78f, -103.44f, 0);                        
                        break;
                    case 7:
                        ((Node) SFX_Plane.sfx_mesh_front).setAlphaFactor(0.8f);
                        ((Transformable) SFX_Plane.sfx_grp_for_translation).translate(-40.72f, -2.43f, 98.38f);
                        break;
                    case 8:
                        ((Transformable) SFX_Plane.sfx_grp_for_translation).translate(41.36f, -93.26f, 100.2f);
                        break;
                    case 9:
                        ((Node) SFX_Plane.sfx_mesh_front).setAlphaFactor(0.7f);
                        ((Transformable) SFX_Plane.sfx_grp_for_translation).translate(-43.1f, -1.87f, 99.72f);
                        break;
                    case 10:
                        ((Node) SFX_Plane.sfx_mesh_front).setAlphaFactor(0.5f);
                        ((Transformable) SFX_Plane.sfx_grp_for_translation).translate(44.03f, -1.49f, 102.72f);
                        break;
                    case 11:
                        ((Node) SFX_Plane.sfx_mesh_front).setAlphaFactor(0.4f);
                        ((Transformable) SFX_Plane.sfx_grp_for_translation).translate(-42.1f, -1.51f, 101.56f);
                        break;
                }
            }
        }
        return SFX_Plane.sfx_animation_complete;
    }
    
    /**
     * Alternates between selecting targets and counting down. With hotspot_selected_time = 3,
     * selection happens on calls 1, 5, 9 and so on, i.e. every hotspot_selected_time + 1 calls. A
     * value of 0 or less reselects on every second call.
     */
    private void updateTargetSelection() {
        if (hotspot_activated) {
            //Init target activation state as default       
            for (int i = 0; i < 4; i++) {
                ((Node) target_prop_intially[i].target_plane_group).setRenderingEnable(false);
                target_prop_intially[i].target_plane_texture_2d.setImage(target_image2D_green);
                hotspots_turned_active[i] = false;
                hotspot_to_be_attacked = -1;
            }
            abhimanyu_arrow_hit_touched_soldier = false;
            // max_no_of_soldiers_in_current_sequence must not exceed 3, the length of
            // soldier_grnd.
            for (int i = 0; i < max_no_of_soldiers_in_current_sequence; i++) {
                soldier_grnd[i].pseudo_move_frwd_activated = false;
                if (soldier_continuous_run_activated) {
                    soldier_grnd[i].soldier_delay_b4_shoot = 7;
                }
            }
            //Activation of target hotspots       
            for (int i = 0; i < number_of_target_props_active; i++) {
                target_active_currently = selectCurrentActiveTarget();
                switch (level) {
                    case 2:
                        // Once the key sequences for this stage are used up, the pick is forced to
                        // 5 so that the sequence change branch runs.
                        if (sequence == 3 && keysequence_no > number_of_times_keysequences_to_be_generated) {
                            target_active_currently = 5;
                        }
                        break;
                    case 3:
                        if (sequence == 2 || sequence == 8) {
                            if (keysequence_no > number_of_times_keysequences_to_be_generated) {                            
                                target_active_currently = 5;
                            }
                        }
                        break;

                }
            	if (target_active_currently < 4) {
                        hotspots_turned_active[target_active_currently] = true;
                        //Activate it
                        ((Node) target_prop_intially[target_active_currently].target_plane_group).setRenderingEnable(true);
                    }
                abhimanyu_attacked = false;
            }
            abhimanyu_shooting_first_time = true;
            // The attacked hotspot is dropped from hotspots_turned_active but stays drawn, while
            // the other lit hotspots keep their flag. With continuous run,
            // update_target_selection_paused is set here and stays true until cleared.
            if (target_active_currently < 4) {
                hotspot_to_be_attacked = target_active_currently;
                hotspots_turned_active[target_active_currently] = false;
                if (soldier_continuous_run_activated) {
                    update_target_selection_paused = true;
                }
            } //If sequence is to be changed    
            else if (target_active_currently > 4) {
                switch (level) {
                    case 2:
                        if (sequence == 3) {
                            // The transition to basic_mode 9 only starts when flags 1 and 2 are
                            // both true. Otherwise the pick is still reset to 4 and the check
                            // repeats at the next selection.
                            if (keysequence_no > number_of_times_keysequences_to_be_generated && abhimanyu_alive_n_shoot_n_hit_complete[2] && abhimanyu_alive_n_shoot_n_hit_complete[1]) {
                                for (int i = 0; i < 4; i++) {
                                    ((Node) target_prop_intially[i].target_plane_group).setRenderingEnable(false);
                                    target_prop_intially[i].target_plane_texture_2d.setImage(target_image2D_green);
                                    hotspots_turned_active[i] = false;
                                    hotspot_to_be_attacked = -1;
                                }
                                abhimanyu_arrow_hit_touched_soldier = false;
                                basic_mode = 9;
                                sequence_transition_type = 1;
                                respawning_of_king_soldier_paused[1] = true;
                            }
                            target_active_currently = 4;
                        } else if (sequence == 4 && (keysequence_no > number_of_times_keysequences_to_be_generated)) {
                            int vacant_paths = 0;
                            // The switch needs all of the first three paths vacant and the center
                            // front free, as well as both flags. If any of these fails,
                            // target_active_currently keeps its value above 4.
                            vacant_paths = calculateTotalVacantPaths(target_path_vacant_array.length - 1);
                            if ((vacant_paths == target_path_vacant_array.length - 1 && !target_path_center_front_occupied) && abhimanyu_alive_n_shoot_n_hit_complete[2] && abhimanyu_alive_n_shoot_n_hit_complete[1]) {
                                for (int i = 0; i < 4; i++) {
                                    ((Node) target_prop_intially[i].target_plane_group).setRenderingEnable(false);
                                    target_prop_intially[i].target_plane_texture_2d.setImage(target_image2D_green);
                                    hotspots_turned_active[i] = false;
                                    hotspot_to_be_attacked = -1;
                                }
                                abhimanyu_arrow_hit_touched_soldier = false;
                                target_active_currently = 4;
                                resetGameOverVariables(true);
                            }
                        }
                        break;
                    case 3:
                        if (sequence == 2 || sequence == 8) {
                            if (keysequence_no > number_of_times_keysequences_to_be_generated && abhimanyu_alive_n_shoot_n_hit_complete[2] && abhimanyu_alive_n_shoot_n_hit_complete[1]) {
                                for (int i = 0; i < 4; i++) {
                                    ((Node) target_prop_intially[i].target_plane_group).setRenderingEnable(false);
                                    target_prop_intially[i].target_plane_texture_2d.setImage(target_image2D_green);
                                    hotspots_turned_active[i] = false;
                                    hotspot_to_be_attacked = -1;
                                }
                                abhimanyu_arrow_hit_touched_soldier = false;
                                basic_mode = 9;
                                sequence_transition_type = 1;
                                respawning_of_king_soldier_paused[1] = true;
                            }
                            target_active_currently = 4;
                        }
                        break;

                }
            }
            hotspot_active_counter = hotspot_selected_time;
            // The next selection waits until the countdown below reaches 0.
            hotspot_activated = false;
        } else {
            hotspot_active_counter--;
            if (hotspot_active_counter <= 0) {
                hotspot_activated = true;
            }
        }
    }

	/**
	 * -1 matches no hotspot, so in continuous run no soldier counts down or fires until a slot
	 * index is stored here.
	 */
	private int hotspot_to_be_attacked = -1;
	// ----------------------- END of Soldier Specific ------------------------------------------------------------------

	private void updateSoldierGrnd(int soldier_no, Soldier soldier) {
		// Per-frame state machine for one soldier, keyed on collision_point. A value of -1 means
		// the soldier is still walking and has no point yet. In basic_mode 9 with no sequence
		// transition, a soldier that already has a point is not updated at all.
		if (soldier.collision_point == -1) {

			// Yet to get a Collision Point assigned for the soldier
			if (basic_mode == 9) {
				setSoldierGrndAnimation(soldier, 6, -1);
			} else {

				if (soldier.soldier_grnd_anim_type == 5) {
					setSoldierGrndAnimation(soldier, 5, -1);
				} else if (soldier.soldier_grnd_anim_type == 6) {
					setSoldierGrndAnimation(soldier, 6, -1);
				}
			}
			// The result is also stored as the previous point, so the next query starts from it.
			// Every re-query below follows the same two-step pattern.
			soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
					soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
			soldier.soldier_prev_collision_point = soldier.collision_point;

		} else if (basic_mode != 9 || sequence_transition_type != 0) {

			// Already assigned a collision point
			switch (soldier.collision_point) {
				// Cases 0 to 3 are the spots just before each hotspot, 4 to 7 the hotspots, and 8
				// to 10 points on the way.
				case 0: {
					// soldier has reached the spot before the left hotspot
					soldier.started_walking_towards_center_front_target = false;
					target_hotspot_left_occupied = false;

					// The first frame at a free spot claims it and stops there. Any later frame in
					// this case, from the same soldier or another, finds the flag set and takes
					// the reset-and-advance path below.
					if (target_b4_hotspot_left_occupied == false) {

						if (!soldier_continuous_run_activated) {
							setSoldierGrndAnimation(soldier, 14, -1);
						}
						target_b4_hotspot_left_occupied = true;
						target_b4_hotspot_occupied_array[0] = true;
						break;
					}

					// reset to allow for next enemy during Keyword Mode
					soldier.soldier_arrow_fired = false;
					// Rearms the soldier for its next hotspot. With a delay of 6 it counts down on
					// six frames there and can start shooting on the seventh.
					soldier.shoot_activated = false;
					soldier.soldier_delay_b4_shoot = 6;
					soldierMoveForward(soldier);
					break;
				}

				case 1: {
					// soldier has reached the spot before the center back hotspot
					soldier.started_walking_towards_center_front_target = false;
					target_hotspot_center_back_occupied = false;

					if (target_b4_hotspot_center_back_occupied == false) {
						if (!soldier_continuous_run_activated) {
							setSoldierGrndAnimation(soldier, 14, -1);
						}
						target_b4_hotspot_center_back_occupied = true;
						target_b4_hotspot_occupied_array[1] = true;
						break;
					}

					// reset to allow for next enemy during Keyword Mode
					soldier.soldier_arrow_fired = false;
					soldier.shoot_activated = false;
					soldier.soldier_delay_b4_shoot = 6;
					soldierMoveForward(soldier);
					break;
				}

				case 2: {
					// soldier has reached the spot before the right hotspot
					soldier.started_walking_towards_center_front_target = false;
					target_hotspot_right_occupied = false;

					if (target_b4_hotspot_right_occupied == false) {
						if (!soldier_continuous_run_activated) {
							setSoldierGrndAnimation(soldier, 14, -1);
						}
						target_b4_hotspot_right_occupied = true;
						target_b4_hotspot_occupied_array[2] = true;
						break;
					}

					// reset to allow for next enemy during Keyword Mode
					soldier.soldier_arrow_fired = false;
					soldier.shoot_activated = false;
					soldier.soldier_delay_b4_shoot = 6;
					soldierMoveForward(soldier);
					break;
				}

				case 3: {
					// soldier has reached the spot before the center front hotspot
					soldier.started_walking_towards_center_front_target = false;
					target_hotspot_center_front_occupied = false;

					if (target_b4_hotspot_center_front_occupied == false) {
						// Unlike the other before-spots, the stop animation plays even in
						// continuous run, and the soldier is turned to 180 degrees about Z.
						setSoldierGrndAnimation(soldier, 14, -1);
						target_b4_hotspot_center_front_occupied = true;
						target_b4_hotspot_occupied_array[3] = true;
						((Transformable) soldier.soldier_complete_grp).setOrientation(180.0F, 0.0F, 0.0F, 1.0F);
						break;
					}

					soldier.soldier_arrow_fired = false;
					soldier.shoot_activated = false;
					soldier.soldier_delay_b4_shoot = 6;
					soldierMoveForward(soldier);
					break;
				}

				case 4: {
					// soldier is at the left hotspot
					if (basic_mode == 6) {
						setSoldierGrndAnimation(soldier, 6, -1);
						soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
								soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
						soldier.soldier_prev_collision_point = soldier.collision_point;
						break;
					}

					// An active hotspot pushes the soldier back. The first frame sets the backward
					// flag and plays 14, and later frames walk with 6. Both re-query the collision
					// point.
					if (hotspots_turned_active[0]) {
						if (soldier.pseudo_move_bckwrd == true) {
							setSoldierGrndAnimation(soldier, 6, -1);
							soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
									soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
							soldier.soldier_prev_collision_point = soldier.collision_point;
							break;
						}

						soldier.pseudo_move_bckwrd = true;
						soldier.pseudo_move_frwd = false;
						setSoldierGrndAnimation(soldier, 14, -1);
						soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
								soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
						soldier.soldier_prev_collision_point = soldier.collision_point;
						break;
					}

					// The before-spot is released as the soldier reaches its hotspot, so the next
					// soldier can step into it. Continuous run keeps it held.
					if (!soldier_continuous_run_activated) {
						target_b4_hotspot_left_occupied = false;
					}

					// A soldier already heading for the center front passes through a free hotspot
					// without taking it. Any other soldier claims it and stops this frame.
					if (target_hotspot_left_occupied == false) {
						if (soldier.started_walking_towards_center_front_target) {
							setSoldierGrndAnimation(soldier, 5, -1);
							soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
									soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
							soldier.soldier_prev_collision_point = soldier.collision_point;
							break;
						}
						setSoldierGrndAnimation(soldier, 14, -1);
						target_hotspot_left_occupied = true;
						break;
					}

					// Outside continuous run the slot blinks on every frame the hotspot is held.
					// In continuous run it blinks only at the points below.
					if (!soldier_continuous_run_activated) {
						updateHotspotBlinking(0);
					}

					// Killed at this slot. soldier_dead_frees_path_at records which slot to free.
					// In continuous run the kill needs the slot to be the active target too;
					// otherwise animation 1 plays instead.
					if (target_attacked_currently == 0) {
						if (soldier_continuous_run_activated) {
							if (target_active_currently == 0) {
								soldier.soldier_dead_frees_path_at = 0;
								setSoldierGrndAnimation(soldier, 12, -1);
								abhimanyu.motionController.next_anim_type = 11;
								updateHotspotBlinking(0);
								break;
							}
							setSoldierGrndAnimation(soldier, 1, -1);
							break;
						}
						soldier.soldier_dead_frees_path_at = 0;
						setSoldierGrndAnimation(soldier, 12, -1);
						abhimanyu.motionController.next_anim_type = 11;
						break;
					}

					// A dying soldier, animation 12, neither counts down nor starts shooting. The
					// shot arms only while delay is 0 or below, and it turns Abhimanyu's own
					// shooting off.
					if (soldier.soldier_grnd_anim_type != 12) {
						if (soldier.soldier_delay_b4_shoot <= 0) {
							if (abhimanyu_alive_n_shoot_n_hit_complete[1] == true) {
								soldier.shoot_activated = true;
								abhimanyu_shoot_enabled = false;
							}
						} else if (soldier_continuous_run_activated) {
							if (hotspot_to_be_attacked == 0) {
								soldier.soldier_delay_b4_shoot--;
								updateHotspotBlinking(0);
							}
						} else {
							soldier.soldier_delay_b4_shoot--;
						}
					}

					if (soldier.shoot_activated == true) {
						// The arrow is fired once per arming, guarded by soldier_arrow_fired.
						// Health is not changed here; only the flag is set.
						if (soldier.soldier_arrow_fired == false) {
							if (soldier_continuous_run_activated) {
								if (hotspot_to_be_attacked == 0) {
									// Target selection stays paused from this shot on, in
									// continuous run.
									update_target_selection_paused = true;
									setSoldierGrndAnimation(soldier, 10, 0);
									// The check uses the health before this hit. At 25 the result
									// is 0 and the death cinematic starts; at 50 the result is 25
									// and only the hit animation plays.
									if (abhimanyu_current_health_left - 25 <= 0) {
										abhimanyuDieCineamticInitialiseVariables(false);
										setAbhimanyuAnimation(12, -1);
									} else {
										setAbhimanyuAnimation(9, -1);
									}
									abhimanyu_health_reduced_by_soldier = true;
									soldier.soldier_arrow_fired = true;
									updateHotspotBlinking(0);
								}
								break;
							}
							// The second argument passes the hotspot index with the shoot
							// animation. Every other animation here passes -1.
							setSoldierGrndAnimation(soldier, 10, 0);
							if (abhimanyu_current_health_left - 25 <= 0) {
								abhimanyuDieCineamticInitialiseVariables(false);
								setAbhimanyuAnimation(12, -1);
							} else {
								setAbhimanyuAnimation(9, -1);
							}
							abhimanyu_health_reduced_by_soldier = true;
							soldier.soldier_arrow_fired = true;
							break;
						}

						// Once the soldier's shot cycle is complete, the soldier picks its next
						// move. Until then it stays at the hotspot.
						if (soldier.soldier_alive_n_shoot_n_hit_complete[1] == true) {
							if (target_path_center_front_occupied == false) {
								// In level 1, sequence 2, soldiers never take the center front
								// path.
								if ((level == 1) && (sequence == 2)) {
									setSoldierGrndAnimation(soldier, 6, -1);
									soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
											soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
									soldier.soldier_prev_collision_point = soldier.collision_point;
								} else if (soldier_continuous_run_activated) {
									soldier.shoot_activated = false;
									soldier.soldier_arrow_fired = false;
									abhimanyu_shoot_enabled = true;
								} else if (keysequence_no > number_of_times_keysequences_to_be_generated) {
									setSoldierGrndAnimation(soldier, 6, -1);
									soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
											soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
									soldier.soldier_prev_collision_point = soldier.collision_point;
								} else {
									// turn towards the center front path and start walking
									((Transformable) soldier.soldier_complete_grp).setOrientation(215.0F, 0.0F, 0.0F, 1.0F);
									setSoldierGrndAnimation(soldier, 5, -1);
									target_path_center_front_occupied = true;
									soldier.started_walking_towards_center_front_target = true;
								}
							} else {
								// Path already taken. The soldier that holds it gives up this
								// hotspot and keeps going, and the path slots are marked. Any
								// other soldier simply walks on.
								if (soldier.started_walking_towards_center_front_target) {
									target_path_vacant_array[0] = 0;
									target_path_vacant_array[3] = 1;
									target_hotspot_left_occupied = false;
									setSoldierGrndAnimation(soldier, 5, -1);
								} else {
									setSoldierGrndAnimation(soldier, 6, -1);
								}
								soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
										soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
								soldier.soldier_prev_collision_point = soldier.collision_point;
							}

							// The before-spot entry is released once the soldier leaves, unless
							// continuous run is on.
							if (!soldier_continuous_run_activated) {
								target_b4_hotspot_occupied_array[0] = false;
							}
							break;
						}

						// Shot not complete yet. In continuous run the slot keeps blinking while
						// the soldier waits.
						if (soldier_continuous_run_activated) {
							updateHotspotBlinking(0);
						}
					}
					break;
				}

				case 5: {
					// soldier is at the center back hotspot
					if (basic_mode == 6) {
						setSoldierGrndAnimation(soldier, 6, -1);
						soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
								soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
						soldier.soldier_prev_collision_point = soldier.collision_point;
						break;
					}

					if (hotspots_turned_active[1]) {
						if (soldier.pseudo_move_bckwrd == true) {
							setSoldierGrndAnimation(soldier, 6, -1);
							soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
									soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
							soldier.soldier_prev_collision_point = soldier.collision_point;
							break;
						}

						soldier.pseudo_move_bckwrd = true;
						soldier.pseudo_move_frwd = false;
						setSoldierGrndAnimation(soldier, 14, -1);
						soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
								soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
						soldier.soldier_prev_collision_point = soldier.collision_point;
						break;
					}

					if (!soldier_continuous_run_activated) {
						target_b4_hotspot_center_back_occupied = false;
					}

					if (target_hotspot_center_back_occupied == false) {
						if (soldier.started_walking_towards_center_front_target) {
							setSoldierGrndAnimation(soldier, 5, -1);
							soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
									soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
							soldier.soldier_prev_collision_point = soldier.collision_point;
							break;
						}
						setSoldierGrndAnimation(soldier, 14, -1);
						target_hotspot_center_back_occupied = true;
						break;
					}

					if (!soldier_continuous_run_activated) {
						updateHotspotBlinking(1);
					}

					if (target_attacked_currently == 1) {
						if (soldier_continuous_run_activated) {
							if (target_active_currently == 1) {
								soldier.soldier_dead_frees_path_at = 1;
								setSoldierGrndAnimation(soldier, 12, -1);
								abhimanyu.motionController.next_anim_type = 11;
								updateHotspotBlinking(1);
								break;
							}
							setSoldierGrndAnimation(soldier, 1, -1);
							break;
						}
						soldier.soldier_dead_frees_path_at = 1;
						setSoldierGrndAnimation(soldier, 12, -1);
						abhimanyu.motionController.next_anim_type = 11;
						break;
					}

					if (soldier.soldier_grnd_anim_type != 12) {
						if (soldier.soldier_delay_b4_shoot <= 0) {
							if (abhimanyu_alive_n_shoot_n_hit_complete[1] == true) {
								soldier.shoot_activated = true;
								abhimanyu_shoot_enabled = false;
							}
						} else if (soldier_continuous_run_activated) {
							if (hotspot_to_be_attacked == 1) {
								soldier.soldier_delay_b4_shoot--;
								updateHotspotBlinking(1);
							}
						} else {
							soldier.soldier_delay_b4_shoot--;
						}
					}

					if (soldier.shoot_activated == true) {
						if (soldier.soldier_arrow_fired == false) {
							if (soldier_continuous_run_activated) {
								if (hotspot_to_be_attacked == 1) {
									update_target_selection_paused = true;
									setSoldierGrndAnimation(soldier, 10, 1);
									if (abhimanyu_current_health_left - 25 <= 0) {
										abhimanyuDieCineamticInitialiseVariables(false);
										setAbhimanyuAnimation(12, -1);
									} else {
										setAbhimanyuAnimation(9, -1);
									}
									abhimanyu_health_reduced_by_soldier = true;
									soldier.soldier_arrow_fired = true;
									updateHotspotBlinking(1);
								}
								break;
							}
							setSoldierGrndAnimation(soldier, 10, 1);
							if (abhimanyu_current_health_left - 25 <= 0) {
								abhimanyuDieCineamticInitialiseVariables(false);
								setAbhimanyuAnimation(12, -1);
							} else {
								setAbhimanyuAnimation(9, -1);
							}
							abhimanyu_health_reduced_by_soldier = true;
							soldier.soldier_arrow_fired = true;
							break;
						}

						if (soldier.soldier_alive_n_shoot_n_hit_complete[1] == true) {
							if (target_path_center_front_occupied == false) {
								if ((level == 1) && (sequence == 2)) {
									setSoldierGrndAnimation(soldier, 6, -1);
									soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
											soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
									soldier.soldier_prev_collision_point = soldier.collision_point;
								} else if (soldier_continuous_run_activated) {
									soldier.shoot_activated = false;
									soldier.soldier_arrow_fired = false;
									abhimanyu_shoot_enabled = true;
								} else if (keysequence_no > number_of_times_keysequences_to_be_generated) {
									setSoldierGrndAnimation(soldier, 6, -1);
									soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
											soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
									soldier.soldier_prev_collision_point = soldier.collision_point;
								} else {
									setSoldierGrndAnimation(soldier, 5, -1);
									target_path_center_front_occupied = true;
									soldier.started_walking_towards_center_front_target = true;
								}
							} else {
								if (soldier.started_walking_towards_center_front_target) {
									target_path_vacant_array[1] = 0;
									target_path_vacant_array[3] = 1;
									target_hotspot_center_back_occupied = false;
									setSoldierGrndAnimation(soldier, 5, -1);
								} else {
									setSoldierGrndAnimation(soldier, 6, -1);
								}
								soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
										soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
								soldier.soldier_prev_collision_point = soldier.collision_point;
							}

							if (!soldier_continuous_run_activated) {
								target_b4_hotspot_occupied_array[1] = false;
							}
							break;
						}

						if (soldier_continuous_run_activated) {
							updateHotspotBlinking(1);
						}
					}
					break;
				}

				case 6: {
					// soldier is at the right hotspot
					if (basic_mode == 6) {
						setSoldierGrndAnimation(soldier, 6, -1);
						soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
								soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
						soldier.soldier_prev_collision_point = soldier.collision_point;
						break;
					}

					if (hotspots_turned_active[2]) {
						if (soldier.pseudo_move_bckwrd == true) {
							setSoldierGrndAnimation(soldier, 6, -1);
							soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
									soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
							soldier.soldier_prev_collision_point = soldier.collision_point;
							break;
						}

						soldier.pseudo_move_bckwrd = true;
						soldier.pseudo_move_frwd = false;
						setSoldierGrndAnimation(soldier, 14, -1);
						soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
								soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
						soldier.soldier_prev_collision_point = soldier.collision_point;
						break;
					}

					if (!soldier_continuous_run_activated) {
						target_b4_hotspot_right_occupied = false;
					}

					if (target_hotspot_right_occupied == false) {
						if (soldier.started_walking_towards_center_front_target) {
							setSoldierGrndAnimation(soldier, 5, -1);
							soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
									soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
							soldier.soldier_prev_collision_point = soldier.collision_point;
							break;
						}
						setSoldierGrndAnimation(soldier, 14, -1);
						target_hotspot_right_occupied = true;
						break;
					}

					if (!soldier_continuous_run_activated) {
						updateHotspotBlinking(2);
					}

					if (target_attacked_currently == 2) {
						if (soldier_continuous_run_activated) {
							if (target_active_currently == 2) {
								soldier.soldier_dead_frees_path_at = 2;
								setSoldierGrndAnimation(soldier, 12, -1);
								abhimanyu.motionController.next_anim_type = 11;
								updateHotspotBlinking(2);
								break;
							}
							setSoldierGrndAnimation(soldier, 1, -1);
							break;
						}
						soldier.soldier_dead_frees_path_at = 2;
						setSoldierGrndAnimation(soldier, 12, -1);
						abhimanyu.motionController.next_anim_type = 11;
						break;
					}

					if (soldier.soldier_grnd_anim_type != 12) {
						if (soldier.soldier_delay_b4_shoot <= 0) {
							if (abhimanyu_alive_n_shoot_n_hit_complete[1] == true) {
								soldier.shoot_activated = true;
								abhimanyu_shoot_enabled = false;
							}
						} else if (soldier_continuous_run_activated) {
							if (hotspot_to_be_attacked == 2) {
								soldier.soldier_delay_b4_shoot--;
								updateHotspotBlinking(2);
							}
						} else {
							soldier.soldier_delay_b4_shoot--;
						}
					}

					if (soldier.shoot_activated == true) {
						if (soldier.soldier_arrow_fired == false) {
							if (soldier_continuous_run_activated) {
								if (hotspot_to_be_attacked == 2) {
									update_target_selection_paused = true;
									setSoldierGrndAnimation(soldier, 10, 2);
									if (abhimanyu_current_health_left - 25 <= 0) {
										abhimanyuDieCineamticInitialiseVariables(false);
										setAbhimanyuAnimation(12, -1);
									} else {
										setAbhimanyuAnimation(9, -1);
									}
									abhimanyu_health_reduced_by_soldier = true;
									soldier.soldier_arrow_fired = true;
									updateHotspotBlinking(2);
								}
								break;
							}
							setSoldierGrndAnimation(soldier, 10, 2);
							if (abhimanyu_current_health_left - 25 <= 0) {
								abhimanyuDieCineamticInitialiseVariables(false);
								setAbhimanyuAnimation(12, -1);
							} else {
								setAbhimanyuAnimation(9, -1);
							}
							abhimanyu_health_reduced_by_soldier = true;
							soldier.soldier_arrow_fired = true;
							break;
						}

						if (soldier.soldier_alive_n_shoot_n_hit_complete[1] == true) {
							if (target_path_center_front_occupied == false) {
								if ((level == 1) && (sequence == 2)) {
									setSoldierGrndAnimation(soldier, 6, -1);
									soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
											soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
									soldier.soldier_prev_collision_point = soldier.collision_point;
								} else if (soldier_continuous_run_activated) {
									soldier.shoot_activated = false;
									soldier.soldier_arrow_fired = false;
									abhimanyu_shoot_enabled = true;
								} else if (keysequence_no > number_of_times_keysequences_to_be_generated) {
									setSoldierGrndAnimation(soldier, 6, -1);
									soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
											soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
									soldier.soldier_prev_collision_point = soldier.collision_point;
								} else {
									// turn towards the center front path and start walking
									((Transformable) soldier.soldier_complete_grp).setOrientation(145.0F, 0.0F, 0.0F, 1.0F);
									setSoldierGrndAnimation(soldier, 5, -1);
									target_path_center_front_occupied = true;
									soldier.started_walking_towards_center_front_target = true;
								}
							} else {
								if (soldier.started_walking_towards_center_front_target) {
									target_path_vacant_array[2] = 0;
									target_path_vacant_array[3] = 1;
									target_hotspot_right_occupied = false;
									setSoldierGrndAnimation(soldier, 5, -1);
								} else {
									setSoldierGrndAnimation(soldier, 6, -1);
								}
								soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
										soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
								soldier.soldier_prev_collision_point = soldier.collision_point;
							}

							if (!soldier_continuous_run_activated) {
								target_b4_hotspot_occupied_array[2] = false;
							}
							break;
						}

						if (soldier_continuous_run_activated) {
							updateHotspotBlinking(2);
						}
					}
					break;
				}

				case 7: {
					// soldier is at the center front hotspot
					if (basic_mode == 6) {
						setSoldierGrndAnimation(soldier, 6, -1);
						soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
								soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
						soldier.soldier_prev_collision_point = soldier.collision_point;
						break;
					}

					if (hotspots_turned_active[3]) {
						if (soldier.pseudo_move_bckwrd == true) {
							setSoldierGrndAnimation(soldier, 6, -1);
							soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
									soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
							soldier.soldier_prev_collision_point = soldier.collision_point;
							break;
						}

						soldier.pseudo_move_bckwrd = true;
						soldier.pseudo_move_frwd = false;
						setSoldierGrndAnimation(soldier, 14, -1);
						soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
								soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
						soldier.soldier_prev_collision_point = soldier.collision_point;
						break;
					}

					// For the center front slot, the before-spot is released whatever the
					// continuous-run state.
					target_b4_hotspot_center_front_occupied = false;

					if (target_hotspot_center_front_occupied == false) {
						setSoldierGrndAnimation(soldier, 14, -1);
						target_hotspot_center_front_occupied = true;
						break;
					}

					updateHotspotBlinking(3);

					if (target_attacked_currently == 3) {
						soldier.soldier_dead_frees_path_at = 3;
						// Killing the soldier here frees the center front path, so another
						// hotspot's soldier can take it.
						target_path_center_front_occupied = false;
						setSoldierGrndAnimation(soldier, 12, -1);
						abhimanyu.motionController.next_anim_type = 11;
						break;
					}

					if (soldier.soldier_grnd_anim_type != 12) {
						if (soldier.soldier_delay_b4_shoot <= 0) {
							if (abhimanyu_alive_n_shoot_n_hit_complete[1] == true) {
								soldier.shoot_activated = true;
								abhimanyu_shoot_enabled = false;
							}
						} else {
							soldier.soldier_delay_b4_shoot--;
						}
					}

					if (soldier.shoot_activated == true) {
						if (soldier.soldier_arrow_fired == false) {
							setSoldierGrndAnimation(soldier, 10, 3);
							if (abhimanyu_current_health_left - 25 <= 0) {
								abhimanyuDieCineamticInitialiseVariables(false);
								setAbhimanyuAnimation(12, -1);
							} else {
								setAbhimanyuAnimation(9, -1);
							}
							abhimanyu_health_reduced_by_soldier = true;
							soldier.soldier_arrow_fired = true;
							break;
						}

						// After its shot, a center front soldier always walks on. It never takes
						// the path or rearms.
						if (soldier.soldier_alive_n_shoot_n_hit_complete[1] == true) {
							setSoldierGrndAnimation(soldier, 6, -1);
							soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
									soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
							soldier.soldier_prev_collision_point = soldier.collision_point;
							target_b4_hotspot_occupied_array[3] = false;
						}
					}
					break;
				}

				// Points 8 to 10 are only passed through. Every frame re-queries until a hotspot
				// or before-spot is reached.
				case 8:
				case 9:
				case 10: {
					// soldier keeps walking towards the next collision point
					setSoldierGrndAnimation(soldier, 5, -1);
					soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
							soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
					soldier.soldier_prev_collision_point = soldier.collision_point;
					break;
				}

				// Any other collision point value leaves the soldier unchanged this frame.
				default:
					break;
			} // end of SWITCH - SOLDIER COLLISION
		}
	}



	private void enemyKingMoveForward(EnemyKing enemyKing){


		// This compares the collision point from the previous move, because it is recomputed only
		// after the animation is chosen. Reaching the attacked hotspot freezes target selection
		// and lets Abhimanyu shoot.
		if(hotspot_to_be_attacked==enemyKing.enemy_king_collision_point){
			setEnemyKingAnimation(0, 17, -1);
			update_target_selection_paused = true;
			abhimanyu_shoot_enabled = true;

		}else {
			setEnemyKingAnimation(0, 1, -1);
		}
		// The previous point is fed back so the next call's collision test continues from it.
		enemyKing.enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemyKing.enemyKing_complete_grp, enemyKing.enemyKing_prev_translation_value, enemyKing.enemyKing_prev_collision_point);
		enemyKing.enemyKing_prev_collision_point = enemyKing.enemy_king_collision_point;
	}

	private void soldierMoveForward(Soldier soldier){


		if(hotspot_to_be_attacked==soldier.collision_point){
			setSoldierGrndAnimation(soldier, 5, -1);
			update_target_selection_paused = true;
			abhimanyu_shoot_enabled = true;

		}else if(soldier_continuous_run_activated){
			setSoldierGrndAnimation(soldier, 5, -1);

		}else if(hotspots_turned_active[soldier.collision_point]){

			if(!soldier.pseudo_move_frwd_activated){
				switch(rnd.nextInt(1)){
				case 0: 
					soldier.pseudo_move_frwd_activated = true;
					soldier.pseudo_move_frwd = true;
					soldier.pseudo_move_bckwrd = false;
					setSoldierGrndAnimation(soldier, 5, -1);
					break;
				default:
					soldier.pseudo_move_frwd = false;
					setSoldierGrndAnimation(soldier, 1, -1);
					break;
				}

			}else if(soldier.pseudo_move_frwd){
				setSoldierGrndAnimation(soldier, 5, -1);

			}else{
				setSoldierGrndAnimation(soldier, 14, -1);
			}

		}else{
			setSoldierGrndAnimation(soldier, 1, -1);
		}
		soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp, soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
		soldier.soldier_prev_collision_point = soldier.collision_point;
	}

	private void respawnSoldier(int i,boolean respawn_out_of_screen){

		if(respawn_out_of_screen){

			// A soldier entering from off screen waits 6 before shooting, one placed on screen
			// waits 8.
			soldier_grnd[i].soldier_delay_b4_shoot = 6;	
		}else{

			soldier_grnd[i].soldier_delay_b4_shoot = 8;	
		}
		// soldier_respawn_rate must be positive. Only a roll of 0 respawns, so a rate of 4 gives a
		// 1 in 4 chance per call; any other roll parks the soldier as temporarily inactive.
		int respawn_value = rnd.nextInt(soldier_respawn_rate);
		switch(respawn_value) {
		case 0:
			int vacant_paths=0;
			if(respawn_out_of_screen){
				// Off-screen respawn counts only paths 0 to 2, so center front (index 3) is never
				// picked for it; on-screen respawn uses all four.
				vacant_paths = calculateTotalVacantPaths(target_path_vacant_array.length-1);
			}else{
				vacant_paths = calculateTotalVacantPaths(target_path_vacant_array.length);
			}


			if (level == 1) {
				// Near the kill target no new soldiers enter, so the ones already on screen can
				// finish the count. With max_soldiers_to_be_killed 10 and 3 per sequence,
				// respawning stops from the 8th death on.
				if(no_of_soldiers_dead > max_soldiers_to_be_killed - max_no_of_soldiers_in_current_sequence){
					vacant_paths = 0;
				}


			}else if (level == 2) {
				if(no_of_soldiers_dead > max_soldiers_to_be_killed - max_no_of_soldiers_in_current_sequence){
					vacant_paths = 0;
				}
			}else if (level  == 4 && sequence == 8) {
				if(no_of_soldiers_dead > max_soldiers_to_be_killed - max_no_of_soldiers_in_current_sequence){
					vacant_paths = 0;
				}
			}

			// With no vacant path the soldier stays parked at the waiting position and its alive
			// flags and path slots are left as they were.
			if(vacant_paths == 0 ){
				((Transformable)soldier_grnd[i].soldier_complete_grp).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
				setSoldierGrndAnimation(soldier_grnd[i], 1,-1);

			}else{

				// Flags are reset and collision_point is set to -1, so the next collision check
				// starts with no hotspot.
				soldier_grnd[i].soldier_alive_n_shoot_n_hit_complete[0] = true;
				soldier_grnd[i].soldier_alive_n_shoot_n_hit_complete[1] = true;
				soldier_grnd[i].soldier_alive_n_shoot_n_hit_complete[2] = true;
				soldier_grnd[i].collision_point = -1;

				if(respawn_out_of_screen){
					temp_rnd_val = checkRandomness(target_path_vacant_array.length-1);
					((Transformable)soldier_grnd[i].soldier_complete_grp).setTranslation(soldier_grnd_respawn_position[temp_rnd_val][0],soldier_grnd_respawn_position[temp_rnd_val][1],soldier_grnd_respawn_position[temp_rnd_val][2]);

					((Transformable)soldier_grnd[i].soldier_complete_grp).setOrientation(soldier_grnd_orientation[temp_rnd_val], 0, 0, 1);
					setSoldierGrndAnimation(soldier_grnd[i], 5,-1);
				}else{
					temp_rnd_val = checkRandomness(target_path_vacant_array.length);

					((Transformable)SFX_Plane.sfx_grp_for_translation).setTranslation(soldier_grnd_b4_target_position[temp_rnd_val][0],soldier_grnd_b4_target_position[temp_rnd_val][1],soldier_grnd_b4_target_position[temp_rnd_val][2]);

					sfx_animation_completed = animateSFX(false);
					((Transformable)soldier_grnd[i].soldier_complete_grp).setTranslation(soldier_grnd_b4_target_position[temp_rnd_val][0],soldier_grnd_b4_target_position[temp_rnd_val][1],soldier_grnd_b4_target_position[temp_rnd_val][2]);

					((Transformable)soldier_grnd[i].soldier_complete_grp).setOrientation(soldier_grnd_orientation[temp_rnd_val], 0, 0, 1);
					// Records the taken before-hotspot position; selectCurrentActiveTarget reads
					// target_b4_hotspot_occupied_array.
					switch(temp_rnd_val) {
					case 0: 
						target_b4_hotspot_left_occupied = true;
						target_b4_hotspot_occupied_array[0] = true;
						break;
					case 1: 
						target_b4_hotspot_center_back_occupied = true;
						target_b4_hotspot_occupied_array[1] = true;
						break;
					case 2: 
						target_b4_hotspot_right_occupied = true;
						target_b4_hotspot_occupied_array[2] = true;
						break;
					case 3: 
						target_path_center_front_occupied = true;
						target_b4_hotspot_occupied_array[3] = true;
						break;
					default:
						break;
					}

					soldier_grnd[i].soldier_grnd_anim_type=8;
					soldier_grnd[i].motionController.setAnimation(8,-1);


				}
				// Marks the chosen path as taken so later respawns skip it.
				target_path_vacant_array[temp_rnd_val] = 1;

			}	break;
		default:
			// A failed roll takes the soldier out of play for a period of 15, parked with flag 0
			// cleared.
			soldier_grnd[i].soldier_grnd_temporarily_inactive = true;
			soldier_grnd[i].soldier_grnd_temporarily_inactive_time_period = 15;
			((Transformable)soldier_grnd[i].soldier_complete_grp).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);

			((Transformable)soldier_grnd[i].soldier_complete_grp).setOrientation(soldier_grnd_orientation[3], 0, 0, 1);

			soldier_grnd[i].soldier_alive_n_shoot_n_hit_complete[0] = false;
			setSoldierGrndAnimation(soldier_grnd[i], 1,-1);
			break;
		}
	}
	// picks a random vacant path, retrying until one is found
	private int checkRandomness(int total_paths){
		// Callers must make sure at least one of the first total_paths entries of
		// target_path_vacant_array is 0; respawnSoldier only calls this after
		// calculateTotalVacantPaths over the same range came back nonzero. The pick is passed back
		// through the field temp_rnd_val, so a value set by a nested call reaches the outermost
		// return.
		int path_no = rnd.nextInt(total_paths);

		if(target_path_vacant_array[path_no] == 0){
			temp_rnd_val = path_no;	

		}else{
			checkRandomness(total_paths);
		}
		return temp_rnd_val;

	}
	private int selectCurrentActiveTarget(){

		int[] occupied_targets = {0,0,0,0};		
		int no_of_occupied_targets = 0;		
		// Builds the list of occupied before-hotspot positions. Position 1 is swapped for 3 when
		// the center front is taken, so the front target is offered instead of the one behind it.
		// Index 3 can then appear twice, which doubles its chance.
		for(int i = 0;i<4;i++){		
			if(target_b4_hotspot_occupied_array[i]){
				if(i == 1){
					if(target_b4_hotspot_occupied_array[3] || target_hotspot_center_front_occupied){
						occupied_targets[no_of_occupied_targets] = 3;

					}else{
						occupied_targets[no_of_occupied_targets] =1;
					}
				}else{					
					occupied_targets[no_of_occupied_targets] = i;
				}
				no_of_occupied_targets = no_of_occupied_targets+1;
			}
		}
		if(no_of_occupied_targets>0){			
			int rnd_val = rnd.nextInt(no_of_occupied_targets);			
			target_active_currently = occupied_targets[rnd_val];

		}else{			
			// 5 means no target is active; otherwise the result is in 0 to 3.
			target_active_currently = 5;
		}
		return target_active_currently;				
	}
	private int calculateTotalVacantPaths(int total_respawn_points){
		int vacant_paths = 0;
		// total_respawn_points must not exceed 4, the length of target_path_vacant_array.
		for(int j = 0;j < total_respawn_points;j++){
			if(target_path_vacant_array[j]==0){
				vacant_paths++;
			}
		}
		return vacant_paths;
	}
	private void updateHotSpot(int target_attacked){
		boolean temp_target_occupied = false;
		int shoot_king_from =1;

		enemy_king_on_hotspot = true;

		// Only 0 to 2 have hotspot flags. Any other value keeps shoot_king_from at 1, treats the
		// hotspot as unoccupied, and skips the write-back at the end.
		switch(target_attacked) {
		case 0: 
			target_b4_hotspot_left_occupied = false;
			shoot_king_from = 0;
			temp_target_occupied = target_hotspot_left_occupied;
			break;
		case 1: 
			target_b4_hotspot_center_back_occupied = false;
			shoot_king_from = 1;
			temp_target_occupied = target_hotspot_center_back_occupied;
			break;
		case 2: 
			target_b4_hotspot_right_occupied = false;
			shoot_king_from = 2;
			temp_target_occupied = target_hotspot_right_occupied;
			break;
		default:
			break;
		}
		// In basic_mode 6 the king only keeps moving, and hotspot occupancy is not updated.
		if(basic_mode ==6){
			setEnemyKingAnimation(0, 6,-1);			
			enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp, enemy_king[0].enemyKing_prev_translation_value, enemy_king[0].enemyKing_prev_collision_point);
			enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;

		}else{
			//target not yet occupied
			if(!temp_target_occupied){	
				if(level==5 && sequence==7){
					duryodhan_run_in_place = true;
					abhimanyu_continuous_run_while_duryodhan_attacks_is_activated = true;
				}else{
					setEnemyKingAnimation(0, 14,-1);
				}
				target_prop_intially[target_attacked].target_plane_texture_2d.setImage(target_image2D_red);
				((Node)target_prop_intially[target_attacked].target_plane_group).setRenderingEnable(true);
				temp_target_occupied = true;

			}else{
				if(target_attacked_currently == target_attacked){
					if(!enemy_king_is_shot){
						// The lethal check runs before the health is reduced. Level 2 falls
						// through to level 3, and level 1 keeps the die_cinematic_type it already
						// had.
						if(enemy_king_current_health_left - enemy_king_health_reduction_factor<=0){
							switch(level){

							case 2:

							case 3: if(enemy_king_1_for_current_level_dead){
								die_cinematic_type = 2;
							}else{
								die_cinematic_type = 0;
							}break;

							case 4: die_cinematic_type = 2; break;

							case 5: die_cinematic_type = 1; break;
							default:break;									
							}
							die_cinematic_frame_number = 0;
							setEnemyKingAnimation(0, 12,-1);
							setAbhimanyuAnimation(11,-1);
						}else{
							setEnemyKingAnimation(0, 9,-1);
						}
						// On the next call this branch hides the target and the king reacts.
						enemy_king_is_shot = true;
					}else{
						((Node)target_prop_intially[target_attacked].target_plane_group).setRenderingEnable(false);
						if(abhimanyu_alive_n_shoot_n_hit_complete[1]){
							enemyKingReaction(shoot_king_from);
						}else{
							activateDuryodhanHorseContinousRunAnimationInLevel5();
						}
					}


				}else{
					if(enemy_king_is_shot){
						if(abhimanyu_alive_n_shoot_n_hit_complete[1]){
							enemyKingReaction(shoot_king_from);
						}

					}else{
						if (enemy_king[0].enemy_king_anim_type != 12 && enemy_king[0].enemy_king_anim_type != 9) {
							activateDuryodhanHorseContinousRunAnimationInLevel5();
							if(enemy_king[0].enemy_king_delay_b4_shoot <=0){

								if(abhimanyu_alive_n_shoot_n_hit_complete[1]){
									enemy_king[0].shoot_activated = true;
									abhimanyu_shoot_enabled = false;
								}
							}else{
								updateTextBlinking(1);
								if(text_blinking_visibility){
									((Node)target_prop_intially[target_attacked].target_plane_group).setRenderingEnable(true);
								}else{
									((Node)target_prop_intially[target_attacked].target_plane_group).setRenderingEnable(false);
								}
								// The shoot delay drops by one per call while the target blinks.
								// When it reaches 0, the king shoots only if Abhimanyu's flag 1 is
								// still set.
								enemy_king[0].enemy_king_delay_b4_shoot = enemy_king[0].enemy_king_delay_b4_shoot -1;
							}
						}							
						if(enemy_king[0].shoot_activated){
							if(!enemy_king[0].enemy_king_arrow_fired){
								setEnemyKingAnimation(0, 10,shoot_king_from);
								// With health 100 and factor 50, a hit taken at 50 health left is
								// lethal and starts the die cinematic.
								if(abhimanyu_current_health_left - abhimanyus_health_reduction_factor <=0){
									abhimanyuDieCineamticInitialiseVariables(true);									
									setAbhimanyuAnimation(12,-1);
									setEnemyKingAnimation(0, 11,-1);
								}else{																		
									setAbhimanyuAnimation(9,-1);
								}
								abhimanyu_health_reduced_by_soldier = false;
								// Set after the first pass so the shoot animation and health check
								// run only once per arrow.
								enemy_king[0].enemy_king_arrow_fired = true;
							}else{
								if(enemy_king[0].enemy_king_alive_n_shoot_n_hit_complete[1]){
									// Once more key sequences than
									// number_of_times_keysequences_to_be_generated have run, level
									// 1 moves to basic_mode 1 instead of the king reacting.
									if(keysequence_no>number_of_times_keysequences_to_be_generated ){										
										switch(level){
										case 1: if(abhimanyu_alive_n_shoot_n_hit_complete[2] && abhimanyu_alive_n_shoot_n_hit_complete[1]){
											basic_mode = 1;
											defence_arrow_shot_from = shoot_king_from;
											resetBasicModeVariables(true);
										}
										break;	

										}

									}else{
										((Node)target_prop_intially[target_attacked].target_plane_group).setRenderingEnable(false);
										enemyKingReaction(shoot_king_from);
									}
								}
							}
						}			
					}
				}	
			}
			switch(target_attacked) {
			case 0:target_hotspot_left_occupied = temp_target_occupied;
			break;
			case 1:target_hotspot_center_back_occupied = temp_target_occupied;
			break;
			case 2:target_hotspot_right_occupied = temp_target_occupied;
			break;
			default :	break;			

			}	
		}
	}	
	private void enemyKingReaction(int shoot_king_frm){
		if(keysequence_no>number_of_times_keysequences_to_be_generated ){										
			switch(level){
			case 1: if(abhimanyu_alive_n_shoot_n_hit_complete[2] && abhimanyu_alive_n_shoot_n_hit_complete[1]){
				basic_mode = 1;
				defence_arrow_shot_from = shoot_king_frm;
				resetBasicModeVariables(true);
			}	break;					
			}
		}else{
			// The king leaves the hotspot only while its health is above 0. Level 5 sequence 7
			// also stops the run-in-place.
			if(enemy_king_current_health_left > 0){
				if(level == 5 && sequence == 7){
					duryodhan_run_in_place = false;
					setEnemyKingAnimation(0, 5,-1);
				}else{
					setEnemyKingAnimation(0, 6,-1);
				}
				enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp, enemy_king[0].enemyKing_prev_translation_value, enemy_king[0].enemyKing_prev_collision_point);
				enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
				enemy_king[0].enemy_king_returned_from_hotspot = true;
			}
		}	
	}


    // abhimanyu texture variables
    Texture2D abhimanyu_texture2D;
    // abhimanyu water shadow texture variables
    boolean abhimanyu_water_frame_no_1 = true;

    // astra variables

    int astra_ring_state; // this is used to cycle thru the various states of the astra ring
    /**
     * Frames left in the current astra ring state. It is decremented before each test, so a count
     * of n gives n − 1 working frames.
     */
    int astra_ring_number_of_frames_for_current_ring_state;
    /**
     * Replaced by 3 when states 1 and 2 begin.
     */
    int astra_plane_no_of_frames_for_plane_animation = 5;

    /**
     * Counts regen frames in state 2, not only correct presses; resetAstraVariables sets it back
     * to 0.
     */
    int astra_regen_frame_count;
    // used to make pause b4 we begin new battle
    boolean health_regenration_completed;

    /**
     * Advances the astra effect by one frame per call. States run 0 → 1 → (2 for health
     * regeneration) → 3 → 4 → 5 → (6 for the reverse camera), each lasting the frame count set by
     * setAstraRingStateFrameLength.
     */
    private void animateAstraRing() {
        switch (astra_ring_state) {
            case 0: // init
                ((Node) SFX_level_specific.astra_complete_grp).setRenderingEnable(true);
                // The counter is decremented before the test, so a count of 5 gives 4 working
                // frames. The ring moves back 4 × 25 = 100 in z, undoing the +100 from
                // resetAstraVariables. Its scale goes from 2.5 to 2.5 × 0.8^4 ≈ 1.02 before being
                // snapped to 1.
                astra_ring_number_of_frames_for_current_ring_state--;
                if (astra_ring_number_of_frames_for_current_ring_state > 0) {
                    ((Transformable) SFX_level_specific.astra_ring_mesh).translate(0, 0, -25);
                    ((Transformable) SFX_level_specific.astra_ring_mesh).scale(astra_ring_scaling_factor, astra_ring_scaling_factor, astra_ring_scaling_factor);
                } else {
                    ((Transformable) SFX_level_specific.astra_ring_mesh).setScale(1f, 1f, 1f);
                    astra_ring_state = 1;
                    setAstraRingStateFrameLength();
                    ((Node) SFX_level_specific.astra_plane_grp_pivot_near_sword).setRenderingEnable(true);
                }
                alternateAbhimanyuTexture();
                break;
            case 1: // moves plane to near abhimanyu
                astra_ring_number_of_frames_for_current_ring_state--;
                if (astra_ring_number_of_frames_for_current_ring_state > 0) {
                    // Entering state 1 sets this counter to 3. Three doublings take the plane's z
                    // scale from the 1/8 set at reset to 1, and the remaining frames hold it at 1.
                    if (astra_plane_no_of_frames_for_plane_animation > 0) {
                        astra_plane_no_of_frames_for_plane_animation--;
                        ((Transformable) SFX_level_specific.astra_plane_grp_pivot_near_ring).scale(1f, 1f, 2f);
                    } else {
                        ((Transformable) SFX_level_specific.astra_plane_grp_pivot_near_ring).setScale(1f, 1f, 1f);
                    }
                } else {
                    // Only basic modes 6, 7, 10 and 11 leave state 1. Mode 6 goes through health
                    // regeneration in state 2, and the others go straight to the ring shrink in
                    // state 3. Any other mode stays in state 1 with a fresh 15-frame count.
                    if (basic_mode == 6) {
                        astra_ring_state = 2;
                        health_regenration_completed = false;
                        astra_health_regen_key_pressed_activated = true;
                        astra_health_regen_key_pressed_is_correct = false;
                    } else if ((basic_mode == 7) || (basic_mode == 11) || (basic_mode == 10)) {
                        astra_ring_state = 3;
                        if (basic_mode == 7) {
                            GameEffects.InitialiseSounds(GameEffects.sounds[5]);
                            // Static, so the last started sound is shared by every instance.
                            soundState = 5;
                        }
                    }

                    setAstraRingStateFrameLength();
                }
                if ((basic_mode != 11) && (basic_mode != 10)) {
                    abhimanyu_texture2D.setImage(abhimanyu_clothes_for_astra_image2D);
                }
                break;
            case 2: // moves plane strand the ring to get health
                if (health_regenration_completed) {
                    // After regeneration the counter is stepped up to 3, one step per frame,
                    // before switching to state 3.
                    if (astra_plane_no_of_frames_for_plane_animation < 3) {
                        astra_plane_no_of_frames_for_plane_animation++;
                        ((Transformable) SFX_level_specific.astra_plane_grp_pivot_near_ring).scale(1f, 1f, 2f);
                    } else {
                        astra_ring_state = 3;
                        GameEffects.InitialiseSounds(GameEffects.sounds[5]);
                        soundState = 5;

                        setAstraRingStateFrameLength();
                    }
                    if ((basic_mode != 11) && (basic_mode != 10)) {
                        abhimanyu_texture2D.setImage(abhimanyu_clothes_for_astra_image2D);
                    }
                } else {
                    // Regeneration does nothing until the regen flags are set. The plane counter
                    // stays within 0..3, and the z scale follows 1/8 × 2^counter, so 3 means full
                    // length and 0 means hidden.
                    if (astra_health_regen_key_pressed_activated) {
                        if (astra_health_regen_key_pressed_is_correct) {
                            if (astra_plane_no_of_frames_for_plane_animation < 3) {
                                ((Node) SFX_level_specific.astra_plane_grp_pivot_near_sword).setRenderingEnable(true);
                                astra_plane_no_of_frames_for_plane_animation++;
                                ((Transformable) SFX_level_specific.astra_plane_grp_pivot_near_ring).scale(1f, 1f, 2f);
                                alternateAbhimanyuTexture();
                            } else {
                                ((Transformable) SFX_level_specific.astra_plane_grp_pivot_near_ring).setScale(1f, 1f, 1f);
                                // Health rises only once the plane is fully extended, by 5 per
                                // correct frame, capped at 100.
                                abhimanyu_current_health_left += 5;
                                if (abhimanyu_current_health_left > 100) {
                                    abhimanyu_current_health_left = 100;
                                }
                            }
                            if ((basic_mode != 11) && (basic_mode != 10)) {
                                abhimanyu_texture2D.setImage(abhimanyu_clothes_for_astra_image2D);
                            }
                        } else {
                            if (astra_plane_no_of_frames_for_plane_animation > 0) {
                                ((Node) SFX_level_specific.astra_plane_grp_pivot_near_sword).setRenderingEnable(true);
                                astra_plane_no_of_frames_for_plane_animation--;
                                ((Transformable) SFX_level_specific.astra_plane_grp_pivot_near_ring).scale(1f, 1f, 0.5f);
                                if ((basic_mode != 11) && (basic_mode != 10)) {
                                    abhimanyu_texture2D.setImage(abhimanyu_clothes_for_astra_image2D);
                                }
                            } else {
                                SFX_level_specific.astra_plane_grp_pivot_near_ring.setScale(1f, 1f, 1f / 8);
                                ((Node) SFX_level_specific.astra_plane_grp_pivot_near_sword).setRenderingEnable(false);
                                alternateAbhimanyuTexture();
                            }
                        }
                        // Incremented on every regen frame, whether the key was correct or not.
                        // Before 15 frames, regeneration ends only at full health; from then on,
                        // 60 or more is enough.
                        astra_regen_frame_count++;
                        if (astra_regen_frame_count >= 15) {
                            if (abhimanyu_current_health_left >= (60)) {
                                health_regenration_completed = true;
                            }
                        } else {
                            if (abhimanyu_current_health_left == 100) {
                                health_regenration_completed = true;
                            }
                        }
                    }
                }
                break;
            case 3:
                // 12 frames give 11 shrink steps of 0.98, leaving the ring at about 0.80 of its
                // size.
                astra_ring_number_of_frames_for_current_ring_state--;
                if (astra_ring_number_of_frames_for_current_ring_state > 0) {
                    ((Transformable) SFX_level_specific.astra_ring_mesh).scale(astra_ring_scaling_factor, astra_ring_scaling_factor, astra_ring_scaling_factor);
                } else {
                    astra_ring_state = 4;
                    setAstraRingStateFrameLength();
                    if ((basic_mode != 11) && (basic_mode != 10)) {
                        ((Node) abhimanyu.abhimanyu_arrow).setRenderingEnable(true);
                    }
                }
                if ((basic_mode != 11) && (basic_mode != 10)) {
                    abhimanyu_texture2D.setImage(abhimanyu_clothes_for_astra_image2D);
                }
                break;
            case 4: // disappears it
                // 3 frames give 2 halvings, so the ring is at a quarter of its state-3 size when
                // it is hidden.
                astra_ring_number_of_frames_for_current_ring_state--;
                if (astra_ring_number_of_frames_for_current_ring_state > 0) {
                    ((Transformable) SFX_level_specific.astra_ring_mesh).scale(astra_ring_scaling_factor, astra_ring_scaling_factor, astra_ring_scaling_factor);
                } else {
                    ((Node) SFX_level_specific.astra_ring_mesh).setRenderingEnable(false);
                    astra_ring_state = 5;
                    setAstraRingStateFrameLength();
                }
                alternateAbhimanyuTexture();
                break;
            case 5:
                astra_ring_number_of_frames_for_current_ring_state--;
                if (astra_ring_number_of_frames_for_current_ring_state > 0) {
                    SFX_level_specific.astra_plane_grp_pivot_near_sword.setScale(1f, 1f, 1f / 8);
                    alternateAbhimanyuTexture();
                } else {
                    // This method does not move modes 10 and 11 past state 5, so once the count
                    // runs out this branch repeats on each later call.
                    if (basic_mode == 11) {
                        if (enemy_king[0].motionController.astra_cam_reverse_action_activated) {
                            if (sequence == 9) {
                                setNewSequenceAs(10);
                            }
                            introduction_mesage_displays_on = true;
                            setMaxTimerCount(2);
                            currStr = null;
                        } else {
                            enemy_king[0].motionController.astra_2d_sfx_completed = true;
                            ((Node) SFX_level_specific.astra_complete_grp).setRenderingEnable(false);
                        }
                    } else {
                        if (basic_mode == 10) {
                            if (enemy_king[0].motionController.astra_cam_reverse_action_activated) {
                            } else {
                                enemy_king[0].motionController.astra_2d_sfx_completed = true;
                                ((Node) SFX_level_specific.astra_complete_grp).setRenderingEnable(false);
                            }
                        } else {
                            // State 6 is played only for Abhimanyu's own astra with a reverse
                            // camera action. Otherwise the effect ends here and the normal clothes
                            // come back.
                            if (abhimanyu.motionController.astra_cam_reverse_action_activated) {
                                astra_ring_state = 6;
                                setAstraRingStateFrameLength();
                                abhimanyu_texture_normal = true;
                                abhimanyu_texture2D.setImage(abhimanyu_clothes_normal_image2D);
                            } else {
                                abhimanyu.motionController.astra_2d_sfx_completed = true;
                                abhimanyu_texture2D.setImage(abhimanyu_clothes_normal_image2D);
                                ((Node) SFX_level_specific.astra_complete_grp).setRenderingEnable(false);

                            }
                        }
                    }
                }
                break;
            case 6: // reverses camera
                astra_ring_number_of_frames_for_current_ring_state--;
                if (astra_ring_number_of_frames_for_current_ring_state > 0) {
                    // Frame 2 is where the horses hidden by getAstra are shown again.
                    if ((abhimanyu_astra_animation_frame_no == 2) && (basic_mode != 11) && (basic_mode != 10)) {
                        ((Node) abhimanyu.horse[0].horse_mesh_group).setRenderingEnable(true);
                        ((Node) abhimanyu.horse[1].horse_mesh_group).setRenderingEnable(true);
                    }
                    if ((basic_mode != 11) && (basic_mode != 10)) {
                        // The field of view is the current value divided by the 0.75 aspect, e.g.
                        // 45 / 0.75 = 60 on the first frame.
                        abhimanyu_cam_astra.setPerspective((abhimanyu_cam_current_perspective / 0.75f), 0.75f, 0.05f, 10000.000f);
                    }
                    // Each frame plays one 160-unit slice of the astra camera animation, placed at
                    // world time duration; frame 3 starts at sequence time 480. Counting starts at
                    // 1 because getAstra already played slice 0.
                    float frame_strt_time = abhimanyu_astra_animation_frame_no * 160;
                    float single_frame_time = 160;
                    if ((basic_mode != 11) && (basic_mode != 10)) {
                        abhimanyu_cam_astra_anim_controller.setActiveInterval((int) (duration), (int) (duration + single_frame_time));
                        abhimanyu_cam_astra_anim_controller.setPosition(frame_strt_time, (int) duration);
                    }
                    abhimanyu_astra_animation_frame_no++;
                    if ((basic_mode != 11) && (basic_mode != 10)) {
                        abhimanyu_cam_current_perspective -= abhimanyu_cam_perspective_increment_value;
                    }
                } else {
                    abhimanyu.motionController.astra_anim_completed = true;
                    // Returns the view to the top camera that getAstra replaced.
                    world.setActiveCamera(cam_world_top);
                    switch (level) {
                        case 1:
                            break;
                        case 2:
                            if (sequence == 8) {
                                setNewSequenceAs(9);
                                abhimanyu_auto_anim_for_fire_and_timestop_timer++;
                            }
                            else {
                                // When state 6 runs out, the state is not advanced, so this else
                                // branch runs again on every later call. The counter therefore
                                // counts frames down, and the reset fires once, on the call where
                                // it reaches exactly 0.
                                pause_b4_moving_to_next_sequence_after_health_regen--;
                                if (pause_b4_moving_to_next_sequence_after_health_regen == 0) {
                                    resetGameOverVariables(true);
                                }
                            }
                            break;
                        case 3:// again another test condition as in the case of level 2
                            if (sequence == 3) {
                                setNewSequenceAs(4);
                            } else {
                                if (sequence == 12) {
                                    setNewSequenceAs(13);
                                    abhimanyu_auto_anim_for_fire_and_timestop_timer++;
                                } else {
                                    pause_b4_moving_to_next_sequence_after_health_regen--;
                                    if (pause_b4_moving_to_next_sequence_after_health_regen == 0) {
                                        resetGameOverVariables(true);
                                    }
                                }
                            }
                            break;
                        case 4:
                            if (!abhimanyu.motionController.astra_anim_paused) { // a paused astra keeps the sequence where it is
                                setNewSequenceAs(5);
                            }
                            break;
                        case 5:
                            if (basic_mode == 7) {
                                setNewSequenceAs(5);
                            }
                            break;
                        case 6:
                            break;
                        default:
                            break;
                    }
                }
                break;
        }
        // A three-frame texture flipbook advances on every call, whatever the state, so both image
        // arrays need total_no_of_frames_in_astra_ring entries. The whole group also turns 45°
        // about z per call, a full turn every 8 calls.
        astra_frame_no++;
        if (astra_frame_no >= total_no_of_frames_in_astra_ring) {
            astra_frame_no = 0;
        }
        SFX_level_specific.astra_ring_texture_2d.setImage(SFX_Astra_on_Plane_Image2D[astra_frame_no]);
        SFX_level_specific.astra_plane_texture_2d.setImage(SFX_Astra_Straight_Plane_Image2D[astra_frame_no]);
        ((Transformable) SFX_level_specific.astra_complete_grp).postRotate(45, 0, 0, 1);
    }

    private void animateWater() {
        // Water and smoke swap together on each call, so both show the same frame number.
        if (abhimanyu_water_frame_no_1) {
            abhimanyu.abhimanyu_shadow.shadow_water_texture_2d.setImage(abhimanyu_water_frame_1_image2D);
            abhimanyu.abhimanyu_shadow.shadow_smoke_texture_2d.setImage(abhimanyu_smoke_frame_1_image2D);
            abhimanyu_water_frame_no_1 = false;
        } else {
            abhimanyu.abhimanyu_shadow.shadow_water_texture_2d.setImage(abhimanyu_water_frame_2_image2D);
            abhimanyu.abhimanyu_shadow.shadow_smoke_texture_2d.setImage(abhimanyu_smoke_frame_2_image2D);
            abhimanyu_water_frame_no_1 = true;
        }
    }


    private void getAstra(boolean activated_for_astra_and_not_health_regen) {
        // Slice 0 of the camera animation (sequence time 0 to 160) is played first, and state 6
        // continues from slice 1.
        abhimanyu_cam_astra_anim_controller.setActiveInterval((int) (duration), (int) (duration + 160f));
        abhimanyu_cam_astra_anim_controller.setPosition(0, (int) duration);
        // The arrow and horses are hidden for the close-up and shown again in states 3 and 6.
        world.setActiveCamera(abhimanyu_cam_astra);
        resetAstraVariables(true, activated_for_astra_and_not_health_regen);
        ((Node) abhimanyu.abhimanyu_arrow).setRenderingEnable(false);
        ((Node) abhimanyu.horse[0].horse_mesh_group).setRenderingEnable(false);
        ((Node) abhimanyu.horse[1].horse_mesh_group).setRenderingEnable(false);
        setAbhimanyuAnimation(7, -1);

    }

    /**
     * With the first flag true, the effect is placed at Abhimanyu and resets his motion
     * controller. With it false, the effect is placed at enemy_king[0]. Both paths restart at
     * state 0 with the ring at scale 2.5 pushed 100 forward and the plane at z scale 1/8.
     */
    private void resetAstraVariables(boolean reset_astra_for_abhimanyu, boolean activated_for_astra) { // if false then for enemy
        getting_astra_activated = false;
        astra_regen_frame_count = 0;
        sfx_fire_key_pressed_is_correct = true;
        abhi_reset_once = false;
        sfx_fire_key_press_time = 1;
        ((Node) SFX_level_specific.astra_ring_mesh).setRenderingEnable(true);
        ((Node) SFX_level_specific.astra_plane_grp_pivot_near_sword).setRenderingEnable(true);

        transition_mesh_reset = false;
        // A failed image load is only logged, and the reset continues.
        try {
            loadImagesForAstraRing(reset_astra_for_abhimanyu, level, activated_for_astra);
        } catch (Exception ex) {
            System.out.println(" err loading images for astra ring ");
            ex.printStackTrace();
        }
        float[] abhimanyu_current_pos = new float[3];
        if (reset_astra_for_abhimanyu) {
            ((Transformable) abhimanyu_complete_grp).getTranslation(abhimanyu_current_pos);
            ((Transformable) abhimanyu_astra_cam_grp).setTranslation(abhimanyu_current_pos[0], abhimanyu_current_pos[1], abhimanyu_current_pos[2]);
            ((Transformable) SFX_level_specific.astra_complete_grp).setTranslation(abhimanyu_current_pos[0], abhimanyu_current_pos[1], abhimanyu_current_pos[2]);
            ((Transformable) SFX_level_specific.astra_complete_grp).translate(35, -124, 650);
            abhimanyu_cam_current_perspective = 45;
            abhimanyu_cam_astra.setPerspective(
                    (abhimanyu_cam_current_perspective / 0.75f),
                    0.75f,
                    0.1f,
                    10000.000f);
            abhimanyu_astra_animation_frame_no = 1;
            astra_ring_state = 0;
            setAstraRingStateFrameLength();
            ((Transformable) SFX_level_specific.astra_ring_mesh).setScale(1f, 1f, 1f);
            ((Transformable) SFX_level_specific.astra_ring_mesh).translate(0, 0, 100);
            ((Transformable) SFX_level_specific.astra_ring_mesh).scale(2.5f, 2.5f, 2.5f);
            SFX_level_specific.astra_plane_grp_pivot_near_ring.setScale(1f, 1f, 1f / 8);
            ((Transformable) SFX_level_specific.astra_plane_grp_pivot_near_sword).setScale(1f, 1f, 1f);
            abhimanyu.motionController.resetAstraVariables();
        }
        else {
            ((Transformable) enemy_king_complete_grp[0]).getTranslation(abhimanyu_current_pos);
            ((Transformable) SFX_level_specific.astra_complete_grp).setTranslation(abhimanyu_current_pos[0], abhimanyu_current_pos[1], abhimanyu_current_pos[2]);
            ((Transformable) SFX_level_specific.astra_complete_grp).translate(-167.5f, 35f, 775f);
            abhimanyu_astra_animation_frame_no = 1;
            astra_ring_state = 0;
            setAstraRingStateFrameLength();
            ((Transformable) SFX_level_specific.astra_ring_mesh).setScale(1f, 1f, 1f);
            ((Transformable) SFX_level_specific.astra_ring_mesh).translate(0, 0, 100);
            ((Transformable) SFX_level_specific.astra_ring_mesh).scale(2.5f, 2.5f, 2.5f);
            SFX_level_specific.astra_plane_grp_pivot_near_ring.setScale(1f, 1f, 1f / 8);
            ((Transformable) SFX_level_specific.astra_plane_grp_pivot_near_sword).setScale(1f, 1f, 1f);
            enemy_king[0].motionController.resetAstraVariables();
        }
    }

    private void setAstraRingStateFrameLength() {
        switch (astra_ring_state) {
            case 0:
                astra_ring_number_of_frames_for_current_ring_state = 5;
                astra_ring_scaling_factor = 0.8f;
                break;
            case 1:
                astra_ring_number_of_frames_for_current_ring_state = 15;
                astra_plane_no_of_frames_for_plane_animation = 3;
                break;
            case 2:
                astra_plane_no_of_frames_for_plane_animation = 3;
                break;
            case 3:
                astra_ring_number_of_frames_for_current_ring_state = 12;
                astra_ring_scaling_factor = 0.98f;
                break;
            case 4:
                astra_ring_number_of_frames_for_current_ring_state = 3;
                astra_ring_scaling_factor = 0.5f;
                break;
            case 5:
                astra_ring_number_of_frames_for_current_ring_state = 3;
                break;
            case 6:
                astra_ring_number_of_frames_for_current_ring_state = 20;
                abhimanyu_cam_current_perspective = 45;
                // With 20 frames the step is (45 − 40) / 20 = 0.25. Because the decrement comes
                // first, 19 steps end the perspective at 40.25.
                abhimanyu_cam_perspective_increment_value = ((abhimanyu_cam_current_perspective - 40) / astra_ring_number_of_frames_for_current_ring_state);
                break;
        }
    }


    // methods to check if keysequence is over or not and the total no of keygenerations completed

    private void checkUpdateOfSequence() {
        // The test is strictly greater, so the pause begins only once the count has been passed.
        if (keysequence_no > number_of_times_keysequences_to_be_generated) {
            switch (level) {
                case 1: // nothing
                    break;
                case 2:
                    // In level 2, respawn index 1 is always paused here, while index 0 stays
                    // active during sequence 3.
                    if (sequence != 3) {
                        respawning_of_king_soldier_paused[0] = true;
                    }
                    respawning_of_king_soldier_paused[1] = true;
                    break;
            }
        }
    }


    private void loadAstra() {
        // The astra group starts hidden; state 0 of animateAstraRing makes it visible.
        SFX_level_specific.loadAstraRing(world);
        ((Node) SFX_level_specific.astra_complete_grp).setRenderingEnable(false);
    }

    private void loadArmyOfSoldiersPlane() {
        SFX_level_specific.loadArmyOfSoldiers(level_dependent_world_group);
        Image[] SFX_Image = new Image[1];

        try {
            SFX_Image[0] = Image.createImage("/SFX/01_256X128_Enemy_formation_26march08.png");
        } catch (Exception ex) {
            System.out.println("Error loading loadArmyOfSoldiersPlane image " + ex);
            ex.printStackTrace();
        }
        ((Transformable) SFX_level_specific.sfx_army_of_soldiers_grp).setTranslation(king_3_army_selection_position[0], king_3_army_selection_position[1], king_3_army_selection_position[2]);
        SFX_Image2D[0] = new Image2D(Image2D.RGBA, SFX_Image[0]);
        SFX_level_specific.army_of_soldiers_mesh_texture_2d.setImage(SFX_Image2D[0]);
        // Drops the reference to the decoded Image once the Image2D has been built from it.
        SFX_Image[0] = null;
    }


	/**
	 * Index 0 of each side gets effect variant 4 (right) or 5 (left), and its texture is loaded
	 * here. Indexes 1-3 get variant 6 or 7 with no image set. The index must be 0..3.
	 */
	private void loadTimeStopSoldiersPlane(boolean soldier_plane_side,int time_stop_soldier_plane)
	{
		Image[] SFX_Image=new Image[1];

		if(soldier_plane_side)
		{
			if(time_stop_soldier_plane==0)
				Abhimanyu_3D_Canvas.SFX_time_stop_soldier_plane_right[time_stop_soldier_plane]=new SFXLevelSpecific(level_dependent_world_group,4);
			else
				Abhimanyu_3D_Canvas.SFX_time_stop_soldier_plane_right[time_stop_soldier_plane]=new SFXLevelSpecific(level_dependent_world_group,6);

			if(time_stop_soldier_plane==0)
			{
				try
				{
					SFX_Image[0]=Image.createImage("/SFX/64X128_timeStop_Right_T_25m.png");
				}
				catch(Exception ex)
				{
					System.out.println("Error loading loadArmyOfSoldiersPlane image "+ex);
					ex.printStackTrace();
				}
			}
		}
		else
		{
			if(time_stop_soldier_plane==0)
				Abhimanyu_3D_Canvas.SFX_time_stop_soldier_plane_left[time_stop_soldier_plane]=new SFXLevelSpecific(level_dependent_world_group,5);
			else
				Abhimanyu_3D_Canvas.SFX_time_stop_soldier_plane_left[time_stop_soldier_plane]=new SFXLevelSpecific(level_dependent_world_group,7);

			if(time_stop_soldier_plane==0)
			{
				try
				{
					SFX_Image[0]=Image.createImage("/SFX/64X128_timeStop_left_T_25ma_2.png");
				}
				catch(Exception ex)
				{
					System.out.println("Error loading loadArmyOfSoldiersPlane image "+ex);
					ex.printStackTrace();
				}
			}
		}

		if(soldier_plane_side)
		{
			if(time_stop_soldier_plane==0)
			{
				// Both sides write the same SFX_Image2D slot 0, so the most recent load overwrites
				// it.
				SFX_Image2D[0]=new Image2D(Image2D.RGBA,SFX_Image[0]);
				Abhimanyu_3D_Canvas.SFX_time_stop_soldier_plane_right[time_stop_soldier_plane].time_stop_mesh_texture_2d.setImage(SFX_Image2D[0]);
			}
		}
		else
		{
			if(time_stop_soldier_plane==0)
			{
				SFX_Image2D[0]=new Image2D(Image2D.RGBA,SFX_Image[0]);
				Abhimanyu_3D_Canvas.SFX_time_stop_soldier_plane_left[time_stop_soldier_plane].time_stop_mesh_texture_2d.setImage(SFX_Image2D[0]);
			}
		}

		if(time_stop_soldier_plane==3)
		{
			SFX_Image[0]=null;
		}
	}

	/**
	 * Draws letterbox bars on a 240x320 screen, each intro_blk_rect_height tall, with a 2-pixel
	 * gold edge whose inner row is redrawn orange. With h=40 the top bar is rows 0-39 with gold at
	 * 38-39 and orange at 39, and the bottom bar starts at 280.
	 */
	private void animateIntroBlkRectangle(Graphics g)
	{
		g.setColor(0,0,0);

		g.fillRect(0,0,240,intro_blk_rect_height);
		g.fillRect(0,320-intro_blk_rect_height,240,intro_blk_rect_height);

		g.setColor(228,182,0);

		g.fillRect(0,intro_blk_rect_height-2,240,2);
		g.fillRect(0,320-intro_blk_rect_height,240,2);

		g.setColor(207,90,0);

		g.fillRect(0,intro_blk_rect_height-1,240,1);
		g.fillRect(0,320-intro_blk_rect_height,240,1);
	}

	private void  drawHints(Graphics g)
	{
		// The box is centred on y=160, half the 320 screen height, and raised by 4.
		drawDialogueBox(g,0,160-(ingame_dialogue_box_height/2)-4,0);

		drawMenuFont(g,"Hints- ",25,138,1);

		switch(level)
		{
		case 0:
			break;

		case 1:

			drawHintsText(g,3);

			break;

		case 2:

			if(sequence<4)
				drawHintsText(g,6);
			else
				drawHintsText(g,3);

			break;

		case 3:

			switch(sequence)
			{
			case 0:
				break;
			case 1:
				break;
			case 2:

				drawHintsText(g,10);
				break;
			case 3:
				break;
			case 4:
				break;
			case 5:
				break;
			case 6:
				break;
			case 7:
				break;
			case 8:

				drawMenuFont(g,"Ashwathama with his",65,138,0);
				drawMenuFont(g,"astra needs to be defended",45,148,0);
				drawMenuFont(g,"for a longer time, to",45,158,0);
				drawMenuFont(g,"survive his attack.",45,168,0);

				break;
			case 9:
				break;
			case 10:
				break;
			case 11:
				break;
			case 12:
				break;
			default:
				break;
			}

			break;

		case 4:

			switch(sequence)
			{
			case 0:
				break;
			case 1:
				break;
			case 2:

				drawHintsText(g,17);

				break;
			case 3:
				break;
			case 4:
				break;
			case 5:
				break;
			case 6:

				drawHintsText(g,21);

				break;
			case 7:
				break;
			default:
				break;
			}

			break;

		case 5:

			switch(sequence)
			{
			case 0:
				break;
			case 1:
				break;
			case 2:

				drawHintsText(g,23);

				break;
			case 3:
				break;
			case 4:
				break;
			case 5:
				break;
			case 6:
				break;
			default:

				drawHintsText(g,26);

				break;
			}

			break;

		default:
			break;
		}

		// The skip key is hidden only in level 5, sequence 7, the last sequence of the game.
		if(!((level==5)&&(sequence==7)))
			drawSkipKey(g);
	}

	/**
	 * Every level from 1 to 5 starts at sequence 1. Any other level leaves sequence unchanged.
	 */
	private void setActiveSequence(int level)
	{
		switch(level)
		{
		case 1:
			sequence=1;
			break;

		case 2:
			sequence=1;
			break;

		case 3:
			sequence=1;
			break;

		case 4:
			sequence=1;
			break;

		case 5:
			sequence=1;
			break;

		default:
			break;
		}
	}
	public void setNewSequenceAs(int new_sequence)
	{
		sequence=new_sequence;

		// These calls run after the assignment, so they see the new sequence.
		setBasicMode();

		resetBasicModeVariables(true);
	}

	static byte GameWinDone;

	public void resetGameOverVariables(boolean enemy_king_or_abhimanyu_dead)
	{
		game_over=true;

		intro_blk_rect_step_no=0;
		intro_blk_rect_height=0;

		intro_blk_rect_closes_screen=true;

		enemy_king_dead=enemy_king_or_abhimanyu_dead;

		level_completed=false;

		// The final sequence of each level is 4, 9, 13, 8 and 7 for levels 1 to 5. Killing the
		// king in any other sequence ends the game without completing the level.
		if(enemy_king_dead)
		{
			switch(level)
			{
			case 1:
				if(sequence==4)
					level_completed=true;
				break;

			case 2:
				if(sequence==9)
					level_completed=true;
				break;

			case 3:
				if(sequence==13)
					level_completed=true;
				break;

			case 4:
				if(sequence==8)
					level_completed=true;
				break;

			case 5:
				if(sequence==7)
				{
					GameEffects.InitialiseSounds(GameEffects.sounds[3]);
					soundState=3;
					level_completed=true;
				}
				break;

			default:
				break;
			}
			if(level_completed)
			{
				// Once level 5 has been won, GameWinDone stays 1 and later wins no longer change
				// lastUnlockedLevel or addContinueIndex.
				if(GameWinDone==0)
				{
					if(level==5)
					{
						GameWinDone=1;
						addContinueIndex=1;
					}
					else
					{
						// A replayed earlier level never lowers the progress.
						if(level+1>lastUnlockedLevel)
							lastUnlockedLevel=(byte)(level+1);
						addContinueIndex=0;
					}
				}
			}
		}
		else
		{
			GameEffects.InitialiseSounds(GameEffects.sounds[4]);
			soundState=4;
		}

		if(level_completed&&(level==5))
			loadMenuImages(false);
		else
			loadMenuImages(false);

		// A completed middle level leaves the game-over screen after 1 tick. A failure or the
		// final win stays for 30.
		if(level_completed)
		{
			if(level==5)
				game_over_screen_timer=30;
			else
				game_over_screen_timer=1;
		}
		else
			game_over_screen_timer=30;

		screen_type=SCREEN_GAME_OVER;
	}

	// Randomly switches Abhimanyu's clothes texture between normal and astra images
	private void alternateAbhimanyuTexture()
	{
		// The random draw is inverted by the branch below, so the flag ends up matching the image
		// that was just set. Modes 10 and 11 keep the current texture.
		if(basic_mode!=11&&basic_mode!=10)
		{
			if(rnd.nextInt(2)==0)
				abhimanyu_texture_normal=false;
			else
				abhimanyu_texture_normal=true;

			if(abhimanyu_texture_normal)
			{
				abhimanyu_texture2D.setImage(abhimanyu_clothes_for_astra_image2D);
				abhimanyu_texture_normal=false;
			}
			else
			{
				abhimanyu_texture2D.setImage(abhimanyu_clothes_normal_image2D);
				abhimanyu_texture_normal=true;
			}
		}
	}

	private void updatePanningCamera()
	{
		if(king_is_in_focus==true)
		{
			king_in_focus_time++;
			if(king_in_focus_time==20)
			{
				king_is_in_focus=false;
				cam_panning_counter=0;
			}
		}
		else
		{
			cam_panning_counter++;
			if(cam_panning_forward==true)
			{
				// Each of the 10 panning frames moves the camera by a tenth of the full
				// displacement, using integer division: 7850/10=785 and 3375/10=337. After 10
				// frames the camera has moved 7850 by 3370.
				cam_world_top_group.translate(-(displacement_factor_x_for_army_panning/10), (displacement_factor_y_for_army_panning)/10, 0);
			}
			else
				cam_world_top_group.translate((displacement_factor_x_for_army_panning/10), -(displacement_factor_y_for_army_panning)/10, 0);

			// At the midpoint of the pan the soldiers and the army effect jump a whole
			// displacement at once, plus a per-soldier offset of diff_factor*50. Forward reads
			// diff_factor before panning_king_no is incremented, and backward reads it after the
			// decrement, so the same column is used both ways.
			if(cam_panning_counter==5)
			{
				if(cam_panning_forward==true)
				{
					for(int i=0;i<max_no_of_soldiers_in_current_sequence;i++)
					{
						soldier_grnd[i].soldier_complete_grp.translate(-displacement_factor_x_for_army_panning, displacement_factor_y_for_army_panning, 0);
						soldier_grnd[i].soldier_complete_grp.translate((diff_factor_x[i][panning_king_no]*multiplying_factor), (diff_factor_y[i][panning_king_no]*multiplying_factor), 0);
					}
					panning_king_no++;
					SFX_level_specific.sfx_army_of_soldiers_grp.translate(-displacement_factor_x_for_army_panning,displacement_factor_y_for_army_panning, 0);
				}
				else
				{
					panning_king_no--;
					for(int i=0;i<max_no_of_soldiers_in_current_sequence;i++)
					{
						soldier_grnd[i].soldier_complete_grp.translate(displacement_factor_x_for_army_panning, -displacement_factor_y_for_army_panning, 0);
						soldier_grnd[i].soldier_complete_grp.translate(-(diff_factor_x[i][panning_king_no]*multiplying_factor), -(diff_factor_y[i][panning_king_no]*multiplying_factor), 0);
					}
					SFX_level_specific.sfx_army_of_soldiers_grp.translate(displacement_factor_x_for_army_panning, -displacement_factor_y_for_army_panning, 0);
				}
			}

			if(cam_panning_counter==10)
			{
				king_is_in_focus=true;
				king_in_focus_time=0;
				if(cam_panning_forward==true)
					king_no_in_focus++;
				else
					king_no_in_focus--;

				// king_no_in_focus runs 0,1,2,1,0 and so on. The direction flips at each end.
				if(king_no_in_focus==2)
					cam_panning_forward=false;
				else if(king_no_in_focus==0)
					cam_panning_forward=true;
			}
		}
	}

	/**
	 * Averages the x and y of the three king groups, lowers y by 500, then random-walks the
	 * deflections within x -6..2 and y -6..6.
	 */
	private float[] calculateThreeHorseCenterPoint()
	{
		float[] centroid_point = new float[2];
		float king_0_pos[]=new float[3],king_1_pos[]=new float[3],king_2_pos[]=new float[3];

		enemy_king_complete_grp[0].getTranslation(king_0_pos);
		enemy_king_complete_grp[1].getTranslation(king_1_pos);
		enemy_king_complete_grp[2].getTranslation(king_2_pos);

		centroid_point[0]=(king_0_pos[0]+king_1_pos[0]+king_2_pos[0])/3;
		centroid_point[1]=(king_0_pos[1]+king_1_pos[1]+king_2_pos[1])/3;

		centroid_point[1]-=500;

		if(rnd.nextInt(2)==0)
		{
			if(centroid_point_x_deflection_frm_center<2)
				centroid_point_x_deflection_frm_center++;
		}
		else
		{
			if(centroid_point_x_deflection_frm_center>-6)
				centroid_point_x_deflection_frm_center--;
		}

		// A negative deflection is subtracted, so the offset is +50*|d| either way. For example,
		// d=-3 adds 150, the same as d=+3. The same holds for y below with 25.
		if(centroid_point_x_deflection_frm_center>0)
			centroid_point[0]+=50*centroid_point_x_deflection_frm_center;
		else if(centroid_point_x_deflection_frm_center<0)
			centroid_point[0]-=50*centroid_point_x_deflection_frm_center;

		if(rnd.nextInt(2)==0)
		{
			if(centroid_point_y_deflection_frm_center<6)
				centroid_point_y_deflection_frm_center++;
		}
		else
		{
			if(centroid_point_y_deflection_frm_center>-6)
				centroid_point_y_deflection_frm_center--;
		}

		if(centroid_point_y_deflection_frm_center>0)
			centroid_point[1]+=25*centroid_point_y_deflection_frm_center;
		else if(centroid_point_y_deflection_frm_center<0)
			centroid_point[1]-=25*centroid_point_y_deflection_frm_center;

		return centroid_point;
	}

	/**
	 * Pulls the cursor back by one 100-unit step per call when it is outside y 0..5000 or x
	 * -750..450. It returns the position after that step.
	 */
	private float[] clampCursorPoint()
	{
		float[] cursor_position=new float[3];
		target_prop[1].target_plane_group.getTranslation(cursor_position);

		if(cursor_position[1]<0)
		{
			target_prop[1].target_plane_group.translate(0, 100, 0);
			target_prop[1].target_plane_group.getTranslation(cursor_position);
		}
		else if(cursor_position[1]>5000)
		{
			target_prop[1].target_plane_group.translate(0, -100, 0);
			target_prop[1].target_plane_group.getTranslation(cursor_position);
		}

		if(cursor_position[0]>450)
		{
			target_prop[1].target_plane_group.translate(-100, 0, 0);
			target_prop[1].target_plane_group.getTranslation(cursor_position);
		}
		else if(cursor_position[0]<-750)
		{
			target_prop[1].target_plane_group.translate( 100, 0, 0);
			target_prop[1].target_plane_group.getTranslation(cursor_position);
		}
		return cursor_position;
	}

	/**
	 * The counter counts down from 6 to 1 and is then reset to 6. A new random move is drawn for
	 * each king only when it equals 6, so once every six calls.
	 */
	private void update3KingsPosition()
	{
		int king_displacement_value=25;
		for(int i=0;i<max_no_of_enemy_kings;i++)
		{
			if(update_3_king_position_counter==6)
			{
				enemy_king[i].random_value_of_3_king_panning_at_neutral_position=rnd.nextInt(5);

				switch(enemy_king[i].random_value_of_3_king_panning_at_neutral_position)
				{
				// Values 0 and 2 count a step forward and 1 and 3 a step back, with
				// enemy_king_frwd_step kept within -4..4. Reaching a limit undoes the step and
				// forces value 4, which holds the king in place.
				case 0:
				case 2:
					enemy_king[i].enemy_king_frwd_step++;
					if(enemy_king[i].enemy_king_frwd_step>4)
					{
						enemy_king[i].enemy_king_frwd_step--;
						enemy_king[i].random_value_of_3_king_panning_at_neutral_position=4;
					}
					break;
				case 1:
				case 3:
					enemy_king[i].enemy_king_frwd_step--;
					if(enemy_king[i].enemy_king_frwd_step<-4)
					{
						enemy_king[i].enemy_king_frwd_step++;
						enemy_king[i].random_value_of_3_king_panning_at_neutral_position=4;
					}
					break;
				default:
					break;
				}
			}

			// Values 0 and 2 move the king up by 25 units in y, and 1 and 3 move it down, as
			// they are counted above. Value 4 only replays animation 5.
			switch(enemy_king[i].random_value_of_3_king_panning_at_neutral_position)
			{
			case 0:
			case 2:
				setEnemyKingAnimation(i,5,-1);
				enemy_king_complete_grp[i].translate(0, +king_displacement_value, 0);
				break;
			case 1:
			case 3:
				setEnemyKingAnimation(i,5,-1);
				enemy_king_complete_grp[i].translate(0, -king_displacement_value, 0);
				break;
			default:
				setEnemyKingAnimation(i,5,-1);
				break;
			}
		}

		float center_king_position[]=new float[3];
		enemy_king_complete_grp[0].getTranslation(center_king_position);

		update_3_king_position_counter--;
		if(update_3_king_position_counter==0)
			update_3_king_position_counter=6;
	}

	/**
	 * Key values 1, 2, 4 and 8 move the cursor by +y, -y, -x and +x in steps of 100, the same step
	 * clampCursorPoint uses. This happens only in basic_mode 3, when Abhimanyu is not trapped and
	 * no intro message is showing.
	 */
	private void checkKeys()
	{
		switch(keyValue)
		{
		case 0:
			break;
		case 1:

			switch(basic_mode)
			{
			case 0:
				break;
			case 1:
				break;
			case 2:
				break;
			case 3:
				if(!abhimanyu_trapped_in_3_kings&&!introduction_mesage_displays_on)
					target_prop[1].target_plane_group.translate(0, 100,0);
				break;
			case 4:
				break;
			case 5:
				break;
			case 6:
				break;
			case 7:
				break;
			case 8:
				break;
			case 9:
				break;
			default:
				break;
			}

			break;

		case 2:

			switch(basic_mode)
			{
			case 0:
				break;
			case 1:
				break;
			case 2:
				break;
			case 3:
				if(!abhimanyu_trapped_in_3_kings&&!introduction_mesage_displays_on)
					target_prop[1].target_plane_group.translate(0, -100,0);
				break;
			case 4:
				break;
			case 5:
				break;
			case 6:
				break;
			case 7:
				break;
			case 8:
				break;
			case 9:
				break;
			default:
				break;
			}

			break;

		case 4:

			switch(basic_mode)
			{
			case 0:
				break;
			case 1:
				break;
			case 2:
				break;
			case 3:
				if(!abhimanyu_trapped_in_3_kings&&!introduction_mesage_displays_on)
					target_prop[1].target_plane_group.translate(-100, 0,0);
				break;
			case 4:
				break;
			case 5:
				break;
			case 6:
				break;
			case 7:
				break;
			case 8:
				break;
			case 9:
				break;
			default:
				break;
			}

			break;

		case 8:

			switch(basic_mode)
			{
			case 0:
				break;
			case 1:
				break;
			case 2:
				break;
			case 3:
				if(!abhimanyu_trapped_in_3_kings&&!introduction_mesage_displays_on)
					target_prop[1].target_plane_group.translate(100, 0,0);
				break;
			case 4:
				break;
			case 5:
				break;
			case 6:
				break;
			case 7:
				break;
			case 8:
				break;
			case 9:
				break;
			default:
				break;
			}

			break;

		default:
			break;
		}
	}

	/**
	 * Compares squared distance in x and y only, against 100 squared, so z is ignored. The bound
	 * is exclusive: dx=60, dy=80 gives exactly 10000 and returns false.
	 */
	public boolean Cursor_To_Centroid_Sphere_Sphere_Collision(float[] centroid_point,float[] cursor_position)
	{
		float sq_distance=(centroid_point[0]-cursor_position[0])*(centroid_point[0]-cursor_position[0])+(centroid_point[1]-cursor_position[1])*(centroid_point[1]-cursor_position[1]);
		if(sq_distance<(100*100))
			return true;
		else
			return false;
	}

	/**
	 * Unpaused, one call picks target 0 or 2, hides the other, loads the counter and pauses.
	 * Paused calls decrement the counter every time, and nothing here unpauses.
	 */
	private void updateDustTarget()
	{
		if(update_target_selection_paused)
		{
			if(target_set_once==true)
			{
				// Once the counter falls to hotspot_de_selected_time the target turns red. At
				// exactly 0 the arrow is either placed at respawn position 1 or, if already
				// placed, moved on.
				if(hotspot_active_counter<=hotspot_de_selected_time)
				{
					if(hotspot_active_counter==0)
					{
						if(king_arrow.arrow_alligned_to_soldier==true)
						{
							translateNode(king_arrow.arrow_mesh_group,(soldier_grnd_respawn_position[1][1]/4));
						}
						else
						{
							king_arrow.arrow_mesh_group.setTranslation(soldier_grnd_respawn_position[1][0],soldier_grnd_respawn_position[1][1],soldier_grnd_respawn_position[1][2]);

							king_arrow.arrow_mesh_group.setRenderingEnable(true);

							target_attacked_currently=4;

							king_arrow.arrow_alligned_to_soldier=true;
						}
					}
					else
						target_prop_intially[target_active_currently].target_plane_texture_2d.setImage(target_image2D_red);
				}

				// After the first paused call, which sets the green texture, the target's
				// visibility toggles on every call, making it blink.
				if(target_for_dust_rendered==true)
				{
					target_prop_intially[target_active_currently].target_plane_group.setRenderingEnable(false);
					target_for_dust_rendered=false;
				}
				else
				{
					target_prop_intially[target_active_currently].target_plane_group.setRenderingEnable(true);
					target_for_dust_rendered=true;
				}
			}
			else
			{
				target_prop_intially[target_active_currently].target_plane_texture_2d.setImage(target_image2D_green);
				target_for_dust_rendered=false;
				target_set_once=true;
			}

			hotspot_active_counter--;
		}
		else
		{
			if(rnd.nextInt(2)==0)
			{
				target_active_currently=0;
				target_prop_intially[2].target_plane_group.setRenderingEnable(false);
			}
			else
			{
				target_active_currently=2;
				target_prop_intially[0].target_plane_group.setRenderingEnable(false);
			}

			hotspot_active_counter=hotspot_selected_time;
			update_target_selection_paused=true;

			target_set_once=false;
		}
	}

	/**
	 * There are 26 entries, indexed in parallel with the W and H tables. Glyphs are packed side by
	 * side, so X[i+1]=X[i]+W[i], for example 7+5=12.
	 */
	static short[] menuFontUpperCaseCharsClipX={0,7,12,17,22,27,31,37,43,45,47,53,58,67,73,79,
		83,90,95,100,107,113,121,133,140,147};

    /**
     * Both font sheets are static because drawMenuFont and getWidthOfStringForMenuFont are static.
     * They must be loaded before any text is drawn, since Graphics.drawImage throws
     * NullPointerException on a null image.
     */
    static Image menu_font_selected = null;
    
    // images for the dialogue box
    Image ingame_dialogue_box = null;
    
   // images for health bar drawing
    Image ingame_health_bar = null;

    /**
     * Both values start at 0. While the meter is hidden they are parked above the screen at -47
     * and -40.
     */
    int ingame_shakuni_health_bar_height = 0;
    /**
     * This is a byte counter, so updateTextBlinking needs a factor from 1 to 127 for the count to
     * reach it before wrapping.
     */
    byte    text_blinking = 0;
	
	/**
	 * gamePaused clears this flag.
	 */
	private boolean game_not_paused = true;
    
    // boolean to tell us whether to play the end game, health regeneration text or not
    boolean sequence_completed_was_health_regen = false;
    
    // boolean to show the play again screen after the game is won
    boolean game_win_to_main_menu = false;
    
    // boolean to print the completion text to the screen
    boolean game_win_text_message_screen = false;
    
    // --------------------------Health of enemy and Abhimanyu related variables----------------------
    // this variable is for storing the health data of the Abhimanyu at the begining of the sequence
    int abhimanyu_health_stored_at_sequence_beginning = 0;
    /**
     * This starts at 0, so the meter fills up from empty at 5 per call: 20 calls to reach 100.
     */
    int abhimanyu_health_on_display_meter = 0;
    /**
     * Like the player's display value, this trails the real enemy health by 5 per call.
     */
    int enemy_king_health_on_display_meter = 0;
    
    // boolean to tell us whether the enemy king is dead
    boolean enemy_king_dead = false;

    /**
     * The three upper-case tables are indexed by c - 65, so 'A' is entry 0 and 'Z' is entry 25.
     * All three need 26 entries. For example, 'W' is entry 22: it sits at sheet x 121 and is 12
     * pixels wide.
     */
    static byte menuFontUpperCaseCharsClipW[] =
    {       7,5,5,5,5,4,6,6,2,2,
            6,5,9,6,6,4,7,5,5,7,
            6,8,12,7,7,5 };

    /**
     * Glyph heights used for the clip. A taller entry only widens the clip; it does not move the
     * glyph.
     */
    static byte menuFontUpperCaseCharsClipH[] =
    {       7,7,7,7,7,7,7,7,7,9,
            7,7,7,7,7,7,8,7,7,7,
            7,7,7,7,7,7 };

    /**
     * The digit tables are indexed by c - 48. '0' sits at sheet x 193, after '9' at 188.
     */
    static short menuFontDecimalCharsClipX[] =
    {       193,152,156,161,165,170,174,179,183,188 };

    /**
     * This per-digit lift is subtracted from y, so entries of 1 place the sheet one row lower than
     * entries of 2.
     */
    static byte menuFontDecimalCharsClipY[] =
    {       2,2,2,2,2,2,1,1,2,2 };

    static byte menuFontDecimalCharsClipW[] =
    {       5,4,5,4,5,4,5,4,5,5 };

    static byte menuFontDecimalCharsClipH[] =
    {       7,7,7,7,7,7,8,8,7,8 };
    
    public static final int TILE_WIDTH = 20;
    public static final int TILE_HEIGHT = 20;
     
    /*******************************FONT DRAWING *****************************************/
    //------------------------- function to draw the Main Menu Font ----------------------------
    public static void drawMenuFont(Graphics g, String str, int x, int y, int color)
    {
    	// Draws text from a sprite sheet by clipping to one glyph cell and drawing the whole sheet
    	// shifted so that glyph lands in the cell. Colour 0 uses the normal sheet and 1 the
    	// selected sheet. Any other colour draws nothing but still advances x. Lower-case letters
    	// use the upper-case glyphs. Characters not handled below are neither drawn nor given
    	// width. On return the clip is left at the full 240x320 screen, not the caller's clip. A
    	// null string throws NullPointerException.
    	int     stringLength = str.length();
        char    c1;
        char    c;
        // This one-pixel gap is added after every glyph except the space, including after the last
        // glyph.
        byte    hSpacing = 1;

        for(int i = 0; i < stringLength; i++)
        {
            c1 = str.charAt(i);
            // Upper-casing first means 'a' and 'A' draw the same glyph and take the same width.
            c = Character.toUpperCase(c1);

            //draw the character
            if(c >= 65 && c <= 90)
            {
                
                //the the clip for the char
                g.setClip(x, y, menuFontUpperCaseCharsClipW[c - 65],menuFontUpperCaseCharsClipH[c - 65]);

                //now draw the char
                if(color == 0)
                {
                	 // For 'B' at x 10, the clip covers 10..14 and the sheet is drawn at 10 - 7 =
                	 // 3, so sheet column 7 lands at x 10. The y - 2 places sheet row 2 at the top
                	 // of the clip.
                	 g.drawImage(menu_font, x - menuFontUpperCaseCharsClipX[c - 65], y-2, 20);
                }
                else
                    if(color == 1)
                    {
                    	// When the colour is neither 0 nor 1, neither draw call runs, yet x still
                    	// advances below.
                    	g.drawImage(menu_font_selected, x - menuFontUpperCaseCharsClipX[c - 65], y-2, 20);
                    }
                
             	//make sure x is aligned with the actual pixels
                x += (menuFontUpperCaseCharsClipW[c - 65] + hSpacing);
            }
            //draw the number
            else
                if(c >= 48 && c <= 57)
                {
                    //set the clip
                    g.setClip(x, y, menuFontDecimalCharsClipW[c - 48], menuFontDecimalCharsClipH[c - 48]);

                    //now draw the char
                    if(color == 0)
                    {
                    	// Digits subtract their own lift from menuFontDecimalCharsClipY instead of
                    	// the fixed 2 used for letters.
                    	g.drawImage(menu_font, x - menuFontDecimalCharsClipX[c - 48],y - menuFontDecimalCharsClipY[c - 48], 20);
                    }
                    else
                        if(color == 1)
                        {
                        	g.drawImage(menu_font_selected, x - menuFontDecimalCharsClipX[c - 48],y - menuFontDecimalCharsClipY[c - 48], 20);
                        }
                    	

                    //make sure x is aligned with the actual pixels
                    x += (menuFontDecimalCharsClipW[c - 48] + hSpacing);
                }
                //its a space
                else
                    if(c == 32)
                    {
                        // A space draws nothing and adds 4 pixels with no extra hSpacing.
                        x += 4;
                    }
                    //its a period
                    else
                        if(c == 46)
                        {
                            //set the clip
                            g.setClip(x, y, 2, 7);

                            //draw the char
                            if(color ==0)
                            {
                            	// The punctuation glyphs below use fixed sheet offsets and sizes
                            	// instead of table entries.
                            	g.drawImage(menu_font, x - 198, y-2, 20);
                            }
                            else
                                if(color ==1)
                                {
                                	g.drawImage(menu_font_selected, x - 198, y-2, 20);
                                }
                            

                            x += (2 + hSpacing);
                        }
                        //its a comma
                        else
                            if(c == 44)
                            {
                                //set the clip
                                g.setClip(x, y, 2, 8);

                                //draw the char
                                if(color == 0)
                                {
                                	g.drawImage(menu_font, x - 200, y-2, 20);
                                }
                                else
                                    if(color == 1)
                                    {
                                    	g.drawImage(menu_font_selected, x - 200, y-2, 20);
                                    }
                                

                                x += (2 + hSpacing);
                            }
                            //its a /
                            else
                                if(c == '/')
                                {
                                    //set the clip
                                    g.setClip(x, y, 3, 9);

                                    //draw the char
                                    if(color == 0)
                                    {
                                    	g.drawImage(menu_font, x - 202, y-1, 20);
                                    }
                                    else
                                        if(color == 1)
                                        {
                                        	g.drawImage(menu_font_selected, x - 202, y-1, 20);
                                        }
                                    	

                                    x += (3 + hSpacing);
                                }
                                //its a ?
                                else
                                    if(c == '?')
                                    {
                                        //set the clip
                                        g.setClip(x, y, 5, 9);

                                        //draw the char
                                        if(color == 0)
                                        {
                                        	g.drawImage(menu_font, x - 205, y-1, 20);
                                        }
                                        else
                                            if(color == 1)
                                            {
                                            	g.drawImage(menu_font_selected, x - 205, y-1, 20);
                                            }
                                        

                                        x += (5 + hSpacing);
                                    }
                                    //its a '
                                    else
                                        if((c == (char) 146) || (c == (char) 39))
                                        {
                                            //set the clip
                                            g.setClip(x, y, 2, 8);

                                            //draw the char
                                            if(color == 0)
                                            {
                                            	// (char)146 and (char)39 share this apostrophe glyph
                                            	// at sheet x 210.
                                            	g.drawImage(menu_font, x - 210, y-1, 20);
                                            }
                                            else
                                                if(color == 1)
                                                {
                                                	g.drawImage(menu_font_selected, x - 210, y-1, 20);
                                                }
                                            

                                            x += (2 + hSpacing);
                                        }
                                        //its a !
                                        else
                                            if(c == 33)
                                            {
                                                //set the clip
                                                g.setClip(x, y, 2, 9);

                                                //draw the char
                                                if(color == 0)
                                                {
                                                	g.drawImage(menu_font, x - 212, y-1, 20);
                                                }
                                                else
                                                    if(color == 1)
                                                    {
                                                    	g.drawImage(menu_font_selected, x - 212, y-1, 20);
                                                    }
                                                

                                                x += (2 + hSpacing);
                                            }
                                            //its a @
                                            else
                                                if(c == 64)
                                                {
                                                    //set the clip
                                                    g.setClip(x, y, 9, 10);

                                                    //draw the char
                                                    if(color == 0)
                                                    {
                                                    	g.drawImage(menu_font, x - 214, y-1, 20);
                                                    }
                                                    else
                                                        if(color == 1)
                                                        {
                                                        	g.drawImage(menu_font_selected, x - 214, y-1, 20);
                                                        }
                                                    

                                                    x += (9 + hSpacing);
                                                }
                                                //its a #
                                                else
                                                    if(c == 35)
                                                    {
                                                        //set the clip
                                                        g.setClip(x, y, 8, 9);

                                                        //draw the char
                                                        if(color == 0)
                                                        {
                                                        	g.drawImage(menu_font, x - 223, y-1, 20);
                                                        }
                                                        else
                                                            if(color == 1)
                                                            {
                                                            	g.drawImage(menu_font_selected, x - 223, y-1, 20);
                                                            }
                                                        

                                                        x += (8 + hSpacing);
                                                    }
                                                    //its a %
                                                    else
                                                        if(c == 37)
                                                        {
                                                            //set the clip
                                                            g.setClip(x, y, 9, 9);

                                                            //draw the char
                                                            if(color == 0)
                                                            {
                                                            	g.drawImage(menu_font, x - 231, y-1, 20);
                                                            }
                                                            else
                                                                if(color == 1)
                                                                {
                                                                	g.drawImage(menu_font_selected, x - 231, y-1, 20);
                                                                }
                                                             

                                                            x += (9 + hSpacing);
                                                        }
                                                        //its a &
                                                        else
                                                            if(c == 38)
                                                            {
                                                                //set the clip
                                                                g.setClip(x, y, 9, 9);

                                                                //draw the char
                                                                if(color == 0)
                                                                {
                                                                	g.drawImage(menu_font, x - 240, y-1, 20);
                                                                }
                                                                else
                                                                    if(color == 1)
                                                                    {
                                                                    	g.drawImage(menu_font_selected, x - 240, y-1, 20);
                                                                    }
                                                                
                                                                
                                                                x += (9 + hSpacing);
                                                            }
                                                            //its a *
                                                            else
                                                                if(c == 42)
                                                                {
                                                                    //set the clip
                                                                    g.setClip(x, y, 9, 9);

                                                                    //draw the char
                                                                    if(color == 0)
                                                                    {
                                                                    	g.drawImage(menu_font, x - 249, y-1, 20);
                                                                    }
                                                                    else
                                                                        if(color == 1)
                                                                        {
                                                                        	g.drawImage(menu_font_selected, x - 249, y-1, 20);
                                                                        }
                                                                    
                                                                    
                                                                    x += (9 + hSpacing);
                                                                }
                                                                //its a (
                                                                else
                                                                    if(c == 40)
                                                                    {
                                                                        //set the clip
                                                                        g.setClip(x, y, 3, 9);

                                                                        //draw the char
                                                                        if(color == 0)
                                                                        {
                                                                        	g.drawImage(menu_font, x - 258, y-1, 20);
                                                                        }
                                                                        else
                                                                            if(color == 1)
                                                                            {
                                                                            	g.drawImage(menu_font_selected, x - 258, y-1, 20);
                                                                            }
                                                                        
                                                                        x += (3 + hSpacing);
                                                                    }
                                                                    //its a )
                                                                    else
                                                                        if(c == 41)
                                                                        {
                                                                            //set the clip
                                                                            g.setClip(x, y, 3, 9);

                                                                            //draw the char
                                                                            if(color == 0)
                                                                            {
                                                                            	g.drawImage(menu_font, x - 261, y-1, 20);
                                                                            }
                                                                            else
                                                                                if(color == 1)
                                                                                {
                                                                                	g.drawImage(menu_font_selected, x - 261, y-1, 20);
                                                                                }
                                                                           
                                                                            
                                                                            x += (3 + hSpacing);
                                                                        }
                                                                        //its a -
                                                                        else
                                                                            if(c == 45)
                                                                            {
                                                                                //set the clip
                                                                                g.setClip(x, y, 4, 7);

                                                                                //draw the char
                                                                                if(color == 0)
                                                                                {
                                                                                	g.drawImage(menu_font, x - 264, y-2, 20);
                                                                                }
                                                                                else
                                                                                    if(color == 1)
                                                                                    {
                                                                                    	g.drawImage(menu_font_selected, x - 264, y-2, 20);
                                                                                    }
                                                                                

                                                                                x += (4 + hSpacing);
                                                                            }
                                                                            //its a "
                                                                            else
                                                                                if(c == 34)
                                                                                {
                                                                                    //set the clip
                                                                                    g.setClip(x, y, 3, 9);

                                                                                    //draw the char
                                                                                    if(color == 0)
                                                                                    {
                                                                                    	// The double quote is drawn with no vertical lift,
                                                                                    	// so sheet row 0 lands at y.
                                                                                    	g.drawImage(menu_font, x - 268, y-0, 20);
                                                                                    }
                                                                                    else
                                                                                        if(color == 1)
                                                                                        {
                                                                                        	g.drawImage(menu_font_selected, x - 268, y-0, 20);
                                                                                        }
                                                                                    
                                                                                    x += (3 + hSpacing);
                                                                                }
                                                                                //its a \
                                                                                else
                                                                                    if(c == 92)
                                                                                    {
                                                                                        //set the clip
                                                                                        g.setClip(x, y, 3, 9);

                                                                                        //draw the char
                                                                                        if(color == 0)
                                                                                        {
                                                                                        	g.drawImage(menu_font, x - 271, y-1, 20);
                                                                                        }
                                                                                        else
                                                                                            if(color == 1)
                                                                                            {
                                                                                            	g.drawImage(menu_font_selected, x - 271, y-1, 20);
                                                                                            }
                                                                                        

                                                                                        x += (3 + hSpacing);
                                                                                    }
                                                                                    //its the C for copyright
                                                                                    else
                                                                                        if(c == (char) 169)
                                                                                        {
                                                                                            //set the clip
                                                                                            g.setClip(x, y, 11, 11);

                                                                                            //draw the char
                                                                                            if(color == 0)
                                                                                            {
                                                                                            	g.drawImage(menu_font, x - 281, y, 20);
                                                                                            }
                                                                                            else
                                                                                                if(color == 1)
                                                                                                {
                                                                                                	g.drawImage(menu_font_selected, x - 281, y, 20);
                                                                                                }
                                                                                            

                                                                                            x += (11 + hSpacing);
                                                                                        }
                                                                                        //its a ~
                                                                                        else
                                                                                            if(c == 126)
                                                                                            {
                                                                                                //set the clip
                                                                                                g.setClip(x, y, 3, 9);

                                                                                                //draw the char
                                                                                                if(color == 0)
                                                                                                {
                                                                                                	g.drawImage(menu_font, x - 292, y-1, 20);
                                                                                                }
                                                                                                else
                                                                                                    if(color == 1)
                                                                                                    {
                                                                                                    	g.drawImage(menu_font_selected, x - 292, y-1, 20);
                                                                                                    }
                                                                                                
                                                                                                
                                                                                                x += (3 + hSpacing);
                                                                                            }
                                                                                            
                                                               
            
            
        }
        
        //reset the clip
        g.setClip(0, 0, WIDTH, HEIGHT);
    }//close the function
    //--------------------------------------------------------------------------------------------
    
    //function to get the width of the string for the drawMenuFont function
    final static int getWidthOfStringForMenuFont(String str)
    {
    	// Returns the pixel width drawMenuFont advances for the same string, including the
    	// trailing one-pixel gap after the last glyph. Centred text in this class relies on these
    	// widths matching the advances in drawMenuFont. Characters with no branch add nothing, and
    	// an empty string gives 0.
    	int     stringLength = str.length();
        char c1;
        char    c;
        int     stringwidth = 0;
        byte    hSpacing = 1;

        for(int i = 0; i < stringLength; i++)
        {
            c1 = str.charAt(i);
            c = Character.toUpperCase(c1);

            //increse the lenght by char
            if(c >= 65 && c <= 90)
            {
                // For "Game Lose": G 7, A 8, M 10, E 6, space 4, L 6, O 7, S 6, E 6 gives 60
                // pixels.
                stringwidth += (menuFontUpperCaseCharsClipW[c - 65] + hSpacing);
            }
            //increse the lenght by numeral
            else
                if(c >= 48 && c <= 57)
                {
                    stringwidth += (menuFontDecimalCharsClipW[c - 48] + hSpacing);
                }
                //its a space
                else
                    if(c == 32)
                    {
                        // The space adds a flat 4 with no hSpacing, matching drawMenuFont.
                        stringwidth += 4;
                    }
                    //its a period
                    else
                        if(c == 46)
                        {
                            stringwidth += (2 + hSpacing);
                        }
                        //its a comma
                        else
                            if(c == 44)
                            {
                                stringwidth += (2 + hSpacing);
                            }
                            //its a /
                            else
                                if(c == '/')
                                {
                                    stringwidth += (3 + hSpacing);
                                }
                                //its a ?
                                else
                                    if(c == '?')
                                    {
                                        stringwidth += (5 + hSpacing);
                                    }
                                    //its a '
                                    else
                                        if((c == (char) 146) || (c == (char) 39))
                                        {
                                            stringwidth += (2 + hSpacing);
                                        }
                                        //its a !
                                        else
                                            if(c == 33)
                                            {
                                                stringwidth += (2 + hSpacing);
                                            }
                                            //its a @
                                            else
                                                if(c == 64)
                                                {
                                                    stringwidth += (9 + hSpacing);
                                                }
                                                //its a #
                                                else
                                                    if(c == 35)
                                                    {
                                                        stringwidth += (8 + hSpacing);
                                                    }
                                                    //its a %
                                                    else
                                                        if(c == 37)
                                                        {
                                                            stringwidth += (9 + hSpacing);
                                                        }
                                                        //its a &
                                                        else
                                                            if(c == 38)
                                                            {
                                                                stringwidth += (9 + hSpacing);
                                                            }
                                                            //its a *
                                                            else
                                                                if(c == 42)
                                                                {
                                                                    stringwidth += (9 + hSpacing);
                                                                }
                                                                //its a (
                                                                else
                                                                    if(c == 40)
                                                                    {
                                                                        stringwidth += (3 + hSpacing);
                                                                    }
                                                                    //its a )
                                                                    else
                                                                        if(c == 41)
                                                                        {
                                                                            stringwidth += (3 + hSpacing);
                                                                        }
                                                                        //its a -
                                                                        else
                                                                            if(c == 45)
                                                                            {
                                                                                stringwidth += (4 + hSpacing);
                                                                            }
                                                                            //its a "
                                                                            else
                                                                                if(c == 34)
                                                                                {
                                                                                    stringwidth += (3 + hSpacing);
                                                                                }
                                                                                //its a \
                                                                                else
                                                                                    if(c == 92)
                                                                                    {
                                                                                        stringwidth += (3 + hSpacing);
                                                                                    }
                                                                                    //its the C for copyright
                                                                                    else
                                                                                        if(c == (char) 169)
                                                                                        {
                                                                                            stringwidth += (11 + hSpacing);
                                                                                        }
                                                                                        //its a ~
                                                                                        else
                                                                                            if(c == 126)
                                                                                            {
                                                                                                stringwidth += (3 + hSpacing);
                                                                                            }
                                                                                            
                                                               
            
            
        }//close the for loop

        return stringwidth;
    }//close the function
    // --------------------------------------------------------------------------------------------------
    //function for blinking
    private void updateTextBlinking(int text_blinking_factor)
    {
    	// The counter counts up and is reset to 0 whenever it reaches the factor, so the modulo
    	// acts as an equality test. With a factor of 5, visibility flips every 5th call, making
    	// one full blink 10 calls. A factor of 0 throws ArithmeticException.
    	text_blinking++;
        if ((text_blinking % text_blinking_factor == 0))
        {
           if (text_blinking_visibility == true)
           {
             text_blinking_visibility = false;
           }
           else text_blinking_visibility = true;
           
           text_blinking = 0;
         }
    }
    
    // ----------------------------------------------------------------------------------------------------
    // function to draw the dialogue box
    private void drawDialogueBox(Graphics g, int x, int y, int dialogue_face)
    {
    	// Draws the box as two halves: the image, then the same image rotated 180 degrees. The
    	// second half is placed at x = ingame_dialogue_box_width whatever x is passed, so the
    	// halves join only when x is 0. Faces 1 to 5 are drawn over the box. Any other face value
    	// draws the box alone.
    	int x_co_ord, y_co_ord;
    	// left block
    	g.drawImage(ingame_dialogue_box, x, y, Graphics.LEFT | Graphics.TOP);
    	
    	// rotated copy of the block beside it
    	g.drawRegion(ingame_dialogue_box, 0, 0, ingame_dialogue_box_width, ingame_dialogue_box_height, Sprite.TRANS_ROT180, ingame_dialogue_box_width, y, Graphics.LEFT | Graphics.TOP);
    	
    	 // now considering the dialogue face to print the Dialogue Face
        switch(dialogue_face){
        case 1:
        case 2:
        	x_co_ord = x + 4;
        	y_co_ord = y + 5;
        	// Faces 1, 2, 4 and 5 are left-anchored 4 pixels in and 5 down from the box corner.
        	g.drawImage(image_dialogue_faces[dialogue_face - 1], x_co_ord, y_co_ord, Graphics.LEFT | Graphics.TOP);
        	break;
        case 3:
        	x_co_ord = x + 236;
        	y_co_ord = y + 5;
        	// Face 3 is anchored by its right edge at x + 236. With x at 0 that is 4 pixels from
        	// the right edge of the 240-wide screen, mirroring the left margin of the other faces.
        	g.drawImage(image_dialogue_faces[dialogue_face - 1], x_co_ord, y_co_ord, Graphics.RIGHT | Graphics.TOP);
        	break;
        case 4:
    	case 5:
        	x_co_ord = x + 4;
        	y_co_ord = y + 5;
        	g.drawImage(image_dialogue_faces[dialogue_face - 1], x_co_ord, y_co_ord, Graphics.LEFT | Graphics.TOP);
        	break;
        }
    
    }
        
    // -----------------------------------------------------------------------------------
    // this function is used to draw the healthmeter on the screen
    private void drawHealthMeters(Graphics g)
    {
    	// for the abhimanyu's health meter
    	// if we have requested to hide it
        if (abhimanyu_health_meter_hide){
        	// set it to the Max possible region so that we dont actually see it on the screen
        	// this will make it come from the bottom
        	ingame_health_meter_height = 320;
        	// Hiding parks the meter below the 320-pixel screen. Showing then slides it up by 6
        	// per call. From 341 the bar passes 299 after 7 calls; the 8th would give 293, so it
        	// is snapped to 298. The border top is snapped to 274 at the same time.
        	ingame_health_bar_height = 341;
        }
        // otherwise we have requested to show it
        else {
        	// Once snapped to 298 the bar stops moving. Without this check it would keep dropping
        	// by 6 and be snapped back every frame. If the meter was never hidden, the bar starts
        	// at 0, which is already below 298, so it snaps straight into place.
        	if(ingame_health_bar_height != 298){
        		ingame_health_bar_height -= 6;
        		ingame_health_meter_height -= 6;
        	}
        	// set it to the max possible value of uposition from where we want it
        	if(ingame_health_bar_height < 298){
        		// Both heights are snapped together so the border and the fill stay aligned after
        		// the slide.
        		ingame_health_bar_height = 298;
        		ingame_health_meter_height = 274;
        	}
        }
        
        // change the display meter
        if(abhimanyu_health_on_display_meter > abhimanyu_current_health_left)
        	// in level 5, sequence 7 the abhimanyu's health drains qucikly
        	if(level == 5 && sequence == 7)
        		abhimanyu_health_on_display_meter -= 10;
        	else
        		abhimanyu_health_on_display_meter -= 5;
        else if(abhimanyu_health_on_display_meter < abhimanyu_current_health_left)
        	abhimanyu_health_on_display_meter += 5;       		
                	
    	// --------------------------Printing the healthbar of the player ----------------------------
    	// set the clip region and draw the border of the health meter
        g.setClip(4, ingame_health_meter_height, 105, 39);
        // The sheet is drawn 47 pixels above the clip, so only sheet rows 47 to 85 show as the
        // border. With the meter at 274 the sheet top is at 227 and the clip spans rows 274 to
        // 312.
        g.drawImage(ingame_health_bar, 4, ingame_health_meter_height - 47, Graphics.LEFT | Graphics.TOP);
        // set back the clip region to the entire screen region of the canvas 
        g.setClip(0, 0, WIDTH, HEIGHT);    	    
    	    
        
        // draw the filled part of the bar according to the displayed health
        g.setClip(41, ingame_health_bar_height, (abhimanyu_health_on_display_meter * 57)/100, 7);
        // The fill clip starts at x 41 and the sheet at x 4, so sheet column 37 onward shows. The
        // sheet is drawn 87 rows up, so sheet row 87 lands on the bar row. Width follows the
        // display value, which moves 5 per call toward the real health (10 while draining in level
        // 5, sequence 7). For example, 100 gives 57 pixels and 50 gives 28 after integer division.
        // The display value lands exactly on the target only when the gap is a multiple of the
        // step; otherwise it alternates around it.
        g.drawImage(ingame_health_bar, 4, ingame_health_bar_height - 87, Graphics.LEFT | Graphics.TOP);
        // The full-screen clip is restored after each bar so later drawing is not cut off.
        g.setClip(0, 0, WIDTH, HEIGHT);
        
        // ------------------------------shakuni's healthmeter---------------------------------------
     // Only display shakuni's healthbar if its level 3 and shakuni is not dead
        if((level == 3) && (enemy_king_1_for_current_level_dead == false)){
        	// for shakuni's health meter if we have requested to hide it
            if (shakuni_health_meter_hide){
            	// set it to the Max possible region so that we dont actually see it on the screen
            	// this will make it come from the top
            	ingame_shakuni_health_meter_height = -47;
            	// Shakuni's meter is parked above the screen and slides down by 6 per call. From
            	// -40 the bar reaches 2 after 7 calls; the 8th would give 8, so it is snapped to 7
            	// and the border to 1.
            	ingame_shakuni_health_bar_height = -40;
            }
            // otherwise we have requested to show it
            else {
            	// As with the player's bar, this check stops the slide once the bar rests at 7.
            	if(ingame_shakuni_health_bar_height != 7){
            		ingame_shakuni_health_bar_height += 6;
            		ingame_shakuni_health_meter_height += 6;
            	}
            	// set it to the max possible value of u position from where we want it
            	if(ingame_shakuni_health_bar_height > 7){
            		ingame_shakuni_health_bar_height = 7;
            		ingame_shakuni_health_meter_height = 1;
            	}
            }
               
            // change the display meter
            if(enemy_king_health_on_display_meter > enemy_king_current_health_left)
            		enemy_king_health_on_display_meter -= 5;
            else if(enemy_king_health_on_display_meter < enemy_king_current_health_left)
                    enemy_king_health_on_display_meter += 5;
        	    	
        	// --------------------------Printing shakuni's healthbar----------------------------
        	// set the clip region and draw the border of the health meter
            g.setClip(142, ingame_shakuni_health_meter_height, 96, 47);
            // The clip starts at x 142 and the sheet at x 132, so sheet column 10 onward forms
            // Shakuni's border. The sheet is drawn with no vertical offset here.
            g.drawImage(ingame_health_bar, 132, ingame_shakuni_health_meter_height - 0, Graphics.LEFT| Graphics.TOP);
            // set back the clip region to the entire screen region of the canvas 
            g.setClip(0, 0, WIDTH, HEIGHT);    	    
            
            // draw the filled part of the bar according to the displayed health
            g.setClip(153 + ((57 * (100 - enemy_king_health_on_display_meter))/100), ingame_shakuni_health_bar_height, 57, 7);
            // The sheet at x 116 puts sheet column 37 at x 153, the same fill strip as the
            // player's bar. The clip's left edge moves right as health falls, so this bar empties
            // from the left. For example, a display value of 60 gives 153 + 57 * 40 / 100 = 175.
            // Like the player's, this display value steps 5 per call toward the real enemy health.
            g.drawImage(ingame_health_bar, 116, ingame_shakuni_health_bar_height - 87, Graphics.LEFT | Graphics.TOP);
            g.setClip(0, 0, WIDTH, HEIGHT);   
        }
        
    }    
    
    /**
     * A restart reloads the player's health saved at the beginning of the sequence. A fresh
     * sequence starts at 100.
     */
    private void reloadHealth(boolean sequence_is_restarted)
    {
    	// if the sequecne is restarted then health is set back to the value stored at the beginning of the sequence
    	if (sequence_is_restarted)
    	    	abhimanyu_current_health_left = abhimanyu_health_stored_at_sequence_beginning;
    	 
    	// if the sequecnce have just started then it is 100%
    	else abhimanyu_current_health_left = 100;
    	    	
    	// The enemy is refilled to 100 in both cases.
    	enemy_king_current_health_left = 100;
    }
  
    /**
     * Draws the end-of-sequence screen. The background is chosen first: after the last level is
     * completed, the play-again or victory text screen is shown; otherwise the menu background is
     * used. The text drawn on top then depends on enemy_king_dead, level_completed, the level and
     * the sequence.
     */
    private void drawGameOver2DPart(Graphics g)
    {    	
    	// check whether we have completed the last level
		if(level_completed && level == 5){
			// print the play again message
			if(game_win_to_main_menu){
				// draw the menu background
				g.drawImage(menu_bg_1, 0, 0, Graphics.LEFT | Graphics.TOP);
				// Centring uses 120, half the 240-pixel screen width, minus half the measured
				// string width.
				drawMenuFont(g, "Play Again ?", 120 - getWidthOfStringForMenuFont("Play Again ?") / 2, 297, 1);
				// Soft key texts 3 and 4 are also used on the Try Again screen below.
				drawLeftSoftKey(g, (byte) 3);
				drawRightSoftKey(g, (byte) 4);
				
             // if the completion text message screen is to be displayed	
			} else if(game_win_text_message_screen){
                // The victory text uses drawMenuBg instead of menu_bg_1.
                drawMenuBg(g);
                drawMenuFont(g, "You have defeated the", 120 - getWidthOfStringForMenuFont("You have defeated the") / 2, 140, 1);
				drawMenuFont(g, "entire Kaurava army", 120 - getWidthOfStringForMenuFont("entire Kaurava army") / 2, 150, 1);
				drawMenuFont(g, "and injured all the", 120 - getWidthOfStringForMenuFont("and injured all the") / 2, 160, 1);
				drawMenuFont(g, "Maharathi's including", 120 - getWidthOfStringForMenuFont("Maharathi's including") / 2, 170, 1);
				drawMenuFont(g, "Duryodhan.", 120 - getWidthOfStringForMenuFont("Duryodhan.") / 2, 180, 1);
				// The closing line uses colour 0, while the lines above use colour 1.
				drawMenuFont(g, "You are a true Hero.", 120 - getWidthOfStringForMenuFont("You are a true Hero.") / 2, 200, 0);
			}
			else// draw the menu background
			g.drawImage(menu_bg_1, 0, 0, Graphics.LEFT | Graphics.TOP);
		} else drawMenuBg(g);
        
		// check for the Level on which it did happen
		// check for the situation , whether he has died or he has been defeated
		if(enemy_king_dead){
			// Completing the level ? no ? 
			if(level_completed){
			switch(level)
			{
			    case 1 : 
			    	
				break;
				
				case 2 : 
					
				break;
				
				case 3 : 
					
				break;
				
				case 4 : 
					
				break;
				
			    case 5 :
			    	
			    	break;
				}
			}
			
			// the enemy Kings are dead
			else
			    switch(level)
			    {
				
				case 1 : 
					// Shloka numbers are picked per level. The health-regeneration flag is checked
					// before the sequence number.
					drawShlokas(g, 27,1);
					break;
					
				// In level 2, a health-regeneration sequence gives 29, a sequence above 5 gives
				// 30, and any other gives 28.
				case 2 : 
					// Health regen sequence completion
					if(sequence_completed_was_health_regen)
						drawShlokas(g, 29, 1);
					else
						// sequence 6 completion
						if(sequence > 5)
							drawShlokas(g, 30, 1);
						// any other sequence
					    else drawShlokas(g, 28, 1);
					break;
					
				// In level 3, the sequence threshold is above 7 instead of above 5.
				case 3 :
					// Health regen sequence completion
					if(sequence_completed_was_health_regen)
						drawShlokas(g, 32, 1);
					else
						// sequence 8 completion
						if(sequence > 7)
							drawShlokas(g, 33, 1);
						// any other sequence
					    else drawShlokas(g, 31, 1);
					break;
				
				case 4 :
					// Health regen sequence completion
					if(sequence_completed_was_health_regen)
						drawShlokas(g, 35, 1);
					else
						// sequence 6 completion
						if(sequence > 5)
							drawShlokas(g, 36, 1);
						// any other sequence
					    else drawShlokas(g, 34, 1);
					break;
					
				// Level 5 has no health-regeneration case; only the sequence threshold above 3 is
				// checked.
				case 5 : 
					// sequence 4 completion
					if(sequence > 3)
							drawShlokas(g, 38, 1);
						// any other sequence
					    else drawShlokas(g, 37, 1);
					break;
					
			}
		   }	
		
			else
			{
				// "Game Lose" measures 60 pixels, so it is drawn from x 90.
				drawMenuFont(g, "Game Lose", 120 - getWidthOfStringForMenuFont("Game Lose") / 2, 147, 0);
				drawMenuFont(g, "Try Again ?", 120 - getWidthOfStringForMenuFont("Try Again ?") / 2, 240, 1);
				// draw yes and no
				drawLeftSoftKey(g, (byte) 3);
				drawRightSoftKey(g, (byte) 4);
			}
				
	}

   
    //------------------------------ function to draw the Skip key -------------------------------------
     private void drawSkipKey(Graphics g)
     {
     	// Draws a box with a 1-pixel gold border at (203, 303) and a 28x11 black inside. Right
     	// soft key text 5 is drawn over it at y 306.
     	g.setColor(0xe4b600);
        g.fillRect(203, 303, 30, 13);
        g.setColor(0x000000);
        g.fillRect(204, 304, 28, 11);
        drawRightSoftKey(g,(byte) 5);
     }
    
    //------------------------- function to set the Sequence Transition type before the hotspot ---------------------------------------
    private void SeqTransitionB4Hotspot(int enemy_king_collision_point){
    	
        // Only for transition type 1
        if(sequence_transition_type == 1)
        {
        	// Transition type 1 uses animation value 5 for king 0; all other types use 6.
        	setEnemyKingAnimation(0, 5, -1);
        	
    		// The new collision point is computed from the previous translation and the previous
    		// point. It is then stored as the previous point, so the next call starts from it.
    		enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp, enemy_king[0].enemyKing_prev_translation_value,  enemy_king[0].enemyKing_prev_collision_point);
        	enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
    		
        	// This variable is used to mark the b4 hotspot of the enemy that is been excused as occupied
    		target_path_vacant_array[enemy_king_collision_point] = 1;
    		// Both marks use the caller's index, not the point just recomputed, so the caller's
    		// value must be 0 to 3 or the array write throws ArrayIndexOutOfBoundsException.
    		target_b4_hotspot_occupied_array[enemy_king_collision_point] = true;
    		
        } 
        // everything else
        else {
        	setEnemyKingAnimation(0, 6, -1);
    		enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp, enemy_king[0].enemyKing_prev_translation_value,  enemy_king[0].enemyKing_prev_collision_point);
        	enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
        }   	
    }
    
    //  ------------- function to set the sequence transition type at the hotspot ----------------
    private void SeqTransitionHotspot(){
    	// Only for transition type 1
        if(sequence_transition_type == 1)
        {
        	// The animation is set before any sequence jump. Only level 2 sequence 3 and level 3
        	// sequences 2 and 8 jump; every other level and sequence keeps its number.
        	setEnemyKingAnimation(0, 14, -1);
        	
            switch(level){
            case 2:
            	if(sequence == 3)
            		setNewSequenceAs(2);
            	break;
            case 3:
            	if(sequence == 2) 
                	setNewSequenceAs(5);	
            	else if (sequence == 8){
            		setNewSequenceAs(9);
            	} 
                break;	
            }
        	
        } 
        // everything else
        else {
        	// This branch matches the default branch of SeqTransitionB4Hotspot: animation value 6
        	// plus a collision-point update.
        	setEnemyKingAnimation(0, 6, -1);
    		enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp, enemy_king[0].enemyKing_prev_translation_value,  enemy_king[0].enemyKing_prev_collision_point);
        	enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
        } 
    	
    }
    
    //------------ function to draw the Left and right soft key of the canvas---------
    private void drawLeftSoftKey(Graphics g,byte key_value)
    {
    	//set the soft key text for the screen
        drawMenuFont(g, GameConstants.softKeyText[key_value], 10, 306 , 0);
    }
    
    /**
     * The text is right-aligned 10 pixels from the right edge. A 30-pixel label starts at x 200.
     */
    private void drawRightSoftKey(Graphics g,byte key_value)
    {
    	//set the soft key text for the screen
        drawMenuFont(g, GameConstants.softKeyText[key_value], 240 - getWidthOfStringForMenuFont(GameConstants.softKeyText[key_value]) - 10, 306 , 0);
    }

    /* -------------------------The Event Function----------------------*/
	
	//function to send that the game is paused
    public void gamePaused()
    {
    	// reset the animation variables of the level Select screen
    	resetMenuAnimVariables(true);
    	// By this point the level-select animation variables have already been reset. The menu
    	// images are loaded before the in-game images are released.
    	game_not_paused = false;
    	// load the menu images agian
		loadMenuImages(false);
	    
		//free the in game images
		unloadIngameImages();
    	
        // point is reset so the pause screen starts from its first entry.
        point = 0;
        // The screen type changes only after the menu images are back and the in-game images are
        // released.
        screen_type = SCREEN_GAME_PAUSED;
    }


    /**
     * Puts king 0 back at a chosen spawn slot and marks that slot as taken in
     * target_path_vacant_array.
     */
    private void respawnKingAtNewPoint() {
        enemy_king[0].enemy_king_alive_n_shoot_n_hit_complete[0] = true;
        enemy_king[0].enemy_king_alive_n_shoot_n_hit_complete[1] = true;
        enemy_king[0].enemy_king_alive_n_shoot_n_hit_complete[2] = true;
        enemy_king[0].enemy_king_collision_point = -1;
        temp_rnd_val = checkRandomness(target_path_vacant_array.length - 1);
        ((Transformable) enemy_king[0].enemyKing_complete_grp).setTranslation(soldier_grnd_respawn_position[temp_rnd_val][0], soldier_grnd_respawn_position[temp_rnd_val][1], soldier_grnd_respawn_position[temp_rnd_val][2]);
        if (level == 5 && sequence == 7) {
            ((Transformable) enemy_king[0].enemyKing_complete_grp).setOrientation(GameConstants.soldier_grnd_orientation[temp_rnd_val], 0.0f, 0.0f, 1.0f);
            ((Transformable) enemy_king_complete_grp[0]).postRotate(180.0f, 0.0f, 0.0f, 1.0f);
            setEnemyKingAnimation(0, 6, -1);
        } else {
            ((Transformable) enemy_king[0].enemyKing_complete_grp).setOrientation(GameConstants.soldier_grnd_orientation[temp_rnd_val], 0.0f, 0.0f, 1.0f);
            setEnemyKingAnimation(0, 5, -1);
        }
        enemy_king[0].enemy_king_returned_from_hotspot = false;
        // The collision check runs after the new translation, so it sees the respawned position,
        // and its result becomes the previous point for the next check.
        enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp, enemy_king[0].enemyKing_prev_translation_value, enemy_king[0].enemyKing_prev_collision_point);
        enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
        target_path_vacant_array[temp_rnd_val] = 1;

    }

    private boolean checksIfAnySoldierStillExists(boolean soldier_walking_towards_front_target) {
        for (int k = 0; k < max_no_of_soldiers_in_current_sequence; k++) {
            if (soldier_grnd[k].started_walking_towards_center_front_target) {
                soldier_walking_towards_front_target = true;
            }
        }
        if (target_b4_hotspot_occupied_array[3] || target_hotspot_center_front_occupied) {
            soldier_walking_towards_front_target = true;
        }
        return soldier_walking_towards_front_target;
    }

    private void updateHotspotBlinking(int target_active) {         // HOTSPOT BLINKING
        // Once the arrow has hit, the target stays hidden; otherwise it shows red and blinks with
        // the text blink state.
        if (abhimanyu_arrow_hit_touched_soldier) {
            ((Node) target_prop_intially[target_active].target_plane_group).setRenderingEnable(false);
        } else {
            target_prop_intially[target_active].target_plane_texture_2d.setImage(target_image2D_red);
            updateTextBlinking(1);
            if (text_blinking_visibility) {
                ((Node) target_prop_intially[target_active].target_plane_group).setRenderingEnable(true);
            } else {
                ((Node) target_prop_intially[target_active].target_plane_group).setRenderingEnable(false);
            }
        }
    }

    private void randomlyGenerateSideOfMeter(boolean side_of_meter_random_not_alternate) {
        int temp_rand_num;
        // When false, only the press counter is reset and the meter direction stays as it was.
        if (side_of_meter_random_not_alternate) {
            meter_increment_factor = 1;
            prev_meter_increment_factor = meter_increment_factor;
            temp_rand_num = rnd.nextInt(2);
            switch (temp_rand_num) {
                case 0:
                    increment_meter = false;
                    // The previous direction is always stored as the opposite of the new one.
                    prev_value_of_incr_meter = true;
                    break;
                default:
                    increment_meter = true;
                    prev_value_of_incr_meter = false;
                    break;
            }
        }

        meter_press_correct_counter = MAX_METER_COUNTER;
    }

    static byte screenTilesWide = 11;
    static byte screenTilesHigh = 13;
    Image swastika_cursor;
    static Image[] tileImg1;

    static byte accessIdInYpos =0;

    static int startTileX, startTileY, endTileX, endTileY;
    static int tileType1;
    public static byte[][] tileMap1 = new byte [screenTilesWide][screenTilesHigh];
    static byte totalLink,storeIndex;
    static byte[] storeX,storeY,storeMov,storeMovDirection,statusLink;
    static boolean selectPoint;

    static final byte UP_MOVE       = 0;
    static final byte DOWN_MOVE     = 1;
    static final byte LEFT_MOVE     = 2;
    static final byte RIGHT_MOVE    = 3;

    static final byte[][] pointsYpos    = {
        {    1,4,6,9,11},
        { 1,3,6,9,11,}  };

    static final byte[][][] verticalLink    = {
        {{1,2,0},{0,0,0},{0,5,0},{0,0,6},{0,0,0},},
        {{2,0,0},{3,4,0},{0,6,7},{0,8,0},{0,0,0},},
        {{0,1,0},{2,3,0},{0,6,7},{0,0,8},{0,0,0},},
        {{2,3,0},{0,0,0},{0,6,7},{0,8,9},{0,0,0},},
        {{2,3,0},{0,4,0},{0,0,7},{0,8,9},{0,0,0},},
        {{0,2,0},{3,4,0},{0,7,8},{0,9,0},{0,0,0},},
        {{1,2,0},{3,4,0},{0,7,0},{0,8,9},{0,0,0},},
    };
    static final byte[][][] horizontalLink  = {
        {{0,0,0},{0,0,0},{3,4,0},{0,0,0},{7,0,0},},
        {{0,1,0},{0,0,0},{0,5,0},{0,0,0},{9,0,0},},
        {{0,0,0},{0,0,0},{4,5,0},{0,0,0},{9,0,0},},
        {{0,1,0},{0,0,0},{4,5,0},{0,0,0},{0,0,0},},
        {{0,1,0},{0,0,0},{5,6,0},{0,0,0},{0,0,0},},
        {{0,1,0},{0,0,0},{5,6,0},{0,0,0},{0,0,0},},
        {{0,0,0},{0,0,0},{5,6,0},{0,0,0},{0,0,0},},
    };
    static final byte[] pointsXpos          ={1,5,9,};
    static byte row=4,col=2;
    static byte startY=pointsYpos[accessIdInYpos][row];
    static boolean destPtSelected;
    static byte SrcStartY, chkMove;
    static int[] linkPos=new int[9];
    static byte blinkCtr;
    static boolean swastika_formation_completed;
    static final int x_adjustment_factor        = 10;
    static final int y_adjustment_factor        = 30;

    private void loadSwastika() {
        Image tempScreenTiles1 = null;

        try {
            tempScreenTiles1 = Image.createImage("/Ingame_Images/Swastika/swastika_tiles_02.png");
            swastika_cursor = Image.createImage("/Ingame_Images/Swastika/swastika_cursor.png");
        }catch(Exception ex) {
            ex.printStackTrace();
            System.out.println("Error loading Swastika images...");
        }
        // Splits the tile sheet into 8 columns by 2 rows of 20-pixel tiles, giving 16 frames; a
        // map byte n uses frame n - 1.
        tileImg1 = extractFrames(tempScreenTiles1, 0, 0, 8, 2, 20, 20);
        // nextInt(7) gives 0 to 6, so mapNo is always 1 to 7.
        mapNo = (byte) (1+rnd.nextInt(7 ));
        loadMap(new StringBuffer().append("/Ingame_Images/Swastika/swastika").append(mapNo).toString(), tileMap1);
    }

    static Image[] frames;

    /**
     * divide the image into frame and store in array
     * @param image
     * @param sourceX
     * @param sourceY
     * @param framesWide
     * @param framesHigh
     * @param frameWidth
     * @param frameHeight
     * @return
     */
    public static final Image[] extractFrames(Image image, 	int sourceX, int sourceY,
	    int framesWide, int framesHigh, int frameWidth,
	    int frameHeight) {
	// Frames are stored row by row, so frame index = fy * framesWide + fx; with 8 x 2 frames of 20
	// px, frame 12 is cut from x = 80, y = 20. The static array is replaced on every call, so an
	// earlier result is not reused.
	frames = new Image[framesWide * framesHigh];

	Image fileImage = image;

	int frameCount = 0;

	// Any exception ends the loop, and the array is returned with the remaining entries null.
	try {
	    for (int fy = 0; fy < framesHigh; fy++) {
		for (int fx = 0; fx < framesWide; fx++) {
		    frames[frameCount++] = getImageRegion(fileImage, sourceX
			    + fx * frameWidth, sourceY
			    + fy * frameHeight, frameWidth, frameHeight);
		}
	    }

	    fileImage = null;
	} catch (Exception e) {
	}

	return frames;
    }

    /**
     * to load map from file
     * @param file
     * @param tileMap1
     */
    void loadMap(String file,byte[][] tileMap1) {
	InputStream is = null;
	try {
            is = this.getClass().getResourceAsStream(file);
            if (is != null) {
		read(is,tileMap1);
		is.close();
            } else {
                System.out.println("Could not find the song file in res ");
            }
	} catch (Exception e) {
            System.out.println(new StringBuffer().append("Error in reading the text file").append(e).toString());
	}
    }

    void renderSwastika(Graphics g) {

	g.setColor(0x000000);
	g.fillRect(0,0,WIDTH,HEIGHT);

        startTileY = 0;
        startTileX = 0;
        endTileY = screenTilesHigh;
        endTileX = screenTilesWide;
        // Maps 1 to 4 use the first set of point rows, maps 5 to 7 the second.
        if(mapNo<5){
            accessIdInYpos=0;
        }else{
            accessIdInYpos=1;
        }
        for (int drawTileY = startTileY; drawTileY < endTileY;
                drawTileY++) {
            for (int drawTileX = startTileX; drawTileX < endTileX;
                    drawTileX++) {
                // Each tile is 20 px square and the whole grid is offset by x_adjustment_factor
                // and y_adjustment_factor; anchor 20 is Graphics.TOP | Graphics.LEFT.
                int tx = (drawTileX) * 20;
                int ty = (drawTileY) * 20;
                tileType1 = tileMap1[drawTileX][drawTileY];

                // Byte 0 means an empty cell and draws nothing.
                if (tileType1 == 0) {}
                else if (tileType1 == 14 || tileType1 == 15) {
                    // tiles 14 and 15 keep their own image only at these map positions, elsewhere tile 13 is drawn
                    if((mapNo==1&&((drawTileX==6&&drawTileY==1) || (drawTileX==7&&drawTileY==1) || (drawTileX==8&&drawTileY==1)
                        || (drawTileX==1&&drawTileY==5) || (drawTileX==5&&drawTileY==5)
                        || (drawTileX==9&&drawTileY==7)  || (drawTileX==9&&drawTileY==8)
                        || (drawTileX==5&&drawTileY==10)))
                        || (mapNo==2&&((drawTileX==5&&drawTileY==2) || (drawTileX==5&&drawTileY==3) || (drawTileX==2&&drawTileY==6)
                        || (drawTileX==3&&drawTileY==6) || (drawTileX==4&&drawTileY==6) || (drawTileX==9&&drawTileY==10)))
                        || (mapNo==3&&((drawTileX==6&&drawTileY==1) || (drawTileX==7&&drawTileY==1) || (drawTileX==8&&drawTileY==1)
                        || (drawTileX==1&&drawTileY==2) || (drawTileX==1&&drawTileY==3) || (drawTileX==5&&drawTileY==10)))
                        || (mapNo==4&&((drawTileX==1&&drawTileY==5) || (drawTileX==5&&drawTileY==5) || (drawTileX==2&&drawTileY==11)
                        || (drawTileX==3&&drawTileY==11) || (drawTileX==4&&drawTileY==11)))
                        || (mapNo==5&&((drawTileX==1&&drawTileY==4) || (drawTileX==1&&drawTileY==5) || (drawTileX==5&&drawTileY==7)
                        || (drawTileX==5&&drawTileY==8) || (drawTileX==2&&drawTileY==11) || (drawTileX==3&&drawTileY==11)
                        || (drawTileX==4&&drawTileY==11)))
                        || (mapNo==6&&((drawTileX==1&&drawTileY==2) || (drawTileX==9&&drawTileY==10) || (drawTileX==2&&drawTileY==11)
                        || (drawTileX==3&&drawTileY==11) || (drawTileX==4&&drawTileY==11)))
                        || (mapNo==7&&((drawTileX==6&&drawTileY==1) || (drawTileX==7&&drawTileY==1) || (drawTileX==8&&drawTileY==1)
                        || (drawTileX==9&&drawTileY==7) || (drawTileX==9&&drawTileY==8) || (drawTileX==2&&drawTileY==11)
                        || (drawTileX==3&&drawTileY==11) || (drawTileX==4&&drawTileY==11)))){
                        g.drawImage(tileImg1[tileType1 - 1], tx +x_adjustment_factor, ty
                            + y_adjustment_factor, 20);
                    }else{
                        g.drawImage(tileImg1[12], tx+x_adjustment_factor, ty+y_adjustment_factor, 20);
                    }
                } else {
                    g.drawImage(tileImg1[tileType1 - 1], tx +x_adjustment_factor, ty
                    + y_adjustment_factor, 20);
                }
            }
        }
        // linkPos gets the indices whose statusLink is -1, in index order; the loop below draws
        // only the first totalLink of them, so that count must match.
        int j = 0;
	int tileType2 = 1;
	for (int i = 0; i < statusLink.length; i++) {
            if (statusLink[i] == -1) {
		linkPos[j] = i;
		j++;
            }
	}
	for (int i = 0; i < totalLink; i++) {
            final int link = linkPos[i];

            // For UP_MOVE the tiles redrawn start one below the stored point, with y increasing;
            // DOWN_MOVE goes the opposite way. LEFT_MOVE and RIGHT_MOVE do the same along x.
            if (storeMovDirection[link] == UP_MOVE) {
		for (int k = 0, y = (storeY[link] + 1); k < storeMov[link]; k++, y++) {

                    tileType2 = this.tileMap1[storeX[link]][y];
                    g.drawImage(tileImg1[tileType2 - 1], storeX[link] * 20 + x_adjustment_factor, y * 20 + y_adjustment_factor, 20);
		}
            }
            if (storeMovDirection[link] == DOWN_MOVE) {
                for (int k = 0, y = (storeY[link] - 1); k < storeMov[link]; k++, y--) {

                    tileType2 = this.tileMap1[storeX[link]][y];
                    g.drawImage(tileImg1[tileType2 - 1], storeX[link] * 20 + x_adjustment_factor, y * 20 + y_adjustment_factor, 20);
                }
            }
            if (storeMovDirection[link] == LEFT_MOVE) {
                for (int k = 0, x = (storeX[link] + 1); k < storeMov[link]; k++, x++) {

                    tileType2 = this.tileMap1[x][storeY[link]];
                    g.drawImage(tileImg1[tileType2 - 1], x * 20 + x_adjustment_factor, storeY[link] * 20 + y_adjustment_factor, 20);
                }
            }
            if (storeMovDirection[link] == RIGHT_MOVE) {
                for (int k = 0, x = (storeX[link] - 1); k < storeMov[link]; k++, x--) {

                    tileType2 = this.tileMap1[x][storeY[link]];
                    g.drawImage(tileImg1[tileType2 - 1], x * 20 + x_adjustment_factor, storeY[link] * 20 + y_adjustment_factor, 20);
                }
            }
        }
	// A small blue square marks the chosen source point until a destination is chosen.
	if (srcPtSelected && !destPtSelected) {
            g.setColor(0, 0, 255);
            g.fillRect(SrcStartX * 20 + 8 + x_adjustment_factor, SrcStartY * 20 + 8 + y_adjustment_factor, 4, 4);
        }
	if (!selectPoint) {
            // The cursor image is a strip of 12-px frames shown through a 12 x 12 clip; blinkCtr
            // parity picks the first or second frame.
            if(blinkCtr%2==0){
                g.setClip(startX*20+4+x_adjustment_factor, startY*20+4+y_adjustment_factor, 12, 12);
                g.drawImage(swastika_cursor, startX*20+4+x_adjustment_factor, startY*20+4+y_adjustment_factor, 20);
                // The clip is reset to the full 240 x 320 screen so later drawing is not cut off.
                g.setClip(0, 0, WIDTH, HEIGHT);
            }else{
                g.setClip(startX*20+4+x_adjustment_factor, startY*20+4+y_adjustment_factor, 12, 12);
                g.drawImage(swastika_cursor, startX*20+4-12+x_adjustment_factor, startY*20+4-0+y_adjustment_factor, 20);
                g.setClip(0, 0, WIDTH, HEIGHT);
            }

            blinkText();
	} else {
            // A selected point shows the strip from x = 24 through a 10 x 10 clip.
            g.setClip(startX*20+5+x_adjustment_factor, startY*20+5+y_adjustment_factor, 10, 10);
            g.drawImage(swastika_cursor, startX*20+5-24+x_adjustment_factor, startY*20+5-0+y_adjustment_factor, 20);
            g.setClip(0, 0, WIDTH, HEIGHT);
            }
        // Map 1 is complete at 7 links, every other map at 9, which is also the size of the link
        // arrays.
        if(mapNo==1){
            if (this.totalLink == 7)
                swastika_formation_completed = true;
        } else {
            if (this.totalLink == 9)
                swastika_formation_completed = true;
        }
    }

    /**
     * Bytes fill the map one row at a time, 11 per row: the byte at offset n goes to x = n % 11, y
     * = n / 11, so offset 25 lands at [3][2]. Reading ends at end of stream or at the first
     * exception.
     */
    void read(InputStream is, byte[][] tileMap1) {

	int i = 0;
	int j = 0;

	int c = 0;
	try {
            while ((c = is.read()) != -1) {

		tileMap1[i][j] = (byte) c;

		i++;
		if (i >= screenTilesWide) {
                    i = 0;
                    j++;
            	}
            }
	} catch (Exception ex) {
            ex.printStackTrace();
	}

    }

    /**
     * Create an Image from a given region in the source image.
     * @param source
     * @param x
     * @param y
     * @param width
     * @param height
     * @return
     */
    public static final Image getImageRegion(Image source, int x, int y,int width, int height) {
	// Drawing the source shifted by -x, -y into a blank image of this size leaves only the wanted
	// region in it.
	Image newImage = Image.createImage(width, height);
        newImage.getGraphics().drawImage(source, -x, -y, Graphics.TOP|Graphics.LEFT);
        return newImage;
    }

    void resetSwastika() {
        // row 4 and col 2 put the cursor on the bottom-right point: x = pointsXpos[2] = 9, y =
        // pointsYpos[..][4] = 11.
        totalLink = 0;
        storeIndex = 0;
	row = 4;
	col = 2;
	storeX = new byte[9];
	storeY = new byte[9];
	storeMov = new byte[9];
	storeMovDirection = new byte[9];
	statusLink = new byte[9];
	startX = pointsXpos[col];
	startY = pointsYpos[accessIdInYpos][row];
	selectPoint = false;
	srcPtSelected = false;
	destPtSelected = false;
        swastika_formation_completed = false;
        swastika_to_dust_intro_screen_closed = false;
    }

    static void blinkText() {
        // The counter goes 0 to 126 and wraps, staying within the byte range.
        if (blinkCtr < 126) {
            blinkCtr++;
        } else {
            blinkCtr = 0;
        }
    }

    void checkMoveOnUpKey() {
        selectPoint = false;
        // 1 is the first entry in each row set, so row never goes below 0; the down, left and
        // right checks stop at 11, 1 and 9 in the same way.
        if (startY > 1) {
            startY = pointsYpos[accessIdInYpos][--row];
        }
    }

    void checkMoveOnDownKey() {
        selectPoint = false;
        if (startY < 11) {
            startY = pointsYpos[accessIdInYpos][++row];
        }
    }

    void checkMoveOnLeftKey() {
        selectPoint = false;
        if (startX > 1) {
            startX = pointsXpos[--col];
        }
    }

    void checkMoveOnRightKey() {
        selectPoint = false;
        if (startX < 9) {
            startX = pointsXpos[++col];
        }
    }

	
	//cinematic camera variables
	Group cinematic_cam_rotation_z_grp, cinematic_cam_rotation_y_grp, cinematic_cam_rotation_x_grp;
	
	//helper variables
	boolean abhimanyu_dust_shot_wrongly_selected;
	
	//sequence 7 helper
	boolean duryodhan_run_in_place;
	
	//for obstacle
    byte mapNo;
    
    /**
     * Computed once at class load from row 4 and col 2, giving (9, 11). These fields do not follow
     * later changes to row or col on their own.
     */
    static byte startX = pointsXpos[col];
  //current cursor position initial is at abhimanyu
    static boolean srcPtSelected;
 
	// storing source anchor position
	static byte SrcStartX;
    
	/**
	 * Each fire press toggles selectPoint: the first press records the cursor as the source, the
	 * second picks a destination and toggles the link between them. On the second press
	 * selectPoint turns false before the check below, so the source is not overwritten.
	 */
	void checkMoveOnFireKey() {
    	
		if(!selectPoint){
			selectPoint  = true;
		}else {
			selectPoint  = false;
		}

		  if(srcPtSelected){
                destPtSelected = true;
                // Only neighbouring points count. Y gaps are 2 or 3 (for example 4-1=3, 6-4=2), so
                // "< 4" rules out a two-step gap of 5. X gaps are 4, so "< 5" rules out the gap of
                // 8.
                if(startY > SrcStartY && Math.abs(startY-SrcStartY)<4 && startX == SrcStartX){
                    chkMove = 1;    //move Up Word   
                }
                else if(startY < SrcStartY && Math.abs(startY-SrcStartY)<4 && startX == SrcStartX){
                    chkMove = 0;    //move Down Word
                }
                else if(startX > SrcStartX && Math.abs(startX-SrcStartX)<5 && startY == SrcStartY){
                    chkMove = 3;    //move Left Word
                }
                else if(startX < SrcStartX && Math.abs(startX-SrcStartX)<5 && startY == SrcStartY){
                    chkMove = 2;    //move Right Word
                }
                else{
                    // Any other destination clears the whole selection, so the next press starts
                    // again from a new source.
                    chkMove = -1;   //NO Move
                    selectPoint  = false;
	                srcPtSelected = false;
	                destPtSelected = false;
                }
            }
            if(selectPoint){
                srcPtSelected = true;
                SrcStartX = startX;
                SrcStartY = startY;
            }
            
		if (srcPtSelected && destPtSelected && chkMove == 0) {			
				// source and dest selected moveDown
				
				if (verticalLink[mapNo - 1][row][col] == 0) {
					// no link found so need to point new source and destination Point
					
					selectPoint  = false;
					srcPtSelected = false;
					destPtSelected = false;
					
					return;
				}
			
			// Link tables hold 1-based indices into the store arrays, and 0 means no link, so
			// subtract 1 before indexing.
			storeIndex = (byte) (verticalLink[mapNo-1][row][col] - 1 );
				
				// statusLink -1 marks an active link. Selecting an active link removes it,
				// otherwise it is added, so totalLink always matches the number of -1 entries this
				// method sets.
				if (statusLink[storeIndex] == -1) {
					totalLink--;
					statusLink[storeIndex] = 0;
					
					selectPoint  = false;
					srcPtSelected = false;
					destPtSelected = false;
				} else {
					totalLink++;
					statusLink[storeIndex] = -1;
					storeX[storeIndex] = startX;
					storeY[storeIndex] = startY;
					// Reads pointsYpos at row + 1, so row must be at most 3 here. With
					// accessIdInYpos 0 and row 1 the stored length is 6 - 4 = 2.
					storeMov[storeIndex] = (byte) (pointsYpos[accessIdInYpos][row + 1] - pointsYpos[accessIdInYpos][row]);
					storeMovDirection[storeIndex] = 0;
					
					selectPoint  = false;
					srcPtSelected = false;
					destPtSelected = false;
					
					
			}

		}
		 // Uses the link above the cursor (row - 1), so row must be at least 1. With row 4 the
		 // stored length is |11 - 9| = 2.
		 if(srcPtSelected && destPtSelected && chkMove == 1)
         {
		//moveUp    
             
		 if (verticalLink[mapNo - 1][row -1][col] == 0) {
				// no link found so need to point new source and destination Point

				 selectPoint  = false;
					srcPtSelected = false;
					destPtSelected = false;
					
				return;
			}
		storeIndex = (byte) (verticalLink[mapNo-1][row - 1][col] - 1 );
             if(statusLink[storeIndex] == -1)
             {
                  totalLink-- ;
                  statusLink[storeIndex] = 0;
                  
                  selectPoint  = false;
					srcPtSelected = false;
					destPtSelected = false;
             }
             else 
             {
                  totalLink++ ;
                  statusLink[storeIndex] = -1;
                  storeX[storeIndex] = startX;
                  storeY[storeIndex] = startY;
                  storeMov[storeIndex] = (byte)Math.abs(pointsYpos[accessIdInYpos][row] - pointsYpos[accessIdInYpos][row-1]);
                  storeMovDirection[storeIndex] = 1;
                  
                  selectPoint  = false;
					srcPtSelected = false;
					destPtSelected = false;
					
             }
        }
         // Reads pointsXpos at col + 1, so col must be at most 1. Every X gap is 4, for example |1
         // - 5| = 4.
         if(srcPtSelected && destPtSelected && chkMove == 2)
         {
				//horizontal link right word moveRight
         		
         		if (horizontalLink[mapNo - 1][row][col] == 0) {
					// no link found so need to point new source and destination Point

         			 selectPoint  = false;
 					srcPtSelected = false;
 					destPtSelected = false;
 					
					return;
				}
         		storeIndex = (byte) (horizontalLink[mapNo-1][row ][col ] - 1 );
         		
             if(statusLink[storeIndex] == -1)
             {
                  totalLink-- ;
                  statusLink[storeIndex] = 0;
                  
                  selectPoint  = false;
					srcPtSelected = false;
					destPtSelected = false;
             }
             else                    
             {
                  totalLink++ ;
                  statusLink[storeIndex] = -1;
                  storeX[storeIndex] = startX;
                  storeY[storeIndex] = startY;
                  storeMov[storeIndex] = (byte)Math.abs(pointsXpos[col ] - pointsXpos[col + 1 ]);
                  storeMovDirection[storeIndex] = 2;
                  
                  selectPoint  = false;
					srcPtSelected = false;
					destPtSelected = false;
             }
        }
         // Reads col - 1, so col must be at least 1. Unlike the other directions, a missing link
         // here keeps the source selected, so the next press is treated as choosing a destination
         // again.
         if(srcPtSelected && destPtSelected && chkMove == 3)  
         {
             //move LeftWord, horizontal link
             
     	if (horizontalLink[mapNo - 1][row ][col-1] == 0) {
				// no link found so need to point new source point 
     		
    			selectPoint  = true;
    			srcPtSelected = true;
    			destPtSelected = false;
				return;
			}
     	storeIndex = (byte) (horizontalLink[mapNo - 1][row][col-1] - 1);
     	
             if(statusLink[storeIndex] == -1)
             {
                  totalLink-- ;
                  statusLink[storeIndex] = 0;
                  
                  selectPoint  = false;
					srcPtSelected = false;
					destPtSelected = false;
             }
             else                    
             {
                  totalLink++ ;
                  statusLink[storeIndex] = -1;
                  storeX[storeIndex] = startX;
                  storeY[storeIndex] = startY;
                  storeMov[storeIndex] = (byte)Math.abs(pointsXpos[col - 1] - pointsXpos[col ]);
                  storeMovDirection[storeIndex] = 3;
                  
                  selectPoint  = false;
					srcPtSelected = false;
					destPtSelected = false;
             }
        }
        
    }
    
	
	
	private void abhimanyuWronglySelected(boolean abhimanyu_wrongly_selected){
		abhimanyu_dust_shot_wrongly_selected = abhimanyu_wrongly_selected;
		
		abhimanyu_arrow_is_already_shot = false;
		abhimanyu_already_had_a_hit = false;
	}
	
	private void loadLevel(byte level_to_be_loaded){
		level = level_to_be_loaded;
		
		setActiveSequence(level);
		
		count = 0;
		loading_bar = 0;
		screen_type = SCREEN_LOADING_DEPENDENT;
	}
	
	
	/**
	 * Only level 5, sequence 7 switches Duryodhan to running in place.
	 */
	private void activateDuryodhanHorseContinousRunAnimationInLevel5(){
		if(level == 5 && sequence == 7){
			duryodhan_run_in_place = true;
			
			setEnemyKingAnimation(0, 5, -1);
		}
	}
	
	/**
	 * Runs in three phases over successive calls: a 6-call jump countdown, running until a walk
	 * cycle is flagged complete, then counting completed cycles up to max_run_cycles.
	 */
	private void gameOverWithAbhimanyuRunningOutOfScreen(int max_run_cycles){
		if(abhimanyu_run_ahead){
			if(abhimanyu_walk_cycle_is_completed){
				abhimanyu_run_cycles_completed_after_sequence_is_completed++;
				
				// The counter is a byte, so values of max_run_cycles above 127 are never reached.
				if(abhimanyu_run_cycles_completed_after_sequence_is_completed >= max_run_cycles){
					setAbhimanyuAnimation(14, -1);
					
					resetGameOverVariables(true);
				}
			}else{
				setAbhimanyuAnimation(5, -1);
			}
		}else if(abhi_reset_once){
			// abhimanyu_run_ahead is only set when the countdown hits exactly 0, six calls after
			// the jump animation starts.
			anim_jump_frames--;
			if(anim_jump_frames == 0){
				abhimanyu_run_ahead = true;
				
				abhimanyu_walk_cycle_is_completed = false;
				abhimanyu_run_cycles_completed_after_sequence_is_completed = 0;
			}
		}else{
			setAbhimanyuAnimation(15, -1);
			
			anim_jump_frames = 6;
			abhi_reset_once = true;
		}
	}
	
	private void drawCinemaScope(Graphics g){
		// The layout is fixed for a 240x320 screen: black bars fill rows 0-55 and 264-319. The
		// orange rows are drawn after the gold ones and overwrite rows 55 and 264.
		if(intro_blk_rect_height < 56){
			g.setColor(0x000000);
			g.fillRect(0, 0, 240, 56);
			g.fillRect(0, 264, 240, 56);
			g.setColor(0xE4B600);
			g.fillRect(0, 54, 240, 2);
			g.fillRect(0, 264, 240, 2);
			
			g.setColor(0xCF5A00);
			g.fillRect(0, 55, 240, 1);
			g.fillRect(0, 264, 240, 1);
				
		}
	}
	
	
	/**
	 * Cases 2, 3, 4 and 6 advance cinematic_frame_counter once per call. Case 7 leaves timing to
	 * updatePanningCamera.
	 */
	private void playCinematics(int cinematic_to_be_played_currently){
		
		switch (cinematic_to_be_played_currently) {
		case 2:
		case 3:
			
			// Frames 14 to 44 apply one camera delta each. Starting cam_frame at 0, this reads
			// rows 0 to 30 of the 32-row difference tables.
			if(cinematic_frame_counter == 0){
				setEnemyKingAnimation(1, 18, -1);
			}else if(cinematic_frame_counter >= 14){
				
				if(cinematic_frame_counter < 45){
					
					// cinematic 3 mirrors the camera path of cinematic 2
					if(cinematic_to_be_played_currently == 2){
						((Transformable) cinematic_cam_grp).translate(cinematic_cam_translate_differences[cam_frame][0], cinematic_cam_translate_differences[cam_frame][1], cinematic_cam_translate_differences[cam_frame][2]);				
						((Transformable) cinematic_cam_rotation_x_grp).postRotate(cinematic_cam_rotate_differences[cam_frame][0], 1, 0, 0);
						((Transformable) cinematic_cam_rotation_y_grp).postRotate(cinematic_cam_rotate_differences[cam_frame][1], 0, 1, 0);
						((Transformable) cinematic_cam_rotation_z_grp).postRotate(cinematic_cam_rotate_differences[cam_frame][2], 0, 0, 1);						
					}else{
						((Transformable) cinematic_cam_grp).translate(-cinematic_cam_translate_differences[cam_frame][0], cinematic_cam_translate_differences[cam_frame][1], cinematic_cam_translate_differences[cam_frame][2]);						
						((Transformable) cinematic_cam_rotation_x_grp).postRotate(cinematic_cam_rotate_differences[cam_frame][0], 1, 0, 0);
						((Transformable) cinematic_cam_rotation_y_grp).postRotate(-cinematic_cam_rotate_differences[cam_frame][1], 0, 1, 0);
						((Transformable) cinematic_cam_rotation_z_grp).postRotate(-cinematic_cam_rotate_differences[cam_frame][2], 0, 0, 1);						
					}
					

					
					// cam_frame only advances inside the 14 to 44 window, so it stays in step with
					// the frame counter there.
					cam_frame++;
					
					if(cinematic_frame_counter == 34){
						setEnemyKingAnimation(0, 15, -1);
					}	
					if(cinematic_frame_counter >= 43){
							setEnemyKingAnimation(0, 5, -1);
					}					
				}else{
						setEnemyKingAnimation(0, 5, -1);
						
						// Soldiers switch animation from frame 51, and the cinematic ends once the
						// counter passes 65, at frame 66.
						if(cinematic_frame_counter > 50){
							setSoldierGrndAnimation(soldier_grnd[0], 5, -1);
							setSoldierGrndAnimation(soldier_grnd[1], 5, -1);
							
							if(cinematic_frame_counter > 65){
								intro_cinematic_completed = true;
							}
						}
				}
			}
			
			cinematic_frame_counter++;
			
			break;
			
		case 4:
			
			// Frame 16 starts the astra setup. Frames 17 to 69 ease the camera from pose 0 to pose
			// 1 by one 54th of the difference per frame, so a difference of 540 moves 10 per
			// frame.
			if(cinematic_frame_counter < 16){
				setEnemyKingAnimation(0, 1, -1);
			}else{
				if(cinematic_frame_counter == 16){
					setEnemyKingAnimation(0, 7, -1);
					
					resetAstraVariables(false, true);
				}else{
					// At frames 70 and 76 the SFX plane and one soldier are placed at the same
					// point, so the effect plays where that soldier lands.
					if(cinematic_frame_counter == 70){
						((Transformable) SFX_Plane.sfx_grp_for_translation).setTranslation(9363.3f, 29008.0f, 0);							
						sfx_animation_completed = animateSFX(false);
						
						((Transformable) soldier_grnd[0].soldier_complete_grp).setTranslation(9363.3f, 29008.0f, 0);
						((Transformable) soldier_grnd[0].soldier_complete_grp).setOrientation(soldier_grnd_orientation[1], 0, 0, 1);
						soldier_grnd[0].soldier_grnd_anim_type = 8;
						soldier_grnd[0].motionController.setAnimation(8, -1);
						
					}else if(cinematic_frame_counter == 76){
						((Transformable) SFX_Plane.sfx_grp_for_translation).setTranslation(10384.8f, 29008.0f, 0);							
						sfx_animation_completed = animateSFX(false);
						
						((Transformable) soldier_grnd[1].soldier_complete_grp).setTranslation(10384.8f, 29008.0f, 0);
						((Transformable) soldier_grnd[1].soldier_complete_grp).setOrientation(soldier_grnd_orientation[1], 0, 0, 1);
						soldier_grnd[1].soldier_grnd_anim_type = 8;
						soldier_grnd[1].motionController.setAnimation(8, -1);
						
					}else if(cinematic_frame_counter == 84){
						intro_cinematic_completed = true;
					}else if(cinematic_frame_counter < 70){
						
						float cam_trans_x_by = (cinematic_cam_duryodhan_firing_arrows_cam_trans[1][0] - cinematic_cam_duryodhan_firing_arrows_cam_trans[0][0]) / (70 - 16);
						float cam_trans_y_by = (cinematic_cam_duryodhan_firing_arrows_cam_trans[1][1] - cinematic_cam_duryodhan_firing_arrows_cam_trans[0][1]) / (70 - 16);
						float cam_trans_z_by = (cinematic_cam_duryodhan_firing_arrows_cam_trans[1][2] - cinematic_cam_duryodhan_firing_arrows_cam_trans[0][2]) / (70 - 16);
						
						((Transformable) cinematic_cam_grp).translate(cam_trans_x_by, cam_trans_y_by, cam_trans_z_by);		
						
						float cam_rotate_x_by = (GameConstants.cinematic_cam_duryodhan_firing_arrows_cam_orient[1][0] - GameConstants.cinematic_cam_duryodhan_firing_arrows_cam_orient[0][0]) / (70 - 16);
						float cam_rotate_y_by = (GameConstants.cinematic_cam_duryodhan_firing_arrows_cam_orient[1][1] - GameConstants.cinematic_cam_duryodhan_firing_arrows_cam_orient[0][1]) / (70 - 16);
						float cam_rotate_z_by = (GameConstants.cinematic_cam_duryodhan_firing_arrows_cam_orient[1][2] - GameConstants.cinematic_cam_duryodhan_firing_arrows_cam_orient[0][2]) / (70 - 16);
									
						((Transformable) cinematic_cam_rotation_x_grp).postRotate(cam_rotate_x_by, 1, 0, 0);
						((Transformable) cinematic_cam_rotation_y_grp).postRotate(cam_rotate_y_by, 0, 1, 0);	
						((Transformable) cinematic_cam_rotation_z_grp).postRotate(cam_rotate_z_by, 0, 0, 1);	
					}
					
					// The astra ring keeps animating every frame from 17 onward while
					// getting_astra_activated holds.
					if(getting_astra_activated){
						animateAstraRing();
					}
				}
			}
			
			cinematic_frame_counter++;
			
			break;
			
		case 6:
			
			if(cinematic_frame_counter < 14){
				setEnemyKingAnimation(0, 1, -1);
			}else{
				// Each step moves one 27th of the difference, so a difference of 270 moves 10 per
				// frame. The cinematic ends at frame 42.
				float cam_trans_x_by = (cinematic_cam_duryodhan_firing_arrows_cam_trans[1][0] - cinematic_cam_duryodhan_firing_arrows_cam_trans[0][0]) / 27.0f;
				float cam_trans_y_by = (cinematic_cam_duryodhan_firing_arrows_cam_trans[1][1] - cinematic_cam_duryodhan_firing_arrows_cam_trans[0][1]) / 27.0f;
				float cam_trans_z_by = (cinematic_cam_duryodhan_firing_arrows_cam_trans[1][2] - cinematic_cam_duryodhan_firing_arrows_cam_trans[0][2]) / 27.0f;
				
				((Transformable) cinematic_cam_grp).translate(cam_trans_x_by, cam_trans_y_by, cam_trans_z_by);
				
				float cam_rotate_x_by = (GameConstants.cinematic_cam_duryodhan_firing_arrows_cam_orient[1][0] - GameConstants.cinematic_cam_duryodhan_firing_arrows_cam_orient[0][0]) / 27.0f;
				float cam_rotate_y_by = (GameConstants.cinematic_cam_duryodhan_firing_arrows_cam_orient[1][1] - GameConstants.cinematic_cam_duryodhan_firing_arrows_cam_orient[0][1]) / 27.0f;
				float cam_rotate_z_by = (GameConstants.cinematic_cam_duryodhan_firing_arrows_cam_orient[1][2] - GameConstants.cinematic_cam_duryodhan_firing_arrows_cam_orient[0][2]) / 27.0f;
				
				((Transformable) cinematic_cam_rotation_x_grp).postRotate(cam_rotate_x_by, 1, 0, 0);
				((Transformable) cinematic_cam_rotation_y_grp).postRotate(cam_rotate_y_by, 0, 1, 0);
				((Transformable) cinematic_cam_rotation_z_grp).postRotate(cam_rotate_z_by, 0, 0, 1);
				
				if(cinematic_frame_counter == 16){
					setEnemyKingAnimation(0, 10, 1);
				}else if(cinematic_frame_counter > 41){
					intro_cinematic_completed = true;
				}
			}
			
			cinematic_frame_counter++;
			
			break;
			
		case 7:
			
			updatePanningCamera();
			
			break;
		}
	}
	
	/**
	 * Places a soldier at its starting pose for the current cinematic. Other cinematic numbers
	 * leave the soldier untouched.
	 */
	private void repositionSoldierForIntro(int soldier_no){
		switch (cinematic_to_be_played) {
		case 2:
		case 3: 
			if(cinematic_to_be_played == 2){
				((Transformable) soldier_grnd[soldier_no].soldier_complete_grp).setTranslation(10867.0f, 31115.5f, 0);
			}else{
				((Transformable) soldier_grnd[soldier_no].soldier_complete_grp).setTranslation(8678.0f, 30490.0f, 0);
			}
			
			// Soldier 0 is shifted 665 right and any other soldier 420 left, both 970 down. For
			// cinematic 2 soldier 0 ends at (11532, 30145.5).
			if(soldier_no == 0){
				((Transformable) soldier_grnd[soldier_no].soldier_complete_grp).translate(665.0f, -970.0f, 0);
			}else{
				((Transformable) soldier_grnd[soldier_no].soldier_complete_grp).translate(-420.0f, -970.0f, 0);
			}
			
			((Transformable) soldier_grnd[soldier_no].soldier_complete_grp).setOrientation(soldier_grnd_orientation[3], 0, 0, 1);
			soldier_grnd[soldier_no].soldier_grnd_anim_type = 14;
			soldier_grnd[soldier_no].motionController.setAnimation(14, -1);
			break;
		case 4:
			((Transformable) soldier_grnd[soldier_no].soldier_complete_grp).setTranslation(soldier_grnd_waiting_position[0], soldier_grnd_waiting_position[1], soldier_grnd_waiting_position[2]);
			
			((Transformable) soldier_grnd[soldier_no].soldier_complete_grp).setOrientation(soldier_grnd_orientation[3], 0, 0, 1);
			soldier_grnd[soldier_no].soldier_grnd_anim_type = 14;
			soldier_grnd[soldier_no].motionController.setAnimation(14, -1);
			
			// Entry 0 of soldier_alive_n_shoot_n_hit_complete is cleared before cinematic 4 plays.
			soldier_grnd[soldier_no].soldier_alive_n_shoot_n_hit_complete[0] = false;
			break;
			
		default:
			break;
		}
	}
	
	private void drawMenuBg(Graphics g){
		g.drawImage(menu_bg_1, 0, 0, Graphics.TOP | Graphics.LEFT);
		
		// The image is drawn once and then mirrored to its right, so an image 120 wide fills a
		// 240-wide screen.
		g.drawRegion(menu_bg_1, 0, 0, menu_bg_1.getWidth(), menu_bg_1.getHeight(), Sprite.TRANS_MIRROR, menu_bg_1.getWidth(), 0, Graphics.TOP | Graphics.LEFT);
	}
	
	/**
	 * The main panel animates into the screen starting from its last frame and out of the screen
	 * from frame 0.
	 */
	private void resetMenuAnimVariables(boolean animate_into_screen){
		animate_menu = true;
		animate_menu_into_screen = animate_into_screen;
		
		if(animate_into_screen){
			animate_menu_frame_no = (menu_panel_main_page_anim_frames.length - 1);
		}else{
			animate_menu_frame_no = 0;
		}
	}
	
	/**
	 * This runs the opposite way to the main panel: moving into the screen starts at frame 0,
	 * moving out starts at the last frame.
	 */
	private void resetSecondaryMenuAnimVariables(boolean animate_into_screen){
		animate_menu = true;
		animate_menu_into_screen = animate_into_screen;
		
		if(animate_into_screen){
			animate_menu_frame_no = 0;
		}else{
			animate_menu_frame_no = (menu_panel_secondary_anim_frames.length - 1);
		}
	}

	
	private void menuGamePausePageAnimation(Graphics g)
	{
		if(animate_menu_into_screen)
		{
			for(int i=0;i<game_pause_text_y_coordinates.length;i++)
			{
				// Row 1 is the sound toggle. It slides in from the opposite side (+offset) to the
				// other rows (-offset), and its label switches to the last menu_text entry while
				// sound is on.
				if(i==1)
				{
					//rendering for sound_setting
					g.drawImage(menu_panel, 55+menu_panel_main_page_anim_frames[animate_menu_frame_no][0], game_pause_text_y_coordinates[i], Graphics.TOP | Graphics.LEFT);
					// The mirrored copy of the 65x26 panel half is drawn 65 px right of the left
					// half (120-55), so the two halves form one panel centred on x=120.
					g.drawRegion(menu_panel, 0, 0, 65, 26, Sprite.TRANS_MIRROR, 120+menu_panel_main_page_anim_frames[animate_menu_frame_no][0], game_pause_text_y_coordinates[i], Graphics.TOP | Graphics.LEFT);
					if(soundOn==true)
					{
						drawMenuFont(g, menu_text[menu_text.length-1], 
								(120-getWidthOfStringForMenuFont(menu_text[menu_text.length-1])/2)+menu_panel_main_page_anim_frames[animate_menu_frame_no][0],
								(game_pause_text_y_coordinates[i])+10, 1);
					}
					else
					{
						drawMenuFont(g, game_pause_text[i], 
								(120-getWidthOfStringForMenuFont(game_pause_text[i])/2)+menu_panel_main_page_anim_frames[animate_menu_frame_no][0],
								(game_pause_text_y_coordinates[i])+10, 1);
					}
				}
				else 
				{
					g.drawImage(menu_panel, 55-menu_panel_main_page_anim_frames[animate_menu_frame_no][0], game_pause_text_y_coordinates[i], Graphics.TOP | Graphics.LEFT);
					g.drawRegion(menu_panel, 0, 0, 65, 26, Sprite.TRANS_MIRROR, 120-menu_panel_main_page_anim_frames[animate_menu_frame_no][0], game_pause_text_y_coordinates[i], Graphics.TOP | Graphics.LEFT);
					drawMenuFont(g, game_pause_text[i], 
							(120-getWidthOfStringForMenuFont(game_pause_text[i])/2)-menu_panel_main_page_anim_frames[animate_menu_frame_no][0],
							(game_pause_text_y_coordinates[i])+10, 1);
				}
			}
			// The selected row is drawn again in font style 0 over its style-1 text, using the
			// same offset sign as its row so it moves with its panel.
			if(point==1)
			{
				if(soundOn==true)
				{
					drawMenuFont(g, menu_text[menu_text.length-1], (120-getWidthOfStringForMenuFont(menu_text[menu_text.length-1])/2)+menu_panel_main_page_anim_frames[animate_menu_frame_no][0], game_pause_text_y_coordinates[point]+10, 0);
				}
				else
				{
					drawMenuFont(g, game_pause_text[point], 
							(120-getWidthOfStringForMenuFont(game_pause_text[point])/2)+menu_panel_main_page_anim_frames[animate_menu_frame_no][0],
							(game_pause_text_y_coordinates[point])+10, 0);
				}
			}
			else
			{
				drawMenuFont(g, game_pause_text[point], 
						(120-getWidthOfStringForMenuFont(game_pause_text[point])/2)-menu_panel_main_page_anim_frames[animate_menu_frame_no][0],
						(game_pause_text_y_coordinates[point])+10, 0);
			}
			// Sliding in plays the frames from high to 0. The flag drops on frame 0, and the
			// counter is still decremented afterwards.
			if(animate_menu_frame_no <= 0)
			{
				animate_menu=false;
			}
			animate_menu_frame_no--;
		}
		else
		{
			for(int i=0;i<game_pause_text_y_coordinates.length;i++)
			{
				if(i==1)
				{
					//rendering for sound_setting
					g.drawImage(menu_panel, 55+menu_panel_main_page_anim_frames[animate_menu_frame_no][0], game_pause_text_y_coordinates[i], Graphics.TOP | Graphics.LEFT);
					g.drawRegion(menu_panel, 0, 0, 65, 26, Sprite.TRANS_MIRROR, 120+menu_panel_main_page_anim_frames[animate_menu_frame_no][0], game_pause_text_y_coordinates[i], Graphics.TOP | Graphics.LEFT);
					if(soundOn==true)
					{
						drawMenuFont(g, menu_text[menu_text.length-1], 
								(120-getWidthOfStringForMenuFont(menu_text[menu_text.length-1])/2)+menu_panel_main_page_anim_frames[animate_menu_frame_no][0],
								(game_pause_text_y_coordinates[i])+10, 1);
					}
					else
					{
						drawMenuFont(g, game_pause_text[i], 
								(120-getWidthOfStringForMenuFont(game_pause_text[i])/2)+menu_panel_main_page_anim_frames[animate_menu_frame_no][0],
								(game_pause_text_y_coordinates[i])+10, 1);
					}
				}
				else 
				{
					g.drawImage(menu_panel, 55-menu_panel_main_page_anim_frames[animate_menu_frame_no][0], game_pause_text_y_coordinates[i], Graphics.TOP | Graphics.LEFT);
					g.drawRegion(menu_panel, 0, 0, 65, 26, Sprite.TRANS_MIRROR, 120-menu_panel_main_page_anim_frames[animate_menu_frame_no][0], game_pause_text_y_coordinates[i], Graphics.TOP | Graphics.LEFT);
					drawMenuFont(g, game_pause_text[i], 
							(120-getWidthOfStringForMenuFont(game_pause_text[i])/2)-menu_panel_main_page_anim_frames[animate_menu_frame_no][0],
							(game_pause_text_y_coordinates[i])+10, 1);
				}
			}
			if(point==1)
			{
				if(soundOn==true)
				{
					drawMenuFont(g, menu_text[menu_text.length-1], (120-getWidthOfStringForMenuFont(menu_text[menu_text.length-1])/2)+menu_panel_main_page_anim_frames[animate_menu_frame_no][0], game_pause_text_y_coordinates[point]+10, 0);
				}
				else
				{
					drawMenuFont(g, game_pause_text[point], 
							(120-getWidthOfStringForMenuFont(game_pause_text[point])/2)+menu_panel_main_page_anim_frames[animate_menu_frame_no][0],
							(game_pause_text_y_coordinates[point])+10, 0);
				}
			}
			else
			{
				drawMenuFont(g, game_pause_text[point], 
						(120-getWidthOfStringForMenuFont(game_pause_text[point])/2)-menu_panel_main_page_anim_frames[animate_menu_frame_no][0],
						(game_pause_text_y_coordinates[point])+10, 0);
			}
			// Sliding out plays frames 0 up to the last one. Only then does the target screen take
			// over.
			if(animate_menu_frame_no >= menu_panel_main_page_anim_frames.length-1)
			{
				switch(screen_type_after_menu_anim)
				{
				// Case 9 loads the in-game images before the menu images are unloaded, then falls
				// through to the break.
				case SCREEN_INGAME:
					loadIngameImages();
					unloadMenuImages();
					cinematic_block_for_enemy_king_dead=false;	
				default:
					break;
				}
				screen_type=screen_type_after_menu_anim;
			}			
			animate_menu_frame_no++;
		}
	}
	/**
	 * The secondary panel runs the other way from the main page: sliding in counts frames up, and
	 * sliding out counts down to 0.
	 */
	private void menuSecondaryPagesAnimation(Graphics g, String display_string)
	{
		if(animate_menu_into_screen)
		{
			//rendering for the secondary panel in anim mode
			g.drawImage(menu_panel, 55+menu_panel_secondary_anim_frames[animate_menu_frame_no][0], -18+menu_panel_secondary_anim_frames[animate_menu_frame_no][1], Graphics.TOP | Graphics.LEFT);
			g.drawRegion(menu_panel, 0, 0, 65, 26, Sprite.TRANS_MIRROR, 120+menu_panel_secondary_anim_frames[animate_menu_frame_no][0], -18+menu_panel_secondary_anim_frames[animate_menu_frame_no][1], Graphics.TOP | Graphics.LEFT);
			drawMenuFont(g, display_string, (120-getWidthOfStringForMenuFont(display_string)/2), -18+menu_panel_secondary_anim_frames[animate_menu_frame_no][1]+10, 0);
			if(animate_menu_frame_no >= menu_panel_secondary_anim_frames.length-1)
			{
				animate_menu = false;
			}		
			animate_menu_frame_no++;
		}
		else
		{
			//rendering for the secondary panel in anim mode
			g.drawImage(menu_panel, 55+menu_panel_secondary_anim_frames[animate_menu_frame_no][0], -18+menu_panel_secondary_anim_frames[animate_menu_frame_no][1], Graphics.TOP | Graphics.LEFT);
			g.drawRegion(menu_panel, 0, 0, 65, 26, Sprite.TRANS_MIRROR, 120+menu_panel_secondary_anim_frames[animate_menu_frame_no][0], -18+menu_panel_secondary_anim_frames[animate_menu_frame_no][1], Graphics.TOP | Graphics.LEFT);
			drawMenuFont(g, display_string, (120-getWidthOfStringForMenuFont(display_string)/2), -18+menu_panel_secondary_anim_frames[animate_menu_frame_no][1]+10, 0);
			
			if(animate_menu_frame_no <= 0)
			{
				if(screen_type_after_menu_anim == SCREEN_LOADING_DEPENDENT)
				{
					//load level with difficulty
					level=point+1;
					setActiveSequence(level);
					// Resets the loading counters so the loading screen starts from zero.
					count = loading_bar = 0;
					GameEffects.stopSounds();
					screen_type = SCREEN_LOADING_DEPENDENT;
				}
				else
					setScreenType(SCREEN_MENU_MAIN, false);
				animate_menu_into_screen=true;
				// Set to length because the decrement below runs straight away, making the first
				// frame length-1, the last valid index.
				animate_menu_frame_no = menu_panel_main_page_anim_frames.length;
				animate_menu=true;
			}	
			animate_menu_frame_no--;
		}
	}
	/**
	 * Static version of the secondary panel at the last animation frame, for when no animation is
	 * running.
	 */
	private void menuSecondaryPagesFinalPanelPosition(Graphics g, String display_string)
	{
		g.drawImage(menu_panel, 55+menu_panel_secondary_anim_frames[menu_panel_secondary_anim_frames.length-1][0], 
				-18+menu_panel_secondary_anim_frames[menu_panel_secondary_anim_frames.length-1][1], Graphics.TOP | Graphics.LEFT);
		g.drawRegion(menu_panel, 0, 0, 65, 26, Sprite.TRANS_MIRROR, 120+menu_panel_secondary_anim_frames[menu_panel_secondary_anim_frames.length-1][0], 
				-18+menu_panel_secondary_anim_frames[menu_panel_secondary_anim_frames.length-1][1], Graphics.TOP | Graphics.LEFT);
		drawMenuFont(g, display_string, (120-getWidthOfStringForMenuFont(display_string)/2), 
				-18+menu_panel_secondary_anim_frames[menu_panel_secondary_anim_frames.length-1][1]+10, 0);
	}
	private void menuMainPageAnimation(Graphics g)
	{
		if(animate_menu_into_screen)
		{
			drawMenuElementAniamted(g, point);
			if(animate_menu_frame_no <= 0)
			{
				animate_menu=false;
			}
			animate_menu_frame_no--;
		}
		else
		{
			drawMenuElementAniamted(g, point);
			if(animate_menu_frame_no >= menu_panel_main_page_anim_frames.length-1)
			{
				resetSecondaryMenuAnimVariables(true);
				// currStr and helpPage are shared by the help, about and epic screens. Clearing them
				// makes the next text screen load its own array from its first page.
				currStr = null;
				helpPage = 0;
				screen_type=screen_type_after_menu_anim;
			}			
			animate_menu_frame_no++;
		}
	}
	static byte addContinueIndex;
	
	public void playSound(int state)
	{
		switch (state)
		{
		case 0:
			GameEffects.playTitle();
			break;
	    case 1:
	    	GameEffects.playMenu();
	    	break;
	    case 2:
	    	GameEffects.playLevelUp();
	    	break;
	    case 3:
	    	GameEffects.playGameWin();
	    	break;
	    case 4:
	    	GameEffects.playGameLose();
	    	break;
	    case 5:
	    	GameEffects.playAstra();
	    	break;
	    case 6:
	    	GameEffects.playBlast();
	    	break;
	    case 7:
	    	GameEffects.playDust();
	    	break;
	    case 8:
	    	GameEffects.playKingDie();
	    	break;		 
		}
		
		// -1 means no sound is pending. It is reset after every call, including states with no
		// matching case.
		soundState=-1;
	}
     public static RecordStore rSettings;
     static String sSettingstorename;	
     static byte lastPlayedLevel;
     
     

     
     
    /**
	 * sets the record store name and loads the settings from it
	 * @param sSetname database name
	 */
	static void setDatabase(String sSetname)
	{
		sSettingstorename = sSetname;
		loadSettings();
		getSettings();
	}
    
    /**
	 * opens the settings store and adds the default record if it is empty
	 */
	public static void loadSettings()
	{
		try
		{
			rSettings = RecordStore.openRecordStore(sSettingstorename, true);
			if(rSettings.getNumRecords()<1)
			{
				// Fresh stores get the default "unlocked:played:won" record: unlocked 1, played 1,
				// won 0. In a new store it becomes record id 1, which is the id the other methods
				// read and write.
				rSettings.addRecord("1:1:0".getBytes(), 0, "1:1:0".getBytes().length);
			}
			rSettings.closeRecordStore();
		}
		catch(Exception e)
		{
			System.out.println("error in load settings");
		}
	}
	/**
	 * reads the "unlocked:played:won" record into the settings fields
	 */
	public static void getSettings()
	{
		try
		{
			rSettings = RecordStore.openRecordStore(sSettingstorename, true);
			String settings_record=new String(rSettings.getRecord(1));
			// For "1:1:0": indexOf(":") is 1, so this runs once, reads unlocked=1 and leaves
			// "1:0". The second loop then reads played=1 and won=0.
			for(int i=0;i<settings_record.indexOf(":");i++)
			{
				lastUnlockedLevel = (byte)Integer.parseInt(settings_record.substring(0, 1));
				settings_record = settings_record.substring(i+2, settings_record.length());
			}
			
			for(int i=0;i<settings_record.indexOf(":");i++)
			{
				lastPlayedLevel = (byte)Integer.parseInt(settings_record.substring(0, 1));
				GameWinDone = (byte)Integer.parseInt(settings_record.substring(i+2, settings_record.length()));
			}
			
			//offer continue when a level beyond the first is unlocked and the game is not yet won
			if((lastUnlockedLevel >1)&&(GameWinDone == 0))
				addContinueIndex = 0;
			else 
				addContinueIndex = 1;	
			
			rSettings.closeRecordStore();
		}
		catch(Exception e)
		{
			System.out.println("error in load settings");
		}
	}

	/**
	 * Writes the record in the same "unlocked:played:won" form, then reloads it so
	 * addContinueIndex follows the new values.
	 */
	public static void  storeSettings(byte lastUnlockedLevel, byte lastPlayedLevel, byte GameWinDone) 
	{
		try
		{
			rSettings = RecordStore.openRecordStore(sSettingstorename, true);
			rSettings.setRecord(1,
					(Integer.toString(lastUnlockedLevel)+":"
							+Integer.toString(lastPlayedLevel) +":"
							+Integer.toString(GameWinDone)).getBytes(), 0
							, (Integer.toString(lastUnlockedLevel)+":"
									+Integer.toString(lastPlayedLevel) +":"
									+Integer.toString(GameWinDone)).getBytes().length);
			rSettings.closeRecordStore();
		}
		catch(Exception e)
		{
			System.out.println("error in load settings");
		}
		getSettings();
	}
	
	     
///////////////handling menu screens////////////////////////	

	public void setScreenType(int set_screen_type, boolean initialise_sound)
	{
		switch(set_screen_type)
		{
		case SCREEN_MENU_MAIN:
			// The main menu opens with the continue entry (index 0) selected only when getSettings
			// offered it; otherwise index 1 is selected.
			point = addContinueIndex;
			if(initialise_sound==true)
			{
				// Only sets up the menu sound. It also sets soundState to 1, which playSound
				// resets to -1.
				GameEffects.InitialiseSounds(GameEffects.sounds[1]);
				soundState=1;
			}
			screen_type=set_screen_type;	
			break;
		}
	}
	
	static int headerPanelY = 16;
	
	static boolean showMenuPanelExitAnim = false;
	static boolean showHeaderPanelExitAnim = false;
	int helpLen;
	
	static final byte left_margin = 30;
	static final byte top_margin = 86;
	static final int bottom_margin = 234;
	
	
	static final byte spacing_between_lines = 11;
	/** The text scroling region height. */
	static final int text_scroling_region_height = 148;
	int scrolling_factor;
	static final int SCROLLING_RATE = 2;
	
	

	int increment_line_number;
	static final byte HELP_TEXT = 2;
	static final byte ABOUT_TEXT = 3;
	static final byte THE_EPIC_TEXT = 5;
	
	//drawing the scroller for scrolling lines
	void drawScroller(Graphics g)
	{
		// The scroller image holds both arrows side by side. The clip shows half or all of it, 48
		// px above the bottom edge.
		int diffY = 48;
		if(helpPage==0)
		{

			//draw next scroll bar
			g.setClip(120-scroller.getWidth()/4, 320-diffY-scroller.getHeight(), scroller.getWidth()/2, scroller.getHeight());
			g.drawImage(scroller, 120-scroller.getWidth()*3/4, 320-diffY-scroller.getHeight(), Graphics.TOP | Graphics.LEFT);
			g.setClip(0,0,WIDTH,HEIGHT);
		}
		else if(helpPage==totalPage-1)
		{
			//draw prev scroll bar
			g.setClip(120-scroller.getWidth()/4, 320-diffY-scroller.getHeight(), scroller.getWidth()/2, scroller.getHeight());
			// Last page: the image starts at the clip edge, so only its left half shows.
			g.drawImage(scroller, 120-scroller.getWidth()/4, 320-diffY-scroller.getHeight(), Graphics.TOP | Graphics.LEFT);
			g.setClip(0,0,WIDTH,HEIGHT);
		}
		else
		{
			//draw both scroll bar
			g.setClip(120-scroller.getWidth()/2, 320-diffY-scroller.getHeight(), scroller.getWidth(), scroller.getHeight());
			g.drawImage(scroller, 120-scroller.getWidth()/2, 320-diffY-scroller.getHeight(), Graphics.TOP | Graphics.LEFT);
			g.setClip(0,0,WIDTH,HEIGHT);
		}
		// Restores the full-screen clip for later drawing.
		g.setClip(0,0,WIDTH,HEIGHT);
	}
	
	void draw_TheEpic(Graphics g, boolean ingame_epic)
	{
		int k = 0;
		if(currStr == null)
		{
			currStr = loadTextArray(THE_EPIC_TEXT, "/Text_Data/InterfaceStringArray");
		}
		helpLen = currStr.length;
		
		// Page count is the ceiling of lines/num_lines_per_page, e.g. 25 lines at 10 per page
		// gives 3. num_lines_per_page must be non-zero before this runs.
		if(currStr.length% num_lines_per_page ==0)
		{
			totalPage = (byte)(currStr.length/num_lines_per_page);
		}
		else
		{
			totalPage = (byte)((currStr.length/num_lines_per_page) + 1);
		}
		int page_end;
		// End index (exclusive) of the current page: min((helpPage+1)*N, helpLen).
		if((helpPage*num_lines_per_page + num_lines_per_page)<helpLen)
			page_end = (helpPage*num_lines_per_page + num_lines_per_page);
		else
			page_end = helpLen;
		// Text shows only once the header panel has settled at y=16, or while it animates out.
		if((headerPanelY == 16) || showHeaderPanelExitAnim)
		{
			for(int i=helpPage*num_lines_per_page;i<page_end;i++)
			{
				if(ingame_epic)
				{
					drawMenuFont(g, currStr[i], left_margin, top_margin + k*spacing_between_lines, 0);							
				}
				else
				{
					drawMenuFont(g, currStr[i], left_margin, top_margin +k*spacing_between_lines, 1);
				}
				k++;
			}
			
				if(!ingame_epic)
					drawScroller(g);
			
		}
		// Page counter "n/total" at the bottom left, 1-based.
		if(!ingame_epic)
			drawMenuFont(g, ""+(helpPage+1)+"/"+totalPage, 10, 306, 0);
	}
	
	void draw_TheIngameEpic(Graphics g)
	{
		int k = 0;
		if(currStr == null)
		{
			currStr = loadTextArray(THE_EPIC_TEXT, "/Text_Data/InterfaceStringArray");
		}
		helpLen = currStr.length;
		// Only the first num_lines_per_page lines of the epic text ever scroll.
		for(int i = 0;i < num_lines_per_page;i++)
		{
			// Line i starts at 234+11i and rises 2 px per frame. It is drawn only strictly between
			// y=86 and y=234, so line i first shows on the frame after 5.5*i.
			int temp_bottom = bottom_margin + i*spacing_between_lines - SCROLLING_RATE*scrolling_factor;
			
			if((temp_bottom < bottom_margin) && (temp_bottom > top_margin))
			{
				drawMenuFont(g, currStr[i], 16, temp_bottom, 0);
			}
			
		}
		scrolling_factor++;
	}
	
	
	void draw_Help(Graphics g)
	{
		int k = 0;
		if(currStr == null)
		{
			currStr = loadTextArray(HELP_TEXT, "/Text_Data/InterfaceStringArray");
		}
		helpLen = currStr.length;
		
		if(currStr.length% num_lines_per_page ==0)
		{
			totalPage = (byte)(currStr.length/num_lines_per_page);
		}
		else
		{
			totalPage = (byte)((currStr.length/num_lines_per_page) + 1);
		}
		int page_end;
		if((helpPage*num_lines_per_page + num_lines_per_page)<helpLen)
			page_end = (helpPage*num_lines_per_page + num_lines_per_page);
		else
			page_end = helpLen;
		int length;
		byte lengthZeroStr = 0;
		
		if((headerPanelY == 16) || showHeaderPanelExitAnim)
		{
			for(int i=helpPage*num_lines_per_page;i<page_end;i++)
			{
				length = getWidthOfStringForMenuFont(currStr[i]);
				// Each empty line seen so far on this page pulls the following lines up by 6 px.
				// The count restarts on each page.
				if(length ==0)
				{
					++lengthZeroStr;
				}
				// Lines 1, 4, 7 and 10 use font style 0; all other lines use style 1.
				if((i==1)||(i==4)||(i==7)||(i==10))
					drawMenuFont(g, currStr[i], 120-getWidthOfStringForMenuFont(currStr[i])/2, top_margin + (k*spacing_between_lines)-lengthZeroStr*6, 0);
				else
					drawMenuFont(g, currStr[i], 120-getWidthOfStringForMenuFont(currStr[i])/2, top_margin + (k*spacing_between_lines)-lengthZeroStr*6, 1);

				k++;
			}
		}
	}
	/**
	 * The about text is not paged. Every line is drawn centred, starting at y=111.
	 */
	void draw_About(Graphics g)
	{
		if(currStr == null)
		{
			currStr = loadTextArray(ABOUT_TEXT, "/Text_Data/InterfaceStringArray");
		}
		if((headerPanelY == 16)||showHeaderPanelExitAnim)
			for(int i=0;i<currStr.length;i++)
			{
				drawMenuFont(g, currStr[i], 120-getWidthOfStringForMenuFont(currStr[i])/2, 111+i*spacing_between_lines, 1);
			}
	}
	///////////////done with stuff related to menu screens/////////


    /**
     * Row index into the placement, position and orientation tables. It keeps its last value
     * between calls to repositionWorldProps.
     */
    int prop_placement_array_value = 0;
    /**
     * Shared by all instances; goToAttackMode clears it.
     */
    static String[] currStr;

     private void loadWorldProps_800x800() {

        for (int i = 0; i < MAX_NUMBER_OF_UNIQUE_PROP_SIZES[0]; i++) {

            // Only every third index loads the model and its texture image afresh. The other
            // indices copy the group loaded at the start of their block of three. Copies share
            // that group's appearance and texture, so a different image needs its own load.
            if ((i % 3) == 0) {
                try {
                    dummy_world = (World) Loader.load("/World_Props/Final/Prop_800x800.m3g")[0];
                     } catch (Exception e) {
                    System.out.println("Err loading TargetPlane..." + e);
                }

                //SET TEXTURE so that all props have the same texture.
                world_prop_texture_2d = (Texture2D) ((Group) dummy_world).find(10);
                world_prop_appearance = (Appearance) ((Group) dummy_world).find(11);
                CompositingMode world_prop_compo = new CompositingMode();
                // With depth writes off, transparent texels of a prop do not hide geometry drawn
                // after it.
                world_prop_compo.setBlending(CompositingMode.ALPHA);   //see through to blank
                world_prop_compo.setAlphaWriteEnable(false);
                world_prop_compo.setDepthWriteEnable(false);
                world_prop_appearance.setCompositingMode(world_prop_compo);

                Image world_prop_image = null;

                try {
                     if (i == 0) {
                        world_prop_image = Image.createImage("/World_Props/Final/Dead_enemy_Wheel_64x64.png");
                    } else {
                        world_prop_image = Image.createImage("/World_Props/Final/Dead_horse_chariot_64x64.png");
                    }
                } catch (Exception ex) {
                    System.out.println(" err loading World_Props/dead_shoilder2 Broken_chariot_32x32.png images ");
                    ex.printStackTrace();
                }
                world_prop_image_2D = new Image2D(Image2D.RGBA, world_prop_image);
                world_prop_texture_2d.setImage(world_prop_image_2D);
                world_prop_image = null;


                world_prop_1_800x800_group[i] = new Group();

                // A node can have only one parent, so each child is removed from the loaded world
                // before being added to the new group. Index 0 is taken each time because removal
                // shifts the rest down.
                while (dummy_world.getChildCount() != 0) {
                    Node n = dummy_world.getChild(0);
                    dummy_world.removeChild(n);
                    world_prop_1_800x800_group[i].addChild(n);
                    n = null;
                }

                world.addChild(world_prop_1_800x800_group[i]);

            } else {

                // Index 0 gets the wheel image and index 3 the chariot image; indices 1-2 and 4
                // onward copy one of those two groups.
                if (i < 3) {
                    world_prop_1_800x800_group[i] = (Group) world_prop_1_800x800_group[0].duplicate();
                } else {
                    world_prop_1_800x800_group[i] = (Group) world_prop_1_800x800_group[3].duplicate();
                }

                world.addChild(world_prop_1_800x800_group[i]);
            }

        } //for (int i = 0; i < MAX_NUMBER_OF_UNIQUE_PROP_SIZES[0]; i++) ends

    }  //void loadWorldProps_800x800() ends

    private void loadWorldProps_200x200() {

        for (int i = 0; i < MAX_NUMBER_OF_UNIQUE_PROP_SIZES[1]; i++) {

            if ((i % 3) == 0) {
                try {
                    dummy_world = (World) Loader.load("/World_Props/Final/Prop_200x200.m3g")[0];
                     } catch (Exception e) {
                    System.out.println("Err loading TargetPlane..." + e);
                }

                //SET TEXTURE so that all props have the same texture.
                world_prop_texture_2d = (Texture2D) ((Group) dummy_world).find(10);
                world_prop_appearance = (Appearance) ((Group) dummy_world).find(11);
                CompositingMode world_prop_compo = new CompositingMode();
                world_prop_compo.setBlending(CompositingMode.ALPHA);   //see through to blank
                world_prop_compo.setAlphaWriteEnable(false);
                world_prop_compo.setDepthWriteEnable(false);
                world_prop_appearance.setCompositingMode(world_prop_compo);


                Image world_prop_image = null;

                try {
                    // Index 0 uses the arrow image, index 3 the Gadha image and index 6 the rock
                    // image. Each following pair of indices copies one of them.
                    if (i == 0) {
                        world_prop_image = Image.createImage("/World_Props/Final/Arrow_16X16.png");
                    } else if (i == 3) {
                        world_prop_image = Image.createImage("/World_Props/Final/Gadha_16X16.png");
                    } else {
                        world_prop_image = Image.createImage("/World_Props/Final/Rock_16x16.png");
                    }
                } catch (Exception ex) {
                    System.out.println(" err loading World_Props/dead_shoilder2 Broken_chariot_32x32.png images ");
                    ex.printStackTrace();
                }

                world_prop_image_2D = new Image2D(Image2D.RGBA, world_prop_image);
                world_prop_texture_2d.setImage(world_prop_image_2D);
                world_prop_image = null;
                world_prop_3_200x200_group[i] = new Group();

                while (dummy_world.getChildCount() != 0) {
                    Node n = dummy_world.getChild(0);
                    dummy_world.removeChild(n);
                    world_prop_3_200x200_group[i].addChild(n);
                    n = null;
                }

                world.addChild(world_prop_3_200x200_group[i]);
            } else {
                if (i < 3) {
                    world_prop_3_200x200_group[i] = (Group) world_prop_3_200x200_group[0].duplicate();
                } else if (i < 6) {
                    world_prop_3_200x200_group[i] = (Group) world_prop_3_200x200_group[3].duplicate();
                } else {
                    world_prop_3_200x200_group[i] = (Group) world_prop_3_200x200_group[6].duplicate();
                }

                world.addChild(world_prop_3_200x200_group[i]);
            }

        } //for (int i = 0; i < MAX_NUMBER_OF_UNIQUE_PROP_SIZES[1]; i++) ends

    }  //void loadWorldProps_200x200() ends

    private void loadWorldProps_400x400() {

        for (int i = 0; i < MAX_NUMBER_OF_UNIQUE_PROP_SIZES[2]; i++) {

            if ((i % 3) == 0) {
                try {
                    dummy_world = (World) Loader.load("/World_Props/Final/Prop_400x400.m3g")[0];
                 } catch (Exception e) {
                    System.out.println("Err loading TargetPlane..." + e);
                }

                //SET TEXTURE so that all props have the same texture.
                world_prop_texture_2d = (Texture2D) ((Group) dummy_world).find(10);
                world_prop_appearance = (Appearance) ((Group) dummy_world).find(11);
                CompositingMode world_prop_compo = new CompositingMode();
                world_prop_compo.setBlending(CompositingMode.ALPHA);   //see through to blank
                world_prop_compo.setAlphaWriteEnable(false);
                world_prop_compo.setDepthWriteEnable(false);
                world_prop_appearance.setCompositingMode(world_prop_compo);


                Image world_prop_image = null;

                try {
                    // Index 0 uses the dead enemy image; index 3 and above use the broken chariot
                    // image.
                    if (i == 0) {
                        world_prop_image = Image.createImage("/World_Props/Final/02_Dead_enemy_32x32.png");
                    } else {
                        world_prop_image = Image.createImage("/World_Props/Final/02_broken_chariot_top_32x32.png");
                    }
                } catch (Exception ex) {
                    System.out.println(" err loading World_Props/dead_shoilder2 Broken_chariot_32x32.png images ");
                    ex.printStackTrace();
                }

                world_prop_image_2D = new Image2D(Image2D.RGBA, world_prop_image);
                world_prop_texture_2d.setImage(world_prop_image_2D);
                world_prop_image = null;
                world_prop_6_400x400_group[i] = new Group();

                while (dummy_world.getChildCount() != 0) {
                    Node n = dummy_world.getChild(0);
                    dummy_world.removeChild(n);
                    world_prop_6_400x400_group[i].addChild(n);
                    n = null;
                }

                world.addChild(world_prop_6_400x400_group[i]);
            } else {
                if (i < 3) {
                    world_prop_6_400x400_group[i] = (Group) world_prop_6_400x400_group[0].duplicate();
                } else {
                    // The source is the group at index MAX/2. It must already be filled when the
                    // first copy after index 3 runs, which holds only while the size is at most 7.
                    world_prop_6_400x400_group[i] = (Group) world_prop_6_400x400_group[MAX_NUMBER_OF_UNIQUE_PROP_SIZES[2] / 2 ].duplicate();
                }

                world.addChild(world_prop_6_400x400_group[i]);
            }

        } //for (int i = 0; i < MAX_NUMBER_OF_UNIQUE_PROP_SIZES[2]; i++) ends

    }  //void loadWorldProps_400x400() ends

     public void repositionWorldProps() {
        // Levels other than 1 to 5, and level 1 sequences other than 1 to 4, leave the previous
        // layout index in place.
        switch (level) {
            case 1:
                switch (sequence) {
                    case 1:
                        prop_placement_array_value = 5;
                        break;

                    case 2:
                        prop_placement_array_value = 1;
                        break;

                    case 3:
                        prop_placement_array_value = 2;
                        break;

                    case 4:
                        prop_placement_array_value = 3;
                        break;

                }
                break;   //level 1 ends

            case 2:
                if (sequence < 5) {
                    prop_placement_array_value = 0;
                } else if (sequence < 7) {
                    prop_placement_array_value = 1;
                } else {
                    prop_placement_array_value = 7;
                }
                break;  //level 2 ends

            case 3:
                if (sequence < 7) {
                    if (sequence == 1) {
                        prop_placement_array_value = 1;
                    } else {
                        prop_placement_array_value = 4;
                    }

                } else if (sequence < 11) {
                    prop_placement_array_value = 2;
                } else {
                    prop_placement_array_value = 7;
                }
                break;  //level 3 ends

            case 4:
                switch (sequence) {

                    case 2:
                        prop_placement_array_value = 7;
                        break;

                    case 5:
                        prop_placement_array_value = 0;
                        break;

                    case 6:
                        prop_placement_array_value = 6;
                        break;

                    case 7:
                        prop_placement_array_value = 2;
                        break;

                    case 8:
                        prop_placement_array_value = 3;
                        break;

                    default:
                        prop_placement_array_value = 3;
                        break;

                }
                break;  //level 4 ends

            case 5:
                switch (sequence) {
                    case 1:
                        prop_placement_array_value = 0;
                        break;

                    case 2:
                        prop_placement_array_value = 7;
                        break;

                    case 3:
                        prop_placement_array_value = 4;
                        break;

                    case 6:
                        prop_placement_array_value = 2;
                        break;

                    case 7:
                        prop_placement_array_value = 6;
                        break;

                    default:
                        prop_placement_array_value = 5;
                        break;

                }
                break;  //level 5 ends
        }

        ((Transformable) world_prop_rock_mesh_1).setTranslation(world_prop_rock_position[prop_placement_array_value][0][0], world_prop_rock_position[prop_placement_array_value][0][1], world_prop_rock_position[prop_placement_array_value][0][2]);
        ((Transformable) world_prop_rock_mesh_1).setOrientation(world_prop_rock_orientation[prop_placement_array_value][0], 0, 0, 1);
        ((Transformable) world_prop_rock_mesh_2).setTranslation(world_prop_rock_position[prop_placement_array_value][1][0], world_prop_rock_position[prop_placement_array_value][1][1], world_prop_rock_position[prop_placement_array_value][1][2]);
        ((Transformable) world_prop_rock_mesh_2).setOrientation(world_prop_rock_orientation[prop_placement_array_value][1], 0, 0, 1);
        int prop_array_no = 0;
        int prop_no = 0;
        // prop_array_no counts blocks of three across all sizes. The cases below map blocks 0-1 to
        // the 800x800 groups, 2-4 to the 200x200 groups and 5-6 to the 400x400 groups, so the
        // per-size counts must be 2, 3 and 2 in that order. Any further block is neither placed
        // nor reset.
        for (int i = 0; i < MAX_NO_OF_PROPS_OF_THE_PARTICULAR_SIZE.length; i++) {
            for (int j = 0; j < MAX_NO_OF_PROPS_OF_THE_PARTICULAR_SIZE[i]; j++) {
                for (int k = 0; k < 3; k++) {

                    // PROP_PLACEMENTS gives how many of the block's three groups are used in this
                    // layout. Used ones take consecutive entries of world_prop_position, and the
                    // rest are reset. Example: a count of 1 for block 1 places group 3 and resets
                    // groups 4 and 5.
                    if (k < PROP_PLACEMENTS[prop_placement_array_value][prop_array_no]) {
                        switch (prop_array_no) {

                            case 0:
                            case 1:
                                ((Transformable) world_prop_1_800x800_group[k + j * 3]).setTranslation(world_prop_position[prop_placement_array_value][prop_no][0], world_prop_position[prop_placement_array_value][prop_no][1], world_prop_position[prop_placement_array_value][prop_no][2]);
                                ((Transformable) world_prop_1_800x800_group[k + j * 3]).setOrientation(world_prop_orientation[prop_placement_array_value][prop_no], 0, 0, 1);
                                prop_no++;
                                break;

                            case 2:
                            case 3:
                            case 4:
                                ((Transformable) world_prop_3_200x200_group[k + j * 3]).setTranslation(world_prop_position[prop_placement_array_value][prop_no][0], world_prop_position[prop_placement_array_value][prop_no][1], world_prop_position[prop_placement_array_value][prop_no][2]);
                                ((Transformable) world_prop_3_200x200_group[k + j * 3]).setOrientation(world_prop_orientation[prop_placement_array_value][prop_no], 0, 0, 1);
                                prop_no++;

                                break;

                            case 5:
                            case 6:
                                ((Transformable) world_prop_6_400x400_group[k + j * 3]).setTranslation(world_prop_position[prop_placement_array_value][prop_no][0], world_prop_position[prop_placement_array_value][prop_no][1], world_prop_position[prop_placement_array_value][prop_no][2]);
                                ((Transformable) world_prop_6_400x400_group[k + j * 3]).setOrientation(world_prop_orientation[prop_placement_array_value][prop_no], 0, 0, 1);
                                prop_no++;
                                break;
                        }
                    } else {
                        switch (prop_array_no) {
                            case 0:
                            case 1:
                                resetWorldProp(world_prop_1_800x800_group[k + j * 3]);
                                break;

                            case 2:
                            case 3:
                            case 4:
                                resetWorldProp(world_prop_3_200x200_group[k + j * 3]);
                                break;

                            case 5:
                            case 6:
                                resetWorldProp(world_prop_6_400x400_group[k + j * 3]);
                                break;
                        }
                    }
                }

                prop_array_no++;

            }

        }
    }

      /**
       * The row king_active_no of the combination table picks the body and torso image files.
       * enemy_king_number must index a king already created, 0 to 2.
       */
      private void setEnemyKingTexture(int enemy_king_number, int king_active_no) {
        Image enemy_king_body_image = null;
        Image enemy_king_torso_image = null;
        try {
            enemy_king_body_image = Image.createImage(enemy_king_body_image_file[enemy_king_body_torso_combination[king_active_no][0]]);
            enemy_king_torso_image = Image.createImage(enemy_king_torso_image_file[enemy_king_body_torso_combination[king_active_no][1]]);
        } catch (Exception ex) {
            System.out.println(" err loading setEnemyKingTexture");
            ex.printStackTrace();
        }


        // Both images are RGB, so king textures carry no alpha.
        enemy_king_body_image2D = new Image2D(Image2D.RGB, enemy_king_body_image);
        enemy_king_torso_image2D = new Image2D(Image2D.RGB, enemy_king_torso_image);
        enemy_king[enemy_king_number].enemy_king_body_texture_2d.setImage(enemy_king_body_image2D);
        enemy_king[enemy_king_number].enemy_king_torso_texture_2d.setImage(enemy_king_torso_image2D);
        enemy_king_body_image = null;
        enemy_king_torso_image = null;


    }  //setEnemyKingTexture

static String[] loadTextArray(int arrayId, String fileName) {

        DataInputStream dis = null;
        try {
            // Resource format: one byte holding the array count N, then N bytes of string counts,
            // then one length byte per string for every array in order, then all string bytes in
            // the same order. Every length is a signed byte, so a count or length above 127 reads
            // as negative, the array allocation throws, and null is returned. Any read failure
            // also returns null, never a partial array.
            dis = new DataInputStream(fileName.getClass().getResourceAsStream(fileName));

            byte no_of_arrays = dis.readByte();
            byte[] no_of_elements_per_array = new byte[no_of_arrays];
            int initialBytesToSkip = 0;
            int bytesToSkip = 0;


            for (int i = 0; i < no_of_elements_per_array.length; i++) {
                no_of_elements_per_array[i] = dis.readByte();
            }
            byte[] sizeOf_Each_String = new byte[no_of_elements_per_array[arrayId]];

            // sum the string lengths of all arrays before the requested one
            for (int i = 0; i < arrayId; i++) {
                for (int k = 0; k < no_of_elements_per_array[i]; k++) {
                    int tmpBytesToSkip = dis.readByte();
                    bytesToSkip += tmpBytesToSkip;
                }
            }

            for (int i = 0; i < sizeOf_Each_String.length; i++) {
                sizeOf_Each_String[i] = dis.readByte();
            }

            // skip the one-byte length entries of the arrays after the requested one
            initialBytesToSkip = 0;
            for (int k = arrayId + 1; k < no_of_elements_per_array.length; k++) {
                initialBytesToSkip += no_of_elements_per_array[k];
            }

            initialBytesToSkip = dis.skipBytes(initialBytesToSkip);
            String[] text_array = new String[no_of_elements_per_array[arrayId]];

            // String bytes of earlier arrays are skipped only now, after all length bytes are
            // consumed. Example: counts {2,3}, arrayId 1, array 0 lengths 5 and 7 give 12 bytes
            // skipped here before the three requested strings are read.
            bytesToSkip = dis.skipBytes(bytesToSkip);

            for (int i = 0; i < no_of_elements_per_array[arrayId]; i++) {

                byte[] tmpBytes = new byte[sizeOf_Each_String[i]];
                for (int j = 0; j < sizeOf_Each_String[i]; j++) {

                    tmpBytes[j] = dis.readByte();
                }
                // Decoded with the platform default character encoding.
                String str = new String(tmpBytes);
                text_array[i] = str;
            }

            return text_array;
        } catch (Exception e) {
            return null;
        } finally {
            try { dis.close(); } catch (Exception e) { }
        }
    }

     public void drawGetAstraMessage(Graphics g) {

        // Layout assumes a 240x320 screen, with the box centred on y 160.
        drawDialogueBox(g, 0, 160 - (ingame_dialogue_box_height) / 2 - 4, 0);

        switch (level) {

            case 2:
                drawHintsText(g, 8);
                break;

            case 3:
                if (sequence == 3) {
                    drawHintsText(g, 11);
                } else {
                    drawHintsText(g, 15);
                }
                break;

            case 5:
                drawHintsText(g, 25);
                break;

            case 1:
            case 4:
            default:
                drawMenuFont(g, "Press # to activate astra", (240 / 2) - (getWidthOfStringForMenuFont("Press # to activate astra")) / 2, 160, 0);
                break;

        }   //switch( level ) ends

        updateTextBlinking(1);
        // The circle and digit are drawn only on the visible phase of the blink.
        if (text_blinking_visibility) {

            g.drawImage(image_number_back_circle, 120 - ((image_number_back_circle.getWidth()) / 2), 160 + (ingame_dialogue_box_height) / 2 - 4, Graphics.TOP | Graphics.LEFT);
            // The clip limits drawing to a 6x10 window, so only the part of the strip 59 pixels in
            // from its left edge shows.
            g.setClip(117, 160 + (ingame_dialogue_box_height) / 2, 6, 10);
            g.drawImage(image_number_strip, 58, 160 + (ingame_dialogue_box_height) / 2, Graphics.TOP | Graphics.LEFT);
            // The full 240x320 clip is restored so later drawing is not cut to the digit window.
            g.setClip(0, 0, WIDTH, HEIGHT);

        }   //if( text_blinking_visibility ) ends

    }   //void drawGetAstraMessage() ends

     private void resetLevel1HotSpotIntroductionVariables() {

        // All four starting targets get the green texture again and are made visible; the array
        // must already be filled.
        for (int i = 0; i < 4; i++) {
            target_prop_intially[i].target_plane_texture_2d.setImage(target_image2D_green);
            (target_prop_intially[i].target_plane_group).setRenderingEnable(true);
        }

        abhimanyu_shoot_enabled = false;

    }  //void resetLevel1HotSpotIntroductionVariables() ends

private void goToAttackMode(){

        // Leaving the introduction: the timer restarts with a limit of 4 and the cached text is
        // dropped.
        introduction_mesage_displays_on = false;
        basic_mode_played_for_first_time[0] = false;
        timer_counter = 0;
        setMaxTimerCount(4);
        currStr = null;
    }

    /**
     * Fixed spot where a dying enemy king is staged for the cinematic.
     */
    static final float DIE_CINEMATIC_PLAYING_POINT[] = {5000, 10000, 0};

    void resetDieCinematicVariables(byte enemy_king_die_cine_type) {
        die_cinematic_type = enemy_king_die_cine_type;
        float enemy_king_position[] = new float[3];
        cinematic_cam_grp.getTranslation(enemy_king_position);
        enemy_king_complete_grp[0].getTranslation(enemy_king_position);

        float temp_enemy_king_pos[] = new float[3];
        enemy_king_complete_grp[0].getTranslation(temp_enemy_king_pos);

        // arrow position relative to the enemy king
        float temp_arrow_pos[] = new float[3];
        // The arrow's offset from the king is taken before the king is moved. It is added back at
        // the playing point so the arrow stays where it hit.
        abhimanyu_arrow.arrow_mesh_group.getTranslation(temp_arrow_pos);
        for (int i = 0; i < 3; i++) {
            temp_arrow_pos[i] = temp_arrow_pos[i] - temp_enemy_king_pos[i];
        }
        cinematic_block_for_enemy_king_dead = true;


        switch (die_cinematic_type) {
            case 0:
                enemy_king_complete_grp[0].setTranslation(DIE_CINEMATIC_PLAYING_POINT[0], DIE_CINEMATIC_PLAYING_POINT[1], DIE_CINEMATIC_PLAYING_POINT[2]);
                enemy_king_complete_grp[0].setOrientation(GameConstants.soldier_grnd_orientation[1], 0, 0, 1);
                cinematic_cam_grp.setTranslation(die_type_1_cam_position[0][0], die_type_1_cam_position[0][1], die_type_1_cam_position[0][2]);
                world.setActiveCamera(cinematic_cam);

                cinematic_cam_rotation_x_grp.setOrientation(die_type_1_cam_rotation[0][0], 1, 0, 0);
                cinematic_cam_rotation_y_grp.setOrientation(die_type_1_cam_rotation[0][1], 0, 1, 0);
                cinematic_cam_rotation_z_grp.setOrientation(die_type_1_cam_rotation[0][2], 0, 0, 1);
                break;
            case 1:
                enemy_king_complete_grp[0].setTranslation(DIE_CINEMATIC_PLAYING_POINT[0], DIE_CINEMATIC_PLAYING_POINT[1], DIE_CINEMATIC_PLAYING_POINT[2]);
                enemy_king_complete_grp[0].setOrientation(GameConstants.soldier_grnd_orientation[1], 0, 0, 1);
                // Only case 1 turns the king half a turn about Z, so here he faces the other way
                // from cases 0 and 2.
                enemy_king_complete_grp[0].postRotate(180, 0, 0, 1);
                cinematic_cam_grp.setTranslation(die_type_2_cam_position[0], die_type_2_cam_position[1], die_type_2_cam_position[2]);
                cinematic_cam_rotation_x_grp.setOrientation(die_type_2_cam_rotation[0], 1, 0, 0);
                cinematic_cam_rotation_y_grp.setOrientation(die_type_2_cam_rotation[1], 0, 1, 0);
                cinematic_cam_rotation_z_grp.setOrientation(die_type_2_cam_rotation[2], 0, 0, 1);
                break;
            case 2:
                enemy_king_complete_grp[0].setTranslation(DIE_CINEMATIC_PLAYING_POINT[0], DIE_CINEMATIC_PLAYING_POINT[1], DIE_CINEMATIC_PLAYING_POINT[2]);
                enemy_king_complete_grp[0].setOrientation(GameConstants.soldier_grnd_orientation[1], 0, 0, 1);
                // Uses the same rotation as case 1, but the camera sits 6.60, 2005 and -238 units
                // away from the case 1 position along X, Y and Z.
                cinematic_cam_grp.setTranslation(die_type_2_cam_position[0] + 6.60f, die_type_2_cam_position[1] + 2005.0f, die_type_2_cam_position[2] - 238.0f);
                cinematic_cam_rotation_x_grp.setOrientation(die_type_2_cam_rotation[0], 1, 0, 0);
                cinematic_cam_rotation_y_grp.setOrientation(die_type_2_cam_rotation[1], 0, 1, 0);
                cinematic_cam_rotation_z_grp.setOrientation(die_type_2_cam_rotation[2], 0, 0, 1);
                break;
        }
        // Puts back the saved offset at the playing point. For a type outside 0 to 2 the king is
        // not moved, but the arrow still is.
        abhimanyu_arrow.arrow_mesh_group.setTranslation(DIE_CINEMATIC_PLAYING_POINT[0] + temp_arrow_pos[0], DIE_CINEMATIC_PLAYING_POINT[1] + temp_arrow_pos[1], DIE_CINEMATIC_PLAYING_POINT[2] + temp_arrow_pos[2]);
        abhimanyu_arrow.arrow_alligned_to_soldier = true;
        world.setActiveCamera(cinematic_cam);
    }

    private void drawShlokas(Graphics g, int array_id_no, int verse_no) {
        if (currStr == null) {
            currStr = loadTextArray(array_id_no, "/Text_Data/IngameStringArray");
        }
        helpLen = currStr.length;
        // Centres the block on y = 160 with 10-pixel rows. For 7 lines, (7 / 2) * 10 = 30, so the
        // rows run from 130 to 190.
        int text_start_point = 160 - (helpLen / 2) * 10;


        for (int i = 0; i < helpLen; i++) {
            if (currStr == null) {
                currStr = loadTextArray(array_id_no, "/Text_Data/IngameStringArray");
            }

            // the last verse_no lines are right aligned
            if (i >= helpLen - verse_no) {
                int length = 0;
                length = getWidthOfStringForMenuFont(currStr[i]);
                // The right edge is 25 pixels in from x = 240, so a 100-pixel line starts at 115.
                Abhimanyu_3D_Canvas.drawMenuFont(g, currStr[i], 240 - length - 25, text_start_point + i * 10, 0);
            } else {
                Abhimanyu_3D_Canvas.drawMenuFont(g, currStr[i], 25, text_start_point + i * 10, 1);
            }
        }
    }

    private void drawCharacterDialogues(Graphics g, int array_id_no, int dialogue_screen_number, int dialogue_face) {

        int text_start_x_point, text_start_y_point;
        switch (dialogue_face) {
            case 1:
                text_start_x_point = 56;
                // Face 1 puts the text 10 pixels inside a dialogue box measured up from y = 320.
                text_start_y_point = 320 - ingame_dialogue_box_height + 10;
                break;
            case 2:
                text_start_x_point = 56;
                text_start_y_point = 10;
                break;
            case 3:
                text_start_x_point = 20;
                text_start_y_point = 10;
                break;
            case 4:
                text_start_x_point = 56;
                text_start_y_point = 10;
                break;
            case 5:
                text_start_x_point = 56;
                text_start_y_point = 10;
                break;
            default:
                text_start_x_point = 10;
                text_start_y_point = 160;
                break;
        }


        if (currStr == null) {
            currStr = loadTextArray(array_id_no, "/Text_Data/IngameStringArray");
        }
        helpLen = currStr.length;

        // each dialogue screen shows up to three lines
        int line_no_from_which_display_starts = (dialogue_screen_number * 3) - 3;
        // dialogue_screen_number counts from 1: screen 1 starts at line 0 and screen 3 at line 6.
        // When fewer than three lines remain, only those are drawn. For example, 7 lines on screen
        // 3 draws line 6 alone.
        if ((line_no_from_which_display_starts + 2) >= helpLen) {
            for (int i = line_no_from_which_display_starts, j = 0; i < helpLen; i++, j++) {
                drawMenuFont(g, currStr[i], text_start_x_point, (text_start_y_point + j * 15), 0);
            }

        } else {
            for (int i = line_no_from_which_display_starts, j = 0; j < 3; i++, j++) {
                drawMenuFont(g, currStr[i], text_start_x_point, (text_start_y_point + j * 15), 0);
            }
        }

    }

    private void drawHintsText(Graphics g, int array_id_no) {
        int text_start_y_point = 138;

        if (currStr == null) {
            currStr = loadTextArray(array_id_no, "/Text_Data/IngameStringArray");
        }
        helpLen = currStr.length;


        for (int i = 0; i < helpLen; i++) {
            if (currStr == null) {
                currStr = loadTextArray(array_id_no, "/Text_Data/IngameStringArray");
            }
            if (i == 0) {
                // The first line is indented to x = 65. The rest start at x = 25, 10 pixels apart
                // from y = 138.
                drawMenuFont(g, currStr[i], 65, text_start_y_point + i * 10, 0);
            } else {
                drawMenuFont(g, currStr[i], 25, text_start_y_point + i * 10, 0);
            }
        }


    }

    //loading the 2D images of the fire transition
    private void loadFireTransitionImage() {
        Image world_grnd_fire_image_start = null;
        Image world_grnd_fire_image_end = null;

        try {
            world_grnd_fire_image_start = Image.createImage("/World_Panning/entering_fire.png");
            world_grnd_fire_image_end = Image.createImage("/World_Panning/leaving_fire.png");
        } catch (Exception ex) {
            System.out.println(" err loading loadFireTransitionImage ");
            ex.printStackTrace();
        }

        // The RGB format keeps no alpha channel from the PNG.
        world_grnd_fire_start_image2D = new Image2D(Image2D.RGB, world_grnd_fire_image_start);
        world_grnd_fire_image_start = null;
        world_grnd_fire_end_image2D = new Image2D(Image2D.RGB, world_grnd_fire_image_end);
        world_grnd_fire_image_end = null;

    }


    private void abhimanyuDieCineamticInitialiseVariables(boolean play_abhi_die_cinematic) {

        if (play_abhi_die_cinematic) {
            // Types 3 and 4 are kept apart from the enemy king types 0 to 2 used in
            // resetDieCinematicVariables.
            die_cinematic_type = 3;
        } else {
            die_cinematic_type = 4;
        }
        // Restarts the frame count so the cinematic plays from its first frame.
        die_cinematic_frame_number = 0;
    }

    public void abhimanyuDieCinematic() {
        // Both horse meshes are hidden for the shot.
        abhimanyu.horse[0].horse_mesh_group.setRenderingEnable(false);
        abhimanyu.horse[1].horse_mesh_group.setRenderingEnable(false);

        cinematic_cam_grp.setTranslation(abhimanyu_die_cinematic_cam_position[0],
                abhimanyu_die_cinematic_cam_position[1],
                abhimanyu_die_cinematic_cam_position[2]);
        // Each axis has its own nested group. setOrientation replaces that group's previous
        // rotation rather than adding to it.
        cinematic_cam_rotation_x_grp.setOrientation(abhimanyu_die_cinematic_cam_rotation[0], 1, 0, 0);
        cinematic_cam_rotation_y_grp.setOrientation(abhimanyu_die_cinematic_cam_rotation[1], 0, 1, 0);
        cinematic_cam_rotation_z_grp.setOrientation(abhimanyu_die_cinematic_cam_rotation[2], 0, 0, 1);
        world.setActiveCamera(cinematic_cam);


    }

    //moves the prop back to the soldier waiting position
    private void resetWorldProp(Group world_prop_group) {
        world_prop_group.setTranslation(soldier_grnd_waiting_position[0], soldier_grnd_waiting_position[1], soldier_grnd_waiting_position[2]);
    }

    //moves the props forward; every fourth completed walk cycle, one alternating set of props is displaced instead
    public void translateWorldProps(float forward_translate_value, float displacing_value, boolean translate_towards_near_end) {
        int prop_array_no = 0, prop_no = 0;
        boolean reset_the_props_set_1 = false;

        if (translate_towards_near_end) {
            // A reset frame needs both a count divisible by 4 and the completed flag, and a count
            // of 0 qualifies too. reset_odd flips each time, so the two sets of props take turns.
            if (abhimanyu_walk_cycles_completed % 4 == 0 && abhimanyu_walk_cycle_is_completed) {
                reset_the_props_set_1 = true;
                if (reset_odd) {
                    reset_odd = false;
                } else {
                    reset_odd = true;
                }
            }
        } else {
            if (enemy_3_kings_total_walk_cycles_completed % 4 == 0 && enemy_3_kings_walk_cycle_completed) {
                reset_the_props_set_1 = true;
                if (reset_odd) {
                    reset_odd = false;
                } else {
                    reset_odd = true;
                }
            }
        }
        // prop_array_no goes up once per (i, j) pair and picks both the PROP_PLACEMENTS column and
        // the case. Values above 6 match no case and move nothing.
        for (int i = 0; i < MAX_NO_OF_PROPS_OF_THE_PARTICULAR_SIZE.length; i++) {
            for (int j = 0; j < MAX_NO_OF_PROPS_OF_THE_PARTICULAR_SIZE[i]; j++) {
                for (int k = 0; k < 3; k++) {
                    // The current placement row limits how many of the three slots at k + j * 3
                    // are used. A group array needs at least 3 * (j + 1) entries.
                    if (k < PROP_PLACEMENTS[prop_placement_array_value][prop_array_no]) {
                        switch (prop_array_no) {
                            case 0:
                                // On a reset frame only the set matching reset_odd moves, by
                                // displacing_value. The others stay put and get no forward move
                                // that frame. Cases 0, 2 and 6 move when reset_odd is false, and
                                // cases 1, 3, 4 and 5 when it is true.
                                if (reset_the_props_set_1) {
                                    if (!reset_odd) {
                                        world_prop_1_800x800_group[k + j * 3].translate(0, displacing_value, 0);
                                    }
                                } else {
                                    world_prop_1_800x800_group[k + j * 3].translate(0, forward_translate_value, 0);
                                }
                                prop_no++;
                                break;
                            case 1:
                                if (reset_the_props_set_1) {
                                    if (reset_odd) {
                                        world_prop_1_800x800_group[k + j * 3].translate(0, displacing_value, 0);
                                    }
                                } else {
                                    world_prop_1_800x800_group[k + j * 3].translate(0, forward_translate_value, 0);
                                }
                                prop_no++;
                                break;
                            case 2:
                                if (reset_the_props_set_1) {
                                    if (!reset_odd) {
                                        world_prop_3_200x200_group[k + j * 3].translate(0, displacing_value, 0);
                                    }
                                } else {
                                    world_prop_3_200x200_group[k + j * 3].translate(0, forward_translate_value, 0);
                                }
                                prop_no++;
                                break;
                            case 3:
                                if (reset_the_props_set_1) {
                                    if (reset_odd) {
                                        world_prop_3_200x200_group[k + j * 3].translate(0, displacing_value, 0);
                                    }
                                } else {
                                    world_prop_3_200x200_group[k + j * 3].translate(0, forward_translate_value, 0);
                                }
                                prop_no++;
                                break;
                            case 4:
                                if (reset_the_props_set_1) {
                                    if (reset_odd) {
                                        world_prop_3_200x200_group[k + j * 3].translate(0, displacing_value, 0);
                                    }
                                } else {
                                    world_prop_3_200x200_group[k + j * 3].translate(0, forward_translate_value, 0);
                                }
                                prop_no++;
                                break;
                            case 5:
                                if (reset_the_props_set_1) {
                                    if (reset_odd) {
                                        world_prop_6_400x400_group[k + j * 3].translate(0, displacing_value, 0);
                                    }
                                } else {
                                    world_prop_6_400x400_group[k + j * 3].translate(0, forward_translate_value, 0);
                                }
                                prop_no++;
                                break;
                            case 6:
                                if (reset_the_props_set_1) {
                                    if (!reset_odd) {
                                        world_prop_6_400x400_group[k + j * 3].translate(0, displacing_value, 0);
                                    }
                                } else {
                                    world_prop_6_400x400_group[k + j * 3].translate(0, forward_translate_value, 0);
                                }
                                prop_no++;
                                break;
                        }
                    }
                }
                prop_array_no++;
            }
        }
    }

    //load the 3d mesh of the fire plane
    private void loadGrndFirePlane() {
        try {
            // Only the first root object in the file is used, and it is cast to World.
            dummy_world = (World) Loader.load("/World_Panning/World_grnd_fire_plane.m3g")[0];
        } catch (Exception e) {
            System.out.println("Err loading world level 3.. seq 1......." + e);
        }

        // The texture is looked up by user ID 11, which must be set on it in the file.
        world_grnd_fire_transition_texture_2D = (Texture2D) ((Object3D) dummy_world).find(11);
        // move all children of the loaded world into the transition group
        while (dummy_world.getChildCount() != 0) {
            // Always take child 0 and detach it first. An M3G node may have only one parent, so
            // addChild fails on a node still held by dummy_world.
            Node n = dummy_world.getChild(0);
            dummy_world.removeChild(n);
            world_grnd_fire_grass_transition_grp.addChild(n);
            n = null;
        }
        
        // The group stays hidden until the transition is shown, but it is attached to the level
        // group either way.
        world_grnd_fire_grass_transition_grp.setRenderingEnable(false);
        level_dependent_world_group.addChild(world_grnd_fire_grass_transition_grp);

    }
    //unloading the Image2D frames
    private void unloadImage2D() {
        // Dropping these references lets the images be garbage collected once nothing else holds
        // them.
        abhimanyu_water_frame_1_image2D = null;
        abhimanyu_water_frame_2_image2D = null;
        abhimanyu_smoke_frame_1_image2D = null;
        abhimanyu_smoke_frame_2_image2D = null;

        world_grnd_fire_image2D = null;
        // 6 matches the size of SFX_Image2D.
        for (int i = 0; i < 6; i++) {
            SFX_Image2D[i] = null;
        }
        target_image2D_centroid_selection_ring = null;
        target_image2D_centroid_position_ring_blue = null;
        target_image2D_centroid_position_ring_red = null;
        soldier_army_plane_image2D = null;

        for (int i = 0; i < total_no_of_frames_in_astra_ring; i++) {
            SFX_Astra_on_Plane_Image2D[i] = null;
            SFX_Astra_Straight_Plane_Image2D[i] = null;
        }
        world_grnd_fire_start_image2D = null;
        world_grnd_fire_end_image2D = null;
    }

    private void incrementSequenceMessageNumber() {
        sequence_message_number++;
        // The new message number is passed on, not the old one.
        setMaxTimerCount(sequence_message_number);
    }


	// Picks how long the current sequence message stays up, by mode, message, level and king state
	private void setMaxTimerCount(int set_sequence_message_number) {
		// The field is set before any branch, so it always holds the new message whatever the
		// mode.
		sequence_message_number = set_sequence_message_number;
		switch (basic_mode) {
		case 0:
			switch (sequence_message_number) {
			case 0:
				max_timer_count = 15;
				break;
			case 1:
				max_timer_count = 5;
				break;
			case 2:
				max_timer_count = 60;
				break;
			case 3:
				max_timer_count = 5;
				break;
			default:
				max_timer_count = 15;
			}
			break;
		case 1:
			switch (sequence_message_number) {
			case 0:
				max_timer_count = 15;
				break;
			case 1:
				max_timer_count = 60;
				break;
			case 2:
				max_timer_count = 15;
				break;
			default:
				max_timer_count = 15;
			}
			break;
		case 3:
			switch (sequence_message_number) {
			case 0:
				max_timer_count = 5;
				break;
			case 1:
				max_timer_count = 15;
				break;
			case 2:
				max_timer_count = 5;
				break;
			default:
				max_timer_count = 15;
			}
			break;
		case 4:
			switch (sequence_message_number) {
			case 0:
				max_timer_count = 15;
				break;
			case 1:
				max_timer_count = 15;
				break;
			default:
				max_timer_count = 15;
			}
			break;
		case 6:
			switch (sequence_message_number) {
			case 0:
				max_timer_count = 60;
				break;
			case 3:
				max_timer_count = 15;
				break;
			default:
				max_timer_count = 15;
			}
			break;
		case 7:
			switch (sequence_message_number) {
			case 0:
				// Level 5 shortens the opening message to 5; every other level gets 60.
				if (level == 5) {
					max_timer_count = 5;
				} else {
					max_timer_count = 60;
				}
				break;
			case 1:
				max_timer_count = 60;
				break;
			case 2:
				max_timer_count = 15;
				break;
			default:
				max_timer_count = 15;
			}
			break;
		case 8:
			switch (sequence_message_number) {
			case 0:
				max_timer_count = 15;
				break;
			case 1:
				max_timer_count = 60;
				break;
			case 2:
				max_timer_count = 15;
				break;
			default:
				max_timer_count = 15;
			}
			break;
		case 10:
			// When the king is dead, this table alone decides and its break leaves the mode
			// switch, so the tables below apply only while the king is alive.
			if (enemy_king_1_for_current_level_dead) {
				switch (sequence_message_number) {
				case 0:
					max_timer_count = 15;
					break;
				case 1:
					max_timer_count = 15;
					break;
				case 2:
					max_timer_count = 15;
					break;
				case 3:
					max_timer_count = 60;
					break;
				case 4:
					max_timer_count = 60;
					break;
				case 5:
					max_timer_count = 15;
					break;
				default:
					max_timer_count = 15;
				}
				break;
			}
			// Reached only with the king alive. Level 5 holds message 0 for 60 and other levels
			// for 5, the reverse of mode 7.
			switch (sequence_message_number) {
			case 0:
				if (level == 5) {
					max_timer_count = 60;
				} else {
					max_timer_count = 5;
				}
				break;
			case 1:
				// With the king alive, level 1 holds messages 1 and 2 for 120 against 60 on later
				// levels.
				if (level == 1 && enemy_king_1_for_current_level_dead == false) {
					max_timer_count = 120;
				} else {
					max_timer_count = 60;
				}
				break;
			case 2:
				if (level == 1 && enemy_king_1_for_current_level_dead == false) {
					max_timer_count = 120;
				} else {
					max_timer_count = 60;
				}
				break;
			case 3:
				max_timer_count = 60;
				break;
			default:
				max_timer_count = 15;
			}
			break;
		case 12:
			switch (sequence_message_number) {
			case 0:
				max_timer_count = 5;
				break;
			case 1:
				max_timer_count = 5;
				break;
			default:
				max_timer_count = 15;
			}
			break;
		case 13:
			if (sequence_message_number != 0 && sequence_message_number != 4) {
				max_timer_count = 60;
			} else {
				max_timer_count = 60;
			}
			break;
		// Modes without a table, such as 2, 5, 9 and 11, fall back to 15, as do unlisted messages
		// within a mode.
		default:
			max_timer_count = 15;
		}
	}
}
