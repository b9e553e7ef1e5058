/*
 * Builds one level-specific effect chosen by the sfx_type given to the two-argument constructor:
 * an astra ring and plane, a shadow with water and smoke meshes, an army-of-soldiers plane, or a
 * right or left time-stop plane. Each loader reads an M3G file, picks objects by user ID and
 * applies fixed transforms. It then moves the file's top-level nodes into a group added to the
 * caller's group. The ring, army and time-stop loaders also set alpha blending without alpha or
 * depth writes. Types 6 and 7 copy the group of the instances at index 0 of two arrays in
 * Abhimanyu_3D_Canvas, so those instances must already be loaded.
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
import javax.microedition.m3g.Transformable;
import javax.microedition.m3g.World;

public class SFXLevelSpecific {
    World sfx_dummy_world;
    Texture2D astra_ring_texture_2d;
    Texture2D astra_plane_texture_2d;
    Group sfx_astra_grp;
    Group astra_plane_grp_pivot_near_ring;
    Group astra_plane_grp_pivot_near_sword;
    Group astra_complete_grp;
    Mesh astra_ring_mesh;
    Appearance sfx_appearance_ring;
    Appearance sfx_appearance_plane;
    
    Group sfx_fire_grp;
    Mesh shadow_mesh_water;
    Mesh shadow_mesh_smoke;
    Group shadow_group;
    Texture2D shadow_water_texture_2d;
    Texture2D shadow_smoke_texture_2d;
    
    Group sfx_army_of_soldiers_grp ;
    Group sfx_army_of_soldiers_z_rotation ;
    Group sfx_army_of_soldiers_y_rotation ;
    Group sfx_army_of_soldiers_x_rotation ;
    Group sfx_army_translation_group ;
    Appearance army_of_soldiers_appearance ;
    Texture2D army_of_soldiers_mesh_texture_2d ;
    
    /**
     * Created at declaration because loadTimeStopPlane adds into it rather than making a new
     * group, and types 6 and 7 replace it with a duplicate.
     */
    Group sfx_time_stop_grp = new Group () ;
    Appearance time_stop_appearance ;
    Texture2D time_stop_mesh_texture_2d ;
    
    /**
     * Loads nothing; every field except sfx_time_stop_grp stays null.
     */
    public SFXLevelSpecific ()
    {
        
    }
    
    public SFXLevelSpecific (Group grp, int sfx_type)
    {
        switch (sfx_type)
        {
            // Type 1 and any unlisted value fall here and load nothing.
            default:
                break;
            case 0:
                loadAstraRing (grp);
                break;

            case 2:
                loadAbhimanyuShadow (grp);
                break;
            case 3:
                loadArmyOfSoldiers (grp);
                break;
            case 4:
            case 5:
                loadTimeStopPlane (grp, sfx_type);
                break;
            case 6:
                // Reuse an already loaded plane instead of loading it again
                sfx_time_stop_grp = (Group) Abhimanyu_3D_Canvas.SFX_time_stop_soldier_plane_right [0].sfx_time_stop_grp.duplicate();
                // duplicate returns a new group with copies of its children, so it can be attached
                // here while the original keeps its own parent.
                grp.addChild (sfx_time_stop_grp);
                break;
            case 7:
                sfx_time_stop_grp = (Group) Abhimanyu_3D_Canvas.SFX_time_stop_soldier_plane_left [0].sfx_time_stop_grp.duplicate();
                grp.addChild (sfx_time_stop_grp);
                break;
        }
    }

    public void loadAstraRing (Group world)
    {
        try {
            sfx_dummy_world = (World) Loader.load ("/SFX/Getting_Astra/Getting_Astra_SFX.m3g")[0];
        } catch (Exception e) {
            System.out.println ("Err loading loadAstraRing " + e);
        }
        
        astra_ring_mesh = (Mesh) sfx_dummy_world.find (13);
        astra_plane_grp_pivot_near_ring = (Group) sfx_dummy_world.find (32);
        astra_plane_grp_pivot_near_sword = (Group) sfx_dummy_world.find (33);
        astra_complete_grp = (Group) sfx_dummy_world.find (34);
        
        astra_ring_texture_2d = (Texture2D) sfx_dummy_world.find (11);
        sfx_appearance_ring = (Appearance) sfx_dummy_world.find (12);
        // Culling is disabled on the ring's and the plane's polygon modes, each found by its own
        // user ID, so both faces are drawn.
        PolygonMode polyMode = (PolygonMode) sfx_dummy_world.find (9);
        polyMode.setCulling (PolygonMode.CULL_NONE);
        
        astra_plane_texture_2d = (Texture2D) sfx_dummy_world.find (23);
        sfx_appearance_plane = (Appearance) sfx_dummy_world.find (24);
        PolygonMode polyMode_plane = (PolygonMode) sfx_dummy_world.find (21);
        polyMode_plane.setCulling (PolygonMode.CULL_NONE);
        
        // One CompositingMode object is shared by both appearances, so any later change to it
        // affects the ring and the plane together.
        CompositingMode sfx_compo = new CompositingMode ();
        sfx_compo.setBlending (CompositingMode.ALPHA);
        sfx_compo.setAlphaWriteEnable (false);
        sfx_compo.setDepthWriteEnable (false);
        sfx_appearance_plane.setCompositingMode (sfx_compo);
        sfx_appearance_ring.setCompositingMode (sfx_compo);
        
        // Created here, so this group stays null until this loader has run.
        sfx_astra_grp = new Group();
        while (sfx_dummy_world.getChildCount() != 0) {
            Node n = sfx_dummy_world.getChild (0);
            sfx_dummy_world.removeChild (n);
            sfx_astra_grp.addChild (n);
            n = null;
        }
        sfx_dummy_world = null;
        
        world.addChild (sfx_astra_grp);
    }

    private void loadAbhimanyuShadow (Group world)
    {
        float[] node_translation = new float[3];

        try {
            // Unlike the other loaders, this one takes element 1 of the loaded array as the World.
            sfx_dummy_world = (World) Loader.load ("/SFX/Water_n_Abhimanyu_Shadow/Final/abhimanyu_shadow_02_15_2.m3g")[1];
        } catch (Exception e) {
            System.out.println ("Err loading loadSFX " + e);
        }

        shadow_group = (Group) sfx_dummy_world.find (29);
        shadow_mesh_water = (Mesh) sfx_dummy_world.find (30);
        shadow_mesh_smoke = (Mesh) sfx_dummy_world.find (32);
        shadow_water_texture_2d = (Texture2D) sfx_dummy_world.find (13);
        shadow_smoke_texture_2d = (Texture2D) sfx_dummy_world.find (14);

        // Both meshes are shifted 100 units along Z by translate, which adds to whatever
        // translation the file stored.
        shadow_mesh_smoke.translate (0, 0, 100);
        shadow_mesh_water.translate (0, 0, 100);

        sfx_fire_grp = new Group();
        while (sfx_dummy_world.getChildCount() != 0) {
            Node n = sfx_dummy_world.getChild (0);
            // Swap the Y and Z axes of each node
            n.getTranslation (node_translation);
            // A translation (x, y, z) becomes (x, -z, y); for example (1, 2, 3) becomes (1, -3,
            // 2), which is where a +90 degree turn about X moves that point, so the postRotate
            // below gives each node's orientation the same turn.
            n.setTranslation (node_translation[0], -node_translation[2], node_translation[1]);
            n.postRotate (90, 1f, 0, 0);

            sfx_dummy_world.removeChild (n);

            sfx_fire_grp.addChild (n);

            n = null;
        }
        sfx_dummy_world = null;

        world.addChild (sfx_fire_grp);
    }

    public void loadArmyOfSoldiers (Group world)
    {
        try {
            sfx_dummy_world = (World) Loader.load ("/SFX/Army_of_Soldiers_plane.m3g")[0];
        } catch (Exception e) {
            System.out.println ("Err loading loadSFX " + e);
        }

        
        army_of_soldiers_mesh_texture_2d = (Texture2D) sfx_dummy_world.find (14);
        army_of_soldiers_appearance = (Appearance) sfx_dummy_world.find (15);
        
        sfx_army_of_soldiers_x_rotation = (Group) sfx_dummy_world.find (17);
        sfx_army_of_soldiers_y_rotation = (Group) sfx_dummy_world.find (18);
        sfx_army_of_soldiers_z_rotation = (Group) sfx_dummy_world.find (19);
        sfx_army_translation_group = (Group) sfx_dummy_world.find (20);
        
        // translate adds (-539, 212, 318) to the stored translation, and each postRotate composes
        // with the stored orientation; the group held in sfx_army_of_soldiers_y_rotation is turned
        // -23 degrees about the Z axis.
        sfx_army_translation_group.translate (-539, 212, 318);
        sfx_army_of_soldiers_x_rotation.postRotate (41, 1, 0, 0);
        sfx_army_of_soldiers_y_rotation.postRotate (-23, 0, 0, 1);
        
        CompositingMode sfx_compo = new CompositingMode ();
        sfx_compo.setBlending (CompositingMode.ALPHA);
        sfx_compo.setAlphaWriteEnable (false);
        sfx_compo.setDepthWriteEnable (false);
        army_of_soldiers_appearance.setCompositingMode (sfx_compo);
        
        // Created here, so it stays null until this loader has run.
        sfx_army_of_soldiers_grp = new Group();
        while (sfx_dummy_world.getChildCount() != 0) {
            Node n = sfx_dummy_world.getChild (0);
            sfx_dummy_world.removeChild (n);
            sfx_army_of_soldiers_grp.addChild (n);
            n = null;
        }
        sfx_dummy_world = null;

        world.addChild (sfx_army_of_soldiers_grp);
        
    }
    
    private void loadTimeStopPlane (Group world, int sfx_type)
    {
        try {
            // Type 4 loads the right-hand file; 5, the only other value the constructor routes
            // here, loads the left one.
            if (sfx_type == 4)
                sfx_dummy_world = (World) Loader.load ("/SFX/Time_Stop_Plane_Right.m3g")[0];
            else
                sfx_dummy_world = (World) Loader.load ("/SFX/Time_Stop_Plane_Left.m3g")[0];
        } catch (Exception e) {
            System.out.println ("Err loading loadSFX " + e);
        }
        
        time_stop_mesh_texture_2d = (Texture2D) sfx_dummy_world.find (14);
        time_stop_appearance = (Appearance) sfx_dummy_world.find (15);
        
        // The rotation groups are looked up by user ID without being stored: type 4 turns groups
        // 17 and 19, type 5 turns 17, 18 and 19, each turn composing with the orientation stored
        // in the file.
        if (sfx_type == 4)
        {
            ((Group) sfx_dummy_world.find (17)).postRotate (40.28f, 1f, 0f, 0f);
            ((Group) sfx_dummy_world.find (19)).postRotate (-25.14f, 0f, 0f, 1f);            
        }
        else
        {
            ((Group) sfx_dummy_world.find (17)).postRotate (25.5f, 1f, 0f, 0f);
            ((Group) sfx_dummy_world.find (18)).postRotate (9.5f, 0f, 1f, 0f);
            ((Group) sfx_dummy_world.find (19)).postRotate (23f, 0f, 0f, 1f);            
        }
        
        CompositingMode sfx_compo = new CompositingMode ();
        sfx_compo.setBlending (CompositingMode.ALPHA);
        sfx_compo.setAlphaWriteEnable (false);
        sfx_compo.setDepthWriteEnable (false);
        time_stop_appearance.setCompositingMode (sfx_compo);
        
        // Nodes go into the pre-built sfx_time_stop_grp, the group that types 6 and 7 duplicate.
        while (sfx_dummy_world.getChildCount() != 0) {
            Node n = sfx_dummy_world.getChild (0);
            sfx_dummy_world.removeChild (n);
            sfx_time_stop_grp.addChild (n);
            n = null;
        }
        sfx_dummy_world = null;

        world.addChild (sfx_time_stop_grp);
        
    }
}
