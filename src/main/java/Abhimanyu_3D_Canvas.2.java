import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Object3D;
import javax.microedition.m3g.Texture2D;
import javax.microedition.m3g.Transformable;
import javax.microedition.m3g.World;

/**
 * Canvas that holds the M3G world and runs the game on its own thread. All game state lives in
 * fields and advances one tick per pass of run().
 */
final class Abhimanyu_3D_Canvas extends Canvas implements Runnable, GameConstants {
//=======================================Global Declarations=========================================================
///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //Basic Declarations==============
    private Graphics3D g3d;
    private Thread mainThread = null;
    /**
     * run() reads this at the top of every pass; it is volatile so a change made from another
     * thread is seen.
     */
    private volatile boolean playing = true;
    public World world;
    Group level_dependent_world_group;
    /**
     * Animation time passed to World.animate and the soldier controllers, truncated to int at each
     * use.
     */
    private volatile long duration = 0;
    int max_timer_count;
    private int timer_counter = 0;
    Image menu_bg_1 = null;
    boolean animate_menu;
    boolean abhimanyu_health_meter_hide;
    boolean text_blinking_visibility;
    private boolean keysActive = true;
    int abhimanyu_auto_anim_for_fire_and_timestop_timer = 0;
    int abhimanyu_shadow_scale_factor = 0;
    public int screen_type;
    private boolean game_not_paused = true;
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
    Arrow king_arrow;
    //particle FX
    boolean sfx_animation_completed = true;
    int abhimanyu_shadow_smoke_water_height_increased;
    /**
     * Four planes per side, chosen in time-stop mode by walk cycle modulo 4.
     */
    static SFXLevelSpecific[] SFX_time_stop_soldier_plane_right = new SFXLevelSpecific[4];
    static SFXLevelSpecific[] SFX_time_stop_soldier_plane_left = new SFXLevelSpecific[4];
    //Get Astra regeneration variables
    boolean time_stop_soldier_plane_rendering_enabled;
    boolean getting_astra_activated;
    boolean health_regenration_completed;
    boolean astra_health_regen_key_pressed_is_correct = false;
    boolean astra_health_regen_key_pressed_activated = false;
    /**
     * Ticks left in the regeneration key window.
     */
    int astra_health_key_press_time = 10;
    boolean updateTargetSelectionActivated;
    //Fire and time stop variables
    int sfx_fire_key_press_time;
    /**
     * Starts true; a fire countdown reaching 0 without a correct press sets it false.
     */
    boolean sfx_fire_key_pressed_is_correct = true;
    boolean abhimanyu_walk_cycle_is_completed;
    boolean abhi_reset_once = false;
    int anim_jump_frames;
    boolean abhimanyu_trapped_in_fire;
    boolean meter_balancing_failed;
    /**
     * Time-stop meter, clamped to -35 to 35; reaching either end fails the run.
     */
    int meter_position = 0;
    boolean increment_meter;
    boolean prev_value_of_incr_meter;
    /**
     * Step size reused while the meter keeps its direction within a band.
     */
    int meter_increment_factor = 1;
    /**
     * Band, from 0 (lowest) to 4 (highest), that last chose meter_increment_factor.
     */
    int time_stop_active_range_no;
    Random rnd = new Random();
    //Level, sequence and basic mode selection
    public int level = 1;
    public int sequence;
    public int basic_mode;
    public int MAX_NO_OF_ENEMY_KINGS = 1;
    public int max_no_of_soldiers_in_current_sequence = 3;
    int sequence_transition_type;
    int soldier_respawn_rate;
    boolean enemy_king_1_for_current_level_dead;
    int MAX_SOLDIERS_TO_BE_KILLED;
    int no_of_soldiers_dead;
    //key sequence message display variables
    public boolean introduction_mesage_displays_on = true;
    /**
     * Indexed by basic mode; entry 1 is cleared when the defence introduction ends.
     */
    public boolean[] basic_mode_played_for_first_time = new boolean[7];
    public int sequence_message_number = 0;
    boolean sequence_completed_was_health_regen;
    //Game win variables
    int game_over_screen_timer;
    boolean game_win_to_main_menu;
    boolean game_win_text_message_screen;
    //Defence mode variables
    private int defence_2d_anim_type;
    int defence_2d_animation_frame_number = 0;
    int total_keysequences_generated_for_defence = 0;
    int abhimanyu_anim_type = 1;
    /**
     * Entries 1 and 2 are tested together before new defence sequences, mode changes and dust
     * rounds.
     */
    private boolean[] abhimanyu_king_alive_n_shoot_n_hit_complete = {true, true, true};
    private int NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED;
    private int keysequence_no = 0;
    boolean abhimanyu_arrow_collided_in_air = false;
    boolean abhimanyu_arrow_hit_touched_soldier = false;
    //Level & mode variable
    boolean level_completed;
    boolean additional_health_regeneration_part;
    /**
     * With abhimanyus_health_reduction_factor at 50, two hits bring this to 0.
     */
    int abhimanyu_current_health_left = 100;
    int abhimanyus_health_reduction_factor = 50;
    int enemy_king_current_health_left;
    //===============Update Target Selection========
    boolean update_target_selection_paused = false;
    /**
     * Indexed by soldier path code 0 to 3; a path is set to 0 when the soldier holding it dies.
     */
    int[] target_path_vacant_array = new int[4];
    boolean target_b4_hotspot_left_occupied;
    boolean target_b4_hotspot_center_back_occupied;
    boolean target_b4_hotspot_right_occupied;
    /**
     * The same four paths as the separate flags above, indexed by path code.
     */
    boolean[] target_b4_hotspot_occupied_array = new boolean[4];
    boolean target_hotspot_left_occupied = false;
    boolean target_hotspot_center_back_occupied = false;
    boolean target_hotspot_right_occupied = false;
    boolean target_hotspot_center_front_occupied = false;
    boolean abhimanyu_shoot_enabled = false;
    boolean enemy_king_dead;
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
    private boolean[] hotspots_turned_active = {false, false, false, false};
    private int hotspot_to_be_attacked = -1;
    public int target_active_currently = 4; //4=none selected, 0=left , 1=center back , 2=right , 3=center front
    //Target variables
    private Image2D target_image2D_green;
    private Image2D target_image2D_red;
    private Image2D target_image2D_centroid_position_ring_blue;
    /**
     * -1 means no hotspot is highlighted during the level-1 introduction.
     */
    int intro_hotpsot_active;
    //Ground variables
    Group world_grnd_grp;
    Group world_grnd_fire_grass_transition_grp = new Group();
    Texture2D world_grnd_fire_transition_texture_2D;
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
                case 0:
                    // There is no sleep here, so the loop repeats at once for as long as
                    // screen_type stays 0.
                    loadingLevelIndependentData();
                    repaint();
                    break;
                case 1:
                    loadingLevelDependentData();
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 10:
                case 12:
                case 13:
                case 14:
                case 15:
                    try {
                        // sleep is static on Thread, so it pauses whichever thread runs this loop.
                        mainThread.sleep(60);
                    } catch (Exception e) {
                        System.out.println("err...Thread sleep in run ");
                    }
                    repaint();
                    break;
                case 9:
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
                                        if (keysequence_no > NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED) {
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
                                                        // MAX_SOLDIERS_TO_BE_KILLED have died, and reaching
                                                        // the limit ends the level instead. With a limit of
                                                        // 10, counts 0 to 9 respawn and a count of 10 ends
                                                        // it.
                                                        if (no_of_soldiers_dead <= MAX_SOLDIERS_TO_BE_KILLED - 1) {
                                                            respawnSoldier(i, respawn_soldier_out_of_screen);
                                                        }
                                                        if (no_of_soldiers_dead >= MAX_SOLDIERS_TO_BE_KILLED) {
                                                            gameOverWithAbhimanyuRunningOutOfScreen(10);
                                                        }
                                                    } else if (level == 2) {
                                                        if (no_of_soldiers_dead <= MAX_SOLDIERS_TO_BE_KILLED - 1) {
                                                            respawnSoldier(i, respawn_soldier_out_of_screen);
                                                        }
                                                        // Level 2 ends this way only in sequence 6; in
                                                        // earlier sequences soldiers simply stop respawning
                                                        // at the limit.
                                                        if ((sequence == 6) && (no_of_soldiers_dead >= MAX_SOLDIERS_TO_BE_KILLED)) {
                                                            gameOverWithAbhimanyuRunningOutOfScreen(10);
                                                        }
                                                    } else if ((level == 3) && (sequence == 8)) {
                                                        // Level 3 sequence 8 respawns only while the king's
                                                        // health is below 100, and never ends the level from
                                                        // here.
                                                        if (no_of_soldiers_dead <= MAX_SOLDIERS_TO_BE_KILLED - 1 && enemy_king_current_health_left < 100) {
                                                            respawnSoldier(i, respawn_soldier_out_of_screen);
                                                        }
                                                    } else if (level == 4 && sequence == 8) {
                                                        if (no_of_soldiers_dead <= MAX_SOLDIERS_TO_BE_KILLED - 1) {
                                                            respawnSoldier(i, respawn_soldier_out_of_screen);
                                                        }
                                                        if (no_of_soldiers_dead >= MAX_SOLDIERS_TO_BE_KILLED) {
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
                                    if (keysequence_no > NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED) {
                                        switch (level) {
                                            case 2:
                                            case 3:
                                                if ((abhimanyu_king_alive_n_shoot_n_hit_complete[2] && abhimanyu_king_alive_n_shoot_n_hit_complete[1])) {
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
                                                if ((abhimanyu_king_alive_n_shoot_n_hit_complete[2] && abhimanyu_king_alive_n_shoot_n_hit_complete[1])) {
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
                                                if ((abhimanyu_king_alive_n_shoot_n_hit_complete[2] && abhimanyu_king_alive_n_shoot_n_hit_complete[1])) {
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
                                        float temp_arrow_pos[] = new float[3];
                                        ((Transformable) abhimanyu_arrow.arrow_mesh_group).getTranslation(temp_arrow_pos);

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
                                            for (int i = 0; i < MAX_NO_OF_ENEMY_KINGS; i++) {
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
                                        grnd_covered_by_3_kings = (int) (grnd_covered_by_3_kings + 300.0F); //Calculate the ground covered
                                        centroid_point = calculateThreeHorseCenterPoint();
                                        ((Transformable) target_prop[0].target_plane_group).setTranslation(centroid_point[0], centroid_point[1], 10);
                                        cursor_position = drawCursorPoint();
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
                                        if (abhimanyu_king_alive_n_shoot_n_hit_complete[1]) {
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
                                                    if (abhimanyu_king_alive_n_shoot_n_hit_complete[2]) {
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
                                        if (abhimanyu_king_alive_n_shoot_n_hit_complete[1] && sfx_animation_completed) {
                                            abhimanyu_arrow_is_already_shot = true;
                                            abhimanyu_arrow.arrow_alligned_to_soldier = false;
                                            arrow_counter = 15;
                                        }
                                        setAbhimanyuAnimation(5, -1);
                                    }
                                } else {
                                    if (abhimanyu_walk_cycles_completed >= 3) {
                                        if (!current_dust_sequence_completed) {
                                            if (abhimanyu_king_alive_n_shoot_n_hit_complete[1] && abhimanyu_king_alive_n_shoot_n_hit_complete[2]) {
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
                                    for (int i = 0; i < MAX_NO_OF_ENEMY_KINGS; i++) {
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
                        if (keysActive && (screen_type == 9)) {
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
                case 11:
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
                            if (screen_type == 11) {
                                game_over_screen_timer--;
                                if (game_over_screen_timer == 0) {
                                    if (enemy_king_dead) {
                                        introduction_mesage_displays_on = true;
                                        screen_type = 9;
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
                                                        screen_type = 11;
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
            g.setClip(0, 0, 240, 320); //Clip rectangle
            // This binds with a depth buffer and no hints. bound is set only after the bind and
            // viewport calls succeed.
            g3d.bindTarget(g, true, 0);
            g3d.setViewport(0, 0, 240, 320);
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
}
