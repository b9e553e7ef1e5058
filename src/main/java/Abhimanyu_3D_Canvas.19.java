import javax.microedition.lcdui.Canvas;
import javax.microedition.m3g.Transformable;

/**
 * Canvas that drives the 3D battle scene. This part holds the per-frame ground update for
 * soldiers. The four hotspot slots are indexed 0 left, 1 center back, 2 right, 3 center front.
 */
final class Abhimanyu_3D_Canvas extends Canvas implements Runnable,
		GameConstants {

	Abhimanyu abhimanyu;
	public int level = 1;
	public int sequence;
	public int basic_mode;

	// ----------------------- START of Sequence Transition
	// -------------------------------------------------------------------
	int sequence_transition_type;
	// ----------------------- END of Sequence Transition
	// ---------------------------------------------------------------------

	int abhimanyu_current_health_left = 100;

	// ----------------------- START of Soldier Specific -----------------------------------------------------------------
	private int keysequence_no = 0;
	/**
	 * Compared with keysequence_no after a soldier's shot. Once keysequence_no is greater than
	 * this, soldiers walk on instead of taking the center front path.
	 */
	private int NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED;
	/**
	 * Only element 1 is read here. Soldiers switch to shooting only while it is true.
	 */
	private boolean[] abhimanyu_king_alive_n_shoot_n_hit_complete = {true, true, true};
	boolean update_target_selection_paused = false;

	/**
	 * 4 lies outside the hotspot indices 0 to 3, so no hotspot case treats itself as attacked
	 * until this is set.
	 */
	private int target_attacked_currently = 4;

	// Soldiers Walking towards Center Front
	int target_path_vacant_array[] = new int[4];
	boolean abhimanyu_health_reduced_by_soldier;

	boolean target_b4_hotspot_left_occupied;
	boolean target_b4_hotspot_center_back_occupied;
	boolean target_b4_hotspot_right_occupied;
	boolean target_b4_hotspot_center_front_occupied;
	/**
	 * Same flags as the four target_b4_hotspot_* booleans, in slot order. The claiming code sets
	 * both forms together; they are cleared at different places.
	 */
	boolean[] target_b4_hotspot_occupied_array = new boolean[4];

	boolean target_hotspot_left_occupied = false;
	boolean target_hotspot_center_back_occupied = false;
	boolean target_hotspot_right_occupied = false;
	boolean target_hotspot_center_front_occupied = false;
	boolean target_path_center_front_occupied = false;

	boolean abhimanyu_shoot_enabled = false;

	private boolean[] hotspots_turned_active = new boolean[4];
	/**
	 * -1 matches no hotspot, so in continuous run no soldier counts down or fires until a slot
	 * index is stored here.
	 */
	private int hotspot_to_be_attacked = -1;

	/**
	 * 4 matches no hotspot. In continuous run a soldier is killed only when this and
	 * target_attacked_currently both name its slot.
	 */
	public int target_active_currently = 4;
	boolean soldier_continuous_run_activated;
	// ----------------------- END of Soldier Specific ------------------------------------------------------------------

	private void updateSoldierGrnd(int soldier_no, Soldier soldier) {
		// Per-frame state machine for one soldier, keyed on collision_point. A value of -1 means
		// the soldier is still walking and has no point yet. In basic_mode 9 with no sequence
		// transition, a soldier that already has a point is not updated at all.
		if (soldier.collision_point == -1) {

			// Yet to get a Collision Point assigned for the soldier
			if (basic_mode == 9) {
				setSoldierGrndAnimation(soldier, 6, -1);
			} else {

				if (soldier.soldier_grnd_anim_type == 5) {
					setSoldierGrndAnimation(soldier, 5, -1);
				} else if (soldier.soldier_grnd_anim_type == 6) {
					setSoldierGrndAnimation(soldier, 6, -1);
				}
			}
			// The result is also stored as the previous point, so the next query starts from it.
			// Every re-query below follows the same two-step pattern.
			soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
					soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
			soldier.soldier_prev_collision_point = soldier.collision_point;

		} else if (basic_mode != 9 || sequence_transition_type != 0) {

			// Already assigned a collision point
			switch (soldier.collision_point) {
				// Cases 0 to 3 are the spots just before each hotspot, 4 to 7 the hotspots, and 8
				// to 10 points on the way.
				case 0: {
					// soldier has reached the spot before the left hotspot
					soldier.started_walking_towards_center_front_target = false;
					target_hotspot_left_occupied = false;

					// The first frame at a free spot claims it and stops there. Any later frame in
					// this case, from the same soldier or another, finds the flag set and takes
					// the reset-and-advance path below.
					if (target_b4_hotspot_left_occupied == false) {

						if (!soldier_continuous_run_activated) {
							setSoldierGrndAnimation(soldier, 14, -1);
						}
						target_b4_hotspot_left_occupied = true;
						target_b4_hotspot_occupied_array[0] = true;
						break;
					}

					// reset to allow for next enemy during Keyword Mode
					soldier.soldier_arrow_fired = false;
					// Rearms the soldier for its next hotspot. With a delay of 6 it counts down on
					// six frames there and can start shooting on the seventh.
					soldier.shoot_activated = false;
					soldier.soldier_delay_b4_shoot = 6;
					soldierMoveForward(soldier);
					break;
				}

				case 1: {
					// soldier has reached the spot before the center back hotspot
					soldier.started_walking_towards_center_front_target = false;
					target_hotspot_center_back_occupied = false;

					if (target_b4_hotspot_center_back_occupied == false) {
						if (!soldier_continuous_run_activated) {
							setSoldierGrndAnimation(soldier, 14, -1);
						}
						target_b4_hotspot_center_back_occupied = true;
						target_b4_hotspot_occupied_array[1] = true;
						break;
					}

					// reset to allow for next enemy during Keyword Mode
					soldier.soldier_arrow_fired = false;
					soldier.shoot_activated = false;
					soldier.soldier_delay_b4_shoot = 6;
					soldierMoveForward(soldier);
					break;
				}

				case 2: {
					// soldier has reached the spot before the right hotspot
					soldier.started_walking_towards_center_front_target = false;
					target_hotspot_right_occupied = false;

					if (target_b4_hotspot_right_occupied == false) {
						if (!soldier_continuous_run_activated) {
							setSoldierGrndAnimation(soldier, 14, -1);
						}
						target_b4_hotspot_right_occupied = true;
						target_b4_hotspot_occupied_array[2] = true;
						break;
					}

					// reset to allow for next enemy during Keyword Mode
					soldier.soldier_arrow_fired = false;
					soldier.shoot_activated = false;
					soldier.soldier_delay_b4_shoot = 6;
					soldierMoveForward(soldier);
					break;
				}

				case 3: {
					// soldier has reached the spot before the center front hotspot
					soldier.started_walking_towards_center_front_target = false;
					target_hotspot_center_front_occupied = false;

					if (target_b4_hotspot_center_front_occupied == false) {
						// Unlike the other before-spots, the stop animation plays even in
						// continuous run, and the soldier is turned to 180 degrees about Z.
						setSoldierGrndAnimation(soldier, 14, -1);
						target_b4_hotspot_center_front_occupied = true;
						target_b4_hotspot_occupied_array[3] = true;
						((Transformable) soldier.soldier_complete_grp).setOrientation(180.0F, 0.0F, 0.0F, 1.0F);
						break;
					}

					soldier.soldier_arrow_fired = false;
					soldier.shoot_activated = false;
					soldier.soldier_delay_b4_shoot = 6;
					soldierMoveForward(soldier);
					break;
				}

				case 4: {
					// soldier is at the left hotspot
					if (basic_mode == 6) {
						setSoldierGrndAnimation(soldier, 6, -1);
						soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
								soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
						soldier.soldier_prev_collision_point = soldier.collision_point;
						break;
					}

					// An active hotspot pushes the soldier back. The first frame sets the backward
					// flag and plays 14, and later frames walk with 6. Both re-query the collision
					// point.
					if (hotspots_turned_active[0]) {
						if (soldier.pseudo_move_bckwrd == true) {
							setSoldierGrndAnimation(soldier, 6, -1);
							soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
									soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
							soldier.soldier_prev_collision_point = soldier.collision_point;
							break;
						}

						soldier.pseudo_move_bckwrd = true;
						soldier.pseudo_move_frwd = false;
						setSoldierGrndAnimation(soldier, 14, -1);
						soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
								soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
						soldier.soldier_prev_collision_point = soldier.collision_point;
						break;
					}

					// The before-spot is released as the soldier reaches its hotspot, so the next
					// soldier can step into it. Continuous run keeps it held.
					if (!soldier_continuous_run_activated) {
						target_b4_hotspot_left_occupied = false;
					}

					// A soldier already heading for the center front passes through a free hotspot
					// without taking it. Any other soldier claims it and stops this frame.
					if (target_hotspot_left_occupied == false) {
						if (soldier.started_walking_towards_center_front_target) {
							setSoldierGrndAnimation(soldier, 5, -1);
							soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
									soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
							soldier.soldier_prev_collision_point = soldier.collision_point;
							break;
						}
						setSoldierGrndAnimation(soldier, 14, -1);
						target_hotspot_left_occupied = true;
						break;
					}

					// Outside continuous run the slot blinks on every frame the hotspot is held.
					// In continuous run it blinks only at the points below.
					if (!soldier_continuous_run_activated) {
						updateHotspotBlinking(0);
					}

					// Killed at this slot. soldier_dead_frees_path_at records which slot to free.
					// In continuous run the kill needs the slot to be the active target too;
					// otherwise animation 1 plays instead.
					if (target_attacked_currently == 0) {
						if (soldier_continuous_run_activated) {
							if (target_active_currently == 0) {
								soldier.soldier_dead_frees_path_at = 0;
								setSoldierGrndAnimation(soldier, 12, -1);
								abhimanyu.motionController.next_anim_type = 11;
								updateHotspotBlinking(0);
								break;
							}
							setSoldierGrndAnimation(soldier, 1, -1);
							break;
						}
						soldier.soldier_dead_frees_path_at = 0;
						setSoldierGrndAnimation(soldier, 12, -1);
						abhimanyu.motionController.next_anim_type = 11;
						break;
					}

					// A dying soldier, animation 12, neither counts down nor starts shooting. The
					// shot arms only while delay is 0 or below, and it turns Abhimanyu's own
					// shooting off.
					if (soldier.soldier_grnd_anim_type != 12) {
						if (soldier.soldier_delay_b4_shoot <= 0) {
							if (abhimanyu_king_alive_n_shoot_n_hit_complete[1] == true) {
								soldier.shoot_activated = true;
								abhimanyu_shoot_enabled = false;
							}
						} else if (soldier_continuous_run_activated) {
							if (hotspot_to_be_attacked == 0) {
								soldier.soldier_delay_b4_shoot--;
								updateHotspotBlinking(0);
							}
						} else {
							soldier.soldier_delay_b4_shoot--;
						}
					}

					if (soldier.shoot_activated == true) {
						// The arrow is fired once per arming, guarded by soldier_arrow_fired.
						// Health is not changed here; only the flag is set.
						if (soldier.soldier_arrow_fired == false) {
							if (soldier_continuous_run_activated) {
								if (hotspot_to_be_attacked == 0) {
									// Target selection stays paused from this shot on, in
									// continuous run.
									update_target_selection_paused = true;
									setSoldierGrndAnimation(soldier, 10, 0);
									// The check uses the health before this hit. At 25 the result
									// is 0 and the death cinematic starts; at 50 the result is 25
									// and only the hit animation plays.
									if (abhimanyu_current_health_left - 25 <= 0) {
										abhimanyuDieCineamticInitialiseVariables(false);
										setAbhimanyuAnimation(12, -1);
									} else {
										setAbhimanyuAnimation(9, -1);
									}
									abhimanyu_health_reduced_by_soldier = true;
									soldier.soldier_arrow_fired = true;
									updateHotspotBlinking(0);
								}
								break;
							}
							// The second argument passes the hotspot index with the shoot
							// animation. Every other animation here passes -1.
							setSoldierGrndAnimation(soldier, 10, 0);
							if (abhimanyu_current_health_left - 25 <= 0) {
								abhimanyuDieCineamticInitialiseVariables(false);
								setAbhimanyuAnimation(12, -1);
							} else {
								setAbhimanyuAnimation(9, -1);
							}
							abhimanyu_health_reduced_by_soldier = true;
							soldier.soldier_arrow_fired = true;
							break;
						}

						// Once the soldier's shot cycle is complete, the soldier picks its next
						// move. Until then it stays at the hotspot.
						if (soldier.soldier_alive_n_shoot_n_hit_complete[1] == true) {
							if (target_path_center_front_occupied == false) {
								// In level 1, sequence 2, soldiers never take the center front
								// path.
								if ((level == 1) && (sequence == 2)) {
									setSoldierGrndAnimation(soldier, 6, -1);
									soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
											soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
									soldier.soldier_prev_collision_point = soldier.collision_point;
								} else if (soldier_continuous_run_activated) {
									soldier.shoot_activated = false;
									soldier.soldier_arrow_fired = false;
									abhimanyu_shoot_enabled = true;
								} else if (keysequence_no > NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED) {
									setSoldierGrndAnimation(soldier, 6, -1);
									soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
											soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
									soldier.soldier_prev_collision_point = soldier.collision_point;
								} else {
									// turn towards the center front path and start walking
									((Transformable) soldier.soldier_complete_grp).setOrientation(215.0F, 0.0F, 0.0F, 1.0F);
									setSoldierGrndAnimation(soldier, 5, -1);
									target_path_center_front_occupied = true;
									soldier.started_walking_towards_center_front_target = true;
								}
							} else {
								// Path already taken. The soldier that holds it gives up this
								// hotspot and keeps going, and the path slots are marked. Any
								// other soldier simply walks on.
								if (soldier.started_walking_towards_center_front_target) {
									target_path_vacant_array[0] = 0;
									target_path_vacant_array[3] = 1;
									target_hotspot_left_occupied = false;
									setSoldierGrndAnimation(soldier, 5, -1);
								} else {
									setSoldierGrndAnimation(soldier, 6, -1);
								}
								soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
										soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
								soldier.soldier_prev_collision_point = soldier.collision_point;
							}

							// The before-spot entry is released once the soldier leaves, unless
							// continuous run is on.
							if (!soldier_continuous_run_activated) {
								target_b4_hotspot_occupied_array[0] = false;
							}
							break;
						}

						// Shot not complete yet. In continuous run the slot keeps blinking while
						// the soldier waits.
						if (soldier_continuous_run_activated) {
							updateHotspotBlinking(0);
						}
					}
					break;
				}

				case 5: {
					// soldier is at the center back hotspot
					if (basic_mode == 6) {
						setSoldierGrndAnimation(soldier, 6, -1);
						soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
								soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
						soldier.soldier_prev_collision_point = soldier.collision_point;
						break;
					}

					if (hotspots_turned_active[1]) {
						if (soldier.pseudo_move_bckwrd == true) {
							setSoldierGrndAnimation(soldier, 6, -1);
							soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
									soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
							soldier.soldier_prev_collision_point = soldier.collision_point;
							break;
						}

						soldier.pseudo_move_bckwrd = true;
						soldier.pseudo_move_frwd = false;
						setSoldierGrndAnimation(soldier, 14, -1);
						soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
								soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
						soldier.soldier_prev_collision_point = soldier.collision_point;
						break;
					}

					if (!soldier_continuous_run_activated) {
						target_b4_hotspot_center_back_occupied = false;
					}

					if (target_hotspot_center_back_occupied == false) {
						if (soldier.started_walking_towards_center_front_target) {
							setSoldierGrndAnimation(soldier, 5, -1);
							soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
									soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
							soldier.soldier_prev_collision_point = soldier.collision_point;
							break;
						}
						setSoldierGrndAnimation(soldier, 14, -1);
						target_hotspot_center_back_occupied = true;
						break;
					}

					if (!soldier_continuous_run_activated) {
						updateHotspotBlinking(1);
					}

					if (target_attacked_currently == 1) {
						if (soldier_continuous_run_activated) {
							if (target_active_currently == 1) {
								soldier.soldier_dead_frees_path_at = 1;
								setSoldierGrndAnimation(soldier, 12, -1);
								abhimanyu.motionController.next_anim_type = 11;
								updateHotspotBlinking(1);
								break;
							}
							setSoldierGrndAnimation(soldier, 1, -1);
							break;
						}
						soldier.soldier_dead_frees_path_at = 1;
						setSoldierGrndAnimation(soldier, 12, -1);
						abhimanyu.motionController.next_anim_type = 11;
						break;
					}

					if (soldier.soldier_grnd_anim_type != 12) {
						if (soldier.soldier_delay_b4_shoot <= 0) {
							if (abhimanyu_king_alive_n_shoot_n_hit_complete[1] == true) {
								soldier.shoot_activated = true;
								abhimanyu_shoot_enabled = false;
							}
						} else if (soldier_continuous_run_activated) {
							if (hotspot_to_be_attacked == 1) {
								soldier.soldier_delay_b4_shoot--;
								updateHotspotBlinking(1);
							}
						} else {
							soldier.soldier_delay_b4_shoot--;
						}
					}

					if (soldier.shoot_activated == true) {
						if (soldier.soldier_arrow_fired == false) {
							if (soldier_continuous_run_activated) {
								if (hotspot_to_be_attacked == 1) {
									update_target_selection_paused = true;
									setSoldierGrndAnimation(soldier, 10, 1);
									if (abhimanyu_current_health_left - 25 <= 0) {
										abhimanyuDieCineamticInitialiseVariables(false);
										setAbhimanyuAnimation(12, -1);
									} else {
										setAbhimanyuAnimation(9, -1);
									}
									abhimanyu_health_reduced_by_soldier = true;
									soldier.soldier_arrow_fired = true;
									updateHotspotBlinking(1);
								}
								break;
							}
							setSoldierGrndAnimation(soldier, 10, 1);
							if (abhimanyu_current_health_left - 25 <= 0) {
								abhimanyuDieCineamticInitialiseVariables(false);
								setAbhimanyuAnimation(12, -1);
							} else {
								setAbhimanyuAnimation(9, -1);
							}
							abhimanyu_health_reduced_by_soldier = true;
							soldier.soldier_arrow_fired = true;
							break;
						}

						if (soldier.soldier_alive_n_shoot_n_hit_complete[1] == true) {
							if (target_path_center_front_occupied == false) {
								if ((level == 1) && (sequence == 2)) {
									setSoldierGrndAnimation(soldier, 6, -1);
									soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
											soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
									soldier.soldier_prev_collision_point = soldier.collision_point;
								} else if (soldier_continuous_run_activated) {
									soldier.shoot_activated = false;
									soldier.soldier_arrow_fired = false;
									abhimanyu_shoot_enabled = true;
								} else if (keysequence_no > NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED) {
									setSoldierGrndAnimation(soldier, 6, -1);
									soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
											soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
									soldier.soldier_prev_collision_point = soldier.collision_point;
								} else {
									setSoldierGrndAnimation(soldier, 5, -1);
									target_path_center_front_occupied = true;
									soldier.started_walking_towards_center_front_target = true;
								}
							} else {
								if (soldier.started_walking_towards_center_front_target) {
									target_path_vacant_array[1] = 0;
									target_path_vacant_array[3] = 1;
									target_hotspot_center_back_occupied = false;
									setSoldierGrndAnimation(soldier, 5, -1);
								} else {
									setSoldierGrndAnimation(soldier, 6, -1);
								}
								soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
										soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
								soldier.soldier_prev_collision_point = soldier.collision_point;
							}

							if (!soldier_continuous_run_activated) {
								target_b4_hotspot_occupied_array[1] = false;
							}
							break;
						}

						if (soldier_continuous_run_activated) {
							updateHotspotBlinking(1);
						}
					}
					break;
				}

				case 6: {
					// soldier is at the right hotspot
					if (basic_mode == 6) {
						setSoldierGrndAnimation(soldier, 6, -1);
						soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
								soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
						soldier.soldier_prev_collision_point = soldier.collision_point;
						break;
					}

					if (hotspots_turned_active[2]) {
						if (soldier.pseudo_move_bckwrd == true) {
							setSoldierGrndAnimation(soldier, 6, -1);
							soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
									soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
							soldier.soldier_prev_collision_point = soldier.collision_point;
							break;
						}

						soldier.pseudo_move_bckwrd = true;
						soldier.pseudo_move_frwd = false;
						setSoldierGrndAnimation(soldier, 14, -1);
						soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
								soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
						soldier.soldier_prev_collision_point = soldier.collision_point;
						break;
					}

					if (!soldier_continuous_run_activated) {
						target_b4_hotspot_right_occupied = false;
					}

					if (target_hotspot_right_occupied == false) {
						if (soldier.started_walking_towards_center_front_target) {
							setSoldierGrndAnimation(soldier, 5, -1);
							soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
									soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
							soldier.soldier_prev_collision_point = soldier.collision_point;
							break;
						}
						setSoldierGrndAnimation(soldier, 14, -1);
						target_hotspot_right_occupied = true;
						break;
					}

					if (!soldier_continuous_run_activated) {
						updateHotspotBlinking(2);
					}

					if (target_attacked_currently == 2) {
						if (soldier_continuous_run_activated) {
							if (target_active_currently == 2) {
								soldier.soldier_dead_frees_path_at = 2;
								setSoldierGrndAnimation(soldier, 12, -1);
								abhimanyu.motionController.next_anim_type = 11;
								updateHotspotBlinking(2);
								break;
							}
							setSoldierGrndAnimation(soldier, 1, -1);
							break;
						}
						soldier.soldier_dead_frees_path_at = 2;
						setSoldierGrndAnimation(soldier, 12, -1);
						abhimanyu.motionController.next_anim_type = 11;
						break;
					}

					if (soldier.soldier_grnd_anim_type != 12) {
						if (soldier.soldier_delay_b4_shoot <= 0) {
							if (abhimanyu_king_alive_n_shoot_n_hit_complete[1] == true) {
								soldier.shoot_activated = true;
								abhimanyu_shoot_enabled = false;
							}
						} else if (soldier_continuous_run_activated) {
							if (hotspot_to_be_attacked == 2) {
								soldier.soldier_delay_b4_shoot--;
								updateHotspotBlinking(2);
							}
						} else {
							soldier.soldier_delay_b4_shoot--;
						}
					}

					if (soldier.shoot_activated == true) {
						if (soldier.soldier_arrow_fired == false) {
							if (soldier_continuous_run_activated) {
								if (hotspot_to_be_attacked == 2) {
									update_target_selection_paused = true;
									setSoldierGrndAnimation(soldier, 10, 2);
									if (abhimanyu_current_health_left - 25 <= 0) {
										abhimanyuDieCineamticInitialiseVariables(false);
										setAbhimanyuAnimation(12, -1);
									} else {
										setAbhimanyuAnimation(9, -1);
									}
									abhimanyu_health_reduced_by_soldier = true;
									soldier.soldier_arrow_fired = true;
									updateHotspotBlinking(2);
								}
								break;
							}
							setSoldierGrndAnimation(soldier, 10, 2);
							if (abhimanyu_current_health_left - 25 <= 0) {
								abhimanyuDieCineamticInitialiseVariables(false);
								setAbhimanyuAnimation(12, -1);
							} else {
								setAbhimanyuAnimation(9, -1);
							}
							abhimanyu_health_reduced_by_soldier = true;
							soldier.soldier_arrow_fired = true;
							break;
						}

						if (soldier.soldier_alive_n_shoot_n_hit_complete[1] == true) {
							if (target_path_center_front_occupied == false) {
								if ((level == 1) && (sequence == 2)) {
									setSoldierGrndAnimation(soldier, 6, -1);
									soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
											soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
									soldier.soldier_prev_collision_point = soldier.collision_point;
								} else if (soldier_continuous_run_activated) {
									soldier.shoot_activated = false;
									soldier.soldier_arrow_fired = false;
									abhimanyu_shoot_enabled = true;
								} else if (keysequence_no > NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED) {
									setSoldierGrndAnimation(soldier, 6, -1);
									soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
											soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
									soldier.soldier_prev_collision_point = soldier.collision_point;
								} else {
									// turn towards the center front path and start walking
									((Transformable) soldier.soldier_complete_grp).setOrientation(145.0F, 0.0F, 0.0F, 1.0F);
									setSoldierGrndAnimation(soldier, 5, -1);
									target_path_center_front_occupied = true;
									soldier.started_walking_towards_center_front_target = true;
								}
							} else {
								if (soldier.started_walking_towards_center_front_target) {
									target_path_vacant_array[2] = 0;
									target_path_vacant_array[3] = 1;
									target_hotspot_right_occupied = false;
									setSoldierGrndAnimation(soldier, 5, -1);
								} else {
									setSoldierGrndAnimation(soldier, 6, -1);
								}
								soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
										soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
								soldier.soldier_prev_collision_point = soldier.collision_point;
							}

							if (!soldier_continuous_run_activated) {
								target_b4_hotspot_occupied_array[2] = false;
							}
							break;
						}

						if (soldier_continuous_run_activated) {
							updateHotspotBlinking(2);
						}
					}
					break;
				}

				case 7: {
					// soldier is at the center front hotspot
					if (basic_mode == 6) {
						setSoldierGrndAnimation(soldier, 6, -1);
						soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
								soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
						soldier.soldier_prev_collision_point = soldier.collision_point;
						break;
					}

					if (hotspots_turned_active[3]) {
						if (soldier.pseudo_move_bckwrd == true) {
							setSoldierGrndAnimation(soldier, 6, -1);
							soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
									soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
							soldier.soldier_prev_collision_point = soldier.collision_point;
							break;
						}

						soldier.pseudo_move_bckwrd = true;
						soldier.pseudo_move_frwd = false;
						setSoldierGrndAnimation(soldier, 14, -1);
						soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
								soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
						soldier.soldier_prev_collision_point = soldier.collision_point;
						break;
					}

					// For the center front slot, the before-spot is released whatever the
					// continuous-run state.
					target_b4_hotspot_center_front_occupied = false;

					if (target_hotspot_center_front_occupied == false) {
						setSoldierGrndAnimation(soldier, 14, -1);
						target_hotspot_center_front_occupied = true;
						break;
					}

					updateHotspotBlinking(3);

					if (target_attacked_currently == 3) {
						soldier.soldier_dead_frees_path_at = 3;
						// Killing the soldier here frees the center front path, so another
						// hotspot's soldier can take it.
						target_path_center_front_occupied = false;
						setSoldierGrndAnimation(soldier, 12, -1);
						abhimanyu.motionController.next_anim_type = 11;
						break;
					}

					if (soldier.soldier_grnd_anim_type != 12) {
						if (soldier.soldier_delay_b4_shoot <= 0) {
							if (abhimanyu_king_alive_n_shoot_n_hit_complete[1] == true) {
								soldier.shoot_activated = true;
								abhimanyu_shoot_enabled = false;
							}
						} else {
							soldier.soldier_delay_b4_shoot--;
						}
					}

					if (soldier.shoot_activated == true) {
						if (soldier.soldier_arrow_fired == false) {
							setSoldierGrndAnimation(soldier, 10, 3);
							if (abhimanyu_current_health_left - 25 <= 0) {
								abhimanyuDieCineamticInitialiseVariables(false);
								setAbhimanyuAnimation(12, -1);
							} else {
								setAbhimanyuAnimation(9, -1);
							}
							abhimanyu_health_reduced_by_soldier = true;
							soldier.soldier_arrow_fired = true;
							break;
						}

						// After its shot, a center front soldier always walks on. It never takes
						// the path or rearms.
						if (soldier.soldier_alive_n_shoot_n_hit_complete[1] == true) {
							setSoldierGrndAnimation(soldier, 6, -1);
							soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
									soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
							soldier.soldier_prev_collision_point = soldier.collision_point;
							target_b4_hotspot_occupied_array[3] = false;
						}
					}
					break;
				}

				// Points 8 to 10 are only passed through. Every frame re-queries until a hotspot
				// or before-spot is reached.
				case 8:
				case 9:
				case 10: {
					// soldier keeps walking towards the next collision point
					setSoldierGrndAnimation(soldier, 5, -1);
					soldier.collision_point = Collision.Sphere_Sphere_Collision(soldier.soldier_complete_grp,
							soldier.soldier_prev_translation_value, soldier.soldier_prev_collision_point);
					soldier.soldier_prev_collision_point = soldier.collision_point;
					break;
				}

				// Any other collision point value leaves the soldier unchanged this frame.
				default:
					break;
			} // end of SWITCH - SOLDIER COLLISION
		}
	}
}
