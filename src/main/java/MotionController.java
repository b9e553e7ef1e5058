/*
 * Plays one character's M3G keyframe animation by keeping a window of frame numbers for the
 * current animation type and seeking an AnimationController to one 160-unit frame per call.
 * setAnimation uses the priority table to decide whether a requested type replaces the current one
 * or is queued as next_anim_type. animationState turns the animation type, the character type and
 * a horse type into the first and end frame of the window. runAnimation, which is called with a
 * flag telling torso-type groups from legs groups, and runAnimationHorseChariot both advance the
 * frame and move scene nodes. When the window runs out, they apply end-of-animation effects on the
 * shared Abhimanyu_3D_Canvas, hand over to the queued type and load its window. The astra booleans
 * and anim_b4_die_or_hit carry multi-stage animations across calls.
 */
import javax.microedition.m3g.AnimationController;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Transformable;

/**
 * Each instance holds the state for one character type: the frame window, the current and queued
 * types, and the arrow and stage flags. BASIC_MODE_* and NO_OF_ANIM_TYPES are used unqualified
 * because they are inherited through GameConstants.
 */
public class MotionController implements GameConstants {

	/***************** Animation Controller Variables *******************/
	private int character_type;
	/**
	 * Indexes priority and selects the case in animationState. Type 1 is the default that queues
	 * fall back to after every hand-off.
	 */
	public int current_anim_type = 1;
	/**
	 * Type that takes over when the current window ends. Every hand-off resets it to 1 unless a
	 * case asks for a repeat.
	 */
	public int next_anim_type = 1;

	/**
	 * Frame currently seeked. The sequence time is this value times 160. Only torso calls of
	 * runAnimation and every in-window runAnimationHorseChariot call increase it, and they stop
	 * once it reaches animation_end_frame_no.
	 */
	public short animation_current_frame_no=0;
	/**
	 * runAnimation seeks before testing, so the end frame itself is shown on the call that detects
	 * the end. runAnimationHorseChariot stops one frame short. A window whose start equals its end
	 * therefore holds a single frame and ends on every call.
	 */
	private short animation_end_frame_no=1;

	/**
	 * Row of NO_OF_ANIM_TYPES chosen in the end branch of runAnimationHorseChariot by counting
	 * fall-through cases. Each in-window call resets it to 0, so the count starts from zero only
	 * if the previous call was in-window.
	 */
	int no_of_anim_types_array_value=0;

	/**
	 * Frame of the shoot animation (type 10) at which arrow_released_frm_bow becomes true.
	 */
	private int arrow_shoot_frame;
	/**
	 * Set at arrow_shoot_frame and cleared at animation_arrow_hit_character, so the hit logic
	 * fires once per shot.
	 */
	public boolean arrow_released_frm_bow = false;
	/**
	 * Set only by the default branch of the initialiser. It is read only for character type 0 in
	 * BASIC_MODE_DEFENCE.
	 */
	private int arrow_collide_in_air_frame_no;
	/**
	 * Shoot frame plus 4, the frame at which the arrow's hit is signalled.
	 */
	public int animation_arrow_hit_character;

	/**
	 * animationState sets this true whenever it loads a window. runAnimationHorseChariot clears it
	 * on entry, so after a chariot call it is true only if that call reached the end and loaded
	 * the next window.
	 */
	public boolean animation_complete = true;

	/**
	 * True while the next end of type 9 or 12 will finish the first stage. After that stage it is
	 * false, so animationState picks the second-stage frames.
	 */
	private boolean anim_b4_die_or_hit = true;

	//astra anim booleans
	boolean astra_anim_completed = false, astra_anim_paused = false,
	astra_2d_sfx_completed = false, astra_hand_moved_down_after_astra = false,
	astra_cam_reverse_action_activated = false;

	/*
	 * Priority of each animation type. The higher the value, the higher the priority.
	 * A requested animation replaces the current one only if its priority is higher,
	 * otherwise it is queued as the next animation if it beats the queued one.
	 */
	private int priority[] = {0, 0, 2, 1, 5, 3, 3, 3, 4, 5, 4, 4, 6, 6, 6, 6, 3, 3, 3};

	/***************** MotionController Constructor *******************/
	public MotionController(int char_type){

		// Same setup as a later re-initialisation with a new character type.
		intitaliseAnimContollerVariables(char_type);
	}

	/***************** Initialise Animation Controller Variables *******************/
	public void intitaliseAnimContollerVariables(int char_type) {

		// Only the types and arrow frames are reset here. The frame window and the astra and stage
		// flags keep their values.
		current_anim_type = 1;
		next_anim_type = current_anim_type;

		character_type = char_type;

		// Type 6 gets shoot frame 19 and hit frame 23. Every other type gets 52, 56 and
		// collide-in-air frame 54. Type 6 leaves arrow_collide_in_air_frame_no at its previous
		// value, or 0 on first construction.
		switch(character_type){

		case 6:
			arrow_shoot_frame = 19;
			animation_arrow_hit_character = arrow_shoot_frame + 4;

			break;
			
		default:
			arrow_shoot_frame = 52;
			animation_arrow_hit_character = arrow_shoot_frame + 4;
			arrow_collide_in_air_frame_no = arrow_shoot_frame + 2;


			break;
		}
	}

	/***************** Set Animation *******************/
	public void setAnimation(int anim_type, int horse_type){

		// Example: current 1 has priority 0 and request 9 has priority 5, so type 9 starts at
		// once. If current is 9 and 10 is requested, 4 is not above 5, so 10 is compared against
		// the queued type and queued if it beats it. An anim_type outside 0..18 throws
		// ArrayIndexOutOfBoundsException.
		if(priority[anim_type] > priority[current_anim_type]){
			current_anim_type = anim_type;

			// The request starts directly, so anything queued is dropped.
			next_anim_type = 1;

			animationState(current_anim_type, horse_type);
		}
		else if(priority[anim_type] > priority[next_anim_type]){
			next_anim_type = anim_type;

			// A shoot request during a shoot has equal priority and can only reach this branch.
			// Resetting the queue to 1 keeps one shot from queuing another.
			if(current_anim_type == 10 && anim_type == 10){
				next_anim_type = 1;
			}
		}
	}
	
	
	/***************** Initialise Different Animation States *******************/
	public void animationState(int anim_type, int horse_type) {
		
		// Marks that a fresh window was loaded. runAnimationHorseChariot clears this on each call.
		animation_complete = true;

		// If no inner case matches the character type, the window keeps its previous frames.
		// Examples are type 3 for character 6 and type 11 for characters 1, 2, 4, 5 and 6.
		switch(anim_type){
		case 1:
		case 13:
			switch(character_type){
			case 0:
			case 3:
				// Types 1 and 13 share this case. For characters 0 and 3, type 13 gets frames
				// 100..110 instead of 0..3.
				if(anim_type == 1){
					animation_current_frame_no = 0;
					animation_end_frame_no =3;
				}
				else{
					animation_current_frame_no = 100;
					animation_end_frame_no = 110;
				}
				break;
			case 1:
			case 4:
				// runAnimation always passes -1 as horse_type, which lands in the else branch of
				// every horse_type test.
				if(horse_type==0){ 
					animation_current_frame_no = 22;
					animation_end_frame_no = 25;
				}
				else{
					animation_current_frame_no = 22;
					animation_end_frame_no = 25;
				}
				break;
				
			case 2:
			case 5:
				animation_current_frame_no = 24;
				animation_end_frame_no = 27;
				break;
				
			case 6:
				animation_current_frame_no = 23;
				animation_end_frame_no = 23;
				break;
			}
			break;

		case 2:
			switch(character_type){
			case 0:
			case 3:
				animation_current_frame_no = 0;
				animation_end_frame_no = 3;

				break;
			case 1:
			case 4:
				if(horse_type==0){ 
					animation_current_frame_no = 24;
					animation_end_frame_no = 27;
				}
				else{
					animation_current_frame_no = 25;
					animation_end_frame_no = 28;
				}
				break;
				
			case 2:
			case 5:
				animation_current_frame_no = 24;
				animation_end_frame_no = 27;
				break;


			case 6:
				animation_current_frame_no = 0;
				animation_end_frame_no =5;

				break;
			}
			break;


		case 3:
			switch(character_type){
			case 0:
			case 3:
				animation_current_frame_no = 0;
				animation_end_frame_no = 3;

				break;
			case 1:
			case 4:
				if(horse_type==0){ 
					animation_current_frame_no = 31;
					animation_end_frame_no = 34;
				}
				else{
					animation_current_frame_no = 32;
					animation_end_frame_no = 35;
				}
				break;
				
			case 2:
			case 5:
				animation_current_frame_no = 31;
				animation_end_frame_no = 34;
				break;
			}
			break;

		case 4:
		case 15:
			switch(character_type){

			case 1:
			case 4:
				if(horse_type==0){
					animation_current_frame_no = 15;
					animation_end_frame_no = 22;
				}
				else{
					animation_current_frame_no = 17;
					animation_end_frame_no = 24;
				}
				break;
				
			case 2:
			case 5:
				animation_current_frame_no = 15;
				animation_end_frame_no = 22;
				break;

			}
			break;

		case 5:
		case 6:
		case 16:
		case 17:
			switch(character_type){
			case 1:
			case 4:
				if(horse_type==0){
					animation_current_frame_no = 0;
					animation_end_frame_no = 5;
				}
				else{
					animation_current_frame_no = 1;
					animation_end_frame_no = 6;
				}
				break;

			case 2:
			case 5:
				animation_current_frame_no = 0;
				animation_end_frame_no = 5;
				break;
				
			case 6:
				animation_current_frame_no = 1;
				animation_end_frame_no = 4;
				break;
			}
			break;

		case 7:
		case 8:
			switch(character_type){
			case 0:
			case 3:
				// Checked in this order: astra_anim_completed gives 39..40.
				// astra_hand_moved_down_after_astra gives 39..40 once the reverse flag is set,
				// otherwise 37..39. astra_anim_paused gives the one-frame hold at 36. With no
				// flags set, the opening frames 23..36 play.
				if(astra_anim_completed){
					animation_current_frame_no = 39;
					animation_end_frame_no = 40;
				}
				else if(astra_hand_moved_down_after_astra){

					if(astra_cam_reverse_action_activated){
						animation_current_frame_no = 39;
						animation_end_frame_no = 40;
					}
					else{
						animation_current_frame_no = 37;
						animation_end_frame_no = 39;
					}
				}
				else if(astra_anim_paused){
					animation_current_frame_no = 36;
					animation_end_frame_no = 36;
				}
				else{
					animation_current_frame_no = 23;
					animation_end_frame_no = 36;
				}
				break;
				
			case 6:
				animation_current_frame_no = 18;
				animation_end_frame_no = 24;
				break;
			}
			break;


		case 9:
			switch(character_type){
			case 0:
			case 3:
				// Stage one of the hit (65..79) is the same as stage one of the die. Stage two of
				// the hit is 80..84.
				if(anim_b4_die_or_hit){
					animation_current_frame_no = 65;
					animation_end_frame_no = 79;
				}
				else{
					animation_current_frame_no = 80;
					animation_end_frame_no = 84;
				}
				break;
			}
			break;

		case 12:
			switch(character_type){
			case 0:
			case 3:
				// After the shared stage one, the die's stage two uses 89..100. At its end
				// runAnimation queues type 13.
				if(anim_b4_die_or_hit){
					animation_current_frame_no = 65;
					animation_end_frame_no = 79;
				}
				else{
					animation_current_frame_no = 89;
					animation_end_frame_no = 100;
				}
				break;

			// Character 6 dies in one stage, 23..49, with no anim_b4_die_or_hit toggling.
			case 6:
				animation_current_frame_no = 23;
				animation_end_frame_no = 49;
				break;
			}
			
			break;
			

		case 10:

			switch(character_type){
			case 0:
			case 3:
				animation_current_frame_no = 42;
				animation_end_frame_no = 61;

				break;
			case 6:
				animation_current_frame_no = 9;
				animation_end_frame_no = 28;
				break;

			}			

			break;

		case 11:
			switch(character_type){
			case 0:
			case 3:
				animation_current_frame_no = 62;
				animation_end_frame_no = 68;
				break;
			}
			break;

		case 18:
			switch(character_type){
			case 3:
				animation_current_frame_no = 23;
				animation_end_frame_no = 39;
				break;
			}
			break;

		// Covers type 0, type 14 and any type without its own case. For example, type 14 for
		// character 0 gives the window 0..1.
		default:
			switch(character_type){
			case 0:
			case 3:
				animation_current_frame_no = 0;
				animation_end_frame_no = 1;
				break;

			case 1:
			case 4:
				animation_current_frame_no = 25;
				animation_end_frame_no = 26;
				break;

			case 2:
			case 5:
				animation_current_frame_no = 25;
				animation_end_frame_no = 26;
				break;

			case 6:
				animation_current_frame_no = 5;
				animation_end_frame_no = 6;
				break;
			}
			break;
		}
	}

	/***************** Runs Character Animation *******************/
	public boolean[] runAnimation(Abhimanyu_3D_Canvas mainClass, int character_type, Group node_complete_group,
			boolean group_is_not_legs, AnimationController anim_controller, int duration, boolean[] char_alive_n_shoot_n_hit_complete, boolean isSoldier) {
		
		// The array's slots are used this way: slot 0 is cleared when a dying character's
		// animation ends, slot 1 is false while type 10 plays and true at its end, and slot 2 does
		// the same for type 9. The same array object is changed and returned. Legs calls skip this
		// block and never advance the frame.
		if(group_is_not_legs){ //altering booleans only when running head/torso animations and not legs
		
			/* First check if the shoot animation is running */
			if(current_anim_type == 10){ 

				//shoot animation in progress, so it is not complete yet
				char_alive_n_shoot_n_hit_complete[1] = false;   

				// Timeline for the default character types with the shoot window 42..61: the arrow
				// is released at 52, the in-air check runs at 54 in defence mode, and the hit
				// fires at 56.
				if(arrow_released_frm_bow){ 

					//activate arrow's hit once the hit frame is reached
					if(animation_current_frame_no == animation_arrow_hit_character){

						// Cleared first so the hit branch runs once and the in-air check below
						// stops matching after this frame.
						arrow_released_frm_bow = false;
						
						if(character_type == 0){
							mainClass.abhimanyu_arrow_collided_in_air = false;
							mainClass.abhimanyu_arrow_hit_touched_soldier = true;
						}



						// Time-stop and fire modes only move the auto-animation timer from 2 to 3.
						// Panning mode starts the sound-effect animation with sound state 7 only
						// when the shot was on target.
						switch(mainClass.basic_mode){
						case BASIC_MODE_TIME_STOP:
						case BASIC_MODE_FIRE_GENERATION:
							if(character_type == 0){
								if(mainClass.abhimanyu_auto_anim_for_fire_and_timestop_timer == 2){
									mainClass.abhimanyu_auto_anim_for_fire_and_timestop_timer ++;
								}
							}
							break;

						case BASIC_MODE_PANNING_DUST_FORMATION:
							if(character_type == 0){ 
								if(mainClass.arrow_shoot_on_target){

									//if collided on target then activate sfx
									Abhimanyu_3D_Canvas.soundState = 7;
									mainClass.sfx_animation_completed = mainClass.animateSFX(false);

								}


							}
							break;
						}
					}
					// Runs on each released frame but matches only at the collide frame, 54 for
					// character 0. It sets sound state 6, marks the arrow as collided in air and
					// clears sfx_animation_completed.
					if(mainClass.basic_mode == BASIC_MODE_DEFENCE){
						if(character_type == 0){
							if(animation_current_frame_no == arrow_collide_in_air_frame_no){

								Abhimanyu_3D_Canvas.soundState = 6;
								mainClass.abhimanyu_arrow_collided_in_air = true;
								mainClass.sfx_animation_completed = false;
							}
						}
					}

				}
				else{
					// Shooting stays disabled until type 10 ends, where the end branch enables it
					// again.
					if(mainClass.basic_mode == BASIC_MODE_ATTACK){
						if(character_type == 0){ //disable further shooting while this shot runs

							mainClass.abhimanyu_shoot_enabled = false; 
						}
					}

					// The hit test sits in the other branch, so hit frames are only checked from
					// the next call onward.
					if(animation_current_frame_no == arrow_shoot_frame)
						arrow_released_frm_bow = true;
				}
			}
			else if(current_anim_type == 9){ 
				// The hit animation is in progress, so slot 2 stays false until its second stage
				// ends.
				char_alive_n_shoot_n_hit_complete[2] = false; //hit animation in progress
			}
		}

		// Example: frame 52 gives sequence time 8320. The controller is active for world time
		// duration to duration+160, and setPosition maps world time duration to that sequence
		// time.
		float frame_strt_time = animation_current_frame_no*160, single_frame_time = 160.0F;

		anim_controller.setActiveInterval(duration, (int) (duration + single_frame_time));
		anim_controller.setPosition(frame_strt_time, duration);

		if(animation_current_frame_no < animation_end_frame_no){

			switch(character_type){
			case 0:
				
				//die cinematic camera movement
				if(current_anim_type == 12 && mainClass.die_cinematic_type == 3 && group_is_not_legs){
					if(mainClass.die_cinematic_frame_number < mainClass.die_cinematic_max_no_of_frames[mainClass.die_cinematic_type]){
						int die_cinematic_frame_no = 0;

						if(mainClass.die_cinematic_frame_number == 10)
							mainClass.abhimanyuDieCinematic();

						if(mainClass.die_cinematic_frame_number >= 10){
							die_cinematic_frame_no = mainClass.die_cinematic_frame_number - 10;

							mainClass.cinematic_cam_grp.translate
							(mainClass.abhimanyu_cinematic_cam_trans_diff[die_cinematic_frame_no][0], 
									mainClass.abhimanyu_cinematic_cam_trans_diff[die_cinematic_frame_no][1], 
									mainClass.abhimanyu_cinematic_cam_trans_diff[die_cinematic_frame_no][2]);

							mainClass.cinematic_cam_rotation_x_grp.postRotate(mainClass.abhimanyu_cinematic_cam_rot_diff[die_cinematic_frame_no][0], 1, 0, 0);
							mainClass.cinematic_cam_rotation_y_grp.postRotate(mainClass.abhimanyu_cinematic_cam_rot_diff[die_cinematic_frame_no][1], 0, 1, 0);
							mainClass.cinematic_cam_rotation_z_grp.postRotate(mainClass.abhimanyu_cinematic_cam_rot_diff[die_cinematic_frame_no][2], 0, 0, 1);

						}
					}

					mainClass.die_cinematic_frame_number ++;
				}
				
				break;
				
				
			case 3:
				
				//die cinematic camera movement
				if(current_anim_type == 12 && group_is_not_legs){
					if(mainClass.die_cinematic_frame_number < mainClass.die_cinematic_max_no_of_frames[mainClass.die_cinematic_type]){
						if(mainClass.die_cinematic_frame_number == 10)
							mainClass.resetDieCinematicVariables(mainClass.die_cinematic_type);


						// Cinematic types other than 0 and 1 only advance the counter here.
						switch(mainClass.die_cinematic_type){
						case 0:
							if(mainClass.die_cinematic_frame_number >= 10){
								mainClass.cinematic_cam_grp.translate(-55.86f, 53.42f, -15.5f);

								mainClass.cinematic_cam_rotation_x_grp.postRotate(-0.06f, 1, 0, 0);
								mainClass.cinematic_cam_rotation_y_grp.postRotate(0.04f, 0, 1, 0);
								mainClass.cinematic_cam_rotation_z_grp.postRotate(-1.84f, 0, 0, 1);
							}
							break;
							
						case 1:
							if(mainClass.die_cinematic_frame_number >= 10){
								
								mainClass.cinematic_cam_grp.translate
								(mainClass.die_type_2_cam_trans_diff[mainClass.die_cinematic_frame_number][0], 
										mainClass.die_type_2_cam_trans_diff[mainClass.die_cinematic_frame_number][1], 
										mainClass.die_type_2_cam_trans_diff[mainClass.die_cinematic_frame_number][2]);

								mainClass.cinematic_cam_rotation_x_grp.postRotate(mainClass.die_type_2_cam_rot_diff[mainClass.die_cinematic_frame_number][0], 1, 0, 0);
								mainClass.cinematic_cam_rotation_y_grp.postRotate(mainClass.die_type_2_cam_rot_diff[mainClass.die_cinematic_frame_number][1], 0, 1, 0);
								mainClass.cinematic_cam_rotation_z_grp.postRotate(mainClass.die_type_2_cam_rot_diff[mainClass.die_cinematic_frame_number][2], 0, 0, 1);
							}
							break;
								
						}
					}

					mainClass.die_cinematic_frame_number ++;
				}
				
				break;
				
				
			// Character 6 moves its whole group 125 units per frame for walk types 5 and 6.
			case 6:
				switch(current_anim_type){
				case 5:
					//Move the soldier group forward by 125
					mainClass.translateNode(node_complete_group, 125.0F);

					break;
				case 6:
					//Move the soldier group backward by 125
					mainClass.translateNode(node_complete_group, -125.0F);

					break;
				}
				break;
			}

			// Legs calls seek the same frame number but leave advancing it to the torso call.
			if(group_is_not_legs){  //increasing animation frame number only when running head/torso animations and not legs
				animation_current_frame_no ++;
			}

		}
		else{
			// The window is finished: effects for the ending type run first, then the hand-off
			// below loads the next window.
			switch(current_anim_type){
			case 7:
				// Astra runs as a staged loop. The first end pauses and starts the effects, and
				// later ends hold frame 36. Once astra_2d_sfx_completed is true, one end moves to
				// the hand-down frames 37..39 and the next to the reverse frames 39..40. When
				// astra_anim_completed is true, everything resets and play returns to type 1.
				if(astra_anim_completed){

					resetAstraVariables();

					next_anim_type = 1;

					if(character_type == 0){  
						
						// Character 0 shows both horse meshes again and switches back to the top
						// world camera when the astra finishes.
						mainClass.abhimanyu.horse[0].horse_mesh_group.setRenderingEnable(true);
						mainClass.abhimanyu.horse[1].horse_mesh_group.setRenderingEnable(true);
						
						mainClass.world.setActiveCamera(mainClass.cam_world_top);  
					}

				}
				else{  
					
					// Type 7 is queued again so animationState picks the window of the next astra
					// stage.
					next_anim_type = 7;
					
					if(!astra_anim_paused){
						astra_anim_paused = true;
						
						mainClass.getting_astra_activated = true;
						
						if(character_type == 0){ //switch to astra clothes texture

							mainClass.abhimanyu_texture2D.setImage(mainClass.abhimanyu_clothes_for_astra_image2D);
							mainClass.abhimanyu_texture_normal = false;
						}
						
						mainClass.SFX_level_specific.astra_ring_mesh.setRenderingEnable(true);
						
					}
					else{
						if(astra_2d_sfx_completed){
							if(astra_hand_moved_down_after_astra)
								astra_cam_reverse_action_activated = true;
							else
								astra_hand_moved_down_after_astra = true;
						}
					}
				}
				break;

			// Character 6 only resumes target selection. Characters 0 and 3 play the two stages:
			// the first end queues 9 again, and the second end goes back to 1 and applies damage.
			case 9: 
				if(character_type == 6){
					mainClass.update_target_selection_paused = false;
				}
				else if(anim_b4_die_or_hit){

					// Only the torso call toggles the stage flag, so the legs call cannot switch
					// the stage twice in one end.
					if(group_is_not_legs){
						next_anim_type = 9;
						anim_b4_die_or_hit = false;
					}

				}
				else{
					switch(character_type){
					case 0:
					case 3:
					case 6:
						if(group_is_not_legs){
							next_anim_type = 1; 
							anim_b4_die_or_hit = true;
						}
						break;
					}
					

					if(group_is_not_legs){
						/* Reseting Boolean Values */
						char_alive_n_shoot_n_hit_complete[2] = true; 

						switch(character_type){
						case 0:

							mainClass.abhimanyu_attacked = false;

							// A soldier hit takes a fixed 25 health points. Any other hit uses
							// abhimanyus_health_reduction_factor.
							if(mainClass.abhimanyu_health_reduced_by_soldier)
								mainClass.abhimanyu_current_health_left -= 25; 
							else
								mainClass.abhimanyu_current_health_left -= mainClass.abhimanyus_health_reduction_factor; 

							break;

						case 3:

							mainClass.enemy_king_current_health_left -= mainClass.enemy_king_health_reduction_factor;
							mainClass.update_target_selection_paused = false; 

							// A hit on character 3 in level 3, sequence 2 also raises
							// soldier_respawn_rate by 25.
							if(mainClass.level == 3 && mainClass.sequence == 2){
								mainClass.soldier_respawn_rate += 25;
							}

							break;
						}
					}
					break; 
				}
				break;


			// End of the shoot: slot 1 becomes true again, character 0 may shoot again, and
			// characters 3 and 6 resume target selection.
			case 10:
				if(character_type == 6)
					mainClass.update_target_selection_paused = false; 

				if(group_is_not_legs){ 

					/* Reseting Boolean Values */
					char_alive_n_shoot_n_hit_complete[1] = true; 

					switch(character_type){
					case 0:
						mainClass.abhimanyu_shoot_enabled = true;
						break;

					case 3:
						mainClass.update_target_selection_paused = false; 
						break;
					}
				}
				break;

			// Only characters 0 and 3 return to type 1. Other characters hand off to whatever is
			// queued.
			case 11:
				if(character_type == 0){
					next_anim_type = 1;
				}
				else if(character_type == 3){
					next_anim_type = 1;
				}
				break;

			// Character 6 finishes dying here and leaves the case early. It is marked dead, moved
			// back to the soldier waiting position and its four target planes are hidden.
			case 12:
				if(character_type == 6){
					mainClass.hotspot_activated = true;
					mainClass.hotspot_active_counter = mainClass.hotspot_de_selected_time;
					next_anim_type = 1;
					char_alive_n_shoot_n_hit_complete[0] = false;

					//move the dead soldier back to its waiting position
					node_complete_group.setTranslation(mainClass.soldier_grnd_waiting_position[0],
							mainClass.soldier_grnd_waiting_position[1], mainClass.soldier_grnd_waiting_position[2]);

					for(int i = 0; i < 4; i++){
						mainClass.target_prop_intially[i].target_plane_group.setRenderingEnable(false);
					}

					// Levels 1 to 4 each add one dead soldier. Any other level leaves the count
					// unchanged.
					switch(mainClass.level){
					case 1:
						mainClass.no_of_soldiers_dead ++;
						break;
					case 2:
						mainClass.no_of_soldiers_dead ++;
						break;
					case 3:
						mainClass.no_of_soldiers_dead ++;
						break;
					case 4:
						mainClass.no_of_soldiers_dead ++;
						break;
					}
					break;
				}

				// End of stage one: the health is zeroed (character 3 also starts sound 8) and 12
				// is queued again, so stage two plays frames 89..100.
				if(anim_b4_die_or_hit){
					next_anim_type = 12;
					anim_b4_die_or_hit = false;

					switch(character_type){
					case 0:
						mainClass.abhimanyu_current_health_left = 0;
						break;

					case 3:
						mainClass.enemy_king_current_health_left = 0;
						GameEffects.InitialiseSounds(GameEffects.sounds[8]);
						Abhimanyu_3D_Canvas.soundState = 8;
						break;
					}
				}
				else{
					// End of stage two: characters 0 and 3 queue type 13 and the flag is re-armed
					// for a later hit or die.
					switch(character_type){
					case 0:
					case 3:
						next_anim_type = 13;
						break;

					case 6:
						next_anim_type = 1;
						break;
					}
					anim_b4_die_or_hit = true;
				}

				// Unlike the in-window block, this runs on legs calls too, so each end call
				// advances character 3's cinematic counter. Only cinematic type 0 moves the camera
				// here.
				if(character_type == 3){
					if(mainClass.die_cinematic_frame_number < mainClass.die_cinematic_max_no_of_frames[mainClass.die_cinematic_type]){
						if(mainClass.die_cinematic_frame_number == 10)
							mainClass.resetDieCinematicVariables(mainClass.die_cinematic_type);

						switch(mainClass.die_cinematic_type){
						case 0:
							if(mainClass.die_cinematic_frame_number >= 10){
								mainClass.cinematic_cam_grp.translate(-55.86f, 53.42f, -15.5f);

								mainClass.cinematic_cam_rotation_x_grp.postRotate(-0.06f, 1, 0, 0);
								mainClass.cinematic_cam_rotation_y_grp.postRotate(0.04f, 0, 1, 0);
								mainClass.cinematic_cam_rotation_z_grp.postRotate(-1.84f, 0, 0, 1);
							}
							break;
						}
					}

					mainClass.die_cinematic_frame_number ++;
				}
				break;

			// Type 13 is the end of the death. Character 0 resets through
			// resetGameOverVariables(false) on the torso call, and character 3 resets through
			// resetGameOverVariables(true) on the legs call.
			case 13:
				if(group_is_not_legs){
					char_alive_n_shoot_n_hit_complete[0] = false;

					switch(character_type){
					case 0:
						mainClass.abhimanyu_current_health_left = 0;
						mainClass.resetGameOverVariables(false);
						// The hand-off below reads current_anim_type 14 as neither 9, 10 nor 13.
						// It therefore sets current to next_anim_type, which is 1, and loads type
						// 1's window.
						current_anim_type = 14;
						next_anim_type = 1;
						break;

					default:
						// Queuing 13 again makes the hand-off replay type 13's window on each end.
						next_anim_type = 13;
						break;
					}
				}
				else{
					switch(character_type){
					case 3:
						mainClass.update_target_selection_paused = false;
						mainClass.resetGameOverVariables(true);
						current_anim_type = 14;
						next_anim_type = 1;
						break;

					default:
						next_anim_type = 13;
						break;
					}
				}
				break;
			}

			// For types other than 9 and 10, both legs and torso end calls hand off. Type 13 keeps
			// 13 queued so it repeats, and every other type resets the queue to 1. The window is
			// loaded with horse_type -1.
			if(current_anim_type != 10 && current_anim_type != 9){
				if(current_anim_type == 13){
					current_anim_type = next_anim_type;
					next_anim_type = 13;
				}
				else{
					current_anim_type = next_anim_type;
					next_anim_type = 1;
				}
				animationState(current_anim_type, -1);
			}
			else if(group_is_not_legs){
				current_anim_type = next_anim_type;
				next_anim_type = 1;
				animationState(current_anim_type, -1);
			}

			/********************* Character Specific Code Starts Here *******************/
			switch(character_type){

			case 0:

				// Character 0 passes the new type to the canvas so its other groups follow.
				mainClass.setAbhimanyuAnimation(current_anim_type, -1);
				
				break;

			// Character 6 also steps 125 units on the hand-off call, so a walk moves once on every
			// call, end calls included.
			case 6:
				switch(current_anim_type){
				case 5:
					mainClass.translateNode(node_complete_group, 125.0F);
					break;

				case 6:
					mainClass.translateNode(node_complete_group, -125.0F);
					break;
				}

				break;
			}
		}

		// Returns the same array the caller passed in, with the shoot and hit slots updated.
		return char_alive_n_shoot_n_hit_complete;
	}


	/***************** Run Animation on Horse Chariots *******************/
	public int runAnimationHorseChariot(Abhimanyu_3D_Canvas mainClass, Group node_complete_group, int horse_type, AnimationController anim_controller, 
			int current_anim_type_no, int abhi_king_current_state, int duration) {
		
		// Returns the updated position within the current NO_OF_ANIM_TYPES row, which the caller
		// must pass back as current_anim_type_no. Clearing animation_complete lets the caller see
		// whether this call loaded a new window.
		animation_complete = false;

		// The seek happens only inside the window, so the end call shows no new frame.
		if(animation_current_frame_no < animation_end_frame_no){

			float frame_strt_time = animation_current_frame_no*160, single_frame_time = 160.0F;

			anim_controller.setActiveInterval(duration, (int) (duration + single_frame_time));
			anim_controller.setPosition(frame_strt_time, duration);

			// Per-frame movement by type: 5 moves forward 300, 6 moves back 300, 16 moves forward
			// 400 and 17 moves forward 150.
			switch(current_anim_type){

			case 5:

				switch(character_type){
				// For character 2, several modes move the ground, props and soldiers by the
				// opposite amount instead of moving the character's group.
				case 2:

					mainClass.abhimanyu_walk_cycle_is_completed = false;
					
					switch(mainClass.basic_mode){
					// Time stop also lowers every soldier in the sequence and all eight time-stop
					// planes, then falls through to the fire-generation moves.
					case BASIC_MODE_TIME_STOP:
						for(int i = 0; i < mainClass.max_no_of_soldiers_in_current_sequence; i++){
							mainClass.soldier_grnd[i].soldier_complete_grp.translate(0, -300.0F, 0);
						}
						for(int j = 0; j < 4; j++){
							Abhimanyu_3D_Canvas.SFX_time_stop_soldier_plane_right[j].sfx_time_stop_grp.translate(0, -300.0F, 0);
							Abhimanyu_3D_Canvas.SFX_time_stop_soldier_plane_left[j].sfx_time_stop_grp.translate(0, -300.0F, 0);
						}
						//fall through
					case BASIC_MODE_FIRE_GENERATION: 
						// The shadow moves only when its scale factor is above 10.
						if(mainClass.abhimanyu_shadow_scale_factor > 10){
							//abhimanyu's shadow to move down
							mainClass.abhimanyu.abhimanyu_shadow.shadow_group.translate(0, -300.0F, 0);
						}
						
						//fire grass transition image being moved down
						mainClass.translateNode(mainClass.world_grnd_fire_grass_transition_grp, -300.0F);
						mainClass.translateNode(mainClass.world_grnd_grp, -300.0F);
						break;	

					case BASIC_MODE_LEVEL_INTRODUCTION:
						// In level 1 while enemy king 1 is alive the world scrolls. Otherwise the
						// character's group moves instead.
						if(mainClass.level == 1 && !mainClass.enemy_king_1_for_current_level_dead){
							mainClass.translateNode(mainClass.world_grnd_grp, -300.0F);
							mainClass.translateWorldProps(-300.0F, 13800.0F, true);
						}
						else
							mainClass.translateNode(node_complete_group, 300.0F);
						break;

					case BASIC_MODE_PANNING_DUST_FORMATION:
						if(mainClass.abhimanyu_run_ahead){
							mainClass.translateNode(node_complete_group, 300.0F);
						}
						else{
							mainClass.translateNode(mainClass.world_grnd_grp, -300.0F);
							mainClass.translateWorldProps(-300.0F, 13800.0F, true);
						}
						break;

					case BASIC_MODE_FINAL_DURYODHAN_COMBAT:
						mainClass.translateWorldProps(-300.0F, 13800.0F, true);
						mainClass.translateNode(mainClass.world_grnd_grp, -300.0F);
						break;

					default: 
						mainClass.translateNode(node_complete_group, 300.0F);
						break;
					}
										
					break;

				case 5:
					// In level 4, sequence 6 the walk only clears the cycle flag and nothing
					// moves. In level 5, sequence 7 the group stays put while
					// duryodhan_run_in_place is true.
					if(mainClass.level == 4 && mainClass.sequence == 6){
						mainClass.enemy_3_kings_walk_cycle_completed = false;
					}
					else if(mainClass.level == 5 && mainClass.sequence == 7){
						if(!mainClass.duryodhan_run_in_place)
							mainClass.translateNode(node_complete_group, 300.0F);
					}
					else
						mainClass.translateNode(node_complete_group, 300.0F);
					break;
				}

				break;

			case 6:

				switch(character_type){
				case 2:

					mainClass.abhimanyu_walk_cycle_is_completed = false;
					
					switch(mainClass.basic_mode){
					case BASIC_MODE_FIRE_GENERATION: 
						//fire grass transition image being moved up
						mainClass.translateNode(mainClass.world_grnd_fire_grass_transition_grp, 300.0F);
						mainClass.translateNode(mainClass.world_grnd_grp, 300.0F);
						break;	

					case BASIC_MODE_PANNING_DUST_FORMATION:
					case BASIC_MODE_FINAL_DURYODHAN_COMBAT:
						mainClass.translateNode(mainClass.world_grnd_grp, 300.0F);
						break;

					default: 
						mainClass.translateNode(node_complete_group, -300.0F);
						break;
					}
					
					break;

				case 5:
					// In level 4, sequence 6 a backward walk does not move at all.
					if(mainClass.level == 4 && mainClass.sequence == 6){
						break;
					}
					if(mainClass.level == 5 && mainClass.sequence == 7){
						if(!mainClass.duryodhan_run_in_place)
							mainClass.translateNode(node_complete_group, -300.0F);
					}
					else
						mainClass.translateNode(node_complete_group, -300.0F);
					break;
				}

				break;

			case 16:

				switch(character_type){
				case 2:
					mainClass.translateNode(node_complete_group, 400.0F);
					break;

				case 5:
					mainClass.translateNode(node_complete_group, 400.0F);
					break;
				}

				break;
				
			case 17:

				switch(character_type){
				case 2:

					mainClass.abhimanyu_walk_cycle_is_completed = false;
					
					switch(mainClass.basic_mode){
					case BASIC_MODE_TIME_STOP:
						mainClass.soldier_grnd[0].soldier_complete_grp.translate(0, -150.0F, 0);
						for(int j = 0; j < 4; j++){
							Abhimanyu_3D_Canvas.SFX_time_stop_soldier_plane_right[j].sfx_time_stop_grp.translate(0, -150.0F, 0);
							Abhimanyu_3D_Canvas.SFX_time_stop_soldier_plane_left[j].sfx_time_stop_grp.translate(0, -150.0F, 0);
						}
						//fall through
					case BASIC_MODE_FIRE_GENERATION:
						if(mainClass.abhimanyu_shadow_scale_factor > 10){
							mainClass.abhimanyu.abhimanyu_shadow.shadow_group.translate(0, -300.0F, 0);
						}
						
						mainClass.translateNode(mainClass.world_grnd_fire_grass_transition_grp, -150.0F);
						mainClass.translateNode(mainClass.world_grnd_grp, -150.0F);
						break;	

					case BASIC_MODE_PANNING_DUST_FORMATION:
						mainClass.translateNode(mainClass.world_grnd_grp, -150.0F);
						break;

					default: 
						mainClass.translateNode(node_complete_group, 150.0F);
						break;
					}
					
					break;

				case 5:
					mainClass.translateNode(node_complete_group, 150.0F);
					break;
				}

				break;
			}


			// The fall-through count in the end branch needs this value to start at 0.
			no_of_anim_types_array_value = 0;
			animation_current_frame_no ++;
		}
		else{
			// The end call applies the same movement once more, so a cycle of n frames moves n+1
			// steps. It also marks character 2's walk cycle as complete.
			switch(current_anim_type){

			case 5:

				switch(character_type){
				case 2:
					
					mainClass.abhimanyu_walk_cycle_is_completed = true;
					// The walk-cycle count is read below to decide when the canvas switches to
					// type 4.
					mainClass.abhimanyu_walk_cycles_completed ++;
					
					switch(mainClass.basic_mode){
					case BASIC_MODE_TIME_STOP:
						for(int i = 0; i < mainClass.max_no_of_soldiers_in_current_sequence; i++){
							mainClass.soldier_grnd[i].soldier_complete_grp.translate(0, -300.0F, 0);
						}
						for(int j = 0; j < 4; j++){
							Abhimanyu_3D_Canvas.SFX_time_stop_soldier_plane_right[j].sfx_time_stop_grp.translate(0, -300.0F, 0);
							Abhimanyu_3D_Canvas.SFX_time_stop_soldier_plane_left[j].sfx_time_stop_grp.translate(0, -300.0F, 0);
						}
						//fall through
					case BASIC_MODE_FIRE_GENERATION:
						if(mainClass.abhimanyu_shadow_scale_factor > 10){
							//abhimanyu's shadow to move down
							mainClass.abhimanyu.abhimanyu_shadow.shadow_group.translate(0, -300.0F, 0);
						}
						
						//fire grass transition image being moved down
						mainClass.translateNode(mainClass.world_grnd_fire_grass_transition_grp, -300.0F);
						mainClass.translateNode(mainClass.world_grnd_grp, -300.0F);
						break;	

					case BASIC_MODE_LEVEL_INTRODUCTION:
						if(mainClass.level == 1 && !mainClass.enemy_king_1_for_current_level_dead){
							mainClass.translateNode(mainClass.world_grnd_grp, -300.0F);
							mainClass.translateWorldProps(-300.0F, 13800.0F, true);
						}
						else
							mainClass.translateNode(node_complete_group, 300.0F);
						break;

					case BASIC_MODE_PANNING_DUST_FORMATION:
						if(mainClass.abhimanyu_run_ahead){
							mainClass.translateNode(node_complete_group, 300.0F);
						}
						else{
							mainClass.translateNode(mainClass.world_grnd_grp, -300.0F);
							mainClass.translateWorldProps(-300.0F, 13800.0F, true);
						}
						break;

					case BASIC_MODE_FINAL_DURYODHAN_COMBAT:
						mainClass.translateWorldProps(-300.0F, 13800.0F, true);
						mainClass.translateNode(mainClass.world_grnd_grp, -300.0F);
						break;

					default: 
						mainClass.translateNode(node_complete_group, 300.0F);
						break;
					}
					
					break;

				case 5:
					if(mainClass.level == 4 && mainClass.sequence == 6){
						mainClass.enemy_3_kings_walk_cycle_completed = true;
					}
					else if(mainClass.level == 5 && mainClass.sequence == 7){
						if(!mainClass.duryodhan_run_in_place)
							mainClass.translateNode(node_complete_group, 300.0F);
					}
					else
						mainClass.translateNode(node_complete_group, 300.0F);
					break;
				}

				break;

			case 6:

				switch(character_type){
				case 2:
					
					mainClass.abhimanyu_walk_cycle_is_completed = true;
					mainClass.abhimanyu_walk_cycles_completed ++;

					switch(mainClass.basic_mode){
					case BASIC_MODE_FIRE_GENERATION: 
						//fire grass transition image being moved up
						mainClass.translateNode(mainClass.world_grnd_fire_grass_transition_grp, 300.0F);
						mainClass.translateNode(mainClass.world_grnd_grp, 300.0F);
						break;	

					case BASIC_MODE_PANNING_DUST_FORMATION:
					case BASIC_MODE_FINAL_DURYODHAN_COMBAT:
						mainClass.translateNode(mainClass.world_grnd_grp, 300.0F);
						break;

					default: 
						mainClass.translateNode(node_complete_group, -300.0F);
						break;
					}
					
					break;

				case 5:
					if(mainClass.level == 4 && mainClass.sequence == 6){
						break;
					}
					if(mainClass.level == 5 && mainClass.sequence == 7){
						if(!mainClass.duryodhan_run_in_place)
							mainClass.translateNode(node_complete_group, -300.0F);
					}
					else
						mainClass.translateNode(node_complete_group, -300.0F);
					break;
				}

				break;

			case 16:

				switch(character_type){
				case 2:
					mainClass.translateNode(node_complete_group, 400.0F);
					break;

				case 5:
					mainClass.translateNode(node_complete_group, 400.0F);
					break;
				}

				break;
				
			case 17:

				switch(character_type){
				case 2:
					
					mainClass.abhimanyu_walk_cycle_is_completed = true;
					mainClass.abhimanyu_walk_cycles_completed ++;
															
					switch(mainClass.basic_mode){
					case BASIC_MODE_TIME_STOP:
						mainClass.soldier_grnd[0].soldier_complete_grp.translate(0, -150.0F, 0);
						for(int j = 0; j < 4; j++){
							Abhimanyu_3D_Canvas.SFX_time_stop_soldier_plane_right[j].sfx_time_stop_grp.translate(0, -150.0F, 0);
							Abhimanyu_3D_Canvas.SFX_time_stop_soldier_plane_left[j].sfx_time_stop_grp.translate(0, -150.0F, 0);
						}
						//fall through
					case BASIC_MODE_FIRE_GENERATION:
						if(mainClass.abhimanyu_shadow_scale_factor > 10){
							mainClass.abhimanyu.abhimanyu_shadow.shadow_group.translate(0, -300.0F, 0);
						}
						
						mainClass.translateNode(mainClass.world_grnd_fire_grass_transition_grp, -150.0F);
						mainClass.translateNode(mainClass.world_grnd_grp, -150.0F);
						break;	

					case BASIC_MODE_PANNING_DUST_FORMATION:
						mainClass.translateNode(mainClass.world_grnd_grp, -150.0F);
						break;

					default: 
						mainClass.translateNode(node_complete_group, 150.0F);
						// In the default mode, character 2 stops after one half step: type 1 is
						// queued and the canvas is told to play type 4.
						next_anim_type = 1;
						mainClass.setAbhimanyuAnimation(4, -1);
						break;
					}
					
					break;

				case 5:
					mainClass.translateNode(node_complete_group, 150.0F);
					break;
				}

				break;
			}


			//each fall-through selects the next row of NO_OF_ANIM_TYPES
			switch(abhi_king_current_state){

			// Each case adds one and falls through, so the row is 5 for state 12, 4 for 9, 3 for
			// 10, 2 for 8, 1 for 7 and 0 for 3. For example, state 8 passes cases 8 and 7 and uses
			// row 2.
			case 12: no_of_anim_types_array_value++;
			case 9: no_of_anim_types_array_value++;
			case 10: no_of_anim_types_array_value++;
			case 8: no_of_anim_types_array_value++;
			case 7: no_of_anim_types_array_value++;
			case 3: 

				// Example with a row of length 4: indices 0 to 2 step to the next entry of the
				// row, and index 3 wraps to 0 and takes the queued type.
				if(current_anim_type_no >= NO_OF_ANIM_TYPES[no_of_anim_types_array_value].length -1){
					current_anim_type = next_anim_type;
					current_anim_type_no = 0;
				}
				else{
					current_anim_type_no ++;
					current_anim_type = NO_OF_ANIM_TYPES[no_of_anim_types_array_value][current_anim_type_no];
				}

				// The queue is cleared in both cases because the row drives the sequence.
				next_anim_type = 1;

				break;
				
				// States without a sequence row normally hand off to the queued type. In the modes
				// below, character 2's walk types (5, 6 and 17) stay current instead, so the walk
				// loops.
				default:
					
					switch(mainClass.basic_mode){
					case BASIC_MODE_TIME_STOP: 	
					case BASIC_MODE_FIRE_GENERATION:
						
						// After the first completed cycle the canvas switches to type 4. After the
						// third it switches only in fire generation, because this branch runs only
						// for time stop or fire generation.
						if(character_type == 2){
							
							if(current_anim_type == 5 || current_anim_type == 6
									|| current_anim_type == 17){	
								
								if(mainClass.abhimanyu_walk_cycles_completed == 1)
									mainClass.setAbhimanyuAnimation(4, -1);
								else if(mainClass.abhimanyu_walk_cycles_completed == 3 && mainClass.basic_mode != BASIC_MODE_TIME_STOP){
									mainClass.setAbhimanyuAnimation(4, -1);
								}   
							}
							else{
								current_anim_type = next_anim_type;
								current_anim_type_no = 0;
								next_anim_type = 1;
							}
						}
						else{
							current_anim_type = next_anim_type;
							current_anim_type_no = 0;
							next_anim_type = 1;
						}
						
						break;
						
					case BASIC_MODE_FINAL_DURYODHAN_COMBAT:
						if(character_type == 2){
							
							if(current_anim_type == 5 || current_anim_type == 6
									|| current_anim_type == 17){
								
								// In the final combat the walk loops while its continuous cycles
								// are counted.
								mainClass.abhimanyu_walk_cycles_completed_continuously ++;
							}
							else{
								current_anim_type = next_anim_type;
								current_anim_type_no = 0;
								next_anim_type = 1;
							}
						}
						else{
							current_anim_type = next_anim_type;
							current_anim_type_no = 0;
							next_anim_type = 1;
						}
						
						break;
						
					case BASIC_MODE_PANNING_DUST_FORMATION:
						
						if(character_type == 2){
							// In panning mode walk types simply keep looping with no other effect.
							if(current_anim_type == 5 || current_anim_type == 6
									|| current_anim_type == 17){
							}
							else{
								current_anim_type = next_anim_type;
								current_anim_type_no = 0;
								next_anim_type = 1;
							}
						}
						else{
							current_anim_type = next_anim_type;
							current_anim_type_no = 0;
							next_anim_type = 1;
						}

						break;
						
					default:
						current_anim_type = next_anim_type;
						current_anim_type_no = 0;
						next_anim_type = 1;
						
						break;
						
					}
					break;
			}

			// Reloads the window for the type now current, using the real horse_type, which also
			// sets animation_complete back to true.
			animationState(current_anim_type, horse_type);
		}


		// Index into the row, reset to 0 whenever a row wraps or the queued type takes over.
		return current_anim_type_no;
	}


	/**
	 * Clears all five astra flags so the next type 7 for characters 0 and 3 starts again from the
	 * opening frames 23..36.
	 */
	public void resetAstraVariables() {

		astra_anim_completed = false;
		astra_anim_paused = false;
		astra_2d_sfx_completed = false;
		astra_cam_reverse_action_activated = false; 
		astra_hand_moved_down_after_astra = false;
	}

}
