import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Loader;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Object3D;
import javax.microedition.m3g.Texture2D;
import javax.microedition.m3g.Transformable;
import javax.microedition.m3g.World;

final class Abhimanyu_3D_Canvas extends Canvas implements Runnable, GameConstants {

    public World world;
    public World dummy_world;
    Group level_dependent_world_group;

    int ingame_dialogue_box_height;
    public Image2D abhimanyu_water_frame_1_image2D,
            abhimanyu_water_frame_2_image2D,
            abhimanyu_smoke_frame_1_image2D,
            abhimanyu_smoke_frame_2_image2D;
    Group enemy_king_complete_grp[] = new Group[3];
    Abhimanyu abhimanyu;
    Arrow abhimanyu_arrow;
    Image2D SFX_Image2D[] = new Image2D[6];
    int total_no_of_frames_in_astra_ring = 3;
    /**
     * These arrays are sized once from total_no_of_frames_in_astra_ring. Changing the count later
     * does not resize them, though unloadImage2D loops up to it.
     */
    Image2D SFX_Astra_on_Plane_Image2D[] = new Image2D[total_no_of_frames_in_astra_ring];
    Image2D SFX_Astra_Straight_Plane_Image2D[] = new Image2D[total_no_of_frames_in_astra_ring];
    boolean abhimanyu_walk_cycle_is_completed;
    public int sequence_message_number = 0;
    private Image2D target_image2D_centroid_selection_ring,
            target_image2D_centroid_position_ring_blue,
            target_image2D_centroid_position_ring_red;

    Group world_grnd_fire_grass_transition_grp = new Group();
    Texture2D world_grnd_fire_transition_texture_2D;

    Image2D soldier_army_plane_image2D,
            world_grnd_fire_image2D;
    Image2D world_grnd_fire_start_image2D, world_grnd_fire_end_image2D;

    Group world_prop_1_800x800_group[] = new Group[GameConstants.MAX_NUMBER_OF_UNIQUE_PROP_SIZES[0]];
    Group world_prop_3_200x200_group[] = new Group[GameConstants.MAX_NUMBER_OF_UNIQUE_PROP_SIZES[1]];
    Group world_prop_6_400x400_group[] = new Group[GameConstants.MAX_NUMBER_OF_UNIQUE_PROP_SIZES[2]];
    int prop_placement_array_value = 0;
    boolean reset_odd;
    //cinematic variables
    Group cinematic_cam_grp, cinematic_cam_rotation_z_grp,
            cinematic_cam_rotation_y_grp, cinematic_cam_rotation_x_grp;
    Camera cinematic_cam;
    byte die_cinematic_type;
    byte die_cinematic_frame_number = 0;
    /**
     * Fixed spot where a dying enemy king is staged for the cinematic.
     */
    static final float DIE_CINEMATIC_PLAYING_POINT[] = {5000, 10000, 0};

    boolean cinematic_block_for_enemy_king_dead = false;
    float abhimanyu_die_cinematic_cam_position[] = {273.52f, 2693.44f, -1305.85f};
    float abhimanyu_die_cinematic_cam_rotation[] = {61.07f, 7, 152.54f};
    float die_type_1_cam_rotation[][] = {{-3, -0.60f, -14.80f},
    {58.3f, 0.05f, -37.4f}};
    float die_type_2_cam_rotation[] = {-0.91f, -0.6f, -14.76f};

    public int abhimanyu_walk_cycles_completed;
    int enemy_3_kings_total_walk_cycles_completed;
    boolean enemy_3_kings_walk_cycle_completed;

    public float soldier_grnd_waiting_position[] = new float[3];
        
    /**
     * Shared by every draw routine and every instance, and reloaded only while it is null. Set it
     * to null before drawing text from a different array, or the previous text is drawn again.
     */
    static String currStr[];
    int helpLen;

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
            System.out.println("Err loading world level 3.. seq 1.......");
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
        
        Node n = world_grnd_fire_grass_transition_grp;
        // The group stays hidden until the transition is shown, but it is attached to the level
        // group either way.
        n.setRenderingEnable(false);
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
}
