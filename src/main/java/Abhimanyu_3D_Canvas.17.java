import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Texture2D;

/**
 * Game canvas that also runs as a Runnable. This part holds the effect-sprite state and the loader
 * that fills it for the current mode.
 */
final class Abhimanyu_3D_Canvas extends Canvas implements Runnable, GameConstants {

    /**
     * Holds at most six converted frames, even though sfx_total_image_count can be set to 7 or 12.
     */
    Image2D [] SFX_Image2D = new Image2D [6];
    SFX SFX_Plane = null;
    int sfx_total_image_count = 0;
    /**
     * Maps each animation step to a loaded frame index. It has 12 entries, matching the largest
     * step count (mode 12).
     */
    int [] sfx_image_no_to_be_called = new int [12];
    public int level = 1;
    public int sequence = 0;
    public int basic_mode = 0;

    public Image2D abhimanyu_water_frame_1_image2D;
    public Image2D abhimanyu_water_frame_2_image2D;
    public Image2D abhimanyu_smoke_frame_1_image2D;
    public Image2D abhimanyu_smoke_frame_2_image2D;

    Image2D soldier_army_plane_image2D = null;
    Texture2D soldier_army_plane_texture_2D = null;
    Image2D world_grnd_fire_image2D = null;

    boolean enemy_king_1_for_current_level_dead = false;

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

                // Only the first five table entries are converted, which gives slots 0-4 the
                // frames 0,1,2,2,3.
                for (int i = 0; i < 5; i++) {
                    SFX_Image2D [i] = new Image2D(Image2D.RGBA, SFX_Image[sfx_image_no_to_be_called[i]]);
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

}
