import javax.microedition.lcdui.Canvas;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Light;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Transformable;
import javax.microedition.m3g.World;

final class Abhimanyu_3D_Canvas extends Canvas implements Runnable, GameConstants
{   
    public World world;
    int keyValue = 0;
    
    Group abhimanyu_complete_grp;
    
    Abhimanyu abhimanyu;
    
    
    public int level = 1, sequence, basic_mode;
    
    boolean enemy_king_1_for_current_level_dead;
    
    int abhimanyus_health_reduction_factor = 50, enemy_king_health_reduction_factor;
    
    Group cam_world_top_group;
    
    int king_no_in_focus_generated_randomly, displacement_factor_x_for_army_panning = 7850, displacement_factor_y_for_army_panning = 3375;
    
    int centroid_point_x_deflection_frm_center = 0;
    
    boolean abhimanyu_trapped_in_3_kings = false;
    
    int update_3_king_position_counter;
    
    boolean enemy_centroid_attacked = false;
    
    int enemy_king_centroid_attack_count = 0;
    
    // Clears the direction bit of the released key from keyValue
    protected void keyReleased(int keyCode)
    {
        // Each direction has a number key and a negative key code that clear the same bit, so
        // releasing one key leaves the other directions that are still held set.
        switch(keyCode)
        {           
            case KEY_NUM2:  
                
            case -1:               
                // Masking with ~1 clears only bit 0, e.g. keyValue 5 becomes 4.
                keyValue = keyValue & (~1);  
                break;
            case KEY_NUM6:
                
            case -4:
                keyValue = keyValue &(~8);
                break;
            case KEY_NUM8:
				 
            case -2:
                keyValue = keyValue &(~2);
                break;
            case KEY_NUM4:
            
            case -3:
                keyValue = keyValue &(~4);
                break;
            // Releasing star or pound leaves keyValue unchanged.
            case KEY_STAR:
                break;
            case KEY_POUND:
                break;
        }
    }
     
    private void loadLevelData()
    {
        reloadHealth(false);
        
        resetEntireLevel(false);
    }
    
    private void loadLight()
    {
        Light l = new Light();
             
        l.setMode(Light.AMBIENT);
        l.setIntensity(5.00f);
        l.setColor(0xffffff);
        
        ((Group)world).addChild(l);
    }   
    
    /**
     * When the animation continues into the next sequence, position, orientation and animation
     * types are kept, and only the mode-specific state below is applied.
     */
    private void initialiseAbhimanyuData(boolean animation_continued_for_further_sequence)
    {
        if(!animation_continued_for_further_sequence)
        {
            ((Transformable)abhimanyu_complete_grp).setTranslation(0.0f,0.0f,0.0f);
            
            ((Transformable)abhimanyu_complete_grp).setOrientation(0.00f, 0f, 1f, 0f);
            
            ((Node)abhimanyu.abhimanyu_arrow).setRenderingEnable(false);
            
            ((Transformable)cam_world_top_group).setTranslation(0.0f,0.0f,0.0f);
            ((Transformable)cam_world_top_group).setOrientation(0.00f, 0f, 1f, 0f);
                        
            abhimanyu.motionController.current_anim_type = 14;
            abhimanyu.motionController.next_anim_type = 1;
                   
            // This assumes abhimanyu.horse holds at least two entries.
            for(int no_of_horses = 0; no_of_horses < 2; no_of_horses++)
            {
                abhimanyu.horse[no_of_horses].motionController.current_anim_type = 1;
                abhimanyu.horse[no_of_horses].motionController.next_anim_type = 1;
            }
            
            abhimanyu.chariot.chariot_grnd_anim_type = 1;
            abhimanyu.chariot.motionController.current_anim_type = 1;
            abhimanyu.chariot.motionController.next_anim_type = 1;
        }
        
        // Modes not listed get only the reset above.
        switch(basic_mode)
        {
            case 0:
            case 13:
                if(!animation_continued_for_further_sequence)
                    translateNode(abhimanyu_complete_grp,-900.0f);
                break;
            case 1:
            case 11:
                if(!animation_continued_for_further_sequence)
                {
                    translateNode(abhimanyu_complete_grp,-900.0f);
                    
                    setAbhimanyuAnimation(17, -1);
                }
                break;
            case 3:
                // The trap and centroid state is reset even when the animation continues, and the
                // position counter restarts at 6.
                abhimanyu_trapped_in_3_kings = false;
                                
                enemy_centroid_attacked = false;
                
                enemy_king_centroid_attack_count     = 0;
                centroid_point_x_deflection_frm_center = 0;
                update_3_king_position_counter       = 6;
                
                if(!animation_continued_for_further_sequence)
                {
                    translateNode(abhimanyu_complete_grp,-1800.0f);
                                        
                    setAbhimanyuAnimation(1, -1);
                }
                break;
            case 4:                     
                if(!animation_continued_for_further_sequence)
                {
                    ((Transformable)cam_world_top_group).translate(-7685.0f,15145.0f,-480.0f);        
                    ((Transformable)cam_world_top_group).translate(king_no_in_focus_generated_randomly*displacement_factor_x_for_army_panning, -king_no_in_focus_generated_randomly*displacement_factor_y_for_army_panning,0.00f);
                    
                    translateNode(abhimanyu_complete_grp,-1800.0f);
                                        
                    setAbhimanyuAnimation(1, -1);
                }
                break;
            case 10:
                // At level 4 the camera pans to the army only while the first enemy king is alive.
                if((level ==4)&&(!enemy_king_1_for_current_level_dead))
                {
                    ((Transformable)cam_world_top_group).translate(-7685.0f,15145.0f,-480.0f);        
                    ((Transformable)cam_world_top_group).translate(king_no_in_focus_generated_randomly*displacement_factor_x_for_army_panning, -king_no_in_focus_generated_randomly*displacement_factor_y_for_army_panning,0.00f);
                }
                
                // Animation 5 is used only at level 1 while the first enemy king is alive, and 14
                // otherwise.
                if((level ==1)&&(!enemy_king_1_for_current_level_dead))
                    setAbhimanyuAnimation(5, -1);
                else
                    setAbhimanyuAnimation(14, -1);
                    
                break;
            case 14:
                setAbhimanyuAnimation(1, -1);
                break;
        }
    }
    
    /**
     * Sets the damage factors for the current level and sequence, then repositions the enemy king.
     * Sequences not listed, such as level 1 sequence 4, and levels outside 1 to 5 keep the factors
     * from the last call.
     */
    private void initialiseEnemyKingData(boolean animation_continued_for_further_sequence)
    {
        switch(level)
        {
            case 1:
                switch(sequence)
                {
                    case 1:
                    case 2:
                    case 3:
                        abhimanyus_health_reduction_factor = 50;
                        enemy_king_health_reduction_factor = 25;
                        break;
                }
                break;
            case 2:
                switch(sequence)
                {
                    case 2:
                    case 4:
                    case 7:
                        abhimanyus_health_reduction_factor = 50;
                        enemy_king_health_reduction_factor = 25;
                        break;
                    case 5:
                        abhimanyus_health_reduction_factor = 50;
                        enemy_king_health_reduction_factor = 25;
                        break;
                }
                break;
            case 3:
                abhimanyus_health_reduction_factor = 50;
                enemy_king_health_reduction_factor = 25;
                break;
            case 4:
                
                abhimanyus_health_reduction_factor = 50;
                enemy_king_health_reduction_factor = 25;
                break;
                
            case 5:    
                // Only level 5 sequence 7 doubles Abhimanyu's reduction to 100, and level 5 always
                // uses 35 for the enemy king instead of 25.
                if(sequence == 7)
                    abhimanyus_health_reduction_factor = 100;
                else
                    abhimanyus_health_reduction_factor = 50;
                
                enemy_king_health_reduction_factor = 35;
                break;
        }
        
        // This runs for every level and sequence, whether or not any factor was changed above.
        repositionEnemyKing(animation_continued_for_further_sequence);
    }
}
