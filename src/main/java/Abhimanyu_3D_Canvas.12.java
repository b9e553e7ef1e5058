import javax.microedition.lcdui.Canvas;

/**
 * The game canvas that holds level and sequence state and sets the animations of the player, the
 * enemy kings and the soldiers.
 */
final class Abhimanyu_3D_Canvas extends Canvas implements Runnable, GameConstants {
    int max_timer_count;
    boolean abhimanyu_health_meter_hide;
    boolean shakuni_health_meter_hide = true;
    Abhimanyu abhimanyu;
    /**
     * Fixed at three slots, and MAX_NO_OF_ENEMY_KINGS never exceeds 3.
     */
    EnemyKing[] enemy_king = new EnemyKing[3];
    int pause_b4_moving_to_next_sequence_after_health_regen;
    public int level = 1;
    public int sequence;
    public int basic_mode;
    public int MAX_NO_OF_ENEMY_KINGS = 1;
    public int max_no_of_soldiers_in_current_sequence = 3;
    int soldier_respawn_rate;
    boolean enemy_king_1_for_current_level_dead;
    int MAX_SOLDIERS_TO_BE_KILLED;
    boolean sequence_completed_was_health_regen;
    boolean defence_sequences_multiple;
    int abhimanyu_anim_type = 1;
    private int NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED;
    /**
     * Holds four generated digits that are checked one at a time by checkKeyPressedCorrectness.
     */
    private int[] keysequence_generated = new int[4];
    private boolean correctKeypressedEntered = false;
    /**
     * -1 until a sequence position is chosen, and it is used directly as an index into
     * keysequence_generated.
     */
    private int key_number_of_the_sequence = -1;
    boolean additional_health_regeneration_part;
    int abhimanyu_current_health_left = 100;
    int abhimanyu_health_stored_at_sequence_beginning;
    int enemy_king_current_health_left;
    boolean arrow_shoot_on_target;
    private int number_of_target_props_active;
    boolean soldiers_with_anticipation;
    boolean mode_3_king_with_army_panning_selection_done;
    boolean sequence_is_not_swastika_formation;
    static String[] currStr;
    /**
     * Resets the per-sequence defaults, then applies the overrides for the current level and
     * sequence. basic_mode, max_no_of_soldiers_in_current_sequence, MAX_SOLDIERS_TO_BE_KILLED, the
     * two health-meter flags, sequence_completed_was_health_regen and the pause count are not
     * reset here. A sequence that leaves one of them unset keeps the previous sequence's value. An
     * unknown level or sequence gets only the defaults.
     */
    private void setBasicMode() {
        soldier_respawn_rate = 5;
        NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED = 1;
        defence_sequences_multiple = false;
        MAX_NO_OF_ENEMY_KINGS = 1;
        enemy_king_1_for_current_level_dead = false;
        additional_health_regeneration_part = false;
        soldiers_with_anticipation = false;
        max_timer_count = 60;
        sequence_is_not_swastika_formation = true;

        switch (level) {
        case 1:
            MAX_SOLDIERS_TO_BE_KILLED = 6;
            soldier_respawn_rate = 1;

            // The first enemy king counts as dead from this sequence on. The threshold differs per
            // level: 3 here, 4 in levels 2 and 4, and 6 in levels 3 and 5.
            if (sequence >= 3) {
                enemy_king_1_for_current_level_dead = true;
            }

            switch (sequence) {
            case 1:
                basic_mode = 10;
                max_no_of_soldiers_in_current_sequence = 2;
                // The first sequence of a level starts from full health of 100. Later sequences
                // snapshot whatever health is left when they begin.
                abhimanyu_health_stored_at_sequence_beginning = 100;
                break;

            case 2:
                basic_mode = 0;
                max_no_of_soldiers_in_current_sequence = 2;
                MAX_NO_OF_ENEMY_KINGS = 0;
                break;

            case 3:
                basic_mode = 10;
                max_no_of_soldiers_in_current_sequence = 3;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                break;

            case 4:
                basic_mode = 0;
                max_no_of_soldiers_in_current_sequence = 3;
                MAX_NO_OF_ENEMY_KINGS = 0;
                break;
            }

            break;
        case 2:

            MAX_SOLDIERS_TO_BE_KILLED = 4;

            if (sequence >= 4) {
                enemy_king_1_for_current_level_dead = true;
            } else {
                // Texture 0 is applied only while the first king is still alive in level 2.
                setEnemyKingTexture(0, 0);
            }

            switch (sequence) {
            case 1:
                basic_mode = 10;
                MAX_NO_OF_ENEMY_KINGS = 3;
                max_no_of_soldiers_in_current_sequence = 2;
                abhimanyu_health_stored_at_sequence_beginning = 100;
                break;

            case 2:
                basic_mode = 1;
                max_no_of_soldiers_in_current_sequence = 2;
                NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED = 1;
                break;

            case 3:
                basic_mode = 0;
                max_no_of_soldiers_in_current_sequence = 2;
                NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED = 25;
                break;

            case 4:
                basic_mode = 6;
                // Health-regeneration sequences (basic_mode 6) all set the same flag, a pause of
                // 25 and the extra regeneration part.
                sequence_completed_was_health_regen = true;
                pause_b4_moving_to_next_sequence_after_health_regen = 25;
                additional_health_regeneration_part = true;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                break;

            case 5:
                basic_mode = 10;
                MAX_NO_OF_ENEMY_KINGS = 0;
                // The king's health is refilled to 100 whenever a king fight begins again.
                enemy_king_current_health_left = 100;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                break;

            case 6:
                soldier_respawn_rate = 1;
                basic_mode = 0;
                MAX_SOLDIERS_TO_BE_KILLED = 6;
                max_no_of_soldiers_in_current_sequence = 3;
                MAX_NO_OF_ENEMY_KINGS = 0;
                NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED = 25;
                soldiers_with_anticipation = true;
                break;

            case 7:
                basic_mode = 8;
                max_no_of_soldiers_in_current_sequence = 0;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                break;

            case 8:
                basic_mode = 7;
                max_no_of_soldiers_in_current_sequence = 0;
                break;

            case 9:
                basic_mode = 8;
                max_no_of_soldiers_in_current_sequence = 0;
                break;
            }
            break;

        case 3:

            MAX_SOLDIERS_TO_BE_KILLED = 6;
            // The dead king uses texture 2 and the living one uses texture 1. Level 4 uses 4 and 3
            // in the same way.
            if (sequence >= 6) {
                enemy_king_1_for_current_level_dead = true;
                setEnemyKingTexture(0, 2);
            } else {
                setEnemyKingTexture(0, 1);
            }

            switch (sequence) {
            case 1:
                basic_mode = 10;
                max_no_of_soldiers_in_current_sequence = 2;
                abhimanyu_health_stored_at_sequence_beginning = 100;
                break;

            case 2:
                basic_mode = 0;
                max_no_of_soldiers_in_current_sequence = 3;
                NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED = 25;
                // This reads the king's health carried over from earlier sequences. For example,
                // 40 gives a respawn rate of 75 and 60 gives 25.
                if (enemy_king_current_health_left <= 50) {
                    soldier_respawn_rate = 75;
                } else {
                    soldier_respawn_rate = 25;
                }
                soldiers_with_anticipation = true;
                break;

            case 3:
                // max_no_of_soldiers_in_current_sequence is not set here, so it keeps the 3 from
                // sequence 2.
                basic_mode = 7;
                shakuni_health_meter_hide = true;
                break;

            case 4:
                basic_mode = 0;
                shakuni_health_meter_hide = false;
                max_no_of_soldiers_in_current_sequence = 3;
                NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED = 25;
                soldier_respawn_rate = 50;
                soldiers_with_anticipation = true;
                break;

            case 5:
                basic_mode = 1;
                shakuni_health_meter_hide = false;
                max_no_of_soldiers_in_current_sequence = 2;
                NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED = 1;
                break;

            case 6:
                basic_mode = 6;
                sequence_completed_was_health_regen = true;
                pause_b4_moving_to_next_sequence_after_health_regen = 25;
                additional_health_regeneration_part = true;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                break;

            case 7:
                basic_mode = 10;
                MAX_NO_OF_ENEMY_KINGS = 3;
                max_no_of_soldiers_in_current_sequence = 2;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                enemy_king_current_health_left = 100;
                break;

            case 8:
                basic_mode = 0;
                max_no_of_soldiers_in_current_sequence = 3;
                soldiers_with_anticipation = true;
                NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED = 25;
                break;

            case 9:
                basic_mode = 11;
                max_no_of_soldiers_in_current_sequence = 0;
                break;

            case 10:
                NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED = 1;
                basic_mode = 1;
                defence_sequences_multiple = true;
                max_no_of_soldiers_in_current_sequence = 0;
                break;

            case 11:
                // setBasicMode only ever sets this flag to true and never clears it.
                abhimanyu_health_meter_hide = true;
                basic_mode = 2;
                max_no_of_soldiers_in_current_sequence = 3;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                break;

            case 12:
                basic_mode = 7;
                max_no_of_soldiers_in_current_sequence = 0;
                break;

            case 13:
                abhimanyu_health_meter_hide = true;
                basic_mode = 2;
                max_no_of_soldiers_in_current_sequence = 3;
                break;
            }

            break;
        case 4:
            MAX_SOLDIERS_TO_BE_KILLED = 6;
            if (sequence >= 4) {
                enemy_king_1_for_current_level_dead = true;
                setEnemyKingTexture(0, 4);
            } else {
                setEnemyKingTexture(0, 3);
            }

            switch (sequence) {
            case 1:
                MAX_NO_OF_ENEMY_KINGS = 3;
                basic_mode = 10;
                max_no_of_soldiers_in_current_sequence = 2;
                abhimanyu_health_stored_at_sequence_beginning = 100;
                break;

            case 2:
                abhimanyu_health_meter_hide = true;
                MAX_NO_OF_ENEMY_KINGS = 3;
                basic_mode = 4;
                mode_3_king_with_army_panning_selection_done = false;
                max_no_of_soldiers_in_current_sequence = 2;
                break;

            case 3:
                NUMBER_OF_TIMES_KEYSEQUENCES_TO_BE_GENERATED = 25;

                basic_mode = 0;
                max_no_of_soldiers_in_current_sequence = 2;
                soldiers_with_anticipation = true;
                break;

            case 4:
                MAX_NO_OF_ENEMY_KINGS = 3;

                basic_mode = 6;
                sequence_completed_was_health_regen = true;
                pause_b4_moving_to_next_sequence_after_health_regen = 25;
                additional_health_regeneration_part = true;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                break;

            case 5:
                // Sequences 4 to 7 do not set a soldier count, so they inherit the 2 left by
                // sequence 3.
                MAX_NO_OF_ENEMY_KINGS = 3;
                basic_mode = 10;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                break;

            case 6:
                MAX_NO_OF_ENEMY_KINGS = 3;
                basic_mode = 3;
                break;

            case 7:
                MAX_NO_OF_ENEMY_KINGS = 3;
                basic_mode = 10;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                break;

            case 8:
                MAX_NO_OF_ENEMY_KINGS = 0;
                basic_mode = 0;
                max_no_of_soldiers_in_current_sequence = 3;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                break;
            }
            break;

        case 5:
            // The soldier limits are zeroed for the whole of level 5 before the per-sequence
            // switch. No sequence in this level overrides them.
            MAX_SOLDIERS_TO_BE_KILLED = 0;
            max_no_of_soldiers_in_current_sequence = 0;
            if (sequence >= 6) {
                enemy_king_1_for_current_level_dead = true;
            }
            // Level 5 always uses texture 7, whether or not the king is dead.
            setEnemyKingTexture(0, 7);
            switch (sequence) {
            case 1:
                basic_mode = 10;
                MAX_NO_OF_ENEMY_KINGS = 0;
                abhimanyu_health_stored_at_sequence_beginning = 100;
                break;

            case 2:
                basic_mode = 13;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                break;

            case 3:
                basic_mode = 10;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                break;

            case 4:
                abhimanyu_health_meter_hide = true;
                basic_mode = 7;
                // max_timer_count was already set to 60 at the top of this method, so this call
                // has to stay after the defaults or it would be overwritten.
                setMaxTimerCount(2);
                // currStr is static, so clearing it affects every instance of this canvas.
                currStr = null;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                break;

            case 5:
                basic_mode = 12;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                break;

            case 6:
                basic_mode = 10;
                MAX_NO_OF_ENEMY_KINGS = 0;
                abhimanyu_health_stored_at_sequence_beginning = abhimanyu_current_health_left;
                break;

            case 7:
                basic_mode = 14;
                break;
            }
            break;
        }

        
        // This must come after the switch, because the switch is what sets
        // soldiers_with_anticipation. Anticipating sequences get 4 target props and all others get
        // 1.
        if (soldiers_with_anticipation) {
            number_of_target_props_active = 4;
        } else {
            number_of_target_props_active = 1;
        }
    }

    /**
     * check key press correctness: returns 1 when the digit key matches the
     * current key of the generated sequence, otherwise -1
     */
    private int checkKeyPressedCorrectness(int key) {
        // key codes 48..57 are the digit keys '0'..'9'
        if (keysequence_generated[key_number_of_the_sequence] == key - 48) {

            return 1;
        } else {
            // A wrong key clears the flag, so one mistake cancels any earlier correct entry.
            correctKeypressedEntered = false;
            return -1;
        }
    }

    /**
     * The rider, both horses and the chariot are set together so they stay in step. The horses
     * pass their index 0 or 1 to setAnimation, while the rider and the chariot pass -1. shoot_side
     * is used only when anim_type is 10.
     */
    public void setAbhimanyuAnimation(int anim_type, int shoot_side) {
        switch (anim_type) {
        case 3:
            // Type 3 puts all three on animation 1.
            abhimanyu.motionController.setAnimation(1, -1);
            abhimanyu_anim_type = 1;

            for (int i = 0; i < 2; i++) {
                abhimanyu.horse[i].motionController.setAnimation(1, i);
                abhimanyu.horse[i].horse_grnd_anim_type = 1;
            }

            abhimanyu.chariot.motionController.setAnimation(1, -1);
            abhimanyu.chariot.chariot_grnd_anim_type = 1;

            break;

        case 4:
        case 15:
            // For 4, 15, 5, 6, 16 and 17, the rider stays on animation 1 and only the horses and
            // chariot play the requested one. abhimanyu_anim_type therefore records 1, not
            // anim_type.
            abhimanyu.motionController.setAnimation(1, -1);
            abhimanyu_anim_type = 1;

            for (int i = 0; i < 2; i++) {
                abhimanyu.horse[i].motionController.setAnimation(4, i);
                abhimanyu.horse[i].horse_grnd_anim_type = 4;
            }

            abhimanyu.chariot.motionController.setAnimation(4, -1);
            abhimanyu.chariot.chariot_grnd_anim_type = 4;

            break;

        case 5:

            abhimanyu.motionController.setAnimation(1, -1);
            abhimanyu_anim_type = 1;

            for (int i = 0; i < 2; i++) {
                abhimanyu.horse[i].motionController.setAnimation(5, i);
                abhimanyu.horse[i].horse_grnd_anim_type = 5;
            }

            abhimanyu.chariot.motionController.setAnimation(5, -1);
            abhimanyu.chariot.chariot_grnd_anim_type = 5;

            break;

        case 6:
            abhimanyu.motionController.setAnimation(1, -1);
            abhimanyu_anim_type = 1;

            for (int i = 0; i < 2; i++) {
                abhimanyu.horse[i].motionController.setAnimation(6, i);
                abhimanyu.horse[i].horse_grnd_anim_type = 6;
            }

            abhimanyu.chariot.motionController.setAnimation(6, -1);
            abhimanyu.chariot.chariot_grnd_anim_type = 6;
            break;

        case 14:
            // Type 14 is the only special case where the rider also plays the requested animation.
            abhimanyu.motionController.setAnimation(14, -1);
            abhimanyu_anim_type = 14;

            for (int i = 0; i < 2; i++) {
                abhimanyu.horse[i].motionController.setAnimation(14, i);
                abhimanyu.horse[i].horse_grnd_anim_type = 14;
            }

            abhimanyu.chariot.motionController.setAnimation(14, -1);
            abhimanyu.chariot.chariot_grnd_anim_type = 14;

            break;
        case 16:
            abhimanyu.motionController.setAnimation(1, -1);
            abhimanyu_anim_type = 1;

            for (int i = 0; i < 2; i++) {
                abhimanyu.horse[i].motionController.setAnimation(16, i);
                abhimanyu.horse[i].horse_grnd_anim_type = 16;
            }

            abhimanyu.chariot.motionController.setAnimation(16, -1);
            abhimanyu.chariot.chariot_grnd_anim_type = 16;

            break;
        case 17:
            
            abhimanyu.motionController.setAnimation(1, -1);
            abhimanyu_anim_type = 1;

            for (int i = 0; i < 2; i++) {
                abhimanyu.horse[i].motionController.setAnimation(17, i);
                abhimanyu.horse[i].horse_grnd_anim_type = 17;
            }

            abhimanyu.chariot.motionController.setAnimation(17, -1);
            abhimanyu.chariot.chariot_grnd_anim_type = 17;

            break;
        default:
            // In the default case, the rider plays anim_type while the horses and chariot play 1.
            // Their grnd_anim_type still records anim_type, unlike the enemy king's default, which
            // records 1.
            abhimanyu.motionController.setAnimation(anim_type, -1);
            abhimanyu_anim_type = anim_type;

            if (anim_type == 10) { // Arrow Shooting
                AbhimanyuShootArrow(shoot_side, arrow_shoot_on_target);
            }

            for (int i = 0; i < 2; i++) {
                abhimanyu.horse[i].motionController.setAnimation(1, i);
                abhimanyu.horse[i].horse_grnd_anim_type = anim_type;
            }
            abhimanyu.chariot.motionController.setAnimation(1, -1);
            abhimanyu.chariot.chariot_grnd_anim_type = anim_type;

        }

    }

    /**
     * This function is used to set the Enemy King's Animation and Arrow shoot
     * 
     * @param enemy_king_no
     *            the enemy king number
     * @param anim_type
     *            the animation type
     * @param shoot_side
     *            the side the arrow is shot to
     */
    public void setEnemyKingAnimation(int enemy_king_no, int anim_type,
            int shoot_side) {
        // The requested type is stored even when the rider is actually put on animation 1.
        // enemy_king_no must be 0..2 and refer to an existing king.
        enemy_king[enemy_king_no].enemy_king_anim_type = anim_type;
        
        switch (anim_type) {
        case 3:
            enemy_king[enemy_king_no].motionController.setAnimation(1, -1);
            for (int i = 0; i < 2; i++) {
                enemy_king[enemy_king_no].horse[i].motionController.setAnimation(
                        1, i);
                enemy_king[enemy_king_no].horse[i].horse_grnd_anim_type = 1;
            }

            enemy_king[enemy_king_no].chariot.motionController.setAnimation(1, -1);
            enemy_king[enemy_king_no].chariot.chariot_grnd_anim_type = 1;

            break;

        case 5:
            enemy_king[enemy_king_no].motionController.setAnimation(1, -1);

            for (int i = 0; i < 2; i++) {
                enemy_king[enemy_king_no].horse[i].motionController.setAnimation(
                        5, i);
                enemy_king[enemy_king_no].horse[i].horse_grnd_anim_type = 5;
            }

            enemy_king[enemy_king_no].chariot.motionController.setAnimation(5, -1);
            enemy_king[enemy_king_no].chariot.chariot_grnd_anim_type = 5;

            break;

        case 6:
            enemy_king[enemy_king_no].motionController.setAnimation(1, -1);
            for (int i = 0; i < 2; i++) {
                enemy_king[enemy_king_no].horse[i].motionController.setAnimation(
                        6, i);
                enemy_king[enemy_king_no].horse[i].horse_grnd_anim_type = 6;
            }

            enemy_king[enemy_king_no].chariot.motionController.setAnimation(6, -1);
            enemy_king[enemy_king_no].chariot.chariot_grnd_anim_type = 6;

            break;

        case 14:
            enemy_king[enemy_king_no].motionController.setAnimation(14, -1);

            for (int i = 0; i < 2; i++) {
                enemy_king[enemy_king_no].horse[i].motionController.setAnimation(
                        14, i);
                enemy_king[enemy_king_no].horse[i].horse_grnd_anim_type = 14;
            }

            enemy_king[enemy_king_no].chariot.motionController.setAnimation(14, -1);
            enemy_king[enemy_king_no].chariot.chariot_grnd_anim_type = 14;

            break;

        case 15:
            // Unlike Abhimanyu, who stays on 1 for type 15, the enemy king's rider plays 15 as
            // well.
            enemy_king[enemy_king_no].motionController.setAnimation(15, -1);
            for (int i = 0; i < 2; i++) {
                enemy_king[enemy_king_no].horse[i].motionController.setAnimation(
                        15, i);
                enemy_king[enemy_king_no].horse[i].horse_grnd_anim_type = 15;
            }

            enemy_king[enemy_king_no].chariot.motionController.setAnimation(15, -1);
            enemy_king[enemy_king_no].chariot.chariot_grnd_anim_type = 15;

            break;
        case 16:
            enemy_king[enemy_king_no].motionController.setAnimation(1, -1);
            for (int i = 0; i < 2; i++) {
                enemy_king[enemy_king_no].horse[i].motionController.setAnimation(
                        16, i);
                enemy_king[enemy_king_no].horse[i].horse_grnd_anim_type = 16;
            }

            enemy_king[enemy_king_no].chariot.motionController.setAnimation(16, -1);
            enemy_king[enemy_king_no].chariot.chariot_grnd_anim_type = 16;

            break;
        case 17:
            enemy_king[enemy_king_no].motionController.setAnimation(1, -1);
            for (int i = 0; i < 2; i++) {
                enemy_king[enemy_king_no].horse[i].motionController.setAnimation(
                        17, i);
                enemy_king[enemy_king_no].horse[i].horse_grnd_anim_type = 17;
            }

            enemy_king[enemy_king_no].chariot.motionController.setAnimation(17, -1);
            enemy_king[enemy_king_no].chariot.chariot_grnd_anim_type = 17;

            break;
        default:
            // The horses and chariot fall back to animation 1, and their recorded ground type is
            // also 1.
            enemy_king[enemy_king_no].motionController.setAnimation(anim_type, -1);

            if (anim_type == 10) { // Enemy King shoots the Arrow
                EnemyKingShootArrow(shoot_side);
            }

            for (int i = 0; i < 2; i++) {
                enemy_king[enemy_king_no].horse[i].motionController.setAnimation(
                        1, i);
                enemy_king[enemy_king_no].horse[i].horse_grnd_anim_type = 1;
            }

            enemy_king[enemy_king_no].chariot.motionController.setAnimation(1, -1);
            enemy_king[enemy_king_no].chariot.chariot_grnd_anim_type = 1;
            break;
        }

    }

    /**
     * Used to set the animation of the soldier on ground as well as the arrow
     * shooting
     * 
     * @param soldier_grnd
     * @param anim_type
     * @param shoot_side
     */
    private void setSoldierGrndAnimation(Soldier soldier_grnd, int anim_type,
            int shoot_side) {
        // The type is recorded before the animation starts. A foot soldier has no horses or
        // chariot, so only its own model is set.
        soldier_grnd.soldier_grnd_anim_type = anim_type;

        soldier_grnd.motionController.setAnimation(anim_type, -1);

        if (anim_type == 10) { // Soldier shoots the Arrow
            SoldierGrndShootArrow(soldier_grnd, shoot_side);
        }
    }

}
