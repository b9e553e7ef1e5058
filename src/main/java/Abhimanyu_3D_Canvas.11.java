import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.m3g.Transformable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * 3D canvas of the game: draws the menus, loads the sounds,
 * generates the defence key sequences and sets up the arrow shots.
 */
final class Abhimanyu_3D_Canvas extends Canvas implements Runnable, GameConstants
{
	/// Image Objects
	static Image menu_panel=null;
	
	////MENU ANIMATION
	int animate_menu_frame_no;
	
	///// Arrows Function
	/// Arrow for Abhimanyu M3G Mesh
	Arrow abhimanyu_arrow;
	/// Arrow for the enemy king
	Arrow king_arrow;
	///////
	
	/// Create a new Random Object
	Random rnd = new Random();
	
	/// Level Number
	public int level=1;
	
	/// Level Specific Attributes
	/// Defence Related
	private int defence_2d_anim_type;
	
	/// Enemy Related
	boolean enemy_king_1_for_current_level_dead;
	int total_keysequences_generated_for_defence=0;
	boolean defence_sequences_multiple;
	
	/// Key sequence table counter for generating key sequence table for defence
	private int keysequence_no=0;

	/// Key Seq Table
	private static final int[] KEYSEQUENCE_VALUE_SET = {2, 5, 8, 0};
	
	private boolean keysequence_is_generated=false;
	private int keysequence_generated[] = new int[4];
	
	/// Key sequence entered by the user
	private int keysequence_entered_by_user[] = new int[4];
	private boolean correctKeypressedEntered = false;
	private int key_number_of_the_sequence = -1;
	
	/// 2D Flags and Counters
	boolean defence_2d_number_blink_visible = true;
	
	boolean hotspot_activated = true;
	public int hotspot_active_counter=0;
	public int hotspot_de_selected_time,hotspot_selected_time;
	private boolean target_time_is_pre_timer = false;
	//////////////////////////////////////////////////////
	boolean enemy_king_on_hotspot;
   //// Related to Attack Functions /////
	int arrow_frame_no;
	
	int abhimanyu_arrow_displacement_values[] = {200,650,855,900,1020,250,250,250,250,250};
	int abhimanyu_arrow_displacement;
   //////////////////////////

   //// Related to Arrows for Enemies ///
   int king_arrow_displacement;
   //////////////////////////////////	
	
	/// Sound Loading Variable
	static byte total_sounds;
	static int[] soundLengths;
	static ByteArrayInputStream[] sounds;
	public static Player[] plyr;
	static boolean sounds_loaded=false;
	static byte addContinueIndex;
	static boolean soundOn=false;
	/////////////////////////

	private void drawMenuElement(Graphics g, int point)
	{
	
		// Rows before addContinueIndex are skipped. Rows sit 32 pixels apart from y=57, so row 2
		// is drawn at 121.
		for(int i=addContinueIndex; i<6; i++)
		{
			g.drawImage(menu_panel, 55, 57+(i*32), Graphics.TOP | Graphics.LEFT);
			// Transform 2 mirrors the left 65x26 of the panel and places it at x=120, right of the
			// unmirrored copy at x=55.
			g.drawRegion(menu_panel,0,0,65,26, 2, 120, 57+(i*32),Graphics.TOP | Graphics.LEFT);
			if(i==point)
			{
				// Row 3 shows the last menu_text entry while sound is on, otherwise its own entry.
				// Text is centred on x=120, and the last argument is 0 for the selected row and 1
				// for the others.
				if (i==3)
				{
					if(soundOn)
						drawMenuFont(g,menu_text[menu_text.length-1],120-(getWidthOfStringForMenuFont(menu_text[i]) / 2),57+(i*32)+10,0);
					else
						drawMenuFont(g,menu_text[i],120-(getWidthOfStringForMenuFont(menu_text[i]) / 2),57+(i*32)+10,0);
						
				}
				else
				{
						drawMenuFont(g,menu_text[i],120-(getWidthOfStringForMenuFont(menu_text[i]) / 2),57+(i*32)+10,0);

				}
			}else
			{
				if(i==3)
				{
					if(soundOn)
						drawMenuFont(g,menu_text[menu_text.length-1],120-(getWidthOfStringForMenuFont(menu_text[i]) / 2),57+(i*32)+10,1);
					else
						drawMenuFont(g,menu_text[i],120-(getWidthOfStringForMenuFont(menu_text[i]) / 2),57+(i*32)+10,1);
				}				
				else
					drawMenuFont(g,menu_text[i],120-(getWidthOfStringForMenuFont(menu_text[i]) / 2),57+(i*32)+10,1);
			}
		}
	}

	private void drawMenuElementAniamted(Graphics g, int point)
	{
		for(int i=addContinueIndex; i<6; i++)
		{
			boolean move_towards_right=false;
			// Even rows shift right by the frame's x offset and odd rows shift left.
			// animate_menu_frame_no must index a row of menu_panel_main_page_anim_frames.
			if ((i%2)==0)
				move_towards_right=true;
			
			if(move_towards_right)
			{
				g.drawImage(menu_panel, 55+menu_panel_main_page_anim_frames[animate_menu_frame_no][0], 57+(i*32)+menu_panel_main_page_anim_frames[animate_menu_frame_no][1], Graphics.TOP | Graphics.LEFT);
				g.drawRegion(menu_panel,0,0,65,26, 2, 120+menu_panel_main_page_anim_frames[animate_menu_frame_no][0], 57+(i*32)+menu_panel_main_page_anim_frames[animate_menu_frame_no][1],Graphics.TOP | Graphics.LEFT);
			}else
			{
				g.drawImage(menu_panel, 55-menu_panel_main_page_anim_frames[animate_menu_frame_no][0], 57+(i*32)+menu_panel_main_page_anim_frames[animate_menu_frame_no][1], Graphics.TOP | Graphics.LEFT);
				g.drawRegion(menu_panel,0,0,65,26, 2, 120-menu_panel_main_page_anim_frames[animate_menu_frame_no][0], 57+(i*32)+menu_panel_main_page_anim_frames[animate_menu_frame_no][1],Graphics.TOP | Graphics.LEFT);
			}
			if(i==point)
			{
				if (i==3)
				{
					if(soundOn)
					{
						if(move_towards_right)
							drawMenuFont(g,menu_text[menu_text.length-1],120-(getWidthOfStringForMenuFont(menu_text[i]) / 2)+menu_panel_main_page_anim_frames[animate_menu_frame_no][0],57+(i*32)+10+menu_panel_main_page_anim_frames[animate_menu_frame_no][1],0);
						else	
							drawMenuFont(g,menu_text[menu_text.length-1],120-(getWidthOfStringForMenuFont(menu_text[i]) / 2)-menu_panel_main_page_anim_frames[animate_menu_frame_no][0],57+(i*32)+10-menu_panel_main_page_anim_frames[animate_menu_frame_no][1],0);
					}
					else
					{
						if(move_towards_right)
							drawMenuFont(g,menu_text[i],120-(getWidthOfStringForMenuFont(menu_text[i]) / 2)+menu_panel_main_page_anim_frames[animate_menu_frame_no][0],57+(i*32)+10+menu_panel_main_page_anim_frames[animate_menu_frame_no][1],0);
						else
							drawMenuFont(g,menu_text[i],120-(getWidthOfStringForMenuFont(menu_text[i]) / 2)-menu_panel_main_page_anim_frames[animate_menu_frame_no][0],57+(i*32)+10-menu_panel_main_page_anim_frames[animate_menu_frame_no][1],0);
					}
				}
				else
				{
					if(move_towards_right)
						drawMenuFont(g,menu_text[i],120-(getWidthOfStringForMenuFont(menu_text[i]) / 2)+menu_panel_main_page_anim_frames[animate_menu_frame_no][0],57+(i*32)+10+menu_panel_main_page_anim_frames[animate_menu_frame_no][1],0);
					else	
						drawMenuFont(g,menu_text[i],120-(getWidthOfStringForMenuFont(menu_text[i]) / 2)-menu_panel_main_page_anim_frames[animate_menu_frame_no][0],57+(i*32)+10+menu_panel_main_page_anim_frames[animate_menu_frame_no][1],0);				
				}
			}
			else
			{
				if(i==3)
				{
					if(soundOn)
					{
						if(move_towards_right)
							drawMenuFont(g,menu_text[menu_text.length-1],120-(getWidthOfStringForMenuFont(menu_text[i]) / 2)+menu_panel_main_page_anim_frames[animate_menu_frame_no][0],57+(i*32)+10+menu_panel_main_page_anim_frames[animate_menu_frame_no][1],1);
						else
							drawMenuFont(g,menu_text[menu_text.length-1],120-(getWidthOfStringForMenuFont(menu_text[i]) / 2)-menu_panel_main_page_anim_frames[animate_menu_frame_no][0],57+(i*32)+10-menu_panel_main_page_anim_frames[animate_menu_frame_no][1],1);
					}
					else
					{
						if(move_towards_right)						
							drawMenuFont(g,menu_text[i],120-(getWidthOfStringForMenuFont(menu_text[i]) / 2)+menu_panel_main_page_anim_frames[animate_menu_frame_no][0],57+(i*32)+10+menu_panel_main_page_anim_frames[animate_menu_frame_no][1],1);
						else
							drawMenuFont(g,menu_text[i],120-(getWidthOfStringForMenuFont(menu_text[i]) / 2)-menu_panel_main_page_anim_frames[animate_menu_frame_no][0],57+(i*32)+10-menu_panel_main_page_anim_frames[animate_menu_frame_no][1],1);
					}
				}				
				else
				{
					if(move_towards_right)
						drawMenuFont(g,menu_text[i],120-(getWidthOfStringForMenuFont(menu_text[i]) / 2)+menu_panel_main_page_anim_frames[animate_menu_frame_no][0],57+(i*32)+10+menu_panel_main_page_anim_frames[animate_menu_frame_no][1],1);
					else
						drawMenuFont(g,menu_text[i],120-(getWidthOfStringForMenuFont(menu_text[i]) / 2)-menu_panel_main_page_anim_frames[animate_menu_frame_no][0],57+(i*32)+10-menu_panel_main_page_anim_frames[animate_menu_frame_no][1],1);
				}
			}
		}
	}
	/**
	 * Function to Load Sounds present in the Sound File
	 */
	static void loadSounds(String fileName)
	{
		 InputStream in = null;
		 try
		 {
		    in = new String().getClass().getResourceAsStream(fileName);
		    // As a byte the count must stay within 0..127. A read of -1 at end of stream stays -1
		    // and makes the array allocation below throw, which the outer catch absorbs.
		    total_sounds = (byte) (in.read());
	
		    // sound lengths are stored as big-endian ints
		    soundLengths = new int[total_sounds];
		    sounds = new ByteArrayInputStream[total_sounds];
		    plyr = new Player[total_sounds];
		    // File layout: the count byte, then one 4-byte length per sound, then the sound bodies
		    // in the same order.
		    for (int i = 0; i < total_sounds; i++) {
		        byte b1 =(byte) (in.read());
		        byte b2 =(byte) (in.read());
		        byte b3 =(byte) (in.read());
		        byte b4 =(byte) (in.read());
		        // Example: bytes 00 00 01 2C give a length of 300.
		        soundLengths[i] = ((b1 & 0xff) << 24) | ((b2 & 0xff) << 16)
		                | ((b3 & 0xff) << 8) | (b4 & 0xff);
		    }
		    byte[] b_tmp;
		    try {
		        for (int i = 0; i < total_sounds; i++) {
		            b_tmp = new byte[soundLengths[i]];
			     in.read(b_tmp);
		            sounds[i] = new ByteArrayInputStream(b_tmp);
		        }
		    } catch (Exception e) {
		    	System.out.println("error in this for loop");
		    }
	    }
	    catch(Exception e)
	    {
	    	System.out.println("loadSounds :  "+e);
	    }
	    
	    // These run even if loading threw, since both catches swallow the exception.
	    // createIngameSounds also catches its own failures.
	    createIngameSounds(0,0); //0..looping background(midi), 1..amr, others..midi
	    createIngameSounds(1,1);
	    createIngameSounds(2,2);
	    createIngameSounds(3,3);
	    
	    sounds_loaded = true;
	}

	/**
	 * Function that Creates the In-game(On-demand) Player Objects
	 */
	static void createIngameSounds(int index,int player_index)
	{
	    try{
	        // Rewinds the buffer so each player is built from the start of the sound data.
	        sounds[index].reset();
	        plyr[player_index] = Manager.createPlayer(sounds[index],((index==1)?"audio/amr":"audio/midi"));
	        plyr[player_index].realize();
	        plyr[player_index].prefetch();
	        // A loop count of -1 repeats the background sound without end.
	        if(index==0)
	            plyr[player_index].setLoopCount(-1);
	    }catch(Exception e)
	    {
	        	System.out.println("error in create "+e);
	    }
	}
	
	
	
	///// 2D Graphics Section - Functions, Arrays and Objects //////
	/**
	 * Generates a new key sequence for defence, once per request
	 */
	private void defence_generateKeySequence( boolean generate_loop_of_three )
	{
		// Generates only once until keysequence_is_generated is cleared, as the hotspot update
		// does before asking for the next sequence.
		if(!keysequence_is_generated)
		{
			keysequence_generated = generateRandomKeySequence();
			keysequence_is_generated = true;
			if(generate_loop_of_three)
			{
				if(correctKeypressedEntered)
				{
					// In a correct run, keysequence_no only moves on once more than two sequences
					// have been counted.
					if(total_keysequences_generated_for_defence>2)
					{
						keysequence_no++;	
					}
				}else
				{
					// A wrong key ends the run: forcing the count to 3 stops later checks from
					// generating more sequences.
					total_keysequences_generated_for_defence=3;
					keysequence_no++;
				}
			}else
				keysequence_no++;
		}	
	}
	/************************************************************************************
	 **************Function that take care of selection of the hotspot in Defence*********
	 ***********************************************************************************/
	private void defenceUpdateKeyGenerationSelection()
	{
		// Each call is one tick. While active, the counter running out closes the window for the
		// current key and deactivates the hotspot, normally with hotspot_selected_time as the next
		// wait.
		if(hotspot_activated)
		{
			/// When Counter for Hotspot changes is Zero
			if(hotspot_active_counter==0)
			{
				///Key Sequence Generation Selection
				if(key_number_of_the_sequence < 4)
				{
					/// If User wasn't able to enter, then wrong keypress has been entered
					if(key_number_of_the_sequence>=0)
						if(keysequence_entered_by_user[key_number_of_the_sequence] == 0)
						{
							keysequence_entered_by_user[key_number_of_the_sequence] = -1;
							correctKeypressedEntered = false;
						}
							
					if(defence_sequences_multiple)
					{
						// In multi mode only the window of the fourth key, index 3, can chain into
						// a new sequence; any earlier window just deactivates.
						if(key_number_of_the_sequence == 3)
						{
							if(correctKeypressedEntered)
							{
								/// Fewer than 3 sequences done, then generate a fresh key sequence
								total_keysequences_generated_for_defence += 1;
								// After the first and second correct sequences a fresh one is
								// generated; the third correct one ends the run.
								if(total_keysequences_generated_for_defence<3)
								{
									defence_2d_anim_type=1;
									keysequence_is_generated = false;
									defence_generateKeySequence(true);
									hotspot_activated = false;
									// Set to 1 so the decrement below leaves 0 and the next call
									// enters the deactivated branch at once.
									hotspot_active_counter = 1;
									target_time_is_pre_timer = false;
								}else
								{
									hotspot_active_counter = hotspot_selected_time;
									target_time_is_pre_timer = false;
									hotspot_activated = false;					
								}	
							}/// Wrong keypress, end the turn
							else
							{
								hotspot_active_counter = hotspot_selected_time;
								target_time_is_pre_timer = false;	
								hotspot_activated = false;
							}
						}else
						{
							hotspot_active_counter = hotspot_selected_time;
							target_time_is_pre_timer = false;
							hotspot_activated = false;
						}
					}else
					{
						hotspot_active_counter = hotspot_selected_time;
						target_time_is_pre_timer = false;
						hotspot_activated = false;
					}
				}
				else		
				{
					if(defence_sequences_multiple)
					{
						if(correctKeypressedEntered)
						{
							total_keysequences_generated_for_defence += 1;
							if(total_keysequences_generated_for_defence >= 3)
							{
								defence_2d_anim_type=2;
								hotspot_active_counter = hotspot_selected_time;
								target_time_is_pre_timer = false;
								hotspot_activated = false;
							}
						}else
						{
							defence_2d_anim_type=2;
							hotspot_active_counter = hotspot_selected_time;
							target_time_is_pre_timer = false;	
							hotspot_activated = false;	
						}
						
					}else
					{
						defence_2d_anim_type=2;
						hotspot_active_counter = hotspot_selected_time;
						target_time_is_pre_timer = false;	
						hotspot_activated = false;
					}
				}		
			}		
		}else
		{
			// The deactivated side takes two timeouts. The first advances to the next key
			// indicator and arms target_time_is_pre_timer; the second reactivates the hotspot.
			// Both reload the counter with hotspot_de_selected_time.
			if(hotspot_active_counter==0)
			{
				hotspot_active_counter = hotspot_de_selected_time ;
				if(target_time_is_pre_timer)
				{	
					hotspot_activated=true;
				}else
				{
					target_time_is_pre_timer=true;
					// switch on the next indicator No.
					key_number_of_the_sequence++;
					defence_2d_number_blink_visible = true;	
				}
			}
		}
		// Runs on every call, after any reload above, so a counter set to N is already N-1 when
		// the call returns. Setting it to 1 makes the very next call handle the zero case.
		hotspot_active_counter--;
	}
	
	/**
	 *  get random key sequence
	 */
	private int[] generateRandomKeySequence()
	{
		int[] keysequence = new int[4];
		// -1 means no indicator is lit yet; the deactivated hotspot branch increments it to 0 for
		// the first key.
		key_number_of_the_sequence = -1;
		for (int i = 0; i < 4; i++)
		{
			switch(level)
			{
				case 2:
					if(enemy_king_1_for_current_level_dead)
					{
						switch(i)
						{
							case 1:
								// ensure that the same number appears
								keysequence[i] = keysequence[0];
							break;
							default:
									keysequence[i] = KEYSEQUENCE_VALUE_SET[rnd.nextInt(KEYSEQUENCE_VALUE_SET.length)];
								break;
						}
					}else
					{
						if(i==0)
							keysequence[i] = 5;
						else
						{
							if(i==3)
								keysequence[i] = 0;
							else
								keysequence[i] = keysequence[0];
						}
					}
					break;
				default:
					break;
			}
			// Each slot gets one of 2, 5, 8 or 0, picked uniformly from KEYSEQUENCE_VALUE_SET.
			keysequence[i] = KEYSEQUENCE_VALUE_SET[rnd.nextInt(KEYSEQUENCE_VALUE_SET.length)];
			// 0 marks a key not entered yet; the hotspot update turns a 0 left at the end of a
			// window into -1.
			keysequence_entered_by_user[i] = 0;
		}
		
		// In multi mode the success flag is set only for the first sequence of a run, so a wrong
		// key earlier in the run still counts against later sequences.
		if(defence_sequences_multiple)
		{
			if(total_keysequences_generated_for_defence == 0)
				correctKeypressedEntered = true;
		}else
			correctKeypressedEntered = true;
			
			
			
		return keysequence;
	}				
	///// Function that sets the displacement and orientation of the weapons of the Enemies Kings
	private void EnemyKingShootArrow(int shoot_side)
	{
		// Sides 0 to 2 all travel 730 and side 3 travels 300. Any other side leaves displacement
		// and orientation unchanged.
		switch(shoot_side)
		{
			case 0:
				king_arrow_displacement = 730;
				((Transformable) king_arrow.arrow_mesh_group).setOrientation(194, 0f, 0f, 1f);
				break;
			case 1:
				king_arrow_displacement = 730;
				((Transformable) king_arrow.arrow_mesh_group ).setOrientation(179, 0f, 0f, 1f);
				break;
			case 2:
				king_arrow_displacement = 730;
				((Transformable) king_arrow.arrow_mesh_group ).setOrientation(164.7f, 0f, 0f, 1f);
				break;
			/// Shooting Down
			case 3:
				king_arrow_displacement = 300;
				((Transformable) king_arrow.arrow_mesh_group ).setOrientation(179, 0f, 0f, 1f);
				break;
			default:
				break;	
		}
	}
	///// Function that sets the displacement and orientation of the weapons of the Abhimanyu
	private void AbhimanyuShootArrow(int shoot_side, boolean arrow_shoot_on_target)
	{
		// Sides 0 and 2 aim at opposite angles. Side 3 shoots down over 300 with arrow_frame_no 5.
		// Any other side, side 1 included, shoots straight. A miss adds a few degrees and ends
		// with displacement 1020, entry 4 of abhimanyu_arrow_displacement_values.
		switch(shoot_side)
		{
			case 0:
				abhimanyu_arrow_displacement = 730;
				arrow_frame_no = 0;
				if(arrow_shoot_on_target)
					((Transformable) abhimanyu_arrow.arrow_mesh_group ).setOrientation(15.5f, 0f, 0f, 1f);
				else
					((Transformable) abhimanyu_arrow.arrow_mesh_group ).setOrientation(18.0f, 0f, 0f, 1f);
				break;
			case 2:
				abhimanyu_arrow_displacement = 730;
				arrow_frame_no=0;
				if(arrow_shoot_on_target)
					((Transformable) abhimanyu_arrow.arrow_mesh_group ).setOrientation((float)-15.0, 0f, 0f, 1f);
				else
					((Transformable) abhimanyu_arrow.arrow_mesh_group ).setOrientation((float)-20.0, 0f, 0f, 1f);			
				break;
			////////////////	
			case 3:
				// Down Shooting
				abhimanyu_arrow_displacement = 300;
				arrow_frame_no=5;
				if(arrow_shoot_on_target)
					((Transformable) abhimanyu_arrow.arrow_mesh_group ).setOrientation(0, 0f, 0f, 1f);
				else
					((Transformable) abhimanyu_arrow.arrow_mesh_group ).setOrientation((float)4.5, 0f, 0f, 1f);			
				break;
			//////////////////	
			default:
				abhimanyu_arrow_displacement = 730;
				arrow_frame_no=0;
				if(arrow_shoot_on_target)
					((Transformable) abhimanyu_arrow.arrow_mesh_group ).setOrientation((float)0, 0f, 0f, 1f);
				else
					((Transformable) abhimanyu_arrow.arrow_mesh_group ).setOrientation(-(float)4.5, 0f, 0f, 1f);	
				break;	
		}
		// postRotate composes onto the orientation just set, so the 5.5 degree tilt about x does
		// not pile up across calls.
		if(!enemy_king_on_hotspot)	
			((Transformable) abhimanyu_arrow.arrow_mesh_group ).postRotate(-5.5f, 1, 0, 0);
		
		// Missed shots use a fixed displacement
		if(!arrow_shoot_on_target)
			abhimanyu_arrow_displacement = abhimanyu_arrow_displacement_values[4];
	}
	///// Function that sets the displacement and orientation of the weapons of the Soldiers on Ground
	private void SoldierGrndShootArrow(Soldier soldier_grnd, int shoot_side)
	{
		// Same pattern as the king, with 715 in place of 730. A side outside 0..3 changes nothing.
		switch(shoot_side)
		{
			case 0:
				soldier_grnd.soldier_spear_displacement = 715;
				((Transformable) soldier_grnd.soldier_arrow_external.arrow_mesh_group).setOrientation(193.5f, 0f, 0f, 1f);
				break;
			case 1:
				soldier_grnd.soldier_spear_displacement = 715;
				((Transformable) soldier_grnd.soldier_arrow_external.arrow_mesh_group ).setOrientation(179, 0f, 0f, 1f);
				break;
			case 2:
				soldier_grnd.soldier_spear_displacement = 715;
				((Transformable) soldier_grnd.soldier_arrow_external.arrow_mesh_group ).setOrientation(165f, 0f, 0f, 1f);
				break;
			/// Shooting Down
			case 3:
				soldier_grnd.soldier_spear_displacement = 300;
				((Transformable) soldier_grnd.soldier_arrow_external.arrow_mesh_group ).setOrientation(179, 0f, 0f, 1f);
				break;
		}		
	}	
}
