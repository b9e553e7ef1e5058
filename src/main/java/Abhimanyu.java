/*
 * Builds the player's chariot unit in the 3D scene: it loads a model file into a temporary world
 * and picks out the body, arrow, animation controller and texture by their user IDs. Chariot,
 * Horse and SFXLevelSpecific then load their own parts into that same temporary world, and
 * createAbhimanyuGroup gathers body, chariot and both horses under one group. Finally every
 * remaining child of the temporary world is moved into abhimanyu_dummy_grp, which is attached to
 * the caller's world. The temporary world must stay set until all helpers have loaded, so it is
 * nulled only at the very end.
 */
import javax.microedition.m3g.AnimationController;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Loader;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Object3D;
import javax.microedition.m3g.Texture2D;
import javax.microedition.m3g.World;

public class Abhimanyu implements GameConstants{
	
	MotionController motionController;
	Chariot chariot;
	Horse horse[] = new Horse[2];
	World dummy_world;
	Group abhimanyu_mesh_group;
	Group abhimanyu_body_group = new Group();
	Group abhimanyu_complete_grp = new Group();
	Group abhimanyu_dummy_grp = new Group(); 
	Mesh abhimanyu_arrow;
	AnimationController abhimanyu_animation_controller;
	Texture2D abhimanyu_texture2D;
	SFXLevelSpecific abhimanyu_shadow;
	
	
	private static final int ID_ABHIMANYU_MESH_GROUP = 315;
	private static final int ID_ABHIMANYU_MESH_ARROW = 109;
	private static final int ID_ABHIMANYU_ANIMATION_CONTROLLER = 4;
	private static final int ID_ABHIMANYU_TEXTURE2D = 45;
		
	
	public Abhimanyu(World world) {
		motionController = new MotionController(0);
		loadAbhimanyu(world);
	}
	
	void loadAbhimanyu(World world) {
		try {
			 Object3D aObj[] = Loader.load("/Abhimanyu/Abhimanyu_06_30.m3g");
			dummy_world = (World)aObj[0];
		}
		catch(Exception e) {
			System.out.println("Err loading Abhimanyu..." + e);
		}
		abhimanyu_mesh_group = (Group)dummy_world.find(ID_ABHIMANYU_MESH_GROUP);
		abhimanyu_arrow = (Mesh)dummy_world.find(ID_ABHIMANYU_MESH_ARROW);
		abhimanyu_animation_controller = (AnimationController)dummy_world.find(ID_ABHIMANYU_ANIMATION_CONTROLLER);
		abhimanyu_texture2D = (Texture2D)dummy_world.find(ID_ABHIMANYU_TEXTURE2D);
				
		// An M3G node can have only one parent, so the mesh group is detached from the temporary
		// world before it joins the body group.
		dummy_world.removeChild(abhimanyu_mesh_group);
		abhimanyu_body_group.addChild(abhimanyu_mesh_group);
		// Offsets the body 200 units along z relative to the chariot and horses that later share
		// its parent group.
		abhimanyu_body_group.translate(0.0f,0.0f, 200.0f);
		// Chariot and horses are built inside dummy_world, so they must be loaded before
		// createAbhimanyuGroup detaches their groups from it.
		loadChariot();
		for(int i= 0; i< 2; i++) 
			loadHorse(i);

		loadAbhimanyuShadow();
		createAbhimanyuGroup();
		
		// Always takes child 0, since each removal shifts the rest down; the loop ends once the
		// temporary world is empty.
		while(dummy_world.getChildCount() != 0) {
			Node n = dummy_world.getChild(0);
			dummy_world.removeChild(n);
			abhimanyu_dummy_grp.addChild(n);
			n = null;
		}
		world.addChild(abhimanyu_dummy_grp);
		dummy_world = null;
	}
	
	public void loadChariot() {
		chariot = new Chariot(dummy_world, 2);
	}
	
	public void loadHorse(int horse_no) {
		horse[horse_no] = new Horse(dummy_world, 1);
		// Both horses use a y offset of 447 and sit side by side at x 90 and -113.
		if(horse_no == 0)
			horse[horse_no].horse_dummy_grp.translate(90f,447f,0f);
		else
			horse[horse_no].horse_dummy_grp.translate(-113f,447f,0f);
	}

	private void loadAbhimanyuShadow() {
		abhimanyu_shadow = new SFXLevelSpecific(dummy_world, 2);
		abhimanyu_shadow.shadow_mesh_water.setRenderingEnable(false);
		abhimanyu_shadow.shadow_mesh_smoke.setRenderingEnable(false);
	}

	private void createAbhimanyuGroup() {
		// Each group is detached first because of the single-parent rule; the addChild order makes
		// the body, chariot, horse 0 and horse 1 children 0 to 3.
		dummy_world.removeChild(abhimanyu_body_group);
		dummy_world.removeChild(chariot.chariot_dummy_grp);
		dummy_world.removeChild(horse[0].horse_dummy_grp);
		dummy_world.removeChild(horse[1].horse_dummy_grp);
	
		abhimanyu_complete_grp.addChild(abhimanyu_body_group);
		abhimanyu_complete_grp.addChild(chariot.chariot_dummy_grp);
		abhimanyu_complete_grp.addChild(horse[0].horse_dummy_grp);
		abhimanyu_complete_grp.addChild(horse[1].horse_dummy_grp);

		dummy_world.addChild(abhimanyu_complete_grp);
	}

}
