import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

// -----------------------------------------------------------------------------------
final class Abhimanyu_3D_Canvas extends Canvas implements Runnable, GameConstants{
	
	// ----------------------------------------For Menu FONT Purpose--------------------------------------	
	//images for menus
	static Image menu_font = null;
    /**
     * Both font sheets are static because drawMenuFont and getWidthOfStringForMenuFont are static.
     * They must be loaded before any text is drawn, since Graphics.drawImage throws
     * NullPointerException on a null image.
     */
    static Image menu_font_selected = null;
    Image menu_bg_1 = null;
    
    // images for the dialogue box
    Image ingame_dialogue_box = null;
    /**
     * Holds faces 1 to 5 for drawDialogueBox, which reads entry dialogue_face - 1.
     */
    Image image_dialogue_faces[] = new Image[5];
    
   // images for health bar drawing
    Image ingame_health_bar = null;
   
    
    /**
     * The width is also used as the x position of the rotated right half of the dialogue box.
     */
    int ingame_dialogue_box_width = 0;
    int ingame_dialogue_box_height = 0;
    int ingame_health_bar_height = 0;
    int ingame_health_meter_height = 0;
    
    /**
     * While false, drawHealthMeters slides the player's meter up by 6 pixels per call until it
     * rests at its final row.
     */
    boolean abhimanyu_health_meter_hide = false;

    /**
     * Both values start at 0. While the meter is hidden they are parked above the screen at -47
     * and -40.
     */
    int ingame_shakuni_health_bar_height = 0;
    int ingame_shakuni_health_meter_height = 0;
    /**
     * Shakuni's meter starts hidden, so it slides in from the top only once this is cleared.
     */
    boolean shakuni_health_meter_hide = true;
    private int point = 0;
    /**
     * This is a byte counter, so updateTextBlinking needs a factor from 1 to 127 for the count to
     * reach it before wrapping.
     */
    byte    text_blinking = 0;
    boolean text_blinking_visibility = false;

    // game state which type of screen are we displaying now
    public  int     screen_type = 0;
	
	/**
	 * gamePaused clears this flag.
	 */
	private boolean game_not_paused = true;
	
	// create the object for the enemy Kings
    EnemyKing [] enemy_king = new EnemyKing[3];
    
    // the current level
    public int level = 1;
	
	
	// current sequence no
    public int  sequence = 0;
    /**
     * Only the value 1 selects the alternate transition animations in SeqTransitionB4Hotspot and
     * SeqTransitionHotspot. Every other value takes the default branch.
     */
    int sequence_transition_type = 0;

    // boolean to decide if an ememy King is dead and whether to play the Death animation of the king or not
    boolean enemy_king_1_for_current_level_dead = false;
    
    // boolean to tell us whether to play the end game, health regeneration text or not
    boolean sequence_completed_was_health_regen = false;
    
    // boolean to show the play again screen after the game is won
    boolean game_win_to_main_menu = false;
    
    // boolean to print the completion text to the screen
    boolean game_win_text_message_screen = false;
    
    // boolean to tell us whether the current level is completed
    boolean level_completed = false;
    
    // --------------------------Health of enemy and Abhimanyu related variables----------------------
    // this variable is for storing the health data of the Abhimanyu at the begining of the sequence
    int abhimanyu_health_stored_at_sequence_beginning = 0;
    /**
     * Health is a percentage from 0 to 100. The bar fill width is computed as health * 57 / 100.
     */
    int abhimanyu_current_health_left = 100;
    /**
     * This starts at 0, so the meter fills up from empty at 5 per call: 20 calls to reach 100.
     */
    int abhimanyu_health_on_display_meter = 0;
    /**
     * Enemy health is refilled to 100 by reloadHealth on every start or restart.
     */
    int enemy_king_current_health_left = 0;
    /**
     * Like the player's display value, this trails the real enemy health by 5 per call.
     */
    int enemy_king_health_on_display_meter = 0;
    
    // arrays marking the target paths and the hotspots before them
    int target_path_vacant_array[] = new int[4];
    /**
     * Indexed by the same collision point as target_path_vacant_array, so valid indexes are 0 to
     * 3.
     */
    boolean target_b4_hotspot_occupied_array[] = new boolean[4];
    
    // boolean to tell us whether the enemy king is dead
    boolean enemy_king_dead = false;
        
    /********************************** FOR CHARACTERS *************************************/
    
    //font char array offsets
    static short menuFontUpperCaseCharsClipX[] =
    {       0,7,12,17,22,27,31,37,43,45,
            47,53,58,67,73,79,83,90,95,100,
            107,113,121,133,140,147 };

    /**
     * The three upper-case tables are indexed by c - 65, so 'A' is entry 0 and 'Z' is entry 25.
     * All three need 26 entries. For example, 'W' is entry 22: it sits at sheet x 121 and is 12
     * pixels wide.
     */
    static byte menuFontUpperCaseCharsClipW[] =
    {       7,5,5,5,5,4,6,6,2,2,
            6,5,9,6,6,4,7,5,5,7,
            6,8,12,7,7,5 };

    /**
     * Glyph heights used for the clip. A taller entry only widens the clip; it does not move the
     * glyph.
     */
    static byte menuFontUpperCaseCharsClipH[] =
    {       7,7,7,7,7,7,7,7,7,9,
            7,7,7,7,7,7,8,7,7,7,
            7,7,7,7,7,7 };

    /**
     * The digit tables are indexed by c - 48. '0' sits at sheet x 193, after '9' at 188.
     */
    static short menuFontDecimalCharsClipX[] =
    {       193,152,156,161,165,170,174,179,183,188 };

    /**
     * This per-digit lift is subtracted from y, so entries of 1 place the sheet one row lower than
     * entries of 2.
     */
    static byte menuFontDecimalCharsClipY[] =
    {       2,2,2,2,2,2,1,1,2,2 };

    static byte menuFontDecimalCharsClipW[] =
    {       5,4,5,4,5,4,5,4,5,5 };

    static byte menuFontDecimalCharsClipH[] =
    {       7,7,7,7,7,7,8,8,7,8 };
    
    public static final int TILE_WIDTH = 20;
    public static final int TILE_HEIGHT = 20;
     
    /*******************************FONT DRAWING *****************************************/
    //------------------------- function to draw the Main Menu Font ----------------------------
    public static void drawMenuFont(Graphics g, String str, int x, int y, int color)
    {
    	// Draws text from a sprite sheet by clipping to one glyph cell and drawing the whole sheet
    	// shifted so that glyph lands in the cell. Colour 0 uses the normal sheet and 1 the
    	// selected sheet. Any other colour draws nothing but still advances x. Lower-case letters
    	// use the upper-case glyphs. Characters not handled below are neither drawn nor given
    	// width. On return the clip is left at the full 240x320 screen, not the caller's clip. A
    	// null string throws NullPointerException.
    	int     stringLength = str.length();
        char    c1;
        char    c;
        // This one-pixel gap is added after every glyph except the space, including after the last
        // glyph.
        byte    hSpacing = 1;

        for(int i = 0; i < stringLength; i++)
        {
            c1 = str.charAt(i);
            // Upper-casing first means 'a' and 'A' draw the same glyph and take the same width.
            c = Character.toUpperCase(c1);

            //draw the character
            if(c >= 65 && c <= 90)
            {
                
                //the the clip for the char
                g.setClip(x, y, menuFontUpperCaseCharsClipW[c - 65],menuFontUpperCaseCharsClipH[c - 65]);

                //now draw the char
                if(color == 0)
                {
                	 // For 'B' at x 10, the clip covers 10..14 and the sheet is drawn at 10 - 7 =
                	 // 3, so sheet column 7 lands at x 10. The y - 2 places sheet row 2 at the top
                	 // of the clip.
                	 g.drawImage(menu_font, x - menuFontUpperCaseCharsClipX[c - 65], y-2, 20);
                }
                else
                    if(color == 1)
                    {
                    	// When the colour is neither 0 nor 1, neither draw call runs, yet x still
                    	// advances below.
                    	g.drawImage(menu_font_selected, x - menuFontUpperCaseCharsClipX[c - 65], y-2, 20);
                    }
                
             	//make sure x is aligned with the actual pixels
                x += (menuFontUpperCaseCharsClipW[c - 65] + hSpacing);
            }
            //draw the number
            else
                if(c >= 48 && c <= 57)
                {
                    //set the clip
                    g.setClip(x, y, menuFontDecimalCharsClipW[c - 48], menuFontDecimalCharsClipH[c - 48]);

                    //now draw the char
                    if(color == 0)
                    {
                    	// Digits subtract their own lift from menuFontDecimalCharsClipY instead of
                    	// the fixed 2 used for letters.
                    	g.drawImage(menu_font, x - menuFontDecimalCharsClipX[c - 48],y - menuFontDecimalCharsClipY[c - 48], 20);
                    }
                    else
                        if(color == 1)
                        {
                        	g.drawImage(menu_font_selected, x - menuFontDecimalCharsClipX[c - 48],y - menuFontDecimalCharsClipY[c - 48], 20);
                        }
                    	

                    //make sure x is aligned with the actual pixels
                    x += (menuFontDecimalCharsClipW[c - 48] + hSpacing);
                }
                //its a space
                else
                    if(c == 32)
                    {
                        // A space draws nothing and adds 4 pixels with no extra hSpacing.
                        x += 4;
                    }
                    //its a period
                    else
                        if(c == 46)
                        {
                            //set the clip
                            g.setClip(x, y, 2, 7);

                            //draw the char
                            if(color ==0)
                            {
                            	// The punctuation glyphs below use fixed sheet offsets and sizes
                            	// instead of table entries.
                            	g.drawImage(menu_font, x - 198, y-2, 20);
                            }
                            else
                                if(color ==1)
                                {
                                	g.drawImage(menu_font_selected, x - 198, y-2, 20);
                                }
                            

                            x += (2 + hSpacing);
                        }
                        //its a comma
                        else
                            if(c == 44)
                            {
                                //set the clip
                                g.setClip(x, y, 2, 8);

                                //draw the char
                                if(color == 0)
                                {
                                	g.drawImage(menu_font, x - 200, y-2, 20);
                                }
                                else
                                    if(color == 1)
                                    {
                                    	g.drawImage(menu_font_selected, x - 200, y-2, 20);
                                    }
                                

                                x += (2 + hSpacing);
                            }
                            //its a /
                            else
                                if(c == '/')
                                {
                                    //set the clip
                                    g.setClip(x, y, 3, 9);

                                    //draw the char
                                    if(color == 0)
                                    {
                                    	g.drawImage(menu_font, x - 202, y-1, 20);
                                    }
                                    else
                                        if(color == 1)
                                        {
                                        	g.drawImage(menu_font_selected, x - 202, y-1, 20);
                                        }
                                    	

                                    x += (3 + hSpacing);
                                }
                                //its a ?
                                else
                                    if(c == '?')
                                    {
                                        //set the clip
                                        g.setClip(x, y, 5, 9);

                                        //draw the char
                                        if(color == 0)
                                        {
                                        	g.drawImage(menu_font, x - 205, y-1, 20);
                                        }
                                        else
                                            if(color == 1)
                                            {
                                            	g.drawImage(menu_font_selected, x - 205, y-1, 20);
                                            }
                                        

                                        x += (5 + hSpacing);
                                    }
                                    //its a '
                                    else
                                        if((c == (char) 146) || (c == (char) 39))
                                        {
                                            //set the clip
                                            g.setClip(x, y, 2, 8);

                                            //draw the char
                                            if(color == 0)
                                            {
                                            	// (char)146 and (char)39 share this apostrophe glyph
                                            	// at sheet x 210.
                                            	g.drawImage(menu_font, x - 210, y-1, 20);
                                            }
                                            else
                                                if(color == 1)
                                                {
                                                	g.drawImage(menu_font_selected, x - 210, y-1, 20);
                                                }
                                            

                                            x += (2 + hSpacing);
                                        }
                                        //its a !
                                        else
                                            if(c == 33)
                                            {
                                                //set the clip
                                                g.setClip(x, y, 2, 9);

                                                //draw the char
                                                if(color == 0)
                                                {
                                                	g.drawImage(menu_font, x - 212, y-1, 20);
                                                }
                                                else
                                                    if(color == 1)
                                                    {
                                                    	g.drawImage(menu_font_selected, x - 212, y-1, 20);
                                                    }
                                                

                                                x += (2 + hSpacing);
                                            }
                                            //its a @
                                            else
                                                if(c == 64)
                                                {
                                                    //set the clip
                                                    g.setClip(x, y, 9, 10);

                                                    //draw the char
                                                    if(color == 0)
                                                    {
                                                    	g.drawImage(menu_font, x - 214, y-1, 20);
                                                    }
                                                    else
                                                        if(color == 1)
                                                        {
                                                        	g.drawImage(menu_font_selected, x - 214, y-1, 20);
                                                        }
                                                    

                                                    x += (9 + hSpacing);
                                                }
                                                //its a #
                                                else
                                                    if(c == 35)
                                                    {
                                                        //set the clip
                                                        g.setClip(x, y, 8, 9);

                                                        //draw the char
                                                        if(color == 0)
                                                        {
                                                        	g.drawImage(menu_font, x - 223, y-1, 20);
                                                        }
                                                        else
                                                            if(color == 1)
                                                            {
                                                            	g.drawImage(menu_font_selected, x - 223, y-1, 20);
                                                            }
                                                        

                                                        x += (8 + hSpacing);
                                                    }
                                                    //its a %
                                                    else
                                                        if(c == 37)
                                                        {
                                                            //set the clip
                                                            g.setClip(x, y, 9, 9);

                                                            //draw the char
                                                            if(color == 0)
                                                            {
                                                            	g.drawImage(menu_font, x - 231, y-1, 20);
                                                            }
                                                            else
                                                                if(color == 1)
                                                                {
                                                                	g.drawImage(menu_font_selected, x - 231, y-1, 20);
                                                                }
                                                             

                                                            x += (9 + hSpacing);
                                                        }
                                                        //its a &
                                                        else
                                                            if(c == 38)
                                                            {
                                                                //set the clip
                                                                g.setClip(x, y, 9, 9);

                                                                //draw the char
                                                                if(color == 0)
                                                                {
                                                                	g.drawImage(menu_font, x - 240, y-1, 20);
                                                                }
                                                                else
                                                                    if(color == 1)
                                                                    {
                                                                    	g.drawImage(menu_font_selected, x - 240, y-1, 20);
                                                                    }
                                                                
                                                                
                                                                x += (9 + hSpacing);
                                                            }
                                                            //its a *
                                                            else
                                                                if(c == 42)
                                                                {
                                                                    //set the clip
                                                                    g.setClip(x, y, 9, 9);

                                                                    //draw the char
                                                                    if(color == 0)
                                                                    {
                                                                    	g.drawImage(menu_font, x - 249, y-1, 20);
                                                                    }
                                                                    else
                                                                        if(color == 1)
                                                                        {
                                                                        	g.drawImage(menu_font_selected, x - 249, y-1, 20);
                                                                        }
                                                                    
                                                                    
                                                                    x += (9 + hSpacing);
                                                                }
                                                                //its a (
                                                                else
                                                                    if(c == 40)
                                                                    {
                                                                        //set the clip
                                                                        g.setClip(x, y, 3, 9);

                                                                        //draw the char
                                                                        if(color == 0)
                                                                        {
                                                                        	g.drawImage(menu_font, x - 258, y-1, 20);
                                                                        }
                                                                        else
                                                                            if(color == 1)
                                                                            {
                                                                            	g.drawImage(menu_font_selected, x - 258, y-1, 20);
                                                                            }
                                                                        
                                                                        x += (3 + hSpacing);
                                                                    }
                                                                    //its a )
                                                                    else
                                                                        if(c == 41)
                                                                        {
                                                                            //set the clip
                                                                            g.setClip(x, y, 3, 9);

                                                                            //draw the char
                                                                            if(color == 0)
                                                                            {
                                                                            	g.drawImage(menu_font, x - 261, y-1, 20);
                                                                            }
                                                                            else
                                                                                if(color == 1)
                                                                                {
                                                                                	g.drawImage(menu_font_selected, x - 261, y-1, 20);
                                                                                }
                                                                           
                                                                            
                                                                            x += (3 + hSpacing);
                                                                        }
                                                                        //its a -
                                                                        else
                                                                            if(c == 45)
                                                                            {
                                                                                //set the clip
                                                                                g.setClip(x, y, 4, 7);

                                                                                //draw the char
                                                                                if(color == 0)
                                                                                {
                                                                                	g.drawImage(menu_font, x - 264, y-2, 20);
                                                                                }
                                                                                else
                                                                                    if(color == 1)
                                                                                    {
                                                                                    	g.drawImage(menu_font_selected, x - 264, y-2, 20);
                                                                                    }
                                                                                

                                                                                x += (4 + hSpacing);
                                                                            }
                                                                            //its a "
                                                                            else
                                                                                if(c == 34)
                                                                                {
                                                                                    //set the clip
                                                                                    g.setClip(x, y, 3, 9);

                                                                                    //draw the char
                                                                                    if(color == 0)
                                                                                    {
                                                                                    	// The double quote is drawn with no vertical lift,
                                                                                    	// so sheet row 0 lands at y.
                                                                                    	g.drawImage(menu_font, x - 268, y-0, 20);
                                                                                    }
                                                                                    else
                                                                                        if(color == 1)
                                                                                        {
                                                                                        	g.drawImage(menu_font_selected, x - 268, y-0, 20);
                                                                                        }
                                                                                    
                                                                                    x += (3 + hSpacing);
                                                                                }
                                                                                //its a \
                                                                                else
                                                                                    if(c == 92)
                                                                                    {
                                                                                        //set the clip
                                                                                        g.setClip(x, y, 3, 9);

                                                                                        //draw the char
                                                                                        if(color == 0)
                                                                                        {
                                                                                        	g.drawImage(menu_font, x - 271, y-1, 20);
                                                                                        }
                                                                                        else
                                                                                            if(color == 1)
                                                                                            {
                                                                                            	g.drawImage(menu_font_selected, x - 271, y-1, 20);
                                                                                            }
                                                                                        

                                                                                        x += (3 + hSpacing);
                                                                                    }
                                                                                    //its the C for copyright
                                                                                    else
                                                                                        if(c == (char) 169)
                                                                                        {
                                                                                            //set the clip
                                                                                            g.setClip(x, y, 11, 11);

                                                                                            //draw the char
                                                                                            if(color == 0)
                                                                                            {
                                                                                            	g.drawImage(menu_font, x - 281, y, 20);
                                                                                            }
                                                                                            else
                                                                                                if(color == 1)
                                                                                                {
                                                                                                	g.drawImage(menu_font_selected, x - 281, y, 20);
                                                                                                }
                                                                                            

                                                                                            x += (11 + hSpacing);
                                                                                        }
                                                                                        //its a ~
                                                                                        else
                                                                                            if(c == 126)
                                                                                            {
                                                                                                //set the clip
                                                                                                g.setClip(x, y, 3, 9);

                                                                                                //draw the char
                                                                                                if(color == 0)
                                                                                                {
                                                                                                	g.drawImage(menu_font, x - 292, y-1, 20);
                                                                                                }
                                                                                                else
                                                                                                    if(color == 1)
                                                                                                    {
                                                                                                    	g.drawImage(menu_font_selected, x - 292, y-1, 20);
                                                                                                    }
                                                                                                
                                                                                                
                                                                                                x += (3 + hSpacing);
                                                                                            }
                                                                                            
                                                               
            
            
        }
        
        //reset the clip
        g.setClip(0, 0, 240, 320);
    }//close the function
    //--------------------------------------------------------------------------------------------
    
    //function to get the width of the string for the drawMenuFont function
    final static int getWidthOfStringForMenuFont(String str)
    {
    	// Returns the pixel width drawMenuFont advances for the same string, including the
    	// trailing one-pixel gap after the last glyph. Centred text in this class relies on these
    	// widths matching the advances in drawMenuFont. Characters with no branch add nothing, and
    	// an empty string gives 0.
    	int     stringLength = str.length();
        char c1;
        char    c;
        int     stringwidth = 0;
        byte    hSpacing = 1;

        for(int i = 0; i < stringLength; i++)
        {
            c1 = str.charAt(i);
            c = Character.toUpperCase(c1);

            //increse the lenght by char
            if(c >= 65 && c <= 90)
            {
                // For "Game Lose": G 7, A 8, M 10, E 6, space 4, L 6, O 7, S 6, E 6 gives 60
                // pixels.
                stringwidth += (menuFontUpperCaseCharsClipW[c - 65] + hSpacing);
            }
            //increse the lenght by numeral
            else
                if(c >= 48 && c <= 57)
                {
                    stringwidth += (menuFontDecimalCharsClipW[c - 48] + hSpacing);
                }
                //its a space
                else
                    if(c == 32)
                    {
                        // The space adds a flat 4 with no hSpacing, matching drawMenuFont.
                        stringwidth += 4;
                    }
                    //its a period
                    else
                        if(c == 46)
                        {
                            stringwidth += (1 + hSpacing);
                        }
                        //its a comma
                        else
                            if(c == 44)
                            {
                                stringwidth += (2 + hSpacing);
                            }
                            //its a /
                            else
                                if(c == '/')
                                {
                                    stringwidth += (3 + hSpacing);
                                }
                                //its a ?
                                else
                                    if(c == '?')
                                    {
                                        stringwidth += (4 + hSpacing);
                                    }
                                    //its a '
                                    else
                                        if((c == (char) 146) || (c == (char) 39))
                                        {
                                            stringwidth += (1 + hSpacing);
                                        }
                                        //its a !
                                        else
                                            if(c == 33)
                                            {
                                                stringwidth += (1 + hSpacing);
                                            }
                                            //its a @
                                            else
                                                if(c == 64)
                                                {
                                                    stringwidth += (7 + hSpacing);
                                                }
                                                //its a #
                                                else
                                                    if(c == 35)
                                                    {
                                                        stringwidth += (7 + hSpacing);
                                                    }
                                                    //its a %
                                                    else
                                                        if(c == 37)
                                                        {
                                                            stringwidth += (8 + hSpacing);
                                                        }
                                                        //its a &
                                                        else
                                                            if(c == 38)
                                                            {
                                                                stringwidth += (7 + hSpacing);
                                                            }
                                                            //its a *
                                                            else
                                                                if(c == 42)
                                                                {
                                                                    stringwidth += (7 + hSpacing);
                                                                }
                                                                //its a (
                                                                else
                                                                    if(c == 40)
                                                                    {
                                                                        stringwidth += (2 + hSpacing);
                                                                    }
                                                                    //its a )
                                                                    else
                                                                        if(c == 41)
                                                                        {
                                                                            stringwidth += (2 + hSpacing);
                                                                        }
                                                                        //its a -
                                                                        else
                                                                            if(c == 45)
                                                                            {
                                                                                stringwidth += (3 + hSpacing);
                                                                            }
                                                                            //its a "
                                                                            else
                                                                                if(c == 34)
                                                                                {
                                                                                    stringwidth += (3 + hSpacing);
                                                                                }
                                                                                //its a \
                                                                                else
                                                                                    if(c == 92)
                                                                                    {
                                                                                        stringwidth += (3 + hSpacing);
                                                                                    }
                                                                                    //its the C for copyright
                                                                                    else
                                                                                        if(c == (char) 169)
                                                                                        {
                                                                                            stringwidth += (11 + hSpacing);
                                                                                        }
                                                                                        //its a ~
                                                                                        else
                                                                                            if(c == 126)
                                                                                            {
                                                                                                stringwidth += (3 + hSpacing);
                                                                                            }
                                                                                            
                                                               
            
            
        }//close the for loop

        return stringwidth;
    }//close the function
    // --------------------------------------------------------------------------------------------------
    //function for blinking
    private void updateTextBlinking(int text_blinking_factor)
    {
    	// The counter counts up and is reset to 0 whenever it reaches the factor, so the modulo
    	// acts as an equality test. With a factor of 5, visibility flips every 5th call, making
    	// one full blink 10 calls. A factor of 0 throws ArithmeticException.
    	text_blinking++;
        if ((text_blinking % text_blinking_factor == 0))
        {
           if (text_blinking_visibility == true)
           {
             text_blinking_visibility = false;
           }
           else text_blinking_visibility = true;
           
           text_blinking = 0;
         }
    }
    
    // ----------------------------------------------------------------------------------------------------
    // function to draw the dialogue box
    private void drawDialogueBox(Graphics g, int x, int y, int dialogue_face)
    {
    	// Draws the box as two halves: the image, then the same image rotated 180 degrees. The
    	// second half is placed at x = ingame_dialogue_box_width whatever x is passed, so the
    	// halves join only when x is 0. Faces 1 to 5 are drawn over the box. Any other face value
    	// draws the box alone.
    	int x_co_ord, y_co_ord;
    	// left block
    	g.drawImage(ingame_dialogue_box, x, y, Graphics.LEFT | Graphics.TOP);
    	
    	// rotated copy of the block beside it
    	g.drawRegion(ingame_dialogue_box, 0, 0, ingame_dialogue_box_width, ingame_dialogue_box_height, Sprite.TRANS_ROT180, ingame_dialogue_box_width, y, Graphics.LEFT | Graphics.TOP);
    	
    	 // now considering the dialogue face to print the Dialogue Face
        switch(dialogue_face){
        case 1:
        case 2:
        	x_co_ord = x + 4;
        	y_co_ord = y + 5;
        	// Faces 1, 2, 4 and 5 are left-anchored 4 pixels in and 5 down from the box corner.
        	g.drawImage(image_dialogue_faces[dialogue_face - 1], x_co_ord, y_co_ord, Graphics.LEFT | Graphics.TOP);
        	break;
        case 3:
        	x_co_ord = x + 236;
        	y_co_ord = y + 5;
        	// Face 3 is anchored by its right edge at x + 236. With x at 0 that is 4 pixels from
        	// the right edge of the 240-wide screen, mirroring the left margin of the other faces.
        	g.drawImage(image_dialogue_faces[dialogue_face - 1], x_co_ord, y_co_ord, Graphics.RIGHT | Graphics.TOP);
        	break;
        case 4:
    	case 5:
        	x_co_ord = x + 4;
        	y_co_ord = y + 5;
        	g.drawImage(image_dialogue_faces[dialogue_face - 1], x_co_ord, y_co_ord, Graphics.LEFT | Graphics.TOP);
        	break;
        }
    
    }
        
    // -----------------------------------------------------------------------------------
    // this function is used to draw the healthmeter on the screen
    private void drawHealthMeters(Graphics g)
    {
    	// for the abhimanyu's health meter
    	// if we have requested to hide it
        if (abhimanyu_health_meter_hide){
        	// set it to the Max possible region so that we dont actually see it on the screen
        	// this will make it come from the bottom
        	ingame_health_meter_height = 320;
        	// Hiding parks the meter below the 320-pixel screen. Showing then slides it up by 6
        	// per call. From 341 the bar passes 299 after 7 calls; the 8th would give 293, so it
        	// is snapped to 298. The border top is snapped to 274 at the same time.
        	ingame_health_bar_height = 341;
        }
        // otherwise we have requested to show it
        else {
        	// Once snapped to 298 the bar stops moving. Without this check it would keep dropping
        	// by 6 and be snapped back every frame. If the meter was never hidden, the bar starts
        	// at 0, which is already below 298, so it snaps straight into place.
        	if(ingame_health_bar_height != 298){
        		ingame_health_bar_height -= 6;
        		ingame_health_meter_height -= 6;
        	}
        	// set it to the max possible value of uposition from where we want it
        	if(ingame_health_bar_height < 298){
        		// Both heights are snapped together so the border and the fill stay aligned after
        		// the slide.
        		ingame_health_bar_height = 298;
        		ingame_health_meter_height = 274;
        	}
        }
        
        // change the display meter
        if(abhimanyu_health_on_display_meter > abhimanyu_current_health_left)
        	// in level 5, sequence 7 the abhimanyu's health drains qucikly
        	if(level == 5 && sequence == 7)
        		abhimanyu_health_on_display_meter -= 10;
        	else
        		abhimanyu_health_on_display_meter -= 5;
        else if(abhimanyu_health_on_display_meter < abhimanyu_current_health_left)
        	abhimanyu_health_on_display_meter += 5;       		
                	
    	// --------------------------Printing the healthbar of the player ----------------------------
    	// set the clip region and draw the border of the health meter
        g.setClip(4, ingame_health_meter_height, 105, 39);
        // The sheet is drawn 47 pixels above the clip, so only sheet rows 47 to 85 show as the
        // border. With the meter at 274 the sheet top is at 227 and the clip spans rows 274 to
        // 312.
        g.drawImage(ingame_health_bar, 4, ingame_health_meter_height - 47, Graphics.LEFT | Graphics.TOP);
        // set back the clip region to the entire screen region of the canvas 
        g.setClip(0, 0, 240, 320);    	    
    	    
        
        // draw the filled part of the bar according to the displayed health
        g.setClip(41, ingame_health_bar_height, (abhimanyu_health_on_display_meter * 57)/100, 7);
        // The fill clip starts at x 41 and the sheet at x 4, so sheet column 37 onward shows. The
        // sheet is drawn 87 rows up, so sheet row 87 lands on the bar row. Width follows the
        // display value, which moves 5 per call toward the real health (10 while draining in level
        // 5, sequence 7). For example, 100 gives 57 pixels and 50 gives 28 after integer division.
        // The display value lands exactly on the target only when the gap is a multiple of the
        // step; otherwise it alternates around it.
        g.drawImage(ingame_health_bar, 4, ingame_health_bar_height - 87, Graphics.LEFT | Graphics.TOP);
        // The full-screen clip is restored after each bar so later drawing is not cut off.
        g.setClip(0, 0, 240, 320);
        
        // ------------------------------shakuni's healthmeter---------------------------------------
     // Only display shakuni's healthbar if its level 3 and shakuni is not dead
        if((level == 3) && (enemy_king_1_for_current_level_dead == false)){
        	// for shakuni's health meter if we have requested to hide it
            if (shakuni_health_meter_hide){
            	// set it to the Max possible region so that we dont actually see it on the screen
            	// this will make it come from the top
            	ingame_shakuni_health_meter_height = -47;
            	// Shakuni's meter is parked above the screen and slides down by 6 per call. From
            	// -40 the bar reaches 2 after 7 calls; the 8th would give 8, so it is snapped to 7
            	// and the border to 1.
            	ingame_shakuni_health_bar_height = -40;
            }
            // otherwise we have requested to show it
            else {
            	// As with the player's bar, this check stops the slide once the bar rests at 7.
            	if(ingame_shakuni_health_bar_height != 7){
            		ingame_shakuni_health_bar_height += 6;
            		ingame_shakuni_health_meter_height += 6;
            	}
            	// set it to the max possible value of u position from where we want it
            	if(ingame_shakuni_health_bar_height > 7){
            		ingame_shakuni_health_bar_height = 7;
            		ingame_shakuni_health_meter_height = 1;
            	}
            }
               
            // change the display meter
            if(enemy_king_health_on_display_meter > enemy_king_current_health_left)
            		enemy_king_health_on_display_meter -= 5;
            else if(enemy_king_health_on_display_meter < enemy_king_current_health_left)
                    enemy_king_health_on_display_meter += 5;
        	    	
        	// --------------------------Printing shakuni's healthbar----------------------------
        	// set the clip region and draw the border of the health meter
            g.setClip(142, ingame_shakuni_health_meter_height, 96, 47);
            // The clip starts at x 142 and the sheet at x 132, so sheet column 10 onward forms
            // Shakuni's border. The sheet is drawn with no vertical offset here.
            g.drawImage(ingame_health_bar, 132, ingame_shakuni_health_meter_height - 0, Graphics.LEFT| Graphics.TOP);
            // set back the clip region to the entire screen region of the canvas 
            g.setClip(0, 0, 240, 320);    	    
            
            // draw the filled part of the bar according to the displayed health
            g.setClip(153 + ((57 * (100 - enemy_king_health_on_display_meter))/100), ingame_shakuni_health_bar_height, 57, 7);
            // The sheet at x 116 puts sheet column 37 at x 153, the same fill strip as the
            // player's bar. The clip's left edge moves right as health falls, so this bar empties
            // from the left. For example, a display value of 60 gives 153 + 57 * 40 / 100 = 175.
            // Like the player's, this display value steps 5 per call toward the real enemy health.
            g.drawImage(ingame_health_bar, 116, ingame_shakuni_health_bar_height - 87, Graphics.LEFT | Graphics.TOP);
            g.setClip(0, 0, 240, 320);   
        }
        
    }    
    
    /**
     * A restart reloads the player's health saved at the beginning of the sequence. A fresh
     * sequence starts at 100.
     */
    private void reloadHealth(boolean sequence_is_restarted)
    {
    	// if the sequecne is restarted then health is set back to the value stored at the beginning of the sequence
    	if (sequence_is_restarted)
    	    	abhimanyu_current_health_left = abhimanyu_health_stored_at_sequence_beginning;
    	 
    	// if the sequecnce have just started then it is 100%
    	else abhimanyu_current_health_left = 100;
    	    	
    	// The enemy is refilled to 100 in both cases.
    	enemy_king_current_health_left = 100;
    }
  
    /**
     * Draws the end-of-sequence screen. The background is chosen first: after the last level is
     * completed, the play-again or victory text screen is shown; otherwise the menu background is
     * used. The text drawn on top then depends on enemy_king_dead, level_completed, the level and
     * the sequence.
     */
    private void drawGameOver2DPart(Graphics g)
    {    	
    	// check whether we have completed the last level
		if(level_completed && level == 5){
			// print the play again message
			if(game_win_to_main_menu){
				// draw the menu background
				g.drawImage(menu_bg_1, 0, 0, Graphics.LEFT | Graphics.TOP);
				// Centring uses 120, half the 240-pixel screen width, minus half the measured
				// string width.
				drawMenuFont(g, "Play Again ?", 120 - getWidthOfStringForMenuFont("Play Again ?") / 2, 297, 1);
				// Soft key texts 3 and 4 are also used on the Try Again screen below.
				drawLeftSoftKey(g, (byte) 3);
				drawRightSoftKey(g, (byte) 4);
				
             // if the completion text message screen is to be displayed	
			} else if(game_win_text_message_screen){
                // The victory text uses drawMenuBg instead of menu_bg_1.
                drawMenuBg(g);
                drawMenuFont(g, "You have defeated the", 120 - getWidthOfStringForMenuFont("You have defeated the") / 2, 140, 1);
				drawMenuFont(g, "entire Kaurava army", 120 - getWidthOfStringForMenuFont("entire Kaurava army") / 2, 150, 1);
				drawMenuFont(g, "and injured all the", 120 - getWidthOfStringForMenuFont("and injured all the") / 2, 160, 1);
				drawMenuFont(g, "Maharathi's including", 120 - getWidthOfStringForMenuFont("Maharathi's including") / 2, 170, 1);
				drawMenuFont(g, "Duryodhan.", 120 - getWidthOfStringForMenuFont("Duryodhan.") / 2, 180, 1);
				// The closing line uses colour 0, while the lines above use colour 1.
				drawMenuFont(g, "You are a true Hero.", 120 - getWidthOfStringForMenuFont("You are a true Hero.") / 2, 200, 0);
			}
			else// draw the menu background
			g.drawImage(menu_bg_1, 0, 0, Graphics.LEFT | Graphics.TOP);
		} else drawMenuBg(g);
        
		// check for the Level on which it did happen
		// check for the situation , whether he has died or he has been defeated
		if(enemy_king_dead){
			// Completing the level ? no ? 
			if(level_completed){
			switch(level)
			{
			    case 1 : 
			    	
				break;
				
				case 2 : 
					
				break;
				
				case 3 : 
					
				break;
				
				case 4 : 
					
				break;
				
			    case 5 :
			    	
			    	break;
				}
			}
			
			// the enemy Kings are dead
			else
			    switch(level)
			    {
				
				case 1 : 
					// Shloka numbers are picked per level. The health-regeneration flag is checked
					// before the sequence number.
					drawShlokas(g, 27,1);
					break;
					
				// In level 2, a health-regeneration sequence gives 29, a sequence above 5 gives
				// 30, and any other gives 28.
				case 2 : 
					// Health regen sequence completion
					if(sequence_completed_was_health_regen)
						drawShlokas(g, 29, 1);
					else
						// sequence 6 completion
						if(sequence > 5)
							drawShlokas(g, 30, 1);
						// any other sequence
					    else drawShlokas(g, 28, 1);
					break;
					
				// In level 3, the sequence threshold is above 7 instead of above 5.
				case 3 :
					// Health regen sequence completion
					if(sequence_completed_was_health_regen)
						drawShlokas(g, 32, 1);
					else
						// sequence 8 completion
						if(sequence > 7)
							drawShlokas(g, 33, 1);
						// any other sequence
					    else drawShlokas(g, 31, 1);
					break;
				
				case 4 :
					// Health regen sequence completion
					if(sequence_completed_was_health_regen)
						drawShlokas(g, 35, 1);
					else
						// sequence 6 completion
						if(sequence > 5)
							drawShlokas(g, 36, 1);
						// any other sequence
					    else drawShlokas(g, 34, 1);
					break;
					
				// Level 5 has no health-regeneration case; only the sequence threshold above 3 is
				// checked.
				case 5 : 
					// sequence 4 completion
					if(sequence > 3)
							drawShlokas(g, 38, 1);
						// any other sequence
					    else drawShlokas(g, 37, 1);
					break;
					
			}
		   }	
		
			else
			{
				// "Game Lose" measures 60 pixels, so it is drawn from x 90.
				drawMenuFont(g, "Game Lose", 120 - getWidthOfStringForMenuFont("Game Lose") / 2, 147, 0);
				drawMenuFont(g, "Try Again ?", 120 - getWidthOfStringForMenuFont("Try Again ?") / 2, 240, 1);
				// draw yes and no
				drawLeftSoftKey(g, (byte) 3);
				drawRightSoftKey(g, (byte) 4);
			}
				
	}

   
    //------------------------------ function to draw the Skip key -------------------------------------
     private void drawSkipKey(Graphics g)
     {
     	// Draws a box with a 1-pixel gold border at (203, 303) and a 28x11 black inside. Right
     	// soft key text 5 is drawn over it at y 306.
     	g.setColor(0xe4b600);
        g.fillRect(203, 303, 30, 13);
        g.setColor(0x000000);
        g.fillRect(204, 304, 28, 11);
        drawRightSoftKey(g,(byte) 5);
     }
    
    //------------------------- function to set the Sequence Transition type before the hotspot ---------------------------------------
    private void SeqTransitionB4Hotspot(int enemy_king_collision_point){
    	
        // Only for transition type 1
        if(sequence_transition_type == 1)
        {
        	// Transition type 1 uses animation value 5 for king 0; all other types use 6.
        	setEnemyKingAnimation(0, 5, -1);
        	
    		// The new collision point is computed from the previous translation and the previous
    		// point. It is then stored as the previous point, so the next call starts from it.
    		enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp, enemy_king[0].enemyKing_prev_translation_value,  enemy_king[0].enemyKing_prev_collision_point);
        	enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
    		
        	// This variable is used to mark the b4 hotspot of the enemy that is been excused as occupied
    		target_path_vacant_array[enemy_king_collision_point] = 1;
    		// Both marks use the caller's index, not the point just recomputed, so the caller's
    		// value must be 0 to 3 or the array write throws ArrayIndexOutOfBoundsException.
    		target_b4_hotspot_occupied_array[enemy_king_collision_point] = true;
    		
        } 
        // everything else
        else {
        	setEnemyKingAnimation(0, 6, -1);
    		enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp, enemy_king[0].enemyKing_prev_translation_value,  enemy_king[0].enemyKing_prev_collision_point);
        	enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
        }   	
    }
    
    //  ------------- function to set the sequence transition type at the hotspot ----------------
    private void SeqTransitionHotspot(){
    	// Only for transition type 1
        if(sequence_transition_type == 1)
        {
        	// The animation is set before any sequence jump. Only level 2 sequence 3 and level 3
        	// sequences 2 and 8 jump; every other level and sequence keeps its number.
        	setEnemyKingAnimation(0, 14, -1);
        	
            switch(level){
            case 2:
            	if(sequence == 3)
            		setNewSequenceAs(2);
            	break;
            case 3:
            	if(sequence == 2) 
                	setNewSequenceAs(5);	
            	else if (sequence == 8){
            		setNewSequenceAs(9);
            	} 
                break;	
            }
        	
        } 
        // everything else
        else {
        	// This branch matches the default branch of SeqTransitionB4Hotspot: animation value 6
        	// plus a collision-point update.
        	setEnemyKingAnimation(0, 6, -1);
    		enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp, enemy_king[0].enemyKing_prev_translation_value,  enemy_king[0].enemyKing_prev_collision_point);
        	enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
        } 
    	
    }
    
    //------------ function to draw the Left and right soft key of the canvas---------
    private void drawLeftSoftKey(Graphics g,byte key_value)
    {
    	//set the soft key text for the screen
        drawMenuFont(g, GameConstants.softKeyText[key_value], 10, 306 , 0);
    }
    
    /**
     * The text is right-aligned 10 pixels from the right edge. A 30-pixel label starts at x 200.
     */
    private void drawRightSoftKey(Graphics g,byte key_value)
    {
    	//set the soft key text for the screen
        drawMenuFont(g, GameConstants.softKeyText[key_value], 240 - getWidthOfStringForMenuFont(GameConstants.softKeyText[key_value]) - 10, 306 , 0);
    }

    /* -------------------------The Event Function----------------------*/
	
	//function to send that the game is paused
    public void gamePaused()
    {
    	// reset the animation variables of the level Select screen
    	resetMenuAnimVariables(true);
    	// By this point the level-select animation variables have already been reset. The menu
    	// images are loaded before the in-game images are released.
    	game_not_paused = false;
    	// load the menu images agian
		loadMenuImages(false);
	    
		//free the in game images
		unloadIngameImages();
    	
        // point is reset so the pause screen starts from its first entry.
        point = 0;
        // The screen type changes only after the menu images are back and the in-game images are
        // released.
        screen_type = 10;
    }
    
}
