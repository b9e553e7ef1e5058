import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.rms.RecordStore;

/**
 * Canvas holding the menu slide animations, the paged and scrolling text screens, the sound
 * triggers and the settings record store. All layout assumes a 240x320 screen with panels centred
 * on x=120.
 */
final class Abhimanyu_3D_Canvas extends Canvas implements Runnable, GameConstants
{
	static Image menu_panel=null;
	static Image 	scroller=null;
	boolean animate_menu;
	boolean animate_menu_into_screen;
	int animate_menu_frame_no;
	
	private void menuGamePausePageAnimation(Graphics g)
	{
		if(animate_menu_into_screen)
		{
			for(int i=0;i<game_pause_text_y_coordinates.length;i++)
			{
				// Row 1 is the sound toggle. It slides in from the opposite side (+offset) to the
				// other rows (-offset), and its label switches to the last menu_text entry while
				// sound is on.
				if(i==1)
				{
					//rendering for sound_setting
					g.drawImage(menu_panel, 55+menu_panel_main_page_anim_frames[animate_menu_frame_no][0], game_pause_text_y_coordinates[i], Graphics.TOP | Graphics.LEFT);
					// The mirrored copy of the 65x26 panel half is drawn 65 px right of the left
					// half (120-55), so the two halves form one panel centred on x=120.
					g.drawRegion(menu_panel, 0, 0, 65, 26, Sprite.TRANS_MIRROR, 120+menu_panel_main_page_anim_frames[animate_menu_frame_no][0], game_pause_text_y_coordinates[i], Graphics.TOP | Graphics.LEFT);
					if(soundOn==true)
					{
						drawMenuFont(g, menu_text[menu_text.length-1], 
								(120-getWidthOfStringForMenuFont(menu_text[menu_text.length-1])/2)+menu_panel_main_page_anim_frames[animate_menu_frame_no][0],
								(game_pause_text_y_coordinates[i])+10, 1);
					}
					else
					{
						drawMenuFont(g, game_pause_text[i], 
								(120-getWidthOfStringForMenuFont(game_pause_text[i])/2)+menu_panel_main_page_anim_frames[animate_menu_frame_no][0],
								(game_pause_text_y_coordinates[i])+10, 1);
					}
				}
				else 
				{
					g.drawImage(menu_panel, 55-menu_panel_main_page_anim_frames[animate_menu_frame_no][0], game_pause_text_y_coordinates[i], Graphics.TOP | Graphics.LEFT);
					g.drawRegion(menu_panel, 0, 0, 65, 26, Sprite.TRANS_MIRROR, 120-menu_panel_main_page_anim_frames[animate_menu_frame_no][0], game_pause_text_y_coordinates[i], Graphics.TOP | Graphics.LEFT);
					drawMenuFont(g, game_pause_text[i], 
							(120-getWidthOfStringForMenuFont(game_pause_text[i])/2)-menu_panel_main_page_anim_frames[animate_menu_frame_no][0],
							(game_pause_text_y_coordinates[i])+10, 1);
				}
			}
			// The selected row is drawn again in font style 0 over its style-1 text, using the
			// same offset sign as its row so it moves with its panel.
			if(point==1)
			{
				if(soundOn==true)
				{
					drawMenuFont(g, menu_text[menu_text.length-1], (120-getWidthOfStringForMenuFont(menu_text[menu_text.length-1])/2)+menu_panel_main_page_anim_frames[animate_menu_frame_no][0], game_pause_text_y_coordinates[point]+10, 0);
				}
				else
				{
					drawMenuFont(g, game_pause_text[point], 
							(120-getWidthOfStringForMenuFont(game_pause_text[point])/2)+menu_panel_main_page_anim_frames[animate_menu_frame_no][0],
							(game_pause_text_y_coordinates[point])+10, 0);
				}
			}
			else
			{
				drawMenuFont(g, game_pause_text[point], 
						(120-getWidthOfStringForMenuFont(game_pause_text[point])/2)-menu_panel_main_page_anim_frames[animate_menu_frame_no][0],
						(game_pause_text_y_coordinates[point])+10, 0);
			}
			// Sliding in plays the frames from high to 0. The flag drops on frame 0, and the
			// counter is still decremented afterwards.
			if(animate_menu_frame_no <= 0)
			{
				animate_menu=false;
			}
			animate_menu_frame_no--;
		}
		else
		{
			for(int i=0;i<game_pause_text_y_coordinates.length;i++)
			{
				if(i==1)
				{
					//rendering for sound_setting
					g.drawImage(menu_panel, 55+menu_panel_main_page_anim_frames[animate_menu_frame_no][0], game_pause_text_y_coordinates[i], Graphics.TOP | Graphics.LEFT);
					g.drawRegion(menu_panel, 0, 0, 65, 26, Sprite.TRANS_MIRROR, 120+menu_panel_main_page_anim_frames[animate_menu_frame_no][0], game_pause_text_y_coordinates[i], Graphics.TOP | Graphics.LEFT);
					if(soundOn==true)
					{
						drawMenuFont(g, menu_text[menu_text.length-1], 
								(120-getWidthOfStringForMenuFont(menu_text[menu_text.length-1])/2)+menu_panel_main_page_anim_frames[animate_menu_frame_no][0],
								(game_pause_text_y_coordinates[i])+10, 1);
					}
					else
					{
						drawMenuFont(g, game_pause_text[i], 
								(120-getWidthOfStringForMenuFont(game_pause_text[i])/2)+menu_panel_main_page_anim_frames[animate_menu_frame_no][0],
								(game_pause_text_y_coordinates[i])+10, 1);
					}
				}
				else 
				{
					g.drawImage(menu_panel, 55-menu_panel_main_page_anim_frames[animate_menu_frame_no][0], game_pause_text_y_coordinates[i], Graphics.TOP | Graphics.LEFT);
					g.drawRegion(menu_panel, 0, 0, 65, 26, Sprite.TRANS_MIRROR, 120-menu_panel_main_page_anim_frames[animate_menu_frame_no][0], game_pause_text_y_coordinates[i], Graphics.TOP | Graphics.LEFT);
					drawMenuFont(g, game_pause_text[i], 
							(120-getWidthOfStringForMenuFont(game_pause_text[i])/2)-menu_panel_main_page_anim_frames[animate_menu_frame_no][0],
							(game_pause_text_y_coordinates[i])+10, 1);
				}
			}
			if(point==1)
			{
				if(soundOn==true)
				{
					drawMenuFont(g, menu_text[menu_text.length-1], (120-getWidthOfStringForMenuFont(menu_text[menu_text.length-1])/2)+menu_panel_main_page_anim_frames[animate_menu_frame_no][0], game_pause_text_y_coordinates[point]+10, 0);
				}
				else
				{
					drawMenuFont(g, game_pause_text[point], 
							(120-getWidthOfStringForMenuFont(game_pause_text[point])/2)+menu_panel_main_page_anim_frames[animate_menu_frame_no][0],
							(game_pause_text_y_coordinates[point])+10, 0);
				}
			}
			else
			{
				drawMenuFont(g, game_pause_text[point], 
						(120-getWidthOfStringForMenuFont(game_pause_text[point])/2)-menu_panel_main_page_anim_frames[animate_menu_frame_no][0],
						(game_pause_text_y_coordinates[point])+10, 0);
			}
			// Sliding out plays frames 0 up to the last one. Only then does the target screen take
			// over.
			if(animate_menu_frame_no >= menu_panel_main_page_anim_frames.length-1)
			{
				switch(screen_type_after_menu_anim)
				{
				// Case 9 loads the in-game images before the menu images are unloaded, then falls
				// through to the break.
				case 9:
					loadIngameImages();
					unloadMenuImages();
					cinematic_block_for_enemy_king_dead=false;	
				default:
					break;
				}
				screen_type=screen_type_after_menu_anim;
			}			
			animate_menu_frame_no++;
		}
	}
	/**
	 * The secondary panel runs the other way from the main page: sliding in counts frames up, and
	 * sliding out counts down to 0.
	 */
	private void menuSecondaryPagesAnimation(Graphics g, String display_string)
	{
		if(animate_menu_into_screen)
		{
			//rendering for the secondary panel in anim mode
			g.drawImage(menu_panel, 55+menu_panel_secondary_anim_frames[animate_menu_frame_no][0], -18+menu_panel_secondary_anim_frames[animate_menu_frame_no][1], Graphics.TOP | Graphics.LEFT);
			g.drawRegion(menu_panel, 0, 0, 65, 26, Sprite.TRANS_MIRROR, 120+menu_panel_secondary_anim_frames[animate_menu_frame_no][0], -18+menu_panel_secondary_anim_frames[animate_menu_frame_no][1], Graphics.TOP | Graphics.LEFT);
			drawMenuFont(g, display_string, (120-getWidthOfStringForMenuFont(display_string)/2), -18+menu_panel_secondary_anim_frames[animate_menu_frame_no][1]+10, 0);
			if(animate_menu_frame_no >= menu_panel_secondary_anim_frames.length-1)
			{
				animate_menu = false;
			}		
			animate_menu_frame_no++;
		}
		else
		{
			//rendering for the secondary panel in anim mode
			g.drawImage(menu_panel, 55+menu_panel_secondary_anim_frames[animate_menu_frame_no][0], -18+menu_panel_secondary_anim_frames[animate_menu_frame_no][1], Graphics.TOP | Graphics.LEFT);
			g.drawRegion(menu_panel, 0, 0, 65, 26, Sprite.TRANS_MIRROR, 120+menu_panel_secondary_anim_frames[animate_menu_frame_no][0], -18+menu_panel_secondary_anim_frames[animate_menu_frame_no][1], Graphics.TOP | Graphics.LEFT);
			drawMenuFont(g, display_string, (120-getWidthOfStringForMenuFont(display_string)/2), -18+menu_panel_secondary_anim_frames[animate_menu_frame_no][1]+10, 0);
			
			if(animate_menu_frame_no <= 0)
			{
				if(screen_type_after_menu_anim == 1)
				{
					//load level with difficulty
					level=point+1;
					setActiveSequence(level);
					// Resets the loading counters so the loading screen starts from zero.
					count = loading_bar = 0;
					GameEffects.stopSounds();
					screen_type = 1;
				}
				else
					setScreenType(4, false);
				animate_menu_into_screen=true;
				// Set to length because the decrement below runs straight away, making the first
				// frame length-1, the last valid index.
				animate_menu_frame_no = menu_panel_main_page_anim_frames.length;
				animate_menu=true;
			}	
			animate_menu_frame_no--;
		}
	}
	/**
	 * Static version of the secondary panel at the last animation frame, for when no animation is
	 * running.
	 */
	private void menuSecondaryPagesFinalPanelPosition(Graphics g, String display_string)
	{
		g.drawImage(menu_panel, 55+menu_panel_secondary_anim_frames[menu_panel_secondary_anim_frames.length-1][0], 
				-18+menu_panel_secondary_anim_frames[menu_panel_secondary_anim_frames.length-1][1], Graphics.TOP | Graphics.LEFT);
		g.drawRegion(menu_panel, 0, 0, 65, 26, Sprite.TRANS_MIRROR, 120+menu_panel_secondary_anim_frames[menu_panel_secondary_anim_frames.length-1][0], 
				-18+menu_panel_secondary_anim_frames[menu_panel_secondary_anim_frames.length-1][1], Graphics.TOP | Graphics.LEFT);
		drawMenuFont(g, display_string, (120-getWidthOfStringForMenuFont(display_string)/2), 
				-18+menu_panel_secondary_anim_frames[menu_panel_secondary_anim_frames.length-1][1]+10, 0);
	}
	private void menuMainPageAnimation(Graphics g)
	{
		if(animate_menu_into_screen)
		{
			drawMenuElementAniamted(g, point);
			if(animate_menu_frame_no <= 0)
			{
				animate_menu=false;
			}
			animate_menu_frame_no--;
		}
		else
		{
			drawMenuElementAniamted(g, point);
			if(animate_menu_frame_no >= menu_panel_main_page_anim_frames.length-1)
			{
				resetSecondaryMenuAnimVariables(true);
				// currStr is shared by the help, about and epic screens. Clearing it makes the
				// next text screen load its own array.
				currStr = null;
				screen_type=screen_type_after_menu_anim;
			}			
			animate_menu_frame_no++;
		}
	}
	
	private int loading_bar=0;
	private int count = 0;
	private int point =0; //to select any element from the user
	
	public int screen_type;
	public int screen_type_after_menu_anim;	//will determine what screen is displayed after menu-anim stops
	static byte addContinueIndex;
	public int level = 1;
	
	boolean cinematic_block_for_enemy_king_dead=false;
	
	public void playSound(int state)
	{
		switch (state)
		{
		case 0:
			GameEffects.playTitle();
			break;
	    case 1:
	    	GameEffects.playMenu();
	    	break;
	    case 2:
	    	GameEffects.playLevelUp();
	    	break;
	    case 3:
	    	GameEffects.playGameWin();
	    	break;
	    case 4:
	    	GameEffects.playGameLose();
	    	break;
	    case 5:
	    	GameEffects.playAstra();
	    	break;
	    case 6:
	    	GameEffects.playBlast();
	    	break;
	    case 7:
	    	GameEffects.playDust();
	    	break;
	    case 8:
	    	GameEffects.playKingDie();
	    	break;		 
		}
		
		// -1 means no sound is pending. It is reset after every call, including states with no
		// matching case.
		soundState=-1;
	}
	
	static int soundState = -1;
    
	
	
	//sound settings   
     static boolean soundOn = false;
     public static RecordStore rSettings;
     static String sSettingstorename;
     static byte lastUnlockedLevel;	
     static byte lastPlayedLevel;	
     static byte GameWinDone;
     
     

     
     
    /**
	 * sets the record store name and loads the settings from it
	 * @param sSetname database name
	 */
	static void setDatabase(String sSetname)
	{
		sSettingstorename = sSetname;
		loadSettings();
		getSettings();
	}
    
    /**
	 * opens the settings store and adds the default record if it is empty
	 */
	public static void loadSettings()
	{
		try
		{
			rSettings = RecordStore.openRecordStore(sSettingstorename, true);
			if(rSettings.getNumRecords()<1)
			{
				// Fresh stores get the default "unlocked:played:won" record: unlocked 1, played 1,
				// won 0. In a new store it becomes record id 1, which is the id the other methods
				// read and write.
				rSettings.addRecord("1:1:0".getBytes(), 0, "1:1:0".getBytes().length);
			}
			rSettings.closeRecordStore();
		}
		catch(Exception e)
		{
			System.out.println("error in load settings");
		}
	}
	/**
	 * reads the "unlocked:played:won" record into the settings fields
	 */
	public static void getSettings()
	{
		try
		{
			rSettings = RecordStore.openRecordStore(sSettingstorename, true);
			String temp=new String(rSettings.getRecord(1));
			// For "1:1:0": indexOf(":") is 1, so this runs once, reads unlocked=1 and leaves
			// "1:0". The second loop then reads played=1 and won=0.
			for(int i=0;i<temp.indexOf(":");i++)
			{
				lastUnlockedLevel = (byte)Integer.parseInt(temp.substring(0, 1));
				temp = temp.substring(i+2, temp.length());
			}
			
			for(int i=0;i<temp.indexOf(":");i++)
			{
				lastPlayedLevel = (byte)Integer.parseInt(temp.substring(0, 1));
				GameWinDone = (byte)Integer.parseInt(temp.substring(i+2, temp.length()));
			}
			
			//offer continue when a level beyond the first is unlocked and the game is not yet won
			if((lastUnlockedLevel >1)&&(GameWinDone == 0))
				addContinueIndex = 0;
			else 
				addContinueIndex = 1;	
			
			rSettings.closeRecordStore();
		}
		catch(Exception e)
		{
			System.out.println("error in load settings");
		}
	}

	/**
	 * Writes the record in the same "unlocked:played:won" form, then reloads it so
	 * addContinueIndex follows the new values.
	 */
	public static void  storeSettings(byte lastUnlockedLevel, byte lastPlayedLevel, byte GameWinDone) 
	{
		try
		{
			rSettings = RecordStore.openRecordStore(sSettingstorename, true);
			rSettings.setRecord(1,
					(Integer.toString(lastUnlockedLevel)+":"
							+Integer.toString(lastPlayedLevel) +":"
							+Integer.toString(GameWinDone)).getBytes(), 0
							, (Integer.toString(lastUnlockedLevel)+":"
									+Integer.toString(lastPlayedLevel) +":"
									+Integer.toString(GameWinDone)).getBytes().length);
			rSettings.closeRecordStore();
		}
		catch(Exception e)
		{
			System.out.println("error in load settings");
		}
		getSettings();
	}
	
	     
///////////////handling menu screens////////////////////////	

	public void setScreenType(int set_screen_type, boolean initialise_sound)
	{
		switch(set_screen_type)
		{
		case 4:
			// The main menu opens with the continue entry (index 0) selected only when getSettings
			// offered it; otherwise index 1 is selected.
			point = addContinueIndex;
			if(initialise_sound==true)
			{
				// Only sets up the menu sound. It also sets soundState to 1, which playSound
				// resets to -1.
				GameEffects.InitialiseSounds(GameEffects.sounds[1]);
				soundState=1;
			}
			screen_type=set_screen_type;	
			break;
		}
	}
	
	static int headerPanelY = 16;
	
	static boolean showMenuPanelExitAnim = false;
	static boolean showHeaderPanelExitAnim = false;

	int helpPage = 0;
	int helpLen;
	int NUM_LINES_PER_PAGE ;
	static byte totalPage ;
	
	static final byte left_margin = 30;
	static final byte top_margin = 86;
	static final int bottom_margin = 234;
	
	
	static final byte spacing_between_lines = 11;
	/** The text scroling region height. */
	static final int text_scroling_region_height = 148;
	int scrolling_factor;
	static final int SCROLLING_RATE = 2;
	
	

	int increment_line_number;
	static final byte HELP_TEXT = 2;
	static final byte ABOUT_TEXT = 3;
	static final byte THE_EPIC_TEXT = 5;
	static String[] currStr;
	
	//drawing the scroller for scrolling lines
	void drawScroller(Graphics g)
	{
		// The scroller image holds both arrows side by side. The clip shows half or all of it, 48
		// px above the bottom edge.
		int diffY = 48;
		if(helpPage==0)
		{

			//draw next scroll bar
			g.setClip(120-scroller.getWidth()/4, 320-diffY-scroller.getHeight(), scroller.getWidth()/2, scroller.getHeight());
			g.drawImage(scroller, 120-scroller.getWidth()*3/4, 320-diffY-scroller.getHeight(), Graphics.TOP | Graphics.LEFT);
			g.setClip(0,0,240,320);
		}
		else if(helpPage==totalPage-1)
		{
			//draw prev scroll bar
			g.setClip(120-scroller.getWidth()/4, 320-diffY-scroller.getHeight(), scroller.getWidth()/2, scroller.getHeight());
			// Last page: the image starts at the clip edge, so only its left half shows.
			g.drawImage(scroller, 120-scroller.getWidth()/4, 320-diffY-scroller.getHeight(), Graphics.TOP | Graphics.LEFT);
			g.setClip(0,0,240,320);
		}
		else
		{
			//draw both scroll bar
			g.setClip(120-scroller.getWidth()/2, 320-diffY-scroller.getHeight(), scroller.getWidth(), scroller.getHeight());
			g.drawImage(scroller, 120-scroller.getWidth()/2, 320-diffY-scroller.getHeight(), Graphics.TOP | Graphics.LEFT);
			g.setClip(0,0,240,320);
		}
		// Restores the full-screen clip for later drawing.
		g.setClip(0,0,240,320);
	}
	
	void draw_TheEpic(Graphics g, boolean ingame_epic)
	{
		int k = 0;
		if(currStr == null)
		{
			currStr = loadTextArray(THE_EPIC_TEXT, "/Text_Data/InterfaceStringArray");
		}
		helpLen = currStr.length;
		
		// Page count is the ceiling of lines/NUM_LINES_PER_PAGE, e.g. 25 lines at 10 per page
		// gives 3. NUM_LINES_PER_PAGE must be non-zero before this runs.
		if(currStr.length% NUM_LINES_PER_PAGE ==0)
		{
			totalPage = (byte)(currStr.length/NUM_LINES_PER_PAGE);
		}
		else
		{
			totalPage = (byte)((currStr.length/NUM_LINES_PER_PAGE) + 1);
		}
		int temp;
		// End index (exclusive) of the current page: min((helpPage+1)*N, helpLen).
		if((helpPage*NUM_LINES_PER_PAGE + NUM_LINES_PER_PAGE)<helpLen)
			temp = (helpPage*NUM_LINES_PER_PAGE + NUM_LINES_PER_PAGE);
		else
			temp = helpLen;
		// Text shows only once the header panel has settled at y=16, or while it animates out.
		if((headerPanelY == 16) || showHeaderPanelExitAnim)
		{
			for(int i=helpPage*NUM_LINES_PER_PAGE;i<temp;i++)
			{
				if(ingame_epic)
				{
					drawMenuFont(g, currStr[i], left_margin, top_margin + k*spacing_between_lines, 0);							
				}
				else
				{
					drawMenuFont(g, currStr[i], left_margin, top_margin +k*spacing_between_lines, 1);
				}
				k++;
			}
			
				if(!ingame_epic)
					drawScroller(g);
			
		}
		// Page counter "n/total" at the bottom left, 1-based.
		if(!ingame_epic)
			drawMenuFont(g, ""+(helpPage+1)+"/"+totalPage, 10, 306, 0);
	}
	
	void draw_TheIngameEpic(Graphics g)
	{
		int k = 0;
		if(currStr == null)
		{
			currStr = loadTextArray(THE_EPIC_TEXT, "/Text_Data/InterfaceStringArray");
		}
		helpLen = currStr.length;
		// Only the first NUM_LINES_PER_PAGE lines of the epic text ever scroll.
		for(int i = 0;i < NUM_LINES_PER_PAGE;i++)
		{
			// Line i starts at 234+11i and rises 2 px per frame. It is drawn only strictly between
			// y=86 and y=234, so line i first shows on the frame after 5.5*i.
			int temp_bottom = bottom_margin + i*spacing_between_lines - SCROLLING_RATE*scrolling_factor;
			
			if((temp_bottom < bottom_margin) && (temp_bottom > top_margin))
			{
				drawMenuFont(g, currStr[i], 16, temp_bottom, 0);
			}
			
		}
		scrolling_factor++;
	}
	
	
	void draw_Help(Graphics g)
	{
		int k = 0;
		if(currStr == null)
		{
			currStr = loadTextArray(HELP_TEXT, "/Text_Data/InterfaceStringArray");
		}
		helpLen = currStr.length;
		
		if(currStr.length% NUM_LINES_PER_PAGE ==0)
		{
			totalPage = (byte)(currStr.length/NUM_LINES_PER_PAGE);
		}
		else
		{
			totalPage = (byte)((currStr.length/NUM_LINES_PER_PAGE) + 1);
		}
		int temp;
		if((helpPage*NUM_LINES_PER_PAGE + NUM_LINES_PER_PAGE)<helpLen)
			temp = (helpPage*NUM_LINES_PER_PAGE + NUM_LINES_PER_PAGE);
		else
			temp = helpLen;
		int length;
		byte lengthZeroStr = 0;
		
		if((headerPanelY == 16) || showHeaderPanelExitAnim)
		{
			for(int i=helpPage*NUM_LINES_PER_PAGE;i<temp;i++)
			{
				length = getWidthOfStringForMenuFont(currStr[i]);
				// Each empty line seen so far on this page pulls the following lines up by 6 px.
				// The count restarts on each page.
				if(length ==0)
				{
					++lengthZeroStr;
				}
				// Lines 1, 4, 7 and 10 use font style 0; all other lines use style 1.
				if((i==1)||(i==4)||(i==7)||(i==10))
					drawMenuFont(g, currStr[i], 120-getWidthOfStringForMenuFont(currStr[i])/2, top_margin + (k*spacing_between_lines)-lengthZeroStr*6, 0);
				else
					drawMenuFont(g, currStr[i], 120-getWidthOfStringForMenuFont(currStr[i])/2, top_margin + (k*spacing_between_lines)-lengthZeroStr*6, 1);

				k++;
			}
		}
	}
	/**
	 * The about text is not paged. Every line is drawn centred, starting at y=111.
	 */
	void draw_About(Graphics g)
	{
		if(currStr == null)
		{
			currStr = loadTextArray(ABOUT_TEXT, "/Text_Data/InterfaceStringArray");
		}
		if((headerPanelY == 16)||showHeaderPanelExitAnim)
			for(int i=0;i<currStr.length;i++)
			{
				drawMenuFont(g, currStr[i], 120-getWidthOfStringForMenuFont(currStr[i])/2, 111+i*spacing_between_lines, 1);
			}
	}
	///////////////done with stuff related to menu screens/////////
}
