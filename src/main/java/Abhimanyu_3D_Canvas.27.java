import java.io.DataInputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.CompositingMode;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Loader;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Object3D;
import javax.microedition.m3g.Texture2D;
import javax.microedition.m3g.Transformable;
import javax.microedition.m3g.World;

/**
 * Game canvas that builds the prop scene graph, places props per level and sequence, sets enemy
 * king textures, and draws in-game messages.
 */
final class Abhimanyu_3D_Canvas extends Canvas implements Runnable, GameConstants {

    public World world;
    public World dummy_world;   
    private int timer_counter = 0;
    Image image_number_back_circle = null;
    Image image_number_strip = null;
    int ingame_dialogue_box_height;
    boolean text_blinking_visibility;
    EnemyKing enemy_king[] = new EnemyKing[3];
    Image2D enemy_king_body_image2D, enemy_king_torso_image2D;
    public int level = 1;
    public int sequence;
    public boolean introduction_mesage_displays_on = true;
    public boolean[] basic_mode_played_for_first_time = new boolean[7];
    boolean abhimanyu_shoot_enabled = false;
    Props target_prop_intially[] = new Props[4];
    private Image2D target_image2D_green;
    Mesh world_prop_rock_mesh_1, world_prop_rock_mesh_2;
    /**
     * Each size array is filled in blocks of three, with one loaded group followed by copies of
     * it.
     */
    Group world_prop_1_800x800_group[] = new Group[MAX_NUMBER_OF_UNIQUE_PROP_SIZES[0]];
    Group world_prop_3_200x200_group[] = new Group[MAX_NUMBER_OF_UNIQUE_PROP_SIZES[1]];
    Group world_prop_6_400x400_group[] = new Group[MAX_NUMBER_OF_UNIQUE_PROP_SIZES[2]];
    Image2D world_prop_dead_soldier_2_image_2D;
    Texture2D world_prop_texture_2d;
    Appearance world_prop_appearance;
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
                    System.out.println("Err loading TargetPlane...");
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

                Image world_prop_dead_soldier_2_image = null;

                try {
                     if (i == 0) {
                        world_prop_dead_soldier_2_image = Image.createImage("/World_Props/Final/Dead_enemy_Wheel_64x64.png");
                    } else {
                        world_prop_dead_soldier_2_image = Image.createImage("/World_Props/Final/Dead_horse_chariot_64x64.png");
                    }
                } catch (Exception ex) {
                    System.out.println(" err loading World_Props/dead_shoilder2 Broken_chariot_32x32.png images ");
                    ex.printStackTrace();
                }
                world_prop_dead_soldier_2_image_2D = new Image2D(Image2D.RGBA, world_prop_dead_soldier_2_image);
                world_prop_texture_2d.setImage(world_prop_dead_soldier_2_image_2D);
                world_prop_dead_soldier_2_image = null;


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
                    System.out.println("Err loading TargetPlane...");
                }

                //SET TEXTURE so that all props have the same texture.
                world_prop_texture_2d = (Texture2D) ((Group) dummy_world).find(10);
                world_prop_appearance = (Appearance) ((Group) dummy_world).find(11);
                CompositingMode world_prop_compo = new CompositingMode();
                world_prop_compo.setBlending(CompositingMode.ALPHA);   //see through to blank
                world_prop_compo.setAlphaWriteEnable(false);
                world_prop_compo.setDepthWriteEnable(false);
                world_prop_appearance.setCompositingMode(world_prop_compo);


                Image world_prop_dead_soldier_2_image = null;

                try {
                    // Index 0 uses the arrow image, index 3 the Gadha image and index 6 the rock
                    // image. Each following pair of indices copies one of them.
                    if (i == 0) {
                        world_prop_dead_soldier_2_image = Image.createImage("/World_Props/Final/Arrow_16X16.png");
                    } else if (i == 3) {
                        world_prop_dead_soldier_2_image = Image.createImage("/World_Props/Final/Gadha_16X16.png");
                    } else {
                        world_prop_dead_soldier_2_image = Image.createImage("/World_Props/Final/Rock_16x16.png");
                    }
                } catch (Exception ex) {
                    System.out.println(" err loading World_Props/dead_shoilder2 Broken_chariot_32x32.png images ");
                    ex.printStackTrace();
                }

                world_prop_dead_soldier_2_image_2D = new Image2D(Image2D.RGBA, world_prop_dead_soldier_2_image);
                world_prop_texture_2d.setImage(world_prop_dead_soldier_2_image_2D);
                world_prop_dead_soldier_2_image = null;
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
                    System.out.println("Err loading TargetPlane...");
                }

                //SET TEXTURE so that all props have the same texture.
                world_prop_texture_2d = (Texture2D) ((Group) dummy_world).find(10);
                world_prop_appearance = (Appearance) ((Group) dummy_world).find(11);
                CompositingMode world_prop_compo = new CompositingMode();
                world_prop_compo.setBlending(CompositingMode.ALPHA);   //see through to blank
                world_prop_compo.setAlphaWriteEnable(false);
                world_prop_compo.setDepthWriteEnable(false);
                world_prop_appearance.setCompositingMode(world_prop_compo);


                Image world_prop_dead_soldier_2_image = null;

                try {
                    // Index 0 uses the dead enemy image; index 3 and above use the broken chariot
                    // image.
                    if (i == 0) {
                        world_prop_dead_soldier_2_image = Image.createImage("/World_Props/Final/02_Dead_enemy_32x32.png");
                    } else {
                        world_prop_dead_soldier_2_image = Image.createImage("/World_Props/Final/02_broken_chariot_top_32x32.png");
                    }
                } catch (Exception ex) {
                    System.out.println(" err loading World_Props/dead_shoilder2 Broken_chariot_32x32.png images ");
                    ex.printStackTrace();
                }

                world_prop_dead_soldier_2_image_2D = new Image2D(Image2D.RGBA, world_prop_dead_soldier_2_image);
                world_prop_texture_2d.setImage(world_prop_dead_soldier_2_image_2D);
                world_prop_dead_soldier_2_image = null;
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

        try {
            // Resource format: one byte holding the array count N, then N bytes of string counts,
            // then one length byte per string for every array in order, then all string bytes in
            // the same order. Every length is a signed byte, so a count or length above 127 reads
            // as negative, the array allocation throws, and null is returned. Any read failure
            // also returns null, never a partial array.
            DataInputStream dis = new DataInputStream(fileName.getClass().getResourceAsStream(fileName));

            byte TOTAL_ARRAY_LENGTH = dis.readByte();
            byte[] no_of_elements_per_array = new byte[TOTAL_ARRAY_LENGTH];
            int initialBytesToSkip = 0;
            int bytesToSkip = 0;


            for (int i = 0; i < no_of_elements_per_array.length; i++) {
                no_of_elements_per_array[i] = dis.readByte();
            }
            byte[] sizeOf_Each_String = new byte[no_of_elements_per_array[arrayId]];

            // sum the string lengths of all arrays before the requested one
            for (int i = 0; i < arrayId; i++) {
                for (int k = 0; k < no_of_elements_per_array[i]; k++) {
                    int tmpBytesToSkip = (int) dis.readByte();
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
            String[] Level_Array = new String[no_of_elements_per_array[arrayId]];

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
                Level_Array[i] = str;
            }

            return Level_Array;
        } catch (Exception e) {
            return null;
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
            g.setClip(0, 0, 240, 320);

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


  

}  //class Abhimanyu_3D_Canvas ends
