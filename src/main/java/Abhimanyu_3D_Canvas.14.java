import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.m3g.Transformable;

/**
 * Game canvas that moves the enemy king between paths, hotspots and respawn points each frame. The
 * fields below carry that state from one frame to the next.
 */
final class Abhimanyu_3D_Canvas extends Canvas implements Runnable, GameConstants {

	
	//Enemy king instances
	EnemyKing enemy_king[] = new EnemyKing[3];
	
	//Shared random number generator
	Random rnd = new Random();
	
	/*
	 * Following 3 lines hold the current level, sequence and mode.
	 */
	public int level=1;
	public int sequence;
	public int basic_mode;
	
	
	/*
	 * max_no_of_soldiers_in_current_sequence is used to hold the maximum soldier count allowed in specific sequence. 
	 */
	public int max_no_of_soldiers_in_current_sequence=3;
	
	
	/*
	 * variables associated with this block of code:
	 * 1) sequence_transition_type :- kind of transition to the next sequence. With value 1 the king keeps
	 * running and is respawned on a new path.
	 * 2) no_of_soldiers_dead :- Indicates number of soldiers dead in a particular sequence. It is used to
	 * decide whether a respawn point is to be provided to the enemy king.
	 * 
	 */
	int sequence_transition_type,no_of_soldiers_dead;
	
	
	/*
	 * Variables associated with this code:
	 * 
	 * NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED :- Holds the number of key sequences that are to be
	 * generated in a level/sequence.
	 * 
	 * keysequence_no :- This variable is used to hold the number of times the key sequences have passed in
	 * a level/sequence in a game.
	 * 
	 * defence_seq_generated_at_half_health :- Boolean variable which checks for the event that a defence
	 * sequence has been generated for the king at 50% health. As it is not to be generated again and again,
	 * it is set true once the event has occurred.
	 * 
	 * defence_seq_generated_at_full_health :- Boolean variable which checks for the event that a defence
	 * sequence has been generated for the king at 100% health. As it is not to be generated again and again,
	 * it is set true once the event has occurred.
	 * 
	 * defence_arrow_shot_from :- This variable holds the path from which the arrow has been 
	 * shot from. The value corresponds to the enemy king's collision point.
	 */
	private int NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED;
	boolean defence_seq_generated_at_half_health,defence_seq_generated_at_full_health;
	private int keysequence_no								=0;
	int defence_arrow_shot_from = 1;
	
	
	/*
	 * Variables associated with this code:
	 * 
	 * enemy_king_current_health_left:- this variable holds the health value left on the enemy king.
	 * It ranges from 0-100.
	 * 
	 * enemy_king_health_reduction_factor :- variable holds that value which is used to reduce the health of king.
	 */
	int enemy_king_current_health_left,
		enemy_king_health_reduction_factor;
	
	
	/*
	 * variables associated with this block of code:
	 * 1) update_target_selection_paused:- This variable is set to 'true' while target selection
	 * updating is paused.
	 * 2) target_path_vacant_array:- This array holds the binary(0/1) status of the paths;
	 * 1 means the path is in use.
	 * 3) temp_rnd_val:- Holds the last randomly chosen path. Whenever used the 
	 * previous number held by the variable will be overwritten.
	 */
	boolean update_target_selection_paused							=	false;
	/**
	 * Indexes 0-2 are the left, centre and right paths, and they are freed at collision points 8,
	 * 9 and 10. Index 3 is counted only in level 3, sequence 2; everywhere else the count stops at
	 * length - 1 = 3.
	 */
	int[] target_path_vacant_array 									=	new int[4];
	/**
	 * Stays -1 until the first respawn in mode 9. It is always assigned before it is used as an
	 * index, so it must be 0-3 to fit soldier_grnd_respawn_position.
	 */
	int temp_rnd_val												=	-1;
			
			
	/*
	 * variables associated with this group of code:
	 * 1) target_b4_hotspot_left_occupied
	 * 2) target_b4_hotspot_center_back_occupied
	 * 3) target_b4_hotspot_right_occupied
	 * These boolean variables indicate if the target before the left, middle 
	 * or right hotspot is currently occupied. 
	 * target_b4_hotspot_occupied_array :- the same status indexed by path.
	 */
	boolean target_b4_hotspot_left_occupied,
			target_b4_hotspot_center_back_occupied,target_b4_hotspot_right_occupied;
	boolean[] target_b4_hotspot_occupied_array 		 =	new boolean[4];
	
	
	/*
	 * variables associated with this block of code:
	 * 1) target_hotspot_left_occupied
	 * 2) target_hotspot_center_back_occupied
	 * 3) target_hotspot_right_occupied
	 * These boolean variables indicate if the left, middle or right hotspot 
	 * is currently occupied by the enemy king.
	 */
	boolean target_hotspot_left_occupied 			 	 =	 false, 
			target_hotspot_center_back_occupied 		 =	 false,
			target_hotspot_right_occupied 				 =	 false;
	
	
	/*
	 * variables associated with this block of code:
	 * 1) enemy_king_is_shot:- Boolean variable indicating whether the enemy king is currently shot or not.
	 * 2) enemy_king_on_hotspot:- Boolean variable which is used to check if enemy king is currently on hotspot.
	 */
	boolean enemy_king_is_shot,
			enemy_king_on_hotspot;
	
	
	/*
	 * Variable associated with this code:
	 * 
	 * respawning_of_king_soldier_paused :- index 0 checks if the respawning of the enemy king is
	 * currently paused; index 1 is set once the king's health has dropped to the reduction factor.
	 */
	boolean[] respawning_of_king_soldier_paused					= new boolean[2];
	
	
	/*
	 * variables associated with this blocks of code:
	 * 1)soldier_grnd_respawn_position:- This array holds the respawn position (x,y,z) of each path.
	 * 2)soldier_grnd_waiting_position:- This array holds the waiting position on the ground.
	 * It has x,y,z coordinates respectively.
	 */
	private float[][] soldier_grnd_respawn_position = new float[4][3];
	/**
	 * The king is parked here, facing soldier_grnd_orientation[3], whenever he is out of play.
	 */
	public float[] soldier_grnd_waiting_position 	= new float[3];
	
	
	
	
	
	/*
	 * Reacts to the enemy king's current collision point (-1: none yet, 0-2: before the left/centre/right
	 * hotspot, 4-6: on the left/centre/right hotspot, 8-10: back on a path, 11: respawn point) by
	 * animating, moving or respawning him.
	 */
	private void updateEnemyKing(){
		// Mode 9 walks the king through the points with no shooting pause. Every other mode stops
		// him before each hotspot and counts key sequences.
		if(basic_mode == 9){
			int enemy_king_collision_point = enemy_king[0].enemy_king_collision_point;
			switch(enemy_king_collision_point){
				case -1:
					if(enemy_king[0].enemy_king_anim_type == 5){
						setEnemyKingAnimation(0,5,-1);
					}
					else if(enemy_king[0].enemy_king_anim_type == 6){
						setEnemyKingAnimation(0,6, -1);
					}
					// Re-query the collision point and store it as the previous one, because the
					// next query is given the previous point. Skip this and the king stays on -1
					// for good.
					enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp,enemy_king[0].enemyKing_prev_translation_value,enemy_king[0].enemyKing_prev_collision_point);
					enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
					break;
				case 0:
					target_hotspot_left_occupied = false;	
					SeqTransitionB4Hotspot(enemy_king_collision_point);
					// Collision points 0-2 are also the path indexes, so the arrow's origin can be
					// copied straight from the point.
					defence_arrow_shot_from = enemy_king_collision_point;
					break;
				case 1:
					target_hotspot_center_back_occupied = false;
					SeqTransitionB4Hotspot(enemy_king_collision_point);
					defence_arrow_shot_from = enemy_king_collision_point;
					break;
				case 2:
					target_hotspot_right_occupied = false;
					SeqTransitionB4Hotspot(enemy_king_collision_point);
					defence_arrow_shot_from = enemy_king_collision_point;
					break;
				case 4:
					target_hotspot_left_occupied = true;
					target_b4_hotspot_left_occupied = false;
					SeqTransitionHotspot();
					break;
				case 5:
					target_hotspot_center_back_occupied = true;
					target_b4_hotspot_center_back_occupied = false;
					SeqTransitionHotspot();
					break;
				case 6:
					target_hotspot_right_occupied = true;
					target_b4_hotspot_right_occupied = false;
					SeqTransitionHotspot();
					break;
				case 8:
				case 9:
				case 10:
				{
					// Path index is the collision point minus 8, so 8 gives 0, 9 gives 1 and 10
					// gives 2. Freeing the path here lets the respawn at point 11 pick it again.
					if(enemy_king[0].enemy_king_collision_point == 8){
						 target_path_vacant_array[0] = 0;
						target_b4_hotspot_occupied_array[0] = false;
						target_b4_hotspot_left_occupied = false;
					}
					else if(enemy_king[0].enemy_king_collision_point == 9){	
						 target_path_vacant_array[1] = 0;
						target_b4_hotspot_occupied_array[1] = false;
						target_b4_hotspot_center_back_occupied = false;
					}
					else{
						 target_path_vacant_array[2] = 0;
						target_b4_hotspot_occupied_array[2] = false;
						target_b4_hotspot_right_occupied = false;
					}					
					// With transition type 1 the king keeps running toward the respawn point.
					// Otherwise he is parked at the waiting position.
					if(sequence_transition_type == 1){
						setEnemyKingAnimation(0,5,-1);
					}
					else{												
						((Transformable)enemy_king[0].enemyKing_complete_grp).setTranslation(soldier_grnd_waiting_position[0], soldier_grnd_waiting_position[1], soldier_grnd_waiting_position[2]);
						((Transformable)enemy_king[0].enemyKing_complete_grp).setOrientation(soldier_grnd_orientation[3],0.0f, 0.0f, 1.0f);//angle
					    setEnemyKingAnimation(0,14,-1);
					}
					enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp,enemy_king[0].enemyKing_prev_translation_value,enemy_king[0].enemyKing_prev_collision_point);
					enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
					// Only these level and sequence pairs move to a fixed next sequence when the
					// king leaves a path in mode 9.
					switch(level){
					case 2:
					{
						if(sequence == 2){
							setNewSequenceAs(3);
						}
						break;
					}
					case 3:
					{
						if(sequence == 5){
							setNewSequenceAs(2);
						}
						else if(sequence == 10){
							setNewSequenceAs(8);
						}
						break;				
					}	
					}
				}
					break;
				case 11:
				{
					if(sequence_transition_type == 1){
						if(update_target_selection_paused == false){
							int vacant_paths =0;
							// Counts only paths 0-2. If all three are taken, the king is not moved
							// and point 11 is handled again next frame.
							vacant_paths = calculateTotalVacantPaths((target_path_vacant_array.length -1));	
							if(vacant_paths !=0){	
								// Restore the alive, shoot and hit flags before placing the king
								// on the new path.
								enemy_king[0].enemy_king_alive_n_shoot_n_hit_complete[0] = enemy_king[0].enemy_king_alive_n_shoot_n_hit_complete[1] = enemy_king[0].enemy_king_alive_n_shoot_n_hit_complete[2] = true;
						 		enemy_king[0].enemy_king_collision_point = -1;
						 		temp_rnd_val = checkRandomness((target_path_vacant_array.length -1));
						 		((Transformable)enemy_king[0].enemyKing_complete_grp).setTranslation(soldier_grnd_respawn_position[temp_rnd_val][0], soldier_grnd_respawn_position[temp_rnd_val][1], soldier_grnd_respawn_position[temp_rnd_val][2]);
						 		((Transformable)enemy_king[0].enemyKing_complete_grp).setOrientation(soldier_grnd_orientation[temp_rnd_val],0.0f, 0.0f, 1.0f);//angle
								enemy_king[0].enemy_king_returned_from_hotspot = false;
								// Later arrows must come from the path the king was just put on.
								defence_arrow_shot_from = temp_rnd_val;
								setEnemyKingAnimation(0,5,-1);
								enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp,enemy_king[0].enemyKing_prev_translation_value,enemy_king[0].enemyKing_prev_collision_point);
								enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;								
								// Mark the path as taken only after the king is placed, so the
								// vacancy count does not include his own path.
								target_path_vacant_array[temp_rnd_val] = 1;
							}
						}
					}	
				}
					break;
				default:
					setEnemyKingAnimation(0,6,-1);
					enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp,enemy_king[0].enemyKing_prev_translation_value,enemy_king[0].enemyKing_prev_collision_point);
					enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
					break;
			}
		}
		else{
			if(enemy_king[0].enemy_king_collision_point == -1){
				if(enemy_king[0].enemy_king_anim_type == 5){
					setEnemyKingAnimation(0,5, -1);
				}else if(enemy_king[0].enemy_king_anim_type == 6){
					setEnemyKingAnimation(0,6, -1);
				}
				enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp,enemy_king[0].enemyKing_prev_translation_value,enemy_king[0].enemyKing_prev_collision_point);
				enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
			}else{
				// Cleared on every frame that has a collision point. Only updateHotSpot can set it
				// again.
				enemy_king_on_hotspot = false;
				switch(enemy_king[0].enemy_king_collision_point){
				case 0: 
				{
					target_hotspot_left_occupied = false;
					// First frame at the point before the hotspot: choose an animation and set the
					// occupied flag. After that the flag is true, so each later frame takes the
					// else branch, which resets the shot and moves him forward.
					if(target_b4_hotspot_left_occupied == false){
						if(enemy_king[0].enemy_king_returned_from_hotspot == false){
							setEnemyKingAnimation(0,15,-1);
							target_b4_hotspot_occupied_array[0] =true;
						}
						else{
							switch(rnd.nextInt(1)){
							case 0:
							{
								if(basic_mode == 6){
									setEnemyKingAnimation(0,14,-1);
									enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp,enemy_king[0].enemyKing_prev_translation_value,enemy_king[0].enemyKing_prev_collision_point);
									enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
								}else{
									setEnemyKingAnimation(0,6,-1);
									enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp,enemy_king[0].enemyKing_prev_translation_value,enemy_king[0].enemyKing_prev_collision_point);
									enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;							
									target_b4_hotspot_occupied_array[0] =false;
								}
							}
							break;	
							default:
								setEnemyKingAnimation(0,14,-1);
								target_b4_hotspot_occupied_array[0] =true;
								break;
							}
						}
						// Set on both branches so that this setup runs only once per visit.
						target_b4_hotspot_left_occupied = true;
					}
					else{
						enemy_king[0].enemy_king_arrow_fired = false;
						enemy_king[0].shoot_activated = false;
						// The shoot countdown restarts at 6 frames on every forward step.
						enemy_king[0].enemy_king_delay_b4_shoot = 6;
						enemyKingMoveForward(enemy_king[0]);
						enemy_king_is_shot = false;
					}
				}
				break;
				case 1: 
					target_hotspot_center_back_occupied = false;
					if(target_b4_hotspot_center_back_occupied == false){
						if(enemy_king[0].enemy_king_returned_from_hotspot == false){							
							setEnemyKingAnimation(0,15,-1);
							target_b4_hotspot_occupied_array[1] =true;
						}
						else{
							switch(rnd.nextInt(1)){
							case 0:
							{
								if(basic_mode == 6){
									setEnemyKingAnimation(0,14,-1);	
									enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp,enemy_king[0].enemyKing_prev_translation_value,enemy_king[0].enemyKing_prev_collision_point);
									enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
								}else{
									setEnemyKingAnimation(0,6,-1);
									enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp,enemy_king[0].enemyKing_prev_translation_value,enemy_king[0].enemyKing_prev_collision_point);
									enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
									target_b4_hotspot_occupied_array[1] =false;
								}
							}
							break;	
							default:
							setEnemyKingAnimation(0,14,-1);
							target_b4_hotspot_occupied_array[1] =true;
							break;
						}
						}
						target_b4_hotspot_center_back_occupied = true;
					}
					else{
						enemy_king[0].enemy_king_arrow_fired = false;
						enemy_king[0].shoot_activated = false;
						enemy_king[0].enemy_king_delay_b4_shoot = 6;
						enemyKingMoveForward(enemy_king[0]);
						enemy_king_is_shot = false;
					}
					break;
				case 2:
					target_hotspot_right_occupied = false;
					if(target_b4_hotspot_right_occupied == false){
						if(enemy_king[0].enemy_king_returned_from_hotspot == false){
							setEnemyKingAnimation(0,15,-1);
							target_b4_hotspot_occupied_array[2] =true;
						}
						else{
							switch(rnd.nextInt(1)){
							case 0:
							{
								if(basic_mode == 6){
									setEnemyKingAnimation(0,14,-1);	
									enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp,enemy_king[0].enemyKing_prev_translation_value,enemy_king[0].enemyKing_prev_collision_point);
									enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
								}else{
									setEnemyKingAnimation(0,6,-1);
									enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp,enemy_king[0].enemyKing_prev_translation_value,enemy_king[0].enemyKing_prev_collision_point);
									enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
									target_b4_hotspot_occupied_array[2] =false;
								}
							}
							break;	
							default:	
								setEnemyKingAnimation(0,14,-1);
								target_b4_hotspot_occupied_array[2] =true;
								break;
							}
						}
						target_b4_hotspot_right_occupied = true;
					}
					else{
						enemy_king[0].enemy_king_arrow_fired = false;
						enemy_king[0].shoot_activated = false;
						enemy_king[0].enemy_king_delay_b4_shoot = 6;
						enemyKingMoveForward(enemy_king[0]);
						enemy_king_is_shot = false;
					}
					break;
				case 4:
					updateHotSpot(0);
					break;
				case 5:
					updateHotSpot(1);
					break;
				case 6:
					updateHotSpot(2);
					break;
				case 8:
				case 9:
				case 10:
				{
					// When the king returns from a hotspot, one key sequence is finished. He
					// leaves the path, is parked and counted. If he has not returned yet, he just
					// keeps running on the path.
					if(enemy_king[0].enemy_king_returned_from_hotspot == true){
						switch(enemy_king[0].enemy_king_collision_point){
						case 8:
							target_b4_hotspot_left_occupied = false;
							 target_path_vacant_array[0] = 0;
							target_b4_hotspot_occupied_array[0] = false;
							break;
						case 9:
							target_b4_hotspot_center_back_occupied = false;
							 target_path_vacant_array[1] = 0;
							target_b4_hotspot_occupied_array[1] = false;
							break;
						case 10:
							target_b4_hotspot_right_occupied = false;
							 target_path_vacant_array[2] = 0;
							target_b4_hotspot_occupied_array[2] = false;
							break;
						}	
						((Transformable)enemy_king[0].enemyKing_complete_grp).setTranslation(soldier_grnd_waiting_position[0], soldier_grnd_waiting_position[1], soldier_grnd_waiting_position[2]);
						((Transformable)enemy_king[0].enemyKing_complete_grp).setOrientation(soldier_grnd_orientation[3],0.0f, 0.0f, 1.0f);//angle
					    setEnemyKingAnimation(0,14,-1);
					    // Counted before the half-health check so that the check can overwrite it.
					    keysequence_no++;
					    switch(level){
					    case 2:					    	
					    	if(sequence == 3){
					    		if(enemy_king_current_health_left <= 50){
					    			if(defence_seq_generated_at_half_health == false){
					    				// Sets the counter one above the number of sequences to
					    				// generate, to force the defence sequence at 50% health.
					    				// The flag keeps this to once, even if health stays at or
					    				// below 50 on later returns.
					    				keysequence_no = NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED + 1;
					    				defence_seq_generated_at_half_health = true;
					    			}
					    		}
					    	}
					    	break;
					    case 3:
					    	if(sequence == 2 || sequence == 8){
					    		if(enemy_king_current_health_left <= 50){
					    			if(defence_seq_generated_at_half_health == false){
					    				keysequence_no = NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED + 1;
					    				defence_seq_generated_at_half_health = true;
					    			}
					    		}
					    	}
					    	break;
					    }
					    // Must run after keysequence_no is final for this return.
					    checkUpdateOfSequence();
					}
					else{
						setEnemyKingAnimation(0,5,-1);
					}	
					enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp,enemy_king[0].enemyKing_prev_translation_value,enemy_king[0].enemyKing_prev_collision_point);				
					enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
				}
				break;
				case 11:
				{
					// The shoot delay restarts at 6 frames each time the king reaches the respawn
					// point.
					enemy_king[0].enemy_king_delay_b4_shoot = 6;
					switch(rnd.nextInt(1)){
					case 0:
						if(respawning_of_king_soldier_paused[0] == false){
							int vacant_paths =0;
							// Level 3, sequence 2 also counts path index 3, so "all vacant" there
							// means 4 paths instead of 3.
							if(level == 3 && sequence == 2){
								vacant_paths = calculateTotalVacantPaths((target_path_vacant_array.length));	
							}else{
								vacant_paths = calculateTotalVacantPaths((target_path_vacant_array.length -1));	
							}				 		
							// Health is at or below the reduction factor: stop respawning the
							// king. The sequence moves on only once every counted path is empty.
							if(enemy_king_current_health_left <= enemy_king_health_reduction_factor){
								respawning_of_king_soldier_paused[1] = true;
								boolean soldier_walking_towards_front_target = false;
								if(level == 3 && sequence == 2){
									// All paths are empty, so no soldier is on a path. Otherwise
									// the king waits at the waiting position with animation 1
									// until they clear.
									if(vacant_paths == target_path_vacant_array.length){
										checksIfAnySoldierStillExists(soldier_walking_towards_front_target);
										if(soldier_walking_towards_front_target == false){
											setNewSequenceAs(3);
										}
										else{
											((Transformable)enemy_king[0].enemyKing_complete_grp).setTranslation(soldier_grnd_waiting_position[0], soldier_grnd_waiting_position[1], soldier_grnd_waiting_position[2]);
											setEnemyKingAnimation(0,1,-1);
										}
									}
									else{
										((Transformable)enemy_king[0].enemyKing_complete_grp).setTranslation(soldier_grnd_waiting_position[0], soldier_grnd_waiting_position[1], soldier_grnd_waiting_position[2]);
										setEnemyKingAnimation(0,1,-1);
									}
								}else{
									if(vacant_paths == (target_path_vacant_array.length -1)){
										checksIfAnySoldierStillExists(soldier_walking_towards_front_target);
										if(soldier_walking_towards_front_target == false){
											respawnKingAtNewPoint();
										}
										else{
											((Transformable)enemy_king[0].enemyKing_complete_grp).setTranslation(soldier_grnd_waiting_position[0], soldier_grnd_waiting_position[1], soldier_grnd_waiting_position[2]);
											setEnemyKingAnimation(0,1,-1);
										}
									}
									else{
										((Transformable)enemy_king[0].enemyKing_complete_grp).setTranslation(soldier_grnd_waiting_position[0], soldier_grnd_waiting_position[1], soldier_grnd_waiting_position[2]);
										setEnemyKingAnimation(0,1,-1);
									}
								}
							}
							else{
								// No path is free, so he waits. Point 11 is checked again next
								// frame.
								if(vacant_paths == 0){
									((Transformable)enemy_king[0].enemyKing_complete_grp).setTranslation(soldier_grnd_waiting_position[0], soldier_grnd_waiting_position[1], soldier_grnd_waiting_position[2]);
									setEnemyKingAnimation(0,1,-1);
								}
								else{
									switch(level){
									case 3:
									{
										if(sequence == 2 || sequence == 8){
											// At full health, the full-health defence sequence is
											// triggered only after at least one soldier has died.
											// Until then the king is not respawned and stays on
											// point 11.
											if(enemy_king_current_health_left == 100){
												if(defence_seq_generated_at_full_health == true){
													respawnKingAtNewPoint();
												}
												else{
													if(no_of_soldiers_dead >0){
														keysequence_no = NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED + 1;
														defence_seq_generated_at_full_health = true;
														respawnKingAtNewPoint();
													}	
												}
											}else{
												respawnKingAtNewPoint();
											}
										}
										else{
											respawnKingAtNewPoint();
										}
									}
									break;
									case 4:
									{
										if(sequence == 3){
											if(enemy_king_current_health_left == 100){
												// Level 4, sequence 3 at full health also waits for
												// a soldier death. It then sets the soldier limit
												// back to 3 before respawning.
												if(no_of_soldiers_dead >0){
													max_no_of_soldiers_in_current_sequence = 3;
													respawnKingAtNewPoint();
												}	
											}else{
												respawnKingAtNewPoint();
											}
										}
										else{
											respawnKingAtNewPoint();
										}
									}
									break;
									default:
										respawnKingAtNewPoint();
									}
								}
							}
						}
						break;
					default:
						// The king is taken out of play for 15 units of the inactive period and
						// parked. In level 3, sequence 2 the sequence also moves on once health is
						// at or below the reduction factor.
						enemy_king[0].enemy_king_temporarily_inactive = true;
						enemy_king[0].enemy_king_temporarily_inactive_time_period = 15;
						((Transformable)enemy_king[0].enemyKing_complete_grp).setTranslation(soldier_grnd_waiting_position[0], soldier_grnd_waiting_position[1], soldier_grnd_waiting_position[2]);
						((Transformable)enemy_king[0].enemyKing_complete_grp).setOrientation(soldier_grnd_orientation[3],0.0f, 0.0f, 1.0f);//angle
						enemy_king[0].enemy_king_alive_n_shoot_n_hit_complete[0] =false;
						setEnemyKingAnimation(0,1,-1);
						if(level == 3 && sequence == 2){
							if(enemy_king_current_health_left <= enemy_king_health_reduction_factor){
								setNewSequenceAs(3);
							}
						}
					break;
					}
				}
				break;
				// Point 3, point 7 and any unlisted value are ignored in this mode.
				default:	
					break;
				}
			}
		}
	}
}
