import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

final class Abhimanyu_3D_Canvas extends Canvas implements Runnable, GameConstants {
    /*********************** 2D MENU VARIABLES BELOW **************************/

    /*** Menu and loading variables**/
    /*** 2D images used throughout the game ***/
    Image mauj_logo = null;
    Image menu_splash = null;
    static Image menu_panel = null;
    static Image level_lock = null;
    Image menu_loader_arrow = null;

    boolean animate_menu;

    Image image_time_stop_meter = null;
    Image image_time_stop_numbers = null;
    Image image_dust_hit_indicator = null;
    Image image_number_back_circle = null;
    Image image_number_strip = null;


    int bottom_height, ingame_dialogue_box_height, meter_position;
    /**
     * Only shakuni_health_meter_hide starts true. abhimanyu_health_meter_hide starts false.
     */
    boolean abhimanyu_health_meter_hide, shakuni_health_meter_hide = true;
    private int loading_bar = 0;
    private int point = 0;
    boolean text_blinking_visibility;
    public int screen_type;
    private boolean game_not_paused = true;

    /**
     * This is 1-based: the level loading page reads level_name[level - 1].
     */
    public int level = 1;
    public int sequence;
    public int basic_mode;

    boolean enemy_king_1_for_current_level_dead;

    public boolean introduction_mesage_displays_on = true;
    public int sequence_message_number = 0;

    /**
     * All three flags start true. The basic_mode 1 drawing reads elements 1 and 2.
     */
    private boolean[] abhimanyu_king_alive_n_shoot_n_hit_complete = new boolean[]{true, true, true};

    int abhimanyu_current_health_left = 100;
    /**
     * This starts at 4. The dust indicator treats 0 as the left target and every other value,
     * including 4, as the right.
     */
    public int target_active_currently = 4;

    int intro_hotpsot_active;

    boolean cinematic_block_for_enemy_king_dead = false;

    public int abhimanyu_walk_cycles_completed = 0;

    /**
     * This is static, so every instance of the canvas shares it. While it is set, the pause menu's
     * row 1 shows the last menu_text entry.
     */
    static boolean soundOn = false;
    int intro_blk_rect_height;
    boolean intro_blk_rect_closes_screen = true;
    //for mode 4
    boolean enemy_king_selected = false;
    boolean king_is_in_focus = true;
    int king_no_in_focus;

    boolean enemy_king_selected_for_fight_is_correct;

    int auto_anim_counter;
    boolean dust_indicator_activated;
    boolean dust_pre_hit_indicator_activated;

    boolean duryodhan_run_in_place;

    boolean swastika_to_dust_intro_screen_closed;

    /**
     * This is static. On the levels page, rows with an index at or above this value get the lock
     * icon, so 0 locks every level.
     */
    static byte lastUnlockedLevel;


    /*********************************************** 2D PAINTING BELOW *************************************************/
    private void draw2D(Graphics g) {
        //CLIPPING AND ESSENTIAL DISTURBANCES
        g.setClip(0, 0, 240, 320);
        g.setColor(0, 0, 0);


        // screen_type selects the page. Values with no case here (8, 12, 14, and anything outside
        // 0 to 16) draw nothing this frame.
        switch (screen_type) {
            case 0: // logo with loading bar
                g.setColor(0x000000);
                g.fillRect(0, 0, 240, 320);
                // The logo is centred on the 240x320 screen: x 120 with HCENTER, and its top at
                // 160 minus half its height.
                g.drawImage(mauj_logo, 120, 160 - mauj_logo.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);

                g.setColor(0xff9900);
                // This outlines twelve 10x8 cells on a 12 px pitch, from x 52 to x 194. The frame
                // drawn below spans x 49 to 197 around them.
                for (int i = 0; i < 136; i += 12) {
                    g.drawRect(52 + i, 284, 10, 8);
                }
                // This fills two cells when loading_bar is 0 and one more per step. The limit is
                // loading_bar * 12 + 18, so loading_bar 10 gives 138 and fills all twelve outlined
                // cells (offsets 0 to 132). Values above 10 fill cells past the frame.
                for (int i = 0; i < loading_bar * 12 + 18; i += 12) {
                    g.fillRect(52 + i, 284, 10, 8);
                }

                g.setColor(0x3C84BE);
                g.drawRect(49, 282, 148, 12);

                g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.setColor(255, 255, 255);
                g.drawString("www.studio.example", 125, 297, Graphics.TOP | Graphics.HCENTER);
                break;

            case 1: // level loading
                drawMenuBg(g);
                // level is 1-based here: level 1 reads level_name[0], and level 0 or below throws
                // ArrayIndexOutOfBoundsException.
                drawMenuFont(g, GameConstants.level_name[this.level - 1],
                        120 - getWidthOfStringForMenuFont(GameConstants.level_name[this.level - 1]) / 2, 147,
                        0);
                // The top of this clip window rises 11 px per loading_bar step (304 at 0, 194 at
                // 10). The arrow drawn at y 208 is therefore uncovered from the bottom up as
                // loading_bar grows.
                g.setClip(115, 304 - loading_bar * 11, 10, 120);
                g.drawImage(this.menu_loader_arrow, 115, 208, Graphics.TOP | Graphics.LEFT);
                // setClip replaces the clip instead of narrowing it, so restoring the full screen
                // here keeps later drawing from staying inside the arrow window.
                g.setClip(0, 0, 240, 320);
                break;


            case 2: // sound option
                drawMenuBg(g);
                drawShlokas(g, 0, 3);
                drawMenuFont(g, "Enable Sound ?", 120 - getWidthOfStringForMenuFont("Enable Sound ?") / 2, 240, 1);
                drawLeftSoftKey(g, (byte) 3);
                drawRightSoftKey(g, (byte) 4);
                break;

            case 3: // splash
                g.drawImage(menu_splash, 0, 0, Graphics.TOP | Graphics.LEFT);
                updateTextBlinking(5);
                if (text_blinking_visibility) {
                    // This prompt is centred on x 125, not on the screen centre of 120 used
                    // elsewhere. It is drawn only on frames where text_blinking_visibility is set.
                    drawMenuFont(g, "Press Joystick", 125 - getWidthOfStringForMenuFont("Press Joystick") / 2, 311, 0);
                }
                break;

            case 4: // main menu
                drawMenuBg(g);
                if (animate_menu)
                    menuMainPageAnimation(g);
                else {
                    drawMenuElement(g, point);
                    drawLeftSoftKey(g, (byte) 0);
                    drawRightSoftKey(g, (byte) 2);
                }
                break;

            case 5: // about
                drawMenuBg(g);
                if (animate_menu)
                    menuSecondaryPagesAnimation(g, "About");
                else {
                    menuSecondaryPagesFinalPanelPosition(g, "About");
                    draw_About(g);
                    drawRightSoftKey(g, (byte) 1);
                }
                break;


            case 6: // help
                drawMenuBg(g);
                if (animate_menu)
                    menuSecondaryPagesAnimation(g, "Help");
                else {
                    menuSecondaryPagesFinalPanelPosition(g, "Help");
                    draw_Help(g);
                    drawRightSoftKey(g, (byte) 1);
                }
                break;


            case 7: // the epic
                drawMenuBg(g);
                if (animate_menu)
                    menuSecondaryPagesAnimation(g, "The Epic");
                else {
                    menuSecondaryPagesFinalPanelPosition(g, "The Epic");
                    // b is always false at this call.
                    boolean b = false;
                    draw_TheEpic(g, b);
                    drawRightSoftKey(g, (byte) 1);
                }
                break;


            case 9: // in game
                // The mode cases set the health meter hide flags before drawHealthMeters runs at
                // the end of this block. The flags are fields, so a value set here carries into
                // later frames until another case changes it.
                if (game_not_paused) {
                    switch (basic_mode) {
                        case 0:
                            switch (sequence_message_number) {
                                case 0:
                                    abhimanyu_health_meter_hide = true;
                                    shakuni_health_meter_hide = true;
                                    animateIntroBlkRectangle(g);
                                    break;

                                case 1:
                                    abhimanyu_health_meter_hide = false;
                                    shakuni_health_meter_hide = false;
                                    break;

                                case 2:
                                    drawHints(g);
                                    break;

                                case 3:
                                    if (text_blinking_visibility) {
                                        // Each hotspot centres the circle on its point, then shows
                                        // a 6 or 7 px slice of image_number_strip through a small
                                        // clip. The strip's x offset picks the slice: hotspot 0
                                        // clips x 37 to 43 with the strip at x 23, showing strip
                                        // columns 14 to 20. An intro_hotpsot_active value outside
                                        // 0 to 3 draws nothing.
                                        switch (intro_hotpsot_active) {
                                            case 0:
                                                g.drawImage(image_number_back_circle,
                                                        40 - image_number_back_circle.getWidth() / 2, 115 - image_number_back_circle.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                                                g.setClip(37, 110, 7, 10);
                                                g.drawImage(image_number_strip, 23, 115 - image_number_strip.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                                                break;

                                            case 1:
                                                g.drawImage(image_number_back_circle,
                                                        105 - image_number_back_circle.getWidth() / 2, 90 - image_number_back_circle.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                                                g.setClip(101, 85, 6, 10);
                                                g.drawImage(image_number_strip, 98, 90 - image_number_strip.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                                                break;

                                            case 2:
                                                g.drawImage(image_number_back_circle,
                                                        165 - image_number_back_circle.getWidth() / 2, 90 - image_number_back_circle.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                                                g.setClip(162, 85, 6, 10);
                                                g.drawImage(image_number_strip, 135, 90 - image_number_strip.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                                                break;

                                            case 3:
                                                g.drawImage(image_number_back_circle,
                                                        140 - image_number_back_circle.getWidth() / 2, 175 - image_number_back_circle.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                                                g.setClip(137, 170, 6, 10);
                                                g.drawImage(image_number_strip, 98, 175 - image_number_strip.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                                                break;


                                        }
                                        // This resets the clip that the hotspot cases narrowed, so
                                        // drawSkipKey can draw across the whole screen.
                                        g.setClip(0, 0, 240, 320);
                                    }
                                    drawSkipKey(g);
                                    break;

                                // For messages 4 and above, the rectangle animation keeps running
                                // only on level 1.
                                default: //for level 1
                                    if (level == 1) //any higher level avoid this part
                                        animateIntroBlkRectangle(g);
                                    break;
                            }
                            break;

                        case 1:
                            switch (sequence_message_number) {
                                case 0:
                                    abhimanyu_health_meter_hide = true;
                                    animateIntroBlkRectangle(g);
                                    // The health meter comes back once intro_blk_rect_height is
                                    // zero or below.
                                    if (intro_blk_rect_height <= 0) {
                                        abhimanyu_health_meter_hide = false;
                                    }
                                    break;

                                case 1:
                                    abhimanyu_health_meter_hide = false;
                                    drawHints(g);
                                    break;

                                case 2:
                                    abhimanyu_health_meter_hide = false;
                                    drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2 - 4, 0);
                                    drawMenuFont(g, "Get ready to Defend", 120 - getWidthOfStringForMenuFont("Get ready to Defend") / 2, 156, 0);
                                    break;

                                default:
                                    // Index 1 + 1 is element 2. The key sequence meter is drawn
                                    // only while elements 1 and 2 of
                                    // abhimanyu_king_alive_n_shoot_n_hit_complete are both true.
                                    if (abhimanyu_king_alive_n_shoot_n_hit_complete[1 + 1] && abhimanyu_king_alive_n_shoot_n_hit_complete[1]) {
                                        drawKeySequenceMeter(g);
                                    }
                                    break;

                            }
                            break;

                        case 2:
                            // The time-stop meter is drawn only after the intro messages are
                            // switched off.
                            if (!introduction_mesage_displays_on) {
                                g.drawImage(image_time_stop_meter, 5, 275, Graphics.TOP | Graphics.LEFT);
                                g.drawRegion(image_time_stop_meter, 0, 0, image_time_stop_meter.getWidth(), image_time_stop_meter.getHeight(), Sprite.TRANS_MIRROR,
                                        5 + image_time_stop_meter.getWidth(), 275, Graphics.TOP | Graphics.LEFT);
                                g.setColor(255, 255, 255);

                                // The needle pivots at (5 + meter width, 318), where the two
                                // mirrored halves meet. A non-negative meter_position points into
                                // the right, mirrored half, so its x is measured back from that
                                // half's right edge. A negative one uses the table entry at
                                // -meter_position on the left half. The absolute value of
                                // meter_position must stay below the lengths of meter_position_x
                                // and meter_position_y.
                                if (meter_position >= 0)
                                    g.drawLine(5 + image_time_stop_meter.getWidth(),
                                            318, 5 + 2 * image_time_stop_meter.getWidth() - meter_position_x[meter_position],
                                            318 + meter_position_y[meter_position] - image_time_stop_meter.getHeight());
                                else
                                    g.drawLine(5 + image_time_stop_meter.getWidth(),
                                            318, 5 + meter_position_x[-meter_position], 318 + meter_position_y[-meter_position] - image_time_stop_meter.getHeight());


                                if (text_blinking_visibility)
                                    g.setColor(255, 0, 0);
                                else
                                    g.setColor(0, 255, 0);

                                // The glyphs come from image_time_stop_numbers seen through a 7 px
                                // wide clip, and the image's y offset picks the glyph row. On the
                                // left (meter_position < 0), offsets 286 and 278 show image rows
                                // 18 to 25 and 26 to 33. On the right, offsets 304 and 295 show
                                // rows 0 to 8 and 9 to 17. Blinking switches between the two rows.
                                if (meter_position < 0) {
                                    if (text_blinking_visibility) {
                                        g.setClip(61, 304, 7, 8);
                                        g.drawImage(image_time_stop_numbers, 61, 286, Graphics.TOP | Graphics.LEFT);
                                    } else {
                                        g.setClip(61, 304, 7, 8);
                                        g.drawImage(image_time_stop_numbers, 61, 278, Graphics.TOP | Graphics.LEFT);
                                    }
                                } else {
                                    if (text_blinking_visibility) {
                                        g.setClip(18, 304, 7, 9);
                                        g.drawImage(image_time_stop_numbers, 18, 304, Graphics.TOP | Graphics.LEFT);
                                    } else {
                                        g.setClip(18, 304, 7, 9);
                                        g.drawImage(image_time_stop_numbers, 18, 295, Graphics.TOP | Graphics.LEFT);
                                    }
                                }
                            }
                            break;

                        case 3:
                            switch (sequence_message_number) {
                                case 0:
                                    abhimanyu_health_meter_hide = true;
                                    animateIntroBlkRectangle(g);
                                    break;

                                case 1:
                                    drawHints(g);
                                    break;

                                case 2:
                                    g.setColor(0xffffff);
                                    g.fillRect(0, 150, 240, 20);
                                    drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2, 0);
                                    drawMenuFont(g, "GET READY", 120 - getWidthOfStringForMenuFont("GET READY") / 2, 160, 0);
                                    break;
                            }
                            break;

                        case 4:
                            switch (sequence_message_number) {
                                case 0:
                                    animateIntroBlkRectangle(g);
                                    abhimanyu_health_meter_hide = true;
                                    break;

                                case 1:
                                    drawHints(g);
                                    break;

                                default:
                                    if (enemy_king_selected) {
                                        if (enemy_king_selected_for_fight_is_correct) {
                                            drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2, 0);
                                            drawMenuFont(g, "You selected the correct army", 120 - getWidthOfStringForMenuFont("You selected the correct army") / 2, 160, 0);
                                            // After the correct-army message, the rectangle
                                            // animation starts once auto_anim_counter reaches 25.
                                            if (auto_anim_counter >= 25) animateIntroBlkRectangle(g);

                                        } else {
                                            drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2, 0);
                                            drawMenuFont(g, "YOU HAVE BEEN MYSTIFIED", 120 - getWidthOfStringForMenuFont("YOU HAVE BEEN MYSTIFIED") / 2, 160, 0);
                                        }
                                    } else {
                                        if (king_is_in_focus) {
                                            drawDialogueBox(g, 0, 320 - ingame_dialogue_box_height, 0);
                                            drawMenuFont(g, "PRESS 5 TO SELECT RIGHT ARMY", 120 - getWidthOfStringForMenuFont("PRESS 5 TO SELECT RIGHT ARMY" + (king_no_in_focus + 1)) / 2, 320 - ingame_dialogue_box_height / 2, 0);
                                        }
                                    }
                                    break;
                            }
                            break;

                        case 6:
                            abhimanyu_health_meter_hide = false;
                            switch (sequence_message_number) {
                                case 0:
                                    drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2 - 4, 0);
                                    drawMenuFont(g, "Tap 5 continuously to", 120 - getWidthOfStringForMenuFont("Tap 5 continuously to") / 2, 149, 0);
                                    drawMenuFont(g, "regenerate health", 120 - getWidthOfStringForMenuFont("regenerate health") / 2, 160, 0);
                                    break;

                                case 3:
                                    drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2 - 4, 0);
                                    drawMenuFont(g, "Get Ready", 120 - getWidthOfStringForMenuFont("Get Ready") / 2, 160, 0);
                                    break;
                            }
                            break;

                        case 7:
                            abhimanyu_health_meter_hide = true;
                            switch (sequence_message_number) {
                                case 0:
                                    switch (level) {
                                        case 2:
                                            drawDialogueBox(g, 0, bottom_height, 1);
                                            drawCharacterDialogues(g, 7, 1, 1);
                                            drawSkipKey(g);
                                            break;

                                        case 3:
                                            // On level 3, sequence 3 shows the astra prompt, and
                                            // every other sequence shows the narration with a skip
                                            // key.
                                            if (sequence == 3) {
                                                drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2 - 4, 0);
                                                drawMenuFont(g, "Press # to activate astra", 120 - getWidthOfStringForMenuFont("Press # to activate astra") / 2, 160, 0);
                                                drawGetAstraMessage(g);
                                            } else {
                                                drawDialogueBox(g, 0, bottom_height, 1);
                                                drawMenuFont(g, "I will be able to get", 56, bottom_height + 10, 0);
                                                drawMenuFont(g, "through this bridge of", 56, bottom_height + 25, 0);
                                                drawMenuFont(g, "soldiers by using", 56, bottom_height + 40, 0);
                                                drawSkipKey(g);
                                            }
                                            break;

                                        case 5:
                                            animateIntroBlkRectangle(g);
                                            break;

                                        default:
                                            drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2 - 4, 0);
                                            drawMenuFont(g, "ASTRA MODE - SEQ MES 0", 120 - getWidthOfStringForMenuFont("ASTRA MODE - SEQ MES 0") / 2, 160, 0);
                                            break;
                                    }
                                    break;

                                case 1:
                                    switch (level) {
                                        case 2:
                                            drawDialogueBox(g, 0, bottom_height, 1);
                                            drawCharacterDialogues(g, 7, 2, 1);
                                            drawSkipKey(g);
                                            break;

                                        case 3:
                                            if (sequence == 3) {
                                                drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2 - 4, 0);
                                                drawMenuFont(g, "Press # to activate astra", 120 - getWidthOfStringForMenuFont("Press # to activate astra") / 2, 160, 0);
                                                drawGetAstraMessage(g);
                                            } else {
                                                drawDialogueBox(g, 0, bottom_height, 1);
                                                drawMenuFont(g, "this Surya Astra. I need ", 56, bottom_height + 10, 0);
                                                drawMenuFont(g, "the power to control time", 56, bottom_height + 25, 0);
                                                drawMenuFont(g, "and stop the soldiers.", 56, bottom_height + 40, 0);
                                                drawSkipKey(g);
                                            }
                                            break;

                                        default:
                                            break;
                                    }
                                    break;

                                case 2:
                                    switch (level) {
                                        case 2:
                                            drawGetAstraMessage(g);
                                            break;

                                        case 3:
                                            if (sequence == 3) {
                                                drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2 - 4, 0);
                                                drawGetAstraMessage(g);
                                            } else {
                                                drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2 - 4, 0);
                                                drawGetAstraMessage(g);
                                            }
                                            break;

                                        case 5:
                                            drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2 - 4, 0);
                                            drawGetAstraMessage(g);
                                            break;
                                    }
                                    break;
                            }
                            break;

                        case 8:
                            switch (sequence_message_number) {
                                case 0:
                                    abhimanyu_health_meter_hide = true;
                                    break;

                                case 1:
                                    abhimanyu_health_meter_hide = false;
                                    drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2, 0);
                                    drawMenuFont(g, "Tap 5 continously and the fire", 120 - getWidthOfStringForMenuFont("Tap 5 continously and the fire") / 2, 149, 0);
                                    drawMenuFont(g, "will start clearing.", 120 - getWidthOfStringForMenuFont("will start clearing.") / 2, 160, 0);
                                    drawSkipKey(g);
                                    break;

                                case 2:
                                    drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2, 0);
                                    drawMenuFont(g, "Get Ready.", 120 - getWidthOfStringForMenuFont("Get Ready.") / 2, 160, 0);
                                    break;

                                default:
                                    // The number circle blinks only while
                                    // abhimanyu_walk_cycles_completed is below 27. It is centred
                                    // at (120, 160). The clip covers x 117 to 122 with the strip
                                    // at x 96, showing strip columns 21 to 26.
                                    if (abhimanyu_walk_cycles_completed < 27) {
                                        updateTextBlinking(1);
                                        if (text_blinking_visibility) {
                                            g.drawImage(image_number_back_circle,
                                                    120 - image_number_back_circle.getWidth() / 2, 160 - image_number_back_circle.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                                            g.setClip(117, 155, 6, 10);
                                            g.drawImage(image_number_strip, 96, 160 - image_number_strip.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                                            g.setClip(0, 0, 240, 320);
                                        }
                                    }
                                    break;
                            }
                            break;

                        case 9:
                            abhimanyu_health_meter_hide = false;

                            break;

                        case 10:
                            abhimanyu_health_meter_hide = true;

                            if (enemy_king_1_for_current_level_dead) {
                                switch (sequence_message_number) {
                                    case 0:
                                        drawGameOver2DPart(g);
                                        animateIntroBlkRectangle(g);
                                        break;

                                    case 1:
                                        animateIntroBlkRectangle(g);
                                        drawCinemaScope(g);
                                        break;

                                    case 2:
                                        drawCinemaScope(g);
                                        break;

                                    case 3:
                                        drawCinemaScope(g);
                                        switch (level) {

                                            case 1:
                                                drawDialogueBox(g, 0, bottom_height, 1);
                                                drawCharacterDialogues(g, 4, 1, 1);
                                                break;

                                            case 3:
                                                // This box style 3 at y 0 pairs with character
                                                // dialogue style 3, and the style 1 box at
                                                // bottom_height pairs with style 1.
                                                drawDialogueBox(g, 0, 0, 3);
                                                drawCharacterDialogues(g, 12, 1, 3);
                                                break;

                                            case 4:
                                                drawDialogueBox(g, 0, 0, 3);
                                                drawCharacterDialogues(g, 20, 1, 3);
                                                break;

                                            default:
                                                drawDialogueBox(g, 0, bottom_height, 1);
                                                drawMenuFont(g, "I give my respect to you,", 56, bottom_height + 10, 0);
                                                drawMenuFont(g, "Duryodhana. However, it is", 56, bottom_height + 25, 0);
                                                drawMenuFont(g, "to inform you that I, ", 56, bottom_height + 40, 0);
                                                break;
                                        }

                                        break;

                                    case 4:
                                        drawCinemaScope(g);
                                        switch (level) {
                                            case 1:
                                                drawDialogueBox(g, 0, bottom_height, 1);
                                                drawCharacterDialogues(g, 4, 2, 1);
                                                break;

                                            case 3:
                                                drawDialogueBox(g, 0, 0, 3);
                                                drawCharacterDialogues(g, 12, 2, 3);
                                                break;

                                            case 4:
                                                drawDialogueBox(g, 0, 0, 3);
                                                drawCharacterDialogues(g, 20, 2, 3);
                                                break;

                                            default:
                                                drawDialogueBox(g, 0, bottom_height, 1);
                                                drawMenuFont(g, "Abhimanyu, single-handedly", 56, bottom_height + 10, 0);
                                                drawMenuFont(g, "will destroy your entire", 56, bottom_height + 25, 0);
                                                drawMenuFont(g, "army.", 56, bottom_height + 40, 0);
                                                break;
                                        }
                                        break;

                                    case 5:
                                        animateIntroBlkRectangle(g);
                                        drawCinemaScope(g);
                                        break;

                                }
                                // After the enemy king's death, the skip key shows only for
                                // messages 2, 3 and 4.
                                if (sequence_message_number < 5 && sequence_message_number > 1)
                                    drawSkipKey(g);
                                // This break leaves the basic_mode 10 case, so the per-level
                                // switch below runs only while enemy_king_1_for_current_level_dead
                                // is false.
                                break;
                            }

                            // Levels outside 1 to 5 draw nothing in this mode.
                            switch (level) {
                                case 1:
                                    animateIntroBlkRectangle(g);

                                    switch (sequence_message_number) {
                                        case 1:
                                            draw_TheIngameEpic(g);
                                            break;

                                        case 2:
                                            draw_TheIngameEpic(g);
                                            break;
                                    }

                                    drawCinemaScope(g);
                                    // The skip key shows on every message except 0 and 4.
                                    if (sequence_message_number != 0 && sequence_message_number != 4)
                                        drawSkipKey(g);
                                    break;

                                case 2:
                                    animateIntroBlkRectangle(g);
                                    drawCinemaScope(g);

                                    switch (sequence_message_number) {
                                        case 1:
                                            if (sequence < 3) {
                                                // Style 3 boxes sit at the top of the screen (y 0)
                                                // and style 1 boxes at bottom_height. The character
                                                // dialogue drawn inside uses the same style number
                                                // as its box.
                                                drawDialogueBox(g, 0, 0, 3);
                                                drawCharacterDialogues(g, 5, 1, 3);
                                            } else {
                                                drawDialogueBox(g, 0, 0, 3);
                                                drawMenuFont(g, "Your luck seems", 20, 10, 0);
                                                drawMenuFont(g, "to be shining", 20, 25, 0);
                                                drawMenuFont(g, "today", 20, 40, 0);
                                            }
                                            break;

                                        case 2:
                                            if (sequence < 3) {
                                                drawDialogueBox(g, 0, 0, 3);
                                                drawCharacterDialogues(g, 5, 2, 3);
                                            } else {
                                                drawDialogueBox(g, 0, 0, 3);
                                                drawMenuFont(g, "but it will", 20, 10, 0);
                                                drawMenuFont(g, "run out soon.", 20, 25, 0);
                                            }
                                            break;

                                        case 3:
                                            if (sequence < 3) {
                                                drawDialogueBox(g, 0, 0, 3);
                                                drawCharacterDialogues(g, 5, 3, 3);
                                            }
                                            break;
                                    }
                                    if (sequence_message_number != 0 && sequence_message_number != 4)
                                        drawSkipKey(g);
                                    break;

                                case 3:
                                    animateIntroBlkRectangle(g);
                                    drawCinemaScope(g);

                                    switch (sequence_message_number) {
                                        case 1:
                                            if (sequence < 6) {
                                                drawDialogueBox(g, 0, 0, 2);
                                                drawCharacterDialogues(g, 9, 1, 2);
                                            } else {
                                                drawDialogueBox(g, 0, 0, 3);
                                                drawCharacterDialogues(g, 12, 1, 3);
                                            }
                                            break;

                                        case 2:
                                            if (sequence < 6) {
                                                drawDialogueBox(g, 0, 0, 2);
                                                drawCharacterDialogues(g, 9, 2, 2);
                                            } else {
                                                drawDialogueBox(g, 0, 0, 3);
                                                drawCharacterDialogues(g, 12, 2, 3);
                                            }
                                            break;

                                        case 3:
                                            if (sequence < 6) {
                                                drawDialogueBox(g, 0, 0, 2);
                                                drawCharacterDialogues(g, 9, 3, 2);
                                            } else {
                                                drawDialogueBox(g, 0, 0, 3);
                                                drawCharacterDialogues(g, 12, 3, 3);
                                            }
                                            break;
                                    }
                                    if (sequence_message_number != 0 && sequence_message_number != 4)
                                        drawSkipKey(g);
                                    break;

                                case 4:
                                    animateIntroBlkRectangle(g);
                                    drawCinemaScope(g);

                                    switch (sequence_message_number) {
                                        case 1:
                                            if (sequence < 6) {
                                                drawDialogueBox(g, 0, bottom_height, 1);
                                                drawCharacterDialogues(g, 16, 1, 1);
                                            } else {
                                                drawDialogueBox(g, 0, 0, 3);
                                                drawMenuFont(g, "How can this kid even", 20, 10, 0);
                                                drawMenuFont(g, "dare to enter the inner", 20, 25, 0);
                                                drawMenuFont(g, "circles of the Vyuah?", 20, 40, 0);
                                            }
                                            break;

                                        case 2:
                                            if (sequence < 6) {
                                                drawDialogueBox(g, 0, bottom_height, 1);
                                                drawCharacterDialogues(g, 16, 2, 1);
                                            } else {
                                                drawDialogueBox(g, 0, 0, 3);
                                                drawMenuFont(g, "Dushashan, defeat and", 20, 10, 0);
                                                drawMenuFont(g, "humiliate him and send him", 20, 25, 0);
                                                drawMenuFont(g, "crying to Arjun.", 20, 40, 0);
                                            }
                                            break;

                                        case 3:
                                            if (sequence < 6) {
                                                drawDialogueBox(g, 0, bottom_height, 1);
                                                drawCharacterDialogues(g, 16, 3, 1);
                                            }
                                            break;
                                    }
                                    if (sequence_message_number != 0 && sequence_message_number != 4)
                                        drawSkipKey(g);
                                    break;

                                case 5:
                                    // On level 5, sequence 1, message 0, the whole screen is
                                    // blacked out while intro_blk_rect_closes_screen is set. This
                                    // happens before the rectangle animation below draws.
                                    if (sequence == 1 && sequence_message_number == 0) {
                                        if (intro_blk_rect_closes_screen) {
                                            g.setColor(0x000000);
                                            g.fillRect(0, 0, 240, 320);
                                        }
                                    }
                                    switch (sequence_message_number) {
                                        case 0:
                                            if (sequence == 3) {
                                                if (!swastika_to_dust_intro_screen_closed)
                                                    drawGameOver2DPart(g);
                                            }
                                            animateIntroBlkRectangle(g);
                                            drawCinemaScope(g);
                                            break;

                                        case 1:
                                            drawCinemaScope(g);
                                            drawDialogueBox(g, 0, 0, 3);
                                            drawCharacterDialogues(g, 24, 1, 3);
                                            break;

                                        case 2:
                                            drawCinemaScope(g);
                                            drawDialogueBox(g, 0, 0, 3);
                                            drawCharacterDialogues(g, 24, 2, 3);
                                            break;

                                        default:
                                            animateIntroBlkRectangle(g);
                                            drawCinemaScope(g);
                                            break;
                                    }
                                    if (sequence_message_number == 1 || sequence_message_number == 2)
                                        drawSkipKey(g);

                                    break;
                            }
                            break;

                        case 12:
                            if (introduction_mesage_displays_on) {
                                switch (sequence_message_number) {
                                    case 0:
                                        abhimanyu_health_meter_hide = false;
                                        break;

                                    case 1:
                                        g.setColor(0xffffff);
                                        g.fillRect(0, 150, 240, 20);
                                        drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2, 0);
                                        drawMenuFont(g, "GET READY", 120 - getWidthOfStringForMenuFont("GET READY") / 2, 160, 0);
                                        break;
                                }
                            } else {
                                if (dust_indicator_activated) {
                                    updateTextBlinking(1);
                                    if (text_blinking_visibility) {
                                        if (dust_pre_hit_indicator_activated) {
                                            // The 45x35 clip shows one 45 px wide slice of
                                            // image_dust_hit_indicator. In the pre-hit state the
                                            // image is drawn 45 px left of the window (15 - 45 =
                                            // -30 on the left, 179 - 10 - 35 = 134 on the right),
                                            // exposing columns 45 to 89. Otherwise it is drawn at
                                            // the window's own x, exposing columns 0 to 44.
                                            // target_active_currently 0 uses the left window at x
                                            // 15, and every other value uses the right window at x
                                            // 179.
                                            if (target_active_currently == 0) {
                                                g.setClip(15, 60, 45, 35);
                                                g.drawImage(image_dust_hit_indicator,
                                                        -30, 60, Graphics.TOP | Graphics.LEFT);
                                            } else {
                                                g.setClip(179, 60, 45, 35);
                                                g.drawImage(image_dust_hit_indicator,
                                                        179 - 10 - 35, 60, Graphics.TOP | Graphics.LEFT);
                                            }
                                        } else {
                                            if (target_active_currently == 0) {
                                                g.setClip(15, 60, 45, 35);
                                                g.drawImage(image_dust_hit_indicator,
                                                        15, 60, Graphics.TOP | Graphics.LEFT);
                                            } else {
                                                g.setClip(179, 60, 45, 35);
                                                g.drawImage(image_dust_hit_indicator,
                                                        179, 60, Graphics.TOP | Graphics.LEFT);
                                            }
                                        }
                                    }
                                }
                            }
                            break;

                        case 13:
                            if (introduction_mesage_displays_on) {
                                // This is the top of a dialogue box that sits flush with the
                                // bottom edge of the 320 px screen.
                                int temp_y = 320 - ingame_dialogue_box_height;
                                switch (sequence_message_number) {
                                    case 0:
                                    // Messages 0 and 4 share the same hidden meter, rectangle
                                    // animation and cinema scope bars.
                                    case 4:
                                        abhimanyu_health_meter_hide = true;
                                        animateIntroBlkRectangle(g);
                                        drawCinemaScope(g);
                                        break;

                                    case 1:
                                        drawCinemaScope(g);
                                        break;

                                    case 2:
                                        drawCinemaScope(g);

                                        drawDialogueBox(g, 0, temp_y, 1);
                                        drawCharacterDialogues(g, 22, 1, 1);
                                        drawSkipKey(g);
                                        break;

                                    case 3:
                                        drawCinemaScope(g);
                                        drawDialogueBox(g, 0, temp_y, 1);
                                        drawCharacterDialogues(g, 22, 2, 1);
                                        drawSkipKey(g);
                                        break;

                                    case 5:
                                        abhimanyu_health_meter_hide = true;
                                        renderSwastika(g);
                                        drawHints(g);
                                        animateIntroBlkRectangle(g);
                                        break;

                                    case 6:
                                        renderSwastika(g);
                                        drawHints(g);
                                        break;

                                    default:
                                        renderSwastika(g);
                                        break;
                                }
                            } else {
                                // Once the intro messages are off, this mode draws only the
                                // swastika.
                                renderSwastika(g);
                            }
                            break;

                        case 14:
                            if (introduction_mesage_displays_on) {
                                switch (sequence_message_number) {
                                    case 0:
                                        abhimanyu_health_meter_hide = true;
                                        drawHints(g);
                                        animateIntroBlkRectangle(g);
                                        // As in basic_mode 1, the meter comes back once
                                        // intro_blk_rect_height is zero or below.
                                        if (intro_blk_rect_height <= 0) {
                                            abhimanyu_health_meter_hide = false;
                                        }
                                        break;

                                    case 1:
                                        abhimanyu_health_meter_hide = false;
                                        drawHints(g);
                                        break;
                                }
                            } else {
                                // The centred number circle is hidden once duryodhan_run_in_place
                                // is set or abhimanyu_current_health_left is zero or below.
                                if (!duryodhan_run_in_place && abhimanyu_current_health_left > 0) {
                                    updateTextBlinking(1);
                                    if (text_blinking_visibility) {
                                        g.drawImage(image_number_back_circle,
                                                120 - image_number_back_circle.getWidth() / 2, 160 - image_number_back_circle.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                                        g.setClip(117, 155, 6, 10);
                                        g.drawImage(image_number_strip, 96, 160 - image_number_strip.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                                        g.setClip(0, 0, 240, 320);
                                    }
                                }
                            }
                            break;
                    }
                    drawHealthMeters(g);
                    if (cinematic_block_for_enemy_king_dead)
                        drawCinemaScope(g);
                    // This break leaves the screen_type 9 case, so the pause overlay below is
                    // drawn only when game_not_paused is false.
                    break;
                }

                //game paused: pause message and health meters
                if (level == 5) {
                    // On level 5, sequence 2, from message 5 onward, the swastika is rendered
                    // again so it stays on screen behind the pause box.
                    if (sequence == 2 && sequence_message_number >= 5) {
                        renderSwastika(g);
                    }
                }

                // 160 - ingame_dialogue_box_height / 2 centres the box vertically on the 320 px
                // screen. The two text lines inside it sit at y 149 and 160.
                drawDialogueBox(g, 0, 160 - ingame_dialogue_box_height / 2, 0);
                drawMenuFont(g, "Game paused", 120 - getWidthOfStringForMenuFont("Game paused") / 2, 149, 0);
                drawMenuFont(g, "Press 5 / Fire to continue", 120 - getWidthOfStringForMenuFont("Press 5 / Fire to continue") / 2, 160, 0);
                drawHealthMeters(g);
                break;

            case 10: // pause menu
                drawMenuBg(g);
                if (animate_menu) {
                    menuGamePausePageAnimation(g);

                    // While the page is animating, this break leaves the screen_type 10 case
                    // before the rows and the soft key are drawn.
                    break;
                } else {
                    // Each row's panel is menu_panel drawn at x 55, plus a mirrored copy of its
                    // first 65x26 pixels starting at x 120. The two halves therefore meet on the
                    // screen's centre line.
                    for (int i = 0; i < game_pause_text_y_coordinates.length; i++) {
                        g.drawImage(menu_panel,
                                55, game_pause_text_y_coordinates[i], Graphics.TOP | Graphics.LEFT);
                        g.drawRegion(menu_panel, 0, 0, 65, 26, Sprite.TRANS_MIRROR, 120,
                                game_pause_text_y_coordinates[i], Graphics.TOP | Graphics.LEFT);

                        // Row 1 carries the sound label. While soundOn is set, the last entry of
                        // menu_text replaces game_pause_text[1].
                        if (i == 1) {
                            if (soundOn) {
                                drawMenuFont(g, menu_text[menu_text.length - 1],
                                        120 - getWidthOfStringForMenuFont(menu_text[menu_text.length - 1]) / 2,
                                        game_pause_text_y_coordinates[i] + 10, 1);
                            } else {
                                drawMenuFont(g, game_pause_text[i],
                                        120 - getWidthOfStringForMenuFont(game_pause_text[i]) / 2,
                                        game_pause_text_y_coordinates[i] + 10, 1);
                            }
                        } else {
                            drawMenuFont(g, game_pause_text[i],
                                    120 - getWidthOfStringForMenuFont(game_pause_text[i]) / 2,
                                    game_pause_text_y_coordinates[i] + 10, 1);
                        }
                    }

                    // This redraws the selected row in font style 0 over the style 1 copy, with
                    // the same sound-label swap for row 1. point must be a valid index into
                    // game_pause_text_y_coordinates.
                    if (point == 1) {
                        if (soundOn) {
                            drawMenuFont(g, menu_text[menu_text.length - 1],
                                    120 - getWidthOfStringForMenuFont(menu_text[menu_text.length - 1]) / 2,
                                    game_pause_text_y_coordinates[point] + 10, 0);
                        } else {
                            drawMenuFont(g, game_pause_text[point],
                                    120 - getWidthOfStringForMenuFont(game_pause_text[point]) / 2,
                                    game_pause_text_y_coordinates[point] + 10, 0);
                        }
                    } else {
                        drawMenuFont(g, game_pause_text[point],
                                120 - getWidthOfStringForMenuFont(game_pause_text[point]) / 2,
                                game_pause_text_y_coordinates[point] + 10, 0);
                    }
                    drawLeftSoftKey(g, (byte) 0);
                }
                break;

            case 11: // game over
                // The game-over 2D layer is drawn only once intro_blk_rect_closes_screen is false.
                // The rectangle animation then runs over it.
                if (!intro_blk_rect_closes_screen) {
                    drawGameOver2DPart(g);
                }
                animateIntroBlkRectangle(g);
                if (cinematic_block_for_enemy_king_dead)
                    drawCinemaScope(g);
                break;

            case 13: // exit option
                drawMenuBg(g);
                if (animate_menu)
                    menuSecondaryPagesAnimation(g, "Exit");
                else {
                    menuSecondaryPagesFinalPanelPosition(g, "Exit");
                    drawMenuFont(g, "Are you sure ?", 120 - getWidthOfStringForMenuFont("Are you sure ?") / 2, 160, 1);
                    drawLeftSoftKey(g, (byte) 3);
                    drawRightSoftKey(g, (byte) 4);
                }
                break;

            case 15: // levels
                drawMenuBg(g);
                if (animate_menu)
                    menuSecondaryPagesAnimation(g, "Levels");
                else {
                    menuSecondaryPagesFinalPanelPosition(g, "Levels");
                    for (int i = 0; i < 5; i++) {
                        drawMenuFont(g, level_name[i], 48, 92 + i * 28, 1);
                        // Rows whose index is at or above lastUnlockedLevel get the lock icon. For
                        // example, lastUnlockedLevel 2 locks rows 2 to 4, 0 locks all five, and 5
                        // or more locks none.
                        if (i > lastUnlockedLevel - 1)
                            g.drawImage(level_lock,
                                    168, 92 + i * 28, Graphics.TOP | Graphics.LEFT);
                    }
                    // This redraws the highlighted row in font style 0 over its style 1 copy.
                    // point must be 0 to 4 here.
                    drawMenuFont(g, level_name[point], 48, 92 + point * 28, 0);

                    drawLeftSoftKey(g, (byte) 0);
                    drawRightSoftKey(g, (byte) 1);
                }
                break;

            case 16: // new game confirmation
                drawMenuBg(g);
                drawMenuFont(g, "All current progress", 120 - getWidthOfStringForMenuFont("All current progress") / 2, 147, 0);
                drawMenuFont(g, "will be lost", 120 - getWidthOfStringForMenuFont("will be lost") / 2, 167, 0);
                // The confirmation line uses font style 1, while the warning lines above use style
                // 0.
                drawMenuFont(g, "Are you sure ?", 120 - getWidthOfStringForMenuFont("Are you sure ?") / 2, 227, 1);
                drawLeftSoftKey(g, (byte) 3);
                drawRightSoftKey(g, (byte) 4);
                break;

        }

    }

}
