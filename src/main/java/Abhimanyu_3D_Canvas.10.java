import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Texture2D;
import javax.microedition.m3g.Transformable;
import javax.microedition.m3g.World;

final class Abhimanyu_3D_Canvas extends Canvas implements Runnable,GameConstants
{
	public World world;
	private int timer_counter=0;
	boolean abhimanyu_health_meter_hide;
	boolean shakuni_health_meter_hide = true;
	int keyValue = 0;
	int abhimanyu_auto_anim_for_fire_and_timestop_timer = 0;
	int abhimanyu_shadow_scale_factor = 0;
	private boolean game_not_paused = true;
	Abhimanyu abhimanyu;
	EnemyKing enemy_king[] = new EnemyKing[3];
	int abhimanyu_shadow_smoke_water_height_increased;
	static SFXLevelSpecific SFX_time_stop_soldier_plane_right[] = new SFXLevelSpecific[4];
	static SFXLevelSpecific SFX_time_stop_soldier_plane_left[] = new SFXLevelSpecific[4];
	boolean time_stop_soldier_plane_rendering_enabled;
	boolean updateTargetSelectionActivated;
	boolean abhimanyu_walk_cycle_is_completed;
	boolean abhi_reset_once = false;
	boolean abhimanyu_trapped_in_fire;
	boolean meter_balancing_failed;
	int meter_position = 0;
	int time_stop_active_range_no;
	int total_no_of_key_presses;
	int meter_press_correct_counter;
	int MAX_METER_COUNTER = 1;
	Random rnd = new Random();
	public int level = 1;
	public int sequence;
	public int basic_mode;
	public int MAX_NO_OF_ENEMY_KINGS = 1;
	boolean enemy_king_1_for_current_level_dead;
	int no_of_soldiers_dead;
	public boolean introduction_mesage_displays_on = true;
	public boolean basic_mode_played_for_first_time[] = new boolean[7];
	boolean game_win_to_main_menu;
	boolean game_win_text_message_screen;
	private int defence_2d_anim_type;
	int defence_2d_animation_frame_number = 0;
	boolean defence_seq_generated_at_half_health;
	boolean defence_seq_generated_at_full_health;
	private int keysequence_no = 0;
	private boolean keysequence_is_generated = false;
	boolean abhimanyu_arrow_hit_touched_soldier = false;
	boolean game_over = false;
	boolean level_completed;
	int abhimanyu_current_health_left = 100;
	int abhimanyu_health_on_display_meter;
	int enemy_king_current_health_left;
	int enemy_king_health_on_display_meter;
	boolean update_target_selection_paused = false;
	boolean hotspot_activated = true;
	public int hotspot_active_counter = 0;
	public int hotspot_de_selected_time;
	public int hotspot_selected_time;
	int target_path_vacant_array[] = new int[4];
	boolean target_b4_hotspot_left_occupied;
	boolean target_b4_hotspot_center_back_occupied;
	boolean target_b4_hotspot_right_occupied;
	boolean target_b4_hotspot_center_front_occupied;
	boolean target_b4_hotspot_occupied_array[] = new boolean[4];
	boolean target_hotspot_left_occupied = false;
	boolean target_hotspot_center_back_occupied = false;
	boolean target_hotspot_right_occupied = false;
	boolean target_hotspot_center_front_occupied = false;
	boolean target_path_center_front_occupied = false;
	boolean abhimanyu_shooting_first_time;
	boolean arrow_shoot_on_target;
	boolean enemy_king_on_hotspot;
	boolean respawning_of_king_soldier_paused[] = new boolean[2];
	Props target_prop[] = new Props[2];
	Props target_prop_intially[] = new Props[4];
	Camera cam_world_top;
	Group world_grnd_grp;
	Group world_grnd_fire_grass_transition_grp = new Group();
	Texture2D world_grnd_fire_transition_texture_2D;
	Mesh world_time_stop_plane;
	boolean time_stop_plane_reset = true;
	Image2D world_grnd_grass_image_2D;
	Image2D world_grnd_fire_start_image2D;
	Texture2D world_grnd_texture_2D;
	boolean reset_odd;
	Group cinematic_cam_grp;
	Group cinematic_cam_rotation_z_grp;
	Group cinematic_cam_rotation_y_grp;
	Group cinematic_cam_rotation_x_grp;
	Camera cinematic_cam;
	boolean intro_cinematic_completed = true;
	int cinematic_frame_counter;
	int cam_frame;
	int cinematic_to_be_played;
	boolean cinematic_block_for_enemy_king_dead = false;
	public int abhimanyu_walk_cycles_completed = 0;
	int intro_blk_rect_height;
	boolean intro_blk_rect_closes_screen = true;
	int intro_blk_rect_step_no = 0;
	int king_no_in_focus_generated_randomly;
	boolean enemy_king_selected = false;
	boolean king_is_in_focus = true;
	int king_in_focus_time;
	int cam_panning_counter;
	boolean cam_panning_forward = true;
	int king_no_in_focus;
	boolean enemy_king_selected_for_fight_is_correct;
	int abhimanyu_trapped_pointer;
	int grnd_covered_by_3_kings;
	int enemy_3_kings_total_walk_cycles_completed;
	boolean enemy_3_kings_walk_cycle_completed;
	
	/**
	 * Display meters are snapped to the current health values before anything else, so the meters
	 * start at the real values rather than animating toward them.
	 */
	private void resetEntireLevel(boolean animation_continued_for_further_sequence)
	{
		abhimanyu_health_on_display_meter = abhimanyu_current_health_left;
		enemy_king_health_on_display_meter = enemy_king_current_health_left;
	    level_completed = false;
	    enemy_king_on_hotspot = false;
	    game_not_paused= true;
	    resetBasicModeVariables(animation_continued_for_further_sequence);
		repositionWorldProps();
		initialiseAbhimanyuData(animation_continued_for_further_sequence);
		initialiseAIData(animation_continued_for_further_sequence);
		initialiseEnemyKingData(animation_continued_for_further_sequence);
	}
	/**
	 * Resets per-mode state for the current level, sequence and basic_mode. When
	 * animation_continued_for_further_sequence is true, target occupancy and first-time flags
	 * carry over into the next sequence.
	 */
	public void resetBasicModeVariables(boolean animation_continued_for_further_sequence)
	{
		timer_counter = 0;
		currStr = null;
		keyValue = 0;
		keysequence_no = 0;
		introduction_mesage_displays_on = true;
		arrow_shoot_on_target = true;
		abhimanyu_shooting_first_time = true;
		soldier_continuous_run_activated = false;
		game_over = false;
		abhi_reset_once = false;
		abhimanyu_walk_cycles_completed = 0;
		reset_odd = false;
		cinematic_block_for_enemy_king_dead = false;
		abhimanyu_run_ahead = false;
		abhimanyu_run_cycles_completed_after_sequence_is_completed = 0;
		// The top camera is made active before the mode switch so that basic mode 10 can replace
		// it with the cinematic camera. Reordering would lose the cinematic view.
		world.setActiveCamera(cam_world_top);
		world_grnd_texture_2D.setImage(world_grnd_grass_image_2D);
		((Node)abhimanyu.horse[0].horse_mesh_group).setRenderingEnable(true);
		((Node)abhimanyu.horse[1].horse_mesh_group).setRenderingEnable(true);
		
		((Transformable)abhimanyu.abhimanyu_shadow.shadow_group).setTranslation(0,0,abhimanyu_shadow_smoke_water_height_increased);
		((Node)abhimanyu.abhimanyu_shadow.shadow_group).setRenderingEnable(false);
		//setting the scaling for the fire and smoke
		((Transformable)abhimanyu.abhimanyu_shadow.shadow_mesh_water).setScale(1, 1, 1); 
		((Transformable)abhimanyu.chariot.abhimanyu_shadow_plane).setScale(1, 1, 1);
		((Node)abhimanyu.chariot.abhimanyu_shadow_plane).setRenderingEnable(false);
		// The plane is moved back only when a mode displaced it. Basic mode 2 and the level 1
		// intro in mode 10 clear the flag, so the next reset returns the plane to 19500, 63000, 0
		// at full alpha.
		if(time_stop_plane_reset == false)
		{
			((Transformable)world_time_stop_plane).setTranslation(19500, 63000, 0);
			((Node)world_time_stop_plane).setAlphaFactor(1.0f);
			time_stop_plane_reset = true;
		}
		// Level 2 sequences 8 and 9 and level 3 sequences 12 and 13 keep the ground where the
		// previous sequence left it. Every other case snaps it back to Y 74000, and level 4
		// sequence 6 overrides that below with -66000.
		if( ((level == 2) &&  (sequence==8 || sequence==9)) || ((level==3) && (sequence==12 || sequence==13)))
			{}
		else
			((Transformable)world_grnd_grp).setTranslation(0, 74000, 0);
		if(level!=3)
			shakuni_health_meter_hide = true;
		// Runs before the basic-mode switch, so it always leaves the flag false; the check in
		// basic mode 2 therefore always passes, and the soldier planes are shown and re-placed on
		// every reset into that mode.
		if(time_stop_soldier_plane_rendering_enabled)
		{
			for(int i=0; i<4; i++)
			{
				((Node)SFX_time_stop_soldier_plane_right[i].sfx_time_stop_grp).setRenderingEnable(false);
				((Node)SFX_time_stop_soldier_plane_left[i].sfx_time_stop_grp).setRenderingEnable(false);
			}
			time_stop_soldier_plane_rendering_enabled = false;		
		}
		// Each of levels 1 to 4 zeroes the soldier death count. Any other level keeps its count.
		switch(level)
		{
		case 1:				
			no_of_soldiers_dead = 0;
			break;
		
		case 2:			
			no_of_soldiers_dead = 0;
			break;
		case 3 :
			no_of_soldiers_dead = 0;
			// The meter restarts centred with the full correct-press allowance, and a new side is
			// drawn at random.
			if(sequence == 11)
			{
				meter_position = 0;
				meter_balancing_failed = false;
				meter_press_correct_counter = MAX_METER_COUNTER;
				total_no_of_key_presses = 0;
				time_stop_active_range_no = 2;
				randomlyGenerateSideOfMeter(true);
			}
			break;
		case 4:
		   	 no_of_soldiers_dead = 0;
		   	 if(sequence == 6)
		   	 {
		   		 ((Transformable)world_grnd_grp).setTranslation(0, -66000, 0);
		   		 enemy_3_kings_walk_cycle_completed = false;
		   		 enemy_3_kings_total_walk_cycles_completed = 0;
		   	 }
			break;
		}
		
		// A continued sequence keeps hotspot occupancy and first-time flags. Only a full reset
		// clears them and the first king's hotspot return flag.
		if(animation_continued_for_further_sequence)
		{
			for(int i=0; i<4; i++)
			{
				((Node)target_prop_intially[i].target_plane_group).setRenderingEnable(false);
			}
			abhimanyu_arrow_hit_touched_soldier = false;
		}
		else
		{
			// A full reset marks every basic mode as played for the first time. Basic mode 0 then
			// always takes its else branch until something clears its flag.
			for(int i=0; i<7; i++)
			{
				basic_mode_played_for_first_time[i] = true;
			}
			for(int i=0; i<4; i++)
			{
				target_path_vacant_array[i] = 0;
				target_b4_hotspot_occupied_array[i] = false;
				((Node)target_prop_intially[i].target_plane_group).setRenderingEnable(false);
			}
			abhimanyu_arrow_hit_touched_soldier = false;
			target_b4_hotspot_left_occupied = false;
			target_b4_hotspot_center_back_occupied = false;
			target_b4_hotspot_right_occupied = false;
			target_b4_hotspot_center_front_occupied = false;
			target_hotspot_left_occupied = false;
			target_hotspot_center_back_occupied = false;
			target_hotspot_right_occupied = false;
			target_hotspot_center_front_occupied = false;
			enemy_king[0].enemy_king_returned_from_hotspot = false;
			target_path_center_front_occupied = false;
		}
		// Basic modes 5, 9, 11 and any other unlisted value change nothing here beyond the shared
		// resets above.
		switch(basic_mode)
		{
		case 0:
			hotspot_de_selected_time = 2;
			hotspot_selected_time = 4;
			if(!basic_mode_played_for_first_time[0])
			{
				setMaxTimerCount(3);
				switch(level)
				{
				
				case 3:
					
					if(sequence == 4)	
					{
						setMaxTimerCount(3);
						abhimanyu_health_meter_hide = false;
					}
					break;
				
				case 4:
					
					if(sequence == 3)	
					{
						
					}
					break;
				}
				goToAttackMode();
			}
			else
			{
				setMaxTimerCount(0);
				switch(level)
				{
				case 1:
					
					if(enemy_king_1_for_current_level_dead)
					{
						setMaxTimerCount(0);
					}
					else
					{
						setMaxTimerCount(0);
						
					}
					break;
				case 2:
					
					if(enemy_king_1_for_current_level_dead)
					{
						setMaxTimerCount(0);
					}
					else
					{
						setMaxTimerCount(4);
						goToAttackMode();
					}
					break;
				
				case 4:
					
					// Level 4 sequence 8 turns on the continuous soldier run and shortens the
					// selected hotspot time to 1.
					if(!enemy_king_1_for_current_level_dead)
					{
						setMaxTimerCount(0);
					}
					if(sequence == 3)	
					{
						repositionWorldProps();
					}
					else if(sequence == 8) 
					{
						soldier_continuous_run_activated = true;
						hotspot_de_selected_time = 2;
						hotspot_selected_time= 1;
					}
					break;
				}
			}
			hotspot_activated = false;
			hotspot_active_counter = 0;
			update_target_selection_paused = false;
			respawning_of_king_soldier_paused[0] = false;
			respawning_of_king_soldier_paused[1] = false;
			break;
			
		case 1:
			
			hotspot_de_selected_time = 5;
			hotspot_selected_time = 2;	
			if(!basic_mode_played_for_first_time[1])
			{
				setMaxTimerCount(2);
			}
			else
			{
				setMaxTimerCount(0);
			}
			defence_2d_anim_type=0;
			defence_2d_animation_frame_number = 0;
			keysequence_is_generated = false;
			respawning_of_king_soldier_paused[0] = false;
			respawning_of_king_soldier_paused[1] = false;
			// The first king's collision point is cleared to -1 only on a full reset. A continued
			// sequence keeps it.
			if(animation_continued_for_further_sequence == false) 
				enemy_king[0].enemy_king_collision_point = -1;
			GameEffects.InitialiseSounds(GameEffects.sounds[6]);
			
			break;
			
		case 2:
			
			hotspot_de_selected_time = 2;
			hotspot_selected_time = 3;
			((Transformable)world_time_stop_plane).setTranslation(-534.29f,-559.75f,1621.43F);
			((Node)world_time_stop_plane).setAlphaFactor(0);
			time_stop_plane_reset = false;
			setMaxTimerCount(0);
		    if(time_stop_soldier_plane_rendering_enabled == false)
		    {
				// Planes sit 1800 apart from an offset of 900 past
				// soldier_grnd_target_position[2][1]. The right side adds another 1500 and the
				// left side 1000, so right planes are at base+2400, +4200, +6000, +7800 and left
				// planes at base+1900 to base+7300.
				for(int i=0; i<4; i++)
				{
					((Node)SFX_time_stop_soldier_plane_right[i].sfx_time_stop_grp).setRenderingEnable(true);
					((Transformable)SFX_time_stop_soldier_plane_right[i].sfx_time_stop_grp).setTranslation(385, 1500.0f+soldier_grnd_target_position[2][1]+(i*1800+900), 742);
					((Node)SFX_time_stop_soldier_plane_left[i].sfx_time_stop_grp).setRenderingEnable(true);
					((Transformable)SFX_time_stop_soldier_plane_left[i].sfx_time_stop_grp).setTranslation(-1546, 1000.0f+soldier_grnd_target_position[2][1]+(i*1800+900), 418.25f);
				}
				time_stop_soldier_plane_rendering_enabled = true;
		    }
			// Sequence 13 starts with one walk cycle already counted and keeps the auto animation
			// timer. Other sequences restart the timer.
			if(sequence == 13)
				abhimanyu_walk_cycles_completed = 1;
			else
				abhimanyu_auto_anim_for_fire_and_timestop_timer = 0;
			repositionWorldProps();
			break;
			
		case 3:
			
			((Node)target_prop[0].target_plane_group).setRenderingEnable(true);
			((Node)target_prop[1].target_plane_group).setRenderingEnable(true);
			abhimanyu_arrow_attacking_3_points_timer = 0;
			abhimanyu_trapped_pointer = 0;
			grnd_covered_by_3_kings = 0;
			((Transformable)target_prop[0].target_plane_group).setTranslation(0,2000,15);
			((Transformable)target_prop[1].target_plane_group).setTranslation(0,0,15);
			((Transformable)cam_world_top).getTranslation(top_cam_ref_position);
			break;
			
		case 4:
			
			// nextInt(3) yields 0 to 2, one index per entry of enemy_king.
			king_no_in_focus_generated_randomly = rnd.nextInt(3);
			king_is_in_focus = true;
			enemy_king_selected = false;
			cam_panning_counter = 1;
			cam_panning_forward = true;
			king_in_focus_time = 0;
			king_no_in_focus = 0;
			enemy_king_selected_for_fight_is_correct = false;
			break;
		
		case 6:
			
			hotspot_de_selected_time = 2;
			hotspot_selected_time = 3;	
			setMaxTimerCount(0);
			break;
		
		case 7:
			
			hotspot_de_selected_time = 2;
			hotspot_selected_time = 3;	
			setMaxTimerCount(0);
			break;
		
		case 8:
			
			hotspot_de_selected_time = 2;
			hotspot_selected_time = 3;	
			setMaxTimerCount(0);
			switch(sequence)
			{
			case 7://for fire moving and then shadow going in water
				
				((Transformable)world_grnd_fire_grass_transition_grp).setTranslation(0, 0, 25);
				((Transformable)world_grnd_fire_grass_transition_grp).translate(0,5000,0);
				loadFireTransitionImage();
				world_grnd_fire_transition_texture_2D.setImage(world_grnd_fire_start_image2D);
				((Node)world_grnd_fire_grass_transition_grp).setRenderingEnable(true);
				abhimanyu_auto_anim_for_fire_and_timestop_timer = 0;
				abhimanyu_shadow_scale_factor= 0; 
				repositionWorldProps();
				break;
			// Sequence 9 shows the water shadow at 2 percent scale, raised to Y 3600 at the same
			// height offset used above.
			case 9://for showing both the shadow and smoke water transition at the same time
				
				abhimanyu_walk_cycles_completed = 1; 
				((Node)abhimanyu.abhimanyu_shadow.shadow_group).setRenderingEnable(true);
				//setting the scaling for the fire and smoke
				((Transformable)abhimanyu.chariot.abhimanyu_shadow_plane).setScale(1, 1, 1);
				((Node)abhimanyu.chariot.abhimanyu_shadow_plane).setRenderingEnable(false);
				((Node)abhimanyu.abhimanyu_shadow.shadow_mesh_water).setRenderingEnable(true);
				((Node)abhimanyu.abhimanyu_shadow.shadow_mesh_smoke).setRenderingEnable(false);
				//setting the scaling for the fire and smoke
				((Transformable)abhimanyu.abhimanyu_shadow.shadow_group).setTranslation(0,3600,abhimanyu_shadow_smoke_water_height_increased);
				((Transformable)abhimanyu.abhimanyu_shadow.shadow_mesh_water).setScale(0.02f, 0.02f, 0.02f); 
				break;
				
			}
			updateTargetSelectionActivated = false;//target indices selection for hotspot
			abhimanyu_walk_cycle_is_completed = false;
			abhimanyu_trapped_in_fire = false;
			break;
		case 10:
			
			setMaxTimerCount(0);
			intro_blk_rect_step_no = 0;
			intro_blk_rect_height = 0;
			intro_blk_rect_closes_screen = true;
			defence_seq_generated_at_half_health = false;
			defence_seq_generated_at_full_health = false;
			// Only the level 1 intro with its first king alive uses the fixed cinematic framing, a
			// half-transparent time stop plane and text paging reset to 36 lines.
			if(level == 1 && !enemy_king_1_for_current_level_dead)
			{
				((Transformable)cinematic_cam_grp).setTranslation(-793.5f, 1023.19995f, 252.3999f);
				((Transformable)cinematic_cam_rotation_x_grp).setOrientation(-13.2f, 1, 0, 0);
				((Transformable)cinematic_cam_rotation_y_grp).setOrientation(2.2f, 0, 1, 0);
				((Transformable)cinematic_cam_rotation_z_grp).setOrientation(-30.5f, 0, 0, 1);
				world.setActiveCamera(cinematic_cam);
				((Transformable)world_time_stop_plane).setTranslation(85, -250, 875);
				((Node)world_time_stop_plane).setAlphaFactor(0.5f);
				time_stop_plane_reset = false;
				NUM_LINES_PER_PAGE = 36;
				scrolling_factor = 0;
				increment_line_number = 0;
			}
			else
			{
				((Transformable)cinematic_cam_grp).setTranslation(10000, 30000, 0);
			}
			// This sets how many enemy kings the level uses. Levels outside 1 to 5 keep the
			// previous count.
			switch(level)
			{
			case 1:
				MAX_NO_OF_ENEMY_KINGS = 3;
				break;
			case 2:
				if(enemy_king_1_for_current_level_dead)
				{
					MAX_NO_OF_ENEMY_KINGS = 0;
				}
				else
				{
					MAX_NO_OF_ENEMY_KINGS = 3;
					world.setActiveCamera(cinematic_cam);
				}
				break;
			case 3:
				if(enemy_king_1_for_current_level_dead)
				{
					MAX_NO_OF_ENEMY_KINGS = 3;
				}
				else
				{
					MAX_NO_OF_ENEMY_KINGS = 1;
					shakuni_health_meter_hide = true;
				}
				world.setActiveCamera(cinematic_cam);
				break;
			case 4:
				MAX_NO_OF_ENEMY_KINGS = 3;
				// With the level's first king dead, the king count is still set to 3, but the
				// focus and panning state is left as it was.
				if(enemy_king_1_for_current_level_dead) break;
				king_no_in_focus_generated_randomly = rnd.nextInt(3);
				king_is_in_focus = true;
				enemy_king_selected = false;
				cam_panning_counter = 1;
				cam_panning_forward = true;
				king_in_focus_time = 0;
				king_no_in_focus = 0;
				enemy_king_selected_for_fight_is_correct = false;
				break;
			case 5:
				MAX_NO_OF_ENEMY_KINGS = 1;
				world.setActiveCamera(cinematic_cam);
				break;
				
			}
			intro_cinematic_completed = false;		
			cinematic_frame_counter=0;
			cam_frame = 0;
			
			// Level 1, and levels 2 and 4 once the first king is dead, keep whatever
			// cinematic_to_be_played already holds.
			switch(level)
			{
			case 2:
				if(!enemy_king_1_for_current_level_dead)
				{
					cinematic_to_be_played = 3;
				}
				break;
			case 3:
				if(enemy_king_1_for_current_level_dead)
				{
					cinematic_to_be_played = 2;
				}
				else
				{
					cinematic_to_be_played = 4;
				}
				break;
			case 4:
				if(!enemy_king_1_for_current_level_dead)
				{
					cinematic_to_be_played = 7;
				}
				break;
			case 5:
				cinematic_to_be_played = 6;
				break;
			}
			break;
			
		case 12:
			
			hotspot_de_selected_time = 3;
			hotspot_selected_time = 10;	
			setMaxTimerCount(0);
			generate_new_dust_sequence=false;//to generating of crowd charge sequence  
			current_dust_sequence_completed = false;//for completion of healing sequence
			total_dust_sequences_generated = 0;
			abhimanyu_dust_shot_wrongly_selected = false;
			abhimanyu_arrow_is_already_shot=false;
			abhimanyu_already_had_a_hit=false;
			abhimanyu_hit_is_death_hit=false;
			arrow_counter=0;
			dust_indicator_activated=false;//to display the thunder lightning trail
			dust_pre_hit_indicator_activated = false;
			dust_arrow_hit_indicator_activated = false;
			dust_arrow_already_shot = false;
			GameEffects.InitialiseSounds(GameEffects.sounds[7]);
			repositionWorldProps();
			break;
		case 13:
			resetSwastika();
			break;
		
		case 14:
			setMaxTimerCount(0);
			abhimanyu_walk_cycles_completed_continuously = 0;
			abhimanyu_pause_timer= 0;
			abhimanyu_continuous_run_while_duryodhan_attacks_is_activated = false;
			duryodhan_run_in_place = false;
			game_win_to_main_menu = false;
			game_win_text_message_screen = true;
			break;
		default:
			
			break;
		}
		// SFX images are loaded for every basic mode, after the mode-specific state is set.
		loadSFXImages();
	}

}
