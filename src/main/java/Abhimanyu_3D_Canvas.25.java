import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Transformable;

final class Abhimanyu_3D_Canvas extends Canvas implements Runnable, GameConstants{
	
	Image menu_bg_1 = null; 
	boolean animate_menu, animate_menu_into_screen;
	int animate_menu_frame_no;
	
	private int loading_bar = 0;
	private int count = 0;
	
	public int screen_type;
	
	Soldier soldier_grnd[] = new Soldier[3];
	SFX SFX_Plane;
	boolean sfx_animation_completed = true;
	
	boolean getting_astra_activated;
	boolean abhimanyu_walk_cycle_is_completed;
	boolean abhi_reset_once = false;
	int anim_jump_frames;
	
	//current seq attributes
	public int level = 1;
	public int sequence;
	
	//cinematic camera variables
	Group cinematic_cam_grp, cinematic_cam_rotation_z_grp, cinematic_cam_rotation_y_grp, cinematic_cam_rotation_x_grp;
	
	boolean intro_cinematic_completed = true;
	int cinematic_frame_counter;
	int cam_frame;
	
	float cinematic_cam_translate_differences[][] = new float[32][3];

	float cinematic_cam_rotate_differences[][] = new float[32][3];
	
	int cinematic_to_be_played;
	int intro_blk_rect_height;
	
	//helper variables
	boolean abhimanyu_dust_shot_wrongly_selected;
	
	boolean abhimanyu_arrow_is_already_shot, abhimanyu_already_had_a_hit, abhimanyu_run_ahead;
	byte abhimanyu_run_cycles_completed_after_sequence_is_completed;
	
	//sequence 7 helper
	boolean duryodhan_run_in_place;
	
	public float soldier_grnd_waiting_position[] = new float[3];
	
	//for obstacle
    byte mapNo;
    static  byte accessIdInYpos = 0;
    
    static byte totalLink ;
    static byte storeIndex;
    static byte storeX[];
    static byte storeY[];
    static byte storeMov[];
    static byte storeMovDirection[];
    static byte statusLink[];
    
    static boolean  selectPoint ;
    static final byte pointsYpos[] [] = {
        {1, 4, 6, 9, 11},
        {1, 3, 6, 9, 11},
     };
    static final byte pointsXpos[] = {1, 5, 9};

    static byte row = 4;
    static byte col = 2;
    
    /**
     * Computed once at class load from row 4 and col 2, giving (9, 11). These fields do not follow
     * later changes to row or col on their own.
     */
    static byte startX = pointsXpos[col];
    static byte startY = pointsYpos[accessIdInYpos][row];
  //current cursor position initial is at abhimanyu
    static boolean srcPtSelected;
    static boolean destPtSelected;
 
	// storing source anchor position
	static byte SrcStartX;
	static byte SrcStartY ;
	static byte chkMove;
    
	/**
	 * Each fire press toggles selectPoint: the first press records the cursor as the source, the
	 * second picks a destination and toggles the link between them. On the second press
	 * selectPoint turns false before the check below, so the source is not overwritten.
	 */
	void checkMoveOnFireKey() {
    	
		if(!selectPoint){
			selectPoint  = true;
		}else {
			selectPoint  = false;
		}

		  if(srcPtSelected){
                destPtSelected = true;
                // Only neighbouring points count. Y gaps are 2 or 3 (for example 4-1=3, 6-4=2), so
                // "< 4" rules out a two-step gap of 5. X gaps are 4, so "< 5" rules out the gap of
                // 8.
                if(startY > SrcStartY && Math.abs(startY-SrcStartY)<4 && startX == SrcStartX){
                    chkMove = 1;    //move Up Word   
                }
                else if(startY < SrcStartY && Math.abs(startY-SrcStartY)<4 && startX == SrcStartX){
                    chkMove = 0;    //move Down Word
                }
                else if(startX > SrcStartX && Math.abs(startX-SrcStartX)<5 && startY == SrcStartY){
                    chkMove = 3;    //move Left Word
                }
                else if(startX < SrcStartX && Math.abs(startX-SrcStartX)<5 && startY == SrcStartY){
                    chkMove = 2;    //move Right Word
                }
                else{
                    // Any other destination clears the whole selection, so the next press starts
                    // again from a new source.
                    chkMove = -1;   //NO Move
                    selectPoint  = false;
	                srcPtSelected = false;
	                destPtSelected = false;
                }
            }
            if(selectPoint){
                srcPtSelected = true;
                SrcStartX = startX;
                SrcStartY = startY;
            }
            
		if (srcPtSelected && destPtSelected && chkMove == 0) {			
				// source and dest selected moveDown
				
				if (verticalLink[mapNo - 1][row][col] == 0) {
					// no link found so need to point new source and destination Point
					
					selectPoint  = false;
					srcPtSelected = false;
					destPtSelected = false;
					
					return;
				}
			
			// Link tables hold 1-based indices into the store arrays, and 0 means no link, so
			// subtract 1 before indexing.
			storeIndex = (byte) (verticalLink[mapNo-1][row][col] - 1 );
				
				// statusLink -1 marks an active link. Selecting an active link removes it,
				// otherwise it is added, so totalLink always matches the number of -1 entries this
				// method sets.
				if (statusLink[storeIndex] == (byte) -1) {
					totalLink--;
					statusLink[storeIndex] = (byte) 0;
					
					selectPoint  = false;
					srcPtSelected = false;
					destPtSelected = false;
				} else {
					totalLink++;
					statusLink[storeIndex] = (byte) -1;
					storeX[storeIndex] = startX;
					storeY[storeIndex] = startY;
					// Reads pointsYpos at row + 1, so row must be at most 3 here. With
					// accessIdInYpos 0 and row 1 the stored length is 6 - 4 = 2.
					storeMov[storeIndex] = (byte) (pointsYpos[accessIdInYpos][row + 1] - pointsYpos[accessIdInYpos][row]);
					storeMovDirection[storeIndex] = (byte) 0;
					
					selectPoint  = false;
					srcPtSelected = false;
					destPtSelected = false;
					
					
			}

		}
		 // Uses the link above the cursor (row - 1), so row must be at least 1. With row 4 the
		 // stored length is |11 - 9| = 2.
		 if(srcPtSelected && destPtSelected && chkMove == 1)
         {
		//moveUp    
             
		 if (verticalLink[mapNo - 1][row -1][col] == 0) {
				// no link found so need to point new source and destination Point

				 selectPoint  = false;
					srcPtSelected = false;
					destPtSelected = false;
					
				return;
			}
		storeIndex = (byte) (verticalLink[mapNo-1][row - 1][col] - 1 );
             if(statusLink[storeIndex] == (byte)-1)
             {
                  totalLink-- ;
                  statusLink[storeIndex] = (byte)0;
                  
                  selectPoint  = false;
					srcPtSelected = false;
					destPtSelected = false;
             }
             else 
             {
                  totalLink++ ;
                  statusLink[storeIndex] = (byte)-1;
                  storeX[storeIndex] = startX;
                  storeY[storeIndex] = startY;
                  storeMov[storeIndex] = (byte)Math.abs(pointsYpos[accessIdInYpos][row] - pointsYpos[accessIdInYpos][row-1]);
                  storeMovDirection[storeIndex] = (byte)1;
                  
                  selectPoint  = false;
					srcPtSelected = false;
					destPtSelected = false;
					
             }
        }
         // Reads pointsXpos at col + 1, so col must be at most 1. Every X gap is 4, for example |1
         // - 5| = 4.
         if(srcPtSelected && destPtSelected && chkMove == 2)
         {
				//horizontal link right word moveRight
         		
         		if (horizontalLink[mapNo - 1][row][col] == 0) {
					// no link found so need to point new source and destination Point

         			 selectPoint  = false;
 					srcPtSelected = false;
 					destPtSelected = false;
 					
					return;
				}
         		storeIndex = (byte) (horizontalLink[mapNo-1][row ][col ] - 1 );
         		
             if(statusLink[storeIndex] == (byte)-1)
             {
                  totalLink-- ;
                  statusLink[storeIndex] = (byte)0;
                  
                  selectPoint  = false;
					srcPtSelected = false;
					destPtSelected = false;
             }
             else                    
             {
                  totalLink++ ;
                  statusLink[storeIndex] = (byte)-1;
                  storeX[storeIndex] = startX;
                  storeY[storeIndex] = startY;
                  storeMov[storeIndex] = (byte)Math.abs(pointsXpos[col ] - pointsXpos[col + 1 ]);
                  storeMovDirection[storeIndex] = (byte)2;
                  
                  selectPoint  = false;
					srcPtSelected = false;
					destPtSelected = false;
             }
        }
         // Reads col - 1, so col must be at least 1. Unlike the other directions, a missing link
         // here keeps the source selected, so the next press is treated as choosing a destination
         // again.
         if(srcPtSelected && destPtSelected && chkMove == 3)  
         {
             //move LeftWord, horizontal link
             
     	if (horizontalLink[mapNo - 1][row ][col-1] == 0) {
				// no link found so need to point new source point 
     		
    			selectPoint  = true;
    			srcPtSelected = true;
    			destPtSelected = false;
				return;
			}
     	storeIndex = (byte) (horizontalLink[mapNo - 1][row][col-1] - 1);
     	
             if(statusLink[storeIndex] == (byte)-1)
             {
                  totalLink-- ;
                  statusLink[storeIndex] = (byte)0;
                  
                  selectPoint  = false;
					srcPtSelected = false;
					destPtSelected = false;
             }
             else                    
             {
                  totalLink++ ;
                  statusLink[storeIndex] = (byte)-1;
                  storeX[storeIndex] = startX;
                  storeY[storeIndex] = startY;
                  storeMov[storeIndex] = (byte)Math.abs(pointsXpos[col - 1] - pointsXpos[col ]);
                  storeMovDirection[storeIndex] = (byte)3;
                  
                  selectPoint  = false;
					srcPtSelected = false;
					destPtSelected = false;
             }
        }
        
    }
    
	
	
	private void abhimanyuWronglySelected(boolean abhimanyu_wrongly_selected){
		abhimanyu_dust_shot_wrongly_selected = abhimanyu_wrongly_selected;
		
		abhimanyu_arrow_is_already_shot = false;
		abhimanyu_already_had_a_hit = false;
	}
	
	private void loadLevel(byte level_to_be_loaded){
		level = level_to_be_loaded;
		
		setActiveSequence(level);
		
		count = 0;
		loading_bar = 0;
		screen_type = 1;
	}
	
	
	/**
	 * Only level 5, sequence 7 switches Duryodhan to running in place.
	 */
	private void activateDuryodhanHorseContinousRunAnimationInLevel5(){
		if(level == 5 && sequence == 7){
			duryodhan_run_in_place = true;
			
			setEnemyKingAnimation(0, 5, -1);
		}
	}
	
	/**
	 * Runs in three phases over successive calls: a 6-call jump countdown, running until a walk
	 * cycle is flagged complete, then counting completed cycles up to max_run_cycles.
	 */
	private void gameOverWithAbhimanyuRunningOutOfScreen(int max_run_cycles){
		if(abhimanyu_run_ahead){
			if(abhimanyu_walk_cycle_is_completed){
				abhimanyu_run_cycles_completed_after_sequence_is_completed++;
				
				// The counter is a byte, so values of max_run_cycles above 127 are never reached.
				if(abhimanyu_run_cycles_completed_after_sequence_is_completed >= max_run_cycles){
					setAbhimanyuAnimation(14, -1);
					
					resetGameOverVariables(true);
				}
			}else{
				setAbhimanyuAnimation(5, -1);
			}
		}else if(abhi_reset_once){
			// abhimanyu_run_ahead is only set when the countdown hits exactly 0, six calls after
			// the jump animation starts.
			anim_jump_frames--;
			if(anim_jump_frames == 0){
				abhimanyu_run_ahead = true;
				
				abhimanyu_walk_cycle_is_completed = false;
				abhimanyu_run_cycles_completed_after_sequence_is_completed = 0;
			}
		}else{
			setAbhimanyuAnimation(15, -1);
			
			anim_jump_frames = 6;
			abhi_reset_once = true;
		}
	}
	
	private void drawCinemaScope(Graphics g){
		// The layout is fixed for a 240x320 screen: black bars fill rows 0-55 and 264-319. The
		// orange rows are drawn after the gold ones and overwrite rows 55 and 264.
		if(intro_blk_rect_height < 56){
			g.setColor(0x000000);
			g.fillRect(0, 0, 240, 56);
			g.fillRect(0, 264, 240, 56);
			g.setColor(0xE4B600);
			g.fillRect(0, 54, 240, 2);
			g.fillRect(0, 264, 240, 2);
			
			g.setColor(0xCF5A00);
			g.fillRect(0, 55, 240, 1);
			g.fillRect(0, 264, 240, 1);
				
		}
	}
	
	
	/**
	 * Cases 2, 3, 4 and 6 advance cinematic_frame_counter once per call. Case 7 leaves timing to
	 * updatePanningCamera.
	 */
	private void playCinematics(int cinematic_to_be_played_currently){
		
		switch (cinematic_to_be_played_currently) {
		case 2:
		case 3:
			
			// Frames 14 to 44 apply one camera delta each. Starting cam_frame at 0, this reads
			// rows 0 to 30 of the 32-row difference tables.
			if(cinematic_frame_counter == 0){
				setEnemyKingAnimation(1, 18, -1);
			}else if(cinematic_frame_counter >= 14){
				
				if(cinematic_frame_counter < 45){
					
					// cinematic 3 mirrors the camera path of cinematic 2
					if(cinematic_to_be_played_currently == 2){
						((Transformable) cinematic_cam_grp).translate(cinematic_cam_translate_differences[cam_frame][0], cinematic_cam_translate_differences[cam_frame][1], cinematic_cam_translate_differences[cam_frame][2]);				
						((Transformable) cinematic_cam_rotation_x_grp).postRotate(cinematic_cam_rotate_differences[cam_frame][0], 1, 0, 0);
						((Transformable) cinematic_cam_rotation_y_grp).postRotate(cinematic_cam_rotate_differences[cam_frame][1], 0, 1, 0);
						((Transformable) cinematic_cam_rotation_z_grp).postRotate(cinematic_cam_rotate_differences[cam_frame][2], 0, 0, 1);						
					}else{
						((Transformable) cinematic_cam_grp).translate(-cinematic_cam_translate_differences[cam_frame][0], cinematic_cam_translate_differences[cam_frame][1], cinematic_cam_translate_differences[cam_frame][2]);						
						((Transformable) cinematic_cam_rotation_x_grp).postRotate(cinematic_cam_rotate_differences[cam_frame][0], 1, 0, 0);
						((Transformable) cinematic_cam_rotation_y_grp).postRotate(-cinematic_cam_rotate_differences[cam_frame][1], 0, 1, 0);
						((Transformable) cinematic_cam_rotation_z_grp).postRotate(-cinematic_cam_rotate_differences[cam_frame][2], 0, 0, 1);						
					}
					

					
					// cam_frame only advances inside the 14 to 44 window, so it stays in step with
					// the frame counter there.
					cam_frame++;
					
					if(cinematic_frame_counter == 34){
						setEnemyKingAnimation(0, 15, -1);
					}	
					if(cinematic_frame_counter >= 43){
							setEnemyKingAnimation(0, 5, -1);
					}					
				}else{
						setEnemyKingAnimation(0, 5, -1);
						
						// Soldiers switch animation from frame 51, and the cinematic ends once the
						// counter passes 65, at frame 66.
						if(cinematic_frame_counter > 50){
							setSoldierGrndAnimation(soldier_grnd[0], 5, -1);
							setSoldierGrndAnimation(soldier_grnd[1], 5, -1);
							
							if(cinematic_frame_counter > 65){
								intro_cinematic_completed = true;
							}
						}
				}
			}
			
			cinematic_frame_counter++;
			
			break;
			
		case 4:
			
			// Frame 16 starts the astra setup. Frames 17 to 69 ease the camera from pose 0 to pose
			// 1 by one 54th of the difference per frame, so a difference of 540 moves 10 per
			// frame.
			if(cinematic_frame_counter < 16){
				setEnemyKingAnimation(0, 1, -1);
			}else{
				if(cinematic_frame_counter == 16){
					setEnemyKingAnimation(0, 7, -1);
					
					resetAstraVariables(false, true);
				}else{
					// At frames 70 and 76 the SFX plane and one soldier are placed at the same
					// point, so the effect plays where that soldier lands.
					if(cinematic_frame_counter == 70){
						((Transformable) SFX_Plane.sfx_grp_for_translation).setTranslation(9363.3f, 29008.0f, 0);							
						sfx_animation_completed = animateSFX(false);
						
						((Transformable) soldier_grnd[0].soldier_complete_grp).setTranslation(9363.3f, 29008.0f, 0);
						((Transformable) soldier_grnd[0].soldier_complete_grp).setOrientation(soldier_grnd_orientation[1], 0, 0, 1);
						soldier_grnd[0].soldier_grnd_anim_type = 8;
						soldier_grnd[0].motionController.setAnimation(8, -1);
						
					}else if(cinematic_frame_counter == 76){
						((Transformable) SFX_Plane.sfx_grp_for_translation).setTranslation(10384.8f, 29008.0f, 0);							
						sfx_animation_completed = animateSFX(false);
						
						((Transformable) soldier_grnd[1].soldier_complete_grp).setTranslation(10384.8f, 29008.0f, 0);
						((Transformable) soldier_grnd[1].soldier_complete_grp).setOrientation(soldier_grnd_orientation[1], 0, 0, 1);
						soldier_grnd[1].soldier_grnd_anim_type = 8;
						soldier_grnd[1].motionController.setAnimation(8, -1);
						
					}else if(cinematic_frame_counter == 84){
						intro_cinematic_completed = true;
					}else if(cinematic_frame_counter < 70){
						
						float cam_trans_x_by = (float)(cinematic_cam_duryodhan_firing_arrows_cam_trans[1][0] - cinematic_cam_duryodhan_firing_arrows_cam_trans[0][0]) / (float)(70 - 16);
						float cam_trans_y_by = (float)(cinematic_cam_duryodhan_firing_arrows_cam_trans[1][1] - cinematic_cam_duryodhan_firing_arrows_cam_trans[0][1]) / (float)(70 - 16);
						float cam_trans_z_by = (float)(cinematic_cam_duryodhan_firing_arrows_cam_trans[1][2] - cinematic_cam_duryodhan_firing_arrows_cam_trans[0][2]) / (float)(70 - 16);
						
						((Transformable) cinematic_cam_grp).translate(cam_trans_x_by, cam_trans_y_by, cam_trans_z_by);		
						
						float cam_rotate_x_by = (float)(GameConstants.cinematic_cam_duryodhan_firing_arrows_cam_orient[1][0] - GameConstants.cinematic_cam_duryodhan_firing_arrows_cam_orient[0][0]) / (float)(70 - 16);
						float cam_rotate_y_by = (float)(GameConstants.cinematic_cam_duryodhan_firing_arrows_cam_orient[1][1] - GameConstants.cinematic_cam_duryodhan_firing_arrows_cam_orient[0][1]) / (float)(70 - 16);
						float cam_rotate_z_by = (float)(GameConstants.cinematic_cam_duryodhan_firing_arrows_cam_orient[1][2] - GameConstants.cinematic_cam_duryodhan_firing_arrows_cam_orient[0][2]) / (float)(70 - 16);
									
						((Transformable) cinematic_cam_rotation_x_grp).postRotate(cam_rotate_x_by, 1, 0, 0);
						((Transformable) cinematic_cam_rotation_y_grp).postRotate(cam_rotate_y_by, 0, 1, 0);	
						((Transformable) cinematic_cam_rotation_z_grp).postRotate(cam_rotate_z_by, 0, 0, 1);	
					}
					
					// The astra ring keeps animating every frame from 17 onward while
					// getting_astra_activated holds.
					if(getting_astra_activated){
						animateAstraRing();
					}
				}
			}
			
			cinematic_frame_counter++;
			
			break;
			
		case 6:
			
			if(cinematic_frame_counter < 14){
				setEnemyKingAnimation(0, 1, -1);
			}else{
				// Each step moves one 27th of the difference, so a difference of 270 moves 10 per
				// frame. The cinematic ends at frame 42.
				float cam_trans_x_by = (float)(cinematic_cam_duryodhan_firing_arrows_cam_trans[1][0] - cinematic_cam_duryodhan_firing_arrows_cam_trans[0][0]) / 27.0f;
				float cam_trans_y_by = (float)(cinematic_cam_duryodhan_firing_arrows_cam_trans[1][1] - cinematic_cam_duryodhan_firing_arrows_cam_trans[0][1]) / 27.0f;
				float cam_trans_z_by = (float)(cinematic_cam_duryodhan_firing_arrows_cam_trans[1][2] - cinematic_cam_duryodhan_firing_arrows_cam_trans[0][2]) / 27.0f;
				
				((Transformable) cinematic_cam_grp).translate(cam_trans_x_by, cam_trans_y_by, cam_trans_z_by);
				
				float cam_rotate_x_by = (float)(GameConstants.cinematic_cam_duryodhan_firing_arrows_cam_orient[1][0] - GameConstants.cinematic_cam_duryodhan_firing_arrows_cam_orient[0][0]) / 27.0f;
				float cam_rotate_y_by = (float)(GameConstants.cinematic_cam_duryodhan_firing_arrows_cam_orient[1][1] - GameConstants.cinematic_cam_duryodhan_firing_arrows_cam_orient[0][1]) / 27.0f;
				float cam_rotate_z_by = (float)(GameConstants.cinematic_cam_duryodhan_firing_arrows_cam_orient[1][2] - GameConstants.cinematic_cam_duryodhan_firing_arrows_cam_orient[0][2]) / 27.0f;
				
				((Transformable) cinematic_cam_rotation_x_grp).postRotate(cam_rotate_x_by, 1, 0, 0);
				((Transformable) cinematic_cam_rotation_y_grp).postRotate(cam_rotate_y_by, 0, 1, 0);
				((Transformable) cinematic_cam_rotation_z_grp).postRotate(cam_rotate_z_by, 0, 0, 1);
				
				if(cinematic_frame_counter == 16){
					setEnemyKingAnimation(0, 10, 1);
				}else if(cinematic_frame_counter > 41){
					intro_cinematic_completed = true;
				}
			}
			
			cinematic_frame_counter++;
			
			break;
			
		case 7:
			
			updatePanningCamera();
			
			break;
		}
	}
	
	/**
	 * Places a soldier at its starting pose for the current cinematic. Other cinematic numbers
	 * leave the soldier untouched.
	 */
	private void repositionSoldierForIntro(int soldier_no){
		switch (cinematic_to_be_played) {
		case 2:
		case 3: 
			if(cinematic_to_be_played == 2){
				((Transformable) soldier_grnd[soldier_no].soldier_complete_grp).setTranslation(10867.0f, 31115.5f, 0);
			}else{
				((Transformable) soldier_grnd[soldier_no].soldier_complete_grp).setTranslation(8678.0f, 30490.0f, 0);
			}
			
			// Soldier 0 is shifted 665 right and any other soldier 420 left, both 970 down. For
			// cinematic 2 soldier 0 ends at (11532, 30145.5).
			if(soldier_no == 0){
				((Transformable) soldier_grnd[soldier_no].soldier_complete_grp).translate(665.0f, -970.0f, 0);
			}else{
				((Transformable) soldier_grnd[soldier_no].soldier_complete_grp).translate(-420.0f, -970.0f, 0);
			}
			
			((Transformable) soldier_grnd[soldier_no].soldier_complete_grp).setOrientation(soldier_grnd_orientation[3], 0, 0, 1);
			soldier_grnd[soldier_no].soldier_grnd_anim_type = 14;
			soldier_grnd[soldier_no].motionController.setAnimation(14, -1);
			break;
		case 4:
			((Transformable) soldier_grnd[soldier_no].soldier_complete_grp).setTranslation(soldier_grnd_waiting_position[0], soldier_grnd_waiting_position[1], soldier_grnd_waiting_position[2]);
			
			((Transformable) soldier_grnd[soldier_no].soldier_complete_grp).setOrientation(soldier_grnd_orientation[3], 0, 0, 1);
			soldier_grnd[soldier_no].soldier_grnd_anim_type = 14;
			soldier_grnd[soldier_no].motionController.setAnimation(14, -1);
			
			// Entry 0 of soldier_alive_n_shoot_n_hit_complete is cleared before cinematic 4 plays.
			soldier_grnd[soldier_no].soldier_alive_n_shoot_n_hit_complete[0] = false;
			break;
			
		default:
			break;
		}
	}
	
	private void drawMenuBg(Graphics g){
		g.drawImage(menu_bg_1, 0, 0, Graphics.TOP | Graphics.LEFT);
		
		// The image is drawn once and then mirrored to its right, so an image 120 wide fills a
		// 240-wide screen.
		g.drawRegion(menu_bg_1, 0, 0, menu_bg_1.getWidth(), menu_bg_1.getHeight(), Sprite.TRANS_MIRROR, menu_bg_1.getWidth(), 0, Graphics.TOP | Graphics.LEFT);
	}
	
	/**
	 * The main panel animates into the screen starting from its last frame and out of the screen
	 * from frame 0.
	 */
	private void resetMenuAnimVariables(boolean animate_into_screen){
		animate_menu = true;
		animate_menu_into_screen = animate_into_screen;
		
		if(animate_into_screen){
			animate_menu_frame_no = (menu_panel_main_page_anim_frames.length - 1);
		}else{
			animate_menu_frame_no = 0;
		}
	}
	
	/**
	 * This runs the opposite way to the main panel: moving into the screen starts at frame 0,
	 * moving out starts at the last frame.
	 */
	private void resetSecondaryMenuAnimVariables(boolean animate_into_screen){
		animate_menu = true;
		animate_menu_into_screen = animate_into_screen;
		
		if(animate_into_screen){
			animate_menu_frame_no = 0;
		}else{
			animate_menu_frame_no = (menu_panel_secondary_anim_frames.length - 1);
		}
	}
	
}
