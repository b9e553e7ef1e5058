/*
 * Loads an enemy soldier model and keeps its mesh group, arrow mesh and animation controller. It
 * builds an Arrow from the same loaded world and wraps the mesh group in soldier_complete_grp. All
 * top-level nodes then move into soldier_dummy_grp, which joins the caller's world. The remaining
 * fields hold per-soldier state such as alive, shoot and hit flags, delays, positions and
 * collision points, with starting values set here.
 */
import javax.microedition.m3g.AnimationController;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Loader;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Object3D;
import javax.microedition.m3g.World;

public class Soldier implements GameConstants
{
    
    MotionController motionController ;
    World dummy_world ;
    Group soldier_mesh_group ;
    Group soldier_complete_grp = new Group () ;
    Group soldier_dummy_grp = new Group();
    Arrow soldier_arrow_external;
    
    Mesh soldier_arrow;
    AnimationController soldier_animation_controller ;
    private static final int ID_SOLDIER_MESH_GROUP = 291;

    private static final int ID_SOLDIER_MESH_ARROW = 273;
    private static final int ID_SOLDIER_ANIMATION_CONTROLLER = 4;
    int soldier_grnd_anim_type = 5;
    boolean[] soldier_alive_n_shoot_n_hit_complete = {true,true,true};
    boolean pseudo_move_frwd_activated = false;
    boolean pseudo_move_frwd = false;
    boolean pseudo_move_bckwrd = false;
    int soldier_dead_frees_path_at = 4;
    int soldier_spear_displacement ;
    boolean started_walking_towards_center_front_target = false;
    /**
     * -1 is the starting value for both, before any position or collision point is assigned.
     */
    int soldier_occupying_position = -1;
    int collision_point = -1;
    
    boolean shoot_activated = false;
    int soldier_delay_b4_shoot = 6;
    boolean soldier_arrow_fired = false;
    
    boolean soldier_grnd_temporarily_inactive = false;
    int soldier_grnd_temporarily_inactive_time_period ;
    float[] soldier_prev_translation_value = new float[3];
    
    int soldier_prev_collision_point;
    
    public Soldier(World world)
    {
        super();
        motionController = new MotionController(6);
        loadSoldier(world);
    }
    
    void loadSoldier(World world)
    {
        try{
            dummy_world = (World) Loader.load("/Enemy_King_Soldier/Enemy_Soldier_04_30.m3g")[0];
        }catch (Exception e){
            System.out.println("Err loading Soldier..." + e);
        }
        
        soldier_mesh_group = (Group) dummy_world.find(ID_SOLDIER_MESH_GROUP);
        soldier_arrow = (Mesh) dummy_world.find(ID_SOLDIER_MESH_ARROW);
        soldier_animation_controller = (AnimationController) dummy_world.find(ID_SOLDIER_ANIMATION_CONTROLLER);
        // Built from the loaded world before its nodes are moved out, so every object in the file
        // is still reachable through that world.
        soldier_arrow_external = new Arrow(dummy_world, false);
        
        // Must run before the move loop so the wrapper group, now a child of the loaded world, is
        // carried into soldier_dummy_grp with the other nodes.
        createSoldierGroup();
        // Move the loaded nodes out of the temporary world into our own group
        while(dummy_world.getChildCount() != 0)
        {
            // Index 0 always holds the next node because removal shifts the rest down, and removal
            // precedes addChild since a node can have only one parent.
            Node n = dummy_world.getChild(0);
            dummy_world.removeChild(n);
            soldier_dummy_grp.addChild(n);
            n = null;
        }
        
        world.addChild(soldier_dummy_grp);
        
        dummy_world = null;
        
    }
    
    /**
     * Requires the mesh group to be a direct child of the loaded world: it is detached first,
     * because a node can have only one parent, then added to soldier_complete_grp, and that
     * wrapper takes its place in the world.
     */
    private void createSoldierGroup()
    {
        dummy_world.removeChild(soldier_mesh_group);
        soldier_complete_grp.addChild(soldier_mesh_group);
        dummy_world.addChild(soldier_complete_grp);
    }
    
    
}
