import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.m3g.AnimationController;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Texture2D;
import javax.microedition.m3g.Transformable;
import javax.microedition.m3g.World;

final class Abhimanyu_3D_Canvas extends Canvas implements Runnable, GameConstants {

    public World world;
    Group level_dependent_world_group;
    Camera cam_world_top;
    /**
     * World time handed to the astra camera's AnimationController; it is cast to int on every use.
     */
    private volatile long duration = 0;

    //abhimanyu general variables
    Group abhimanyu_complete_grp;

    // abhimanyu texture variables
    Texture2D abhimanyu_texture2D;
    boolean abhimanyu_texture_normal = true;
    public Image2D abhimanyu_clothes_normal_image2D;
    public Image2D abhimanyu_clothes_for_astra_image2D;
    // abhimanyu water shadow texture variables
    boolean abhimanyu_water_frame_no_1 = true;
    int abhimanyu_auto_anim_for_fire_and_timestop_timer = 0;
    public Image2D abhimanyu_water_frame_1_image2D;
    public Image2D abhimanyu_water_frame_2_image2D;
    public Image2D abhimanyu_smoke_frame_1_image2D;
    public Image2D abhimanyu_smoke_frame_2_image2D;


    // enemy king variables
    Group[] enemy_king_complete_grp = new Group[3];

    // abhimanyu variables

    Abhimanyu abhimanyu;
    EnemyKing[] enemy_king = new EnemyKing[3];
    Image2D[] SFX_Image2D = new Image2D[6];
    SFXLevelSpecific SFX_level_specific = new SFXLevelSpecific();

    // astra variables

    int astra_ring_state; // this is used to cycle thru the various states of the astra ring
    /**
     * Frames left in the current astra ring state. It is decremented before each test, so a count
     * of n gives n − 1 working frames.
     */
    int astra_ring_number_of_frames_for_current_ring_state;
    float abhimanyu_cam_current_perspective;
    float abhimanyu_cam_perspective_increment_value;
    float astra_ring_scaling_factor;
    /**
     * Replaced by 3 when states 1 and 2 begin.
     */
    int astra_plane_no_of_frames_for_plane_animation = 5;
    boolean getting_astra_activated;

    /**
     * Counts regen frames in state 2, not only correct presses; resetAstraVariables sets it back
     * to 0.
     */
    int astra_key_correct;
    int pause_b4_moving_to_next_sequence_after_health_regen;
    // used to make pause b4 we begin new battle
    boolean health_regenration_completed;
    boolean astra_health_regen_key_pressed_is_correct = false;
    boolean astra_health_regen_key_pressed_activated = false;

    /**
     * Must stay declared above the two arrays sized from it. Both are created with 3 slots and do
     * not grow if this value changes later.
     */
    int total_no_of_frames_in_astra_ring = 3;
    int astra_frame_no = 0;
    Image2D[] SFX_Astra_on_Plane_Image2D = new Image2D[total_no_of_frames_in_astra_ring];
    Image2D[] SFX_Astra_Straight_Plane_Image2D = new Image2D[total_no_of_frames_in_astra_ring];


    int sfx_fire_key_press_time;
    boolean sfx_fire_key_pressed_is_correct = true;


    boolean abhi_reset_once = false;
    // class variables
    public int level = 1;
    public int sequence;
    public int basic_mode;
    public boolean introduction_mesage_displays_on = true;
    private int NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED;

    private int keysequence_no = 0;

    // health meter variables
    int abhimanyu_current_health_left = 100;
    // various in game events that needs to be managed

    boolean[] respawning_of_king_soldier_paused = new boolean[2];

    Camera abhimanyu_cam_astra;
    Group abhimanyu_astra_cam_grp;
    AnimationController abhimanyu_cam_astra_anim_controller;


    public short abhimanyu_astra_animation_frame_no = 1;

    public boolean transition_mesh_reset = false;

    static int soundState = -1;
    static String[] currStr;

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
                        ((Transformable) SFX_level_specific.astra_plane_grp_pivot_near_ring).scale(1f, 1f, 0.5f);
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
                                ((Transformable) SFX_level_specific.astra_plane_grp_pivot_near_ring).setScale(1f, 1f, (float) 1 / 8);
                                ((Node) SFX_level_specific.astra_plane_grp_pivot_near_sword).setRenderingEnable(false);
                                alternateAbhimanyuTexture();
                            }
                        }
                        // Incremented on every regen frame, whether the key was correct or not.
                        // Before 15 frames, regeneration ends only at full health; from then on,
                        // 60 or more is enough.
                        astra_key_correct++;
                        if (astra_key_correct >= 15) {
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
                    ((Transformable) SFX_level_specific.astra_plane_grp_pivot_near_sword).setScale(1f, 1f, (float) 1 / 8);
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
                        abhimanyu_cam_astra.setPerspective((abhimanyu_cam_current_perspective / (float) 0.75), (float) 0.75, (float) 0.05, (float) 10000.000);
                    }
                    // Each frame plays one 160-unit slice of the astra camera animation, placed at
                    // world time duration; frame 3 starts at sequence time 480. Counting starts at
                    // 1 because getAstra already played slice 0.
                    float frame_strt_time = (float) ((abhimanyu_astra_animation_frame_no) * 160);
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
        float frame_strt_time = (float) ((0) * 160);
        float single_frame_time = 160;
        abhimanyu_cam_astra_anim_controller.setActiveInterval((int) (duration), (int) (duration + single_frame_time));
        abhimanyu_cam_astra_anim_controller.setPosition(frame_strt_time, (int) duration);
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
        astra_key_correct = 0;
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
                    (abhimanyu_cam_current_perspective / (float) 0.75),
                    (float) 0.75,
                    (float) 0.1,
                    (float) 10000.000);
            abhimanyu_astra_animation_frame_no = 1;
            astra_ring_state = 0;
            setAstraRingStateFrameLength();
            ((Transformable) SFX_level_specific.astra_ring_mesh).setScale(1f, 1f, 1f);
            ((Transformable) SFX_level_specific.astra_ring_mesh).translate(0, 0, 100);
            ((Transformable) SFX_level_specific.astra_ring_mesh).scale(2.5f, 2.5f, 2.5f);
            ((Transformable) SFX_level_specific.astra_plane_grp_pivot_near_ring).setScale(1f, 1f, (float) 1 / 8);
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
            ((Transformable) SFX_level_specific.astra_plane_grp_pivot_near_ring).setScale(1f, 1f, (float) 1 / 8);
            ((Transformable) SFX_level_specific.astra_plane_grp_pivot_near_sword).setScale(1f, 1f, 1f);
            enemy_king[0].motionController.resetAstraVariables();
        }
    }

    private void setAstraRingStateFrameLength() {
        switch (astra_ring_state) {
            case 0:
                astra_ring_number_of_frames_for_current_ring_state = 5;
                astra_ring_scaling_factor = (float) 0.8;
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
                astra_ring_scaling_factor = (float) 0.98;
                break;
            case 4:
                astra_ring_number_of_frames_for_current_ring_state = 3;
                astra_ring_scaling_factor = (float) 0.5;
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
        if (keysequence_no > NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED) {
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


}
