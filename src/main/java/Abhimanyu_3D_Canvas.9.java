import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Transform;
import javax.microedition.m3g.Transformable;

/**
 * Canvas that places ground soldiers and level effects for each level and sequence, and reads back
 * composite node transforms.
 */
final class Abhimanyu_3D_Canvas extends Canvas implements Runnable, GameConstants

{
	//Declarations for Soldier
	Soldier soldier_grnd[] = new Soldier[3];              //Ground Soldiers
	
	//Declarations for SFX
	SFXLevelSpecific SFX_level_specific = new SFXLevelSpecific(); //Level Specific Special Effects

	//Declarations for getCompositeTransform
	float temp_trans_matrix[] = new float[16];
	/**
	 * Scratch transform and matrix shared by every getCompositeTransform call, so each call
	 * overwrites the last result.
	 */
	Transform temp_trans = new Transform();

	//Declarations for Levels
	Random rnd = new Random();
	public int level = 1;
	public int sequence , basic_mode;
	
	int target_path_vacant_array[] = new int[4];//[0] for left_hotspot_soldier_grnd[0], [1] for left_hotspot_SFX_smoke, [2] for right_hotspot_soldier_grnd[1], [3] for right_hotspot_SFX_smoke
	boolean target_b4_hotspot_left_occupied , target_b4_hotspot_right_occupied;
	boolean target_b4_hotspot_occupied_array[] = new boolean[4];//[0] for left_hotspot_soldier_grnd[0], [1] for left_hotspot_SFX_smoke, [2] for right_hotspot_soldier_grnd[1], [3] for right_hotspot_SFX_smoke
	
	int king_no_in_focus_generated_randomly;//It is used to generate the random value of King in focus to select the set of 3 Kings in focus
	boolean mode_3_king_with_army_panning_selection_done;//Set true specifically for mode 3 when selection for King with army panning is done
	/**
	 * Spacing between the three selectable army positions. Each step moves +7850 in x and -3375 in
	 * y, so position 2 sits at +15700, -6750 from position 0.
	 */
	int displacement_factor_x_for_army_panning = 7850;
	int displacement_factor_y_for_army_panning = 3375;
	int diff_factor_x[][] = new int[2][2] , diff_factor_y[][] = new int[2][2];
	/**
	 * Per-army random offsets for three steps. Row 0 is read for soldier 0 and row 1 for soldier
	 * 1, always at step 0.
	 */
	int rnd_factor_for_x[][] = new int[2][3] , rnd_factor_for_y[][] = new int[2][3];
	/**
	 * Scales a random factor into a world offset, e.g. factor 3 gives 150 units.
	 */
	int multiplying_factor = 50;
	int panning_king_no;
	private float soldier_grnd_b4_target_position[][] = new float[4][3];
	private float soldier_grnd_target_position[][] = new float[4][3];
	public float soldier_grnd_waiting_position[] = new float[3];

    /**
     * Places soldier 0, 1 or 2 for the current level, sequence and basic_mode. Any other
     * soldier_no changes nothing. When animation_continued_for_further_sequence_7 is true,
     * position is kept and only animation 14 is restarted.
     */
    private void repositionAI(int soldier_no, boolean animation_continued_for_further_sequence_7) //Repositions the ground soldier for the current level and sequence
	{
		switch(soldier_no)
		{
			case 0:
		{
			if(animation_continued_for_further_sequence_7 == false)
			{
				switch(level)
				{
					case 2:
				{
					//Ground Soldiers
					if(this.basic_mode == 10)//Reposition Army of Soldiers
						{	
							repositionSoldierForIntro(0);
						}
						
						else if(this.sequence > 6) //Further Sequences
						{
								((Transformable)(soldier_grnd[0].soldier_complete_grp)).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
								((Transformable)(soldier_grnd[0].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[3],0.0f,0.0f,1.0f);
						
								// Parked at the waiting position with animation 14 and its first
								// state flag cleared. The same pattern recurs for every parked
								// case below.
								soldier_grnd[0].soldier_grnd_anim_type = 14;
								soldier_grnd[0].motionController.setAnimation(14,-1);
						
								soldier_grnd[0].soldier_alive_n_shoot_n_hit_complete[0] = false;
						}
					
						else 
						{
								((Transformable)(soldier_grnd[0].soldier_complete_grp)).setTranslation(soldier_grnd_b4_target_position[0][0],soldier_grnd_b4_target_position[0][1],soldier_grnd_b4_target_position[0][2]);
								((Transformable)(soldier_grnd[0].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[0],0.0f,0.0f,1.0f);
						
								// The array uses 1 to mark the path as occupied, while the boolean
								// copies hold the same fact. All three must be set together, or
								// readers of one form disagree with the others.
								target_path_vacant_array[0] = 1;//Left Target b4 is occupied
								target_b4_hotspot_left_occupied = true;
								target_b4_hotspot_occupied_array[0] = true;
							
								soldier_grnd[0].soldier_grnd_anim_type = 1;
								soldier_grnd[0].motionController.setAnimation(1,-1);
						
								soldier_grnd[0].soldier_alive_n_shoot_n_hit_complete[0] = true;
						
								// The collision check runs after the new translation and
								// orientation are set. Its result becomes the previous collision
								// point, so the next check starts from this placement rather than
								// an older one.
								soldier_grnd[0].collision_point = Collision.Sphere_Sphere_Collision(soldier_grnd[0].soldier_complete_grp,soldier_grnd[0].soldier_prev_translation_value,soldier_grnd[0].soldier_prev_collision_point);
								soldier_grnd[0].soldier_prev_collision_point = soldier_grnd[0].collision_point;//For Attain initialization of soldier
						} //else
				}
				break;
					case 3:
				{
					// In sequence 11 the three soldiers stand above the target positions at
					// different heights: soldier 0 at +2700, soldier 1 at +5400 and soldier 2 at
					// +9000 in y.
					if(this.sequence == 11) //Further Sequences
						{
								((Transformable)(soldier_grnd[0].soldier_complete_grp)).setTranslation(soldier_grnd_target_position[2][0],soldier_grnd_target_position[2][1] + 2700.0f,soldier_grnd_target_position[2][2]);
								((Transformable)(soldier_grnd[0].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[2],0.0f,0.0f,1.0f);
						
								soldier_grnd[0].soldier_grnd_anim_type = 14;
								soldier_grnd[0].motionController.setAnimation(14,-1);
						
								soldier_grnd[0].soldier_alive_n_shoot_n_hit_complete[0] = true;
						}
					
						else
						{
							if(this.basic_mode == 10)//Reposition Army of Soldiers
							{	
								repositionSoldierForIntro(0);
							}
						
							else
							{
								((Transformable)(soldier_grnd[0].soldier_complete_grp)).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
								((Transformable)(soldier_grnd[0].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[3],0.0f,0.0f,1.0f);
						
								soldier_grnd[0].soldier_grnd_anim_type = 14;
								soldier_grnd[0].motionController.setAnimation(14,-1);
						
								soldier_grnd[0].soldier_alive_n_shoot_n_hit_complete[0] = false;
							}
						}
					
				}
				break;
					case 4:
				{
					switch(this.sequence)
					{
						case 1:
					case 2:
						{
							// Panning always restarts from king 0 when these sequences begin.
							panning_king_no = 0;
							
							//Generate random offsets per army and their differences between consecutive steps
							for(int step = 0; step < 3; step++)
							{
								for(int army_no = 0; army_no < 2; army_no++)
								{
									// x factors fall in 0..5 and y factors in 0..9, so the scaled
									// offsets reach at most 250 in x and 450 in y.
									rnd_factor_for_x[army_no][step] = rnd.nextInt(6);
									rnd_factor_for_y[army_no][step] = rnd.nextInt(10);
								}
								
								// Differences need a previous step, so three steps yield two of
								// them. For example, x factors 2, 5, 1 give diffs 3 and -4, which
								// fit the [2][2] arrays.
								if(step > 0)
								{
									for(int army_no = 0; army_no < 2; army_no++)
									{
										diff_factor_x[army_no][step - 1] = rnd_factor_for_x[army_no][step] - rnd_factor_for_x[army_no][step - 1];
										diff_factor_y[army_no][step - 1] = rnd_factor_for_y[army_no][step] - rnd_factor_for_y[army_no][step - 1];
									}
								}
							}
							
							// Only values 0..2 move the soldier and the army effect. Any other
							// value leaves both where they were, and the offsets below are then
							// added to that old position.
							switch(king_no_in_focus_generated_randomly)
							{
								case 0:
								{

									//Reposition Soldier Grdn
										((Transformable)(soldier_grnd[0].soldier_complete_grp)).setTranslation(king_3_army_selection_position[0],king_3_army_selection_position[1],king_3_army_selection_position[2]);
										//Reposition SFX
											((Transformable)(SFX_level_specific.sfx_army_of_soldiers_grp)).setTranslation(king_3_army_selection_position[0],king_3_army_selection_position[1],king_3_army_selection_position[2]);
								}
								break;
								
								case 1:
								{

									//Reposition Soldier Grdn
										((Transformable)(soldier_grnd[0].soldier_complete_grp)).setTranslation(king_3_army_selection_position[0] + displacement_factor_x_for_army_panning,king_3_army_selection_position[1] - displacement_factor_y_for_army_panning,king_3_army_selection_position[2]);
										//Reposition SFX
										((Transformable)(SFX_level_specific.sfx_army_of_soldiers_grp)).setTranslation(king_3_army_selection_position[0] + displacement_factor_x_for_army_panning,king_3_army_selection_position[1] - displacement_factor_y_for_army_panning,king_3_army_selection_position[2]);
								}
								break;
								
								case 2:
								{

									//Reposition Soldier Grdn
										((Transformable)(soldier_grnd[0].soldier_complete_grp)).setTranslation(king_3_army_selection_position[0] + (2*displacement_factor_x_for_army_panning),king_3_army_selection_position[1] - (2*displacement_factor_y_for_army_panning),king_3_army_selection_position[2]);
										//Reposition SFX
										((Transformable)(SFX_level_specific.sfx_army_of_soldiers_grp)).setTranslation(king_3_army_selection_position[0] + (2*displacement_factor_x_for_army_panning),king_3_army_selection_position[1] - (2*displacement_factor_y_for_army_panning),king_3_army_selection_position[2]);
								}
								break;
							}
								
							//Offset from the selected army position
								((Transformable)(soldier_grnd[0].soldier_complete_grp)).translate(-700.0f,-1250.0f,0.0f);
						
								((Transformable)(soldier_grnd[0].soldier_complete_grp)).translate(rnd_factor_for_x[0][0]*multiplying_factor,rnd_factor_for_y[0][0]*multiplying_factor,0.0f);
						
								((Transformable)(soldier_grnd[0].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[3],0.0f,0.0f,1.0f);
								// This branch leaves soldier 0's animation type unchanged.
								soldier_grnd[0].soldier_alive_n_shoot_n_hit_complete[0] = true;
						}
						break;
							case 3:
					case 6:
					case 7:
					case 8:
						{
			
								((Transformable)(soldier_grnd[0].soldier_complete_grp)).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
								((Transformable)(soldier_grnd[0].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[0],0.0f,0.0f,1.0f);
						
								soldier_grnd[0].soldier_grnd_anim_type = 14;
								soldier_grnd[0].motionController.setAnimation(14,-1);
						
								soldier_grnd[0].soldier_alive_n_shoot_n_hit_complete[0] = false;
						}
						break;
					}
				}
				break;
				default:
				{
					//Move Soldier to unseen Position
					((Transformable)(soldier_grnd[0].soldier_complete_grp)).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
					((Transformable)(soldier_grnd[0].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[3],0.0f,0.0f,1.0f);
					
					soldier_grnd[0].soldier_grnd_anim_type = 14;
					soldier_grnd[0].motionController.setAnimation(14,-1);
				
					soldier_grnd[0].soldier_alive_n_shoot_n_hit_complete[0] = false;
				}
			}//Main switch
		} //if
			
			else
			{
				// Position, orientation and state flags are kept, and only the animation restarts.
				soldier_grnd[0].soldier_grnd_anim_type = 14;
				soldier_grnd[0].motionController.setAnimation(14,-1);
			}
				
			//Set Other Soldiers Parameters
			soldier_grnd[soldier_no].soldier_grnd_temporarily_inactive = false;
		}
		break;
			case 1:
		{
			if(animation_continued_for_further_sequence_7 == false)
			{
				switch(level)
				{
					case 2:
				{
					//Ground Soldiers
					if(this.basic_mode == 10)//Reposition Army of Soldiers
						{	
							repositionSoldierForIntro(1);
						}
						
						else if(this.sequence > 6) //Further Sequences
						{
								((Transformable)(soldier_grnd[1].soldier_complete_grp)).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
								((Transformable)(soldier_grnd[1].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[3],0.0f,0.0f,1.0f);
						
								soldier_grnd[1].soldier_grnd_anim_type = 14;
								soldier_grnd[1].motionController.setAnimation(14,-1);
						
								soldier_grnd[1].soldier_alive_n_shoot_n_hit_complete[0] = false;
						}
					
						else 
						{
								((Transformable)(soldier_grnd[1].soldier_complete_grp)).setTranslation(soldier_grnd_b4_target_position[2][0],soldier_grnd_b4_target_position[2][1],soldier_grnd_b4_target_position[2][2]);
								((Transformable)(soldier_grnd[1].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[2],0.0f,0.0f,1.0f);
						
								target_path_vacant_array[2] = 1;//Right Target b4 is occupied
								target_b4_hotspot_right_occupied = true;
								target_b4_hotspot_occupied_array[2] = true;
							
								soldier_grnd[1].soldier_grnd_anim_type = 14;
								soldier_grnd[1].motionController.setAnimation(14,-1);
						
								soldier_grnd[1].soldier_alive_n_shoot_n_hit_complete[0] = true;
						
								soldier_grnd[1].collision_point = Collision.Sphere_Sphere_Collision(soldier_grnd[1].soldier_complete_grp,soldier_grnd[1].soldier_prev_translation_value,soldier_grnd[1].soldier_prev_collision_point);
								soldier_grnd[1].soldier_prev_collision_point = soldier_grnd[1].collision_point;//For Attain initialization of soldier
						} //else
				}
				break;
					
					case 3:
				{
					if(this.sequence == 11) //Further Sequences
						{
								((Transformable)(soldier_grnd[1].soldier_complete_grp)).setTranslation(soldier_grnd_target_position[0][0],soldier_grnd_target_position[0][1] + 5400.0f,soldier_grnd_target_position[0][2]);
								((Transformable)(soldier_grnd[1].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[0],0.0f,0.0f,1.0f);
						
								soldier_grnd[1].soldier_grnd_anim_type = 14;
								soldier_grnd[1].motionController.setAnimation(14,-1);
						
								soldier_grnd[1].soldier_alive_n_shoot_n_hit_complete[0] = true;
						}
					
						else
						{
							if(this.basic_mode == 10)//Reposition Army of Soldiers
							{	
								repositionSoldierForIntro(1);
							}
						
							else
							{
								((Transformable)(soldier_grnd[1].soldier_complete_grp)).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
								((Transformable)(soldier_grnd[1].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[3],0.0f,0.0f,1.0f);
						
								soldier_grnd[1].soldier_grnd_anim_type = 14;
								soldier_grnd[1].motionController.setAnimation(14,-1);
						
								soldier_grnd[1].soldier_alive_n_shoot_n_hit_complete[0] = false;
							}
						}
				}
				break;
					
					case 4:
				{
					// Soldier 1 reads rnd_factor_for_x and rnd_factor_for_y but never fills them.
					// In level 4 sequences 1 and 2, soldier 0 must be placed first for the values
					// to be fresh.
					if(this.sequence == 6)
					{
						((Transformable)(soldier_grnd[1].soldier_complete_grp)).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
						((Transformable)(soldier_grnd[1].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[0],0.0f,0.0f,1.0f);
						
						soldier_grnd[1].soldier_grnd_anim_type = 14;
						soldier_grnd[1].motionController.setAnimation(14,-1);
					
						soldier_grnd[1].soldier_alive_n_shoot_n_hit_complete[0] = false;
					}
					
					else if(this.sequence == 1 || this.sequence == 2)
					{
					
						// Once the army panning selection is done, soldier 1 waits at the right
						// hotspot and marks it occupied. Before that, it stands 500 right and 1250
						// down of the selected army, plus its random offset.
						if(mode_3_king_with_army_panning_selection_done == true)
						{
							((Transformable)(soldier_grnd[1].soldier_complete_grp)).setTranslation(soldier_grnd_b4_target_position[2][0],soldier_grnd_b4_target_position[2][1],soldier_grnd_b4_target_position[2][2]);
							((Transformable)(soldier_grnd[1].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[2],0.0f,0.0f,1.0f);
						
							target_path_vacant_array[2] = 1;//Right Target b4 is occupied
							target_b4_hotspot_right_occupied = true;
							target_b4_hotspot_occupied_array[2] = true;
							
							soldier_grnd[1].soldier_grnd_anim_type = 14;
							soldier_grnd[1].motionController.setAnimation(14,-1);
						}
						
						else 
						{
							((Transformable)(soldier_grnd[1].soldier_complete_grp)).setTranslation(soldier_grnd_b4_target_position[2][0],soldier_grnd_b4_target_position[2][1],soldier_grnd_b4_target_position[2][2]);
							((Transformable)(soldier_grnd[1].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[2],0.0f,0.0f,1.0f);
							
							// setTranslation replaces the hotspot position set above, so only the
							// orientation from soldier_grnd_orientation[2] carries over.
							switch(king_no_in_focus_generated_randomly)
							{
								case 0:
								{

										((Transformable)(soldier_grnd[1].soldier_complete_grp)).setTranslation(king_3_army_selection_position[0],king_3_army_selection_position[1],king_3_army_selection_position[2]);
								}
								break;
								
								case 1:
								{

										((Transformable)(soldier_grnd[1].soldier_complete_grp)).setTranslation(king_3_army_selection_position[0] + displacement_factor_x_for_army_panning,king_3_army_selection_position[1] - displacement_factor_y_for_army_panning,king_3_army_selection_position[2]);
								}
								break;
								
								case 2:
								{

										((Transformable)(soldier_grnd[1].soldier_complete_grp)).setTranslation(king_3_army_selection_position[0] + (2*displacement_factor_x_for_army_panning),king_3_army_selection_position[1] - (2*displacement_factor_y_for_army_panning),king_3_army_selection_position[2]);
								}
								break;
							}
							
							//Offset from the selected army position
							((Transformable)(soldier_grnd[1].soldier_complete_grp)).translate(500.0f,-1250.0f,0.0f);
											
							((Transformable)(soldier_grnd[1].soldier_complete_grp)).translate(rnd_factor_for_x[1][0]*multiplying_factor,rnd_factor_for_y[1][0]*multiplying_factor,0.0f);
						}
						
						// Set for both branches above, so soldier 1 counts as active in sequences
						// 1 and 2 of level 4 whether or not the selection is done.
						soldier_grnd[1].soldier_alive_n_shoot_n_hit_complete[0] = true;
					}	
								
					else 
					{
								((Transformable)(soldier_grnd[1].soldier_complete_grp)).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
								((Transformable)(soldier_grnd[1].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[3],0.0f,0.0f,1.0f);
						
								soldier_grnd[1].soldier_grnd_anim_type = 14;
								soldier_grnd[1].motionController.setAnimation(14,-1);
						
								soldier_grnd[1].soldier_alive_n_shoot_n_hit_complete[0] = false;
					}
				} //Level_4
				break;
					
				default:
				{
					//Move Soldier to unseen Position
					((Transformable)(soldier_grnd[1].soldier_complete_grp)).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
					((Transformable)(soldier_grnd[1].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[3],0.0f,0.0f,1.0f);
					
					soldier_grnd[1].soldier_grnd_anim_type = 14;
					soldier_grnd[1].motionController.setAnimation(14,-1);
				
					soldier_grnd[1].soldier_alive_n_shoot_n_hit_complete[0] = false;
				}
			}//Main switch
		}//if(animation_continued_for_further_sequence_7 == false)
			
			else
			{
				soldier_grnd[1].soldier_grnd_anim_type = 14;
				soldier_grnd[1].motionController.setAnimation(14,-1);
			}
				
			//Set Other Soldiers Parameters
			soldier_grnd[soldier_no].soldier_grnd_temporarily_inactive = false;
		}
		break;
			case 2:
		{
			if(animation_continued_for_further_sequence_7 == false)
			{
				switch(level)
				{
					case 3:
					{
						if(this.sequence == 11) //Further Sequences
						{
							((Transformable)(soldier_grnd[2].soldier_complete_grp)).setTranslation(soldier_grnd_target_position[2][0],soldier_grnd_target_position[2][1] + 9000.0f,soldier_grnd_target_position[2][2]);
							((Transformable)(soldier_grnd[2].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[2],0.0f,0.0f,1.0f);
						
							soldier_grnd[2].soldier_grnd_anim_type = 14;
							soldier_grnd[2].motionController.setAnimation(14,-1);
						
							soldier_grnd[2].soldier_alive_n_shoot_n_hit_complete[0] = true;
						}
						
						else
						{
							((Transformable)(soldier_grnd[2].soldier_complete_grp)).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
							((Transformable)(soldier_grnd[2].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[3],0.0f,0.0f,1.0f);
						
							soldier_grnd[2].soldier_grnd_anim_type = 14;
							soldier_grnd[2].motionController.setAnimation(14,-1);
						
							soldier_grnd[2].soldier_alive_n_shoot_n_hit_complete[0] = false;
						}
					}
					break;
					
					default:
					{
						//Move Soldier to unseen Position
						((Transformable)(soldier_grnd[2].soldier_complete_grp)).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
						((Transformable)(soldier_grnd[2].soldier_complete_grp)).setOrientation(soldier_grnd_orientation[3],0.0f,0.0f,1.0f);
						
						soldier_grnd[2].soldier_grnd_anim_type = 14;
						soldier_grnd[2].motionController.setAnimation(14,-1);
					
						soldier_grnd[2].soldier_alive_n_shoot_n_hit_complete[0] = false;
					}
				}//Main Switch
			} //if(animation_continued_for_further_sequence_7 == false)
			
			else
			{
				soldier_grnd[2].soldier_grnd_anim_type = 14;
				soldier_grnd[2].motionController.setAnimation(14,-1);
			}
				
			//Set Other Soldiers Parameters
			soldier_grnd[2].soldier_grnd_temporarily_inactive = true;
			soldier_grnd[2].soldier_grnd_temporarily_inactive_time_period = 15;
		}
		break;
		}//Main Switch
	}
	
/**
 * Leaves the node's composite transform in temp_trans_matrix as 16 floats, row-major as written by
 * Transform.get. Callers must read it before the next call overwrites it.
 */
private void getCompositeTransform(Node node)
	{
		((Transformable)(node)).getCompositeTransform(temp_trans);
		temp_trans.get(temp_trans_matrix);
	}
};
