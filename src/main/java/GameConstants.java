/**
 * Sets the fixed values of a game: a 240 by 320 screen, key codes, numbered states for screens,
 * game modes, animations, sounds, targets and cinematics, and lookup tables for menus, meters,
 * props and camera placement. Because this is an interface, every field is implicitly public,
 * static and final, so a class reaches the names by implementing it or by prefixing them with the
 * interface name. Several groups line up with one another by value or length. The KEY_ codes match
 * the positions in softKeyText, and the SHOOT_ codes equal the TARGET_ codes of the same position.
 * The sums of the prop placement rows equal the lengths of the prop position and orientation rows,
 * and both meter tables hold MAX_METER_POSITION + 1 entries.
 */
public  interface GameConstants
{
    
    //
    // ******************************* Screen Size ************************************
    //
    
    static final short WIDTH = 240;
    /**
     * Screen height in pixels, giving a portrait 240 by 320 area; the menu and health bar y values
     * further down all fall inside it.
     */
    static final short HEIGHT = 320;
    
    /**
     * Half of WIDTH by a right shift, 240 >> 1 = 120; the shift yields an int, and storing it in a
     * short compiles only because it is a constant that fits in the short range.
     */
    static final short WIDTH_HALF = WIDTH >> 1;
    /**
     * Likewise 320 >> 1 = 160, the vertical middle of the screen.
     */
    static final short HEIGHT_HALF = HEIGHT >> 1;
    
    /**
     * WIDTH is cast to float before dividing so the result is 240 / 320 = 0.75; dividing the two
     * shorts directly would be integer division and give 0.
     */
    static final float ASPECT_RATIO = (float) WIDTH / HEIGHT;
    
    //
    // ************************ Preset Graphic Parameters ***************************
    //	
   
    static final int FONT_WIDTH = 9;
    /**
     * Equal to FONT_WIDTH, so each glyph takes a square 9 by 9 pixel cell.
     */
    static final int FONT_HEIGHT = 9;
    static final int FONT_SPACING = 0;
    /**
     * Horizontal alignment codes 0 to 2; only these three values are defined.
     */
    static final int ALIGN_LEFT = 0;
    static final int ALIGN_CENTER = 1;
    static final int ALIGN_RIGHT = 2;
    /**
     * The colour selectors reuse 0 and 1, the same numbers as ALIGN_LEFT and ALIGN_CENTER, so a
     * colour and an alignment cannot be told apart by value alone.
     */
    static final byte COLOR_YELLOW = 0;
    static final byte COLOR_WHITE = 1;
  
    /**
     * Zero, so adding it to a menu x coordinate leaves that coordinate unchanged.
     */
    static final short MENU_HORIZONTAL_DISPLACEMENT = 0;
    
    //
    // **************************** Key Codes **********************************
    //
    
    static final byte leftKey = -3;
    /**
     * The direction, fire and two soft keys use negative codes from -1 to -7, while the NUM_KEY
     * codes below are positive, 35 to 57, so the two groups cannot overlap.
     */
    static final byte rightKey = -4;
    static final byte upKey = -1;
    static final byte downKey = -2;
    static final byte fireKey = -5;
    static final byte lsKey = -6;
    static final byte rsKey = -7;
    
    /**
     * Codes 0 to 6 that line up with the seven entries of softKeyText; for example KEY_SKIP = 5
     * matches "Skip" and KEY_BLANK = 6 matches the single space entry.
     */
    static final byte KEY_SELECT = 0;
    static final byte KEY_BACK = 1;
    static final byte KEY_EXIT = 2;
    static final byte KEY_YES = 3;
    static final byte KEY_NO = 4;
    static final byte KEY_SKIP = 5;
    static final byte KEY_BLANK = 6;
    
    /**
     * Number key codes equal the ASCII values of the characters '0' to '9', so NUM_KEY0 + n gives
     * the code of digit n for n from 0 to 9.
     */
    static final byte NUM_KEY0 = 48;
    static final byte NUM_KEY1 = 49;
    static final byte NUM_KEY2 = 50;
    static final byte NUM_KEY3 = 51;
    static final byte NUM_KEY4 = 52;
    static final byte NUM_KEY5 = 53;
    static final byte NUM_KEY6 = 54;
    static final byte NUM_KEY7 = 55;
    static final byte NUM_KEY8 = 56;
    static final byte NUM_KEY9 = 57;
    /**
     * '*' is ASCII 42 and '#' is ASCII 35; with the ten digits they complete a twelve-key set.
     */
    static final byte NUM_KEY_STAR = 42;
    static final byte NUM_KEY_POUND = 35;
    
    //
    // ***************************** Levels ***********************************
    //
    
    static final byte LEVEL_1 = 1;
    /**
     * Level numbers run from 1 to 5, one above the 0 to 4 indices of the five names in level_name.
     */
    static final byte LEVEL_2 = 2;
    static final byte LEVEL_3 = 3;
    static final byte LEVEL_4 = 4;
    static final byte LEVEL_5 = 5;
    
    //
    // *******************************************************************************************
    // Sequence types
    // *******************************************************************************************
    //
    
    static final byte SEQUENCE_1 = 1;
    /**
     * Sequence numbers also start at 1 and run to 13 with no gaps.
     */
    static final byte SEQUENCE_2 = 2;
    static final byte SEQUENCE_3 = 3;
    static final byte SEQUENCE_4 = 4;
    static final byte SEQUENCE_5 = 5;
    static final byte SEQUENCE_6 = 6;
    static final byte SEQUENCE_7 = 7;
    static final byte SEQUENCE_8 = 8;
    static final byte SEQUENCE_9 = 9;
    static final byte SEQUENCE_10 = 10;
    static final byte SEQUENCE_11 = 11;
    static final byte SEQUENCE_12 = 12;
    static final byte SEQUENCE_13 = 13;    
    
    //
    // *******************************************************************************************
    // Maximun no of sequences in any level
    // *******************************************************************************************
    //
    
    static final byte SEQUENCE_MAX_LEVEL_1 = 3;
    /**
     * The limits rise 3, 4, 5 and 8 from level 1 to level 4, and each stays within the 13 sequence
     * numbers above.
     */
    static final byte SEQUENCE_MAX_LEVEL_2 = 4;
    static final byte SEQUENCE_MAX_LEVEL_3 = 5;
    static final byte SEQUENCE_MAX_LEVEL_4 = 8;
    
    //
    // *****************************************************************************
    // Basic Mode of the Game
    //
    
    static final byte BASIC_MODE_ATTACK = 0;
    /**
     * With BASIC_MODE_ATTACK at 0, the modes form a run from 0 to 14 with no gaps, all inside byte
     * range.
     */
    static final byte BASIC_MODE_DEFENCE = 1;
    static final byte BASIC_MODE_TIME_STOP = 2;
    static final byte BASIC_MODE_3_KINGS_RUNNING = 3;
    static final byte BASIC_MODE_3_KINGS_WITH_ARMY_PANNING = 4; 
    static final byte BASIC_MODE_IDLE = 5; 
    static final byte BASIC_MODE_HEALTH_REGENERATION = 6; 
    static final byte BASIC_MODE_ASTRA = 7; 
    static final byte BASIC_MODE_FIRE_GENERATION = 8; 
    static final byte BASIC_MODE_SEQUENCE_TRANSITION = 9;   //Mode in which the game switches between seqeunce transitions
    static final byte BASIC_MODE_LEVEL_INTRODUCTION = 10;   //Introduction of the new sequence
    static final byte BASIC_MODE_DEFENCE_WITH_ENEMY_KING_ASTRA = 11;   //Astra is fired by the enemy kings in the level 5
    static final byte BASIC_MODE_PANNING_DUST_FORMATION = 12;   //Panning of camera in the dust formation via way points
    static final byte BASIC_MODE_SWASTIKA_FORMATION = 13;   //Moving of the camera in the swastik formation (using the CCR)
    static final byte BASIC_MODE_FINAL_DURYODHAN_COMBAT = 14;   //Final combat of duryodhan and Abhimanyu
    
    //
    // Screen states
    //
    
    static final int SCREEN_LOADING_INDEPENDENT = 0;
    /**
     * Screen states run from 0 to 16 as ints; the three popup screens at 14 to 16 are numbered
     * after SCREEN_EXIT.
     */
    static final int SCREEN_LOADING_DEPENDENT = 1;
    static final int SCREEN_ENABLE_SOUNDS = 2;
    static final int SCREEN_SPLASH = 3;    
    static final int SCREEN_MENU_MAIN = 4;
    static final int SCREEN_MENU_ABOUT = 5;
    static final int SCREEN_MENU_HELP = 6;
    static final int SCREEN_MENU_EPIC = 7;
    static final int SCREEN_LEVEL_START = 8;
    static final int SCREEN_INGAME = 9;
    static final int SCREEN_GAME_PAUSED = 10;
    static final int SCREEN_GAME_OVER = 11;
    static final int SCREEN_GAME_COMPLETE = 12;
    static final int SCREEN_EXIT = 13;
    static final int SCREEN_UNLOCKED_LEVEL_LOSS = 14;   //The screen which is popped up if the user has unlocked higher level when he has not completed the games
    static final int SCREEN_UNLOCKED_LEVELS = 15;   //The screen which is popped up showing the unlocked levels earlier
    static final int SCREEN_PROGRESS_LOSS = 16;   //The screen which is popped up if the game continue/resume is clicked when there no prior progress
    
    //
    // Different types of characters
    //
    
    static final int CHARACTER_TYPE_ABHIMANYU  = 0;
    /**
     * The three ABHIMANYU codes plus 3 give the matching ENEMY_KING codes, for example 1 + 3 = 4
     * for the horse forms; the ground soldier takes the last code, 6.
     */
    static final int CHARACTER_TYPE_ABHIMANYU_HORSE = 1;
    static final int CHARACTER_TYPE_ABHIMANYU_CHARIOT = 2;
    static final int CHARACTER_TYPE_ENEMY_KING = 3;
    static final int CHARACTER_TYPE_ENEMY_KING_HORSE = 4;
    static final int CHARACTER_TYPE_ENEMY_KING_CHARIOT = 5;
    static final int CHARACTER_TYPE_GRND_SOLDIER = 6;
    
    //
    // Animation Details
    //
    
    static final int ANIM_IDEAL_0 = 0;
    /**
     * Animation ids run from 0 to 18 with no gaps; the four ANIM_IDEAL variants take 0 to 3, ahead
     * of the jump at 4.
     */
    static final int ANIM_IDEAL_1 = 1;
    static final int ANIM_IDEAL_2 = 2;
    static final int ANIM_IDEAL_3 = 3;
    static final int ANIM_JUMP = 4;
    static final int ANIM_WALK_RUN_FRWD = 5;    
    static final int ANIM_WALK_RUN_BWRD = 6;
    static final int ANIM_ASTRA = 7;
    static final int ANIM_HEALTH_REGEN = 8;
    static final int ANIM_HIT = 9;
    static final int ANIM_SHOOT = 10;
    /**
     * Shoot at 10 is followed by its extra die frames at 11, then die at 12 and the die end frame
     * at 13, so these related ids are adjacent.
     */
    static final int ANIM_SHOOT_EXTRA_FRAMES_FOR_DIE = 11;
    static final int ANIM_DIE = 12;
    static final int ANIM_DIE_END_FRAME = 13;
    static final int ANIM_RESET = 14;
    static final int ANIM_RESET_JUMP = 15;
    static final int ANIM_WALK_RUN_FRWD_SPEED_UP = 16;    
    static final int ANIM_WALK_RUN_FRWD_SPEED_DOWN = 17;    
    static final int ANIM_DURYODHAN_COMMANDS_KING_TO_MOVE = 18;    
    
    //
    // All the sounds
    //
    
    static final int SOUND_TITLE = 0;
    /**
     * Sound ids 0 to 5; the two stop codes take 4 and 5, after the four named sounds.
     */
    static final int SOUND_SHOOT = 1;
    static final int SOUND_WIN = 2;
    static final int SOUND_LOSE = 3;
    static final int SOUND_STOP = 4;
    static final int SOUND_STOP_ALL = 5;
    
    //
    // All the targets in the world
    //
    
    static final int TARGET_LEFT = 0;
    /**
     * The four target positions use 0 to 3, and TARGET_NONE takes 4, equal to
     * TOTAL_NUMBER_OF_TARGET_POINTS, so it falls just past the last index of a four-entry table.
     */
    static final int TARGET_CENTER_BACK = 1;
    static final int TARGET_RIGHT = 2;
    static final int TARGET_CENTER_FRONT = 3;
    static final int TARGET_NONE = 4;
    
    //
    // Different types of sequence fransitions
    //
    
    static final int SEQ_TRANS_DEFENCE_TO_ATTACK = 0;
    /**
     * Transition codes 0 to 3; DEFENCE_TO_ATTACK and ATTACK_TO_DEFENCE take 0 and 1, the reverse
     * of the order of BASIC_MODE_ATTACK and BASIC_MODE_DEFENCE.
     */
    static final int SEQ_TRANS_ATTACK_TO_DEFENCE = 1;
    static final int SEQ_TRANS_ATTACK_TO_LEVEL_END= 2;
    static final int SEQ_TRANS_ATTACK_TO_BASIC_MODE_PANNING= 3;
    
    //
    // Types of shoots that can be fired 
    //
    
    static final int SHOOT_LEFT_SOLDIER = 0;
    /**
     * Each shot code equals the TARGET_ code of the same position: left 0, centre back king 1,
     * right 2 and centre front 3, so a shot value and a target value for one position compare
     * equal.
     */
    static final int SHOOT_CENTER_KING = 1;
    static final int SHOOT_RIGHT_SOLDIER = 2;
    static final int SHOOT_CENTER_SOLDIER = 3;
    
    //
    // The max. no of soldiers that attack in the game
    //
    
    static final byte MAX_NO_OF_SOLDIERS = 3;
   
    //
    // The various cinematics to be played in differrent sequences
    //
    
    static final int CINEMATIC_INTRO_OF_ABHIMANYU = 1;
    /**
     * Cinematic ids start at 1, not 0, and run to 7.
     */
    static final int CINEMATIC_DURYODHAN_COMMANDING_KING_1_TO_ATTACK = 2;
    static final int CINEMATIC_DURYODHAN_COMMANDING_KING_2_TO_ATTACK = 3;
    static final int CINEMATIC_INTRO_OF_SHAKUNI = 4;
    static final int CINEMATIC_DURYODHAN_SENDING_LAXMAN_AND_2_BROTHERS = 5;
    static final int CINEMATIC_DURYODHAN_FIRING_ARROWS = 6;
    static final int CINEMATIC_PANNING_OF_ARMY = 7;
    
    //
    // All the enemy king death cinematics
    //
    
    static final byte ENEMY_KING_DIE_CINEMATIC_1 = 0;
    /**
     * All death cinematics share one numbering from 0 to 4: the enemy king ones take 0 to 2, and
     * the ABHIMANYU ones continue at 3 and 4.
     */
    static final byte ENEMY_KING_DIE_CINEMATIC_2 = 1;
    static final byte ENEMY_KING_DIE_CINEMATIC_3 = 2;
    static final byte ABHIMANYU_DIE_CINEMATIC_1 = 3;
    static final byte ABHIMANYU_DIE_CINEMATIC_2 = 4;
    
    //
    // All the speed constants
    //

    static final float ABHIMANYU_FORWARD_STEP = 300;
    /**
     * The speed up and speed down steps are 400 and 150, against 300 for the normal step.
     */
    static final float ABHIMANYU_FORWARD_STEP_SPEED_UP = 400;
    static final float ABHIMANYU_FORWARD_STEP_SPEED_DOWN = 150;
    
    /**
     * The AI normal step is 125; its speed up and speed down steps are both 62, about half of it.
     */
    static final float AI_FORWARD_STEP = 125;
    static final float AI_FORWARD_STEP_SPEED_UP = 62;
    static final float AI_FORWARD_STEP_SPEED_DOWN = 62;

    //
    // The basic distances traveled using constant speed.
    //
    
    static final int ABHIMANYU_ONE_WALK_CYLCE_DISPLACEMENT = 1800; 
    /**
     * Each walk cycle displacement is six times its matching step: 6 × 300 = 1800, 6 × 400 = 2400
     * and 6 × 150 = 900.
     */
    static final int ABHIMANYU_ONE_WALK_CYLCE_SPEED_UP_DISPLACEMENT = 2400;
    static final int ABHIMANYU_ONE_WALK_CYLCE_SPEED_DOWN_DISPLACEMENT = 900;    
    
    //
    // Health Constants
    //
    
    static final int ABHIMANYU_MAX_HEALTH = 100;
    /**
     * With 100 health and 25 lost per soldier hit, four hits take ABHIMANYU_MAX_HEALTH from 100
     * down to 0.
     */
    static final int ABHIMANYUS_HEALTH_REDUCTION_FROM_SOLDIER_HIT = 25;
    /**
     * The same maximum as ABHIMANYU_MAX_HEALTH, 100.
     */
    static final int ENEMY_KING_MAX_HEALTH = 100;
    
    //
    // Max. fire run cycles
    //
    
    static final int ABHIMANYU_MAX_FIRE_RUN_CYCLES = 18;
    
    //
    // Delay in the soldier in firing the arrow
    //
    
    static final int SOLDIER_DELAY_B4_SHOOT = 6;
    
    //
    // 2 D Animation parameters
    //
    
    static final int DEFENCE_2D_START_ANIMATION = 0;
    /**
     * The phases follow the order start 0, number selection 1 and end 2.
     */
    static final int DEFENCE_2D_NUMBER_SELECTION_ANIMATION = 1;
    static final int DEFENCE_2D_END_ANIMATION = 2;
    static final int DEFENCE_NO_OF_SEQUNCES_IF_LOOPED = 3;  //Looped from 1st sequence to 3rd sequence
    
    
    //
    // The parameters for the blue dot collision
    //
    
    static final int MAX_CURSOR_DEFLECTION_FRM_CENTER = 2;      //This is for both along X and Y
    static final int CURSOR_DISPLACEMENT_FACTOR_ALONG_X = 50;  //Cursor easement factor along X
    /**
     * The X factor of 50 is twice this Y factor of 25.
     */
    static final int CURSOR_DISPLACEMENT_FACTOR_ALONG_Y = 25;  //Cursor easement factor along Y
    
    //
    // Dialogue box parameters
    //
     
    static final int DIALOGUE_FACE_NONE = 0;
    /**
     * Face ids run from 0 to 5, with 0 for a dialogue that shows no face.
     */
    static final int DIALOGUE_FACE_ABHIMANYU = 1;
    static final int DIALOGUE_FACE_SHAKUNI = 2;
    static final int DIALOGUE_FACE_DURYODHAN = 3;
    static final int DIALOGUE_FACE_JAYADRATH = 4;
    static final int DIALOGUE_FACE_DUSHASAN = 5;
    
    //
    // The various counts for the countdown timer.
    //
    
    static final int MAX_TIMER_COUNT_HIGH_SPEED = 60;
    static final int MAX_TIMER_COUNT_MED_SPEED = 15; //60/4
    static final int MAX_TIMER_COUNT_LOW_SPEED = 5; //60/12
    
    //
    // Menu Text
    //
    
    public static final String[] menu_text =
    {
        "Continue",
        "New Game",
        "The Epic",
        "Sound Off",
        "Help",
        "About",
        "Sound On"
    };
    
    /**
     * Six menu row y coordinates from top to bottom, 83 to 247, spaced 31 to 35 pixels apart.
     */
    static final int[] menu_image_y_coordinates =
    {
        83,
        117,
        152,
        183,
        214,
        247
    };
    
    /**
     * Three pause labels, the same count as the entries in game_pause_text_y_coordinates.
     */
    public static final String[] game_pause_text =
    {
        "Resume",
        "Sound Off",
        "Main Menu"
    };
    
    /**
     * The same y values as the second, third and fourth main menu rows: 117, 152 and 183.
     */
    static final int[] game_pause_text_y_coordinates =
    {
        117,
        152,
        183
    };
    
    /**
     * The panel is 65 pixels wide and 26 pixels high.
     */
    static final int menu_panel_width  = 65;
    static final int menu_panel_height = 26;
    
    /**
     * The width difference of 120 equals WIDTH_HALF.
     */
    static final int menu_text_difference_width = 120;
    static final int menu_text_difference_height = 10;
    
    //
    // Menu panel animation coordinates
    //
    
    static final int[][] menu_panel_secondary_anim_frames =
    {
        {0,18},
        {0,36},
        {0,53},
        {0,69},
        {0,64}
    };
    
    /**
     * Eight frames whose x runs from -8 to 182 with y held at 0, rising by 18 to 30 per frame; the
     * secondary frames above change only y.
     */
    static final int[][] menu_panel_main_page_anim_frames =
    {
        {-8,0},
        {18,0},
        {46,0},
        {76,0},
        {104,0},
        {134,0},
        {164,0},
        {182,0}
    };
    
    
    //
    // Parameters used for health bar
    //
    
    static final int INGAME_HEALTH_BAR_HEIGHT_FINAL = 298;
    /**
     * Bar and meter y values of 298 and 274, both inside the 320 pixel screen height.
     */
    static final int INGAME_HEALTH_METER_HEIGHT_FINAL = 274;
    
    //
    // Parameters used for Shakuni health bar
    //
    
    static final int INGAME_SHAKUNI_HEALTH_BAR_HEIGHT_FINAL = 7;
    /**
     * Shakuni's bar and meter values are 7 and 1, far smaller than the 298 and 274 used by the
     * main health bar.
     */
    static final int INGAME_SHAKUNI_HEALTH_METER_HEIGHT_FINAL = 1;
    
    //
    // Soft clickable Keys Text
    //
    
    public static final String[] softKeyText =
    {
        "Select",
        "Back",
        "Exit",
        "Yes",
        "No",
        "Skip",
        " " //BlankKeyText
    };
    
    //
    // The different bodies and textures
    //
    
    public static final String[] enemy_king_body_image_file = 
    {
        "/Enemy_King_Soldier/Soldier_&_King_body_BLUE_64X32.png",
        "/Enemy_King_Soldier/Soldier_&_King_body_ORANGE_64X32.png"            
    };

    /**
     * Four torso images here and two body images above; in enemy_king_body_torso_combination the
     * first column stays within 0 to 1 and the second within 0 to 3, matching these two array
     * lengths.
     */
    public static final String[] enemy_king_torso_image_file = 
    {
        "/Enemy_King_Soldier/King_Torso_BLUE_64X32.png",
        "/Enemy_King_Soldier/King_Torso_GRAY_64X32.png",
        "/Enemy_King_Soldier/King_Torso_GREEN_64X32.png",            
        "/Enemy_King_Soldier/King_Torso_RED_64X32.png"            
    };
    
    //
    // All the 8 combinations of the body and the torso
    //
    
    static final int[][] enemy_king_body_torso_combination =
    {
        {0,0},
        {0,2},
        {1,3},
        {1,1},
        {1,3},
        {0,1},
        {0,0},
        {0,3}        
    };
    
    //
    // ASTRA constants
    //
    
    static final float ASTRA_RING_MAX_SCALE = 2.5f; //Image max scale
    static final float ASTRA_RING_DISPLACEMENT_FACTOR = 25.0F;
    
    //
    // Fire key press max time
    //
    
    static final int SFX_FIRE_KEY_PRESS_MAX_TIME = 1;
    
    //
    // Max. Meter Position key
    //
    
    static final int MAX_METER_POSITION = 35;
    
    /**
     * One x value per meter step; the table holds 36 entries, indices 0 to MAX_METER_POSITION
     * (35). x falls from 37 at step 0 to 9 at step 35, holding at 11 and at 10 for three steps
     * each near the end.
     */
    static final int[] meter_position_x =
    {
        37,36,35,34,33,32,31,30,29,28,
        27,26,25,24,23,22,21,20,19,18,
        17,16,15,14,13,12,11,11,11,10,
        10,10,9,9,9,9
    };

    /**
     * The matching 36 y values rise from 1 to 25, so step 0 is the point (37, 1) and step 35 is
     * the point (9, 25).
     */
    static final int[] meter_position_y =
    {
        1,1,1,1,1,2,2,2,3,3,
        3,4,4,4,5,6,6,7,7,8,
        9,10,11,12,13,14,16,17,18,19,
        20,21,22,23,24,25
    };
    
    //
    // The level names
    //
    
    static final String[] level_name = 
    {
        "Jayadrath's Trick",
        "Drona's Pride",
        "Power And Magic",
        "Illusions",
        "Duryodhan's Fall"
    };
    
    //
    // No of animations for each level / sequence
    //
    
    static final int[][] NO_OF_ANIM_TYPES =
    {
        {2,2,2,2},
        {2,2,2,2},
        {2,2,2,2},
        {1,1,1,2,1,2},
        {1,1,1,1,4},
        {1,1,1,1,4,2,1}        
    };
    
    //
    // Total Number of keys in the sequence
    //
    
    static final int NUMBER_OF_KEYS_IN_THE_SEQUENCE = 4;
    
    //
    // The x-y positions of the buttons
    //
    
    static final int[][] defence_2d_number_buttons_xy = 
    {
        {18,-7,-7,18},
        {19,19,-9,-9}
    };
    
    /**
     * Four rows of seven values each.
     */
    static final int[][] defence_2d_clipping =
    {
        {0,40,80,80,90,53,0},
        {0,0,0,32,63,79,79},
        {40,40,41,41,27,37,53},
        {79,79,31,31,27,37,40}
    } ;    
    
    /**
     * Four groups, the same count as the columns of defence_2d_number_buttons_xy and
     * NUMBER_OF_KEYS_IN_THE_SEQUENCE; each group holds three {x, y} pairs whose x grows in steps
     * of 12 and whose y is 0 or 15.
     */
    static final int[][][] defence_2d_number_displayed =
    {
        {
            {0,0},
            {12,0},
            {24,0}
        },
        {
            {36,0},
            {48,0},
            {60,0}
        },
        {
            {36,15},
            {48,15},
            {60,15}
        },
        {
            {0,15},
            {12,15},
            {24,15}
        }            
    };
    
    //
    // The Arrow/Astra/Mace displacement values
    //
    
    static final int ARROW_SPEAR_DISPLACEMENT_LEFT_RIGHT_CENTER_BACK_SOLDIER = 715;
    /**
     * The enemy king distance of 730 is 15 more than the soldier distance of 715; the centre front
     * target uses a much shorter 300.
     */
    static final int ARROW_SPEAR_DISPLACEMENT_LEFT_RIGHT_CENTER_BACK_ENEMY_KING = 730;
    static final int ARROW_SPEAR_DISPLACEMENT_CENTER_FRONT = 300;
    
    //
    // No of target points in the scenario.
    //
    
    static final int TOTAL_NUMBER_OF_TARGET_POINTS = 4;
    
    // All the prop indexes
    
    static final byte PROP_1_800X800_DEAD_ENEMY_N_WHEEL = 0;
    /**
     * Prop indices 0 to 6, one for each of the seven columns of PROP_PLACEMENTS.
     */
    static final byte PROP_2_800X800_DEAD_HORSE_N_CHARIOT = 1;
    static final byte PROP_3_200X200_ARROW = 2;
    static final byte PROP_4_200X200_MACE = 3;
    static final byte PROP_5_200X200_ROCK = 4;
    static final byte PROP_6_400X400_DEAD_ENEMY_2 = 5;
    static final byte PROP_7_400X400_BROKEN_CHARIOT_TOP = 6;
    
    // Max. no of props in any of the 3 sizes, and any of the levels
    
    static final byte MAX_NO_OF_EACH_PROPS = 3; /* Max. no of props of any kind is 3. */
    
    // Max. no. of Props that exist of the particular size
    
    static final byte [] MAX_NO_OF_PROPS_OF_THE_PARTICULAR_SIZE =
    {
        2, /* Large */
        3, /* Medium */
        2, /* Small */
    };
    
    // Total number of props list
    
    static final byte [] MAX_NUMBER_OF_UNIQUE_PROP_SIZES =
    {
        (byte) (MAX_NO_OF_PROPS_OF_THE_PARTICULAR_SIZE[PROP_1_800X800_DEAD_ENEMY_N_WHEEL] * MAX_NO_OF_EACH_PROPS),
        (byte) (MAX_NO_OF_PROPS_OF_THE_PARTICULAR_SIZE[PROP_2_800X800_DEAD_HORSE_N_CHARIOT] * MAX_NO_OF_EACH_PROPS),
        (byte) (MAX_NO_OF_PROPS_OF_THE_PARTICULAR_SIZE[PROP_3_200X200_ARROW] * MAX_NO_OF_EACH_PROPS),    
    };
    
    //
    // Prop placement counts
    //
    
    static final int PROP_PLACEMENTS[][] =
    {
        {   0,        1,                        3,                        0,                 2,                  0,                  0     },
        {   1,        1,                        3,                        1,                 3,                  1,                  0     },
        {   1,        1,                        3,                        2,                 3,                  1,                  1     },
        {   2,        1,                        3,                        1,                 1,                  2,                  1     },
        {   2,        2,                        3,                        2,                 2,                  1,                  1     },
        {   3,        3,                        3,                        3,                 3,                  2,                  3     },
        {   1,        1,                        3,                        2,                 3,                  1,                  1     },
        {   0,        0,                        0,                        0,                 0,                  0,                  0     }     
    };
    
    
    //
    // Prop placements
    //
    
    static final float[][][] world_prop_rock_position = 
    {
        {
            {2153.2f,3499.2f,-7.0f},{0.0f,15000.0f,0.0f}
        },
        
        {
            {849.5f,1147.4f,281.2f},{-1354.1f,409.2f,281.2f}
        },
        
        {
            {-1521.5f,1166.4f,281.2f},{-1453.5f,2185.2f,281.2f}
        },
        
        {
            {2380.8f,4009.6f,281.2f},{-1271.1f,2289.4f,281.2f}
        },
        
        {
            {-1301.4f,336.3f,281.2f},{970.4f,1595.0f,281.2f}
        },
        
        {
            {0.0f,15000.0f,0.0f},{0.0f,15000.0f,0.0f}
        },
        
        {
            {0.0f,15000.0f,0.0f},{0.0f,15000.0f,0.0f}
        },
        
        {
            {0.0f,15000.0f,0.0f},{0.0f,15000.0f,0.0f}
        }
    };
    
    /**
     * One angle pair for each of the eight rows of world_prop_rock_position, each of which holds
     * two xyz positions.
     */
    static final float [][] world_prop_rock_orientation =
    {
        {-27.1f,0.0f},
        {-60.0f,35.0f},
        {35.0f,-5.0f},
        {-55.0f,60.0f},
        {60.0f,-55.0f},
        {0.0f,0.0f},
        {0.0f,0.0f},
        {0.0f,0.0f}
    };
   
    /**
     * Seven rows of xyz positions with lengths 6, 10, 12, 11, 13, 20 and 12, equal to the sums of
     * the first seven PROP_PLACEMENTS rows; for row 0 that is 0 + 1 + 3 + 0 + 2 + 0 + 0 = 6. The
     * eighth PROP_PLACEMENTS row is all zeros and has no position row.
     */
    static final float [][][]world_prop_position = 
    {
        {   {1622.2f,2646.8f,199.5f},{1401.4f,3221.4f,78.6f},{-1197.3f,1459.7f,78.6f},{-1197.3f,302.5f,78.6f},{-1372.8f,248.6f,35.5f},{-1167.8f,150.7f,-7.8f}    },
        {   {1416.5f,2474.25f,199.5f},{-1515.3f,1034.2f,199.5f},{-481.0f,-9.15f,78.6f},{-1197.3f,1459.7f,78.6f},{620.1f,906.5f,78.6f},{482.9f,1209.1f,78.6f},{-1090.1f,248.6f,35.5f},{-1152.0f,806.1f,-7.8f},{590.0f,1330.4f,35.5f},{-1285.1f,1666.6f,100.0f}   },       
        {   {-1180.6f,1746.8f,199.5f},{1014.0f,1567.2f,199.5f},{-858.2f,957.4f,78.6f},{516.1f,1333.4f,78.6f},{-487.9f,4001.3f,78.6f},{557.7f,637.0f,78.6f},{-708.9f,1809.8f,78.6f},{-816.4f,88.2f,-7.8f},{1310.3f,2617.9f,35.5f},{-299.1f,3907.1f,35.5f},{-1070.0f,326.5f,100.0f},{-1355.7f,679.0f,100.0f}   },       
        {   {-1441.0f,1386.6f,199.5f},{2277.0f,3232.4f,199.5f},{1404.7f,2470.7f,199.5f},{-575.1f,569.8f,78.6f},{788.6f,1534.8f,78.6f},{-329.7f,2966.1f,78.6f},{-958.6f,2521.1f,78.6f},{-638.0f,456.8f,-7.8f},{-1527.3f,425.5f,100.0f},{1031.9f,1158.2f,100.0f},{-1203.2f,795.4f,100.0f}   },
        {   {852.7f,850.9f,199.5f},{-1465.3f,1796.5f,199.5f},{1305.0f,2135.8f,199.5f},{-1565.2f,1027.0f,199.5f},{-510.5f,280.4f,78.6f},{-1128.8f,1534.9f,78.6f},{502.1f,1889.5f,78.6f},{1249.1f,2852.5f,78.6f},{-910.2f,1729.1f,78.6f},{1511.1f,3543.3f,35.5f},{-1192.7f,1421.9f,-7.8f},{-1023.8f,733.4f,100.0f},{1685.4f,2967.7f,100.0f}   },
        {   {1611.4f,6993.3f,199.5f},{-1415.7f,9242.9f,199.5f},{1702.7f,9983.6f,199.5f},{972.0f,1229.7f,199.5f},{-1465.1f,2270.5f,199.5f},{-904.0f,5880.3f,199.5f},{-1157.8f,7926.3f,55.0f},{889.7f,9312.1f,55.0f}, {-1196.4f,12399.8f,55.0f}, {-637.5f,1210.5f,50.5f}, {1636.6f,3084.5f,55.0f}, {-1133.3f,3801.0f,55.0f}, {-904.0f,3673.4f,35.5f},{1713.0f,4662.6f,-7.8f},{1561.7f,4908.0f,48.6f},{-868.4f,468.8f,100.00f},{692.8f,3051.7f,100.00f},{-790.3f,7621.9f,100.2f},{708.1f,10710.0f,100.2f},{-876.0f,12256.0f,30.5f}    },
        {   {2153.1f,6875.8f,199.5f},{1921.6f,3583.1f,199.5f},{1729.3f,7283.5f,55.0f},{-1130.7f,10826.8f,55.0f},{1858.2f,12277.4f,55.0f},{894.9f,1463.3f,55.0f},{-1378.2f,5906.7f,50.5f},{1120.2f,1611.9f,48.6f},{-550.8f,2741.0f,-7.8f},{-1205.1f,5563.7f,35.5f},{-1372.8f,343.0f,100.0f},{-1307.5f,11292.4f,30.5f}    }
    };
    
    /**
     * One angle per position, so each row has the same length as the matching world_prop_position
     * row; row 5, for example, holds 20 angles for 20 positions.
     */
    static final float [][]world_prop_orientation =
    {
        {   -30.0f,-30.0f,-30.0f,0.0f,-30.0f,0.0f   },
        {   -30.0f,-30.0f,0.0f,-30.0f,-30.0f,0.0f,-30.0f,0.0f,-30.0f,-30.0f   },
        {   -30.0f,-30.0f,0.0f,-30.0f,-30.0f,-65.0f,0.0f,0.0f,-30.0f,-30.0f,-30.0f,-30.0f   },
        {   -30.0f,-60.0f,-30.0f,-30.0f,-30.0f,-30.0f,0.0f,0.0f,-30.0f,-30.0f,-30.0f   },
        {   -60.0f,-30.0f,-30.0f,-30.0f,-30.0f,-30.0f,-30.0f,-65.0f,0.0f,-30.0f,0.0f,-30.0f,-30.0f   },
        {   -30.0f,10.0f,-61.0f,-30.0f,-30.0f,-6.0f,-30.0f,-30.0f,-17.0f,-40.0f,-30.0f,18.0f,-30.0f,0.0f,0.0f,3.0f,-51.0f,15.0f,-54.0f,9.0f   },
        {   -33.0f,-30.0f,-17.0f,-30.0f,-30.0f,-30.0f,-5.0f,0.0f,0.0f,-30.0f,-24.0f,9.0f    }
    };
    
    //
    // Textures of the prop and the blood stain crater
    //

    static final int ID_BLOOD_STAIN_PLANE_TEXTURE_2D = 10;
    /**
     * Appearance id 11 directly follows texture id 10.
     */
    static final int ID_BLOOD_STAIN_PLANE_APPEARANCE = 11;
    
    static final int ID_MACE_PLANE_TEXTURE_2D = 10;
    static final int ID_MACE_PLANE_APPEARANCE = 11;
    
    //
    // Camera place during cinematics
    //
    
    static final int CINEMATIC_X_POSITION = 10000;
    /**
     * Fixed camera coordinates of 10000 and 30000, used with the rotation value 186.5 below.
     */
    static final int CINEMATIC_Y_POSITION = 30000;
    static final float CINEMATIC_ROT_VALUE = 186.5f;
    
    /**
     * Five xyz camera positions; the first and last share a height of 1992.5, and the middle three
     * share 1477.8.
     */
    static final float [][] cinematic_cam_position =
    {
        {-1606.8f,-2330.4f,1992.5f},
        {317.3f,-2115.9f,1477.8f},
        {15.6f,-2117.8f,1477.8f},
        {-286.0f,-2124.3f,1477.8f},
        {1636.6f,-2319.6f,1992.5f},            
    };
        
    /**
     * Two xyz translations, as many as the orientation triples below.
     */
    static final float [][] cinematic_cam_duryodhan_firing_arrows_cam_trans =
    {
        {-849.2f,-2069.1f,1278.5f},    
        {-761.9f,-2976.9f,1638.6f},          
    };
    
    /**
     * Two orientation triples, the same count as the translations above.
     */
    static final float [][] cinematic_cam_duryodhan_firing_arrows_cam_orient =
    {
        {63.45f,-0.35f,-20.32f},        
        {62.35f,-0.69f,-12.69f},                  
    };
    
    static final int CINEMATIC_DURYODHAN_FIRING_ARROWS_CAM_ANIM_TOTAL_FRAMES = 27;
    
    //
    // Total number of steps in which the initial black rectangle animation takes place
    //
    
    static final int NUMBER_OF_ANIM_STEPS_FOR_INTRO_BLK_RECT = 8;
    
    //
    // Maximum no of steps before which the enemy king and solider must remain in focus if not shot
    //
    
    static final int MAX_ENEMY_KING_IN_FOCUS_TIME = 20;
    
    //
    // Formation Constants. 
    //
    
    static final int MAX_NO_FRAMES_AFTER_WHICH_3_KING_POSTION_IS_UPDATED = 6;
    static final int MAX_ENEMY_KING_FRWD_STEPS = 4;
    
    static final int MAX_GRND_COVERED_BY_3_KINGS = 72000;
    
    //
    // The number of times the centroid avatar is to attacked in the swastika formation
    //
    
    static final int MAX_TIMES_CENTROID_IS_TO_BE_ATTACKED = 4;
    
    //
    // Dust generation constants
    //
    
    static final byte MAX_DUST_SEQUENCES_TO_BE_GENERATED = 12;      //Dust bodies must be multiples of 3
    
    //
    // Swastika formation 
    //
    
    static final float [] soldier_grnd_orientation = 
    {
        195.0f, 180.0f, 165.0f, 180.0f
    };
    
    /**
     * Three xyz start points in order of x from -565 to 640, one for each of the three kings.
     */
    static final float [][] king_3_start_position =
    {
        {-565.0f,2860.0f,17.0f},
        {4.5f,3060.0f,9.0f},
        {640.0f,2871.0f,-13.0f}
    };
    
    /**
     * A single xyz point with z at 0, unlike the non-zero z values of the king start points above.
     */
    static final float [] king_3_army_selection_position = {-8080f, 16755.5f, 0f};
    
    static final int DISPLACE_VALUE = 13800;
    
}
