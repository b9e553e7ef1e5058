/*
 * Loads the arrow model, hides its mesh group, and moves every top-level node of the loaded world
 * into one group attached to the caller's world, so the arrow starts invisible.
 */
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Loader;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Object3D;
import javax.microedition.m3g.World;

public class Arrow implements GameConstants{
	
	World dummy_world;
	Group arrow_mesh_group;
	Group arrow_dummy_grp = new Group();
	boolean arrow_alligned_to_soldier = false;
		
	private static final int ID_ARROW_MESH_GROUP = 17;
		
	
	public Arrow(World world, boolean arrow_or_bhala) {
		loadArrow_Bhala(world, arrow_or_bhala);
	}
	
	void loadArrow_Bhala(World world, boolean arrow_or_bhala) {
		if(arrow_or_bhala) {
			try {
				Object3D aObj[] = Loader.load("/Arrow_Bhala/Arrow_02_28.m3g");
				dummy_world = (World)aObj[0];
			}
			catch(Exception e) {
				System.out.println("Err loading Arrow..." + e);
			}
		}
		else {
			try {
				Object3D aObj[] = Loader.load("/Arrow_Bhala/Arrow_02_28.m3g");
				dummy_world = (World)aObj[0];
			}
			catch(Exception e) {
				System.out.println("Err loading Bhala/Spear..." + e);
			}
		}
		
		
		arrow_mesh_group = (Group)dummy_world.find(ID_ARROW_MESH_GROUP);
		// Hidden from the start; it renders only once setRenderingEnable(true) is called on this
		// group.
		arrow_mesh_group.setRenderingEnable(false);
		// Always removes child 0 so the loop drains the temporary world; a node must be detached
		// before it can join another parent.
		while(dummy_world.getChildCount() != 0) {
			Node n = dummy_world.getChild(0);
			dummy_world.removeChild(n);
			arrow_dummy_grp.addChild(n);
			n = null;
		}
		world.addChild(arrow_dummy_grp);
		dummy_world = null;
	}
	
	
	

}
