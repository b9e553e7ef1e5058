import javax.microedition.lcdui.Canvas;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Transformable;

/**
 * Canvas that runs the game loop and places the enemy kings, their arrow, the army plane and the
 * cinematic camera rig for each mode, level and sequence.
 */
final class Abhimanyu_3D_Canvas extends Canvas implements Runnable,GameConstants {
	Group enemy_king_complete_grp[]=new Group[3];
	EnemyKing enemy_king[]=new EnemyKing[3];
	Arrow king_arrow;
	public int level=1,sequence,basic_mode;
	/**
	 * Starts at 1; repositionEnemyKing sets it to 0 in modes 8 and 12.
	 */
	public int MAX_NO_OF_ENEMY_KINGS=1;
	boolean enemy_king_1_for_current_level_dead;
	private boolean correctKeypressedEntered=false;

	/**
	 * Source of the defence arrow; mode 1 and 11 placements reset it to 1.
	 */
	int defence_arrow_shot_from=1;
	/**
	 * Index 1 is set to 1 whenever king 0 takes slot 1.
	 */
	int target_path_vacant_array[]=new int[4];
	boolean target_b4_hotspot_center_back_occupied,target_b4_hotspot_occupied_array[]=new boolean[4];
	boolean target_hotspot_center_back_occupied=false;
	boolean respawn_soldier_out_of_screen;
	Mesh world_soldier_army_plane;
	Group cinematic_cam_grp,cinematic_cam_rotation_z_grp,cinematic_cam_rotation_y_grp,cinematic_cam_rotation_x_grp;
	int cinematic_to_be_played;
	int king_no_in_focus_generated_randomly;
	boolean mode_3_king_with_army_panning_selection_done;
	/**
	 * One step between kings on the army line in mode 4 and level 4 of mode 10; multiplied by 2
	 * for king 2.
	 */
	int displacement_factor_x_for_army_panning=7850,displacement_factor_y_for_army_panning=3375;
	private float soldier_grnd_b4_target_position[][]=new float[4][3];
	private float soldier_grnd_target_position[][]=new float[4][3];
	public float soldier_grnd_waiting_position[]=new float[3];

	// Places each of the three enemy kings for the current mode and level and sets its starting animation
	private void repositionEnemyKing(boolean animation_continued_for_further_sequence){
		((Node)(king_arrow.arrow_mesh_group)).setRenderingEnable(false);		
		// Exactly three kings are placed; the arrays above hold three entries each, one per king.
		for(int i=0;i<3;i++){
			// Every king starts from animation 14 with 1 queued, before any mode-specific
			// animation call below.
			enemy_king[i].motionController.current_anim_type=14;
			enemy_king[i].motionController.next_anim_type=1;
			switch(i){
				case 0:
					((Transformable)enemy_king[0].enemyKing_body_torso_group).setOrientation(0.0f,0.0f,0.0f,1);
					switch (basic_mode) {
						case 0:
							// When the animation continues into the next sequence, modes 0, 1, 2,
							// 10 and 11 leave king 0 where it stands. Modes 3, 4, 6, 7, 14 and the
							// default always move it.
							if (!animation_continued_for_further_sequence) {
								// With the first king still alive on level 2, king 0 waits at
								// before-target slot 1, raised 100 in y, and claims that slot and
								// path 1.
								if (level==2 && !enemy_king_1_for_current_level_dead) {
									((Transformable)enemy_king_complete_grp[0]).setTranslation(soldier_grnd_b4_target_position[1][0],soldier_grnd_b4_target_position[1][1]+100,soldier_grnd_b4_target_position[1][2]);
									((Transformable)enemy_king_complete_grp[0]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
									setEnemyKingAnimation(0, 1,-1);
									// These flags mark slot 1 and path 1 as taken; this method
									// only ever sets them and never clears them.
									target_b4_hotspot_center_back_occupied=true;
									target_b4_hotspot_occupied_array[1]=true;
									target_path_vacant_array[1]=1;
								}else{
									((Transformable)enemy_king_complete_grp[0]).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
									((Transformable)enemy_king_complete_grp[0]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
									setEnemyKingAnimation(0, 1, -1);
								}
							}
							break;
						case 2:
							if (!animation_continued_for_further_sequence) {
								((Transformable)enemy_king_complete_grp[0]).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
								((Transformable)enemy_king_complete_grp[0]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
								setEnemyKingAnimation(0, 1, -1);
							}
							break;
						case 1:
						case 11:
							if (!animation_continued_for_further_sequence) {
								((Transformable)enemy_king_complete_grp[0]).setTranslation(soldier_grnd_target_position[1][0],soldier_grnd_target_position[1][1],soldier_grnd_target_position[1][2]);
								((Transformable)enemy_king_complete_grp[0]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
								setEnemyKingAnimation(0, 1, -1);
								// King 0 stands on target slot 1, so the centre-back target
								// hotspot and path 1 are marked taken, and the defence arrow
								// source and key flag start fresh.
								target_hotspot_center_back_occupied=true;
								target_path_vacant_array[1]=1;
								defence_arrow_shot_from=1;
								correctKeypressedEntered=false;							
							}
							break;
						case 3:
							((Transformable)enemy_king_complete_grp[0]).setTranslation(king_3_start_position[1][0],king_3_start_position[1][1],king_3_start_position[1][2]);
							((Transformable)enemy_king_complete_grp[0]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
							((Transformable)enemy_king_complete_grp[0]).translate(-250, 1000, 0);
							setEnemyKingAnimation(0, 1, -1);
							// A new run of mode 3 starts each king's forward steps from zero.
							enemy_king[0].enemy_king_frwd_step=0;
							break;
						case 4:
							// Before the army selection is made king 0 stands 500 below the
							// selection position; afterwards it holds before-target slot 1 like
							// level 2 of mode 0.
							if (mode_3_king_with_army_panning_selection_done){
								((Transformable)enemy_king_complete_grp[0]).setTranslation(soldier_grnd_b4_target_position[1][0],soldier_grnd_b4_target_position[1][1],soldier_grnd_b4_target_position[1][2]);
								((Transformable)enemy_king_complete_grp[0]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
								setEnemyKingAnimation(0, 1, -1);
								target_b4_hotspot_center_back_occupied=true;
								target_b4_hotspot_occupied_array[1]=true;
								target_path_vacant_array[1]=1;
							}else{
								((Transformable)enemy_king_complete_grp[0]).setTranslation(king_3_army_selection_position[0],king_3_army_selection_position[1],king_3_army_selection_position[2]);
								((Transformable)enemy_king_complete_grp[0]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
								((Transformable)enemy_king_complete_grp[0]).translate(0, -500, 0);
							}
							break;
						case 6:
						case 7:
							((Transformable)enemy_king_complete_grp[0]).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
							((Transformable)enemy_king_complete_grp[0]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
							setEnemyKingAnimation(0, 1, -1);
							break;
						// Mode 10 places king 0, the army plane and, for cinematic shots, the
						// camera rig per level; levels above 5 fall to the default branch.
						case 10:
							if (!animation_continued_for_further_sequence) {
								switch (level) {
									case 1:
										((Transformable)enemy_king_complete_grp[0]).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
										((Transformable)enemy_king_complete_grp[0]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
										setEnemyKingAnimation(0, 1, -1);
										((Transformable)world_soldier_army_plane).setTranslation(19500, 63000, 0);
										break;
									case 2:
										if (enemy_king_1_for_current_level_dead) {
											((Transformable)enemy_king_complete_grp[0]).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
											((Transformable)enemy_king_complete_grp[0]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
											setEnemyKingAnimation(0, 1, -1);
											((Transformable)world_soldier_army_plane).setTranslation(19500, 63000, 0);
										}else{
											((Transformable)enemy_king_complete_grp[0]).setTranslation(8678,30490,0);
											((Transformable)enemy_king_complete_grp[0]).setOrientation(186.5f, 0.0f, 0.0f, 1.0f);
											((Transformable)world_soldier_army_plane).setTranslation(8780,31865,0);
											((Transformable)cinematic_cam_grp).setTranslation(10000,30000,0);
											((Transformable)cinematic_cam_rotation_x_grp).setOrientation(0, 1, 0, 0);
											((Transformable)cinematic_cam_rotation_y_grp).setOrientation(0,0, 1, 0);
											((Transformable)cinematic_cam_rotation_z_grp).setOrientation(15,0,0, 1);
											((Transformable)cinematic_cam_grp).translate(301.7f, 6.5f, 0);
											// Cinematic placements start animation 14; ordinary
											// placements start animation 1.
											setEnemyKingAnimation(0, 14, -1);
										}
										break;
									case 3:
										if (enemy_king_1_for_current_level_dead) {
											((Transformable)enemy_king_complete_grp[0]).setTranslation(10867,31115.5f,0);
											((Transformable)enemy_king_complete_grp[0]).setOrientation(186.5f, 0.0f, 0.0f, 1.0f);
											((Transformable)world_soldier_army_plane).setTranslation(10280, 31865, 0);
											((Transformable)cinematic_cam_grp).setTranslation(10000,30000,0);
											((Transformable)cinematic_cam_rotation_x_grp).setOrientation(0, 1, 0, 0);
											((Transformable)cinematic_cam_rotation_y_grp).setOrientation(0,0, 1, 0);
											((Transformable)cinematic_cam_rotation_z_grp).setOrientation(-15,0,0, 1);
											((Transformable)cinematic_cam_grp).translate(-301.7f, 6.5f, 0);
											setEnemyKingAnimation(0, 14, -1);
										}else{
											((Transformable)enemy_king_complete_grp[0]).setTranslation(9815,30256,0);
											((Transformable)enemy_king_complete_grp[0]).setOrientation(186.5f, 0.0f, 0.0f, 1.0f);
											((Transformable)world_soldier_army_plane).setTranslation(10280, 31865, 0);
											((Transformable)cinematic_cam_grp).setTranslation(9135.386f, 30044.5f,-199.2f);
											((Transformable)cinematic_cam_rotation_x_grp).setOrientation(3.292f, 1, 0, 0);
											((Transformable)cinematic_cam_rotation_y_grp).setOrientation(0,0, 1, 0);
											((Transformable)cinematic_cam_rotation_z_grp).setOrientation(-25.315f,0,0, 1);
											setEnemyKingAnimation(0, 14, -1);
										}
										break;
									case 4:
										if (enemy_king_1_for_current_level_dead) {
											((Transformable)enemy_king_complete_grp[0]).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
											((Transformable)enemy_king_complete_grp[0]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
											setEnemyKingAnimation(0, 14, -1);
										}else{
											((Transformable)enemy_king_complete_grp[0]).setTranslation(king_3_army_selection_position[0],king_3_army_selection_position[1],king_3_army_selection_position[2]);
											((Transformable)enemy_king_complete_grp[0]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
											((Transformable)enemy_king_complete_grp[0]).translate(0, -500, 0);
										}
										break;
									// Level 5 uses the same placement and camera as level 3 while
									// its first king is alive, with no check of
									// enemy_king_1_for_current_level_dead.
									case 5:
										((Transformable)enemy_king_complete_grp[0]).setTranslation(9815,30256,0);
										((Transformable)enemy_king_complete_grp[0]).setOrientation(186.5f, 0.0f, 0.0f, 1.0f);
										((Transformable)world_soldier_army_plane).setTranslation(10280, 31865, 0);
										((Transformable)cinematic_cam_grp).setTranslation(9135.386f, 30044.5f,-199.2f);
										((Transformable)cinematic_cam_rotation_x_grp).setOrientation(3.292f, 1, 0, 0);
										((Transformable)cinematic_cam_rotation_y_grp).setOrientation(0,0, 1, 0);
										((Transformable)cinematic_cam_rotation_z_grp).setOrientation(-25.315f,0,0, 1);
										setEnemyKingAnimation(0, 14, -1);
										break;
									// Same placement and slot claims as modes 1 and 11, plus
									// moving the army plane back to its usual spot.
									default:
										((Transformable)enemy_king_complete_grp[0]).setTranslation(soldier_grnd_target_position[1][0],soldier_grnd_target_position[1][1],soldier_grnd_target_position[1][2]);
										((Transformable)enemy_king_complete_grp[0]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
										((Transformable)world_soldier_army_plane).setTranslation(19500, 63000, 0);
										setEnemyKingAnimation(0, 1, -1);
										target_hotspot_center_back_occupied=true;
										target_path_vacant_array[1]=1;
										break;
								}
							}
							break;
						// Only this mode turns the torso; the torso orientation reset at the top
						// of the king 0 branch clears the turn on the next call, so repeated calls
						// never stack it past 180 degrees.
						case 14:
							((Transformable)enemy_king_complete_grp[0]).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
							((Transformable)enemy_king_complete_grp[0]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
							// turn the torso half a circle round the z axis
							((Transformable)(enemy_king[0].enemyKing_body_torso_group)).postRotate(180.0f, 0.0f, 0.0f, 1.0f);
							setEnemyKingAnimation(0, 1, -1);
							break;
						default:
								// Modes 8 and 12 drop the king count to zero; nothing in this
								// method sets it back to 1.
								if (basic_mode == 8 || basic_mode == 12) {
									MAX_NO_OF_ENEMY_KINGS=0;
								}
								((Transformable)enemy_king_complete_grp[0]).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
								((Transformable)enemy_king_complete_grp[0]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
								setEnemyKingAnimation(0, 1, -1);
							break;
					}
					break;
				case 1:
					switch (basic_mode){
						case 3:
							((Transformable)enemy_king_complete_grp[1]).setTranslation(king_3_start_position[0][0],king_3_start_position[0][1],king_3_start_position[0][2]);
							((Transformable)enemy_king_complete_grp[1]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
							((Transformable)enemy_king_complete_grp[1]).translate(-300, -1300, 0);
							((Node)(enemy_king[1].chariot.charoit_flag_mesh_group)).setRenderingEnable(true);
							enemy_king[1].enemy_king_frwd_step=0;
							setEnemyKingTexture(1, 5);
							break;
						case 4:
							// Each step moves (+7850, -3375) along the army line; king 0 stays at
							// the selection position. Focus 0 puts king 1 one step back, 1 and 2
							// one step forward. Other values keep the previous translation, and
							// the 500 offset below is added again.
							switch (king_no_in_focus_generated_randomly) {
								case 0:
									((Transformable)enemy_king_complete_grp[1]).setTranslation(king_3_army_selection_position[0]-displacement_factor_x_for_army_panning,king_3_army_selection_position[1]+displacement_factor_y_for_army_panning,king_3_army_selection_position[2]);
									break;
								case 1:
									((Transformable)enemy_king_complete_grp[1]).setTranslation(king_3_army_selection_position[0]+displacement_factor_x_for_army_panning,king_3_army_selection_position[1]-displacement_factor_y_for_army_panning,king_3_army_selection_position[2]);
									break;
								case 2:
									((Transformable)enemy_king_complete_grp[1]).setTranslation(king_3_army_selection_position[0]+displacement_factor_x_for_army_panning,king_3_army_selection_position[1]-displacement_factor_y_for_army_panning,king_3_army_selection_position[2]);
									break;
							}
							// Texture 3 marks kings on the army line; mode 3 gives king 1 texture
							// 5 and king 2 texture 6.
							setEnemyKingTexture(1, 3);
							((Transformable)enemy_king_complete_grp[1]).translate(0, -500, 0);
							((Transformable)enemy_king_complete_grp[1]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
							((Node)(enemy_king[1].chariot.charoit_flag_mesh_group)).setRenderingEnable(false);
							break;
							// Cinematics 2 and 3 put king 1 on the fixed cinematic spot with its
							// arrow hidden; every other cinematic shows the arrow again.
							case 10:
								switch (cinematic_to_be_played) {
									case 2:
									case 3:
										((Transformable)enemy_king_complete_grp[1]).setTranslation(9815,30256,0);
										((Transformable)enemy_king_complete_grp[1]).setOrientation(186.5f, 0.0f, 0.0f, 1.0f);
										((Node)(enemy_king[1].enemyKing_arrow)).setRenderingEnable(false);
										setEnemyKingTexture(1, 7);
										break;
									default:
										if (level==4 && !enemy_king_1_for_current_level_dead) {
											switch (king_no_in_focus_generated_randomly) {
												case 0:
													((Transformable)enemy_king_complete_grp[1]).setTranslation(king_3_army_selection_position[0]-displacement_factor_x_for_army_panning,king_3_army_selection_position[1]+displacement_factor_y_for_army_panning,king_3_army_selection_position[2]);
													break;
												case 1:
													((Transformable)enemy_king_complete_grp[1]).setTranslation(king_3_army_selection_position[0]+displacement_factor_x_for_army_panning,king_3_army_selection_position[1]-displacement_factor_y_for_army_panning,king_3_army_selection_position[2]);
													break;
												case 2:
													((Transformable)enemy_king_complete_grp[1]).setTranslation(king_3_army_selection_position[0]+displacement_factor_x_for_army_panning,king_3_army_selection_position[1]-displacement_factor_y_for_army_panning,king_3_army_selection_position[2]);
													break;
											}
											setEnemyKingTexture(1, 3);
											((Transformable)enemy_king_complete_grp[1]).translate(0, -500, 0);
											((Transformable)enemy_king_complete_grp[1]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
										}else{
											((Transformable)enemy_king_complete_grp[1]).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
											((Transformable)enemy_king_complete_grp[1]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
										}
										((Node)(enemy_king[1].enemyKing_arrow)).setRenderingEnable(true);
										break;
								}
								setEnemyKingAnimation(1, 14, -1);
							break;
						default:
							((Transformable)enemy_king_complete_grp[1]).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
							((Transformable)enemy_king_complete_grp[1]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
							break;
					}
					// This runs for king 1 in every mode after its switch, so it is the last
					// animation call king 1 gets, including after the animation 14 call for mode
					// 10.
					setEnemyKingAnimation(1, 1, -1);
					break;
				case 2:
					switch (basic_mode){
					case 3:
						((Transformable)enemy_king_complete_grp[2]).setTranslation(king_3_start_position[2][0],king_3_start_position[2][1],king_3_start_position[2][2]);
						((Transformable)enemy_king_complete_grp[2]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
						((Transformable)enemy_king_complete_grp[2]).translate(0, -1000, 0);
						((Node)(enemy_king[2].chariot.charoit_flag_mesh_group)).setRenderingEnable(true);
						enemy_king[2].enemy_king_frwd_step=0;
						setEnemyKingTexture(2,6);
						break;
					case 4:
						// King 2 is one or two steps from the selection position. Focus 0 gives
						// (x-15700, y+6750), focus 1 (x-7850, y+3375), focus 2 (x+15700, y-6750),
						// so kings never share a spot.
						switch (king_no_in_focus_generated_randomly) {
							case 0:
								((Transformable)enemy_king_complete_grp[2]).setTranslation(king_3_army_selection_position[0]-2*displacement_factor_x_for_army_panning,king_3_army_selection_position[1]+2*displacement_factor_y_for_army_panning,king_3_army_selection_position[2]);
								break;
							case 1:
								((Transformable)enemy_king_complete_grp[2]).setTranslation(king_3_army_selection_position[0]-displacement_factor_x_for_army_panning,king_3_army_selection_position[1]+displacement_factor_y_for_army_panning,king_3_army_selection_position[2]);
								break;
							case 2:
								((Transformable)enemy_king_complete_grp[2]).setTranslation(king_3_army_selection_position[0]+2*displacement_factor_x_for_army_panning,king_3_army_selection_position[1]-2*displacement_factor_y_for_army_panning,king_3_army_selection_position[2]);
								break;
						}
						setEnemyKingTexture(2, 3);
						((Transformable)enemy_king_complete_grp[2]).translate(0, -500, 0);
						((Transformable)enemy_king_complete_grp[2]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
						((Node)(enemy_king[2].chariot.charoit_flag_mesh_group)).setRenderingEnable(false);
						break;
					case 10:
						// Cinematics 2 and 3 reuse the fixed spots king 0 takes in the level 2 and
						// level 3 cinematics.
						switch (cinematic_to_be_played) {
							default:
								if (level==4 && !enemy_king_1_for_current_level_dead) {
									switch (king_no_in_focus_generated_randomly) {
										case 0:
											((Transformable)enemy_king_complete_grp[2]).setTranslation(king_3_army_selection_position[0]-2*displacement_factor_x_for_army_panning,king_3_army_selection_position[1]+2*displacement_factor_y_for_army_panning,king_3_army_selection_position[2]);
											break;
										case 1:
											((Transformable)enemy_king_complete_grp[2]).setTranslation(king_3_army_selection_position[0]-displacement_factor_x_for_army_panning,king_3_army_selection_position[1]+displacement_factor_y_for_army_panning,king_3_army_selection_position[2]);
											break;
										case 2:
											((Transformable)enemy_king_complete_grp[2]).setTranslation(king_3_army_selection_position[0]+2*displacement_factor_x_for_army_panning,king_3_army_selection_position[1]-2*displacement_factor_y_for_army_panning,king_3_army_selection_position[2]);
											break;
									}
									setEnemyKingTexture(2,3);
									((Transformable)enemy_king_complete_grp[2]).translate(0, -500, 0);
									((Transformable)enemy_king_complete_grp[2]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
								}else{
									((Transformable)enemy_king_complete_grp[2]).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
									((Transformable)enemy_king_complete_grp[2]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
								}
								break;
							case 2:
								((Transformable)enemy_king_complete_grp[2]).setTranslation(8678,30490,0);
								((Transformable)enemy_king_complete_grp[2]).setOrientation(186.5f, 0.0f, 0.0f, 1.0f);
								break;
							case 3:
								((Transformable)enemy_king_complete_grp[2]).setTranslation(10867,31115.5f,0);
								((Transformable)enemy_king_complete_grp[2]).setOrientation(186.5f, 0.0f, 0.0f, 1.0f);
								break;
						}
						setEnemyKingAnimation(1, 14, -1);
						break;
					default:
						((Transformable)enemy_king_complete_grp[2]).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
						((Transformable)enemy_king_complete_grp[2]).setOrientation(soldier_grnd_orientation[1], 0.0f, 0.0f, 1.0f);
						break;
					}
					setEnemyKingAnimation(2, 1, -1);
					break;
			}
		}
	}

	// Repositions the AI soldiers for the level and sequence being started
	private void initialiseAIData(boolean animation_continued_for_further_sequence){
		// Sequences not listed here leave every soldier where it is. Level 5 repositions without
		// touching respawn_soldier_out_of_screen, so it keeps whatever value the previous level or
		// sequence left.
		switch(level){
		case 1:
			switch (sequence){
			case 1:
			case 2:
			case 3:
				respawn_soldier_out_of_screen=true;
				for (int i=0;i<3;i++) {
					repositionAI(i,animation_continued_for_further_sequence);
				}
				break;
			default:
				break;
			}
			break;
		case 2:
			switch (sequence){
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				respawn_soldier_out_of_screen=true;
				for (int i=0;i<3;i++) {
					repositionAI(i,animation_continued_for_further_sequence);
				}
				
				break;
			default:
				break;
			}
			break;
		case 3:		
			switch (sequence){
			case 1:
			case 2:
				// Only level 3's first two sequences clear the flag; every other repositioning
				// branch sets it true or leaves it as it is.
				respawn_soldier_out_of_screen=false;
				for (int i=0;i<3;i++) {
					repositionAI(i,animation_continued_for_further_sequence);
				}
				break;
			default:
				respawn_soldier_out_of_screen=true;
				for (int i=0;i<3;i++) {
					repositionAI(i,animation_continued_for_further_sequence);
				}
				break;
			}
			break;
		case 4:		
			switch (sequence){
			case 1:
			case 2:
			case 6:
			case 7:
			case 8:
				respawn_soldier_out_of_screen=true;
				for (int i=0;i<3;i++) {
					repositionAI(i,animation_continued_for_further_sequence);
				}
				break;
			default:
					break;
			}
			break;
		case 5:		
			switch (sequence){
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				for (int i=0;i<3;i++) {
					repositionAI(i,animation_continued_for_further_sequence);
				}
				break;
			default:
					break;
			}
			break;
		default:
			break;
		}
	}

};
