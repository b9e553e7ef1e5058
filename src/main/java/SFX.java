/*
 * Loads a crossed-plane effect model and picks its front and side meshes, scaling and translation
 * groups, texture and appearance by user ID. It prepares the model for translucent, double-sided
 * drawing. The file's top-level nodes are then moved into sfx_grp, which is added to the given
 * world.
 */
import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.CompositingMode;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Loader;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Object3D;
import javax.microedition.m3g.PolygonMode;
import javax.microedition.m3g.Texture2D;
import javax.microedition.m3g.World;

public class SFX
{
    World sfx_dummy_world;
    Group sfx_grp = new Group();
    Texture2D sfx_texture_2d;
    Mesh sfx_mesh_front;
    Mesh sfx_mesh_side;
    /**
     * Both start as empty groups but are replaced in loadSFX by the groups found in the loaded
     * file.
     */
    Group sfx_grp_for_scaling = new Group();
    Group sfx_grp_for_translation = new Group();
    
    Appearance sfx_appearance;
    boolean sfx_animation_complete = false;
    
    public SFX(World world)
    {
        loadSFX(world);
    }
    
    public void loadSFX(World world)
    {
        try
        {
            sfx_dummy_world = (World)Loader.load("/SFX/SFX_Cross_Plane_03_04.m3g")[0];
        }
        catch(Exception e)
        {
            System.out.println("Err loading loadSFX "+e);
        }
        
        sfx_mesh_front = (Mesh) sfx_dummy_world.find(20);
        sfx_mesh_side = (Mesh) sfx_dummy_world.find(14);
        sfx_grp_for_scaling = (Group) sfx_dummy_world.find(21);
        sfx_grp_for_translation = (Group) sfx_dummy_world.find(22);
        sfx_appearance = (Appearance) sfx_dummy_world.find(13);
        sfx_texture_2d = (Texture2D) sfx_dummy_world.find(12);
        // Culling is turned off so the planes stay visible from both sides.
        PolygonMode polyMode = (PolygonMode) sfx_dummy_world.find(10);
        polyMode.setCulling(PolygonMode.CULL_NONE);
        // The compositing mode is attached before its flags are set; the appearance holds this
        // same object, so the later setters still take effect.
        CompositingMode sfx_compo = new CompositingMode ();
        sfx_compo.setBlending (CompositingMode.ALPHA);
        sfx_appearance.setCompositingMode (sfx_compo);
        sfx_compo.setAlphaWriteEnable (false);
        sfx_compo.setDepthWriteEnable (false);
        
        // Move the loaded nodes out of the temporary world into our own group
        while(sfx_dummy_world.getChildCount() != 0)
        {
            // Always taking child 0 works because removal shifts the remaining children down;
            // removal must come first since a node can have only one parent.
            Node n = sfx_dummy_world.getChild(0);
            sfx_dummy_world.removeChild(n);
            sfx_grp.addChild(n);
            n = null;
        }
        // Drops the reference to the emptied temporary world before the filled group is attached.
        sfx_dummy_world = null;
        
        world.addChild(sfx_grp);
    }
}
