import java.io.DataInputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.m3g.AnimationController;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Transformable;

final class Abhimanyu_3D_Canvas extends Canvas implements Runnable, GameConstants {
    public int sequence_message_number = 0, basic_mode;
    int intro_blk_rect_height, sequence_transition_type;
    private boolean game_not_paused = true;
    /**
     * Volatile so a value written by another thread is seen here. It is cast to int on every
     * animation call.
     */
    private volatile long duration = 0;
    AnimationController abhimanyu_animation_controller;
    /**
     * Three flags named alive, shoot and hit complete. They are replaced by runAnimation's return
     * value every frame.
     */
    private boolean[] abhimanyu_king_alive_n_shoot_n_hit_complete ={true,true,true};
    int abhimanyu_anim_type = 1;
    Arrow abhimanyu_arrow;
    Arrow king_arrow;
    Abhimanyu abhimanyu;
    EnemyKing[] enemy_king = new EnemyKing[3];
    Soldier[] soldier_grnd = new Soldier[3];
    Random rnd = new Random();
    boolean enemy_king_on_hotspot;
/**
 * Per-frame update of enemy king 0. A collision point of -1 means no hotspot was hit, so only the
 * current animation is kept or switched before collision is tested again. Any other value is a
 * hotspot code: 0-2 are shooting spots, 4-6 go to updateHotSpot(0-2), 8-10 are return points and
 * 11 triggers a respawn check.
 */
private void updateDuryodhanaKing(){
    if((enemy_king[0].enemy_king_collision_point==-1)){
        if(enemy_king[0].enemy_king_anim_type==5){
            setEnemyKingAnimation(0, 5, -1);
        }
        else if(enemy_king[0].enemy_king_anim_type==6){
            if(sfx_fire_key_pressed_is_correct){
                setEnemyKingAnimation(0, 6, -1);
            }
            else{
                setEnemyKingAnimation(0, 5, -1);
                enemy_king[0].enemy_king_returned_from_hotspot=true;
            }
        }
        else if(enemy_king[0].enemy_king_anim_type==14){
            if(!sfx_fire_key_pressed_is_correct){
                setEnemyKingAnimation(0, 5, -1);
                enemy_king[0].enemy_king_returned_from_hotspot=true;
            }
        }
        // Tested after the animation is chosen, with the previous point passed in. The result is
        // stored back at once so the next frame compares against it.
        enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp,enemy_king[0].enemyKing_prev_translation_value,enemy_king[0].enemyKing_prev_collision_point);
        enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
    }
    else {
        enemy_king_on_hotspot =  false;
        switch(enemy_king[0].enemy_king_collision_point) {
            case 0:
            case 1:
            case 2 : {
                // Once the king has been sent back, it keeps running (type 5) through the shooting
                // spots instead of firing again.
                if(enemy_king[0].enemy_king_returned_from_hotspot){
                    setEnemyKingAnimation(0, 5, -1);
                }else{
                    // A correct fire key frees the hotspot the king stands on and clears the
                    // king's shot flags before the type 6 animation starts. Otherwise the king
                    // turns back and is marked as returned.
                    if(sfx_fire_key_pressed_is_correct){
                        switch(enemy_king[0].enemy_king_collision_point){
                            case 0 : { target_hotspot_left_occupied=false;
                            }break;
                            case 1 : { target_hotspot_center_back_occupied=false;
                            }break;
                            case 2 : { target_hotspot_right_occupied=false;
                            }break;
                        }
                        enemy_king[0].enemy_king_arrow_fired = false;
                        enemy_king[0].shoot_activated = false;
                        enemy_king_is_shot = false;
                        setEnemyKingAnimation(0, 6, -1);
                    }else{
                        setEnemyKingAnimation(0, 5, -1);
                        enemy_king[0].enemy_king_returned_from_hotspot = true;
                    }
                }
                               enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp,enemy_king[0].enemyKing_prev_translation_value, enemy_king[0].enemyKing_prev_collision_point);
                  enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
            }break;
            case 4 : {
                updateHotSpot(0);
            }break;
            case 5 : {
                updateHotSpot(1);
            }break;
            case 6 : {
                updateHotSpot(2);
            }break;
            case 8 :
            case 9 :
            case 10 :{
                // Only a returning king is parked. It goes to the ground-soldier waiting position,
                // turned by soldier_grnd_orientation[3] about the z axis, and waits in animation
                // 14.
                if(enemy_king[0].enemy_king_returned_from_hotspot){
                    ((Transformable) enemy_king[0].enemyKing_complete_grp).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
                    ((Transformable) enemy_king[0].enemyKing_complete_grp).setOrientation(soldier_grnd_orientation[3], 0.0f, 0.0f, 1.0f);
                    setEnemyKingAnimation(0, 14, -1);
                    // Clears slots 0-2 only. target_path_vacant_array has four entries, so slot 3
                    // keeps its value.
                    int i = 0;
                    do {
                        target_path_vacant_array[i]=0;
                        i++;
                    }while(i!=3);
                    // Resets the run flag and the walk-cycle count together, so the count at case
                    // 11 starts again from 0.
                    abhimanyu_continuous_run_while_duryodhan_attacks_is_activated=false;
                    abhimanyu_walk_cycles_completed_continuously = 0;
                }else{
                    setEnemyKingAnimation(0,6,-1);
                }
                enemy_king[0].enemy_king_collision_point = Collision.Sphere_Sphere_Collision(enemy_king[0].enemyKing_complete_grp, enemy_king[0].enemyKing_prev_translation_value, enemy_king[0].enemyKing_prev_collision_point);//calling to check for collision
                enemy_king[0].enemyKing_prev_collision_point = enemy_king[0].enemy_king_collision_point;
            }break;
            case 11 : {
                // Acts only when the count is exactly 4. Other counts leave the king where it is.
                if(abhimanyu_walk_cycles_completed_continuously==4){
                    enemy_king[0].enemy_king_delay_b4_shoot = 15;
                    switch(rnd.nextInt(1)){
                        case 0:
                            // Respawning is skipped while slot 0 of the pause flags is set.
                            if (!respawning_of_king_soldier_paused[0]) {
                                respawnKingAtNewPoint();
                            }
                            break;
                        default:
                            enemy_king[0].enemy_king_temporarily_inactive = true;
                            enemy_king[0].enemy_king_temporarily_inactive_time_period = 15;
                            ((Transformable) enemy_king[0].enemyKing_complete_grp).setTranslation(soldier_grnd_waiting_position[0],soldier_grnd_waiting_position[1],soldier_grnd_waiting_position[2]);
                            ((Transformable) enemy_king[0].enemyKing_complete_grp).setOrientation(soldier_grnd_orientation[3], 0.0f, 0.0f, 1.0f);
                            enemy_king[0].enemy_king_alive_n_shoot_n_hit_complete[0] = false;
                            setEnemyKingAnimation(0,1,-1);
                    }
                }
            }break;
        }
    }
}
private void enemyKingRunAnimation(int king_no){
        // The body controller runs first and its returned flags are dropped. Only the torso pass's
        // result replaces the alive/shoot/hit flags.
        enemy_king[king_no].motionController.runAnimation(this, 3, enemy_king_complete_grp[king_no], false, enemy_king_body_animation_controller[king_no], (int) duration, enemy_king[king_no].enemy_king_alive_n_shoot_n_hit_complete, true);
        enemy_king[king_no].enemy_king_alive_n_shoot_n_hit_complete = enemy_king[king_no].motionController.runAnimation(this, 3, enemy_king_complete_grp[king_no], true, enemy_king_torso_animation_controller[king_no], (int) duration, enemy_king[king_no].enemy_king_alive_n_shoot_n_hit_complete, true);
        // Horses (index 0 and 1) and the chariot (-1) follow the king's animation type. Each
        // returns its own current type, which is fed back in on the next frame.
        enemy_king[king_no].horse[0].current_anim_type_no = enemy_king[king_no].horse[0].motionController.runAnimationHorseChariot(this, enemy_king_complete_grp[king_no], 0, enemy_king[king_no].horse[0].horse_animation_controller, enemy_king[king_no].horse[0].current_anim_type_no, enemy_king[king_no].enemy_king_anim_type, (int) duration);
        enemy_king[king_no].horse[1].current_anim_type_no = enemy_king[king_no].horse[1].motionController.runAnimationHorseChariot(this, enemy_king_complete_grp[king_no], 1, enemy_king[king_no].horse[1].horse_animation_controller, enemy_king[king_no].horse[1].current_anim_type_no, enemy_king[king_no].enemy_king_anim_type, (int) duration);
        enemy_king[king_no].chariot.current_anim_type_no = enemy_king[king_no].chariot.motionController.runAnimationHorseChariot(this, enemy_king_complete_grp[king_no], -1, enemy_king[king_no].chariot.chariot_animation_controller, enemy_king[king_no].chariot.current_anim_type_no, enemy_king[king_no].enemy_king_anim_type, (int) duration);
    }
private void enemyKingArrowAnimation(int king_no){
        // Only one arrow mesh is drawn at a time. The free arrow is shown after release, and the
        // bow-held arrow is shown before it.
        if(enemy_king[king_no].motionController.arrow_released_frm_bow){
            updateArrow(king_arrow, 3, king_no);
            ((Node) king_arrow.arrow_mesh_group).setRenderingEnable(true);
            ((Node) enemy_king[king_no].enemyKing_arrow).setRenderingEnable(false);
        }else{
            // The alignment flag stays false the whole time the arrow is on the bow.
            king_arrow.arrow_alligned_to_soldier = false;
            ((Node) enemy_king[king_no].enemyKing_arrow).setRenderingEnable(true);
            ((Node) king_arrow.arrow_mesh_group).setRenderingEnable(false);
        }
    }
private void abhimanyuArrowAnimation(){
        if(abhimanyu.motionController.arrow_released_frm_bow){
            updateArrow(abhimanyu_arrow, 0, -1);
            ((Node) abhimanyu_arrow.arrow_mesh_group).setRenderingEnable(true);
            ((Node) abhimanyu.abhimanyu_arrow).setRenderingEnable(false);
        }else{
            abhimanyu_arrow.arrow_alligned_to_soldier = false;
            ((Node) abhimanyu.abhimanyu_arrow).setRenderingEnable(true);
            ((Node) abhimanyu_arrow.arrow_mesh_group).setRenderingEnable(false);
        }
    }
/**
 * Four entries, but updateDuryodhanaKing resets only the first three.
 */
int[] target_path_vacant_array = new int[4];
boolean target_hotspot_left_occupied = false;
public float[] soldier_grnd_waiting_position = new float[3];
boolean target_hotspot_center_back_occupied=false,target_hotspot_right_occupied=false,enemy_king_is_shot;
boolean[] respawning_of_king_soldier_paused = new boolean[2];
Group enemy_king_complete_grp[] = new Group[3], abhimanyu_complete_grp;
AnimationController[] enemy_king_body_animation_controller = new AnimationController[3],enemy_king_torso_animation_controller = new AnimationController[3];
boolean abhimanyu_continuous_run_while_duryodhan_attacks_is_activated;
/**
 * Byte counter that the king update compares with 4 and resets to 0.
 */
byte abhimanyu_walk_cycles_completed_continuously;
private void abhimanyuRunAnimation(){
    abhimanyu_king_alive_n_shoot_n_hit_complete = abhimanyu.motionController.runAnimation(this, 0, abhimanyu_complete_grp, true, abhimanyu_animation_controller, (int) duration, abhimanyu_king_alive_n_shoot_n_hit_complete, true);
    abhimanyu.horse[0].current_anim_type_no = abhimanyu.horse[0].motionController.runAnimationHorseChariot(this, abhimanyu_complete_grp, 0, abhimanyu.horse[0].horse_animation_controller, abhimanyu.horse[0].current_anim_type_no, abhimanyu_anim_type, (int) duration);
    abhimanyu.horse[1].current_anim_type_no = abhimanyu.horse[1].motionController.runAnimationHorseChariot(this, abhimanyu_complete_grp, 1, abhimanyu.horse[1].horse_animation_controller, abhimanyu.horse[1].current_anim_type_no, abhimanyu_anim_type, (int) duration);
    abhimanyu.chariot.current_anim_type_no = abhimanyu.chariot.motionController.runAnimationHorseChariot(this, abhimanyu_complete_grp, -1, abhimanyu.chariot.chariot_animation_controller, abhimanyu.chariot.current_anim_type_no, abhimanyu_anim_type, (int) duration);
}
private void soldierArrowAnimation(int soldier_no){
    if(soldier_grnd[soldier_no].motionController.arrow_released_frm_bow){
        updateArrow(soldier_grnd[soldier_no].soldier_arrow_external, 6, soldier_no);
        ((Node) soldier_grnd[soldier_no].soldier_arrow_external.arrow_mesh_group).setRenderingEnable(true);
        ((Node) soldier_grnd[soldier_no].soldier_arrow).setRenderingEnable(false);
    }else{
        soldier_grnd[soldier_no].soldier_arrow_external.arrow_alligned_to_soldier = false;
        ((Node) soldier_grnd[soldier_no].soldier_arrow).setRenderingEnable(true);
        ((Node) soldier_grnd[soldier_no].soldier_arrow_external.arrow_mesh_group).setRenderingEnable(false);
    }
}
    /**
     * Fixed screen positions. The red 48x5 bar sits 1 pixel inside the white 50x7 frame, leaving a
     * border. Its width is not scaled by any health value.
     */
    private void drawAbhimanyuLifeMeter(Graphics g){
        g.setColor(255, 255, 255);//outer white lifemeter
        g.fillRect(10, 290, 50, 7);
        g.setColor(255, 0, 0);//inner red lifemeter
        g.fillRect(11, 291, 48, 5);
    }
    /**
     * Chooses between shooting (type 6) and turning back (type 5) in the king update. It starts
     * true.
     */
    boolean sfx_fire_key_pressed_is_correct = true;

        /**
         * File layout: two ints (rows, columns), then rows*columns floats in row order, as read by
         * DataInputStream. For example, a header of 2 and 3 followed by six floats gives a 2x3
         * array.
         */
        private float[][] load_2D_floatArray(String fileName){
       try {
           DataInputStream dis = new DataInputStream(fileName.getClass().getResourceAsStream(fileName));
               int no_of_elements_x = dis.readInt() ,no_of_elements_y = dis.readInt();
               float[][] collisionArray = new float[no_of_elements_x][no_of_elements_y];

           //read in the data
           for(int i = 0; i < collisionArray.length; i++)
               for(int j = 0; j < collisionArray[i].length; j++)
                collisionArray[i][j] = dis.readFloat();
           return collisionArray;
       } catch (Exception e) {
           e.printStackTrace();
       }
       return null;
    }
    /**
     * Debug overlay. It shows the sequence number, intro height and pause flag, plus a mode label
     * at y=265.
     */
    private void printmode(Graphics g){
        g.setColor(255, 0, 0);
        g.drawString("SEQ NO: "+sequence_message_number, 10,255, Graphics.TOP | Graphics.LEFT);
        g.drawString("intro_blk_rect_height: "+intro_blk_rect_height, 10,235, Graphics.TOP | Graphics.LEFT);
        g.drawString("game_not_paused: "+game_not_paused, 10,215, Graphics.TOP | Graphics.LEFT);
        switch(basic_mode){
            case 0:
                g.drawString("MODE: BASIC_MODE_ATTACK", 10,265, Graphics.TOP | Graphics.LEFT);
                    break;
            case 1:
                g.drawString("MODE: BASIC_MODE_DEFENCE", 10,265, Graphics.TOP | Graphics.LEFT);
                break;
            case 2:
                g.drawString("MODE: BASIC_MODE_TIME_STOP", 10,265, Graphics.TOP | Graphics.LEFT);
                break;
            case 3:
                g.drawString("MODE: BASIC_MODE_3_KINGS_RUNNING", 10,265, Graphics.TOP | Graphics.LEFT);
                break;
            case 4:
                g.drawString("MODE: BASIC_MODE_3_KINGS_WITH_ARMY_PANNING", 10,265, Graphics.TOP | Graphics.LEFT);
                break;
            case 5:
                g.drawString("MODE: BASIC_MODE_IDLE", 10,265, Graphics.TOP | Graphics.LEFT);
                break;
            case 6:
                g.drawString("MODE: BASIC_MODE_HEALTH_REGENERATION", 10,265, Graphics.TOP | Graphics.LEFT);
                break;
            case 7:
                g.drawString("MODE: BASIC_MODE_ASTRA", 10,265, Graphics.TOP | Graphics.LEFT);
                break;
            case 8:
                g.drawString("MODE: BASIC_MODE_FIRE_GENERATION", 10,265, Graphics.TOP | Graphics.LEFT);
                break;
            case 9:
                // Mode 9 is labelled by the sequence transition type instead of by the mode
                // itself.
                switch(sequence_transition_type){
                    case 0:
                        g.drawString("MODE: SEQ_TRANS_DEFENCE_TO_ATTACK", 10,265, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 1:
                        g.drawString("MODE: SEQ_TRANS_ATTACK_TO_DEFENCE", 10,265, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 2:
                        g.drawString("MODE: SEQ_TRANS_ATTACK_TO_LEVEL_END", 10,265, Graphics.TOP | Graphics.LEFT);
                        break;
                        case 3:
                        g.drawString("MODE: SEQ_TRANS_ATTACK_TO_BASIC_MODE_PANNING", 10,265, Graphics.TOP | Graphics.LEFT);
                        break;
                    default:
                        g.drawString("MODE: BASIC_MODE_SEQUENCE_TRANSITION NOT DEFINED IN PRINT STATEMENT ::: ", 10,265, Graphics.TOP | Graphics.LEFT);
                        break;
                }
                break;
            case 10:
                g.drawString("MODE: BASIC_MODE_LEVEL_INTRO", 10,265, Graphics.TOP | Graphics.LEFT);
                break;
            case 11:
                g.drawString("MODE: BASIC_MODE_DEFENCE_WITH_ENEMY_KING_ASTRA", 10,265, Graphics.TOP | Graphics.LEFT);
                break;
                case 12:
                g.drawString("MODE: BASIC_MODE_PANNING_DUST_FORMATION", 10,265, Graphics.TOP | Graphics.LEFT);
                break;
            // Unlisted mode values still draw a label, so the overlay never goes blank.
            default:
                g.drawString("MODE: BASIC_MODE NOT DEFINED IN PRINT STATEMENT ::: ", 10,265, Graphics.TOP | Graphics.LEFT);
                break;
        }
    }
    }
