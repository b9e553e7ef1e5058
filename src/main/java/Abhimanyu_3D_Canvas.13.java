import javax.microedition.lcdui.Canvas;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Transformable;

final class Abhimanyu_3D_Canvas extends Canvas implements Runnable, GameConstants {
    //player declaration - one for bow and 3 for ground army of spearman;
    Abhimanyu abhimanyu;
    EnemyKing enemy_king[] = new EnemyKing[3];
    Soldier soldier_grnd[] = new Soldier[3];

    //arrow used for the king in the sky
    Arrow king_arrow;
    SFX SFX_Plane;
    //this flag is for level and sublevels mode
    public int level = 1, sequence, basic_mode;
    //this is a flag set when arrow of abhimanyu and arrow of king collides in the air
    // and is used to temporarily remove the kings arrow
    boolean abhimanyu_arrow_collided_in_air = false;

    //this flag is set when in first level the enemy royal soldiers shoot arrow from 3 position left, 
    // mid and right in the sky
    int defence_arrow_shot_from = 1;
    //reset to 4 whenever an arrow gets aligned to its target
    private int target_attacked_currently = 4;
    //this flag it to check if arraw is shot at correct position of the target in the canvass.
    //arrow_frame_no indexes the per-frame displacement values of the bow arrow.
    boolean arrow_shoot_on_target;
    int arrow_frame_no;
    //these defines the displacement of abhimanyu's arrow in each and every frame int the 3d space
    int abhimanyu_arrow_displacement_values[] = {200, 650, 855, 900, 1020, 250, 250, 250, 250, 250};
    //this is used to centrally controll all the displacements
    int abhimanyu_arrow_displacement, king_arrow_displacement;
    //x start position and flight step basis for the grass arrow
    float centroid_point[] = new float[2];

    //this array is used to hold the group translation coordinates of the target soldiers.
    private float soldier_grnd_target_position[][] = new float[4][3];


    /**
     * Places the arrow once at its start point for the given shooter type, then advances it one
     * frame on every call. Types 0, 3 and 6 start at the shooter's group position; -1 and every
     * other type start at fixed points.
     */
    private void updateArrow(Arrow arrow, int char_type, int char_king_or_soldier_no) {
        // The arrays start zeroed on each call, so unset components stay 0, for example
        // translation[2] for type -1.
        float translation[] = new float[3];
        float orientation[] = new float[4];

        // if this flag is false means a fresh need to check a target
        if (!arrow.arrow_alligned_to_soldier) {
            switch (char_type) {

                case -1:
                    // Setting the last component makes z the rotation axis, since M3G rejects a
                    // zero axis with a nonzero angle.
                    orientation[3] = 1.0f;
                    arrow.arrow_mesh_group.setOrientation(orientation[0], orientation[1], orientation[2], orientation[3]);
                    translation[0] = centroid_point[0];
                    translation[1] = 0.0f;
                    break;

                case 0:
                    abhimanyu.abhimanyu_complete_grp.getTranslation(translation);
                    if (basic_mode == 1 || basic_mode == 11) {
                        // The effect plane sits 500 in front of Abhimanyu on z, tilted by 15, 0 or
                        // -15 per defence_arrow_shot_from.
                        SFX_Plane.sfx_grp_for_translation.setTranslation(translation[0], translation[1], translation[2] + 500.0f);
                        orientation[3] = 1.0f;
                        switch (defence_arrow_shot_from) {
                            case 0:
                                orientation[0] = 15;
                                SFX_Plane.sfx_grp_for_translation.setOrientation(orientation[0], orientation[1], orientation[2], orientation[3]);
                                translateNode(SFX_Plane.sfx_grp_for_translation, 2 * abhimanyu_arrow_displacement);
                                break;

                            case 1:
                                orientation[0] = 0;
                                SFX_Plane.sfx_grp_for_translation.setOrientation(orientation[0], orientation[1], orientation[2], orientation[3]);
                                translateNode(SFX_Plane.sfx_grp_for_translation, 2 * abhimanyu_arrow_displacement);
                                break;

                            case 2:
                                orientation[0] = -15;
                                SFX_Plane.sfx_grp_for_translation.setOrientation(orientation[0], orientation[1], orientation[2], orientation[3]);
                                translateNode(SFX_Plane.sfx_grp_for_translation, 2 * abhimanyu_arrow_displacement);
                                break;
                        }
                    }

                    break;

                case 3:
                    enemy_king[char_king_or_soldier_no].enemyKing_complete_grp.getTranslation(translation);
                    break;

                case 6:
                    soldier_grnd[char_king_or_soldier_no].soldier_complete_grp.getTranslation(translation);
                    break;

                default: // This is for ground soldiers
                    orientation[0] = 180;
                    orientation[3] = 1.0f;
                    arrow.arrow_mesh_group.setOrientation(orientation[0], orientation[1], orientation[2], orientation[3]);
                    translation[0] = 0;
                    // Height is twice the y of row 1 of the target positions.
                    translation[1] = 2 * soldier_grnd_target_position[1][1];
                    break;
            }
            arrow.arrow_mesh_group.setTranslation(translation[0], translation[1], translation[2]);
            target_attacked_currently = 4;
            // The arrow is positioned only while this flag is false, so later calls only move it.
            arrow.arrow_alligned_to_soldier = true;
        }


        // this portion is for moving Abhimanyu's bow arrow around
        if (char_type == 0) {
            // This sequence uses a fixed 825 step and leaves arrow_frame_no unchanged.
            if (level == 2 && sequence == 9) {
                translateNode(arrow.arrow_mesh_group, 825);
            } else {
                if (arrow_shoot_on_target) {
                    // Each index must stay within the ten values; arrow_frame_no advances on every
                    // call outside level 2 sequence 9, even when the arrow is off target.
                    translateNode(arrow.arrow_mesh_group, abhimanyu_arrow_displacement_values[arrow_frame_no]);
                } else {
                    translateNode(arrow.arrow_mesh_group, abhimanyu_arrow_displacement);
                }
                arrow_frame_no++;
            }
            // this portion is for moving King's airiel arrows around
        } else if (char_type == 3) {
            translateNode(arrow.arrow_mesh_group, king_arrow_displacement);
            if (abhimanyu_arrow_collided_in_air) {
                // This hides the shared king_arrow, not necessarily the arrow passed in.
                king_arrow.arrow_mesh_group.setRenderingEnable(false);
            }

        } else if (char_type == 6) {
            translateNode(arrow.arrow_mesh_group, soldier_grnd[char_king_or_soldier_no].soldier_spear_displacement);

        } else if (char_type == -1) {
            // Tilts the arrow 6.7 degrees each frame so its path curves; a step basis of 400 moves
            // it 100 per frame.
            arrow.arrow_mesh_group.postRotate(-6.7f, 1.0f, 0.0f, 0.0f);
            translateNode(arrow.arrow_mesh_group, centroid_point[1] / 4.0f);

        } else {
            translateNode(arrow.arrow_mesh_group, 474.0f);
        }

    }
}
