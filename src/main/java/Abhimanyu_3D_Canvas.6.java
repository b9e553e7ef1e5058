import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Image2D;

/*
 * Key handling for the canvas: maps each key code to the menu, message and battle actions
 * for the current screen and mode.
 */
final class Abhimanyu_3D_Canvas extends Canvas implements
    Runnable,
    GameConstants {

  private Abhimanyu_3D midlet;
  Group level_dependent_world_group;
  int max_timer_count;
  private int timer_counter = 0;
  Image mauj_logo = null;
  Image menu_splash = null;
  Image menu_bg_1 = null;
  boolean animate_menu;
  private int loading_bar = 0;
  private int count = 0;
  private int point = 0;
  /**
   * Main menu entries run from 0 to point_total - 1, matching the six cases handled for screen 4.
   */
  private int point_total = 6;
  private boolean keysActive = true;
  int keyValue = 0;
  public int screen_type;
  public int screen_type_after_menu_anim;
  private boolean game_not_paused = true;
  Arrow abhimanyu_arrow;
  SFX SFX_Plane;
  boolean sfx_animation_completed = true;
  boolean astra_health_regen_key_pressed_is_correct = false;
  int astra_health_key_press_time = 10;
  static byte addContinueIndex;
  boolean updateTargetSelectionActivated;
  int sfx_fire_key_press_time;
  boolean sfx_fire_key_pressed_is_correct = true;
  boolean abhi_reset_once = false;
  boolean abhimanyu_trapped_in_fire;
  int meter_position = 0;
  boolean increment_meter;
  int total_no_of_key_presses;
  int meter_press_correct_counter;
  /**
   * With 1, every press that reaches the meter code adds to the tally, because the counter is
   * reset to this value each time it hits 0.
   */
  int MAX_METER_COUNTER = 1;
  public int level = 1;
  public int sequence;
  public int basic_mode;
  public int MAX_NO_OF_ENEMY_KINGS = 1;
  int sequence_transition_type;
  boolean enemy_king_1_for_current_level_dead;
  public boolean introduction_mesage_displays_on = true;
  public int sequence_message_number = 0;
  boolean game_win_to_main_menu;
  boolean game_win_text_message_screen;
  /**
   * One slot for each key of the entered combination. 0 marks a slot not yet answered, and a slot
   * is written only while it still holds 0, so only the first press for a slot counts.
   */
  private int[] keysequence_entered_by_user = new int[4];
  /**
   * Index of the slot being filled. -1 means none, and every writer checks that the index is above
   * -1 and below 4 before indexing.
   */
  private int key_number_of_the_sequence = -1;
  boolean level_completed;
  /**
   * 4 means no hotspot. The direction keys use 0 for left, 1 for centre back, 2 for right and 3
   * for centre front.
   */
  private int target_attacked_currently = 4;
  boolean target_hotspot_left_occupied = false;
  boolean target_hotspot_center_back_occupied = false;
  boolean target_hotspot_right_occupied = false;
  boolean target_hotspot_center_front_occupied = false;
  boolean abhimanyu_shoot_enabled = false;
  boolean abhimanyu_shooting_first_time;
  boolean arrow_shoot_on_target;
  boolean enemy_king_dead;
  int abhimanyu_arrow_displacement;
  Props[] target_prop = new Props[2];
  public int target_active_currently = 4;
  private Image2D target_image2D_centroid_position_ring_red;
  int intro_hotpsot_active;
  boolean cinematic_block_for_enemy_king_dead = false;
  static boolean soundOn = false;
  int king_no_in_focus_generated_randomly;
  boolean enemy_king_selected = false;
  boolean king_is_in_focus = true;
  int cam_panning_counter;
  int king_no_in_focus;
  boolean enemy_king_selected_for_fight_is_correct;
  int auto_anim_counter;
  boolean abhimanyu_trapped_in_3_kings = false;
  boolean enemy_centroid_attacked = false;
  int enemy_king_centroid_attack_count = 0;
  /**
   * Only x and y are kept. The effect plane is placed at z 0 when the centroid is hit.
   */
  float[] centroid_point = new float[2];
  float[] cursor_position = new float[3];
  int abhimanyu_arrow_attacking_3_points_timer = 0;
  boolean soldier_continuous_run_activated;
  int dust_pre_post_hit_counter;
  boolean dust_arrow_hit_indicator_activated;
  boolean dust_arrow_already_shot;
  int abhimanyu_pause_timer;
  /**
   * x, y and z ground positions for each hotspot, indexed like the hotspots. Keys 1 and 3 read
   * rows 0 and 2.
   */
  private float[][] soldier_grnd_target_position = new float[4][3];

  static int soundState = -1;
  static byte lastUnlockedLevel;
  static String[] currStr;
  int helpPage = 0;
  int NUM_LINES_PER_PAGE;
  static byte totalPage;

  /**
   * Dispatches first on the key code, then on screen_type and, on the battle screen (9), on
   * basic_mode. The positive codes are the Canvas keypad characters: 48 to 57 are '0' to '9' and
   * 35 is '#', so 50, 52, 54 and 56 mirror up, left, right and down, and 53 mirrors fire. Every
   * key except '#' does nothing while keysActive is false.
   */
  protected void keyPressed(int keyCode) {

    switch (keyCode) {

      case -7: // right soft key
        if (!keysActive) {
          return;
        }
        switch (screen_type) {
          // Sound choice screen. The right soft key continues without sound, and the left soft key
          // continues with sound and soundState 0; both lead to screen 3.
          case 2:
            soundOn = false;
            screen_type = 3;
            break;
          case 4: {
            // The next screen is stored in screen_type_after_menu_anim after the menu animation is
            // reset. A press while animate_menu is set is ignored.
            if (!animate_menu) {
              resetMenuAnimVariables(false);
              screen_type_after_menu_anim = 13;
            }
          }
          break;
          case 5:
          case 6:
          case 7: {
            if (!animate_menu) {
              resetSecondaryMenuAnimVariables(
                  false);
            }
          }
          break;
          case 9:
            switch (basic_mode) {
              case 0:
                // The right soft key either advances the current message or pauses, depending on
                // level, mode and message number. Advancing always zeroes timer_counter and clears
                // currStr.
                if (level == 1) {
                  // On message 2, the hotspot introduction restarts unless the first king is
                  // already dead; in that case the game goes straight to attack mode.
                  if (sequence_message_number == 2) {
                    if (enemy_king_1_for_current_level_dead) {
                      goToAttackMode();
                    }
                    else {
                      timer_counter = 0;
                      intro_hotpsot_active = 0;
                      resetLevel1HotSpotIntroductionVariables();
                      incrementSequenceMessageNumber();
                      currStr = null;
                    }
                  }
                  else if (sequence_message_number == 3) {
                    goToAttackMode();
                  }
                  else {
                    gamePaused();
                  }
                }
                else if (level == 4) {
                  if (sequence == 3) {
                    gamePaused();
                  }
                  else if (sequence_message_number == 1) {
                    timer_counter = 0;
                    incrementSequenceMessageNumber();
                    currStr = null;
                  }
                  else {
                    gamePaused();
                  }
                }
                else if (level == 3) {
                  if (sequence_message_number == 1) {
                    timer_counter = 0;
                    incrementSequenceMessageNumber();
                    currStr = null;
                  }
                  else if (sequence_message_number == 2) {
                    if (sequence == 2 || sequence == 8) {
                      goToAttackMode();
                    }
                    else {
                      gamePaused();
                    }
                  }
                  else {
                    gamePaused();
                  }
                }
                else {
                  if (sequence_message_number == 1) {
                    timer_counter = 0;
                    incrementSequenceMessageNumber();
                    currStr = null;
                  }
                  else {
                    gamePaused();
                  }
                }
                break;
              case 1:
                if (sequence_message_number == 1) {
                  timer_counter = 0;
                  incrementSequenceMessageNumber();
                  currStr = null;
                }
                else {
                  gamePaused();
                }
                break;
              case 2:
                gamePaused();
                break;
              case 3:
                if (sequence_message_number == 1) {
                  // While paused, this press does nothing. It neither advances the message nor
                  // changes the pause.
                  if (game_not_paused) {
                    timer_counter = 0;
                    setMaxTimerCount(2);
                    currStr = null;
                  }
                }
                else {
                  gamePaused();
                }
                break;
              case 4:
                if (sequence_message_number == 1) {
                  if (game_not_paused) {
                    timer_counter = 0;
                    setMaxTimerCount(2);
                    currStr = null;
                  }
                }
                else {
                  gamePaused();
                }
                break;
              case 7:
                if (sequence_message_number == 0 ||
                    sequence_message_number == 1) {
                  if (game_not_paused) {
                    timer_counter = 0;
                    setMaxTimerCount(2);
                    currStr = null;
                  }
                }
                else {
                  gamePaused();
                }
                break;
              case 8:
                // Unlike modes 3, 4 and 7, a paused game on message 1 goes to gamePaused() here.
                if (sequence_message_number == 1 && game_not_paused) {
                  timer_counter = 0;
                  setMaxTimerCount(3);
                  currStr = null;
                }
                else {
                  gamePaused();
                }
                break;
              // Mode 10 ignores the pause flag. The next timer limit is 5 once the first king is
              // dead, and 4 otherwise.
              case 10:
                timer_counter = 0;
                currStr = null;
                if (enemy_king_1_for_current_level_dead) {
                  setMaxTimerCount(5);
                }
                else {
                  setMaxTimerCount(4);
                }
                break;
              case 12:
                gamePaused();
                break;
              case 13:
                // Messages other than 1, 2, 3, 6 and 7 are ignored. Message 6 also ends the
                // introduction.
                if (introduction_mesage_displays_on) {
                  switch (sequence_message_number) {
                    case 1:
                    case 7:
                      gamePaused();
                      break;
                    case 2:
                    case 3:
                      if (game_not_paused) {
                        timer_counter = 0;
                        setMaxTimerCount(4);
                        currStr = null;
                      }
                      break;
                    case 6:
                      if (game_not_paused) {
                        timer_counter = 0;
                        setMaxTimerCount(7);
                        currStr = null;
                        introduction_mesage_displays_on = false;
                      }
                      break;
                  }
                }
                else {
                  gamePaused();
                }
                break;
              case 14:
                gamePaused();
                break;
            }
            break;
          case 11: {
            if (level_completed) { // level completed
              // Only a completed level 5 without the win text reacts. Other completed levels
              // ignore this key.
              if (level == 5 &&
                  !game_win_text_message_screen) {
                // If createImage throws, the assignment is skipped and menu_bg_1 keeps its
                // previous image. The error is only printed.
                try {
                  Image temp_img = menu_bg_1;
                  menu_bg_1 =
                      Image.
                      createImage(
                          "/Menu_Images/menubg.png");
                }
                catch (Exception e) {
                  System.out.println(
                      "Err with loadMenuImages()...  " +
                      e);
                }

                point = 0;
                game_win_to_main_menu = false;
                animate_menu = false;
                setScreenType(4, true);
              }
            } // level completed
            else if (!enemy_king_dead) {
              // A lost battle returns to the main menu. In-game images and the world group are
              // unloaded before the menu images are loaded, and the repaint is forced at once.
              sequence = 1;
              unloadIngameImages();
              unloadWorld(
                  level_dependent_world_group);
              loadMenuImages(false);
              setScreenType(4, true);
              repaint();
              serviceRepaints();
            }
          }
          break;
          case 13:
          case 15: {
            if (!animate_menu) {
              resetSecondaryMenuAnimVariables(
                  false);
            }
          }
          break;
          // From screen 16, the right soft key returns to the pause menu on its first entry. The
          // left soft key clears the pause and goes to the main menu.
          case 16:
            resetMenuAnimVariables(true);
            point = 0;
            screen_type = 10;
            break;
        }
        break;

      case -6: // left soft key
        if (!keysActive) {
          return;
        }
        switch (screen_type) {
          case 2:
            soundOn = true;
            soundState = 0;
            screen_type = 3;
            break;
          case 3: {
            // Leaving the splash drops the logo and splash images and stops sounds before showing
            // the main menu.
            timer_counter = 0;
            mauj_logo = null;
            menu_splash = null;
            resetMenuAnimVariables(true);
            GameEffects.stopSounds();
            setScreenType(4, true);
          }
          break;
          case 4: {
            switch (point) {
              case 0: {
                // Entry 0 starts at the last unlocked level through the loading screen (1), with
                // count and loading_bar zeroed.
                level = lastUnlockedLevel;
                setActiveSequence(level);
                count = 0;
                loading_bar = 0;
                GameEffects.stopSounds();
                screen_type = 1;
              }
              break;
              case 1: {
                // The left soft key opens level selection with the cursor on the current level,
                // while fire opens it on the first entry.
                point = level - 1;
                resetMenuAnimVariables(false);
                screen_type_after_menu_anim = 15;
              }
              break;
              case 2: {
                resetMenuAnimVariables(false);
                NUM_LINES_PER_PAGE = 15;
                screen_type_after_menu_anim = 7;
              }
              break;
              case 3: {
                // Turning sound on from the main menu starts GameEffects.sounds[1] and sets
                // soundState 1. The pause menu toggle only sets soundOn.
                if (soundOn) {
                  GameEffects.stopSounds();
                  soundOn = false;
                }
                else {
                  GameEffects.InitialiseSounds(GameEffects.sounds[1]);
                  soundState = 1;
                  soundOn = true;
                }
              }
              break;
              case 4: {
                resetMenuAnimVariables(false);
                NUM_LINES_PER_PAGE = 15;
                screen_type_after_menu_anim = 6;
              }
              break;
              case 5: {
                resetMenuAnimVariables(false);
                screen_type_after_menu_anim = 5;
              }
              break;
            }
          }
          break;
          case 10: {
            switch (point) {
              case 0: {
                if (!animate_menu) {
                  resetMenuAnimVariables(false);
                  screen_type_after_menu_anim = 9;
                }
              }
              break;
              case 1: {
                if (soundOn) {
                  GameEffects.stopSounds();
                  soundOn = false;
                }
                else {
                  soundOn = true;
                }
              }
              break;
              case 2: {
                if (!animate_menu) {
                  resetMenuAnimVariables(false);
                  screen_type_after_menu_anim = 16;
                }
              }
              break;
            }
          }
          break;
          case 11: {
            if (level_completed) { // level completed
              if (level == 5 &&
                  !game_win_text_message_screen) {
                try {
                  Image temp_img = menu_bg_1;
                  menu_bg_1 =
                      Image.
                      createImage(
                          "/Menu_Images/menubg.png");
                }
                catch (Exception e) {
                  System.out.println(
                      "Err with loadMenuImages()...  " +
                      e);
                }

                point = 0;

                // point was just set to 0, so finishing the final level restarts from level 1
                // through the loading screen, with its counters zeroed.
                level = point + 1;
                setActiveSequence(level);
                count = 0;
                loading_bar = 0;
                GameEffects.stopSounds();
                screen_type = 1;
              }

            } // level completed
            else {
              // Restart from a checkpoint. The sequence depends on the level and on whether the
              // first enemy king is already dead. In levels 2 and 3, restarting at or past the
              // later checkpoint (7 or 11) keeps the current basic_mode; every other case forces
              // mode 10.
              if (!enemy_king_dead) { // restart combat

                introduction_mesage_displays_on = true;

                screen_type = 9;

                cinematic_block_for_enemy_king_dead = false;
                switch (level) {
                  case 1:
                    if (enemy_king_1_for_current_level_dead) {
                      // restarts at sequence 3
                      sequence = 3;
                      basic_mode = 10;
                    }
                    else {
                      sequence = 1;
                      basic_mode = 10;
                    }
                    break;
                  case 2:
                    if (enemy_king_1_for_current_level_dead) {
                      // Sequence 5 if the player is still before 7, otherwise 7. For example, a
                      // loss during sequence 6 restarts at 5.
                      if (sequence < 7) {
                        basic_mode = 10;
                        sequence = 5;
                      }
                      else {
                        sequence = 7;
                      }
                    }
                    else {
                      basic_mode = 10;
                      sequence = 1;
                    }
                    break;
                  case 3:
                    if (enemy_king_1_for_current_level_dead) {
                      // Same rule with checkpoints 7 and 11.
                      if (sequence < 11) {
                        basic_mode = 10;
                        sequence = 7;
                      }
                      else {
                        sequence = 11;
                      }
                    }
                    else {
                      basic_mode = 10;
                      sequence = 1;
                    }
                    break;
                  case 4:
                    if (enemy_king_1_for_current_level_dead) {
                      if (sequence < 7) {
                        basic_mode = 10;
                        sequence = 5;
                      }
                      else {
                        basic_mode = 10;
                        sequence = 7;
                      }
                    }
                    else {
                      basic_mode = 10;
                      sequence = 1;
                    }
                    break;
                  case 5:
                    if (enemy_king_1_for_current_level_dead) {
                      basic_mode = 10;
                      sequence = 6;
                    }
                    else {
                      basic_mode = 10;
                      sequence = 3;
                    }
                    break;
                }
                GameEffects.stopSounds();
                reloadHealth(true);
                resetEntireLevel(false);
              } // restart combat
            }
          }
          break;
          case 13: {
            // On screen 13 the left soft key closes the application through destroyApp(false).
            midlet.destroyApp(false);
          }
          break;
          case 15: {
            if (!animate_menu) {
              screen_type_after_menu_anim = 1;
              resetSecondaryMenuAnimVariables(
                  false);
            }
          }
          break;
          case 16:
            game_not_paused = true;
            resetMenuAnimVariables(true);
            setScreenType(4, true);
            break;
        }
        break;

      case -5:
      case 53: { // FIRE
        if (!keysActive) {
          return;
        }
        switch (screen_type) {
          case 3: {
            timer_counter = 0;
            mauj_logo = null;
            menu_splash = null;
            resetMenuAnimVariables(true);
            GameEffects.stopSounds();
            setScreenType(4, true);
          }
          break;
          case 4:
            switch (point) {
              case 0: {
                level = lastUnlockedLevel;
                setActiveSequence(level);

                count = 0;
                loading_bar = 0;
                GameEffects.stopSounds();
                screen_type = 1;
              }
              break;
              case 1: {
                point = 0;
                resetMenuAnimVariables(false);
                screen_type_after_menu_anim = 15;
              }
              break;
              case 2: {
                resetMenuAnimVariables(false);
                NUM_LINES_PER_PAGE = 15;

                screen_type_after_menu_anim = 7;

              }
              break;
              case 3: {
                if (soundOn) {
                  GameEffects.stopSounds();
                  soundOn = false;
                }
                else {
                  GameEffects.InitialiseSounds(GameEffects
                      .
                      sounds[1]);
                  soundState = 1;
                  soundOn = true;

                }
              }
              break;
              case 4: {
                resetMenuAnimVariables(false);
                NUM_LINES_PER_PAGE = 15;
                screen_type_after_menu_anim = 6;
              }
              break;
              case 5: {
                resetMenuAnimVariables(false);
                screen_type_after_menu_anim = 5;
              }
              break;
            }
            break;
          case 9: {
            if (game_not_paused) {
              switch (basic_mode) {
                case 1:
                  if (key_number_of_the_sequence > -1 &&
                      key_number_of_the_sequence < 4) {
                    if (keysequence_entered_by_user[
                        key_number_of_the_sequence] == 0) {
                      keysequence_entered_by_user[
                          key_number_of_the_sequence
                          ] =
                          checkKeyPressedCorrectness(keyCode);
                    }
                  }
                  break;
                case 2: {
                  // Mode 2 gives a fire press time of 1; modes 8 and 14 give 3.
                  sfx_fire_key_press_time = 1;
                  sfx_fire_key_pressed_is_correct = true;
                  abhi_reset_once = false;
                  updateTargetSelectionActivated = true;
                  setAbhimanyuAnimation(5, -1);
                }
                break;
                case 3: {

                  if (!abhimanyu_trapped_in_3_kings) {
                    // A centroid shot needs the cursor to touch the centroid sphere and the attack
                    // timer to be 0. While Abhimanyu is trapped between the three kings, the key
                    // does nothing. Each hit puts every king from 0 to MAX_NO_OF_ENEMY_KINGS - 1
                    // into animation 15 and adds one to the attack count, which has no upper bound
                    // here.
                    if (Cursor_To_Centroid_Sphere_Sphere_Collision(centroid_point, cursor_position)) {
                      // shoot at the centroid of the kings
                      if (abhimanyu_arrow_attacking_3_points_timer == 0) {
                        abhimanyu_arrow_displacement = 300;
                        abhimanyu_arrow.arrow_alligned_to_soldier = false;
                        abhimanyu_arrow.arrow_mesh_group.setRenderingEnable(true);
                        target_prop[0].target_plane_texture_2d.setImage(target_image2D_centroid_position_ring_red);
                        SFX_Plane.sfx_grp_for_translation.setTranslation(centroid_point[0], centroid_point[1], 0.0f);
                        enemy_centroid_attacked = true;
                        enemy_king_centroid_attack_count++;
                        for (int anims = 0; anims < MAX_NO_OF_ENEMY_KINGS; anims++) {
                          setEnemyKingAnimation(anims, 15, -1);
                        }
                      }
                    }
                  }

                }
                break;
                case 4: {
                  // Only one pick is allowed per selection round, because enemy_king_selected
                  // blocks later presses. A pick is correct when the focused king is the randomly
                  // chosen one. auto_anim_counter restarts only then, while camera panning starts
                  // in both cases.
                  if (king_is_in_focus && !enemy_king_selected) {
                    if (king_no_in_focus == king_no_in_focus_generated_randomly) {
                      enemy_king_selected_for_fight_is_correct = true;
                      auto_anim_counter = 0;
                    }
                    else {
                      enemy_king_selected_for_fight_is_correct = false;
                    }
                    enemy_king_selected = true;
                    cam_panning_counter = 1;
                  }
                }
                break;
                case 6:
                  // Each press sets the astra health press time back to 3 and marks the press as
                  // correct.
                  astra_health_key_press_time = 3;
                  astra_health_regen_key_pressed_is_correct
                      = true;
                  break;
                case 8: {
                  // Fire counts only from message 3 on and not while trapped in fire. It also ends
                  // the introduction message.
                  if (sequence_message_number >= 3 &&
                      !abhimanyu_trapped_in_fire) {
                    introduction_mesage_displays_on = false;
                    sfx_fire_key_press_time = 3;
                    sfx_fire_key_pressed_is_correct = true;
                    abhi_reset_once = false;
                    updateTargetSelectionActivated = true;
                    setAbhimanyuAnimation(5, -1);
                  }
                }
                break;
                case 13: {
                  if (!introduction_mesage_displays_on) {
                    if (game_not_paused) {
                      checkMoveOnFireKey();
                    }
                  }
                }
                break;
                case 14: {
                  // During the introduction only message 1 is closed by fire. After that, every
                  // press restarts the shot with the pause timer zeroed.
                  if (introduction_mesage_displays_on) {
                    if (sequence_message_number == 1) {
                      incrementSequenceMessageNumber();
                      currStr = null;
                      introduction_mesage_displays_on = false;
                    }
                  }
                  else {
                    sfx_fire_key_press_time = 3;
                    sfx_fire_key_pressed_is_correct = true;
                    abhi_reset_once = false;
                    abhimanyu_pause_timer = 0;
                    updateTargetSelectionActivated = true;
                    setAbhimanyuAnimation(5, -1);
                  }
                }
                break;
              }
            }
            else {
              // While paused, fire only resumes the game; the press has no battle effect.
              game_not_paused = true;
            }
          }
          break;
          case 10: {
            switch (point) {
              case 0: {
                if (!animate_menu) {
                  resetMenuAnimVariables(false);
                  screen_type_after_menu_anim = 9;
                }
              }
              break;
              case 1: {
                if (soundOn) {
                  GameEffects.stopSounds();
                  soundOn = false;
                }
                else {
                  soundOn = true;
                }
              }
              break;
              case 2: {
                if (!animate_menu) {
                  resetMenuAnimVariables(false);
                  screen_type_after_menu_anim = 16;
                }
              }
              break;
            }
          }
          break;
          case 15: {
            if (!animate_menu) {
              screen_type_after_menu_anim = 1;
              resetSecondaryMenuAnimVariables(
                  false);
            }
          }
          break;
        }
        break;
      }

      case -4:
      case 54: { // right
        if (!keysActive) {
          return;
        }
        switch (screen_type) {
          case 9:
            switch (basic_mode) {
              case 0:
                // One shot per enablement. abhimanyu_shooting_first_time is cleared before
                // anything else, so repeated presses are ignored until it is set again. A hit
                // needs the hotspot to be occupied and, while soldiers run continuously, also
                // needs it to be the active target. The shooting animation plays even on a miss.
                if (abhimanyu_shoot_enabled && abhimanyu_shooting_first_time) {
                  abhimanyu_shooting_first_time = false;
                  // shoot right here
                  if (target_hotspot_right_occupied) {
                    target_attacked_currently = 2;
                    if (soldier_continuous_run_activated) {
                      if (target_active_currently == 2) {
                        arrow_shoot_on_target = true;
                        enemy_centroid_attacked = true;
                      }
                      else {
                        arrow_shoot_on_target = false;
                      }
                    }
                    else {
                      arrow_shoot_on_target = true;
                    }
                  }
                  else {
                    arrow_shoot_on_target = false;
                  }
                  setAbhimanyuAnimation(10, 2);
                }
                break;
              case 1:
                if (key_number_of_the_sequence > -1 &&
                    key_number_of_the_sequence < 4) {
                  if (keysequence_entered_by_user[
                      key_number_of_the_sequence] == 0) {
                    keysequence_entered_by_user[
                        key_number_of_the_sequence
                        ] =
                        checkKeyPressedCorrectness(keyCode);
                  }
                }
                break;
              // Meter balancing. Right presses count only while meter_position is below 0, and
              // they set increment_meter. More than 10 units from centre, three counted presses
              // are needed; within 10, two are enough. For example, at -30 the third right press
              // sets increment_meter and restarts the tally. A right press with the meter at or
              // above 0 discards the tally.
              case 2: {
                if (meter_position < 0) {
                  meter_press_correct_counter--;
                  if (meter_press_correct_counter == 0) {
                    meter_press_correct_counter = MAX_METER_COUNTER;
                    total_no_of_key_presses++;
                    if (meter_position < 0 - 25) {
                      if (total_no_of_key_presses == 3) {
                        total_no_of_key_presses = 0;
                        increment_meter = true;
                      }
                    }
                    else if (meter_position < 0 - 10) {
                      if (total_no_of_key_presses == 3) {
                        total_no_of_key_presses = 0;
                        increment_meter = true;
                      }
                    }
                    else {
                      if (total_no_of_key_presses == 2) {
                        total_no_of_key_presses = 0;
                        increment_meter = true;
                      }
                    }
                  }
                }
                else {
                  total_no_of_key_presses = 0;
                }

              }
              break;
              case 9:
                // Same shot as mode 0, but blocked while sequence_transition_type is 1.
                if (sequence_transition_type != 1 &&
                    abhimanyu_shoot_enabled && abhimanyu_shooting_first_time) {
                  abhimanyu_shooting_first_time = false;
                  // shoot right here
                  if (target_hotspot_right_occupied) {
                    target_attacked_currently = 2;
                    if (soldier_continuous_run_activated) {
                      if (target_active_currently == 2) {
                        arrow_shoot_on_target = true;
                        enemy_centroid_attacked = true;
                      }
                      else {
                        arrow_shoot_on_target = false;
                      }
                    }
                    else {
                      arrow_shoot_on_target = true;
                    }
                  }
                  else {
                    arrow_shoot_on_target = false;
                  }
                  setAbhimanyuAnimation(10, 2);
                }
                break;
              case 13:
                if (!introduction_mesage_displays_on) {
                  if (game_not_paused) {
                    checkMoveOnRightKey();
                  }
                }
                break;
              // Unlike modes 0 and 9 there is no one-shot flag here, so every press fires. A hit
              // only needs the hotspot to be occupied.
              case 14:
                if (!introduction_mesage_displays_on) {
                  if (target_hotspot_right_occupied) {
                    target_attacked_currently = 2;
                    arrow_shoot_on_target = true;
                  }
                  else {
                    arrow_shoot_on_target = false;
                  }
                  setAbhimanyuAnimation(10, 2);
                }
                break;
              // In modes without their own handling, directions are kept as bits in keyValue: up
              // 1, down 2, left 4, right 8. Several can be set at once.
              default:
                keyValue |= 8; // right enabled
                break;
            }
            break;
        }
        break;
      }

      case -3: // left
      case 52: {
        if (!keysActive) {
          return;
        }
        switch (screen_type) {
          case 9:
            switch (basic_mode) {
              case 0:
                if (abhimanyu_shoot_enabled && abhimanyu_shooting_first_time) {
                  abhimanyu_shooting_first_time = false;
                  // shoot left here
                  if (target_hotspot_left_occupied) {
                    target_attacked_currently = 0;
                    if (soldier_continuous_run_activated) {
                      if (target_active_currently == 0) {
                        arrow_shoot_on_target = true;
                      }
                      else {
                        arrow_shoot_on_target = false;
                      }
                    }
                    else {
                      arrow_shoot_on_target = true;
                    }
                  }
                  else {
                    arrow_shoot_on_target = false;
                  }
                  setAbhimanyuAnimation(10, 0);
                }
                break;
              case 1:
                if (key_number_of_the_sequence > -1 &&
                    key_number_of_the_sequence < 4) {
                  if (keysequence_entered_by_user[
                      key_number_of_the_sequence] == 0) {
                    keysequence_entered_by_user[
                        key_number_of_the_sequence
                        ] =
                        checkKeyPressedCorrectness(keyCode);
                  }
                }
                break;
              // Mirror of the right-key meter rule. Left presses count only while meter_position
              // is 0 or more, and they clear increment_meter. Three presses are needed beyond +10
              // and two within it.
              case 2: {
                if (meter_position >= 0) {
                  meter_press_correct_counter--;
                  if (meter_press_correct_counter == 0) {
                    meter_press_correct_counter = MAX_METER_COUNTER;
                    total_no_of_key_presses++;
                    if (meter_position > 0 + 25) {
                      if (total_no_of_key_presses == 3) {
                        total_no_of_key_presses = 0;
                        increment_meter = false;
                      }
                    }
                    else if (meter_position > 0 + 10) {
                      if (total_no_of_key_presses == 3) {
                        total_no_of_key_presses = 0;
                        increment_meter = false;
                      }
                    }
                    else {
                      if (total_no_of_key_presses == 2) {
                        total_no_of_key_presses = 0;
                        increment_meter = false;
                      }
                    }
                    meter_press_correct_counter =
                        MAX_METER_COUNTER;
                  }
                }
              }
              break;
              case 9:
                if (sequence_transition_type != 1 &&
                    abhimanyu_shoot_enabled && abhimanyu_shooting_first_time) {
                  abhimanyu_shooting_first_time = false;
                  // shoot left here
                  if (target_hotspot_left_occupied) {
                    target_attacked_currently = 0;
                    if (soldier_continuous_run_activated) {
                      if (target_active_currently == 0) {
                        arrow_shoot_on_target = true;
                      }
                      else {
                        arrow_shoot_on_target = false;
                      }
                    }
                    else {
                      arrow_shoot_on_target = true;
                    }
                  }
                  else {
                    arrow_shoot_on_target = false;
                  }
                  setAbhimanyuAnimation(10, 0);
                }
                break;
              case 13:
                if (!introduction_mesage_displays_on) {
                  if (game_not_paused) {
                    checkMoveOnLeftKey();
                  }
                }
                break;
              case 14:
                if (!introduction_mesage_displays_on) {
                  if (target_hotspot_left_occupied) {
                    target_attacked_currently = 0;
                    arrow_shoot_on_target = true;
                  }
                  else {
                    arrow_shoot_on_target = false;
                  }
                  setAbhimanyuAnimation(10, 0);
                }
                break;
              default:
                keyValue |= 4; // left enabled
                break;
            }
            break;
        }
        break;
      }

      case -2:
      case 56: { //down
        if (!keysActive) {
          return;
        }
        switch (screen_type) {
          case 4: {
            // Past the last entry, the cursor wraps to addContinueIndex while the game runs, so
            // entries below that index are skipped. For example, with point_total 6 and
            // addContinueIndex 1, down from 5 goes to 1.
            point++;
            if (point >= point_total &&
                game_not_paused) {
              point = addContinueIndex;
            }
          }
          break;
          case 7: {
            // Help pages stay within 0 to totalPage - 1 and do not change while the menu animates.
            if (!animate_menu &&
                helpPage < totalPage - 1) {
              helpPage++;
            }
          }
          break;
          case 9:
            switch (basic_mode) {
              case 0:
                if (abhimanyu_shoot_enabled && abhimanyu_shooting_first_time) {
                  abhimanyu_shooting_first_time = false;
                  // The centre-front shot has no continuous-run check; an occupied hotspot is
                  // enough for a hit.
                  if (target_hotspot_center_front_occupied) {
                    target_attacked_currently = 3;
                    arrow_shoot_on_target = true;
                  }
                  else {
                    arrow_shoot_on_target = false;
                  }
                  setAbhimanyuAnimation(10, 3);
                }
                break;
              case 1:
                if (key_number_of_the_sequence > -1 &&
                    key_number_of_the_sequence < 4) {
                  if (keysequence_entered_by_user[
                      key_number_of_the_sequence] == 0) {
                    keysequence_entered_by_user[
                        key_number_of_the_sequence
                        ] =
                        checkKeyPressedCorrectness(keyCode);
                  }
                }
                break;
              case 9:
                if (sequence_transition_type != 1 &&
                    abhimanyu_shoot_enabled && abhimanyu_shooting_first_time) {
                  abhimanyu_shooting_first_time = false;
                  if (target_hotspot_center_front_occupied) {
                    target_attacked_currently = 3;
                    arrow_shoot_on_target = true;
                  }
                  else {
                    arrow_shoot_on_target = false;
                  }
                  setAbhimanyuAnimation(10, 3);
                }
                break;
              case 13:
                if (!introduction_mesage_displays_on) {
                  if (game_not_paused) {
                    checkMoveOnDownKey();
                  }
                }
                break;
              default:
                keyValue |= 2; // down enabled
                break;
            }
            break;
          case 10: {
            point++;
            // The pause menu has three entries, 0 to 2, and wraps both ways.
            if (point > 2) {
              point = 0;
            }
          }
          break;
          case 15: {
            point++;
            // The level list spans 0 to lastUnlockedLevel - 1 and wraps. For example, with
            // lastUnlockedLevel 3, down from 2 returns to 0.
            if (point > lastUnlockedLevel - 1) {
              point = 0;
            }
          }
          break;
        }
        break;
      }

      case -1:
      case 50: { //up
        if (!keysActive) {
          return;
        }
        switch (screen_type) {
          case 4: {
            // Below addContinueIndex the cursor wraps to the last entry while the game runs. While
            // paused it wraps only below 0, so the whole list is reachable.
            point--;
            if (game_not_paused) {
              if (point < addContinueIndex) {
                point = point_total - 1;
              }
            }
            else {
              if (point < 0) {
                point = point_total - 1;
              }
            }
          }
          break;
          case 7: {
            if (!animate_menu &&
                helpPage > 0) {
              helpPage--;
            }
          }
          break;
          case 9:
            switch (basic_mode) {
              case 0:
                if (abhimanyu_shoot_enabled && abhimanyu_shooting_first_time) {
                  abhimanyu_shooting_first_time = false;
                  if (target_hotspot_center_back_occupied) {
                    target_attacked_currently = 1;
                    if (soldier_continuous_run_activated) {
                      if (target_active_currently == 1) {
                        arrow_shoot_on_target = true;
                      }
                      else {
                        arrow_shoot_on_target = false;
                      }
                    }
                    else {
                      arrow_shoot_on_target = true;
                    }
                  }
                  else {
                    arrow_shoot_on_target = false;
                  }
                  setAbhimanyuAnimation(10, 1);
                }
                break;
              case 1:
                if (key_number_of_the_sequence > -1 &&
                    key_number_of_the_sequence < 4) {
                  if (keysequence_entered_by_user[
                      key_number_of_the_sequence] == 0) {
                    keysequence_entered_by_user[
                        key_number_of_the_sequence
                        ] =
                        checkKeyPressedCorrectness(keyCode);
                  }
                }
                break;
              case 9:
                if (sequence_transition_type != 1 &&
                    abhimanyu_shoot_enabled && abhimanyu_shooting_first_time) {
                  abhimanyu_shooting_first_time = false;
                  if (target_hotspot_center_back_occupied) {
                    target_attacked_currently = 1;
                    if (soldier_continuous_run_activated) {
                      if (target_active_currently == 1) {
                        arrow_shoot_on_target = true;
                      }
                      else {
                        arrow_shoot_on_target = false;
                      }
                    }
                    else {
                      arrow_shoot_on_target = true;
                    }
                  }
                  else {
                    arrow_shoot_on_target = false;
                  }
                  setAbhimanyuAnimation(10, 1);
                }
                break;
              case 13:
                if (!introduction_mesage_displays_on) {
                  if (game_not_paused) {
                    checkMoveOnUpKey();
                  }
                }
                break;
              case 14:
                if (!introduction_mesage_displays_on) {
                  if (target_hotspot_center_back_occupied) {
                    target_attacked_currently = 1;
                    arrow_shoot_on_target = true;
                  }
                  else {
                    arrow_shoot_on_target = false;
                  }
                  setAbhimanyuAnimation(10, 1);
                }
                break;
              default:
                keyValue |= 1; // up enabled
                break;
            }
            break;
          case 10: {
            point--;
            if (point < 0) {
              point = 2;
            }
          }
          break;
          case 15: {
            point--;
            if (point < 0) {
              point = lastUnlockedLevel - 1;
            }
          }
          break;
        }
        break;
      }

      // '#' is not gated by keysActive or screen_type, and it acts only on introduction messages
      // in mode 7. In level 3 sequence 3 it steps through messages 0 to 2. Elsewhere only message
      // 2 advances, and timer_counter jumps straight to max_timer_count.
      case 35: { // #
        if (basic_mode == 7 &&
            introduction_mesage_displays_on) {
          if (level == 3 && sequence == 3) {
            if (sequence_message_number == 0 ||
                sequence_message_number == 1 ||
                sequence_message_number == 2) {
              if (game_not_paused) {
                incrementSequenceMessageNumber();
                currStr = null;
              }
            }
          }
          else {
            if (sequence_message_number == 2) {
              if (game_not_paused) {
                incrementSequenceMessageNumber();
                timer_counter = max_timer_count;
                currStr = null;
              }
            }
          }
        }
      }
      break;

      // '0' is used only as one of the keys of a combination in mode 1.
      case 48:
        if (!keysActive) {
          return;
        }
        switch (screen_type) {
          case 9:
            switch (basic_mode) {
              case 1:
                if (key_number_of_the_sequence > -1 &&
                    key_number_of_the_sequence < 4) {
                  if (keysequence_entered_by_user[
                      key_number_of_the_sequence] == 0) {
                    keysequence_entered_by_user[
                        key_number_of_the_sequence
                        ] =
                        checkKeyPressedCorrectness(keyCode);
                  }
                }
                break;
            }
            break;
        }
        break;

      case 49: {
        if (!keysActive) {
          return;
        }
        switch (screen_type) {
          case 9:
            switch (basic_mode) {
              case 12: {
                if (!introduction_mesage_displays_on) {
                  // One dust arrow per round. The flag is set first, so a second press is ignored
                  // whatever the outcome. A hit needs key 1 to match target 0, the hit indicator
                  // to be on and dust_pre_post_hit_counter to be above 0. Every other case counts
                  // as a wrong selection.
                  if (!dust_arrow_already_shot) {
                    dust_arrow_already_shot = true;
                    if (target_active_currently == 0) {
                      if (dust_arrow_hit_indicator_activated) {
                        if (dust_pre_post_hit_counter > 0) {
                          arrow_shoot_on_target =
                              true; // hit
                          abhimanyuWronglySelected(
                              false);
                        }
                        else {
                          arrow_shoot_on_target =
                              false; // no hit
                          abhimanyuWronglySelected(
                              true);
                        }
                      }
                      else {
                        arrow_shoot_on_target =
                            false; //  no hit
                        abhimanyuWronglySelected(true);
                      }
                    }
                    else {
                      arrow_shoot_on_target = false; //  no hit
                      abhimanyuWronglySelected(true);
                    }

                    // The effect plane moves to the ground target only when the previous effect
                    // has finished; otherwise it stays where it is.
                    if (sfx_animation_completed) {
                      SFX_Plane.sfx_grp_for_translation.
                          setTranslation(
                              soldier_grnd_target_position
                              [0][0],
                              soldier_grnd_target_position
                              [0][1],
                              soldier_grnd_target_position
                              [0][2]);
                    }
                    setAbhimanyuAnimation(
                        10,
                        0);
                  }
                }
              }
              break;
            }
            break;
        }
        break;
      }

      case 51: {
        if (!keysActive) {
          return;
        }
        switch (screen_type) {
          case 9:
            switch (basic_mode) {
              case 12: {
                if (!introduction_mesage_displays_on) {
                  if (!dust_arrow_already_shot) {
                    dust_arrow_already_shot = true;
                    // Key 3 runs the same test against target 2 and ground position 2.
                    if (target_active_currently == 2) {
                      if (dust_arrow_hit_indicator_activated) {
                        if (dust_pre_post_hit_counter > 0) {
                          arrow_shoot_on_target =
                              true; // hit
                          abhimanyuWronglySelected(
                              false);
                        }
                        else {
                          arrow_shoot_on_target =
                              false; // no hit
                          abhimanyuWronglySelected(
                              true);
                        }
                      }
                      else {
                        arrow_shoot_on_target =
                            false; //  no hit
                        abhimanyuWronglySelected(true);
                      }
                    }
                    else {
                      arrow_shoot_on_target = false; //  no hit
                      abhimanyuWronglySelected(true);
                    }

                    if (sfx_animation_completed) {
                      SFX_Plane.sfx_grp_for_translation.
                          setTranslation(
                              soldier_grnd_target_position
                              [2][0],
                              soldier_grnd_target_position
                              [2][1],
                              soldier_grnd_target_position
                              [2][2]);
                    }
                    setAbhimanyuAnimation(
                        10,
                        2);
                  }
                }
              }
              break;
            }
            break;
        }
        break;
      }
    }


  }


}
