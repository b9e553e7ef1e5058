import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Transformable;
import javax.microedition.m3g.World;

/*
 * This class inherits from Canvas class and acts as a Canvas for all the game related background/animation
 */

final class Abhimanyu_3D_Canvas extends Canvas implements Runnable, GameConstants {

    //World level related variables
    public World world;
    Group level_dependent_world_group;

    SFX SFX_Plane;
    /**
     * These arrays are static, so every canvas shares them. Level 3 fills all four entries on each
     * side.
     */
    static SFXLevelSpecific[] SFX_time_stop_soldier_plane_right = new SFXLevelSpecific[4];  //The planes right
    static SFXLevelSpecific[] SFX_time_stop_soldier_plane_left = new SFXLevelSpecific[4];  //The planes left
    public int level = 1;

    //2D Animations related variables
    private int defence_2d_anim_type;
    int defence_2d_animation_frame_number = 0;
    /**
     * These are the only values a generated key can take. The position j of a value here selects
     * row j of defence_2d_number_displayed.
     */
    private static final int KEYSEQUENCE_VALUE_SET[] = {2, 5, 8, 0};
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
    private boolean keysequence_is_generated = false;
    /**
     * One entry per sequence position; the key meter draws at most four positions.
     */
    private int keysequence_generated[] = new int[4];
    private int keysequence_entered_by_user[] = new int[4];
    private boolean correctKeypressedEntered = false;
    /**
     * Index of the latest sequence position reached. It starts at -1, meaning no key has been
     * taken yet.
     */
    private int key_number_of_the_sequence = -1;
    int defence_arrow_shot_from = 1;
    //Abhimanyu's Health Related variables
    int abhimanyu_current_health_left = 100;
    /**
     * A single wrong sequence is compared against this factor to decide whether Abhimanyu dies.
     */
    int abhimanyus_health_reduction_factor = 50;
    boolean abhimanyu_health_reduced_by_soldier;
    Image image_keysequence_animation = null;
    Image image_keysequence_numbers = null;
    boolean defence_2d_number_blink_visible = true;


    
    //Level 4 target
    Props target_prop[] = new Props[2];
    private Image2D target_image2D_centroid_selection_ring;
    private Image2D target_image2D_centroid_position_ring_blue ;

    
    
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
                    final int temp_width = defence_2d_clipping[2][4] / 2;
                    final int temp_height = defence_2d_clipping[3][4] / 2;
                    g.setClip(120 - temp_width, 160 - temp_height, defence_2d_clipping[2][4], defence_2d_clipping[3][4]);
                    g.drawImage(image_keysequence_animation, 120 - temp_width - defence_2d_clipping[0][4], 160 - temp_height - defence_2d_clipping[1][4], Graphics.LEFT | Graphics.TOP);
                    // Restores the full-screen clip so later drawing is not cut to the frame box.
                    g.setClip(0, 0, 240, 320);
                }
                break;
                case 4:  //Frame number of "the key sequence number"
                case 10: {
                    final int temp_width = defence_2d_clipping[2][5] / 2;
                    final int temp_height = defence_2d_clipping[3][5] / 2;
                    g.setClip(120 - temp_width, 160 - temp_height, defence_2d_clipping[2][5], defence_2d_clipping[3][5]);
                    g.drawImage(image_keysequence_animation, 120 - temp_width - defence_2d_clipping[0][5], 160 - temp_height - defence_2d_clipping[1][5], Graphics.LEFT | Graphics.TOP);
                    g.setClip(0, 0, 240, 320);
                }
                break;
                case 5: //To Draw an unlit Swastika
                case 9: { //To Draw an unlit Swastika from big to small
                    final int temp_width = 82;
                    final int temp_height = 123;
                    //First Vertical Stroke
                    g.drawRegion(image_keysequence_animation, 0, 79, 53, 40, Sprite.TRANS_NONE, temp_width + 11, temp_height + 0, Graphics.LEFT | Graphics.TOP);
                    //Second Horizontal Stroke
                    g.drawRegion(image_keysequence_animation, 0, 79, 53, 40, Sprite.TRANS_ROT90, temp_width + 37, temp_height + 12, Graphics.LEFT | Graphics.TOP);
                    //Third Vertical Stroke
                    g.drawRegion(image_keysequence_animation, 0, 79, 53, 40, Sprite.TRANS_ROT180, temp_width + 13, temp_height + 37, Graphics.LEFT | Graphics.TOP);
                    //Fourth Horizontal Stroke
                    g.drawRegion(image_keysequence_animation, 0, 79, 53, 40, Sprite.TRANS_ROT270, temp_width + 0, temp_height + 12, Graphics.LEFT | Graphics.TOP);
                }
                break;
                case 6: { //To Draw a lighted-up Swastika
                    final int temp_width = 80;
                    final int temp_height = 121;
                    //First Vertical Stroke
                    g.drawRegion(image_keysequence_animation, 40, 0, 40, 79, Sprite.TRANS_NONE, temp_width + 0, temp_height + 0, Graphics.LEFT | Graphics.TOP);
                    //Second Horizontal Stroke
                    g.drawRegion(image_keysequence_animation, 40, 0, 40, 79, Sprite.TRANS_MIRROR, temp_width + 40, temp_height + 0, Graphics.LEFT | Graphics.TOP);
                    //First 'Yellow A--Up--Unselected'
                    g.drawRegion(image_keysequence_animation, 80, 0, 41, 31, Sprite.TRANS_NONE, temp_width + 11, temp_height + 9, Graphics.LEFT | Graphics.TOP);
                    //Second 'Yellow B--Right--Unselected'
                    g.drawRegion(image_keysequence_animation, 80, 0, 41, 31, Sprite.TRANS_ROT90, temp_width + 40, temp_height + 11, Graphics.LEFT | Graphics.TOP);
                    //Third 'Yellow C--Down--Unselected'
                    g.drawRegion(image_keysequence_animation, 80, 0, 41, 31, Sprite.TRANS_ROT180, temp_width + 28, temp_height + 40, Graphics.LEFT | Graphics.TOP);
                    //Fourth 'Yellow D--Left--Unselected'
                    g.drawRegion(image_keysequence_animation, 80, 0, 41, 31, Sprite.TRANS_ROT270, temp_width + 9, temp_height + 29, Graphics.LEFT | Graphics.TOP);
                    // Frame 6 is shown for one pass only: it moves the animation straight on to
                    // frame 7 and switches to anim type 1.
                    defence_2d_animation_frame_number++;
                    defence_2d_anim_type = 1;
                }
                break;
                case 7: { //To Draw the KeySequence fully Animated
                    final int temp_width = 80;
                    final int temp_height = 121;
                    //First Vertical Stroke
                    g.drawRegion(image_keysequence_animation, 40, 0, 40, 79, Sprite.TRANS_NONE, temp_width + 0, temp_height + 0, Graphics.LEFT | Graphics.TOP);
                    //Second Horizontal Stroke
                    g.drawRegion(image_keysequence_animation, 40, 0, 40, 79, Sprite.TRANS_MIRROR, temp_width + 40, temp_height + 0, Graphics.LEFT | Graphics.TOP);
                    //First 'Yellow A--Up--Unselected'
                    g.drawRegion(image_keysequence_animation, 80, 0, 41, 31, Sprite.TRANS_NONE, temp_width + 11, temp_height + 9, Graphics.LEFT | Graphics.TOP);
                    //Second 'Yellow B--Right--Unselected'
                    g.drawRegion(image_keysequence_animation, 80, 0, 41, 31, Sprite.TRANS_ROT90, temp_width + 40, temp_height + 11, Graphics.LEFT | Graphics.TOP);
                    //Third 'Yellow C--Down--Unselected'
                    g.drawRegion(image_keysequence_animation, 80, 0, 41, 31, Sprite.TRANS_ROT180, temp_width + 28, temp_height + 40, Graphics.LEFT | Graphics.TOP);
                    //Fourth 'Yellow D--Left--Unselected'
                    g.drawRegion(image_keysequence_animation, 80, 0, 41, 31, Sprite.TRANS_ROT270, temp_width + 9, temp_height + 29, Graphics.LEFT | Graphics.TOP);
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
                                g.drawRegion(image_keysequence_animation, 80, 32, 41, 31, defence_2D_glow_n_swastik_patch_data[0][i], temp_width + defence_2D_glow_n_swastik_patch_data[1][i], temp_height + defence_2D_glow_n_swastik_patch_data[2][i], Graphics.LEFT | Graphics.TOP);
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
                                    g.setClip(0, 0, 240, 320);
                                }
                            } else if (keysequence_entered_by_user[i] == -1) {
                                //For this sequence position the user has pressed a wrong key:
                                //draw the dull pattern
                                //...........START...DULL-ALPHABET..........................................
                                g.drawRegion(image_keysequence_animation, 80, 0, 41, 31, defence_2D_glow_n_swastik_patch_data[0][i], temp_width + defence_2D_glow_n_swastik_patch_data[1][i], temp_height + defence_2D_glow_n_swastik_patch_data[2][i], Graphics.LEFT | Graphics.TOP);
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
                                    g.setClip(0, 0, 240, 320);
                                }
                            } else {
                                //In this case user has yet to press.
                                //...........START...DULL-ALPHABET..........................................
                                g.drawRegion(image_keysequence_animation, 80, 0, 41, 31, defence_2D_glow_n_swastik_patch_data[0][i], temp_width + defence_2D_glow_n_swastik_patch_data[1][i], temp_height + defence_2D_glow_n_swastik_patch_data[2][i], Graphics.LEFT | Graphics.TOP);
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
                                    g.setClip(0, 0, 240, 320);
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
                    final int temp_width = 80;
                    final int temp_height = 121;
                    //First Vertical Stroke
                    g.drawRegion(image_keysequence_animation, 40, 0, 40, 79, Sprite.TRANS_NONE, temp_width + 0, temp_height + 0, Graphics.LEFT | Graphics.TOP);
                    //Second Horizontal Stroke
                    g.drawRegion(image_keysequence_animation, 40, 0, 40, 79, Sprite.TRANS_MIRROR, temp_width + 40, temp_height + 0, Graphics.LEFT | Graphics.TOP);
                    // The final swastika shows all four patches bright only when the whole
                    // sequence was entered correctly; otherwise all four stay dull.
                    if (correctKeypressedEntered) {
                        //...........START...BRIGHT-ALPHABET..........................................
                        for (int i = 0; i < 4; i++) {
                            g.drawRegion(image_keysequence_animation, 80, 32, 41, 31, defence_2D_glow_n_swastik_patch_data[0][i], temp_width + defence_2D_glow_n_swastik_patch_data[1][i], temp_height + defence_2D_glow_n_swastik_patch_data[2][i], Graphics.LEFT | Graphics.TOP);
                        }
                        //...........END...BRIGHT-ALPHABET..........................................
                    } else {
                        //...........START...UNLIT-ALPHABET..........................................
                        for (int i = 0; i < 4; i++) {
                            g.drawRegion(image_keysequence_animation, 80, 0, 41, 31, defence_2D_glow_n_swastik_patch_data[0][i], temp_width + defence_2D_glow_n_swastik_patch_data[1][i], temp_height + defence_2D_glow_n_swastik_patch_data[2][i], Graphics.LEFT | Graphics.TOP);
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

}
