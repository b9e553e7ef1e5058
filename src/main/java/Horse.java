/*
 * Loads a horse model from an M3G file chosen by character type and keeps references to its mesh
 * group and animation controller. It then moves the loaded scene nodes into a group attached to
 * the caller's world. The constructor sets the user IDs that loadHorse passes to find, so those
 * IDs must be assigned before loading starts.
 */
import javax.microedition.m3g.AnimationController;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Loader;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Object3D;
import javax.microedition.m3g.World;

public class Horse implements GameConstants
{
    MotionController motionController;
    World dummy_world;
    Group horse_mesh_group;
    /**
     * Receives every top-level node of the loaded world; this group, not the loaded World, is what
     * gets attached to the caller's world.
     */
    Group horse_dummy_grp = new Group();
    AnimationController horse_animation_controller;
    /**
     * User IDs looked up with Object3D.find in the loaded file, set per character type in the
     * constructor before loadHorse runs.
     */
    private int ID_HORSE_MESH_GROUP;
    private int ID_HORSE_ANIMATION_CONTROLLER;
    
    int horse_grnd_anim_type = 5;
    int current_anim_type_no = 0;
    
    public Horse (World world, int char_type)
    {
        motionController = new MotionController(char_type);
        
        // Type 1 selects this ID pair and, in loadHorse, the first file; any other value selects
        // the other pair and file.
        if (char_type == 1)
        {
            ID_HORSE_MESH_GROUP = 355;
            ID_HORSE_ANIMATION_CONTROLLER = 4;
        }
        else
        {
            ID_HORSE_MESH_GROUP = 343;
            ID_HORSE_ANIMATION_CONTROLLER = 4;
        }
        loadHorse(world, char_type);
    }
    
    void loadHorse(World world, int char_type)
    {
        try
        {
            if (char_type == 1)
            {
                dummy_world = (World) Loader.load ("/Horse/Abhimanyu_Horse_03_17.m3g")[0];
            }
            else
            {
                dummy_world = (World) Loader.load ("/Horse/Enemy_King_Horse_06_30.m3g")[0];
            }
        }
        catch (Exception e)
        {
            System.out.println("Err loading Horse..." + e);
        }
        
        // find searches the loaded world and its descendants by user ID, and the objects it
        // returns stay the same objects after the nodes are moved below.
        horse_mesh_group = (Group) dummy_world.find(ID_HORSE_MESH_GROUP);
        horse_animation_controller = (AnimationController) dummy_world.find(ID_HORSE_ANIMATION_CONTROLLER);
        // Move the loaded nodes out of the temporary world into our own group
        while(dummy_world.getChildCount() != 0)
        {
            Node n = dummy_world.getChild(0);
            // An M3G node can have only one parent, so it is removed before being added; reading
            // index 0 each time works because each removal shifts the remaining children down,
            // ending the loop once the world is empty.
            dummy_world.removeChild(n);
            horse_dummy_grp.addChild(n);
            n = null;
        }
        
        world.addChild(horse_dummy_grp);
        
        // Drops the reference to the emptied temporary world.
        dummy_world = null;
        
    }
}
