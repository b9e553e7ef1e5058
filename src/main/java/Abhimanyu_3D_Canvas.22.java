import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Texture2D;

final class Abhimanyu_3D_Canvas extends Canvas implements Runnable, GameConstants{

	int keyValue=0;

	Texture2D abhimanyu_texture2D;
	boolean abhimanyu_texture_normal=true;
	public Image2D abhimanyu_clothes_normal_image2D,abhimanyu_clothes_for_astra_image2D;

	Arrow king_arrow;

	EnemyKing[] enemy_king=new EnemyKing[3];

	Soldier[] soldier_grnd=new Soldier[3];

	/**
	 * Index 0 of each side gets effect variant 4 (right) or 5 (left), and its texture is loaded
	 * here. Indexes 1-3 get variant 6 or 7 with no image set. The index must be 0..3.
	 */
	private void loadTimeStopSoldiersPlane(boolean soldier_plane_side,int time_stop_soldier_plane)
	{
		Image[] SFX_Image=new Image[1];

		if(soldier_plane_side)
		{
			if(time_stop_soldier_plane==0)
				Abhimanyu_3D_Canvas.SFX_time_stop_soldier_plane_right[time_stop_soldier_plane]=new SFXLevelSpecific(level_dependent_world_group,4);
			else
				Abhimanyu_3D_Canvas.SFX_time_stop_soldier_plane_right[time_stop_soldier_plane]=new SFXLevelSpecific(level_dependent_world_group,6);

			if(time_stop_soldier_plane==0)
			{
				try
				{
					SFX_Image[0]=Image.createImage("/SFX/64X128_timeStop_Right_T_25m.png");
				}
				catch(Exception ex)
				{
					System.out.println("Error loading loadArmyOfSoldiersPlane image "+ex);
					ex.printStackTrace();
				}
			}
		}
		else
		{
			if(time_stop_soldier_plane==0)
				Abhimanyu_3D_Canvas.SFX_time_stop_soldier_plane_left[time_stop_soldier_plane]=new SFXLevelSpecific(level_dependent_world_group,5);
			else
				Abhimanyu_3D_Canvas.SFX_time_stop_soldier_plane_left[time_stop_soldier_plane]=new SFXLevelSpecific(level_dependent_world_group,7);

			if(time_stop_soldier_plane==0)
			{
				try
				{
					SFX_Image[0]=Image.createImage("/SFX/64X128_timeStop_left_T_25ma_2.png");
				}
				catch(Exception ex)
				{
					System.out.println("Error loading loadArmyOfSoldiersPlane image "+ex);
					ex.printStackTrace();
				}
			}
		}

		if(soldier_plane_side)
		{
			if(time_stop_soldier_plane==0)
			{
				// Both sides write the same SFX_Image2D slot 0, so the most recent load overwrites
				// it.
				SFX_Image2D[0]=new Image2D(Image2D.RGBA,SFX_Image[0]);
				Abhimanyu_3D_Canvas.SFX_time_stop_soldier_plane_right[time_stop_soldier_plane].time_stop_mesh_texture_2d.setImage(SFX_Image2D[0]);
			}
		}
		else
		{
			if(time_stop_soldier_plane==0)
			{
				SFX_Image2D[0]=new Image2D(Image2D.RGBA,SFX_Image[0]);
				Abhimanyu_3D_Canvas.SFX_time_stop_soldier_plane_left[time_stop_soldier_plane].time_stop_mesh_texture_2d.setImage(SFX_Image2D[0]);
			}
		}

		if(time_stop_soldier_plane==3)
		{
			SFX_Image[0]=null;
		}
	}

	Image2D[] SFX_Image2D=new Image2D[6];
	SFXLevelSpecific SFX_level_specific=new SFXLevelSpecific();
	static SFXLevelSpecific[] SFX_time_stop_soldier_plane_right=new SFXLevelSpecific[4];
	static SFXLevelSpecific[] SFX_time_stop_soldier_plane_left=new SFXLevelSpecific[4];

	int intro_blk_rect_height;
	boolean intro_blk_rect_closes_screen=true;
	int intro_blk_rect_step_no=0;

	static byte addContinueIndex;

	/**
	 * Draws letterbox bars on a 240x320 screen, each intro_blk_rect_height tall, with a 2-pixel
	 * gold edge whose inner row is redrawn orange. With h=40 the top bar is rows 0-39 with gold at
	 * 38-39 and orange at 39, and the bottom bar starts at 280.
	 */
	private void animateIntroBlkRectangle(Graphics g)
	{
		g.setColor(0,0,0);

		g.fillRect(0,0,240,intro_blk_rect_height);
		g.fillRect(0,320-intro_blk_rect_height,240,intro_blk_rect_height);

		g.setColor(228,182,0);

		g.fillRect(0,intro_blk_rect_height-2,240,2);
		g.fillRect(0,320-intro_blk_rect_height,240,2);

		g.setColor(207,90,0);

		g.fillRect(0,intro_blk_rect_height-1,240,1);
		g.fillRect(0,320-intro_blk_rect_height,240,1);
	}

	int ingame_dialogue_box_height;

	private void  drawHints(Graphics g)
	{
		// The box is centred on y=160, half the 320 screen height, and raised by 4.
		drawDialogueBox(g,0,160-(ingame_dialogue_box_height/2)-4,0);

		drawMenuFont(g,"Hints- ",25,138,1);

		switch(level)
		{
		case 0:
			break;

		case 1:

			drawHintsText(g,3);

			break;

		case 2:

			if(sequence<4)
				drawHintsText(g,6);
			else
				drawHintsText(g,3);

			break;

		case 3:

			switch(sequence)
			{
			case 0:
				break;
			case 1:
				break;
			case 2:

				drawHintsText(g,10);
				break;
			case 3:
				break;
			case 4:
				break;
			case 5:
				break;
			case 6:
				break;
			case 7:
				break;
			case 8:

				drawMenuFont(g,"Ashwathama with his",65,138,0);
				drawMenuFont(g,"astra needs to be defended",45,148,0);
				drawMenuFont(g,"for a longer time, to",45,158,0);
				drawMenuFont(g,"survive his attack.",45,168,0);

				break;
			case 9:
				break;
			case 10:
				break;
			case 11:
				break;
			case 12:
				break;
			default:
				break;
			}

			break;

		case 4:

			switch(sequence)
			{
			case 0:
				break;
			case 1:
				break;
			case 2:

				drawHintsText(g,17);

				break;
			case 3:
				break;
			case 4:
				break;
			case 5:
				break;
			case 6:

				drawHintsText(g,21);

				break;
			case 7:
				break;
			default:
				break;
			}

			break;

		case 5:

			switch(sequence)
			{
			case 0:
				break;
			case 1:
				break;
			case 2:

				drawHintsText(g,23);

				break;
			case 3:
				break;
			case 4:
				break;
			case 5:
				break;
			case 6:
				break;
			default:

				drawHintsText(g,26);

				break;
			}

			break;

		default:
			break;
		}

		// The skip key is hidden only in level 5, sequence 7, the last sequence of the game.
		if(!((level==5)&&(sequence==7)))
			drawSkipKey(g);
	}

	public int level=1,sequence,basic_mode;

	public int MAX_NO_OF_ENEMY_KINGS=1;

	public int max_no_of_soldiers_in_current_sequence=3;

	Group level_dependent_world_group;

	/**
	 * Every level from 1 to 5 starts at sequence 1. Any other level leaves sequence unchanged.
	 */
	private void setActiveSequence(int level)
	{
		switch(level)
		{
		case 1:
			sequence=1;
			break;

		case 2:
			sequence=1;
			break;

		case 3:
			sequence=1;
			break;

		case 4:
			sequence=1;
			break;

		case 5:
			sequence=1;
			break;

		default:
			break;
		}
	}

	public boolean introduction_mesage_displays_on=true;

	public int screen_type;

	int game_over_screen_timer;
	boolean game_over=false;
	boolean level_completed;
	static byte lastUnlockedLevel;
	public void setNewSequenceAs(int new_sequence)
	{
		sequence=new_sequence;

		// These calls run after the assignment, so they see the new sequence.
		setBasicMode();

		resetBasicModeVariables(true);
	}

	static byte GameWinDone;

	public void resetGameOverVariables(boolean enemy_king_or_abhimanyu_dead)
	{
		game_over=true;

		intro_blk_rect_step_no=0;
		intro_blk_rect_height=0;

		intro_blk_rect_closes_screen=true;

		enemy_king_dead=enemy_king_or_abhimanyu_dead;

		level_completed=false;

		// The final sequence of each level is 4, 9, 13, 8 and 7 for levels 1 to 5. Killing the
		// king in any other sequence ends the game without completing the level.
		if(enemy_king_dead)
		{
			switch(level)
			{
			case 1:
				if(sequence==4)
					level_completed=true;
				break;

			case 2:
				if(sequence==9)
					level_completed=true;
				break;

			case 3:
				if(sequence==13)
					level_completed=true;
				break;

			case 4:
				if(sequence==8)
					level_completed=true;
				break;

			case 5:
				if(sequence==7)
				{
					GameEffects.InitialiseSounds(GameEffects.sounds[3]);
					soundState=3;
					level_completed=true;
				}
				break;

			default:
				break;
			}
			if(level_completed)
			{
				// Once level 5 has been won, GameWinDone stays 1 and later wins no longer change
				// lastUnlockedLevel or addContinueIndex.
				if(GameWinDone==0)
				{
					if(level==5)
					{
						GameWinDone=1;
						addContinueIndex=1;
					}
					else
					{
						lastUnlockedLevel=(byte)(level+1);
						addContinueIndex=0;
					}
				}
			}
		}
		else
		{
			GameEffects.InitialiseSounds(GameEffects.sounds[4]);
			soundState=4;
		}

		if(level_completed&&(level==5))
			loadMenuImages(false);
		else
			loadMenuImages(false);

		// A completed middle level leaves the game-over screen after 1 tick. A failure or the
		// final win stays for 30.
		if(level_completed)
		{
			if(level==5)
				game_over_screen_timer=30;
			else
				game_over_screen_timer=1;
		}
		else
			game_over_screen_timer=30;

		screen_type=11;
	}

	// Randomly switches Abhimanyu's clothes texture between normal and astra images
	private void alternateAbhimanyuTexture()
	{
		// The random draw is inverted by the branch below, so the flag ends up matching the image
		// that was just set. Modes 10 and 11 keep the current texture.
		if(basic_mode!=11&&basic_mode!=10)
		{
			if(rnd.nextInt(2)==0)
				abhimanyu_texture_normal=false;
			else
				abhimanyu_texture_normal=true;

			if(abhimanyu_texture_normal)
			{
				abhimanyu_texture2D.setImage(abhimanyu_clothes_for_astra_image2D);
				abhimanyu_texture_normal=false;
			}
			else
			{
				abhimanyu_texture2D.setImage(abhimanyu_clothes_normal_image2D);
				abhimanyu_texture_normal=true;
			}
		}
	}

	Group cam_world_top_group;

	boolean king_is_in_focus=true;
	int king_in_focus_time;

	int king_no_in_focus;
	int displacement_factor_x_for_army_panning=7850;
	int displacement_factor_y_for_army_panning=3375;
	int[][] diff_factor_x=new int[2][2];
	int[][] diff_factor_y=new int[2][2];
	int multiplying_factor=50;
	int panning_king_no;
	int centroid_point_x_deflection_frm_center=0;
	int centroid_point_y_deflection_frm_center=0;

	int cam_panning_counter;
	boolean cam_panning_forward=true;

	private void updatePanningCamera()
	{
		if(king_is_in_focus==true)
		{
			king_in_focus_time++;
			if(king_in_focus_time==20)
			{
				king_is_in_focus=false;
				cam_panning_counter=0;
			}
		}
		else
		{
			cam_panning_counter++;
			if(cam_panning_forward==true)
			{
				// Each of the 10 panning frames moves the camera by a tenth of the full
				// displacement, using integer division: 7850/10=785 and 3375/10=337. After 10
				// frames the camera has moved 7850 by 3370.
				cam_world_top_group.translate(-(displacement_factor_x_for_army_panning/10), (displacement_factor_y_for_army_panning)/10, 0);
			}
			else
				cam_world_top_group.translate((displacement_factor_x_for_army_panning/10), -(displacement_factor_y_for_army_panning)/10, 0);

			// At the midpoint of the pan the soldiers and the army effect jump a whole
			// displacement at once, plus a per-soldier offset of diff_factor*50. Forward reads
			// diff_factor before panning_king_no is incremented, and backward reads it after the
			// decrement, so the same column is used both ways.
			if(cam_panning_counter==5)
			{
				if(cam_panning_forward==true)
				{
					for(int i=0;i<max_no_of_soldiers_in_current_sequence;i++)
					{
						soldier_grnd[i].soldier_complete_grp.translate(-displacement_factor_x_for_army_panning, displacement_factor_y_for_army_panning, 0);
						soldier_grnd[i].soldier_complete_grp.translate((diff_factor_x[i][panning_king_no]*multiplying_factor), (diff_factor_y[i][panning_king_no]*multiplying_factor), 0);
					}
					panning_king_no++;
					SFX_level_specific.sfx_army_of_soldiers_grp.translate(-displacement_factor_x_for_army_panning,displacement_factor_y_for_army_panning, 0);
				}
				else
				{
					panning_king_no--;
					for(int i=0;i<max_no_of_soldiers_in_current_sequence;i++)
					{
						soldier_grnd[i].soldier_complete_grp.translate(displacement_factor_x_for_army_panning, -displacement_factor_y_for_army_panning, 0);
						soldier_grnd[i].soldier_complete_grp.translate(-(diff_factor_x[i][panning_king_no]*multiplying_factor), -(diff_factor_y[i][panning_king_no]*multiplying_factor), 0);
					}
					SFX_level_specific.sfx_army_of_soldiers_grp.translate(displacement_factor_x_for_army_panning, -displacement_factor_y_for_army_panning, 0);
				}
			}

			if(cam_panning_counter==10)
			{
				king_is_in_focus=true;
				king_in_focus_time=0;
				if(cam_panning_forward==true)
					king_no_in_focus++;
				else
					king_no_in_focus--;

				// king_no_in_focus runs 0,1,2,1,0 and so on. The direction flips at each end.
				if(king_no_in_focus==2)
					cam_panning_forward=false;
				else if(king_no_in_focus==0)
					cam_panning_forward=true;
			}
		}
	}

	Group[] enemy_king_complete_grp=new Group[3];

	/**
	 * Averages the x and y of the three king groups, lowers y by 500, then random-walks the
	 * deflections within x -6..2 and y -6..6.
	 */
	private float[] calculateThreeHorseCenterPoint()
	{
		float[] centroid_point = new float[2];
		float temp1[]=new float[3],temp2[]=new float[3],temp3[]=new float[3];

		enemy_king_complete_grp[0].getTranslation(temp1);
		enemy_king_complete_grp[1].getTranslation(temp2);
		enemy_king_complete_grp[2].getTranslation(temp3);

		centroid_point[0]=(temp1[0]+temp2[0]+temp3[0])/3;
		centroid_point[1]=(temp1[1]+temp2[1]+temp3[1])/3;

		centroid_point[1]-=500;

		if(rnd.nextInt(2)==0)
		{
			if(centroid_point_x_deflection_frm_center<2)
				centroid_point_x_deflection_frm_center++;
		}
		else
		{
			if(centroid_point_x_deflection_frm_center>-6)
				centroid_point_x_deflection_frm_center--;
		}

		// A negative deflection is subtracted, so the offset is +50*|d| either way. For example,
		// d=-3 adds 150, the same as d=+3. The same holds for y below with 25.
		if(centroid_point_x_deflection_frm_center>0)
			centroid_point[0]+=(float)(50*centroid_point_x_deflection_frm_center);
		else if(centroid_point_x_deflection_frm_center<0)
			centroid_point[0]-=(float)(50*centroid_point_x_deflection_frm_center);

		if(rnd.nextInt(2)==0)
		{
			if(centroid_point_y_deflection_frm_center<6)
				centroid_point_y_deflection_frm_center++;
		}
		else
		{
			if(centroid_point_y_deflection_frm_center>-6)
				centroid_point_y_deflection_frm_center--;
		}

		if(centroid_point_y_deflection_frm_center>0)
			centroid_point[1]+=(float)(25*centroid_point_y_deflection_frm_center);
		else if(centroid_point_y_deflection_frm_center<0)
			centroid_point[1]-=(float)(25*centroid_point_y_deflection_frm_center);

		return centroid_point;
	}

	/**
	 * Pulls the cursor back by one 100-unit step per call when it is outside y 0..5000 or x
	 * -750..450. It returns the position after that step.
	 */
	private float[] drawCursorPoint()
	{
		float[] cursor_position=new float[3];
		target_prop[1].target_plane_group.getTranslation(cursor_position);

		if(cursor_position[1]<0)
		{
			target_prop[1].target_plane_group.translate(0, 100, 0);
			target_prop[1].target_plane_group.getTranslation(cursor_position);
		}
		else if(cursor_position[1]>5000)
		{
			target_prop[1].target_plane_group.translate(0, -100, 0);
			target_prop[1].target_plane_group.getTranslation(cursor_position);
		}

		if(cursor_position[0]>450)
		{
			target_prop[1].target_plane_group.translate(-100, 0, 0);
			target_prop[1].target_plane_group.getTranslation(cursor_position);
		}
		else if(cursor_position[0]<-750)
		{
			target_prop[1].target_plane_group.translate( 100, 0, 0);
			target_prop[1].target_plane_group.getTranslation(cursor_position);
		}
		return cursor_position;
	}

	boolean abhimanyu_trapped_in_3_kings=false;
	int update_3_king_position_counter;
	float[] centroid_point=new float[2];
	float[] cursor_position=new float[3];

	/**
	 * The counter counts down from 6 to 1 and is then reset to 6. A new random move is drawn for
	 * each king only when it equals 6, so once every six calls.
	 */
	private void update3KingsPosition()
	{
		int king_displacement_value=25;
		for(int i=0;i<MAX_NO_OF_ENEMY_KINGS;i++)
		{
			if(update_3_king_position_counter==6)
			{
				enemy_king[i].random_value_of_3_king_panning_at_neutral_position=rnd.nextInt(5);

				switch(enemy_king[i].random_value_of_3_king_panning_at_neutral_position)
				{
				// Values 0 and 2 count a step forward and 1 and 3 a step back, with
				// enemy_king_frwd_step kept within -4..4. Reaching a limit undoes the step and
				// forces value 4, which holds the king in place.
				case 0:
				case 2:
					enemy_king[i].enemy_king_frwd_step++;
					if(enemy_king[i].enemy_king_frwd_step>4)
					{
						enemy_king[i].enemy_king_frwd_step--;
						enemy_king[i].random_value_of_3_king_panning_at_neutral_position=4;
					}
					break;
				case 1:
				case 3:
					enemy_king[i].enemy_king_frwd_step--;
					if(enemy_king[i].enemy_king_frwd_step<-4)
					{
						enemy_king[i].enemy_king_frwd_step++;
						enemy_king[i].random_value_of_3_king_panning_at_neutral_position=4;
					}
					break;
				default:
					break;
				}
			}

			// Only values 0 and 1 move the king, by 25 units in y. The other values only replay
			// animation 5.
			switch(enemy_king[i].random_value_of_3_king_panning_at_neutral_position)
			{
			case 0:
				setEnemyKingAnimation(i,5,-1);
				enemy_king_complete_grp[i].translate(0, +king_displacement_value, 0);
				break;
			case 1:
				setEnemyKingAnimation(i,5,-1);
				enemy_king_complete_grp[i].translate(0, -king_displacement_value, 0);
				break;
			default:
				setEnemyKingAnimation(i,5,-1);
				break;
			}
		}

		float center_king_position[]=new float[3];
		enemy_king_complete_grp[0].getTranslation(center_king_position);

		update_3_king_position_counter--;
		if(update_3_king_position_counter==0)
			update_3_king_position_counter=6;
	}

	/**
	 * Key values 1, 2, 4 and 8 move the cursor by +y, -y, -x and +x in steps of 100, the same step
	 * drawCursorPoint uses. This happens only in basic_mode 3, when Abhimanyu is not trapped and
	 * no intro message is showing.
	 */
	private void checkKeys()
	{
		switch(keyValue)
		{
		case 0:
			break;
		case 1:

			switch(basic_mode)
			{
			case 0:
				break;
			case 1:
				break;
			case 2:
				break;
			case 3:
				if(!abhimanyu_trapped_in_3_kings&&!introduction_mesage_displays_on)
					target_prop[1].target_plane_group.translate(0, 100,0);
				break;
			case 4:
				break;
			case 5:
				break;
			case 6:
				break;
			case 7:
				break;
			case 8:
				break;
			case 9:
				break;
			default:
				break;
			}

			break;

		case 2:

			switch(basic_mode)
			{
			case 0:
				break;
			case 1:
				break;
			case 2:
				break;
			case 3:
				if(!abhimanyu_trapped_in_3_kings&&!introduction_mesage_displays_on)
					target_prop[1].target_plane_group.translate(0, -100,0);
				break;
			case 4:
				break;
			case 5:
				break;
			case 6:
				break;
			case 7:
				break;
			case 8:
				break;
			case 9:
				break;
			default:
				break;
			}

			break;

		case 4:

			switch(basic_mode)
			{
			case 0:
				break;
			case 1:
				break;
			case 2:
				break;
			case 3:
				if(!abhimanyu_trapped_in_3_kings&&!introduction_mesage_displays_on)
					target_prop[1].target_plane_group.translate(-100, 0,0);
				break;
			case 4:
				break;
			case 5:
				break;
			case 6:
				break;
			case 7:
				break;
			case 8:
				break;
			case 9:
				break;
			default:
				break;
			}

			break;

		case 8:

			switch(basic_mode)
			{
			case 0:
				break;
			case 1:
				break;
			case 2:
				break;
			case 3:
				if(!abhimanyu_trapped_in_3_kings&&!introduction_mesage_displays_on)
					target_prop[1].target_plane_group.translate(100, 0,0);
				break;
			case 4:
				break;
			case 5:
				break;
			case 6:
				break;
			case 7:
				break;
			case 8:
				break;
			case 9:
				break;
			default:
				break;
			}

			break;

		default:
			break;
		}
	}

	/**
	 * Compares squared distance in x and y only, against 100 squared, so z is ignored. The bound
	 * is exclusive: dx=60, dy=80 gives exactly 10000 and returns false.
	 */
	public boolean Cursor_To_Centroid_Sphere_Sphere_Collision(float[] centroid_point,float[] cursor_position)
	{
		float sq_distance=(centroid_point[0]-cursor_position[0])*(centroid_point[0]-cursor_position[0])+(centroid_point[1]-cursor_position[1])*(centroid_point[1]-cursor_position[1]);
		if(sq_distance<(100*100))
			return true;
		else
			return false;
	}

	Random rnd=new Random();
	static int soundState=-1;
	Props[] target_prop=new Props[2];
	Props[] target_prop_intially=new Props[4];
	public int target_active_currently=4;
	private int target_attacked_currently=4;
	boolean enemy_king_dead;

	boolean update_target_selection_paused=false;
	public int hotspot_active_counter=0;
	public int hotspot_de_selected_time;
	public int hotspot_selected_time;

	private Image2D target_image2D_green;
	private Image2D target_image2D_red;

	/**
	 * Unpaused, one call picks target 0 or 2, hides the other, loads the counter and pauses.
	 * Paused calls decrement the counter every time, and nothing here unpauses.
	 */
	private void updateDustTarget()
	{
		if(update_target_selection_paused)
		{
			if(target_set_once==true)
			{
				// Once the counter falls to hotspot_de_selected_time the target turns red. At
				// exactly 0 the arrow is either placed at respawn position 1 or, if already
				// placed, moved on.
				if(hotspot_active_counter<=hotspot_de_selected_time)
				{
					if(hotspot_active_counter==0)
					{
						if(king_arrow.arrow_alligned_to_soldier==true)
						{
							translateNode(king_arrow.arrow_mesh_group,(soldier_grnd_respawn_position[1][1]/4));
						}
						else
						{
							king_arrow.arrow_mesh_group.setTranslation(soldier_grnd_respawn_position[1][0],soldier_grnd_respawn_position[1][1],soldier_grnd_respawn_position[1][2]);

							king_arrow.arrow_mesh_group.setRenderingEnable(true);

							target_attacked_currently=4;

							king_arrow.arrow_alligned_to_soldier=true;
						}
					}
					else
						target_prop_intially[target_active_currently].target_plane_texture_2d.setImage(target_image2D_red);
				}

				// After the first paused call, which sets the green texture, the target's
				// visibility toggles on every call, making it blink.
				if(target_for_dust_rendered==true)
				{
					target_prop_intially[target_active_currently].target_plane_group.setRenderingEnable(false);
					target_for_dust_rendered=false;
				}
				else
				{
					target_prop_intially[target_active_currently].target_plane_group.setRenderingEnable(true);
					target_for_dust_rendered=true;
				}
			}
			else
			{
				target_prop_intially[target_active_currently].target_plane_texture_2d.setImage(target_image2D_green);
				target_for_dust_rendered=false;
				target_set_once=true;
			}

			hotspot_active_counter--;
		}
		else
		{
			if(rnd.nextInt(2)==0)
			{
				target_active_currently=0;
				target_prop_intially[2].target_plane_group.setRenderingEnable(false);
			}
			else
			{
				target_active_currently=2;
				target_prop_intially[0].target_plane_group.setRenderingEnable(false);
			}

			hotspot_active_counter=hotspot_selected_time;
			update_target_selection_paused=true;

			target_set_once=false;
		}
	}

	boolean target_set_once;
	boolean target_for_dust_rendered;

	/**
	 * There are 26 entries, indexed in parallel with the W and H tables. Glyphs are packed side by
	 * side, so X[i+1]=X[i]+W[i], for example 7+5=12.
	 */
	static short[] menuFontUpperCaseCharsClipX={0,7,12,17,22,27,31,37,43,45,47,53,58,67,73,79,
		83,90,95,100,107,113,121,133,140,147};

	static byte[] menuFontUpperCaseCharsClipW={7,5,5,5,5,4,6,6,2,2,6,5,9,6,6,4,7,5,5,7,6,8,12,7,7,5};
	static byte[] menuFontUpperCaseCharsClipH={7,7,7,7,7,7,7,7,7,9,7,7,7,7,7,7,8,7,7,7,7,7,7,7,7,7};

	static short[] menuFontDecimalCharsClipX={193,152,156,161,165,170,174,179,183,188};

	private float[][] soldier_grnd_respawn_position=new float[4][3];

}
