import java.io.ByteArrayInputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.m3g.AnimationController;
import javax.microedition.m3g.Background;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Texture2D;
import javax.microedition.m3g.Transformable;
import javax.microedition.m3g.World;

/**
 * Canvas for the game: loads data in small numbered steps, one per call, and paints a 3D scene
 * with a 2D overlay or a 2D screen alone, depending on screen_type.
 */
final class Abhimanyu_3D_Canvas extends Canvas implements Runnable, GameConstants {

    private Thread mainThread = null;
    private int timer_counter = 0;
    public World world;			

    Camera cam_world_top;
    public int screen_type;

    static Image  menu_font = null;
    static Image  menu_font_selected = null;
    static Image  menu_panel = null;
    static Image scroller = null;
    static Image level_lock = null;

    boolean cinematic_block_for_enemy_king_dead = false;

    // menu background and loader arrow
    Image menu_bg_1 = null, menu_loader_arrow = null;
    
    Image ingame_dialogue_box = null;
    Image[] image_dialogue_faces = new Image[5];
    Image ingame_health_bar = null;
    Image image_time_stop_meter = null;
    Image image_time_stop_numbers = null;
    Image image_dust_hit_indicator = null;
    Image image_number_back_circle = null;
    Image image_number_strip = null;

    // some values
    int bottom_height, ingame_dialogue_box_width, ingame_dialogue_box_height;
    private int loading_bar = 0;

    private int count=0;

    Group level_dependent_world_group;
    Group abhimanyu_complete_grp;
    AnimationController abhimanyu_animation_controller;
    Texture2D abhimanyu_texture2D;
    public Image2D abhimanyu_clothes_normal_image2D, abhimanyu_clothes_for_astra_image2D;

    Group[] enemy_king_complete_grp = new Group[3];
    AnimationController[] enemy_king_body_animation_controller = new AnimationController[3];
    AnimationController[] enemy_king_torso_animation_controller = new AnimationController[3];
    

    // level vars
    public int level = 1;
    Image level_bg = null;
    public Image2D img2D_bg;
    Background level_background = new Background();
    Abhimanyu abhimanyu;
    EnemyKing[] enemy_king = new EnemyKing[3];
    public boolean[] basic_mode_played_for_first_time = new boolean[7];
    Image image_keysequence_animation = null;
    Image image_keysequence_numbers = null;
   
            Props[] target_prop_intially = new Props[4];
            private Image2D target_image2D_green, target_image2D_red, target_image2D_centroid_selection_ring,target_image2D_centroid_position_ring_blue, target_image2D_centroid_position_ring_red;


    /**
     * These sizes are only the starting arrays; loadingLevelIndependentData step 1 replaces them
     * with whatever row counts the data files hold.
     */
    float[][] cinematic_cam_translate_differences = new float[32][3];
    float[][] cinematic_cam_rotate_differences = new float[32][3];
    float[][] die_type_2_cam_trans_diff = new float[30][3], die_type_2_cam_rot_diff = new float[30][3];
    float[][] abhimanyu_cinematic_cam_trans_diff = new float[15][3], abhimanyu_cinematic_cam_rot_diff = new float[15][3];
    
    static ByteArrayInputStream[] sounds;

    private float[][] soldier_grnd_b4_target_position = new float[4][3];
    private float[][] soldier_grnd_target_position = new float[4][3];
    private float[][] soldier_grnd_respawn_position = new float[4][3];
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
        if ((screen_type == 9) || (screen_type == 8)) {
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
                    screen_type = 2;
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
                    screen_type = 9;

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


    }
