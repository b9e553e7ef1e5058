import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Transformable;

final class Abhimanyu_3D_Canvas extends Canvas implements Runnable,GameConstants {
	boolean text_blinking_visibility;	
	EnemyKing enemy_king[]=new EnemyKing[3];
	Soldier soldier_grnd[] = new Soldier[3];
	
	SFX SFX_Plane;
	boolean sfx_animation_completed = true;
	Random rnd = new Random();
	public int level = 1; 
	public int sequence;
	public int basic_mode;
	int soldier_respawn_rate ;
	public int max_no_of_soldiers_in_current_sequence = 3;
	boolean enemy_king_1_for_current_level_dead ;
	int MAX_SOLDIERS_TO_BE_KILLED;
	int no_of_soldiers_dead;
	
	private boolean[] abhimanyu_king_alive_n_shoot_n_hit_complete = {
			true, true, true 
	}; 
	private int NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED;
	
	private int keysequence_no=0;
	int defence_arrow_shot_from = 1;	
	
	int abhimanyu_current_health_left = 100;
	int abhimanyus_health_reduction_factor = 50;
	boolean abhimanyu_health_reduced_by_soldier;
	
	int enemy_king_current_health_left;
	
	int enemy_king_health_reduction_factor;
	
	boolean update_target_selection_paused = false;
	
	private int target_attacked_currently = 4;
	int[] target_path_vacant_array = 
	{
			0,0,0, 0
	};
	
	int temp_rnd_val = -1;
	
	boolean target_b4_hotspot_left_occupied , target_b4_hotspot_center_back_occupied, target_b4_hotspot_right_occupied;
	boolean[] target_b4_hotspot_occupied_array = {false,false,false, false};
	
	boolean target_hotspot_left_occupied = false, target_hotspot_center_back_occupied = false,target_hotspot_right_occupied = false, target_hotspot_center_front_occupied =false, target_path_center_front_occupied =false;;
	
	boolean abhimanyu_shoot_enabled = false;
	
	boolean enemy_king_is_shot;
	
	boolean enemy_king_on_hotspot;
	
	Props[] target_prop_intially = new Props[4];
	private boolean[] hotspots_turned_active = 
	{
			false,false,false, false
	};
	private int hotspot_to_be_attacked = -1;
	
	public int target_active_currently = 4;	
	private Image2D target_image2D_red;
	
	byte die_cinematic_type;
	byte die_cinematic_frame_number = 0;
	
	boolean soldier_continuous_run_activated;
	
	boolean abhimanyu_continuous_run_while_duryodhan_attacks_is_activated;
	boolean duryodhan_run_in_place;
	
	private float[][] soldier_grnd_b4_target_position = new float[4][3];

	private float[][] soldier_grnd_respawn_position = new float[4][3];

	public float[] soldier_grnd_waiting_position = new float[3];



	private void enemyKingMoveForward(EnemyKing enemyKing){


		// This compares the collision point from the previous move, because it is recomputed only
		// after the animation is chosen. Reaching the attacked hotspot freezes target selection
		// and lets Abhimanyu shoot.
		if(hotspot_to_be_attacked==enemyKing.enemy_king_collision_point){
			setEnemyKingAnimation(0, 17, -1);
			update_target_selection_paused = true;
			abhimanyu_shoot_enabled = true;

		}else {
			setEnemyKingAnimation(0, 1, -1);
		}
		// The previous point is fed back so the next call's collision test continues from it.
		enemyKing.enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemyKing.enemyKing_complete_grp, enemyKing.enemyKing_prev_translation_value, enemyKing.enemyKing_prev_collision_point);
		enemyKing.enemyKing_prev_collision_point = enemyKing.enemy_king_collision_point;
	}

	private void soldierMoveForward(Soldier soldier){


		if(hotspot_to_be_attacked==soldier.collision_point){
			setSoldierGrndAnimation(soldier, 5, -1);
			update_target_selection_paused = true;
			abhimanyu_shoot_enabled = true;

		}else if(soldier_continuous_run_activated){
			setSoldierGrndAnimation(soldier, 5, -1);

		}else if(hotspots_turned_active[soldier.collision_point]){

			if(!soldier.pseudo_move_frwd_activated){
				switch(rnd.nextInt(1)){
				case 0: 
					soldier.pseudo_move_frwd_activated = true;
					soldier.pseudo_move_frwd = true;
					soldier.pseudo_move_bckwrd = false;
					setSoldierGrndAnimation(soldier, 5, -1);
					break;
				default:
					soldier.pseudo_move_frwd = false;
					setSoldierGrndAnimation(soldier, 1, -1);
					break;
				}

			}else if(soldier.pseudo_move_frwd){
				setSoldierGrndAnimation(soldier, 5, -1);

			}else{
				setSoldierGrndAnimation(soldier, 14, -1);
			}

		}else{
			setSoldierGrndAnimation(soldier, 1, -1);
		}
		soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp, soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
		soldier.soldier_prev_collision_point = soldier.collision_point;
	}

	private void respawnSoldier(int i,boolean respawn_out_of_screen){

		if(respawn_out_of_screen){

			// A soldier entering from off screen waits 6 before shooting, one placed on screen
			// waits 8.
			soldier_grnd[i].soldier_delay_b4_shoot = 6;	
		}else{

			soldier_grnd[i].soldier_delay_b4_shoot = 8;	
		}
		// soldier_respawn_rate must be positive. Only a roll of 0 respawns, so a rate of 4 gives a
		// 1 in 4 chance per call; any other roll parks the soldier as temporarily inactive.
		int respawn_value = rnd.nextInt(soldier_respawn_rate);
		switch(respawn_value) {
		case 0:
			int vacant_paths=0;
			if(respawn_out_of_screen){
				// Off-screen respawn counts only paths 0 to 2, so center front (index 3) is never
				// picked for it; on-screen respawn uses all four.
				vacant_paths = calculateTotalVacantPaths(target_path_vacant_array.length-1);
			}else{
				vacant_paths = calculateTotalVacantPaths(target_path_vacant_array.length);
			}


			if (level == 1) {
				// Near the kill target no new soldiers enter, so the ones already on screen can
				// finish the count. With MAX_SOLDIERS_TO_BE_KILLED 10 and 3 per sequence,
				// respawning stops from the 8th death on.
				if(no_of_soldiers_dead > MAX_SOLDIERS_TO_BE_KILLED - max_no_of_soldiers_in_current_sequence){
					vacant_paths = 0;
				}


			}else if (level == 2) {
				if(no_of_soldiers_dead > MAX_SOLDIERS_TO_BE_KILLED - max_no_of_soldiers_in_current_sequence){
					vacant_paths = 0;
				}
			}else if (level  == 4 && sequence == 8) {
				if(no_of_soldiers_dead > MAX_SOLDIERS_TO_BE_KILLED - max_no_of_soldiers_in_current_sequence){
					vacant_paths = 0;
				}
			}

			// With no vacant path the soldier stays parked at the waiting position and its alive
			// flags and path slots are left as they were.
			if(vacant_paths == 0 ){
				((Transformable)soldier_grnd[i].soldier_complete_grp).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
				setSoldierGrndAnimation(soldier_grnd[i], 1,-1);

			}else{

				// Flags are reset and collision_point is set to -1, so the next collision check
				// starts with no hotspot.
				soldier_grnd[i].soldier_alive_n_shoot_n_hit_complete[0] = true;
				soldier_grnd[i].soldier_alive_n_shoot_n_hit_complete[1] = true;
				soldier_grnd[i].soldier_alive_n_shoot_n_hit_complete[2] = true;
				soldier_grnd[i].collision_point = -1;

				if(respawn_out_of_screen){
					temp_rnd_val = checkRandomness(target_path_vacant_array.length-1);
					((Transformable)soldier_grnd[i].soldier_complete_grp).setTranslation(soldier_grnd_respawn_position[temp_rnd_val][0],soldier_grnd_respawn_position[temp_rnd_val][1],soldier_grnd_respawn_position[temp_rnd_val][2]);

					((Transformable)soldier_grnd[i].soldier_complete_grp).setOrientation(soldier_grnd_orientation[temp_rnd_val], 0, 0, 1);
					setSoldierGrndAnimation(soldier_grnd[i], 5,-1);
				}else{
					temp_rnd_val = checkRandomness(target_path_vacant_array.length);

					((Transformable)SFX_Plane.sfx_grp_for_translation).setTranslation(soldier_grnd_b4_target_position[temp_rnd_val][0],soldier_grnd_b4_target_position[temp_rnd_val][1],soldier_grnd_b4_target_position[temp_rnd_val][2]);

					sfx_animation_completed = animateSFX(false);
					((Transformable)soldier_grnd[i].soldier_complete_grp).setTranslation(soldier_grnd_b4_target_position[temp_rnd_val][0],soldier_grnd_b4_target_position[temp_rnd_val][1],soldier_grnd_b4_target_position[temp_rnd_val][2]);

					((Transformable)soldier_grnd[i].soldier_complete_grp).setOrientation(soldier_grnd_orientation[temp_rnd_val], 0, 0, 1);
					// Records the taken before-hotspot position; selectCurrentActiveTarget reads
					// target_b4_hotspot_occupied_array.
					switch(temp_rnd_val) {
					case 0: 
						target_b4_hotspot_left_occupied = true;
						target_b4_hotspot_occupied_array[0] = true;
						break;
					case 1: 
						target_b4_hotspot_center_back_occupied = true;
						target_b4_hotspot_occupied_array[1] = true;
						break;
					case 2: 
						target_b4_hotspot_right_occupied = true;
						target_b4_hotspot_occupied_array[2] = true;
						break;
					case 3: 
						target_path_center_front_occupied = true;
						target_b4_hotspot_occupied_array[3] = true;
						break;
					default:
						break;
					}

					soldier_grnd[i].soldier_grnd_anim_type=8;
					soldier_grnd[i].motionController.setAnimation(8,-1);


				}
				// Marks the chosen path as taken so later respawns skip it.
				target_path_vacant_array[temp_rnd_val] = 1;

			}	break;
		default:
			// A failed roll takes the soldier out of play for a period of 15, parked with flag 0
			// cleared.
			soldier_grnd[i].soldier_grnd_temporarily_inactive = true;
			soldier_grnd[i].soldier_grnd_temporarily_inactive_time_period = 15;
			((Transformable)soldier_grnd[i].soldier_complete_grp).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);

			((Transformable)soldier_grnd[i].soldier_complete_grp).setOrientation(soldier_grnd_orientation[3], 0, 0, 1);

			soldier_grnd[i].soldier_alive_n_shoot_n_hit_complete[0] = false;
			setSoldierGrndAnimation(soldier_grnd[i], 1,-1);
			break;
		}
	}
	// picks a random vacant path, retrying until one is found
	private int checkRandomness(int total_paths){
		// Callers must make sure at least one of the first total_paths entries of
		// target_path_vacant_array is 0; respawnSoldier only calls this after
		// calculateTotalVacantPaths over the same range came back nonzero. The pick is passed back
		// through the field temp_rnd_val, so a value set by a nested call reaches the outermost
		// return.
		int temp_val = rnd.nextInt(total_paths);

		if(target_path_vacant_array[temp_val] == 0){
			temp_rnd_val = temp_val;	

		}else{
			checkRandomness(total_paths);
		}
		return temp_rnd_val;

	}
	private int selectCurrentActiveTarget(){

		int[] temp_array = {0,0,0,0};		
		int temp = 0;		
		// Builds the list of occupied before-hotspot positions. Position 1 is swapped for 3 when
		// the center front is taken, so the front target is offered instead of the one behind it.
		// Index 3 can then appear twice, which doubles its chance.
		for(int i = 0;i<4;i++){		
			if(target_b4_hotspot_occupied_array[i]){
				if(i == 1){
					if(target_b4_hotspot_occupied_array[3] || target_hotspot_center_front_occupied){
						temp_array[temp] = 3;

					}else{
						temp_array[temp] =1;
					}
				}else{					
					temp_array[temp] = i;
				}
				temp = temp+1;
			}
		}
		if(temp>0){			
			int rnd_val = rnd.nextInt(temp);			
			target_active_currently = temp_array[rnd_val];

		}else{			
			// 5 means no target is active; otherwise the result is in 0 to 3.
			target_active_currently = 5;
		}
		return target_active_currently;				
	}
	private int calculateTotalVacantPaths(int total_respawn_points){
		int vacant_paths = 0;
		// total_respawn_points must not exceed 4, the length of target_path_vacant_array.
		for(int j = 0;j < total_respawn_points;j++){
			if(target_path_vacant_array[j]==0){
				vacant_paths++;
			}
		}
		return vacant_paths;
	}
	private void updateHotSpot(int target_attacked){
		boolean temp_target_occupied = false;
		int shoot_king_from =1;

		enemy_king_on_hotspot = true;

		// Only 0 to 2 have hotspot flags. Any other value keeps shoot_king_from at 1, treats the
		// hotspot as unoccupied, and skips the write-back at the end.
		switch(target_attacked) {
		case 0: 
			target_b4_hotspot_left_occupied = false;
			shoot_king_from = 0;
			temp_target_occupied = target_hotspot_left_occupied;
			break;
		case 1: 
			target_b4_hotspot_center_back_occupied = false;
			shoot_king_from = 1;
			temp_target_occupied = target_hotspot_center_back_occupied;
			break;
		case 2: 
			target_b4_hotspot_right_occupied = false;
			shoot_king_from = 2;
			temp_target_occupied = target_hotspot_right_occupied;
			break;
		default:
			break;
		}
		// In basic_mode 6 the king only keeps moving, and hotspot occupancy is not updated.
		if(basic_mode ==6){
			setEnemyKingAnimation(0, 6,-1);			
			enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp, enemy_king[0].enemyKing_prev_translation_value, enemy_king[0].enemyKing_prev_collision_point);
			enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;

		}else{
			//target not yet occupied
			if(!temp_target_occupied){	
				if(level==5 && sequence==7){
					duryodhan_run_in_place = true;
					abhimanyu_continuous_run_while_duryodhan_attacks_is_activated = true;
				}else{
					setEnemyKingAnimation(0, 14,-1);
				}
				target_prop_intially[target_attacked].target_plane_texture_2d.setImage(target_image2D_red);
				((Node)target_prop_intially[target_attacked].target_plane_group).setRenderingEnable(true);
				temp_target_occupied = true;

			}else{
				if(target_attacked_currently == target_attacked){
					if(!enemy_king_is_shot){
						// The lethal check runs before the health is reduced. Level 2 falls
						// through to level 3, and level 1 keeps the die_cinematic_type it already
						// had.
						if(enemy_king_current_health_left - enemy_king_health_reduction_factor<=0){
							switch(level){

							case 2:

							case 3: if(enemy_king_1_for_current_level_dead){
								die_cinematic_type = 2;
							}else{
								die_cinematic_type = 0;
							}break;

							case 4: die_cinematic_type = 2; break;

							case 5: die_cinematic_type = 1; break;
							default:break;									
							}
							die_cinematic_frame_number = 0;
							setEnemyKingAnimation(0, 12,-1);
							setAbhimanyuAnimation(11,-1);
						}else{
							setEnemyKingAnimation(0, 9,-1);
						}
						// On the next call this branch hides the target and the king reacts.
						enemy_king_is_shot = true;
					}else{
						((Node)target_prop_intially[target_attacked].target_plane_group).setRenderingEnable(false);
						if(abhimanyu_king_alive_n_shoot_n_hit_complete[1]){
							enemyKingReaction(shoot_king_from);
						}else{
							activateDuryodhanHorseContinousRunAnimationInLevel5();
						}
					}


				}else{
					if(enemy_king_is_shot){
						if(abhimanyu_king_alive_n_shoot_n_hit_complete[1]){
							enemyKingReaction(shoot_king_from);
						}

					}else{
						if (enemy_king[0].enemy_king_anim_type != 12 || enemy_king[0].enemy_king_anim_type != 9) {
							activateDuryodhanHorseContinousRunAnimationInLevel5();
							if(enemy_king[0].enemy_king_delay_b4_shoot <=0){

								if(abhimanyu_king_alive_n_shoot_n_hit_complete[1]){
									enemy_king[0].shoot_activated = true;
									abhimanyu_shoot_enabled = false;
								}
							}else{
								updateTextBlinking(1);
								if(text_blinking_visibility){
									((Node)target_prop_intially[target_attacked].target_plane_group).setRenderingEnable(true);
								}else{
									((Node)target_prop_intially[target_attacked].target_plane_group).setRenderingEnable(false);
								}
								// The shoot delay drops by one per call while the target blinks.
								// When it reaches 0, the king shoots only if Abhimanyu's flag 1 is
								// still set.
								enemy_king[0].enemy_king_delay_b4_shoot = enemy_king[0].enemy_king_delay_b4_shoot -1;
							}
						}							
						if(enemy_king[0].shoot_activated){
							if(!enemy_king[0].enemy_king_arrow_fired){
								setEnemyKingAnimation(0, 10,shoot_king_from);
								// With health 100 and factor 50, a hit taken at 50 health left is
								// lethal and starts the die cinematic.
								if(abhimanyu_current_health_left - abhimanyus_health_reduction_factor <=0){
									abhimanyuDieCineamticInitialiseVariables(true);									
									setAbhimanyuAnimation(12,-1);
									setEnemyKingAnimation(0, 11,-1);
								}else{																		
									setAbhimanyuAnimation(9,-1);
								}
								abhimanyu_health_reduced_by_soldier = false;
								// Set after the first pass so the shoot animation and health check
								// run only once per arrow.
								enemy_king[0].enemy_king_arrow_fired = true;
							}else{
								if(enemy_king[0].enemy_king_alive_n_shoot_n_hit_complete[1]){
									// Once more key sequences than
									// NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED have run, level
									// 1 moves to basic_mode 1 instead of the king reacting.
									if(keysequence_no>NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED ){										
										switch(level){
										case 1: if(abhimanyu_king_alive_n_shoot_n_hit_complete[2] && abhimanyu_king_alive_n_shoot_n_hit_complete[1]){
											basic_mode = 1;
											defence_arrow_shot_from = shoot_king_from;
											resetBasicModeVariables(true);
										}
										break;	

										}

									}else{
										((Node)target_prop_intially[target_attacked].target_plane_group).setRenderingEnable(false);
										enemyKingReaction(shoot_king_from);
									}
								}
							}
						}			
					}
				}	
			}
			switch(target_attacked) {
			case 0:target_hotspot_left_occupied = temp_target_occupied;
			break;
			case 1:target_hotspot_center_back_occupied = temp_target_occupied;
			break;
			case 2:target_hotspot_right_occupied = temp_target_occupied;
			break;
			default :	break;			

			}	
		}
	}	
	private void enemyKingReaction(int shoot_king_frm){
		if(keysequence_no>NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED ){										
			switch(level){
			case 1: if(abhimanyu_king_alive_n_shoot_n_hit_complete[2] && abhimanyu_king_alive_n_shoot_n_hit_complete[1]){
				basic_mode = 1;
				defence_arrow_shot_from = shoot_king_frm;
				resetBasicModeVariables(true);
			}	break;					
			}
		}else{
			// The king leaves the hotspot only while its health is above 0. Level 5 sequence 7
			// also stops the run-in-place.
			if(enemy_king_current_health_left > 0){
				if(level == 5 && sequence == 7){
					duryodhan_run_in_place = false;
					setEnemyKingAnimation(0, 5,-1);
				}else{
					setEnemyKingAnimation(0, 6,-1);
				}
				enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp, enemy_king[0].enemyKing_prev_translation_value, enemy_king[0].enemyKing_prev_collision_point);
				enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
				enemy_king[0].enemy_king_returned_from_hotspot = true;
			}
		}	
	}

}
