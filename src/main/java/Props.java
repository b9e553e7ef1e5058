/*
 * Loads a target plane model and switches its appearance to alpha blending with no alpha or depth
 * writes. It finds the mesh, texture and appearance by fixed user IDs before moving the file's
 * top-level nodes into a group attached to the given parent group. The constructor runs the whole
 * load.
 */
import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.CompositingMode;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Loader;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Object3D;
import javax.microedition.m3g.Texture2D;
import javax.microedition.m3g.World;

public class Props implements GameConstants
{
    World dummy_world;
    Mesh target_plane_mesh;
    Group target_plane_group = new Group ();
    Texture2D target_plane_texture_2d;
    Appearance target_plane_appearance;
    
    /**
     * Fixed user IDs of objects inside the target plane file, looked up with find.
     */
    private static final int ID_TARGET_PLANE_TEXTURE_2D = 10;
    private static final int ID_TARGET_PLANE_APPEARANCE = 11;
    private static final int ID_TARGET_PLANE_MESH = 12;
    
    public Props(Group world)
    {
        loadTargetPlane(world);
    }
    
    void loadTargetPlane(Group world)
    {
        try
        {
            dummy_world = (World) Loader.load ("/Props/Target_Plane_05_21.m3g")[0];
        }
        catch (Exception e)
        {
            System.out.println("Err loading TargetPlane..." + e);
        }
        
        target_plane_mesh = (Mesh) dummy_world.find(ID_TARGET_PLANE_MESH);
        target_plane_texture_2d = (Texture2D) dummy_world.find(ID_TARGET_PLANE_TEXTURE_2D);
        target_plane_appearance = (Appearance) dummy_world.find(ID_TARGET_PLANE_APPEARANCE);
        
        // A new CompositingMode replaces the appearance's own: alpha blending draws the plane
        // translucent, and with depth writes off its pixels do not hide geometry drawn after it.
        CompositingMode target_plane_compo = new CompositingMode ();
        target_plane_compo.setBlending (CompositingMode.ALPHA);
        target_plane_compo.setAlphaWriteEnable (false);
        target_plane_compo.setDepthWriteEnable (false);
        target_plane_appearance.setCompositingMode (target_plane_compo);
        
        // Move the loaded nodes out of the temporary world into our own group
        while(dummy_world.getChildCount() != 0)
        {
            Node n = dummy_world.getChild(0);
            // Each node is removed from the temporary world before being added here because an M3G
            // node has a single parent; index 0 always holds the next node, since removal shifts
            // the rest down.
            dummy_world.removeChild(n);
            
            target_plane_group.addChild(n);
            n = null;
        }
        // The parent can be any Group, not only a World.
        world.addChild(target_plane_group);
    }
}
