import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Transformable;

final class Abhimanyu_3D_Canvas extends Canvas implements Runnable, GameConstants {

    boolean text_blinking_visibility;
    Group[] enemy_king_complete_grp = new Group[3];
    EnemyKing[] enemy_king = new EnemyKing[3];

    Soldier[] soldier_grnd = new Soldier[3];

    boolean increment_meter,
            prev_value_of_incr_meter;
    int meter_increment_factor = 1, prev_meter_increment_factor, meter_press_correct_counter;

    int MAX_METER_COUNTER = 1;

    Random rnd = new Random();

    public int level = 1,
            sequence,
            max_no_of_soldiers_in_current_sequence = 3;

    boolean abhimanyu_arrow_hit_touched_soldier = false;

    int target_path_vacant_array[] = new int[4],
            temp_rnd_val = -1;
    boolean target_b4_hotspot_occupied_array[] = new boolean[4],
            target_hotspot_center_front_occupied = false;
    Props target_prop_intially[] = new Props[4];
    private Image2D target_image2D_red;

    private float[][] soldier_grnd_respawn_position = new float[4][3];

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

    private void checksIfAnySoldierStillExists(boolean soldier_walking_towards_front_target) {
        for (int k = 0; k < max_no_of_soldiers_in_current_sequence; k++) {
            if (soldier_grnd[k].started_walking_towards_center_front_target) {
                soldier_walking_towards_front_target = true;
            }
        }
        if (target_b4_hotspot_occupied_array[3] || target_hotspot_center_front_occupied) {
            soldier_walking_towards_front_target = true;
        }
    }

    private void updateHotspotBlinking(int TARGET_ACTIVE) {         // HOTSPOT BLINKING
        // Once the arrow has hit, the target stays hidden; otherwise it shows red and blinks with
        // the text blink state.
        if (abhimanyu_arrow_hit_touched_soldier) {
            ((Node) target_prop_intially[TARGET_ACTIVE].target_plane_group).setRenderingEnable(false);
        } else {
            target_prop_intially[TARGET_ACTIVE].target_plane_texture_2d.setImage(target_image2D_red);
            updateTextBlinking(1);
            if (text_blinking_visibility) {
                ((Node) target_prop_intially[TARGET_ACTIVE].target_plane_group).setRenderingEnable(true);
            } else {
                ((Node) target_prop_intially[TARGET_ACTIVE].target_plane_group).setRenderingEnable(false);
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

    byte mapNo;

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
    static byte startX=pointsXpos[col];
    static byte startY=pointsYpos[accessIdInYpos][row];
    static boolean srcPtSelected, destPtSelected;
    static byte SrcStartX,SrcStartY,chkMove;
    static int[] linkPos=new int[9];
    static byte blinkCtr;
    static boolean swastika_formation_completed;
    boolean sequence_is_not_swastika_formation,
            swastika_to_dust_intro_screen_closed;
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
	g.fillRect(0,0,240,320);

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
                g.setClip(0, 0, 240, 320);
            }else{
                g.setClip(startX*20+4+x_adjustment_factor, startY*20+4+y_adjustment_factor, 12, 12);
                g.drawImage(swastika_cursor, startX*20+4-12+x_adjustment_factor, startY*20+4-0+y_adjustment_factor, 20);
                g.setClip(0, 0, 240, 320);
            }

            blinkText();
	} else {
            // A selected point shows the strip from x = 24 through a 10 x 10 clip.
            g.setClip(startX*20+5+x_adjustment_factor, startY*20+5+y_adjustment_factor, 10, 10);
            g.drawImage(swastika_cursor, startX*20+5-24+x_adjustment_factor, startY*20+5-0+y_adjustment_factor, 20);
            g.setClip(0, 0, 240, 320);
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
}
