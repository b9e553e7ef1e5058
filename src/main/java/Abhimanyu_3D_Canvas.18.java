import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Transformable;

final class Abhimanyu_3D_Canvas extends Canvas
    implements Runnable, GameConstants {


    Soldier[] soldier_grnd = new Soldier[3];
    SFX SFX_Plane;
    Image2D SFX_Image2D[] = new Image2D[6];
    int sfx_total_image_count;
    /**
     * -1 means no frame has been shown yet; animateSFX increments before use.
     */
    int sfx_frame_no = -1;
    /**
     * Maps an animation frame to an index into SFX_Image2D. Its 12 entries cap the number of
     * frames.
     */
    int sfx_image_no_to_be_called[] = new int[12];
    int total_no_of_frames_in_astra_ring = 3;
    /**
     * These arrays are sized once from total_no_of_frames_in_astra_ring. Raising that count later
     * would make the loading loop index past their end.
     */
    Image2D SFX_Astra_on_Plane_Image2D[] = new Image2D[total_no_of_frames_in_astra_ring];
    Image2D SFX_Astra_Straight_Plane_Image2D[] = new Image2D[total_no_of_frames_in_astra_ring];
    
    public int level = 1;

    // fields for logic
    public int sequence;
    public int basic_mode;
    public int max_no_of_soldiers_in_current_sequence = 3;
    int sequence_transition_type;

    private boolean[] abhimanyu_king_alive_n_shoot_n_hit_complete = {true, true, true};
    private int NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED;
    private int keysequence_no = 0;

    boolean abhimanyu_arrow_hit_touched_soldier = false;
    boolean soldier_continuous_run_activated;

    boolean update_target_selection_paused = false;
    boolean hotspot_activated = true;
    public int hotspot_active_counter = 0;
    //Configurable variables
    public int hotspot_selected_time;
    int[] target_path_vacant_array = new int[4];

    boolean target_path_center_front_occupied = false;
    
    boolean[] respawning_of_king_soldier_paused = new boolean[2];
    Props[] target_prop_intially = new Props[4];
    private int number_of_target_props_active;
    private boolean[] hotspots_turned_active = {false, false, false, false};
    private int hotspot_to_be_attacked = -1;
    /**
     * 4 means no hotspot is targeted; 0 to 3 index target_prop_intially.
     */
    public int target_active_currently = 4;

    private Image2D target_image2D_green;

    public boolean abhimanyu_attacked = false;
    boolean abhimanyu_shooting_first_time;
    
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
                switch (level) {                    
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
            int sfx_fire_plane_image2d_no = sfx_frame_no;
            if (sfx_fire_plane_image2d_no < 0) {
                sfx_fire_plane_image2d_no = sfx_fire_plane_image2d_no + sfx_total_image_count;
            } else if (sfx_fire_plane_image2d_no > sfx_total_image_count - 1) {
                sfx_fire_plane_image2d_no = sfx_fire_plane_image2d_no - sfx_total_image_count;
            }
            SFX_Plane.sfx_texture_2d.setImage(SFX_Image2D[sfx_image_no_to_be_called[sfx_fire_plane_image2d_no]]);
            SFX_Plane.sfx_animation_complete = false;
            if (basic_mode == 1 || basic_mode == 3) {
                int scaling_factor = 3;
                int translation_factor = 3;
                float x_to_y_ratio = 1.5f;
                switch (sfx_frame_no) {
                    case 0:
                        ((Transformable) SFX_Plane.sfx_grp_for_scaling).setScale(scaling_factor, (x_to_y_ratio * scaling_factor), scaling_factor);
                        break;
                    case 1: {
                        float scale_1 = scaling_factor * 1.4f;
                        ((Transformable) SFX_Plane.sfx_grp_for_scaling).setScale(scale_1, (x_to_y_ratio * scale_1), scale_1);
                        break;
                    }
                    case 2: {
                        float scale_2 = scaling_factor * 1.6f;
                        ((Transformable) SFX_Plane.sfx_grp_for_scaling).setScale(scale_2, (x_to_y_ratio * scale_2), scale_2);
                        ((Transformable) SFX_Plane.sfx_grp_for_translation).translate(0, 0, (translation_factor * 6));
                        break;
                    }
                    case 3: {
                        float scale_3 = scaling_factor * 1.8f;
                        ((Transformable) SFX_Plane.sfx_grp_for_scaling).setScale(scale_3, (x_to_y_ratio * scale_3), scale_3);
                        ((Transformable) SFX_Plane.sfx_grp_for_translation).translate(0, 0, (translation_factor * 10));
                        break;
                    }
                    case 4: {
                        float scale_4 = scaling_factor * 1.9f;
                        ((Transformable) SFX_Plane.sfx_grp_for_scaling).setScale(scale_4, (x_to_y_ratio * scale_4), scale_4);
                        ((Transformable) SFX_Plane.sfx_grp_for_translation).translate(0, 0, (translation_factor * 14));
                        break;
                    }
                    case 5: {
                        float scale_5 = scaling_factor * 2.0f;
                        ((Transformable) SFX_Plane.sfx_grp_for_scaling).setScale(scale_5, (x_to_y_ratio * scale_5), scale_5);
                        ((Transformable) SFX_Plane.sfx_grp_for_translation).translate(0, 0, (translation_factor * 18));
                        break;
                    }
                    case 6: {
                        float scale_6 = scaling_factor * 2.2f;
                        ((Transformable) SFX_Plane.sfx_grp_for_scaling).setScale(scale_6, (x_to_y_ratio * scale_6), scale_6);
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
                float y_to_x_ratio = 1;
                switch (sfx_frame_no) {
                    case 0:
                        ((Transformable) SFX_Plane.sfx_grp_for_scaling).setScale(scaling_factor, scaling_factor, (y_to_x_ratio * scaling_factor));
                        break;
                    case 1:
                        scaling_factor *= 1.4f;
                        ((Transformable) SFX_Plane.sfx_grp_for_scaling).setScale(scaling_factor, scaling_factor, (y_to_x_ratio * scaling_factor));
                        break;
                    case 2:
                        scaling_factor *= 1.6f;
                        ((Transformable) SFX_Plane.sfx_grp_for_scaling).setScale(scaling_factor, scaling_factor, (y_to_x_ratio * scaling_factor));
                        ((Transformable) SFX_Plane.sfx_grp_for_translation).translate(0, 0, (translation_factor * 6));
                        break;
                    case 3:
                        scaling_factor *= 1.8f;
                        ((Transformable) SFX_Plane.sfx_grp_for_scaling).setScale(scaling_factor, scaling_factor, (y_to_x_ratio * scaling_factor));
                        ((Transformable) SFX_Plane.sfx_grp_for_translation).translate(0, 0, (translation_factor * 10));
                        break;
                    case 4:
                        scaling_factor *= 1.9f;
                        ((Transformable) SFX_Plane.sfx_grp_for_scaling).setScale(scaling_factor, scaling_factor, (y_to_x_ratio * scaling_factor));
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
                        if (sequence == 3 && keysequence_no > NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED) {
                            target_active_currently = 5;
                        }
                        break;
                    case 3:
                        if (sequence == 2 || sequence == 8) {
                            if (keysequence_no > NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED) {                            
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
                            if (keysequence_no > NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED && abhimanyu_king_alive_n_shoot_n_hit_complete[2] && abhimanyu_king_alive_n_shoot_n_hit_complete[1]) {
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
                        } else if (sequence == 4 && (keysequence_no > NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED)) {
                            int vacant_paths = 0;
                            // The switch needs all of the first three paths vacant and the center
                            // front free, as well as both flags. If any of these fails,
                            // target_active_currently keeps its value above 4.
                            vacant_paths = calculateTotalVacantPaths(target_path_vacant_array.length - 1);
                            if ((vacant_paths == target_path_vacant_array.length - 1 && !target_path_center_front_occupied) && abhimanyu_king_alive_n_shoot_n_hit_complete[2] && abhimanyu_king_alive_n_shoot_n_hit_complete[1]) {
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
                            if (keysequence_no > NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED && abhimanyu_king_alive_n_shoot_n_hit_complete[2] && abhimanyu_king_alive_n_shoot_n_hit_complete[1]) {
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
}
